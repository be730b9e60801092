/*
 * Dagger module that wires the debtor-info screens. It builds the read presenter and the edit
 * presenter from the session handler and a PatientDebtorModel. It builds that model as a
 * PatientDebtorModelCached over the V4 API, the session handler and a JSON cache kept in
 * SharedPreferences, so the cache provider feeds the model provider, which in turn feeds both
 * presenter providers.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModel;
import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModelCached;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditPresenter;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class DebtorInfoModule {
    /**
     * Public, so other code can refer to the same cache name that provideCache passes to
     * JsonSharedPrefModelCache.
     */
    public static final String PREFERENCE_KEY = "debtor_info_cache";

    @Provides
    @PerFragment
    public DebtorInfoPresenter provideDebtorInfoPresenter(PatientSessionHandler patientSessionHandler,
                                                   PatientDebtorModel patientDebtorModel) {
        return new DebtorInfoPresenter(patientSessionHandler, patientDebtorModel);
    }

    @Provides
    @PerFragment
    public DebtorInfoEditPresenter provideDebtorInfoEditPresenter(PatientSessionHandler patientSessionHandler,
                                                   PatientDebtorModel patientDebtorModel) {
        return new DebtorInfoEditPresenter(patientSessionHandler, patientDebtorModel);
    }

    @Provides
    @PerFragment
    public IModelCache<PatientDebtorData> provideCache(SharedPreferences sharedPreferences) {
        // The class object is handed over with the key and the preferences, which gives the cache
        // the concrete PatientDebtorData type to work with.
        return new JsonSharedPrefModelCache<>(PatientDebtorData.class, PREFERENCE_KEY, sharedPreferences);
    }

    @Provides
    @PerFragment
    public PatientDebtorModel providePatientDebtorModel(WeldeTroV4Api weldeTroApi,
                                                 PatientSessionHandler patientSessionHandler, IModelCache<PatientDebtorData> cache) {
        return new PatientDebtorModelCached(weldeTroApi, patientSessionHandler, cache);
    }
}
