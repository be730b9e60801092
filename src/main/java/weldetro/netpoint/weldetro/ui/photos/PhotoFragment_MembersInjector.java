/*
 * Assigns PhotoFragment's injected fields from providers, including the session handler field
 * PhotoFragment inherits, which is set through LoginCheckFragment's injector. The static setters
 * are also called directly by DaggerPhotoComponent, which passes values it has already resolved
 * instead of providers.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<PhotoPresenter> photoPresenterProvider;

  private final Provider<PhotoCategoryAdapter> photoCategoryAdapterProvider;

  public PhotoFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<PhotoPresenter> photoPresenterProvider,
      Provider<PhotoCategoryAdapter> photoCategoryAdapterProvider) {
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.photoPresenterProvider = photoPresenterProvider;
    this.photoCategoryAdapterProvider = photoCategoryAdapterProvider;
  }

  public static MembersInjector<PhotoFragment> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<PhotoPresenter> photoPresenterProvider,
      Provider<PhotoCategoryAdapter> photoCategoryAdapterProvider) {
    return new PhotoFragment_MembersInjector(
        patientSessionHandlerProvider, photoPresenterProvider, photoCategoryAdapterProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    // Each provider is queried once per call, in the order session handler, presenter, adapter,
    // and its result is assigned immediately.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectPhotoPresenter(instance, photoPresenterProvider.get());
    injectPhotoCategoryAdapter(instance, photoCategoryAdapterProvider.get());
  }

  /**
   * Assigns the package-private field directly, with no null check; the value is stored as given.
   */
  public static void injectPhotoPresenter(PhotoFragment instance, PhotoPresenter photoPresenter) {
    instance.photoPresenter = photoPresenter;
  }

  public static void injectPhotoCategoryAdapter(
      PhotoFragment instance, PhotoCategoryAdapter photoCategoryAdapter) {
    instance.photoCategoryAdapter = photoCategoryAdapter;
  }
}
