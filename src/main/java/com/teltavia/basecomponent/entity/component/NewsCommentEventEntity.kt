/*
 * Event entity whose only added data is a comment count, kept as a String.
 */
package com.teltavia.basecomponent.entity.component

class NewsCommentEventEntity(var commentCount: String) : BaseEventEntity()
