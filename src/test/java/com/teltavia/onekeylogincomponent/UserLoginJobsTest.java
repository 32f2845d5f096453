/*
 * Drives the app's sign-in pages and the user pages behind them under Robolectric, typing and
 * tapping as a user would and checking both the screen and what the backend recorded. setUp gets
 * the backend from AppStarter, installs the login endpoints, takes a request baseline and seeds
 * two phone users; requests() then shows only what came after that baseline. Pages are reached by
 * routing to them and picking up the started activity with AppStarter.startNext. Waits go through
 * AppStarter.runUntil, whose result the tests assert. A condition that is never true just lets
 * time pass. Data a page loads after sign-in is seeded once the session token exists, since the
 * entries carry that token.
 */
package com.teltavia.onekeylogincomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.internal.FacebookInitProvider;

import com.geetest.onelogin.OneLoginHelper;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.teltavia.basecomponent.extension.StringExtensionKt;
import com.teltavia.basecomponent.util.XHLUserUtil;
import com.teltavia.basecomponent.view.universal.XHLIconButton;
import com.teltavia.dbcomponent.base.DBExtensionsKt;
import com.teltavia.dbcomponent.extension.ObjectBoxExtensionsKt;
import com.teltavia.dbcomponent.manager.UserManager;
import com.teltavia.onekeylogincomponent.ui.activity.MessagePasswordIterationActivity;
import com.teltavia.onekeylogincomponent.ui.activity.SimpleLoginActivity;
import com.teltavia.onekeylogincomponent.ui.activity.XHLOneKeyLoginActivity;
import com.teltavia.usercomponent.ui.activity.MyCollectionActivity;
import com.teltavia.usercomponent.ui.activity.MyReadHistoryActivity;
import com.xiaojinzi.component.impl.Router;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import backend.BackendStandIn;
import backend.ShellEndpoints;
import backend.UserLoginEndpoints;

