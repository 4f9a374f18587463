package com.vallavan.timolib.http;

/**
 * Listener of Http.post; the same callbacks as HttpListener.
 */
public interface HttpAllListener<T> extends HttpListener<T> {
}
