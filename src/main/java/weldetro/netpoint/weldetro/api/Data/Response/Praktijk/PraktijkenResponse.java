/*
 * Gson response model holding the "praktijken" array as PraktijkData items; the getter always
 * returns a list, possibly empty.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Praktijk;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class PraktijkenResponse extends ServerResponse {

    public static final String PRAKTIJKEN_KEY = "praktijken";

    @SerializedName(PRAKTIJKEN_KEY)
    private List<PraktijkData> praktijken;

    public List<PraktijkData> getPraktijken() {
        // A response without "praktijken" yields an empty list, which is stored so that repeated
        // calls share one instance.
        if (praktijken == null) {
            praktijken = new ArrayList<>();
        }
        return praktijken;
    }
}
