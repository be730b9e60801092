package weldetro.netpoint.weldetro.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

@RunWith(StubRunner.class)
public class FilesTest {

    private static final String RULES = "Huisregels van de praktijk\nKom 5 minuten voor uw afspraak.\nAfzeggen kan tot 24 uur van tevoren.";

    private File downloaded;

    @Before
    public void setUp() throws Exception {
        // On a device the public Downloads folder lies in external storage (the FileProvider's root);
        // Robolectric keeps them apart.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        downloaded = new File(downloads, "exampleortho/Huisregels.txt");
        // FileProvider keeps the roots it read in a static cache, which outlives a Robolectric test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Fixtures.practiceWithPatient();
    }

    private DrawerActivity files() {
        DrawerActivity drawer = InfoScreens.module("Bestanden");
        InfoScreens.shows(drawer, "Behandelplan.pdf", "Huisregels.txt");
        return drawer;
    }

    /** A tapped file is downloaded to Downloads/exampleortho and handed to a viewer through the FileProvider. */
    @Test
    public void tapDownloadsAndOpens() throws Exception {
        DrawerActivity drawer = files();
        InfoScreens.tap(drawer, "Huisregels.txt");
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(RULES, new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));

        Intent open = InfoScreens.started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://exampleortho.netpoint.provider/downloads/Download/exampleortho/Huisregels.txt", open.getDataString());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** With no app on the device for the file, the user is told so. */
    @Test
    public void noAppToOpen() {
        DrawerActivity drawer = files();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InfoScreens.tap(drawer, "Huisregels.txt");
        InfoScreens.shows(drawer, "Er is geen app gevonden om dit bestand te openen.");
    }

    /** A file the server no longer has: a network error, and the copy downloaded before is gone. */
    @Test
    public void downloadFails() {
        DrawerActivity drawer = files();
        InfoScreens.tap(drawer, "Huisregels.txt");
        Screens.waitFor(() -> InfoScreens.started() != null);

        StubRunner.server().state().practices.get(0).patients.get(0).downloads.remove(1);
        InfoScreens.tap(drawer, "Huisregels.txt");
        InfoScreens.shows(drawer, "Geen verbinding met internet. Controleer je verbinding en probeer het opnieuw.");
        assertFalse(downloaded.exists());
        assertNull(InfoScreens.started());
    }

    /** Leaving the screen while a file downloads: the download ends without the screen. */
    @Test
    public void leftBeforeTheDownloadEnds() {
        ActivityController<DrawerActivity> screen = Robolectric.buildActivity(DrawerActivity.class).setup();
        Screens.drawerEntry(screen.get(), "Bestanden");
        InfoScreens.shows(screen.get(), "Huisregels.txt");
        Dialog downloading;
        synchronized (StubRunner.server().state()) { // the server answers only once the screen is gone
            InfoScreens.tap(screen.get(), "Huisregels.txt");
            downloading = ShadowDialog.getLatestDialog();
            screen.pause().stop().destroy();
        }
        Screens.waitFor(() -> !downloading.isShowing());
        assertTrue(downloaded.exists());
    }

    /** A row tapped after the list changed, before it is laid out again, does nothing. */
    @Test
    public void tapBeforeRelayout() {
        DrawerActivity drawer = files();
        Dialog shown = ShadowDialog.getLatestDialog();
        ((RecyclerView) drawer.findViewById(R.id.recyclerview)).getAdapter().notifyDataSetChanged();
        InfoScreens.tap(drawer, "Huisregels.txt");
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /** A patient without files sees that there is nothing to show. */
    @Test
    public void noFiles() throws Exception {
        Fixtures.logIn("Noor", "100002", "1234 AB", "02-09-2013");
        DrawerActivity drawer = InfoScreens.module("Bestanden");
        InfoScreens.shows(drawer, "Er is niets om te tonen.");
    }
}
