package com.teltavia.governancecomponent.entity

import java.io.Serializable

/**
 * One group of the face-to-face list (`wz/obj.html`): the leaders or the departments.
 */
data class FaceToFaceEntity(
    var objList: MutableList<ObjListEntity>? = null
) {
    /**
     * One leader or department: code is sent as objId, value is the shown name.
     */
    data class ObjListEntity(
        var code: String? = null,
        var value: String? = null
    ) : Serializable
}
