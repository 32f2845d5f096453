/*
 * Contract for profile editing. The presenter loads the user, uploads images as a list of paths
 * with a type, and saves the profile fields; each step has its own view callback.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.mine.ImageBean
import com.obbero.zijingcommentary.model.mine.UserBean
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.mine.model.UpdateMsgModel

/**
 * Editing the profile: name, sex and head picture (UpdateMsgActivity).
 */
interface UpdateMsgContract {

    interface View : IView {
        fun getUserInfoSuccess(respond: UserBean)

        fun updateUserInfoSuccess()

        fun uploadImageSuccess(respond: ImageBean)
    }

    abstract class UpdateMsgContractPresenter : BasePresenter<View, UpdateMsgModel>() {
        abstract fun getUserInfo()

        /**
         * Takes every profile field, including the third-party ids and likes, so a save that
         * changes one field still passes all the others.
         */
        abstract fun updateUserInfo(name: String, sex: String, headImg: String, wechatUid: String, userLike: String, facebookUid: String)

        abstract fun uploadImgs(type: String, path: List<String>)
    }
}
