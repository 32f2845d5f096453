package com.obbero.zijingcommentary.base.mvp;

/**
 * Holds the view of a screen between attachView and detachView.
 *
 * @param <T> View
 */
public class BasePresenter<T extends BaseIView> {

    private T view;

    public void attachView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
