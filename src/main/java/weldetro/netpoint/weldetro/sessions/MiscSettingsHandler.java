package weldetro.netpoint.weldetro.sessions;

/**
 * Interface for keeping track of application settings which don't pertain to a specific session or user.
 */
public interface MiscSettingsHandler {

    /**
     * Returns whether we have informed the user that the patient token has expired.
     *
     * @return Boolean value indicating if the relogin message has been shown.
     */
    boolean hasShownReLoginMessage();

    /**
     * Sets whether we have informed the user that the patient token has expired.
     *
     * @param showMessage Whether we have shown the message.
     */
    void setReLoginMessageShown(boolean showMessage);

    /**
     * Returns whether this is considered the first startup of this version by checking the previous startup version.
     *
     * @return Boolean indicating if this was the first startup of this version.
     */
    boolean isFirstRunAfterUpgradeOrInstall();

    /**
     * Returns whether this is the first time this app has started by using the previous startup version as an indication.
     *
     * @return Boolean indicating if this app has ever run before.
     */
    boolean isFirstRun();

    /**
     * Retrieves the version code of the previous startup version.
     *
     * @return Version code.
     */
    int getPreviousStartupVersion();

    /**
     * Saves the version code of the current version so we can determine if this isn't the first run.
     * This is used in unison with isFirstRunAfterUpgradeOrInstall to determine if this is a fresh install.
     */
    void updateFirstRunAfterUpgradeOrInstall();

}
