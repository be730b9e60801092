/*
 * Assembles the Retrofit instance from three provided parts: the OkHttpClient that carries the
 * interceptors, the Gson converter factory that maps JSON bodies, and the RxJava call adapter
 * factory that turns calls into Observables. get() resolves all three and delegates to the
 * module's provideRestAdapter, which adds the base URL from BuildConfig. The resulting Retrofit is
 * what the API factory turns into a WeldeTroV4Api proxy.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiV4Module_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final ApiV4Module module;

  /**
   * Source of the HTTP client. Every request made through the built Retrofit passes through this
   * client's interceptors.
   */
  private final Provider<OkHttpClient> okClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider;

  public ApiV4Module_ProvideRestAdapterFactory(
      ApiV4Module module,
      Provider<OkHttpClient> okClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider
  ) {
    this.module = module;
    this.okClientProvider = okClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJavaCallAdapterFactoryProvider = rxJavaCallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so each call produces a new Retrofit built from whatever the three
    // providers currently return.
    return provideRestAdapter(
            module,
            okClientProvider.get(),
            gsonConverterFactoryProvider.get(),
            rxJavaCallAdapterFactoryProvider.get()
    );
  }

  public static ApiV4Module_ProvideRestAdapterFactory create(
      ApiV4Module module,
      Provider<OkHttpClient> okClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJavaCallAdapterFactory> rxJavaCallAdapterFactoryProvider
  ) {
    return new ApiV4Module_ProvideRestAdapterFactory(
            module,
            okClientProvider,
            gsonConverterFactoryProvider,
            rxJavaCallAdapterFactoryProvider
    );
  }

  public static Retrofit provideRestAdapter(
      ApiV4Module instance,
      OkHttpClient okClient,
      GsonConverterFactory gsonConverter,
      RxJavaCallAdapterFactory rxJavaCallAdapterFactory
  ) {
    // A null Retrofit from the module becomes a NullPointerException instead of reaching the API
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRestAdapter(
            okClient,
            gsonConverter,
            rxJavaCallAdapterFactory
    ));
  }
}
