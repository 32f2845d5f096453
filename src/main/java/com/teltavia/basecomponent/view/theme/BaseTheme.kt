/*
 * Empty marker interface that bounds the theme type an IViewTheme accepts.
 */
package com.teltavia.basecomponent.view.theme

interface BaseTheme {

}
