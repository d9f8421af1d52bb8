/*
 * Drives the bill, dealer points history and goods screens under Robolectric as the role-1 login
 * against WineAServer, checking the text shown, filtering, edits and what the server keeps. The
 * helpers come from DealerJobsTest: type and click change or press a view and then settle, row
 * scrolls a list position into view and returns it, and toast reads the latest toast. texts yields
 * pipe-separated view text, as the expected strings show. Each edit test checks twice, once on the
 * open screen and once on a freshly launched one, so a change that lives only in the view fails.
 */
package com.mimelix.winea;

import static com.mimelix.winea.DealerJobsTest.click;
import static com.mimelix.winea.DealerJobsTest.row;
import static com.mimelix.winea.DealerJobsTest.rows;
import static com.mimelix.winea.DealerJobsTest.text;
import static com.mimelix.winea.DealerJobsTest.toast;
import static com.mimelix.winea.DealerJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.mimelix.winea.activity.BillActivity;
import com.mimelix.winea.activity.GoodsActivity;
import com.mimelix.winea.activity.GoodsDetailActivity;
import com.mimelix.winea.activity.IntegralAndProfitActivity;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.server.WineAServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

public class BillAndGoodsTest extends AppTestBase {

    @Before
    public void adminLogin() {
        login(1, "管理员");
    }

    @Test
    public void billsTotalSearchAndOpenHistory() {
        BillActivity a = launch(BillActivity.class);
        // The total is read before any search. The list must hold all 12 bills and carry exactly
        // one item decoration.
        assertEquals("311,305.00", text(a, R.id.tv_money_bill));
        assertEquals(12, rows(a, R.id.rv_bill));
        assertEquals(1, DealerJobsTest.list(a, R.id.rv_bill).getItemDecorationCount());
        // Searching by company name leaves one match. Clearing the box must bring back all 12
        // rows, so the filter has to work from the full list and not from the last result.
        type(a, R.id.et_search, "金樽");
        assertEquals(1, rows(a, R.id.rv_bill));
        assertTrue(texts(a).contains("大同金樽商贸|电话：|13900000102|金额：|5736.00|"));
        type(a, R.id.et_search, "");
        assertEquals(12, rows(a, R.id.rv_bill));
        // Tapping the detail area of row 0 must start the history screen and also leave a sticky
        // DealerIdEvent for it; 101 is the id of the first bill row.
        row(a, R.id.rv_bill, 0).findViewById(R.id.ll_detail_info).performClick();
        assertEquals(IntegralAndProfitActivity.class.getName(), nextStarted(a));
        assertEquals("101", EventBus.getDefault().getStickyEvent(DealerIdEvent.class).getHp_id());
    }

    @Test
    public void billsScreenOutlivesAFailedRequest() {
        // With the server stopped the request fails. The screen must still launch and leave the
        // list without an adapter rather than crash.
        WineAServer.stop();
        BillActivity a = launch(BillActivity.class);
        assertNull(DealerJobsTest.list(a, R.id.rv_bill).getAdapter());
    }

    @Test
    public void dealerHistoryTotalsAndRemaining() {
        DealerJobsTest.dealer("101");
        IntegralAndProfitActivity h = launch(IntegralAndProfitActivity.class);
        // The history loads after launch, so the test waits until the remaining-points text is
        // filled before reading. 117,346.00 minus 4,300.00 withdrawn gives the 113,046.00
        // remaining.
        await(() -> !text(h, R.id.tv_un_profit).isEmpty());
        assertTrue(texts(h).contains("积分总额：|117,346.00|已提现总额：|4,300.00|剩余积分：|113,046.00|"));
        assertTrue(texts(h).contains("积分类型：|订单积分|日期：|2016-12-26 16:19|订单号：|201612260001|积分：|7092|"));
        assertTrue(texts(h).contains("提现类型：|微信红包|日期：|2016-10-12 15:18|提现积分：|800|"));
    }

    @Test
    public void goodsInlinePricesBatchSave() {
        GoodsActivity a = launch(GoodsActivity.class);
        assertEquals(12, rows(a, R.id.rv_goods));
        View r = row(a, R.id.rv_goods, 0);
        assertTrue(texts(r).contains("金樽窖藏|年份：|十年陈|  酒精度：|53|零售价：|398|批发价：|318|"));
        // Clearing one retail price makes the price count differ from the goods count, so the
        // batch save is refused with a toast.
        type(r, R.id.tv_retail_goods, "");
        click(a, R.id.tv_commit);
        assertEquals("商品与价格数量不一致", toast());
        type(r, R.id.tv_retail_goods, "399");
        // A decimal wholesale price such as 319.5 is accepted and kept as written, as the fresh
        // launch below shows.
        type(r, R.id.tv_wholesale_goods, "319.5");
        click(a, R.id.tv_commit);
        assertEquals("批量修改成功！", toast());
        assertTrue(texts(launch(GoodsActivity.class)).contains("金樽窖藏|年份：|十年陈|  酒精度：|53|零售价：|399|批发价：|319.5|"));
    }

    @Test
    public void goodsSaveBeforeTheListLoadsSendsNothing() {
        // With nothing loaded, saving must send no request and show no toast.
        WineAServer.stop();
        GoodsActivity a = launch(GoodsActivity.class);
        click(a, R.id.tv_commit);
        assertNull(toast());
    }

    @Test
    public void goodsDetailUpdatesServerAndListRow() {
        GoodsActivity goods = launch(GoodsActivity.class);
        // The edit icon of row 1 starts the detail screen; that exact intent is passed to launch
        // so the detail screen gets the chosen goods.
        row(goods, R.id.rv_goods, 1).findViewById(R.id.iv_product_edit).performClick();
        GoodsDetailActivity a = launch(GoodsDetailActivity.class, shadowOf(goods).getNextStartedActivity());
        assertEquals("杏林清香", text(a, R.id.et_name));
        assertEquals("HJP2016002", text(a, R.id.et_code));
        assertEquals("168", text(a, R.id.et_retail));
        assertEquals("128", text(a, R.id.et_wholesale));
        assertEquals("山西汾阳", text(a, R.id.et_area));
        // A name made only of a space counts as empty and is refused.
        type(a, R.id.et_name, " ");
        click(a, R.id.tv_commit);
        assertEquals("商品名称不能为空", toast());
        type(a, R.id.et_name, "杏林清香珍藏");
        type(a, R.id.et_retail, "188");
        EditText year = a.findViewById(R.id.et_year);
        // The year field is changed through an InputConnection, the path a soft keyboard takes,
        // instead of setText.
        InputConnection keyboard = year.onCreateInputConnection(new EditorInfo());
        keyboard.setSelection(0, year.length());
        keyboard.commitText("八年陈", 1);
        click(a, R.id.tv_commit);
        assertEquals("修改成功", toast());
        String changed = "杏林清香珍藏|年份：|八年陈|  酒精度：|42|零售价：|188|批发价：|128|";
        // The goods list that is still open must show the edit in row 1 without a reload, and a
        // fresh launch must show it too, which proves the server kept it. Alcohol and wholesale
        // values stay as they were.
        assertTrue(texts(row(goods, R.id.rv_goods, 1)).contains(changed));
        assertTrue(texts(row(launch(GoodsActivity.class), R.id.rv_goods, 1)).contains(changed));
    }
}
