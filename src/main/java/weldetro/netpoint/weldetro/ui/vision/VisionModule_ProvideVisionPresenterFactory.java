/*
 * Adapts VisionModule.provideVisionPresenter to a Factory. get fetches the patient session handler
 * and the vision model from their providers and calls the static provideVisionPresenter, which
 * calls the module and null-checks the result. Any sharing comes from the component's DoubleCheck
 * wrapper.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkVisieData;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class VisionModule_ProvideVisionPresenterFactory implements Factory<VisionPresenter> {
  private final VisionModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<IModel<PraktijkVisieData>> visionModelProvider;

  public VisionModule_ProvideVisionPresenterFactory(VisionModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<PraktijkVisieData>> visionModelProvider) {
    this.module = module;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.visionModelProvider = visionModelProvider;
  }

  @Override
  public VisionPresenter get() {
    // Asking visionModelProvider here is what triggers creation of the model, and through it the
    // cache, when the component's presenter is first requested.
    return provideVisionPresenter(module, patientSessionHandlerProvider.get(), visionModelProvider.get());
  }

  public static VisionModule_ProvideVisionPresenterFactory create(VisionModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<PraktijkVisieData>> visionModelProvider) {
    return new VisionModule_ProvideVisionPresenterFactory(module, patientSessionHandlerProvider, visionModelProvider);
  }

  /**
   * A null return from the module method throws NullPointerException instead of handing null to
   * the fragment.
   */
  public static VisionPresenter provideVisionPresenter(VisionModule instance,
      PatientSessionHandler patientSessionHandler, IModel<PraktijkVisieData> visionModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideVisionPresenter(patientSessionHandler, visionModel));
  }
}
