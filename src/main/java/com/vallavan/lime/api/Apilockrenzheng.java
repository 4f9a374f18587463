/*
 * Fixes ApiBase's type parameter to a single InlligentlockBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.InlligentlockBean;
import com.vallavan.timolib.http.ApiBase;

public class Apilockrenzheng extends ApiBase<InlligentlockBean> {
}
