/*
 * Fixes ApiBase's type parameter to a single UserBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.UserBean;
import com.vallavan.timolib.http.ApiBase;

public class ApiUser extends ApiBase<UserBean> {
}
