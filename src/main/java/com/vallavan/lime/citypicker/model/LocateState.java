/*
 * Holds three distinct int codes for locating, located and failed states.
 */
package com.vallavan.lime.citypicker.model;

public class LocateState {

    public static final int LOCATING = 111; // 定位中
    public static final int SUCCESS = 888; // 定位成功
    public static final int FAILED = 666; // 定位失败
}
