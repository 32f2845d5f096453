/*
 * Extends BaseActivity for screens that show paged data in a RecyclerView filled by a
 * BaseQuickAdapter. initView finds the list and an optional SwipeRefreshLayout, lets the subclass
 * build the adapter, wires pull-to-refresh and installs the layout manager and adapter; initData
 * then asks the presenter for the first page. Refresh and load-more are kept apart:
 * showRefreshLoading turns load-more off, onLoadMore disables swiping, and finishRefresh restores
 * both. Layout and refresh settings are read in initView, so subclasses change them in
 * initBeforeView, which BaseActivity calls first.
 */
package com.obbero.zijingcommentary.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.mvp.BaseListPresenter;
import com.obbero.zijingcommentary.mvp.IListView;
import com.obbero.zijingcommentary.mvp.IModel;

import java.util.List;

/**
 * 描述：含有RecyclerView的List类Activity基类
 * 默认在初始化的时候会进行请求加载
 * 支持下拉刷新及上拉加载更多
 * 支持LinearLayoutManager,GridLayoutManger,StaggeredGridLayoutManager
 */
public abstract class BaseListActivity<P extends BaseListPresenter, M extends IModel, B extends BaseQuickAdapter> extends BaseActivity<P,M>
        implements OnLoadMoreListener, IListView{

   /**
    * RecyclerView的layoutManager
    */
   private int layoutManagerType = 0;

   /**
    * layoutManager的方向
    */
   private boolean isVertical = true;

   /**
    * layoutManager的spanCount(必须是[GridLayoutManager或者StaggeredGridLayoutManager]才有效)
    */
   private int spanCount = 1;

   /**
    * RecyclerView成员变量
    */
   protected RecyclerView recyclerView;

   /**
    * 适配器
    */
   protected B adapter;

   /**
    * 下拉刷新控件
    */
   @Nullable
   private SwipeRefreshLayout swipeRefreshLayout;

   /**
    * 每页数据大小（默认为10）
    */
   private int pageSize = 10;

   /**
    * 是否使用下拉刷新（默认为true）
    */
   private boolean refreshEnabled = true;

   /**
    * The layout must contain a RecyclerView with id swipe_target, or the calls below fail on null;
    * a SwipeRefreshLayout with id swipe_layout is optional.
    */
   @Override
   public void initView(@Nullable Bundle savedInstanceState) {

      //初始化RecyclerView配置
      recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
      recyclerView.setHasFixedSize(true);
      recyclerView.setItemAnimator(null);
      swipeRefreshLayout = (SwipeRefreshLayout ) findViewById(R.id.swipe_layout);

      // initAdapter must assign the adapter field here; setLayoutManager and all load-more
      // handling use it afterwards.
      initAdapter();

      // With refresh enabled, the spinner uses colorPrimary and a pull requests the first page
      // with pullToRefresh true; with it disabled, an existing layout is kept but swiping is
      // switched off.
      if(refreshEnabled && swipeRefreshLayout!=null){
         swipeRefreshLayout.setColorSchemeColors(
                 ContextCompat.getColor(context,R.color.colorPrimary));
         swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               requestFirstPage(true);
            }
         });
      }else if(swipeRefreshLayout!=null){
         swipeRefreshLayout.setEnabled(false);
      }

      setLayoutManager(layoutManagerType,isVertical);
   }

   @Override
   public void initData(@Nullable Bundle savedInstanceState) {
      // The first page is requested right after initView, with pullToRefresh false, unlike the
      // pull gesture, which passes true.
      requestFirstPage(false);
   }

   protected void requestFirstPage(boolean pullToRefresh){
      // Without a presenter nothing is requested.
      if(presenter !=null) {
         presenter.loadFirstData(pullToRefresh);
      }
   }

   /**
    * 初始化列表适配器
    */
   protected abstract void initAdapter();

   /**
    * 设置布局管理器
    * 默认为LinearLayoutManager,如果需要自定义布局选项的话,请添加以下代码
    * <p>
    * recyclerView.setLayoutManager(yourLayoutManager)
    * recyclerView.setAdapter(adapter)
    * <p>
    *
    * @param managerType 0为LinearLayoutManager,1为GridLayoutManger,2为StaggeredGridLayoutManager
    * @param isVertical  true 垂直方向,false水平方向
    */
   private void setLayoutManager(int managerType, boolean isVertical) {

      // Type 0 or any unknown value gives a LinearLayoutManager, 1 a grid and 2 a staggered grid,
      // both using spanCount; for example, type 1, vertical, with spanCount 3 gives three columns.
      switch (managerType) {
         case 0:
            LinearLayoutManager lm = new LinearLayoutManager(context);
            lm.setOrientation(isVertical? LinearLayoutManager.VERTICAL:LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(lm);
            break;
         case 1:
            GridLayoutManager gm = new GridLayoutManager(context, spanCount);
            gm.setOrientation(isVertical? GridLayoutManager.VERTICAL:GridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(gm);
            break;
         case 2:
            StaggeredGridLayoutManager sm =
                    new StaggeredGridLayoutManager(spanCount, isVertical? StaggeredGridLayoutManager.VERTICAL:StaggeredGridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(sm);
            break;
         default:
            LinearLayoutManager l = new LinearLayoutManager(context);
            l.setOrientation(isVertical? LinearLayoutManager.VERTICAL:LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(l);
            break;
      }
      // The adapter is set after the layout manager, so it must already exist from initAdapter.
      recyclerView.setAdapter(adapter);
   }

   /**
    * 设置是否使用下拉刷新
    */
   protected void setRefreshEnabled(boolean refreshEnabled) {

      this.refreshEnabled = refreshEnabled;
   }

   /**
    * 设置上拉加载更多监听
    */
   protected void setLoadMoreListener() {
      // Needs the adapter, so call it only after initAdapter has created it.
      adapter.getLoadMoreModule().setOnLoadMoreListener(this);
   }

   @Override
   public void finishRefresh() {
      super.finishRefresh();

      if (swipeRefreshLayout!=null && refreshEnabled) {
         // The indicator stops after 500 ms, and swipe is re-enabled after onLoadMore
         // turned it off.
         swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
               swipeRefreshLayout.setRefreshing(false);
               swipeRefreshLayout.setEnabled(true);
            }
         }, 500);
      }
      // Load-more is re-enabled at once, while swiping waits for the delayed runnable.
      adapter.getLoadMoreModule().setEnableLoadMore(true);
   }

   @Override
   public void showRefreshLoading() {
      super.showRefreshLoading();
      // Turned off so a load-more cannot start while the first page is being refreshed.
      adapter.getLoadMoreModule().setEnableLoadMore(false);
   }

   @Override
   public void onLoadMore() {
      // Swiping is disabled during the load so a refresh cannot start meanwhile; finishRefresh
      // turns it back on.
      if(swipeRefreshLayout!=null && refreshEnabled){
         swipeRefreshLayout.setEnabled(false);
      }

      if(presenter !=null){
         presenter.loadMoreData();
      }
   }

   @Override
   public void loadMoreFail() {
      // Shows the adapter's load-more failure state.
      adapter.getLoadMoreModule().loadMoreFail();
   }

   @Override
   public int getPageSize() {
      // Fixed at 10; this class has no setter for it.
      return pageSize;
   }

   /**
    * 设置布局管理器的布局方式
    */
   protected void setLayoutManagerConfig(int layoutManagerType,boolean isVertical){
      // Takes effect only if called before initView builds the layout manager.
      this.layoutManagerType = layoutManagerType;
      this.isVertical = isVertical;
   }

   /**
    * 设置RecyclerView的spanCount,即一行或一列的数量
    */
   protected void setSpanCount(int spanCount){
      // Zero or negative values are ignored and the previous count is kept, 1 by default.
      if(spanCount > 0){
         this.spanCount = spanCount;
      }
   }

   /**
    * 设置列表数据
    */
   protected <T> void setListData(List<T> list){
      // Reads the presenter's page index, so the presenter must exist. On page 1 the data is
      // replaced and the adapter checks whether it fills the page; on later pages a null or empty
      // list ends loading, otherwise the items are appended and the load is marked complete.
      if(presenter.getPageIndex() == 1){
         // 第一页直接替换数据
         adapter.setNewInstance(list);
         adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
      }else{
         if(list == null || list.size() ==0){
            // For example, page 2 with 10 items is appended, and a following page with 0 items
            // calls loadMoreEnd(false).
            adapter.getLoadMoreModule().loadMoreEnd(false);
         } else{
            adapter.addData(list);
            adapter.getLoadMoreModule().loadMoreComplete();
         }
      }
   }
}
