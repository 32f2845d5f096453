package com.teltavia.basecomponent.entity

/**
 * 更新字体大小
 */

class ChangeTextSizeEntity(var isNeedRefresh: Boolean)
