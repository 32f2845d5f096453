/*
 * Implements IModel with no fields and no requests, so onDestroy has nothing to release.
 */
package com.obbero.zijingcommentary.ui.question.model

import com.obbero.zijingcommentary.mvp.IModel

class QuestionAnswerModel : IModel {

    override fun onDestroy() {

    }
}
