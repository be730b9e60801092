/*
 * Describes one module by id, name and last-changed date, filled by Gson from the keys "id",
 * "naam" and "wijzigdatum" and read through getters only.
 */
package weldetro.netpoint.weldetro.api.Data.Praktijk;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Module {

    public static final String ID_KEY = "id";
    public static final String NAME_KEY = "naam";
    public static final String LAST_CHANGED_DATE_KEY = "wijzigdatum";

    @SerializedName(ID_KEY)
    private int id;
    @SerializedName(NAME_KEY)
    private String name;
    @SerializedName(LAST_CHANGED_DATE_KEY)
    private Date lastChangedDate;

    public Module() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getLastChangedDate() {
        return lastChangedDate;
    }
}
