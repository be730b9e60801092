/*
 * Hosts the introduction screen: it injects its settings handler, shows a one-time re-login
 * notice, and adds an introduction fragment to the container on first creation. The result is set
 * to cancelled on back press; otherwise the fragment sets it and finishes the activity.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.utility.DialogUtility;

import javax.inject.Inject;

public class IntroductionActivity extends AppCompatActivity {

	/**
	 * Set by the component inject call in onCreate, which must run before the re-login check reads
	 * it.
	 */
	@Inject
	MiscSettingsHandler miscSettingsHandler;

	IntroductionFragment _fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_default);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		((WeldeTroApplication) getApplication()).getApplicationComponent().inject(this);

		// Set the toolbar title
		setTitle(R.string.app_name);

		_fragment = new IntroductionFragment();

		// The flag is stored as soon as the dialog opens, so later creations skip the notice
		// whether or not the user read it.
		if (!miscSettingsHandler.hasShownReLoginMessage()) {
			DialogUtility.showInfoAlert(this, this.getString(R.string.re_login_message_title), this.getString(R.string.re_login_message));
			miscSettingsHandler.setReLoginMessageShown(true);
		}

		// On recreation the fragment manager restores the earlier fragment, so adding here again
		// would stack a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container, _fragment);
			transaction.commit();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_empty, menu);
		return true;
	}


	@Override
	public void onBackPressed() {
		// Reports cancellation to the caller before the default back handling finishes the
		// activity.
		setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
