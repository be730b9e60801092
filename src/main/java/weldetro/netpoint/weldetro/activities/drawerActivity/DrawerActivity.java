/*
 * Hosts the main patient screen: a navigation drawer whose items swap fragments into
 * R.id.container, plus an account header for switching patients, editing accounts, logging out,
 * toggling the pincode and switching praktijk. Drawer items and profile items are rebuilt from the
 * ortho and patient session handlers, and every selection comes back through onItemClick or
 * onProfileChanged. openFragmentIdStack records the identifiers of shown fragments so back presses
 * can step through them, and it survives recreation through the saved-state bundle. Logging out
 * first disables push notifications on the server, then clears patient sessions and rebuilds the
 * drawer. A toolbar QR action checks the patient in, by beacon when possible and otherwise with a
 * QR dialog.
 */
package weldetro.netpoint.weldetro.activities.drawerActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileSettingDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.activities.anamneseActivity.AnamneseSurveyWebActivity;
import weldetro.netpoint.weldetro.activities.beaconLoginActivity.BeaconLoginActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Patient;
import weldetro.netpoint.weldetro.api.Data.Request.Patient.ToggleNotificationsRequest;
import weldetro.netpoint.weldetro.api.Data.Response.Patient.PushSMSToggleResponse;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkenResponse;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.beugelpassen.BeugelPassenPhotoFragment;
import weldetro.netpoint.weldetro.beugelpassen.OnActivityResultListenerCustom;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.QRCodeDialog;
import weldetro.netpoint.weldetro.ui.accountSetup.SetupAccountActivity;
import weldetro.netpoint.weldetro.ui.appointments.edit.create.CreateAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.edit.modify.ChangeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.view.AppointmentFragment;
import weldetro.netpoint.weldetro.ui.behandelvoortgang.BehandelvoortgangInfoFragment;
import weldetro.netpoint.weldetro.ui.debtorinfo.DebtorInfoFragment;
import weldetro.netpoint.weldetro.ui.files.FilesFragment;
import weldetro.netpoint.weldetro.ui.generalinfo.GeneralInfoFragment;
import weldetro.netpoint.weldetro.ui.news.NewsFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.PersonalInfoFragment;
import weldetro.netpoint.weldetro.ui.photos.PhotoFragment;
import weldetro.netpoint.weldetro.ui.pincode.PincodeActivity;
import weldetro.netpoint.weldetro.ui.privacypolicy.PrivacyPolicyActivity;
import weldetro.netpoint.weldetro.ui.vision.VisionFragment;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.Constants.CheckInStatusCodes;
import weldetro.netpoint.weldetro.utility.DialogUtility;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.Optional;
import weldetro.netpoint.weldetro.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

