/*
 * Module application entry for host "mall" with priority 0. initList only runs the inherited
 * initList and adds no entries of its own.
 */
package com.xiaojinzi.component.impl.application;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class MallModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public MallModuleAppGeneratedDefault() {
    }

    @Override
    public String getHost() {
        return "mall";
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
