package com.teltavia.governancecomponent.entity

/**
 * Header of a face-to-face detail page (`wz/objDetail.html`).
 */
data class FaceToFaceDetailsEntity(
    var photo: String? = null,
    var name: String? = null,
    var department: String? = null,
    var questionCnt: Int = 0
)
