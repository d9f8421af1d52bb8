/*
 * Tests the order hub and its lists, order search, order details and the delivery screen, logged
 * in as role 1 or role 2. openTile is the shared path from the hub to a list screen: it clicks a
 * tile, checks that an OrderTypeActivity was started, and launches it with that exact intent so
 * the list gets the tile's extras. Several expected order numbers begin with today's date, so
 * those strings are built when the test runs.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimelix.winea.activity.GoodsToDeliverActivity;
import com.mimelix.winea.activity.OrderActivity;
import com.mimelix.winea.activity.OrderDetailsActivity;
import com.mimelix.winea.activity.OrderTypeActivity;
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The orders hub, its lists, search, details and delivery. */
public class OrderJobsTest extends AppTestBase {


    private static OrderTypeActivity openTile(OrderActivity hub, int tile) {
        hub.findViewById(tile).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // Fails here if the tile started any screen other than the order list.
        assertEquals(OrderTypeActivity.class.getName(), next.getComponent().getClassName());
        OrderTypeActivity list = launch(OrderTypeActivity.class, next);
        frames();
        return list;
    }

    @Test
    public void hubTilesOpenTheirListsSearchFindsAnOrderAndDeliveryMovesIt() throws Exception {
        login(1, "管理员");
        OrderActivity hub = launch(OrderActivity.class);
        // A query with the search box empty must start nothing.
        hub.findViewById(R.id.iv_query).performClick();
        settle();
        assertNull("a blank search sends nothing", nextStarted(hub));

        // BASIC_ISO_DATE gives eight digits (year, month, day) with no separators, which is how
        // today's order numbers begin.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        int[] tiles = {R.id.iv_tosend_order, R.id.iv_toreceive_order, R.id.iv_finished_order, R.id.ll_all_order,
                R.id.ll_today_order};
        // The expected start of each list after the back label: the title, then the first order
        // and its state. The finished list starts with an older order instead of one from today.
        String[] shownFirst = {"待发货|订单号：" + today + "0008|待发货|", "待收货|订单号：" + today + "0011|待收货|",
                "已完成|订单号：201612260001|待评价|", "全部订单|订单号：" + today + "0011|", "今日订单|订单号：" + today + "0011|"};
        for (int i = 0; i < tiles.length; i++) {
            String shown = texts(openTile(hub, tiles[i]));
            assertTrue(shown, shown.startsWith("返回|" + shownFirst[i]));
        }

        ((EditText) hub.findViewById(R.id.sv_enquiry_order)).setText("201604060001");
        // An exact order number finds exactly one order, shown in the all-orders list.
        hub.findViewById(R.id.iv_query).performClick();
        settle();
        String list = texts(launch(OrderTypeActivity.class, shadowOf(hub).getNextStartedActivity()));
        assertTrue(list, list.startsWith("返回|全部订单|订单号：201604060001|待付款|"));
        assertEquals(1, count(list, "订单号："));

        OrderTypeActivity toSend = openTile(hub, R.id.iv_tosend_order);
        RecyclerView rv = toSend.findViewById(R.id.rv_goods_order_type);
        // Presses the action button in the row for order today+0008, which opens the delivery
        // screen for that order.
        clickInRow(rv, "订单号：" + today + "0008", R.id.btn_remind_orderall);
        GoodsToDeliverActivity deliver = launch(GoodsToDeliverActivity.class, shadowOf(toSend).getNextStartedActivity());
        assertTrue(texts(deliver).contains("订单号：|" + today + "0008|"));
        RecyclerView items = deliver.findViewById(R.id.rv_goods_deliver);
        // The delivery items are scrolled to the last one and frames run before s_btn is pressed
        // and the courier number SF2024001 is entered.
        items.scrollToPosition(items.getAdapter().getItemCount() - 1);
        frames();
        deliver.findViewById(R.id.s_btn).performClick();
        ((EditText) deliver.findViewById(R.id.et_order_deliver)).setText("SF2024001");
        deliver.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(deliver.isFinishing());
        // The to-send list still open behind the delivery screen drops to 9 orders and now leads
        // with order 0007, without being relaunched.
        assertEquals(9, rv.getAdapter().getItemCount());
        assertTrue(texts(toSend).startsWith("返回|待发货|订单号：" + today + "0007|"));
        // Order 5009, read straight from the server, must now be waiting for receipt and carry the
        // courier code.
        String order = KsoapUtils.sendRequest("A_Order", new Property("ho_id", "5009"), new Property("hp_id", "1"));
        assertTrue(order, order.contains("\"HO_State\":\"待收货\"") && order.contains("\"HO_KDCode\":\"SF2024001\""));
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void detailsShowThreeProductsUntilExpandedAndCollapseBack() throws Exception {
        login(1, "管理员");
        EventBus.getDefault().postSticky(new OrderDetailsEvent("5001"));
        OrderDetailsActivity five = launch(OrderDetailsActivity.class);
        // Order 5001 has five products. Only three show, with a line saying two more remain and an
        // expand control.
        assertEquals(3, count(texts(five), "编号：|"));
        assertTrue(texts(five).contains("还有2件商品| 展开 ∨|"));
        five.findViewById(R.id.ll_more_product).performClick();
        settle();
        String open = texts(five);
        assertEquals(5, count(open, "编号：|"));
        assertTrue(open, open.contains("干红葡萄酒|编号：|HJP2016007|") && open.contains("杏林清香|编号：|HJP2016002|单价：|122|数量：|12|"));
        assertTrue(open.contains("收起 ∧") && !open.contains("展开"));
        // Collapsing goes back to three rows and hides the extra products again.
        five.findViewById(R.id.ll_collapse_product).performClick();
        settle();
        assertEquals(3, count(texts(five), "编号：|"));
        assertFalse(texts(five).contains("杏林清香"));
        assertTrue(texts(five).contains("还有2件商品"));

        // Order 5005 has only two products, so neither the expand nor the collapse text appears.
        EventBus.getDefault().postSticky(new OrderDetailsEvent("5005"));
        OrderDetailsActivity two = launch(OrderDetailsActivity.class);
        String shown = texts(two);
        assertEquals(2, count(shown, "编号：|"));
        assertFalse(shown.contains("还有") || shown.contains("收起"));
    }