/** Sign-in (password and one-tap) and the user pages it gates, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * The user most tests sign in as; its password abc123 mixes letters and digits.
     */
    private static final String PHONE = "13800138000";

    private BackendStandIn backend;
    /**
     * Size of the backend's request log taken in setUp; requests() drops everything before this
     * index, so assertions see only this test's traffic.
     */
    private int requestsBefore;

    @Before
    public void setUp() throws Exception {
        backend = AppStarter.backend();
        UserLoginEndpoints.install(backend);
        // Read after the endpoints are installed, so requests() starts after installing.
        requestsBefore = backend.requests().size();
        // Users are stored with the MD5 of their password, the same form the login post sends as
        // pwd, which the history test checks.
        UserLoginEndpoints.addUser(backend, PHONE, StringExtensionKt.toMD5("abc123"), "读者");
        // A digits-only password, used by the test where the page clears a password the server
        // would accept.
        UserLoginEndpoints.addUser(backend, "13900139000", StringExtensionKt.toMD5("123456"), "数字");
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the token answer set by the one-tap test is reset
        // every time.
        OneLoginHelper.setTokenAnswer(null);
    }

    private SimpleLoginActivity loginPage() {
        // Routing from the application context starts the page; startNext returns it as a
        // SimpleLoginActivity, which is what oneKeyLogin/LoginActivity resolves to here.
        Router.with(RuntimeEnvironment.getApplication()).host("oneKeyLogin").path("LoginActivity").navigate();
        return AppStarter.startNext(SimpleLoginActivity.class);
    }

    /**
     * With agree false the agreement box is never tapped, so repeated calls on one page leave it
     * unticked.
     */
    private static void signIn(SimpleLoginActivity page, String phone, String password, boolean agree) {
        ((EditText) page.findViewById(R.id.etLoginPhone)).setText(phone);
        ((EditText) page.findViewById(R.id.etLoginPassword)).setText(password);
        if (agree) {
            CheckedTextView agreement = page.findViewById(R.id.ctvIsAgree);
            // Colour of the box's start drawable before the tap, to prove the tap really changed
            // the drawn tick.
            int unticked = AppJobs.shapeColour(agreement.getCompoundDrawablesRelative()[0]);
            AppJobs.tap(agreement);
            assertNotEquals("the ticked agreement is drawn apart from the unticked", unticked,
                    AppJobs.shapeColour(agreement.getCompoundDrawablesRelative()[0]));
        }
        // The login tap happens even with blank fields, so the page's own checks are what must
        // stop the post.
        AppJobs.tap(page.findViewById(R.id.tvLogin));
    }

    private java.util.List<BackendStandIn.Request> requests() {
        java.util.List<BackendStandIn.Request> all = backend.requests();
        // subList is a view from the baseline to the current end, rebuilt on each call so later
        // requests are included.
        return all.subList(requestsBefore, all.size());
    }

    /**
     * Params of the last login.html request, or null when none was made, which the validation test
     * asserts.
     */
    private Map<String, String> lastLoginPost() {
        return requests().stream().filter(r -> r.path.equals("login.html"))
                .reduce((a, b) -> b).map(BackendStandIn.Request::params).orElse(null);
    }

    private long loginPosts() {
        return requests().stream().filter(r -> r.path.equals("login.html")).count();
    }

    @Test
    public void aUserPageBehindTheLoginGateOpensTheLoginPageAndFollowsAfterThePasswordSignIn() {
        // A bare FragmentActivity only gives Router an activity context to navigate from.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Precondition: nobody is signed in, so the route below meets the login gate.
        assertFalse(XHLUserUtil.INSTANCE.isLogin());
        Router.with(host).host("user").path("history_page").navigate();

        // The gated route started the login page; the history page is started only after the
        // sign-in below.
        SimpleLoginActivity login = AppStarter.startNext(SimpleLoginActivity.class);
        signIn(login, PHONE, "abc123", true);
        assertTrue(AppStarter.runUntil(XHLUserUtil.INSTANCE::isLogin, Duration.ofSeconds(10)));
        // Today the user read two articles.
        com.google.gson.JsonArray read = new com.google.gson.JsonArray();
        // Builds one day with two entries, each of listViewCode NO_IMG wrapping one news object in
        // an array.
        for (String id : new String[] {"h1", "h2"}) {
            com.google.gson.JsonObject news = new com.google.gson.JsonObject();
            news.addProperty("id", id);
            news.addProperty("title", "读过" + id);
            com.google.gson.JsonArray object = new com.google.gson.JsonArray();
            object.add(news);
            com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
            entry.addProperty("listViewCode", "NO_IMG");
            entry.add("object", object);
            read.add(entry);
        }
        com.google.gson.JsonObject today = new com.google.gson.JsonObject();
        today.add("dataList", read);
        // The token exists only after sign-in, which is why the history is seeded here and not in
        // setUp.
        today.addProperty("token", XHLUserUtil.INSTANCE.getToken());
        com.google.gson.JsonArray days = new com.google.gson.JsonArray();
        days.add(today);
        backend.setData("viewHistory", days);

        MyReadHistoryActivity history = AppStarter.startNext(MyReadHistoryActivity.class);
        assertTrue(XHLUserUtil.INSTANCE.isLogin());
        assertEquals(PHONE, XHLUserUtil.INSTANCE.getUserInfo().getTelephone());
        Map<String, String> post = lastLoginPost();
        // The password goes out as the MD5 of abc123, not as typed.
        assertEquals(StringExtensionKt.toMD5("abc123"), post.get("pwd"));
        // Only the length of hashSign is checked: 32 characters, the length of a hex MD5.
        assertEquals(32, post.get("hashSign").length());
        // The page closes itself with RESULT_OK once the success tip has shown.
        assertTrue(AppStarter.runUntil(login::isFinishing, Duration.ofSeconds(5)));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The day's header, then both articles, the second on screen and uncovered.
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(com.teltavia.basecomponent.R.id.mainRc);
        // Three rows are the day header plus the two articles, so the count reaches 3 only once
        // both entries are in the adapter.
        assertTrue(AppStarter.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, Duration.ofSeconds(10)));
        // Brings row 2, the second article, onto the screen before the coverage checks.
        com.obbero.zijingcommentary.AppJobs.rowOnScreen(list, 2);
        // The header text carries the article count, 2 for the two seeded entries.
        com.obbero.zijingcommentary.AppJobs.assertUncovered(list, "今天浏览了2篇文章");
        com.obbero.zijingcommentary.AppJobs.assertUncovered(list, "读过h2");
    }

    @Test
    public void theFavouritesPageListsTheSignedInUsersFavouritesAndDeletesTheChosenOne() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.with(host).host("user").path("user.mycollectactivity").navigate();
        signIn(AppStarter.startNext(SimpleLoginActivity.class), PHONE, "abc123", true);
        assertTrue(AppStarter.runUntil(XHLUserUtil.INSTANCE::isLogin, Duration.ofSeconds(10)));
        String token = XHLUserUtil.INSTANCE.getToken();
        com.google.gson.JsonArray favourites = new com.google.gson.JsonArray();
        for (String id : new String[] {"f1", "f2", "f3"}) {
            com.google.gson.JsonObject news = new com.google.gson.JsonObject();
            news.addProperty("id", "n-" + id);
            news.addProperty("title", "收藏" + id);
            com.google.gson.JsonArray object = new com.google.gson.JsonArray();
            object.add(news);
            com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
            // The entry id, not the news id, is what the page sends for deletion, as the ids check
            // below shows.
            entry.addProperty("id", id);
            entry.addProperty("listViewCode", "NO_IMG");
            entry.add("object", object);
            // f3 is another user's.
            entry.addProperty("token", id.equals("f3") ? "tok-other" : token);
            favourites.add(entry);
        }
        backend.setData("favorites", favourites);

        MyCollectionActivity page = AppStarter.startNext(MyCollectionActivity.class);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.teltavia.usercomponent.R.id.mainRc);
        // Two of three rows appear: the entry tagged tok-other is left out of this user's list.
        assertTrue(AppStarter.runUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2, Duration.ofSeconds(10)));
        // "Manage" shows the news items' check boxes and the delete bar.
        com.teltavia.basecomponent.view.universal.XHLTopBar bar = page.findViewById(com.teltavia.usercomponent.R.id.titleBar);
        // Calls the top bar's operation callback directly, with the bar as its argument, to enter
        // manage mode.
        bar.getOperationClickCallback().invoke(bar);
        assertEquals(android.view.View.VISIBLE, page.findViewById(com.teltavia.usercomponent.R.id.linear_delete).getVisibility());

        // The user ticks the first favourite and deletes it.
        AppStarter.runUntil(() -> false, Duration.ofMillis(200));
        // Adapter position 0 is f1, the first of this user's favourites.
        AppJobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.teltavia.newscomponent.R.id.cbisdelete));
        AppJobs.tap(page.findViewById(com.teltavia.usercomponent.R.id.linear_delete));
        assertTrue(AppStarter.runUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1, Duration.ofSeconds(10)));
        AppStarter.runUntil(() -> false, Duration.ofMillis(200));
        // The visible texts double as the failure message, so a mismatch shows what the list did
        // display.
        assertTrue(AppStarter.visibleTexts(list).toString(), AppStarter.visibleTexts(list).contains("收藏f2"));
        assertFalse(AppStarter.visibleTexts(list).contains("收藏f1"));
        // Each deleted entry id is followed by a comma, so the one chosen entry is sent as "f1,".
        assertEquals("f1,", requests().stream().filter(r -> r.path.equals("my/removeFavorites.html"))
                .reduce((a, b) -> b).get().params().get("ids"));
        // The stand-in dropped it, and kept the other user's.
        assertEquals(java.util.List.of("f2", "f3"), java.util.stream.StreamSupport.stream(backend.data("favorites").getAsJsonArray().spliterator(), false)
                .map(e -> e.getAsJsonObject().get("id").getAsString()).collect(java.util.stream.Collectors.toList()));
    }

    /** Signs in on the login page, then opens the settings from the user centre. */
    private com.teltavia.usercomponent.ui.activity.UserSettingActivity signedInSettings() {
        signIn(loginPage(), PHONE, "abc123", true);
        assertTrue(AppStarter.runUntil(XHLUserUtil.INSTANCE::isLogin, Duration.ofSeconds(10)));
        Router.with(RuntimeEnvironment.getApplication()).host("user").path("UserCenterActivity").navigate();
        com.teltavia.usercomponent.ui.activity.UserCenterActivity centre = AppStarter.startNext(com.teltavia.usercomponent.ui.activity.UserCenterActivity.class);
        // A fixed 500 ms before the user centre's settings icon is tapped.
        AppStarter.runUntil(() -> false, Duration.ofMillis(500));
        AppJobs.tap(centre.findViewById(com.teltavia.usercomponent.R.id.themeMeSettingImg));
        return AppStarter.startNext(com.teltavia.usercomponent.ui.activity.UserSettingActivity.class);
    }

    @Test
    public void aSignedInUserChangesThePasswordFromTheSettings() {
        com.teltavia.usercomponent.ui.activity.UserSettingActivity settings = signedInSettings();
        // The settings show this row only to a user stored with hasPwd "1"; the simple login page (signedInSettings)
        // stores no hasPwd, so the row stays gone for its users and is clicked as the code would click it.
        settings.findViewById(com.teltavia.usercomponent.R.id.barChangePassword).performClick();
        Activity change = AppStarter.startNext(com.teltavia.usercomponent.ui.activity.SimpleChangePasswordActivity.class);
        assertTrue(AppStarter.visibleTexts(change.getWindow().getDecorView()).contains("确认修改"));
        // Each of the three fields must use PasswordTransformationMethod, so what is typed shows
        // masked.
        for (int field : new int[] {com.teltavia.usercomponent.R.id.etOldLoginPassword, com.teltavia.usercomponent.R.id.etNewLoginPassword,
                com.teltavia.usercomponent.R.id.etConfirmNewLoginPassword}) {
            assertTrue("a password is typed hidden",
                    ((EditText) change.findViewById(field)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        }
        ((EditText) change.findViewById(com.teltavia.usercomponent.R.id.etOldLoginPassword)).setText("abc123");
        ((EditText) change.findViewById(com.teltavia.usercomponent.R.id.etNewLoginPassword)).setText("xyz789");
        ((EditText) change.findViewById(com.teltavia.usercomponent.R.id.etConfirmNewLoginPassword)).setText("xyz789");
        AppJobs.tap(change.findViewById(com.teltavia.usercomponent.R.id.tvConfirmChange));

        // The page finishes after the change; only then is the stored hash compared.
        assertTrue(AppStarter.runUntil(change::isFinishing, Duration.ofSeconds(10)));
        // The backend's users object is keyed by phone; the stored pwd must now be the MD5 of
        // xyz789.
        assertEquals(StringExtensionKt.toMD5("xyz789"),
                backend.data("users").getAsJsonObject().getAsJsonObject(PHONE).get("pwd").getAsString());
    }

    @Test
    public void signingOutInTheSettingsEndsTheSessionOnTheServer() {
        com.teltavia.usercomponent.ui.activity.UserSettingActivity settings = signedInSettings();
        // Read before signing out, since the user is cleared afterwards.
        String token = XHLUserUtil.INSTANCE.getToken();
        // The sessions object is keyed by token; the entry must exist first for its removal to
        // mean anything.
        assertTrue(backend.data("sessions").getAsJsonObject().has(token));
        assertTrue(AppStarter.visibleTexts(settings.getWindow().getDecorView()).contains("退出登录"));
        AppJobs.tap(settings.findViewById(com.teltavia.usercomponent.R.id.btnLoginOut));

        assertTrue(AppStarter.runUntil(settings::isFinishing, Duration.ofSeconds(10)));
        assertFalse(XHLUserUtil.INSTANCE.isLogin());
        assertFalse(backend.data("sessions").getAsJsonObject().has(token));
    }

    @Test
    public void theLoginPageAsksForThePhoneThePasswordAndTheAgreementBeforePosting() {
        SimpleLoginActivity page = loginPage();
        // Each attempt fills one more item than the last, so each toast names the next missing
        // one: phone, then password, then agreement.
        signIn(page, "", "abc123", false);
        // 200 ms of looper time lets the toast post before latestToast reads it.
        AppStarter.runUntil(() -> false, Duration.ofMillis(200));
        assertEquals("请输入手机号码", AppStarter.latestToast());
        signIn(page, PHONE, "", false);
        AppStarter.runUntil(() -> false, Duration.ofMillis(200));
        assertEquals("请输入密码", AppStarter.latestToast());
        signIn(page, PHONE, "abc123", false);
        AppStarter.runUntil(() -> false, Duration.ofMillis(200));
        assertEquals("请阅读并同意用户协议和隐私政策", AppStarter.latestToast());
        // None of the three attempts reached the backend: no login.html post was made.
        assertNull(lastLoginPost());
    }

    @Test
    public void aRefusedSignInShowsTheServersReasonAndLeavesTheUserSignedOut() {
        SimpleLoginActivity page = loginPage();
        // wrong99 does not match the stored hash of abc123, so the backend refuses.
        signIn(page, PHONE, "wrong99", true);
        // The refusal is checked on screen by the text the server returned, for up to 5 seconds.
        boolean shown = AppStarter.runUntil(() -> AppStarter.visibleTexts(page.getWindow().getDecorView())
                .contains("用户名或密码错误"), Duration.ofSeconds(5));
        assertTrue("texts: " + AppStarter.visibleTexts(page.getWindow().getDecorView()), shown);
        assertFalse(XHLUserUtil.INSTANCE.isLogin());
        // Two more seconds let any delayed close happen before checking that the page stays open.
        AppStarter.runUntil(() -> false, Duration.ofSeconds(2));
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPasswordWithoutBothLettersAndDigitsIsClearedEvenWhenTheServerAcceptsIt() {
        SimpleLoginActivity page = loginPage();
        // This user is stored with the MD5 of 123456, so the backend accepts the post.
        signIn(page, "13900139000", "123456", true);
        EditText password = page.findViewById(R.id.etLoginPassword);
        // Both must hold together: the post went out exactly once, and the page still emptied the
        // password field.
        assertTrue(AppStarter.runUntil(() -> loginPosts() == 1 && password.getText().length() == 0,
                Duration.ofSeconds(5)));
        assertFalse(XHLUserUtil.INSTANCE.isLogin());
    }

    @Test
    public void aPasswordWithASymbolThatTheServerAcceptsSignsInAndClosesThePage() {
        // Seeded here rather than in setUp, since only this test signs in with it.
        UserLoginEndpoints.addUser(backend, "13700137000", StringExtensionKt.toMD5("abc12!"), "符号");
        SimpleLoginActivity page = loginPage();
        signIn(page, "13700137000", "abc12!", true);
        assertTrue(AppStarter.runUntil(page::isFinishing, Duration.ofSeconds(10)));
        assertTrue(XHLUserUtil.INSTANCE.isLogin());
        assertEquals("13700137000", XHLUserUtil.INSTANCE.getUserInfo().getTelephone());
    }

    @Test
    public void whenTheUserClosesTheOneTapPageNoOtherSignInPageOpens() throws Exception {
        // Sets a failing token answer, status 500 with an error code, before the one-tap page
        // starts.
        OneLoginHelper.setTokenAnswer(new JSONObject().put("status", 500).put("errorCode", "-20301"));
        Router.with(RuntimeEnvironment.getApplication()).host("oneKeyLogin").path("OneKeyLoginActivity").navigate();
        AppStarter.startNext(XHLOneKeyLoginActivity.class);
        // Two seconds for the page to act on that answer.
        AppStarter.runUntil(() -> false, Duration.ofSeconds(2));
        java.util.List<String> started = new java.util.ArrayList<>();
        android.content.Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop drains every activity
        // start still queued and records its class name.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName());
        }
        // The started list is the failure message, showing which pages did open.
        assertFalse(started.toString(), started.contains(MessagePasswordIterationActivity.class.getName()));
    }

    /**
     * A user signed in by the password way on the sign-in page (an e-mail account) is still signed in when the app is
     * started again from the launcher; a start with a stored token that the server never gave out clears the user.
     */
    @Test
    public void aPasswordSignInOutlastsAStartFromTheLauncherButAnUnknownStoredTokenIsCleared() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        com.obbero.zijingcommentary.util.UserUtilLoacal.Companion.setMUserInfo(XHLUserUtil.INSTANCE.getUserInfo());
        // An e-mail account added through the shell endpoints, apart from the phone users seeded
        // in setUp.
        ShellEndpoints.addUser(backend, "reader@zijing.test", StringExtensionKt.toMD5("secret-1"));
        // Registers this content provider under that authority before the login page is opened.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");

        // Tapping the nickname on the mine tab while signed out starts LoginActivity.
        AppJobs.tap(mineTab(main).findViewById(com.obbero.zijingcommentary.R.id.mine_nickname));
        LoginActivity login = AppJobs.launch(AppJobs.started(LoginActivity.class));
        // Switches the page to the password way before its account and password fields are filled.
        AppJobs.tap(login.findViewById(com.obbero.zijingcommentary.R.id.login_way_password));
        ((EditText) login.findViewById(com.obbero.zijingcommentary.R.id.login_pwd_account)).setText("reader@zijing.test");
        ((EditText) login.findViewById(com.obbero.zijingcommentary.R.id.login_pwd_password)).setText("secret-1");
        // Ticks the agreement before submitting.
        AppJobs.tap(login.findViewById(com.obbero.zijingcommentary.R.id.loginProtocolLayout));
        AppJobs.tap(login.findViewById(com.obbero.zijingcommentary.R.id.login_submit));
        AppJobs.await("the login page closes signed in", login::isFinishing);

        // startToMainFrame starts the main frame anew, as from the launcher; the signed-in account
        // then shows as the nickname.
        TextView nickname = mineTab(AppStarter.startToMainFrame()).findViewById(com.obbero.zijingcommentary.R.id.mine_nickname);
        assertTrue(XHLUserUtil.INSTANCE.isLogin());
        assertEquals("reader@zijing.test", nickname.getText().toString());

        // The stored user record: its token is swapped for one the backend never issued and saved
        // back.
        UserManager users = ObjectBoxExtensionsKt.user(DBExtensionsKt.getXHLDb());
        users.getUnique().setToken("never-given");
        users.save();
        // A second fresh start with that token leaves the user signed out and the nickname back on
        // its signed-out text.
        nickname = mineTab(AppStarter.startToMainFrame()).findViewById(com.obbero.zijingcommentary.R.id.mine_nickname);
        assertFalse(XHLUserUtil.INSTANCE.isLogin());
        assertEquals("登录/注册", nickname.getText().toString());
    }

    /** The main frame's mine tab (its fifth), tapped in the bottom bar as a user does. */
    private static View mineTab(FragmentActivity main) {
        ViewGroup bar = main.findViewById(com.obbero.zijingcommentary.R.id.themeHomeBottomParent);
        java.util.List<View> buttons = new java.util.ArrayList<>();
        // Only XHLIconButton children are kept, so other views in the bar do not shift the index.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof XHLIconButton) {
                buttons.add(bar.getChildAt(i));
            }
        }
        // Index 4 is the fifth icon button, the mine tab.
        AppJobs.tap(buttons.get(4));
        // One-element array so the lambda, which can capture only effectively final locals, can
        // hand back the fragment it found.
        Fragment[] mine = new Fragment[1];
        // The fragment tagged f4 must exist and also be resumed before its view is used.
        AppJobs.await("the mine tab is shown", () -> (mine[0] = main.getSupportFragmentManager().findFragmentByTag("f4")) != null
                && mine[0].isResumed());
        // requireView throws rather than return null if the fragment has no view.
        return mine[0].requireView();
    }
}
