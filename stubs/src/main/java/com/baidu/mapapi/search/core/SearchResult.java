package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's result base: the stand-in's searches always succeed.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR
    }
}
