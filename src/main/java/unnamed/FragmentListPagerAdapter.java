/*
 * Pager adapter that serves fragments from a list by position. FragmentPagerAdapter keeps the
 * fragments it has created in the manager and calls getItem only for a position it does not hold
 * yet.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    ArrayList fragments;

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager mgr, ArrayList list) {
        super(mgr);
        fragments = list;
    }

    // implement functions of FragmentPagerAdapter

    @Override
    public Fragment getItem(int pos) {
        return (Fragment) fragments.get(pos);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Logs each position before the superclass attaches or reuses its fragment.
        AppUtils.log("hhhhhhhh===" + position);
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
