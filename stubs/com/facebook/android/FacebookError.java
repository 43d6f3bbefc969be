// Stand-in for the legacy Facebook Android SDK's com.facebook.android.FacebookError (not served by
// any registry).
package com.facebook.android;

public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
