/*
 * Drives the expert column list: paged fetches of celebrity entries via getCommentaryList, and
 * follow or unfollow requests via userFocusCelebrity, with each result handed to the view.
 * loadFirstData resets the inherited pageIndex to 1, and each page that arrives advances it, so
 * loadMoreData requests the page after the last one delivered.
 */
package com.obbero.zijingcommentary.ui.commentary.presenter

import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.Observers.ListObserver
import com.obbero.zijingcommentary.model.commentray.FamousColumnBean
import com.obbero.zijingcommentary.ui.commentary.contract.ExpertColumnContract

/**
 * 专家专栏列表
 * */
class ExpertColumnPresenter : ExpertColumnContract.Presenter() {

    /**
     * 关注/取消关注专家
     * @param expertId  专家的id
     * @param operate   操作标志
     * */
    override fun attentionOperate(expertId: Int, operate: Int) {

        // The view is told only of success; operate is passed through unchanged.
        addDispose(
                mModel.userFocusCelebrity(expertId, operate)
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(object : BaseObserver<Any>(mView) {
                            override fun doOnNext(data: Any) {
                                mView.attentionSuccess()
                            }
                        })
        )
    }


    override fun loadFirstData(isRefresh: Boolean) {
        pageIndex = 1
        val map = mView.queryInfo
        // put replaces any pageNum or pageSize already in the map and keeps the view's other query
        // fields.
        map.put("pageNum", pageIndex)
        map.put("pageSize", mView.pageSize)

        val o = object : ListObserver<List<FamousColumnBean.CelebrityBean>>(mView, isRefresh, pageIndex) {
            override fun doOnNext(t: List<FamousColumnBean.CelebrityBean>) {
                mView.getExperts(t)
                // Advanced only when a page arrives: after page 1 succeeds, pageIndex is 2, and a
                // failed loadMoreData leaves it at 2, so the next attempt asks for page 2 again.
                pageIndex++
            }
        }

        addDispose(
                mModel.getCommentaryList(map)
                        .compose(RxSchedulers.ioMain())
                        .subscribeWith(o)
        )
    }

    override fun loadMoreData() {
        val map = mView.queryInfo
        map.put("pageNum", pageIndex)
        map.put("pageSize", mView.pageSize)

        val o = object : ListObserver<List<FamousColumnBean.CelebrityBean>>(mView, false, pageIndex) {
            override fun doOnNext(t: List<FamousColumnBean.CelebrityBean>) {
                mView.getExperts(t)
                pageIndex++
            }
        }

        addDispose(mModel.getCommentaryList(map)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(o))
    }
}
