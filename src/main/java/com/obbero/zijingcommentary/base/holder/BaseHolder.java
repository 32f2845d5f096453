/*
 * Base RecyclerView holder that keeps its item view and context. It has each subclass look up its
 * child views once, from inside the constructor.
 */
package com.obbero.zijingcommentary.base.holder;

import android.content.Context;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 描述 RecyclerViewHolder基类,子类共同方法写在这里
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder{

    private final View view;
    public final Context mContext;

    public BaseHolder(@NonNull View view){
        super(view);

        this.view=view;
        mContext = view.getContext();
        // findView runs before the subclass constructor body, so fields the subclass initialises
        // there are still unset during the lookup.
        findView();
    }

    protected abstract void findView();


    protected final <T extends View> T findViewById(@IdRes int id){
        return id == View.NO_ID ? null : (T) view.findViewById(id);
    }

}
