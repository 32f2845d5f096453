/*
 * Holds certifyId and certifyUrl as mutable strings that start out empty.
 */
package com.teltavia.facecomponent.entity

class FaceVerificationConfigEntity {
    var certifyId = ""
    var certifyUrl = ""
}
