package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientPhotosListResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * This model retrieves a list of photos depending on what data is available or cached.
 */
public class PhotoModelCached implements IModel<List<PhotoCategory>> {

    private final WeldeTroV4Api weldeTroApi;
    private final PatientSessionHandler patientSessionHandler;
    private final IModelCache<PhotoCategory[]> cache;


    public PhotoModelCached(WeldeTroV4Api weldeTroApi, PatientSessionHandler patientSessionHandler, IModelCache<PhotoCategory[]> cache) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
        this.cache = cache;
    }

    /**
     * When reload is true the cached list is emitted first and the remote list after it, both on
     * the main thread. When false only the remote list is emitted, though the cache is still
     * written. distinct drops a remote list equal to the cached one, judged by List.equals over
     * the categories.
     */
    @Override
    public Observable<List<PhotoCategory>> getData(boolean reload) {
        if (reload) {
            // serve the locally cached data first, followed by the remote data
            return Observable.concat(
                getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                getRemoteObservable().observeOn(AndroidSchedulers.mainThread())
            ).distinct();
        } else {
            // only serve remote data
            return getRemoteObservable();
        }
    }


    /**
     * Deferred so the cache is read at subscription time, not when getData is called. The
     * empty-array default means this always emits exactly one list, possibly empty.
     */
    private Observable<List<PhotoCategory>> getLocalObservable() {
        return Observable.defer(() -> {
            PhotoCategory[] cachedValue = cache.GetCachedValueOrDefault(new PhotoCategory[]{});
            return Observable.just(Arrays.asList(cachedValue));
        });
    }

    private Observable<List<PhotoCategory>> getRemoteObservable() {
        // The token type is set on subscription, just before the request, so another model
        // built in between can't change it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.getPatientPhotosListRx()))
                .doOnNext((PatientPhotosListResponse response) -> {
                    // serve the available data but store the new data for the following call.
                    Timber.d("Storing remote data");
                    cache.SetCachedValue(response.getPhotos().toArray(new PhotoCategory[]{}));
                })
                .flatMap(response -> Observable.just(response.getPhotos()));
    }
}
