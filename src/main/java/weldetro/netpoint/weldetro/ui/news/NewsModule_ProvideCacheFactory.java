/*
 * Adapts NewsModule.provideCache to Dagger's Factory. Each get() reads the current
 * SharedPreferences from its provider and asks the module for a new cache, keeping nothing itself.
 * Scoping comes from the DoubleCheck wrapper the component puts around this factory.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class NewsModule_ProvideCacheFactory implements Factory<IModelCache<PraktijkNewsData[]>> {
    private final NewsModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public NewsModule_ProvideCacheFactory(NewsModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public IModelCache<PraktijkNewsData[]> get() {
        return provideCache(module, sharedPreferencesProvider.get());
    }

    public static NewsModule_ProvideCacheFactory create(NewsModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new NewsModule_ProvideCacheFactory(module, sharedPreferencesProvider);
    }

    public static IModelCache<PraktijkNewsData[]> provideCache(NewsModule instance,
            SharedPreferences sharedPreferences) {
        // A null from the module method throws NullPointerException here instead of reaching the
        // model.
        return Preconditions.checkNotNullFromProvides(instance.provideCache(sharedPreferences));
    }
}
