/*
 * Fixes ApiBase's type parameter to a list of CommentBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.CommentBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiComment extends ApiBase<List<CommentBean>> {
}
