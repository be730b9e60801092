/*
 * Reads and updates the active user's PatientNAWData and keeps one cached copy in an IModelCache.
 * A cache-enabled read emits the stored object when present and then the fetched one, both on the
 * main thread, and distinct suppresses a fetched object equal to the stored one. After a
 * successful update the cache holds the server's returned data.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.NAWUpdateData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWUpdateResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PersonalInfoModelCached implements PersonalInfoModel {
    private final WeldeTroV4Api weldeTroApi;
    private final PatientSessionHandler patientSessionHandler;
    private final IModelCache<PatientNAWData> cache;


    public PersonalInfoModelCached(WeldeTroV4Api weldeTroApi,
                                   PatientSessionHandler patientSessionHandler,
                                   IModelCache<PatientNAWData> cache) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
        this.cache = cache;
    }

    @Override
    public Observable<PatientNAWData> getNAWData(boolean useCache) {
        // distinct relies on the equals and hashCode of PatientNAWData. Without the cache only the
        // fetch runs, with no thread switch.
        if(useCache)
            return Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        else
            return getRemoteObservable();
    }

    @Override
    public Observable<PatientNAWUpdateResponse> changeNAWData(NAWUpdateData data) {
        // The request is sent only on subscription. The response is cached before delivery, on the
        // request's own scheduler.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.postPatientNAWUpdateRx(data)))
                .doOnNext(response -> {
                    // The cache is written only for a non-null response, and the response is
                    // emitted either way.
                    if (response != null) {
                        Timber.d("Storing locally changed data: %s", response.toString());
                        cache.SetCachedValue(response.getNawData());
                    }
                });
    }

    private Observable<PatientNAWData> getLocalObservable(){
        return Observable.defer(() -> {
            PatientNAWData cachedValue = cache.GetCachedValue();
            // An empty cache yields no emission, so the fetch alone supplies the first value.
            if(cachedValue == null)
                return Observable.empty();
            return Observable.just(cachedValue);
        });
    }

    /**
     * The fetched NAW data overwrites the cache before it reaches subscribers.
     */
    private Observable<PatientNAWData> getRemoteObservable(){
        // The token type is set on subscription, just before the request, so another model
        // built in between can't change it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.getPatientNAWRx()))
                .doOnNext(response -> {
                    Timber.d("Storing remote data");
                    cache.SetCachedValue(response.getNawData());
                })
                .flatMap(response -> Observable.just(response.getNawData()));
    }
}
