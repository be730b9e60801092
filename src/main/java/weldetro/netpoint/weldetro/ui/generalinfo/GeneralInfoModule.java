/*
 * Supplies the general-info screen's objects in a chain: SharedPreferences becomes a JSON cache
 * under PREFERENCE_KEY. The cache, the API and the ortho session handler become a
 * GeneralInfoModelCached, and that model plus the patient session handler become the presenter.
 * Each method is @PerFragment, so within one component each object is created once.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import android.content.SharedPreferences;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModelCached;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@dagger.Module
public class GeneralInfoModule {
    /**
     * Key passed to JsonSharedPrefModelCache together with the PraktijkAlgemeenData class.
     */
    public static final String PREFERENCE_KEY = "general_info_cache";

    @Provides
    @PerFragment
    public GeneralInfoPresenter provideGeneralInfoPresenter(PatientSessionHandler patientSessionHandler, IModel<PraktijkAlgemeenData> model) {
        return new GeneralInfoPresenter(patientSessionHandler,  model);
    }

    @Provides
    @PerFragment
    public IModelCache<PraktijkAlgemeenData> provideCache(SharedPreferences sharedPreferences) {
        return new JsonSharedPrefModelCache<>(PraktijkAlgemeenData.class, PREFERENCE_KEY, sharedPreferences);
    }

    @Provides
    @PerFragment
    public IModel<PraktijkAlgemeenData> provideGeneralInfoModel(WeldeTroV4Api weldeTroV4Api, OrthoSessionHandler orthoSessionHandler, IModelCache<PraktijkAlgemeenData> cache) {
        return new GeneralInfoModelCached(weldeTroV4Api, orthoSessionHandler, cache);
    }
}
