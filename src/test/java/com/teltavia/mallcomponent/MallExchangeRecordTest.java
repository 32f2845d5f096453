/*
 * Opens the points mall's exchange record page through the router and checks which orders its list
 * shows. Each test signs in, swaps the backend's "mallOrders" data set for its own orders, and
 * puts the earlier value back in a finally block, so later tests in the same JVM see the original
 * data even when an assertion fails. The first test checks that only orders carrying the signed-in
 * token are listed, that the list sits directly inside the refresher, and that a refresh picks up
 * an order added after the page opened. The second seeds twelve orders and checks that loading
 * more appends the rest below the first page.
 */
package com.teltavia.mallcomponent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavia.mallcomponent.ui.exchange.MallExchangeRecordActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** The points mall's exchange record, opened by its route, lists the user's redeemed goods in its refresher. */
@RunWith(RobolectricTestRunner.class)
public class MallExchangeRecordTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    @Test
    public void theExchangeRecordRouteListsTheUsersRedeemedGoods() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        // The token "t-record" is what the seeded orders are matched on, so it has to match the
        // token in each order meant for this user.
        AppJobs.signIn("t-record", "13800000030");
        // The stand-in's data set is shared by the tests of this JVM: the orders are put back after.
        com.google.gson.JsonElement before = backend.data("mallOrders");
        // Two orders belong to this user (g-1 and g-2); the third carries "t-other" and must never
        // show up in this user's list.
        backend.setData("mallOrders", JsonParser.parseString(
                "[{\"token\":\"t-record\",\"goodsId\":\"g-1\",\"receiveWay\":\"1\"},"
                + "{\"token\":\"t-record\",\"goodsId\":\"g-2\",\"receiveWay\":\"1\"},"
                + "{\"token\":\"t-other\",\"goodsId\":\"g-3\",\"receiveWay\":\"2\"}]"));

        try {
            // The page is opened through its route rather than by class, so the route registration
            // is tested too; the started activity is then taken up and driven to the screen.
            Router.with(main).host("mall").path("ExchangeRecordActivity").forward(null);
            MallExchangeRecordActivity page = AppJobs.launch(AppJobs.started(MallExchangeRecordActivity.class));

            View list = page.findViewById(R.id.rv_activity_mall_exchange_record_list);
            AppJobs.await("the record is listed", () -> AppStarter.visibleTexts(list).toString().contains("紫荆马克杯"));
            assertTrue(!AppStarter.visibleTexts(list).toString().contains("蓝牙耳机"));
            // Both of the user's records show, the second uncovered.
            AppJobs.rowOnScreen((androidx.recyclerview.widget.RecyclerView) list, 1);
            AppJobs.assertUncovered(list, "紫荆帆布袋");
            AppJobs.assertUncovered(list, "紫荆马克杯");
            // The records are the refresher's content (it shows no notice of its own), and a pull lists a newer redeem.
            SmartRefreshLayout refresher = page.findViewById(R.id.srl_activity_mall_exchange_record_refresher);
            // Checks that the list is the refresher's direct child, so the refresher wraps the
            // records themselves.
            assertSame(refresher, list.getParent());
            // No text anywhere in the window may read as the refresher's class name.
            assertFalse(AppStarter.visibleTexts(page.getWindow().getDecorView()).toString().contains("SmartRefreshLayout"));
            com.google.gson.JsonArray orders = backend.data("mallOrders").getAsJsonArray();
            // Adds a g-3 order for this user; setting the array back makes sure the backend serves
            // it on the next request.
            orders.add(JsonParser.parseString("{\"token\":\"t-record\",\"goodsId\":\"g-3\",\"receiveWay\":\"2\"}"));
            backend.setData("mallOrders", orders);
            // SmartRefreshLayout.autoRefresh starts a refresh as if the user had pulled, so the
            // page reloads its first page.
            refresher.autoRefresh();
            AppJobs.await("the newer record is listed", () -> AppStarter.visibleTexts(list).toString().contains("蓝牙耳机"));
            page.finish();
        } finally {
            // Runs whether the test passes or fails, so the shared data set is restored either
            // way.
            backend.setData("mallOrders", before);
        }
    }

    @Test
    public void pullingUpListsTheOlderRecordsBelowTheFirstPage() throws Exception {
        FragmentActivity main = AppJobs.mainFrame();
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("t-record", "13800000030");
        com.google.gson.JsonElement before = backend.data("mallOrders");
        // Twelve records, ten a page: the two oldest (the earphones) come with the second page.
        com.google.gson.JsonArray orders = new com.google.gson.JsonArray();
        // i = 0 and 1 give g-3 and i = 2 to 11 give g-1, which makes two earphone orders and ten
        // others, all for this user.
        for (int i = 0; i < 12; i++) {
            orders.add(JsonParser.parseString("{\"token\":\"t-record\",\"goodsId\":\"" + (i < 2 ? "g-3" : "g-1") + "\",\"receiveWay\":\"1\"}"));
        }
        backend.setData("mallOrders", orders);

        try {
            Router.with(main).host("mall").path("ExchangeRecordActivity").forward(null);
            MallExchangeRecordActivity page = AppJobs.launch(AppJobs.started(MallExchangeRecordActivity.class));
            androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_activity_mall_exchange_record_list);
            AppJobs.await("the first page is listed", () -> AppJobs.listed(list).contains("紫荆帆布袋"));
            SmartRefreshLayout refresher = page.findViewById(R.id.srl_activity_mall_exchange_record_refresher);
            // autoLoadMore asks the page for its next page, as a pull-up would.
            refresher.autoLoadMore();
            AppJobs.await("the older records are listed", () -> AppJobs.listed(list).contains("蓝牙耳机"));
            // The first page stays above them: all twelve rows are there.
            assertTrue(AppJobs.listed(list).contains("紫荆帆布袋"));
            // Ten rows from the first page plus two from the second make twelve, which shows the
            // second page was appended rather than replacing the first.
            assertTrue(list.getAdapter().getItemCount() == 12);
            page.finish();
        } finally {
            backend.setData("mallOrders", before);
        }
    }
}
