/*
 * Produces the PatientDebtorModel for injection by combining three providers (the V4 API, the
 * session handler and the debtor-data cache) with the stored DebtorInfoModule. get() resolves all
 * three in that order and passes them to the static providePatientDebtorModel. That method calls
 * the module's providePatientDebtorModel and rejects a null result.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class DebtorInfoModule_ProvidePatientDebtorModelFactory
        implements Factory<PatientDebtorModel> {
    private final DebtorInfoModule module;

    private final Provider<WeldeTroV4Api> weldeTroApiProvider;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    /**
     * Typed provider for the PatientDebtorData cache, the type the module's provideCache method is
     * declared to supply.
     */
    private final Provider<IModelCache<PatientDebtorData>> cacheProvider;

    public DebtorInfoModule_ProvidePatientDebtorModelFactory(
            DebtorInfoModule module,
            Provider<WeldeTroV4Api> weldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<IModelCache<PatientDebtorData>> cacheProvider) {
        this.module = module;
        this.weldeTroApiProvider = weldeTroApiProvider;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public PatientDebtorModel get() {
        // The argument order must match providePatientDebtorModel's parameter list: API, then
        // session handler, then cache.
        return providePatientDebtorModel(
                module, weldeTroApiProvider.get(), patientSessionHandlerProvider.get(), cacheProvider.get());
    }

    public static DebtorInfoModule_ProvidePatientDebtorModelFactory create(
            DebtorInfoModule module,
            Provider<WeldeTroV4Api> weldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<IModelCache<PatientDebtorData>> cacheProvider) {
        return new DebtorInfoModule_ProvidePatientDebtorModelFactory(
                module, weldeTroApiProvider, patientSessionHandlerProvider, cacheProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds all three dependencies.
     */
    public static PatientDebtorModel providePatientDebtorModel(
            DebtorInfoModule instance,
            WeldeTroV4Api weldeTroApi,
            PatientSessionHandler patientSessionHandler,
            IModelCache<PatientDebtorData> cache) {
        // A null result from the module method is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                instance.providePatientDebtorModel(weldeTroApi, patientSessionHandler, cache));
    }
}
