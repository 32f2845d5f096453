/*
 * Module application entry for host "update" with priority 0. Its initList defers entirely to the
 * inherited version and adds nothing here.
 */
package com.xiaojinzi.component.impl.application;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class UpdateModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public UpdateModuleAppGeneratedDefault() {
    }

    @Override
    public String getHost() {
        return "update";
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
