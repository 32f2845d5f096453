/*
 * Stand-in for the Baidu Map SDK, which no registry here serves: only the members this app calls.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Places whose names complete a typed keyword.
 */
public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        private final String key;
        private final LatLng pt;

        public SuggestionInfo(String key, LatLng pt) {
            this.key = key;
            this.pt = pt;
        }

        public String getKey() {
            return key;
        }

        /** The place's point; may be null for a suggestion that names no single place. */
        public LatLng getPt() {
            return pt;
        }
    }

    private final List<SuggestionInfo> allSuggestions;

    public SuggestionResult(ERRORNO error, List<SuggestionInfo> allSuggestions) {
        super(error);
        this.allSuggestions = allSuggestions;
    }

    /** Null when the request failed. */
    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
