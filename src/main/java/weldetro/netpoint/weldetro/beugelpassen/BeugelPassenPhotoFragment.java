/*
 * Lets the user take a photo with the camera app and passes the saved file to DrawingViewActivity.
 * A button click checks camera and storage permissions and requests them if needed. takePhoto then
 * creates a timestamped JPEG path under the public Pictures folder and launches the capture intent
 * through the host activity. Because that activity receives the result, the fragment registers as
 * its listener and handles the outcome in onActivityResultEvent, reading the path from fileUri.
 * fileUri is kept in the saved instance state; resizeBitMapImage is a separate helper that
 * downsamples and EXIF-rotates an image file.
 */
package weldetro.netpoint.weldetro.beugelpassen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.beugelpassen.explanation.ExplanationActivity;
import weldetro.netpoint.weldetro.databinding.BeugelFragmentMainBinding;
import weldetro.netpoint.weldetro.ui.base.BaseFragment;
import weldetro.netpoint.weldetro.utility.ExifUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BeugelPassenPhotoFragment extends BaseFragment<BeugelFragmentMainBinding> implements View.OnClickListener,
        OnActivityResultListenerCustom {
    private static final String TAG = BeugelPassenPhotoFragment.class.getSimpleName();
    /**
     * Filled from fileUri when the camera returns RESULT_OK.
     */
    private String selectedImagePath;

    /**
     * Used both to launch the camera and to recognise its result in onActivityResultEvent.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;

    private Uri fileUri;

    private Uri photoUri;

    public static BeugelPassenPhotoFragment newInstance() {
        return new BeugelPassenPhotoFragment();
    }

    public BeugelPassenPhotoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may outlive this fragment; the file it writes to comes back with it.
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            fileUri = savedInstanceState.getParcelable("fileUri");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("fileUri", fileUri);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        binding.button.setOnClickListener(this);

        setHasOptionsMenu(true);
        ((DrawerActivity) getActivity()).setOnActivityResultListenerCustom(this);
        getActivity().setTitle(R.string.beugel_passen_title);
    }

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected BeugelFragmentMainBinding bindView(LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return BeugelFragmentMainBinding.inflate(inflater, container, attachToRoot);
    }

    public void setImageView() {

    }

    /* Define the options menu */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.beugelpassen_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The info item opens the explanation screen; the Up arrow returns to the parent activity.
        if (id == R.id.action_explanation) {
            //open the explanation activity
            Intent infoIntent = new Intent(getActivity(), ExplanationActivity.class);
            startActivity(infoIntent);
            return true;
        } else if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button) {
            // Both the camera and external-storage write permissions must be granted before a
            // capture starts.
            if (checkHasPermissions()) {
                takePhoto();
            } else {
                requestPermissions();
            }
        }
    }

    private void takePhoto() {

        // Default VM policy, so a file:// uri can be handed to the camera app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // This policy is process-wide and stays in effect after this method returns.
        StrictMode.setVmPolicy(builder.build());

        Timber.d("Take a photo");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A hint asking for the front camera; camera apps may ignore it.
        intent.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);

        // Stored before launching so the result handler knows where the image was written. A null
        // value means the folder could not be created, so nothing is launched.
        fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
        if (fileUri == null) {
            showToast(getString(R.string.failed_to_save_photo));
            return;
        }
        // With EXTRA_OUTPUT the full-size image goes to this file, and the returned data Intent is
        // not used.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        // start the image capture Intent
        getActivity().startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
    }


    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 2;

    /** Create a file Uri for saving an image or video; null when no file can be made */
    private static Uri getOutputMediaFileUri(int type) {
        File file = getOutputMediaFile(type);
        return file == null ? null : Uri.fromFile(file);
    }

    /** Create a File for saving an image or video */
    private static File getOutputMediaFile(int type){
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "BeugelPassen");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            // A failed mkdirs makes the chain return null, which takePhoto reports with a toast.
            if (! mediaStorageDir.mkdirs()){
                Timber.tag("BeugelPassen").d("failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_"+ timeStamp + ".jpg");
        } else if(type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_"+ timeStamp + ".mp4");
        } else {
            // Any type other than image or video has no file name and yields null.
            return null;
        }

        return mediaFile;
    }

    public void startActivity() {
        Intent intent = new Intent(getActivity(), DrawingViewActivity.class);
        Bundle args = new Bundle();
        args.putString("path", "path");
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void onActivityResultEvent(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, as are cancelled captures.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                selectedImagePath = fileUri.getPath();

                File f = new File(selectedImagePath);
                String fPath = f.getAbsolutePath();
                Timber.d(fPath);

                // DrawingViewActivity receives the absolute image path under the extra key "path".
                Intent intent = new Intent(getActivity(), DrawingViewActivity.class);
                Bundle args = new Bundle();
                args.putString("path", fPath);
                intent.putExtras(args);
                Timber.d("Starting activity");

                startActivity(intent);

            }
        }
    }


    /**
     * Decodes the image at the given path scaled down towards the target size and
     * rotated according to the EXIF orientation of that image.
     */
    public Bitmap resizeBitMapImage(String photoPath, int targetW, int targetH) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, bmOptions);

        boolean useWidth = true;
        //determine image and window layout
        if (Math.abs(bmOptions.outHeight - targetH) >= Math.abs(bmOptions.outWidth - targetW)) {
            useWidth = false;
        }

        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        //no more memory fix
        int SampleSize = 0;
        // Below this pixel threshold SampleSize stays 0, which BitmapFactory treats as 1 (no
        // downsampling).
        if (photoW * photoH * 2 >= 1638) {
            if (!useWidth) {
                // Rounds the ratio down to a power of two using integer division. 4000/1000 = 4
                // gives 4, and a ratio of 3 gives 2. A photo smaller than its target gives 0, and
                // targetH must be non-zero.
                SampleSize = (int) Math.pow(2, Math.floor((Math.log(photoH / targetH) / Math.log(2))));
            } else if (useWidth) {
                SampleSize = (int) Math.pow(2, Math.floor((Math.log(photoW / targetW) / Math.log(2))));
            }
        }

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inTempStorage = new byte[128];

        Bitmap bmp = null;


        boolean OK = false;

        // Each failed decode doubles the sample size with a floor of 2, so 0 becomes 2, then 4,
        // then 8. A file BitmapFactory cannot decode returns null without throwing and ends the
        // loop.
        while (!OK){
            try {
                bmOptions.inSampleSize = SampleSize;
                bmp = BitmapFactory.decodeFile(photoPath, bmOptions);
                OK = true;
            } catch (Exception | OutOfMemoryError e) {
                SampleSize = Math.max(SampleSize * 2, 2);
                OK = false;
            }
        }

        ExifUtil exifUtil = new ExifUtil();
        try {
            // The orientation is read from the file because the decoded bitmap does not carry it.
            int rotation = exifUtil.getExifOrientation(new File(photoPath).getAbsolutePath());

            // Orientations other than the three rotations, such as mirrored ones, leave the matrix
            // as identity, so the bitmap is copied unrotated.
            if (bmp != null && rotation != ExifInterface.ORIENTATION_NORMAL) {
                Matrix matrix = new Matrix();

                if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }

                //create bitmap with the correct rotation
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            // An unreadable EXIF block leaves the decoded bitmap unrotated.
            e.printStackTrace();
            return bmp;
        }

        return bmp;


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 0 is the request code used in requestPermissions. The check is repeated, and either
        // the photo is taken or both permissions are asked for again.
        switch (requestCode) {
            case 0:
                if (checkHasPermissions()) {
                    takePhoto();
                } else {
                    requestPermissions();
                }
        }
    }

    private void requestPermissions() {
        // Both permissions are requested together under request code 0.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                0);
    }

    public boolean checkHasPermissions() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
