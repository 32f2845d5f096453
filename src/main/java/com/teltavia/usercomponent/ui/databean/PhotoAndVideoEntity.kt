package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

/**
 * 图库实体类
 *
 * @param url 网络视频连接
 * @param isAdd 是否添加
 */
class PhotoAndVideoEntity(var url: String = "", var isAdd : Boolean = false) : Serializable {

}
