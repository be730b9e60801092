/*
 * Supplies the appointment presenter by passing the patient session handler and the appointment
 * list model to the module's provideAppointmentPresenter. get resolves both providers and then
 * calls the static helper, which fails on a null result. Because the model arrives through a
 * provider, the model factory runs only when this get runs.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class AppointmentModule_ProvideAppointmentPresenterFactory implements Factory<AppointmentPresenter> {
  private final AppointmentModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<IModel<List<Appointment>>> appointmentModelProvider;

  public AppointmentModule_ProvideAppointmentPresenterFactory(AppointmentModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<List<Appointment>>> appointmentModelProvider) {
    this.module = module;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.appointmentModelProvider = appointmentModelProvider;
  }

  @Override
  public AppointmentPresenter get() {
    // DaggerAppointmentComponent passes a memoized model provider, so any presenter built in one
    // component shares that component's single model.
    return provideAppointmentPresenter(module, patientSessionHandlerProvider.get(), appointmentModelProvider.get());
  }

  public static AppointmentModule_ProvideAppointmentPresenterFactory create(AppointmentModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<List<Appointment>>> appointmentModelProvider) {
    return new AppointmentModule_ProvideAppointmentPresenterFactory(module, patientSessionHandlerProvider, appointmentModelProvider);
  }

  public static AppointmentPresenter provideAppointmentPresenter(AppointmentModule instance,
      PatientSessionHandler patientSessionHandler,
      IModel<List<Appointment>> appointmentModel) {
    // A null presenter from the module raises NullPointerException here instead of at the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentPresenter(patientSessionHandler, appointmentModel));
  }
}
