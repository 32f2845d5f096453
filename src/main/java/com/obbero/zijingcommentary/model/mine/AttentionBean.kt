/*
 * Immutable record of an entry's id, name, intro, head image and integer focus flag.
 */
package com.obbero.zijingcommentary.model.mine

data class AttentionBean(
       val headImg: String,
       val id: Int,
       val intro: String,
       val isFocus: Int,
       val name: String
)
