/*
 * Produces the presenter on demand from the session handler and the photo model. get() resolves
 * both providers on each call and passes them to PhotoModule.providesPhotoPresenter through the
 * static helper.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class PhotoModule_ProvidesPhotoPresenterFactory implements Factory<PhotoPresenter> {
  private final PhotoModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<IModel<List<PhotoCategory>>> photoModelProvider;

  public PhotoModule_ProvidesPhotoPresenterFactory(PhotoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<List<PhotoCategory>>> photoModelProvider) {
    this.module = module;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.photoModelProvider = photoModelProvider;
  }

  @Override
  public PhotoPresenter get() {
    // Each call builds a new presenter; with the DoubleCheck-wrapped model provider used by
    // DaggerPhotoComponent, presenters from one component would all receive the same model.
    return providesPhotoPresenter(module, patientSessionHandlerProvider.get(), photoModelProvider.get());
  }

  public static PhotoModule_ProvidesPhotoPresenterFactory create(PhotoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<List<PhotoCategory>>> photoModelProvider) {
    return new PhotoModule_ProvidesPhotoPresenterFactory(module, patientSessionHandlerProvider, photoModelProvider);
  }

  public static PhotoPresenter providesPhotoPresenter(PhotoModule instance,
      PatientSessionHandler sessionHandler, IModel<List<PhotoCategory>> photoModel) {
    // A null presenter from the module method throws NullPointerException here rather than being
    // injected into the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providesPhotoPresenter(sessionHandler, photoModel));
  }
}
