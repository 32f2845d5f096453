/*
 * Mutable top bar and status bar switches; every display flag starts enabled, while
 * shareSingleLine and disableImmersiveStatusBar start false.
 */
package com.teltavia.webcomponent.entity

/**URL控制顶部是否显示
 */

class TopBarConfigUrlEntity {
    var shareSingleLine = false
    var disableImmersiveStatusBar = false
    var showTopBar = true
    var showBackBtn = true
    var showTitle = true
    var showShareBtn = true
    var statusBarColorWhite = true
}
