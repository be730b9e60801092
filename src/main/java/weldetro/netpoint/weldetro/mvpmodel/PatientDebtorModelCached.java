/*
 * Reads and updates the active user's PatientDebtorData, with one cached copy in an IModelCache. A
 * cache-enabled read emits the stored object, if any, then the fetched one, both on the main
 * thread, and distinct hides a fetched object equal to the stored one. A successful change
 * overwrites the cached copy with the server's returned data, so the next cache-first read starts
 * from the updated values.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWDebtorResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PatientDebtorModelCached implements PatientDebtorModel {
    private final WeldeTroV4Api weldeTroApi;
    private final PatientSessionHandler patientSessionHandler;
    private final IModelCache<PatientDebtorData> cache;


    public PatientDebtorModelCached(WeldeTroV4Api weldeTroApi,
                                    PatientSessionHandler patientSessionHandler,
                                    IModelCache<PatientDebtorData> cache) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
        this.cache = cache;
    }

    @Override
    public Observable<PatientDebtorData> getNAWData(boolean useCache) {
        // Without the cache no observeOn is added, so the caller chooses the delivery thread.
        if(useCache)
            return Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        else
            return getRemoteObservable();
    }

    @Override
    public Observable<PatientNAWDebtorResponse> changeNAWData(PatientDebtorData data) {
        // No observeOn is applied here, so the response arrives on the request's scheduler, and
        // the cache write happens before a subscriber sees it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.postPatientDebtorUpdateRx(data)))
                .doOnNext(response -> {
                    // A null response leaves the cache unchanged and is still passed on to the
                    // subscriber.
                    if (response != null) {
                        Timber.d("Storing locally changed data: %s", response.toString());
                        cache.SetCachedValue(response.getPatientDebtorData());
                    }
                });
    }

    private Observable<PatientDebtorData> getLocalObservable(){
        return Observable.defer(() -> {
            PatientDebtorData cachedValue = cache.GetCachedValue();
            // A missing value completes without emitting, so a first read shows only the fetched
            // data.
            if(cachedValue == null)
                return Observable.empty();
            return Observable.just(cachedValue);
        });
    }

    /**
     * Each fetch replaces the cached object before emitting, using the same ACTIVE_USER token type
     * as changes.
     */
    private Observable<PatientDebtorData> getRemoteObservable(){
        // The token type is set on subscription, just before the request, so another model
        // built in between can't change it.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.getPatientNAWDebtorRx()))
                .doOnNext(response -> {
                    Timber.d("Storing remote data");
                    cache.SetCachedValue(response.getPatientDebtorData());
                })
                .flatMap(response -> Observable.just(response.getPatientDebtorData()));
    }
}
