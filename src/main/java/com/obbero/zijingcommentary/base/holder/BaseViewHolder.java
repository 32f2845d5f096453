/*
 * Plain RecyclerView holder that caches the item view's context and offers a typed child lookup on
 * itemView.
 */
package com.obbero.zijingcommentary.base.holder;

import android.content.Context;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    protected final Context mContext;

    public BaseViewHolder(@NonNull View view) {
        super(view);
        mContext = view.getContext();
    }


    protected final <T extends View> T findViewById(@IdRes int id) {
        // View.NO_ID returns null without searching. The cast is unchecked, so a mismatched T
        // fails where the caller assigns it.
        return id == View.NO_ID ? null : (T) itemView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }
}
