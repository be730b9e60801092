package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkVisieResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * This model retrieves the vision of the practice depending on what data is available or cached.
 */
public class VisionModelCached implements IModel<PraktijkVisieData> {

    private final WeldeTroV4Api weldeTroApi;
    private final OrthoSessionHandler orthoSessionHandler;
    private final IModelCache<PraktijkVisieData> cache;


    public VisionModelCached(WeldeTroV4Api weldeTroApi, OrthoSessionHandler orthoSessionHandler, IModelCache<PraktijkVisieData> cache) {
        this.weldeTroApi = weldeTroApi;
        this.orthoSessionHandler = orthoSessionHandler;
        this.cache = cache;
    }

    /**
     * Same order as the photo model: the cached vision first, then the remote one, both on the
     * main thread. distinct suppresses a remote value equal to the cached one. Without reload the
     * cache is never read.
     */
    @Override
    public Observable<PraktijkVisieData> getData(boolean reload) {
        if (reload) {
            // serve the locally cached data first (if any), followed by the remote data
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
     * Deferred so the cache is read per subscription. A null cache emits nothing, so on a first
     * run only the remote value reaches subscribers.
     */
    private Observable<PraktijkVisieData> getLocalObservable() {
        return Observable.defer(() -> {
            PraktijkVisieData visionData = cache.GetCachedValue();

            if (visionData == null) {
                return Observable.empty();
            }

            return Observable.just(visionData);
        });
    }

    private Observable<PraktijkVisieData> getRemoteObservable() {
        // The token type is set on subscription, just before the request, so another model
        // built in between can't change it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_PRAKTIJK, () -> weldeTroApi.getPraktijkVisieRx()))
                .doOnNext((PraktijkVisieResponse response) -> {
                    // serve the available data but store the new data for the following call.
                    Timber.d("Storing remote data");
                    List<PraktijkVisieData> visions = response.getVision();

                    // An empty vision list leaves the existing cache untouched rather than
                    // clearing it.
                    if (visions.isEmpty()) {
                        return;
                    }

                    cache.SetCachedValue(visions.get(0));
                })
                .flatMap((PraktijkVisieResponse response) -> {
                    List<PraktijkVisieData> visions = response.getVision();

                    // Only the first vision is used. With none, the cached one (or null, which the
                    // presenter shows as empty) is passed on, so the loading view always ends.
                    if (visions.isEmpty()) {
                        return Observable.just(cache.GetCachedValue());
                    }

                    return Observable.just(visions.get(0));
                });
    }
}
