package weldetro.netpoint.weldetro.sessions;

import android.content.Context;
import android.content.SharedPreferences;

import weldetro.netpoint.weldetro.BuildConfig;

/**
 * Handler for working with misc settings which do not pertain to a specific user.
 */
public class MiscSettingsHandlerImpl implements MiscSettingsHandler {

    private static final String HAS_SHOWN_RE_LOGIN_KEY = "relogin_shown";
    private static final String LAST_STARTUP_VERSION_KEY = "last_startup_version";

    private final SharedPreferences sharedPreferences;

    public MiscSettingsHandlerImpl(Context applicationContext, SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Returns whether we have informed the user that the patient token has expired.
     *
     * @return Boolean value indicating if the relogin message has been shown.
     */
    @Override
    public boolean hasShownReLoginMessage() {
        // Defaults to false when nothing was stored.
        return sharedPreferences.getBoolean(HAS_SHOWN_RE_LOGIN_KEY, false);
    }

    /**
     * Sets whether we have informed the user that the patient token has expired.
     *
     * @param showMessage Whether we have shown the message.
     */
    @Override
    public void setReLoginMessageShown(boolean showMessage) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        sharedPreferences.edit().putBoolean(HAS_SHOWN_RE_LOGIN_KEY, showMessage).apply();
    }

    /**
     * Returns whether this is considered the first startup of this version by checking the previous startup version.
     *
     * @return Boolean indicating if this was the first startup of this version.
     */
    @Override
    public boolean isFirstRunAfterUpgradeOrInstall() {
        // A stored version below the current version code (53) counts as a first run after upgrade
        // or install. A missing value reads as -1, so a fresh install is included. Example: stored
        // 52 gives true, stored 53 gives false.
        return getPreviousStartupVersion() < BuildConfig.VERSION_CODE;
    }

    /**
     * Returns whether this is the first time this app has started by using the previous startup version as an indication.
     *
     * @return Boolean indicating if this app has ever run before.
     */
    @Override
    public boolean isFirstRun() {
        // True only while no version was stored, since the default is -1 and this class only ever
        // stores the current version code.
        return getPreviousStartupVersion() < 0;
    }

    /**
     * Retrieves the version code of the previous startup version.
     *
     * @return Version code.
     */
    @Override
    public int getPreviousStartupVersion() {
        return sharedPreferences.getInt(LAST_STARTUP_VERSION_KEY, -1);
    }

    /**
     * Saves the version code of the current version so we can determine if this isn't the first run.
     * This is used in unison with isFirstRunAfterUpgradeOrInstall to determine if this is a fresh install.
     */
    @Override
    public void updateFirstRunAfterUpgradeOrInstall() {
        // The stored version code is the threshold in isFirstRunAfterUpgradeOrInstall. After this
        // call both first-run checks return false.
        sharedPreferences.edit().putInt(LAST_STARTUP_VERSION_KEY, BuildConfig.VERSION_CODE).apply();
    }

}
