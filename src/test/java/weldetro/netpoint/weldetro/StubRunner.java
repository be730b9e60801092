package weldetro.netpoint.weldetro;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubserver.StubServer;
import weldetro.netpoint.weldetro.utility.ApiUtility;

/**
 * Runs a test in Robolectric, the app's host here, against the stub API server: one server for the
 * whole run, started before the app's classes load so that BuildConfig.API_ENDPOINT_URL and the
 * map tile host (OSMUtility) point at it. Android's Retrofit platform (callbacks on the main looper) is chosen as on a device.
 */
public class StubRunner extends RobolectricTestRunner {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("weldetro.api.url", server.url());
            System.setProperty("weldetro.tile.url", server.url() + "/");
            System.setProperty("java.vm.name", "Dalvik");
        }
        return server;
    }

    public StubRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    /** The runner and the server live outside the sandbox, so the tests reach the same instance. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquireClass(StubRunner.class.getName())
                .build();
    }

    /**
     * Each test is a new app process on a device: the ApiUtility of the previous test's application
     * is dropped, so its late work can't set the new one's tokens, as is the snackbar queue, whose
     * last bar would otherwise hold back the next test's; the server's state is seeded again once
     * that work has stopped calling it.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        clear(sandbox.bootstrappedClass(ApiUtility.class), "_instance");
        clear(sandbox.bootstrappedClass(Class.forName("com.google.android.material.snackbar.SnackbarManager")), "snackbarManager");
        server().reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void clear(Class<?> type, String staticField) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }
}
