/*
 * Gson response model holding the "nieuws" array as PraktijkNewsData items; the getter never
 * returns null.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Praktijk;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class PraktijkNewsResponse extends ServerResponse {

    public static final String NIEUWS_KEY = "nieuws";

    @SerializedName(NIEUWS_KEY)
    private List<PraktijkNewsData> nieuws;

    public List<PraktijkNewsData> getNieuws() {
        // A missing or null "nieuws" key leaves the field null; it is replaced by an empty list
        // and stored, so later calls return that same list.
        if (nieuws == null) {
            nieuws = new ArrayList<>();
        }
        return nieuws;
    }
}
