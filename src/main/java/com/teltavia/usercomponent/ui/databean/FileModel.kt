/*
 * Holds one nullable path of a local file to preview.
 */
package com.teltavia.usercomponent.ui.databean

/**
 * 预览的本地文件
 */
class FileModel {
    var path: String? = null
}
