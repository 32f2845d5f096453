/*
 * Opens the question screens directly, or attaches the news fragments to a host activity, against
 * endpoints that QuestionNewsEndpoints installs on the test backend, and checks both what the
 * screens show and what the backend recorded or stored. Each test calls gateway() before any
 * screen asks for data: it installs the endpoints and sets RetrofitClient.baseUrl to the backend's
 * BAUHINIA address, and onMainFrame calls it after creating the main frame. Questions are read
 * back from the backend's "politics" array by id, so the assertions see server-side state such as
 * like counts, collect flags and comment lists, not only the views. The last test instead routes
 * to the sign-in screen and works its area-code popup.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.facebook.internal.FacebookInitProvider;
import com.obbero.zijingcommentary.http.RetrofitClient;
import com.obbero.zijingcommentary.picker.code.WheelView;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.commentary.activity.NewsDetailActivity;
import com.obbero.zijingcommentary.ui.news.fragment.NewsCategoryFragment;
import com.obbero.zijingcommentary.ui.news.fragment.NewsFragment;
import com.obbero.zijingcommentary.ui.question.activity.MyQuizActivity;
import com.obbero.zijingcommentary.ui.question.activity.QuestionAnswerActivity;
import com.obbero.zijingcommentary.ui.question.activity.QuestionDetailActivity;
import com.obbero.zijingcommentary.ui.question.activity.QuestionSearchActivity;
import com.obbero.zijingcommentary.ui.question.activity.QuestionSearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.xiaojinzi.component.impl.Router;

import backend.BackendStandIn;
import backend.QuestionNewsEndpoints;

/** The contract-MVP version's politics questions (ui/question) and news lists (ui/news), against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionNewsJobsTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    private static BackendStandIn gateway() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        QuestionNewsEndpoints.install(backend);
        // A static field, assigned here so that screens opened afterwards in the test send their
        // requests to the backend.
        RetrofitClient.baseUrl = backend.baseUrl(BackendStandIn.BAUHINIA);
        return backend;
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        // An explicit intent with no extras, for screens that need nothing passed in.
        return AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * A linear scan of the "politics" array; an unknown id throws an AssertionError naming it, so
     * a test fails there rather than on a null.
     */
    private static JsonObject question(BackendStandIn backend, int id) {
        for (JsonElement q : backend.data("politics").getAsJsonArray()) {
            if (q.getAsJsonObject().get("id").getAsInt() == id) {
                return q.getAsJsonObject();
            }
        }
        throw new AssertionError("no question " + id);
    }

    private static void clickTitleBarRight(android.app.Activity screen) {
        // Taps child index 2 of the title bar, the right-hand action these tests rely on, so it
        // depends on the bar keeping that child order.
        AppJobs.tap(((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(2));
    }

    @Test
    public void aWordTypedOnTheAnswerScreenListsTheMatchingQuestionsAndOneOpensItsDetail() throws Exception {
        BackendStandIn backend = gateway();
        QuestionAnswerActivity answers = open(QuestionAnswerActivity.class);
        RecyclerView list = answers.findViewById(R.id.swipe_target);

        ((EditText) answers.findViewById(R.id.et_search)).setText("housing");
        // The screen searches once the typing has paused (a debounce timed in real time, not on the looper).
        AppJobs.await("the typed words are searched", () -> backend.requests().stream()
                .anyMatch(r -> r.path.equals("politics/list") && "housing".equals(r.params().get("title"))));
        // Also waits for the row at position 1 to be laid out, because it is tapped below and
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        AppJobs.await("the matching questions are listed", () -> AppJobs.listed(list).contains("Public housing waiting times")
                && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(AppJobs.listed(list).contains("How do I apply for public housing?"));
        assertEquals(answers.getString(R.string.question_answer_tip_one), ((TextView) answers.findViewById(R.id.tv_tip_visible)).getText().toString());

        // The row at adapter position 1 must lead to question id 1, as the extra checked next
        // shows.
        AppJobs.tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, AppJobs.started(QuestionDetailActivity.class).getIntExtra("politicsId", -1));
    }

    @Test
    public void aQuestionShowsItsAnswerAndALikeAndACollectAreKeptOnTheServer() throws Exception {
        BackendStandIn backend = gateway();
        // Read from the server data before the screen loads, so the expected count after one like
        // is likes + 1.
        int likes = question(backend, 2).get("likeNum").getAsInt();
        QuestionDetailActivity detail = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("politicsId", 2));
        BaseQuickAdapter<?, ?> comments = (BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.swipe_target)).getAdapter();
        // The header is only added once the question's detail has arrived, so its presence marks
        // the load as done.
        AppJobs.await("the question is shown", comments::hasHeaderLayout);

        assertEquals("When does the new bus line open?", ((TextView) comments.getHeaderLayout().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("In the autumn.", ((TextView) comments.getHeaderLayout().findViewById(R.id.tv_answer)).getText().toString());
        TextView praise = detail.findViewById(R.id.tv_praise_count);
        AppJobs.tap(praise);
        AppJobs.await("the like is counted", () -> praise.getText().toString().equals(String.valueOf(likes + 1)));
        // The like reaches the server record as well as the view.
        assertEquals(likes + 1, question(backend, 2).get("likeNum").getAsInt());
        assertTrue(praise.isSelected());

        // Collecting is kept on the server, and the collected mark is drawn apart from the uncollected one.
        ImageView collect = detail.findViewById(R.id.iv_collection);
        // Colour of the mark's shape before the tap, compared after collecting to show the drawing
        // changed.
        int uncollected = AppJobs.shapeColour(collect.getDrawable());
        AppJobs.tap(collect);
        // Waits for both the server flag (isCollect 1) and the selected state of the view.
        AppJobs.await("the question is collected", () -> question(backend, 2).get("isCollect").getAsInt() == 1 && collect.isSelected());
        assertNotEquals(uncollected, AppJobs.shapeColour(collect.getDrawable()));
    }

    @Test
    public void aLikeOrACollectTappedWhileTheQuestionHasNotArrivedSendsNothing() throws Exception {
        BackendStandIn backend = gateway();
        // A question the server no longer has: its detail never arrives.
        QuestionDetailActivity detail = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("politicsId", 99));
        AppJobs.await("the question is asked for", () -> AppJobs.requested(backend, "politics/info"));
        // Idling after the request lets the empty answer be handled before the taps, so they meet
        // a screen with no question.
        AppJobs.idle();

        AppJobs.tap(detail.findViewById(R.id.tv_praise_count));
        AppJobs.tap(detail.findViewById(R.id.iv_collection));
        // Runs any work the taps queued before the request log is checked.
        AppJobs.idle();
        assertFalse(AppJobs.requested(backend, "politics/like"));
        assertFalse(AppJobs.requested(backend, "politics/collect"));
    }

    @Test
    public void aCommentSentFromTheQuestionIsListedUnderIt() throws Exception {
        BackendStandIn backend = gateway();
        QuestionDetailActivity detail = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("politicsId", 1));
        RecyclerView comments = detail.findViewById(R.id.swipe_target);
        AppJobs.await("the question is shown", ((BaseQuickAdapter<?, ?>) comments.getAdapter())::hasHeaderLayout);

        EditText comment = detail.findViewById(R.id.et_comment);
        comment.setText("Does it take online forms too?");
        // Sends as the keyboard's Send key would, the only way the comment is submitted in this
        // test.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppJobs.await("the comment is listed", () -> AppJobs.listed(comments).contains("Does it take online forms too?"));
        // The field is cleared once the comment has been sent.
        assertEquals("", comment.getText().toString());
        // The comment is stored under the question on the server.
        assertTrue(question(backend, 1).get("politicsCommentBeanList").toString().contains("Does it take online forms too?"));
    }

    @Test
    public void aSearchIsKeptInTheHistoryAndItsResultsAreListed() throws Exception {
        gateway();
        QuestionSearchActivity search = open(QuestionSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(" bus ");
        clickTitleBarRight(search);

        Intent started = AppJobs.started(QuestionSearchResultActivity.class);
        // The padded " bus " is trimmed before being passed on as the "content" extra.
        assertEquals("bus", started.getStringExtra("content"));
        // The history row shows the trimmed word in double quotes.
        assertTrue(AppJobs.listed(search.findViewById(R.id.rv_history)).contains("\"bus\""));

        QuestionSearchResultActivity results = AppJobs.launch(started);
        // The results screen starts with the searched word in its field.
        assertEquals("bus", ((EditText) results.findViewById(R.id.et_search)).getText().toString());
        // Its own right-hand action runs the search.
        clickTitleBarRight(results);
        RecyclerView list = results.findViewById(R.id.swipe_target);
        AppJobs.await("the results are listed", () -> AppJobs.listed(list).contains("When does the new bus line open?"));
        // Results are filtered by the word: a housing question must not appear.
        assertTrue(!AppJobs.listed(list).contains("housing"));
    }

    @Test
    public void aNewQuestionIsSentWithTheChosenTypeAndClosesTheScreen() throws Exception {
        BackendStandIn backend = gateway();
        MyQuizActivity quiz = open(MyQuizActivity.class);
        // The type row opens the picker once the question types have arrived (a tap before them does nothing).
        AppJobs.await("the question types arrive", () -> org.robolectric.util.ReflectionHelpers.getField(quiz, "categories") != null);
        AppJobs.tap(quiz.findViewById(R.id.rl_type));
        AppJobs.await("the picker opens", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's content view holds the picker as its first child.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Second child of the picker's first row, which the next line expects to be Housing.
        AppJobs.tap(((ViewGroup) picker.getChildAt(0)).getChildAt(1));
        assertEquals("Housing", ((TextView) quiz.findViewById(R.id.tv_type)).getText().toString());

        ((EditText) quiz.findViewById(R.id.et_title)).setText("Rent support for students");
        ((EditText) quiz.findViewById(R.id.et_describe)).setText("Is there any for students?");
        // Lets the text watchers update the counter before it is read.
        AppJobs.idle();
        assertEquals("26/500", ((TextView) quiz.findViewById(R.id.tv_number)).getText().toString());
        AppJobs.tap(quiz.findViewById(R.id.tv_submit));
        // The screen finishes only after the question has been sent.
        AppJobs.await("the screen closes once the question is sent", quiz::isFinishing);

        String sent = backend.data("politics").toString();
        // The stored record carries the chosen type as label 1 with labelName Housing, next to the
        // typed title and description.
        assertTrue(sent.contains("\"title\":\"Rent support for students\",\"question\":\"Is there any for students?\",\"label\":1,\"labelName\":\"Housing\""));
    }

    private static <T extends Fragment> T onMainFrame(T fragment) throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        gateway();
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theNewsListShowsTheCarouselAndTheFirstPageAndANewsOpensItsDetail() throws Exception {
        NewsFragment news = onMainFrame(new NewsFragment());
        RecyclerView list = news.getView().findViewById(R.id.swipe_target);
        // Position 1 must be laid out too, because it is tapped below.
        AppJobs.await("the first page is listed", () -> AppJobs.listed(list).contains("Ferry fares stay the same")
                && list.findViewHolderForAdapterPosition(1) != null);
        // The carousel request is checked against AppStarter.backend().
        assertTrue(AppJobs.requested(AppStarter.backend(), "news/carousel"));

        AppJobs.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = AppJobs.started(NewsDetailActivity.class);
        // The news id is passed as a string extra and the type as an int, here 1.
        assertEquals("101", detail.getStringExtra("news_id"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void theNewsCategoriesBecomeTabsWithOnePageEach() throws Exception {
        // NewsCategoryFragment exposes newInstance through its Kotlin Companion object.
        NewsCategoryFragment categories = onMainFrame(NewsCategoryFragment.Companion.newInstance());
        SlidingTabLayout tabs = categories.getView().findViewById(R.id.tabLayout);
        // One tab per category from the server, three here, with Mainland at index 1.
        AppJobs.await("the categories are tabs", () -> tabs.getTabCount() == 3);
        assertEquals("Mainland", tabs.getTitleView(1).getText().toString());
        ViewPager pages = categories.getView().findViewById(R.id.vp_content);
        // The pager has one page per tab, titled alike.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("World", pages.getAdapter().getPageTitle(2).toString());
    }

    @Test
    public void theSignInAreaCodeIsPickedOnTheOptionsWheel() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        // The sign-in screen needs the Facebook init provider, which Robolectric only creates on
        // request.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        // Routes by host and path rather than by class, and the started LoginActivity intent is
        // then launched.
        Router.with(main).hostAndPath("oneKeyLogin/ACTIVITY_LOGIN_ZJ").forward(null);
        LoginActivity login = AppJobs.launch(AppJobs.started(LoginActivity.class));
        TextView area = login.findViewById(R.id.login_sms_area);

        AppJobs.tap(area);
        // The area control opens a popup window, not a dialog, so it is fetched from the
        // application shadow.
        PopupWindow picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        WheelView wheel = picker.getContentView().findViewById(R.id.options1);
        // Selects the second entry, index 1.
        wheel.setValue(1);
        AppJobs.tap(picker.getContentView().findViewById(R.id.btnSubmit));
        // Submitting writes the selected entry into the area field and dismisses the popup.
        assertEquals(wheel.getDisplayedValues()[1], area.getText().toString());
        assertFalse(picker.isShowing());
    }
}
