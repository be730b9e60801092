package weldetro.netpoint.weldetro;

import android.app.Application;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import weldetro.netpoint.weldetro.api.IBearerTokenRequestInterceptor;
import weldetro.netpoint.weldetro.utility.ApiUtility;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * Builds the application component at launch; activities and fragments take their dependencies
 * from getApplicationComponent().
 */
public class WeldeTroApplication extends Application {

    @Inject
    OkHttpClient httpClient;
    @Inject
    IBearerTokenRequestInterceptor tokenInterceptor;

    /**
     * Application container
     */
    private ApplicationComponent mApplicationComponent;

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * Oncreate, fires on app launch (before any activities are created)
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Build the application container
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Inject self
        mApplicationComponent.inject(this);

        // Must follow the injection above, which sets the httpClient Picasso is built with. Any
        // exception is logged and launch continues, but the steps after it are skipped.
        try {
            //Init the ApiUtility with the application container
            new ApiUtility(mApplicationComponent);
            // Register the httpclient for the Picasso dependency
            Picasso p = new Picasso.Builder(this)
                    .downloader(new OkHttp3Downloader(httpClient))
                    .build();
            // Set this Picasso instance as the instance to use.
            Picasso.setSingletonInstance(p);

            // Relies on the ApiUtility constructed at the start of this block.
            ApiUtility.getInstance().UpdatePatients();
        } catch (Exception ex) {
            Timber.e(ex, "Failed to initialize API.");
        }
    }
}
