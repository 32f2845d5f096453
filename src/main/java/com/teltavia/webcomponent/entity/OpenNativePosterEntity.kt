/*
 * Carries a single produceId string, empty until assigned.
 */
package com.teltavia.webcomponent.entity

class OpenNativePosterEntity {
    var produceId: String = ""
}
