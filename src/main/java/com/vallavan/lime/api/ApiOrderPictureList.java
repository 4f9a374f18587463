/*
 * Fixes ApiBase's type parameter to a single OrderPictureListBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.OrderPictureListBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiOrderPictureList extends ApiBase<OrderPictureListBean> {
}
