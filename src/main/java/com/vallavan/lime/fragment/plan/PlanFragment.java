package com.vallavan.lime.fragment.plan;

import com.vallavan.timolib.base.BaseFragment;

/**
 * 详情的行程安排页，目前没有内容
 */
public class PlanFragment extends BaseFragment {
}
