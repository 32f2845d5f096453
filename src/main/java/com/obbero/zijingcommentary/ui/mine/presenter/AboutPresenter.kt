/*
 * Fetches a protocol text for the about screen: queryProtocol subscribes to the model's request
 * through RxSchedulers.transformer and hands the ProtocolBean to the view.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.login.ProtocolBean
import com.obbero.zijingcommentary.ui.mine.contract.AboutContract.AboutPresenterBase

class AboutPresenter : AboutPresenterBase() {

    override fun queryProtocol(type: String) {
        // addDispose keeps the subscription so it can be released with the presenter. BaseObserver
        // receives mView, and only the success value is handled here.
        addDispose(mModel.queryProtocol(type)
                .compose(RxSchedulers.transformer())
                .subscribeWith(object : BaseObserver<ProtocolBean>(mView) {
                    override fun doOnNext(t: ProtocolBean) {
                        mView.queryProtocolSuccess(t)
                    }
                }))
    }
}
