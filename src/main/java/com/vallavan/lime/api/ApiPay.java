/*
 * Fixes ApiBase's type parameter to a single PayBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.PayBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiPay extends ApiBase<PayBean> {
}
