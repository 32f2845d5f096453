/*
 * Holds a single mutable flag for showing the bottom bar, true by default.
 */
package com.teltavia.webcomponent.entity

class BottomBarConfigUrlEntity {
    var showBottomBar = true
}
