// Stand-in for Google Play services' "services unavailable" auth error (play-services-auth is not
// served): the user can recover by updating Play services.
package com.google.android.gms.auth;

import android.content.Intent;

public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    public GooglePlayServicesAvailabilityException(String message, Intent intent) {
        super(message, intent);
    }
}
