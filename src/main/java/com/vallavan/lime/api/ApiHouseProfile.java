/*
 * Fixes ApiBase's type parameter to a single HouseBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiHouseProfile extends ApiBase<HouseBean> {
}
