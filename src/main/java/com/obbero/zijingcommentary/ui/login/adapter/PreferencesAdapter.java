/*
 * RecyclerView adapter for a list of PreferencesBean items. Each row's title text is styled from
 * the item's check flag, as selected (white text on the select shape) or unselected (dark gray
 * text on the normal shape), and then given the item's title. Taps on the title are registered as
 * child clicks, so the owner handles them through the adapter's child-click listener.
 */
package com.obbero.zijingcommentary.ui.login.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.model.login.PreferencesBean;

import java.util.List;

public class PreferencesAdapter extends BaseQuickAdapter<PreferencesBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, PreferencesBean item) {
        // convertPreference is protected, so a subclass can replace the row styling while convert
        // stays as it is.
        convertPreference(helper, item);
    }

    public PreferencesAdapter(Context context, int layoutResId, @Nullable List<PreferencesBean> data) {
        super(layoutResId, data);
        this.context = context;
        addChildClickViewIds(R.id.tv_title);
    }

    protected void convertPreference(BaseViewHolder helper, PreferencesBean item) {
        TextView textView = helper.getView(R.id.tv_title);

        // Both branches set the color and the background, which matters because rows are recycled
        // and would otherwise keep a previous item's style.
        if (item.isCheck()) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_preferences_select);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.gray_333333));
            textView.setBackgroundResource(R.drawable.shape_preferences_normal);
        }
        textView.setText(item.getTitle());
    }
}
