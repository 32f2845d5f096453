package com.teltavia.governancecomponent.activity

// Adds every comma-separated part of stringTag to nameList
private class AreaNameTagSplitCallback(private val stringTag: String, private val nameList: MutableList<String>) : (String) -> Unit {
    /**
     * Ignores its argument; "a,,b" appends "a", "", "b" to nameList.
     */
    override fun invoke(it: String) {
        stringTag.split(",").forEach {
            nameList.add(it) }
    }
}
