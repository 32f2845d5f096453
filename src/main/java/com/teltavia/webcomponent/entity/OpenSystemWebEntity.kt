package com.teltavia.webcomponent.entity

/**
 * JS OpenSystemWeb 的参数：用系统浏览器打开的地址
 */
data class OpenSystemWebEntity(var url: String?)
