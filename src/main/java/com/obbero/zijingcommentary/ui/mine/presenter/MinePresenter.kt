package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.mine.UserBean
import com.obbero.zijingcommentary.ui.mine.contract.MineContract
import com.obbero.zijingcommentary.ui.mine.model.MineModel

class MinePresenter: MineContract.MineContractPresenter(){
    override fun getUserInfo() {
        // The cast smart-casts mModel to MineModel for the call below. A model of any other type
        // throws ClassCastException here and never reaches the request.
        mModel as MineModel
        addDispose(mModel.getUserInfo()
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : BaseObserver<UserBean>(mView) {
                        override fun doOnNext(t: UserBean) {
                            mView.getUserInfoSuccess(t)
                        }
                    }))
    }
}
