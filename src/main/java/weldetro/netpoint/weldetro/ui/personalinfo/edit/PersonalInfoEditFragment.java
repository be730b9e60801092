/*
 * Edit form for the patient's address, phone numbers and email. The host activity's intent carries
 * the current NAWUpdateData under PersonalInfoFragment.dataKEY; unhideContent reads it into
 * mNAWData and fills the fields. On save, retrieveInfo writes the field text back into that same
 * object and hands it to PersonalInfoEditPresenter.updateData. The presenter's callbacks drive the
 * show methods: success finishes the activity, and a rejected update refills the form with a
 * snackbar. An error shows either a snackbar or the full-screen message, depending on showingData.
 * injectDependencies fills the presenter field that onViewCreated uses.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.NAWUpdateData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWUpdateResponse;
import weldetro.netpoint.weldetro.databinding.FragmentPersonalInfoEditBinding;
import weldetro.netpoint.weldetro.databinding.ViewMessageBinding;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.DaggerPersonalInfoComponent;
import weldetro.netpoint.weldetro.ui.personalinfo.PersonalInfoFragment;
import weldetro.netpoint.weldetro.utility.Utility;

import javax.inject.Inject;

import timber.log.Timber;

public class PersonalInfoEditFragment extends PersonalFragment<
        PersonalInfoEditView,
        PersonalInfoEditPresenter,
        FragmentPersonalInfoEditBinding> implements PersonalInfoEditView {

    /**
     * The record being edited. It is set only in unhideContent, from the intent extras, and is
     * changed in place by retrieveInfo, which needs it to be set first.
     */
    private NAWUpdateData mNAWData;
    @Inject
    PatientSessionHandler patientSessionHandler;
    @Inject
    PersonalInfoEditPresenter personalInfoEditPresenter;
    ViewMessageBinding viewMessageBinding;
    private Boolean showOptionsMenu = true;
    /**
     * True once the form or the empty message is on screen; showError uses it to choose a short
     * snackbar over the full-screen error layout.
     */
    private boolean showingData;

    // Copies the form fields into the NAW data
    private NAWUpdateData retrieveInfo() {
        // Every field is copied, including empty ones, so a cleared field is sent as an empty
        // string rather than keeping its old value.
        mNAWData.setAddress(binding.txtStreet.getText().toString());
        mNAWData.setHouseNumber(binding.txtHouseNumber.getText().toString());
        mNAWData.setHouseNumberSuffix(binding.txtHouseNumberSuffix.getText().toString());
        mNAWData.setCity(binding.txtCity.getText().toString());
        mNAWData.setPhoneNumber(binding.txtPhone1.getText().toString());
        mNAWData.setPhoneNumber2(binding.txtPhone2.getText().toString());
        mNAWData.setSmsNumber(binding.txtMobile.getText().toString());
        mNAWData.setEmail(binding.txtEmail.getText().toString());

        // Returns the same instance held in mNAWData, so the edited values stay in the fragment
        // after a save.
        return mNAWData;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.personal_details_edit_title);

        // attachView must come before any presenter call that reaches getMvpView, including the
        // updateData fired by the save button.
        personalInfoEditPresenter.attachView(this);
        personalInfoEditPresenter.checkViewAttached();

        // Each tap sends the current form contents. A second tap while a request is running starts
        // another request.
        binding.saveButton.setOnClickListener(v -> {
            Utility.hideKeyboard(getActivity());
            personalInfoEditPresenter.updateData(retrieveInfo());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching also unsubscribes the pending update, so a late response does not reach this
        // view after its bindings are gone.
        personalInfoEditPresenter.detachView();
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void unhideContent() {
        // Set to false here, and showData below sets it to true again, so an error from a later
        // save goes to a snackbar.
        showingData = false;
        showOptionsMenu = true;
        getActivity().invalidateOptionsMenu();

        // The intent must carry extras holding a NAWUpdateData under dataKEY, because setInfo
        // reads from the result without a null check.
        mNAWData = (NAWUpdateData) getActivity().getIntent().getExtras().get(PersonalInfoFragment.dataKEY);
        // A new PatientNAWUpdateResponse is passed, so the snackbar in showData appears only if
        // that object reports failure.
        showData(mNAWData, new PatientNAWUpdateResponse());
    }

    @Override
    public void showData(NAWUpdateData nawData, PatientNAWUpdateResponse response) {
        // The presenter also calls this when the server answered but rejected the update: the
        // snackbar warns the user, and the form is refilled from nawData, which holds what they
        // typed.
        if (!response.isSuccessful()) {
            Snackbar.make(getView(), "Data weergeven mislukt", Snackbar.LENGTH_LONG).show();
        }
        showingData = true;
        setInfo(nawData);
        binding.progress.setVisibility(View.GONE);
        // Hides any earlier error message, so the form and the message are never shown together.
        viewMessageBinding.layoutMessage.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
        viewMessageBinding.layoutMessage.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Timber.d("showError");
        binding.progress.setVisibility(View.GONE);
        // Example: after unhideContent the form is visible and showingData is true, so a failed
        // save shows the short error as a snackbar and keeps the typed values. The full layout
        // appears only if an error arrives before any data was shown.
        if (showingData) {
            Snackbar.make(getView(), R.string.text_error_updating_general_short, Snackbar.LENGTH_SHORT).show();
        } else {
            viewMessageBinding.textMessage.setText(R.string.text_error_updating_general);
            viewMessageBinding.imageMessage.setImageResource(R.drawable.ic_sentiment_very_dissatisfied_gray_120dp);
            viewMessageBinding.layoutMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        // Set to true so that a later error uses the snackbar rather than replacing this empty
        // message.
        showingData = true;
        binding.progress.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);
        viewMessageBinding.textMessage.setText(R.string.personal_info_empty);
        viewMessageBinding.imageMessage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
        viewMessageBinding.layoutMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        // A successful save closes the whole activity and returns to the screen beneath it.
        getActivity().finish();
    }

    /**
     * A null getter result gives an empty field, because TextView.setText treats null as empty
     * text.
     */
    private void setInfo(NAWUpdateData data) {
        binding.txtStreet.setText(data.getAddress());
        binding.txtHouseNumber.setText(data.getHouseNumber());
        binding.txtHouseNumberSuffix.setText(data.getHouseNumberSuffix());
        binding.txtCity.setText(data.getCity());
        binding.txtPhone1.setText(data.getPhoneNumber());
        binding.txtPhone2.setText(data.getPhoneNumber2());
        binding.txtMobile.setText(data.getSmsNumber());
        binding.txtEmail.setText(data.getEmail());
    }

    @Override
    public PersonalInfoEditPresenter getPresenter() {
        return personalInfoEditPresenter;
    }

    @Override
    protected void injectDependencies() {
        // Builds a component on top of the application component and fills the @Inject fields,
        // including the presenter that onViewCreated relies on.
        DaggerPersonalInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected FragmentPersonalInfoEditBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        final FragmentPersonalInfoEditBinding binding = FragmentPersonalInfoEditBinding.inflate(inflater, container, attachToRoot);
        // The message layout is looked up by R.id.layout_message in the inflated root and bound
        // separately, so that the show methods can toggle it alongside the main binding.
        viewMessageBinding = ViewMessageBinding.bind(binding.getRoot().findViewById(R.id.layout_message));
        return binding;
    }
}
