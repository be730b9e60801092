/*
 * Dagger module wiring the data chain for this screen. SharedPreferences become a JSON-backed
 * cache of BehandelvoortgangInfo arrays. The cache, the API and the session handler become the
 * cached model, and the model plus the session handler become the presenter. All three bindings
 * are PerFragment, so one fragment's component reuses the same instances.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.BehandelVoortgangCached;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

import java.util.List;

/**
 * Module voor behandelvoortgang. Maakt de benodigde klassen aan, zoals het model, presenter en
 * de cache.
 */
@Module
public class BehandelvoortgangModule
{
    /**
     * SharedPreferences key under which the cache stores its JSON. Changing it leaves earlier
     * cached data unread.
     */
    public static final String PREFERENCE_KEY = "behandelvoortgang_cache";

    @Provides
    @PerFragment
    public BehandelvoortgangPresenter provideParentInfoPresenter(
            PatientSessionHandler sessionHandler, IModel<List<BehandelvoortgangInfo>> model)
    {
        return new BehandelvoortgangPresenter(sessionHandler, model);
    }

    @Provides
    @PerFragment
    public IModelCache<BehandelvoortgangInfo[]> provideCache(SharedPreferences preferences)
    {
        // The array class lets the cache turn the stored JSON back into BehandelvoortgangInfo[].
        return new JsonSharedPrefModelCache<>(BehandelvoortgangInfo[].class,
                PREFERENCE_KEY, preferences);
    }

    @Provides
    @PerFragment
    public IModel<List<BehandelvoortgangInfo>> provideParentInfoModel(
            WeldeTroV4Api api, PatientSessionHandler patientSessionHandler,
            IModelCache<BehandelvoortgangInfo[]> cache)
    {
        return new BehandelVoortgangCached(api, patientSessionHandler, cache);
    }
}
