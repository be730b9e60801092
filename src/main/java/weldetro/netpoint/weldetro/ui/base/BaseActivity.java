package weldetro.netpoint.weldetro.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.R;

/**
 * Activity that hosts a single fragment in R.id.container. The default layout has a toolbar, which
 * becomes the action bar with an up button that closes the screen; subclasses may return
 * R.layout.activity_default_no_toolbar from getContentView instead.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // previous one, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, getFragment()).commit();
        }
    }

    /**
     * The layout to show; it must contain a container with id R.id.container.
     */
    protected int getContentView() {
        return R.layout.activity_default;
    }

    /**
     * The fragment shown on first creation. Called from onCreate.
     */
    protected abstract Fragment getFragment();

    @Override
    public boolean onSupportNavigateUp() {
        // The manifest names no parent activities, so up goes back to the screen that opened this one.
        finish();
        return true;
    }
}
