package weldetro.netpoint.weldetro.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for the Gson converter factory. Gson is fetched from its provider on every get(); the
 * singleton scope of the component keeps the instance shared.
 */
public final class ApiV4Module_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ApiV4Module module;

  private final Provider<Gson> gsonProvider;

  public ApiV4Module_ProvideGsonConverterFactoryFactory(ApiV4Module module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static ApiV4Module_ProvideGsonConverterFactoryFactory create(ApiV4Module module,
      Provider<Gson> gsonProvider) {
    return new ApiV4Module_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static GsonConverterFactory provideGsonConverterFactory(ApiV4Module instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(gson));
  }
}
