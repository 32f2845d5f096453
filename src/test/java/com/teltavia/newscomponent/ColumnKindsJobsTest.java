package com.teltavia.newscomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.newscomponent.fragment.AllMediaFragment;
import com.teltavia.radiotvcomponent.radio.RadioForPlayDetailFragment;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.BackendStandIn;
import backend.ColumnKindsEndpoints;
import backend.NewsEndpoints;

/**
 * Columns of other kinds opened by the column host (time axis, TV with news) and the news items that open
 * a column page of their own in it (all media, audio rows, government accounts).
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnKindsJobsTest {

    private BackendStandIn backend;
    private int requestsBefore;
    private final JsonArray news = new JsonArray();

    @Before
    public void setUp() throws Exception {
        backend = AppJobs.backend();
        NewsEndpoints.install(backend);
        ColumnKindsEndpoints.install(backend);
        backend.setData("news", news);
        requestsBefore = backend.requests().size();
    }

    private JsonObject addNews(String id, String column, String title, String code) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("columnId", column);
        item.addProperty("title", title);
        item.addProperty("listViewCode", code);
        news.add(item);
        return item;
    }

    /** The column host's page for a column of that template, as the program opens it. */
    private GeneratorFragmentActivity columnPage(String templateCode, String relateColumnId) {
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setTemplateCode(templateCode);
        column.setRelateColumnId(relateColumnId);
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("fragment_generator_activity")
                .putSerializable("columnInfo", column).navigate();
        return AppStarter.startNext(GeneratorFragmentActivity.class);
    }

    private static Fragment shown(GeneratorFragmentActivity page) {
        return page.getSupportFragmentManager().findFragmentById(com.teltavia.basecomponent.R.id.fragmentContainer);
    }

    private Map<String, String> lastPost(String path) {
        List<BackendStandIn.Request> all = backend.requests();
        List<BackendStandIn.Request> mine = all.subList(requestsBefore, all.size()).stream()
                .filter(r -> r.path.equals(path)).collect(Collectors.toList());
        return mine.isEmpty() ? null : mine.get(mine.size() - 1).params();
    }

    private static int listed(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at position, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        AppJobs.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTimeAxisColumnListsTheDaysOfItsRelatedColumn() {
        addNews("1", "51", "晨间新闻", "NO_IMG").addProperty("timeAxis", "2026-12-15");
        addNews("2", "52", "别的栏目", "NO_IMG").addProperty("timeAxis", "2026-12-15");
        GeneratorFragmentActivity page = columnPage("NEWS_TIME_AXIS", "51");
        RecyclerView days = shown(page).requireView().findViewById(R.id.rvList);
        AppJobs.await("the day of the column's news is listed", () -> listed(days) > 0);
        assertEquals("51", lastPost("TimeAxisNews.html").get("columnId"));
    }

    @Test
    public void aTvWithNewsColumnListsTheNewsOfItsRelatedColumn() {
        addNews("7", "71", "电视新闻", "NO_IMG");
        addNews("8", "72", "别的栏目", "NO_IMG");
        GeneratorFragmentActivity page = columnPage("TV_PLF@25", "71");
        RecyclerView list = shown(page).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the column's news are listed", () -> AppJobs.listed(list).contains("电视新闻"));
        assertEquals(1, listed(list));
        assertEquals("71", lastPost("hlx/list/news2.html").get("columnsId"));
    }

    /** A medium of the all-media column that is a channel opens that channel's news list in the column host. */
    @Test
    public void aChannelMediumOpensItsNewsListInTheColumnHost() {
        JsonArray media = new JsonArray();
        JsonObject channel = new JsonObject();
        channel.addProperty("name", "港澳日报");
        channel.addProperty("categoryCode", "JJ_DUOMEITI");
        channel.addProperty("type", "2");
        channel.addProperty("templetCode", "NEWS_NOMAR");
        channel.addProperty("columnsId", "41");
        media.add(channel);
        backend.setData("media", media);
        RecyclerView list = ((AllMediaFragment) shown(columnPage("JJ_DUOMEITI", null))).getMainRc();
        AppJobs.await("the media block is listed", () -> listed(list) == 1);

        row(row(list, 0).findViewById(R.id.recyclerView), 0).performClick();
        GeneratorFragmentActivity opened = AppStarter.startNext(GeneratorFragmentActivity.class);
        assertEquals("港澳日报", opened.getTopbar().getTitleText());
        AppJobs.await("the channel's news are asked for", () -> lastPost("info/infoClassify/news") != null);
        assertEquals("41", lastPost("info/infoClassify/news").get("columnsId"));
    }

    /** The list of a plain news column (outside HLCore builds) with the given news. */
    private RecyclerView newsColumn(String columnId) {
        Configs.INSTANCE.setHLCore(false);
        GeneratorFragmentActivity page = columnPage("NEWS_NORMAL", columnId);
        RecyclerView list = page.findViewById(R.id.mainRc);
        AppJobs.await("the column's news are listed", () -> listed(list) > 0);
        return list;
    }

    @Test
    public void anAudioRowOpensTheRadioPlayPage() {
        JsonObject audio = addNews("9", "81", "整点新闻", "AUTO_PLAY_NEXT_AUDIO");
        audio.addProperty("audioUrl", "http://127.0.0.1:1/none.mp3");
        try {
            row(newsColumn("81"), 0).findViewById(R.id.clickToJumpView).performClick();
            GeneratorFragmentActivity opened = AppStarter.startNext(GeneratorFragmentActivity.class);
            assertTrue(shown(opened) instanceof RadioForPlayDetailFragment);
        } finally {
            Configs.INSTANCE.setHLCore(true);
        }
    }

    /** A government account of a block of such accounts opens that account's news list in the column host. */
    @Test
    public void aGovernmentAccountOpensItsNewsListInTheColumnHost() {
        addNews("g1", "73", "政务号", "GOV_NUMBER").addProperty("second", true);
        JsonObject article = addNews("s1", "g1", "政务号文章", "NO_IMG");
        JsonObject account = new JsonObject();
        account.addProperty("id", "m1");
        account.addProperty("name", "港区政务");
        article.add("media", account);
        RecyclerView list = shown(columnPage("TV_PLF@25", "73")).requireView().findViewById(com.teltavia.radiotvcomponent.R.id.mainRc);
        AppJobs.await("the block is listed", () -> listed(list) == 1);
        RecyclerView accounts = row(list, 0).findViewById(R.id.recyclerView);
        AppJobs.await("the block's accounts are listed", () -> listed(accounts) == 1);

        row(accounts, 0).performClick();
        GeneratorFragmentActivity opened = AppStarter.startNext(GeneratorFragmentActivity.class);
        assertEquals("港区政务", opened.getTopbar().getTitleText());
        AppJobs.await("the account's news are asked for", () -> lastPost("info/infoClassify/news") != null);
        assertEquals("m1", lastPost("info/infoClassify/news").get("columnsId"));
    }
}
