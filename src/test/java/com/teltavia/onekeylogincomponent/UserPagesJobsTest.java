/*
 * Drives the user component's screens under Robolectric against an in-process backend, each test
 * seeding backend data under a user token, signing in with that token, opening a screen by route
 * or through the user centre, then checking what the screen lists or shows and which requests it
 * sent. Helpers chain the steps: userCentre opens the centre, open taps an entry and launches the
 * screen that tap started, and showsWord searches the window's view tree for a word.
 * messageBoxWithBothPages and loadMore drive the message box's paging, and requests recorded by
 * the backend are read back to check sent parameters.
 */
package com.teltavia.onekeylogincomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.blankj.utilcode.util.PathUtils;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.permission.core.PermissionConfigs;
import com.teltavia.usercomponent.R;
import com.teltavia.usercomponent.ui.activity.UserCenterActivity;
import com.teltavia.usercomponent.ui.activity.UserCommentActivity;
import com.teltavia.usercomponent.ui.activity.UserInfoActivity2;
import com.teltavia.usercomponent.ui.activity.UserPraiseActivity;
import com.teltavia.usercomponent.ui.activity.WriteBreakNewsActivity;
import com.teltavia.usercomponent.ui.adapter.ShopCartAdapter;
import com.teltavia.usercomponent.ui.databean.ShopCartDataNewClass;
import com.teltavia.usercomponent.ui.fragment.UserMessageNotificationFragment;
import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import backend.BackendStandIn;

