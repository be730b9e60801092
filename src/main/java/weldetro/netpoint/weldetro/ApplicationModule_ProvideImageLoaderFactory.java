/*
 * Supplies ImageLoader to the graph by passing a Context from its provider to
 * ApplicationModule.provideImageLoader. The static create and provideImageLoader helpers let
 * callers build the factory, or call the module without one.
 */
package weldetro.netpoint.weldetro;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideImageLoaderFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // Nothing is cached here: each get() reads a Context and calls the module again.
    return provideImageLoader(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  public static ImageLoader provideImageLoader(ApplicationModule module, Context context) {
    // Throws NullPointerException if the module method returns null, because this binding is not
    // marked @Nullable.
    return Preconditions.checkNotNullFromProvides(module.provideImageLoader(context));
  }
}
