/*
 * Carries one praise count, kept as a String in priaseCount, with a plain getter and setter.
 */
package com.obbero.zijingcommentary.bean.web;

public class PraiseCountInfo {

    private String priaseCount;

    public String getPriaseCount() {
        return priaseCount;
    }

    public void setPriaseCount(String priaseCount) {
        this.priaseCount = priaseCount;
    }
}
