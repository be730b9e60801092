/*
 * Dagger member injector for the full-screen fragment. It sets the session handler through the
 * base fragment's injector first, then sets the image loader. Each field gets a fresh value from
 * its provider on each injectMembers call.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class FullscreenViewFragment_MembersInjector implements MembersInjector<FullscreenViewFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public FullscreenViewFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<FullscreenViewFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new FullscreenViewFragment_MembersInjector(
        patientSessionHandlerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(FullscreenViewFragment instance) {
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(
        instance, patientSessionHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * The injector writes the field directly, so the fragment's imageLoader field has to stay
   * non-private and in this package.
   */
  public static void injectImageLoader(
      FullscreenViewFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
