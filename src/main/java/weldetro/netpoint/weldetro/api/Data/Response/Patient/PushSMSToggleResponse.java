/*
 * Response carrying the user_wants_sms flag on top of the ServerResponse fields.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Patient;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PushSMSToggleResponse extends ServerResponse {

    public static final String ENABLE_SMS_KEY = "user_wants_sms";

    @SerializedName(ENABLE_SMS_KEY)
    private boolean enableSmS;

    /**
     * Without a no-argument constructor, Gson creates instances without calling this one, so the
     * flag comes only from the JSON and is false when absent.
     */
    public PushSMSToggleResponse(boolean enableSmS)
    {
        this.enableSmS = enableSmS;
    }

    public boolean isEnableSmS() {
        return enableSmS;
    }

    public void setEnableSmS(boolean enableSmS) {
        this.enableSmS = enableSmS;
    }
}
