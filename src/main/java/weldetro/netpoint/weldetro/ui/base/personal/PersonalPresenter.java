package weldetro.netpoint.weldetro.ui.base.personal;

import weldetro.netpoint.weldetro.ui.base.BasePresenter;

/**
 * Wordt gebruikt voor de MVP pattern. Deze klasse is verantwoordelijk voor andere presenter te
 * verwerken.
 *
 */

public class PersonalPresenter<TView extends PersonalView> extends BasePresenter<TView>
{

    /**
     * Adds nothing to BasePresenter. Data loading is added by LcePersonalPresenter.
     */
    public PersonalPresenter()
    {
    }

}
