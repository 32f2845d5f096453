/*
 * Binds collected entries to rows showing read count, title and label. Each row has a check box
 * that appears only in edit mode and writes its state back into the entry's select flag. Taps on
 * layout_bg go to the host as child clicks, and paging is supported.
 */
package com.obbero.zijingcommentary.ui.mine.adapter;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.model.mine.CollectBean;

import java.util.List;

public class CollectTwoAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> implements LoadMoreModule {



    public CollectTwoAdapter(int layoutResId, @Nullable List<CollectBean> data) {
        super( layoutResId, data );
        addChildClickViewIds(R.id.layout_bg);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectBean item) {
        bindItem( helper, item );
    }

    protected void bindItem(final BaseViewHolder helper, final CollectBean item) {
        CheckBox checkBox = helper.getView(R.id.cb_check);
        HorizontalScrollView hz_scrollview = helper.getView(R.id.hz_scrollview);
        // Returning true consumes every touch, so the user cannot scroll this strip by hand.
        hz_scrollview.setOnTouchListener((v, event) -> true);

        // Appending an empty string turns the numeric read count into text.
        helper.setText( R.id.tv_index,  item.getReadNum()+"");
        helper.setText( R.id.tv_title, item.getTitle());
        helper.setText( R.id.tv_relation, item.getLabelName());
        if(item.isEdit()){
            checkBox.setVisibility( View.VISIBLE );
        }else{
            checkBox.setVisibility( View.GONE );
        }
        // A recycled row still holds the lambda bound to its previous entry, so it is detached
        // before setChecked; otherwise this entry's state would be copied into that old entry.
        checkBox.setOnCheckedChangeListener( null );
        checkBox.setChecked( item.isSelect() );
        checkBox.setOnCheckedChangeListener( (buttonView, isChecked) ->{
            item.setSelect( isChecked );
        } );
    }


}
