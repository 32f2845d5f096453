/*
 * Robolectric tests that open screens the way the program opens them and check what they show
 * against the shared backend. setUp installs the news and screen endpoints on the backend from
 * AppJobs. Each test seeds the entries it needs through setData, which keeps each key's earlier
 * value so tearDown can put it back. tearDown also clears the WeChat platform's sign-in answer and
 * account and the signed-in user, so later tests in the same JVM start from the same state. A test
 * navigates by the router or an intent, picks up the started activity, waits with AppJobs.await
 * for the asynchronous answers, then asserts on visible texts, sent requests or the latest toast.
 */
package com.teltavia.basecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.obbero.zijingcommentary.http.RetrofitClient;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.ui.login.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineMonthlyDetailActivity;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.videoview.XHLVideoView;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.mallcomponent.ui.address.MallAddressEditActivity;
import com.teltavia.newscomponent.activity.NewsListActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;
import backend.NewsEndpoints;
import backend.ShellContractEndpoints;
import backend.StandInScreensEndpoints;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import me.simple.picker.widget.TextPickerView;

/**
 * The screens that rest on the UI library and service SDK stand-ins: the news list's banner, the
 * time-axis column's tree list and player, the mall's area picker, the share panel without WeChat and the
 * third-party sign-in, each started as the program starts it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInScreensJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * Set again in each setUp from AppJobs.backend(); it is the same backend other test classes
     * use, so anything a test changes must go through setData to be undone.
     */
    private BackendStandIn backend;
    /** The data set entries a test replaces, put back after it (the stand-in is shared by the JVM's tests). */
    private final Map<String, JsonElement> replaced = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // The backend must be fetched before the endpoint sets are installed on it, and they are
        // installed again before every test.
        backend = AppJobs.backend();
        NewsEndpoints.install(backend);
        StandInScreensEndpoints.install(backend);
    }

    @After
    public void tearDown() {
        // Writes each replaced key back with the value it had before the test, so the next test
        // sees the original data set.
        replaced.forEach(backend::setData);
        // A test may leave a sign-in answer or an account on the WeChat platform; both are cleared
        // so the next sign-in starts unanswered.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setSignInAnswer(null, null, null);
        wechat.removeAccount(true);
        // Signs out whoever a test signed in, such as the user of the WeChat sign-in test.
        UserInfoData.Companion.getInstance().clearUserInfo();
    }

    private void setData(String key, String json) {
        // putIfAbsent keeps only the first earlier value. If a test sets "news" to A and then to
        // B, the map still holds the pre-test value, and tearDown restores that value rather than
        // A.
        replaced.putIfAbsent(key, backend.data(key));
        backend.setData(key, JsonParser.parseString(json));
    }

    @Test
    public void aColumnsCarouselNewsShowInTheBannerAtopItsList() {
        // Three news items of column b-1. The first two are flagged carousel and ordered by
        // sortNo; the third is an ordinary NO_IMG item that must reach only the list.
        setData("news", "[{\"id\":\"c1\",\"columnId\":\"b-1\",\"title\":\"维港烟花汇演\",\"carousel\":true,\"sortNo\":\"1\"},"
                + "{\"id\":\"c2\",\"columnId\":\"b-1\",\"title\":\"天星小轮百年\",\"carousel\":true,\"sortNo\":\"2\"},"
                + "{\"id\":\"n1\",\"columnId\":\"b-1\",\"title\":\"施政报告公布\",\"listViewCode\":\"NO_IMG\",\"sortNo\":\"3\"}]");
        // Opens the list through its router route with the column id and title, as the program
        // does, instead of building the intent by hand.
        Router.with(RuntimeEnvironment.getApplication()).host("news").path("newslistactivity")
                .putString(NewsListActivity.DATA, "b-1").putString(NewsListActivity.TITLE, "要闻").navigate();
        NewsListActivity page = AppStarter.startNext(NewsListActivity.class);

        View list = page.findViewById(com.teltavia.newscomponent.R.id.mainRc);
        // The items arrive asynchronously, so the test waits until the first carousel title is on
        // screen before it looks inside the banner.
        AppJobs.await("the banner shows the carousel news", () -> AppStarter.visibleTexts(list).contains("维港烟花汇演"));
        // The banner is looked up inside the list, so it lives in the list's own rows and not as a
        // separate view of the page.
        View banner = list.findViewById(com.teltavia.newscomponent.R.id.mBannerView);
        assertTrue(AppStarter.visibleTexts(banner).contains("天星小轮百年"));
        // The ordinary item is not carousel-flagged, so it must be missing from the banner yet
        // present in the list's data.
        assertFalse(AppStarter.visibleTexts(banner).contains("施政报告公布"));
        assertTrue(AppJobs.listed((RecyclerView) list).contains("施政报告公布"));
    }

    @Test
    public void theTimeAxisColumnListsItsVideosUnderTheirDatesAndPlaysTheNewestFirst() {
        // Two dated groups belong to column wz-1: the newer one holds two videos and the older one
        // holds one. A group of column wz-2 must not appear at all.
        setData("timeAxisNews", "[{\"columnId\":\"wz-1\",\"timeAxis\":\"2024-05-02\",\"news\":["
                + "{\"id\":\"v1\",\"title\":\"立法会直播\",\"contentUrl\":\"https://video.example/v1.mp4\"},"
                + "{\"id\":\"v2\",\"title\":\"记者会\",\"contentUrl\":\"https://video.example/v2.mp4\"}]},"
                + "{\"columnId\":\"wz-1\",\"timeAxis\":\"2024-05-01\",\"news\":[{\"id\":\"v3\",\"title\":\"旧闻\",\"contentUrl\":\"https://video.example/v3.mp4\"}]},"
                + "{\"columnId\":\"wz-2\",\"timeAxis\":\"2024-05-02\",\"news\":[{\"id\":\"v4\",\"title\":\"别的栏目\"}]}]");
        // The template code picks the time-axis page in the fragment generator, and the related
        // column id picks which groups it lists.
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setTemplateCode("NEWS_TIME_AXIS");
        column.setRelateColumnId("wz-1");
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("fragment_generator_activity")
                .putSerializable("columnInfo", column).navigate();
        GeneratorFragmentActivity page = AppStarter.startNext(GeneratorFragmentActivity.class);

        RecyclerView list = page.findViewById(com.teltavia.newscomponent.R.id.rvList);
        // The newest date is opened with its videos; the older one, below them, stays closed.
        AppJobs.await("the newest date is listed with its videos",
                () -> AppStarter.visibleTexts(list).containsAll(java.util.Arrays.asList("2024-05-02", "立法会直播", "记者会")));
        // Only rows on screen are seen by visibleTexts, so the list is scrolled to its last item
        // to bind the older date's row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppJobs.await("the older date is listed", () -> AppStarter.visibleTexts(list).contains("2024-05-01"));
        // The older date stays collapsed, so its video's title is not shown.
        assertFalse(AppStarter.visibleTexts(list).contains("旧闻"));
        XHLVideoView player = page.findViewById(com.teltavia.newscomponent.R.id.video);
        // The player starts with the first video of the newest date, identified by its contentUrl.
        assertEquals("https://video.example/v1.mp4", player.getUrl());
        assertTrue(AppStarter.visibleTexts(player).contains("立法会直播"));
    }

    @Test
    public void theAddressAreaIsPickedFromTheServersAreasAndWrittenProvinceCityCounty() {
        // Two provinces, each with one city that holds one county. Choosing the second province
        // therefore also fixes its only city and county.
        setData("mallAreas", "[{\"code\":\"81\",\"name\":\"香港\",\"regionList\":[{\"code\":\"8101\",\"name\":\"香港岛\","
                + "\"regionList\":[{\"code\":\"810101\",\"name\":\"中西区\"}]}]},"
                + "{\"code\":\"82\",\"name\":\"澳门\",\"regionList\":[{\"code\":\"8201\",\"name\":\"澳门半岛\","
                + "\"regionList\":[{\"code\":\"820101\",\"name\":\"花地玛堂区\"}]}]}]");
        Router.with(RuntimeEnvironment.getApplication()).host("mall").path("MallAddressEditActivity").navigate();
        MallAddressEditActivity page = AppJobs.launch(AppJobs.started(MallAddressEditActivity.class));
        // A tap before the areas' answer has come shows a tip instead of the picker.
        AppJobs.await("the areas are loaded", () -> areasLoaded(page));

        // The area row's click trigger is a separate view from its text input, so it is the
        // trigger that gets tapped.
        View area = page.findViewById(com.teltavia.mallcomponent.R.id.layout_activity_mall_address_edit_area);
        AppJobs.tap(area.findViewById(com.teltavia.mallcomponent.R.id.v_layout_mall_address_edit_item_input_click_trigger));
        // The dialog is added under its tag after the tap, so the test waits for the tag and then
        // idles so the dialog's view exists before requireView.
        AppJobs.await("the picker opens", () -> page.getSupportFragmentManager().findFragmentByTag("BottomAreaSelectionDialogFragment") != null);
        AppJobs.idle();
        View picker = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BottomAreaSelectionDialogFragment")).requireView();
        TextPickerView provinces = picker.findViewById(com.teltavia.mallcomponent.R.id.tpv_fragment_bottom_area_selection_dialog_province);
        // The second province being visible shows the picker lists the server's areas and not a
        // built-in list.
        assertTrue(AppStarter.visibleTexts(provinces).contains("澳门"));

        // Index 1 is the second province; the test idles so the picker settles on it before the
        // confirm is tapped.
        provinces.scrollToPosition(1);
        AppJobs.idle();
        AppJobs.tap(picker.findViewById(com.teltavia.mallcomponent.R.id.tv_fragment_bottom_area_selection_dialog_btn_confirm));
        EditText input = area.findViewById(com.teltavia.mallcomponent.R.id.et_layout_mall_address_edit_item_input);
        // The confirm writes province, city and county joined by single spaces, taken from the
        // second province's only city and county.
        assertEquals("澳门 澳门半岛 花地玛堂区", input.getText().toString());
    }

    /** Whether the address page holds the areas of the server's answer (the list its picker opens with). */
    private static boolean areasLoaded(MallAddressEditActivity page) {
        try {
            // The page keeps the loaded areas in the private field mProvinceList, read by
            // reflection. It stays null until the areas' answer has been handled.
            java.lang.reflect.Field areas = MallAddressEditActivity.class.getDeclaredField("mProvinceList");
            areas.setAccessible(true);
            return areas.get(page) != null;
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test here instead of letting the wait run out.
            throw new AssertionError(e);
        }
    }

    @Test
    public void sharingAMagazineIssueToWeChatWithoutTheWeChatAppSaysItIsNotInstalled() {
        // Details of issue m-7 with an app link and no image, source or classified news. The link
        // is what the share button waits for.
        setData("magazineDetails", "{\"m-7\":{\"title\":\"2024年5月号\",\"listImgUrl\":\"\",\"sourceUrl\":\"\","
                + "\"openData\":{\"appUrl\":\"https://zj.example/m-7\"},\"infoedClassifyNews\":[]}}");
        // A plain FragmentActivity serves only as the context that the magazine page's launch
        // helper starts from.
        FragmentActivity from = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MagazineMonthlyDetailActivity.Companion.launch(from, "m-7", "5月号", "");
        MagazineMonthlyDetailActivity page = AppJobs.launch(AppJobs.started(MagazineMonthlyDetailActivity.class));
        XHLTopBar topBar = page.findViewById(com.obbero.zijingcommentary.R.id.topBar);
        // The top bar's operation button becomes visible only once the issue's details have
        // loaded.
        AppJobs.await("the issue can be shared", () -> Boolean.TRUE.equals(topBar.getOperationButtonVisible()));

        // Invokes the top bar's click callback directly with the bar, the same call a tap on its
        // button makes.
        topBar.getOperationClickCallback().invoke(topBar);
        // The share dialog is looked up by its class name, which the test uses as its fragment
        // tag.
        String tag = com.obbero.zijingcommentary.share.PosterShareDialogFragment.class.getName();
        AppJobs.await("the share panel opens", () -> page.getSupportFragmentManager().findFragmentByTag(tag) != null);
        AppJobs.idle();
        RecyclerView targets = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag)).requireView()
                .findViewById(com.obbero.zijingcommentary.R.id.rv_fragment_share_dialog_list);
        // The first target is WeChat.
        AppJobs.tap(targets.findViewHolderForAdapterPosition(0).itemView);
        // The test environment has no WeChat app installed, so choosing WeChat shows the
        // not-installed toast instead of sharing.
        assertEquals(page.getString(com.obbero.zijingcommentary.R.string.not_installed_wechat), AppStarter.latestToast());
    }

    @Test
    public void aCancelledWeChatSignInSendsNothingAndAnAnsweredOneSignsInWithTheWeChatUser() throws Exception {
        // The sign-in endpoints are needed only here, and RetrofitClient is pointed at the
        // backend's BAUHINIA address so thirdLogin reaches it.
        ShellContractEndpoints.install(backend);
        RetrofitClient.baseUrl = backend.baseUrl(BackendStandIn.BAUHINIA);
        UserInfoData.Companion.getInstance().clearUserInfo();
        LoginActivity login = AppJobs.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Requests are counted before the taps, so the later checks look only at what this sign-in
        // sent.
        int before = backend.requests().size();

        // No sign-in answer is set yet, so the tap ends as a cancelled sign-in: nothing reaches
        // user/thirdLogin and the login page stays open.
        AppJobs.tap(login.findViewById(com.obbero.zijingcommentary.R.id.ic_wechat));
        AppJobs.idle();
        assertTrue(backend.requests().subList(before, backend.requests().size()).stream().noneMatch(r -> r.path.equals("user/thirdLogin")));
        assertFalse(login.isFinishing());

        // Now the WeChat platform answers with an open id, a nickname and an avatar URL.
        ShareSDK.getPlatform(Wechat.NAME).setSignInAnswer("wx-open-1", "陈大文", "https://img.example/u.png");
        AppJobs.tap(login.findViewById(com.obbero.zijingcommentary.R.id.ic_wechat));
        // The login page finishes only after the thirdLogin answer has signed the user in.
        AppJobs.await("the WeChat user signs in", login::isFinishing);
        // findFirst().get() throws if no thirdLogin request was sent after the first tap, which
        // fails the test.
        BackendStandIn.Request sent = backend.requests().subList(before, backend.requests().size()).stream().filter(r -> r.path.equals("user/thirdLogin")).findFirst().get();
        // The open id goes out as uid and the nickname as nickName; the stored user then carries
        // that nickname.
        assertEquals("wx-open-1", sent.params().get("uid"));
        assertEquals("陈大文", sent.params().get("nickName"));
        assertEquals("1", sent.params().get("type"));
        assertTrue(UserInfoData.Companion.getInstance().isLogin());
        assertEquals("陈大文", UserInfoData.Companion.getInstance().getUsername());
    }
}
