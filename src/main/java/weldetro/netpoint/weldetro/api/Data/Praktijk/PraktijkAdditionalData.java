/*
 * Carries additional display settings for a praktijk: an id, two colour strings and a list of
 * modules. Gson fills it from JSON, and the setters let code build or change one by hand.
 */
package weldetro.netpoint.weldetro.api.Data.Praktijk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PraktijkAdditionalData {
    public final static String ID_KEY = "id";
    public final static String HEADER_COLOR_KEY = "header_color";
    public final static String BAR_TINT_COLOR_KEY = "bar_tint_color";
    public final static String MODULES_KEY = "modules";

    @SerializedName(ID_KEY)
    private int id;
    /**
     * Both colours are kept as the strings received; nothing here checks their format.
     */
    @SerializedName(HEADER_COLOR_KEY)
    private String headerColor;
    @SerializedName(BAR_TINT_COLOR_KEY)
    private String barTintColor;
    @SerializedName(MODULES_KEY)
    private List<Module> modules;

    public PraktijkAdditionalData() {
    }

    public int getId() {
        return id;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public String getBarTintColor() {
        return barTintColor;
    }

    public List<Module> getModules() {
        return modules;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public void setBarTintColor(String barTintColor) {
        this.barTintColor = barTintColor;
    }

    public void setModules(List<Module> modules) {
        // Stores the given reference without copying it.
        this.modules = modules;
    }
}
