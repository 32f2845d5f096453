/*
 * Stand-in for the xiaojinzi Component router library, which no registry here serves: only the
 * members this app calls.
 */
package com.xiaojinzi.component;

/**
 * Settings given to {@link Component#init}. The default scheme is the first part of every route
 * key ("scheme://host/path").
 */
public final class Config {

    private final String defaultScheme;

    public Config(String defaultScheme) {
        if (defaultScheme == null || defaultScheme.isEmpty()) {
            throw new IllegalArgumentException("defaultScheme is empty");
        }
        this.defaultScheme = defaultScheme;
    }

    public String getDefaultScheme() {
        return defaultScheme;
    }
}
