/*
 * Fixes ApiBase's type parameter to a list of CalendarPriceBean.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.http.ApiBase;
import com.vallavan.timolib.view.calendar.CalendarPriceBean;

import java.util.List;

public class ApiHousePrice extends ApiBase<List<CalendarPriceBean>> {
}
