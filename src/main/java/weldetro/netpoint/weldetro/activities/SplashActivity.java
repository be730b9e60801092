package weldetro.netpoint.weldetro.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.ActivePraktijk;
import weldetro.netpoint.weldetro.api.Data.Response.Praktijk.PraktijkDataResponse;
import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity;
import weldetro.netpoint.weldetro.utility.ApiUtility;
import weldetro.netpoint.weldetro.utility.BearerTokenType;
import weldetro.netpoint.weldetro.utility.Utility;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Splash activity, this activity will load basic stuff and will check if an active praktijk is set.
 * If not the IntroductionActivity will be opened
 */
public class SplashActivity extends AppCompatActivity {

    @Inject
    PatientSessionHandler patientSessionHandler;

    @Inject
    OrthoSessionHandler orthoSessionHandler;

    @Inject
    MiscSettingsHandler miscSettingsHandler;

    @Inject
    WeldeTroV4Api weldeTroApi;

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    IBearerTokenRequestInterceptor requestInterceptor;


    ///Handler to startup the application
    private final ActivityResultLauncher<Intent> _startActivityForResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // By default the result goes back through startApplication, which opens the introduction
        // again while no praktijk is active. The chosen action runs at the front of the main
        // queue.
        Runnable postAction = this::startApplication;
        int resultCode = result.getResultCode();
        // Cancelling the introduction closes the splash screen and starts nothing else.
        if (resultCode == RESULT_CANCELED) {
            finish();
            return;
        } else if (orthoSessionHandler.hasActivePraktijk() && resultCode == RESULT_OK) {
            //Reload praktijk and continue
            postAction = this::ReloadAvailableModulesAndStart;
        }
        //IntroductionActivity is finished, let startApplication do it's work
        new Handler().postAtFrontOfQueue(postAction);
    });


    @Override
    protected synchronized void onCreate(Bundle savedInstanceState) {
        // Injection must come before the migration below, which reads the injected handlers and
        // preferences.
        super.onCreate(savedInstanceState);

        ((WeldeTroApplication) getApplication()).getApplicationComponent().inject(this);

        //Migration to remove any old SharedPreferences, settings..
        if (miscSettingsHandler.getPreviousStartupVersion() < BuildConfig.MIN_STORAGE_VERSION_CODE) {
            // Clears every key in the injected preferences, not only obsolete ones. apply() writes
            // asynchronously.
            sharedPreferences.edit().clear().apply();
        }
        // Runs after the check so the stored previous version is read before it is updated.
        miscSettingsHandler.updateFirstRunAfterUpgradeOrInstall();

        //Update patient data, for view modules
        ApiUtility.getInstance().UpdatePatients();

        startApplication();
    }

    private void startApplicationActivity() {
        Intent intent = new Intent(this, DrawerActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Without an active praktijk, the introduction opens and the launcher above handles its
     * result. Otherwise modules are reloaded before the drawer opens.
     */
    private void startApplication() {
        //Check if the IntroductionActivity is already done..
        if (!orthoSessionHandler.hasActivePraktijk()) {
            _startActivityForResultLauncher.launch(new Intent(this, IntroductionActivity.class));
            return;
        }


        //Reload data
        ReloadAvailableModulesAndStart();
    }

    private void ReloadAvailableModulesAndStart() {
        //Reload the Praktijk data
        try {
            // Waits for a mobile or Wi-Fi network with a limit of 5000. Any exception is ignored
            // and the request is sent anyway.
            Utility.waitForNetwork(this, Utility.MobileOrWifiNetworkTypes, 5000);
        } catch (Exception ignored) {
        }
        ApiUtility.getInstance().CallAPIEndpointWithToken(BearerTokenType.ACTIVE_PRAKTIJK, weldeTroApi.getPraktijk(),
                new Callback<PraktijkDataResponse>() {
                    @Override
                    public void onResponse(Call<PraktijkDataResponse> call,
                                           Response<PraktijkDataResponse> response) {

                        // A failed reload still opens the drawer with the modules already stored.
                        if (!response.isSuccessful()) {
                            Timber.e("Failed to reload available modules. %1$s", response.toString());
                            //Open the drawer activity
                            startApplicationActivity();
                            return;
                        }

                        // An answer without praktijk data also opens the drawer with the modules
                        // already stored; without an active praktijk the introduction opens.
                        PraktijkDataResponse data = response.body();
                        if (data == null || data.getData() == null) {
                            startApplicationActivity();
                            return;
                        }

                        ActivePraktijk praktijk = orthoSessionHandler.getActivePraktijk();
                        if (praktijk == null) {
                            startApplication();
                            return;
                        }

                        // Only the module list is replaced and the rest of the stored praktijk is
                        // kept.
                        praktijk.getPraktijkData().setModules(data.getData().getModules());
                        //Save active Praktijk
                        orthoSessionHandler.setActivePraktijk(praktijk);

                        //Open the drawer activity
                        startApplicationActivity();
                    }

                    // A network failure also continues to the drawer.
                    @Override
                    public void onFailure(Call<PraktijkDataResponse> call, Throwable t) {
                        Timber.e(t, "Failed to reload available modules.");
                        //Open the drawer activity
                        startApplicationActivity();
                    }
                });
    }
}
