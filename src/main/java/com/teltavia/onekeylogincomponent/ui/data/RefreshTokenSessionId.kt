/*
 * Carries one isRefresh flag, set on construction and changeable afterwards.
 */
package com.teltavia.onekeylogincomponent.ui.data

class RefreshTokenSessionId(var isRefresh: Boolean)
