package com.vallavan.timolib.http;

/**
 * Parent of the list beans; T is the element type.
 */
public class BaseListBean<T> extends BaseBean {
}
