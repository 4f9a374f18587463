package com.vallavan.lime.fragment.outcountry;

import com.vallavan.timolib.base.BaseFragment;

/**
 * 游学路线的第二页，目前没有内容
 */
public class OutCountryFragment extends BaseFragment {
}
