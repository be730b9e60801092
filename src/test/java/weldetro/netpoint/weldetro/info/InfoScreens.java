package weldetro.netpoint.weldetro.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.utility.ApiUtility;

/** What a person does on the information screens: open a module, tap what shows a text. */
final class InfoScreens {

    private InfoScreens() {
    }

    /**
     * The stub server the app talks to: the runner's. Inside the sandbox StubRunner is loaded a
     * second time, and its server() would start another server that the app does not use.
     */
    static StubServer server() {
        try {
            return (StubServer) Class.forName(StubRunner.class.getName(), true, ClassLoader.getSystemClassLoader())
                    .getMethod("server").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric makes a new application for every test but keeps static fields, so ApiUtility's
     * single instance would still send the first test's tokens; this test's application gets its own.
     */
    static void freshApiUtility() throws Exception {
        Field instance = ApiUtility.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        new ApiUtility(Fixtures.component());
    }

    /** As Screens.waitFor, while the clock runs on (Picasso hands results over after a delay). */
    static void waitFor(BooleanSupplier condition) {
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Opens the drawer and taps the module with this title. */
    static DrawerActivity module(String title) {
        DrawerActivity drawer = Fixtures.drawer();
        // The location permission request the drawer opens with is not what these tests follow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.drawerEntry(drawer, title);
        return drawer;
    }

    /** Taps the row, cell or button that shows this text. */
    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + Screens.texts(activity));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The swipe down on the screen's list: the widget calls its refresh listener. */
    static void pullToRefresh(Activity activity) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_to_refresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next intent the app started another screen or app with (null when none is left). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }
}
