/*
 * Wraps a local File with its creation time and two flags for showing and ticking a selection box.
 */
package com.teltavia.usercomponent.ui.databean

import java.io.File

class MyFileDataClass  {

    /**
     * 是否选择
     */
    var isSelect: Boolean = false
    /**
     * 是否显示选择框
     */
    var isShowSelect: Boolean = false
    /**
     * 文件路径
     */
    var filePath: File? = null
    /**
     * 创建时间
     */
    var createTime: Long = 0


}
