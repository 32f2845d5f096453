/*
 * Requests the user info once per call and passes the UserBean to the view through a BaseObserver.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.mine.UserBean
import com.obbero.zijingcommentary.ui.mine.contract.MineContract

class MinePresenter: MineContract.MineContractPresenter(){
    /**
     * Each call starts a new request. The subscription goes to addDispose.
     */
    override fun getUserInfo() {
        addDispose(mModel.getUserInfo()
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : BaseObserver<UserBean>(mView) {
                        override fun doOnNext(t: UserBean) {
                            mView.getUserInfoSuccess(t)
                        }
                    }))
    }
}
