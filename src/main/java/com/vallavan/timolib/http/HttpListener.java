package com.vallavan.timolib.http;

/**
 * Result of an Http request, called on the main thread: data on success, error with a readable
 * message otherwise.
 */
public interface HttpListener<T> {

    void data(T data);

    void error(String error);
}
