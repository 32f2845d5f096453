package com.teltavia.governancecomponent.activity

// Adds every comma-separated part of stringTag to codeList
private class AreaCodeTagSplitCallback(private val stringTag: String, private val codeList: MutableList<String>) : (String) -> Unit {
    /**
     * Ignores its argument; "a,,b" appends "a", "", "b" to codeList.
     */
    override fun invoke(it: String) {
        stringTag.split(",").forEach {
            codeList.add(it) }
    }
}
