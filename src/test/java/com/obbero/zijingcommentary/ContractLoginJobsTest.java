/*
 * Drives the email sign-in, password retrieval, feedback and agreement screens against a backend
 * with the shell contract endpoints installed. There is no @Before: each test calls gateway()
 * itself before launching its first screen, and that call points the static RetrofitClient.baseUrl
 * at the backend. Tests that check whether a sign-in happened first clear the shared UserInfoData,
 * so an account stored earlier cannot pass isLogin. The tests reach the next screen by launching
 * the Intent each tap asked to start. They then read toasts, the requests the backend recorded and
 * the data it kept, including codes it generated.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.http.RetrofitClient;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.ui.login.activity.AccountLoginActivity;
import com.obbero.zijingcommentary.ui.login.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.login.activity.PreferencesActivity;
import com.obbero.zijingcommentary.ui.login.activity.ResetPswActivity;
import com.obbero.zijingcommentary.ui.login.activity.RetrievePswActivity;
import com.obbero.zijingcommentary.ui.mine.activity.AboutActivity;
import com.obbero.zijingcommentary.ui.mine.activity.FeedbackActivity;
import com.obbero.zijingcommentary.util.ActivityManagerUtil;
import com.obbero.zijingcommentary.widget.edittext.CountdownTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import backend.ShellContractEndpoints;

/** The contract-MVP version: ui/login's email sign-in and password retrieval, ui/mine's feedback, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContractLoginJobsTest {
    /**
     * Closes every screen launched here after each test, including screens a test leaves behind
     * the one it ends on, such as the sign-in screen under the account screen.
     */
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /**
     * Returns the backend so a test can read the codes it sent and the data the app posted to it.
     */
    private static BackendStandIn gateway() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        ShellContractEndpoints.install(backend);
        RetrofitClient.baseUrl = backend.baseUrl(BackendStandIn.BAUHINIA);
        return backend;
    }

    private static LoginActivity loginScreen() {
        return AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void anEmailCodeSignInStoresTheAccountAndOpensThePreferencesOnTheFirstSignIn() throws Exception {
        BackendStandIn backend = gateway();
        // Clears any account a previous test stored in UserInfoData, so the isLogin check below
        // shows that this sign-in stored one.
        UserInfoData.Companion.getInstance().clearUserInfo();
        LoginActivity login = loginScreen();

        ((EditText) login.findViewById(R.id.et_email)).setText("reader@zijing.example");
        CountdownTextView sendCode = login.findViewById(R.id.tv_get_code);
        AppJobs.tap(sendCode);
        // The countdown is what the test waits on as the sign that the code request went out
        // before the code is read.
        AppJobs.await("the code is sent and the countdown runs", sendCode::isCounting);

        ((EditText) login.findViewById(R.id.editText)).setText(ShellContractEndpoints.sentCode(backend, "reader@zijing.example"));
        // The code typed is the one the backend generated for this email, read with sentCode; the
        // checks expect PreferencesActivity to start, the account to be stored and the sign-in
        // screen to finish.
        AppJobs.tap(login.findViewById(R.id.tv_login));
        assertEquals(PreferencesActivity.class.getName(), AppJobs.started().getComponent().getClassName());
        assertTrue(UserInfoData.Companion.getInstance().isLogin());
        assertTrue(login.isFinishing());
        // The account must have come through the code sign-in request and not through some other
        // path.
        assertTrue(AppJobs.requested(backend, "user/loginCode"));
    }

    @Test
    public void aMalformedEmailIsRefusedOnTheScreenWithoutARequest() throws Exception {
        BackendStandIn backend = gateway();
        LoginActivity login = loginScreen();
        // Requests are counted before the tap, so an unchanged count afterwards shows the
        // malformed email sent nothing.
        int requests = backend.requests().size();

        ((EditText) login.findViewById(R.id.et_email)).setText("reader-at-zijing");
        AppJobs.tap(login.findViewById(R.id.tv_get_code));
        // Runs the pending work so the toast has been shown before latestToast reads it.
        AppJobs.idle();

        assertEquals(login.getString(R.string.please_enter_sure_email), AppStarter.latestToast());
        assertFalse(((CountdownTextView) login.findViewById(R.id.tv_get_code)).isCounting());
        assertEquals(requests, backend.requests().size());
    }

    @Test
    public void aForgottenPasswordIsReplacedByEmailCodeAndTheNewOneSignsIn() throws Exception {
        BackendStandIn backend = gateway();
        // The account starts with old-secret; the final sign-in with new-secret works only if the
        // reset replaced it at the backend.
        ShellContractEndpoints.addUser(backend, "keeper@zijing.example", "old-secret");
        UserInfoData.Companion.getInstance().clearUserInfo();

        // The flow goes from the sign-in screen to the account sign-in, then to the retrieval
        // screen, each launched from the Intent the tap asked for.
        AppJobs.tap(loginScreen().findViewById(R.id.tv_account_login));
        AccountLoginActivity account = AppJobs.launch(AppJobs.started(AccountLoginActivity.class));
        AppJobs.tap(account.findViewById(R.id.tv_retrieve));
        RetrievePswActivity retrieve = AppJobs.launch(AppJobs.started(RetrievePswActivity.class));
        ((EditText) retrieve.findViewById(R.id.et_email)).setText("keeper@zijing.example");
        CountdownTextView sendCode = retrieve.findViewById(R.id.tv_get_code);
        AppJobs.tap(sendCode);
        AppJobs.await("the code is sent", sendCode::isCounting);
        ((EditText) retrieve.findViewById(R.id.editText)).setText(ShellContractEndpoints.sentCode(backend, "keeper@zijing.example"));
        // A confirmed code opens the reset screen, where the new password is typed twice.
        AppJobs.tap(retrieve.findViewById(R.id.tv_sure));

        ResetPswActivity reset = AppJobs.launch(AppJobs.started(ResetPswActivity.class));
        EditText newPassword = reset.findViewById(R.id.et_password);
        newPassword.setText("new-secret");
        // The eye shows the typed password, and is drawn apart from the eye of a hidden one.
        ImageView eye = reset.findViewById(R.id.iv_pasword);
        // The eye's colour while the password is hidden is read before the tap, then compared with
        // its colour after the tap.
        int hidden = AppJobs.shapeColour(eye.getDrawable());
        AppJobs.tap(eye);
        assertTrue(newPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertNotEquals(hidden, AppJobs.shapeColour(eye.getDrawable()));
        ShadowLooper.idleMainLooper(); // butterknife takes one click a frame
        ((EditText) reset.findViewById(R.id.et_sure_password)).setText("new-secret");
        AppJobs.tap(reset.findViewById(R.id.tv_sure));
        // The reset returns to the account sign-in, where signing in with new-secret proves the
        // backend now holds the new password.
        AccountLoginActivity again = AppJobs.launch(AppJobs.started(AccountLoginActivity.class));
        ((EditText) again.findViewById(R.id.et_email)).setText("keeper@zijing.example");
        ((EditText) again.findViewById(R.id.et_password)).setText("new-secret");
        AppJobs.tap(again.findViewById(R.id.tv_login));
        AppJobs.await("the new password signs in", () -> UserInfoData.Companion.getInstance().isLogin());
    }

    @Test
    public void aFeedbackIsSentWithTheChosenTypeAndClosesTheScreen() throws Exception {
        BackendStandIn backend = gateway();
        FeedbackActivity feedback = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
        RecyclerView types = feedback.findViewById(R.id.swipe_target);
        // Three feedback types are listed; the one at index 1 is chosen, and its shown title is
        // what the backend must store as feedbackType.
        AppJobs.await("the feedback types are shown", () -> types.getChildCount() == 3);

        AppJobs.tap(types.getChildAt(1).findViewById(R.id.tv_title));
        ((EditText) feedback.findViewById(R.id.et_describe)).setText("The night mode resets");
        AppJobs.tap(feedback.findViewById(R.id.tv_submit));
        // The screen finishes after the send, which marks that the feedback has reached the
        // backend.
        AppJobs.await("the screen closes once the feedback is sent", feedback::isFinishing);

        // contractFeedback is an array of the feedback posted; this test posts one, so it is
        // element 0.
        JsonObject sent = backend.data("contractFeedback").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(((TextView) types.getChildAt(1).findViewById(R.id.tv_title)).getText().toString(), sent.get("feedbackType").getAsString());
        assertEquals("The night mode resets", sent.get("problem").getAsString());
    }

    @Test
    public void aWrongPasswordOrEmailCodeIsShownWithItsReasonNotAsAnExpiredSignIn() throws Exception {
        BackendStandIn backend = gateway();
        // The account exists, so the refusal comes from the wrong password, and the toast must
        // carry the backend's reason rather than the app's handling of an expired sign-in.
        ShellContractEndpoints.addUser(backend, "wrong@zijing.example", "right-secret");
        UserInfoData.Companion.getInstance().clearUserInfo();
        AccountLoginActivity account = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), AccountLoginActivity.class));
        ((EditText) account.findViewById(R.id.et_email)).setText("wrong@zijing.example");
        ((EditText) account.findViewById(R.id.et_password)).setText("wrong-secret");
        AppJobs.tap(account.findViewById(R.id.tv_login));
        AppJobs.await("the refusal is shown", () -> "wrong email or password".equals(AppStarter.latestToast()));

        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_email)).setText("wrong@zijing.example");
        AppJobs.tap(login.findViewById(R.id.tv_get_code));
        AppJobs.await("the code is sent", () -> backend.data("contractCodes").getAsJsonObject().has("wrong@zijing.example"));
        // The real code is read so that the code typed surely differs from it: 111111 when it is
        // 000000, otherwise 000000.
        String sent = ShellContractEndpoints.sentCode(backend, "wrong@zijing.example");
        ((EditText) login.findViewById(R.id.editText)).setText(sent.equals("000000") ? "111111" : "000000");
        AppJobs.tap(login.findViewById(R.id.tv_login));
        AppJobs.await("the refusal is shown", () -> "wrong code for wrong@zijing.example".equals(AppStarter.latestToast()));
        // Neither refusal may store an account.
        assertFalse(UserInfoData.Companion.getInstance().isLogin());
    }

    @Test
    public void theSignInScreensAgreementOpensTheGatewaysAgreementPage() throws Exception {
        gateway();
        // ll_user_agreement opens AboutActivity, whose title bar must show the agreement's title
        // and whose WebView must load the agreement's page.
        AppJobs.tap(loginScreen().findViewById(R.id.ll_user_agreement));
        AboutActivity about = AppJobs.launch(AppJobs.started(AboutActivity.class));

        assertTrue(AppStarter.visibleTexts(about.findViewById(R.id.title_bar)).contains(about.getString(R.string.user_agreement)));
        WebView page = about.findViewById(R.id.webview);
        AppJobs.await("the agreement's page is loaded", () -> "http://web.example/agreement.html".equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void openingTheAccountSignInFromTheSignInScreenKeepsTheAppInTheForeground() throws Exception {
        gateway();
        List<String> told = new ArrayList<>();
        // Records every app-state callback in told; any entry at all means the switch of screens
        // was seen as going to the background or exiting.
        ActivityManagerUtil.AppStateChangeListener listener = new ActivityManagerUtil.AppStateChangeListener() {
            @Override
            public void appOnForeground() {
                told.add("foreground");
            }

            @Override
            public void appOnBackground() {
                told.add("background");
            }

            @Override
            public void appExist() {
                told.add("exit");
            }
        };
        // Built through its own controller so the test can pause and stop the sign-in screen
        // itself, in the order the comment below gives.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Added after the sign-in screen is set up, so only callbacks from the switch between
        // screens are recorded.
        ActivityManagerUtil.Companion.get().addAppStateChangeListener(listener);
        try {
            AppJobs.tap(login.get().findViewById(R.id.tv_account_login));
            Intent next = AppJobs.started(AccountLoginActivity.class);
            // As the system opens it: the sign-in screen pauses, the new one starts and resumes, then the sign-in screen stops.
            login.pause();
            AppJobs.launch(next);
            // Stopping the old screen after the new one has resumed must not count as the app
            // leaving the foreground.
            login.stop();
            assertEquals(List.of(), told);
            assertTrue(ActivityManagerUtil.Companion.get().appIsInForeground());
        } finally {
            // The listener sits on the instance from ActivityManagerUtil.Companion.get(), not on
            // anything this test owns; removing it in finally keeps it from hearing later tests'
            // screens even when an assertion fails.
            ActivityManagerUtil.Companion.get().removeAppStateChangeListener(listener);
        }
    }
}
