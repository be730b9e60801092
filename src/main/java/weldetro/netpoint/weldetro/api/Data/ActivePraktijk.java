/*
 * Holds the state of the practice the app is working with: an access token, module categories, a
 * country string kept in the field named belgium, additional practice data and beacon data. Each
 * public key constant is named after one of these five fields. hasBeacon combines a null check on
 * the beacon data with a comparison against a sentinel beacon id.
 */
package weldetro.netpoint.weldetro.api.Data;

import weldetro.netpoint.weldetro.api.Data.Praktijk.ModuleCategory;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAdditionalData;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkBeaconData;

import java.util.ArrayList;
import java.util.List;

public class ActivePraktijk {

    /**
     * Beacon id that hasBeacon treats as meaning there is no beacon. It is compared with equals,
     * so case and spacing must match exactly.
     */
    public static final String NO_BEACON_IDENTIFIER = "leeg";

    public static final String PRAKTIJK_ACCESS_TOKEN_KEY = "accessToken";
    public static final String MODULE_CATEGORIES_KEY = "moduleCategories";
    public static final String BELGIUM_KEY = "belgium";
    public static final String PRAKTIJK_DATA_KEY = "praktijkData";
    public static final String PRAKTIJK_BEACON_DATA_KEY = "praktijkBeaconData";

    private String accessToken;
    private List<ModuleCategory> moduleCategories;
    private String belgium;
    private PraktijkAdditionalData praktijkAdditionalData;
    private PraktijkBeaconData praktijkBeaconData;

    public ActivePraktijk() {

    }

    /**
     * Module categories always start as a new empty list here rather than coming from an argument,
     * so they must be filled or set afterwards. The no-arg constructor leaves that list null.
     */
    public ActivePraktijk(String accessToken, String country , PraktijkAdditionalData praktijkAdditionalData, PraktijkBeaconData praktijkBeaconData) {
        this.accessToken = accessToken;
        this.moduleCategories = new ArrayList<>();
        this.belgium = country;
        this.praktijkAdditionalData = praktijkAdditionalData;
        this.praktijkBeaconData = praktijkBeaconData;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public List<ModuleCategory> getModuleCategories() {
        return moduleCategories;
    }

    public void setModuleCategories(List<ModuleCategory> moduleCategories) {
        this.moduleCategories = moduleCategories;
    }

    public String getBelgium() {
        return belgium;
    }

    public void setBelgium(String belgium) {
        this.belgium = belgium;
    }

    public PraktijkAdditionalData getPraktijkData() {
        return praktijkAdditionalData;
    }

	public void setPraktijkData(PraktijkAdditionalData praktijkAdditionalData) {
		this.praktijkAdditionalData = praktijkAdditionalData;
	}

	public PraktijkBeaconData getPraktijkBeaconData() {
		return praktijkBeaconData;
	}

	public void setPraktijkBeaconData(PraktijkBeaconData praktijkBeaconData) {
		this.praktijkBeaconData = praktijkBeaconData;
	}

	/**
	 * Returns true only when beacon data is present and its id differs from NO_BEACON_IDENTIFIER.
	 * For example, an id of "leeg" gives false. The check calls equals on the id, so the id must
	 * not be null whenever beacon data is set.
	 */
	public boolean hasBeacon() {
        return getPraktijkBeaconData() != null && !getPraktijkBeaconData().getBeaconId().equals(NO_BEACON_IDENTIFIER);
    }
}
