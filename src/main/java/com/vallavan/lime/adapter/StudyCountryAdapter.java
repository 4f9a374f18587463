/*
 * Supplies the two pages of a fragment pager: position 0 is the in-country fragment and position 1
 * the out-of-country one, with fixed Chinese titles from getPageTitle.
 */
package com.vallavan.lime.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.vallavan.lime.fragment.incountry.InCountryFragment;
import com.vallavan.lime.fragment.outcountry.OutCountryFragment;

public class StudyCountryAdapter extends FragmentPagerAdapter {
    public StudyCountryAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; positions other than 0 and 1 get null, and getCount
        // below reports just these two pages.
        if (position == 0){
            return  new InCountryFragment();
        }else  if (position==1){
            return  new OutCountryFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        // This count must match the positions handled in getItem and getPageTitle, which both
        // return null past 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0){
            return "国内研学";
        }else  if (position==1){
            return  "出国游学";
        }
        return null;
    }
}
