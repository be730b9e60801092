/*
 * Fills NewsDetailFragment's package-private imageLoader field. injectMembers takes a fresh value
 * from the provider on each call and passes it to the static injectImageLoader, which a component
 * can also call directly with a ready instance.
 */
package weldetro.netpoint.weldetro.ui.news.detail;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NewsDetailFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new NewsDetailFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(NewsDetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
