/*
 * Fixes ApiBase's type parameter to a single CommonTouristBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.CommonTouristBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiCommonTourist extends ApiBase<CommonTouristBean> {
}
