/*
 * Holds four string values marked with Gson's @Expose so Gson can serialize and parse them.
 */
package com.teltavia.governancecomponent.entity;

import com.google.gson.annotations.Expose;

public class WzSaveDataClass {
    @Expose
    public String isCheck;
    @Expose
    public String isSuccess;
    @Expose
    public String point;
    @Expose
    public String status;
}
