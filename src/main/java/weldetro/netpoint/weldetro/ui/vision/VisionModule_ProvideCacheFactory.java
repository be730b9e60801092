/*
 * Adapts VisionModule.provideCache to a Factory. get fetches SharedPreferences from its provider
 * and calls the static provideCache, which calls the module and checks the result. It keeps no
 * instance itself; sharing comes from the DoubleCheck wrapper in the component.
 */
package weldetro.netpoint.weldetro.ui.vision;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class VisionModule_ProvideCacheFactory implements Factory<IModelCache<PraktijkVisieData>> {
  private final VisionModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VisionModule_ProvideCacheFactory(VisionModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IModelCache<PraktijkVisieData> get() {
    return provideCache(module, sharedPreferencesProvider.get());
  }

  public static VisionModule_ProvideCacheFactory create(VisionModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VisionModule_ProvideCacheFactory(module, sharedPreferencesProvider);
  }

  public static IModelCache<PraktijkVisieData> provideCache(VisionModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(sharedPreferences));
  }
}
