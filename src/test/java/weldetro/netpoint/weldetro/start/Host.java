package weldetro.netpoint.weldetro.start;

import java.lang.reflect.Field;

import stubserver.StubServer;
import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.StubRunner;
import weldetro.netpoint.weldetro.utility.ApiUtility;

/** What the host does differently from a device, undone for the tests of this package. */
final class Host {

    private Host() {
    }

    /**
     * Robolectric makes a new application for every test but keeps static fields, so ApiUtility's
     * single instance would still send the first test's tokens; this test's application gets its
     * own, as a device's process does.
     */
    static void freshApiUtility() throws Exception {
        Field instance = ApiUtility.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        new ApiUtility(Fixtures.component());
    }

    /**
     * The stub server the app talks to: the runner's, outside the sandbox (the sandbox's own copy
     * of StubRunner would start a second one).
     */
    static StubServer server() throws Exception {
        Class<?> runner = ClassLoader.getSystemClassLoader().loadClass(StubRunner.class.getName());
        return (StubServer) runner.getMethod("server").invoke(null);
    }
}
