/*
 * Exercises the "Foto's" module for a practice with one seeded patient. It covers the path from
 * the category list to a category's grid to the full-screen pager, and saving and closing from
 * there. The patient's photo categories in the server state are changed in place to make
 * categories empty, make a save fail, or hold the server's answer back. Two tests bypass the
 * screens: one feeds the adapters a recording ImageLoader proxy to see which thumbnails load after
 * a cell is rebound, and one round-trips a PhotoCategory through a Parcel.
 */
package weldetro.netpoint.weldetro.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.State;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.Screens;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.activities.drawerActivity.DrawerActivity;
import weldetro.netpoint.weldetro.api.Data.Patient.Photo;
import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.ui.photos.PhotoCategoryAdapter;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryAdapter;
import weldetro.netpoint.weldetro.utility.ImageLoader;

@RunWith(StubRunner.class)
public class PhotosTest {

    /**
     * The server's own record of the patient; the tests change its photo lists directly to alter
     * what the app gets back.
     */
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
        // The first category, "Beginsituatie", holds three photos in the seeded data.
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        FullscreenViewActivity fullscreen = Screens.next(category);
        List<Photo> photos = fullscreen.getIntent().getParcelableArrayListExtra(FullscreenViewActivity.PHOTOS_KEY);
        // The full-screen screen gets the whole list of the category's photos; the large image URL
        // carries the patient's photo token.
        assertTrue(photos.get(1).getLargeImageUrl().endsWith("/large/" + patient.photoToken + "/begin-links.png"));
        assertEquals(1, ((ViewPager) fullscreen.findViewById(R.id.pager)).getCurrentItem());

        // The device's gallery: where MediaStore writes the image the screen inserts (Robolectric
        // numbers a resolver's inserts from 1).
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Without a stream registered at the URI of the first insert, the saved image bytes would
        // have nowhere to go for the test to read.
        shadowOf(fullscreen.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        fullscreen.findViewById(R.id.btn_save_image).performClick();
        InfoScreens.waitFor(() -> InfoScreens.toast("Foto opgeslagen"));
        byte[] jpeg = gallery.toByteArray();
        // A JPEG starts with the bytes FF D8, so this checks the image was written out as JPEG
        // rather than in some other format.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        fullscreen.findViewById(R.id.btn_close).performClick();
        assertTrue(fullscreen.isFinishing());
    }

    /** A category without photos is left out; with none left, the screen says there is nothing. */
    @Test
    public void categoriesWithoutPhotos() {
        // Emptying the first category's photos on the server leaves only "Tussenstand" to show.
        patient.fotos.get(0).photos.clear();
        DrawerActivity drawer = InfoScreens.module("Foto's");
        InfoScreens.shows(drawer, "Tussenstand");
        assertFalse(Screens.texts(drawer).contains("Beginsituatie"));

        patient.fotos.get(1).photos.clear();
        // The refresh listener triggers a reload, which now finds both categories empty.
        InfoScreens.pullToRefresh(drawer);
        InfoScreens.shows(drawer, "Er is niets om te tonen.");
    }

