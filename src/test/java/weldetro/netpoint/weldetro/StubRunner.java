package weldetro.netpoint.weldetro;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Runs a test in Robolectric, the app's host here, against the stub API server: one server for the
 * whole run, started before the app's classes load so that BuildConfig.API_ENDPOINT_URL points at
 * it. Android's Retrofit platform (callbacks on the main looper) is chosen as on a device.
 */
public class StubRunner extends RobolectricTestRunner {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("weldetro.api.url", server.url());
            System.setProperty("java.vm.name", "Dalvik");
        }
        return server;
    }

    public StubRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    /** The server lives outside the sandbox, so the tests reach the same instance. */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }
}
