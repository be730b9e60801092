/*
 * Gson response model that reads a single "algemeen" JSON object into PraktijkAlgemeenData;
 * getAlgemeen returns null when the key is absent.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Praktijk;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

public class PraktijkAlgemeenResponse extends ServerResponse {

    public static final String ALGEMEEN_KEY = "algemeen";

    /**
     * Gson maps the JSON key in ALGEMEEN_KEY to this field, so renaming the field does not change
     * the wire name.
     */
    @SerializedName(ALGEMEEN_KEY)
    private PraktijkAlgemeenData algemeen;

    public PraktijkAlgemeenData getAlgemeen() {
        return algemeen;
    }
}
