// Stand-in for Google Play services' auth error (play-services-auth is not served).
package com.solrerio;

public class wr2 extends Exception {
    public wr2(String message) {
        super(message);
    }
}
