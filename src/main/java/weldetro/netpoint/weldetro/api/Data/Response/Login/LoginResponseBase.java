/*
 * Shared base for login responses that reads access_token on top of the fields ServerPostResponse
 * parses.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Login;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.ServerPostResponse;

public class LoginResponseBase extends ServerPostResponse {

    private static final String ACCESS_TOKEN_KEY = "access_token";

    @SerializedName(ACCESS_TOKEN_KEY)
    private String _accessToken;

    /**
     * Returns null when the server sent no token.
     */
    public String getAccessToken() {
        return _accessToken;
    }
}
