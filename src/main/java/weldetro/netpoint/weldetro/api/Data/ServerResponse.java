/*
 * Gson-mapped base response with a success flag read from "success" and a message read from
 * "info". An instance made directly reports success with no message.
 */
package weldetro.netpoint.weldetro.api.Data;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {
    private static final String SUCCESS_KEY = "success";
    private static final String INFO_KEY = "info";

    @SerializedName(SUCCESS_KEY)
    private final boolean _success;
    @SerializedName(INFO_KEY)
    private String _message;

    public ServerResponse() {
        _success = true;
    }

    public String getMessage() {
        return _message;
    }

    public boolean isSuccessful() {
        return _success;
    }
}
