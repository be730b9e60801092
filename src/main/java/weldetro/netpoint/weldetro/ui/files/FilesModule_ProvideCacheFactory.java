/*
 * Dagger factory that turns a SharedPreferences provider into the file list cache by calling
 * FilesModule.provideCache. get takes preferences from the provider on every call and keeps
 * nothing. DaggerFilesComponent wraps it in DoubleCheck, so there the cache is built once per
 * component.
 */
package weldetro.netpoint.weldetro.ui.files;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;

import javax.inject.Provider;

public final class FilesModule_ProvideCacheFactory implements Factory<IModelCache<DownloadableFile[]>> {
    private final FilesModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    public FilesModule_ProvideCacheFactory(FilesModule moduleParam,
        Provider<SharedPreferences> preferencesProviderParam) {
        this.module = moduleParam;
        this.preferencesProvider = preferencesProviderParam;
    }

    @Override
    public IModelCache<DownloadableFile[]> get() {
        return provideCache(module, preferencesProvider.get());
    }

    public static FilesModule_ProvideCacheFactory create(FilesModule moduleParam,
        Provider<SharedPreferences> preferencesProviderParam) {
        return new FilesModule_ProvideCacheFactory(moduleParam, preferencesProviderParam);
    }

    public static IModelCache<DownloadableFile[]> provideCache(FilesModule instance,
        SharedPreferences pref) {
        // checkNotNullFromProvides throws if the module returns null, so callers of this method
        // never receive a null cache.
        return Preconditions.checkNotNullFromProvides(instance.provideCache(pref));
    }
}
