/*
 * Dagger factory that builds an AppointmentAdapter by calling the module's provider method with a
 * session handler from its provider. It rejects a null result.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class AppointmentModule_ProvideAppointmentAdapterFactory
        implements Factory<AppointmentAdapter> {
    /**
     * The module instance whose provideAppointmentAdapter method is called.
     */
    private final AppointmentModule module;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    public AppointmentModule_ProvideAppointmentAdapterFactory(
            AppointmentModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider) {
        this.module = module;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    }

    @Override
    public AppointmentAdapter get() {
        // Every get() call asks the session-handler provider for a value and builds a new adapter.
        // Any scoping is applied outside this factory.
        return provideAppointmentAdapter(module, patientSessionHandlerProvider.get());
    }

    public static AppointmentModule_ProvideAppointmentAdapterFactory create(
            AppointmentModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider) {
        return new AppointmentModule_ProvideAppointmentAdapterFactory(module, patientSessionHandlerProvider);
    }

    public static AppointmentAdapter provideAppointmentAdapter(
            AppointmentModule instance, PatientSessionHandler patientSessionHandler) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideAppointmentAdapter(patientSessionHandler));
    }
}
