/*
 * Robolectric tests that route to the message box from the main activity and check each started
 * intent. A signed-out user is sent to the login page first. A user without a phone number is sent
 * to the phone binding page, and the route goes on only once a phone is bound. The tests also
 * check that an immersive extra follows a global Configs flag, and that ServiceManager gives one
 * matching instance for each service interface.
 */
package com.xiaojinzi.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obbero.zijingcommentary.AppJobs;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.service.bauhinia.ZiJingService;
import com.teltavia.basecomponent.service.mall.MallService;
import com.teltavia.basecomponent.service.news.NewsService;
import com.teltavia.basecomponent.service.news.ZJNewsService;
import com.teltavia.basecomponent.service.pay.PayComponentService;
import com.teltavia.basecomponent.service.privacy.PrivacyService;
import com.teltavia.basecomponent.service.push.PushService;
import com.teltavia.basecomponent.service.qr.QRService;
import com.teltavia.basecomponent.service.update.UpdateService;
import com.teltavia.basecomponent.service.video.VideoComponentService;
import com.teltavia.basecomponent.service.web.WebService;
import com.teltavia.basecomponent.util.XHLUserUtil;
import com.teltavia.onekeylogincomponent.ui.activity.SimpleLoginActivity;
import com.teltavia.usercomponent.ui.activity.BindPhoneNumberActivity;
import com.teltavia.usercomponent.ui.activity.MessageBoxActivity;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The router's own jobs, as the program's start registers them: routes with page and global interceptors, services. */
@RunWith(RobolectricTestRunner.class)
public class RouterJobsTest {
    /**
     * JUnit runs each test inside this rule, which is why the field must be public.
     */
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * Route key used by every routing test; it is expected to end at MessageBoxActivity.
     */
    private static final String MESSAGE_BOX = "user/user/MessageBoxActivity";

    @Test
    public void aLoginRequiredRouteOpensTheLoginPageFirstAndItsPageOnceSignedIn() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        AppJobs.signOut();

        Router.with(main).hostAndPath(MESSAGE_BOX).forward(null);
        // While signed out, the first started intent is the login page rather than the page that
        // was asked for.
        assertEquals(SimpleLoginActivity.class.getName(), AppJobs.started().getComponent().getClassName());
        assertNull("the page waits for the login", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The login page stores the account and reports success, as it does after auth.
        AppJobs.signIn("token-1", "13800000001");
        // Reporting a successful login lets the held route go on, so the next started intent is
        // the message box.
        XHLUserUtil.INSTANCE.loginSucceed();
        assertEquals(MessageBoxActivity.class.getName(), AppJobs.started().getComponent().getClassName());
    }

    @Test
    public void signedInWithoutAPhoneTheRouteGoesThroughPhoneBindingAndOnOnlyWhenItIsBound() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        // An empty phone number makes the route stop at the binding page.
        AppJobs.signIn("token-2", "");

        Router.with(main).hostAndPath(MESSAGE_BOX).forward(null);
        Intent bind = AppJobs.started();
        assertEquals(BindPhoneNumberActivity.class.getName(), bind.getComponent().getClassName());

        // Leaving the binding page without binding stops the route.
        shadowOf(main).receiveResult(bind, Activity.RESULT_CANCELED, null);
        AppJobs.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A second attempt starts the binding page again, because the cancelled one did not change
        // the stored phone.
        Router.with(main).hostAndPath(MESSAGE_BOX).forward(null);
        bind = AppJobs.started();
        // The phone is stored before the OK result arrives, so when the route resumes it finds a
        // bound phone; in the other order the route would stop again.
        AppJobs.signIn("token-2", "13800000002");
        shadowOf(main).receiveResult(bind, Activity.RESULT_OK, null);
        assertEquals(MessageBoxActivity.class.getName(), AppJobs.started().getComponent().getClassName());
    }

    @Test
    public void theGlobalInterceptorMarksEveryRoutedPageImmersiveOnlyWhileTheAppAsksForIt() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        AppJobs.signIn("token-3", "13800000003");
        Router.with(main).hostAndPath(MESSAGE_BOX).forward(null);
        // With the flag on, the extra is set to true on the routed page.
        assertTrue(AppJobs.started().getBooleanExtra("immersiveStatusBarEnabled", false));
        Configs.INSTANCE.setGlobalImmersiveStatusBarEnabled(false);
        try {
            Router.with(main).hostAndPath(MESSAGE_BOX).forward(null);
            // With the flag off the extra is left out entirely rather than set to false.
            assertFalse(AppJobs.started().hasExtra("immersiveStatusBarEnabled"));
        } finally {
            // Restoring the flag in finally keeps a failed assertion from leaving it off for the
            // tests that follow.
            Configs.INSTANCE.setGlobalImmersiveStatusBarEnabled(true);
        }
    }

    @Test
    public void theStartRegistersEachModulesServicesWithTheirImplementations() throws Exception {
        // Called only to bring the app up, which registers the services; its result is not used.
        AppJobs.mainFrame();
        for (Class<?> service : Arrays.asList(WebService.class, PayComponentService.class, QRService.class,
                PrivacyService.class, PushService.class, UpdateService.class, MallService.class, NewsService.class,
                VideoComponentService.class, ZJNewsService.class, ZiJingService.class)) {
            Object implementation = ServiceManager.get(service);
            assertNotNull(service.getSimpleName(), implementation);
            assertTrue(service.isInstance(implementation));
            // A second lookup must return the very same object, so a service that builds a new
            // instance on each call fails here.
            assertTrue("one instance per service", implementation == ServiceManager.get(service));
        }
    }
}
