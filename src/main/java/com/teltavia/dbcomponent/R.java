package com.teltavia.dbcomponent;

@SuppressWarnings("unused")
public final class R {
    private R() {}
}
