package weldetro.netpoint.weldetro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a run: launches the app as Android's launcher does, against the stub API
 * server, and prints what the first screen shows.
 */
@RunWith(StubRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Screens.next(Robolectric.buildActivity(launcher, launch).setup().get());
        System.out.println("API server: " + BuildConfig.API_ENDPOINT_URL);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
