/*
 * Holds a request URL for error logging; of() applies an initializer block to a new instance.
 */
package com.teltavia.basecomponent.http

class HttpInfoEntity {
    var url: String = ""

    companion object {
        fun of(op: HttpInfoEntity.() -> Unit) = HttpInfoEntity().also(op)
    }
}
