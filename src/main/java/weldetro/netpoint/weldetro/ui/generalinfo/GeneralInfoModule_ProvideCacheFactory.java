/*
 * Creates the general-info cache on demand: get() fetches SharedPreferences from its provider and
 * passes it to GeneralInfoModule.provideCache through the static provideCache, which rejects a
 * null result. It keeps no instance of its own; the component wraps it in DoubleCheck for that.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class GeneralInfoModule_ProvideCacheFactory implements Factory<IModelCache<PraktijkAlgemeenData>> {
  private final GeneralInfoModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GeneralInfoModule_ProvideCacheFactory(GeneralInfoModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IModelCache<PraktijkAlgemeenData> get() {
    // Without the DoubleCheck wrapper, each get() would build a new cache object.
    return provideCache(module, sharedPreferencesProvider.get());
  }

  public static GeneralInfoModule_ProvideCacheFactory create(GeneralInfoModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeneralInfoModule_ProvideCacheFactory(module, sharedPreferencesProvider);
  }

  public static IModelCache<PraktijkAlgemeenData> provideCache(GeneralInfoModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(sharedPreferences));
  }
}
