// Stand-in for Google Play services' auth token util (play-services-auth is not served): tokens
// are the ones Android's AccountManager holds for a Google account and scope.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

public class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    /** The token the account holds for the scope. */
    public static String getToken(Context context, Account account, String scope) throws IOException, UserRecoverableAuthException, GoogleAuthException {
        AccountManager manager = AccountManager.get(context);
        if (!Arrays.asList(manager.getAccountsByType(account.type)).contains(account)) {
            throw new GoogleAuthException("BadUsername");
        }
        String token = manager.peekAuthToken(account, scope);
        if (token == null) {
            throw new UserRecoverableAuthException("NeedPermission",
                    AccountManager.newChooseAccountIntent(account, null, new String[]{account.type}, null, scope, null, null));
        }
        return token;
    }

    /** Invalidates the token, so that it is not handed out again. */
    public static void clearToken(Context context, String token) throws GooglePlayServicesAvailabilityException, GoogleAuthException, IOException {
        AccountManager.get(context).invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, token);
    }
}
