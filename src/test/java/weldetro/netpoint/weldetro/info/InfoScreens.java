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
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

/** What a person does on the information screens: open a module, tap what shows a text. */
final class InfoScreens {

    private InfoScreens() {
    }

    /** As Screens.waitFor, while the clock runs on (Picasso hands results over after a delay). */
    static void waitFor(BooleanSupplier condition) {
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the screen shows all these texts; if it never does, says what it shows. */
    static void shows(Activity activity, String... texts) {
        try {
            waitFor(() -> Screens.texts(activity).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("no " + Arrays.asList(texts) + " in " + Screens.texts(activity));
        }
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
