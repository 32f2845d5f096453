/*
 * Reads and updates the user's profile and uploads images, with each method making one model
 * request. Each success goes to its own view callback, and each subscription is handed to
 * addDispose.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.mine.ImageBean
import com.obbero.zijingcommentary.model.mine.UserBean
import com.obbero.zijingcommentary.ui.mine.contract.UpdateMsgContract

class UpdateMsgPresenter: UpdateMsgContract.UpdateMsgContractPresenter() {
    override fun getUserInfo() {
        addDispose(mModel.getUserInfo()
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : BaseObserver<UserBean>(mView) {
                        override fun doOnNext(t: UserBean) {
                            mView.getUserInfoSuccess(t)
                        }
                    }))
    }

    /**
     * All six values go to the model unchanged, with no checks made here. On success the view is
     * only notified, because the response body is typed Any? and is not read.
     */
    override fun updateUserInfo(name: String, sex: String, headImg: String, wechatUid: String, userLike: String, facebookUid: String) {
        addDispose(mModel.updateUserInfo(name, sex, headImg, wechatUid, userLike, facebookUid)
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : BaseObserver<Any?>(mView) {
                        override fun doOnNext(t: Any?) {
                            mView.updateUserInfoSuccess()
                        }
                    }))
    }

    /**
     * type and the list of paths go to the model together as one upload call. The returned
     * ImageBean goes to the view through uploadImageSuccess.
     */
    override fun uploadImgs(type: String, path: List<String>) {
        addDispose(mModel.uploadImgs(type, path)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<ImageBean>(mView) {
                    override fun doOnNext(t: ImageBean) {
                        mView.uploadImageSuccess(t)
                    }
                }))
    }
}
