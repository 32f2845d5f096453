/*
 * Response entity extending BaseEntity that carries a list payload, empty by default.
 */
package com.teltavia.basecomponent.http

import com.teltavia.basecomponent.base.BaseEntity

class CustomListResponse<T>: BaseEntity() {
    var dataList: List<T> = ArrayList()
}
