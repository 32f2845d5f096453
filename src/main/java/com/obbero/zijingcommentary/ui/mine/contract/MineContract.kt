/*
 * Contract for the mine page: the presenter's getUserInfo takes no arguments, and the view
 * receives the result as a UserBean.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.mine.UserBean
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.mine.model.MineModel

/**
 * The mine page's user info (MinePresenter).
 */
interface MineContract {

    interface MineContractView : IView {
        fun getUserInfoSuccess(userBean: UserBean)
    }

    abstract class MineContractPresenter : BasePresenter<MineContractView, MineModel>() {
        abstract fun getUserInfo()
    }
}
