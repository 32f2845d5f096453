/*
 * Serves the report screen with two independent requests: getReportList fetches the report
 * categories through getReportGenreList and passes them to the view, and userReport submits a
 * caller-built map and signals reportSuccess.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.commentray.ReportBean
import com.obbero.zijingcommentary.ui.commentary.contract.ReportContract

class ReportPresenter : ReportContract.Presenter() {

    override fun getReportList() {
        addDispose(mModel
                .getReportGenreList()
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<List<ReportBean>>(mView) {
                    override fun doOnNext(t: List<ReportBean>) {
                        mView.getReportList(t)
                    }
                })
        )
    }


    override fun userReport(map: MutableMap<String, Any>) {

        // The map goes to the model as given; no fields are added here, so the caller must fill in
        // everything the report needs.
        addDispose(mModel
                .userReport(map)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(t: Any) {
                        mView.reportSuccess()
                    }
                })
        )
    }

}
