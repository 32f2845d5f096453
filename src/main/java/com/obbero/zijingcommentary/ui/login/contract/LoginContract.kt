/*
 * Contract for sign-in. The presenter asks for an email code of a given type, then logs in by
 * code, by password or by a third-party map with nullable values. The view receives a LoginBean or
 * a code-sent call.
 */
package com.obbero.zijingcommentary.ui.login.contract

import com.obbero.zijingcommentary.model.login.LoginBean
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel
import com.obbero.zijingcommentary.mvp.IView

/**
 * Sign-in by email code, by password and by a third-party platform (LoginActivity,
 * AccountLoginActivity, LoginPresenter).
 */
interface LoginContract {

    interface LoginView : IView {
        fun loginSuccess(value: LoginBean)

        fun getCodeSuccess()
    }

    abstract class Presenter : BasePresenter<LoginView, IModel>() {
        abstract fun getCode(email: String, type: String)

        abstract fun loginCode(email: String, code: String)

        abstract fun loginPwd(email: String, password: String)

        abstract fun thridLogin(map: Map<String, Any?>)
    }
}
