/*
 * Fixes ApiBase's type parameter to a list of ArticalBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiArticalList extends ApiBase<List<ArticalBean>> {
}
