/*
 * Supplies Dagger with app-level objects, all built from the one Application passed to the
 * constructor. The Context provider feeds the preferences provider, and the settings handler,
 * notification handler and image loader take one or both of these as parameters, so Dagger builds
 * them in that order from the parameter types alone. With the component in singleton scope, each
 * provider runs at most once and every injection point gets the same instance.
 */
package weldetro.netpoint.weldetro;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.sessions.MiscSettingsHandler;
import weldetro.netpoint.weldetro.sessions.MiscSettingsHandlerImpl;
import weldetro.netpoint.weldetro.utility.Constants;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.ImageLoaderPicasso;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.NumberFormatter;

import javax.inject.Singleton;

/**
 * App-wide bindings. The Context handed out is the Application itself, so it outlives every
 * activity, and all bindings share the one preferences file.
 */
@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and repeated calls for the same name return
        // the same SharedPreferences object.
        return context.getSharedPreferences(Constants.PREF_FILE, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public MiscSettingsHandler provideMiscSettingsHandler(Context context, SharedPreferences sharedPreferences) {
        return new MiscSettingsHandlerImpl(context, sharedPreferences);
    }

    @Provides
    @Singleton
    public NotificationHandler provideNotificationHandler(SharedPreferences sharedPreferences) {
        return new NotificationHandler(sharedPreferences);
    }

    @Provides
    @Singleton
    public ImageLoader provideImageLoader(Context context) {
        // Callers depend only on the ImageLoader interface, so changing the implementation touches
        // only this line.
        return new ImageLoaderPicasso(context);
    }

    @Provides
    @Singleton
    public NumberFormatter provideNumberFormatter() {
        return new NumberFormatter();
    }
}
