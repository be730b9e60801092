/*
 * Adapts NewsModule.provideNewsAdapter to Dagger's Factory, so each get() resolves the image
 * loader and builds a new adapter. Sharing one adapter per component comes from the DoubleCheck
 * wrapper in DaggerNewsComponent.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsAdapterFactory implements Factory<NewsAdapter> {
    private final NewsModule module;

    private final Provider<ImageLoader> imageLoaderProvider;

    public NewsModule_ProvideNewsAdapterFactory(NewsModule module,
            Provider<ImageLoader> imageLoaderProvider) {
        this.module = module;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public NewsAdapter get() {
        return provideNewsAdapter(module, imageLoaderProvider.get());
    }

    public static NewsModule_ProvideNewsAdapterFactory create(NewsModule module,
            Provider<ImageLoader> imageLoaderProvider) {
        return new NewsModule_ProvideNewsAdapterFactory(module, imageLoaderProvider);
    }

    public static NewsAdapter provideNewsAdapter(NewsModule instance, ImageLoader imageLoader) {
        // A null from the module is turned into an immediate NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideNewsAdapter(imageLoader));
    }
}
