/*
 * Loads the interest list and saves the chosen profile through PreferencesModel. Each request runs
 * via RxSchedulers.applySchedulers and is subscribed with a BaseObserver bound to mView, and its
 * Disposable is passed to addDispose. Results go to mView.getUserLikeListSuccess or
 * mView.updateUserInfoSuccess.
 */
package com.obbero.zijingcommentary.ui.login.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.login.PreferencesBean
import com.obbero.zijingcommentary.ui.login.contract.PreferencesContract
import com.obbero.zijingcommentary.ui.login.model.PreferencesModel

class PreferencesPresenter : PreferencesContract.Presenter() {
    override fun loadFirstData(pull: Boolean) {
        // The whole list comes from this one request; loadMoreData below adds nothing to it.
        addDispose((mModel as PreferencesModel).getUserLikeList()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<List<PreferencesBean>>(mView) {
                    override fun doOnNext(t: List<PreferencesBean>) {
                        mView.getUserLikeListSuccess(t)
                    }
                }))
    }

    /**
     * No field is validated here; the six strings are forwarded as given. Success carries no data,
     * only the updateUserInfoSuccess callback.
     */
    override fun updateUserInfo(name: String, sex: String, headImg: String, wechatUid: String, userLike: String, facebookUid: String) {
        addDispose((mModel as PreferencesModel).updateUserInfo(name, sex, headImg, wechatUid, userLike, facebookUid)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun doOnNext(t: Any?) {
                        mView.updateUserInfoSuccess()
                    }
                }))
    }

    override fun loadMoreData() {

    }

}
