/*
 * Fetches the current FCM registration token and keeps it in step locally and on the server. Each
 * intent first injects the dependencies through the application component, then reads the stored
 * token and asks Firebase for the current one. When that asynchronous request succeeds, the token
 * is posted to the server only if a patient session is active and the user receives notifications.
 * It is then stored through the notification handler, whatever the outcome of the post.
 */
package weldetro.netpoint.weldetro.notification;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.ToggleNotificationsRequest;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PushSMSToggleResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.NotificationHandler;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * This class retrieves the current FCM registration token, stores it and, when an active patient
 * receives notifications, sends it to the server.
 *
 * */
public class RegistrationIntentService extends IntentService {

    /**
     * Serves both as the worker thread name passed to IntentService and as the log tag for token
     * failures.
     */
    private static final String TAG = "RegistIntentService";
    private static final String[] TOPICS = {"global"};

    /**
     * Holds the stored token once onHandleIntent starts, then the Firebase token on success, or
     * the exception message if reading or requesting throws.
     */
    public String lastTokenResult;

    @Inject
    PatientSessionHandler patientSessionHandler;

    @Inject
    NotificationHandler notificationHandler;

    @Inject
    WeldeTroV4Api weldeTroApi;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The injected fields are null until the injection below runs, so it must come before any
        // handler or API use.
        Timber.d("Starting RegistrationIntentService");

        ((WeldeTroApplication) getApplication()).getApplicationComponent().inject(this);

        try {
            lastTokenResult = notificationHandler.getFcmRegistrationToken();
            // The listener may run after onHandleIntent has returned, so the catch below covers
            // only exceptions thrown while reading the stored token or registering the listener,
            // not those inside onComplete.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure nothing is sent or stored, and lastTokenResult keeps the
                        // stored token.
                        if (!task.isSuccessful()) {
                            Timber.tag(TAG).w(task.getException(), "getInstanceId failed");
                            return;
                        }

                        // Get the FCM registration token
                        String token = task.getResult();
                        lastTokenResult = token;

                        Timber.i("FCM Registration Token received");

                        // The post is asynchronous and its result is only logged, so the token is
                        // stored locally even when the server call is skipped or fails.
                        sendRegistrationToServer(token);

                        notificationHandler.setFcmRegistrationToken(token);
                    }
                });
        } catch (Exception e) {
            lastTokenResult = e.getMessage();
            Timber.d(e, "Failed to complete token refresh");
        }
    }

    /**
     * Sends the registration token to the server.
     *
     * This is only done when there is an active patient who receives notifications, since the
     * request is authorized with the token of the active user.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // check whether we have an active patient
        if (patientSessionHandler.hasActivePatient() && patientSessionHandler.userReceivesNotifications()) {

            ApiUtility.getInstance().CallAPIEndpointWithToken(
                    BearerTokenType.ACTIVE_USER,
                    weldeTroApi.postPatientToggleNotifications(new ToggleNotificationsRequest(token, true)),
                    new Callback<PushSMSToggleResponse>() {
                        @Override
                        public void onResponse(Call<PushSMSToggleResponse> call, Response<PushSMSToggleResponse> response) {

                            if (response.isSuccessful()) {
                                Timber.d("Sent registration to server.");
                            } else {
                                Timber.w( "Failed to send registration to server.");
                            }
                        }

                        @Override
                        public void onFailure(Call<PushSMSToggleResponse> call, Throwable t) {
                            Timber.w(t, "Failed to send registration to server.");
                        }
                    });

        }
    }
}
