/*
 * Dagger factory for OrthoSessionHandler: get() takes the current SharedPreferences and
 * PatientSessionHandler from their providers and hands them to
 * SessionsModule.provideOrthoSessionHandler through the static helper. The module instance and
 * both providers are fixed at construction, and the factory keeps no built handler of its own.
 */
package weldetro.netpoint.weldetro.sessions;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionsModule_ProvideOrthoSessionHandlerFactory implements Factory<OrthoSessionHandler> {
  private final SessionsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public SessionsModule_ProvideOrthoSessionHandlerFactory(SessionsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override
  public OrthoSessionHandler get() {
    // Each call asks both providers again and calls the module method again; nothing is cached
    // here.
    return provideOrthoSessionHandler(module, sharedPreferencesProvider.get(), patientSessionHandlerProvider.get());
  }

  /**
   * Static constructor helper; it only stores the arguments and resolves nothing until get() is
   * called.
   */
  public static SessionsModule_ProvideOrthoSessionHandlerFactory create(SessionsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new SessionsModule_ProvideOrthoSessionHandlerFactory(module, sharedPreferencesProvider, patientSessionHandlerProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so callers never receive a
   * null handler.
   */
  public static OrthoSessionHandler provideOrthoSessionHandler(SessionsModule instance,
      SharedPreferences sharedPreferences, PatientSessionHandler patientSessionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrthoSessionHandler(sharedPreferences, patientSessionHandler));
  }
}
