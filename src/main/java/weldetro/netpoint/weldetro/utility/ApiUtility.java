/*
 * Picks the bearer token that the injected interceptor attaches to the next request, then runs
 * Retrofit calls either queued or on the calling thread. The application component fills the
 * dependencies in the constructor, which also registers the object as the single instance that
 * getInstance returns. Every token setter writes to the interceptor's next-call slot, so a token
 * has to be set just before the call it belongs to. UpdatePatients re-authenticates stored
 * patients that have no token and then chains into UpdatePatientID to fetch a missing patient
 * number.
 */
package weldetro.netpoint.weldetro.utility;

import com.google.android.gms.common.util.Strings;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.api.Data.Response.Login.AuthenticateResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientQRCodeResponse;
import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.io.IOException;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ApiUtility {

    //region Constructor

    @Inject IBearerTokenRequestInterceptor tokenRequestInterceptor;
    @Inject PatientSessionHandler patientSessionHandler;
    @Inject OrthoSessionHandler orthoSessionHandler;
    @Inject WeldeTroV4Api api;

    static private ApiUtility _instance;
    /**
     * Injection runs before the duplicate check, so a second construction still gets its fields
     * filled before it throws, and _instance keeps pointing at the first object.
     */
    public ApiUtility(ApplicationComponent applicationComponent) throws Exception{
        applicationComponent.inject(this);
        if(_instance != null)
            throw new Exception("ApiUtility instance already created!");
        _instance = this;
    }

    /**
     * Returns null until the constructor has run once.
     */
    static public ApiUtility getInstance(){ return _instance; }

    //endregion 

    //region Token

    public <TResult> void CallAPIEndpointWithToken(String bearerToken, Call<TResult> apiCall, Callback<TResult> callback){
        CallAPIEndpointWithToken(bearerToken, apiCall, callback,true);
    }

    /**
     * The token is stored before the call is started so the interceptor finds it when the request
     * goes out; with enqueue false the callback runs on this thread before the method returns.
     */
    public <TResult> void CallAPIEndpointWithToken(String bearerToken, Call<TResult> apiCall, Callback<TResult> callback, boolean enqueue){
        SetTokenForNextRequest(bearerToken);

        RetrofitCallCallback(callback, apiCall, enqueue);
    }

    public <T> void CallAPIEndpointWithToken(BearerTokenType tokenType, Call<T> apiCall, Callback<T> callback){
        CallAPIEndpointWithToken(tokenType, apiCall, callback,true);
    }

    /**
     * Same flow as the string overload, but the token is resolved from the session or build config
     * through SetTokenType.
     */
    public <T> void CallAPIEndpointWithToken(BearerTokenType tokenType, Call<T> apiCall, Callback<T> callback, boolean enqueue){
        SetTokenType(tokenType);

        RetrofitCallCallback(callback, apiCall, enqueue);
    }

    public interface UsingCall<T> {
        T call();
    }

    /**
     * Sets the token and then runs the supplied lambda, returning its value; the lambda has to
     * start its request itself, since this method only prepares the token.
     */
    public <T> T UsingTokenType(BearerTokenType tokenType, UsingCall<T> call){
        SetTokenType(tokenType);
        return call.call();
    }

    public void SetTokenForNextRequest(String bearerToken){ tokenRequestInterceptor.setBearerTokenForNextCall(bearerToken); }

    public void SetApiTokenForNextRequest() {
        tokenRequestInterceptor.setBearerTokenForNextCall(BuildConfig.WELDETRO_API_KEY);
    }

    public void SetActiveUserTokenForNextRequest() {
        tokenRequestInterceptor.setBearerTokenForNextCall(patientSessionHandler.getActivePatient().getBearerToken());
    }

    public void SetActiveOrthoTokenForNextRequest() {
        tokenRequestInterceptor.setBearerTokenForNextCall(orthoSessionHandler.getActivePraktijkToken());
    }

    public void SetEmptyTokenForNextRequest() {
        tokenRequestInterceptor.setBearerTokenForNextCall("");
    }

    /**
     * Only URLs whose host equals the API endpoint's host get the requested token. Any other host
     * always gets an empty token, and asking for something other than NONE there is logged. NONE
     * on the API host is allowed but logged as a warning with a stack trace.
     */
    public void SetTokenForUrl(String url, BearerTokenType tokenType) {
        if(CheckURLDomain(url, BuildConfig.API_ENDPOINT_URL)) {
            if(tokenType == BearerTokenType.NONE) Timber.w(new Throwable(), "Bearer token set to NONE on API domain!");
            SetTokenType(tokenType);
        } else {
            if(tokenType != BearerTokenType.NONE)
                Timber.d(new Throwable(), "FAILSAFE: Refusing to set bearer token to anything but NONE for 3rd party url '%s'!", url);
            SetEmptyTokenForNextRequest();
        }
    }

    public static boolean CheckURLDomain(String checkUrl, String compareUrl){
        // The whole host from the start of the url, up to its port, path, query or end.
        String domainRegex = "^(?:(?:http)s?:\\/\\/)?([\\w\\d-.]+\\.[\\w\\d]+)(?::\\d+)?(?:[\\/?#]|$)";
        Pattern domainPattern = Pattern.compile(domainRegex);
        Matcher checkUrlMatcher = domainPattern.matcher(checkUrl);
        Matcher compareUrlMatcher = domainPattern.matcher(compareUrl);
        // find with the leading ^ only matches at the start of the string; if either URL has no
        // host there, the result is false.
        if(!checkUrlMatcher.find() || !compareUrlMatcher.find()) return false;
        String checkUrlDomain = checkUrlMatcher.group(1);
        String compareUrlDomain = compareUrlMatcher.group(1);
        return checkUrlDomain != null && compareUrlDomain != null && checkUrlDomain.equals(compareUrlDomain);
    }

    public void SetTokenType(BearerTokenType tokenType) {
        // NONE and any other value fall through to the empty token; a null tokenType throws
        // NullPointerException from the enum switch.
        switch(tokenType) {
            case API_KEY: SetApiTokenForNextRequest(); break;
            case ACTIVE_USER: SetActiveUserTokenForNextRequest(); break;
            case ACTIVE_PRAKTIJK: SetActiveOrthoTokenForNextRequest(); break;
            default: SetEmptyTokenForNextRequest();
        }
    }

    //endregion

    //region Update

    public void UpdatePatientID(Patient patient){
        // Already have an ID
        if(patient.getPatientId() != 0) return;

        // A patient ID of 0 means the ID is missing. The request uses this patient's own bearer
        // token rather than the active user's, so it works for any stored patient.
        Call<PatientQRCodeResponse> call = api.getPatientID();
        CallAPIEndpointWithToken(patient.getBearerToken(), call, new Callback<PatientQRCodeResponse>() {
              @Override
              public void onResponse(Call<PatientQRCodeResponse> call, Response<PatientQRCodeResponse> response) {
                  // A non-successful response is dropped without logging, and the ID stays 0.
                  if (!response.isSuccessful()) {
                      return;
                  }
                  PatientQRCodeResponse patientIdResponse = response.body();
                  // The ID comes back as a string and is parsed to int; a non-numeric value throws
                  // NumberFormatException inside the callback. The updated patient is then saved
                  // through the session handler.
                  patient.setPatientId(Integer.parseInt(patientIdResponse.getPatientId()));
                  patientSessionHandler.updatePatient(patient);
              }

              @Override
              public void onFailure(Call<PatientQRCodeResponse> call, Throwable t) {
                  Timber.e(t, "Failed to get patient IDs");
              }
          });
    }

    /**
     * Does nothing without an active patient. For each stored patient with a null or empty token,
     * it authenticates with online code, zip code and date of birth.
     */
    public void UpdatePatients() {
        if(!patientSessionHandler.hasActivePatient()) return;
        Collection<Patient> patients = patientSessionHandler.getAvailablePatients();

        // Check if data is outdated/new
        for(final Patient patient : patients) {
            if(Strings.emptyToNull(patient.getBearerToken()) != null) continue; // Skip patients that already have a token

            // Refresh patient bearer token
            getInstance().SetTokenType(BearerTokenType.ACTIVE_PRAKTIJK);
            // The practice token is set right before each authenticate call because the
            // interceptor slot applies to the next call only. The birth date is sent as
            // dd-MM-yyyy, e.g. 5 March 1990 becomes "05-03-1990".
            Call<AuthenticateResponse> loginCall = api.authenticate(patient.getOnlineCode(), patient.getZipcode(), DateUtility.ApiV4RequestDateFormatter().format(patient.getDateOfBirth()));
            loginCall.enqueue(new Callback<AuthenticateResponse>() {
                @Override
                public void onResponse(Call<AuthenticateResponse> call, Response<AuthenticateResponse> response) {
                    if (!response.isSuccessful()) {
                        // An answer that is not successful logs that patient out, whereas a
                        // network failure in onFailure only logs the error.
                        patientSessionHandler.logPatientOut(patient);
                        return;
                    }
                    AuthenticateResponse authenticationResult = response.body();
                    // Update patient
                    patient.setBearerToken(authenticationResult.getAccessToken());
                    patientSessionHandler.updatePatient(patient);
                    // The fresh token is saved first, so UpdatePatientID can use it to fetch the
                    // ID if that is still 0.
                    UpdatePatientID(patient);
                }

                @Override
                public void onFailure(Call<AuthenticateResponse> call, Throwable error) {
                    Timber.e(error, "Failed to refresh bearer tokens.");
                }
            });
        }
    }

    //endregion

    //region Helpers

    public static <T> void RetrofitCallCallback(Callback<T> callback, Call<T> call, boolean enqueue){
        // The queued branch returns at once and delivers the result later on Retrofit's callback
        // thread. The synchronous branch blocks the caller; an IOException from execute is routed
        // to onFailure, while other exceptions propagate.
        try {
            if(enqueue) call.enqueue(callback);
            else {
                Response<T> response = call.execute();
                callback.onResponse(call, response);
            }
        } catch(IOException e) {
            callback.onFailure(call, e);
        }
    }

    public static String GetPhotoAssetsURL(){
        // No separator is added, so the endpoint constant must carry its own slashes.
        return BuildConfig.API_ENDPOINT_URL + WeldeTroV4Api.PATIENT_ENDPOINT;
    }

    //endregion
}
