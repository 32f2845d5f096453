package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.commentray.CategoryBean
import com.obbero.zijingcommentary.ui.commentary.contract.ChannelManagementContract
import timber.log.Timber

class ChannelManagementPresenter : ChannelManagementContract.ChannelManagementPresenterBase() {
    override fun editCommentaryCategory(data: List<CategoryBean.CategoryInfoBean>) {
        // Example: ids 3 and 7 build "3,7,", which is sent as "3,7".
        val ids = StringBuilder()
        data.forEach {
            ids.append(it.id)
            ids.append(",")
        }
        // With an empty list there is no trailing comma, and an empty id list is sent.
        // It is sent as is.
        Timber.d(ids.removeSuffix(",").toString())
        // drop the trailing comma before sending the id list
        addDispose(mModel.editCommentaryCategory(ids.removeSuffix(",").toString())
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(object : BaseObserver<Any>(mView) {
                override fun doOnNext(t: Any) {
                    mView.editSuccess()
                }
            }))
    }

    override fun getCommentaryCategory() {
        addDispose(mModel.getCommentaryCategory()
            .compose(RxSchedulers.applySchedulers())
            .subscribeWith(object : BaseObserver<CategoryBean>(mView) {
                override fun doOnNext(t: CategoryBean) {
                    mView.getCategory(t)
                }
            }))
    }

}
