/*
 * Shows the patient's personal details as a stack of rows and opens the edit screen. The presenter
 * loads PatientNAWData, showData keeps it in mNawData, and setInfo rebuilds the rows from it.
 * editInformation later wraps the same object in NAWUpdateData for the edit activity. onResume
 * reloads while data is visible, so the rows are refreshed when the user returns.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.Strings;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Country;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.NAWUpdateData;
import weldetro.netpoint.weldetro.databinding.FragmentPersonalInfoBinding;
import weldetro.netpoint.weldetro.elements.PersonalInfoItem;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;

import javax.inject.Inject;

public class PersonalInfoFragment extends StrLcePersonalFragment<PatientNAWData, PersonalInfoView, PersonalInfoPresenter, FragmentPersonalInfoBinding> implements PersonalInfoView {

    /**
     * Set by the personal info component during injectDependencies and exposed through
     * getPresenter.
     */
    @Inject
    PersonalInfoPresenter personalInfoPresenter;
    /**
     * Holds the last data passed to showData. editInformation builds its update request from it,
     * and setInfo reads every row value from it.
     */
    private PatientNAWData mNawData;
    /**
     * Extra key under which the edit activity receives the NAWUpdateData.
     */
    public static String dataKEY = "NAWData";

    public static PersonalInfoFragment newInstance() {
        return new PersonalInfoFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.personal_details_title);

        presenter.checkViewAttached();
        binding.btnEdit.setOnClickListener(this::editInformation);
    }


    public void editInformation(View view) {
        Intent intentPersonalEdit = new Intent(getActivity(), PersonalInfoEditActivity.class)
                .putExtra(dataKEY, new NAWUpdateData(mNawData));
        // The ActivityMonitor flag is set before startActivity, so it is already in place when the
        // edit activity starts.
        ActivityMonitor.getInstance().setFromActivity(true);
        startActivity(intentPersonalEdit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when data is already on screen, passing false so this counts as a normal
        // load rather than a pull-to-refresh.
        if (dataVisible) {
            personalInfoPresenter.loadData(false);
        }
    }

    @Override
    public PersonalInfoPresenter getPresenter() {
        return personalInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        DaggerPersonalInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected FragmentPersonalInfoBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentPersonalInfoBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void showData(PatientNAWData data) {
        super.showData(data);
        mNawData = data;
        setInfo();
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.personal_info_empty);
    }

    private void setInfo() {
        LayoutInflater inflater = getLayoutInflater();

        // Clearing first keeps repeated showData calls from stacking duplicate rows.
        binding.container.removeAllViews();

        if (mNawData != null) {

            // The address row is always added when data exists, even if createAddressString
            // returns an empty string.
            binding.container.addView(new PersonalInfoItem(inflater, createAddressString(),
                    getString(R.string.address), R.drawable.ic_location_on_gray_24dp));

            // index numbers only the phone rows that are shown: if the first number is empty and
            // the second is filled, the second is labelled 1.
            int index = 1;

            if (!Strings.isEmptyOrWhitespace(mNawData.getPhoneNumber())) {
                binding.container.addView(new PersonalInfoItem(inflater, mNawData.getPhoneNumber(),
                        getString(R.string.phone_number_index, String.valueOf(index++)), R.drawable.ic_phone_gray_24dp));
            }

            if (!Strings.isEmptyOrWhitespace(mNawData.getPhoneNumber2())) {
                binding.container.addView(new PersonalInfoItem(inflater, mNawData.getPhoneNumber2(),
                        getString(R.string.phone_number_index, String.valueOf(index++)), R.drawable.ic_phone_gray_24dp));
            }

            if (!Strings.isEmptyOrWhitespace(mNawData.getSmsNumber())) {
                binding.container.addView(new PersonalInfoItem(inflater, mNawData.getSmsNumber(),
                        getString(R.string.mobile), R.drawable.ic_phone_gray_24dp));
            }

            if (!Strings.isEmptyOrWhitespace(mNawData.getEmail())) {
                binding.container.addView(new PersonalInfoItem(inflater, mNawData.getEmail(),
                        getString(R.string.email_address), R.drawable.ic_email_gray_24dp));
            }

            // Only a country that is current and whose code equals "1" gets a row. Any other
            // entry, or a null or empty list, adds nothing.
            if (mNawData.getCountries() != null && !mNawData.getCountries().isEmpty()) {
                for (Country country : mNawData.getCountries()) {
                    if (country.isCurrent() && country.getCode().equals("1")) {
                        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_flag_gray_24dp);
                        binding.container.addView(new PersonalInfoItem(inflater, country.getName(), getString(R.string.country), icon));
                    }
                }
            }
        }
    }

    /**
     * Joins street and house number on one line, then puts city and zipcode on their own lines,
     * skipping blank parts. With address S, house number 12, suffix A, city C and zipcode Z, the
     * result is "S 12 A\nC\nZ".
     */
    private String createAddressString() {
        String result = "";

        if (!Strings.isEmptyOrWhitespace(mNawData.getAddress())) {
            result = mNawData.getAddress() + " ";
        }

        if (!Strings.isEmptyOrWhitespace(mNawData.getHouseNumber())) {
            result += mNawData.getHouseNumber();

            // The suffix is added only together with a house number.
            if (!Strings.isEmptyOrWhitespace(mNawData.getHouseNumberSuffix())) {
                result += " " + mNawData.getHouseNumberSuffix();
            }
        }

        // trim drops the trailing space left after the address when no house number follows, so "S
        // " becomes "S".
        result = result.trim();

        if (!Strings.isEmptyOrWhitespace(mNawData.getCity())) {
            result += "\n" + mNawData.getCity();
        }


        if (!Strings.isEmptyOrWhitespace(mNawData.getZipcode())) {
            result += "\n" + mNawData.getZipcode();
        }

        return result;
    }
}
