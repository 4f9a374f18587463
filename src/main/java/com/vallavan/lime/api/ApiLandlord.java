/*
 * Fixes ApiBase's type parameter to a single LandlordBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.LandlordBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiLandlord extends ApiBase<LandlordBean> {
}
