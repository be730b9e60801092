/*
 * Shows a dialog with a QR code that encodes the active patient's numeric id, with the patient's
 * user name below it; a tap on the container dismisses it. The encoding runs on a background
 * thread while a progress bar shows, and either the bitmap or an error toast is posted back to the
 * main looper. If no patient is active when the dialog is created, the layout is shown but binding
 * stays null and nothing is generated.
 */
package weldetro.netpoint.weldetro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.databinding.QrcodeDialogBinding;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.Utility;

public class QRCodeDialog extends Dialog
{

    /**
     * Width and height passed to QRCodeWriter.encode for the bit matrix.
     */
    public static final int QR_CODE_SIZE = 256;

    private final PatientSessionHandler patientSessionHandler;

    QrcodeDialogBinding binding;

    public QRCodeDialog(Context context, PatientSessionHandler patientSessionHandler)
    {
        super(context);
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qrcode_dialog);

        // Returning here leaves binding null, so no code is generated, no name is set and no tap
        // listener is attached.
        if (!patientSessionHandler.hasActivePatient())
            return;

        binding = QrcodeDialogBinding.bind(findViewById(R.id.container));

        // The encoding is asynchronous, so the name below is set while the progress bar is still
        // visible.
        generateQRCode();

        binding.textview.setText(patientSessionHandler.getActivePatient().getUserName());

        binding.container.setOnClickListener(view -> dismiss());
    }

    private void generateQRCode()
    {
        binding.progressBar.setVisibility(View.VISIBLE);

        Thread thread = new Thread(() ->
        {
            // We need a handler because our thread cannot touch the UI.
            final Handler handler = new Handler(Looper.getMainLooper());

            final QRCodeWriter writer = new QRCodeWriter();

            // Read on the worker thread, so this looks up the active patient again at that moment.
            int patientId = patientSessionHandler.getActivePatient().getPatientId();

            try
            {
                // Example: patient id 1234 is encoded as the text "1234" into a 256 by 256 matrix.
                final Bitmap bitmap = Utility.BitMatrixToBitmap(writer.encode(String.valueOf(patientId), BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE));

                // handler.post() will touch the UI thread from the computational thread
                handler.post(() ->
                {
                    binding.progressBar.setVisibility(View.GONE);

                    binding.imageview.setImageBitmap(bitmap);
                });
            }
            catch (WriterException exception)
            {
                handler.post(() ->
                {
                    Toast.makeText(getContext(), getContext().getString(R.string.qr_code_creation_failed), Toast.LENGTH_LONG).show();

                    // hide() only makes the window invisible; unlike the tap handler's dismiss(),
                    // it does not dismiss the dialog.
                    this.hide();
                });
            }
        });

        thread.start();
    }
}
