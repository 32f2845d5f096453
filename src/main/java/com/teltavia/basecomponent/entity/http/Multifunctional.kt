/*
 * Pairs a section title with its MultifunctionalInfo entries, starting from an empty mutable list.
 */
package com.teltavia.basecomponent.entity.http

data class Multifunctional(
    var title: String? = "",
    var list: MutableList<MultifunctionalInfo> = mutableListOf()
)
