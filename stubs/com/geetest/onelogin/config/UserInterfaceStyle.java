/*
 * Stand-in for the Geetest OneLogin SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.geetest.onelogin.config;

/**
 * The status bar's text style on the authorization page.
 */
public enum UserInterfaceStyle {
    LIGHT,
    DARK
}
