package com.teltavia.basecomponent.config

//多图，默认显示三张，三列
data class MultiImage(
    var showCount: Int = 3,
    var showCol: Int = 3,
    var imageScale: Double = 0.5625,
    var itemMargin: Int = 5,
    var lineMargin: Int = 5,
)
