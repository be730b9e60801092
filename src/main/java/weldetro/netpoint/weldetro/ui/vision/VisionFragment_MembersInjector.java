/*
 * Fills the injected fields of a VisionFragment. injectMembers takes the session handler,
 * presenter and image loader from its providers in that order, setting the first through
 * LoginCheckFragment's injector. The static setters are also called directly by
 * DaggerVisionComponent.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class VisionFragment_MembersInjector implements MembersInjector<VisionFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<VisionPresenter> visionPresenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public VisionFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<VisionPresenter> visionPresenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.visionPresenterProvider = visionPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VisionFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<VisionPresenter> visionPresenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new VisionFragment_MembersInjector(patientSessionHandlerProvider, visionPresenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(VisionFragment instance) {
    // get is called on each provider for every injection; whether a new object is returned depends
    // on how that provider is scoped.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectVisionPresenter(instance, visionPresenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is package-private and this
   * class shares its package.
   */
  public static void injectVisionPresenter(VisionFragment instance, VisionPresenter visionPresenter) {
    instance.visionPresenter = visionPresenter;
  }

  public static void injectImageLoader(VisionFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
