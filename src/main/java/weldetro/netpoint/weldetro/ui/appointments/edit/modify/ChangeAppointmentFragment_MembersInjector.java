/*
 * Injects three dependencies into a ChangeAppointmentFragment when the component calls
 * injectMembers. It first fills the inherited session-handler field through the login-check base
 * injector, then the fragment's own API and session-handler fields. Each provider is asked for a
 * value once per injectMembers call. The static inject methods do the individual field writes, so
 * other generated code can reuse them without building an injector.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit.modify;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, in the order the fields are written during injection.
 */
public final class ChangeAppointmentFragment_MembersInjector
        implements MembersInjector<ChangeAppointmentFragment> {
    /**
     * Supplies the session handler for the field declared by the login-check base fragment.
     */
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<WeldeTroV4Api> mWeldeTroApiProvider;

    /**
     * Supplies the session handler for the field that ChangeAppointmentFragment itself declares.
     * It is a separate provider from the base-class one.
     */
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider2;

    public ChangeAppointmentFragment_MembersInjector(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<WeldeTroV4Api> mWeldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider2) {
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.mWeldeTroApiProvider = mWeldeTroApiProvider;
        this.patientSessionHandlerProvider2 = patientSessionHandlerProvider2;
    }

    public static MembersInjector<ChangeAppointmentFragment> create(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<WeldeTroV4Api> mWeldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider2) {
        // Only stores the providers. No provider is queried until injectMembers runs.
        return new ChangeAppointmentFragment_MembersInjector(
                patientSessionHandlerProvider,
                mWeldeTroApiProvider,
                patientSessionHandlerProvider2);
    }

    @Override
    public void injectMembers(ChangeAppointmentFragment instance) {
        // Base-class fields are injected before the subclass's own fields.
        LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
        injectMWeldeTroApi(instance, mWeldeTroApiProvider.get());
        // Writes the fragment's own patientSessionHandler from the second provider, after the
        // base-class handler is already set.
        injectPatientSessionHandler(instance, patientSessionHandlerProvider2.get());
    }

    /**
     * Writes the field directly, so the field must be visible from this package.
     */
    public static void injectMWeldeTroApi(
            ChangeAppointmentFragment instance, WeldeTroV4Api mWeldeTroApi) {
        instance.mWeldeTroApi = mWeldeTroApi;
    }

    public static void injectPatientSessionHandler(
            ChangeAppointmentFragment instance, PatientSessionHandler patientSessionHandler) {
        instance.patientSessionHandler = patientSessionHandler;
    }
}
