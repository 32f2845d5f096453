package com.teltavia.basecomponent.entity.component

// 积分成功加入事件
class IntegralIncreaseEventEntity : BaseEventEntity()
