package com.vallavan.timolib.http;

import java.io.Serializable;

/**
 * Parent of the beans. Serializable, so a bean can travel inside Params as an intent extra.
 */
public class BaseBean implements Serializable {
}
