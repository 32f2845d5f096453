/*
 * Keeps the home-page pop-up ad data as a single row with id 1 and exposes its fields read-only.
 * The uniqueEntity getter loads that row once and caches it in configEntity. The setter swaps in a
 * new entity, pins its id to 1 and saves, so the stored row is overwritten rather than a second
 * one being added.
 */
package com.teltavia.dbcomponent.manager

import com.teltavia.dbcomponent.entity.PopDataInfoEntity
import com.teltavia.dbcomponent.objectbox.UniqueEntityTableManager

/**
 * 首页弹窗广告实体
 */
class PopDataInfoManager : UniqueEntityTableManager<PopDataInfoEntity>() {

    override fun getEntityClass(): Class<PopDataInfoEntity> = PopDataInfoEntity::class.java

    private lateinit var configEntity: PopDataInfoEntity

    override var uniqueEntity: PopDataInfoEntity
        get() {
            if (!::configEntity.isInitialized) {
                // On first read, a missing row yields a fresh entity with id 1 that stays unsaved
                // until save() runs; later reads return the cached object without querying the
                // box.
                configEntity = mBox.get(1L) ?: PopDataInfoEntity().apply {
                    id = 1L
                }
            }
            return configEntity
        }
        set(value) {
            value.id = 1L
            configEntity = value
            save()
        }

    override fun save() {
        mBox.put(unique)
    }

    /**
     * 是否允许分享
     */
    fun isAllowShare(): String? {
        return unique.isAllowShare
    }

    /**
     * 首页弹窗广告图片
     */
    fun popImgUrl(): String? {
        return unique.popImgUrl
    }

    /**
     * 首页弹窗广告跳转链接
     */
    fun popLinkUrl(): String? {
        return unique.popLinkUrl
    }

    /**
     * 首页弹窗广告分享图片
     */
    fun popShareImageUrl(): String? {
        return unique.popShareImageUrl
    }

    /**
     * 首页弹窗广告分享概要
     */
    fun popShareSynopsis(): String? {
        return unique.popShareSynopsis
    }

    /**
     * 首页弹窗广告分享标题
     */
    fun popShareTitle(): String? {
        return unique.popShareTitle
    }

    /**
     * 分享跳转链接
     */
     fun popShareUrl(): String? {
        return unique.popShareUrl
    }

    /**
     * 首页弹窗广告显示时长
     */
    fun popSlide(): String? {
        return unique.popSlide
    }

}
