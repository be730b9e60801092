/*
 * Dagger factory for PatientSessionHandler: get() takes the current Context and SharedPreferences
 * from their providers and passes them to SessionsModule.providePatientSessionHandler through the
 * static helper, which rejects a null result.
 */
package weldetro.netpoint.weldetro.sessions;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionsModule_ProvidePatientSessionHandlerFactory implements Factory<PatientSessionHandler> {
  private final SessionsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SessionsModule_ProvidePatientSessionHandlerFactory(SessionsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PatientSessionHandler get() {
    // Each call resolves both providers and builds a new handler; nothing is cached here.
    return providePatientSessionHandler(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static SessionsModule_ProvidePatientSessionHandlerFactory create(SessionsModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SessionsModule_ProvidePatientSessionHandlerFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static PatientSessionHandler providePatientSessionHandler(SessionsModule instance,
      Context context, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePatientSessionHandler(context, sharedPreferences));
  }
}
