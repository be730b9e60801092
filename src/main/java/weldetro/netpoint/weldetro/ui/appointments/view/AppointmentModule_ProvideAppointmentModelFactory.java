/*
 * Builds the appointment list model by handing the API client, the patient session handler and the
 * appointment array cache to the module's provideAppointmentModel. Each get asks all three
 * providers for a value, then delegates to the static helper, which rejects a null result.
 * DaggerAppointmentComponent wraps this factory in DoubleCheck, so within one component the module
 * method runs only once.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class AppointmentModule_ProvideAppointmentModelFactory implements Factory<IModel<List<Appointment>>> {
  private final AppointmentModule module;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  /**
   * The cache is typed as Appointment[] while the model yields List<Appointment>; the two meet
   * only inside the module method.
   */
  private final Provider<IModelCache<Appointment[]>> appointmentCacheProvider;

  public AppointmentModule_ProvideAppointmentModelFactory(AppointmentModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModelCache<Appointment[]>> appointmentCacheProvider) {
    this.module = module;
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.appointmentCacheProvider = appointmentCacheProvider;
  }

  @Override
  public IModel<List<Appointment>> get() {
    // All three providers are resolved on every call, in argument order, so a non-caching provider
    // can hand over a new dependency each time.
    return provideAppointmentModel(module, weldeTroApiProvider.get(), patientSessionHandlerProvider.get(), appointmentCacheProvider.get());
  }

  public static AppointmentModule_ProvideAppointmentModelFactory create(AppointmentModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModelCache<Appointment[]>> appointmentCacheProvider) {
    return new AppointmentModule_ProvideAppointmentModelFactory(module, weldeTroApiProvider, patientSessionHandlerProvider, appointmentCacheProvider);
  }

  public static IModel<List<Appointment>> provideAppointmentModel(AppointmentModule instance,
      WeldeTroV4Api weldeTroApi, PatientSessionHandler patientSessionHandler,
      IModelCache<Appointment[]> appointmentCache) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null model.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentModel(weldeTroApi, patientSessionHandler, appointmentCache));
  }
}
