/*
 * Robolectric tests that drive the app's account, Bauhinia, magazine, settings, favourites,
 * messages and launcher screens against an in-process test backend. Each test first seeds the
 * backend's named data sets with setData, or adds a user and signs them in. It then launches or
 * routes to a screen, acts through taps, typed text or callbacks, and waits with AppJobs.await for
 * the app's asynchronous work. The checks look at the views and at what the backend stored or was
 * asked for. Helpers shared across tests come from AppJobs, AppStarter and ShellTabsJobsTest, and
 * the before-each step and the JUnit rule bracket every test.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.pay.GooglePlayHelper;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.account.activity.ModifyPasswordActivity;
import com.obbero.zijingcommentary.ui.account.activity.ModifyTelephoneSubmitActivity;
import com.obbero.zijingcommentary.ui.account.activity.ModifyTelephoneValidateActivity;
import com.obbero.zijingcommentary.ui.account.activity.UnregisterVerifyActivity;
import com.obbero.zijingcommentary.ui.account.activity.UserInfoActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaServiceMoreActivity;
import com.obbero.zijingcommentary.ui.home.fragment.NewsFragment;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineMyPayOrderActivity;
import com.obbero.zijingcommentary.ui.magazine.activity.PayOrderDetailActivity;
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazineListMonthlyAdapter;
import com.obbero.zijingcommentary.ui.magazine.fragment.MagazineListFragment;
import com.obbero.zijingcommentary.ui.mine.activity.ModifyNicknameActivity;
import com.obbero.zijingcommentary.ui.mine.activity.SystemSettingActivity;
import com.obbero.zijingcommentary.ui.video.fragment.VideoFragment;
import com.obbero.zijingcommentary.util.UserUtilLoacal;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basecomponent.service.bauhinia.ZiJingService;
import com.teltavia.basecomponent.util.XHLUserUtil;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.qrcomponent.ui.activity.CaptureActivity;
import com.teltavia.webcomponent.activity.XHLWebActivity;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import backend.BackendStandIn;
import backend.ShellEndpoints;

/** The shell's current screens: main tabs, account login, Bauhinia follows, magazine purchase, settings. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensJobsTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /**
     * A new program's shell reads its user holder from its own store when the class loads; Robolectric's shared
     * sandbox keeps the holder of the previous test's store, so it is read again from this test's.
     */
    @Before
    public void readTheUserHolderFromThisProgramsStore() {
        // Runs before each test body, so any later signIn or login updates a holder already read
        // from this test's store.
        UserUtilLoacal.Companion.setMUserInfo(XHLUserUtil.INSTANCE.getUserInfo());
    }

    /**
     * The main frame's tab pager tags its pages "f" plus the item id, as ViewPager2's
     * FragmentStateAdapter does, so "f0" is the first tab and "f4" the fifth.
     */
    @Test
    public void theVideoTabKeepsItsColumnPagesToItselfSoTheFirstTabStaysTheNewsTab() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();
        // A bounded wait of up to two seconds; its boolean result is not checked here, so the
        // fragment lookups below are what fail if the pages never appear.
        AppStarter.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("f4") != null, Duration.ofSeconds(2));

        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f0") instanceof NewsFragment);
        VideoFragment video = (VideoFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // The video tab's column pages live in its child fragment manager, so their "f0" tag
        // cannot take the place of the main pager's "f0" checked above.
        AppJobs.await("the video tab shows its first column", () -> video.getChildFragmentManager().findFragmentByTag("f0") != null);
        Fragment page = video.getChildFragmentManager().findFragmentByTag("f0");
        // The first column page gets its ColumnInfoEntity under the "columnInfo" argument; the
        // test expects the name of the first video column.
        assertEquals("推荐", ((ColumnInfoEntity) page.getArguments().getSerializable("columnInfo")).getName());
    }

    /**
     * Covers the login page's way switch, agreement row and link, password eye, then a refused and
     * an accepted password login.
     */
    @Test
    public void aPasswordLoginStoresTheAccountAndAWrongPasswordKeepsTheUserOut() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        // Signs out first, so the isLogin checks below can only pass or fail because of this
        // login.
        AppJobs.signOut();
        // The backend keeps the MD5 hex of the password, which is what the md5 helper below
        // produces.
        ShellEndpoints.addUser(backend, "13800000030", md5("zijing-30"));
        String token = backend.data("shellUsers").getAsJsonObject().getAsJsonObject("13800000030").get("token").getAsString();
        // The Bauhinia account record is keyed by the new user's token, so the signed-in user's
        // account lookup finds it.
        backend.setData("bauhiniaAccounts", JsonParser.parseString("{\"" + token + "\":{\"id\":\"acc-30\",\"nickName\":\"紫荆号30\"}}"));

        // The system creates the manifest's providers (Facebook's SDK start) with the app; Robolectric on first use.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");

        // The router starts the login page by its path; started then takes that intent and launch
        // builds the activity from it.
        Router.with(main).hostAndPath("oneKeyLogin/ACTIVITY_LOGIN_ZJ").forward(null);
        LoginActivity login = AppJobs.launch(AppJobs.started(LoginActivity.class));
        // The SMS way is shown first; the password way shows its own fields in place of the SMS and e-mail ones.
        assertTrue(login.findViewById(R.id.login_sms_telephone).isShown());
        assertFalse(login.findViewById(R.id.login_pwd_password).isShown());
        // Switching to the password way must hide all four SMS and e-mail fields checked below.
        AppJobs.tap(login.findViewById(R.id.login_way_password));
        assertFalse(login.findViewById(R.id.login_sms_telephone).isShown());
        assertFalse(login.findViewById(R.id.login_sms_code).isShown());
        assertFalse(login.findViewById(R.id.login_email_account).isShown());
        assertFalse(login.findViewById(R.id.login_email_code).isShown());
        EditText account = login.findViewById(R.id.login_pwd_account);
        EditText password = login.findViewById(R.id.login_pwd_password);
        assertTrue(account.isShown() && password.isShown());
        assertEquals(login.getString(R.string.input_phone_number_or_email), account.getHint().toString());
        assertEquals(login.getString(R.string.input_password), password.getHint().toString());
        // The agreement's row ticks its box.
        AppJobs.tap(login.findViewById(R.id.loginProtocolLayout));
        // Tapping the whole row, not the box, must tick the agreement.
        assertTrue(((CheckBox) login.findViewById(R.id.login_check_protocol)).isChecked());
        // Its words link to the user agreement.
        TextView protocol = login.findViewById(R.id.login_protocol);
        Spanned words = (Spanned) protocol.getText();
        // Finds where the user agreement's marked words start; getSpans over that first character
        // returns the clickable span laid on them.
        int agreement = words.toString().indexOf(login.getString(R.string.user_protocol_mark));
        // Calls the span's click directly, as a tap on the words would; started then checks a web
        // page was opened.
        words.getSpans(agreement, agreement + 1, ClickableSpan.class)[0].onClick(protocol);
        AppJobs.started(XHLWebActivity.class);
        account.setText("13800000030");
        // A wrong password is typed first, so the refused path is checked before the accepted one.
        password.setText("wrong");
        // The typed password is hidden until the eye is tapped.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        AppJobs.tap(login.findViewById(R.id.login_pwd_password_show));
        // After the eye tap the field no longer uses PasswordTransformationMethod, so the text
        // shows.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("登录", ((TextView) login.findViewById(R.id.login_submit)).getText().toString());
        AppJobs.tap(login.findViewById(R.id.login_submit));
        // The toast text comes from the backend's refusal, not from a string of the app.
        AppJobs.await("the login is refused with the backend's reason", () -> "wrong password".equals(AppStarter.latestToast()));
        assertFalse(XHLUserUtil.INSTANCE.isLogin());
        // A refused login keeps the page open, so the same page can take the correct password
        // next.
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.login_pwd_password)).setText("zijing-30");
        AppJobs.tap(login.findViewById(R.id.login_submit));
        AppJobs.await("the login page closes signed in", login::isFinishing);
        assertTrue(XHLUserUtil.INSTANCE.isLogin());
        // The login page hands RESULT_OK back to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * Calls the shell's ZiJingService directly, without any screen, and checks the backend's
     * follow list after each call.
     */
    @Test
    public void followingABauhiniaServiceThroughTheShellServiceIsStoredAndCancelled() throws Exception {
        AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-follow", "13800000031");
        ZiJingService service = ServiceManager.get(ZiJingService.class);
        // One flag per call, in an array so the lambdas can set them; slot 0 is the follow, slot 1
        // the cancel.
        boolean[] done = new boolean[2];

        // The callback is a Kotlin function type, so from Java it must return
        // kotlin.Unit.INSTANCE.
        service.followBauhiniaService("svc-7", () -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        AppJobs.await("the follow is done", () -> done[0]);
        // The follows are matched by their string form, so any mention of svc-7 in the data set
        // counts.
        assertTrue(backend.data("bauhiniaFollows").toString().contains("svc-7"));

        service.cancelFollowBauhiniaService("svc-7", () -> { done[1] = true; return kotlin.Unit.INSTANCE; });
        AppJobs.await("the follow is cancelled", () -> done[1]);
        assertFalse(backend.data("bauhiniaFollows").toString().contains("svc-7"));
    }

    @Test
    public void theMoreServicesPageListsTheBauhiniaServiceAccounts() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-svc", "13800000034");
        // The services are seeded before the page opens, so its first load already returns both
        // accounts.
        backend.setData("bauhiniaServices", JsonParser.parseString(
                "[{\"id\":\"svc-1\",\"accountName\":\"紫荆政务\"},{\"id\":\"svc-2\",\"accountName\":\"紫荆文化\"}]"));
        Activity more = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), BauhiniaServiceMoreActivity.class));

        RecyclerView list = more.findViewById(R.id.mainRc);
        AppJobs.await("the services are listed", () -> AppJobs.listed(list).contains("紫荆政务"));
        assertTrue(AppJobs.listed(list).contains("紫荆文化"));
        // Brings row 1 onto the screen; assertUncovered then checks the first account's name is
        // not hidden behind other views.
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "紫荆政务");
        // The list must come from this backend path, not from data cached by an earlier test.
        assertTrue(AppJobs.requested(backend, "platform/account/security/appAccountList"));
    }

    /**
     * Drives a subscription through the year adapter's callback, then follows the unpaid order
     * into my orders and its detail page.
     */
    @Test
    public void subscribingToAMagazineYearMakesAnOrderThatStaysUnpaidWhileGooglePlayAnswersUnpaid() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-zine", "13800000032");
        backend.setData("magazineAnnuals", JsonParser.parseString(
                "[{\"year\":\"2024\",\"columnId\":\"zine-1\",\"amount\":120.0,\"subscribe\":true,\"goodsKey\":\"zine_2024\",\"data\":[]}]"));
        ColumnInfoEntity column = new ColumnInfoEntity();
        // The column's related id matches the annual's columnId "zine-1", which ties the fragment
        // to the seeded year.
        column.setRelateColumnId("zine-1");
        MagazineListFragment list = new MagazineListFragment().title(column);
        // commitNow adds the fragment at once, so requireView works on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

        AppJobs.await("the year is listed", () -> AppJobs.listed(list.requireView().findViewById(R.id.mainRc)).contains("zine_2024"));
        // What the year's subscribe button does.
        MagazineListMonthlyAdapter years = (MagazineListMonthlyAdapter) ((RecyclerView) list.requireView().findViewById(R.id.mainRc)).getAdapter();
        // Invokes the subscribe callback the year's button uses, on the first and only year,
        // without a tap.
        years.getSubscribeMagazineAnnual().invoke(years.getData().get(0));
        // A one-slot array, so the waiting lambda can hand the matched order back.
        JsonObject[] order = new JsonObject[1];
        AppJobs.await("Google Play is asked to pay the new order", () -> {
            GooglePlayHelper.Purchase asked = GooglePlayHelper.getLastPurchase();
            for (com.google.gson.JsonElement e : backend.data("magazineOrders").getAsJsonArray()) {
                // Only the order whose number equals the last purchase asked of Google Play
                // counts, so orders left from other tests are skipped.
                if (asked != null && asked.getOrderNumber().equals(e.getAsJsonObject().get("orderNumber").getAsString())) {
                    order[0] = e.getAsJsonObject();
                }
            }
            // Polls until the backend holds an order and Google Play has been asked to pay that
            // same order.
            return order[0] != null;
        });
        GooglePlayHelper.Purchase purchase = GooglePlayHelper.getLastPurchase();
        assertEquals("zine_2024", purchase.getProductId());
        // The purchase answered unpaid, so the order below must keep payment status 0.
        assertFalse(purchase.getPaid());
        // A single-year subscription is expected to record "1" as its cycle.
        assertEquals("1", order[0].get("zineCycle").getAsString());
        assertEquals(0, order[0].get("paymentStatus").getAsInt());

        // The unpaid order's detail, opened from its row in my orders, tells it waits for payment.
        MagazineMyPayOrderActivity.Companion.launch(main);
        MagazineMyPayOrderActivity orders = AppJobs.launch(AppJobs.started(MagazineMyPayOrderActivity.class));
        // The detail link of the first order row is found by id anywhere in the window, once the
        // list has drawn it.
        AppJobs.await("the order is listed", () -> AppJobs.firstShown(orders.getWindow().getDecorView(),
                v -> v.getId() == R.id.pay_order_list_item_view_detail) != null);
        AppJobs.tap(AppJobs.firstShown(orders.getWindow().getDecorView(), v -> v.getId() == R.id.pay_order_list_item_view_detail));
        PayOrderDetailActivity detail = AppJobs.launch(AppJobs.started(PayOrderDetailActivity.class));
        TextView status = detail.findViewById(R.id.pay_order_detail_item_order_status);
        // The status is the text the detail page shows for an order that still awaits payment.
        AppJobs.await("the detail shows the order's status", () -> "待支付".contentEquals(status.getText()));
    }

    @Test
    public void aScannedLinkFromTheSettingsOpensInTheWebPage() throws Exception {
        AppJobs.backend();
        // Camera permission is granted through the shadow application before the tap, so the scan
        // page can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SystemSettingActivity settings = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));

        AppJobs.tap(settings.findViewById(R.id.system_setting_qr_code));
        Intent scan = AppJobs.started(CaptureActivity.class);
        // Hands the scan page's result back to the settings page, as if a QR code with that link
        // had been decoded.
        shadowOf(settings).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(CaptureActivity.RESULT_QR_DECODED, "https://www.zijing.example/p/1"));
        Intent page = AppJobs.started(XHLWebActivity.class);
        // The web page gets the scanned link inside a NewsEntity extra, not as a plain URL.
        assertEquals("https://www.zijing.example/p/1", ((NewsEntity) page.getSerializableExtra("NewsEntity")).getUrl());
    }

    @Test
    public void theSettingsBackStandsAboveItsFirstRowAndLeavesThePage() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        SystemSettingActivity.Companion.launch(main);
        SystemSettingActivity settings = AppJobs.launch(AppJobs.started(SystemSettingActivity.class));

        // The back button is taken as the first shown ImageView in the top bar that has a click
        // listener; it is null if none is found.
        View back = AppJobs.firstShown(settings.findViewById(R.id.topBar), v -> v instanceof ImageView && v.hasOnClickListeners());
        assertNotNull("the settings show a back button", back);
        // Checks the bar does not overlap the first settings row, the language row.
        assertAbove(back, settings.findViewById(R.id.system_setting_language_setting));
        AppJobs.tap(back);
        assertTrue(settings.isFinishing());
    }

    /**
     * Opens the password form from the profile page, checks its fields run old, new, repeat,
     * confirm from top to bottom, and changes the password.
     */
    @Test
    public void aPasswordIsChangedOnAFormThatReadsOldNewRepeatThenConfirm() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        signedUpAndIn(backend, "13800000039", "zijing-39");
        // The profile page's Facebook binding needs the SDK that the manifest's provider starts.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
        UserInfoActivity.Companion.launch(main);
        Activity info = AppJobs.launch(AppJobs.started(UserInfoActivity.class));
        TextView change = info.findViewById(R.id.modify_user_info_modify_password);
        // The change row shows this text only for an account that has a password.
        AppJobs.await("an account with a password offers to change it", () -> info.getString(R.string.immediately_modify).contentEquals(change.getText()));
        AppJobs.tap(change);
        ModifyPasswordActivity form = AppJobs.launch(AppJobs.started(ModifyPasswordActivity.class));

        EditText old = form.findViewById(R.id.modify_password_origin_pwd);
        EditText fresh = form.findViewById(R.id.modify_password_new_pwd);
        EditText again = form.findViewById(R.id.modify_password_new_again_pwd);
        TextView confirm = form.findViewById(R.id.modify_password_confirm);
        assertAbove(old, fresh);
        assertAbove(fresh, again);
        assertAbove(again, confirm);
        assertEquals("确定", confirm.getText().toString());
        old.setText("zijing-39");
        fresh.setText("zijing-40");
        again.setText("zijing-40");
        AppJobs.tap(confirm);
        AppJobs.await("the page closes once changed", form::isFinishing);
        // The backend's stored value must now be the MD5 hex of the new password.
        assertEquals(md5("zijing-40"), backend.data("shellUsers").getAsJsonObject().getAsJsonObject("13800000039").get("pwd").getAsString());
    }

    /** Fails unless upper ends on screen where lower starts or above it, once the window has laid both out. */
    private static void assertAbove(View upper, View lower) {
        // Views still waiting for layout or of zero height give no usable position, so the check
        // waits until both are laid out, shown and taller than zero.
        AppJobs.await("both views are laid out and shown", () -> !upper.isLayoutRequested() && !lower.isLayoutRequested()
                && upper.isShown() && lower.isShown() && upper.getHeight() > 0 && lower.getHeight() > 0);
        int[] top = new int[2];
        int[] below = new int[2];
        upper.getLocationOnScreen(top);
        lower.getLocationOnScreen(below);
        // Screen y of upper's bottom must not pass lower's top; upper at 100 with height 48 ends
        // at 148, so lower may start at 148 but not at 140.
        assertTrue(upper + " ends at " + (top[1] + upper.getHeight()) + ", below where " + lower + " starts at " + below[1],
                top[1] + upper.getHeight() <= below[1]);
    }

    /**
     * Saves through the top bar's operation callback, called directly, first with blanks and then
     * with a real name.
     */
    @Test
    public void aChangedNicknameIsSavedToTheAccountButAnEmptyOneIsNotSent() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-nick", "13800000035");
        ModifyNicknameActivity page = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), ModifyNicknameActivity.class));
        EditText input = page.findViewById(R.id.modify_nickname_input);
        XHLTopBar bar = page.findViewById(R.id.modify_user_info_top_bar);

        // Three spaces are expected to count as empty, so no update request may follow.
        input.setText("   ");
        bar.getOperationClickCallback().invoke(bar);
        // Lets queued work run before checking, so a request sent late would still be seen.
        AppJobs.idle();
        assertFalse(AppJobs.requested(backend, "auth2/updateUser"));

        input.setText("紫荆读者");
        bar.getOperationClickCallback().invoke(bar);
        AppJobs.await("the page closes once saved", page::isFinishing);
        // The backend keeps the last user update it got, and its name field must carry the new
        // nickname.
        assertEquals("紫荆读者", backend.data("lastUserUpdate").getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void closingTheAccountNeedsTheSmsCodeThenRemovesItAndSignsOut() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        signedUpAndIn(backend, "13800000033", "x");
        UnregisterVerifyActivity verify = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), UnregisterVerifyActivity.class));

        // Confirming before any code is typed must send nothing to the backend.
        AppJobs.tap(verify.findViewById(R.id.unregister_verify_confirm));
        AppJobs.idle();
        assertFalse("no code, no request", AppJobs.requested(backend, "auth2/logoff/user"));

        // The shared helper taps the send button and returns the SMS code the backend sent.
        String code = ShellTabsJobsTest.smsCode(verify, verify.findViewById(R.id.unregister_verify_send_sms));
        ((EditText) verify.findViewById(R.id.unregister_verify_code)).setText(code);
        AppJobs.tap(verify.findViewById(R.id.unregister_verify_confirm));
        // Waiting on the sign-out shows the app acted on the backend's answer.
        AppJobs.await("the account is closed", () -> !XHLUserUtil.INSTANCE.isLogin());
        // The backend must have removed the user record itself, not just the session.
        assertFalse(backend.data("shellUsers").getAsJsonObject().has("13800000033"));
        assertTrue(verify.isFinishing());
    }

    /** Signs up a user of the stand-in with that phone and password, and stores them signed in, as a login does. */
    private static void signedUpAndIn(BackendStandIn backend, String phone, String password) throws Exception {
        // The user is added with the MD5 hex of the password, as the login page sends it, so a
        // later check of the password can pass.
        ShellEndpoints.addUser(backend, phone, md5(password));
        // Signs in with the token the backend gave the new user, so requests carry a token the
        // backend knows.
        AppJobs.signIn(backend.data("shellUsers").getAsJsonObject().getAsJsonObject(phone).get("token").getAsString(), phone);
    }

    /**
     * The phone change page starts on its SMS code way; the menu item switches it to the password
     * way before going on.
     */
    @Test
    public void aPhoneChangeConfirmedByThePasswordWayGoesOnToTheNewNumber() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        signedUpAndIn(backend, "13800000038", "zijing-38");
        ModifyTelephoneValidateActivity validate = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), ModifyTelephoneValidateActivity.class));
        EditText code = validate.findViewById(R.id.modify_telephone_code);
        EditText password = validate.findViewById(R.id.modify_telephone_password);
        assertTrue(code.isShown());
        assertFalse(password.isShown());

        AppJobs.tap(validate.findViewById(R.id.modify_telephone_menu_password_verify));
        assertFalse(code.isShown());
        assertTrue(password.isShown());
        password.setText("zijing-38");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The next step must open the submit page and must have asked the backend to check the
        // first step.
        AppJobs.tap(validate.findViewById(R.id.modify_telephone_next_step));
        AppJobs.started(ModifyTelephoneSubmitActivity.class);
        assertTrue(AppJobs.requested(backend, "auth2/change/phone/first/step"));
    }

    @Test
    public void theFavouritesAndHistoryPagesListTheUsersSavedAndReadNews() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-lists", "13800000036");
        // Two favourites and two history items are seeded, so the edit checks below have a chosen
        // row and an unchosen row to compare.
        backend.setData("favorites", JsonParser.parseString("[{\"id\":\"41\",\"sourceTitle\":\"维港夜景\",\"newsData\":{\"id\":\"41\",\"title\":\"维港夜景\"}},"
                + "{\"id\":\"43\",\"sourceTitle\":\"湾区新貌\",\"newsData\":{\"id\":\"43\",\"title\":\"湾区新貌\"}}]"));
        backend.setData("history", JsonParser.parseString("[{\"id\":\"42\",\"sourceTitle\":\"施政报告\",\"newsData\":{\"id\":\"42\",\"title\":\"施政报告\"}},"
                + "{\"id\":\"44\",\"sourceTitle\":\"经济展望\",\"newsData\":{\"id\":\"44\",\"title\":\"经济展望\"}}]"));

        com.obbero.zijingcommentary.ui.mine.activity.CollectActivity.Companion.launch(main);
        Activity favourites = AppJobs.launch(AppJobs.started(com.obbero.zijingcommentary.ui.mine.activity.CollectActivity.class));
        RecyclerView saved = favourites.findViewById(R.id.mainRc);
        ShellTabsJobsTest.awaitRows("the favourites are listed", saved, "维港夜景");
        // Brings the second row on screen, then checks the first row's title is not covered by
        // other views.
        AppJobs.rowOnScreen(saved, 1);
        AppJobs.assertUncovered(saved, "维港夜景");

        // The edit button puts the rows' check boxes up; a chosen row's box is drawn apart from an unchosen one's.
        AppJobs.tap(favourites.findViewById(R.id.iv_edit));
        assertTrue(favourites.findViewById(R.id.tv_cancel).isShown());
        // Before anything is chosen, both rows' boxes must be drawn alike.
        assertEquals(checkColour(saved, 0), checkColour(saved, 1));
        AppJobs.tap(AppJobs.rowOnScreen(saved, 0).findViewById(R.id.collect_item_check));
        // Compared by the shape's colour, not by checked state, since the rows' boxes are
        // ImageViews.
        AppJobs.await("the chosen row's check box is drawn apart", () -> checkColour(saved, 0) != checkColour(saved, 1));
        // In edit mode the same button deletes the chosen favourites.
        AppJobs.tap(favourites.findViewById(R.id.iv_edit));
        AppJobs.await("the chosen favourite is deleted", () -> !backend.data("favorites").toString().contains("维港夜景"));
        // The list must load again without the deleted row and still hold the other one.
        AppJobs.await("the list is loaded again without it", () -> !AppJobs.listed(saved).contains("维港夜景")
                && AppJobs.listed(saved).contains("湾区新貌"));
        ShellTabsJobsTest.awaitRows("the favourite left is listed", saved, "湾区新貌");
        AppJobs.tap(favourites.findViewById(R.id.iv_back));
        assertTrue(favourites.isFinishing());

        com.obbero.zijingcommentary.ui.mine.activity.HistoryRecordActivity.Companion.launch(main);
        Activity history = AppJobs.launch(AppJobs.started(com.obbero.zijingcommentary.ui.mine.activity.HistoryRecordActivity.class));
        RecyclerView read = history.findViewById(R.id.mainRc);
        ShellTabsJobsTest.awaitRows("the history is listed", read, "施政报告");
        AppJobs.rowOnScreen(read, 1);
        AppJobs.assertUncovered(read, "施政报告");

        // The history's edit mode is left again through its cancel word.
        AppJobs.tap(history.findViewById(R.id.iv_edit));
        // Cancel must leave edit mode, which brings the back button back in place of the cancel
        // word.
        AppJobs.tap(history.findViewById(R.id.tv_cancel));
        AppJobs.await("the back button is shown again", () -> history.findViewById(R.id.iv_back).isShown());
        assertFalse(history.findViewById(R.id.tv_cancel).isShown());
    }

    /** The colour of the check box that row position of the favourites shows. */
    private static int checkColour(RecyclerView list, int position) {
        // Scrolls the row on screen before reading its box, since a row off screen has no view to
        // read.
        View check = AppJobs.rowOnScreen(list, position).findViewById(R.id.collect_item_check);
        assertTrue("the row's check box is shown", check.isShown());
        // AppJobs.shapeColour reads the colour from the box's drawable, so a chosen and an
        // unchosen box differ there.
        return AppJobs.shapeColour(((ImageView) check).getDrawable());
    }

    @Test
    public void theMessagesPageListsTheUsersMessages() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-msg", "13800000037");
        // The second message has a notify type and a source name but no comment text, so its row
        // text is built from the source name.
        backend.setData("messageNotify", JsonParser.parseString("[{\"pushMessageId\":7,\"sourceName\":\"紫荆快讯\",\"commentContent\":\"回复了你\"},"
                + "{\"pushMessageId\":8,\"newsNotifyType\":\"ZJH_SUCCESS\",\"sourceName\":\"港澳观察\"}]"));

        com.obbero.zijingcommentary.ui.mine.activity.MessageNoticeActivity.Companion.launch(main);
        FragmentActivity notices = AppJobs.launch(AppJobs.started(com.obbero.zijingcommentary.ui.mine.activity.MessageNoticeActivity.class));
        // The messages page hosts a MessageFragment; the test waits until it exists and has made
        // its view.
        AppJobs.await("the messages page is shown", () -> notices.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.obbero.zijingcommentary.ui.mine.fragment.MessageFragment && f.getView() != null));
        Fragment messages = notices.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obbero.zijingcommentary.ui.mine.fragment.MessageFragment).findFirst().get();
        RecyclerView list = messages.requireView().findViewById(R.id.mainRc);
        ShellTabsJobsTest.awaitRows("the messages are listed", list, "回复了你");
        // The review message's text wraps the source name in corner brackets and follows it with
        // the review result words.
        ShellTabsJobsTest.awaitRows("an account's review message names the account", list, "「港澳观察」审核通过");
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "回复了你");
    }

    /** One of the launcher's ad pages: its picture on the backend stand-in, its link and its stay long enough not to move on. */
    private static String adPage(BackendStandIn backend, String name) {
        // The picture URL is built from the backend's base URL, so each picture load shows up in
        // its request log by file name.
        return "{\"title\":\"" + name + "\",\"imageUrl\":\"" + backend.baseUrl("img") + name + ".png\",\"linkUrl\":\"http://127.0.0.1:9/"
                + name + ".html\",\"showTime\":600,\"sourceId\":\"ad-" + name + "\"}";
    }

    /**
     * Seeds two ad pages, accepts the privacy dialog only if it appears, and checks the pages
     * survive an activity recreate.
     */
    @Test
    public void theLaunchersAdPagesShowTheirPicturesAndKeepTheirLinksWhenTheScreenTurns() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // The current start pages are kept so the finally block can put them back.
        JsonElement onePage = backend.data("startPages");
        backend.setData("startPages", JsonParser.parseString("[" + adPage(backend, "harbour") + "," + adPage(backend, "peak") + "]"));
        ActivityController<FragmentActivity> launcher;
        try {
            launcher = AppStarter.startLauncher();
            // The dialog may not appear, so it is only accepted when it shows within five seconds.
            if (AppStarter.runUntil(() -> AppStarter.privacyDialog(launcher.get()) != null, Duration.ofSeconds(5))) {
                AppStarter.acceptPrivacy(AppStarter.privacyDialog(launcher.get()));
            }
            AppJobs.await("the ad pages are shown", () -> launcher.get().findViewById(R.id.iv_splash) != null
                    && launcher.get().findViewById(R.id.iv_splash).isShown());
            // The first picture was asked of the backend, which shows the ad's image URL was used.
            AppJobs.await("the first ad's picture is loaded", () -> backend.requests().stream().anyMatch(r -> r.path.endsWith("harbour.png")));

            // Rebuilds the launcher activity, as a screen turn does, and the ad pages must show
            // again.
            launcher.recreate();
            AppJobs.await("the ad pages are shown again", () -> launcher.get().findViewById(R.id.iv_splash) != null
                    && launcher.get().findViewById(R.id.iv_splash).isShown());
        } finally {
            // The stand-in's data set outlives the test: the later starts show the usual single page again.
            backend.setData("startPages", onePage);
        }
        // The tap happens after the finally block, so the seeded pages are already restored; the
        // tapped page is still the first ad, harbour.
        AppJobs.tap(launcher.get().findViewById(R.id.iv_splash));
        Intent page = AppJobs.started(XHLWebActivity.class);
        assertEquals("http://127.0.0.1:9/harbour.html", ((NewsEntity) page.getSerializableExtra("NewsEntity")).getUrl());
        // The backend counts clicks by the ad's sourceId, "ad-harbour", and exactly one is
        // expected.
        assertEquals(1, backend.clicks("ad-harbour"));
    }

    /**
     * Gives the MD5 of the text's UTF-8 bytes as lowercase hex, the form the backend stores
     * passwords in.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The sign argument 1 keeps the number positive, and "%032x" pads back the leading zeros
        // BigInteger drops; a digest whose first byte is 0x00 prints 30 digits without it and 32
        // with it.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
