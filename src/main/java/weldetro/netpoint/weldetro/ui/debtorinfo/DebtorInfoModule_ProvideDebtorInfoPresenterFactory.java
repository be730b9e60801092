/*
 * Supplies DebtorInfoPresenter for injection. On each get() it asks its providers for a
 * PatientSessionHandler and a PatientDebtorModel and passes them, with the held DebtorInfoModule,
 * to the static provideDebtorInfoPresenter, which calls the module and rejects a null result. The
 * static method can also be called directly with ready-made arguments, bypassing the providers.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class DebtorInfoModule_ProvideDebtorInfoPresenterFactory
        implements Factory<DebtorInfoPresenter> {
    private final DebtorInfoModule module;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<PatientDebtorModel> patientDebtorModelProvider;

    public DebtorInfoModule_ProvideDebtorInfoPresenterFactory(
            DebtorInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PatientDebtorModel> patientDebtorModelProvider) {
        this.module = module;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.patientDebtorModelProvider = patientDebtorModelProvider;
    }

    @Override
    public DebtorInfoPresenter get() {
        // No caching happens in this class: every call builds a new presenter through the module,
        // and any sharing of instances has to come from outside it.
        return provideDebtorInfoPresenter(
                module, patientSessionHandlerProvider.get(), patientDebtorModelProvider.get());
    }

    public static DebtorInfoModule_ProvideDebtorInfoPresenterFactory create(
            DebtorInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PatientDebtorModel> patientDebtorModelProvider) {
        return new DebtorInfoModule_ProvideDebtorInfoPresenterFactory(
                module, patientSessionHandlerProvider, patientDebtorModelProvider);
    }

    public static DebtorInfoPresenter provideDebtorInfoPresenter(
            DebtorInfoModule instance,
            PatientSessionHandler patientSessionHandler,
            PatientDebtorModel patientDebtorModel) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideDebtorInfoPresenter(patientSessionHandler, patientDebtorModel));
    }
}
