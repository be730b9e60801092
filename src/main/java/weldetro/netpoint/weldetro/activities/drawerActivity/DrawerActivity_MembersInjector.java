/*
 * Fills the five @Inject fields of DrawerActivity: the API, the ortho and patient session
 * handlers, the misc settings handler and the notification handler. The constructor or create only
 * stores the providers. Each injectMembers call then takes one value per provider, in that order,
 * and assigns it through a static setter that writes the activity's package-private field. Because
 * the setters reach those fields directly, this class has to stay in DrawerActivity's package.
 */
package weldetro.netpoint.weldetro.activities.drawerActivity;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.NotificationHandler;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<MiscSettingsHandler> miscSettingsHandlerProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  /**
   * Providers are kept as given; nothing is resolved until injection.
   */
  public DrawerActivity_MembersInjector(Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.miscSettingsHandlerProvider = miscSettingsHandlerProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  /**
   * Static entry point that builds the injector with the five providers in the same order as the
   * constructor.
   */
  public static MembersInjector<DrawerActivity> create(
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new DrawerActivity_MembersInjector(weldeTroApiProvider, orthoSessionHandlerProvider, patientSessionHandlerProvider, miscSettingsHandlerProvider, notificationHandlerProvider);
  }

  /**
   * Calls each provider once per injected activity. A provider that throws stops injection,
   * leaving the later fields unset.
   */
  @Override
  public void injectMembers(DrawerActivity instance) {
    injectWeldeTroApi(instance, weldeTroApiProvider.get());
    injectOrthoSessionHandler(instance, orthoSessionHandlerProvider.get());
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectMiscSettingsHandler(instance, miscSettingsHandlerProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }

  /**
   * Each static setter assigns the given value with no checks, so a null argument leaves the field
   * null.
   */
  public static void injectWeldeTroApi(DrawerActivity instance, WeldeTroV4Api weldeTroApi) {
    instance.weldeTroApi = weldeTroApi;
  }

  public static void injectOrthoSessionHandler(DrawerActivity instance,
      OrthoSessionHandler orthoSessionHandler) {
    instance.orthoSessionHandler = orthoSessionHandler;
  }

  public static void injectPatientSessionHandler(DrawerActivity instance,
      PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }

  public static void injectMiscSettingsHandler(DrawerActivity instance,
      MiscSettingsHandler miscSettingsHandler) {
    instance.miscSettingsHandler = miscSettingsHandler;
  }

  public static void injectNotificationHandler(DrawerActivity instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
