package com.teltavia.basecomponent.entity.component

/**
 * @Description:签到成功
 *
 */
class SignSucceedEventEntity : BaseEventEntity()
