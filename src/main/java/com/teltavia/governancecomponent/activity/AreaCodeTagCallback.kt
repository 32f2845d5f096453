package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.extension.ifNotEmpty

// Splits a non-empty tag string by commas into codeList
private class AreaCodeTagCallback(private val codeList: MutableList<String>) : (String) -> Unit {
    override fun invoke(stringTag: String) {
        // The guard matters because splitting "" would append one empty entry.
        stringTag.ifNotEmpty {
            stringTag.split(",").forEach {
                codeList.add(it) }
        }
    }
}
