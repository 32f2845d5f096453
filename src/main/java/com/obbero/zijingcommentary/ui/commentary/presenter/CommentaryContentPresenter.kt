/*
 * Loads a commentary feed for the view. The first page zips the carousel and list requests into
 * one Wrapper, later pages call only the list request, and attentionOperate sends a focus change.
 * pageIndex is the shared paging state: loadFirstData resets it to 1, and it moves on only after a
 * page arrives, so loadMoreData relies on an earlier successful load. The list payload is untyped
 * and is reshaped by a JSON round trip, into FamousColumnBean for fragment type 4 and into a
 * CommentaryContent list otherwise.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.Observers.ListObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.model.commentray.CommentaryContent
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.ui.commentary.contract.CommentaryContentContract
import com.obbero.zijingcommentary.util.JsonConverter
import com.obbero.zijingcommentary.bean.BaseResponse
import io.reactivex.functions.BiFunction

class CommentaryContentPresenter : CommentaryContentContract.CommentaryContentPresenterBase() {


    /**
     * experts stays null for every fragment type except 4, and that value is what showContent
     * receives.
     */
    data class Wrapper(var banner: List<BannerBean>, var news: List<CommentaryContent>, var experts: List<FamousColumnBean.CelebrityBean>?)

    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        val map = mView.getRequestParams()
        map["pageSize"] = mView.getPageSize()
        /**
         * The same map goes to both requests, so the carousel call also carries pageSize and
         * pageNum.
         */
        map["pageNum"] = pageIndex
        val observableBanner = mModel.getCommentaryCarousel(map).compose(RxSchedulers.applySchedulers())
        val observable = mModel.getCommentaryList(map).compose(RxSchedulers.applySchedulers())
        /**
         * zipWith emits only when both requests succeed, so the banner and the content appear
         * together; an error from either request ends the stream and no Wrapper is produced.
         */
        addDispose(observableBanner.zipWith(observable, BiFunction<BaseResponse<List<BannerBean>>, BaseResponse<Any>, Wrapper> { rb, rn ->
            val b = rb.data
            val n = rn.data
            // view type 4 is the expert column, whose list payload also carries the experts
            val newList =
                if (mView.getFragmentType() == 4) {
                    val expertColumn =
                        JsonConverter.fromJson(JsonConverter.toJson(n), FamousColumnBean::class.java)
                    val newType = expertColumn.editorialBeans

                    Wrapper(banner = b,
                            news = newType.map { CommentaryContent(magazineRecommends = it, numId = it.id) }.toMutableList(),
                            experts = expertColumn.celebrityBeans)
                } else {
                    Wrapper(banner = b,
                            news = JsonConverter.fromJsonList(JsonConverter.toJson(n),
                                    CommentaryContent::class.java),
                            experts = null)
                }
            return@BiFunction newList
        }).subscribeWith(object : ListObserver<Wrapper>(mView, isRefresh, pageIndex) {
            override fun doOnNext(t: Wrapper) {
                mView.showContent(t.news, t.experts)
                mView.showBanner(t.banner)
                // pageIndex is incremented only on success. After the first page it is 2, so the
                // next loadMoreData asks for page 2.
                pageIndex++
            }
        }))
    }

    override fun loadMoreData() {
        val map = mView.getRequestParams()
        map["pageSize"] = mView.getPageSize()
        map["pageNum"] = pageIndex
        addDispose(mModel.getCommentaryList(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : ListObserver<Any>(mView, false, pageIndex) {
                    override fun doOnNext(t: Any) {
                        if (mView.getFragmentType() == 4) {
                            val expertColumn =
                                    JsonConverter.fromJson(JsonConverter.toJson(t), FamousColumnBean::class.java)

                            mView.showContent(expertColumn.editorialBeans.map { CommentaryContent(magazineRecommends = it, numId = it.id) }.toMutableList(), expertColumn.celebrityBeans)
                        } else {
                            mView.showContent(JsonConverter.fromJsonList(JsonConverter.toJson(t), CommentaryContent::class.java), null)
                        }
                        // A failed page leaves pageIndex unchanged, so the next call asks for the
                        // same pageNum again.
                        pageIndex++
                    }
                }))
    }

    override fun attentionOperate(celebrityId: Int, status: Int) {
        addDispose(mModel.userFocusCelebrity(celebrityId, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(o: Any) {
                        // The view is told only that the change succeeded; the new status is not
                        // passed back to it.
                        mView.updateFocusState()
                    }
                }))
    }

}
