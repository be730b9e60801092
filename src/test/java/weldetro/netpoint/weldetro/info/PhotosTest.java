package weldetro.netpoint.weldetro.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.os.Parcel;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Photo;
import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;

@RunWith(StubRunner.class)
public class PhotosTest {

    private State.Patient patient;

    @Before
    public void setUp() throws Exception {
        Fixtures.practiceWithPatient();
        patient = StubRunner.server().state().practices.get(0).patients.get(0);
    }

    /** Categories → a category's photos → the tapped one full screen, saved to the gallery, closed. */
    @Test
    public void categoryPhotoFullscreenSaved() {
        DrawerActivity drawer = InfoScreens.module("Foto's");
        InfoScreens.shows(drawer, "Beginsituatie", "Tussenstand");
        InfoScreens.tap(drawer, "Beginsituatie");
        PhotoGalleryActivity category = Screens.next(drawer);
        RecyclerView grid = category.findViewById(R.id.recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        FullscreenViewActivity fullscreen = Screens.next(category);
        List<Photo> photos = fullscreen.getIntent().getParcelableArrayListExtra(FullscreenViewActivity.PHOTOS_KEY);
        assertTrue(photos.get(1).getLargeImageUrl().endsWith("/large/" + patient.photoToken + "/begin-links.png"));
        assertEquals(1, ((ViewPager) fullscreen.findViewById(R.id.pager)).getCurrentItem());

        // The device's gallery: where MediaStore writes the image the screen inserts (Robolectric
        // numbers a resolver's inserts from 1).
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(fullscreen.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        fullscreen.findViewById(R.id.btn_save_image).performClick();
        InfoScreens.waitFor(() -> InfoScreens.toast("Foto opgeslagen"));
        byte[] jpeg = gallery.toByteArray();
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        fullscreen.findViewById(R.id.btn_close).performClick();
        assertTrue(fullscreen.isFinishing());
    }

    /** A category without photos is left out; with none left, the screen says there is nothing. */
    @Test
    public void categoriesWithoutPhotos() {
        patient.fotos.get(0).photos.clear();
        DrawerActivity drawer = InfoScreens.module("Foto's");
        InfoScreens.shows(drawer, "Tussenstand");
        assertFalse(Screens.texts(drawer).contains("Beginsituatie"));

        patient.fotos.get(1).photos.clear();
        InfoScreens.pullToRefresh(drawer);
        InfoScreens.shows(drawer, "Er is niets om te tonen.");
    }

    /** A photo the server no longer serves is not saved, and the user is told. */
    @Test
    public void saveFails() {
        DrawerActivity drawer = InfoScreens.module("Foto's");
        InfoScreens.shows(drawer, "Beginsituatie");
        InfoScreens.tap(drawer, "Beginsituatie");
        PhotoGalleryActivity category = Screens.next(drawer);
        ((RecyclerView) category.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        FullscreenViewActivity fullscreen = Screens.next(category);
        patient.fotos.get(0).photos.clear();

        fullscreen.findViewById(R.id.btn_save_image).performClick();
        InfoScreens.shows(fullscreen, "Het opslaan van de foto is mislukt.");
    }

    /** A category without a photo list (as parsed without photos) comes back from a parcel with none. */
    @Test
    public void categoryWithoutPhotosComesBackFromAParcel() {
        PhotoCategory category = new PhotoCategory();
        category.setTitle("Eindsituatie");
        Parcel parcel = Parcel.obtain();
        category.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        PhotoCategory restored = PhotoCategory.CREATOR.createFromParcel(parcel);
        assertEquals("Eindsituatie", restored.getTitle());
        assertTrue(restored.getPhotos().isEmpty());
    }
}
