/*
 * Supplies PersonalInfoModel by combining three dependencies: the V4 API client, the patient
 * session handler and a cache of PatientNAWData. get() takes each one from its provider in that
 * order. It passes them, with the module, to the static providePersonalInfoModel, which calls the
 * module method and rejects null. The cache provider has the same IModelCache<PatientNAWData> type
 * that the cache factory in this package produces.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoModelFactory
        implements Factory<PersonalInfoModel> {
    private final PersonalInfoModule module;

    private final Provider<WeldeTroV4Api> weldeTroApiProvider;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    /**
     * Source of the cache the model is built with; it is resolved again on each get().
     */
    private final Provider<IModelCache<PatientNAWData>> cacheProvider;

    public PersonalInfoModule_ProvidePersonalInfoModelFactory(
            PersonalInfoModule module,
            Provider<WeldeTroV4Api> weldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<IModelCache<PatientNAWData>> cacheProvider) {
        this.module = module;
        this.weldeTroApiProvider = weldeTroApiProvider;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public PersonalInfoModel get() {
        // Each get() resolves all three providers anew, so the model receives whatever instances
        // those providers return at that moment.
        return providePersonalInfoModel(
                module,
                weldeTroApiProvider.get(),
                patientSessionHandlerProvider.get(),
                cacheProvider.get());
    }

    public static PersonalInfoModule_ProvidePersonalInfoModelFactory create(
            PersonalInfoModule module,
            Provider<WeldeTroV4Api> weldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<IModelCache<PatientNAWData>> cacheProvider) {
        return new PersonalInfoModule_ProvidePersonalInfoModelFactory(
                module, weldeTroApiProvider, patientSessionHandlerProvider, cacheProvider);
    }

    public static PersonalInfoModel providePersonalInfoModel(
            PersonalInfoModule instance,
            WeldeTroV4Api weldeTroApi,
            PatientSessionHandler patientSessionHandler,
            IModelCache<PatientNAWData> cache) {
        // Throws NullPointerException if the module returns null, so both presenters always get a
        // non-null model.
        return Preconditions.checkNotNullFromProvides(
                instance.providePersonalInfoModel(weldeTroApi, patientSessionHandler, cache));
    }
}
