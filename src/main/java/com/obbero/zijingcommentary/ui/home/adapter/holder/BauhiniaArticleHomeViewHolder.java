/*
 * Holds the article view of one home-list row; the constructor looks it up once through the base
 * holder's findViewById. The holder binds no data itself; callers fill the view through
 * getArticleView.
 */
package com.obbero.zijingcommentary.ui.home.adapter.holder;

import androidx.annotation.NonNull;
import android.view.View;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.holder.BaseViewHolder;
import com.obbero.zijingcommentary.widget.bauhinia.BauhiniaArticleView;

public class BauhiniaArticleHomeViewHolder extends BaseViewHolder {

    private final BauhiniaArticleView articleView;

    public BauhiniaArticleHomeViewHolder(@NonNull View itemView) {
        super(itemView);
        this.articleView = findViewById(R.id.main_important_bauhinia_article_view);
    }

    public BauhiniaArticleView getArticleView() {
        return articleView;
    }
}
