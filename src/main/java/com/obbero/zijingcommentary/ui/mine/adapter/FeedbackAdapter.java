/*
 * Shows each preference as a title chip whose colors follow its check flag. Taps on the title
 * reach the host as child clicks, and the context passed in supplies the colors.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.model.login.PreferencesBean;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<PreferencesBean,BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only to look up color resources while binding.
     */
    private Context context;

    public FeedbackAdapter(Context context,int layoutResId, @Nullable List<PreferencesBean> data) {
        super(layoutResId, data);
        this.context=context;
        addChildClickViewIds( R.id.tv_title );
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PreferencesBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(final BaseViewHolder helper, final PreferencesBean item){
        TextView tv_title =helper.getView(R.id.tv_title);
        tv_title.setText( item.getTitle() );
        // Both branches set text color and background, so a recycled row never keeps the look of
        // the entry it showed before.
        if(item.isCheck()){
            tv_title.setTextColor( context.getResources().getColor( R.color.white ) );
            tv_title.setBackgroundResource( R.drawable.shape_preferences_select );
        }else{
            tv_title.setTextColor( context.getResources().getColor(R.color.gray_333333) );
            tv_title.setBackgroundResource(R.drawable.shape_preferences_normal );
        }
    }
}
