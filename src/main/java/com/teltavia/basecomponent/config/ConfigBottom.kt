package com.teltavia.basecomponent.config

import com.teltavia.basecomponent.base.BaseEntity

/**
 *
 * 简介：底部栏静态配置
 */
data class ConfigBottom(

        var replayConfig:ReplayConfig?=null,
        var showBottom:Boolean?=false,
        var bottomTool:List<BottomTool>? = null ,
        val shareToolBottom: List<List<ShareTool?>>? = null


) : BaseEntity()
