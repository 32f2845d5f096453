/*
 * Module application entry for host "calendarview" with priority 0. Its initList simply calls the
 * inherited initList and registers nothing further of its own.
 */
package com.xiaojinzi.component.impl.application;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class CalendarviewModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public CalendarviewModuleAppGeneratedDefault() {
    }

    @Override
    public String getHost() {
        return "calendarview";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        super.initList();
    }

}
