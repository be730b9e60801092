/*
 * Fetches the active practice's PraktijkNewsData items and keeps them as an array in an
 * IModelCache. A cache-enabled call emits the stored list, then the fetched list, both observed on
 * the main thread. distinct drops the fetched list when it equals the stored one element by
 * element.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class NewsModelCached implements IModel<List<PraktijkNewsData>> {
    private final WeldeTroV4Api weldeTroApi;
    private final OrthoSessionHandler orthoSessionHandler;
    private final IModelCache<PraktijkNewsData[]> cache;


    public NewsModelCached(WeldeTroV4Api weldeTroApi, OrthoSessionHandler orthoSessionHandler, IModelCache<PraktijkNewsData[]> cache) {
        this.weldeTroApi = weldeTroApi;
        this.orthoSessionHandler = orthoSessionHandler;
        this.cache = cache;
    }

    @Override
    public Observable<List<PraktijkNewsData>> getData(boolean useCache) {
        // Without the cache the fetch is returned alone, on the scheduler the request itself uses.
        if(useCache)
            return Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        else
            return getRemoteObservable();
    }

    private Observable<List<PraktijkNewsData>> getLocalObservable(){
        // Reads at subscription; with no stored news it emits one empty list, so an empty fetched
        // list is then suppressed.
        return Observable.defer(() ->
                Observable.just(Arrays.asList(cache.GetCachedValueOrDefault(new PraktijkNewsData[0]))));
    }

    /**
     * The cache is written in doOnNext before emission. The flatMap to just simply picks the news
     * list out of the response.
     */
    private Observable<List<PraktijkNewsData>> getRemoteObservable(){
        // The token type is set on subscription, just before the request, so another model
        // built in between can't change it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_PRAKTIJK, () -> weldeTroApi.getPraktijkNieuwsRx()))
                .doOnNext(response -> {
                    Timber.d("Storing remote data");
                    cache.SetCachedValue(response.getNieuws().toArray(new PraktijkNewsData[0]));
                })
                .flatMap(response -> Observable.just(response.getNieuws()));
    }
}
