/*
 * Supplies a ViewPager with fragments from a caller-provided list, one page per entry. It uses
 * FragmentStatePagerAdapter so off-screen pages can have their state saved and be destroyed.
 */
package com.braretia.bangla.imam.naobir.hadis.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomPagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> mFrags = new ArrayList<Fragment>();

    public CustomPagerAdapter(FragmentManager mgr , List<Fragment> mFrags) {
        super(mgr);
        this.mFrags = mFrags;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is the list size, so positions are already in range and the modulo leaves them
        // unchanged.
        int truePosition = position % mFrags.size();

        return(mFrags.get(truePosition));
    }

    @Override
    public int getCount() {
        return(mFrags.size());
    }
}
