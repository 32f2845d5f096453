/*
 * Stand-in for the Baidu Map SDK, which no registry here serves: only the members this app calls.
 */
package com.baidu.mapapi.search.core;

/**
 * The outcome of a search request.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        /** The search service could not be reached; this stand-in has none. */
        NETWORK_ERROR
    }

    public ERRORNO error;

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
