/*
 * Writes injected values into a FilesFragment. It holds one provider each for the session handler,
 * presenter, adapter and API, and injectMembers takes one value from each and stores it in the
 * fragment. The static setters work without an instance. DaggerFilesComponent calls them directly
 * with values it already holds, so it needs no instance of this class.
 */
package weldetro.netpoint.weldetro.ui.files;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import javax.inject.Provider;

public final class FilesFragment_MembersInjector implements MembersInjector<FilesFragment> {
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private final Provider<FilesPresenter> presenterProvider;

    private final Provider<FilesAdapter> adapterProvider;

    private final Provider<WeldeTroV4Api> weldetroApiProvider;

    public FilesFragment_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider,
        Provider<FilesPresenter> presenterProvider, Provider<FilesAdapter> adapterProvider,
        Provider<WeldeTroV4Api> weldetroApiProvider) {
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.weldetroApiProvider = weldetroApiProvider;
    }

    public static MembersInjector<FilesFragment> create(
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<FilesPresenter> presenterProvider, Provider<FilesAdapter> adapterProvider,
            Provider<WeldeTroV4Api> weldetroApiProvider) {
        return new FilesFragment_MembersInjector(patientSessionHandlerProvider, presenterProvider, adapterProvider, weldetroApiProvider);
    }

    /**
     * Each call takes a fresh value from every provider; whether two calls share objects depends
     * on the providers passed in.
     */
    @Override
    public void injectMembers(FilesFragment instance) {
        // The session handler is set through the injector of LoginCheckFragment, not through a
        // setter here.
        LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectWeldetroApi(instance, weldetroApiProvider.get());
    }

    /**
     * These setters assign package-private fields of FilesFragment, so they only work while both
     * classes stay in the same package and the fields stay non-private.
     */
    public static void injectPresenter(FilesFragment instance, FilesPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(FilesFragment instance, FilesAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectWeldetroApi(FilesFragment instance, WeldeTroV4Api weldetroApi) {
        instance.weldetroApi = weldetroApi;
    }
}