/** The signed-in user's pages other than history, favourites and sign-in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesJobsTest {
    /**
     * JUnit needs a rule field to be public, and applies it around each test method of this class.
     */
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Test
    public void thePraisePageListsWhoPraisedTheSignedInUsersPosts() throws Exception {
        // The backend is fetched before sign-in and navigation so its data is in place when the
        // screen makes its first request.
        BackendStandIn backend = AppJobs.backend();
        JsonObject praise = new JsonObject();
        praise.addProperty("id", 7);
        praise.addProperty("nickName", "邻居");
        praise.addProperty("content", "维港夜景");
        praise.addProperty("token", "tok-p");
        // deepCopy keeps the edits off the first praise: othersPraise shares id 7 and content with
        // it and differs only by token, so it is the token that must keep it off the list.
        JsonObject othersPraise = praise.deepCopy();
        othersPraise.addProperty("nickName", "路人");
        othersPraise.addProperty("token", "tok-other");
        JsonObject secondPraise = praise.deepCopy();
        secondPraise.addProperty("id", 8);
        secondPraise.addProperty("nickName", "街坊");
        JsonArray praises = new JsonArray();
        praises.add(praise);
        praises.add(othersPraise);
        praises.add(secondPraise);
        // Three praises are seeded, two under tok-p, so the await below expecting two rows shows
        // that the page lists only the signed-in user's praises.
        backend.setData("praises", praises);
        AppJobs.signIn("tok-p", "13800138000");

        // The route only starts the activity; startNext then picks up the screen that navigation
        // started so the test can drive it.
        Router.with(RuntimeEnvironment.getApplication()).host("user").path("user.mypraiseactivity").navigate();
        UserPraiseActivity page = AppStarter.startNext(UserPraiseActivity.class);
        RecyclerView list = page.findViewById(R.id.xHLRecyclerview);
        AppJobs.await("the praises are listed", () -> page.getMPraiseData().size() == 2);

        // reduce((a, b) -> b) keeps the last matching request, so the check is on the most recent
        // praises.html call; get() throws if the page never requested it.
        assertEquals("tok-p", backend.requests().stream().filter(r -> r.path.equals("praises.html"))
                .reduce((a, b) -> b).get().params().get("token"));
        // A condition that never holds just runs the app for 300 ms, giving the list time to lay
        // out its rows before their texts are read.
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        assertTrue(AppStarter.visibleTexts(list).toString(), AppStarter.visibleTexts(list).contains("邻居"));
        // Another user's praise is not listed.
        assertFalse(AppStarter.visibleTexts(list).contains("路人"));
        // With tok-other's praise dropped, the two listed rows are 邻居 then 街坊, so row index 1 is
        // the one expected to show 街坊.
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "街坊");
    }

    @Test
    public void pullingUpAnEmptyPraisePageEndsItsLoading() throws Exception {
        // No praises are seeded, so the first page read comes back empty.
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("tok-p0", "13800138000");
        Router.with(RuntimeEnvironment.getApplication()).host("user").path("user.mypraiseactivity").navigate();
        UserPraiseActivity page = AppStarter.startNext(UserPraiseActivity.class);
        AppJobs.await("the empty first page is read", () -> AppJobs.requested(backend, "praises.html"));
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresher = page.findViewById(R.id.xHLSmartRefreshLayout);
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));

        // autoLoadMore must report that it started a load; the state returning to None then shows
        // the empty page ended the loading instead of leaving the footer spinning.
        assertTrue(refresher.autoLoadMore());
        AppJobs.await("the loading footer goes away", () -> refresher.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    @Test
    public void theNotificationPageListsTheInteractionMessagesAndMarksThemAllRead() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonArray messages = new JsonArray();
        // Two messages are seeded under tok-m, both with status "0", so the later check that every
        // listed status is "1" shows each was changed by the all-read tap.
        for (String id : new String[] {"m1", "m2"}) {
            JsonObject message = new JsonObject();
            message.addProperty("id", id);
            message.addProperty("message", "回复了你" + id);
            message.addProperty("status", "0");
            message.addProperty("token", "tok-m");
            messages.add(message);
        }
        backend.setData("messageNotifications", messages);
        AppJobs.signIn("tok-m", "13800138000");

        Router.with(RuntimeEnvironment.getApplication()).host("user").path("ACTIVITY_MESSAGE_NOTIFICATION").navigate();
        UserInfoActivity2 page = AppStarter.startNext(UserInfoActivity2.class);
        // The first tab holds the interaction messages (type 2).
        UserMessageNotificationFragment shown = page.getFragments().get(0);
        // isAdded is checked first so the adapter is read only after the fragment is attached to
        // the page.
        AppJobs.await("the messages are listed", () -> shown.isAdded() && shown.getAdapter().getData().size() == 2);
        AppJobs.rowOnScreen(shown.getAdapter().getRecyclerView(), 1);
        AppJobs.assertUncovered(shown.getAdapter().getRecyclerView(), "回复了你m2");
        // The list request must carry type "2", the interaction tab's type, not just hit the right
        // path.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("message/notification/getMessageList.html")
                && "2".equals(r.params().get("type"))));

        AppJobs.tap(page.findViewById(R.id.tvAllIsRead));
        // The latest updateStatus request is then checked to carry the same type, so marking read
        // applies to the shown tab's messages.
        AppJobs.await("the shown messages are read", () -> shown.getAdapter().getData().stream().allMatch(m -> "1".equals(m.getStatus())));
        assertEquals("2", backend.requests().stream().filter(r -> r.path.equals("message/notification/updateStatus.html"))
                .reduce((a, b) -> b).get().params().get("type"));
    }

    /** The user centre, as its route opens it, with its fragment shown. */
    private static UserCenterActivity userCentre() {
        Router.with(RuntimeEnvironment.getApplication()).host("user").path("UserCenterActivity").navigate();
        UserCenterActivity centre = AppStarter.startNext(UserCenterActivity.class);
        // Idling before returning lets callers look up entry views by id straight away.
        AppJobs.idle();
        return centre;
    }

    /** Taps the entry id on from, and starts the screen the tap opened. */
    private static android.app.Activity open(android.app.Activity from, int id) {
        // Under Robolectric a started activity is only recorded, not run; launching the recorded
        // intent gives back the screen the tap opened, so each call opens one new screen.
        AppJobs.tap(from.findViewById(id));
        return AppJobs.launch(AppJobs.started());
    }

    /** Whether the screen shows word in a view laid out with a height. */
    private static boolean showsWord(android.app.Activity page, String word) {
        // A short run first lets pending layout finish, since a view only counts once its height
        // is above zero.
        AppStarter.runUntil(() -> false, Duration.ofMillis(100));
        // The list works as a breadth-first queue: children are appended while the index walks
        // forward, so the loop ends once every reachable view has been visited.
        java.util.List<View> views = new java.util.ArrayList<>(java.util.List.of(page.getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            // A view that is not shown is skipped together with its children, because its children
            // are never queued; words inside hidden groups never match.
            if (!v.isShown()) {
                continue;
            }
            // A match is either the trimmed text or the hint, so empty input fields are found by
            // their hint words.
            if (v instanceof TextView && (word.equals(((TextView) v).getText().toString().trim())
                    || word.equals(String.valueOf(((TextView) v).getHint()))) && v.getHeight() > 0) {
                return true;
            }
            for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) {
                views.add(((ViewGroup) v).getChildAt(c));
            }
        }
        return false;
    }

    @Test
    public void theUserScreensOpenedFromTheUserCentreShowTheirEntriesWords() throws Exception {
        AppJobs.backend();
        // Signed in without a phone number: the centre offers to bind one.
        AppJobs.signIn("tok-w", "");
        UserCenterActivity centre = userCentre();
        // Each row pairs a centre entry's view id with the words the screen it opens must show;
        // entry[0] is the boxed int resource id, unboxed again when opened.
        Object[][] entries = {
            {R.id.themeMeSettingImg, new String[] {"设置", "清除缓存", "字号设置"}},
            {R.id.themeMeInviteImg, new String[] {"我的邀请码", "复制", "确认"}},
            {R.id.themeMeShareApp, new String[] {"微信", "朋友圈", "QQ空间"}},
            {R.id.iv_add_group, new String[] {"加入群组", "请输入群号"}},
            {R.id.sb_my_shop, new String[] {"收货地址", "商品收藏", "订单中心"}},
            {R.id.sb_my_file, new String[] {"我的文件", "暂无文件"}},
            {R.id.hintBindPhone, new String[] {"绑定手机号", "获取验证码", "完成"}},
            {R.id.placeholder_tiezi, new String[] {"我的帖子"}},
            {R.id.placeholder_guanzhu, new String[] {"我的关注"}},
        };
        for (Object[] entry : entries) {
            // Every entry is tapped on the same centre activity, so each screen is opened from the
            // centre, not from the previous screen.
            android.app.Activity page = open(centre, (Integer) entry[0]);
            for (String word : (String[]) entry[1]) {
                assertTrue(page.getClass().getSimpleName() + " shows " + word + ": " + AppStarter.visibleTexts(page.getWindow().getDecorView()),
                        showsWord(page, word));
            }
        }
        // Second-level screens are checked apart from the table because they are reached from a
        // screen opened from the centre, not from the centre itself.
        android.app.Activity settings = open(centre, R.id.themeMeSettingImg);
        assertTrue(showsWord(open(settings, R.id.barUserFontSizeSetting), "字号大小"));
        android.app.Activity info = open(centre, R.id.tvEditUserInfo);
        assertTrue(showsWord(info, "账号管理"));
        assertTrue(showsWord(open(info, R.id.barAccountManager), "注销账号"));
        assertTrue(showsWord(open(info, R.id.barUserEmail), "请输入邮箱"));
    }

    @Test
    public void theOrderCentreOpensFromTheShopEntryOfTheUserCentre() throws Exception {
        AppJobs.backend();
        AppJobs.signIn("tok-o", "13800138000");
        android.app.Activity shop = open(userCentre(), R.id.sb_my_shop);
        android.app.Activity orders = open(shop, R.id.settingbar_shop_order_center);
        // The class is compared by simple name, and the page must not be finishing, so the check
        // fails if the order centre closes itself as soon as it opens.
        assertEquals("ShopOrderCenterActivity", orders.getClass().getSimpleName());
        assertFalse(orders.isFinishing());
        assertTrue(orders.findViewById(R.id.iv_back).isShown());
    }

    @Test
    public void aFriendsInvitationCodeIsSavedOnceAndCountsForTheFriend() throws Exception {
        AppJobs.backend();
        // The friend signs in first so their own invitation code can be read and later entered by
        // the second user.
        AppJobs.signIn("tok-i1", "13800138001");
        android.app.Activity friends = open(userCentre(), R.id.themeMeInviteImg);
        TextView friendsCodeView = friends.findViewById(R.id.tvUserInvitationCode);
        AppJobs.await("the friend's own code is shown", () -> friendsCodeView.getText().length() > 0);
        String friendsCode = friendsCodeView.getText().toString();

        // Signing in again switches the token, and the centre is opened afresh so it reads the
        // second user.
        AppJobs.signIn("tok-i2", "13800138002");
        UserCenterActivity centre = userCentre();
        android.app.Activity page = open(centre, R.id.themeMeInviteImg);
        TextView ownCodeView = page.findViewById(R.id.tvUserInvitationCode);
        AppJobs.await("the user's own code is shown", () -> ownCodeView.getText().length() > 0);
        String ownCode = ownCodeView.getText().toString();
        // The two codes must differ, otherwise entering the friend's code would be entering the
        // user's own.
        assertNotEquals(friendsCode, ownCode);
        assertTrue(showsWord(page, ownCode));
        EditText friendCode = page.findViewById(R.id.etFriendCode);
        // A code nobody has is refused, and the entry stays.
        friendCode.setText("NOBODY");
        AppJobs.tap(page.findViewById(R.id.btnConfirm));
        AppJobs.await("the unknown code is refused", () -> "邀请码不存在".equals(AppStarter.latestToast()));
        friendCode.setText(friendsCode);
        AppJobs.tap(page.findViewById(R.id.btnConfirm));
        AppJobs.await("the friend's code is saved", () -> "好友邀请码验证成功".equals(AppStarter.latestToast()));

        // Opened again, the page offers no entry any more: the box hides the field and its button.
        android.app.Activity again = open(centre, R.id.themeMeInviteImg);
        // Both conditions are awaited together because the box's visibility is only settled once
        // the page has loaded the user's data, which also puts the own code on screen.
        AppJobs.await("the entry is hidden", () -> showsWord(again, ownCode)
                && again.findViewById(R.id.clInvitationCode).getVisibility() == View.GONE);
        assertFalse(again.findViewById(R.id.etFriendCode).isShown());
        assertFalse(again.findViewById(R.id.btnConfirm).isShown());
        // Back as the friend, the invite page must now count the one user who entered their code.
        AppJobs.signIn("tok-i1", "13800138001");
        android.app.Activity friendsAgain = open(userCentre(), R.id.themeMeInviteImg);
        AppJobs.await("the friend counts one invited user", () -> showsWord(friendsAgain, "1人"));
    }

    @Test
    public void theChangePhonePageOpensFromTheSettingsOfAUserWithAPhone() throws Exception {
        AppJobs.backend();
        AppJobs.signIn("tok-w", "13800138000");
        android.app.Activity settings = open(userCentre(), R.id.themeMeSettingImg);
        android.app.Activity change = open(settings, R.id.barChangePhone);
        assertTrue(AppStarter.visibleTexts(change.getWindow().getDecorView()).toString(), showsWord(change, "更换手机号"));
        assertTrue(showsWord(change, "下一步"));
    }

    @Test
    public void aNewNicknameIsSavedForTheSignedInUser() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("tok-n", "13800138000");
        android.app.Activity info = open(userCentre(), R.id.tvEditUserInfo);
        android.app.Activity change = open(info, R.id.barUserNickname);
        assertTrue(showsWord(change, "修改昵称"));
        ((EditText) change.findViewById(R.id.etUserNickname)).setText("维港读者");
        AppJobs.tap(change.findViewById(R.id.btnFinish));

        AppJobs.await("the page closes once the name is saved", change::isFinishing);
        // Profiles are kept by the backend per token, so the new nickname is read under tok-n.
        assertEquals("维港读者", backend.data("profiles").getAsJsonObject().getAsJsonObject("tok-n").get("nickName").getAsString());
    }

    @Test
    public void theUserInfoShowsTheRealNameStateTheServerHoldsForTheUser() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // Only tok-a gets an authInfo entry, with authStatus "3"; tok-u has none, so the two
        // sign-ins expect different real-name states.
        JsonObject passed = new JsonObject();
        passed.addProperty("authStatus", "3");
        JsonObject authInfo = new JsonObject();
        authInfo.add("tok-a", passed);
        backend.setData("authInfo", authInfo);
        AppJobs.signIn("tok-u", "13800138000");
        android.app.Activity info = open(userCentre(), R.id.tvEditUserInfo);
        // tok-u signs in with no authInfo entry, so the info page must show the not-authenticated
        // word.
        AppJobs.await("a user without details is not authenticated", () -> showsWord(info, "未认证"));

        AppJobs.signIn("tok-a", "13800138000");
        android.app.Activity authenticated = open(userCentre(), R.id.tvEditUserInfo);
        AppJobs.await("the passed review shows", () -> showsWord(authenticated, "已认证"));
    }

    @Test
    public void aFeedbackFromTheUserCentreIsKeptForTheSignedInUser() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("tok-f", "13800138000");
        android.app.Activity feedback = open(userCentre(), R.id.themeMeFeedbackImg);
        // Pending work is run so the feedback form's fields exist and have a height before they
        // are looked for.
        AppJobs.idle();
        assertTrue(AppStarter.visibleTexts(feedback.getWindow().getDecorView()).toString(), showsWord(feedback, "请输入标题"));
        EditText content = feedback.findViewById(R.id.etFeedbackContent);
        ((EditText) feedback.findViewById(R.id.etFeedbackTitle)).setText("字号");
        content.setText("正文字号太小");
        AppJobs.tap(feedback.findViewById(R.id.btnSubmit));

        // The content field emptying is taken as the sign that the form was sent.
        AppJobs.await("the form is cleared once it is sent", () -> content.getText().length() == 0);
        // Feedbacks are kept per token as an array; index 0 is the first feedback tok-f sent.
        assertEquals("正文字号太小", backend.data("feedbacks").getAsJsonObject().getAsJsonArray("tok-f")
                .get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aWrittenBreakNewsIsPostedWithItsContact() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("tok-b", "13800138000");
        UserCenterActivity centre = userCentre();
        // The centre must show the entry's word before the entry is tapped.
        assertTrue(showsWord(centre, "我要爆料"));
        AppJobs.tap(centre.findViewById(R.id.themeMeBaoLiaoImg));
        WriteBreakNewsActivity page = AppStarter.startNext(WriteBreakNewsActivity.class);
        // The contact's two fields say which is which.
        assertTrue(showsWord(page, "请输入姓名"));
        assertTrue(showsWord(page, "请输入手机号"));
        ((EditText) page.findViewById(R.id.edittext_content)).setText("路口积水");
        ((EditText) page.findViewById(R.id.edittext_name)).setText("李先生");
        ((EditText) page.findViewById(R.id.edittext_tel)).setText("13800138000");
        AppJobs.tap(page.findViewById(R.id.btn_release));

        AppJobs.await("the break news is posted", () -> AppJobs.requested(backend, "userDisclose/add.html"));
        // The latest add request is taken, and its three parameters must carry what was typed into
        // the content, name and phone fields.
        Map<String, String> post = backend.requests().stream().filter(r -> r.path.equals("userDisclose/add.html"))
                .reduce((a, b) -> b).get().params();
        assertEquals("路口积水", post.get("content"));
        assertEquals("李先生", post.get("linkman"));
        assertEquals("13800138000", post.get("linkmanPhone"));
        // The stand-in keeps it as the user's: their break news list holds it.
        AppJobs.await("the stand-in keeps the break news", () -> backend.data("breakNews").isJsonArray()
                && java.util.stream.StreamSupport.stream(backend.data("breakNews").getAsJsonArray().spliterator(), false)
                .anyMatch(n -> "tok-b".equals(n.getAsJsonObject().get("token").getAsString())
                        && "路口积水".equals(n.getAsJsonObject().get("content").getAsString())));
    }

    @Test
    public void theCommentsPageListsTheCommentsTheUserSentOnItsFirstTab() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonObject comment = new JsonObject();
        // The second comment is a copy with its own replyId and content, so both share token tok-c
        // and both belong to the signed-in user.
        comment.addProperty("replyId", 3);
        comment.addProperty("userName", "读者");
        comment.addProperty("content", "说得好");
        comment.addProperty("token", "tok-c");
        JsonObject secondComment = comment.deepCopy();
        secondComment.addProperty("replyId", 4);
        secondComment.addProperty("content", "再说一句");
        JsonArray comments = new JsonArray();
        comments.add(comment);
        comments.add(secondComment);
        backend.setData("comments", comments);
        AppJobs.signIn("tok-c", "13800138000");

        Router.with(RuntimeEnvironment.getApplication()).host("user").path("user.mycommentactivity").navigate();
        UserCommentActivity page = AppStarter.startNext(UserCommentActivity.class);
        AppJobs.await("the sent comment is shown", () -> AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("说得好"));
        // The list request must have type "1", the type of the first tab.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("my/comments.html") && "1".equals(r.params().get("type"))));
        RecyclerView list = page.getWindow().getDecorView().findViewById(R.id.xHLRecyclerview);
        // Row 1 is the second comment, so it must show its own content.
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "再说一句");
    }

    @Test
    public void theMessageBoxFromTheUserCentreShowsBothOfTheUsersMessages() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonArray messages = new JsonArray();
        // Two messages are built with ids mb1 and mb2 and type equal to their number, so the box
        // holds one message of type 1 and one of type 2.
        for (String id : new String[] {"1", "2"}) {
            JsonObject message = new JsonObject();
            message.addProperty("id", "mb" + id);
            message.addProperty("detail", "系统通知" + id + "号");
            message.addProperty("createTime", "2024-05-0" + id);
            message.addProperty("type", id);
            message.addProperty("token", "tok-mb");
            messages.add(message);
        }
        backend.setData("messageBox", messages);
        AppJobs.signIn("tok-mb", "13800138000");
        AppJobs.tap(userCentre().findViewById(R.id.themeMeMsgImg));
        com.teltavia.usercomponent.ui.activity.MessageBoxActivity page =
                AppStarter.startNext(com.teltavia.usercomponent.ui.activity.MessageBoxActivity.class);
        // findViewById is checked for null first because the list may not exist until the page has
        // built its content.
        AppJobs.await("the messages are listed", () -> page.findViewById(R.id.mainRc) != null
                && ((RecyclerView) page.findViewById(R.id.mainRc)).getAdapter().getItemCount() == 2);

        // Row 1 is brought on screen before the second message's detail and the first message's
        // time are checked as uncovered in the list.
        AppJobs.rowOnScreen(page.findViewById(R.id.mainRc), 1);
        AppJobs.assertUncovered(page.findViewById(R.id.mainRc), "系统通知2号");
        AppJobs.assertUncovered(page.findViewById(R.id.mainRc), "2024-05-01");
    }

    @Test
    public void theBreakNewsListOpenedFromTheWritePageShowsBothOfTheUsersBreakNews() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonArray all = new JsonArray();
        // Two items are seeded under tok-bl: the first with status "4", the second with status
        // "5".
        for (String id : new String[] {"1", "2"}) {
            JsonObject news = new JsonObject();
            news.addProperty("id", "bn-" + id);
            news.addProperty("content", "爆料内容" + id);
            news.addProperty("nickname", "爆料人" + id);
            news.addProperty("createTime", "2024-06-0" + id);
            news.addProperty("status", id.equals("1") ? "4" : "5");
            news.addProperty("token", "tok-bl");
            all.add(news);
        }
        backend.setData("breakNews", all);
        AppJobs.signIn("tok-bl", "13800138000");
        AppJobs.tap(userCentre().findViewById(R.id.themeMeBaoLiaoImg));
        // The list of the user's own break news is reached only through the write page's mine
        // button, so the write page is started first.
        AppJobs.tap(AppStarter.startNext(WriteBreakNewsActivity.class).findViewById(R.id.iv_mine));
        com.teltavia.usercomponent.ui.activity.MyBreakNewsActivity page =
                AppStarter.startNext(com.teltavia.usercomponent.ui.activity.MyBreakNewsActivity.class);
        RecyclerView list = page.findViewById(R.id.mainRc);
        AppJobs.await("the break news are listed", () -> list.getAdapter().getItemCount() == 2);

        // Row 1 is the second item, so the loop checks its content, nickname, time and the status
        // word its status "5" is expected to show.
        AppJobs.rowOnScreen(list, 1);
        for (String text : new String[] {"爆料内容2", "爆料人2", "2024-06-02", "未采纳"}) {
            AppJobs.assertUncovered(list, text);
        }
    }

    @Test
    public void theFilesPageDeletesTheFileChosenInItsEditMode() throws Exception {
        AppJobs.backend();
        AppJobs.signIn("tok-e", "13800138000");
        // Storage permission is granted first so the page can read the folder without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfigs.INSTANCE.getSTORAGE());
        // A file the app's document reader kept, where the page looks for them.
        File folder = new File(PathUtils.getFilesPathExternalFirst() + "/TbsReaderTemp/" + Configs.INSTANCE.getAppId());
        // mkdirs returns false when the folder already exists, so isDirectory is tried first.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File report = new File(folder, "年报.pdf");
        // One byte is written so the file exists on disk before the page lists the folder.
        Files.write(report.toPath(), new byte[] {1});
        android.app.Activity files = open(userCentre(), R.id.sb_my_file);
        AppJobs.await("the file is listed", () -> showsWord(files, "年报.pdf"));
        assertFalse(showsWord(files, "暂无文件"));
        // Before edit mode, the share and delete words must not be on screen.
        for (String word : new String[] {"微信好友", "QQ好友", "删除"}) {
            assertFalse("the edit bar's " + word + " waits for the edit mode", showsWord(files, word));
        }

        // The edit button is found by its text among shown views, since the search does not go
        // through a view id.
        AppJobs.tap(AppJobs.firstShown(files.getWindow().getDecorView(),
                v -> v instanceof TextView && "编辑".equals(((TextView) v).getText().toString())));
        for (String word : new String[] {"微信好友", "QQ好友", "删除"}) {
            assertTrue(word, showsWord(files, word));
        }
        RecyclerView list = files.findViewById(R.id.rvEnclosureList);
        // Row 0 is the only file, so its select box picks the report for deletion.
        AppJobs.tap(AppJobs.rowOnScreen(list, 0).findViewById(R.id.ivSelect));
        AppJobs.tap(files.findViewById(R.id.tvDel));

        // The delete must remove the file from disk, not only from the list.
        assertFalse(report.exists());
        AppJobs.await("the emptied list says so", () -> showsWord(files, "暂无文件"));
        // With nothing left, the page must leave edit mode, so the delete word is gone again.
        assertFalse("the edit mode is left", showsWord(files, "删除"));
    }

    /**
     * The message box opened from the user centre over a server holding three messages, two a page,
     * with its second page loaded. While failing[0] is set, the server refuses the list.
     */
    private static android.app.Activity messageBoxWithBothPages(BackendStandIn backend, boolean[] failing) {
        String[] ids = {"mb1", "mb2", "mb3"};
        // The handler pages by lastId, two items a page: with no lastId it returns mb1 and mb2;
        // with lastId mb2 it returns mb3; with lastId mb3 it returns an empty page.
        backend.handle(BackendStandIn.XHL, "wan/messageList.html", (request, b) -> {
            // failing is an array so a test can switch the refusal on after this handler is set,
            // from outside the lambda.
            if (failing[0]) {
                throw new IllegalStateException("网络繁忙");
            }
            String lastId = request.params().getOrDefault("lastId", "");
            JsonArray page = new JsonArray();
            boolean after = lastId.isEmpty();
            for (String id : ids) {
                if (after && page.size() < 2) {
                    JsonObject message = new JsonObject();
                    message.addProperty("id", id);
                    message.addProperty("detail", "消息" + id);
                    page.add(message);
                }
                // after is set only after the add check, so the item equal to lastId is never
                // returned again; with lastId mb3 it turns true only after the loop has passed
                // every id.
                after = after || id.equals(lastId);
            }
            return page;
        });
        AppJobs.signIn("tok-mp", "13800138000");
        AppJobs.tap(userCentre().findViewById(R.id.themeMeMsgImg));
        com.teltavia.usercomponent.ui.activity.MessageBoxActivity page =
                AppStarter.startNext(com.teltavia.usercomponent.ui.activity.MessageBoxActivity.class);
        AppJobs.await("the first page is listed", () -> page.findViewById(R.id.mainRc) != null
                && ((RecyclerView) page.findViewById(R.id.mainRc)).getAdapter().getItemCount() == 2);
        RecyclerView list = page.findViewById(R.id.mainRc);
        // The first page ended at mb2, so this pull asks with lastId mb2 and adds mb3, taking the
        // count from 2 to 3.
        loadMore(page.findViewById(R.id.mainSwp));
        AppJobs.await("the second page is added", () -> list.getAdapter().getItemCount() == 3);
        return page;
    }

    /** Pulls up the list's refresher once it is still, and waits until its loading footer has gone. */
    private static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout refresher) {
        // The first wait makes sure the refresher is idle before the pull, since autoLoadMore is
        // asserted to start a load.
        AppJobs.await("the list is still", () -> refresher.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertTrue(refresher.autoLoadMore());
        AppJobs.await("the loading footer goes away", () -> refresher.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    @Test
    public void pullingUpPastTheLastMessageBoxPageKeepsTheListedMessages() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // A fresh boolean[1] is false, so the list is never refused in this test.
        android.app.Activity page = messageBoxWithBothPages(backend, new boolean[1]);
        RecyclerView list = page.findViewById(R.id.mainRc);
        // Each extra pull asks with lastId mb3 and gets an empty page, so the latest request's
        // lastId stays mb3 and the count stays 3 after both pulls.
        for (int pull = 0; pull < 2; pull++) {
            loadMore(page.findViewById(R.id.mainSwp));
            AppStarter.runUntil(() -> false, Duration.ofMillis(300));
            assertEquals("mb3", backend.requests().stream().filter(r -> r.path.equals("wan/messageList.html"))
                    .reduce((a, b) -> b).get().params().get("lastId"));
            assertEquals(3, list.getAdapter().getItemCount());
        }
        AppJobs.rowOnScreen(list, 2);
        AppJobs.assertUncovered(list, "消息mb3");
    }

    @Test
    public void aFailedMessageBoxLoadMoreKeepsTheListedMessages() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        boolean[] failing = {false};
        android.app.Activity page = messageBoxWithBothPages(backend, failing);
        RecyclerView list = page.findViewById(R.id.mainRc);
        // The refusal is switched on only after both pages are listed, so only this third pull
        // fails.
        failing[0] = true;
        loadMore(page.findViewById(R.id.mainSwp));
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));

        // After the failed pull the three listed messages must remain, and the first row must
        // still show mb1's detail.
        assertEquals(3, list.getAdapter().getItemCount());
        AppJobs.rowOnScreen(list, 0);
        AppJobs.assertUncovered(list, "消息mb1");
    }

    @Test
    public void aShopCartGroupListsItsGoods() throws Exception {
        AppJobs.backend();
        AppJobs.signIn("tok-sc", "13800138000");
        // The cart is launched straight from an intent, not from the centre.
        android.app.Activity cart = AppJobs.launch(new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.teltavia.usercomponent.ui.activity.ShopCartActivity.class));
        RecyclerView groups = cart.findViewById(R.id.mainRc);
        ShopCartDataNewClass.ShopCartDataList group = new ShopCartDataNewClass.ShopCartDataList();
        group.setReceiveTypeName("邮寄");
        group.setShoppingCartWithTNData(new java.util.ArrayList<>());
        for (String name : new String[] {"月饼礼盒", "普洱茶饼"}) {
            ShopCartDataNewClass.ShopCartDataSecondList goods = new ShopCartDataNewClass.ShopCartDataSecondList();
            goods.setName(name);
            goods.setQuantity("1");
            group.getShoppingCartWithTNData().add(goods);
        }
        ((ShopCartAdapter) groups.getAdapter()).setList(java.util.List.of(group));

        // Each group row holds its own goods list; the group's two goods must give it two items,
        // with row 1 being the second goods.
        RecyclerView goodsList = AppJobs.rowOnScreen(groups, 0).findViewById(R.id.rc_shop_cart_child);
        assertEquals(2, goodsList.getAdapter().getItemCount());
        AppJobs.rowOnScreen(goodsList, 1);
        AppJobs.assertUncovered(goodsList, "普洱茶饼");
    }
}
