/*
 * Supplies the photo screen's objects: a SharedPreferences-backed JSON cache of category arrays, a
 * cached model built on the API client and session handler, a presenter using that model, and the
 * category adapter. Every method carries @PerFragment, matching PhotoComponent's scope, so one
 * component creates each object at most once.
 */
package weldetro.netpoint.weldetro.ui.photos;

import android.content.SharedPreferences;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.mvpmodel.PhotoModelCached;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.PerFragment;

import java.util.List;

@dagger.Module
public class PhotoModule {
    /**
     * Passed to the cache as its SharedPreferences key, so the cached categories are stored and
     * read under this name.
     */
    public static final String PREFERENCE_KEY = "photos_cache";

    @Provides @PerFragment
    public IModel<List<PhotoCategory>> providesPhotoModel(WeldeTroV4Api weldeTroApi, PatientSessionHandler sessionHandler, IModelCache<PhotoCategory[]> cache){
        return new PhotoModelCached(weldeTroApi, sessionHandler, cache);
    }
    @Provides @PerFragment
    public PhotoPresenter providesPhotoPresenter(PatientSessionHandler sessionHandler, IModel<List<PhotoCategory>> photoModel){
        return new PhotoPresenter(sessionHandler, photoModel);
    }
    @Provides @PerFragment
    public PhotoCategoryAdapter providesPhotoCategoryAdapter(ImageLoader imageLoader){
        return new PhotoCategoryAdapter(imageLoader);
    }
    @Provides @PerFragment
    public IModelCache<PhotoCategory[]> provideCache(SharedPreferences preferences){
        // The array class is passed as the type token because a class literal cannot express the
        // element type of a generic List.
        return new JsonSharedPrefModelCache<>(PhotoCategory[].class, PREFERENCE_KEY, preferences);
    }
}
