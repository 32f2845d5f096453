/*
 * Two choices, cancel and publish; the lowercase names make name() return exactly those words.
 */
package com.obbero.zijingcommentary.ui.web.param;

public enum OptionType {
    cancel, publish
}
