/*
 * Supplies a two-page pager: page 0 is a ProjectIntroductionFragment titled 项目介绍, and page 1 is a
 * PlanFragment titled 行程安排.
 */
package com.vallavan.lime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.vallavan.lime.fragment.plan.PlanFragment;
import com.vallavan.lime.fragment.projectintroduction.ProjectIntroductionFragment;

public class DetailFragmentAdapter extends FragmentPagerAdapter {

    public DetailFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A FragmentPagerAdapter calls getItem only when no fragment exists yet for that position.
        // Any position other than 0 or 1 returns null, and a getCount of 2 keeps the pager from
        // asking for one.
        if (position == 0) {
            return new ProjectIntroductionFragment();
        } else if (position == 1) {
            return new PlanFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "项目介绍";
        } else if (position == 1) {
            return "行程安排";
        }
        return null;
    }
}
