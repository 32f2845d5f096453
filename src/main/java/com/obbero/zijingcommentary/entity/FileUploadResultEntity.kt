/*
 * Holds the result of one file upload; every field except labels starts as an empty string.
 */
package com.obbero.zijingcommentary.entity

class FileUploadResultEntity {
    /**
     * name : fk01.png
     * remark :
     */
    var name = ""
    var remark = ""
    var url = ""
    var fileCoverImageUrl = ""
    var fileUrl = ""
    var fileThumbnailUrl = ""
    var fileFormat = ""
    var id = ""
    var fileWatermarkUrl = ""
    var originalUrl = ""
    var linkSource = ""
    var resourceType = ""
    var sourceType = ""
    var waterMarkId = ""
    var screenType = ""
    var thumbnailUrl = ""
    /**
     * Untyped and nullable, unlike the other fields; starts as null.
     */
    var labels: Any? = null

}