// DRAWER
public class DrawerActivity extends AppCompatActivity
        implements Drawer.OnDrawerItemClickListener,
        AccountHeader.OnAccountHeaderListener {

    /**
     * Window after a back press on the last fragment in which a second press exits;
     * handleBackDoublePressExit resets the counter after this delay.
     */
    private static final int MAXIMUM_BACK_INTERVAL = 2 * 1000; // in ms
    private static final String TAG = DrawerActivity.class.getSimpleName();
    /**
     * Request code passed to the Play Services error dialog; no result handling for it appears in
     * this activity.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Bundle key under which onSaveInstanceState stores the fragment history and onCreate reads it
     * back.
     */
    private static final String OPEN_FRAGMENT_IDS = "open_fragment_ids";
    /**
     * Cache of the available patients with their drawer identifiers and which one is active;
     * setPatientDrawerItems clears and refills it, and resetProfileItems reads it to mark the
     * active profile.
     */
    private final ArrayList<PatientDrawerItem> patientDrawerItems = new ArrayList<>();
    /**
     * History of fragment identifiers from FragmentIndices; the top is the fragment now in the
     * container. selectFragment pushes, onBackPressed pops, and the list round-trips through the
     * saved-state bundle.
     */
    private final Stack<Integer> openFragmentIdStack = new Stack<>();
    @Inject
    WeldeTroV4Api weldeTroApi;
    @Inject
    MiscSettingsHandler miscSettingsHandler;
    @Inject
    OrthoSessionHandler orthoSessionHandler;
    @Inject
    PatientSessionHandler patientSessionHandler;
    @Inject
    NotificationHandler notificationHandler;
    private Toolbar mToolbar;
    private Drawer mDrawer;
    private AccountHeader mAccountHeader;
    private OnActivityResultListenerCustom eventListener;
    /**
     * Back presses since the last reset, used only when the history holds at most one fragment.
     */
    private int backPressCount = 0;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires. It receives the result of BeaconLoginActivity, launched
     * from onQROptionSelected.
     */
    private final ActivityResultLauncher<Intent> _startActivityForResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Codes below -1 are check-in errors; -1, 0 and higher go to the dialog, where any
                // code that is not a known check-in status shows the unknown-error text.
                int checkInResult = result.getResultCode();
                if (checkInResult < -1) {
                    handleBeaconCheckInError(checkInResult);
                    return;
                }

                // Handle bluetooth checkin success, handle result code.
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setTitle(R.string.sign_in);
                adb.setMessage(getCheckInResultString(checkInResult));
                adb.setPositiveButton(R.string.Ok, (dialog, which) -> dialog.dismiss());
                adb.create().show();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer);
        WeldeTroApplication app = (WeldeTroApplication) getApplication();
        app.getApplicationComponent().inject(this);
        // Injection has to come before this check because the session handlers are injected
        // fields. Without an active praktijk the activity closes before building any UI, so later
        // code can call getActivePraktijk without a null check.
        if (!orthoSessionHandler.hasActivePraktijk()) {
            finish();
            return;
        }

        // Start registration intent service using FCM
        if (checkPlayServices()) {
            Timber.d("Found play services");
            // A failure to start the registration service is only logged, so the drawer still
            // opens without push registration.
            try{
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);
            }
            catch (Exception e){
                Timber.d("Failed to start play services intent.");
            }

        } else {
            Timber.d("No play services");
        }

        // Ensure we have the correct permissions to use bluetooth
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only coarse location is checked, but both fine and coarse are requested with request
        // code 0; the result arrives in onRequestPermissionsResult and is passed to the shown
        // fragment.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    0);
        }

        // Setup toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Shows the home indicator, which the drawer's action bar toggle uses to open the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The drawer must exist before the default selection below, because selecting a position
        // calls back into onItemClick and then selectFragment, which uses mDrawer.
        setUpDrawer(savedInstanceState);
        setPatientDrawerItems();
        // DEFAULT_FRAGMENT is a drawer position, not a fragment identifier. Selecting it fires
        // onItemClick, which opens the first fragment and puts it on the stack. A recreated drawer
        // (a rotation) keeps the fragment the fragment manager restored, and its stack.
        if (savedInstanceState == null) {
            mDrawer.setSelectionAtPosition(DEFAULT_FRAGMENT);
        } else {
            openFragmentIdStack.addAll(savedInstanceState.getIntegerArrayList(OPEN_FRAGMENT_IDS));
        }
    }

    /**
     * Used after a patient switch: returns to the default fragment, closes the drawer and rebuilds
     * the profile list so the new active patient is marked.
     */
    private void refreshDrawer() {
        mDrawer.setSelectionAtPosition(DEFAULT_FRAGMENT);
        mDrawer.closeDrawer();
        resetProfileItems();
    }

    /**
     * Refreshes the drawer item cache with the patient drawer items
     */
    private void setPatientDrawerItems() {
        // Clearing first lets this run on every profile rebuild without duplicating patients.
        this.patientDrawerItems.clear();
        String activeCode = patientSessionHandler.getActivePatientOnlineCode();
        // Patient identifiers start above 200 so they stay apart from the setting identifiers (50
        // to 110); with three patients the items get 201, 202 and 203. onProfileChanged recomputes
        // the same numbering in the same order to map an identifier back to a patient.
        long index = 200;
        for (Patient patient: patientSessionHandler.getAvailablePatients()) {
            // A patient counts as selected when its online code equals the active one; if the
            // active code is null no patient is marked.
            boolean selected = patient.getOnlineCode().equals(activeCode);
            index++;
            patientDrawerItems.add(new PatientDrawerItem(index, patient.getUserName(), selected));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The drawer and the account header each write their own state into the bundle before the
        // base class saves fragments and views, so onCreate can give the same bundle to both
        // builders and to the history restore.
        outState = mDrawer.saveInstanceState(outState);
        outState.putIntegerArrayList(OPEN_FRAGMENT_IDS, new ArrayList<>(openFragmentIdStack));
        super.onSaveInstanceState(mAccountHeader.saveInstanceState(outState));
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // On failure this returns false either way; the caller then skips FCM registration.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Timber.tag(TAG).i("This device does not have Google Play Services installed.");
                // A device that cannot get Play Services closes the activity, although onCreate
                // carries on with its setup.
                finish();
            }
            return false;
        }
        return true;
    }

    private void setUpDrawer(Bundle savedInstanceState) {
        // Header 1
        List<IProfile> profileItems = getProfileItems();
        // Profiles are built before the header because the builder takes them as an array.
        IProfile[] profileArray = profileItems.toArray(new IProfile[profileItems.size()]);

        AccountHeaderBuilder builder = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.header)
                .withProfileImagesVisible(false)
                .addProfiles(profileArray)
                .withOnAccountHeaderListener(this)
                .withSavedInstance(savedInstanceState);

        // Without an active patient the header shows the not-logged-in texts instead of a profile
        // name.
        if (!patientSessionHandler.hasActivePatient()) {
            builder.withSelectionFirstLine(getString(R.string.not_logged_in))
                   .withSelectionSecondLine(getString(R.string.not_logged_in_description));
        }

        // The header is built first because the drawer builder below attaches it.
        mAccountHeader = builder.build();

        // Header 2
        List<IDrawerItem> newList = getItemsFromNewList();
        IDrawerItem[] newDrawerArray = newList.toArray(new IDrawerItem[newList.size()]);

        // Saved state restores the drawer's selection after rotation; handlePostLogout passes null
        // to build a fresh drawer.
        mDrawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(mToolbar)
                .withAccountHeader(mAccountHeader)
                .withActionBarDrawerToggle(true)
                .addDrawerItems(newDrawerArray)
                .withOnDrawerItemClickListener(this)
                .withSavedInstance(savedInstanceState)
                .build();
    }

    /**
     * Builds the dropdown items at the top of the screen
     *
     * @return A list of account headers
     */
    private List<IProfile> getProfileItems() {
        List<IProfile> profileItems = new ArrayList<>();

        // With an active patient the list holds every patient, then the edit, add, log-out,
        // log-all-out and pincode settings; otherwise it holds only the log-in item. Both cases
        // may end with the praktijk-reset item.
        if (patientSessionHandler.hasActivePatient()) {
            setPatientDrawerItems();
            Drawable patientIcon = ResourcesCompat.getDrawable(
                    getResources(), R.drawable.image_profile, getTheme());
            for (PatientDrawerItem drawerItem: patientDrawerItems)
                profileItems.add(new ProfileDrawerItem()
                        .withName(drawerItem.name)
                        .withIcon(patientIcon)
                        .withIdentifier(drawerItem.identifier));

            // Settings use the fixed identifiers from the constants below, which onProfileChanged
            // compares against.
            profileItems.add(new ProfileSettingDrawerItem()
                    .withName(R.string.edit_current_patient)
                    .withDescription(R.string.edit_preferences)
                    .withIcon(ContextCompat.getDrawable(this, R.drawable.ic_lead_pencil_transparent_black_24dp))
                    .withIdentifier(SETTINGS_ID));
            profileItems.add(new ProfileSettingDrawerItem()
                    .withName(R.string.add_account)
                    .withDescription(R.string.add_account_description)
                    .withIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_transparent_black_24dp))
                    .withIdentifier(LOGIN_ID));
            profileItems.add(new ProfileSettingDrawerItem()
                    .withName(R.string.log_out)
                    .withDescription(getString(R.string.log_out_description, getString(R.string.app_name)))
                    .withIcon(GoogleMaterial.Icon.gmd_remove_circle)
                    .withIdentifier(LOGOUT_ID));
            profileItems.add(new ProfileSettingDrawerItem()
                    .withName(R.string.log_all_out)
                    .withDescription(getString(R.string.log_out_description, getString(R.string.app_name)))
                    .withIcon(GoogleMaterial.Icon.gmd_remove_circle)
                    .withIdentifier(LOGOUT_ALL_ID));

            // An empty pincode means none is set, so the item offers to enable one; otherwise it
            // offers to disable it.
            String pinString = patientSessionHandler.getPincode().isEmpty() ? getString(R.string.enable_pincode) : getString(R.string.disable_pincode);
            profileItems.add(new ProfileSettingDrawerItem()
                    .withName(pinString)
                    .withDescription(R.string.toggle_authenticator)
                    .withIcon(ContextCompat.getDrawable(this, R.drawable.ic_settings_transparent_black_24dp))
                    .withIdentifier(PINCODE_ID));
        } else {
            profileItems.add(new ProfileSettingDrawerItem()
                    .withName(R.string.log_in)
                    .withDescription(R.string.log_in_description)
                    .withIcon(ContextCompat.getDrawable(this, R.drawable.ic_add_transparent_black_24dp))
                    .withIdentifier(LOGIN_ID));
        }

        // The reset-praktijk entry only appears when Utility allows choosing an orthodontist;
        // selecting it reaches the GO_BACK branch of onProfileChanged.
        if (Utility.CanChooseOrtho()) {
            profileItems.add(new ProfileSettingDrawerItem()
                    .withName(R.string.reset_praktijk)
                    .withDescription(R.string.reset_praktijk_description)
                    .withIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_transparent_black_24dp))
                    .withIdentifier(GO_BACK));
        }

        return profileItems;
    }

    // Below are the methods to set the drawer (mDrawer)
    private List<IDrawerItem> getItemsFromNewList() {
        List<IDrawerItem> itemList = new ArrayList<>();

        // Returns an empty list when no praktijk is active, giving a drawer with no module items.
        if (!orthoSessionHandler.hasActivePraktijk()) {
            return itemList;
        }

        // The first header in the module list is dropped, so the list opens without a section
        // title. Every later item is built with a divider flag of true, which only headers use.
        boolean firstFound = true;
        for (TempDrawerItem item : orthoSessionHandler.getNewModuleList(this)) {
            if (item.isHeader() && firstFound) {
                firstFound = false;
                continue;
            }
            // Each module identifier becomes the drawer identifier that onItemClick passes to
            // selectFragment, so it must equal a FragmentIndices value or PRIVACY_POLICY to open
            // anything.
            IDrawerItem curItem = createDrawerItemSimple(item, !firstFound);
            itemList.add(curItem);
        }

        return itemList;
    }

    private IDrawerItem createDrawerItemSimple(TempDrawerItem item, boolean hasDivider) {
        IDrawerItem newItem;

        // Headers become section titles with no identifier; other modules become clickable primary
        // items with an icon.
        if (item.isHeader()) {
            newItem = new SectionDrawerItem()
                    .withDivider(hasDivider)
                    .withName(item.getTitle());
        } else {
            newItem = new PrimaryDrawerItem()
                    .withName(item.getTitle())
                    .withIcon(item.getIcon())
                    .withIdentifier(item.getId())
                    .withEnabled(true);
        }

        return newItem;
    }

    /**
     * setProfiles replaces the header's whole list, so the active profile is set again afterwards
     * from the patient cache refreshed in getProfileItems.
     */
    private void resetProfileItems() {
        List<IProfile> profileItems = getProfileItems();
        mAccountHeader.setProfiles(profileItems);
        // If no cached patient is selected, no active profile is set here.
        for(PatientDrawerItem item : patientDrawerItems){
            if(item.selected){
                mAccountHeader.setActiveProfile(item.identifier);
            }
        }
    }

    /**
     * A drawer position, not an identifier; selecting it fires onItemClick for whatever item is at
     * that position.
     */
    private static final int DEFAULT_FRAGMENT = 1;
    /**
     * GO_BACK is a profile-setting identifier; PRIVACY_POLICY is a drawer item identifier that
     * opens an activity instead of a fragment.
     */
    private static final int GO_BACK = 100;
    private static final int PRIVACY_POLICY = 110;

    /**
     * Drawer identifiers that getFragmentForIndex turns into fragments; these are the values
     * pushed on openFragmentIdStack and restored after rotation. The two survey identifiers open
     * an activity and never reach the stack.
     */
    public static class FragmentIndices {
        public static final int CHANGE_APPOINTMENT_FRAGMENT_ID = 0;
        public static final int NEWS_FRAGMENT_ID = 1;
        public static final int GENERAL_INFORMATION_FRAGMENT_ID = 2;
        public static final int VISION_FRAGMENT_ID = 3;
        public static final int CHECK_APPOINTMENT_FRAGMENT_ID = 4;
        public static final int CREATE_APPOINTMENT_FRAGMENT_ID = 5;
        public static final int PHOTO_FRAGMENT_ID = 6;
        public static final int PERSONAL_INFO_FRAGMENT_ID = 8;
        public static final int FILES_FRAGMENT_ID = 15;
        public static final int DEBTOR_INFO_FRAGMENT_ID = 9;
        public static final int GEZONDHEIDS_VRAGENLIJST_FRAGMENT_ID = 11;
        public static final int GEZONDHEIDS_VRAGENLIJST_LEGACY_FRAGMENT = 12;
        public static final int PARENT_INFO_FRAGMENT_ID = 13;
        public static final int BEUGEL_PASSEN_FOTO_FRAGMENT = 10;
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // Returning false here and below lets the drawer library handle the click its usual way,
        // such as closing itself.
        if (drawerItem == null) {
            return false;
        }

        // Check profile drawer options
        int identifier = (int) drawerItem.getIdentifier();
        // The privacy policy opens as a separate activity and leaves the fragment history
        // unchanged.
        if (identifier == PRIVACY_POLICY) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        } else {
            selectFragment(identifier);
        }

        return false;
    }

    public void selectFragment(int index) {
        // The current fragment is the stack top, or no value when nothing has been shown yet.
        Optional<Integer> currentIndex = new Optional<>(openFragmentIdStack.isEmpty() ? null : openFragmentIdStack.peek());
        // Selecting the fragment already shown only closes the drawer, so it is neither recreated
        // nor pushed twice.
        if (currentIndex.hasValue() && currentIndex.getValue() == index) {
            mDrawer.closeDrawer();
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Optional<Fragment> frag = getFragmentForIndex(index);

        if (frag.hasValue()) {
            // With an empty stack lastIndex is -1, which matches no identifier, so the first
            // fragment is always pushed.
            int lastIndex = currentIndex.hasValue() ? currentIndex.getValue() : -1;
            if (lastIndex != index) // Ensure the index is not already on top of the stack to not flood it
                openFragmentIdStack.push(index);
            // commitAllowingStateLoss lets this run after the state has been saved, for example
            // from a logout callback, where commit would throw.
            fragmentManager.beginTransaction().replace(R.id.container, frag.getValue()).commitAllowingStateLoss();
        } else if (!openFragmentIdStack.isEmpty()) {
            // An identifier without a fragment, such as the survey, puts the drawer selection back
            // on the fragment still shown. Passing false keeps onItemClick from firing again.
            mDrawer.setSelection(openFragmentIdStack.get(openFragmentIdStack.size() - 1), false);
        }
        // Reached in both branches, so the drawer closes even when nothing was swapped in.
        mDrawer.closeDrawer();
    }

    /**
     * Get a fragment to match a given index defined in the fragment indices declaration.
     * @param index Identifying index of fragment
     * @return A fragment instance to match the index
     */
    private Optional<Fragment> getFragmentForIndex(int index) {
        // Each call builds a new fragment instance, so returning to a screen by back press or
        // selection starts it fresh.
        switch (index) {
            case FragmentIndices.CHANGE_APPOINTMENT_FRAGMENT_ID:
                return new Optional<>(ChangeAppointmentFragment.newInstance());
            case FragmentIndices.NEWS_FRAGMENT_ID:
                return new Optional<>(new NewsFragment());
            case FragmentIndices.GENERAL_INFORMATION_FRAGMENT_ID:
                return new Optional<>(GeneralInfoFragment.newInstance());
            case FragmentIndices.VISION_FRAGMENT_ID:
                return new Optional<>(VisionFragment.newInstance());
            case FragmentIndices.CHECK_APPOINTMENT_FRAGMENT_ID:
                return new Optional<>(AppointmentFragment.newInstance());
            case FragmentIndices.CREATE_APPOINTMENT_FRAGMENT_ID:
                return new Optional<>(CreateAppointmentFragment.newInstance());
            case FragmentIndices.PHOTO_FRAGMENT_ID:
                return new Optional<>(new PhotoFragment());
            case FragmentIndices.PERSONAL_INFO_FRAGMENT_ID:
                return new Optional<>(PersonalInfoFragment.newInstance());
            case FragmentIndices.DEBTOR_INFO_FRAGMENT_ID:
                return new Optional<>(DebtorInfoFragment.newInstance());
            case FragmentIndices.BEUGEL_PASSEN_FOTO_FRAGMENT:
                return new Optional<>(BeugelPassenPhotoFragment.newInstance());
            case FragmentIndices.PARENT_INFO_FRAGMENT_ID:
                return new Optional<>(BehandelvoortgangInfoFragment.newInstance());
            case FragmentIndices.FILES_FRAGMENT_ID:
                return new Optional<>(new FilesFragment());
            case FragmentIndices.GEZONDHEIDS_VRAGENLIJST_LEGACY_FRAGMENT:
            case FragmentIndices.GEZONDHEIDS_VRAGENLIJST_FRAGMENT_ID:
                // The survey opens as its own activity, so no fragment is returned
                Intent surveyIntent = new Intent(this, AnamneseSurveyWebActivity.class);
                // The survey activity gets the active praktijk id and the active user code as
                // extras under keys read from string resources.
                surveyIntent.putExtra(getString(R.string.intentparam_praktijkId), orthoSessionHandler.getActivePraktijk().getPraktijkData().getId());
                surveyIntent.putExtra(getString(R.string.intentparam_userCode), patientSessionHandler.getActiveUserCode());
                startActivity(surveyIntent);
            // The survey cases fall through to here after starting the activity, so they too
            // return an empty Optional and selectFragment pushes nothing.
            default:
                return new Optional<>();
        }
    }


    @Override
    public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {
        // Check profile drawer options
        if (iProfile instanceof ProfileDrawerItem){
            // Patient profiles with identifier 200 or lower are consumed without switching;
            // returning true keeps the header from changing its selection.
            if(iProfile.getIdentifier() <= 200){
                return true;
            }
            // Counts up in the same order as setPatientDrawerItems: clicking identifier 202
            // switches to the second available patient. If the list changed since the header was
            // built, no match is found and false is returned.
            long patientIndex = 200;
            for (Patient p: patientSessionHandler.getAvailablePatients()) {
                patientIndex++;
                if(patientIndex == iProfile.getIdentifier()){
                    switchUser(p);
                    return true;
                }
            }
            // No patient matches the identifier
            Timber.e("Failed to switch to non-existant account identifier '%d'", iProfile.getIdentifier());
            return false;
        }
        // Other profiles are setting items, matched on the fixed identifiers declared further
        // down.
        long identifier = iProfile.getIdentifier();
        // Editing and adding both open account setup; the isForEditing extra tells that activity
        // which of the two was chosen.
        if (identifier == SETTINGS_ID || identifier == LOGIN_ID) {
            Intent intent = new Intent(this, SetupAccountActivity.class);
            intent.putExtra("isForEditing", identifier == SETTINGS_ID);
            startActivity(intent);
        } else if (identifier == LOGOUT_ID || identifier == LOGOUT_ALL_ID) {
            // Both log-out items reset the UI afterwards; LOGOUT_ALL_ID removes every patient,
            // LOGOUT_ID only the active one.
            doLogOut(identifier == LOGOUT_ALL_ID, true);
        } else if (identifier == PINCODE_ID) {
            String pinCode = patientSessionHandler.getPincode();
            Intent intent = new Intent(this, PincodeActivity.class);
            Bundle extras = new Bundle();
            // 1 sets up a new pincode, 2 disables the existing one
            extras.putInt(PincodeActivity.PIN_CONFIGURATION_KEY, pinCode.length() == 0 ? 1 : 2);
            intent.putExtras(extras);
            startActivity(intent);
        } else if (identifier == GO_BACK) {
            // Switching orthodontist is a network call; the progress dialog is dismissed in both
            // callbacks before anything else runs.
            final ProgressDialog dialog = DialogUtility.ShowFetchDataDialog(this);
            Utility.switchOrthodontist(this, weldeTroApi, new Callback<PraktijkenResponse>() {
                @Override
                public void onResponse(Call<PraktijkenResponse> call, Response<PraktijkenResponse> response) {
                    dialog.dismiss();
                    if (!response.isSuccessful()) {
                        DialogUtility.showInfoAlert(
                                DrawerActivity.this,
                                getString(R.string.error),
                                getString(R.string.something_went_wrong_fetching_praktijken));
                        return;
                    }

                    // All patients are logged out with no UI reset, because the activity finishes
                    // right after.
                    doLogOut(true, false);

                    // The praktijk is cleared after the logout starts, so the notification request
                    // can still go out while a patient session exists.
                    orthoSessionHandler.clearActivePraktijk();
                    // Clear the caches of the praktijk related things.
                    orthoSessionHandler.clearCache();

                    // Closing the drawer returns to whatever activity started it; onCreate would
                    // close a new drawer as well, since no praktijk is active.
                    finish();
                }

                @Override
                public void onFailure(Call<PraktijkenResponse> call, Throwable t) {
                    dialog.dismiss();
                    // On a network failure the praktijk and sessions stay as they were and only an
                    // error is shown.
                    DialogUtility.showInfoAlert(
                            DrawerActivity.this,
                            getString(R.string.error),
                            getString(R.string.something_went_wrong_fetching_praktijken));
                }
            }, true);
        }
        return true;
    }

    /**
     * The active patient is set before the cache is cleared, and refreshDrawer then reloads the
     * default fragment and rebuilds the profile list for the new patient.
     */
    private void switchUser(Patient patient) {
        patientSessionHandler.setActivePatient(patient);
        patientSessionHandler.clearCache();
        refreshDrawer();
    }

    // Log the user out
    private void doLogOut(final boolean logAllOut, final boolean resetUI) {
        // Moves to the default fragment before the session changes; the selection goes through
        // onItemClick like a user tap.
        mDrawer.setSelectionAtPosition(DEFAULT_FRAGMENT);

        // Unregister for push notifications
        if (!patientSessionHandler.userReceivesNotifications()) {
            // A patient without notifications has nothing to unregister, so the sessions are
            // cleared at once without a server call.
            handleLogout(logAllOut, resetUI);
            return;
        }
        // The dialog is only shown when the UI will be reset; on a praktijk switch the switch
        // dialog was already on screen.
        final ProgressDialog progressDialog = DialogUtility.createProgressDialog(DrawerActivity.this, "", getString(R.string.logging_out), false);
        if (resetUI) {
            progressDialog.show();
        }

        // Notifications are disabled on the server before the session is removed, because the
        // request is sent with the active user's bearer token. handleLogout runs only once that
        // request succeeds; otherwise togglePushNotifications shows an error and handleLogout does
        // not run, except on a praktijk switch (no UI reset), which leaves the drawer for good.
        togglePushNotifications(new Callback<PushSMSToggleResponse>() {
            @Override
            public void onResponse(Call<PushSMSToggleResponse> call, Response<PushSMSToggleResponse> response) {
                progressDialog.dismiss();
                handleLogout(logAllOut, resetUI);
            }

            @Override
            public void onFailure(Call<PushSMSToggleResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (!resetUI) {
                    handleLogout(logAllOut, resetUI);
                }
            }
        });
    }


    /**
     * Make call to API to disable notifications for current token
     * @param additionalCallback Callback to run after done
     */
    private void togglePushNotifications(final Callback<PushSMSToggleResponse> additionalCallback) {
        // Sends the device's FCM token with the flag false, asking the server to stop
        // notifications for this device.
        String fcmToken = notificationHandler.getFcmRegistrationToken();
        Call<PushSMSToggleResponse> call = weldeTroApi.postPatientToggleNotifications(
                new ToggleNotificationsRequest(fcmToken, false));
        ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_USER, call, new Callback<PushSMSToggleResponse>() {
            @Override
            public void onResponse(Call<PushSMSToggleResponse> call, Response<PushSMSToggleResponse> response) {
                // additionalCallback.onResponse is reached only when both the HTTP response and
                // its body report success. A successful HTTP response is expected to carry a body.
                // After a praktijk switch the drawer is finishing, so no error is shown on it.
                if (!response.isSuccessful() || !response.body().isSuccessful()) {
                    if (!isFinishing()) {
                        DialogUtility.showInfoAlert(DrawerActivity.this, getString(R.string.Fout),
                                getString(R.string.something_went_wrong_disabling_notifications));
                    }
                    // A response whose HTTP status or body reports failure is passed on as an
                    // HttpException, so the caller handles it like a network failure.
                    additionalCallback.onFailure(call, new HttpException(response));
                    return;
                }
                additionalCallback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<PushSMSToggleResponse> call, Throwable t) {
                if (!isFinishing()) {
                    DialogUtility.showInfoAlert(DrawerActivity.this, getString(R.string.Fout),
                            getString(R.string.something_went_wrong_disabling_notifications));
                }
                additionalCallback.onFailure(call, t);
            }
        });
    }

    private void handleLogout(boolean logAllOut, boolean resetUI) {
        // onLoggingOut on the ortho session handler runs before any patient data is removed, for
        // either kind of logout.
        orthoSessionHandler.onLoggingOut();

        // logAllOut removes every stored patient; endUserSession logs out only the active one.
        if (logAllOut) {
            logAllOut(resetUI);
        } else {
            endUserSession(resetUI);
        }
    }


    private void endUserSession(boolean resetUI) {
        // With resetUI false (the praktijk switch) the drawer is left as it is because the
        // activity is closing.
        patientSessionHandler.logPatientOut();

        if (resetUI) {
            handlePostLogout();
        }
    }


    private void logAllOut(boolean resetUI) {
        // Removes every stored patient, after which getProfileItems offers only the log-in item.
        patientSessionHandler.removeAllPatients();

        if (resetUI) {
            handlePostLogout();
        }
    }

    /**
     * Handle anything to update UI after logging out
     */
    private void handlePostLogout() {
        // The old content is cleared, then the header and drawer are rebuilt from the updated
        // session with no saved state.
        mDrawer.resetDrawerContent();
        setUpDrawer(null);
    }

    /**
     * Identifiers of the account header's setting items, compared against in onProfileChanged;
     * they stay below 200, where patient identifiers start.
     */
    private static final int LOGIN_ID = 60;
    private static final int SETTINGS_ID = 50;
    private static final int LOGOUT_ID = 70;
    private static final int LOGOUT_ALL_ID = 80;
    private static final int PINCODE_ID = 90;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Rebuilding profiles here keeps the header in step with patients added or removed
        // elsewhere, since the menu is prepared again whenever it is invalidated.
        resetProfileItems();
        MenuItem qrCodeItem = menu.findItem(R.id.action_qrcode);
        // Check-in needs a patient, so the QR action is hidden when none is active.
        qrCodeItem.setVisible(patientSessionHandler.hasActivePatient());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_qrcode) {
            // The QR action is consumed here; every other item goes to the base class.
            return onQROptionSelected();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one listener is kept; each call to setOnActivityResultListenerCustom replaces the
        // previous one.
        if (eventListener != null) {
            Timber.tag(TAG).d("Alerting listener");
            eventListener.onActivityResultEvent(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // BeugelPassenPhotoFragment requests through this activity; the shown fragment gets the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment currently in the container receives the result; fragments replaced
        // earlier do not.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press, so the history is untouched.
        if (mDrawer != null && mDrawer.isDrawerOpen()) {
            mDrawer.closeDrawer();
            return;
        }

        // With two or more entries the top is popped and the one below is rebuilt; for example,
        // stack [1, 4, 6] becomes [1, 4] and identifier 4 is shown again.
        if (openFragmentIdStack.size() > 1) {
            openFragmentIdStack.pop();  // Current
            // Only identifiers with fragments are pushed, so the peeked one normally builds a
            // fragment again.
            int index = openFragmentIdStack.peek(); // Next
            Optional<Fragment> nextFrag = getFragmentForIndex(index);
            if (nextFrag.hasValue()) {
                FragmentManager fm = getSupportFragmentManager();
                fm.beginTransaction().replace(R.id.container, nextFrag.getValue()).commitAllowingStateLoss();
                // The selection is set without firing onItemClick, which would call selectFragment
                // and push the identifier just uncovered.
                mDrawer.setSelection(index, false);
            }
        } else {
            // Nothing to do with back button, require double back to escape
            handleBackDoublePressExit();
        }
    }

    public void setOnActivityResultListenerCustom(OnActivityResultListenerCustom onActivityResultListenerCustom) {
        // A second registration replaces the first; passing null stops forwarding of activity
        // results.
        eventListener = onActivityResultListenerCustom;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pincode counts as unlocked only when the monitor reports a return from another
        // activity; the flag is then cleared so a later resume from elsewhere starts locked.
        patientSessionHandler.setPincodeUnlocked((ActivityMonitor.getInstance().isFromActivity()));
        // Profiles are rebuilt on every resume, which shows changes made in the setup or pincode
        // activities, such as the enable or disable pincode label.
        ActivityMonitor.getInstance().setFromActivity(false);
        resetProfileItems();
    }

    private void showQRDialog() {
        // The dialog receives the patient session handler, from which it gets the active patient's
        // data.
        QRCodeDialog qrCodeDialog = new QRCodeDialog(this, patientSessionHandler);
        qrCodeDialog.show();
    }

    /**
     * Maps a beacon check-in result code to a message for the user
     */
    private String getCheckInResultString(int resultCode) {
        // Maps the codes of a finished beacon check-in to user messages; any other code shows the
        // unknown-error text.
        switch (resultCode) {
            case CheckInStatusCodes.STATUS_AANGEMELD:
                return getString(R.string.checkin_successful);
            case CheckInStatusCodes.STATUS_REEDS_AANGEMELD:
                return getString(R.string.already_checked_in);
            case CheckInStatusCodes.STATUS_MELD_BIJ_BALIE:
                return getString(R.string.melden_bij_balie);
            case CheckInStatusCodes.STATUS_AANGEMELD_MEERDERE_AFSPRAKEN:
                return getString(R.string.checkin_success_multiple_appointments);
            case CheckInStatusCodes.STATUS_GEEN_AFSPRAKEN_GEVONDEN:
                return getString(R.string.no_appointments_found);
            case CheckInStatusCodes.STATUS_TE_LAAT_MELD_BIJ_BALIE:
                return getString(R.string.checkin_failed_too_late);
            default:
                return getString(R.string.unknown_error);
        }
    }

    private void handleBeaconCheckInError(int resultCode) {
        // Timeout and request failure fall back to the QR dialog; every other error code is
        // ignored without a message.
        switch (resultCode) {
            case CheckInStatusCodes.RESULT_TIMEOUT:
            case CheckInStatusCodes.RESULT_REQUEST_FAILED:
                // Fall back to the QR code when the bluetooth check-in fails
                Toast.makeText(this, getString(R.string.bluetooth_checkin_failed), Toast.LENGTH_LONG).show();
                showQRDialog();
                return;
            default:
                return;
        }
    }

    private boolean checkBluetoothSupported() {
        // A null default adapter means the device has no Bluetooth, so the beacon check-in is not
        // offered.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        return true;
    }

    private boolean onQROptionSelected() {
        // Beacon check-in is used only when the praktijk has a beacon and the device has
        // Bluetooth; its result arrives in _startActivityForResultLauncher.
        if (orthoSessionHandler.getActivePraktijk().hasBeacon() && checkBluetoothSupported()) {
            _startActivityForResultLauncher.launch(new Intent(this, BeaconLoginActivity.class));
        } else {
            showQRDialog();
        }
        return true;
    }

    private void handleBackDoublePressExit() {
        // The first press shows a hint; a second press within the interval goes to the base class,
        // which closes the activity.
        if (backPressCount > 0) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, getString(R.string.tap_back_again_to_exit), Toast.LENGTH_SHORT).show();
        }
        // Every press schedules its own reset after two seconds, so a press followed two seconds
        // later by another shows the hint again instead of exiting.
        backPressCount++;

        // How long does the user HAVE to press again, timeout
        new Handler().postDelayed(() -> backPressCount = 0, MAXIMUM_BACK_INTERVAL);
    }
}
