/*
 * Tells Dagger how to build the file screen's objects: a cache backed by SharedPreferences, the
 * cached files model, the presenter and the adapter. Each is @PerFragment, so within one component
 * every request for a type gets the same instance.
 */
package weldetro.netpoint.weldetro.ui.files;

import android.content.SharedPreferences;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.FilesModelCached;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

import java.util.List;

@dagger.Module
public class FilesModule {
    /**
     * The SharedPreferences key the cache is built with; changing it points the cache at a
     * different entry.
     */
    public static final String PREFERENCE_KEY = "files_cache";

    @Provides @PerFragment
    public FilesPresenter provideFilesPresenter(PatientSessionHandler patientSessionHandler, IModel<List<DownloadableFile>> model){
        return new FilesPresenter(patientSessionHandler, model);
    }

    @Provides @PerFragment
    public IModelCache<DownloadableFile[]> provideCache(SharedPreferences pref){
        // The cache is typed on the array DownloadableFile[], while the model hands out a List.
        return new JsonSharedPrefModelCache<DownloadableFile[]>(DownloadableFile[].class, PREFERENCE_KEY, pref);
    }

    @Provides
    @PerFragment
    public FilesAdapter provideFilesAdapter(){
        return new FilesAdapter();
    }

    @Provides
    @PerFragment
    public IModel<List<DownloadableFile>> provideFilesModel(WeldeTroV4Api api, PatientSessionHandler sessionHandler, IModelCache<DownloadableFile[]> cache){
        // FilesModelCached receives the API, the session handler and the cache.
        return new FilesModelCached(api, sessionHandler, cache);
    }
}
