/*
 * Dagger factory for the cache binding. Each get takes SharedPreferences from its provider and
 * calls the module's provideCache. The static provideCache lets a component make the same call
 * without a factory instance.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class BehandelvoortgangModule_ProvideCacheFactory
    implements Factory<IModelCache<BehandelvoortgangInfo[]>> {
  private final BehandelvoortgangModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BehandelvoortgangModule_ProvideCacheFactory(
      BehandelvoortgangModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Does no caching itself, so each call runs the module method again.
   */
  @Override
  public IModelCache<BehandelvoortgangInfo[]> get() {
    return provideCache(module, sharedPreferencesProvider.get());
  }

  public static BehandelvoortgangModule_ProvideCacheFactory create(
      BehandelvoortgangModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BehandelvoortgangModule_ProvideCacheFactory(
        module, sharedPreferencesProvider);
  }

  public static IModelCache<BehandelvoortgangInfo[]> provideCache(
      BehandelvoortgangModule instance, SharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module returns null, so a missing cache fails here
    // rather than later inside the model.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(preferences));
  }
}
