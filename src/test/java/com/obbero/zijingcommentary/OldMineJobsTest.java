/*
 * Robolectric tests for the mine screens (profile, password, history, followed experts, questions,
 * settings) against endpoints that OldMineEndpoints installs on the backend. gateway() installs
 * those endpoints and sets RetrofitClient.baseUrl, and signIn then goes through
 * AccountLoginActivity until UserInfoData reports a signed-in user. Tests read the backend's
 * contractUsers data back to check what the gateway stored. Two tests also use oldAccountServer, a
 * static loopback HttpServer whose answer each test sets in turn, because the request singletons
 * behind NetConfig.setHlxBaseUrl keep their first base URL.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.http.RetrofitClient;
import com.obbero.zijingcommentary.http.helper.RetrofitHelper;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.ui.login.activity.AccountLoginActivity;
import com.obbero.zijingcommentary.ui.login.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.login.activity.PreferencesActivity;
import com.obbero.zijingcommentary.ui.mine.activity.AboutActivity;
import com.obbero.zijingcommentary.ui.commentary.fragment.CommentaryFragment;
import com.obbero.zijingcommentary.ui.mine.activity.AttentionActivity;
import com.obbero.zijingcommentary.ui.mine.activity.HistoryActivity;
import com.obbero.zijingcommentary.ui.mine.activity.ModifyUserInfoActivity;
import com.obbero.zijingcommentary.ui.mine.activity.QuestionActivity;
import com.obbero.zijingcommentary.ui.mine.activity.SettingActivity;
import com.obbero.zijingcommentary.ui.mine.activity.UpdateMsgActivity;
import com.obbero.zijingcommentary.ui.mine.activity.UpdatePswActivity;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendStandIn;
import backend.CommentaryEndpoints;
import backend.OldMineEndpoints;
import backend.ShellContractEndpoints;

/** The contract-MVP version's "mine" screens: the profile, the password, the history, the followed experts and the settings, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldMineJobsTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /**
     * Installs the mine endpoints and sets the static base URL before any screen is opened, since
     * the screens build their requests from RetrofitClient.baseUrl.
     */
    private static BackendStandIn gateway() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        OldMineEndpoints.install(backend);
        RetrofitClient.baseUrl = backend.baseUrl(BackendStandIn.BAUHINIA);
        return backend;
    }

    /** Signs in with email and password on the contract sign-in screen. */
    private static void signIn(BackendStandIn backend, String email, String password) {
        // Adds the account on the backend and clears any local user info first, so the wait below
        // can only pass through this sign-in.
        ShellContractEndpoints.addUser(backend, email, password);
        UserInfoData.Companion.getInstance().clearUserInfo();
        AccountLoginActivity login = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        AppJobs.tap(login.findViewById(R.id.tv_login));
        AppJobs.await("the account signs in", () -> UserInfoData.Companion.getInstance().isLogin());
    }

    /**
     * Reads the account as the gateway stores it, keyed by email. Returns null when no such
     * account exists.
     */
    private static JsonObject account(BackendStandIn backend, String email) {
        return backend.data("contractUsers").getAsJsonObject().getAsJsonObject(email);
    }

    @Test
    public void theProfileShowsTheAccountAndChangesItsNameAndPasswordOnTheGateway() throws Exception {
        BackendStandIn backend = gateway();
        signIn(backend, "editor@zijing.example", "first-secret");
        UpdateMsgActivity profile = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), UpdateMsgActivity.class));
        TextView name = profile.findViewById(R.id.tv_name);
        // Waits for both the name and the bound email, since they arrive with the profile request
        // after the screen opens.
        AppJobs.await("the account's name and email are shown", () -> "editor".contentEquals(name.getText())
                && "editor@zijing.example".contentEquals(((TextView) profile.findViewById(R.id.tv_email_binding)).getText()));

        AppJobs.tap(profile.findViewById(R.id.rl_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(" Chief editor ");
        AppJobs.tap(dialog.findViewById(R.id.tv_sure));
        AppJobs.await("the gateway keeps the new name", () -> "Chief editor".equals(account(backend, "editor@zijing.example").get("name").getAsString()));

        ShadowLooper.idleMainLooper(); // butterknife takes one click a frame
        AppJobs.tap(profile.findViewById(R.id.rl_update_psw));
        UpdatePswActivity password = AppJobs.launch(AppJobs.started(UpdatePswActivity.class));
        ((EditText) password.findViewById(R.id.et_old_password)).setText("first-secret");
        ((EditText) password.findViewById(R.id.et_password)).setText("second-secret");
        ((EditText) password.findViewById(R.id.et_sure_password)).setText("second-secreT");
        int requests = backend.requests().size();
        AppJobs.tap(password.findViewById(R.id.tv_sure));
        assertEquals(password.getString(R.string.Two_input_password_is_not_consistent), AppStarter.latestToast());
        assertEquals(requests, backend.requests().size());
        ((EditText) password.findViewById(R.id.et_sure_password)).setText("second-secret");
        // A wrong current password: the gateway's reason is shown, not an expired sign-in.
        ((EditText) password.findViewById(R.id.et_old_password)).setText("third-secret");
        ShadowLooper.idleMainLooper();
        AppJobs.tap(password.findViewById(R.id.tv_sure));
        AppJobs.await("the refusal is shown", () -> "the current password is wrong".equals(AppStarter.latestToast()));
        assertFalse(password.isFinishing());
        ((EditText) password.findViewById(R.id.et_old_password)).setText("first-secret");
        ShadowLooper.idleMainLooper();
        // With the right current password the screen finishes and the gateway stores the new
        // password.
        AppJobs.tap(password.findViewById(R.id.tv_sure));
        AppJobs.await("the screen closes once the password is changed", password::isFinishing);
        assertEquals("second-secret", account(backend, "editor@zijing.example").get("password").getAsString());
    }

    /**
     * Builds one history row for the given object. objectId is spliced into createTime as a single
     * character, so this fits ids from 1 to 9. objectType and userId are both fixed at 1.
     */
    private static JsonObject record(int objectId, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("createTime", "2024-03-0" + objectId + " 09:00:00");
        row.addProperty("objectId", objectId);
        row.addProperty("objectType", 1);
        row.addProperty("promulgatorName", "ZiJing");
        row.addProperty("title", title);
        row.addProperty("userId", 1);
        return row;
    }

    @Test
    public void theHistoryFromTheCommentaryTabListsTheReadingAndDeletesTheChosenRecords() throws Exception {
        BackendStandIn backend = gateway();
        CommentaryEndpoints.install(backend);
        signIn(backend, "history@zijing.example", "history-secret");
        OldMineEndpoints.addRow(backend, "history@zijing.example", "history", record(5, "Trade talks resume"));
        OldMineEndpoints.addRow(backend, "history@zijing.example", "history", record(6, "Court rules on appeal"));
        FragmentActivity main = AppJobs.mainFrame();
        CommentaryFragment commentary = CommentaryFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view exists for the tap on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, commentary).commitNow();
        // The title bar's first child is the entry that opens HistoryActivity.
        AppJobs.tap(((ViewGroup) commentary.requireView().findViewById(R.id.title_bar)).getChildAt(0));

        HistoryActivity history = AppJobs.launch(AppJobs.started(HistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.swipe_target);
        AppJobs.await("both records are listed", () -> list.getChildCount() == 2);
        ViewGroup titleBar = history.findViewById(R.id.title_bar);
        // The title bar's third child toggles edit mode. The first tap shows the check boxes, the
        // first row is checked, and the second tap deletes what is checked.
        AppJobs.tap(titleBar.getChildAt(2));
        AppJobs.tap(list.getChildAt(0).findViewById(R.id.cb_check));
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_check)).isChecked());
        AppJobs.tap(titleBar.getChildAt(2));
        // The checked first row held the other record, so only "Court rules on appeal" remains,
        // both on screen and in the account's history on the gateway.
        AppJobs.await("the chosen record is gone", () -> list.getChildCount() == 1 && AppJobs.listed(list).contains("Court rules"));
        assertEquals(1, account(backend, "history@zijing.example").getAsJsonArray("history").size());
    }

    @Test
    public void theFollowedExpertsAreListedAndOneIsNoLongerFollowedAfterConfirming() throws Exception {
        BackendStandIn backend = gateway();
        CommentaryEndpoints.install(backend);
        signIn(backend, "follower@zijing.example", "follower-secret");
        String token = account(backend, "follower@zijing.example").get("token").getAsString();
        // This user follows both experts, another user only the second.
        backend.setData("commentaryFollows", JsonParser.parseString("{\"" + token + "\":[41,42],\"someone-else\":[42]}"));
        AttentionActivity attention = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        RecyclerView list = attention.findViewById(R.id.swipe_target);
        AppJobs.await("the followed experts are listed", () -> list.getChildCount() == 2);
        assertTrue(AppStarter.visibleTexts(list).containsAll(List.of("Lam Wai", "Chan Mei")));

        AppJobs.tap(list.getChildAt(0).findViewById(R.id.tv_delete));
        // The delete on the first row asks for confirmation, and the confirm button sends the
        // unfollow request.
        AppJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        AppJobs.await("the expert is no longer followed", () -> list.getChildCount() == 1);
        // The whole follows object is compared: expert 41 leaves only this token's list, and the
        // other user's list stays [42].
        assertEquals(JsonParser.parseString("{\"" + token + "\":[42],\"someone-else\":[42]}"), backend.data("commentaryFollows"));
    }

    @Test
    public void theSettingsKeepTheTextSizeAndSignOutToTheSignInScreen() throws Exception {
        BackendStandIn backend = gateway();
        signIn(backend, "reader2@zijing.example", "reader-secret");
        SettingActivity setting = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        // Each row shows only its label.
        assertEquals(List.of("偏好设置"), AppStarter.visibleTexts(setting.findViewById(R.id.rl_preferences)));
        assertEquals(List.of("关于我们"), AppStarter.visibleTexts(setting.findViewById(R.id.rl_about)));
        AppJobs.tap(setting.findViewById(R.id.rl_preferences));
        // Each tap must start its screen. Idling between taps lets the next click through, as in
        // the profile test.
        AppJobs.started(PreferencesActivity.class);
        ShadowLooper.idleMainLooper();
        AppJobs.tap(setting.findViewById(R.id.rl_about));
        AppJobs.started(AboutActivity.class);
        ShadowLooper.idleMainLooper();

        AppJobs.tap(setting.findViewById(R.id.rl_show_textSize));
        // The third option stores web_size 2 and shows the large label.
        AppJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_three));
        assertEquals(2, SPUtils.getInstance().getInt("web_size"));
        assertEquals(setting.getString(R.string.large), ((TextView) setting.findViewById(R.id.tv_text_size)).getText().toString());

        ShadowLooper.idleMainLooper();
        // Signing out clears the login, starts LoginActivity and finishes the settings screen.
        AppJobs.tap(setting.findViewById(R.id.tv_login_out));
        assertFalse(UserInfoData.Companion.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), AppJobs.started().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void myQuestionsListTheAccountsQuestionsFromTheFirstPage() throws Exception {
        BackendStandIn backend = gateway();
        signIn(backend, "asker@zijing.example", "asker-secret");
        for (int id = 1; id <= 2; id++) {
            JsonObject question = new JsonObject();
            question.addProperty("id", id);
            // isReply is id - 1, so question 1 is stored as unanswered (0) and question 2 as
            // answered (1); both must still be listed.
            question.addProperty("isReply", id - 1);
            question.addProperty("qcreateTime", "2024-03-0" + id + " 09:00:00");
            question.addProperty("title", "Question number " + id);
            OldMineEndpoints.addRow(backend, "asker@zijing.example", "questions", question);
        }
        QuestionActivity questions = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class));

        View content = questions.findViewById(android.R.id.content);
        AppJobs.await("both questions are listed", () -> AppStarter.visibleTexts(content).containsAll(List.of("Question number 1", "Question number 2")));
    }

    private static HttpServer sOldAccounts;
    /**
     * Volatile because the server's handler thread reads this answer while the test thread
     * replaces it between tests.
     */
    private static volatile HttpHandler sOldAccountsAnswer;

    /**
     * Points the old version's account host at this sandbox's one stand-in server, started on first use, which
     * answers with answer from now on: the old version's request singletons keep the base URL they were first
     * built with, so every test here that reaches them must use the same server.
     */
    private static synchronized void oldAccountServer(HttpHandler answer) throws Exception {
        if (sOldAccounts == null) {
            // Binds to an ephemeral loopback port and starts the server only once; later calls
            // just swap the answer.
            sOldAccounts = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // The root context delegates every exchange to whatever answer is current at that
            // moment.
            sOldAccounts.createContext("/", exchange -> sOldAccountsAnswer.handle(exchange));
            sOldAccounts.start();
        }
        sOldAccountsAnswer = answer;
        // The host uses the port that was actually bound. Retrofit is rebuilt right after, so it
        // picks up the new host.
        NetConfig.setHlxBaseUrl("http://127.0.0.1:" + sOldAccounts.getAddress().getPort());
        RetrofitHelper.getInstance().initRetrofit();
    }

    /** Whether a receiver of the WeChat refresh broadcast that a screen of that class made is still registered. */
    private static boolean listensForTheWeChatRefresh(Class<? extends Activity> screen) {
        // Matches a registered receiver whose class is declared inside the given screen class and
        // whose filter carries the WeChat refresh action.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver.getClass().getEnclosingClass() == screen
                        && r.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Test
    public void theAccountInfoAndSignInScreensStopListeningForWeChatOnceClosed() throws Exception {
        gateway();
        oldAccountServer(exchange -> {
            // 404 with a response length of -1 sends no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // The screen's Facebook binding needs the SDK that the manifest's provider starts.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        ActivityController<ModifyUserInfoActivity> info = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup();
        assertTrue(listensForTheWeChatRefresh(ModifyUserInfoActivity.class));

        // Destroying the screen must unregister its receiver.
        info.pause().stop().destroy();
        assertFalse(listensForTheWeChatRefresh(ModifyUserInfoActivity.class));

        // The settings' sign-in screen registers the same receiver.
        ActivityController<com.obbero.zijingcommentary.ui.mine.activity.LoginActivity> login =
                Robolectric.buildActivity(com.obbero.zijingcommentary.ui.mine.activity.LoginActivity.class).setup();
        assertTrue(listensForTheWeChatRefresh(com.obbero.zijingcommentary.ui.mine.activity.LoginActivity.class));
        login.pause().stop().destroy();
        assertFalse(listensForTheWeChatRefresh(com.obbero.zijingcommentary.ui.mine.activity.LoginActivity.class));
    }

    @Test
    public void aTokenRefreshThatLosesItsConnectionKeepsTheOldVersionsAccountSignedIn() throws Exception {
        // The old version's account server refuses every call as signed out (401); the token refresh loses its connection.
        AtomicInteger refreshes = new AtomicInteger();
        // Token refresh requests are counted and closed without any response, so the client loses
        // the connection; every other path gets 401.
        oldAccountServer(exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("oauth/token")) {
                refreshes.incrementAndGet();
            } else {
                exchange.sendResponseHeaders(401, -1);
            }
            exchange.close();
        });
        try {
            OauthTokenHelper.getInstance().insertTokenInfo("access-1", "refresh-1", "Bearer");
            // The observer's callbacks do nothing; the test waits for the refresh attempt and then
            // checks the stored sign-in.
            HuaLongXinApiSubscribe.getInstance().getUserInfo(new DefaultObserver<UserInfoEntity>() {
                @Override
                protected void onSuccess(UserInfoEntity entity) {
                }

                @Override
                protected void onError(int code, String errorMsg) {
                }

                @Override
                protected void onFinish() {
                }
            });
            AppJobs.await("the token refresh is tried", () -> refreshes.get() > 0);
            AppJobs.idle();
            // The refresh lost its connection rather than being refused, so the account must still
            // count as signed in.
            assertTrue(AccountUtils.isLogin());
        } finally {
            // Clearing the token and resetting the host keeps this test's sign-in and server from
            // leaking into later tests.
            OauthTokenHelper.getInstance().clearTokenInfo();
            NetConfig.setHlxBaseUrl("");
        }
    }
}
