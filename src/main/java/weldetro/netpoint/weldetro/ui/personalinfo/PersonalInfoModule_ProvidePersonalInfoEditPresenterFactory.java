/*
 * Builds the presenter for the edit screen on request. get() resolves the session handler and the
 * personal-info model from their providers at call time. It passes both to the static
 * providePersonalInfoEditPresenter, which delegates to the module and fails at once on null.
 * Whether each call gives a new presenter is decided by the module method. Code that already holds
 * the arguments can call the static method directly, without the providers.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditPresenter;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoEditPresenterFactory
        implements Factory<PersonalInfoEditPresenter> {
    private final PersonalInfoModule module;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<PersonalInfoModel> personalInfoModelProvider;

    public PersonalInfoModule_ProvidePersonalInfoEditPresenterFactory(
            PersonalInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PersonalInfoModel> personalInfoModelProvider) {
        this.module = module;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.personalInfoModelProvider = personalInfoModelProvider;
    }

    @Override
    public PersonalInfoEditPresenter get() {
        // The providers are read here rather than in the constructor, so the dependencies are
        // resolved lazily, only when a presenter is requested.
        return providePersonalInfoEditPresenter(
                module, patientSessionHandlerProvider.get(), personalInfoModelProvider.get());
    }

    public static PersonalInfoModule_ProvidePersonalInfoEditPresenterFactory create(
            PersonalInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PersonalInfoModel> personalInfoModelProvider) {
        return new PersonalInfoModule_ProvidePersonalInfoEditPresenterFactory(
                module, patientSessionHandlerProvider, personalInfoModelProvider);
    }

    public static PersonalInfoEditPresenter providePersonalInfoEditPresenter(
            PersonalInfoModule instance,
            PatientSessionHandler patientSessionHandler,
            PersonalInfoModel personalInfoModel) {
        // A null from the module's providePersonalInfoEditPresenter makes checkNotNullFromProvides
        // throw NullPointerException instead of injecting null.
        return Preconditions.checkNotNullFromProvides(
                instance.providePersonalInfoEditPresenter(patientSessionHandler, personalInfoModel));
    }
}
