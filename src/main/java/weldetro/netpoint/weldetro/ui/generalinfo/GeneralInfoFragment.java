/*
 * Shows a practice's general details (website, e-mail, phone, opening hours, address and a
 * rendered map) and offers buttons that hand these values to other apps. The base LCE fragment
 * drives loading: injectDependencies() obtains the presenter and loadData() asks it for data.
 * showData() then receives the result and calls setInfo(), which fills the views and stores the
 * data for the click handlers. The handlers read the stored generalInfo field, so they depend on
 * setInfo having run with non-null data.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Callback;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.databinding.FragmentGeneralInfoBinding;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.utility.IntentUtility;
import weldetro.netpoint.weldetro.utility.OSMUtility;

import javax.inject.Inject;

public class GeneralInfoFragment extends StrLcePersonalFragment<PraktijkAlgemeenData, GeneralInfoView, GeneralInfoPresenter, FragmentGeneralInfoBinding> implements GeneralInfoView {
    /**
     * Filled by injectDependencies(); getPresenter() returns this field, so it is null until
     * injection has run.
     */
    @Inject
    GeneralInfoPresenter generalInfoPresenter;
    private PraktijkAlgemeenData generalInfo;
    /**
     * Created in onCreate and reused to render the map in setInfo.
     */
    private OSMUtility osmUtility = null;

    /**
     * Zoom level passed to OSMUtility.renderMapInto for the map image.
     */
    private static final int MAP_ZOOM_LEVEL = 15;

    public static GeneralInfoFragment newInstance() {
        return new GeneralInfoFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.general_title);

        // Method references bind each button to a handler below; they run only on click, after the
        // view exists.
        binding.btnGmapsRoute.setOnClickListener(this::routeOrtho);
        binding.btnGmaps.setOnClickListener(this::orthoMaps);
        binding.btnContactCall.setOnClickListener(this::callOrtho);
        binding.btnContactMail.setOnClickListener(this::openLinkMail);
        binding.btnShareOther.setOnClickListener(this::openLinkAdditional);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The loading state is shown only for an initial load; on pull-to-refresh showLoading is
        // not called here.
        if(!pullToRefresh)
            showLoading(false);

        presenter.loadData(pullToRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The null check keeps an existing OSMUtility if onCreate runs again on the same fragment
        // object. Building it before super.onCreate means it already exists for anything that runs
        // inside the base class's onCreate.
        if(osmUtility == null)
            osmUtility = new OSMUtility(getContext());

        super.onCreate(savedInstanceState);
    }

    @Override
    public GeneralInfoPresenter getPresenter() {
        return generalInfoPresenter;
    }

    @Override
    protected void injectDependencies() {
        // No module is set, so the builder supplies a default GeneralInfoModule. Each call builds
        // a new component, and with it a new presenter, model and cache.
        DaggerGeneralInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected FragmentGeneralInfoBinding bindView(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return FragmentGeneralInfoBinding.inflate(inflater, parent, attachToRoot);
    }

    @Override
    protected boolean needAuthentication() {
        // Reports to the base class that this screen does not require authentication.
        return false;
    }

    @Override
    public void showData(PraktijkAlgemeenData data) {
        // The base class handles the data before setInfo fills the individual fields.
        super.showData(data);
        setInfo(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setInfo(PraktijkAlgemeenData generalInfo) {
        // The field is assigned before the null check, so a null result also replaces previously
        // stored data.
        this.generalInfo = generalInfo;
        // With null data the views keep their previous contents and no map is requested.
        if (generalInfo == null) {
            return;
        }

        binding.txtWebsite.setText(generalInfo.getWebsite());
        binding.txtEmail.setText(generalInfo.getEmailAddress());
        binding.txtPhone.setText(generalInfo.getTelephone());
        binding.txtOpeningHours.setText(generalInfo.getOpeningHours());
        binding.txtAddress.setText(generalInfo.getAddress());
        // The map renders asynchronously into imgGmapsMap, and the callback may fire after the
        // fragment's activity is gone, hence the activity check before touching the binding.
        osmUtility.renderMapInto(generalInfo.getLatitude(), generalInfo.getLongitude(), MAP_ZOOM_LEVEL, binding.imgGmapsMap, new Callback() {
            @Override
            public void onSuccess() {
                Activity activity = GeneralInfoFragment.this.getActivity();
                if (activity != null && !activity.isDestroyed())
                    { binding.imgMapLoadingIndicator.setVisibility(View.GONE); }
            }

            @Override
            public void onError(Exception e) { }
        });
    }

    /**
     * Each of these handlers builds an intent from the stored generalInfo through IntentUtility
     * and starts it.
     */
    public void routeOrtho(View view)
    { startActivity(IntentUtility.createRouteIntent(generalInfo.getAddress())); }

    public void orthoMaps(View view)
    { startActivity(IntentUtility.createMapsIntent(generalInfo.getLongitude(), generalInfo.getLatitude())); }

    public void callOrtho(View view)
    { startActivity(IntentUtility.createDialerIntent(generalInfo.getTelephone())); }

    public void openLinkMail(View view)
    { startActivity(IntentUtility.createMailIntent(getActivity(), generalInfo.getEmailAddress(), getString(R.string.mail_subject_default), " ")); }

    /**
     * Shares an HTML-formatted message built from a string resource, with the app name and a fixed
     * text inserted. The text/html type makes the system resolve it to apps that accept that type.
     */
    public void openLinkAdditional(View view)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.message_share_other, getString(R.string.app_name), "demo.practice")));
        intent.setType("text/html");
        startActivity(intent);
    }
}
