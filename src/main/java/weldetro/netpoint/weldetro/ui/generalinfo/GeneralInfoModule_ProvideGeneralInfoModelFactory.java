/*
 * Creates the general-info model on demand. get() pulls the API, the ortho session handler and the
 * cache from their providers at call time and passes them to
 * GeneralInfoModule.provideGeneralInfoModel through the static provideGeneralInfoModel. Because
 * the factory holds providers rather than values, nothing is resolved until the first get(), and
 * the component's DoubleCheck wrapper ensures that happens once per component.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;

import javax.inject.Provider;

public final class GeneralInfoModule_ProvideGeneralInfoModelFactory implements Factory<IModel<PraktijkAlgemeenData>> {
  private final GeneralInfoModule module;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  /**
   * In the component this is the DoubleCheck-wrapped cache provider, so the model receives the
   * same cache instance the component holds.
   */
  private final Provider<IModelCache<PraktijkAlgemeenData>> cacheProvider;

  public GeneralInfoModule_ProvideGeneralInfoModelFactory(GeneralInfoModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<IModelCache<PraktijkAlgemeenData>> cacheProvider) {
    this.module = module;
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public IModel<PraktijkAlgemeenData> get() {
    // Argument order matches the module method's parameters: API, ortho session handler, cache.
    return provideGeneralInfoModel(module, weldeTroApiProvider.get(), orthoSessionHandlerProvider.get(), cacheProvider.get());
  }

  public static GeneralInfoModule_ProvideGeneralInfoModelFactory create(GeneralInfoModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<IModelCache<PraktijkAlgemeenData>> cacheProvider) {
    return new GeneralInfoModule_ProvideGeneralInfoModelFactory(module, weldeTroApiProvider, orthoSessionHandlerProvider, cacheProvider);
  }

  public static IModel<PraktijkAlgemeenData> provideGeneralInfoModel(GeneralInfoModule instance,
      WeldeTroV4Api weldeTroV4Api, OrthoSessionHandler orthoSessionHandler,
      IModelCache<PraktijkAlgemeenData> cache) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralInfoModel(weldeTroV4Api, orthoSessionHandler, cache));
  }
}
