// Stand-in for the XDroidMvp library (not served by any registry): a pager adapter over a list of
// fragments.
package cn.droidlover.xdroidmvp.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class XFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public XFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
