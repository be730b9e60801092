/*
 * Gson-mapped record of a practice linked to a patient, with its API token, name, numeric id and
 * slug read from the keys in the constants. It has no accessors.
 */
package weldetro.netpoint.weldetro.api.Data.OnlineModules.DirectAanmelden;

import com.google.gson.annotations.SerializedName;

public class PatientPraktijkenData {
    private static final String NAME_KEY = "praktijknaam";
    private static final String API_TOKEN_KEY = "api_token";
    private static final String ID_KEY = "id";
    private static final String SLUG_KEY = "slug";


    @SerializedName(API_TOKEN_KEY)
    private String apiToken;
    @SerializedName(NAME_KEY)
    private String name;
    @SerializedName(ID_KEY)
    private int id;
    @SerializedName(SLUG_KEY)
    private String slug;
}
