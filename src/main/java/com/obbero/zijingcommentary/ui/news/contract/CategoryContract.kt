/*
 * Contract for the news tabs: the presenter fetches the category list with no arguments, and the
 * view receives it as CategoryInfoModel items to show.
 */
package com.obbero.zijingcommentary.ui.news.contract

import com.obbero.zijingcommentary.model.CategoryInfoModel
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.news.model.NewsCategoryModel

/**
 * The news categories shown as tabs (NewsCategoryFragment, NewsCategoryPresenter).
 */
interface CategoryContract {

    interface CategoryView : IView {
        fun showCategories(newsCategory: List<CategoryInfoModel>)
    }

    abstract class Presenter : BasePresenter<CategoryView, NewsCategoryModel>() {
        abstract fun getNewsCategory()
    }
}
