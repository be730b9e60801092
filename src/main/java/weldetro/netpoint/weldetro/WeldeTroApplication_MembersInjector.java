/*
 * Fills the two injected fields of WeldeTroApplication, httpClient and tokenInterceptor, from
 * providers kept since construction. injectMembers asks each provider for one value and hands it
 * to a static setter, which writes the package-visible field directly. The static setters can also
 * be called on their own with a value that is already built. Both fields stay null until injection
 * runs, and WeldeTroApplication.onCreate reads httpClient right after calling the component's
 * inject.
 */
package weldetro.netpoint.weldetro;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class WeldeTroApplication_MembersInjector implements MembersInjector<WeldeTroApplication> {
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<IBearerTokenRequestInterceptor> tokenInterceptorProvider;

  public WeldeTroApplication_MembersInjector(
      Provider<OkHttpClient> httpClientProvider,
      Provider<IBearerTokenRequestInterceptor> tokenInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  public static MembersInjector<WeldeTroApplication> create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<IBearerTokenRequestInterceptor> tokenInterceptorProvider) {
    return new WeldeTroApplication_MembersInjector(httpClientProvider, tokenInterceptorProvider);
  }

  /**
   * The client is set before the interceptor. Each provider's get runs on every call, so whether
   * an instance is shared depends on that provider.
   */
  @Override
  public void injectMembers(WeldeTroApplication instance) {
    injectHttpClient(instance, httpClientProvider.get());
    injectTokenInterceptor(instance, tokenInterceptorProvider.get());
  }

  public static void injectHttpClient(WeldeTroApplication instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectTokenInterceptor(WeldeTroApplication instance,
      IBearerTokenRequestInterceptor tokenInterceptor) {
    instance.tokenInterceptor = tokenInterceptor;
  }
}
