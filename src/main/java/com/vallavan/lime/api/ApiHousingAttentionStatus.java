/*
 * Fixes ApiBase's type parameter to Integer as a named class.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.http.ApiBase;

public class ApiHousingAttentionStatus extends ApiBase<Integer> {
}
