/*
 * Drives the politics detail screen. Each method reads ids and page size from mView and calls
 * QuestionDetailModel. It moves the result to the main thread with RxSchedulers.ioToMain and
 * registers the subscription through addDispose. A BaseObserver or ListObserver subclass hands the
 * data in doOnNext to the matching mView callback. Comment paging shares the inherited pageIndex:
 * loadFirstData resets it to 1 and loadMoreData advances it, so loadFirstData must run before
 * loadMoreData.
 */
package com.obbero.zijingcommentary.ui.question.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.model.question.PoliticsCommentBean
import com.obbero.zijingcommentary.model.question.QuestionDetailBean
import com.obbero.zijingcommentary.ui.question.contract.QuestionDetailContract

class QuestionDetailPresenter : QuestionDetailContract.QuestionDetailPresenterBase() {

    /**
     * politicsId is read from mView at call time, so it must be set before this runs.
     */
    override fun getPoliticsInfo() {
        //获取时政详情
        addDispose(mModel.getPoliticsInfo(mView.politicsId)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<QuestionDetailBean>(mView) {
                    override fun doOnNext(t: QuestionDetailBean) {
                        mView.getPoliticsInfoSuccess(t)
                    }
                }))
    }


    override fun loadFirstData(isRefresh: Boolean) {
        // Resetting first means every first load, refresh or not, asks for page 1, and the
        // ListObserver is told page 1.
        pageIndex = 1

        // isRefresh is forwarded to ListObserver so it can tell a refresh from a first load.
        addDispose(mModel.getPoliticsCommentList(mView.politicsId, pageIndex, mView.pageSize)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object :
                        ListObserver<PoliticsCommentBean>(mView,
                                isRefresh, pageIndex) {
                    override fun doOnNext(t: List<PoliticsCommentBean>) {
                        mView.getPoliticsCommentListSuccess(t)

                    }
                }))


    }

    override fun loadMoreData() {
        // Incremented before the request so the next page is fetched; the doOnError below rolls it
        // back on failure. For example, if page 3 fails, pageIndex returns to 2, so a retry asks
        // for 3 again.
        pageIndex++
        addDispose(mModel.getPoliticsCommentList(mView.politicsId, pageIndex, mView.pageSize)
                .compose(RxSchedulers.ioToMain())
                .doOnError { pageIndex-- }
                .subscribeWith(object :
                        ListObserver<PoliticsCommentBean>(mView,
                                false, pageIndex) {
                    override fun doOnNext(t: List<PoliticsCommentBean>) {
                        mView.getPoliticsCommentListSuccess(t)
                    }
                }))
    }


    /**
     * The success callback carries no data, so the view's own state is the only record of the new
     * status.
     */
    override fun userPoliticsCollect(status: Int) {
        addDispose(mModel.userPoliticsCollect(mView.politicsId, status)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(o: Any) {
                        mView.userPoliticsCollectSuccess()
                    }
                }))
    }

    /**
     * commentId comes from the caller, unlike politicsId, which is read from mView.
     */
    override fun userPoliticsCommentLike(commentId: Int, status: Int) {
        addDispose(mModel.userPoliticsCommentLike(commentId, status)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(o: Any) {
                        mView.userPoliticsCommentLikeSuccess()
                    }
                }))
    }

    override fun userPoliticsLike(status: Int) {
        addDispose(mModel.userPoliticsLike(mView.politicsId, status)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(o: Any) {
                        mView.userPoliticsLikeSuccess()
                    }
                }))
    }

    /**
     * The comment text is sent as given; an empty string is not rejected here.
     */
    override fun commentPolitics(comment: String) {
        addDispose(mModel.commentPolitics(mView.politicsId, comment)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(o: Any) {
                        mView.commentPoliticsSuccess()
                    }
                }))
    }

}
