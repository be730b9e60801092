/*
 * Produces the category adapter on demand. get() fetches the image loader from its provider on
 * each call and hands it to PhotoModule.providesPhotoCategoryAdapter through the static helper.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class PhotoModule_ProvidesPhotoCategoryAdapterFactory implements Factory<PhotoCategoryAdapter> {
  private final PhotoModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PhotoModule_ProvidesPhotoCategoryAdapterFactory(PhotoModule module,
      Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PhotoCategoryAdapter get() {
    // Each call creates a new adapter; a single instance per component comes only from the
    // DoubleCheck wrapper in DaggerPhotoComponent.
    return providesPhotoCategoryAdapter(module, imageLoaderProvider.get());
  }

  public static PhotoModule_ProvidesPhotoCategoryAdapterFactory create(PhotoModule module,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PhotoModule_ProvidesPhotoCategoryAdapterFactory(module, imageLoaderProvider);
  }

  public static PhotoCategoryAdapter providesPhotoCategoryAdapter(PhotoModule instance,
      ImageLoader imageLoader) {
    // A null adapter from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPhotoCategoryAdapter(imageLoader));
  }
}
