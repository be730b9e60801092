/*
 * Serves pages to a view pager from the public list selectViews, which callers fill. getItem and
 * getCount read that list directly, so pages must be added to it before the pager asks for them.
 */
package weldetro.netpoint.weldetro.ui.appointments.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> selectViews;

    /**
     * Constructor
     *
     * @param fragmentManager fragment manager
     */
    public FragmentAdapter(FragmentManager fragmentManager){
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; pages kept off screen stay below it.
        super(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        selectViews = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return selectViews.get(position);
    }

    @Override
    public int getCount() {
        return selectViews.size();
    }
}
