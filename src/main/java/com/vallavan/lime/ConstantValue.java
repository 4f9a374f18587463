/*
 * Process-wide mutable static holder; the field starts empty until some code assigns it.
 */
package com.vallavan.lime;

public class ConstantValue {
    //平台登陆ID
    public static String device_id = "";
}
