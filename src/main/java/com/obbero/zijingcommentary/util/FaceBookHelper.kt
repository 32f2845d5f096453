/*
 * Holds one lazily created instance behind a private constructor, reached only through get().
 */
package com.obbero.zijingcommentary.util

class FaceBookHelper private constructor() {
    companion object {
        fun get(): FaceBookHelper {
            return SingleLoader.single
        }
    }

    private object SingleLoader {
        val single = FaceBookHelper()
    }
}
