package com.wyt.searchbox.custom;

/**
 * Small replacement for the searchbox library's listener, written for this app's callers:
 * receives the keyword typed into SearchFragment.
 */
public interface IOnSearchClickListener {

    void OnSearchClick(String keyword);
}
