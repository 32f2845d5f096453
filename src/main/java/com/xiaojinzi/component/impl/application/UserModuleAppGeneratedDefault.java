/*
 * Module application entry for host "user" with priority 0. initList only runs the inherited
 * initList and adds no entries of its own.
 */
package com.xiaojinzi.component.impl.application;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class UserModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public UserModuleAppGeneratedDefault() {
    }

    @Override
    public String getHost() {
        return "user";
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
