/*
 * Limits how often an action runs: a call is allowed only when more than debounceTime milliseconds
 * have passed since the last allowed call, and DebounceCall runs the callback only in that case.
 */
package weldetro.netpoint.weldetro.utility;

import java.util.Date;

public class Debouncer {

    public Debouncer(int debounceTime) {
        this.debounceTime = debounceTime;
        // Backdating by debounceTime makes the first call pass once at least one millisecond has
        // elapsed since construction.
        lastStateChangeDate = new Date(System.currentTimeMillis() - debounceTime);
    }

    //region Helpers

    int debounceTime;
    Date lastStateChangeDate;

    public boolean DebounceCall(DebounceCallback callback){
        boolean allowed = Debounce();
        if(allowed) callback.call();
        return allowed;
    }

    public interface DebounceCallback {
        void call();
    }

    public boolean Debounce(){
        // Check time
        boolean allowed = false;
        Date now = new Date();
        // Strictly greater: with debounceTime 500, a call exactly 500 ms after the last allowed
        // one is refused and one at 501 ms passes.
        if(now.getTime() - lastStateChangeDate.getTime() > debounceTime) allowed = true;

        // Allow state change
        if(allowed) {
            // Only allowed calls move the timestamp, so refused calls do not extend the wait.
            lastStateChangeDate = now;
            return true;
        }
        return false;
    }

    //endregion
}
