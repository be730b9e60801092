/*
 * Adapts NewsModule.provideNewsModel to Dagger's Factory: get() resolves the API, the ortho
 * session handler and the cache, then builds the news model from them. The factory itself makes a
 * new model on every call. DaggerNewsComponent wraps it in DoubleCheck and passes the scoped cache
 * provider, so within one component the model is built once and holds the same cache the component
 * hands out.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkNewsData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsModelFactory implements Factory<IModel<List<PraktijkNewsData>>> {
    private final NewsModule module;

    private final Provider<WeldeTroV4Api> weldeTroApiProvider;

    private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

    private final Provider<IModelCache<PraktijkNewsData[]>> cacheProvider;

    public NewsModule_ProvideNewsModelFactory(NewsModule module,
            Provider<WeldeTroV4Api> weldeTroApiProvider,
            Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
            Provider<IModelCache<PraktijkNewsData[]>> cacheProvider) {
        this.module = module;
        this.weldeTroApiProvider = weldeTroApiProvider;
        this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public IModel<List<PraktijkNewsData>> get() {
        // Providers are resolved left to right in argument order, and the cache get() may build
        // the cache on its first use.
        return provideNewsModel(module, weldeTroApiProvider.get(), orthoSessionHandlerProvider.get(), cacheProvider.get());
    }

    public static NewsModule_ProvideNewsModelFactory create(NewsModule module,
            Provider<WeldeTroV4Api> weldeTroApiProvider,
            Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
            Provider<IModelCache<PraktijkNewsData[]>> cacheProvider) {
        return new NewsModule_ProvideNewsModelFactory(module, weldeTroApiProvider, orthoSessionHandlerProvider, cacheProvider);
    }

    public static IModel<List<PraktijkNewsData>> provideNewsModel(NewsModule instance,
            WeldeTroV4Api weldeTroApi, OrthoSessionHandler orthoSessionHandler,
            IModelCache<PraktijkNewsData[]> cache) {
        // A null model from the module throws NullPointerException here rather than reaching the
        // presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideNewsModel(weldeTroApi, orthoSessionHandler, cache));
    }
}
