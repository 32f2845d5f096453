/*
 * Groups optional NativeOptions with operate and callback strings, both empty by default.
 */
package com.obbero.zijingcommentary.ui.bauhinia.bean

class NativeParam {
    var options: NativeOptions? = null
    var operate: String = ""
    var callback: String = ""
}
