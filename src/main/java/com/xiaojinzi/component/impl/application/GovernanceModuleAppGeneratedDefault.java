/*
 * Module application entry for host "governance" with priority 0. Its initList defers entirely to
 * the inherited version and adds nothing here.
 */
package com.xiaojinzi.component.impl.application;

/**
 * 该类自动生成的, 请勿编辑
 */
public final class GovernanceModuleAppGeneratedDefault extends ModuleApplicationImpl {

    public GovernanceModuleAppGeneratedDefault() {
    }

    @Override
    public String getHost() {
        return "governance";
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
