/*
 * Static pass-throughs to GoogleAuthUtil. getToken obtains an OAuth token string for an account
 * and scope. clearToken drops a cached token so that a later getToken fetches a fresh one. Each
 * call forwards its arguments unchanged and propagates the library's exceptions.
 */
package com.solrerio;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;

public final class AuthTokenUtil extends GoogleAuthUtil {
    public static String getToken(Context context, Account account, String scope) throws IOException, UserRecoverableAuthException, GoogleAuthException {
        return GoogleAuthUtil.getToken(context, account, scope);
    }

    public static void clearToken(Context context, String token) throws GooglePlayServicesAvailabilityException, GoogleAuthException, IOException {
        GoogleAuthUtil.clearToken(context, token);
    }
}
