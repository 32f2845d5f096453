package com.xiaojinzi.component.impl;

import com.teltavia.homeworldcomponent.ui.activity.HomeWorldMainActivity;
import com.teltavia.homeworldcomponent.ui.activity.PartyConstructionCulturalActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

public final class HomeworldRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        // The parent's initMap runs before this module adds its entries.
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(PartyConstructionCulturalActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/PartyConstructionCulturalActivity", bean);
        }
        {
            RouterBean bean = new RouterBean();
            bean.setDesc("");
            bean.setTargetClass(HomeWorldMainActivity.class);
            bean.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://" + getHost() + "/home_world_main", bean);
        }
    }

    /**
     * Supplies the host segment used in both keys.
     */
    @Override
    public String getHost() {
        return "homeworld";
    }
}
