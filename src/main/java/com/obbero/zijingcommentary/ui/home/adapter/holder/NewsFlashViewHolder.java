/*
 * Binds a news-flash row by handing the whole ColumnChildObject to the NewsFlashView from the item
 * layout, which does all of the rendering; findView must have run first so that flashView is set.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseHolder;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.widget.news.NewsFlashView;

/**
 * 新闻快报
 */
public class NewsFlashViewHolder extends BaseHolder {

    private NewsFlashView flashView;

    public NewsFlashViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void findView() {
        flashView = (NewsFlashView) findViewById(R.id.important_news_item_flash_view);
    }

    public void updateView(ColumnChildObject info) {
        flashView.updateView(info);
    }
}
