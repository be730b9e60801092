/*
 * Produces the photo cache on demand. get() reads SharedPreferences from its provider on each call
 * and passes the value to PhotoModule.provideCache through the static helper, which callers can
 * also use without a factory instance.
 */
package weldetro.netpoint.weldetro.ui.photos;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class PhotoModule_ProvideCacheFactory implements Factory<IModelCache<PhotoCategory[]>> {
  private final PhotoModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PhotoModule_ProvideCacheFactory(PhotoModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IModelCache<PhotoCategory[]> get() {
    // Nothing is cached here, so every get() builds a new cache; DaggerPhotoComponent wraps this
    // factory in DoubleCheck to keep a single instance.
    return provideCache(module, sharedPreferencesProvider.get());
  }

  public static PhotoModule_ProvideCacheFactory create(PhotoModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PhotoModule_ProvideCacheFactory(module, sharedPreferencesProvider);
  }

  public static IModelCache<PhotoCategory[]> provideCache(PhotoModule instance,
      SharedPreferences sharedPreferences) {
    // A null from the module method throws NullPointerException here instead of being passed on to
    // the model.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(sharedPreferences));
  }
}
