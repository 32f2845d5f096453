/*
 * Binds each followed entry to a list row. It puts the name in tv_name and loads the head image
 * into iv_header through ImageLoader. The adapter supports paged loading and reports taps on a
 * row's tv_delete view as child clicks.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.model.mine.AttentionBean;
import com.obbero.zijingcommentary.util.ImageLoader;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionBean,BaseViewHolder> implements LoadMoreModule {


    public AttentionAdapter(int layoutResId, @Nullable List<AttentionBean> data) {
        super(layoutResId, data);
        // Registering tv_delete here routes its taps to whatever child-click listener the host
        // sets; the adapter itself reacts to nothing.
        addChildClickViewIds(R.id.tv_delete);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AttentionBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(final BaseViewHolder helper, final AttentionBean item){
        ImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName() );
        ImageLoader.loadHeadImage(iv_header,item.getHeadImg() );


    }
}
