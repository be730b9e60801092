/*
 * Supplies the three per-fragment objects of the vision screen. The cache is built over
 * SharedPreferences with PREFERENCE_KEY, the model from the API, the ortho session handler and
 * that cache, and the presenter from the patient session handler and the model.
 */
package weldetro.netpoint.weldetro.ui.vision;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.mvpmodel.VisionModelCached;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class VisionModule {
    /**
     * Passed to each cache made by provideCache, so every vision cache uses this one key in the
     * given SharedPreferences.
     */
    public static final String PREFERENCE_KEY = "vision_cache";

    @Provides @PerFragment
    public VisionPresenter provideVisionPresenter(PatientSessionHandler patientSessionHandler, IModel<PraktijkVisieData> visionModel){
        return new VisionPresenter(patientSessionHandler, visionModel);
    }

    @Provides @PerFragment
    public IModelCache<PraktijkVisieData> provideCache(SharedPreferences sharedPreferences){
        return new JsonSharedPrefModelCache<>(PraktijkVisieData.class, PREFERENCE_KEY, sharedPreferences);
    }

    @Provides @PerFragment
    public IModel<PraktijkVisieData> provideVisionModel(WeldeTroV4Api orthoApi, OrthoSessionHandler orthoSessionHandler, IModelCache<PraktijkVisieData> cache){
        return new VisionModelCached(orthoApi, orthoSessionHandler, cache);
    }
}
