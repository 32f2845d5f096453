/*
 * Holds a download target: a server url plus an optional storage directory and file name. The
 * two-argument constructor takes the directory before the url, and any field that is not passed
 * stays null.
 */
package com.teltavia.updatecomponent

class FilePoint {
    lateinit var url: String //服务器链接
    var filePath: String? = null  //文件存储目录
    var fileName: String? = null  //文件名称

    constructor(url: String) {
        this.url = url
        filePath = null
        fileName = null
    }

    constructor(filePath: String?, url: String) {
        this.url = url
        this.filePath = filePath
    }

    constructor(url: String, filePath: String?, fileName: String?) {
        this.url = url
        this.filePath = filePath
        this.fileName = fileName
    }
}
