/*
 * Supplies the news screen's objects: a cache stored in SharedPreferences under a fixed key, a
 * news model combining the API, the ortho session handler and that cache, a presenter over the
 * model, and the list adapter. Every method is @PerFragment, so a component creates each object
 * once and shares it; for example, the cache the model receives is the one the component hands
 * out.
 */
package weldetro.netpoint.weldetro.ui.news;

import android.content.SharedPreferences;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.mvpmodel.JsonSharedPrefModelCache;
import weldetro.netpoint.weldetro.mvpmodel.NewsModelCached;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.PerFragment;

import java.util.List;

@dagger.Module
public class NewsModule {
    /**
     * Key handed to the cache to name its SharedPreferences entry.
     */
    public static final String PREFERENCE_KEY = "news_cache";

    @PerFragment
    @Provides
    public NewsAdapter provideNewsAdapter(ImageLoader imageLoader) {
        return new NewsAdapter(imageLoader);
    }

    @PerFragment
    @Provides
    public IModelCache<PraktijkNewsData[]> provideCache(SharedPreferences sharedPreferences) {
        // The cache holds an array type rather than a List, because the array class token keeps
        // its element type at runtime while a generic List class does not.
        return new JsonSharedPrefModelCache<>(PraktijkNewsData[].class, PREFERENCE_KEY, sharedPreferences);
    }

    @PerFragment
    @Provides
    public IModel<List<PraktijkNewsData>> provideNewsModel(WeldeTroV4Api weldeTroApi, OrthoSessionHandler orthoSessionHandler, IModelCache<PraktijkNewsData[]> cache) {
        return new NewsModelCached(weldeTroApi, orthoSessionHandler, cache);
    }

    @PerFragment
    @Provides
    public NewsPresenter provideNewsPresenter(PatientSessionHandler patientSessionHandler, IModel<List<PraktijkNewsData>> newsModel) {
        return new NewsPresenter(patientSessionHandler, newsModel);
    }
}
