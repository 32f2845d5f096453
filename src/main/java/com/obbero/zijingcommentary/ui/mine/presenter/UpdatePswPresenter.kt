/*
 * Checks password input on the client and sends the change request only if every check passes.
 * Each failed check shows one message and returns without a request.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.ui.mine.contract.UpdatePswContract

/*
* 更新密码
*/
class UpdatePswPresenter: UpdatePswContract.UpdatePswContractPresenter() {
    override fun updateUserPass(pass: String, newPass: String, newPassword: String, type: String) {
        // An empty old password passes this check, so only an old password that is present and
        // shorter than 6 characters is rejected.
        if (pass.isNotEmpty() && pass.length < 6) {
            mView.showMessage(R.string.enter_psw_msg)
            return
        }
        if (newPass.isEmpty()){
            mView.showMessage(R.string.enter_password)
            return
        }
        // Both new entries must have at least 6 characters before they are compared. For example,
        // newPass "abcdef" and newPassword "abcdeg" pass this check, then stop at the mismatch
        // check below.
        if (newPass.length < 6 || newPassword.length < 6) {
            mView.showMessage(R.string.enter_psw_msg)
            return
        }
        if (newPassword != newPass){
            mView.showMessage(R.string.Two_input_password_is_not_consistent)
            return
        }
        addDispose(mModel.updateUserPass(pass, newPass, newPassword, type)
                .compose(RxSchedulers.ioMain())
                    .subscribeWith(object : BaseObserver<Any?>(mView){
                        override fun doOnNext(t: Any?) {
                            mView.updateUserPassSuccess()
                        }

                    }))
    }
}
