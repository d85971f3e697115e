package com.ixtano.wuliu.activity.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixtano.wuliu.activity.ui.fragment.MainFindDeliveryOrderFragment;
import com.ixtano.wuliu.activity.ui.fragment.MainHomeFragment;
import com.ixtano.wuliu.activity.ui.fragment.MainUserProfileFragment;
import com.ixtano.wuliu.activity.ui.fragment.MainWalletFragment;

/**
 * MainActivity's four pages, in the order of its tab buttons (tags 0-3): 0 home (my waybills in
 * progress and the latest goods), 1 goods source (the only page open to guests), 2 wallet, 3 me.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    /** Argument of the home page holding the order sub-tab last asked for (MainTabEntity.subIndex). */
    public static final String ORDER_INDEX = "orderIndex";

    private int orderIndex;

    private Fragment homeFragment;

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                Fragment fragment = new MainHomeFragment();
                Bundle args = new Bundle();
                args.putInt(ORDER_INDEX, orderIndex);
                fragment.setArguments(args);
                return fragment;
            case 1:
                return new MainFindDeliveryOrderFragment();
            case 2:
                return new MainWalletFragment();
            default:
                return new MainUserProfileFragment();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page may come back from the FragmentManager instead of getItem, so the live one is
        // kept here.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            homeFragment = fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    /** Hands the order sub-tab to the home page (page 0) through its arguments. */
    public void setOrderIndex(int index) {
        orderIndex = index;
        if (homeFragment != null) {
            homeFragment.getArguments().putInt(ORDER_INDEX, index);
        }
    }
}
