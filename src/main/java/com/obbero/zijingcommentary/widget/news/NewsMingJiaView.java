/*
 * Shows a short vertical list of famous-artist news entries, loaded over the network as soon as
 * the view is built. refreshData fetches the list, keeps at most the first two entries in a list
 * shared with the adapter, and notifies it. Errors and empty responses leave the current rows
 * unchanged, and refreshData can be called again to reload.
 */
package com.obbero.zijingcommentary.widget.news;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.special.SpecialMainInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.ui.home.adapter.NewsMingJiaViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsMingJiaView extends FrameLayout {

    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than reassigned.
     */
    private final List<SpecialMainInfo> infoList = new ArrayList<>();

    private NewsMingJiaViewAdapter viewAdapter;

    public NewsMingJiaView(@NonNull Context context) {
        super(context);
        init();
    }

    public NewsMingJiaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsMingJiaView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_news_ming_jia, this);
        RecyclerView recyclerView = findViewById(R.id.widget_news_ming_jia_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewAdapter = new NewsMingJiaViewAdapter(infoList);
        recyclerView.setAdapter(viewAdapter);
        // Called last, because the success callback relies on the adapter already being built.
        refreshData();
    }

    /**
     * 更新界面
     */
    public void refreshData() {
        // The request is sent with an empty parameter map.
        WebSiteApiSubscribe.getInstance().getFamousArtistNewList(new HashMap<>(), new DefaultObserver<List<SpecialMainInfo>>() {
            @Override
            protected void onSuccess(List<SpecialMainInfo> object) {
                // A null or empty result keeps the rows from the last successful load.
                if (object != null && object.size() > 0) {
                    infoList.clear();
                    // Caps the list at two entries: a response of 5 keeps indices 0 and 1, and a
                    // response of 1 keeps that single entry.
                    if (object.size() >= 2) {
                        infoList.addAll(object.subList(0, 2));
                    } else {
                        infoList.addAll(object);
                    }
                    viewAdapter.notifyDataSetChanged();
                }
            }

            // A failed request changes nothing in the view.
            @Override
            protected void onError(int code, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }
}
