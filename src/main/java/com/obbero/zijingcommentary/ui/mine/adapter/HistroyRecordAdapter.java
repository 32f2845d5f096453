/*
 * Binds browsing-history entries to rows with title, publisher name and creation time. Each row
 * switches between a normal and an edit layout; in edit mode the row widens and a check box
 * appears, and the box's state is stored back into the entry. Taps on layout_bg reach the host as
 * child clicks, and paging is supported.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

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
import com.obbero.zijingcommentary.model.mine.HistoryRecordBean;

import java.util.List;

public class HistroyRecordAdapter extends BaseQuickAdapter<HistoryRecordBean,BaseViewHolder> implements LoadMoreModule {


    public HistroyRecordAdapter(int layoutResId, @Nullable List<HistoryRecordBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.layout_bg);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HistoryRecordBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(final BaseViewHolder helper, final HistoryRecordBean item){
        CheckBox checkBox=helper.getView( R.id.cb_check );
        checkBox.setFocusable( true );
        TextView tv_title=helper.getView( R.id.tv_title );
        TextView tv_news=helper.getView( R.id.tv_news );
        TextView tv_time=helper.getView( R.id.tv_time );
        tv_title.setText( item.getTitle() );
        tv_news.setText( item.getPromulgatorName() );
        tv_time.setText( item.getCreateTime() );
        LinearLayout layout_bg = helper.getView(R.id.layout_bg);
        HorizontalScrollView hz_scrollview = helper.getView(R.id.hz_scrollview);
        // Consuming every touch keeps the user from scrolling this strip by hand.
        hz_scrollview.setOnTouchListener((v, event) -> true);
        // In edit mode the background row's layout width is its first width plus 100 pixels and
        // the check box shows; otherwise the row has its first width.
        Integer baseWidth = (Integer) layout_bg.getTag( R.id.layout_bg );
        // The first width is cached in a tag because recycled rows keep widened params. Re-reading
        // the current width on each bind would keep adding, so 720 would become 820 and then 920
        // instead of going from 720 to 820 and back.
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
        // Detach before setChecked so the recycled row's old lambda does not write this entry's
        // state into its previous entry.
        checkBox.setOnCheckedChangeListener( null );
        checkBox.setChecked( item.isSelect() );
        checkBox.setOnCheckedChangeListener( (buttonView, isChecked) ->{
            item.setSelect( isChecked );
        } );
    }
}
