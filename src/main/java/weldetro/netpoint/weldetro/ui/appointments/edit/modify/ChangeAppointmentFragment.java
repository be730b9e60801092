/*
 * Hosts the patient's appointment-change flow as pages in a view pager and acts as presenter for
 * each page. The first page lists changeable appointments. Choosing one stores it, then either
 * shows a preference page, when the appointments response asks for preferences, or requests slots
 * straight away with every day and part of day allowed. The chosen preferences feed the slot
 * request, and confirming a slot posts the change and returns to the first page. Pages are added
 * on first use, and each request pairs showLoadingDialog with hideLoadingDialog in its callbacks.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.modify;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.Appointment;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentAvailability;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentSlot;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.AppointmentSaveData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentAllowedTimePreferenceResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentSlotsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentsResponse;
import weldetro.netpoint.weldetro.api.Data.ServerResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.api.NoConnectivityException;
import weldetro.netpoint.weldetro.databinding.FragmentCreateAppointmentBinding;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.appointments.edit.FragmentAdapter;
import weldetro.netpoint.weldetro.ui.appointments.edit.appointmentpreference.AppointmentPreferenceFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.appointmentpreference.IPreferencePresenter;
import weldetro.netpoint.weldetro.ui.appointments.edit.appointmentpreference.IPreferenceView;
import weldetro.netpoint.weldetro.ui.appointments.edit.appointmentselect.AppointmentChooseFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.appointmentselect.IChoosePresenter;
import weldetro.netpoint.weldetro.ui.appointments.edit.appointmentselect.IChooseView;
import weldetro.netpoint.weldetro.ui.appointments.edit.modify.appointmentmodifyable.AppointmentModifyFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.modify.appointmentmodifyable.IModifyPresenter;
import weldetro.netpoint.weldetro.ui.appointments.edit.modify.appointmentmodifyable.IModifyView;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.Debouncer;
import weldetro.netpoint.weldetro.utility.DialogUtility;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAppointmentFragment extends LoginCheckFragment<FragmentCreateAppointmentBinding> implements IModifyPresenter, IPreferencePresenter, IChoosePresenter {
    private FragmentAdapter mAdapter;
    private IModifyView mModifyView;
    private Appointment mAppointmentToChange;
    @Inject WeldeTroV4Api mWeldeTroApi;
    @Inject PatientSessionHandler patientSessionHandler;

    /**
     * Set from the appointments response; picks the branch taken in modifyAppointmentNext.
     */
    private boolean mChoosePreferences;
    private IPreferenceView mPreferenceView;
    private IChooseView mChooseView;
    /**
     * Either the user's preferences or the all-true default; it is sent as the form body of the
     * slot request.
     */
    private AppointmentAvailability mAppointmentAvailability;
    private ProgressDialog mDialog;
    /**
     * Held between showLoadingDialog and hideLoadingDialog. A ReentrantLock must be released by
     * the thread that took it, so each show needs one later hide on the same thread.
     */
    private final Lock mProgressDialogLock = new ReentrantLock();
    /**
     * One instance, handed to child pages through getDebouncer.
     */
    private final Debouncer debouncer = new Debouncer(1000);

    public static ChangeAppointmentFragment newInstance() {
        return new ChangeAppointmentFragment();
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields mWeldeTroApi and patientSessionHandler from the application
        // component.
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentCreateAppointmentBinding bindView(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentCreateAppointmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Focusable in touch mode so the root view can receive the back key through the listener
        // below.
        getView().setFocusableInTouchMode(true);
        getView().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // On the first page the key is not consumed, so normal back handling applies.
                    // On later pages it steps back one page instead.
                    if (binding.viewpager.getCurrentItem() == 0) {
                        return false;
                    }

                    selectPreferencePrevious();
                    return true;
                }
            }

            return false;
        });

        binding.viewpager.setPagingEnabled(false);

        // Child fragment manager, since the pages are children of this fragment.
        mAdapter = new FragmentAdapter(getChildFragmentManager());

        // The modify page is added before the adapter is attached, so the pager starts with that
        // one page.
        setupModifyView();
        binding.viewpager.setAdapter(mAdapter);

        getActivity().setTitle(R.string.modify_appointments_title);
    }

    @Override
    public void unhideContent() {
        // Only toggles the pager's visibility.
        binding.viewpager.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        // GONE frees the pager's space in the layout, unlike INVISIBLE.
        binding.viewpager.setVisibility(View.GONE);
    }

    /**
     * Modify appointment requests
     **/

    @Override
    public void modifyRequestData() {
        // Both callbacks hide the dialog first, keeping the lock taken here balanced.
        showLoadingDialog();

        ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, mWeldeTroApi.getPatientChangeableAppointments(),
                new Callback<PatientAppointmentsResponse>() {
                    @Override
                    public void onResponse(Call<PatientAppointmentsResponse> call, Response<PatientAppointmentsResponse> response) {
                        hideLoadingDialog();

                        // Any unsuccessful status is reported as there being nothing to modify,
                        // not as an error.
                        if (!response.isSuccessful()) {
                            showInfoDialog(getString(R.string.no_appointments_to_modify));
                            return;
                        }

                        PatientAppointmentsResponse appointmentsResponse = response.body();
                        // A missing body or list shows the empty view and hides the pager. An
                        // empty but present list still goes to the modify page.
                        if (appointmentsResponse == null || appointmentsResponse.getAppointments() == null) {
                            binding.viewNoAppointmentsToModify.setVisibility(View.VISIBLE);
                            hideContent();
                            return;
                        }

                        mChoosePreferences = appointmentsResponse.isChoosePreference();
                        mModifyView.showContent(appointmentsResponse.getAppointments());
                    }

                    @Override
                    public void onFailure(Call<PatientAppointmentsResponse> call, Throwable t) {
                        hideLoadingDialog();
                        // Connectivity failures get a network message; every other failure gets a
                        // generic one.
                        if (t instanceof NoConnectivityException) {
                            showInfoDialog(getString(R.string.network_error));
                        } else {
                            showInfoDialog(getString(R.string.unknown_error));
                        }
                    }
                });
    }

    @Override
    public void modifyAppointmentNext(Appointment appointment) {
        // No type selected
        if (appointment == null) {
            showInfoDialog(getString(R.string.no_appointment_type_selected));
            return;
        }

        // Set saved type
        mAppointmentToChange = appointment;

        // Check if patient should choose preferences
        if (mChoosePreferences) {
            // Setup preference view
            if (mPreferenceView == null) {
                // Created once; later passes reuse the page and only reload its data.
                AppointmentPreferenceFragment fragment = new AppointmentPreferenceFragment();
                fragment.setPresenter(this);

                mPreferenceView = fragment;
                mAdapter.selectViews.add(fragment);
                mAdapter.notifyDataSetChanged();
            }

            // The request starts before the pager moves, and its response fills the preference
            // page that the pager is moving to.
            selectPreferenceRequestData();
            binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1, true);
        } else {
            // Setup choose view
            setupChooseView();

            // Create default availability
            mAppointmentAvailability = new AppointmentAvailability();
            // Every day and every part of the day is allowed, so without the preference step the
            // slot search is not narrowed by preferences.
            mAppointmentAvailability.monday = true;
            mAppointmentAvailability.tuesday = true;
            mAppointmentAvailability.wednesday = true;
            mAppointmentAvailability.thursday = true;
            mAppointmentAvailability.friday = true;
            mAppointmentAvailability.saturday = true;
            mAppointmentAvailability.sunday = true;
            mAppointmentAvailability.morning = true;
            mAppointmentAvailability.afternoon = true;
            mAppointmentAvailability.evening = true;

            // Unlike the preference branch, the pager moves only when slots arrive, in the
            // response handler.
            appointmentChooseRequestData();
        }
    }

    /**
     * Preferences requests
     **/

    public void selectPreferenceRequestData() {
        showLoadingDialog();

        // Requires mAppointmentToChange, which modifyAppointmentNext sets.
        ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, mWeldeTroApi.getPatientAllowedChangeTimes(mAppointmentToChange.getId()),
                new Callback<PatientAppointmentAllowedTimePreferenceResponse>() {
                    @Override
                    public void onResponse(Call<PatientAppointmentAllowedTimePreferenceResponse> call, Response<PatientAppointmentAllowedTimePreferenceResponse> response) {
                        hideLoadingDialog();

                        if (response.isSuccessful() && response.body() != null) {
                            // Requires mPreferenceView, which modifyAppointmentNext creates before
                            // calling this method.
                            mPreferenceView.showContent(response.body().getAllowedTimePreferences());
                        } else {
                            showInfoDialog(getString(R.string.something_went_wrong_changing_appointment));
                        }
                    }

                    @Override
                    public void onFailure(Call<PatientAppointmentAllowedTimePreferenceResponse> call, Throwable t) {
                        hideLoadingDialog();
                        if (t instanceof NoConnectivityException) {
                            showInfoDialog(getString(R.string.network_error));
                        } else {
                            showInfoDialog(getString(R.string.unknown_error));
                        }
                    }
                });
    }

    /**
     * Choose appointment Slot requests
     **/

    public void appointmentChooseRequestData() {
        showLoadingDialog();

        ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER,
                mWeldeTroApi.postPatientChangeAppointmentSlots(mAppointmentToChange.getId(), mAppointmentAvailability.createFormBody()),
                new Callback<PatientAppointmentSlotsResponse>() {
                    @Override
                    public void onResponse(Call<PatientAppointmentSlotsResponse> call, Response<PatientAppointmentSlotsResponse> response) {
                        hideLoadingDialog();

                        if (!response.isSuccessful() || response.body() == null) {
                            showInfoDialog(getString(R.string.unknown_error));
                            return;
                        }

                        // Show available appointment slots
                        PatientAppointmentSlotsResponse slotsResponse = response.body();
                        // No slots for these preferences shows the empty view, hides the pager and
                        // explains in an untitled dialog.
                        if (slotsResponse.getSlots().isEmpty()) {
                            binding.viewNoAppointmentsToModify.setVisibility(View.VISIBLE);
                            hideContent();

                            showDialog("", getString(R.string.no_slots_for_preference));
                            return;
                        }

                        mChooseView.showContent(slotsResponse.getSlots());

                        // The pager moves only after the slots are shown, for example from the
                        // modify page at 0 to the choose page at 1 when no preference page exists.
                        int index = binding.viewpager.getCurrentItem();
                        binding.viewpager.setCurrentItem(index + 1, true);
                    }

                    @Override
                    public void onFailure(Call<PatientAppointmentSlotsResponse> call, Throwable t) {
                        hideLoadingDialog();
                        if (t instanceof NoConnectivityException) {
                            showInfoDialog(getString(R.string.network_error));
                        } else {
                            showInfoDialog(getString(R.string.unknown_error));
                        }
                    }
                });
    }

    private void showInfoDialog(String message) {
        // Needs an attached activity; shows the message under a fixed error title with one
        // dismissing button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setTitle(R.string.error)
                .setPositiveButton(R.string.Ok, (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showDialog(String title, String message) {
        DialogUtility.showInfoAlert(getActivity(), title, message);
    }

    /**
     * IPreferencePresenter implementation
     **/

    @Override
    public void selectPreferenceNext(AppointmentAvailability availability) {
        // A null availability reuses the no-type-selected message.
        if (availability == null) {
            showInfoDialog(getString(R.string.no_appointment_type_selected));
            return;
        }

        // Stored before the choose page is set up and the request built, since
        // appointmentChooseRequestData reads it.
        mAppointmentAvailability = availability;
        setupChooseView();

        appointmentChooseRequestData();
        // The pager advances here without waiting for the slots response.
        int index = binding.viewpager.getCurrentItem();
        binding.viewpager.setCurrentItem(index + 1, true);
    }

    @Override
    public void selectPreferencePrevious() {
        // Used by the back key handler as well; it only moves the pager and leaves stored
        // selections in place.
        int index = binding.viewpager.getCurrentItem();
        binding.viewpager.setCurrentItem(index - 1, true);
    }

    /**
     * IChoosePresenter implementation
     **/

    @Override
    public Debouncer getDebouncer() {
        return debouncer;
    }

    @Override
    public void appointmentChooseNext(AppointmentSlot slot) {
        // Notify patient for the following actions
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The user confirms the slot's formatted date before anything is sent; No only closes the
        // dialog.
        builder.setMessage(getString(R.string.create_appointment_are_you_sure, DateUtility.appointmentFormat(slot.getDate())))
                .setTitle(getString(R.string.title_verification))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The confirmation closes before the loading dialog opens, so only the
                    // progress dialog shows during the save.
                    dialog.dismiss();
                    showLoadingDialog();

                    // The save sends only the slot's date, length and practitioner, against the id
                    // of the stored appointment.
                    AppointmentSaveData data = new AppointmentSaveData(slot.getDate(), slot.getAppointmentLength(), slot.getPractitioner());

                    ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, mWeldeTroApi.postPatientChangeSaveAppointment(mAppointmentToChange.getId(), data),
                            new Callback<ServerResponse>() {
                                @Override
                                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                                    hideLoadingDialog();
                                    if (!response.isSuccessful()) {
                                        showInfoDialog(getString(R.string.something_went_wrong_changing_appointment));
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.appointment_changed), Toast.LENGTH_SHORT).show();
                                        // After a successful change the flow returns to the first
                                        // page. Stored selections stay until the next Next handler
                                        // replaces them.
                                        binding.viewpager.setCurrentItem(0);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ServerResponse> call, Throwable t) {
                                    hideLoadingDialog();
                                    // Non-network failures here use the change-specific message
                                    // rather than the generic one.
                                    if (t instanceof NoConnectivityException) {
                                        showInfoDialog(getString(R.string.network_error));
                                    } else {
                                        showInfoDialog(getString(R.string.something_went_wrong_changing_appointment));
                                    }
                                }
                            });

                })
                .setNegativeButton(R.string.no, (dialog, id) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void appointmentChoosePrevious() {
        // Same one-page step back as selectPreferencePrevious.
        int index = binding.viewpager.getCurrentItem();
        binding.viewpager.setCurrentItem(index - 1, true);
    }

    private void setupModifyView() {
        // Each setup method adds its page only once, so the pager's page order is the order in
        // which the steps were first reached.
        if (mModifyView != null) {
            return;
        }

        AppointmentModifyFragment fragment = new AppointmentModifyFragment(this);
        mModifyView = fragment;
        addFragmentToAdapter(fragment);
    }

    private void setupChooseView() {
        if (mChooseView != null) {
            return;
        }

        // In the direct branch this page becomes index 1; after a preference page it becomes index
        // 2.
        AppointmentChooseFragment fragment = new AppointmentChooseFragment(this);
        mChooseView = fragment;
        addFragmentToAdapter(fragment);
    }

    private void addFragmentToAdapter(Fragment fragment) {
        // selectViews is the adapter's page list; notifying lets the pager pick up the new page
        // count.
        mAdapter.selectViews.add(fragment);
        mAdapter.notifyDataSetChanged();
    }

    private void showLoadingDialog() {
        // Locked before the dialog is created. Nested calls on the same thread only raise the hold
        // count, and mDialog then points at the newest dialog.
        mProgressDialogLock.lock();
        mDialog = DialogUtility.ShowFetchDataDialog(getActivity());
    }

    private void hideLoadingDialog() {
        // Dismisses only a dialog that is still showing, yet always unlocks. Calling this without
        // a prior show on the same thread makes unlock throw IllegalMonitorStateException.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        mProgressDialogLock.unlock();
    }
}
