/*
 * Fixes ApiBase's type parameter to ArticalBean as a named concrete class.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.ArticalBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiArtical extends ApiBase<ArticalBean> {
}
