package com.teltavia.basecomponent.entity.http

/**
 * The OSS upload settings the server hands out per file suffix.
 */
class FileUploadConfigEntity {
    var accessKeyId: String? = ""
    var accessKeySecret: String? = ""
    var securityToken: String? = ""
    var endpoint: String? = ""
    var bucket: String? = ""
    var dir: String? = ""
    var fileCdnUrl: String? = ""
}
