/*
 * Shows a rotating headline strip for news flashes, with an icon chosen by language. updateView
 * turns the column's raw data, a list of maps from Gson parsing, into NewsFlashInfo objects, then
 * hands them to TextSwitchView to cycle through. Nothing is passed on when no item converts.
 */
package com.obbero.zijingcommentary.widget.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.NewsFlashInfo;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.widget.TextSwitchView;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashView extends FrameLayout {

    private final List<NewsFlashInfo> flashInfoList = new ArrayList<>();

    private TextSwitchView switchView;

    public NewsFlashView(Context context) {
        super(context);
        init();
    }

    public NewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_news_flash, this);
        ImageView ivIcon = findViewById(R.id.news_flash_icon);
        switchView = findViewById(R.id.news_flash_switch_title);
        // When checkLanguageIsChina reports true the first icon is used, and otherwise the
        // alternate one.
        ivIcon.setImageResource(MultiLanguageUtil.getInstance().checkLanguageIsChina() ?
                R.mipmap.ic_news_flash : R.mipmap.ic_news_flash_complex);
    }

    /**
     * 更新界面
     *
     * @param object 数据
     */
    public void updateView(ColumnChildObject object) {
        // Anything other than an ArrayList is ignored, and the previously shown flashes stay as
        // they were.
        if (object.getData() instanceof ArrayList) {
            flashInfoList.clear();
            for (Object obj : (ArrayList) object.getData()) {
                // Gson parses untyped JSON objects into LinkedTreeMap, so each map is
                // re-serialised to a tree and then bound to NewsFlashInfo; other elements are
                // skipped.
                if (obj instanceof LinkedTreeMap) {
                    JsonObject jsonObject = new Gson().toJsonTree(obj).getAsJsonObject();
                    NewsFlashInfo info = new Gson().fromJson(jsonObject, NewsFlashInfo.class);
                    flashInfoList.add(info);
                }
            }
            // If the list turned out empty after clearing, the switch view keeps its earlier
            // resources.
            if (flashInfoList.size() > 0) {
                switchView.setResources(flashInfoList);
                // The still time is set after the resources, on every successful update.
                switchView.setTextStillTime(3000L);
            }
        }
    }
}
