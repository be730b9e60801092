/*
 * Holds one process-wide yes/no flag, fromActivity, in a lazily created shared instance. It starts
 * false, and callers set it and later read it back through getInstance.
 */
package weldetro.netpoint.weldetro.utility;

public class ActivityMonitor {

    private ActivityMonitor() {
    }

    private static ActivityMonitor ACTIVITY_MONITOR;

    public static ActivityMonitor getInstance() {
        if (ACTIVITY_MONITOR == null) {
            ACTIVITY_MONITOR = new ActivityMonitor();
        }
        return ACTIVITY_MONITOR;
    }

    private boolean fromActivity = false;

    public boolean isFromActivity() {
        return fromActivity;
    }

    public void setFromActivity(boolean fromActivity) {
        this.fromActivity = fromActivity;
    }
}
