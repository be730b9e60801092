package weldetro.netpoint.weldetro.activities.orthoSelectorActivity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldetro.netpoint.weldetro.R;

public class OrthoActivity extends AppCompatActivity {

    private OrthoFragment orthoFragment = new OrthoFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // previous one, which the field then refers to; adding it again would stack a second copy
        // in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, orthoFragment).commit();
        } else {
            orthoFragment = (OrthoFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ortho_selector_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search action is handled here and reported as consumed; any other item falls through
        // to the default handling.
        if (id == R.id.action_search) {
            orthoFragment.toggleSearchField();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
