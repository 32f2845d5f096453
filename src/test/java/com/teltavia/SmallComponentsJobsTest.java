/*
 * Tests the app's smaller modules against the backend. These cover the points mall (home, shop,
 * search, redeem, addresses), the home world page, privacy consent, face verification, the QR
 * scanner route, WeChat pay results, opened push notifications and the mandatory update. Screens
 * are started through the Router or direct Intents, launched with AppJobs, and checked by polling
 * visible texts, shown rows, stored data or recorded requests. Mall tests begin with mallUser,
 * which resets mall data, installs the mall endpoints, signs in with TOKEN and seeds that token's
 * points and addresses.
 */
package com.teltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.config.Configs;
import com.teltavia.basecomponent.entity.http.NewsEntity;
import com.teltavia.basetopcomponent.config.MallConfigs;
import com.teltavia.facecomponent.activity.FaceVerificationActivity;
import com.teltavia.mallcomponent.R;
import com.teltavia.mallcomponent.ui.address.MallAddressEditActivity;
import com.teltavia.mallcomponent.ui.address.MallAddressSelectionActivity;
import com.teltavia.mallcomponent.ui.goods.MallGoodsRedeemActivity;
import com.teltavia.mallcomponent.ui.main.MallMainActivity;
import com.teltavia.mallcomponent.ui.search.MallGoodsSearchActivity;
import com.teltavia.mallcomponent.ui.shop.MallShopActivity;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.teltavia.paycomponent.activity.WXPayEntrySuperActivity;
import com.teltavia.privacycomponent.activity.StandardMainActivity;
import com.teltavia.pushcomponent.core.XHLMessageService;
import com.teltavia.qrcomponent.ui.activity.CaptureActivity;
import com.teltavia.webcomponent.activity.XHLWebActivity;
import com.teltavia.webcomponent.core.XHLWebView;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xiaojinzi.component.impl.BiCallback;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.RouterResult;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.nio.charset.StandardCharsets;

import backend.BackendStandIn;
import backend.SmallComponentsEndpoints;

