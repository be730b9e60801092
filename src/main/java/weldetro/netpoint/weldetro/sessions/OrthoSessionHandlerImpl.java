package weldetro.netpoint.weldetro.sessions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity.FragmentIndices;
import weldetro.netpoint.weldetro.activities.drawerActivity.TempDrawerItem;
import weldetro.netpoint.weldetro.api.Data.ActivePraktijk;
import weldetro.netpoint.weldetro.api.Data.Praktijk.Module;
import weldetro.netpoint.weldetro.api.Data.Praktijk.ModuleCategory;
import weldetro.netpoint.weldetro.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handler for working with data related to a session with an ortho.
 * One root admin account can have multiple orthos, this handler is associated with one of said orthos.
 * Other orthos' session data can be switched to based on {@link #setActivePraktijk(ActivePraktijk)}.
 * Since this can be considered a new session despite technically working with the same ortho we call its data session specific data and not ortho specific data.
 */
public class OrthoSessionHandlerImpl implements OrthoSessionHandler {
    private static final String TAG = OrthoSessionHandlerImpl.class.toString();
    private static final String ACTIVE_PRAKTIJK_KEY = "active_praktijk";
    private static final String NO_ACTIVE_PRAKTIJK = "";
    private static final String NO_ACTIVE_PRAKTIJK_TOKEN = "YOUR_DEFAULT_PRAKTIJK_TOKEN";


    /**
     * Saving a selection through this saver persists it as the active praktijk in the shared
     * preferences.
     */
    private final Utility.PraktijkSelectionSaver defaultPraktijkSelectionSaver = this::setActivePraktijk;

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();

    public OrthoSessionHandlerImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Clears all caches since this can be considered a new session.
     */
    @Override
    public void clearCache() {
        // Only these four keys are removed. Cached data under any other key survives a praktijk
        // switch.
        sharedPreferences.edit()
                .remove("appointment_cache")
                .remove("general_info_cache")
                .remove("news_cache")
                .remove("vision_cache")
                .apply();
    }

    /**
     * @return ActivePraktijk object containing relevant session data.
     */
    @Override
    public ActivePraktijk getActivePraktijk() {
        // The stored JSON is parsed on each call, so every caller gets a new object. Changes to it
        // are kept only after setActivePraktijk.
        String activePraktijkDataString = sharedPreferences.getString(ACTIVE_PRAKTIJK_KEY, NO_ACTIVE_PRAKTIJK);
        return gson.fromJson(activePraktijkDataString, ActivePraktijk.class);
    }

    /**
     * Calls getActivePraktijk and checks return code, which can be null.
     *
     * @return True if we have an active praktijk with data, false otherwise.
     */
    public boolean hasActivePraktijk() {
        // Parses the stored JSON just to test the result for null.
        return getActivePraktijk() != null;
    }

    /**
     * Sets the active praktijk and its relevant session data.
     *
     * @param activePraktijk Praktijk to set as active.
     */
    @Override
    public void setActivePraktijk(ActivePraktijk activePraktijk) {
        String ortho = gson.toJson(activePraktijk);
        sharedPreferences.edit().putString(ACTIVE_PRAKTIJK_KEY, ortho).apply();
    }

    /**
     * Clears the active session data for the active ortho.
     */
    @Override
    public void clearActivePraktijk() {
        sharedPreferences.edit().remove(ACTIVE_PRAKTIJK_KEY).apply();
    }

    /**
     * @return The internal access token of the active ortho.
     */
    @Override
    public String getActivePraktijkToken() {
        // Reads and parses the stored praktijk twice. Without an active praktijk,
        // NO_ACTIVE_PRAKTIJK_TOKEN is returned instead of null.
        return hasActivePraktijk() ? getActivePraktijk().getAccessToken() : NO_ACTIVE_PRAKTIJK_TOKEN;
    }

