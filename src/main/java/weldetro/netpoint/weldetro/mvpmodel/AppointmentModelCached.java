/*
 * Loads appointments for every available patient in one multipart request and keeps the merged
 * array in an IModelCache. getData returns either the remote result alone or the cached list
 * followed by the remote list, both observed on the Android main thread. The remote path tags each
 * appointment with its patient's name before storing, then emits one combined list.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.MultiAppointmentsData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class AppointmentModelCached implements IModel<List<Appointment>>{
    private final WeldeTroV4Api weldeTroApi;
    private final PatientSessionHandler patientSessionHandler;
    private final IModelCache<Appointment[]> cache;


    public AppointmentModelCached(WeldeTroV4Api weldeTroApi, PatientSessionHandler patientSessionHandler, IModelCache<Appointment[]> cache) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
        this.cache = cache;
    }

    @Override
    public Observable<List<Appointment>> getData(boolean useCache) {
        // No distinct is applied here, so the cached list and the remote list are both always
        // emitted, even when they are equal. Without the cache no observeOn is added, so the
        // caller chooses the thread.
        if(useCache)
            return Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()));
        else
            return getRemoteObservable();
    }

    private Observable<List<Appointment>> getLocalObservable(){
        // Deferred so the cache is read at subscription. An empty cache emits one empty list
        // rather than completing without an item.
        return Observable.defer(() ->
                Observable.just(Arrays.asList(cache.GetCachedValueOrDefault(new Appointment[0]))));
    }

    private Observable<List<Appointment>> getRemoteObservable(){
        // The tokens and the form body below are captured when this method runs, not at
        // subscription. Resubscribing therefore repeats the same patient set.
        List<String> tokenList = new ArrayList<>();
        for (Patient patient : patientSessionHandler.getAvailablePatients()) {
            tokenList.add(patient.getBearerToken());
        }

        // This sets a shared setting on the ApiUtility instance. It happens on subscription, just
        // before the request, so another model built in between can't change it.
        MultipartBody.Part body = MultipartBody.Part.createFormData(WeldeTroV4Api.PATIENT_MULTI_APPOINTMENTS_FORM_PART, new MultiAppointmentsData(tokenList).patients);
        // After the cache write, the list of lists is flattened into single appointments and
        // toList gathers them again, emitting one combined list when the request completes.
        return Observable.defer(() -> ApiUtility.getInstance().UsingTokenType(BearerTokenType.ACTIVE_USER, () -> weldeTroApi.postPatientMultiAppointmentRx(body)))
                .doOnNext(response -> {
                    Timber.d("Storing remote data");
                    List<Appointment> allAppointmentsList = new ArrayList<>();

                    List<List<Appointment>> listOfAppointments = response.getAppointments();
                    // Each appointment list is paired with the token at the same position
                    Iterator<String> tokenIterator = tokenList.iterator();
                    // Example: tokens [A, B] and a response of [[a1, a2], [b1]] give a1 and a2 A's
                    // name and b1 B's name, and the cache stores [a1, a2, b1].
                    for (int i = 0; i < listOfAppointments.size(); i++) {
                        addAppointmentWithUsernameToList(allAppointmentsList, listOfAppointments.get(i), patientSessionHandler.GetPatientNameFromToken(tokenIterator.next()));
                    }
                    cache.SetCachedValue(allAppointmentsList.toArray(new Appointment[0]));
                })
                .concatMap(response -> Observable.from(response.getAppointments()))
                .concatMap(Observable::from)
                .toList();
    }

    /**
     * The username is set on each appointment object itself before it is appended, keeping the
     * input order.
     */
    private void addAppointmentWithUsernameToList(List<Appointment> allAppointmentList, List<Appointment> appointmentList, String username){
        for (Appointment appointment : appointmentList) {
            appointment.setUserName(username);
            allAppointmentList.add(appointment);
        }
    }

}
