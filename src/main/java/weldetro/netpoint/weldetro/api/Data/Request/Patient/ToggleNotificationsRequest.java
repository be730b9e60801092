/*
 * Request body that sends a device token and an SMS preference, together with a platform field
 * fixed to Android.
 */
package weldetro.netpoint.weldetro.api.Data.Request.Patient;

import com.google.gson.annotations.SerializedName;

public class ToggleNotificationsRequest {
    public static final String PLATFORM_KEY = "platform";
    public static final String DEVICE_TOKEN_KEY = "devicetoken";
    public static final String USER_WANTS_SMS_KEY = "user_wants_sms";

    /**
     * This field is final, has an initializer and has no setter, so every instance sends the same
     * platform value; Gson includes final fields when it serializes.
     */
    @SerializedName(PLATFORM_KEY)
    private final String platformKey = "Android";

    @SerializedName(DEVICE_TOKEN_KEY)
    private String deviceToken;

    @SerializedName(USER_WANTS_SMS_KEY)
    private boolean userWantsSms;


    /**
     * The token and flag are stored exactly as passed, and the setters can change them before the
     * request is serialized.
     */
    public ToggleNotificationsRequest(String deviceToken, boolean userWantsSms) {
        this.deviceToken = deviceToken;
        this.userWantsSms = userWantsSms;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public boolean getUserWantsSms() {
        return userWantsSms;
    }

    public void setUserWantsSms(boolean userWantsSms) {
        this.userWantsSms = userWantsSms;
    }
}
