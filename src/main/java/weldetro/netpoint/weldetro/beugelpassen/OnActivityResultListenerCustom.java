package weldetro.netpoint.weldetro.beugelpassen;

import android.content.Intent;

/**
 * Receives the activity results that a host activity hands on, for fragments that start an
 * activity for result through their host.
 */
public interface OnActivityResultListenerCustom {
    void onActivityResultEvent(int requestCode, int resultCode, Intent data);
}
