/*
 * Shows a horizontally scrolling list of famous-artist ranking entries with a "more" button,
 * loading its data when the view is built. getData fetches the ranking and replaces the contents
 * of a list that the adapter shares. The view passes itself to the adapter as a
 * SpecialOptionListener, so refresh calls coming back from the adapter trigger another getData.
 * The "more" button opens SpecialMoreActivity, and when hosted by MainActivity it asks for a
 * result with RequestCode.REFRESH_SPECIAL.
 */
package com.obbero.zijingcommentary.widget.news;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.bean.special.FamousArtistRankInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.WebSiteApiSubscribe;
import com.obbero.zijingcommentary.ui.MainActivity;
import com.obbero.zijingcommentary.ui.home.adapter.NewsSpecialViewAdapter;
import com.obbero.zijingcommentary.ui.special.SpecialOptionListener;
import com.obbero.zijingcommentary.ui.special.activity.SpecialMoreActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsSpecialView extends FrameLayout implements SpecialOptionListener {

    /**
     * Shared by reference with the adapter; it is mutated in place and never reassigned.
     */
    private final List<FamousArtistRankInfo> infoList = new ArrayList<>();

    private NewsSpecialViewAdapter adapter;

    public NewsSpecialView(@NonNull Context context) {
        super(context);
        init();
    }

    public NewsSpecialView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsSpecialView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_news_special, this);
        RecyclerView recyclerView = findViewById(R.id.widget_news_special_recycler_view);
        // A horizontal orientation with no reversal lays the entries out in one row that scrolls
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Passing this lets the adapter call back into executeOption and refresh.
        adapter = new NewsSpecialViewAdapter(infoList, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.widget_news_special_more).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SpecialMoreActivity.class);
            // Only a MainActivity host launches for a result, so it can reload after the more
            // screen closes; any other context launches without expecting a result.
            if (getContext() instanceof MainActivity) {
                ((MainActivity) getContext()).startActivityForResult(intent, RequestCode.REFRESH_SPECIAL);
            } else {
                getContext().startActivity(intent);
            }
        });
        // Runs after the adapter is set, because the success callback notifies it.
        getData();
    }

    public void getData() {
        WebSiteApiSubscribe.getInstance().getFamousArtistRankList(new DefaultObserver<List<FamousArtistRankInfo>>() {
            @Override
            protected void onSuccess(List<FamousArtistRankInfo> object) {
                // A null or empty response leaves the current ranking on screen.
                if (object != null && object.size() > 0) {
                    infoList.clear();
                    infoList.addAll(object);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(int code, String msg) {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void executeOption() {

    }

    /**
     * Reloads the ranking, replacing the list in full once a non-empty response arrives.
     */
    @Override
    public void refresh() {
        getData();
    }
}
