/*
 * Edit form for a patient's debtor details. unhideContent takes the debtor object from the hosting
 * activity's intent and copies it into the text fields, and the save button writes the field texts
 * back into that same object and hands it to DebtorInfoEditPresenter.updateData. The presenter
 * answers through the view callbacks: showLoading while the request runs, showSuccess to close the
 * activity, showData when the response is unsuccessful, and showError on failure. showingData
 * decides whether an error appears as a short Snackbar or as the full message layout.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PatientNAWDebtorResponse;
import weldetro.netpoint.weldetro.databinding.FragmentDebtorInfoEditBinding;
import weldetro.netpoint.weldetro.databinding.ViewMessageBinding;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragment;
import weldetro.netpoint.weldetro.ui.debtorinfo.DaggerDebtorInfoComponent;
import weldetro.netpoint.weldetro.ui.debtorinfo.DebtorInfoFragment;
import weldetro.netpoint.weldetro.utility.Utility;

import javax.inject.Inject;

import timber.log.Timber;

public class DebtorInfoEditFragment extends PersonalFragment<DebtorInfoEditView, DebtorInfoEditPresenter, FragmentDebtorInfoEditBinding> implements DebtorInfoEditView {
    private Boolean showOptionsMenu = true;
    /**
     * True once data or the empty message is on screen; showError reads it to choose how to report
     * an error.
     */
    private boolean showingData;

    @Inject
    DebtorInfoEditPresenter debtorInfoEditPresenter;
    @Inject
    PatientSessionHandler patientSessionHandler;
    /**
     * Binding for the message layout nested in the fragment view; it is set in bindView.
     */
    ViewMessageBinding viewMessageBinding;
    /**
     * The object being edited; retrieveInfo changes it in place rather than making a copy.
     */
    private PatientDebtorData debtorData;

    /**
     * Writes each text field into debtorData and returns that same object, leaving its other
     * fields with their existing values. unhideContent must have set debtorData first.
     */
    private PatientDebtorData retrieveInfo() {
        debtorData.setName(binding.txtName.getText().toString());
        debtorData.setAddress(binding.txtStreet.getText().toString());
        debtorData.setZipCode(binding.txtZipcode.getText().toString());
        debtorData.setHouseNumber(binding.txtHouseNumber.getText().toString());
        debtorData.setHouseNumberSuffix(binding.txtHouseNumberSuffix.getText().toString());
        debtorData.setCity(binding.txtCity.getText().toString());
        debtorData.setPhoneNumber(binding.txtPhone.getText().toString());
        debtorData.setEmail(binding.txtEmail.getText().toString());
        return debtorData;
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void showContent() {
    }

    /**
     * Attaches the presenter for the view's lifetime, paired with detachView in onDestroyView,
     * before wiring the save button.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.personal_details_edit_title);
        debtorInfoEditPresenter.attachView(this);
        debtorInfoEditPresenter.checkViewAttached();
        binding.saveButton.setOnClickListener(v -> {
            Utility.hideKeyboard(getActivity());
            debtorInfoEditPresenter.updateData(retrieveInfo());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's detachView also unsubscribes a pending update, so no callback reaches
        // this destroyed view.
        debtorInfoEditPresenter.detachView();
    }

    @Override
    public void unhideContent() {
        showingData = false;
        showOptionsMenu = true;
        getActivity().invalidateOptionsMenu();
        // Null extras throw here. A missing entry leaves debtorData null, which makes setInfo
        // throw inside showData.
        this.debtorData = (PatientDebtorData) getActivity().getIntent().getExtras().get(DebtorInfoFragment.dataKEY);
        // Reuses showData with a fresh response object; whether its Snackbar shows depends on that
        // object's isSuccessful value.
        showData(debtorData, new PatientNAWDebtorResponse());
    }

    @Override
    public void showData(PatientDebtorData data, PatientNAWDebtorResponse patientNAWDebtorResponse) {
        // A failed response still refills the form from data, and the indefinite Snackbar stays
        // until it is dismissed.
        if (!patientNAWDebtorResponse.isSuccessful()) {
            Snackbar.make(getView(), "Data weergeven mislukt", Snackbar.LENGTH_INDEFINITE).show();
        }
        this.showingData = true;
        setInfo(data);
        binding.progress.setVisibility(View.GONE);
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

        // With data on screen the form stays and a short Snackbar appears; otherwise the message
        // layout shows the error text and image.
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
        // Set true here too, so a later error appears as a Snackbar even though the form is
        // hidden.
        showingData = true;
        binding.progress.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);
        viewMessageBinding.textMessage.setText(R.string.personal_info_empty);
        viewMessageBinding.imageMessage.setImageResource(R.drawable.ic_empty_glass_gray_120dp);
        viewMessageBinding.layoutMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccess() {
        getActivity().finish();
    }

    private void setInfo(PatientDebtorData data) {
        binding.txtName.setText(data.getName());
        binding.txtStreet.setText(data.getAddress());
        binding.txtZipcode.setText(data.getZipCode());
        binding.txtHouseNumber.setText(data.getHouseNumber());
        binding.txtHouseNumberSuffix.setText(data.getHouseNumberSuffix());
        binding.txtCity.setText(data.getCity());
        binding.txtPhone.setText(data.getPhoneNumber());
        binding.txtEmail.setText(data.getEmail());
    }

    @Override
    public DebtorInfoEditPresenter getPresenter() {
        return debtorInfoEditPresenter;
    }

    @Override
    protected void injectDependencies() {
        // Injects debtorInfoEditPresenter, which onViewCreated relies on, through a component
        // built on the application component.
        DaggerDebtorInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected FragmentDebtorInfoEditBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        FragmentDebtorInfoEditBinding binding = FragmentDebtorInfoEditBinding.inflate(inflater, container, attachToRoot);
        // The message layout is found by id inside the inflated root and bound on its own.
        viewMessageBinding = ViewMessageBinding.bind(binding.getRoot().findViewById(R.id.layout_message));
        return binding;
    }
}
