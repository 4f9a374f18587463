/*
 * Fixes ApiBase's type parameter to a list of InlligentlockBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.InlligentlockBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiInlligentlock extends ApiBase<List<InlligentlockBean>> {
}
