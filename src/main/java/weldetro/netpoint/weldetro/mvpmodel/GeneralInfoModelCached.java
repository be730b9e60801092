/*
 * Loads the active practice's PraktijkAlgemeenData and caches the single object. A cache-enabled
 * call may emit the stored object and then the fetched one on the main thread, with distinct
 * hiding a fetched object equal to the stored one.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class GeneralInfoModelCached implements IModel<PraktijkAlgemeenData> {
    private final WeldeTroV4Api weldeTroApi;
    private final OrthoSessionHandler orthoSessionHandler;
    private final IModelCache<PraktijkAlgemeenData> cache;


    public GeneralInfoModelCached(WeldeTroV4Api weldeTroApi, OrthoSessionHandler orthoSessionHandler, IModelCache<PraktijkAlgemeenData> cache) {
        this.weldeTroApi = weldeTroApi;
        this.orthoSessionHandler = orthoSessionHandler;
        this.cache = cache;
    }

    @Override
    public Observable<PraktijkAlgemeenData> getData(boolean useCache) {
        // distinct compares with the equals and hashCode of PraktijkAlgemeenData. Without the
        // cache only the fetch runs, with no thread switch.
        if(useCache)
            return Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        else
            return getRemoteObservable();
    }

    private Observable<PraktijkAlgemeenData> getLocalObservable(){
        return Observable.defer(() -> {
            PraktijkAlgemeenData cachedValue = cache.GetCachedValue();
            // Unlike the list models, a missing value yields an empty observable, so a first call
            // emits only the fetched object.
            if(cachedValue == null)
                return Observable.empty();
            return Observable.just(cachedValue);
        });
    }

    private Observable<PraktijkAlgemeenData> getRemoteObservable(){
        // The ACTIVE_PRAKTIJK token type is applied inside defer, when a subscriber starts the
        // request. The fetched object is cached before being emitted.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_PRAKTIJK, () -> weldeTroApi.getPraktijkAlgemeenRx()))
                .doOnNext(response -> {
                    Timber.d("Storing remote data");
                    cache.SetCachedValue(response.getAlgemeen());
                })
                .flatMap(response -> Observable.just(response.getAlgemeen()));
    }
}
