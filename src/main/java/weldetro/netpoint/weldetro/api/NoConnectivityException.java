package weldetro.netpoint.weldetro.api;

import java.io.IOException;

/**
 * Thrown by NetworkConnectivityInterceptor when no mobile or wifi network is online, before the
 * request is sent. Callers tell it apart from other failures with instanceof.
 */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("Geen internetverbinding");
    }
}
