package com.vallavan.lime.fragment.recommend;

import com.vallavan.timolib.base.BaseFragment;

/**
 * 首页第一个标签（学习）的页面，目前没有内容
 */
public class RecommendFragment extends BaseFragment {
}
