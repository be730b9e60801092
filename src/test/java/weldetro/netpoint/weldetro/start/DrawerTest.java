/*
 * Checks the navigation drawer built from the practice's modules: the entry names in order, that
 * entries swap the fragment in the container or start an activity, and how back walks through
 * opened fragments before asking to press again to leave. entries reads names from the drawer
 * library's list adapter, screen names the fragment now in the container, and back presses back
 * and idles the main looper so fragment changes complete. A second test checks that opening the
 * drawer asks for coarse location.
 */
package weldetro.netpoint.weldetro.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.anamneseActivity.AnamneseSurveyWebActivity;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

/** The drawer (job 3): entries from the practice's modules, each opening its screen; back. */
@RunWith(StubRunner.class)
public class DrawerTest {


    private static List<String> entries(DrawerActivity drawer) {
        // The list belongs to the materialdrawer library, so its view id is in that library's R
        // class.
        RecyclerView list = drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only Nameable items count, so any item without a name is left out of the list.
            if (adapter.getItem(i) instanceof Nameable) {
                // getName gives a StringHolder that may hold a resource id; getText resolves it
                // with the drawer as context.
                names.add(((Nameable<?>) adapter.getItem(i)).getName().getText(drawer));
            }
        }
        return names;
    }

    private static String screen(DrawerActivity drawer) {
        // Throws NullPointerException when the container holds no fragment, failing the test.
        return drawer.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
    }

    private static void back(DrawerActivity drawer) {
        drawer.onBackPressed();
        // Idling lets the back-stack pop finish before the next assertion reads the container.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesOpenTheirScreensAndBackWalksThemThenLeaves() throws Exception {
        Fixtures.practiceWithPatient();
        DrawerActivity drawer = Fixtures.drawer();

        // The expected list is in drawer order, so adding, removing or moving a module changes it.
        assertEquals(Arrays.asList("Nieuws", "Algemene informatie", "Visie", "Afspraken", "Mijn afspraken",
                "Afspraak maken", "Afspraak wijzigen", "Patiënt", "Foto's", "Bestanden", "Persoonsgegevens",
                "Debiteurgegevens", "Gezondheidsvragenlijst", "Behandelvoortgang", "Extra", "Beugel passen"), entries(drawer));
        Screens.drawerEntry(drawer, "Algemene informatie");
        assertEquals("GeneralInfoFragment", screen(drawer));
        Screens.drawerEntry(drawer, "Persoonsgegevens");
        assertEquals("PersonalInfoFragment", screen(drawer));
        Screens.drawerEntry(drawer, "Gezondheidsvragenlijst");
        // This entry starts a separate activity, so the container keeps the personal data
        // fragment.
        assertEquals(AnamneseSurveyWebActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PersonalInfoFragment", screen(drawer));

        // The first back returns to general info and the second to the news fragment shown at
        // start; the third has nothing left to pop and only shows the press-again toast.
        back(drawer);
        assertEquals("GeneralInfoFragment", screen(drawer));
        back(drawer);
        assertEquals("NewsFragment", screen(drawer));
        back(drawer);
        assertEquals(drawer.getString(R.string.tap_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // Two seconds pass, so the next back counts as a fresh first press and does not finish;
        // only the back right after it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        back(drawer);
        assertFalse(drawer.isFinishing());
        back(drawer);
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void drawerAsksForLocationForBeacons() throws Exception {
        // Only a practice is selected, no patient; the permission request is made anyway when the
        // drawer opens.
        Fixtures.selectPractice(101);
        DrawerActivity drawer = Fixtures.drawer();

        // getLastRequestedPermission holds the permissions of the most recent requestPermissions
        // call.
        List<String> asked = Arrays.asList(shadowOf(drawer).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }
}
