/*
 * Contract for notifications: the view exposes the user id to use and receives MessageBean lists.
 * The presenter base only fixes the types for BaseListPresenter and MessageModel.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.mine.MessageBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.mine.model.MessageModel

/**
 * The user's notifications, paged (MessagePresenter).
 */
interface MessageContract {

    interface MessageContractView : IListView {
        val userId: Int

        fun getNotificationSuccess(messageBeans: List<MessageBean>)
    }

    abstract class MessageContractPresenter : BaseListPresenter<MessageContractView, MessageModel>()
}
