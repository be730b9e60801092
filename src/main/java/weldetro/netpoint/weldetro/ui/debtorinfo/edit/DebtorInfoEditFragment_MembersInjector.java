/*
 * Fills the @Inject fields of DebtorInfoEditFragment. injectMembers first sets the session handler
 * field declared on LoginCheckFragment through that class's own injector, then the fragment's
 * presenter field, then the fragment's own patientSessionHandler field. Each value comes from a
 * separate provider taken at construction. The static inject methods assign single package-visible
 * fields directly.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo.edit;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class DebtorInfoEditFragment_MembersInjector
        implements MembersInjector<DebtorInfoEditFragment> {
    /**
     * Feeds the LoginCheckFragment field, not the one declared on DebtorInfoEditFragment.
     */
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<DebtorInfoEditPresenter> debtorInfoEditPresenterProvider;

    /**
     * Feeds DebtorInfoEditFragment.patientSessionHandler. It is a separate provider of the same
     * type as patientSessionHandlerProvider, so the two fields receive whatever their own
     * providers return, which may be different or identical instances.
     */
    private final Provider<PatientSessionHandler> sessionHandlerProvider;

    public DebtorInfoEditFragment_MembersInjector(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<DebtorInfoEditPresenter> debtorInfoEditPresenterProvider,
            Provider<PatientSessionHandler> sessionHandlerProvider) {
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.debtorInfoEditPresenterProvider = debtorInfoEditPresenterProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
    }

    public static MembersInjector<DebtorInfoEditFragment> create(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<DebtorInfoEditPresenter> debtorInfoEditPresenterProvider,
            Provider<PatientSessionHandler> sessionHandlerProvider) {
        return new DebtorInfoEditFragment_MembersInjector(
                patientSessionHandlerProvider,
                debtorInfoEditPresenterProvider,
                sessionHandlerProvider);
    }

    @Override
    public void injectMembers(DebtorInfoEditFragment instance) {
        LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
        injectDebtorInfoEditPresenter(instance, debtorInfoEditPresenterProvider.get());
        injectPatientSessionHandler(instance, sessionHandlerProvider.get());
    }

    public static void injectDebtorInfoEditPresenter(
            DebtorInfoEditFragment instance, DebtorInfoEditPresenter debtorInfoEditPresenter) {
        instance.debtorInfoEditPresenter = debtorInfoEditPresenter;
    }

    public static void injectPatientSessionHandler(
            DebtorInfoEditFragment instance, PatientSessionHandler patientSessionHandler) {
        instance.patientSessionHandler = patientSessionHandler;
    }
}
