/*
 * Builds the presenter for the read-only personal info screen. Its shape matches the
 * edit-presenter factory: two providers, a session handler and the personal-info model, are
 * resolved in get(). They are then handed to the static providePersonalInfoPresenter, which
 * delegates to the module. A null from the module is turned into an immediate
 * NullPointerException.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoPresenterFactory
        implements Factory<PersonalInfoPresenter> {
    private final PersonalInfoModule module;

    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<PersonalInfoModel> personalInfoModelProvider;

    public PersonalInfoModule_ProvidePersonalInfoPresenterFactory(
            PersonalInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PersonalInfoModel> personalInfoModelProvider) {
        this.module = module;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.personalInfoModelProvider = personalInfoModelProvider;
    }

    @Override
    public PersonalInfoPresenter get() {
        // The providers are resolved here, at request time, not when the factory is created.
        return providePersonalInfoPresenter(
                module, patientSessionHandlerProvider.get(), personalInfoModelProvider.get());
    }

    public static PersonalInfoModule_ProvidePersonalInfoPresenterFactory create(
            PersonalInfoModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PersonalInfoModel> personalInfoModelProvider) {
        return new PersonalInfoModule_ProvidePersonalInfoPresenterFactory(
                module, patientSessionHandlerProvider, personalInfoModelProvider);
    }

    public static PersonalInfoPresenter providePersonalInfoPresenter(
            PersonalInfoModule instance,
            PatientSessionHandler patientSessionHandler,
            PersonalInfoModel personalInfoModel) {
        // checkNotNullFromProvides makes the module's providePersonalInfoPresenter fail loudly if
        // it returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.providePersonalInfoPresenter(patientSessionHandler, personalInfoModel));
    }
}
