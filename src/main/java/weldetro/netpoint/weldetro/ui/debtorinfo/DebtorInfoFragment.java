/*
 * Shows a patient's debtor details as a column of icon rows and opens an edit screen for them. It
 * injects itself by building a fresh DebtorInfoComponent and hands loading to the presenter. On
 * each showData it stores the data and rebuilds the rows, and that stored data is what later goes
 * to the edit activity. On resume it reloads without pull-to-refresh, but only when data is
 * already visible.
 */
package weldetro.netpoint.weldetro.ui.debtorinfo;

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
import weldetro.netpoint.weldetro.api.Data.Patient.PatientDebtorData;
import weldetro.netpoint.weldetro.databinding.FragmentPersonalInfoBinding;
import weldetro.netpoint.weldetro.elements.PersonalInfoItem;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.debtorinfo.edit.DebtorInfoEditActivity;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;

import javax.inject.Inject;

public class DebtorInfoFragment extends StrLcePersonalFragment<PatientDebtorData, DebtorInfoView, DebtorInfoPresenter, FragmentPersonalInfoBinding>
        implements DebtorInfoView {

    @Inject
    DebtorInfoPresenter debtorInfoPresentor;
    /**
     * Null until showData runs; both the rows and the edit intent read it.
     */
    private PatientDebtorData debtorData;
    public static String dataKEY= "debtorData";

    public static DebtorInfoFragment newInstance() {
        return new DebtorInfoFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(R.string.debtor_details_title);

        presenter.checkViewAttached();

        binding.btnEdit.setOnClickListener(this::editInformation);
    }


    public void editInformation(View view) {
        // If the button is tapped before any data has arrived, debtorData is still null and the
        // intent carries a null extra under dataKEY.
        Intent intent = new Intent(getActivity(), DebtorInfoEditActivity.class).putExtra(dataKEY, debtorData);
        ActivityMonitor.getInstance().setFromActivity(true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while dataVisible is false. When it runs, it passes false, the
        // non-pull-to-refresh path.
        if (dataVisible) {
            debtorInfoPresentor.loadData(false);
        }
    }

    @Override
    public DebtorInfoPresenter getPresenter() {
        return debtorInfoPresentor;
    }


    @Override
    protected void injectDependencies() {
        // Each call builds a new component, and with it a new cache, model and presenter. No
        // module is set, so build() uses the default one.
        DebtorInfoComponent debtorInfoComponent = DaggerDebtorInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        debtorInfoComponent.inject(this);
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
    public void showData(PatientDebtorData data) {
        super.showData(data);
        // Stored before setInfo, because setInfo reads the field rather than taking the data as an
        // argument.
        debtorData = data;
        setInfo();
    }

    @Override
    protected String getEmptyMessage() {
        return getString(R.string.personal_info_empty);
    }

    private void setInfo() {
        LayoutInflater inflater = getLayoutInflater();
        // Clearing first stops repeated showData calls, such as the reload in onResume, from
        // stacking duplicate rows.
        binding.container.removeAllViews();

        // Null data leaves the container empty.
        if (debtorData != null) {

            if(!Strings.isEmptyOrWhitespace(debtorData.getName())) {
                binding.container.addView(new PersonalInfoItem(inflater, debtorData.getName(), getString(R.string.naam), R.drawable.ic_baseline_person_24_gray));
            }
            // Unlike the other rows, the address row is added whenever data is present, even if
            // every address part is blank, in which case its value is an empty string.
            binding.container.addView(new PersonalInfoItem(inflater, createAddressString(), getString(R.string.address), R.drawable.ic_location_on_gray_24dp));

            if(debtorData.getCountries() != null && !debtorData.getCountries().isEmpty()) {
                for (Country country: debtorData.getCountries()){
                    // Only countries that are current and whose code equals "1" get a row. Each
                    // match adds its own row, so two matching entries show two flag rows. This row
                    // takes a Drawable loaded with ContextCompat instead of a resource id.
                    if(country.isCurrent() && country.getCode().equals("1")) {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_flag_gray_24dp);
                        binding.container.addView(new PersonalInfoItem(inflater, country.getName(), getString(R.string.country), drawable));
                    }
                }
            }

            if(!Strings.isEmptyOrWhitespace(debtorData.getPhoneNumber())) {
                binding.container.addView(new PersonalInfoItem(inflater, debtorData.getPhoneNumber(), getString(R.string.phone_number), R.drawable.ic_phone_gray_24dp));
            }

            if(!Strings.isEmptyOrWhitespace(debtorData.getEmail())) {
                binding.container.addView(new PersonalInfoItem(inflater, debtorData.getEmail(), getString(R.string.email_address), R.drawable.ic_email_gray_24dp));
            }
        }
    }

    /**
     * Puts street, house number and suffix on one line, then city and zip code on separate lines,
     * skipping blank parts. For example, street "Main", number "12", suffix "B", city "Town" and
     * zip "1000" give "Main 12 B\nTown\n1000". The suffix is ignored when the house number is
     * blank.
     */
    private String createAddressString() {
        String address = "";

        if (!Strings.isEmptyOrWhitespace(debtorData.getAddress())) {
            address += debtorData.getAddress() + " ";
        }
        if (!Strings.isEmptyOrWhitespace(debtorData.getHouseNumber())) {
            address += debtorData.getHouseNumber();

            if (!Strings.isEmptyOrWhitespace(debtorData.getHouseNumberSuffix())) {
                address += " " + debtorData.getHouseNumberSuffix();
            }
        }
        // Removes the trailing space left after the street when no house number follows, so "Main
        // " becomes "Main" before the city line is added.
        address = address.trim();
        if (!Strings.isEmptyOrWhitespace(debtorData.getCity())) {
            address += "\n" + debtorData.getCity();
        }
        if (!Strings.isEmptyOrWhitespace(debtorData.getZipCode())) {
            address += "\n" + debtorData.getZipCode();
        }

        return address;
    }
}
