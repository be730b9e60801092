/*
 * Declares the backend's HTTP endpoints for Retrofit: string constants build each path by joining
 * a few roots, and each annotated method ties one path to an HTTP verb, its parameters and a
 * response type that the Retrofit instance's converter fills. Many endpoints appear twice, once
 * returning a Call that the caller executes or enqueues and once returning an rx Observable, which
 * works only if the Retrofit instance has an RxJava call adapter. Placeholders such as {index} and
 * {calendarSlot} are filled from @Path arguments, and paths starting with a slash resolve from the
 * host of the base URL, dropping any path the base URL carries.
 */
package weldetro.netpoint.weldetro.api;

import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.AppointmentSaveData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.GetAppointmentsData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.NAWUpdateData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.ToggleNotificationsRequest;
import weldetro.netpoint.weldetro.api.Data.Response.Login.AuthenticateResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Login.SwitchResponse;
import weldetro.netpoint.weldetro.api.Data.Response.OnlineModules.DirectAanmelden.PatientPraktijkenResponse;
import weldetro.netpoint.weldetro.api.Data.Response.OnlineModules.DirectAanmelden.TherapistsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAanmeldenResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentAllowedTimePreferenceResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentMultiResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentSaveResult;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentSlotsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentToBeMadeResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientBehandelvoortgangResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWDebtorResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWUpdateResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientPhotosListResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientQRCodeResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PushSMSToggleResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkAlgemeenResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkBeaconResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkDataResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkNewsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkVisieResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkenResponse;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface WeldeTroV4Api {

    /**
     * The switch and authenticate paths hang directly off /api/weldetro rather than under the
     * patient root, and both are sent as form-encoded POSTs below.
     */
    public static final String SWITCH_ENDPOINT                                  = "/api/weldetro/switch";
    public static final String AUTHENTICATE_ENDPOINT                            = "/api/weldetro/authenticate";


    /**
     * The indentation of the constants below mirrors how each path is built by appending to the
     * constant above it.
     */
    public static final String PATIENT_ENDPOINT                                  = "/api/weldetro/patient";

        public static final String PATIENT_AANMELDEN_ENDPOINT                           = PATIENT_ENDPOINT + "/aanmelden";
        /**
         * The {index} template is shared by the slots and save paths further down, so one index
         * value picks the same appointment across those calls.
         */
        public static final String PATIENT_APPOINTMENTS_AT_INDEX                        = PATIENT_ENDPOINT + "/appointments/{index}";
        public static final String PATIENT_APPOINTMENTS_ENDPOINT                        = PATIENT_ENDPOINT + "/appointments";
        /**
         *  single point for multi appointment booked
         */
            public static final String PATIENT_APPOINTMENTS_MULTI_ENDPOINT = PATIENT_APPOINTMENTS_ENDPOINT + "/multi";
            /**
             * form data part name for multi appointment json
             */
            public static final String PATIENT_MULTI_APPOINTMENTS_FORM_PART = "patients";

        /**
         * Nested under the appointments list, so this resolves to
         * /api/weldetro/patient/appointments/{index}/preference.
         */
        public static final String PATIENT_APPOINTMENTS_PREFERENCE                      = PATIENT_APPOINTMENTS_ENDPOINT + "/{index}/preference";
        /**
         * Joining "/" and "toBeMade" gives /api/weldetro/patient/appointments/toBeMade, a literal
         * segment at the same depth where other paths put {index}.
         */
        public static final String PATIENT_APPOINTMENTS_TO_BE_MADE                      = PATIENT_APPOINTMENTS_ENDPOINT + "/" + "toBeMade";
        public static final String PATIENT_APPOINTMENTS_CHANGE_ENDPOINT                 = PATIENT_APPOINTMENTS_ENDPOINT + "/" + "change";
        /**
         * Resolves to /api/weldetro/patient/appointments/change/{calendarSlot}/slots, so the
         * change flow is keyed by a calendar slot number, not by the appointment index used
         * elsewhere.
         */
        public static final String PATIENT_APPOINTMENTS_CHANGE_SLOTS_ENDPOINT           = PATIENT_APPOINTMENTS_CHANGE_ENDPOINT + "/{calendarSlot}" + "/slots";

        /**
         * With calendarSlot 7 this becomes /api/weldetro/patient/appointments/change/7 once the
         * placeholder is replaced.
         */
        public static final String PATIENT_APPOINTMENTS_CHANGE_CALENDAR_SLOT_ENDPOINT           = PATIENT_APPOINTMENTS_CHANGE_ENDPOINT + "/{calendarSlot}";

        /**
         * The preference, save and slots paths of the change flow all share the
         * change/{calendarSlot} prefix and differ only in the last segment.
         */
        public static final String PATIENT_APPOINTMENTS_CHANGE_PREFERENCE_ENDPOINT      = PATIENT_APPOINTMENTS_CHANGE_ENDPOINT + "/{calendarSlot}" + "/preference";
        public static final String PATIENT_APPOINTMENTS_CHANGE_SAVE_ENDPOINT            = PATIENT_APPOINTMENTS_CHANGE_ENDPOINT + "/{calendarSlot}" + "/save";
        /**
         * With index 2 this resolves to /api/weldetro/patient/appointments/2/slots, and
         * PATIENT_APPOINTMENTS_SAVE below gives /api/weldetro/patient/appointments/2/save.
         */
        public static final String PATIENT_APPOINTMENTS_SLOTS                           = PATIENT_APPOINTMENTS_AT_INDEX + "/slots";
        public static final String PATIENT_APPOINTMENTS_SAVE                            = PATIENT_APPOINTMENTS_AT_INDEX + "/save";

        public static final String PATIENT_BEHANDELVOORTGANG_ENDPOINT                   = PATIENT_ENDPOINT + "/behandelvoortgang";
        public static final String PATIENT_NOTIFICATION_ENDPOINT                        = PATIENT_ENDPOINT + "/notificaties";

        public static final String PATIENT_NAW_ENDPOINT                                 = PATIENT_ENDPOINT + "/naw";
            /**
             * Builds two levels deep from the naw root, so the debtor update below resolves to
             * /api/weldetro/patient/naw/debtor/update.
             */
            public static final String PATIENT_NAW_UPDATE                               = PATIENT_NAW_ENDPOINT + "/update";
            public static final String PATIENT_NAW_DEBTOR                               = PATIENT_NAW_ENDPOINT + "/debtor";
                public static final String PATIENT_DEBTOR_UPDATE                        = PATIENT_NAW_DEBTOR + "/update";

        public static final String PATIENT_QR_CODE_ENDPOINT                             = PATIENT_ENDPOINT + "/qr_code";

        public static final String PATIENT_PHOTOS_LIST_ENDPOINT                         = PATIENT_ENDPOINT + "/fotos";
        public static final String ANAMNESE_EXTERNAL_WEBPAGE_BASE                       = "www.appointments.example";
        /**
         * Meant for String.format with two arguments: the first fills the path segment before
         * index.php and the second fills the patientid query value; neither is URL-encoded here.
         */
        public static final String ANAMNESE_EXTERNAL_WEBPAGE_URL                        = "https://" + ANAMNESE_EXTERNAL_WEBPAGE_BASE + "/anamnese/%s/index.php?patientid=%s";

        /**
         * Carries three placeholders, {size}, {token} and {photo}; all of them must be replaced
         * before the path can be requested, or the braces are sent literally.
         */
        public static final String PATIENT_PHOTO_ENDPOINT                               = PATIENT_ENDPOINT + "/foto/{size}/{token}/{photo}";


    public static final String PRAKTIJK_ENDPOINT                           = "/api/weldetro/praktijk";
        /**
         * Not built from PRAKTIJK_ENDPOINT: it is the sibling path /api/weldetro/praktijken, not a
         * child of /praktijk, despite the indentation.
         */
        public static final String PRAKTIJKEN_ENDPOINT                                   = "/api/weldetro/praktijken";
        public static final String PRAKTIJK_ALGEMEEN_ENDPOINT                            = PRAKTIJK_ENDPOINT + "/algemeen";
        public static final String PRAKTIJK_VISIE_ENDPOINT                               = PRAKTIJK_ENDPOINT + "/visie";
        public static final String PRAKTIJK_NIEUWS_ENDPOINT                              = PRAKTIJK_ENDPOINT + "/nieuws";
        public static final String PRAKTIJK_BEACON_ENDPOINT                              = PRAKTIJK_ENDPOINT + "/beacon";
        public static final String PRAKTIJK_DATA_ENDPOINT                                = PRAKTIJK_ENDPOINT + "/data";

    /**
     * Online modules use their own /api/om tree rather than /api/weldetro.
     */
    public static final String ONLINE_MODULES_DIRECT_AANMELDEN_ENDPOINT     = "/api/om/da";
        /**
         * Resolves to /api/om/da/therapists, and the next constant to /api/om/da/clienteles.
         */
        public static final String OM_DA_THERAPISTS_ENDPOINT                         = ONLINE_MODULES_DIRECT_AANMELDEN_ENDPOINT + "/therapists";
        public static final String OM_DA_PATIENT_PRAKTIJKEN_ENDPOINT                 = ONLINE_MODULES_DIRECT_AANMELDEN_ENDPOINT + "/clienteles";

    @GET
    Call<ResponseBody> DownloadFile(@Url String url);

    /**
     * Sent as form fields usercode and date_of_birth; Retrofit leaves out a field whose value is
     * null instead of sending an empty one.
     */
    @FormUrlEncoded
    @POST(SWITCH_ENDPOINT)
    Call<SwitchResponse> authSwitch(
            @Field("usercode") String userCode
        ,   @Field("date_of_birth") String dateOfBirth);

    /**
     * The three form fields online_code, zipcode and date_of_birth go in this order.
     */
    @FormUrlEncoded
    @POST(AUTHENTICATE_ENDPOINT)
    Call<AuthenticateResponse> authenticate(
        @Field("online_code") String onlinecode
        , @Field("zipcode") String zipcode
        , @Field("date_of_birth") String dateOfBirth
    );

    //GET
    @GET(PATIENT_AANMELDEN_ENDPOINT)
    Call<PatientAanmeldenResponse> getPatientAanmelden();

    /**
     * This Call variant and the Observable variant after it hit the same path with the same index;
     * they differ only in how the caller runs the request.
     */
    @GET(PATIENT_APPOINTMENTS_PREFERENCE)
    Call<PatientAppointmentAllowedTimePreferenceResponse> getPatientAppointmentAllowedTimePreference(
        @Path("index") int index
    );

    @GET(PATIENT_APPOINTMENTS_PREFERENCE)
    Observable<PatientAppointmentAllowedTimePreferenceResponse> getPatientAppointmentAllowedTimePreferenceRx(
        @Path("index") int index
    );

    /**
     * Same response type as the index-based preference call, but keyed by calendar slot through
     * the change path.
     */
    @GET(PATIENT_APPOINTMENTS_CHANGE_PREFERENCE_ENDPOINT)
    Call<PatientAppointmentAllowedTimePreferenceResponse> getPatientAllowedChangeTimes(
        @Path("calendarSlot") int calendarSlot
    );

    /**
     * Uses POST despite the get prefix because the filter travels in a request body, which the
     * converter serializes from GetAppointmentsData.
     */
    @POST(PATIENT_APPOINTMENTS_ENDPOINT)
    Call<PatientAppointmentMultiResponse> getPatientAppointments(@Body GetAppointmentsData data);

    @POST(PATIENT_APPOINTMENTS_ENDPOINT)
    Observable<PatientAppointmentMultiResponse> getPatientAppointmentsRx(@Body GetAppointmentsData data);

    /**
     * A GET on the change root lists appointments, while the POSTs further down nest under
     * change/{calendarSlot} to act on one of them.
     */
    @GET(PATIENT_APPOINTMENTS_CHANGE_ENDPOINT)
    Call<PatientAppointmentsResponse> getPatientChangeableAppointments();

    @GET(PATIENT_APPOINTMENTS_TO_BE_MADE)
    Call<PatientAppointmentToBeMadeResponse> getPatientAppointmentsToBeMade();

    @GET(PATIENT_APPOINTMENTS_TO_BE_MADE)
    Observable<PatientAppointmentToBeMadeResponse> getPatientAppointmentsToBeMadeRx();

    @GET(PATIENT_BEHANDELVOORTGANG_ENDPOINT)
    Call<PatientBehandelvoortgangResponse> getPatientBehandelvoortgang();

    @GET(PATIENT_BEHANDELVOORTGANG_ENDPOINT)
    Observable<PatientBehandelvoortgangResponse> getPatientBehandelvoortgangRx();

    @GET(OM_DA_PATIENT_PRAKTIJKEN_ENDPOINT)
    Call<PatientPraktijkenResponse> getPatientPraktijken();

    @GET(OM_DA_PATIENT_PRAKTIJKEN_ENDPOINT)
    Observable<PatientPraktijkenResponse> getPatientPraktijkenRx();

    @GET(OM_DA_THERAPISTS_ENDPOINT)
    Call<TherapistsResponse> getPatientTherapists();

    @GET(OM_DA_THERAPISTS_ENDPOINT)
    Observable<TherapistsResponse> getPatientTherapistsRx();

    @GET(PATIENT_QR_CODE_ENDPOINT)
    Call<PatientQRCodeResponse> getPatientID();

    @GET(PATIENT_NAW_ENDPOINT)
    Call<PatientNAWResponse> getPatientNAW();

    @GET(PATIENT_NAW_ENDPOINT)
    Observable<PatientNAWResponse> getPatientNAWRx();

    @GET(PATIENT_NAW_DEBTOR)
    Observable<PatientNAWDebtorResponse> getPatientNAWDebtorRx();

    @GET(PATIENT_NAW_DEBTOR)
    Call<PatientNAWDebtorResponse> getPatientNAWDebtor();

    @GET(PATIENT_PHOTOS_LIST_ENDPOINT)
    Call<PatientPhotosListResponse> getPatientPhotosList();

    @GET(PATIENT_PHOTOS_LIST_ENDPOINT)
    Observable<PatientPhotosListResponse> getPatientPhotosListRx();

    @GET(PRAKTIJKEN_ENDPOINT)
    Call<PraktijkenResponse> getPraktijken();

    @GET(PRAKTIJKEN_ENDPOINT)
    Call<PraktijkenResponse> getPraktijken(@Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET(PRAKTIJKEN_ENDPOINT)
    Observable<PraktijkenResponse> getPraktijkenRx();

    @GET(PRAKTIJKEN_ENDPOINT)
    Observable<PraktijkenResponse> getPraktijkenRx(@Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET(PRAKTIJK_DATA_ENDPOINT)
    Call<PraktijkDataResponse> getPraktijk();

    /**
     * Wrapping in retrofit2 Response makes the Observable emit HTTP error statuses as values
     * carrying the status code, instead of failing with an error as the plain Observable variants
     * do.
     */
    @GET(PRAKTIJK_DATA_ENDPOINT)
    Observable<Response<PraktijkDataResponse>> getPraktijkRx();

    @GET(PRAKTIJK_ALGEMEEN_ENDPOINT)
    Call<PraktijkAlgemeenResponse> getPraktijkAlgemeen();

    @GET(PRAKTIJK_ALGEMEEN_ENDPOINT)
    Observable<PraktijkAlgemeenResponse> getPraktijkAlgemeenRx();

    @GET(PRAKTIJK_VISIE_ENDPOINT)
    Call<PraktijkVisieResponse> getPraktijkVisie();

    @GET(PRAKTIJK_VISIE_ENDPOINT)
    Observable<PraktijkVisieResponse> getPraktijkVisieRx();

    @GET(PRAKTIJK_NIEUWS_ENDPOINT)
    Call<PraktijkNewsResponse> getPraktijkNieuws();

    @GET(PRAKTIJK_NIEUWS_ENDPOINT)
    Observable<PraktijkNewsResponse> getPraktijkNieuwsRx();

    @GET(PRAKTIJK_BEACON_ENDPOINT)
    Call<PraktijkBeaconResponse> getPraktijkBeacon();

    /**
     * Like getPraktijkRx, the caller gets the full Response and must check isSuccessful before
     * using body(), which can be null.
     */
    @GET(PRAKTIJK_BEACON_ENDPOINT)
    Observable<Response<PraktijkBeaconResponse>> getPraktijkBeaconRx();

    // POST
    @Multipart
    @POST(PATIENT_APPOINTMENTS_MULTI_ENDPOINT)
    Call<PatientAppointmentMultiResponse> postPatientMultiAppointment(
        @Part MultipartBody.Part patients
    );

    @Multipart
    @POST(PATIENT_APPOINTMENTS_MULTI_ENDPOINT)
    Observable<PatientAppointmentMultiResponse> postPatientMultiAppointmentRx(
        @Part MultipartBody.Part patients
    );

    /**
     * The body is a raw RequestBody that bypasses the converter, so the caller chooses its content
     * and media type; the index selects the appointment as in PATIENT_APPOINTMENTS_SLOTS.
     */
    @POST(PATIENT_APPOINTMENTS_SLOTS)
    Call<PatientAppointmentSlotsResponse> postPatientPatientAppointmentSlots(
            @Path("index") int appointmentIndex
            , @Body RequestBody timePreferenceData
    );

    @POST(PATIENT_APPOINTMENTS_SLOTS)
    Observable<PatientAppointmentSlotsResponse> postPatientPatientAppointmentSlotsRx(
            @Path("index") int appointmentIndex
            , @Body RequestBody timePreferenceData
    );

    /**
     * Unlike the slots call, the save payload is an AppointmentSaveData object serialized by the
     * converter, posted to /appointments/{index}/save.
     */
    @POST(PATIENT_APPOINTMENTS_SAVE)
    Call<PatientAppointmentSaveResult> postPatientSaveAppointment(
        @Path("index") int appointmentIndex
        , @Body AppointmentSaveData saveData
    );

    /**
     * Mirrors postPatientPatientAppointmentSlots for the change flow, taking a calendar slot in
     * place of an appointment index.
     */
    @POST(PATIENT_APPOINTMENTS_CHANGE_SLOTS_ENDPOINT)
    Call<PatientAppointmentSlotsResponse> postPatientChangeAppointmentSlots(
            @Path("calendarSlot") int calendarSlot
            , @Body RequestBody timePreferenceData
    );

    /**
     * Returns the generic ServerResponse, where saving a new appointment returns
     * PatientAppointmentSaveResult.
     */
    @POST(PATIENT_APPOINTMENTS_CHANGE_SAVE_ENDPOINT)
    Call<ServerResponse> postPatientChangeSaveAppointment(
        @Path("calendarSlot") int calendarSlot
        , @Body AppointmentSaveData saveData
    );

    /**
     * Posts to the notificaties path under the patient root with the toggle request as a converted
     * JSON body.
     */
    @POST(PATIENT_NOTIFICATION_ENDPOINT)
    Call<PushSMSToggleResponse> postPatientToggleNotifications(@Body ToggleNotificationsRequest data);

    /**
     * The Observable and Call variants post the same NAWUpdateData to /naw/update.
     */
    @POST(PATIENT_NAW_UPDATE)
    Observable<PatientNAWUpdateResponse> postPatientNAWUpdateRx(@Body NAWUpdateData data);

    @POST(PATIENT_NAW_UPDATE)
    Call<PatientNAWUpdateResponse> postPatientNAWUpdate(@Body NAWUpdateData data);

    /**
     * Returns the same PatientNAWDebtorResponse type as the debtor GET, so one response class
     * serves both reading and updating debtor data.
     */
    @POST(PATIENT_DEBTOR_UPDATE)
    Observable<PatientNAWDebtorResponse> postPatientDebtorUpdateRx(@Body PatientDebtorData data);

    @POST(PATIENT_DEBTOR_UPDATE)
    Call<PatientNAWDebtorResponse> postPatientDebtorUpdate(@Body PatientDebtorData data);
}
