/*
 * Builds the OkHttpClient. It resolves the bearer token and connectivity interceptors from their
 * providers and hands them to the module's provideOkHttpClient, which chains them with a logging
 * interceptor. Because the token interceptor is passed in rather than created here, each request
 * carries whatever token state that injected object holds when the request runs.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiV4Module_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiV4Module module;

  /**
   * Supplies the interceptor that adds the Authorization header. It becomes the first interceptor
   * on the client, so later interceptors see the header it adds.
   */
  private final Provider<IBearerTokenRequestInterceptor> tokenRequestInterceptorProvider;

  private final Provider<INetworkConnectivityInterceptor> networkConnectivityInterceptorProvider;

  public ApiV4Module_ProvideOkHttpClientFactory(
      ApiV4Module module,
      Provider<IBearerTokenRequestInterceptor> tokenRequestInterceptorProvider,
      Provider<INetworkConnectivityInterceptor> networkConnectivityInterceptorProvider
  ) {
    this.module = module;
    this.tokenRequestInterceptorProvider = tokenRequestInterceptorProvider;
    this.networkConnectivityInterceptorProvider = networkConnectivityInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() resolves both interceptors and builds a new client. The bearer interceptor is
    // passed first and added first, ahead of the connectivity interceptor.
    return provideOkHttpClient(
            module,
            tokenRequestInterceptorProvider.get(),
            networkConnectivityInterceptorProvider.get()
    );
  }

  public static ApiV4Module_ProvideOkHttpClientFactory create(
      ApiV4Module module,
      Provider<IBearerTokenRequestInterceptor> tokenRequestInterceptorProvider,
      Provider<INetworkConnectivityInterceptor> networkConnectivityInterceptorProvider
  ) {
    return new ApiV4Module_ProvideOkHttpClientFactory(
            module,
            tokenRequestInterceptorProvider,
            networkConnectivityInterceptorProvider
    );
  }

  public static OkHttpClient provideOkHttpClient(
          ApiV4Module instance,
          IBearerTokenRequestInterceptor bearerTokenRequestInterceptor,
          INetworkConnectivityInterceptor networkConnectivityInterceptor
  ) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(
            bearerTokenRequestInterceptor,
            networkConnectivityInterceptor
    ));
  }
}
