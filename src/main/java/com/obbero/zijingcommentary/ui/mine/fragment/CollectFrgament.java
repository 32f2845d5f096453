/*
 * Shows one tab of the user's collected items as a paged list. The tab index comes from the
 * arguments and serves as the type when deleting and when opening detail. Events received on the
 * main thread set each entry's edit flag, delete the selected entries through the presenter and
 * refresh the list. While editable is true, tapping a row opens NewsDetailActivity with the
 * entry's id and the tab type.
 */
package com.obbero.zijingcommentary.ui.mine.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseListFragment;
import com.obbero.zijingcommentary.model.mine.CollectBean;
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity;
import com.obbero.zijingcommentary.ui.mine.contract.CollectContract;
import com.obbero.zijingcommentary.ui.mine.adapter.CollectAdapter;
import com.obbero.zijingcommentary.ui.mine.model.CollectModel;
import com.obbero.zijingcommentary.ui.mine.model.EventModel;
import com.obbero.zijingcommentary.ui.mine.presenter.CollectPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFrgament extends BaseListFragment<CollectPresenter,CollectModel,CollectAdapter> implements CollectContract.CollectView {

    private static String ARG_POSITION = "position";
    private int position;
    /**
     * Gates row taps: detail opens only while this is true, and it flips on every received event.
     */
    private boolean editable=true;

    /**
     * Puts the tab index into the arguments; readArguments later copies it into position.
     */
    public static CollectFrgament newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        CollectFrgament fragment = new CollectFrgament();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;



    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;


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
     * The position parameter here is the tapped row index, while this.position is the tab index
     * sent as type.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.layout_bg:
                if(editable){
                    Bundle bundle=new Bundle();
                    // Appending an empty string makes the id a String for the bundle.
                    bundle.putString( "news_id",((CollectBean)((CollectAdapter)this.adapter).getData().get( position )).getId()+"");
                    bundle.putInt( "type",this.position );
                    launchActivity( NewsDetailActivity.class,bundle );
                }
                break;
        }
     
    }
    @Override
    protected void initAdapter() {
        // The empty view is inflated against the list's parent with attach set to false, so it
        // gets that parent's layout params without being added to it; its message is the
        // no_collect string.
        adapter=new CollectAdapter(R.layout.item_history,null);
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
            for (CollectBean b : ((CollectAdapter)adapter).getData()) {
                b.setEdit( true );
            }
        }else if(model.getMessageType()==1001){
            // Selected ids are joined with commas and the trailing comma is cut off: ids 12 and 34
            // give "12,34," and then "12,34". With nothing selected the builder stays empty and no
            // delete is sent.
            StringBuilder builder=new StringBuilder();
            for (CollectBean b : ((CollectAdapter)adapter).getData()) {
                if(b.isSelect()){
                    builder.append( b.getId() );
                    builder.append( ","  );
                }
            }
            if(builder.toString().length()>0){
                String ids = builder.substring( 0,builder.toString().length() - 1 );
                presenter.deleteMyCollect( ids,position );
            }
            // Edit flags are cleared whether or not a delete request went out.
            for (CollectBean b : ((CollectAdapter)adapter).getData()) {
                b.setEdit( false );
            }

        }
          else if(model.getMessageType()==1002){
            for (CollectBean b : ((CollectAdapter)adapter).getData()) {
                b.setEdit( false );
            }
        }
        // Flips for any message type, then every row rebinds so the check boxes show or hide.
        editable=!editable;
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getTypeCode() {
        // Tab index plus one, so the first tab (position 0) reports 1.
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
