/*
 * Sets the six injected fields of SplashActivity from providers kept since construction.
 * injectMembers pulls one value from each provider and passes it to a matching static setter,
 * which assigns the package-visible field directly. SplashActivity.onCreate calls the application
 * component's inject before it reads miscSettingsHandler, sharedPreferences and
 * orthoSessionHandler. Those fields must therefore be filled before that code continues. The
 * static setters can also assign a single field with a value that is already built.
 */
package weldetro.netpoint.weldetro.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private final Provider<MiscSettingsHandler> miscSettingsHandlerProvider;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IBearerTokenRequestInterceptor> requestInterceptorProvider;

  /**
   * The constructor only stores the providers. No dependency is created until injectMembers asks
   * for it.
   */
  public SplashActivity_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IBearerTokenRequestInterceptor> requestInterceptorProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.miscSettingsHandlerProvider = miscSettingsHandlerProvider;
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these six providers.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider,
      Provider<WeldeTroV4Api> weldeTroApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IBearerTokenRequestInterceptor> requestInterceptorProvider) {
    return new SplashActivity_MembersInjector(patientSessionHandlerProvider, orthoSessionHandlerProvider, miscSettingsHandlerProvider, weldeTroApiProvider, sharedPreferencesProvider, requestInterceptorProvider);
  }

  /**
   * Fields are filled in declaration order, calling get on each provider every time. If one
   * provider throws, the exception propagates and every field after it stays unset.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectOrthoSessionHandler(instance, orthoSessionHandlerProvider.get());
    injectMiscSettingsHandler(instance, miscSettingsHandlerProvider.get());
    injectWeldeTroApi(instance, weldeTroApiProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRequestInterceptor(instance, requestInterceptorProvider.get());
  }

  public static void injectPatientSessionHandler(SplashActivity instance,
      PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }

  public static void injectOrthoSessionHandler(SplashActivity instance,
      OrthoSessionHandler orthoSessionHandler) {
    instance.orthoSessionHandler = orthoSessionHandler;
  }

  public static void injectMiscSettingsHandler(SplashActivity instance,
      MiscSettingsHandler miscSettingsHandler) {
    instance.miscSettingsHandler = miscSettingsHandler;
  }

  public static void injectWeldeTroApi(SplashActivity instance, WeldeTroV4Api weldeTroApi) {
    instance.weldeTroApi = weldeTroApi;
  }

  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRequestInterceptor(SplashActivity instance,
      IBearerTokenRequestInterceptor requestInterceptor) {
    instance.requestInterceptor = requestInterceptor;
  }
}
