/*
 * Fixes ApiBase's type parameter to a single OrderDetailBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.OrderDetailBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiOrderDetail extends ApiBase<OrderDetailBean> {
}
