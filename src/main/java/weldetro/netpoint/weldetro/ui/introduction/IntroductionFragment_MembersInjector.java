/*
 * Fills the four injected fields of an introduction fragment from their providers. injectMembers
 * calls get() on each provider every time it runs and assigns the fields in a fixed order: API,
 * ortho session, patient session, then misc settings. The static setters let a caller assign a
 * known instance to one field without going through a provider.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class IntroductionFragment_MembersInjector implements MembersInjector<IntroductionFragment> {
  /**
   * One provider per injected field, held for the life of the injector.
   */
  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<MiscSettingsHandler> miscSettingsHandlerProvider;

  public IntroductionFragment_MembersInjector(Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider) {
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    this.miscSettingsHandlerProvider = miscSettingsHandlerProvider;
  }

  public static MembersInjector<IntroductionFragment> create(
      Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider) {
    // Each provider has a distinct type, so passing them in the wrong order fails to compile.
    return new IntroductionFragment_MembersInjector(weldeTroApiProvider, orthoSessionHandlerProvider, patientSessionHandlerProvider, miscSettingsHandlerProvider);
  }

  @Override
  public void injectMembers(IntroductionFragment instance) {
    // get() runs at injection time, so the provider's own scope decides whether this fragment
    // shares an instance with other objects.
    injectWeldeTroApi(instance, weldeTroApiProvider.get());
    injectOrthoSessionHandler(instance, orthoSessionHandlerProvider.get());
    injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
    injectMiscSettingsHandler(instance, miscSettingsHandlerProvider.get());
  }

  public static void injectWeldeTroApi(IntroductionFragment instance, WeldeTroV4Api weldeTroApi) {
    // Direct field writes work because the fields are package-private and this class is in the
    // same package.
    instance.weldeTroApi = weldeTroApi;
  }

  public static void injectOrthoSessionHandler(IntroductionFragment instance,
      OrthoSessionHandler orthoSessionHandler) {
    instance.orthoSessionHandler = orthoSessionHandler;
  }

  public static void injectPatientSessionHandler(IntroductionFragment instance,
      PatientSessionHandler patientSessionHandler) {
    instance.patientSessionHandler = patientSessionHandler;
  }

  public static void injectMiscSettingsHandler(IntroductionFragment instance,
      MiscSettingsHandler miscSettingsHandler) {
    instance.miscSettingsHandler = miscSettingsHandler;
  }
}
