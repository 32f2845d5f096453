/*
 * Serializable goods name, introduction and image, empty by default; the JvmStatic of builds one
 * from a setup block.
 */
package com.teltavia.basecomponent.entity.component

import java.io.Serializable

data class ShopDialogEntity(var goodsIntroduce:String = "",
                            var goodsName:String = "",
                            var goodsImg:String = ""): Serializable{
    companion object {
        @JvmStatic
        inline fun of(operation: ShopDialogEntity.() -> Unit) = ShopDialogEntity().apply(operation)
    }
}
