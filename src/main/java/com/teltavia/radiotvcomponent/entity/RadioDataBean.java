/*
 * Serializable beans for the channel lists: the top level holds categories, each category holds a
 * name plus channels, and each channel holds its urls, streams and two list-state flags. Lists
 * that start as new ArrayLists stay non-null unless a setter passes null; radio and streams stay
 * null until set.
 */
package com.teltavia.radiotvcomponent.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广播 / 电视直播数据（info/getRadioOrTelevisionCategoryList.html）：按分类分组的频道列表
 */
public class RadioDataBean implements Serializable {

    /**
     * The getter returns this list itself, so a caller's changes alter the bean.
     */
    private List<DataListBean> dataList = new ArrayList<>();

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * A null argument makes getDataList return null from then on.
     */
    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * 一个分类：分类信息和该分类下的频道
     */
    public static class DataListBean implements Serializable {

        /**
         * Starts as an empty bean whose categoryName is null.
         */
        private CategoryDataBean categoryData = new CategoryDataBean();

        /**
         * Filled separately from radio; nothing here merges the two lists.
         */
        private List<RadioBean> dataList = new ArrayList<>();

        /** 部分接口把频道放在 radio 里 */
        private List<RadioBean> radio;

        public CategoryDataBean getCategoryData() {
            return categoryData;
        }

        public void setCategoryData(CategoryDataBean categoryData) {
            this.categoryData = categoryData;
        }

        public List<RadioBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<RadioBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Returns null when the data never set radio.
         */
        public List<RadioBean> getRadio() {
            return radio;
        }

        /**
         * Replaces the reference; no copy is taken.
         */
        public void setRadio(List<RadioBean> radio) {
            this.radio = radio;
        }

        /**
         * Carries only the category's display name.
         */
        public static class CategoryDataBean implements Serializable {

            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

        /**
         * 一个频道：名称、图标、直播地址；isSelected / isItemPlay 是列表里的选中和播放状态
         */
        public static class RadioBean implements Serializable {

            private String id;
            private String name;
            private String icon;
            private String url;
            /**
             * Each stream has its own url alongside the channel's url; the list is null until set.
             */
            private List<StreamBean> streams;
            /**
             * Both flags start false and, being ordinary fields, are serialised along with the
             * channel data.
             */
            private boolean selected;
            private boolean itemPlay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public List<StreamBean> getStreams() {
                return streams;
            }

            public void setStreams(List<StreamBean> streams) {
                this.streams = streams;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Only stores the flag; nothing here clears the flags of other channels when one is
             * set.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isItemPlay() {
                return itemPlay;
            }

            public void setItemPlay(boolean itemPlay) {
                this.itemPlay = itemPlay;
            }

            /** 一路直播流 */
            public static class StreamBean implements Serializable {

                /**
                 * The address of this single stream.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
