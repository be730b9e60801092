/*
 * Gson response model holding the "visie" array as PraktijkVisieData items; getVision never
 * returns null.
 */
package weldetro.netpoint.weldetro.api.Data.Response.Praktijk;

import com.google.gson.annotations.SerializedName;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import java.util.ArrayList;
import java.util.List;

public class PraktijkVisieResponse extends ServerResponse{

    public static final String VISION_KEY = "visie";

    @SerializedName(VISION_KEY)
    private List<PraktijkVisieData> vision;

    public List<PraktijkVisieData> getVision() {
        // When the key is absent the field stays null; an empty list is created once and kept, so
        // callers can iterate or add without a null check.
        if (vision == null) {
            vision = new ArrayList<>();
        }
        return vision;
    }
}
