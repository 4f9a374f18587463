/*
 * Fixes ApiBase's type parameter to a list of banner ItemData.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.http.ApiBase;
import com.vallavan.timolib.view.banner.internal.ItemData;

import java.util.List;

public class ApiHomeBanner extends ApiBase<List<ItemData>> {
}
