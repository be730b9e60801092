/*
 * Dagger factory for the files model. It holds the module and providers for the API, the session
 * handler and the cache, and builds a model through FilesModule.provideFilesModel. get keeps
 * nothing between calls. DaggerFilesComponent wraps this factory in DoubleCheck, so one model
 * exists per component.
 */
package weldetro.netpoint.weldetro.ui.files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class FilesModule_ProvideFilesModelFactory implements Factory<IModel<List<DownloadableFile>>> {
    private final FilesModule module;

    private final Provider<WeldeTroV4Api> weldeTroApiProvider;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<IModelCache<DownloadableFile[]>> cacheProvider;

    public FilesModule_ProvideFilesModelFactory(FilesModule moduleParam,
        Provider<WeldeTroV4Api> weldeTroApiProviderParam,
        Provider<PatientSessionHandler> patientSessionHandlerProviderParam,
        Provider<IModelCache<DownloadableFile[]>> cacheProviderParam) {
        this.module = moduleParam;
        this.weldeTroApiProvider = weldeTroApiProviderParam;
        this.patientSessionHandlerProvider = patientSessionHandlerProviderParam;
        this.cacheProvider = cacheProviderParam;
    }

    @Override
    public IModel<List<DownloadableFile>> get() {
        // Each call takes the API, session handler and cache from their providers, in the order
        // provideFilesModel expects. Called directly, repeated gets build new models, which share
        // one cache when the cache provider is memoized.
        return provideFilesModel(module, weldeTroApiProvider.get(), patientSessionHandlerProvider.get(), cacheProvider.get());
    }

    public static FilesModule_ProvideFilesModelFactory create(FilesModule moduleParam,
        Provider<WeldeTroV4Api> weldeTroApiProviderParam,
        Provider<PatientSessionHandler> patientSessionHandlerProviderParam,
        Provider<IModelCache<DownloadableFile[]>> cacheProviderParam) {
        return new FilesModule_ProvideFilesModelFactory(moduleParam, weldeTroApiProviderParam, patientSessionHandlerProviderParam, cacheProviderParam);
    }

    public static IModel<List<DownloadableFile>> provideFilesModel(FilesModule instance,
        WeldeTroV4Api api, PatientSessionHandler sessionHandler,
        IModelCache<DownloadableFile[]> cache) {
        // Throws if the module returns null, so a null model never reaches the presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideFilesModel(api, sessionHandler, cache));
    }
}
