/*
 * Fixes ApiBase's type parameter to a list of OrderBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.OrderBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiOrderList extends ApiBase<List<OrderBean>> {
}
