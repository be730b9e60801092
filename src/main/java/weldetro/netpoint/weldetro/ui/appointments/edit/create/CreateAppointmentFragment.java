/*
 * Runs a paged appointment-booking wizard: the user picks an appointment type, optionally picks a
 * time preference, then picks a slot and confirms it to save the appointment. The pages are child
 * fragments added to a non-swipeable view pager only when first needed, and they call back into
 * this fragment through the presenter interfaces it implements. Between steps the fragment keeps
 * the chosen type and availability and builds each API request from them. Every request first
 * shows a shared progress dialog, held under a lock, and its callbacks hide it again, with errors
 * shown as info dialogs. A successful save sends the pager back to the first page.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.create;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentAvailability;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentCreateType;
import weldetro.netpoint.weldetro.api.Data.Patient.AppointmentSlot;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.AppointmentSaveData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentAllowedTimePreferenceResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentSaveResult;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentSlotsResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientAppointmentToBeMadeResponse;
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
import weldetro.netpoint.weldetro.ui.appointments.edit.create.appointmenttype.AppointmentTypeFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.create.appointmenttype.ISelectTypePresenter;
import weldetro.netpoint.weldetro.ui.appointments.edit.create.appointmenttype.ISelectTypeView;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.DateUtility;
import weldetro.netpoint.weldetro.utility.Debouncer;
import weldetro.netpoint.weldetro.utility.DialogUtility;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CreateAppointmentFragment extends LoginCheckFragment<FragmentCreateAppointmentBinding>
        implements ISelectTypePresenter, IPreferencePresenter, IChoosePresenter {

    /**
     * API client used for all four requests this fragment makes: type options, allowed
     * preferences, slots and save.
     */
    @Inject
    WeldeTroV4Api mWeldeTroApi;
    @Inject
    PatientSessionHandler patientSessionHandler;

    private FragmentAdapter mAdapter;
    private IChooseView mSelectChooseView;
    private ISelectTypeView mSelectTypeView;
    private IPreferenceView mSelectTimePreferenceView;
    /**
     * Taken from the type-options response; when true, a preference page sits between the type
     * page and the slot page, otherwise every day and daypart is requested.
     */
    private boolean canChooseAppointmentTime;
    /**
     * Days and dayparts sent as the form body of the slot request; comes either from the
     * preference page or from the all-true default in appointmentTypeNext.
     */
    private AppointmentAvailability mAppointmentAvailability;
    /**
     * Chosen appointment type; its id goes into the preference, slot and save requests, so it must
     * be set before any of them runs.
     */
    private AppointmentCreateType mAppointmentCreateType;

    /**
     * Most recent progress dialog; each showLoadingDialog call replaces it, so hideLoadingDialog
     * dismisses only the latest one.
     */
    private ProgressDialog mDialog;
    private final Lock mProgressDialogLock = new ReentrantLock();
    /**
     * Handed to the child pages through getDebouncer, so they share one instance.
     */
    private final Debouncer debouncer = new Debouncer(1000);

    public static CreateAppointmentFragment newInstance() {
        return new CreateAppointmentFragment();
    }

    @Override
    protected void injectDependencies() {
        getApplicationComponent().inject(this);
    }

    @Override
    protected FragmentCreateAppointmentBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentCreateAppointmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view must be focusable in touch mode or its key listener gets no back-key events.
        getView().setFocusableInTouchMode(true);
        getView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // On page 0 the event is left unhandled so the host does its normal back
                    // action; on any later page the pager steps back one page and the event is
                    // consumed.
                    int item = binding.viewpager.getCurrentItem();
                    if (item == 0) {
                        return false;
                    } else {
                        selectPreferencePrevious();
                    }
                    return true;
            }
            return false;
        });

        // Swiping is off, so pages change only through the next and previous callbacks, which
        // keeps each page in step with the data loaded for it.
        binding.viewpager.setPagingEnabled(false);

        // The adapter starts with only the type page at index 0; later pages are appended when
        // first needed, so a page's index follows the order in which it was added.
        mAdapter = new FragmentAdapter(getChildFragmentManager());
        setupAppointmentTypeView();

        binding.viewpager.setAdapter(mAdapter);
        getActivity().setTitle(getString(R.string.create_appointments_title));
    }

    @Override
    public void unhideContent() {
        binding.viewpager.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        binding.viewpager.setVisibility(View.GONE);
    }

    @Override
    public void appointmentTypeRequestData() {
        showLoadingDialog();
        Call<PatientAppointmentToBeMadeResponse> request = mWeldeTroApi.getPatientAppointmentsToBeMade();

        ApiUtility.getInstance().<PatientAppointmentToBeMadeResponse>CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, request, new Callback<PatientAppointmentToBeMadeResponse>() {
            @Override
            public void onResponse(Call<PatientAppointmentToBeMadeResponse> call, Response<PatientAppointmentToBeMadeResponse> response) {
                PatientAppointmentToBeMadeResponse patientResponse = response.body();

                if (response.isSuccessful() && patientResponse != null) {
                    List<AppointmentCreateType> receivedTypes = patientResponse.getOptions();

                    if (receivedTypes == null || receivedTypes.size() == 0) {
                        ShowNoAppointmentsView();
                    } else {
                        canChooseAppointmentTime = patientResponse.isChoosePreference();
                        mSelectTypeView.showContent(receivedTypes);
                    }
                    hideLoadingDialog();
                } else {
                    hideLoadingDialog();
                    ShowNoAppointmentsView();
                    // An unsuccessful response also hides the pager; the server's message is shown
                    // when a body came back, a generic error otherwise.
                    showInfoDialog(patientResponse == null ? getString(R.string.unknown_error) : patientResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PatientAppointmentToBeMadeResponse> call, Throwable t) {
                hideLoadingDialog();
                Timber.e(t, "Failed to get appointment options");
                if (t instanceof NoConnectivityException) {
                    showInfoDialog(getString(R.string.network_error));
                } else {
                    showInfoDialog(getString(R.string.unknown_error));
                }
            }
        });
    }

    @Override
    public void appointmentTypeNext(AppointmentCreateType type) {
        if (type == null) {
            showInfoDialog(getString(R.string.no_appointment_type_selected));
            return;
        }

        mAppointmentCreateType = type;

        if (canChooseAppointmentTime) {
            setupSelectTimePreferenceView();
            selectPreferenceRequestData();
        } else {
            setupChooseView();
            // Without a preference page every day and daypart is asked for, as in the change flow.
            mAppointmentAvailability = new AppointmentAvailability();
            mAppointmentAvailability.monday = mAppointmentAvailability.tuesday = mAppointmentAvailability.wednesday = true;
            mAppointmentAvailability.thursday = mAppointmentAvailability.friday = true;
            mAppointmentAvailability.saturday = mAppointmentAvailability.sunday = true;
            mAppointmentAvailability.morning = mAppointmentAvailability.afternoon = mAppointmentAvailability.evening = true;
            fetchAppointmentAvailableSlots();
        }
        int nextItem = binding.viewpager.getCurrentItem() + 1;
        binding.viewpager.setCurrentItem(nextItem, true);
    }

    @Override
    public Debouncer getDebouncer() {
        return debouncer;
    }

    /**
     * Asks which time preferences the chosen type allows and passes them to the preference page;
     * needs mAppointmentCreateType to be set.
     */
    public void selectPreferenceRequestData() {
        showLoadingDialog();
        Call<PatientAppointmentAllowedTimePreferenceResponse> request = mWeldeTroApi.getPatientAppointmentAllowedTimePreference(mAppointmentCreateType.getId());

        ApiUtility.getInstance().<PatientAppointmentAllowedTimePreferenceResponse>CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, request, new Callback<PatientAppointmentAllowedTimePreferenceResponse>() {
            @Override
            public void onResponse(Call<PatientAppointmentAllowedTimePreferenceResponse> call, Response<PatientAppointmentAllowedTimePreferenceResponse> response) {

                if (!response.isSuccessful()) {
                    showInfoDialog(getString(R.string.unknown_error));
                    hideLoadingDialog();
                    return;
                }

                mSelectTimePreferenceView.showContent(response.body().getAllowedTimePreferences());
                hideLoadingDialog();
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
     * Posts the type id and the availability form and then handles three cases: a non-empty slot
     * list goes to the slot page, an empty list gets a message that nothing matches the
     * preference, and a null list gets a generic error.
     */
    public void fetchAppointmentAvailableSlots() {
        showLoadingDialog();
        Call<PatientAppointmentSlotsResponse> requestAppointmentSlots = mWeldeTroApi.postPatientPatientAppointmentSlots(mAppointmentCreateType.getId(), mAppointmentAvailability.createFormBody());

        ApiUtility.getInstance().<PatientAppointmentSlotsResponse>CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, requestAppointmentSlots, new Callback<PatientAppointmentSlotsResponse>() {
            @Override
            public void onResponse(Call<PatientAppointmentSlotsResponse> call, Response<PatientAppointmentSlotsResponse> response) {
                if (!response.isSuccessful()) {
                    hideLoadingDialog();
                    showInfoDialog(getString(R.string.unknown_error));
                    return;
                }

                PatientAppointmentSlotsResponse data = response.body();
                List<AppointmentSlot> availableSlots = data.getSlots();

                if (availableSlots != null && availableSlots.size() > 0) {
                    mSelectChooseView.showContent(availableSlots);
                    hideLoadingDialog();
                } else if (availableSlots != null && availableSlots.size() == 0) {
                    hideLoadingDialog();
                    showDialog("", getString(R.string.no_slots_for_preference));
                } else {
                    hideLoadingDialog();
                    showInfoDialog(getString(R.string.undescribed_error_occurred));
                }
            }

            @Override
            public void onFailure(Call<PatientAppointmentSlotsResponse> call, Throwable t) {
                hideLoadingDialog();
                if (t instanceof NoConnectivityException) {
                    showInfoDialog(getString(R.string.network_error));
                } else {
                    showInfoDialog(getString(R.string.undescribed_error_occurred));
                }
            }
        });

    }

    private void showInfoDialog(String message) {
        showDialog(getString(R.string.error), message);
    }

    private void showDialog(String title, String message) {
        DialogUtility.showInfoAlert(getActivity(), title, message);
    }

    @Override
    public void selectPreferenceNext(AppointmentAvailability availability) {
        if (availability == null) {
            showInfoDialog(getString(R.string.no_appointment_type_selected));
            return;
        }

        mAppointmentAvailability = availability;
        setupChooseView();
        fetchAppointmentAvailableSlots();

        int nextItem = binding.viewpager.getCurrentItem() + 1;
        binding.viewpager.setCurrentItem(nextItem, true);
    }

    @Override
    public void selectPreferencePrevious() {
        int currentItem = binding.viewpager.getCurrentItem();
        binding.viewpager.setCurrentItem(--currentItem, true);
    }

    @Override
    public void appointmentChooseNext(AppointmentSlot slot) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(getString(R.string.create_appointment_are_you_sure, DateUtility.appointmentFormat(slot.getDate())))
                .setTitle(getString(R.string.verification))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingDialog();
                    AppointmentSaveData saveObj = new AppointmentSaveData(slot.getDateTimeStr(), slot.getAppointmentLength(), slot.getPractitioner());
                    Call<PatientAppointmentSaveResult> request = mWeldeTroApi.postPatientSaveAppointment(mAppointmentCreateType.getId(), saveObj);

                    ApiUtility.getInstance().<PatientAppointmentSaveResult>CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, request, new Callback<PatientAppointmentSaveResult>() {
                        @Override
                        public void onResponse(Call<PatientAppointmentSaveResult> call, Response<PatientAppointmentSaveResult> response) {
                            if (!response.isSuccessful()) {
                                hideLoadingDialog();
                                DialogUtility.showInfoAlert(getActivity(),
                                        getString(R.string.error),
                                        getString(R.string.something_went_wrong_creating_appointment));
                                return;
                            }

                            Toast.makeText(getActivity(), getString(R.string.appointment_created), Toast.LENGTH_SHORT).show();
                            reset();
                        }

                        @Override
                        public void onFailure(Call<PatientAppointmentSaveResult> call, Throwable t) {
                            hideLoadingDialog();
                            if (t instanceof NoConnectivityException) {
                                showInfoDialog(getString(R.string.network_error));
                            } else {
                                showInfoDialog(getString(R.string.something_went_wrong_creating_appointment));
                            }
                        }
                    });
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());

        builder.create().show();
    }

    @Override
    public void appointmentChoosePrevious() {
        int currentItem = binding.viewpager.getCurrentItem();
        binding.viewpager.setCurrentItem(--currentItem, true);
    }

    /**
     * The null checks in the three setup methods add each page at most once, so going back to an
     * earlier page and pressing next again reuses the pages already there instead of adding
     * duplicates.
     */
    private void setupSelectTimePreferenceView() {
        if (mSelectTimePreferenceView != null) return;

        AppointmentPreferenceFragment fragment = new AppointmentPreferenceFragment(this);
        mSelectTimePreferenceView = fragment;
        addFragmentToAdapter(fragment);
    }

    private void setupChooseView() {
        if (mSelectChooseView != null) return;

        AppointmentChooseFragment fragment = new AppointmentChooseFragment(this);
        mSelectChooseView = fragment;
        addFragmentToAdapter(fragment);
    }

    void setupAppointmentTypeView() {
        if (mSelectTypeView != null) return;

        AppointmentTypeFragment fragment = new AppointmentTypeFragment(this);
        mSelectTypeView = fragment;
        addFragmentToAdapter(fragment);
    }

    private void addFragmentToAdapter(Fragment view) {
        // The pager learns the new page count only after this notification, which must come before
        // the setCurrentItem that moves onto the new page.
        mAdapter.selectViews.add(view);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the progress dialog and jumps, without animation, back to the type page; the stored
     * type and availability stay set until the next pass through the wizard overwrites them.
     */
    private void reset() {
        hideLoadingDialog();

        binding.viewpager.setCurrentItem(0);
    }

    private void showLoadingDialog() {
        // A ReentrantLock lets the same thread take it again, so calls from one thread do not
        // block; each call adds one hold that a later hideLoadingDialog releases.
        mProgressDialogLock.lock();
        mDialog = DialogUtility.ShowFetchDataDialog(getActivity());
    }

    private void hideLoadingDialog() {
        // Dismisses only a dialog that is still showing; unlock is still attempted, and if this
        // thread holds no lock the exception is caught below.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        try {
            mProgressDialogLock.unlock();
        } catch (Exception e) {
            // this is called when the unlock was called when the lock wasn't held
            // this can safely be ignored
        }
    }

    /**
     * Shows the no-appointment-options message in its own view and hides the pager.
     */
    private void ShowNoAppointmentsView() {
        binding.txtNoAppointments.setText(R.string.no_appointment_options_found);
        binding.viewNoAppointmentsToModify.setVisibility(View.VISIBLE);
        hideContent();
    }

}
