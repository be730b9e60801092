package weldetro.netpoint.weldetro.sessions;

import android.content.Context;

import weldetro.netpoint.weldetro.activities.drawerActivity.TempDrawerItem;
import weldetro.netpoint.weldetro.api.Data.ActivePraktijk;
import weldetro.netpoint.weldetro.utility.Utility;

import java.util.List;

/**
 * Interface for working with a session for a specific ortho.
 */
public interface OrthoSessionHandler {

    /**
     * Clears all caches since this can be considered a new ortho.
     */
    void clearCache();

    /**
     * @return ActivePraktijk object containing relevant ortho session data.
     */
    ActivePraktijk getActivePraktijk();

    /**
     * @return Whether an active ortho session is present.
     */
    boolean hasActivePraktijk();

    /**
     * Sets the active ortho and its relevant session data.
     *
     * @param activePraktijk Ortho practice to set as active.
     */
    void setActivePraktijk(ActivePraktijk activePraktijk);

    /**
     * Clears the active ortho session data for the currently active ortho practice.
     */
    void clearActivePraktijk();

    /**
     * @return The internal access token of the active ortho session.
     */
    String getActivePraktijkToken();

    /**
     * Returns a list of Drawer items corresponding to currently supported modules by the app.
     *
     * @param context Context this function is invoked from.
     * @return List of Drawer items.
     */
    List<TempDrawerItem> getNewModuleList(Context context);

    /**
     * Retrieves the default praktijk selection saver.
     *
     * @return Praktijk selection saver.
     */
    Utility.PraktijkSelectionSaver getDefaultSaver();

    /**
     * Called before login.
     *
     * @param orthoCode Code of the ortho we're logging into. Can be used to retrieve existing session.
     */
    default void onLoggingIn(String orthoCode) {}

    /**
     * Called after a successful login. Called after {@link #setActivePraktijk(ActivePraktijk)} is called.
     *
     * @param orthoCode Code of the ortho we've logged into. Can be used to alter state based on successful login.
     */
    default void onLoginFinished(String orthoCode) {}

    /**
     * Called after logout.
     */
    default void onLoggingOut() {}
}
