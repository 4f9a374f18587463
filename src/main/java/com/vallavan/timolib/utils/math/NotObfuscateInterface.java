package com.vallavan.timolib.utils.math;

/**
 * 该接口只起标识作用，标识实现该接口的类的字段不可以混淆
 */
public interface NotObfuscateInterface {
}
