/*
 * Fixes ApiBase's type parameter to Object, leaving the payload untyped.
 */
package com.vallavan.lime.api;

import com.vallavan.timolib.http.ApiBase;

public class ApiObject extends ApiBase<Object> {
}
