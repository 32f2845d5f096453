package com.teltavia.facecomponent.activity

import com.alipay.mobile.android.verify.sdk.ServiceFactory

/**
 * Face verification settings: the log tag and the bizCode sent to the server and the SDK.
 */
object Constant {
    const val TAG = "FaceVerification"

    /** Verification inside this app (the SDK's face page). */
    const val BIZ_CODE = ServiceFactory.BIZ_CODE_FACE_SDK
}
