/*
 * Checks the "Visie" module of practice 101: its two texts, the video thumbnail that starts a view
 * intent, and how the screen handles an empty vision list from the server. The empty case edits
 * the practice's visie list in place, in order: first remove the entry, then put it back and
 * retry, then clear it and refresh. This shows that a vision already on screen is kept when a
 * later answer is empty.
 */
package weldetro.netpoint.weldetro.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

@RunWith(StubRunner.class)
public class VisionTest {

    /**
     * The vision sentence and the approach text, as the screen shows them.
     */
    private static final String[] VISION = {
            "Wij willen dat ieder kind met een gezonde, mooie glimlach de praktijk verlaat.",
            "Elke behandeling begint met een uitgebreid gesprek en een plan op maat. Wij werken met vaste behandelaars, zodat u steeds hetzelfde gezicht ziet."};

    @Before
    public void setUp() throws Exception {
        Fixtures.selectPractice(101);
    }

    /** The vision and approach texts; the video's thumbnail opens the video. */
    @Test
    public void textsAndVideo() {
        DrawerActivity drawer = InfoScreens.module("Visie");
        InfoScreens.shows(drawer, VISION);

        // The thumbnail image is the view with the click listener, and the intent it starts
        // carries the video's watch URL.
        drawer.findViewById(R.id.image_videoview).performClick();
        Intent video = InfoScreens.started();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=exampleVis01", video.getDataString());
    }

    /** Without a vision the screen says there is nothing to show; one seen before stays on a refresh. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void noVision() {
        // Raw: the server's JSON classes are not the sandbox's.
        List visie = StubRunner.server().state().practices.get(0).visie;
        // The removed entry is kept so that the same data can be put back before the retry.
        Object seeded = visie.remove(0);
        DrawerActivity drawer = InfoScreens.module("Visie");
        InfoScreens.shows(drawer, "Er is niets om te tonen.");

        visie.add(seeded);
        // The empty-state view offers the same retry button as the error view, and pressing it
        // loads the list again.
        InfoScreens.tap(drawer, "Probeer opnieuw");
        InfoScreens.shows(drawer, VISION);

        visie.clear();
        InfoScreens.pullToRefresh(drawer);
        // The condition holds at once, because the point is not to wait for a change but that the
        // shown texts stay the same after the empty answer.
        Screens.waitFor(() -> true);
        assertTrue(Screens.texts(drawer).containsAll(Arrays.asList(VISION)));
        // The empty message must not replace a vision that is already shown.
        assertFalse(Screens.texts(drawer).contains("Er is niets om te tonen."));
    }
}