    @Test
    @Config(qualifiers = "h6000dp")
    public void loadMoreStopsAfterTheLastPageAndRefreshStartsOver() {
        login(1, "管理员");
        OrderActivity hub = launch(OrderActivity.class);
        OrderTypeActivity toSend = openTile(hub, R.id.iv_tosend_order);
        String shown = texts(toSend);
        // All 12 to-send orders load across pages and end in exactly one no-more-data footer.
        // After refresh and 1600 ms of looper time the list is rebuilt the same way, with no
        // duplicated rows or footers.
        assertEquals(12, count(shown, "订单号："));
        assertEquals(1, count(shown, "没有更多数据了"));
        toSend.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        frames();
        shown = texts(toSend);
        assertEquals(12, count(shown, "订单号："));
        assertEquals(1, count(shown, "没有更多数据了"));
    }

    @Test
    @Config(qualifiers = "h6000dp")
    public void searchAfterAPagedListShowsOnlyItsOwnPage() {
        login(1, "管理员");
        OrderActivity hub = launch(OrderActivity.class);
        // A paged list is opened first, so the later search must not reuse its rows.
        openTile(hub, R.id.iv_tosend_order);
        ((EditText) hub.findViewById(R.id.sv_enquiry_order)).setText("2016");
        hub.findViewById(R.id.iv_query).performClick();
        settle();
        OrderTypeActivity found = launch(OrderTypeActivity.class, shadowOf(hub).getNextStartedActivity());
        frames();
        String list = texts(found);
        // Searching for 2016 shows 10 orders, every one numbered from 2016, and none from the list
        // opened before.
        assertEquals(10, count(list, "订单号："));
        assertEquals(10, count(list, "订单号：2016"));
    }

    @Test
    public void unknownOrderShowsNoDetailsAndItsDeliveryIsRefused() {
        login(2, "文员");
        // Order 9999 does not exist, so the details screen only shows a toast saying so. The
        // delivery screen then attaches no adapter and refuses the commit with the same toast.
        EventBus.getDefault().postSticky(new OrderDetailsEvent("9999"));
        launch(OrderDetailsActivity.class);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the second check can only pass if the delivery screen shows a
        // toast itself.
        ShadowToast.reset();
        GoodsToDeliverActivity deliver = launch(GoodsToDeliverActivity.class);
        assertNull(((RecyclerView) deliver.findViewById(R.id.rv_goods_deliver)).getAdapter());
        deliver.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recycledOrderRowShowsTheButtonsOfItsOwnState() throws Exception {
        login(1, "管理员");
        // Every server call is answered with TWO_ORDERS, and reboundRow hands back a list row.
        // That row must still show the button bar and the deliver label that fit its own order's
        // state.
        answerEveryCallWith(TWO_ORDERS);
        View row = reboundRow(launch(OrderTypeActivity.class).findViewById(R.id.rv_goods_order_type));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_order_btn).getVisibility());
        assertEquals("我要发货", ((TextView) row.findViewById(R.id.btn_remind_orderall)).getText().toString());
    }

    @Test
    public void deliveringAnOrderNoLongerWaitingShowsTheRefusal() {
        login(2, "文员");
        // Order 5017 is already waiting for receipt, so delivery is refused with a toast naming
        // that state, and the screen stays open.
        EventBus.getDefault().postSticky(new OrderDetailsEvent("5017"));
        GoodsToDeliverActivity deliver = launch(GoodsToDeliverActivity.class);
        deliver.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("该订单当前为待收货，不能发货", ShadowToast.getTextOfLatestToast());
        assertFalse(deliver.isFinishing());
    }
}
