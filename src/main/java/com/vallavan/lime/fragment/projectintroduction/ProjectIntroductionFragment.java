package com.vallavan.lime.fragment.projectintroduction;

import com.vallavan.timolib.base.BaseFragment;

/**
 * 详情的项目介绍页，目前没有内容
 */
public class ProjectIntroductionFragment extends BaseFragment {
}
