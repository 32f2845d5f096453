/*
 * Options whose mime and url strings start empty and whose limit starts at one.
 */
package com.obbero.zijingcommentary.ui.bauhinia.bean

class NativeOptions {
    var mime: String = ""
    var limit: Int = 1
    var url: String = ""
}
