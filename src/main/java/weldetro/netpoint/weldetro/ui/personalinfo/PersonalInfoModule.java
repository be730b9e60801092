/*
 * Supplies the personal info graph. Shared preferences feed a cache; the cache, the API and the
 * session handler feed a PersonalInfoModelCached; and that one model feeds both the view and edit
 * presenters. Every method is @PerFragment, so one component hands out one instance of each.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModelCached;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditPresenter;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class PersonalInfoModule {

    /**
     * Key handed to JsonSharedPrefModelCache along with the shared preferences, so every component
     * built from this module points its cache at the same value.
     */
    public static final String PREFERENCE_KEY = "personal_info_cache";

    @Provides
    @PerFragment
    public PersonalInfoPresenter providePersonalInfoPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel
            fullPersonalInfoModel) {
        return new PersonalInfoPresenter(patientSessionHandler, fullPersonalInfoModel);
    }

    @Provides
    @PerFragment
    public PersonalInfoModel providePersonalInfoModel(WeldeTroV4Api api, PatientSessionHandler patientSessionHandler, IModelCache<PatientNAWData>
            personalInfoModelCache) {
        return new PersonalInfoModelCached(api, patientSessionHandler, personalInfoModelCache);
    }

    @Provides
    @PerFragment
    public IModelCache<PatientNAWData> provideCache(SharedPreferences sharedPreferences) {

        return new JsonSharedPrefModelCache<>(PatientNAWData.class, PREFERENCE_KEY, sharedPreferences);
    }

    @Provides
    @PerFragment
    public PersonalInfoEditPresenter providePersonalInfoEditPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel
            fullPersonalInfoModel) {
        return new PersonalInfoEditPresenter(patientSessionHandler, fullPersonalInfoModel);
    }
}
