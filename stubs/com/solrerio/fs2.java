// Stand-in for Google Play services' "services unavailable" auth error (play-services-auth is not
// served): the user can recover by updating Play services.
package com.solrerio;

import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

public class fs2 extends UserRecoverableAuthException {
    public fs2(String message, Intent intent) {
        super(message, intent);
    }
}
