/*
 * Fixes ApiBase's type parameter to a list of HousePictureBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.HousePictureBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiHousePictureList extends ApiBase<List<HousePictureBean>> {
}