    /** A photo the server no longer serves is not saved, and the user is told. */
    @Test
    public void saveFails() {
        PhotoGalleryActivity category = firstCategory();
        ((RecyclerView) category.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        FullscreenViewActivity fullscreen = Screens.next(category);
        // The photos are cleared only after the full-screen screen has its list, so the save asks
        // for a photo the server no longer has.
        patient.fotos.get(0).photos.clear();

        fullscreen.findViewById(R.id.btn_save_image).performClick();
        InfoScreens.shows(fullscreen, "Het opslaan van de foto is mislukt.");
    }

    /** Closing the screen while the photo is being saved: the save ends without the screen. */
    @Test
    public void closedBeforeTheSaveEnds() {
        PhotoGalleryActivity category = firstCategory();
        Dialog saving;
        Fragment photo;
        synchronized (StubRunner.server().state()) { // the server answers only once the screen is gone
            ((RecyclerView) category.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(2).itemView.performClick();
            // Built by hand from the intent the grid started, instead of through Screens.next, so
            // the test can drive pause, stop and destroy itself while the save is still pending.
            ActivityController<FullscreenViewActivity> fullscreen = Robolectric.buildActivity(FullscreenViewActivity.class, shadowOf(category).getNextStartedActivity()).setup();
            // The photo's fragment is kept so that, after the screen is gone, the test can check
            // it was detached.
            photo = fullscreen.get().getSupportFragmentManager().findFragmentById(R.id.container);
            fullscreen.get().findViewById(R.id.btn_save_image).performClick();
            // The latest dialog right after the save click is the one shown while the image is
            // being saved.
            saving = ShadowDialog.getLatestDialog();
            fullscreen.get().findViewById(R.id.btn_close).performClick();
            fullscreen.pause().stop().destroy();
        }
        // The server's lock is released when the synchronized block ends, so the save can only
        // finish now, after the screen has been destroyed.
        InfoScreens.waitFor(() -> !saving.isShowing());
        assertFalse(photo.isAdded());
    }

    /** A cell tapped after the list changed, before it is laid out again, does nothing. */
    @Test
    public void tapBeforeRelayout() {
        DrawerActivity drawer = InfoScreens.module("Foto's");
        InfoScreens.shows(drawer, "Beginsituatie");
        ((RecyclerView) drawer.findViewById(R.id.recyclerview)).getAdapter().notifyDataSetChanged();
        InfoScreens.tap(drawer, "Beginsituatie");
        assertNull(InfoScreens.started());
    }

    /** A cell scrolled to another category or photo before its thumbnail loaded loads only the new one's. */
    @Test
    public void reboundCellLoadsOnlyItsOwnThumbnail() {
        DrawerActivity drawer = InfoScreens.module("Foto's");
        // Two categories with one photo each, so category cell and photo cell alike have a first
        // and a second item to be bound to in turn.
        List<Photo> photos = Arrays.asList(photo("a"), photo("b"));
        List<PhotoCategory> categories = new ArrayList<>();
        for (Photo photo : photos) {
            categories.add(new PhotoCategory());
            categories.get(categories.size() - 1).setPhotos(Collections.singletonList(photo));
        }
        List<String> loaded = new ArrayList<>();
        // The proxy records the first argument of every ImageLoader call as a URL and does nothing
        // else, so the list shows exactly which thumbnails a cell asked for.
        ImageLoader loader = (ImageLoader) Proxy.newProxyInstance(ImageLoader.class.getClassLoader(),
                new Class<?>[]{ImageLoader.class}, (proxy, method, args) -> {
                    loaded.add((String) args[0]);
                    return null;
                });
        PhotoCategoryAdapter categoryCells = new PhotoCategoryAdapter(loader);
        categoryCells.setData(categories);

        // After binding to item 0 and then item 1, only "b", the second photo's thumbnail, may
        // have been loaded.
        List<String> second = Collections.singletonList(photos.get(1).getThumbnailImageUrl());
        assertEquals(second, rebind(categoryCells, drawer.findViewById(R.id.recyclerview), loaded));
        // The same check for the grid adapter, which takes the photo list directly instead of
        // categories.
        assertEquals(second, rebind(new PhotoGalleryAdapter(drawer, photos, loader), drawer.findViewById(R.id.recyclerview), loaded));
    }

    /** A category without a photo list (as parsed without photos) comes back from a parcel with none. */
    @Test
    public void categoryWithoutPhotosComesBackFromAParcel() {
        PhotoCategory category = new PhotoCategory();
        category.setTitle("Eindsituatie");
        Parcel parcel = Parcel.obtain();
        category.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes the read start where the write began.
        parcel.setDataPosition(0);

        PhotoCategory restored = PhotoCategory.CREATOR.createFromParcel(parcel);
        assertEquals("Eindsituatie", restored.getTitle());
        // The photo list is never set here, yet the restored category has an empty list, not null.
        assertTrue(restored.getPhotos().isEmpty());
    }

    /** The photo categories, and the first one opened. */
    private static PhotoGalleryActivity firstCategory() {
        DrawerActivity drawer = InfoScreens.module("Foto's");
        InfoScreens.shows(drawer, "Beginsituatie");
        InfoScreens.tap(drawer, "Beginsituatie");
        return Screens.next(drawer);
    }

    /** Binds one cell to the first item, then to the second at once, as fast scrolling does; the thumbnails loaded after. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rebind(RecyclerView.Adapter cells, RecyclerView parent, List<String> loaded) {
        loaded.clear();
        // View type 0 is passed because the test only needs one cell to rebind.
        RecyclerView.ViewHolder cell = cells.createViewHolder(parent, 0);
        cells.bindViewHolder(cell, 0);
        cells.bindViewHolder(cell, 1);
        // Three seconds of main-looper time let any delayed thumbnail request run before the
        // recorded URLs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return new ArrayList<>(loaded);
    }

    /**
     * Only the thumbnail URL is set, because that is the one value the adapters hand to the
     * ImageLoader in this test.
     */
    private static Photo photo(String thumbnail) {
        Photo photo = new Photo();
        photo.setThumbnailImageUrl(thumbnail);
        return photo;
    }
}
