/*
 * Drives the "Algemene informatie" screen through the drawer, as a user would, and checks what it
 * shows and does against the server data for practice 101, which setUp selects before each test.
 * Each screen test opens the module with InfoScreens.module and waits with InfoScreens.shows until
 * the five details appear, since the data arrives asynchronously. After that wait, the tests check
 * the map, the intents the buttons start, or that the details still show with no network. The last
 * test skips the screen: it builds the cached info and patient models itself on one
 * SharedPreferences and reads one value from each.
 */
package weldetro.netpoint.weldetro.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import rx.Observable;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.PatientNAWData;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModelCached;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModelCached;
import weldetro.netpoint.weldetro.ui.generalinfo.GeneralInfoModule;
import weldetro.netpoint.weldetro.ui.personalinfo.PersonalInfoModule;

@RunWith(StubRunner.class)
public class GeneralInfoTest {

    /**
     * The website, mail address, phone number, opening hours and address, in the exact form the
     * screen shows them; the buttons test reuses the phone and address parts as the data of the
     * intents it expects.
     */
    private static final String[] INFO = {"https://www.exampleortho.example", "centrum@exampleortho.example",
            "030 000 0101", "Maandag t/m vrijdag 08:00 - 17:30\nZaterdag 09:00 - 13:00", "Voorbeeldplein 1\n3511 AA Voorbeeldstad"};

    @Before
    public void setUp() throws Exception {
        Fixtures.selectPractice(101);
    }

    /** The practice's contact details and opening hours, with the upper or lower half of its map tile. */
    @Test
    public void detailsAndMap() {
        DrawerActivity drawer = InfoScreens.module("Algemene informatie");
        InfoScreens.shows(drawer, INFO);

        // The map's drawable is only read once the loading indicator is gone, because before that
        // the ImageView may still hold a placeholder that is not a BitmapDrawable, and the cast
        // would fail.
        InfoScreens.waitFor(() -> drawer.findViewById(R.id.img_map_loading_indicator).getVisibility() == View.GONE);
        BitmapDrawable map = (BitmapDrawable) ((ImageView) drawer.findViewById(R.id.img_gmaps_map)).getDrawable();
        assertEquals(256, map.getBitmap().getWidth());
        assertEquals(128, map.getBitmap().getHeight());
    }

    /** Route, map, call, mail and share hand the practice's details to other apps. */
    @Test
    public void buttons() {
        DrawerActivity drawer = InfoScreens.module("Algemene informatie");
        InfoScreens.shows(drawer, INFO);

        // InfoScreens.started takes one intent off the queue, so each click is followed by exactly
        // one read; a click that started nothing would shift every later check onto the wrong
        // intent.
        drawer.findViewById(R.id.btn_gmaps_route).performClick();
        // The address goes into the navigation query as shown on screen, newline included, with no
        // encoding.
        assertEquals("google.navigation:q=Voorbeeldplein 1\n3511 AA Voorbeeldstad", InfoScreens.started().getDataString());
        drawer.findViewById(R.id.btn_gmaps).performClick();
        // The coordinates are not among the shown texts; they come from the practice's data,
        // written with six decimals.
        assertEquals("geo:52.090700,5.121400", InfoScreens.started().getDataString());
        drawer.findViewById(R.id.btn_contact_call).performClick();
        Intent call = InfoScreens.started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:030 000 0101", call.getDataString());
        drawer.findViewById(R.id.btn_contact_mail).performClick();
        // The intent started by the mail button carries the real mail intent in EXTRA_INTENT, so
        // the test unwraps it before checking the action and address.
        Intent mail = InfoScreens.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // In this URI, "@" appears as %40 and spaces as %20; startsWith leaves room for more
        // parameters after the subject.
        assertTrue(mail.getDataString().startsWith("mailto:centrum%40exampleortho.example?subject=Vraag%20via%20de%20app"));
        drawer.findViewById(R.id.btn_share_other).performClick();
        Intent share = InfoScreens.started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().endsWith(" app: demo.practice"));
    }

    /** Offline, the details last fetched still show (cache first, then the server). */
    @Test
    public void offlineShowsCached() {
        DrawerActivity online = InfoScreens.module("Algemene informatie");
        InfoScreens.shows(online, INFO);

        // Setting both the mobile and the wifi network info to null makes the shadowed
        // ConnectivityManager report no connection at all.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // A fresh drawer, opened only after the online one has shown the details, so whatever the
        // first load stored can be what the offline screen reads.
        DrawerActivity offline = InfoScreens.module("Algemene informatie");
        InfoScreens.shows(offline, INFO);
    }

    /** Built together with a patient's details, then fetched, the info and the details each go with their own token. */
    @Test
    public void builtWithAPatientModelEachGoesWithItsToken() throws Exception {
        // Logs a patient in first, so the patient session handler has a token to send alongside
        // the practice's.
        Fixtures.logIn("Sam", "100001", "1234 AB", "14-03-2011");
        ApplicationComponent app = Fixtures.component();
        SharedPreferences preferences = app.sharedPreferences();
        // Both models share one SharedPreferences but use their own module's preference key, so
        // one cached value cannot overwrite the other.
        Observable<PraktijkAlgemeenData> info = new GeneralInfoModelCached(app.weldeTroApi(), app.orthoSessionHandler(),
                new JsonSharedPrefModelCache<>(PraktijkAlgemeenData.class, GeneralInfoModule.PREFERENCE_KEY, preferences)).getData(false);
        Observable<PatientNAWData> details = new PersonalInfoModelCached(app.weldeTroApi(), app.patientSessionHandler(),
                new JsonSharedPrefModelCache<>(PatientNAWData.class, PersonalInfoModule.PREFERENCE_KEY, preferences)).getNAWData(false);

        // toBlocking().single() subscribes, waits, and fails unless exactly one value is emitted,
        // so each model must answer with a single item.
        assertEquals("030 000 0101", info.toBlocking().single().getTelephone());
        assertEquals("Voorbeeldstad", details.toBlocking().single().getCity());
    }
}
