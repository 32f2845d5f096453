/*
 * Pages through the comments of one news item and sends comment and like requests for it. Each
 * request comes from mModel, goes through RxSchedulers.compose(), and its subscription is passed
 * to addDispose. The two list loads share pageIndex: loadFirstData restarts it at 1, loadMoreData
 * asks for whatever page it currently holds, and both advance it only inside doOnNext, after a
 * page has been handed to the view.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.ui.commentary.contract.VideoDetailContract

class VideoDetailPresenter : VideoDetailContract.Presenter() {

    /**
     * For example, a first load requests page 1 and, once the list reaches the view, leaves
     * pageIndex at 2, so the next loadMoreData requests page 2.
     */
    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        mModel.getEditorialComment(mView.getNewsId(), pageIndex, mView.getPageSize())
                .compose(RxSchedulers.compose())
                .subscribeWith(object : ListObserver<NewsCommentBean>(mView, isRefresh,
                        pageIndex) {
                    override fun doOnNext(data: List<NewsCommentBean>) {
                        mView.getNewsComment(data)
                        pageIndex++
                    }
                }).let { addDispose(it) }
    }

    /**
     * pageIndex is not reset here, so a load that never reaches doOnNext leaves it unchanged and
     * the next call asks for the same page again.
     */
    override fun loadMoreData() {
        mModel.getEditorialComment(mView.getNewsId(), pageIndex, mView.getPageSize())
                .compose(RxSchedulers.compose())
                .subscribeWith(object : ListObserver<NewsCommentBean>(mView, false, pageIndex) {
                    override fun doOnNext(data: List<NewsCommentBean>) {
                        mView.getNewsComment(data)
                        pageIndex++
                    }
                }).let { addDispose(it) }
    }

    /**
     * On success the view gets the success message first and then commentSuccess; the response
     * body is ignored.
     */
    override fun commentNews(newsId: String, content: String) {
        mModel.commentNews(newsId, content)
                .compose(RxSchedulers.compose())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(data: Any?) {
                        mView.showMessage(R.string.comment_success)
                        mView.commentSuccess()
                    }
                }).let { addDispose(it) }
    }

    /**
     * type is passed to the model unchanged, and the view is only told that the like operation
     * finished.
     */
    override fun newsCommentLike(newsCommentId: String, type: Int) {
        mModel.editorialCommentLike(newsCommentId, type)
                .compose(RxSchedulers.compose())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(data: Any?) {
                        mView.commentLikeOperate()
                    }

                }).let { addDispose(it) }
    }
}
