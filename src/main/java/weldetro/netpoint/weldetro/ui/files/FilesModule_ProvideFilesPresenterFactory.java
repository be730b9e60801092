/*
 * Dagger factory for FilesPresenter. It takes the session handler and the files model from their
 * providers and passes them to FilesModule.provideFilesPresenter. Each get builds a new presenter.
 * DaggerFilesComponent wraps this factory in DoubleCheck, so one presenter exists per component.
 */
package weldetro.netpoint.weldetro.ui.files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class FilesModule_ProvideFilesPresenterFactory implements Factory<FilesPresenter> {
    private final FilesModule module;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<IModel<List<DownloadableFile>>> modelProvider;

    public FilesModule_ProvideFilesPresenterFactory(FilesModule moduleParam,
        Provider<PatientSessionHandler> patientSessionHandlerProviderParam,
        Provider<IModel<List<DownloadableFile>>> modelProviderParam) {
        this.module = moduleParam;
        this.patientSessionHandlerProvider = patientSessionHandlerProviderParam;
        this.modelProvider = modelProviderParam;
    }

    @Override
    public FilesPresenter get() {
        // Asking for the model here is what triggers building the model, and in turn the cache,
        // when those are not built yet.
        return provideFilesPresenter(module, patientSessionHandlerProvider.get(), modelProvider.get());
    }

    public static FilesModule_ProvideFilesPresenterFactory create(FilesModule moduleParam,
        Provider<PatientSessionHandler> patientSessionHandlerProviderParam,
        Provider<IModel<List<DownloadableFile>>> modelProviderParam) {
        return new FilesModule_ProvideFilesPresenterFactory(moduleParam, patientSessionHandlerProviderParam, modelProviderParam);
    }

    public static FilesPresenter provideFilesPresenter(FilesModule instance,
        PatientSessionHandler patientSessionHandler, IModel<List<DownloadableFile>> model) {
        // Throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideFilesPresenter(patientSessionHandler, model));
    }
}
