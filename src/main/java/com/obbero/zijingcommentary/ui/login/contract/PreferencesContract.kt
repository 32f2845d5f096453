/*
 * Contract for picking preferences: the view receives the PreferencesBean list and a save
 * confirmation. The presenter's only method, updateUserInfo, takes all six profile fields, so
 * every save passes the whole set and not just userLike.
 */
package com.obbero.zijingcommentary.ui.login.contract

import com.obbero.zijingcommentary.model.login.PreferencesBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.mvp.IModel

/**
 * The likes list that a new user picks from, and saving the picks (PreferencesActivity).
 */
interface PreferencesContract {

    interface PreferencesView : IListView {
        fun getUserLikeListSuccess(lists: List<PreferencesBean>)

        fun updateUserInfoSuccess()
    }

    abstract class Presenter : BaseListPresenter<PreferencesView, IModel>() {
        abstract fun updateUserInfo(name: String, sex: String, headImg: String, wechatUid: String, userLike: String, facebookUid: String)
    }
}
