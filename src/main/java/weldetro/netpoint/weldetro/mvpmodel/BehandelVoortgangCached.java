/*
 * Fetches the active user's BehandelvoortgangInfo items, stores them as an array and emits them as
 * a list. With the cache, the stored list comes first and the remote list second, both on the main
 * thread. distinct then drops a remote list that equals the stored one.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class BehandelVoortgangCached implements IModel<List<BehandelvoortgangInfo>> {
    private final WeldeTroV4Api weldeTroApi;
    private final PatientSessionHandler patientSessionHandler;
    private final IModelCache<BehandelvoortgangInfo[]> cache;


    public BehandelVoortgangCached(WeldeTroV4Api weldeTroApi, PatientSessionHandler patientSessionHandler, IModelCache<BehandelvoortgangInfo[]> cache) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
        this.cache = cache;
    }

    @Override
    public Observable<List<BehandelvoortgangInfo>> getData(boolean useCache) {
        // Without the cache only the remote list is returned and no observeOn is added, so it
        // arrives on the request's scheduler.
        if(useCache)
            return Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        else
            return getRemoteObservable();
    }

    private Observable<List<BehandelvoortgangInfo>> getLocalObservable(){
        // Reading happens at subscription. With nothing stored it emits one empty list, so an
        // empty remote list is then suppressed by distinct.
        return Observable.defer(() ->
                Observable.just(Arrays.asList(cache.GetCachedValueOrDefault(new BehandelvoortgangInfo[0]))));
    }

    /**
     * doOnNext writes the cache before the list reaches subscribers. flatMap with just acts as a
     * plain map to the response's list.
     */
    private Observable<List<BehandelvoortgangInfo>> getRemoteObservable(){
        // The token type is set on subscription, just before the request, so another model
        // built in between can't change it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.getPatientBehandelvoortgangRx()))
                .doOnNext(response -> {
                    Timber.d("Storing remote data");
                    cache.SetCachedValue(response.getBehandelvoortgangInfo().toArray(new BehandelvoortgangInfo[0]));
                })
                .flatMap(response -> Observable.just(response.getBehandelvoortgangInfo()));
    }
}
