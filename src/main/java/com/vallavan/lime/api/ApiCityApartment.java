/*
 * Fixes ApiBase's type parameter to a list of FilterEntity items.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.http.ApiBase;
import com.vallavan.timolib.view.filtrateview.FilterEntity;

import java.util.List;

public class ApiCityApartment extends ApiBase<List<FilterEntity>> {
}
