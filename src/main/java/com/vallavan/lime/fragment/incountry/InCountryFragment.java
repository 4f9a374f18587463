package com.vallavan.lime.fragment.incountry;

import com.vallavan.timolib.base.BaseFragment;

/**
 * 游学路线的第一页，目前没有内容
 */
public class InCountryFragment extends BaseFragment {
}
