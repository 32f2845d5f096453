package com.teltavia.usercomponent.ui.fragment

import android.content.Intent
import com.teltavia.basecomponent.entity.component.SignPredictionEventEntity
import org.greenrobot.eventbus.EventBus

/**
 * 签到预测事件投递
 */
private val SignPredictionPoster: (Intent?) -> Unit = { EventBus.getDefault().post(SignPredictionEventEntity()) }
