package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.login.ProtocolBean
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.mine.model.AboutModel

/**
 * The about page: the user agreement, fetched by its type (AboutActivity, AboutPresenter).
 */
interface AboutContract {

    interface AboutView : IView {
        fun queryProtocolSuccess(protocolBean: ProtocolBean)
    }

    abstract class AboutPresenterBase : BasePresenter<AboutView, AboutModel>() {
        abstract fun queryProtocol(type: String)
    }
}
