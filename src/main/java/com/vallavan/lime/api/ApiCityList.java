/*
 * Fixes ApiBase's type parameter to a list of City objects.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.bean.City;
import com.vallavan.timolib.http.ApiBase;

import java.util.List;

public class ApiCityList extends ApiBase<List<City>> {
}
