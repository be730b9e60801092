/*
 * Gson-mapped therapist entry with a name read from the JSON key "naam" and a numeric id. It has
 * no accessors.
 */
package weldetro.netpoint.weldetro.api.Data.OnlineModules.DirectAanmelden;

import com.google.gson.annotations.SerializedName;

public class PatientTherapistsData {
    private static final String NAME_KEY = "naam";
    private static final String ID_KEY = "id";

    @SerializedName(NAME_KEY)
    private String name;
    @SerializedName(ID_KEY)
    private int id;
}
