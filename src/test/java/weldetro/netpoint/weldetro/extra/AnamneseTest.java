/*
 * Tests of the health questionnaire screen. setUp opens it from the drawer entry for a seeded
 * patient and keeps its WebView. The tests call the activity's installed WebViewClient directly
 * through its Robolectric shadow, using hand-made requests and errors, and check the URL loaded,
 * which links stay in the view, and how page and error message swap visibility. The page-finished
 * and error callbacks are fired by hand, in the order each test needs.
 */
package weldetro.netpoint.weldetro.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.Map;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.anamneseActivity.AnamneseSurveyWebActivity;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;

/** The health questionnaire: the practice's page for the patient in a WebView that stays on its host. */
@RunWith(StubRunner.class)
public class AnamneseTest {

    /**
     * Expected URL prefix; the patient id is appended to it.
     */
    private static final String PAGE = "https://www.intake-portal.example/anamnese/101/index.php?patientid=";

    private int patientId;
    private AnamneseSurveyWebActivity survey;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        patientId = Fixtures.practiceWithPatient().getPatientId();
        DrawerActivity drawer = Fixtures.drawer();
        Screens.drawerEntry(drawer, drawer.getString(R.string.anamnese_title));
        survey = Screens.next(drawer);
        web = survey.findViewById(R.id.webview);
    }

    /** The drawer entry opens the questionnaire of this practice and patient; it shows once loaded. */
    @Test
    public void drawerEntryShowsTheQuestionnaireOfPracticeAndPatient() {
        assertEquals(PAGE + patientId, shadowOf(web).getLastLoadedUrl());
        // Fired by hand, as the test WebView never finishes a page itself.
        client().onPageFinished(web, shadowOf(web).getLastLoadedUrl());

        assertEquals(survey.getString(R.string.anamnese_title), survey.getTitle().toString());
        assertTrue(web.isShown());
        assertFalse(Screens.texts(survey).contains(survey.getString(R.string.anamnese_error)));
    }

    /** Links on the questionnaire's host are followed; any other host is not, even one naming it. */
    @Test
    public void followsOnlyLinksOnTheQuestionnaireHost() {
        // False means the WebView loads the link itself, keeping it in the view; true means the
        // client took it over. A query naming the host or a host that only starts with its name
        // both count as other hosts.
        assertFalse(client().shouldOverrideUrlLoading(web, request("https://www.intake-portal.example/anamnese/101/stap2.php")));
        assertTrue(client().shouldOverrideUrlLoading(web, request("https://www.example.com/")));
        assertTrue(client().shouldOverrideUrlLoading(web, request("https://www.example.com/?terug=https://www.intake-portal.example/")));
        assertTrue(client().shouldOverrideUrlLoading(web, request("https://www.intake-portal.example.other.example/")));
    }

    /** A load error shows anamnese_error, also after the page finishes; retry loads the page again. */
    @Test
    public void loadErrorShowsMessageAndRetryLoadsAgain() {
        String url = shadowOf(web).getLastLoadedUrl();
        // The error comes before onPageFinished, so the message must survive the finish that
        // follows a failed load.
        client().onReceivedError(web, request(url), hostLookupError());
        client().onPageFinished(web, url);
        assertFalse(web.isShown());
        assertTrue(Screens.texts(survey).contains(survey.getString(R.string.anamnese_error)));

        // The message's button is the retry; the following onPageFinished stands for the reloaded
        // page succeeding.
        survey.findViewById(R.id.button_message).performClick();
        client().onPageFinished(web, url);
        assertTrue(web.isShown());
        assertFalse(Screens.texts(survey).contains(survey.getString(R.string.anamnese_error)));
    }

    /** An image of the page that fails to load leaves the loaded page shown, without the message. */
    @Test
    public void failedImageOfThePageLeavesThePageShown() {
        String url = shadowOf(web).getLastLoadedUrl();
        // A sub-resource request (isForMainFrame false) on another host, which must not switch to
        // the error message.
        client().onReceivedError(web, request("https://cdn.intake-portal.example/logo.png", false), hostLookupError());
        client().onPageFinished(web, url);

        assertTrue(web.isShown());
        assertFalse(Screens.texts(survey).contains(survey.getString(R.string.anamnese_error)));
    }

    /**
     * ERROR_HOST_LOOKUP stands for a failed DNS lookup, as when offline.
     */
    private static WebResourceError hostLookupError() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }

    private WebViewClient client() {
        return shadowOf(web).getWebViewClient();
    }

    /**
     * Defaults to a main-frame request.
     */
    private static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /**
     * Only getUrl and isForMainFrame vary; the other answers are fixed for a plain user-initiated
     * GET with no headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
