/*
 * Module application entry for host "base" with priority 0. initList only runs the inherited
 * initList and adds no entries of its own.
 */
package com.xiaojinzi.component.impl.application;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class BaseModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public BaseModuleAppGeneratedDefault() {
    }

    @Override
    public String getHost() {
        return "base";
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
