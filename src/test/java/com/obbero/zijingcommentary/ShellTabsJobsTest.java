/*
 * Robolectric tests that drive the main frame's bottom tabs and the screens reached from them.
 * Each test puts data into the backend under named keys with setData and brings the app up to its
 * main frame. It then taps views with AppJobs.tap and takes each activity a tap started through
 * AppJobs.launch(AppJobs.started(...)). It waits with AppJobs.await until lists lay out rows
 * showing given texts. The helper tab taps a bottom-bar button and returns the pager's page for
 * it, and page searches fragment trees for a typed fragment that has its view. Tests that change
 * data later tests would read, such as the start data or the stored language, put it back in
 * finally blocks.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbero.zijingcommentary.ui.account.activity.ForgetPasswordActivity;
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity;
import com.obbero.zijingcommentary.ui.account.activity.UserInfoActivity;
import com.obbero.zijingcommentary.ui.account.fragment.ForgetPwdTelephoneFragment;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMyInformationActivity;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaServiceException;
import com.obbero.zijingcommentary.ui.bauhinia.fragment.BauhiniaServiceFragment;
import com.obbero.zijingcommentary.ui.display.DisplayActivity;
import com.obbero.zijingcommentary.ui.home.activity.NewSearchActivity;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineMonthlyDetailActivity;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineMyPayOrderActivity;
import com.obbero.zijingcommentary.ui.magazine.fragment.MagazineListFragment;
import com.obbero.zijingcommentary.ui.magazine.fragment.PayOrderListFragment;
import com.obbero.zijingcommentary.ui.mine.activity.FollowActivity;
import com.obbero.zijingcommentary.ui.mine.activity.LanguageSettingActivity;
import com.obbero.zijingcommentary.ui.mine.activity.SystemSettingActivity;
import com.obbero.zijingcommentary.util.UserUtilLoacal;
import com.teltavia.basecomponent.util.XHLUserUtil;
import com.teltavia.basecomponent.util.language.MultiLanguageUtil;
import com.teltavia.basecomponent.view.universal.XHLBottomNavigationBar;
import com.teltavia.basecomponent.view.universal.XHLIconButton;
import com.teltavia.webcomponent.activity.XHLWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import backend.ShellEndpoints;

/** The shell's current version from the main frame's tabs: lists, search, Bauhinia, mine, account. */
@RunWith(RobolectricTestRunner.class)
public class ShellTabsJobsTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /**
     * A new program's shell reads its user holder from its own store when the class loads; Robolectric's shared
     * sandbox keeps the holder of the previous test's store, so it is read again from this test's.
     */
    @Before
    public void readTheUserHolderFromThisProgramsStore() {
        // Copies XHLUserUtil's user info into UserUtilLoacal's companion, so both holders agree
        // before any test signs in or out.
        UserUtilLoacal.Companion.setMUserInfo(XHLUserUtil.INSTANCE.getUserInfo());
    }

    @Test
    public void theMagazineTabListsItsColumnsYearsWithTheMonthsSideBySideAndAMonthListsItsArticles() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonElement start = backend.data("initStart");
        // deepCopy leaves start untouched so the finally block below can put the original back;
        // editing start in place would leave the magazine column in later tests' start data.
        JsonObject withMagazines = start.deepCopy().getAsJsonObject();
        withMagazines.addProperty("colVersionNo", "magazines-27");
        // The added column's relateColumnId zine-9 is the columnId the year entries below match
        // against.
        withMagazines.getAsJsonArray("columnsList").add(JsonParser.parseString(
                "{\"id\":\"41\",\"parentId\":\"4\",\"name\":\"紫荆杂志\",\"templateCode\":\"MAGAZINE_LIST\",\"relateColumnId\":\"zine-9\",\"openType\":\"2\",\"sortNo\":\"1\"}"));
        backend.setData("initStart", withMagazines);
        // Three years: 2025 with two months and 2024 with one, both under zine-9, and 1999 under
        // another column with no months, which must not be listed.
        backend.setData("magazineAnnuals", JsonParser.parseString("["
                + "{\"year\":\"2025\",\"columnId\":\"zine-9\",\"data\":["
                + month("m-1", "2025 一月刊") + "," + month("m-2", "2025 二月刊") + "]},"
                + "{\"year\":\"2024\",\"columnId\":\"zine-9\",\"data\":[" + month("m-3", "2024 十二月刊") + "]},"
                + "{\"year\":\"1999\",\"columnId\":\"zine-other\",\"data\":[]}]"));
        // Details are keyed by month id, and only m-1, the first month row tapped below, has any.
        backend.setData("magazineDetails", JsonParser.parseString("{\"m-1\":{\"title\":\"一月刊\",\"infoedClassifyNews\":["
                + "{\"newsData\":{\"id\":\"a-1\",\"title\":\"封面故事\",\"synopsis\":\"香港新气象\"}},"
                + "{\"newsData\":{\"id\":\"a-2\",\"title\":\"经济观察\",\"synopsis\":\"湾区新机遇\"}}]}}"));
        FragmentActivity main;
        try {
            // The start data is restored in finally, whether the start succeeds or throws, so only
            // this start reads the magazine column.
            main = AppStarter.startToMainFrame();
        } finally {
            backend.setData("initStart", start);
        }

        // Index 3 is the magazine tab in the bottom bar's button order.
        Fragment magazines = tab(main, 3);
        // The list fragment is nested under the tab page and made later than it, so the test waits
        // for page to find it with a view.
        AppJobs.await("the column's page is made", () -> page(magazines, MagazineListFragment.class) != null);
        RecyclerView years = page(magazines, MagazineListFragment.class).requireView().findViewById(R.id.mainRc);
        // Each year row shows its year followed by 年, e.g. 2025 becomes 2025年.
        awaitRows("the column's year is listed", years, "2025年");
        assertFalse("another column's year is not", shown(years).contains("1999年"));
        AppJobs.rowOnScreen(years, 1);
        AppJobs.assertUncovered(years, "2025年");
        // The first year row holds its own horizontal list of that year's months.
        RecyclerView months = years.getChildAt(0).findViewById(R.id.magazineListMonthlyRecyclerView);
        awaitRows("the months are laid out", months, "一月刊");
        // Equal tops together with a larger left edge for the second month prove the months sit in
        // one row rather than stacked.
        assertEquals("side by side", months.getChildAt(0).getTop(), months.getChildAt(1).getTop());
        assertTrue(months.getChildAt(1).getLeft() > months.getChildAt(0).getLeft());
        AppJobs.rowOnScreen(months, 1);
        AppJobs.assertUncovered(months, "一月刊");

        // Tapping the first month must open the monthly detail, which takes its articles from
        // infoedClassifyNews under m-1.
        AppJobs.tap(months.getChildAt(0));
        Activity detail = AppJobs.launch(AppJobs.started(MagazineMonthlyDetailActivity.class));
        awaitRows("the month's articles are listed", detail.findViewById(R.id.mainRc), "封面故事");
        AppJobs.rowOnScreen(detail.findViewById(R.id.mainRc), 1);
        AppJobs.assertUncovered(detail.findViewById(R.id.mainRc), "封面故事");
    }

    @Test
    public void theMagazineTabsSearchBoxOpensTheSearch() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();

        // The magazine tab's search layout must start NewSearchActivity, whose search field is
        // then shown.
        AppJobs.tap(tab(main, 3).requireView().findViewById(R.id.magazine_search_layout));
        Activity search = AppJobs.launch(AppJobs.started(NewSearchActivity.class));
        assertTrue(search.findViewById(R.id.search_content).isShown());
    }

    @Test
    public void theNewsTabsSearchListsTheNewsFoundForTheWords() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // Three results are given for any query; only the two titles containing 维港 may be listed,
        // so 施政报告 must be dropped by the code under test.
        backend.setData("searchNews", JsonParser.parseString("["
                + "{\"title\":\"维港烟花\",\"newsData\":{\"id\":\"n-1\",\"title\":\"维港烟花\",\"htmlTitle\":\"维港烟花\"}},"
                + "{\"title\":\"施政报告\",\"newsData\":{\"id\":\"n-2\",\"title\":\"施政报告\",\"htmlTitle\":\"施政报告\"}},"
                + "{\"title\":\"维港夜色\",\"newsData\":{\"id\":\"n-3\",\"title\":\"维港夜色\",\"htmlTitle\":\"维港夜色\"}}]"));
        FragmentActivity main = AppStarter.startToMainFrame();

        // Tab 0 is the news tab; its search background layout opens the search.
        AppJobs.tap(tab(main, 0).requireView().findViewById(R.id.themeHomeSearchBgParentLayout));
        Activity search = AppJobs.launch(AppJobs.started(NewSearchActivity.class));
        ((EditText) search.findViewById(R.id.search_content)).setText("维港");

        // No search button is tapped: setting the text alone must bring the results.
        RecyclerView found = search.findViewById(R.id.mainRc);
        awaitRows("the found news is listed", found, "维港烟花");
        assertFalse(shown(found).contains("施政报告"));
        AppJobs.rowOnScreen(found, 1);
        AppJobs.assertUncovered(found, "维港烟花");
    }

    @Test
    public void theBauhiniaTabShowsTheServiceRowWithItsAccounts() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // Two feed rows: an article row of type NEWS_RECOMMEND_ZJH_NEWS and a service row of type
        // ZJHHOME_ZJH that holds two accounts.
        backend.setData("bauhiniaFeed", JsonParser.parseString("[{\"id\":\"r-0\",\"listViewCode\":\"NEWS_RECOMMEND_ZJH_NEWS\",\"newsData\":["
                + "{\"id\":\"a-1\",\"newsData\":{\"id\":\"a-1\",\"title\":\"紫荆要闻\"}}]},"
                + "{\"id\":\"r-1\",\"listViewCode\":\"ZJHHOME_ZJH\",\"newsData\":["
                + "{\"id\":\"svc-1\",\"userId\":\"zu-1\",\"accountName\":\"紫荆政务\"},{\"id\":\"svc-2\",\"userId\":\"zu-2\",\"accountName\":\"紫荆文化\"}]}]"));
        FragmentActivity main = AppStarter.startToMainFrame();

        // Tab 2 is the Bauhinia tab, whose page holds the feed list directly.
        RecyclerView feed = tab(main, 2).requireView().findViewById(R.id.mainRc);
        awaitRows("the service row shows its accounts", feed, "紫荆政务");
        assertTrue(shown(feed).contains("紫荆文化"));
        // The service row is on screen below the first article, its second account beside the first.
        View serviceRow = AppJobs.rowOnScreen(feed, 1);
        AppJobs.rowOnScreen(serviceRow.findViewById(R.id.bauhinia_item_recommend_recycler_view), 1);
        AppJobs.assertUncovered(feed, "紫荆政务");
    }

    @Test
    public void theMineTabAndTheSettingsShowAWordOnEachEntry() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        // The user is signed in after the main frame is up, so the mine tab is first opened signed
        // in.
        AppJobs.signIn("token-words", "13800000050");

        Fragment mine = tab(main, 4);
        List<String> words = AppStarter.visibleTexts(mine.requireView());
        // Each label must be among the visible texts; the failure message carries the whole list
        // found.
        for (String word : new String[]{"我的紫荆号", "我的收藏", "我的关注", "浏览历史", "消息通知", "我的订单", "系统设置"}) {
            assertTrue(word + " in " + words, words.contains(word));
        }
        // The system setting entry opens SystemSettingActivity, which must show all nine labels
        // below.
        AppJobs.tap(mine.requireView().findViewById(R.id.mine_system_setting));
        Activity settings = AppJobs.launch(AppJobs.started(SystemSettingActivity.class));
        List<String> settingWords = AppStarter.visibleTexts(settings.getWindow().getDecorView());
        for (String word : new String[]{"用户协议", "隐私政策", "版权声明", "紫荆号服务协议", "语言", "关于我们", "扫一扫", "注销账号", "退出登录"}) {
            assertTrue(word + " in " + settingWords, settingWords.contains(word));
        }
    }

    @Test
    public void theLanguageChosenInTheSettingsIsStoredAndShownChosen() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        // Whatever fails, finally removes the stored language so later tests start from the system
        // language.
        try {
            AppJobs.tap(tab(main, 4).requireView().findViewById(R.id.mine_system_setting));
            Activity settings = AppJobs.launch(AppJobs.started(SystemSettingActivity.class));
            AppJobs.tap(settings.findViewById(R.id.system_setting_language_setting));
            Activity language = AppJobs.launch(AppJobs.started(LanguageSettingActivity.class));
            // Nothing stored follows the system: its row carries the chosen mark.
            int chosen = mark(language, R.id.language_setting_system);
            // Before any choice, the simplified row's mark must differ in colour from the system
            // row's.
            assertNotEquals(chosen, mark(language, R.id.language_setting_simplified));

            AppJobs.tap(language.findViewById(R.id.language_setting_simplified_layout));
            // Choosing a language asks for confirmation; only the dialog's confirm button stores
            // it.
            AppJobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_publicity_confirm));
            assertEquals(2, MultiLanguageUtil.Companion.get().getLanguage());
            // The app starts again from its launcher in the new language.
            AppJobs.started(DisplayActivity.class);

            // A new language page, started directly from the settings activity, must read the
            // stored choice: the simplified row now carries the colour the system row had before,
            // and the system row no longer does.
            Activity again = AppJobs.launch(new Intent(settings, LanguageSettingActivity.class));
            assertEquals(chosen, mark(again, R.id.language_setting_simplified));
            assertNotEquals(chosen, mark(again, R.id.language_setting_system));
        } finally {
            // The store outlives the test in Robolectric's shared sandbox: the next test follows the system again.
            SPUtils.getInstance("app_info").remove("language");
        }
    }

    /** The colour of a language row's mark. */
    private static int mark(Activity language, int id) {
        // The mark must be shown before its colour counts; rows are compared by the drawable's
        // colour, not by visibility.
        ImageView mark = language.findViewById(id);
        assertTrue(mark.isShown());
        return AppJobs.shapeColour(mark.getDrawable());
    }

    @Test
    public void theOrdersPastTheFirstPageAreListedToo() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-pages", "13800000053");
        // Sixteen orders numbered ZJ1001 to ZJ1016 (1000 + i); only the first gets no leading
        // comma, so the JSON array stays well formed.
        StringBuilder orders = new StringBuilder("[");
        for (int i = 1; i <= 16; i++) {
            orders.append(i > 1 ? "," : "").append("{\"id\":\"o-").append(i).append("\",\"orderNumber\":\"ZJ").append(1000 + i)
                    .append("\",\"zineTitle\":\"紫荆杂志\",\"paymentStatus\":1}");
        }
        backend.setData("magazineOrders", JsonParser.parseString(orders.append("]").toString()));

        AppJobs.tap(tab(main, 4).requireView().findViewById(R.id.mine_pay_order));
        FragmentActivity page = AppJobs.launch(AppJobs.started(MagazineMyPayOrderActivity.class));
        AppJobs.await("the orders page", () -> page(page, PayOrderListFragment.class) != null);
        RecyclerView list = page(page, PayOrderListFragment.class).requireView().findViewById(R.id.mainRc);
        // The list first shows ZJ1001 from its first page.
        awaitRows("the first page", list, "ZJ1001");
        // Scrolling to the adapter's last item must make the list load further orders until ZJ1016
        // is among them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppJobs.await("the order of the second page is listed", () -> AppJobs.listed(list).contains("ZJ1016"));
    }

    @Test
    public void theMineTabsFollowsAndOrdersLayOutTheirRows() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-rows", "13800000051");
        // The follow list holds zu-5 and zu-6, the userIds of the two services, so both accounts
        // are followed.
        backend.setData("bauhiniaServices", JsonParser.parseString("[{\"id\":\"svc-5\",\"userId\":\"zu-5\",\"accountName\":\"紫荆政务\"},"
                + "{\"id\":\"svc-6\",\"userId\":\"zu-6\",\"accountName\":\"紫荆文化\"}]"));
        backend.setData("bauhiniaFollows", JsonParser.parseString("[\"zu-5\",\"zu-6\"]"));
        // One paid and one unpaid order; both belong on the order list.
        backend.setData("magazineOrders", JsonParser.parseString("[{\"id\":\"o-1\",\"orderNumber\":\"ZJ0001\",\"zineTitle\":\"紫荆杂志\",\"paymentStatus\":1},"
                + "{\"id\":\"o-2\",\"orderNumber\":\"ZJ0002\",\"zineTitle\":\"紫荆杂志\",\"paymentStatus\":0}]"));
        // The mine tab's view is taken once and reused for both taps, after the follow activity
        // has been launched over it.
        View mine = tab(main, 4).requireView();

        AppJobs.tap(mine.findViewById(R.id.mine_follow));
        RecyclerView follows = AppJobs.launch(AppJobs.started(FollowActivity.class)).findViewById(R.id.mainRc);
        awaitRows("the follows", follows, "紫荆政务");
        AppJobs.rowOnScreen(follows, 1);
        AppJobs.assertUncovered(follows, "紫荆政务");

        AppJobs.tap(mine.findViewById(R.id.mine_pay_order));
        FragmentActivity orders = AppJobs.launch(AppJobs.started(MagazineMyPayOrderActivity.class));
        AppJobs.await("the orders page", () -> page(orders, PayOrderListFragment.class) != null);
        RecyclerView orderList = page(orders, PayOrderListFragment.class).requireView().findViewById(R.id.mainRc);
        awaitRows("the orders", orderList, "ZJ0001");
        AppJobs.rowOnScreen(orderList, 1);
        AppJobs.assertUncovered(orderList, "ZJ0001");
    }

    @Test
    public void myBauhiniaListsTheTokensOwnAccountsArticlesAndOpensItsInformation() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("token-zjh", "13800000052");
        // Accounts are keyed by sign-in token, so token-zjh gets acc-1 with audit status PASS.
        backend.setData("bauhiniaAccounts", JsonParser.parseString("{\"token-zjh\":{\"id\":\"acc-1\",\"auditStatus\":\"PASS\","
                + "\"accountName\":\"紫荆评论\",\"serviceType\":\"1\",\"invitationCode\":\"INV-1\",\"identityCardName\":\"陈大文\"}}"));
        // Two articles belong to acc-1 and one to acc-2; only acc-1's may be listed, so 别人的文章 must
        // be absent.
        backend.setData("bauhiniaArticles", JsonParser.parseString("[{\"id\":\"ar-1\",\"accountId\":\"acc-1\",\"name\":\"我的第一篇\"},"
                + "{\"id\":\"ar-2\",\"accountId\":\"acc-2\",\"name\":\"别人的文章\"},"
                + "{\"id\":\"ar-3\",\"accountId\":\"acc-1\",\"name\":\"我的第二篇\"}]"));

        AppJobs.tap(tab(main, 4).requireView().findViewById(R.id.mine_bauhinia));
        FragmentActivity bauhinia = AppJobs.launch(AppJobs.started(BauhiniaMainActivity.class));
        // With an account, the Bauhinia page holds BauhiniaServiceFragment, found at any depth by
        // page.
        AppJobs.await("the service page", () -> page(bauhinia, BauhiniaServiceFragment.class) != null);
        View service = page(bauhinia, BauhiniaServiceFragment.class).requireView();
        RecyclerView articles = service.findViewById(R.id.mainRc);
        awaitRows("the account's articles", articles, "我的第一篇");
        assertFalse(shown(articles).contains("别人的文章"));
        AppJobs.rowOnScreen(articles, 1);
        AppJobs.assertUncovered(articles, "我的第一篇");

        // The information entry on the service page opens the account's information, which must
        // show the account name and the identity card name.
        AppJobs.tap(service.findViewById(R.id.bauhinia_my_service_information));
        Activity information = AppJobs.launch(AppJobs.started(BauhiniaMyInformationActivity.class));
        AppJobs.await("the account's information is shown", () ->
                AppStarter.visibleTexts(information.getWindow().getDecorView()).containsAll(List.of("紫荆评论", "陈大文")));
        // No audit opinion: the opinion row is hidden with its text.
        assertFalse(information.findViewById(R.id.exhibition_verify_info_suggestion).isShown());
    }

    @Test
    public void withoutAnAccountMyBauhiniaShowsTheNotAppliedPage() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        // token-none has no entry under bauhiniaAccounts, so the Bauhinia page must turn to
        // BauhiniaServiceException instead of the service page.
        AppJobs.signIn("token-none", "13800000053");

        AppJobs.tap(tab(main, 4).requireView().findViewById(R.id.mine_bauhinia));
        FragmentActivity bauhinia = AppJobs.launch(AppJobs.started(BauhiniaMainActivity.class));
        AppJobs.await("the not-applied page", () -> page(bauhinia, BauhiniaServiceException.class) != null);
        AppJobs.await("it offers to apply", () -> AppStarter.visibleTexts(bauhinia.getWindow().getDecorView())
                .containsAll(List.of("尚未申请紫荆号", "申请紫荆号")));
    }

    @Test
    public void myInformationShowsTheProfileOfTheSignedInUser() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // addUser makes the account with its own token, which is read back below to sign in.
        ShellEndpoints.addUser(backend, "13800000054", "x");
        JsonObject users = backend.data("shellUsers").getAsJsonObject();
        users.getAsJsonObject("13800000054").addProperty("nickName", "紫荆读者54");
        // The edited users object is put back with setData before the sign-in, so the profile
        // request finds the nickname.
        backend.setData("shellUsers", users);
        AppJobs.signIn(users.getAsJsonObject("13800000054").get("token").getAsString(), "13800000054");
        FragmentActivity main = AppJobs.mainFrame();

        // The Facebook SDK is started here, before the profile screen opens, because Robolectric
        // creates manifest providers only on request.
        startFacebook();
        AppJobs.tap(tab(main, 4).requireView().findViewById(R.id.mine_modify_user_info));
        Activity info = AppJobs.launch(AppJobs.started(UserInfoActivity.class));
        AppJobs.await("the user's profile is shown", () ->
                AppStarter.visibleTexts(info.getWindow().getDecorView()).contains("紫荆读者54"));
    }

    @Test
    public void aPickedAvatarIsUploadedKeptAndSavedToTheProfile() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        ShellEndpoints.addUser(backend, "13800000055", "x");
        AppJobs.signIn(backend.data("shellUsers").getAsJsonObject().getAsJsonObject("13800000055").get("token").getAsString(), "13800000055");
        FragmentActivity main = AppJobs.mainFrame();
        // Storage permissions are granted up front, so the avatar tap goes straight to the picker
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar-27.jpg");
        // Four bytes are enough for a file the upload can send under its name.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});

        startFacebook();
        AppJobs.tap(tab(main, 4).requireView().findViewById(R.id.mine_modify_user_info));
        Activity info = AppJobs.launch(AppJobs.started(UserInfoActivity.class));
        // Uploads are counted before the tap; the wait below needs a count above this one, so
        // earlier uploads don't count.
        int uploaded = backend.data("uploadedFiles").getAsJsonArray().size();
        AppJobs.tap(info.findViewById(R.id.modify_user_info_avatar));
        Intent picker = AppJobs.started(PictureSelectorActivity.class);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        // The picker's start is answered as if it returned a list holding the one picked photo.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));

        // Done only when a new file is uploaded and the last user update's imgUrl equals that
        // file's url, i.e. the upload's answer is what the profile saves.
        AppJobs.await("the avatar is uploaded and its address saved", () -> {
            com.google.gson.JsonArray files = backend.data("uploadedFiles").getAsJsonArray();
            JsonElement update = backend.data("lastUserUpdate");
            return files.size() > uploaded && update.isJsonObject() && update.getAsJsonObject().has("imgUrl")
                    && update.getAsJsonObject().get("imgUrl").equals(files.get(files.size() - 1).getAsJsonObject().get("url"));
        });
        com.google.gson.JsonArray files = backend.data("uploadedFiles").getAsJsonArray();
        // The last upload must carry the picked file's name.
        assertEquals("avatar-27.jpg", files.get(files.size() - 1).getAsJsonObject().get("name").getAsString());
        AppJobs.await("the change is confirmed", () -> info.getString(R.string.nickname_changed).equals(AppStarter.latestToast()));
        // The picked picture's load ends on the main looper; left running, it lays this window out in the next test's start.
        AppJobs.idle();
    }

    @Test
    public void aForgottenPasswordIsResetForThePhoneWithItsAreaCodeAndTheCodeSentToIt() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        // Signing out makes the mine tab's nickname open the login page.
        AppJobs.signOut();
        // The account is stored under the full number with its +852 area code, with password old.
        ShellEndpoints.addUser(backend, "+85261239999", "old");
        startFacebook();

        AppJobs.tap(tab(main, 4).requireView().findViewById(R.id.mine_nickname));
        Activity login = AppJobs.launch(AppJobs.started(LoginActivity.class));
        // 忘记密码 stands with the password way's fields.
        AppJobs.tap(login.findViewById(R.id.login_way_password));
        AppJobs.tap(login.findViewById(R.id.login_forget_password));
        FragmentActivity forget = AppJobs.launch(AppJobs.started(ForgetPasswordActivity.class));
        AppJobs.await("the phone page", () -> page(forget, ForgetPwdTelephoneFragment.class) != null);
        View phone = page(forget, ForgetPwdTelephoneFragment.class).requireView();
        ((EditText) phone.findViewById(R.id.forget_password_telephone_number)).setText("61239999");

        // smsCode returns the code actually sent for this request.
        String code = smsCode(forget, phone.findViewById(R.id.forget_password_telephone_send_sms_code));
        ((EditText) phone.findViewById(R.id.forget_password_telephone_sms_code)).setText("000000".equals(code) ? "000001" : "000000");
        ((EditText) phone.findViewById(R.id.forget_password_telephone_new_pwd)).setText("new-pass-1");
        ((EditText) phone.findViewById(R.id.forget_password_telephone_again_pwd)).setText("new-pass-1");
        AppJobs.tap(phone.findViewById(R.id.forget_password_telephone_submit));
        // The toast must carry the backend's refusal text, and the page must stay open.
        AppJobs.await("a wrong code is refused with the backend's reason", () -> "wrong verification code".equals(AppStarter.latestToast()));
        assertFalse(forget.isFinishing());

        ((EditText) phone.findViewById(R.id.forget_password_telephone_sms_code)).setText(code);
        AppJobs.tap(phone.findViewById(R.id.forget_password_telephone_submit));
        AppJobs.await("the page closes once reset", forget::isFinishing);
        JsonObject user = backend.data("shellUsers").getAsJsonObject().getAsJsonObject("+85261239999");
        // The stored password must no longer be old.
        assertFalse("old".equals(user.get("pwd").getAsString()));
        // Holds only if every findPwd request, the refused one included, sent the full number.
        assertTrue(backend.requests().stream().allMatch(r -> !r.path.equals("auth2/findPwd") || "+85261239999".equals(r.params().get("phone"))));
    }

    /**
     * Taps a send-code button: the picture check answers and the stand-in makes a code for the
     * request; returns the code as the SMS brings it.
     */
    static String smsCode(Activity page, View send) throws Exception {
        BackendStandIn backend = AppJobs.backend();
        // Sent codes are counted before the tap, so the wait ends only on a code sent for this
        // tap.
        int sent = backend.data("sentCodes").getAsJsonArray().size();
        AppJobs.tap(send);
        // The send button first opens the picture check in XHLWebActivity; the code is requested
        // only after that check returns VERIFICATION_CODE with RESULT_OK.
        Intent check = AppJobs.started(XHLWebActivity.class);
        shadowOf(page).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("VERIFICATION_CODE", "checked"));
        AppJobs.await("the code is sent", () -> backend.data("sentCodes").getAsJsonArray().size() > sent);
        // lastCode reads the most recent code the backend made.
        return ShellEndpoints.lastCode(backend);
    }

    /** The system creates the manifest's providers (Facebook's SDK start) with the app; Robolectric on first use. */
    private static void startFacebook() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.obbero.zijingcommentary.FacebookInitProvider");
    }

    /** Taps the bottom bar's button for the tab and returns the tab's page. */
    private static Fragment tab(FragmentActivity main, int position) {
        XHLBottomNavigationBar bar = main.findViewById(R.id.themeHomeBottomParent);
        List<XHLIconButton> buttons = new ArrayList<>();
        // Only XHLIconButton children are counted, so position indexes the buttons and ignores any
        // other child of the bar.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof XHLIconButton) {
                buttons.add((XHLIconButton) bar.getChildAt(i));
            }
        }
        AppJobs.tap(buttons.get(position));
        ViewPager2 pager = main.findViewById(R.id.vp2_activity_main_construction_content);
        // ViewPager2's FragmentStateAdapter tags page i as "f" + i.
        String tag = "f" + position;
        // Both the pager's current item and a fragment under the tag are awaited, since the tap
        // moves the pager before its page may exist.
        AppJobs.await("tab " + position + " is shown", () -> pager.getCurrentItem() == position
                && main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // Idling lets the page's own start work run before the caller reads its views.
        AppJobs.idle();
        // A tab's own column pager may add pages under the same tags: the tab page is the first added.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> tag.equals(f.getTag())).findFirst().get();
    }

    /** The first fragment of type under host (an Activity or a Fragment), at any depth, once it has its view. */
    private static <T extends Fragment> T page(Object host, Class<T> type) {
        // A copy is made because the loop appends to the list; walking it by index makes the
        // search breadth-first.
        List<Fragment> fragments = new ArrayList<>(host instanceof FragmentActivity
                ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // A matching fragment without its view is passed over, but its children are still
            // searched.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            // getChildFragmentManager throws on a fragment not attached to a host, so only added
            // fragments are descended into.
            if (fragment.isAdded()) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        // null when nothing matches yet; callers wait for a non-null result.
        return null;
    }

    private static boolean laidOut(RecyclerView list) {
        // A list counts as laid out only when its first row has both a positive height and a
        // positive width; rows measured at zero do not count.
        return list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0 && list.getChildAt(0).getWidth() > 0;
    }

    private static List<String> shown(RecyclerView list) {
        return AppStarter.visibleTexts(list);
    }

    /** Waits until the list lays out rows with height that show text. */
    static void awaitRows(String what, RecyclerView list, String text) {
        // The message names the text waited for, so a timeout shows what was missing.
        AppJobs.await(what + " (rows laid out showing " + text + ")", () -> laidOut(list) && shown(list).contains(text));
    }

    private static String month(String id, String synopsis) {
        // Values are joined without escaping, so ids and titles must hold no quotes or
        // backslashes; the title and synopsis carry the same text.
        return "{\"newsData\":{\"id\":\"" + id + "\",\"title\":\"" + synopsis + "\",\"synopsis\":\"" + synopsis + "\"}}";
    }
}
