/*
 * Contract for the password screen: the presenter sends the old password, two new-password fields
 * and a type, and the view hears only of success.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.mine.model.UpdatePswModel

/**
 * Changing (or first setting) the account password (UpdatePswActivity, UpdatePswPresenter).
 */
interface UpdatePswContract {

    interface ContractView : IView {
        fun updateUserPassSuccess()
    }

    abstract class UpdatePswContractPresenter : BasePresenter<ContractView, UpdatePswModel>() {
        abstract fun updateUserPass(pass: String, newPass: String, newPassword: String, type: String)
    }
}
