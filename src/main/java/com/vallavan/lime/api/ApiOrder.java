/*
 * Fixes ApiBase's type parameter to a single OrderBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.OrderBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiOrder extends ApiBase<OrderBean> {
}
