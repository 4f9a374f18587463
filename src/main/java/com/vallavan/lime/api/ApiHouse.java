/*
 * Fixes ApiBase's type parameter to a list of HouseBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.HouseBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiHouse extends ApiBase<List<HouseBean>> {
}
