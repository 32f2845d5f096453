package com.teltavia.governancecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.fragmentgenerator.ColumnsFragmentGenerator;
import com.teltavia.basecomponent.view.widget.XCFlowLayout;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.governancecomponent.activity.PublishGovernanceActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** Part 12: the governance (问政) list and asking a question, from where the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class GovernanceJobsTest {

    private FragmentActivity main;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        main = AppJobs.mainFrame();
        backend = AppJobs.backend();
    }

    @Test
    public void theGovernanceColumnListsTheReviewedQuestions() {
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setTemplateCode("POLITICS_PLF");
        Fragment page = ColumnsFragmentGenerator.INSTANCE.get(column, null, null);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.gov_main_rc);
        AppJobs.await("the questions are listed", () -> shows(list, "湾仔路灯不亮"));
        assertTrue(shows(list, "九龙巴士站缺少遮雨棚"));
    }

    /** Whether a row of the list shows text, scrolling through the list (the header rows come first). */
    private static boolean shows(RecyclerView list, String text) {
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            list.scrollToPosition(i);
            AppStarter.runUntil(() -> true, java.time.Duration.ZERO);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            if (AppStarter.visibleTexts(list).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private PublishGovernanceActivity openPublish() {
        Router.with(main).host("governance").path("PublishGovernanceActivity").forward(null);
        return AppJobs.launch(AppJobs.started(PublishGovernanceActivity.class));
    }

    /** Fills the question form as the user does (the first area, the label at that place, title, content) and sends it. */
    private static void ask(PublishGovernanceActivity page, int label, String title, String content) {
        XCFlowLayout labels = page.findViewById(R.id.xcflowlayout);
        AppJobs.await("the areas are loaded", () -> !page.getAreaDatas().isEmpty());
        // The first labels come before the pick: a later answer would add them beside the area's.
        AppJobs.await("the labels are loaded", () -> labels.getChildCount() == 2);

        // The user picks the first area; that reloads the labels, and then picks a label.
        page.findViewById(R.id.areaOptionBg).performClick();
        RecyclerView areas = page.getAreaPop().getContentView().findViewById(R.id.publish_gov_pop_rc);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) areas.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, areas, 0);
        AppJobs.await("the labels are shown", () -> labels.getChildCount() == 2);
        labels.getChildAt(label).performClick();
        ((EditText) page.findViewById(R.id.politics_issue_et_tg)).setText(title);
        ((EditText) page.findViewById(R.id.contentDesEt)).setText(content);
        page.findViewById(R.id.commitTv).performClick();
        AppJobs.await("the form closes after saving", page::isFinishing);
    }

    @Test
    public void aSignedInUsersQuestionIsSentWithItsAreaAndLabel() {
        AppJobs.signIn("t-gov", "13800000012");
        PublishGovernanceActivity page = openPublish();
        ask(page, 1, "铜锣湾垃圾桶满溢", "记利佐治街垃圾桶两天没清理");
        JsonObject saved = null;
        for (JsonElement item : backend.data("wzItems").getAsJsonArray()) {
            if ("铜锣湾垃圾桶满溢".equals(item.getAsJsonObject().get("title").getAsString())) {
                saved = item.getAsJsonObject();
            }
        }
        assertEquals("t-gov", saved.get("token").getAsString());
        assertEquals("r-1", saved.get("regionCode").getAsString());
        assertEquals("l-2", saved.get("labelId").getAsString());
    }

    @Test
    public void theAskerSendsAFollowUpToTheirQuestion() {
        AppJobs.signIn("t-other", "13800000014");
        Object question = new com.google.gson.Gson().fromJson(
                "{\"id\": \"wz-1\", \"title\": \"湾仔路灯不亮\", \"corrNews\": {\"id\": \"wz-1\"}}",
                com.teltavia.governancecomponent.entity.WZItemEntity.class);
        Router.with(main).host("governance").path("PublishGovernanceActivity")
                .putSerializable("politicsHomeVo", (java.io.Serializable) question).putInt("TYPE", 2).forward(null);
        PublishGovernanceActivity page = AppJobs.launch(AppJobs.started(PublishGovernanceActivity.class));
        EditText title = page.findViewById(R.id.politics_issue_et_tg);
        if (title.getText().length() == 0) {
            title.setText("湾仔路灯不亮");
        }
        ((EditText) page.findViewById(R.id.contentDesEt)).setText("一周了还没修好");
        page.findViewById(R.id.commitTv).performClick();

        AppJobs.await("the form closes once the follow-up is sent", page::isFinishing);
        JsonObject asked = java.util.stream.StreamSupport.stream(backend.data("wzItems").getAsJsonArray().spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(q -> q.get("id").getAsString().equals("wz-1")).findFirst().get();
        assertEquals("一周了还没修好", asked.getAsJsonArray("asks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aQuestionWithoutAnAreaIsNotSent() {
        AppJobs.signIn("t-gov", "13800000012");
        // The stand-in lives through the run: only this test's requests count.
        int before = backend.requests().size();
        PublishGovernanceActivity page = openPublish();
        ((EditText) page.findViewById(R.id.politics_issue_et_tg)).setText("标题");
        ((EditText) page.findViewById(R.id.contentDesEt)).setText("内容");
        page.findViewById(R.id.commitTv).performClick();
        AppJobs.idle();

        assertFalse(backend.requests().stream().skip(before).anyMatch(r -> r.path.equals("wz/save.html")));
        assertTrue(page.findViewById(R.id.commitTv).isClickable());
    }

    @Test
    public void theDepartmentsTabListsTheDepartmentsAndADepartmentsPageItsQuestions() {
        Router.with(main).host("governance").path("GovernanceFaceToFaceActivity").forward(null);
        com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity page =
                AppJobs.launch(AppJobs.started(com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity.class));
        page.findViewById(R.id.governance_facetoface_tv_county).performClick();
        AppJobs.await("the departments are listed", () -> AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("运输署"));
        View row = rowShowing(page.getWindow().getDecorView(), "路政署");
        assertTrue(row.getHeight() > 0);
        assertFalse(AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("陈区长"));

        row.performClick();
        com.teltavia.governancecomponent.activity.GovernanceFaceToFaceDetailActivity detail =
                AppJobs.launch(AppJobs.started(com.teltavia.governancecomponent.activity.GovernanceFaceToFaceDetailActivity.class));
        AppJobs.await("the header shows the department", () -> AppStarter.visibleTexts(detail.getWindow().getDecorView()).contains("问政数：1"));
        assertTrue(AppStarter.visibleTexts(detail.getWindow().getDecorView()).contains("路政署"));
        RecyclerView list = detail.findViewById(R.id.gov_main_rc);
        AppJobs.await("the department's questions are listed", () -> list.getAdapter() != null && shows(list, "湾仔路灯不亮"));
        assertFalse(shows(list, "九龙巴士站缺少遮雨棚"));

        // A question asked from the department's page is, once reviewed, on that page and in its count.
        AppJobs.signIn("t-gov", "13800000012");
        detail.findViewById(R.id.img_main_governance_release).performClick();
        ask(AppJobs.launch(AppJobs.started(PublishGovernanceActivity.class)), 0, "皇后大道坑洼未补", "中环段路面坑洼一周");
        com.google.gson.JsonArray items = backend.data("wzItems").getAsJsonArray();
        for (JsonElement item : items) {
            if ("皇后大道坑洼未补".equals(item.getAsJsonObject().get("title").getAsString())) {
                item.getAsJsonObject().addProperty("status", "1");
            }
        }
        backend.setData("wzItems", items);
        com.teltavia.governancecomponent.activity.GovernanceFaceToFaceDetailActivity again = AppJobs.launch(detail.getIntent());
        AppJobs.await("the count holds the new question", () -> AppStarter.visibleTexts(again.getWindow().getDecorView()).contains("问政数：2"));
        RecyclerView againList = again.findViewById(R.id.gov_main_rc);
        AppJobs.await("the new question is listed", () -> againList.getAdapter() != null && shows(againList, "皇后大道坑洼未补"));
    }

    /** The list row (the child of a RecyclerView) that shows text. */
    private static View rowShowing(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = rowShowing(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCommitteeMembersRepliesPageListsTheQuestionsSentToThem() {
        com.google.gson.JsonArray items = backend.data("wzItems").getAsJsonArray();
        for (String[] q : new String[][] {{"wz-m1", "2", "屋邨电梯常坏"}, {"wz-m2", "7", "已办结的诉求"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("id", q[0]);
            item.addProperty("token", "t-resident");
            item.addProperty("committeeToken", "t-member");
            item.addProperty("status", q[1]);
            item.addProperty("title", q[2]);
            item.addProperty("createTimeObj", "2026-01-02 10:00:00");
            items.add(item);
        }
        backend.setData("wzItems", items);
        com.google.gson.JsonArray committee = new com.google.gson.JsonArray();
        committee.add("t-member");
        backend.setData("wzCommittee", committee);
        AppJobs.signIn("t-member", "13800000013");

        Router.with(main).host("governance").path("CommitteeReplyActivity").forward(null);
        android.app.Activity page = AppJobs.launch(AppJobs.started(com.teltavia.governancecomponent.activity.CommitteeReplyActivity.class));
        AppJobs.await("the open question is listed", () -> AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("屋邨电梯常坏"));
        assertFalse(AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("已办结的诉求"));
    }

    /** A recommended column's "more", shown in a list through the governance service, opens that column's news list. */
    @Test
    public void aRecommendedColumnsMoreOpensThatColumnsNewsList() {
        com.teltavia.basecomponent.entity.http.NewsListEntity<Object> section = new com.teltavia.basecomponent.entity.http.NewsListEntity<>();
        section.setRcItemType(com.teltavia.basecomponent.config.ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS);
        section.setColumnId("11");
        section.setColumnName("问政要闻");
        com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter<com.teltavia.basecomponent.base.XHLMultiRcItemEntity> adapter =
                new com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter<>(true, null, null);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        list.setAdapter(adapter);
        ((android.view.ViewGroup) main.findViewById(android.R.id.content)).addView(list);
        adapter.setNewInstance(new java.util.ArrayList<>(java.util.List.of(section)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMore).performClick();
        android.content.Intent page = AppJobs.started(com.teltavia.newscomponent.activity.NewsListActivity.class);
        assertEquals("11", page.getStringExtra("DATA"));
        assertEquals("问政要闻", page.getStringExtra("TITLE"));
    }
}
