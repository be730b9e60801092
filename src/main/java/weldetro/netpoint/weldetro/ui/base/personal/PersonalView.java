package weldetro.netpoint.weldetro.ui.base.personal;

import weldetro.netpoint.weldetro.ui.base.ILoginCheckFragment;
import weldetro.netpoint.weldetro.ui.base.MvpView;

/**
 * Wordt gebruikt voor de MVP pattern. Deze interface is verantwoordelijk voor andere view te
 * verwerken.
 *
 */

public interface PersonalView extends MvpView, ILoginCheckFragment
{
    /**
     * Called to make the main content visible again after loading, empty or error states.
     */
    void showContent();
}
