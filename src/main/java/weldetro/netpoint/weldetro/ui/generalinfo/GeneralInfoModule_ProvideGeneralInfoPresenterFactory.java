/*
 * Creates the general-info presenter on demand. get() pulls the patient session handler and the
 * model from their providers and passes them to GeneralInfoModule.provideGeneralInfoPresenter
 * through the static provideGeneralInfoPresenter, which rejects null. In the component the model
 * provider is memoized, so the presenter gets the shared model, while the session handler is
 * fetched anew from the application component.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.Data.Praktijk.PraktijkAlgemeenData;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class GeneralInfoModule_ProvideGeneralInfoPresenterFactory implements Factory<GeneralInfoPresenter> {
  private final GeneralInfoModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<IModel<PraktijkAlgemeenData>> generalInfoModelProvider;

  public GeneralInfoModule_ProvideGeneralInfoPresenterFactory(GeneralInfoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<PraktijkAlgemeenData>> generalInfoModelProvider) {
    this.module = module;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.generalInfoModelProvider = generalInfoModelProvider;
  }

  @Override
  public GeneralInfoPresenter get() {
    // Calling get() on the model provider here first triggers creation of the model and cache if
    // nothing has requested them yet.
    return provideGeneralInfoPresenter(module, patientSessionHandlerProvider.get(), generalInfoModelProvider.get());
  }

  public static GeneralInfoModule_ProvideGeneralInfoPresenterFactory create(
      GeneralInfoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<IModel<PraktijkAlgemeenData>> generalInfoModelProvider) {
    return new GeneralInfoModule_ProvideGeneralInfoPresenterFactory(module, patientSessionHandlerProvider, generalInfoModelProvider);
  }

  public static GeneralInfoPresenter provideGeneralInfoPresenter(GeneralInfoModule instance,
      PatientSessionHandler patientSessionHandler,
      IModel<PraktijkAlgemeenData>  model) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralInfoPresenter(patientSessionHandler, model));
  }
}
