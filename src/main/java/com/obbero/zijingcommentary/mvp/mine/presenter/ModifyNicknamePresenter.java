/*
 * Forwards nickname changes from the screen to ModifyNicknameModel, which was given the view.
 */
package com.obbero.zijingcommentary.mvp.mine.presenter;

import androidx.annotation.NonNull;

import com.obbero.zijingcommentary.base.mvp.BasePresenter;
import com.obbero.zijingcommentary.mvp.mine.model.ModifyNicknameModel;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyNicknameView;

public class ModifyNicknamePresenter extends BasePresenter<ModifyNicknameView> {

    private final ModifyNicknameModel model;

    public ModifyNicknamePresenter(ModifyNicknameView view) {
        attachView(view);
        model = new ModifyNicknameModel(getView());
    }

    /**
     * 修改昵称
     */
    public void modifyName(@NonNull String nickname) {
        // @NonNull is only an annotation; nothing here checks for null or an empty name before the
        // model gets it.
        model.modifyName(nickname);
    }

}
