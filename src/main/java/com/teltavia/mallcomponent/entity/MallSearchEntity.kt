/*
 * Holds a nullable list of goods entities for mall search results.
 */
package com.teltavia.mallcomponent.entity

class MallSearchEntity {

    /**
     * dataList : 商品列表
     */

    var dataList: List<GoodsEntity>? = null

}
