/*
 * Keeps the FCM registration token in the supplied SharedPreferences under a single key, and
 * treats a missing value as no token.
 */
package weldetro.netpoint.weldetro.utility;

import android.content.SharedPreferences;

public class NotificationHandler {
    private final String FCM_REGISTRATION_TOKEN_KEY = "fcm_registration_token";
    private final SharedPreferences sharedPreferences;

    public NotificationHandler(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getFcmRegistrationToken() {
        return sharedPreferences.getString(FCM_REGISTRATION_TOKEN_KEY, null);
    }

    public void setFcmRegistrationToken(String registrationToken) {
        // apply writes to disk later, but a following get already sees the new value; passing null
        // removes the key.
        sharedPreferences.edit().putString(FCM_REGISTRATION_TOKEN_KEY, registrationToken).apply();
    }

    public boolean hasFcmRegistrationToken() {
        return sharedPreferences.getString(FCM_REGISTRATION_TOKEN_KEY, null) != null;
    }
}
