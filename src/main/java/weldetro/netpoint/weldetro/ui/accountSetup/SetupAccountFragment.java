/*
 * Lets a user add a patient login, or edit the active one, from a birth date, zipcode, online code
 * and display name. In add mode, pressing the button first rejects a duplicate of a stored
 * patient. It then chains three server calls, each started from the previous success callback:
 * authenticate with the active practice token, fetch the patient ID with the returned patient
 * token, and post the notification setting. Only after all three succeed is the patient saved and
 * DrawerActivity opened. In edit mode only the notification toggle is posted, with the active
 * user's token, and the new name is then stored locally. The isForEditing flag decides which
 * fields are locked, which labels show and whether the base class demands authentication, while
 * one progress dialog field is shared by every request path.
 */
package weldetro.netpoint.weldetro.ui.accountSetup;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.common.util.Strings;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.ToggleNotificationsRequest;
import weldetro.netpoint.weldetro.api.Data.Response.Login.AuthenticateResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientQRCodeResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PushSMSToggleResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.databinding.FragmentSetupAccountBinding;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.SetupAccountTextHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SetupAccountFragment extends LoginCheckFragment<FragmentSetupAccountBinding>
{
    /**
     * Set through SetupAccountFragment_MembersInjector when injectDependencies runs; the two
     * session handlers hold the practice and patient login state that this screen reads and
     * updates.
     */
    @Inject
    WeldeTroV4Api weldeTroApi;
    @Inject
    OrthoSessionHandler orthoSessionHandler;
    @Inject
    PatientSessionHandler patientSessionHandler;
    @Inject
    NotificationHandler notificationHandler;

    /**
     * Read back from the arguments in onViewCreated: false means adding a new patient login, true
     * means editing the active one.
     */
    private boolean isForEditing = false;
    /**
     * Created anew on each button press and unset before the first one, which is why
     * hideProgressDialog checks it for null.
     */
    private ProgressDialog progressDialog;
    /**
     * The same formatter writes the picked date into the field and parses it back in
     * GetDateOfBirth and savePatientToDb, so whatever it writes it must also be able to parse.
     */
    private final SimpleDateFormat birthDateFormatter = DateUtility.GetDefaultFormatter();

    public SetupAccountFragment() {
    }

    /**
     * Puts the mode in the arguments bundle so it is kept when the system recreates the fragment;
     * onViewCreated reads it back under the same key.
     */
    public static SetupAccountFragment newInstance(boolean isForEditing) {
        SetupAccountFragment fragment = new SetupAccountFragment();
        Bundle args = new Bundle();
        args.putBoolean("isForEditing", isForEditing);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needAuthentication() {
        // Only edit mode requires an existing login; adding a patient is allowed without one.
        return isForEditing;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Must be known before the base class checks needAuthentication()
        isForEditing = getArguments().getBoolean("isForEditing", false);

        super.onViewCreated(view, savedInstanceState);

        // A non-null Belgium value on the active practice switches the zipcode hint to the Belgian
        // form.
        if (orthoSessionHandler.getActivePraktijk().getBelgium() != null) {
            this.binding.zipcode.setHint(R.string.zipcode_hint_belgium);
        }

        // In edit mode the identity fields stay locked to the stored patient, so only the name and
        // the notification toggle can change.
        this.binding.checkboxBuitenland.setEnabled(!isForEditing);
        this.binding.zipcode.setEnabled(!isForEditing);
        this.binding.dateOfBirth.setEnabled(!isForEditing);
        this.binding.datePickerButton.setEnabled(!isForEditing);
        this.binding.onlineCode.setEnabled(!isForEditing);
        this.binding.checkboxBuitenland.setOnClickListener(this::onBuitenlandChecked);
        this.binding.login.setOnClickListener(this::onLoginPressed);

        // Aligns the JVM default locale with the resource configuration before the date picker and
        // formatters are used.
        Locale.setDefault(this.getResources().getConfiguration().locale);
        // Captured once, so the picker opens on the date the view was created, not on a previously
        // picked date.
        final Calendar cal = Calendar.getInstance();
        // The picker's month is zero-based like GregorianCalendar's constructor, so year 2001,
        // month 0, day 15 becomes 15 January 2001 with no adjustment.
        this.binding.datePickerButton.setOnClickListener(v -> new DatePickerDialog(getActivity(),
                (datePicker, year, month, day) -> updateDateLabel(new GregorianCalendar(year, month, day).getTime()),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        ).show());

        // Without an FCM registration token the toggle is disabled and unchecked, whatever the
        // stored preference says.
        boolean hasFcmRegistrationToken = notificationHandler.hasFcmRegistrationToken();
        this.binding.receiveNotifications.setEnabled(hasFcmRegistrationToken);
        this.binding.receiveNotifications.setChecked(hasFcmRegistrationToken
                && patientSessionHandler.userReceivesNotifications());

        if (isForEditing) {
            Patient currentPatient = patientSessionHandler.getActivePatient();
            // With no active patient there is nothing to edit, so the alert is shown and the
            // hosting activity is closed.
            if (currentPatient == null) {
                DialogUtility.showInfoAlert(getActivity(),
                        getString(R.string.error),
                        getString(R.string.current_patientinfo_contains_invalid_fields)
                        );
                getActivity().finish();
                return;
            }

            // Stored values appear only as hints in the locked fields; the name alone is placed as
            // editable text.
            this.binding.dateOfBirth.setHint(this.birthDateFormatter.format(currentPatient.getDateOfBirth()));
            this.binding.zipcode.setHint(currentPatient.getZipcode());
            this.binding.onlineCode.setHint(currentPatient.getOnlineCode());
            this.binding.name.setText(currentPatient.getUserName());

        } else {
            // Only add mode gets this text watcher on the name field.
            this.binding.name.addTextChangedListener(new SetupAccountTextHandler(this));
        }

        this.binding.login.setText(isForEditing ? R.string.save : R.string.button_login);
        getActivity().setTitle(getString(isForEditing ? R.string.edit : R.string.setup_account));
    }

    @Override
    protected void injectDependencies() {
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentSetupAccountBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentSetupAccountBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void unhideContent() {
        this.binding.container.setVisibility(View.VISIBLE);
        // Focus and the keyboard are requested 300 ms after the container is made visible, on a
        // Handler bound to the calling thread's looper.
        new Handler().postDelayed(() -> {
            this.binding.name.requestFocus();
            Utility.showKeyboard(getActivity());
        }, 300);
    }

    @Override
    public void hideContent() {
        this.binding.container.setVisibility(View.GONE);
        Utility.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a still-open progress dialog so it does not outlive the view.
        this.hideProgressDialog();
    }

    private void updateDateLabel(Date date) {
        String formattedDate = birthDateFormatter.format(date);
        this.binding.dateOfBirth.setText(formattedDate);
    }

    /**
     * Stores the login under the typed name, then opens DrawerActivity with NEW_TASK and
     * CLEAR_TOP, unless the screen was left while the requests ran.
     */
    private void finishSetup() {
        Utility.hideKeyboard(getActivity());

        String patientName = this.binding.name.getText().toString();
        this.orthoSessionHandler.onLoginFinished(patientName);
        // If the fragment was detached while requests ran, no intent is started, but the session
        // has already been marked as logged in.
        if (!isAdded()) return;

        final Intent intent = new Intent(getActivity(), DrawerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Overwrites all four inputs; in add mode setting the name also triggers the
     * SetupAccountTextHandler watcher.
     */
    public void SetInputs(String dateOfBirth, String zipcode, String onlineCode, String name) {
        this.binding.dateOfBirth.setText(dateOfBirth);
        this.binding.zipcode.setText(zipcode);
        this.binding.onlineCode.setText(onlineCode);
        this.binding.name.setText(name);
    }

    /**
     * Checked uses the general hints; unchecked restores the practice-specific zipcode hint, where
     * an empty Belgium string counts the same as null.
     */
    public void onBuitenlandChecked(View v)
    {
        if (this.binding.checkboxBuitenland.isChecked())
        {
            this.binding.onlineCode.setHint(R.string.online_code_hint);
            this.binding.zipcode.setHint(R.string.zipcode_hint_text);
        }
        else
        {
            if (Strings.emptyToNull(orthoSessionHandler.getActivePraktijk().getBelgium()) != null) {
                this.binding.zipcode.setHint(R.string.zipcode_hint_belgium);
            } else {
                this.binding.zipcode.setHint(R.string.zipcode_hint);
            }
        }
    }

    public void onLoginPressed(View v)
    {
        // The zipcode is uppercased before the check, matching how savePatientToDb stores it, so
        // 1234ab and 1234AB count as the same.
        boolean userAlreadyLoggedIn = isPatientLoggedIn(
                this.binding.name.getText().toString(),
                this.binding.zipcode.getText().toString().toUpperCase(),
                this.binding.onlineCode.getText().toString()
        );
        if (userAlreadyLoggedIn) {
            DialogUtility.showInfoAlert(getActivity(),
                    getString(R.string.error),
                    getString(R.string.user_already_signed_in));
            return;
        }

        // The dialog text reads as saving in edit mode and as logging in otherwise.
        int progressTextId = isForEditing ? R.string.saving : R.string.logging_in;
        progressDialog = DialogUtility.createProgressDialog(getActivity(), "", getString(progressTextId), false);
        progressDialog.show();

        // Setting whether user should receive notifications when they are logged in. In edit mode
        // it is saved only once the server has taken it.
        if (!isForEditing) patientSessionHandler.setUserReceivesNotifications(this.binding.receiveNotifications.isChecked());

        // Register or update the authentication on server
        if (!isForEditing) {
            handleLogin();
        } else {
            handleModify();
        }
    }

    /**
     * Converts the displayed date to the API request format, marks the login as in progress, then
     * runs the three requests in sequence. Every failure goes through onLoginFailed, except a
     * non-success authenticate status, which undoes the login itself and reports the account as
     * not found.
     */
    private void handleLogin()
    {
        String dateOfBirth;
        try {
            dateOfBirth = DateUtility.ApiV4RequestDateFormatter()
                    .format(GetDateOfBirth().getTime());
        }
        catch (Exception e) {
            // A birth date the display formatter cannot parse stops here, before any request is
            // sent.
            onLoginFailed(progressDialog, R.string.invalid_date_format);
            return;
        }

        // Runs before authenticate because each failure path later calls onLoggingOut to undo it.
        this.orthoSessionHandler.onLoggingIn(this.binding.onlineCode.getText().toString());

        ApiUtility.getInstance().CallAPIEndpointWithToken(
                BearerTokenType.ACTIVE_PRAKTIJK,
                this.weldeTroApi.authenticate(this.binding.onlineCode.getText().toString(), this.binding.zipcode.getText().toString(), dateOfBirth),
                new Callback<AuthenticateResponse>() {
            @Override
            public void onResponse(Call<AuthenticateResponse> call, Response<AuthenticateResponse> response) {
                if (!response.isSuccessful()) {
                    hideProgressDialog();
                    orthoSessionHandler.onLoggingOut();
                    // The session is undone before this check so the pending login is cleared even
                    // if the screen is gone.
                    if (!isAdded()) return;
                    DialogUtility.showInfoAlert(getActivity(),
                            getString(R.string.error),
                            getString(R.string.cannot_login) + " " + getString(R.string.account_not_found)
                            );

                    return;
                }

                AuthenticateResponse authenticateResponse = response.body();
                // This patient token, not the practice token, authorizes the two follow-up calls.
                final String patientToken = authenticateResponse.getAccessToken();

                // Get the patient ID from the server, then register the push notification setting
                ApiUtility.getInstance().CallAPIEndpointWithToken(patientToken, weldeTroApi.getPatientID(),

                    new Callback<PatientQRCodeResponse>() {

                        @Override
                        public void onResponse(Call<PatientQRCodeResponse> call, Response<PatientQRCodeResponse> response) {
                            if (!response.isSuccessful()) {
                                onLoginFailed(progressDialog, R.string.cannot_login_invalid_credentials);
                                return;
                            }

                            final PatientQRCodeResponse patientResponse = response.body();
                            ApiUtility.getInstance().CallAPIEndpointWithToken(
                                    patientToken,
                                    setupPatientNotificationsCall(),
                                    new Callback<PushSMSToggleResponse>() {
                                        @Override
                                        public void onResponse(Call<PushSMSToggleResponse> call, Response<PushSMSToggleResponse> response) {
                                            // Both the HTTP status and the body's own success flag
                                            // must pass before the patient is saved.
                                            if (!response.isSuccessful() || !response.body().isSuccessful()) {
                                                SetupAccountFragment.this.onLoginFailed(progressDialog, R.string.cannot_login_notifications_failed);
                                                return;
                                            }
                                            // The server returns the patient ID as a string, which
                                            // is parsed to an int for the stored Patient.
                                            if (!savePatientToDb(
                                                    Integer.parseInt(patientResponse.getPatientId()),
                                                    patientToken)
                                            ) {
                                                onLoginFailed(progressDialog, R.string.cannot_login);
                                                return;
                                            }
                                            // The dialog is dismissed before finishSetup starts
                                            // the next activity.
                                            hideProgressDialog();
                                            finishSetup();
                                        }

                                        @Override
                                        public void onFailure(Call<PushSMSToggleResponse> call, Throwable t) {
                                            SetupAccountFragment.this.onLoginFailed(progressDialog, R.string.cannot_login_notifications_failed);
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(Call<PatientQRCodeResponse> call, Throwable t) {
                            SetupAccountFragment.this.onLoginFailed(progressDialog, R.string.network_error);
                        }
                    });
            }

            @Override
            public void onFailure(Call<AuthenticateResponse> call, Throwable t) {
                SetupAccountFragment.this.onLoginFailed(progressDialog, R.string.network_error);
            }
        });
    }


    /**
     * Builds, but does not send, the toggle request carrying the current FCM token and checkbox
     * state; each caller enqueues it with its own bearer token.
     */
    private Call<PushSMSToggleResponse> setupPatientNotificationsCall() {
        String registrationToken = this.notificationHandler.getFcmRegistrationToken();
        return weldeTroApi.postPatientToggleNotifications(new ToggleNotificationsRequest(
                registrationToken,
                this.binding.receiveNotifications.isChecked()));
    }

    private void handleModify()
    {
        String name = this.binding.name.getText().toString();
        // An empty name ends edit mode silently after closing the dialog, without contacting the
        // server.
        if (name.isEmpty()) {
            hideProgressDialog();
            return;
        }

        updatePatient();
    }

    /**
     * Hides the dialog, undoes onLoggingIn and shows the given error text if the screen is still
     * there.
     */
    private void onLoginFailed(ProgressDialog progressDialog, int errorTextId) {
        this.hideProgressDialog();
        this.orthoSessionHandler.onLoggingOut();
        if (!isAdded()) return;
        DialogUtility.showInfoAlert(getActivity(), getString(R.string.error), getString(errorTextId));
    }

    /**
     * A patient counts as already present when both zipcode and online code match a stored one,
     * or, only in add mode, when the name matches. So in edit mode keeping the same name, e.g.
     * Anna, is not a conflict.
     */
    private boolean isPatientLoggedIn(String name, String zipcode, String onlineCode)
    {
        for (Patient patient : patientSessionHandler.getAvailablePatients()) {
            if ((Objects.equals(patient.getZipcode(), zipcode) && Objects.equals(patient.getOnlineCode(), onlineCode))
                || (!this.isForEditing && Objects.equals(patient.getUserName(), name))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fills a Patient from the form fields and the server results. If the date fails to parse it
     * returns false and nothing is stored; otherwise the patient is added and made active.
     */
    private boolean savePatientToDb(int patientId, String bearerToken)
    {
        Patient patient = new Patient();

        try {
            patient.setDateOfBirth(this.birthDateFormatter.parse(this.binding.dateOfBirth.getText().toString()));
            patient.setPatientId(patientId);
            patient.setBearerToken(bearerToken);
            patient.setUserName(this.binding.name.getText().toString());
            patient.setZipcode(this.binding.zipcode.getText().toString().toUpperCase());
            patient.setOnlineCode(this.binding.onlineCode.getText().toString());
        }
        catch (Exception e) {
            Timber.e(e, "Failed to save patient data: Could not parse input data.");
            return false;
        }

        this.patientSessionHandler.addPatient(patient);
        this.patientSessionHandler.setActivePatient(patient);

        return true;
    }

    /**
     * With no active patient it returns without a request. Otherwise only the notification toggle
     * is sent, with the active user's token, and the new name is written locally after the server
     * accepts it.
     */
    private void updatePatient() {
        Patient activePatient = patientSessionHandler.getActivePatient();
        if (activePatient == null) {
            return;
        }

        Call<PushSMSToggleResponse> toggleNotificationsCall = setupPatientNotificationsCall();
        // Captured now so the callbacks report the value that was sent, even if the box changes
        // while the request runs.
        final boolean enableNotifications = this.binding.receiveNotifications.isChecked();
        ApiUtility.getInstance().CallAPIEndpointWithToken(
                BearerTokenType.ACTIVE_USER,
                toggleNotificationsCall,
                new Callback<PushSMSToggleResponse>() {
                    @Override
                    public void onResponse(Call<PushSMSToggleResponse> call, Response<PushSMSToggleResponse> response) {
                        // A rejected status or body flag reports the error but leaves the checkbox
                        // as the user set it.
                        if (!response.isSuccessful() || !response.body().isSuccessful()) {
                            showNotificationToggleError(enableNotifications);
                            hideProgressDialog();
                            return;
                        }

                        int textId = enableNotifications ? R.string.notifications_enabled : R.string.notifications_disabled;
                        // The preference is stored only after the server has taken the new
                        // setting.
                        patientSessionHandler.setUserReceivesNotifications(binding.receiveNotifications.isChecked());
                        if (isAdded()) Toast.makeText(getActivity(), getString(textId), Toast.LENGTH_SHORT).show();
                        String patientName = binding.name.getText().toString();
                        activePatient.setUserName(patientName);
                        patientSessionHandler.updatePatient(activePatient);
                        hideProgressDialog();
                        finishSetup();
                    }

                    @Override
                    public void onFailure(Call<PushSMSToggleResponse> call, Throwable t) {
                        // On a network failure the checkbox is reset to the opposite of the value
                        // that was sent.
                        binding.receiveNotifications.setChecked(!enableNotifications);
                        showNotificationToggleError(enableNotifications);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Picks the enable or disable wording from the value that was sent; shows nothing once
     * detached.
     */
    private void showNotificationToggleError(boolean enabling) {
        if (!isAdded()) return;
        int textId = enabling ? R.string.something_went_wrong_enabling_notifications : R.string.something_went_wrong_disabling_notifications;
        DialogUtility.showInfoAlert(getActivity(), getString(R.string.Fout), getString(textId));
    }

    private void hideProgressDialog() {
        // Does nothing when no dialog exists yet or it is already dismissed, so callbacks may call
        // it more than once.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Parses the displayed date text; the formatter throws ParseException for text it rejects,
     * including an empty field.
     */
    private Calendar GetDateOfBirth() throws ParseException {
        return DateUtility.DateToCalendar(
                this.birthDateFormatter.parse(this.binding.dateOfBirth.getText().toString()));
    }
}
