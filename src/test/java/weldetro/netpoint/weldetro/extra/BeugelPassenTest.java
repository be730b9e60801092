package weldetro.netpoint.weldetro.extra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.beugelpassen.DrawingViewActivity;
import weldetro.netpoint.weldetro.beugelpassen.explanation.ExplanationActivity;

/** Trying on braces: a photo from the camera, two rows of brackets on it, saved and shared. */
@RunWith(StubRunner.class)
public class BeugelPassenTest {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private DrawerActivity drawer;

    @Before
    public void setUp() throws Exception {
        // The device's part: Pictures lies inside external storage, the FileProvider's root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Fixtures.practiceWithPatient();
        // Granted before, so the drawer's own location request doesn't wait for an answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        drawer = Fixtures.drawer();
        Screens.drawerEntry(drawer, drawer.getString(R.string.beugel_passen_title));
    }

    /** Photo → circle the mouth → first and second row → saved in Pictures/BeugelPassen and offered to share. */
    @Test
    public void photoWithTwoRowsOfBracketsIsSavedAndShared() throws Exception {
        DrawingViewActivity drawing = takePhoto(400, 300);
        View view = drawing.findViewById(R.id.drawing_view);
        circleMouth(view);
        tap(view, 100, 150);
        tap(view, 160, 150);
        next(drawing);
        tap(view, 100, 250);
        tap(view, 160, 250);
        next(drawing);
        assertTrue(Screens.texts(drawing).contains("Opslaan"));
        next(drawing);

        // The chooser is posted before the saving dialog's dismissal, so both are waited for.
        Screens.waitFor(() -> shadowOf(drawing).peekNextStartedActivity() != null && !ShadowDialog.getLatestDialog().isShowing());
        Intent chooser = shadowOf(drawing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("exampleortho.netpoint.provider", uri.getAuthority());
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "BeugelPassen"), uri.getLastPathSegment());
        // The drawn picture: a PNG (the camera wrote a JPEG) at the photo's own size.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertArrayEquals(png, Arrays.copyOf(Files.readAllBytes(saved.toPath()), 4));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(400, picture.getWidth());
        assertEquals(300, picture.getHeight());
    }

    /** The menu's explanation opens the explanation screen. */
    @Test
    public void menuOpensExplanation() {
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_explanation, 0);
        assertTrue(Screens.next(drawer) instanceof ExplanationActivity);
    }

    /** Denied permissions are asked for again, without a camera; a cancelled photo opens no drawing. */
    @Test
    public void noCameraWithoutPermissionAndNoDrawingWithoutPhoto() {
        drawer.findViewById(R.id.button).performClick();
        answerPermissions(PackageManager.PERMISSION_DENIED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        Intent camera = shadowOf(drawer).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(drawer).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }

    /** A row needs two brackets; undo removes the last one, then goes back to circling, where next asks to zoom first. */
    @Test
    public void stepsNeedTheirInputAndUndoGoesBack() throws Exception {
        DrawingViewActivity drawing = takePhoto(400, 300);
        View view = drawing.findViewById(R.id.drawing_view);
        circleMouth(view);
        tap(view, 100, 150);
        assertFalse(drawing.findViewById(R.id.next).isEnabled());
        tap(view, 160, 150);
        assertTrue(drawing.findViewById(R.id.next).isEnabled());
        drawing.findViewById(R.id.undo).performClick();
        render(view);
        assertFalse(drawing.findViewById(R.id.next).isEnabled());
        drawing.findViewById(R.id.undo).performClick();
        drawing.findViewById(R.id.undo).performClick();
        assertTrue(Screens.texts(drawing).contains("Teken met je vinger een cirkel om je mond om in te zoomen."));
        next(drawing);
        assertEquals("Je hebt nog niet ingezoomd om brackets te plaatsen", ShadowToast.getTextOfLatestToast());
    }

    /** A portrait photo on a tall phone is scaled to the drawing's width (360 / 300) and drawn from its left edge, so all of it shows. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void portraitPhotoFitsATallScreen() throws Exception {
        View view = takePhoto(300, 400).findViewById(R.id.drawing_view);
        // The host records what is drawn, not the pixels.
        String drawn = shadowOf(render(view)).getDescription();
        assertTrue(drawn, drawn.contains("post=[scale 1.2 1.2]] with filter at (0,"));
    }

    /** With no folder to be made for the photo (scoped storage, no media), the button says so and starts no camera. */
    @Test
    public void noCameraWithoutAFolderForThePhoto() throws Exception {
        // The device's part: Pictures/BeugelPassen can't be made, here as a link into a plain file.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File plain = Files.createFile(new File(pictures, "plain").toPath()).toFile();
        Files.createSymbolicLink(new File(pictures, "BeugelPassen").toPath(), new File(plain, "BeugelPassen").toPath());
        drawer.findViewById(R.id.button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertNull(shadowOf(drawer).getNextStartedActivity());
        assertEquals(drawer.getString(R.string.failed_to_save_photo), ShadowToast.getTextOfLatestToast());
    }

    /** The drawer recreated while the camera is in front (a rotation) keeps its screen, which takes the photo on. */
    @Test
    public void photoTakenWhileTheDrawerIsRecreatedOpensTheDrawing() throws Exception {
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        drawer = controller.get();
        Screens.drawerEntry(drawer, drawer.getString(R.string.beugel_passen_title));
        Intent camera = camera(400, 300);
        drawer = controller.recreate().get();
        shadowOf(drawer).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(Screens.next(drawer) instanceof DrawingViewActivity);
    }

    /** Taps the button, grants both permissions, and the camera writes a photo of this size to the file asked for. */
    private DrawingViewActivity takePhoto(int width, int height) throws Exception {
        shadowOf(drawer).receiveResult(camera(width, height), Activity.RESULT_OK, null);
        return Screens.next(drawer);
    }

    /** The camera the button starts, once it wrote a photo of this size to the file asked for. */
    private Intent camera(int width, int height) throws Exception {
        drawer.findViewById(R.id.button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        Intent camera = shadowOf(drawer).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        return camera;
    }

    /** The user's answer to the permission request the app made last, delivered as Android does. */
    private void answerPermissions(int result) {
        Intent request = shadowOf(drawer).getNextStartedActivity();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(names));
        shadowOf(drawer).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result, result}));
    }

    private static void circleMouth(View view) {
        render(view);
        touch(view, MotionEvent.ACTION_DOWN, 60, 120);
        touch(view, MotionEvent.ACTION_MOVE, 260, 120);
        touch(view, MotionEvent.ACTION_MOVE, 260, 280);
        touch(view, MotionEvent.ACTION_UP, 60, 280);
        render(view);
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        render(view);
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The device's part: draws the view as the screen does after it changed. */
    private static Canvas render(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    /** Taps "next" as a user can: only while it is enabled. */
    private static void next(Activity drawing) {
        View next = drawing.findViewById(R.id.next);
        assertTrue(next.isEnabled());
        next.performClick();
        Screens.waitFor(() -> true);
    }
}
