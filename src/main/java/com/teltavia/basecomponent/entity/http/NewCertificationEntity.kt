/*
 * Open class holding two read-only nullable string properties, both initialised to null.
 */
package com.teltavia.basecomponent.entity.http

open class NewCertificationEntity {
    val C: String? = null
    val P: String? = null

}
