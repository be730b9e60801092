/*
 * Fills the injected fields of CreateAppointmentFragment, reading each of three providers once
 * when injectMembers runs. It first sets the session handler the base fragment declares, through
 * that class's own injector, and then sets the fragment's API client and its own session handler.
 * Each static inject method writes one field and can also be called on its own.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.create;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAppointmentFragment_MembersInjector implements MembersInjector<CreateAppointmentFragment> {
  // Two providers have the same type: this one feeds the base fragment's field, and
  // patientSessionHandlerProvider feeds the field declared in CreateAppointmentFragment.
  private final Provider<PatientSessionHandler> loginSessionHandlerProvider;

  private final Provider<WeldeTroV4Api> mWeldeTroApiProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public CreateAppointmentFragment_MembersInjector(
      Provider<PatientSessionHandler> loginSessionHandlerProvider,
      Provider<WeldeTroV4Api> mWeldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    this.loginSessionHandlerProvider = loginSessionHandlerProvider;
    this.mWeldeTroApiProvider = mWeldeTroApiProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<CreateAppointmentFragment> create(
      Provider<PatientSessionHandler> loginSessionHandlerProvider,
      Provider<WeldeTroV4Api> mWeldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new CreateAppointmentFragment_MembersInjector(loginSessionHandlerProvider, mWeldeTroApiProvider, patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(CreateAppointmentFragment instance) {
    // The inherited field is set before the fragment's own fields.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, loginSessionHandlerProvider.get());
    injectMWeldeTroApi(instance, mWeldeTroApiProvider.get());
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
  }

  public static void injectMWeldeTroApi(CreateAppointmentFragment instance, WeldeTroV4Api mWeldeTroApi) {
    instance.mWeldeTroApi = mWeldeTroApi;
  }

  public static void injectPatientSessionHandler(CreateAppointmentFragment instance,
      PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }
}