    /**
     * Returns a list of Drawer items corresponding to currently supported modules by the app.
     *
     * @param context Context this function is invoked from.
     * @return List of Drawer items.
     */
    @Override
    public List<TempDrawerItem> getNewModuleList(Context context) {

        // Returns null without an active praktijk, but an empty list when there are no categories.
        // Callers must handle both.
        if (!hasActivePraktijk()) {
            return null;
        }
        // Recomputes and stores the categories from the current modules and resources, so the read
        // below sees fresh categories.
        updateActivePraktijkModuleCategories(context);

        List<TempDrawerItem> newModuleList = new ArrayList<>();

        // Get the modules organized in categories
        List<ModuleCategory> moduleCategories = getActivePraktijk().getModuleCategories();

        if (moduleCategories == null || moduleCategories.isEmpty()) {
            return newModuleList;
        }

        // Loop through all module categories
        for (int categoryIndex = 0; categoryIndex < moduleCategories.size(); categoryIndex++) {
            ModuleCategory moduleCategory = moduleCategories.get(categoryIndex);

            // If the category is null, skip
            if (moduleCategory == null) {
                continue;
            }

            List<Module> modules = moduleCategory.getModules();

            // If there are no modules, skip
            if (modules.isEmpty()) {
                continue;
            }

            // The category has modules, so add the category as drawer item
            newModuleList.add(new TempDrawerItem(moduleCategory.getCategoryName()));

            // Go through all modules
            for (Module module : modules) {
                int id = module.getId();

                // Module 12 is shown as module 11
                if (id == FragmentIndices.GEZONDHEIDS_VRAGENLIJST_LEGACY_FRAGMENT) {
                    id = FragmentIndices.GEZONDHEIDS_VRAGENLIJST_FRAGMENT_ID;
                }

                // Create a drawer item for this id and add it
                newModuleList.add(new TempDrawerItem(context, id));

                // Modules 5, 8 and 6 are each followed by an additional drawer item
                if (id == FragmentIndices.CREATE_APPOINTMENT_FRAGMENT_ID) {
                    newModuleList.add(new TempDrawerItem(context, FragmentIndices.CHANGE_APPOINTMENT_FRAGMENT_ID));
                }
                if (id == FragmentIndices.PERSONAL_INFO_FRAGMENT_ID) {
                    newModuleList.add(new TempDrawerItem(context, FragmentIndices.DEBTOR_INFO_FRAGMENT_ID));
                }
                if (id == FragmentIndices.PHOTO_FRAGMENT_ID) {
                    newModuleList.add(new TempDrawerItem(context, FragmentIndices.FILES_FRAGMENT_ID));
                }
            }
        }
        return newModuleList;
    }

    /**
     * Retrieves the default praktijk selection saver.
     *
     * @return Praktijk selection saver.
     */
    @Override
    public Utility.PraktijkSelectionSaver getDefaultSaver() {
        return defaultPraktijkSelectionSaver;
    }

    /**
     * Groups the modules of the active ortho session in categories which we use to split up the module selection screen.
     */
    private void updateActivePraktijkModuleCategories(Context context) {
        if (!hasActivePraktijk()) {
            return;
        }

        ActivePraktijk activePraktijk = getActivePraktijk();
        // The categories are rebuilt from scratch each time, replacing any stored ones, and then
        // saved with the praktijk.
        activePraktijk.setModuleCategories(categorizeModules(activePraktijk.getPraktijkData().getModules(), context));
        setActivePraktijk(activePraktijk);
    }

    /**
     * Creates ModuleCategory objects from a list of Module objects.
     * Module categories are defined by the names in the R.array.category_names array and the module ids they contain.
     *
     * @param modules List of unsorted Module objects.
     * @return List of ModuleCategory objects.
     */
    private List<ModuleCategory> categorizeModules(List<Module> modules, Context context) {

        // Create module category names and populate the categories
        Resources resources = context.getResources();
        // Names are matched to categoryTables by index. R.array.category_names must list them in
        // the order practice, appointment, patient, extra and hold at least four entries, or
        // get(categoryIndex) below throws.
        String[] categoryNames = resources.getStringArray(R.array.category_names);
        List<ModuleCategory> newModuleCategories = new ArrayList<>();
        for (String cat : categoryNames) {
            newModuleCategories.add(new ModuleCategory(cat, new ArrayList<>()));
        }

        // Lookup tables for each module category. These are sorted so we can binary search for them.
        List<int[]> categoryTables = Arrays.asList(
            resources.getIntArray(R.array.practice_ids),
            resources.getIntArray(R.array.appointment_ids),
            resources.getIntArray(R.array.patient_ids),
            resources.getIntArray(R.array.extra_ids)
        );

        int[] unsupportedIds = resources.getIntArray(R.array.unsupported_ids);

        // For every module in the active ortho
        for (Module module : modules) {
            // A module listed in unsupported_ids is left out of every category, even if a table
            // lists it.
            int moduleId = module.getId();

            // Loop through every category
            for (int categoryIndex = 0; categoryIndex < categoryTables.size(); categoryIndex++) {

                // If supported by the app and part of this category then add it to the category.
                if (!Utility.ArrayContains(unsupportedIds, moduleId)
                        && Arrays.binarySearch(categoryTables.get(categoryIndex), moduleId) >= 0) {
                    newModuleCategories.get(categoryIndex).getModules().add(module);
                }
            }
        }

        // Clear out un-used categories
        List<ModuleCategory> usedCategories = new ArrayList<>();
        // Empty categories are dropped, so positions in the result no longer match categoryTables
        // indices. Names beyond the fourth always end up dropped here.
        for (ModuleCategory category : newModuleCategories) {
            List<Module> categoryModules = category.getModules();
            if (!categoryModules.isEmpty()) {
                usedCategories.add(category);
            }
        }

        return usedCategories;
    }
}
