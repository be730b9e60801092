/*
 * Injects three dependencies into an AppointmentFragment. It first fills the session-handler field
 * inherited from the login-check base fragment, then the fragment's presenter and adapter fields.
 * Each provider's get() is called once per injectMembers call. The static inject methods do the
 * individual field writes, so other generated code can call them directly.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class AppointmentFragment_MembersInjector implements MembersInjector<AppointmentFragment> {
    /**
     * Supplies the handler for the base-class field, which is written before the fragment's own
     * fields.
     */
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<AppointmentPresenter> appointmentPresenterProvider;

    private final Provider<AppointmentAdapter> appointmentAdapterProvider;

    public AppointmentFragment_MembersInjector(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<AppointmentPresenter> appointmentPresenterProvider,
            Provider<AppointmentAdapter> appointmentAdapterProvider) {
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.appointmentPresenterProvider = appointmentPresenterProvider;
        this.appointmentAdapterProvider = appointmentAdapterProvider;
    }

    public static MembersInjector<AppointmentFragment> create(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<AppointmentPresenter> appointmentPresenterProvider,
            Provider<AppointmentAdapter> appointmentAdapterProvider) {
        // Only stores the providers. None is queried until injectMembers runs.
        return new AppointmentFragment_MembersInjector(
                patientSessionHandlerProvider, appointmentPresenterProvider, appointmentAdapterProvider);
    }

    @Override
    public void injectMembers(AppointmentFragment instance) {
        // Base-class injection comes first, matching the class hierarchy.
        LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
        injectAppointmentPresenter(instance, appointmentPresenterProvider.get());
        // The adapter is written last. The order matters only if a provider depends on injected
        // state.
        injectAppointmentAdapter(instance, appointmentAdapterProvider.get());
    }

    public static void injectAppointmentPresenter(
            AppointmentFragment instance, AppointmentPresenter appointmentPresenter) {
        // Direct field write, so the target field must not be private.
        instance.appointmentPresenter = appointmentPresenter;
    }

    public static void injectAppointmentAdapter(
            AppointmentFragment instance, AppointmentAdapter appointmentAdapter) {
        instance.appointmentAdapter = appointmentAdapter;
    }
}
