/*
 * Supplies the RxJava call adapter factory by delegating to the module, which returns the
 * asynchronous variant. Each get() asks the module again, so no instance is kept here.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ApiV4Module_ProvideRxJavaCallAdapterFactoryFactory implements Factory<RxJavaCallAdapterFactory> {
  private final ApiV4Module module;

  public ApiV4Module_ProvideRxJavaCallAdapterFactoryFactory(ApiV4Module module) {
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    return provideRxJavaCallAdapterFactory(module);
  }

  public static ApiV4Module_ProvideRxJavaCallAdapterFactoryFactory create(ApiV4Module module) {
    return new ApiV4Module_ProvideRxJavaCallAdapterFactoryFactory(module);
  }

  /**
   * Lets callers that hold a module instance get the adapter factory directly. A null result
   * becomes a NullPointerException.
   */
  public static RxJavaCallAdapterFactory provideRxJavaCallAdapterFactory(ApiV4Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxJavaCallAdapterFactory());
  }
}
