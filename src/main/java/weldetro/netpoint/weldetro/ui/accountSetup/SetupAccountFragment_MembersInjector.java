/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers first sets the patient
 * session handler declared in LoginCheckFragment, through that class's own injector, and then sets
 * the four fields declared in SetupAccountFragment. That order is why two PatientSessionHandler
 * providers exist, one for each declared field.
 */
package weldetro.netpoint.weldetro.ui.accountSetup;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.NotificationHandler;

import javax.inject.Provider;

public final class SetupAccountFragment_MembersInjector implements MembersInjector<SetupAccountFragment> {
  /**
   * Feeds the patient session handler field declared in LoginCheckFragment.
   */
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  /**
   * Feeds the same-named field declared in SetupAccountFragment itself; whether both providers
   * give the same instance depends on how the binding is scoped.
   */
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider2;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  public SetupAccountFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider2,
      Provider<NotificationHandler> notificationHandlerProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.patientSessionHandlerProvider2 = patientSessionHandlerProvider2;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor; both PatientSessionHandler
   * providers share a type, so swapping them would still compile.
   */
  public static MembersInjector<SetupAccountFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider2,
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new SetupAccountFragment_MembersInjector(patientSessionHandlerProvider, weldeTroApiProvider, orthoSessionHandlerProvider, patientSessionHandlerProvider2, notificationHandlerProvider);
  }

  @Override
  public void injectMembers(SetupAccountFragment instance) {
    // Each provider's get() is called once per injection, starting with the base class field.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectWeldeTroApi(instance, weldeTroApiProvider.get());
    injectOrthoSessionHandler(instance, orthoSessionHandlerProvider.get());
    injectPatientSessionHandler(instance, patientSessionHandlerProvider2.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }

  /**
   * These static setters assign package-visible fields directly, so the fragment's injected fields
   * cannot be private.
   */
  public static void injectWeldeTroApi(SetupAccountFragment instance, WeldeTroV4Api weldeTroApi) {
    instance.weldeTroApi = weldeTroApi;
  }

  public static void injectOrthoSessionHandler(SetupAccountFragment instance,
      OrthoSessionHandler orthoSessionHandler) {
    instance.orthoSessionHandler = orthoSessionHandler;
  }

  public static void injectPatientSessionHandler(SetupAccountFragment instance,
      PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }

  public static void injectNotificationHandler(SetupAccountFragment instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
