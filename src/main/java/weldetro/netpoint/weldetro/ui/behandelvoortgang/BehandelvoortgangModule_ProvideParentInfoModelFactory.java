/*
 * Dagger factory for the model binding. On get, it pulls the API, the session handler and the
 * cache from their providers and passes them to the module's provideParentInfoModel, which builds
 * a BehandelVoortgangCached. The providers are stored at construction and asked only when get is
 * called. The three arguments are resolved left to right, as Java evaluates them.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

public final class BehandelvoortgangModule_ProvideParentInfoModelFactory
    implements Factory<IModel<List<BehandelvoortgangInfo>>> {
  private final BehandelvoortgangModule module;

  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<IModelCache<BehandelvoortgangInfo[]>> cacheProvider;

  public BehandelvoortgangModule_ProvideParentInfoModelFactory(
      BehandelvoortgangModule module,
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModelCache<BehandelvoortgangInfo[]>> cacheProvider) {
    this.module = module;
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call asks every provider again and builds a new model. Any reuse comes from scoping
   * outside this class.
   */
  @Override
  public IModel<List<BehandelvoortgangInfo>> get() {
    return provideParentInfoModel(
        module,
        weldeTroApiProvider.get(),
        patientSessionHandlerProvider.get(),
        cacheProvider.get());
  }

  /**
   * Static entry point, so a component can create the factory from the module and the three
   * providers.
   */
  public static BehandelvoortgangModule_ProvideParentInfoModelFactory
      create(
          BehandelvoortgangModule module,
          Provider<WeldeTroV4Api> weldeTroApiProvider,
          Provider<PatientSessionHandler> patientSessionHandlerProvider,
          Provider<IModelCache<BehandelvoortgangInfo[]>> cacheProvider) {
    return new BehandelvoortgangModule_ProvideParentInfoModelFactory(
        module, weldeTroApiProvider, patientSessionHandlerProvider, cacheProvider);
  }

  public static IModel<List<BehandelvoortgangInfo>>
      provideParentInfoModel(
          BehandelvoortgangModule instance,
          WeldeTroV4Api weldeTroApi,
          PatientSessionHandler patientSessionHandler,
          IModelCache<BehandelvoortgangInfo[]> cache) {
    // Throws if the module method returns null, so a null model fails at injection time instead of
    // inside the presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.provideParentInfoModel(weldeTroApi, patientSessionHandler, cache));
  }
}
