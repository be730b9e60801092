/*
 * Sets the three package-private @Inject fields of a RegistrationIntentService from Dagger
 * providers. On every call, injectMembers asks each provider for a value and hands it to the
 * matching static setter, so the service gets whatever instance each binding supplies at that
 * moment. Each static setter writes a single field and can be called without an injector.
 */
package weldetro.netpoint.weldetro.notification;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.NotificationHandler;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  public RegistrationIntentService_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.weldeTroApiProvider = weldeTroApiProvider;
  }

  /**
   * Factory with the same arguments as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<RegistrationIntentService> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider) {
    return new RegistrationIntentService_MembersInjector(patientSessionHandlerProvider, notificationHandlerProvider, weldeTroApiProvider);
  }

  /**
   * Fields are filled in the order session handler, notification handler, API, each from one get()
   * call.
   */
  @Override
  public void injectMembers(RegistrationIntentService instance) {
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
    injectWeldeTroApi(instance, weldeTroApiProvider.get());
  }

  /**
   * The assignment relies on the field being package-private in the same package as the service.
   */
  public static void injectPatientSessionHandler(RegistrationIntentService instance,
      PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }

  public static void injectNotificationHandler(RegistrationIntentService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }

  public static void injectWeldeTroApi(RegistrationIntentService instance, WeldeTroV4Api weldeTroApi) {
    instance.weldeTroApi = weldeTroApi;
  }
}
