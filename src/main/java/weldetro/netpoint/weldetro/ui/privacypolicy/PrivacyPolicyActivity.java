/*
 * Shows the privacy policy layout and makes its toolbar the action bar with the up arrow on.
 */
package weldetro.netpoint.weldetro.ui.privacypolicy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldetro.netpoint.weldetro.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
