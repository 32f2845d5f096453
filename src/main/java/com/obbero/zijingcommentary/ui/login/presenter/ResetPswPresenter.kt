/*
 * Runs the password reset flow against ResetPswModel: request a code, verify it, then set a new
 * password. Each method checks its input in order, shows the first failing message via mView and
 * returns without making a request. Otherwise the Observable goes through
 * RxSchedulers.applySchedulers, is subscribed with a BaseObserver, and its Disposable is handed to
 * addDispose.
 */
package com.obbero.zijingcommentary.ui.login.presenter

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.ui.login.contract.ResetPswContract
import com.obbero.zijingcommentary.ui.login.model.ResetPswModel
import com.obbero.zijingcommentary.util.EmailUtils

class ResetPswPresenter : ResetPswContract.Presenter() {
    override fun insertUserPass(email: String, code: String, password: String, surePassword: String) {
        if (email.isEmpty()) {
            mView.showMessage(R.string.enter_email)
            return
        }
        if (EmailUtils.isInvalidEmail(email)) {
            mView.showMessage(R.string.please_enter_sure_email)
            return
        }
        if (code.isEmpty()) {
            mView.showMessage(R.string.enter_code)
            return
        }
        // If either field is empty, the user gets the same enter_password message before length or
        // match are checked.
        if (password.isEmpty() || surePassword.isEmpty()) {
            mView.showMessage(R.string.enter_password)
            return
        }
        // Length is checked on password only. For example, "abc12" (5 chars) stops here with
        // enter_psw_msg even if surePassword differs, while "abc123" against "abc124" passes this
        // check and fails the next one.
        if (password.length < 6) {
            mView.showMessage(R.string.enter_psw_msg)
            return
        }
        if (password != surePassword) {
            mView.showMessage(R.string.Two_input_password_is_not_consistent)
            return
        }
        // surePassword is dropped once it matches. Success carries no data; the view only gets
        // insertUserPassSuccess.
        addDispose((mModel as ResetPswModel).insertUserPass(email, code, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun doOnNext(t: Any?) {
                        mView.insertUserPassSuccess()
                    }
                }))
    }

    override fun retrievePassWord(email: String, code: String) {
        if (email.isEmpty()) {
            mView.showMessage(R.string.enter_email)
            return
        }
        if (EmailUtils.isInvalidEmail(email)) {
            mView.showMessage(R.string.please_enter_sure_email)
            return
        }
        if (code.isEmpty()) {
            mView.showMessage(R.string.enter_code)
            return
        }
        addDispose((mModel as ResetPswModel).retrievePassWord(email, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun doOnNext(t: Any?) {
                        mView.retrievePassWordSuccess()
                    }
                }))
    }

    override fun getCode(email: String, type: String) {
        // Unlike the other two methods, this one checks only for emptiness, so a badly formed
        // email still triggers the request.
        if (email.isEmpty()) {
            mView.showMessage(R.string.enter_email)
            return
        }
        addDispose((mModel as ResetPswModel).getCode(email, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun doOnNext(t: Any?) {
                        mView.getCodeSuccess()
                    }
                }))
    }
}
