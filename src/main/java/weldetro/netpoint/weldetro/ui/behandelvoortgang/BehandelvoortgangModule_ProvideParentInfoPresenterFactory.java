/*
 * Supplies a BehandelvoortgangPresenter by handing a patient session handler and a treatment
 * progress list model to BehandelvoortgangModule.provideParentInfoPresenter. An instance holds the
 * module and the two providers. Each get() pulls fresh values from both providers and then builds
 * through the static method. A single presenter per component comes only from the DoubleCheck
 * wrapper that DaggerBehandelvoortgangComponent puts around this factory, not from this class.
 */
package weldetro.netpoint.weldetro.ui.behandelvoortgang;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Patient.BehandelvoortgangInfo;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BehandelvoortgangModule_ProvideParentInfoPresenterFactory implements Factory<BehandelvoortgangPresenter> {
  private final BehandelvoortgangModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<IModel<List<BehandelvoortgangInfo>>> behandelVoortgangModelProvider;

  public BehandelvoortgangModule_ProvideParentInfoPresenterFactory(BehandelvoortgangModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<List<BehandelvoortgangInfo>>> behandelVoortgangModelProvider) {
    this.module = module;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.behandelVoortgangModelProvider = behandelVoortgangModelProvider;
  }

  @Override
  public BehandelvoortgangPresenter get() {
    // Both providers are asked for a value on every call, session handler first and model second,
    // before the module method runs.
    return provideParentInfoPresenter(module, patientSessionHandlerProvider.get(), behandelVoortgangModelProvider.get());
  }

  public static BehandelvoortgangModule_ProvideParentInfoPresenterFactory create(
      BehandelvoortgangModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<List<BehandelvoortgangInfo>>> behandelVoortgangModelProvider) {
    return new BehandelvoortgangModule_ProvideParentInfoPresenterFactory(module, patientSessionHandlerProvider, behandelVoortgangModelProvider);
  }

  public static BehandelvoortgangPresenter provideParentInfoPresenter(
      BehandelvoortgangModule instance, PatientSessionHandler patientSessionHandler,
      IModel<List<BehandelvoortgangInfo>> behandelVoortgangModel) {
    // If the module method returns null, this throws a NullPointerException instead of passing the
    // null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideParentInfoPresenter(patientSessionHandler, behandelVoortgangModel));
  }
}
