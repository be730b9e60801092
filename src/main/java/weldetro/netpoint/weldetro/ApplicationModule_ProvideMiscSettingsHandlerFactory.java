/*
 * Builds MiscSettingsHandler for the graph by passing a Context and SharedPreferences, both taken
 * from their providers, to ApplicationModule.provideMiscSettingsHandler. The get() path and the
 * static provideMiscSettingsHandler path end in the same module call; they differ only in where
 * the arguments come from.
 */
package weldetro.netpoint.weldetro;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMiscSettingsHandlerFactory implements Factory<MiscSettingsHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideMiscSettingsHandlerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MiscSettingsHandler get() {
    // Both arguments are resolved on every call, Context first and then SharedPreferences. Neither
    // is held by this factory, so any sharing of instances depends on the providers.
    return provideMiscSettingsHandler(module, contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideMiscSettingsHandlerFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideMiscSettingsHandlerFactory(module, contextProvider, sharedPreferencesProvider);
  }

  public static MiscSettingsHandler provideMiscSettingsHandler(ApplicationModule instance,
      Context context, SharedPreferences sharedPreferences) {
    // A null result from the module triggers a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMiscSettingsHandler(context, sharedPreferences));
  }
}
