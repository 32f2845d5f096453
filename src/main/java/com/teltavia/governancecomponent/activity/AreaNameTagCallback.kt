package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.extension.ifNotEmpty

// Splits a non-empty tag string by commas into nameList
private class AreaNameTagCallback(private val nameList: MutableList<String>) : (String) -> Unit {
    override fun invoke(stringTag: String) {
        // The guard matters because splitting "" would append one empty entry.
        stringTag.ifNotEmpty {
            stringTag.split(",").forEach {
                nameList.add(it) }
        }
    }
}
