/*
 * Produces the photo model on demand from three providers: the API client, the session handler and
 * the category cache. get() resolves all three on each call and passes them to
 * PhotoModule.providesPhotoModel through the static helper, which the component can also call with
 * values it has already resolved.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.PhotoCategory;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class PhotoModule_ProvidesPhotoModelFactory implements Factory<IModel<List<PhotoCategory>>> {
  private final PhotoModule module;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<IModelCache<PhotoCategory[]>> cacheProvider;

  public PhotoModule_ProvidesPhotoModelFactory(PhotoModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModelCache<PhotoCategory[]>> cacheProvider) {
    this.module = module;
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IModel<List<PhotoCategory>> get() {
    // Providers are resolved in the order API, session, cache. When the cache provider is the
    // DoubleCheck-wrapped one from DaggerPhotoComponent, every model built here shares that one
    // cache, while this factory itself still builds a new model on every call.
    return providesPhotoModel(module, weldeTroApiProvider.get(), patientSessionHandlerProvider.get(), cacheProvider.get());
  }

  public static PhotoModule_ProvidesPhotoModelFactory create(PhotoModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModelCache<PhotoCategory[]>> cacheProvider) {
    return new PhotoModule_ProvidesPhotoModelFactory(module, weldeTroApiProvider, patientSessionHandlerProvider, cacheProvider);
  }

  public static IModel<List<PhotoCategory>> providesPhotoModel(PhotoModule instance,
      WeldeTroV4Api weldeTroApi, PatientSessionHandler sessionHandler,
      IModelCache<PhotoCategory[]> cache) {
    // A null model from the module method throws NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesPhotoModel(weldeTroApi, sessionHandler, cache));
  }
}
