/*
 * Builds DebtorInfoEditPresenter instances for injection. The module and the two dependency
 * providers are stored at construction, and each get() resolves a session handler and a
 * PatientDebtorModel from those providers. It then routes them through the static
 * provideDebtorInfoEditPresenter, which calls the module and checks the result for null.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.PatientDebtorModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditPresenter;

import javax.inject.Provider;

public final class DebtorInfoModule_ProvideDebtorInfoEditPresenterFactory
        implements Factory<DebtorInfoEditPresenter> {
    private final DebtorInfoModule module;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<PatientDebtorModel> patientDebtorModelProvider;

    public DebtorInfoModule_ProvideDebtorInfoEditPresenterFactory(
            DebtorInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PatientDebtorModel> patientDebtorModelProvider) {
        this.module = module;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.patientDebtorModelProvider = patientDebtorModelProvider;
    }

    @Override
    public DebtorInfoEditPresenter get() {
        // Dependencies are resolved here rather than in the constructor, so each call gets
        // whatever the providers hand out at that moment; the session handler is fetched before
        // the model.
        return provideDebtorInfoEditPresenter(
                module, patientSessionHandlerProvider.get(), patientDebtorModelProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it does no extra work.
     */
    public static DebtorInfoModule_ProvideDebtorInfoEditPresenterFactory create(
            DebtorInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PatientDebtorModel> patientDebtorModelProvider) {
        return new DebtorInfoModule_ProvideDebtorInfoEditPresenterFactory(
                module, patientSessionHandlerProvider, patientDebtorModelProvider);
    }

    public static DebtorInfoEditPresenter provideDebtorInfoEditPresenter(
            DebtorInfoModule instance,
            PatientSessionHandler patientSessionHandler,
            PatientDebtorModel patientDebtorModel) {
        // A null return from the module method raises NullPointerException here instead of
        // reaching the fragment.
        return Preconditions.checkNotNullFromProvides(
                instance.provideDebtorInfoEditPresenter(patientSessionHandler, patientDebtorModel));
    }
}
