/*
 * Fills the four @Inject fields of ApiUtility from Dagger providers; ApiUtility's constructor
 * triggers this through the application component.
 */
package weldetro.netpoint.weldetro.utility;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class ApiUtility_MembersInjector implements MembersInjector<ApiUtility> {
  private final Provider<IBearerTokenRequestInterceptor> tokenRequestInterceptorProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private final Provider<WeldeTroV4Api> apiProvider;

  /**
   * Keeps the providers only; nothing is fetched until injectMembers runs.
   */
  public ApiUtility_MembersInjector(
      Provider<IBearerTokenRequestInterceptor> tokenRequestInterceptorProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<WeldeTroV4Api> apiProvider) {
    this.tokenRequestInterceptorProvider = tokenRequestInterceptorProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ApiUtility> create(
      Provider<IBearerTokenRequestInterceptor> tokenRequestInterceptorProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<WeldeTroV4Api> apiProvider) {
    return new ApiUtility_MembersInjector(
        tokenRequestInterceptorProvider,
        patientSessionHandlerProvider,
        orthoSessionHandlerProvider,
        apiProvider);
  }

  /**
   * Calls get() once per field at injection time, so the instance keeps whatever each provider
   * returned at that moment, scoped or new.
   */
  @Override
  public void injectMembers(ApiUtility instance) {
    injectTokenRequestInterceptor(instance, tokenRequestInterceptorProvider.get());
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectOrthoSessionHandler(instance, orthoSessionHandlerProvider.get());
    injectApi(instance, apiProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, which works only because this
   * class shares ApiUtility's package.
   */
  public static void injectTokenRequestInterceptor(
      ApiUtility instance, IBearerTokenRequestInterceptor tokenRequestInterceptor) {
    instance.tokenRequestInterceptor = tokenRequestInterceptor;
  }

  public static void injectPatientSessionHandler(
      ApiUtility instance, PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }

  public static void injectOrthoSessionHandler(
      ApiUtility instance, OrthoSessionHandler orthoSessionHandler) {
    instance.orthoSessionHandler = orthoSessionHandler;
  }

  public static void injectApi(ApiUtility instance, WeldeTroV4Api api) {
    instance.api = api;
  }
}
