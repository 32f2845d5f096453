package com.teltavia.basecomponent.entity.http

/**
 * Temperatures are held as strings, not numbers, and any field may be null.
 */
data class WeatherEntity(
    //城市名称
    val cityName: String?,
    //天气状况图标地址
    val conditionIconUrl: String?,
    //最高温度
    val tmpMax: String?,
    //最低温度
    val tmpMin: String?,
    //当前温度
    val tmpNow: String?
)
