package weldetro.netpoint.weldetro.beugelpassen.explanation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import weldetro.netpoint.weldetro.R;

/**
 * Explains the steps of trying on braces, with a toolbar whose up button closes the screen.
 */
public class ExplanationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explanation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The manifest names no parent activity, so up goes back to the screen that opened this one.
        finish();
        return true;
    }
}
