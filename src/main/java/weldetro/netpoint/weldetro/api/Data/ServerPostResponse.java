/*
 * A server response whose getErrorMessages returns null when the request failed and an empty map
 * when it succeeded.
 */
package weldetro.netpoint.weldetro.api.Data;

import java.util.HashMap;
import java.util.Map;

public class ServerPostResponse extends ServerResponse {

    Map<String, String> getErrorMessages() {
        if (!isSuccessful()) {
            return null;
        }

        return new HashMap<>();
    }
}
