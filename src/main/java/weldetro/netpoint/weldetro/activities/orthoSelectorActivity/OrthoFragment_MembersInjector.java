/*
 * Sets the four injected fields of an OrthoFragment from Dagger providers. injectMembers takes one
 * value from each provider and hands it to a static inject method, which assigns the fragment's
 * package-private field directly. That direct access works only because this class sits in the
 * fragment's package. Each static method can also be called alone to set just one field.
 */
package weldetro.netpoint.weldetro.activities.orthoSelectorActivity;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroV4Api;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class OrthoFragment_MembersInjector implements MembersInjector<OrthoFragment> {
  /**
   * The provider is stored, not a value, so get() runs on every injection; whether it yields a new
   * object depends on the binding's scope.
   */
  private final Provider<WeldeTroV4Api> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private final Provider<MiscSettingsHandler> miscSettingsHandlerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public OrthoFragment_MembersInjector(Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.weldeTroApiProvider = weldeTroApiProvider;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    this.miscSettingsHandlerProvider = miscSettingsHandlerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Factory equivalent to the constructor, giving Dagger a static entry point.
   */
  public static MembersInjector<OrthoFragment> create(Provider<WeldeTroV4Api> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<MiscSettingsHandler> miscSettingsHandlerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new OrthoFragment_MembersInjector(weldeTroApiProvider, orthoSessionHandlerProvider, miscSettingsHandlerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(OrthoFragment instance) {
    // Fields are filled in declaration order; each value is fetched just before its assignment.
    injectWeldeTroApi(instance, weldeTroApiProvider.get());
    injectOrthoSessionHandler(instance, orthoSessionHandlerProvider.get());
    injectMiscSettingsHandler(instance, miscSettingsHandlerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectWeldeTroApi(OrthoFragment instance, WeldeTroV4Api weldeTroApi) {
    instance.weldeTroApi = weldeTroApi;
  }

  public static void injectOrthoSessionHandler(OrthoFragment instance,
      OrthoSessionHandler orthoSessionHandler) {
    instance.orthoSessionHandler = orthoSessionHandler;
  }

  public static void injectMiscSettingsHandler(OrthoFragment instance,
      MiscSettingsHandler miscSettingsHandler) {
    instance.miscSettingsHandler = miscSettingsHandler;
  }

  public static void injectImageLoader(OrthoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
