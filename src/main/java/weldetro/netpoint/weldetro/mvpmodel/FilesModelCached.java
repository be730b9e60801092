/*
 * Fetches the active user's DownloadableFile list through the photos-list endpoint and mirrors it
 * in an IModelCache as an array. A cache-enabled call emits the stored list, then the fetched one,
 * both on the main thread, and distinct skips a fetched list equal to the stored one.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FilesModelCached implements IModel<List<DownloadableFile>> {
    private final WeldeTroV4Api weldeTroApi;
    private final PatientSessionHandler patientSessionHandler;
    private final IModelCache<DownloadableFile[]> cache;


    public FilesModelCached(WeldeTroV4Api weldeTroApi, PatientSessionHandler patientSessionHandler, IModelCache<DownloadableFile[]> cache) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
        this.cache = cache;
    }

    @Override
    public Observable<List<DownloadableFile>> getData(boolean useCache) {
        // Equality is list equality, element by element, so distinct relies on the equals of
        // DownloadableFile.
        if(useCache)
            return Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        else
            return getRemoteObservable();
    }

    private Observable<List<DownloadableFile>> getLocalObservable(){
        // Deferred so each subscription reads the current cache. A missing value becomes an empty
        // list, so this stage still emits one item.
        return Observable.defer(() ->
                Observable.just(Arrays.asList(cache.GetCachedValueOrDefault(new DownloadableFile[0]))));
    }

    /**
     * The response is stored before it is passed on, so a later cache-first call starts from the
     * most recent fetch.
     */
    private Observable<List<DownloadableFile>> getRemoteObservable(){
        // The token type is set on subscription, just before the request, so another model
        // built in between can't change it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.getPatientPhotosListRx()))
                .doOnNext(response -> {
                    Timber.d("Storing remote data");
                    cache.SetCachedValue(response.getDownloadableFiles().toArray(new DownloadableFile[0]));
                })
                .flatMap(response -> Observable.just(response.getDownloadableFiles()));
    }
}
