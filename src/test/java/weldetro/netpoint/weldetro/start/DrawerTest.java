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

import org.junit.Before;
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

    @Before
    public void setUp() throws Exception {
        Host.server().reset();
        Host.freshApiUtility();
    }

    private static List<String> entries(DrawerActivity drawer) {
        RecyclerView list = drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        FastAdapter<?> adapter = (FastAdapter<?>) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof Nameable) {
                names.add(((Nameable<?>) adapter.getItem(i)).getName().getText(drawer));
            }
        }
        return names;
    }

    private static String screen(DrawerActivity drawer) {
        return drawer.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
    }

    private static void back(DrawerActivity drawer) {
        drawer.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesOpenTheirScreensAndBackWalksThemThenLeaves() throws Exception {
        long t0 = System.currentTimeMillis();
        Fixtures.practiceWithPatient();
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 1");
        DrawerActivity drawer = Fixtures.drawer();
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 2");

        assertEquals(Arrays.asList("Nieuws", "Algemene informatie", "Visie", "Afspraken", "Mijn afspraken",
                "Afspraak maken", "Afspraak wijzigen", "Patiënt", "Foto's", "Bestanden", "Persoonsgegevens",
                "Debiteurgegevens", "Gezondheidsvragenlijst", "Behandelvoortgang", "Extra", "Beugel passen"), entries(drawer));
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 3");
        Screens.drawerEntry(drawer, "Algemene informatie");
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 4");
        assertEquals("GeneralInfoFragment", screen(drawer));
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 5");
        Screens.drawerEntry(drawer, "Persoonsgegevens");
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 6");
        assertEquals("PersonalInfoFragment", screen(drawer));
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 7");
        Screens.drawerEntry(drawer, "Gezondheidsvragenlijst");
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 8");
        assertEquals(AnamneseSurveyWebActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 9");
        assertEquals("PersonalInfoFragment", screen(drawer));
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 10");

        back(drawer);
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 11");
        assertEquals("GeneralInfoFragment", screen(drawer));
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 12");
        back(drawer);
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 13");
        assertEquals("NewsFragment", screen(drawer));
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 14");
        back(drawer);
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 15");
        assertEquals(drawer.getString(R.string.tap_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 16");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 17");
        back(drawer);
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 18");
        assertFalse(drawer.isFinishing());
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 19");
        back(drawer);
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 20");
        assertTrue(drawer.isFinishing());
        System.out.println("T " + (System.currentTimeMillis() - t0) + " step 21");
    }

    @Test
    public void drawerAsksForLocationForBeacons() throws Exception {
        Fixtures.selectPractice(101);
        DrawerActivity drawer = Fixtures.drawer();

        List<String> asked = Arrays.asList(shadowOf(drawer).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }
}
