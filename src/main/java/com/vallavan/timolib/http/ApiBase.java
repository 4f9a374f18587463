package com.vallavan.timolib.http;

/**
 * The backend's reply envelope: {"status":0,"msg":"ok","data":...,"hasMore":0,"nextPage":"2"}.
 * status 0 is success; data is the payload of type T.
 */
public class ApiBase<T> {

    private int status;
    private String msg;
    private T data;
    /**
     * 1 when another page exists (house lists).
     */
    private int hasMore;
    private String nextPage;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getHasMore() {
        return hasMore;
    }

    public String getNextPage() {
        return nextPage;
    }
}
