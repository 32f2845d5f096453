/*
 * Contract for retrieving and resetting a password. The presenter asks for an email code, submits
 * an email with its code, and sets a new password together with its confirmation; each step has
 * its own view callback.
 */
package com.obbero.zijingcommentary.ui.login.contract

import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel
import com.obbero.zijingcommentary.mvp.IView

/**
 * Retrieving (RetrievePswActivity) and resetting (ResetPswActivity) a password, both through
 * ResetPswPresenter.
 */
interface ResetPswContract {

    interface ResetPswView : IView {
        fun getCodeSuccess()

        fun retrievePassWordSuccess()

        fun insertUserPassSuccess()
    }

    /**
     * RetrievePswView adds nothing, so the one Presenter type, bound to ResetPswView, serves both
     * screens.
     */
    interface RetrievePswView : ResetPswView

    abstract class Presenter : BasePresenter<ResetPswView, IModel>() {
        abstract fun getCode(email: String, type: String)

        abstract fun retrievePassWord(email: String, code: String)

        abstract fun insertUserPass(email: String, code: String, password: String, surePassword: String)
    }
}
