/*
 * Fills a shared string reference from a comma-separated list, and only ever writes to it while it
 * is still empty. For "x,,Home" with news title "Home", empty entries are dropped, "x" matches
 * nothing, and the reference ends as "Home".
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.extension.orEmpty
import kotlin.jvm.internal.Ref

/**
 * Stores in [res] the first comma-separated entry that equals the news title or the top title.
 */
class RegularTitleMatcher(
    private val res: Ref.ObjectRef<String>,
    private val owner: XHLWebFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val titles = it.split(",").filter { s -> s.isNotEmpty() }
        if (titles.isNotEmpty()) {
            for (title in titles) {
                val newRes = res.element
                // Once the reference holds a value, or already held one on entry, all later
                // entries are skipped.
                if (newRes.isEmpty()) {
                    val newsTitle = owner.mNewsEntity.title
                    val matched = title == newsTitle.orEmpty()
                    if (matched) {
                        res.element = title
                        // A news-title match skips the top-title check, and the now non-empty
                        // reference stops further matching.
                        continue
                    }
                    val titleTop = owner.mIntentParam.titleTop
                    res.element =
                        if (title == titleTop.orEmpty()) title else res.element
                }
            }
        }
    }
}
