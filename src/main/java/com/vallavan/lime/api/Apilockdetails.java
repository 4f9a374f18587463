/*
 * Fixes ApiBase's type parameter to a single InlligentlockdetailsBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.InlligentlockdetailsBean;
import com.vallavan.timolib.http.ApiBase;

public class Apilockdetails extends ApiBase<InlligentlockdetailsBean> {
}
