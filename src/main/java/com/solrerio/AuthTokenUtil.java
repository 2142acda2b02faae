package com.solrerio;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.UserRecoverableAuthException;

import java.io.IOException;

public final class AuthTokenUtil extends ath {
    public static String getToken(Context context, Account account, String scope) throws IOException, UserRecoverableAuthException, wr2 {
        return ath.b(context, account, scope);
    }

    public static void clearToken(Context context, String token) throws fs2, wr2, IOException {
        ath.a(context, token);
    }
}
