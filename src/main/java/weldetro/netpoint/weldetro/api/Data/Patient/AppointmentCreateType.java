package weldetro.netpoint.weldetro.api.Data.Patient;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of appointment the patient may book. The id is the index the slots and save endpoints
 * take.
 */
public class AppointmentCreateType {

    public static final String ID_KEY = "id";
    public static final String DESCRIPTION_KEY = "description";

    @SerializedName(ID_KEY)
    private int id;
    @SerializedName(DESCRIPTION_KEY)
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
