/*
 * Wraps the followed service accounts; the list starts empty and mutable, so callers can loop over
 * it or add to it without a null check.
 */
package com.obbero.zijingcommentary.entity

/**
 * @description 关注的紫荆号列表
 */
class BauhiniaFollowListEntity {
    var list: MutableList<BauhiniaServiceEntity> = mutableListOf()
}
