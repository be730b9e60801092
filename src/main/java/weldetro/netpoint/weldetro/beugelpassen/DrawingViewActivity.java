package weldetro.netpoint.weldetro.beugelpassen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.databinding.ActivityDrawingViewBinding;

import java.io.File;

/**
 * Hosts the DrawingView for the photo at the "path" extra: the user circles the mouth, places
 * the first and the second row of brackets, and the result is saved and shared.
 */
public class DrawingViewActivity extends AppCompatActivity implements DrawingViewStateListener {

    // Package-visible: DrawingView enables the next button through it.
    ActivityDrawingViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrawingViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.beugel_passen_title);

        final DrawingView drawingView = binding.drawingView;
        drawingView.setActivity(this);
        drawingView.drawingViewStateListener = this;
        drawingView.setPath(getIntent().getStringExtra("path"));

        binding.undo.setOnClickListener(v -> drawingView.undo());
        binding.next.setOnClickListener(v -> drawingView.next());

        onDrawingViewStateChanged(DrawingView.State.NOZOOM.ordinal());
    }

    /**
     * Shows what to do in the step the DrawingView is in.
     */
    @Override
    public void onDrawingViewStateChanged(int state) {
        if (state == DrawingView.State.NOZOOM.ordinal()) {
            binding.instruction.setText("Teken met je vinger een cirkel om je mond om in te zoomen.");
            binding.next.setText("Volgende");
            // Also after undoing back to this step, so next() can say that zooming in comes first.
            binding.next.setEnabled(true);
        } else if (state == DrawingView.State.FIRSTROW.ordinal()) {
            binding.instruction.setText("Tik op de tanden van de eerste rij om de brackets te plaatsen.");
        } else if (state == DrawingView.State.SECONDROW.ordinal()) {
            binding.instruction.setText("Tik nu op de tanden van de tweede rij om de brackets te plaatsen.");
        } else if (state == DrawingView.State.FINISH.ordinal()) {
            binding.instruction.setText("Klaar! Sla de foto op om hem te delen.");
            binding.next.setText("Opslaan");
        }
    }

    /**
     * Offers the saved picture to other apps. DrawingView calls this from its save thread, so the
     * chooser is started on the main thread.
     */
    public void startShareActivity(String path) {
        final Uri uri = FileProvider.getUriForFile(this, "exampleortho.netpoint.provider", new File(path));
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        runOnUiThread(() -> startActivity(Intent.createChooser(intent, getString(R.string.chooser_message))));
    }
}
