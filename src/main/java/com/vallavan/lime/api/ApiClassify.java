/*
 * Fixes ApiBase's type parameter to a list of ClassifyBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.ClassifyBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiClassify extends ApiBase<List<ClassifyBean>> {
}
