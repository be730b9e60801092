/*
 * Copies a settings handler from a provider into an introduction activity's field. injectMembers
 * asks the provider on each call, and the static setter lets a caller assign a given instance
 * directly.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;

import javax.inject.Provider;

public final class IntroductionActivity_MembersInjector implements MembersInjector<IntroductionActivity> {
  private final Provider<MiscSettingsHandler> miscSettingsHandlerProvider;

  public IntroductionActivity_MembersInjector(
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider) {
    this.miscSettingsHandlerProvider = miscSettingsHandlerProvider;
  }

  public static MembersInjector<IntroductionActivity> create(
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider) {
    return new IntroductionActivity_MembersInjector(miscSettingsHandlerProvider);
  }

  @Override
  public void injectMembers(IntroductionActivity instance) {
    injectMiscSettingsHandler(instance, miscSettingsHandlerProvider.get());
  }

  public static void injectMiscSettingsHandler(IntroductionActivity instance,
      MiscSettingsHandler miscSettingsHandler) {
    // This write compiles only because the field is package-private and this class is in the same
    // package.
    instance.miscSettingsHandler = miscSettingsHandler;
  }
}
