/*
 * Lists the address modes that decide how the browse screen loads a page.
 */
package com.obbero.zijingcommentary.ui.web;

public enum UrlType {
    JSON,
    SERVER,
    NORMAL,     // 其他H5的地址
    MAGAZINE    // 杂志
}
