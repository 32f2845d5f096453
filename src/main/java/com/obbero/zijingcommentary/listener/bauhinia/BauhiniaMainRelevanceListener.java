package com.obbero.zijingcommentary.listener.bauhinia;

import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaServiceInfo;

import java.util.List;

/**
 * 功    能：紫荆花个人主页身份关联接口
 */

public interface BauhiniaMainRelevanceListener {

    /**
     * 获取关注服务列表
     *
     * @return List
     */
    List<ViewBauhiniaServiceInfo> getServiceInfo();
}
