/*
 * Fills the injectable fields of PersonalInfoEditFragment from three providers. injectMembers
 * first sets the session-handler field reached through LoginCheckFragment_MembersInjector, then
 * the presenter, then the fragment's own patientSessionHandler field. The static inject methods
 * write package-visible fields directly, so those fields must stay non-private for this class to
 * compile.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoEditFragment_MembersInjector
        implements MembersInjector<PersonalInfoEditFragment> {
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider;

    /**
     * A second session-handler provider, feeding the fragment's own field. Because it is separate
     * from the first, the two fields receive whatever instances their own providers return.
     */
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider2;

    public PersonalInfoEditFragment_MembersInjector(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider2) {
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.personalInfoEditPresenterProvider = personalInfoEditPresenterProvider;
        this.patientSessionHandlerProvider2 = patientSessionHandlerProvider2;
    }

    public static MembersInjector<PersonalInfoEditFragment> create(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider2) {
        return new PersonalInfoEditFragment_MembersInjector(
                patientSessionHandlerProvider,
                personalInfoEditPresenterProvider,
                patientSessionHandlerProvider2);
    }

    @Override
    public void injectMembers(PersonalInfoEditFragment instance) {
        // The field set through LoginCheckFragment_MembersInjector is filled before this class's
        // fields, and each provider's get() runs once per injection.
        LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
        injectPersonalInfoEditPresenter(instance, personalInfoEditPresenterProvider.get());
        injectPatientSessionHandler(instance, patientSessionHandlerProvider2.get());
    }

    public static void injectPersonalInfoEditPresenter(
            PersonalInfoEditFragment instance, PersonalInfoEditPresenter personalInfoEditPresenter) {
        // Plain assignment of the field, with no null check; whatever the provider returned is
        // stored.
        instance.personalInfoEditPresenter = personalInfoEditPresenter;
    }

    public static void injectPatientSessionHandler(
            PersonalInfoEditFragment instance, PatientSessionHandler patientSessionHandler) {
        instance.patientSessionHandler = patientSessionHandler;
    }
}
