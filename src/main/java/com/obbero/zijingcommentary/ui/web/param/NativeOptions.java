/*
 * Serializable bean of options for a native operation, with one getter and setter per field and no
 * validation. Values that look numeric or boolean, such as multiple, limit and maxSize, are kept
 * as strings, so any parsing is left to the code that reads them.
 */
package com.obbero.zijingcommentary.ui.web.param;

import java.io.Serializable;

public class NativeOptions implements Serializable {
    private String type;
    /**
     * getSelected and setSelected pass the array reference itself, so changes made through either
     * side show in the other.
     */
    private String[] selected;
    private String multiple;
    private String mime;
    private String limit;
    private String maxSize;
    private String data;
    /**
     * Java serialization of this object succeeds only if the NativeParams object held here is
     * serializable too.
     */
    private NativeParams params;
    private String channel;
    private String mainId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String[] getSelected() {
        return selected;
    }

    public void setSelected(String[] selected) {
        this.selected = selected;
    }

    public NativeParams getParams() {
        return params;
    }

    public void setParams(NativeParams params) {
        this.params = params;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(String maxSize) {
        this.maxSize = maxSize;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }
}
