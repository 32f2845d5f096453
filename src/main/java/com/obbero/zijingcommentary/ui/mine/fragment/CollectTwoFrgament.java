/*
 * Shows a tab of collected questions as a paged list, with the same edit-mode event handling as
 * the other collect tab. Events on the main thread mark every entry editable or not, send the
 * comma-joined ids of selected entries to the presenter for deletion, and refresh the rows. While
 * editable is true, tapping a row opens QuestionDetailActivity with that entry's id. The tab index
 * from the arguments goes along as the delete type.
 */
package com.obbero.zijingcommentary.ui.mine.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseListFragment;
import com.obbero.zijingcommentary.model.mine.CollectBean;
import com.obbero.zijingcommentary.ui.mine.contract.CollectContract;
import com.obbero.zijingcommentary.ui.mine.adapter.CollectTwoAdapter;
import com.obbero.zijingcommentary.ui.mine.model.CollectModel;
import com.obbero.zijingcommentary.ui.mine.model.EventModel;
import com.obbero.zijingcommentary.ui.mine.presenter.CollectPresenter;
import com.obbero.zijingcommentary.ui.question.activity.QuestionDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectTwoFrgament extends BaseListFragment<CollectPresenter,CollectModel,CollectTwoAdapter> implements CollectContract.CollectView {

    private static String ARG_POSITION = "position";
    private int position;
    /**
     * True while row taps may open detail; each received event flips it.
     */
    private boolean editable=true;

    /**
     * Stores the tab index in the arguments; readArguments copies it back into position.
     */
    public static CollectTwoFrgament newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        CollectTwoFrgament fragment = new CollectTwoFrgament();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void readArguments(Bundle arguments) {
        position = arguments.getInt(ARG_POSITION);
    }

    @Override
    public void bindListeners() {
        adapter.setOnItemChildClickListener((adapter,view,position)->onItemChildClick(adapter,view,position) );

    }
    /**
     * Here position is the tapped row index, not the tab field.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.layout_bg:
                if(editable){
                    QuestionDetailActivity.startQuestionDetailActivity( getActivity() ,((CollectBean)((CollectTwoAdapter)this.adapter).getData().get( position )).getId());
                }
                break;
        }

    }
    @Override
    protected void initAdapter() {
        // The adapter starts with no data, so the empty view with the no_collect message is what
        // shows until setListData supplies entries.
        adapter=new CollectTwoAdapter(R.layout.item_collect,null);
        View view = getLayoutInflater().inflate( R.layout.layout_empty, (ViewGroup) listRecyclerView.getParent(), false );
        TextView tv_message=view.findViewById(R.id.tv_message);
        tv_message.setText(getString( R.string.no_collect ) );
        adapter.setEmptyView( view );
        setLayoutManagerConfig(0,true);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventModel model) {
        // 1000: enter edit mode, 1001: delete the selected items, 1002: leave edit mode
        if(model.getMessageType()==1000){
            for (CollectBean b : ((CollectTwoAdapter)adapter).getData()) {
                b.setEdit( true );
            }
        }else if(model.getMessageType()==1001){
            // Builds the id list: with entries 5 and 9 selected it becomes "5,9," and the
            // substring drops the last comma to give "5,9". With nothing selected, no delete
            // request is made.
            StringBuilder builder=new StringBuilder();
            for (CollectBean b : ((CollectTwoAdapter)adapter).getData()) {
                if(b.isSelect()){
                    builder.append( b.getId() );
                    builder.append( ","  );
                }
            }
            if(builder.toString().length()>0){
                String ids = builder.substring( 0,builder.toString().length() - 1 );
                // This position is the tab field, passed as the delete type.
                presenter.deleteMyCollect( ids,position );
            }
            // Edit mode ends after a delete event whether or not anything was selected.
            for (CollectBean b : ((CollectTwoAdapter)adapter).getData()) {
                b.setEdit( false );
            }

        }
        else if(model.getMessageType()==1002){
            for (CollectBean b : ((CollectTwoAdapter)adapter).getData()) {
                b.setEdit( false );
            }
        }
        // Flips for any message type, then every row rebinds to match its edit flag.
        editable=!editable;
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getTypeCode() {
        // Tab index plus one, so position 0 reports 1.
        return position+1;
    }

    @Override
    public void showList(List<CollectBean> list) {
        setListData( list );
    }

    @Override
    public void loadData() {
        presenter.loadFirstData( false );
    }

    @Override
    public void onRestore(Bundle savedInstanceState) {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frgament_collect;
    }
}
