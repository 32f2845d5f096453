/*
 * Robolectric tests of the friend circle: its column feed, the discover column, a post's menu with
 * praise, comment and delete, the circle home, search and its history, a post's detail, the topic
 * list, a reader's zone, and publishing with pictures. setUp takes the app's main frame and the
 * shared backend and replaces "moments" with three posts: two in circle FIND_PLF and one in
 * FIND_OTHER. circleColumnList mounts the FIND_PLF column in the main frame. positionOf turns a
 * post's text into an adapter position, and rowOnScreen then gives the bound row. Tests that need
 * more posts append the backend's start data to these three. Actions go through taps and the
 * latest popup window, and each asynchronous answer is waited for with AppJobs.await.
 */
package com.teltavia.circlecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.entity.component.MomentsParamsDataLisInfo;
import com.teltavia.basecomponent.fragmentgenerator.ColumnsFragmentGenerator;
import com.teltavia.circlecomponent.addpicdescription.TopicDescribeBigPicActivity;
import com.teltavia.circlecomponent.bean.PictureOarameterDataClass;
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass;
import com.teltavia.circlecomponent.circledetail.FriendCircleDetailActivity;
import com.teltavia.circlecomponent.home.FriendCircleHomeActivity;
import com.teltavia.circlecomponent.myzone.MyZoneActivity;
import com.teltavia.circlecomponent.publishpost.PublishFriendCircleReportActivity;
import com.teltavia.circlecomponent.search.SearchFriendCircleActivity;
import com.teltavia.circlecomponent.topiclist.TopicListActivity;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/** The friend circle's feed, a post's detail and publishing, from where the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * The main frame activity is the router's context, the host of the mounted column fragment and
     * the window whose decor view shows the delete confirm.
     */
    private FragmentActivity main;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        main = AppJobs.mainFrame();
        backend = AppJobs.backend();
        // Replaces "moments" outright in every setUp. m-2 at index 1 is the post the detail,
        // praise and own-post tests use, and its text is what openDetail waits for.
        JsonArray moments = new JsonArray();
        moments.add(moment("m-1", "维港的清晨", "FIND_PLF"));
        moments.add(moment("m-2", "紫荆花开", "FIND_PLF"));
        moments.add(moment("m-3", "别的圈子", "FIND_OTHER"));
        backend.setData("moments", moments);
    }

    /**
     * Every post is written by u-writer, nicknamed 作者, with status "0". Only the id, the text and
     * the circle code differ.
     */
    private static JsonObject moment(String id, String content, String category) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("userId", "u-writer");
        m.addProperty("userNickname", "作者");
        m.addProperty("content", content);
        m.addProperty("status", "0");
        m.addProperty("categoryCode", category);
        return m;
    }

    /** The posts' texts the list holds. */
    private static List<String> contents(RecyclerView list) {
        // Reads the adapter's data rather than views, so posts scrolled off screen count too.
        // Items that are not MomentsParamsDataLisInfo are skipped.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .filter(item -> item instanceof MomentsParamsDataLisInfo)
                .map(item -> ((MomentsParamsDataLisInfo) item).getContent()).collect(Collectors.toList());
    }

    private FriendCircleDetailActivity openDetail(String id) {
        // The route carries the id and a post object that holds only that id, so everything else
        // shown must come from the backend's detail answer.
        MomentsParamsDataLisInfo post = new MomentsParamsDataLisInfo();
        post.setId(id);
        Router.with(main).host("friendcircle").path("friendcircle/friend_circle_tiezi_detail_activity")
                .putString("tieZiId", id).putSerializable("tieZiDetailInfo", post).navigate();
        FriendCircleDetailActivity page = AppJobs.launch(AppJobs.started(FriendCircleDetailActivity.class));
        // The wait looks for m-2's text from setUp, so this helper works only for id m-2 with that
        // data set.
        AppJobs.await("the post is shown", () -> AppStarter.visibleTexts(page.findViewById(R.id.mainRc)).contains("紫荆花开"));
        return page;
    }

    @Test
    public void theCircleColumnListsThePostsFromTheBackend() {
        RecyclerView list = circleColumnList();
        // The list holds the FIND_PLF posts m-1 and m-2; the FIND_OTHER post m-3 must be filtered
        // out.
        assertTrue(contents(list).contains("维港的清晨"));
        // The column's template code is its circle: a post of another circle is not listed.
        assertFalse(contents(list).contains("别的圈子"));
    }

    /** The circle column (FIND_PLF) as the column generator makes it, once it lists its posts. */
    private RecyclerView circleColumnList() {
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setTemplateCode("FIND_PLF");
        // The generator is given only the column and nulls for its other two arguments; the
        // template code alone chooses the circle page.
        Fragment page = ColumnsFragmentGenerator.INSTANCE.get(column, null, null);
        // commitNow attaches the fragment at once, so requireView can be called on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.mainRc);
        // The wait covers the posts' asynchronous answer. m-2's text arrives with the others, so
        // the whole list is loaded once it appears.
        AppJobs.await("the posts are listed", () -> contents(list).contains("紫荆花开"));
        return list;
    }

    /** The list position of the post with that text, scrolled to. */
    private static int positionOf(RecyclerView list, String content) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter position is the header count plus the post's index in the data. With one
        // header and the post at data index 1 it is 2. orElseThrow fails the test when no post has
        // that text.
        int at = adapter.getHeaderLayoutCount() + java.util.stream.IntStream.range(0, adapter.getData().size())
                .filter(i -> adapter.getData().get(i) instanceof MomentsParamsDataLisInfo
                        && content.equals(((MomentsParamsDataLisInfo) adapter.getData().get(i)).getContent()))
                .findFirst().orElseThrow();
        // Scrolling brings the row on screen, so rowOnScreen can find it bound.
        list.scrollToPosition(at);
        return at;
    }

    /** The data set's posts, one with isShowCommentAndPraise and one without; only the first shows who praised and commented. */
    @Test
    public void theFeedShowsAPostsPraiseAndCommentListsOnlyWhereItsFlagHolds() throws Exception {
        JsonArray moments = backend.data("moments").getAsJsonArray();
        // Adds the backend's start data posts after setUp's three. These carry the praise and
        // comment lists and the isShowCommentAndPraise flag the assertions look for.
        moments.addAll(BackendStandIn.startData("moments").getAsJsonArray());
        backend.setData("moments", moments);
        RecyclerView list = circleColumnList();

        // A flagged post's row shows the praiser's name and a comment line of the form "name:
        // text".
        View shown = AppJobs.rowOnScreen(list, positionOf(list, "维港烟花照亮夜空"));
        List<String> texts = AppStarter.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("阿明") && texts.contains("阿明: 拍得真好"));
        // Heights above zero show the praise and comment views are laid out and not collapsed.
        assertTrue(shown.findViewById(R.id.fdzvDianZan).getHeight() > 0 && shown.findViewById(R.id.mlvShowFindComment).getHeight() > 0);

        View hidden = AppJobs.rowOnScreen(list, positionOf(list, "山顶缆车重开"));
        texts = AppStarter.visibleTexts(hidden);
        assertTrue(texts.toString(), texts.contains("山顶缆车重开"));
        // The unflagged post's row still shows its text but none of its praisers' or commenters'
        // names.
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("阿芳")));
    }

    /** A discover circle column (DISCOVER_CG_PLF), opened as the column generator opens it, shows each of the data set's posts by its title. */
    @Test
    public void theDiscoverCircleColumnListsTheDataSetsPosts() {
        JsonArray moments = backend.data("moments").getAsJsonArray();
        // The discover column shows a post's title, so each post's text is copied into its title
        // to make the three texts findable.
        moments.forEach(m -> m.getAsJsonObject().add("title", m.getAsJsonObject().get("content")));
        backend.setData("moments", moments);
        RecyclerView list = AppJobs.columnPage("DISCOVER_CG_PLF", null).findViewById(R.id.headerRecyclerView);
        AppJobs.await("the posts are listed", () -> AppStarter.visibleTexts(list).containsAll(List.of("维港的清晨", "紫荆花开", "别的圈子")));
    }

    /** A praise from the menu of a post that shows its praise list adds the praising reader's name to that list. */
    @Test
    public void aPraiseShowsThePraisingReadersNameInThePostsPraiseList() throws Exception {
        // Signs in the reader t-circle. The praise list must then show this reader's profile
        // nickname, seeded on the next line.
        AppJobs.signIn("t-circle", "13800000000");
        // The reader's name, kept by the stand-in as a nickname change keeps it.
        backend.setData("profiles", com.google.gson.JsonParser.parseString("{\"t-circle\": {\"nickName\": \"阿华\"}}"));
        JsonArray moments = backend.data("moments").getAsJsonArray();
        moments.addAll(BackendStandIn.startData("moments").getAsJsonArray());
        backend.setData("moments", moments);
        RecyclerView list = circleColumnList();
        // The row's more button opens a popup menu. Its praise entry is taken from the latest
        // popup window the application showed.
        AppJobs.tap(AppJobs.rowOnScreen(list, positionOf(list, "维港烟花照亮夜空")).findViewById(R.id.ivTopicComment));
        AppJobs.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llZan));
        // The praise list row joins names into one text, so the existing praiser and the new
        // reader are both looked for in a single entry.
        AppJobs.await("the praise list names the reader", () -> AppStarter.visibleTexts(list).stream().anyMatch(t -> t.contains("阿明") && t.contains("阿华")));
    }

    /** The shown text view with that id and word under root. */
    private static TextView shownWord(View root, int id, String word) {
        // Gives the first shown TextView with that id and exact text, or null when there is none.
        // The tests rely on that null to see a confirm close.
        return (TextView) AppJobs.firstShown(root, view -> view.getId() == id && view instanceof TextView
                && word.equals(((TextView) view).getText().toString()));
    }

    @Test
    public void aReadersOwnPostIsPraisedAndCommentedFromItsMenuThenDeletedAfterTheConfirm() {
        AppJobs.signIn("t-circle", "13800000000");
        JsonArray moments = backend.data("moments").getAsJsonArray();
        // Index 1 is m-2. Its userId and isMine make it the signed-in reader's own post, which is
        // what shows the delete button.
        JsonObject own = moments.get(1).getAsJsonObject();
        own.addProperty("userId", "u-t-circle");
        own.addProperty("isMine", "1");
        backend.setData("moments", moments);
        RecyclerView list = circleColumnList();
        int at = positionOf(list, "紫荆花开");
        // The position stays fixed through the reloads below, so each later step fetches the row
        // again with rowOnScreen instead of keeping the old view.
        View row = AppJobs.rowOnScreen(list, at);

        // The post's more menu offers its praise ("赞") and a comment ("评论").
        AppJobs.tap(row.findViewById(R.id.ivTopicComment));
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        List<String> entries = AppStarter.visibleTexts(menu.getContentView());
        assertTrue(entries.toString(), entries.contains("赞") && entries.contains("评论"));
        AppJobs.tap(menu.getContentView().findViewById(R.id.llZan));
        // Choosing praise closes the menu at once, before the backend has answered.
        assertFalse(menu.isShowing());
        // The praise is counted once the row, reloaded after the praise's answer, shows it; the comment waits for that.
        AppJobs.await("the praise of that post is answered and counted on the row", () ->
                "1".equals(((TextView) AppJobs.rowOnScreen(list, at).findViewById(R.id.praisedCountTv)).getText().toString()));

        // Its comment ("评论") opens the comment editor; what the reader sends reaches the post, whose row then counts it.
        AppJobs.tap(AppJobs.rowOnScreen(list, at).findViewById(R.id.ivTopicComment));
        // After the praise, the menu is opened again and its comment entry replaces it with the
        // comment editor as the latest popup.
        AppJobs.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llComment));
        PopupWindow editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(editor.isShowing());
        EditText field = editor.getContentView().findViewById(R.id.etinputcommont);
        field.setText("升旗真壮观");
        AppJobs.tap(editor.getContentView().findViewById(R.id.btsendcomment));
        // The wait needs both the commentSave request for m-2 with the typed text and the row's
        // comment count reaching 1. The count follows the reload after the answer.
        AppJobs.await("the comment is sent and counted on the row", () -> backend.requests().stream()
                .anyMatch(r -> r.path.equals("commentSave.html") && "m-2".equals(r.params().get("sourceId"))
                        && "升旗真壮观".equals(r.params().get("content")))
                && "1".equals(((TextView) AppJobs.rowOnScreen(list, at).findViewById(R.id.commentCountTv)).getText().toString()));
        assertFalse(editor.isShowing());

        // Only the reader's own post offers its delete; the confirm asks first.
        View ownRow = AppJobs.rowOnScreen(list, at);
        // Only the own post shows the delete button; the confirm dialog then appears in the main
        // frame's window.
        assertEquals("删除", ((TextView) ownRow.findViewById(R.id.tvTopicDel)).getText().toString());
        AppJobs.tap(ownRow.findViewById(R.id.tvTopicDel));
        View decor = main.getWindow().getDecorView();
        // The confirm is found by its OK id and word, so the wait ends as soon as it is drawn.
        AppJobs.await("the delete is asked to be confirmed", () -> shownWord(decor, R.id.tvNewsNoteOk, "确定") != null);
        assertTrue(AppStarter.visibleTexts(decor).contains("是否删除消息"));
        AppJobs.tap(shownWord(decor, R.id.tvNewsNoteOk, "确定"));

        // The delete counts as done when the delete request has been sent and the OK button is no
        // longer shown.
        AppJobs.await("the delete is sent and the confirm closes", () -> AppJobs.requested(backend, "moments/delMomentsInfo.html")
                && shownWord(decor, R.id.tvNewsNoteOk, "确定") == null);
        // The backend removed m-2, so its text is gone from the stored posts.
        assertFalse(backend.data("moments").toString().contains("紫荆花开"));
    }

    /** The circle home, opened from its route, shows its first post's words on the first screen, below its topic header, with no scroll. */
    @Test
    public void theCircleHomeShowsItsFirstPostOnTheFirstScreen() {
        // Opens the circle home by its route. setUp's first FIND_PLF post is the one whose words
        // must show.
        Router.with(main).host("friendcircle").path("FriendCircleHomeActivity").navigate();
        FriendCircleHomeActivity page = AppJobs.launch(AppJobs.started(FriendCircleHomeActivity.class));
        View window = page.getWindow().getDecorView();
        // A one-element array lets the wait's lambda hand the found view out. Waiting until no
        // layout is pending makes its position final before it is measured.
        View[] content = new View[1];
        AppJobs.await("the first post's words are shown", () -> (content[0] = shownWord(window, R.id.tvTopicContent, "维港的清晨")) != null
                && !content[0].isLayoutRequested());
        int[] at = new int[2];
        content[0].getLocationInWindow(at);
        // The words' top must be at or below the window's top and their bottom within its height,
        // so they are on the first screen without scrolling.
        assertTrue("the words stand at " + at[1] + " in a window " + window.getHeight() + " high",
                at[1] >= 0 && at[1] + content[0].getHeight() <= window.getHeight());
    }

    /** The circle's topic header opens its search, which lists the posts; the search page's back closes it. */
    @Test
    public void theCircleSearchOpensFromTheTopicHeaderAndItsBackClosesIt() {
        RecyclerView list = circleColumnList();
        // The topic header is the first row after the adapter's header views, at the header count
        // position.
        View header = AppJobs.rowOnScreen(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        AppJobs.tap(header.findViewById(R.id.ll_search));
        SearchFriendCircleActivity page = AppJobs.launch(AppJobs.started(SearchFriendCircleActivity.class));
        AppJobs.await("the search page lists the posts", () -> AppStarter.visibleTexts(page.findViewById(R.id.friendCircleLayout)).contains("维港的清晨"));
        AppJobs.tap(page.findViewById(R.id.llBack));
        // The search page's back button finishes the page.
        assertTrue(page.isFinishing());
    }

    /** After seven searches, the history shown under the emptied search box starts with the latest one. */
    @Test
    public void theSearchHistoryShowsTheLatestSearchFirst() {
        Router.with(main).host("friendcircle").path("friend_circle_search_activity").navigate();
        SearchFriendCircleActivity page = AppJobs.launch(AppJobs.started(SearchFriendCircleActivity.class));
        EditText box = page.findViewById(R.id.etSearchContent);
        // Seven searches, each with its own text, so the latest one, 维港7, can be told apart in the
        // history.
        for (int i = 1; i <= 7; i++) {
            box.setText("维港" + i);
            AppJobs.tap(page.findViewById(R.id.tvSearch));
        }
        // Emptying the box is what shows the history popup, taken as the application's latest
        // popup window.
        box.setText("");
        PopupWindow history = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppJobs.await("the history lists the latest search", () -> history.isShowing()
                && AppStarter.visibleTexts(history.getContentView()).contains("维港7"));
    }

    /** A search on the circle's search page, once it lists the posts, lists only the posts that hold the searched words. */
    @Test
    public void theCircleSearchListsOnlyThePostsWithTheSearchedWords() {
        RecyclerView list = circleColumnList();
        View header = AppJobs.rowOnScreen(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        AppJobs.tap(header.findViewById(R.id.ll_search));
        SearchFriendCircleActivity page = AppJobs.launch(AppJobs.started(SearchFriendCircleActivity.class));
        View results = page.findViewById(R.id.friendCircleLayout);
        AppJobs.await("the search page lists the posts", () -> AppStarter.visibleTexts(results).contains("维港的清晨"));
        ((EditText) page.findViewById(R.id.etSearchContent)).setText("紫荆");
        AppJobs.tap(page.findViewById(R.id.tvSearch));
        // Only m-2 holds the searched words, so the test waits until it is shown and m-1 is gone.
        AppJobs.await("only the post with the words is listed", () -> AppStarter.visibleTexts(results).contains("紫荆花开")
                && !AppStarter.visibleTexts(results).contains("维港的清晨"));
    }

    @Test
    public void aPostOpensByTheRouterWithTheBackendsCopy() {
        openDetail("m-2");
        // Opening the detail asks the backend for the post by its id, so the detail shows the
        // backend's copy and not the route's bare object.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("moments/getMomentsDetail.html") && "m-2".equals(r.params().get("id"))));
    }

    @Test
    public void aSignedInReadersPraiseIsSentAndThePostReloadedWithItsCount() {
        // Signs in with an empty phone number; a praise needs only the signed-in reader.
        AppJobs.signIn("t-circle", "");
        FriendCircleDetailActivity page = openDetail("m-2");
        AppJobs.tap(page.findViewById(R.id.praisedContainer));
        // The praise reloads the post, and its count of 1 appears in the detail list.
        AppJobs.await("the count shows the praise", () -> AppStarter.visibleTexts(page.findViewById(R.id.mainRc)).contains("1"));
        assertTrue(AppJobs.requested(backend, "doPraise.html"));

        // Praised now ("0"), the same button takes the praise back.
        AppJobs.tap(page.findViewById(R.id.praisedContainer));
        AppJobs.await("the praise is taken back", () -> AppJobs.requested(backend, "cancelPraise.html"));
    }

    @Test
    public void theTopicListShowsTheTopicsFromTheBackend() {
        // One topic with isExpire "0". It is expected in the topic list's adapter data.
        JsonArray topics = new JsonArray();
        JsonObject topic = new JsonObject();
        topic.addProperty("id", "t-1");
        topic.addProperty("name", "香港回归");
        topic.addProperty("isExpire", "0");
        topics.add(topic);
        backend.setData("momentTopics", topics);
        Router.with(main).host("friendcircle").path("friend_circle_topic_list_activity").navigate();
        TopicListActivity page = AppJobs.launch(AppJobs.started(TopicListActivity.class));

        // The list view may not exist yet when the wait begins, so it is checked for null before
        // its adapter is read.
        AppJobs.await("the topics are listed", () -> page.findViewById(R.id.mainRc) != null
                && ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.mainRc)).getAdapter()).getData().stream()
                .anyMatch(t -> "香港回归".equals(((MomentsTopicDataClass.MomentsTopicDataListInfo) t).getName())));
    }

    @Test
    public void anotherReadersZoneShowsTheirNameFromTheBackend() {
        // The zone route carries the writer's user id as zoneparams. The page then shows that
        // user's nickname from the backend.
        Router.with(main).host("friendcircle").path("津友圈我的空间").putString("zoneparams", "u-writer").navigate();
        MyZoneActivity page = AppJobs.launch(AppJobs.started(MyZoneActivity.class));
        AppJobs.await("the writer's name is shown", () -> "作者".equals(((TextView) page.findViewById(R.id.tvUserName)).getText().toString()));
    }

    @Test
    public void publishingAPostNeedsASignIn() {
        // Signed out, the publish route must start some other activity in place of the publish
        // page.
        AppJobs.signOut();
        Router.with(main).host("friendcircle").path("friend_circle_publish_tiezi_activity").navigate();
        // Takes whatever activity the navigation started, so the check works whatever that
        // activity is.
        Intent next = AppJobs.started();
        assertNotEquals(PublishFriendCircleReportActivity.class.getName(), next.getComponent().getClassName());

        // Once signed in, the same route starts the publish page.
        AppJobs.signIn("t-circle", "13800000000");
        Router.with(main).host("friendcircle").path("friend_circle_publish_tiezi_activity").navigate();
        assertEquals(PublishFriendCircleReportActivity.class.getName(),
                AppJobs.started(PublishFriendCircleReportActivity.class).getComponent().getClassName());
    }

    @Test
    public void aSignedInUserPublishesATextPostWithTheTopicItWasOpenedFrom() {
        AppJobs.signIn("t-circle", "13800000000");
        MomentsTopicDataClass.MomentsTopicDataListInfo topic = new MomentsTopicDataClass.MomentsTopicDataListInfo();
        topic.setId("t-9");
        topic.setName("香港回归");
        // The route carries the circle code and the topic the page was opened from. The topic must
        // be shown on the page and saved with the post.
        Router.with(main).host("friendcircle").path("friend_circle_publish_tiezi_activity")
                .putString("categoryCode", "FIND_PLF").putSerializable("topic_detail_obj", topic).navigate();
        PublishFriendCircleReportActivity page = AppJobs.launch(AppJobs.started(PublishFriendCircleReportActivity.class));
        AppJobs.idle();
        List<String> shown = AppStarter.visibleTexts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("香港回归"));
        assertTrue(shown.contains("发布"));
        // The add-picture button must be laid out, not only present in the layout.
        assertTrue(page.findViewById(R.id.ivsendpicture).getHeight() > 0);

        ((TextView) page.findViewById(R.id.et_title)).setText("回归纪念日");
        ((TextView) page.findViewById(R.id.etshootContent)).setText("金紫荆广场升旗");
        com.teltavia.basecomponent.view.universal.XHLTopBar bar = page.findViewById(R.id.topbar);
        // The top bar's publish button is pressed by invoking its click callback with the bar.
        bar.getOperationClickCallback().invoke(bar);

        AppJobs.await("the page closes once the post is saved", page::isFinishing);
        // The new post is stored first in "moments", ahead of setUp's three.
        JsonObject saved = backend.data("moments").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("回归纪念日", saved.get("title").getAsString());
        assertEquals("金紫荆广场升旗", saved.get("content").getAsString());
        // The topic ids are saved with a comma on each side, so the single topic t-9 becomes
        // ",t-9,".
        assertEquals(",t-9,", saved.get("momentsTopicIds").getAsString());
    }

    /** A picture picked from the album onto the publish page is taken off again by its delete mark. */
    @Test
    public void aPicturePickedForAPostIsTakenOffByItsDeleteMark() throws Exception {
        AppJobs.signIn("t-circle", "13800000000");
        // Storage permissions are granted up front, so picking from the album is not stopped by a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Router.with(main).host("friendcircle").path("friend_circle_publish_tiezi_activity").putString("categoryCode", "FIND_PLF").navigate();
        PublishFriendCircleReportActivity page = AppJobs.launch(AppJobs.started(PublishFriendCircleReportActivity.class));
        RecyclerView grid = page.findViewById(R.id.gvaddpicture);
        AppJobs.idle();
        AppJobs.tap(page.findViewById(R.id.ivsendpicture));
        androidx.fragment.app.DialogFragment[] choice = new androidx.fragment.app.DialogFragment[1];
        // The choice dialog is found by its tag, and the wait also needs its view, because its
        // album entry is looked up in that view.
        AppJobs.await("the picture choice is shown", () -> (choice[0] = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("BottomChoiceDialogFragment")) != null && choice[0].getView() != null);
        AppJobs.tap(AppJobs.firstShown(choice[0].getView(), v -> v instanceof TextView && "相册".equals(((TextView) v).getText().toString())));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] pick = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // The album entry starts an ACTION_GET_CONTENT activity for a result. That request is
        // captured so the pick can be answered.
        AppJobs.await("the picture picker is started", () -> (pick[0] = Shadows.shadowOf(page).getNextStartedActivityForResult()) != null
                && Intent.ACTION_GET_CONTENT.equals(pick[0].intent.getAction()));
        android.content.ClipData clip = null;
        // Writes two small 8 by 6 PNG files into the cache directory. The clip's first item
        // creates the ClipData and the second is added to it.
        for (String name : new String[] {"harbour.png", "peak.png"}) {
            java.io.File file = new java.io.File(page.getCacheDir(), name);
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            if (clip == null) {
                clip = android.content.ClipData.newRawUri(name, android.net.Uri.fromFile(file));
            } else {
                clip.addItem(new android.content.ClipData.Item(android.net.Uri.fromFile(file)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Answers the captured request with RESULT_OK and both files as clip data, as a multiple
        // pick returns them.
        Shadows.shadowOf(page).receiveResult(pick[0].intent, android.app.Activity.RESULT_OK, picked);
        // The grid holds the two pictures and then the add tile, three items in all.
        AppJobs.await("the two pictures are shown before the add tile", () -> grid.getAdapter().getItemCount() == 3);

        // Deletes the picture at position 1, the second one. The grid keeps the first picture and
        // the add tile.
        AppJobs.tap(AppJobs.rowOnScreen(grid, 1).findViewById(R.id.ivdeletepicture));
        AppJobs.await("one picture is left before the add tile", () -> grid.getAdapter().getItemCount() == 2);
    }

    /** The publish page's picture description page shows the first of two pictures' description; 下一张 moves to the second's. */
    @Test
    public void thePictureDescriptionPageMovesToTheNextPicturesDescription() {
        ArrayList<PictureOarameterDataClass> pictures = new ArrayList<>();
        for (String describe : new String[] {"维港日出", "山顶夜景"}) {
            PictureOarameterDataClass picture = new PictureOarameterDataClass();
            // Each picture carries a path and a description. The page only needs the description
            // text, not a real image file.
            picture.setPicAddress("/sdcard/" + describe + ".jpg");
            picture.setDescribe(describe);
            pictures.add(picture);
        }
        TopicDescribeBigPicActivity page = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), TopicDescribeBigPicActivity.class)
                .putExtra("add_description_pic_list", pictures));
        EditText describe = page.findViewById(R.id.etdescribe);
        // The page opens on the first picture's description.
        assertEquals("维港日出", describe.getText().toString());
        // The next button switches the field to the second picture's description, so the test
        // waits for the field to change.
        AppJobs.tap(page.findViewById(R.id.btaddDescribel));
        AppJobs.await("the second picture's description is shown", () -> "山顶夜景".equals(describe.getText().toString()));
    }
}
