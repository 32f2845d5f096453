/*
 * Drives a detail screen that shows either a news item or an editorial, chosen by mView.type: type
 * 1 selects the news request of each pair in NewsDetailModel, and any other value selects the
 * editorial one. loadFirstData fetches the body and resets pageIndex, then loadMoreData pages
 * through comments, advancing pageIndex only when a page arrives. The remaining methods each send
 * one action (collect, like, comment like, comment, follow) and report success through a matching
 * view callback. Every subscription is registered with addDispose.
 */
package com.obbero.zijingcommentary.ui.news.presenter

import android.annotation.SuppressLint
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.model.news.NewsDetailBean
import com.obbero.zijingcommentary.ui.news.contract.NewsDetailContract

class NewsDetailPresenter : NewsDetailContract.Presenter() {

    @SuppressLint("CheckResult")
    override fun loadFirstData(isRefresh: Boolean) {
        // Paging is reset here even though this call fetches only the body, so the next
        // loadMoreData asks for comment page 1.
        pageIndex = 1
        // When type is not 1, mView.newsId is sent as the editorial id. Both branches emit
        // NewsDetailBean, so one observer handles either.
        addDispose((if (mView.type == 1) mModel.getNewsInfo(mView.newsId)
        else mModel.getEditorialInfo(mView.newsId))
            .compose(RxSchedulers.ioMain())
            .subscribeWith(object : BaseObserver<NewsDetailBean>(mView) {

                override fun doOnNext(t: NewsDetailBean) {
                    mView.getNewsInfo(t)
                }

            })
        )
    }

    override fun loadMoreData() {
        // pageIndex is read once here, when the request and observer are built, so the page sent
        // and the values given to ListObserver stay matched even if pageIndex changes before the
        // answer arrives.
        addDispose(
            (if (mView.type == 1) mModel.getNewsComment(mView.newsId, pageIndex, mView.pageSize)
            else mModel.getEditorialComment(mView.newsId, pageIndex, mView.pageSize))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : ListObserver<NewsCommentBean>(
                    mView,
                    pageIndex == 1,
                    pageIndex
                ) {
                    override fun doOnNext(t: MutableList<NewsCommentBean>) {
                        mView.getNewsComment(t)
                        // pageIndex is raised only after a page is delivered, so a failed request
                        // leaves it unchanged and the next call retries the same page. For
                        // example, after pages 1 and 2 arrive, pageIndex is 3.
                        pageIndex++
                    }

                })
        )
    }

    @SuppressLint("CheckResult")
    override fun newsCollect(newsId: String, status: Int) {
        // status is forwarded unchanged, and collectOperate receives no data back, so any change
        // in the displayed state rests with the view.
        addDispose(
            (if (mView.type == 1) mModel.newsCollect(newsId, status)
            else mModel.editorialCollect(newsId, status))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {

                    override fun doOnNext(o: Any) {
                        mView.collectOperate()
                    }

                })
        )
    }

    @SuppressLint("CheckResult")
    override fun newsLike(newsId: String, status: Int) {
        addDispose(
            (if (mView.type == 1) mModel.newsLike(newsId, status)
            else mModel.editorialLike(newsId, status))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {

                    override fun doOnNext(o: Any) {
                        mView.likeOperate()
                    }

                })
        )
    }

    @SuppressLint("CheckResult")
    override fun newsCommentLike(newsCommentId: String, status: Int) {
        addDispose(
            (if (mView.type == 1) mModel.newsCommentLike(newsCommentId, status)
            else mModel.editorialCommentLike(newsCommentId, status))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {

                    override fun doOnNext(o: Any) {
                        mView.commentLikeOperate()
                    }

                })
        )
    }

    override fun commentNews(newsId: String, content: String) {
        addDispose(
            (if (mView.type == 1) mModel.commentNews(newsId, content)
            else mModel.commentEditorial(newsId, content))
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {

                    override fun doOnNext(o: Any) {
                        mView.showMessage(R.string.comment_success)
                        mView.commentSuccess()
                    }

                })
        )
    }

    /**
     * Follow requests have no editorial variant, so type is not consulted here.
     */
    override fun attentionOperate(celebrityId: Int, focus: Int) {
        addDispose(
            mModel.userFocusCelebrity(celebrityId, focus)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {

                    override fun doOnNext(o: Any) {
                        mView.attentionSuccess()
                    }

                })
        )
    }

    override fun getNewsInfo(newsId: String) {
        // This always uses the news endpoint, whatever mView.type is. It reports through the same
        // getNewsInfo view callback as loadFirstData and leaves pageIndex as it is.
        addDispose(
            mModel.getNewsInfo(newsId).compose(RxSchedulers.ioMain())
            .subscribeWith(object : BaseObserver<NewsDetailBean>(mView) {

            override fun doOnNext(t: NewsDetailBean) {
                mView.getNewsInfo(t)
            }

        }))
    }
}
