package com.obbero.zijingcommentary.ui.news.contract

import com.obbero.zijingcommentary.model.CategoryInfoModel
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.news.model.NewsCategoryModel

/**
 * The news categories shown as tabs (NewsCategoryFragment, NewsCategoryPresenter).
 */
interface CategoryContract {

    interface View2 : IView {
        fun showCategories(newsCategory: List<CategoryInfoModel>)
    }

    abstract class Presenter : BasePresenter<View2, NewsCategoryModel>() {
        abstract fun getNewsCategory()
    }
}
