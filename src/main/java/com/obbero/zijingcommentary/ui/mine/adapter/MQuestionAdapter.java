/*
 * Binds the user's questions to rows with title, creation time and a review-status label. Rows
 * switch between normal and edit layouts: edit mode widens layout_bg and shows a check box whose
 * state is written back to the entry. Taps on layout_bg reach the host as child clicks, and the
 * context passed in supplies strings and colors.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.model.mine.MQuestionBean;

import java.util.List;

public class MQuestionAdapter extends BaseQuickAdapter<MQuestionBean,BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public MQuestionAdapter(Context context,int layoutResId, @Nullable List<MQuestionBean> data) {
        super(layoutResId, data);
        this.context=context;
        addChildClickViewIds( R.id.layout_bg );
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MQuestionBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(final BaseViewHolder helper, final MQuestionBean item){
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_title = helper.getView(R.id.tv_title);
        LinearLayout layout_bg = helper.getView(R.id.layout_bg);
        HorizontalScrollView hz_scrollview = helper.getView(R.id.hz_scrollview);
        // Returning true swallows every touch, so this strip cannot be scrolled by hand.
        hz_scrollview.setOnTouchListener((v, event) -> true);
        helper.setText( R.id.tv_time, item.getQcreateTime() );
        tv_title.setText( item.getTitle() );
        // isReply returns a number. A value of 0 shows the audit label in one color and 1 shows
        // the pass label in green; any other value leaves tv_type untouched.
        if(item.isReply()==0){
            tv_type.setText(context.getResources().getString(R.string.type_audit) );
            tv_type.setTextColor(context.getResources().getColor(R.color.color_920882));
        }else if(item.isReply()==1){
            tv_type.setText(context.getResources().getString(R.string.type_pass) );
            tv_type.setTextColor(context.getResources().getColor(R.color.green_259b24) );
        }
        CheckBox checkBox=helper.getView( R.id.cb_check );
        Integer baseWidth = (Integer) layout_bg.getTag( R.id.layout_bg );
        // The width seen on first bind is cached in a tag, so a recycled row that is already
        // widened is not widened again on the next edit-mode bind.
        if(baseWidth==null){
            baseWidth = layout_bg.getLayoutParams().width;
            layout_bg.setTag( R.id.layout_bg, baseWidth );
        }
        if(item.isEdit()){
            layout_bg.getLayoutParams().width = baseWidth+100;
            checkBox.setVisibility( View.VISIBLE );
        }else{
            layout_bg.getLayoutParams().width = baseWidth;
            checkBox.setVisibility( View.GONE );
        }
        // Detaching first keeps setChecked from firing the previous entry's listener on a recycled
        // row.
        checkBox.setOnCheckedChangeListener( null );
        checkBox.setChecked( item.isSelect() );
        checkBox.setOnCheckedChangeListener( (buttonView, isChecked) ->{
            item.setSelect( isChecked );
        } );
    }
}
