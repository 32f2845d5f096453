/*
 * Requests the news categories on each getNewsCategory call and passes the list to the view's
 * showCategories. The subscription is registered with addDispose, the view is also handed to
 * BaseObserver, and only the doOnNext path reaches showCategories.
 */
package com.obbero.zijingcommentary.ui.news.presenter

import android.annotation.SuppressLint
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.CategoryInfoModel
import com.obbero.zijingcommentary.ui.news.contract.CategoryContract

class NewsCategoryPresenter : CategoryContract.Presenter() {
    @SuppressLint("CheckResult")
    override fun getNewsCategory() {
        addDispose(
            mModel.getNewsCategory()
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<MutableList<CategoryInfoModel>>(mView) {

                    override fun doOnNext(t: MutableList<CategoryInfoModel>) {
                        mView.showCategories(t)
                    }

                })
        )
    }
}
