/*
 * Fixes ApiBase's type parameter to a list of CommonGuestBean; RxDialogSure fetches guests with
 * it.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.CommonGuestBean;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiCommonGuest extends ApiBase<List<CommonGuestBean>> {
}
