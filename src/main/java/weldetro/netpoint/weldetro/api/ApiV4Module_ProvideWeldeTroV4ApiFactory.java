/*
 * Produces the WeldeTroV4Api implementation. It resolves a Retrofit from its provider and passes
 * it to the module, which creates the interface proxy. Every API call therefore uses the client,
 * converters and base URL of the Retrofit that this provider supplies.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiV4Module_ProvideWeldeTroV4ApiFactory implements Factory<WeldeTroV4Api> {
  private final ApiV4Module module;

  /**
   * Resolved at each get(), so the proxy is bound to whichever Retrofit the provider returns at
   * that moment.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public ApiV4Module_ProvideWeldeTroV4ApiFactory(
      ApiV4Module module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public WeldeTroV4Api get() {
    return provideWeldeTroV4Api(module, restAdapterProvider.get());
  }

  public static ApiV4Module_ProvideWeldeTroV4ApiFactory create(
      ApiV4Module module, Provider<Retrofit> restAdapterProvider) {
    return new ApiV4Module_ProvideWeldeTroV4ApiFactory(module, restAdapterProvider);
  }

  /**
   * A null proxy from the module becomes a NullPointerException here.
   */
  public static WeldeTroV4Api provideWeldeTroV4Api(ApiV4Module instance, Retrofit restAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeldeTroV4Api(restAdapter));
  }
}
