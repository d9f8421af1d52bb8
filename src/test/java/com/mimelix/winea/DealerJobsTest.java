/*
 * Exercises the dealer screens as the role-1 login: the dealer list, adding and editing dealers,
 * and the per-dealer screens for amounts, team, product prices, orders and point withdrawals. The
 * static helpers at the top are shared with the other test classes, and each action helper settles
 * after acting so the next assertion sees the screen after any request and redraw. Per-dealer
 * screens read the dealer id from a sticky DealerIdEvent, so each such test posts it with dealer
 * before launching. Navigation tests check that the source screen posted the right id.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimelix.winea.activity.AddOrEditDealerActivity;
import com.mimelix.winea.activity.AmountCountActivity;
import com.mimelix.winea.activity.DealerActivity;
import com.mimelix.winea.activity.DealerInfoActivity;
import com.mimelix.winea.activity.DealerOrderActivity;
import com.mimelix.winea.activity.DealerProductActivity;
import com.mimelix.winea.activity.DealerTeamActivity;
import com.mimelix.winea.activity.ProfitBackActivity;
import com.mimelix.winea.event.DealerIdEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DealerJobsTest extends AppTestBase {

    @Before
    public void adminLogin() {
        login(1, "管理员");
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text fires any TextWatcher, such as a search filter or a price preview, and
     * settle then lets their effects show. It also takes a row view, for inline edits inside a
     * list.
     */
    static void type(View parent, int id, String s) {
        ((TextView) parent.findViewById(id)).setText(s);
        settle();
    }

    /**
     * Searching from the decor view covers the whole window.
     */
    static void type(Activity a, int id, String s) {
        type(a.getWindow().getDecorView(), id, s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /**
     * Counts adapter items rather than laid-out rows, so off-screen rows and a load-more footer
     * are included. Throws if no adapter is set.
     */
    static int rows(Activity a, int id) {
        return list(a, id).getAdapter().getItemCount();
    }

    /** Scrolls row i into view, binding it, and returns it. */
    static View row(Activity a, int id, int i) {
        RecyclerView rv = list(a, id);
        rv.scrollToPosition(i);
        settle();
        // Returns null if the position was not laid out, for example past the end of the list.
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /**
     * Returns null when no toast has been shown, which tests use to prove that a refused input
     * sent nothing.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void dealer(String id) {
        EventBus.getDefault().postSticky(new DealerIdEvent(id));
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a comparison with a message
     * cannot pass when no error is set.
     */
    private static String error(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getError());
    }

    /**
     * Throws NullPointerException if no DealerIdEvent is sticky, so a screen that failed to post
     * one fails the test.
     */
    private static String sticky() {
        return EventBus.getDefault().getStickyEvent(DealerIdEvent.class).getHp_id();
    }

    @Test
    public void dealersListSearchDialAndCopy() {
        DealerActivity a = launch(DealerActivity.class);
        assertEquals(12, rows(a, R.id.rv_dealer));
        // Focus is taken before typing so the later check proves that refiltering does not take
        // focus away from the search box.
        a.findViewById(R.id.et_search).requestFocus();
        type(a, R.id.et_search, "金樽");
        assertEquals(1, rows(a, R.id.rv_dealer));
        assertTrue(a.findViewById(R.id.et_search).hasFocus());
        assertTrue(texts(a).contains("大同金樽商贸|联系人：|刘芳|账号：|D102|邀请码：|RZ3P9X1A|13900000102"));
        type(a, R.id.et_search, "");
        assertEquals(12, rows(a, R.id.rv_dealer));
        View first = row(a, R.id.rv_dealer, 0);
        // Tapping the phone of row 0 starts a dial intent with a tel: URI for that number; it does
        // not place a call.
        first.findViewById(R.id.tv_tel_dealer_item).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());
        // A long click on the invite code copies it to the clipboard. The code of row 0 differs
        // from the filtered dealer's code seen above.
        first.findViewById(R.id.tv_invite_dealer_item).performLongClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QH8K2D7M", cm.getText().toString());
        first.findViewById(R.id.ll_info_dealer).performClick();
        assertEquals(DealerInfoActivity.class.getName(), nextStarted(a));
        assertEquals("101", sticky());
    }

    @Test
    public void addDealerRefusesBadPhoneThenAdds() {
        DealerActivity list = launch(DealerActivity.class);
        click(list, R.id.iv_add_dealer);
        AddOrEditDealerActivity a = launch(AddOrEditDealerActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(texts(a).startsWith("添加经销商|确认添加|"));
        type(a, R.id.et_company_add_dealer, "榆社新酒行");
        type(a, R.id.et_linkman_add_dealer, "钱七");
        type(a, R.id.et_password_add_dealer, "newpass1");
        // Ten digits, one short, so the field shows an error and no request goes out, as the null
        // toast confirms.
        type(a, R.id.et_tel_add_dealer, "1390000011");
        click(a, R.id.tv_commit);
        assertEquals("无效的手机号码", error(a, R.id.et_tel_add_dealer));
        assertNull(toast());
        type(a, R.id.et_tel_add_dealer, "13900000113");
        click(a, R.id.tv_commit);
        assertEquals("添加成功", toast());
        // A new launch reloads from the server, so 13 rows means the dealer was stored.
        DealerActivity after = launch(DealerActivity.class);
        assertEquals(13, rows(after, R.id.rv_dealer));
        type(after, R.id.et_search, "榆社");
        assertTrue(texts(after).contains("榆社新酒行|联系人：|钱七|账号：|D113|"));
    }

    @Test
    public void addDealerRefusesEmptyOrSpacedPassword() {
        AddOrEditDealerActivity a = launch(AddOrEditDealerActivity.class, new Intent().putExtra("todo", "add"));
        type(a, R.id.et_company_add_dealer, "榆社新酒行");
        type(a, R.id.et_tel_add_dealer, "13900000113");
        // An empty password and one containing a space both give the same field error, and neither
        // sends a request.
        for (String bad : new String[]{"", "new pass"}) {
            type(a, R.id.et_password_add_dealer, bad);
            click(a, R.id.tv_commit);
            assertEquals("密码格式错误,密码不能包含空格且不能为空", error(a, R.id.et_password_add_dealer));
        }
        assertNull(toast());
    }

    @Test
    public void editDealerLoadsAndSaves() {
        DealerActivity list = launch(DealerActivity.class);
        row(list, R.id.rv_dealer, 0).findViewById(R.id.iv_edit_dealer_item).performClick();
        AddOrEditDealerActivity a = launch(AddOrEditDealerActivity.class, shadowOf(list).getNextStartedActivity());
        // In edit mode the form is filled from row 0, and the title and button change to their
        // edit and save wording.
        assertTrue(texts(a).startsWith("编辑经销商|确认保存|公司名称：|晋中鸿运酒行|联系电话：|13900000101|联系人：|张伟|账号：|D101|"));
        type(a, R.id.et_tel_add_dealer, "12345");
        click(a, R.id.tv_commit);
        assertEquals("无效的手机号码", error(a, R.id.et_tel_add_dealer));
        type(a, R.id.et_tel_add_dealer, "13900000199");
        type(a, R.id.et_linkman_add_dealer, "张伟民");
        click(a, R.id.tv_commit);
        assertEquals("修改成功", toast());
        // A successful save finishes the edit screen, and the info screen launched next must show
        // the saved contact and phone.
        assertTrue(a.isFinishing());
        assertTrue(texts(launch(DealerInfoActivity.class)).contains("联系人：|张伟民|联系电话：|13900000199|账号：|D101|"));
    }

    @Test
    public void dealerInfoShowsDealerAndOpensItsLinks() {
        dealer("101");
        DealerInfoActivity a = launch(DealerInfoActivity.class);
        assertTrue(texts(a).contains("晋中鸿运酒行|编辑|联系人：|张伟|联系电话：|13900000101|账号：|D101|邀请码：|QH8K2D7M|"
                + "地址：|晋中市榆次区顺城街66号|备注：|一级经销商|注册日期：|07-03 10:00|"));
        int[] links = {R.id.ll_amount_info, R.id.ll_offline_info, R.id.ll_product_list_info, R.id.ll_order_info, R.id.ll_profit_info};
        Class<?>[] screens = {AmountCountActivity.class, DealerTeamActivity.class, DealerProductActivity.class,
                DealerOrderActivity.class, ProfitBackActivity.class};
        for (int i = 0; i < links.length; i++) {
            // The sticky event is cleared before each click, so the check after it proves that
            // this click posted id 101 itself.
            EventBus.getDefault().removeStickyEvent(DealerIdEvent.class);
            click(a, links[i]);
            assertEquals(screens[i].getName(), nextStarted(a));
            assertEquals("101", sticky());
        }
    }

    @Test
    public void amountCountShowsMedalsRanksAndTotals() {
        dealer("101");
        AmountCountActivity a = launch(AmountCountActivity.class);
        assertEquals("464.00", text(a, R.id.tv_sale_amount));
        assertEquals("159,063.00", text(a, R.id.tv_all_amount));
        // The first three products show a medal image and empty rank text. From the fourth on, the
        // image is hidden and the text reads NO. plus the rank, so i = 3 gives NO.4.
        for (int i = 0; i < 4; i++) {
            View r = row(a, R.id.rv_product_list, i);
            assertEquals(i < 3, r.findViewById(R.id.iv_rank_item).getVisibility() == View.VISIBLE);
            assertEquals(i < 3 ? "" : "NO.4|", texts(r.findViewById(R.id.tv_rank_item)));
        }
        assertTrue(texts(row(a, R.id.rv_product_list, 0)).contains("晋韵典藏|销量：|78|单价：|1005|"));
    }

    @Test
    public void dealerTeamListsMembers() {
        dealer("101");
        DealerTeamActivity a = launch(DealerTeamActivity.class);
        assertEquals("5", text(a, R.id.tv_num_team));
        assertEquals(5, rows(a, R.id.rv_people_team));
        assertTrue(texts(a).contains("王小二|电话：|13911110301|销量：|29|"));
    }

    @Test
    public void dealerProductPricesEditAndSave() {
        dealer("101");
        DealerProductActivity a = launch(DealerProductActivity.class);
        View r = row(a, R.id.rv_dealer_product, 0);
        assertTrue(texts(r).contains("金樽窖藏|成本价：|318|  零售价：|398|经销价：|302|销售价：|398|"));
        // The letter O in place of a zero makes the price unparseable, and the whole batch is
        // refused with a toast.
        type(r, R.id.tv_second_level_item, "3O5");
        click(a, R.id.tv_commit);
        assertEquals("价格格式错误", toast());
        type(r, R.id.tv_second_level_item, "305");
        type(r, R.id.tv_third_level_item, "399");
        click(a, R.id.tv_commit);
        assertEquals("批量修改成功", toast());
        // A fresh launch shows the two edited prices, while cost and retail prices are unchanged.
        assertTrue(texts(launch(DealerProductActivity.class)).contains("金樽窖藏|成本价：|318|  零售价：|398|经销价：|305|销售价：|399|"));
    }

    @Test
    public void dealerOrdersFirstPageTotalsAndDetails() {
        dealer("101");
        DealerOrderActivity a = launch(DealerOrderActivity.class);
        // The first page holds 10 orders. The order and sale totals cover only the loaded rows, so
        // they change as more pages load in the next test.
        assertEquals(10, rows(a, R.id.rv_dealer_order_list));
        assertEquals("260.0", text(a, R.id.tv_order_amount_order));
        assertEquals("68,963.00", text(a, R.id.tv_sale_amount_order));
        View first = row(a, R.id.rv_dealer_order_list, 0);
        assertTrue(texts(first).contains("待收货|日期：|"));
        assertTrue(texts(first).contains("客户：|张伟|公司：|晋中鸿运酒行|查看详情 >|数量：|14|金额：|2000.00|"));
        // The arrow area opens the order details screen.
        first.findViewById(R.id.ll_arrow_allorder).performClick();
        assertTrue(nextStarted(a).endsWith("OrderDetailsActivity"));
    }

    @Test
    public void dealerOrdersPageToTheLastThenStopAndRefresh() {
        dealer("101");
        DealerOrderActivity a = launch(DealerOrderActivity.class);
        String[][] pages = {{"9", "497.0", "167,602.00"}, {"19", "520.0", "173,239.00"}};
        for (String[] p : pages) {
            // Scrolling to the last loaded row fetches the next page: row 9 loads rows 10 to 19,
            // and row 19 loads the rest. Each time the totals must grow to include the new rows.
            row(a, R.id.rv_dealer_order_list, Integer.parseInt(p[0]));
            assertEquals(p[1], text(a, R.id.tv_order_amount_order));
            assertEquals(p[2], text(a, R.id.tv_sale_amount_order));
        }
        // The list ends as 22 orders plus one footer row.
        row(a, R.id.rv_dealer_order_list, 21);
        assertEquals(23, rows(a, R.id.rv_dealer_order_list));
        assertEquals("没有更多数据了|", texts(row(a, R.id.rv_dealer_order_list, 22)));
        // Touching the last rows again must not fetch anything or add another footer, so the count
        // stays at 23.
        row(a, R.id.rv_dealer_order_list, 21);
        row(a, R.id.rv_dealer_order_list, 22);
        assertEquals(23, rows(a, R.id.rv_dealer_order_list));
        ((SwipeRefreshLayout.OnRefreshListener) a).onRefresh();
        // onRefresh is called directly on the screen. Advancing the main looper by a second lets
        // any delayed reload run before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        settle();
        // Refresh starts over at one page of 10 with the first-page total. Paging from row 9 then
        // works again, giving 20.
        assertEquals(10, rows(a, R.id.rv_dealer_order_list));
        assertEquals("260.0", text(a, R.id.tv_order_amount_order));
        row(a, R.id.rv_dealer_order_list, 9);
        assertEquals(20, rows(a, R.id.rv_dealer_order_list));
    }

    @Test
    public void profitBackWithdraws() {
        dealer("101");
        ProfitBackActivity a = launch(ProfitBackActivity.class);
        assertTrue(texts(a).contains("返利总额：|43.00|返利积分：|117346|可返利积分：|113046|"));
        // Submitting with the field empty is refused before any request.
        click(a, R.id.iv_commit_bill);
        assertEquals("输入积分为空", toast());
        type(a, R.id.et_rebate_bill, "200");
        // The money preview updates as points are typed: 200 points show 2.0, so 100 points make
        // one unit.
        assertEquals("2.0", text(a, R.id.tv_money));
        click(a, R.id.iv_commit_bill);
        assertEquals("提现成功，请查看您的微信红包", toast());
        // After the withdrawal the rebate total grows by the 2.0 shown, from 43.00 to 45.00.
        // Available points drop by 200, from 113046 to 112846, while the points total stays at
        // 117346.
        assertTrue(texts(a).contains("返利总额：|45.00|返利积分：|117346|可返利积分：|112846|"));
    }

    @Test
    public void profitBackRefusesEmptyOverMaxUnderHundredAndOddAmounts() {
        dealer("101");
        ProfitBackActivity a = launch(ProfitBackActivity.class);
        click(a, R.id.iv_commit_bill);
        assertEquals("输入积分为空", toast());
        // 113100 is above the 113046 available. This refusal also clears the field, unlike the
        // refusals below.
        type(a, R.id.et_rebate_bill, "113100");
        click(a, R.id.iv_commit_bill);
        assertEquals("您输入的返利积分超过当前积分最大值", toast());
        assertEquals("", text(a, R.id.et_rebate_bill));
        // 50 is under the 100 minimum and 150 is not a multiple of 100. Both give the same
        // message, and the field keeps the typed value.
        type(a, R.id.et_rebate_bill, "50");
        click(a, R.id.iv_commit_bill);
        assertEquals("您输入的返利积分数无效,输入积分数应为100的整数倍,最低输入100积分", toast());
        assertEquals("50", text(a, R.id.et_rebate_bill));
        type(a, R.id.et_rebate_bill, "150");
        click(a, R.id.iv_commit_bill);
        assertEquals("您输入的返利积分数无效,输入积分数应为100的整数倍,最低输入100积分", toast());
        assertEquals("150", text(a, R.id.et_rebate_bill));
        // None of the refused attempts changed the totals.
        assertTrue(texts(a).contains("返利总额：|43.00|返利积分：|117346|可返利积分：|113046|"));
    }
}
