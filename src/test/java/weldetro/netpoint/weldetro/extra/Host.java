package weldetro.netpoint.weldetro.extra;

import java.lang.reflect.Field;

import weldetro.netpoint.weldetro.Fixtures;
import weldetro.netpoint.weldetro.utility.ApiUtility;

/** What the host does differently from a device, undone for the tests of this package. */
final class Host {

    private Host() {
    }

    /**
     * Robolectric makes a new application for every test but keeps static fields, so ApiUtility's
     * single instance would still belong to the first test's application; this test's application
     * gets its own, as on a device.
     */
    static void freshApiUtility() throws Exception {
        Field instance = ApiUtility.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        new ApiUtility(Fixtures.component());
    }
}
