/*
 * Holds a presenter's view and model and collects its Rx subscriptions. onAttached must come
 * first: it stores both and then calls onStart. onDestroy drops the view, destroys and drops the
 * model, then disposes every subscription added through addDispose.
 */
package com.obbero.zijingcommentary.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected V mView;
    protected M mModel;
    private CompositeDisposable mCompositeDisposable;

    public void onAttached(V view, M model) {
        this.mView = view;
        this.mModel = model;
        onStart();
    }

    @Override
    public void onStart() {
        // for subclass
    }

    @Override
    public void onDestroy() {
        mView = null;
        if (null != mModel) {
            mModel.onDestroy();
            mModel = null;
        }
        this.unDispose();
    }

    /**
     * Rx生命周期管理
     */
    private void unDispose() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        mCompositeDisposable = null;
    }

    protected void addDispose(Disposable disposable) {
        // Created lazily, so a presenter that never subscribes allocates none. After onDestroy
        // nulls it, a later addDispose starts a fresh container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);//将所有disposable放入,集中处理
    }
}
