/*
 * Drives the login screen. Each method validates its input in a fixed order, shows the first
 * failing message through mView and returns, and only then calls LoginModel. The Observable runs
 * through RxSchedulers.applySchedulers, is subscribed, and its Disposable is passed to addDispose.
 * Success lands on mView.getCodeSuccess or mView.loginSuccess. Third-party login skips validation
 * and manages its own loading dialog and error reporting.
 */
package com.obbero.zijingcommentary.ui.login.presenter

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.observer.DetailedSubscriber
import com.obbero.zijingcommentary.http.exception.ApiException
import com.obbero.zijingcommentary.model.login.LoginBean
import com.obbero.zijingcommentary.ui.login.contract.LoginContract
import com.obbero.zijingcommentary.ui.login.model.LoginModel
import com.obbero.zijingcommentary.util.EmailUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginPresenter : LoginContract.Presenter() {
    override fun getCode(email: String, type: String) {
        // The empty check comes before the format check, so an empty field gets the enter_email
        // message rather than the invalid-email one.
        if (email.isEmpty()) {
            mView.showMessage(R.string.enter_email)
            return
        }
        if (EmailUtils.isInvalidEmail(email)) {
            mView.showMessage(R.string.please_enter_sure_email)
            return
        }
        // mModel is cast to LoginModel, and the cast throws if the presenter was wired to a
        // different model.
        addDispose((mModel as LoginModel).getCode(email, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun doOnNext(t: Any?) {
                        mView.getCodeSuccess()
                    }
                }))
    }

    override fun loginCode(email: String, code: String) {
        if (email.isEmpty()) {
            mView.showMessage(R.string.enter_email)
            return
        }
        if (EmailUtils.isInvalidEmail(email)) {
            mView.showMessage(R.string.please_enter_sure_email)
            return
        }
        // The code is checked after the email, so when both are wrong only the email message
        // appears.
        if (code.isEmpty()) {
            mView.showMessage(R.string.enter_code)
            return
        }
        addDispose((mModel as LoginModel).loginCode(email, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<LoginBean>(mView) {
                    override fun doOnNext(t: LoginBean) {
                        mView.loginSuccess(t)
                    }
                }))
    }

    override fun loginPwd(email: String, password: String) {
        if (email.isEmpty()) {
            mView.showMessage(R.string.enter_email)
            return
        }
        if (EmailUtils.isInvalidEmail(email)) {
            mView.showMessage(R.string.please_enter_sure_email)
            return
        }
        if (password.isEmpty()) {
            mView.showMessage(R.string.enter_password)
            return
        }
        addDispose((mModel as LoginModel).loginPwd(email, password)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(object : BaseObserver<LoginBean>(mView) {
                    override fun doOnNext(t: LoginBean) {
                        mView.loginSuccess(t)
                    }
                }))
    }

    override fun thridLogin(map: Map<String, Any?>) {
        // The map goes to the server unchecked. subscribeOn(mainThread) sits below doOnSubscribe,
        // so the showLoadingDialog call runs on the main thread when subscription starts.
        addDispose((mModel as LoginModel).thirdLogin(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe { mView.showLoadingDialog(null) }
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally { mView.hideLoadingDialog() }
                .subscribeWith(object : DetailedSubscriber<LoginBean>() {
                    // Start and completion need no work: doOnSubscribe shows the loading dialog
                    // and doFinally hides it, and doFinally runs on success, error or disposal.
                    override fun doOnStart() {}
                    override fun doOnNext(t: LoginBean) {
                        mView.loginSuccess(t)
                    }

                    // Errors arrive already wrapped as a nullable ApiException and go to the view
                    // unchanged.
                    override fun doOnError(e: ApiException?) {
                        mView.showErrorException(e)
                    }

                    override fun doOnCompleted() {}
                }))
    }
}
