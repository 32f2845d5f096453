package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

/**
 * 订单中的商品（CargoVo.goodsList）
 */
class GoodsVo : Serializable
