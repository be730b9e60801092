/*
 * Builds the object graph for the file list screen and fills a FilesFragment from it. The Builder
 * needs an ApplicationComponent and may take a FilesModule. FilesComponentImpl then wires the
 * providers. Three small providers read preferences, the API and the session handler from the
 * application component. Four memoized providers chain the module factories: preferences feed the
 * cache; the cache, API and session handler feed the model; the model and session handler feed the
 * presenter. inject writes the session handler, presenter, adapter and API into the fragment.
 */
package weldetro.netpoint.weldetro.ui.files;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.Data.Patient.DownloadableFile;
import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.mvpmodel.IModel;
import weldetro.netpoint.weldetro.mvpmodel.IModelCache;
import weldetro.netpoint.weldetro.sessions.PatientSessionHandler;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class DaggerFilesComponent {
  private DaggerFilesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each instance owns its own memoized providers, so every component built through the Builder
   * gets its own cache, model, presenter and adapter. FilesFragment builds a fresh component on
   * each injectDependencies call.
   */
  private static final class FilesComponentImpl implements FilesComponent {
    private final FilesComponentImpl filesComponentImpl = this;

    private Provider<PatientSessionHandler> patientSessionHandlerProvider;

    private Provider<WeldeTroV4Api> weldeTroApiProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<IModelCache<DownloadableFile[]>> provideCacheProvider;

    private Provider<IModel<List<DownloadableFile>>> provideFilesModelProvider;

    private Provider<FilesPresenter> provideFilesPresenterProvider;

    private Provider<FilesAdapter> provideFilesAdapterProvider;

    /**
     * Kept for injectFilesFragment, which reads the session handler and API straight from the
     * application component rather than through the provider fields.
     */
    private final ApplicationComponent applicationComponent;

    private FilesComponentImpl(FilesModule filesModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(filesModuleParam, applicationComponentParam);
    }

    /**
     * Order matters here: each create call stores the provider references it is handed. A field
     * must therefore be assigned before a later line passes it on, or that factory would hold
     * null.
     */
    private void initialize(final FilesModule filesModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.patientSessionHandlerProvider = new PatientSessionHandlerProvider(applicationComponentParam);
      this.weldeTroApiProvider = new WeldeTroApiProvider(applicationComponentParam);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationComponentParam);
      // DoubleCheck.provider memoizes: the first get builds the object and later gets return it.
      // The presenter's first get therefore also builds the model and the cache, once each.
      this.provideCacheProvider = DoubleCheck.provider(FilesModule_ProvideCacheFactory.create(filesModuleParam, sharedPreferencesProvider));
      this.provideFilesModelProvider = DoubleCheck.provider(FilesModule_ProvideFilesModelFactory.create(filesModuleParam, weldeTroApiProvider, patientSessionHandlerProvider, provideCacheProvider));
      this.provideFilesPresenterProvider = DoubleCheck.provider(FilesModule_ProvideFilesPresenterFactory.create(filesModuleParam, patientSessionHandlerProvider, provideFilesModelProvider));
      // The adapter factory takes only the module; it is memoized like the rest.
      this.provideFilesAdapterProvider = DoubleCheck.provider(FilesModule_ProvideFilesAdapterFactory.create(filesModuleParam));
    }

    @Override
    public void inject(FilesFragment filesFragment) {
      injectFilesFragment(filesFragment);
    }

    /**
     * The session handler goes through LoginCheckFragment_MembersInjector, the other three through
     * this package's static setters. checkNotNullFromComponent throws if the application component
     * returns null.
     */
    private FilesFragment injectFilesFragment(FilesFragment instance) {
      LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler()));
      FilesFragment_MembersInjector.injectPresenter(instance, provideFilesPresenterProvider.get());
      FilesFragment_MembersInjector.injectAdapter(instance, provideFilesAdapterProvider.get());
      FilesFragment_MembersInjector.injectWeldetroApi(instance, Preconditions.checkNotNullFromComponent(applicationComponent.weldeTroApi()));
      return instance;
    }

    /**
     * Unscoped: each get asks the application component again and fails on null. Only the
     * DoubleCheck around the cache factory keeps a single result. The API and session handler
     * providers below work the same way.
     */
    private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
      private final ApplicationComponent applicationComponent;

      SharedPreferencesProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.sharedPreferences());
      }
    }

    private static final class WeldeTroApiProvider implements Provider<WeldeTroV4Api> {
      private final ApplicationComponent applicationComponent;

      WeldeTroApiProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public WeldeTroV4Api get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.weldeTroApi());
      }
    }

    private static final class PatientSessionHandlerProvider implements Provider<PatientSessionHandler> {
      private final ApplicationComponent applicationComponent;

      PatientSessionHandlerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PatientSessionHandler get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.patientSessionHandler());
      }
    }
  }

  /**
   * Each setter rejects a null argument at once through checkNotNull.
   */
  public static final class Builder {
    private FilesModule filesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder filesModule(FilesModule filesModule) {
      this.filesModule = Preconditions.checkNotNull(filesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing FilesModule is replaced by a default one, so only applicationComponent is
     * mandatory.
     */
    public FilesComponent build() {
      if (filesModule == null) {
        this.filesModule = new FilesModule();
      }
      // Throws IllegalStateException naming ApplicationComponent when applicationComponent was
      // never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new FilesComponentImpl(filesModule, applicationComponent);
    }
  }
}
