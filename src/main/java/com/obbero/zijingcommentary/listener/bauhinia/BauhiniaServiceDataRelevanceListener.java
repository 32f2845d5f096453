package com.obbero.zijingcommentary.listener.bauhinia;

import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaServiceInfo;

import java.util.List;

/**
 * 功    能：紫荆花服务数据关联接口
 */

public interface BauhiniaServiceDataRelevanceListener {

    /**
     * 获取遗失服务列表
     *
     * @return List
     */
    List<ViewBauhiniaServiceInfo> getService();

    /**
     * 关联遗失服务
     *
     * @return List
     */
    List<ViewBauhiniaArticleInfo> getArticleInfoLost();

}
