/*
 * Inflates the same activity_beacon_login layout the beacon login activity uses, as a fragment
 * view not attached to the container during inflation.
 */
package weldetro.netpoint.weldetro.activities.beaconLoginActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import weldetro.netpoint.weldetro.R;

public class BeaconLoginFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_beacon_login, container, false);
	}
}
