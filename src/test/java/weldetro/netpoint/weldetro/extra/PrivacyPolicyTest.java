package weldetro.netpoint.weldetro.extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.ui.privacypolicy.PrivacyPolicyActivity;

/** The privacy policy: no drawer entry leads to it in this build, so it opens with the intent the drawer would build. */
@RunWith(StubRunner.class)
public class PrivacyPolicyTest {

    /** It shows the policy under an up arrow, which leads up to the drawer. */
    @Test
    public void showsPolicyWithUpToTheDrawer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertTrue(Screens.texts(policy).stream().anyMatch(text -> text.startsWith("Privacybeleid")));
        assertTrue((policy.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Up is taken; Android itself then brings the drawer back to the front (no host part here).
        assertTrue(shadowOf(policy).clickMenuItem(android.R.id.home));
        assertEquals(DrawerActivity.class.getName(), policy.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
