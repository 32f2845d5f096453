/*
 * Runs the news list screen. The first load requests the carousel and news page 1 together and
 * shows them only when both have answered; later loads fetch further pages alone. pageIndex is
 * shared by both paths: loadFirstData sets it to 1 and each delivered page raises it by one, so
 * loadMoreData continues from the last success.
 */
package com.obbero.zijingcommentary.ui.news.presenter

import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.ListObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.model.news.NewsBean
import com.obbero.zijingcommentary.ui.news.contract.NewsContract

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class NewsPresenter : NewsContract.Presenter() {

    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        val bannerRequest =
            mModel.getNewsCarousel().compose(RxSchedulers.ioMain())

        val newsRequest =
            mModel.getNews(pageIndex, mView.pageSize).compose(RxSchedulers.ioMain())

        // zip pairs the first emission of each request, so the combined answer comes only after
        // both return, and an error from either ends the stream. ioMain is applied to each source
        // before zipping.
        addDispose(
            Observable.zip(bannerRequest, newsRequest, BiFunction<BaseResponse<MutableList<BannerBean>>, BaseResponse<MutableList<NewsBean>>, BaseResponse<List<Wrapper>>> { t1, t2 -> Wrapper.answer(t1, t2) })
                .subscribeWith(object : ListObserver<Wrapper>(mView, isRefresh, pageIndex) {
                    override fun doOnNext(t: List<Wrapper>) {
                        // t holds exactly one Wrapper, built in answer, so t[0] carries both
                        // lists.
                        mView.showBanner(t[0].banner)
                        mView.showNews(t[0].news)
                        pageIndex++
                    }

                }))
    }

    override fun loadMoreData() {
        addDispose(
            mModel.getNews(pageIndex, mView.pageSize).compose(RxSchedulers.ioMain())
                .subscribeWith(object : ListObserver<NewsBean>(mView, false, pageIndex) {
                    override fun doOnNext(t: MutableList<NewsBean>) {
                        mView.showNews(t)
                        pageIndex++
                    }

                })
        )
    }

    override fun getNewsCarousel() {

    }

    data class Wrapper(
        var banner: MutableList<BannerBean>,
        var news: MutableList<NewsBean>
    ) {
        companion object {
            /**
             * Both answers as one gateway answer holding the one Wrapper: the carousel's code when it
             * failed, else the page's, so a failure of either fails the first load.
             */
            fun answer(banner: BaseResponse<MutableList<BannerBean>>, news: BaseResponse<MutableList<NewsBean>>): BaseResponse<List<Wrapper>> {
                // For example, if banner's code is SUCCESS and news fails, failed is news. If
                // banner fails, banner's code is used even when news also failed. If both succeed,
                // news's code is used, which equals SUCCESS.
                val failed = if (banner.code != BaseObserver.SUCCESS) banner else news
                return object : BaseResponse<List<Wrapper>>() {
                    override fun getCode() = failed.code
                    override fun getMessage(): String? = failed.message
                    /**
                     * data is built from both lists whatever the code is, and each getData call
                     * makes a new list and Wrapper.
                     */
                    override fun getData() = listOf(Wrapper(banner.data, news.data))
                }
            }
        }
    }
}
