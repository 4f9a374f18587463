/*
 * Fixes ApiBase's type parameter to a list of LandlordBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.LandlordBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiLandloadList extends ApiBase<List<LandlordBean>> {
}