/** The small components' jobs: points mall, home world, face verification, QR, pay, push, update. */
@RunWith(RobolectricTestRunner.class)
public class SmallComponentsJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * Used to sign in and as the key for this user's entries in the mallPoints and mallAddresses
     * data. Requests carrying it count as this user's.
     */
    private static final String TOKEN = "token-mall";

    /** A signed-in user with points and, when given, one delivery address (id "a-1", the default). */
    private static BackendStandIn mallUser(int points, boolean withAddress) throws Exception {
        // The backend is shared with later tests in the JVM, so each mall test rewrites the
        // entries it needs below.
        BackendStandIn backend = AppJobs.backend();
        // The goods' stock and the orders start from the stand-in's own data set.
        backend.setData("mallGoods", JsonNull.INSTANCE);
        backend.setData("mallOrders", JsonNull.INSTANCE);
        // Installed before the sign-in, so every mall screen's requests find their endpoints.
        SmallComponentsEndpoints.install(backend);
        AppJobs.signIn(TOKEN, "13800000020");
        // Points are read, changed and stored back with setData. The object maps tokens to points,
        // so other tokens' entries stay; mallUser(80, false) stores 80 under TOKEN.
        JsonObject all = backend.data("mallPoints").getAsJsonObject();
        all.addProperty(TOKEN, points);
        backend.setData("mallPoints", all);
        JsonObject addresses = backend.data("mallAddresses").getAsJsonObject();
        // With an address, two entries are stored: a-1 with isDefault "1" and a-2 with "0".
        // Without one, an empty array is stored, which the no-address redeem test relies on.
        addresses.add(TOKEN, JsonParser.parseString(withAddress
                ? "[{\"id\":\"a-1\",\"recivier\":\"陈大文\",\"cellphone\":\"13800000020\",\"fullAddress\":\"香港湾仔告士打道1号\",\"postcode\":\"999077\",\"isDefault\":\"1\"},"
                + "{\"id\":\"a-2\",\"recivier\":\"陈小文\",\"cellphone\":\"13800000021\",\"fullAddress\":\"九龙弥敦道2号\",\"postcode\":\"999077\",\"isDefault\":\"0\"}]"
                : "[]"));
        backend.setData("mallAddresses", addresses);
        return backend;
    }

    /**
     * Starts the screen directly with at most one string extra. A null key adds no extra.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return AppJobs.launch(intent);
    }

    /**
     * Reads surplusNum of the goods with that goodsId from the backend's current data. An unknown
     * id fails the test with the id as its message.
     */
    private static int stock(BackendStandIn backend, String goodsId) {
        for (com.google.gson.JsonElement goods : backend.data("mallGoods").getAsJsonArray()) {
            if (goods.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return goods.getAsJsonObject().get("surplusNum").getAsInt();
            }
        }
        throw new AssertionError(goodsId);
    }

    @Test
    public void theMallHomeShowsItsGoodsAndACategorysSeeMoreListsThatCategorysGoodsByPoints() throws Exception {
        BackendStandIn backend = mallUser(80, false);
        // Set before the route, so the mall home is built with main type 0.
        MallConfigs.INSTANCE.setMainType(0);
        FragmentActivity main = AppJobs.mainFrame();
        // The Router's start is only recorded. The recorded MallMainActivity Intent is then
        // launched.
        Router.with(main).hostAndPath("mall/MallMainActivity").forward(null);
        MallMainActivity mall = AppJobs.launch(AppJobs.started(MallMainActivity.class));

        RecyclerView list = mall.findViewById(R.id.rv_fragment_mall_main_list);
        AppJobs.await("the goods are shown", () -> WebVideoRadioJobsTest.rowsShown(list).toString().contains("紫荆帆布袋"));
        // The points seeded by mallUser, 80, appear in the home's text.
        assertTrue(AppStarter.visibleTexts(mall.getWindow().getDecorView()).contains("我的积分：80"));
        // The home request's body carries the token, so the points shown are this user's.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("point/shop/index.html") && r.body.contains(TOKEN)));

        View seeMore = null;
        // Finds the row whose shop name matches the category and takes its see-more view; when
        // several rows match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_mall_rc_item_main_shop_list_shop_name);
            if (name != null && "生活用品".equals(name.getText().toString())) {
                seeMore = list.getChildAt(i).findViewById(R.id.v_mall_rc_item_main_shop_list_see_more);
            }
        }
        assertTrue(AppStarter.visibleTexts(seeMore).contains("查看更多"));
        AppJobs.tap(seeMore);
        MallShopActivity shop = AppJobs.launch(AppJobs.started(MallShopActivity.class));
        RecyclerView goods = shop.findViewById(R.id.rv_activity_mall_shop_list);
        // The category lists two goods, and the earphones from another category are not among
        // them.
        AppJobs.await("the category's goods are shown", () -> WebVideoRadioJobsTest.rowsShown(goods).size() == 2);
        assertFalse(WebVideoRadioJobsTest.rowsShown(goods).toString().contains("蓝牙耳机"));
        assertTrue(AppStarter.visibleTexts(shop.getWindow().getDecorView()).contains("生活用品"));
        AppJobs.assertUncovered(shop.getWindow().getDecorView(), "排序");

        // The sort goes by points up, then down.
        View sort = shop.findViewById(R.id.layer_layout_mall_shop_surplus_bar_sort);
        AppJobs.tap(sort);
        // Each await needs both the request with the new sort value and the new first row, so a
        // list still shown from before the tap can't pass. The first tap sends sortType=1 and the
        // second sortType=0.
        AppJobs.await("the cheapest comes first", () -> backend.requests().stream().anyMatch(r -> r.path.equals("point/shop/more.html") && r.body.contains("sortType=1"))
                && WebVideoRadioJobsTest.rowsShown(goods).get(0).contains("紫荆帆布袋"));
        AppJobs.tap(sort);
        AppJobs.await("the dearest comes first", () -> backend.requests().stream().anyMatch(r -> r.path.equals("point/shop/more.html") && r.body.contains("sortType=0"))
                && WebVideoRadioJobsTest.rowsShown(goods).get(0).contains("紫荆马克杯"));
    }

    @Test
    public void aShopShownAsAGridListsOneGoodsARowAfterTheLayoutSwitch() throws Exception {
        mallUser(0, false);
        // The grid flag is global. The finally turns it off so later tests in the JVM get the list
        // layout.
        com.teltavia.mallcomponent.config.MallConfig.INSTANCE.setGridLayout(true);
        try {
            MallShopActivity shop = open(MallShopActivity.class, "MallShopActivity.id", "c-1");
            RecyclerView goods = shop.findViewById(R.id.rv_activity_mall_shop_list);
            AppJobs.await("the goods are shown", () -> WebVideoRadioJobsTest.rowsShown(goods).size() == 2);
            // After the layout switch each row holds one goods. The second row therefore starts at
            // or below the first row's bottom, not beside it.
            AppJobs.tap(shop.findViewById(R.id.layer_layout_mall_shop_surplus_bar_layout));
            View second = AppJobs.rowOnScreen(goods, 1);
            assertTrue(second.getTop() >= AppJobs.rowOnScreen(goods, 0).getBottom());
        } finally {
            com.teltavia.mallcomponent.config.MallConfig.INSTANCE.setGridLayout(false);
        }
    }

    @Test
    public void aMallSearchListsTheGoodsWhoseNameHasTheKeyword() throws Exception {
        mallUser(0, false);
        MallGoodsSearchActivity search = open(MallGoodsSearchActivity.class, null, null);
        EditText input = search.findViewById(R.id.et_activity_mall_goods_search_input_keyword);
        input.setText("紫荆");
        // The search runs on the IME search action, the one the keyboard's search key sends, not
        // on the text change.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView list = search.findViewById(R.id.rv_activity_mall_goods_search_list);
        // The keyword matches two goods by name. The earphones, whose name lacks it, stay out.
        AppJobs.await("the goods are found", () -> AppJobs.listed(list).contains("紫荆马克杯"));
        assertTrue(AppJobs.listed(list).contains("紫荆帆布袋"));
        assertFalse(AppJobs.listed(list).contains("蓝牙耳机"));
    }

    @Test
    public void redeemingForDeliveryTakesThePointsAndOneFromStockThenOpensTheSuccessPage() throws Exception {
        BackendStandIn backend = mallUser(100, true);
        MallGoodsRedeemActivity redeem = open(MallGoodsRedeemActivity.class, "MallGoodsRedeemActivity.goodsId", "g-1");
        TextView receiver = redeem.findViewById(R.id.tv_layout_mall_goods_redeem_address_receiver_name);
        // The redeem page loads the default address a-1 by itself. The test waits for the
        // receiver's text before checking that the texts are uncovered.
        AppJobs.await("the default address is shown", () -> "陈大文".equals(receiver.getText().toString()));
        AppJobs.assertUncovered(receiver, "陈大文");
        AppJobs.assertUncovered(receiver, "香港湾仔告士打道1号");

        AppJobs.tap(redeem.findViewById(R.id.tv_activity_mall_goods_redeem_btn_confirm));
        // Polls the stored orders until the confirm has created exactly one.
        AppJobs.await("the order is placed", () -> backend.data("mallOrders").getAsJsonArray().size() == 1);
        JsonObject order = backend.data("mallOrders").getAsJsonArray().get(0).getAsJsonObject();
        // Delivery is stored as receiveWay "2" with the default address a-1.
        assertEquals("2", order.get("receiveWay").getAsString());
        assertEquals("a-1", order.get("addressId").getAsString());
        // Points drop from 100 to 70, so g-1 costs 30 points here, and its stock falls by one to
        // 4.
        assertEquals(70, backend.data("mallPoints").getAsJsonObject().get(TOKEN).getAsInt());
        assertEquals(4, stock(backend, "g-1"));
        // The success page is a web activity whose NewsEntity URL carries goodsId=g-1, and the
        // redeem page finishes.
        Intent success = AppJobs.started(XHLWebActivity.class);
        assertTrue(((NewsEntity) success.getSerializableExtra("NewsEntity")).getUrl().contains("goodsId=g-1"));
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void deliveryWithoutAnAddressIsNotSentAndTooFewPointsAreRefused() throws Exception {
        BackendStandIn backend = mallUser(100, false);
        MallGoodsRedeemActivity noAddress = open(MallGoodsRedeemActivity.class, "MallGoodsRedeemActivity.goodsId", "g-1");
        TextView bag = noAddress.findViewById(R.id.tv_activity_mall_goods_redeem_goods_name);
        AppJobs.await("the goods are shown", () -> "紫荆帆布袋".equals(bag.getText().toString()));
        // Delivery with an empty address list: the confirm tap must send no consume request.
        // Idling first lets any pending work run, so a late request would still be caught.
        AppJobs.tap(noAddress.findViewById(R.id.tv_activity_mall_goods_redeem_btn_confirm));
        AppJobs.idle();
        assertFalse(AppJobs.requested(backend, "point/shop/confirmConsume.html"));

        // Self pick-up needs no address, but 100 points don't buy the 500-point earphones.
        MallGoodsRedeemActivity tooDear = open(MallGoodsRedeemActivity.class, "MallGoodsRedeemActivity.goodsId", "g-3");
        // The goods' answer sets the receive choice (delivery first): the pick-up is chosen after it.
        TextView earphones = tooDear.findViewById(R.id.tv_activity_mall_goods_redeem_goods_name);
        AppJobs.await("the earphones are shown", () -> "蓝牙耳机".equals(earphones.getText().toString()));
        AppJobs.tap(tooDear.findViewById(R.id.rb_activity_mall_goods_redeem_acquire));
        View confirm = tooDear.findViewById(R.id.tv_activity_mall_goods_redeem_btn_confirm);
        AppJobs.tap(confirm);
        // The confirm is off while the redeem is asked, and on again once its answer has come.
        AppJobs.await("the redeem is refused", () -> AppJobs.requested(backend, "point/shop/confirmConsume.html") && confirm.isEnabled());
        // Nothing changed: g-3 stock stays 2, the 100 points stay (the goods need 500), and the
        // page stays open with confirm usable.
        assertEquals(2, stock(backend, "g-3"));
        assertEquals(100, backend.data("mallPoints").getAsJsonObject().get(TOKEN).getAsInt());
        assertFalse(tooDear.isFinishing());
        assertTrue(tooDear.findViewById(R.id.tv_activity_mall_goods_redeem_btn_confirm).isEnabled());
    }

    @Test
    public void anAddressMadeDefaultIsStoredAndTheChosenOneGoesBackToTheRedeemPage() throws Exception {
        BackendStandIn backend = mallUser(0, true);
        // The select flag is set, so tapping a row returns that address to the caller instead of
        // only listing it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallAddressSelectionActivity.class)
                .putExtra("MallAddressSelectionActivity.select", true);
        MallAddressSelectionActivity addresses = AppJobs.launch(intent);
        RecyclerView list = addresses.findViewById(R.id.rv_activity_mall_address_selection_list);
        // Child count is used here because the taps below address rows by child index, so both
        // rows must be laid out as children.
        AppJobs.await("both addresses are listed", () -> list.getChildCount() == 2);

        // Tapping the second row's default control must store a-2 with isDefault "1". The await
        // matches the whole stored entry text, so its field order and values must match exactly.
        AppJobs.tap(list.getChildAt(1).findViewById(R.id.layer_mall_rc_item_address_default_address));
        AppJobs.await("a-2 becomes the default", () -> backend.data("mallAddresses").toString().contains("\"id\":\"a-2\",\"recivier\":\"陈小文\",\"cellphone\":\"13800000021\",\"fullAddress\":\"九龙弥敦道2号\",\"postcode\":\"999077\",\"isDefault\":\"1\""));

        // Tapping the row itself finishes the page with RESULT_OK, and the chosen address comes
        // back as a serializable extra.
        AppJobs.tap(list.getChildAt(1));
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        assertNotNull(shadowOf(addresses).getResultIntent().getSerializableExtra("MallAddressSelectionActivity.addressData"));
    }

    @Test
    public void theHomeWorldRouteShowsTheNewsOfItsHomeColumn() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        // The route opens a page that adds a news list for its home column. That list's columnInfo
        // argument must have the id hw-1 from the backend data.
        Router.with(main).hostAndPath("homeworld/home_world_main").forward(null);
        FragmentActivity home = AppJobs.launch(AppJobs.started());

        AppJobs.await("the home column's news list is added", () -> home.getSupportFragmentManager().findFragmentByTag("hlcore/newslistfragment") != null);
        Fragment news = home.getSupportFragmentManager().findFragmentByTag("hlcore/newslistfragment");
        assertEquals("hw-1", ((com.teltavia.dbcomponent.entity.ColumnInfoEntity) news.getArguments().getSerializable("columnInfo")).getId());
    }

    @Test
    public void theHomeWorldPageShowsOneNewsListAfterTurningTheDevice() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        FragmentActivity main = AppJobs.mainFrame();
        Router.with(main).hostAndPath("homeworld/home_world_main").forward(null);
        // Built with buildActivity rather than launched, so the controller can recreate it.
        org.robolectric.android.controller.ActivityController<com.teltavia.homeworldcomponent.ui.activity.HomeWorldMainActivity> home =
                org.robolectric.Robolectric.buildActivity(com.teltavia.homeworldcomponent.ui.activity.HomeWorldMainActivity.class, AppJobs.started()).setup();
        AppJobs.await("the home column's news list is added", () -> home.get().getSupportFragmentManager().findFragmentByTag("hlcore/newslistfragment") != null);

        // The getColumns count is taken before recreate. Waiting for a larger count shows the new
        // instance asked again, after which its answer can add a list.
        long asked = backend.requests().stream().filter(r -> r.path.equals("hlome/getColumns.html")).count();
        home.recreate();
        AppJobs.await("the columns are asked again", () -> backend.requests().stream().filter(r -> r.path.equals("hlome/getColumns.html")).count() > asked);
        AppJobs.idle();
        // Counts fragments in fragmentContainer. A restored list plus a newly added one would make
        // two, so the assertion expects exactly one.
        long lists = home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == com.teltavia.homeworldcomponent.R.id.fragmentContainer).count();
        assertEquals(1, lists);
    }

    @Test
    public void refusingThePrivacyConsentAtTheStartOpensTheBasicModeHomeButAcceptingNeedsTheBoxTicked() throws Exception {
        AppJobs.backend();
        FragmentActivity display = AppStarter.startLauncher().get();
        AppJobs.await("the consent is asked", () -> AppStarter.privacyDialog(display) != null);
        DialogFragment dialog = AppStarter.privacyDialog(display);
        // The dialog's content is in getView when it has one, otherwise in its window's decor
        // view.
        View root = dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();

        // Accept with the box unticked must leave the dialog added.
        AppJobs.tap(root.findViewById(com.teltavia.privacycomponent.R.id.btnAccept));
        AppJobs.idle();
        assertTrue("without the box ticked the consent stays open", dialog.isAdded());

        // Rejecting starts StandardMainActivity and finishes the launcher, which then shows the
        // basic home fragment.
        AppJobs.tap(root.findViewById(com.teltavia.privacycomponent.R.id.btnReject));
        FragmentActivity basic = AppJobs.launch(AppJobs.started(StandardMainActivity.class));
        assertTrue(display.isFinishing());
        AppJobs.await("the basic home is shown", () -> basic.getSupportFragmentManager().findFragmentByTag("StandardMainFragment") != null);
        // The standard mode switch is global. It is turned off again so later tests in the JVM
        // don't start in it.
        Configs.INSTANCE.setStandardOn(false);
    }

    @Test
    public void anEditedAddressIsSavedAndShownInTheAddressList() throws Exception {
        BackendStandIn backend = mallUser(0, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallAddressSelectionActivity.class);
        MallAddressSelectionActivity addresses = AppJobs.launch(intent);
        RecyclerView list = addresses.findViewById(R.id.rv_activity_mall_address_selection_list);
        AppJobs.await("both addresses are shown", () -> WebVideoRadioJobsTest.rowsShown(list).size() == 2);
        AppJobs.rowOnScreen(list, 1);
        AppJobs.assertUncovered(list, "九龙弥敦道2号");

        // The first row's edit icon starts the edit page. Its Intent is kept so the result can be
        // delivered back with it later.
        AppJobs.tap(list.getChildAt(0).findViewById(R.id.iv_mall_rc_item_address_edit_address));
        Intent editing = AppJobs.started(MallAddressEditActivity.class);
        MallAddressEditActivity edit = AppJobs.launch(editing);
        EditText address = edit.findViewById(R.id.layout_activity_mall_address_edit_address).findViewById(R.id.et_layout_mall_address_edit_item_input);
        address.setText("香港湾仔告士打道2号");
        TextView save = edit.findViewById(R.id.tv_activity_mall_address_edit_button_save);
        assertEquals("保存", save.getText().toString());
        AppJobs.tap(save);
        // The first stored address gets the new text while the list still holds two entries, so
        // the edit replaced a-1 rather than adding an address.
        AppJobs.await("the address is saved", () -> backend.data("mallAddresses").getAsJsonObject().getAsJsonArray(TOKEN)
                .get(0).getAsJsonObject().get("fullAddress").getAsString().equals("香港湾仔告士打道2号"));
        assertEquals(2, backend.data("mallAddresses").getAsJsonObject().getAsJsonArray(TOKEN).size());
        AppJobs.await("the edit page closes", edit::isFinishing);

        // Robolectric does not pass results between activities. The edit page's result is handed
        // to the list page with the Intent it was started by, and the list must then show the new
        // address.
        shadowOf(addresses).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppJobs.await("the list shows the new address", () -> WebVideoRadioJobsTest.rowsShown(list).toString().contains("香港湾仔告士打道2号"));
    }

    /** Opens face verification as the page's script does; returns the result the caller gets. */
    private static JsonObject verifyFace(FragmentActivity main) {
        // The callback writes the EXTRA_RESULT string into a one-element array, and it is parsed
        // as JSON at the end.
        String[] result = new String[1];
        // requestCodeRandom and forwardForIntent make the Router wait for a result. That result
        // arrives through the receiveResult call below.
        Router.with(main).hostAndPath("face/FaceVerificationActivity")
                .putString(FaceVerificationActivity.EXTRA_USER_NAME, "陈大文")
                .putString(FaceVerificationActivity.EXTRA_ID_NUMBER, "A1234563")
                .requestCodeRandom()
                .forwardForIntent(new BiCallback.BiCallbackAdapter<Intent>() {
                    @Override
                    public void onSuccess(RouterResult routerResult, Intent intent) {
                        result[0] = intent.getStringExtra(FaceVerificationActivity.EXTRA_RESULT);
                    }
                });
        // Launches the recorded face Intent. Once it finishes, its result is handed to main with
        // the same request Intent, so the Router's onSuccess runs.
        Intent request = AppJobs.started();
        Activity face = AppJobs.launch(request);
        AppJobs.await("the check ends", face::isFinishing);
        shadowOf(main).receiveResult(request, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        AppJobs.await("the caller gets the result", () -> result[0] != null);
        return JsonParser.parseString(result[0]).getAsJsonObject();
    }

    @Test
    public void faceVerificationGetsItsConfigAndReportsACancelledOrPassedCheckToTheCaller() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        // With no answer set, the check comes back cancelled: result_code "-1" and USER_CANCEL.
        // The certify-state query is not sent.
        JsonObject answer = verifyFace(main);
        assertTrue(AppJobs.requested(backend, "ykb/aliface/getCertConfig.html"));
        assertEquals("-1", answer.get("result_code").getAsString());
        assertEquals("USER_CANCEL", answer.get("result_message").getAsString());
        assertFalse(AppJobs.requested(backend, "ykb/findStateByCertifyId.html"));

        // The answer holds for one verification only. The finally clears it so later checks get
        // the cancel path again.
        ServiceFactory.setAnswer(java.util.Map.of("resultStatus", "9000"));
        try {
            answer = verifyFace(main);
        } finally {
            ServiceFactory.setAnswer(null);
        }
        // A passed check gives result_code "0" and data "T", after a state query whose certifyId
        // begins with cert-.
        assertEquals("0", answer.get("result_code").getAsString());
        assertEquals("T", answer.get("data").getAsString());
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("ykb/findStateByCertifyId.html") && r.body.contains("certifyId=cert-")));
    }

    @Test
    public void theScannerRouteWaitsForTheCameraPermissionAndExplainsItFirst() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        Router.with(main).hostAndPath("qr/CaptureActivity").forward(null);
        AppJobs.idle();

        // The route shows the permission explanation first. Draining every started Intent then
        // checks that none targets CaptureActivity yet.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PermissionInstructionDialogFragment"));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(CaptureActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }

    @Test
    public void aWeChatPayResultComesBackThroughTheShellsPayEntryToThePageThatPaid() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        XHLWebView page = WebVideoRadioJobsTest.openPage(AppJobs.mainFrame(), WebVideoRadioJobsTest.news(backend, "n-pay"));
        // appPay gets type 1, the order JSON and onPaid as the page callback that receives the
        // result.
        WebVideoRadioJobsTest.bridge(page).appPay(1, "{\"appid\":\"wx-app\",\"mch_id\":\"m-1\",\"prepay_id\":\"p-1\","
                + "\"timestamp\":\"1700000000\",\"nonce_str\":\"n\",\"sign\":\"s\",\"trade_type\":\"APP\",\"package\":\"Sign=WXPay\"}", "onPaid");

        // WeChat answers the app's own <package>.wxapi.WXPayEntryActivity.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The entry is looked up by class name in the app's own package, so the manifest must
        // declare it. The launched activity must be a WXPayEntrySuperActivity.
        Intent answer = new Intent().setClassName(app, app + ".wxapi.WXPayEntryActivity");
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0));
        WXPayEntrySuperActivity entry = AppJobs.launch(answer);
        // A success response is passed straight to onResp. Its errCode 0 becomes payStr "0" in the
        // page callback.
        PayResp paid = new PayResp();
        paid.errCode = 0;
        entry.onResp(paid);

        assertTrue(entry.isFinishing());
        // The exact URL: type "1" from appPay and payStr "0" inside the callback's single quoted
        // JSON argument.
        AppJobs.await("the page hears the result", () -> "javascript:onPaid('{\"type\":\"1\",\"payStr\":\"0\"}')".equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void anOpenedPushNotificationOpensItsArticleWithTheDecodedTitle() throws Exception {
        AppJobs.mainFrame();
        // The title is sent as the Base64 of its UTF-8 bytes. The opened article must show it
        // decoded.
        String title = Base64.getEncoder().encodeToString("紫荆快讯".getBytes(StandardCharsets.UTF_8));
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"id\":\"n-9\",\"url\":\"http://127.0.0.1/n-9.html\",\"sourceType\":\"1\",\"title\":\"" + title + "\"}";

        // Called directly, as on a tap of the notification. The article opens as a web activity
        // whose NewsEntity carries the id's URL and the decoded title.
        new XHLMessageService().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent article = AppJobs.started(XHLWebActivity.class);
        NewsEntity news = (NewsEntity) article.getSerializableExtra("NewsEntity");
        assertEquals("紫荆快讯", news.getTitle());
        assertEquals("http://127.0.0.1/n-9.html", news.getUrl());
    }

    @Test
    public void aMandatoryUpdateFromTheStartDataIsOfferedOnTheMainScreenWithNoWayToCancelIt() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        com.google.gson.JsonElement before = backend.data("initStart");
        // The update fields go on a deep copy, so the stored start data stays intact and can be
        // put back. vesionNo and minVersion are both set to "2".
        JsonObject start = before.deepCopy().getAsJsonObject();
        start.getAsJsonObject("app").addProperty("vesionNo", "2");
        start.getAsJsonObject("app").addProperty("minVersion", "2");
        start.getAsJsonObject("app").addProperty("updateContext", "修复若干问题");
        backend.setData("initStart", start);

        // The stand-in serves the JVM's later tests too: their starts get the start data without the update.
        try {
            // Only the start reads the changed data. It is put back before the wait below, so the
            // update must already have been fetched during the start.
            AppStarter.startToMainFrame();
        } finally {
            backend.setData("initStart", before);
        }
        // The update shows as an AppCompat AlertDialog. Its message is the update text, its title
        // text is shown, and no cancel text appears anywhere in the dialog.
        AppJobs.await("the update is offered", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(AppStarter.visibleTexts(dialog.getWindow().getDecorView()).contains("强制升级提示"));
        assertFalse(AppStarter.visibleTexts(dialog.getWindow().getDecorView()).contains("取消"));
    }
}
