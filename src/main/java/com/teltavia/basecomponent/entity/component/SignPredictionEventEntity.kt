package com.teltavia.basecomponent.entity.component

/**
 * 自动签到预约event
 */
class SignPredictionEventEntity : BaseEventEntity()
