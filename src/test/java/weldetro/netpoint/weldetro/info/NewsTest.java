/*
 * Checks the "Nieuws" screen of practice 101: the list order, opening an item in
 * NewsDetailActivity, a tap on a list not yet laid out again, and recovery after a failed load.
 * Failure is caused by changing the practice's access token in the server state, then putting it
 * back before retrying.
 */
package weldetro.netpoint.weldetro.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.Collections;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.ui.news.detail.NewsDetailActivity;

@RunWith(StubRunner.class)
public class NewsTest {

    /**
     * Titles, each followed by its date as the list formats it, in newest-first order.
     */
    private static final String[] NEWS = {"Gewijzigde openingstijden", "12 March 2024",
            "Nieuwe behandelkamer geopend", "1 February 2024", "Tips voor het poetsen met een beugel", "20 November 2023"};

    @Before
    public void setUp() throws Exception {
        Fixtures.selectPractice(101);
    }

    /** The news, newest first; a tapped item opens with its whole message. */
    @Test
    public void tapOpensDetail() {
        DrawerActivity drawer = InfoScreens.module("Nieuws");
        InfoScreens.shows(drawer, NEWS);
        // indexOfSubList only matches if the six texts appear next to each other in this order, so
        // it checks the ordering and the pairing of title and date, which containsAll alone does
        // not.
        assertTrue(Collections.indexOfSubList(Screens.texts(drawer), Arrays.asList(NEWS)) >= 0);

        InfoScreens.tap(drawer, "Nieuwe behandelkamer geopend");
        NewsDetailActivity detail = Screens.next(drawer);
        // The second row maps to the item with id 1; the detail screen gets the whole item as a
        // parcelable extra.
        assertEquals(1, ((PraktijkNewsData) detail.getIntent().getParcelableExtra(NewsDetailActivity.NEWS_ITEM_KEY)).getId());
        InfoScreens.shows(detail, "Nieuwe behandelkamer geopend", "1 February 2024",
                "Sinds deze week hebben wij een extra behandelkamer. Daardoor kunnen wij u sneller helpen.");
    }

    /** A row tapped after the list changed, before it is laid out again, does nothing. */
    @Test
    public void tapBeforeRelayout() {
        DrawerActivity drawer = InfoScreens.module("Nieuws");
        InfoScreens.shows(drawer, NEWS);
        ((RecyclerView) drawer.findViewById(R.id.recyclerview)).getAdapter().notifyDataSetChanged();
        // The adapter was told its data changed but no layout pass ran, so the row's position is
        // stale when it is clicked.
        InfoScreens.tap(drawer, "Nieuwe behandelkamer geopend");
        // A null here means no intent was queued, so no detail screen was opened.
        assertNull(InfoScreens.started());
    }

    /** A failed load shows the error view; its button loads again. */
    @Test
    public void errorAndRetry() {
        String token = StubRunner.server().state().practices.get(0).access_token;
        // With a token the server does not accept, every load of the news fails and the error view
        // shows.
        StubRunner.server().state().practices.get(0).access_token = "ingetrokken";
        DrawerActivity drawer = InfoScreens.module("Nieuws");
        InfoScreens.shows(drawer, "Het laden van de gegevens is mislukt. Trek naar beneden om het opnieuw te proberen.");

        // Putting the original token back before pressing retry lets the second load succeed.
        StubRunner.server().state().practices.get(0).access_token = token;
        InfoScreens.tap(drawer, "Probeer opnieuw");
        InfoScreens.shows(drawer, NEWS);
    }
}
