/*
 * Wraps a paged order result: a total and a list that defaults to empty.
 */
package com.obbero.zijingcommentary.entity

class PageInfoWebMyOrderVo {
    /**
     * total : 0
     * list : []
     */

    var total = 0
    var list: List<OrderInfoEntity> = arrayListOf()

}
