/*
 * Adapts VisionModule.provideVisionModel to a Factory. get fetches the API, the ortho session
 * handler and the cache from their providers, then the static provideVisionModel calls the module
 * and null-checks the result. In DaggerVisionComponent the cache provider given here is
 * DoubleCheck-wrapped, so the model gets the cache instance that component holds.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class VisionModule_ProvideVisionModelFactory implements Factory<IModel<PraktijkVisieData>> {
  private final VisionModule module;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private final Provider<IModelCache<PraktijkVisieData>> cacheProvider;

  public VisionModule_ProvideVisionModelFactory(VisionModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<IModelCache<PraktijkVisieData>> cacheProvider) {
    this.module = module;
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IModel<PraktijkVisieData> get() {
    // Providers are read in parameter order on every get; this factory itself builds a new model
    // each time.
    return provideVisionModel(module, weldeTroApiProvider.get(), orthoSessionHandlerProvider.get(), cacheProvider.get());
  }

  public static VisionModule_ProvideVisionModelFactory create(VisionModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<IModelCache<PraktijkVisieData>> cacheProvider) {
    return new VisionModule_ProvideVisionModelFactory(module, weldeTroApiProvider, orthoSessionHandlerProvider, cacheProvider);
  }

  /**
   * Lets a caller that already has the three values build the model without providers; the null
   * check on the module result still applies.
   */
  public static IModel<PraktijkVisieData> provideVisionModel(VisionModule instance,
      WeldeTroV4Api orthoApi, OrthoSessionHandler orthoSessionHandler,
      IModelCache<PraktijkVisieData> cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideVisionModel(orthoApi, orthoSessionHandler, cache));
  }
}
