/*
 * Immutable holder pairing a topic header (cover image and title) with its list of sections.
 */
package com.obbero.zijingcommentary.model.commentray

data class TopicBean(
    val topicInfoMap: TopicInfoBean,
    val topicBeans: List<TopicDataBean>
) {

    data class TopicInfoBean(val coverImg: String, val title: String)

    /**
     * Each section groups CommentaryContent items under its own id and title.
     */
    data class TopicDataBean(
        val id: Int,
        val title: String,
        val editorialCarouselBeans: List<CommentaryContent>
    )
}
