/*
 * Each test starts with dealer 101 logged in, drives a screen with Robolectric against the
 * loopback web service the base class starts, and asserts on the '|'-joined texts the screen
 * shows. The account test walks from the totals into the history and integral screens. Two tests
 * check that screens survive an odd reply or a stopped server. The team test adds a member and
 * removes one, and the products test also checks the copy of my code.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mimelix.winea.activity.AccountA2Activity;
import com.mimelix.winea.activity.GroupActivity;
import com.mimelix.winea.activity.IntegralAndProfitActivity;
import com.mimelix.winea.activity.MyCodeActivity;
import com.mimelix.winea.activity.ProductsActivity;
import com.mimelix.winea.activity.SaleHistoryA2Activity;
import com.mimelix.winea.activity.TeamMemberActivity;
import com.mimelix.winea.activity.TeamMemberCheckActivity;
import com.mimelix.winea.server.WineAServer;
import com.mimelix.winea.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The A2 account, sale history and integral, the A2 team, the A2 products and my code, as dealer 101. */
public class A2JobsTest extends AppTestBase {

    /**
     * Runs after the base class's own Before method, so every test starts with this login stored
     * against a fresh server.
     */
    @Before
    public void dealerLogin() {
        login(101, "大客户");
    }

    @Test
    public void accountShowsTotalsItsHistoryAndIntegralLessWithdrawals() {
        // launch waits for the requests fired while the screen is set up, so the totals are shown
        // before texts reads them.
        AccountA2Activity account = launch(AccountA2Activity.class);
        assertTrue(texts(account), texts(account).contains(
                "总积分：|117346|总返利：|1173.46|已返利：|43.00|总销量：|464|总销售额：|159063.00|"));
        // follow clicks the row, checks that the started intent names the expected screen, and
        // opens it with that intent.
        String history = texts(follow(account, R.id.ll_sale_history, SaleHistoryA2Activity.class));
        assertTrue(history, history.startsWith("返回|已完成订单|订单号：201612260001|待评价|"));
        assertTrue(history.contains("|金额：|7092.00|二级积分：|0|三级积分：|7092|"));
        IntegralAndProfitActivity integral = follow(account, R.id.ll_integral, IntegralAndProfitActivity.class);
        // The integral total is shown with thousands separators and two decimals, so the 117346 on
        // the account screen appears as 117,346.00.
        assertEquals("117,346.00", ((TextView) integral.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("4,300.00", ((TextView) integral.findViewById(R.id.tv_all_profit)).getText().toString());
        assertTrue(texts(integral), texts(integral).contains(
                "积分类型：|订单积分|日期：|2016-12-26 16:19|订单号：|201612260001|积分：|7092|提现记录|提现类型：|微信红包|日期：|2016-10-12 15:18|"));
        // The remaining amount is filled by a thread of the screen's own, not the request pool
        // that settle watches, so it must be awaited. 117,346.00 less the 4,300.00 withdrawn gives
        // 113,046.00.
        TextView left = integral.findViewById(R.id.tv_un_profit);
        await(() -> left.getText().length() > 0);
        assertEquals("113,046.00", left.getText().toString());
    }

    @Test
    public void saleHistoryRowWithoutImagesKeepsNoImagesOfAnotherOrder() throws Exception {
        // From here every call gets TWO_ORDERS: the first order has an image and the second has
        // none.
        answerEveryCallWith(TWO_ORDERS);
        RecyclerView rows = launch(SaleHistoryA2Activity.class).findViewById(R.id.rv_sale_history);
        // Rebinding the holder from the first order to the second must leave the image list with
        // no adapter, not the first order's images.
        assertNull(((RecyclerView) reboundRow(rows).findViewById(R.id.rv_img_order_all)).getAdapter());
    }

    @Test
    public void integralScreenOutlivesFailedRequests() {
        // With the server stopped every request fails. The screen must still open and leave the
        // remaining amount empty.
        WineAServer.stop();
        DealerJobsTest.dealer("101");
        TextView left = launch(IntegralAndProfitActivity.class).findViewById(R.id.tv_un_profit);
        assertEquals("", left.getText().toString());
    }

    /**
     * The h3000dp qualifier gives a screen tall enough for every team row to be laid out, so texts
     * sees them all.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void teamListsMembersWithMedalsAddsViewsAndRemovesOne() {
        // Built through a controller, not launch, so the test can later pause and resume this same
        // screen to make it reload.
        ActivityController<GroupActivity> controller = Robolectric.buildActivity(GroupActivity.class).setup();
        GroupActivity group = controller.get();
        // frames lets the list bind its rows and fetch any further pages before its text is read.
        frames();
        String team = texts(group);
        assertTrue(team, team.startsWith("返回|我的团队|添加|赵晓燕|电话：|13911110302|销售额：|18314.00|销量：|74|孙明|"));
        // Rows before the fourth carry no NO. label, so the text holds NO.4 and NO.5 but never
        // NO.3.
        assertTrue(team.contains("|销量：|69|NO.4|钱多多|") && team.contains("|NO.5|王小二|") && !team.contains("NO.3"));

        TeamMemberActivity add = follow(group, R.id.iv_add_member, TeamMemberActivity.class);
        EditText tel = add.findViewById(R.id.et_tel);
        ((EditText) add.findViewById(R.id.et_name)).setText("吴新");
        ((EditText) add.findViewById(R.id.et_sex)).setText("男");
        ((EditText) add.findViewById(R.id.et_password)).setText("newpass1");
        // Seven digits: the form must refuse it with an error on the field and send nothing, so no
        // toast appears.
        tel.setText("1391111");
        add.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("无效手机号码", tel.getError().toString());
        assertNull(ShadowToast.getLatestToast());
        // Eleven digits pass. The add succeeds and the form closes itself.
        tel.setText("13911110399");
        add.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Pausing and resuming the group screen makes it reload, and the new member appears last
        // as NO.6 with zero sales.
        controller.pause().resume();
        frames();
        assertTrue(texts(group), texts(group).contains("|NO.6|吴新|电话：|13911110399|销售额：|0.00|销量：|0|"));

        RecyclerView rows = group.findViewById(R.id.rv_group);
        // The row's click starts the member screen. Its intent is passed on so the screen gets
        // that member's data.
        clickInRow(rows, "钱多多", R.id.fl_team_item);
        TeamMemberCheckActivity member = launch(TeamMemberCheckActivity.class, shadowOf(group).getNextStartedActivity());
        assertTrue(texts(member), texts(member).contains("人员查看|请出团队|姓名：|钱多多|性别：|男|手机号：|13911110303|"));
        // Removing the member closes the screen. After the reload the list renumbers, moving the
        // next member up to NO.4.
        member.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("成员已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(member.isFinishing());
        controller.pause().resume();
        frames();
        assertFalse(texts(group).contains("钱多多"));
        assertTrue(texts(group).contains("|NO.4|王小二|"));
    }

    @Test
    public void addingAPhoneAlreadyInTheTeamShowsTheRefusalAndStays() {
        TeamMemberActivity add = launch(TeamMemberActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("王小二");
        ((EditText) add.findViewById(R.id.et_password)).setText("member123");
        ((EditText) add.findViewById(R.id.et_tel)).setText("13911110301");
        // The phone number belongs to a member already in the team. The refusal arrives as a toast
        // and the form stays open.
        add.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("该手机号已是团队成员", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void productsShowTheDealersPricesAndMyCodeCopiesOnLongPress() {
        String products = texts(launch(ProductsActivity.class));
        assertTrue(products, products.startsWith("返回|商品列表|金樽窖藏|年份：|十年陈|酒精度：|53|零售价：|398|批发价：|318|二级价：|302|三级价：|398|杏林清香|"));
        // MyCodeActivity shows the code from the stored login, so it is written before the launch.
        SPUtils.put(RuntimeEnvironment.getApplication(), "HP_MCODE", "QH8K2D7M");
        MyCodeActivity code = launch(MyCodeActivity.class);
        TextView shown = code.findViewById(R.id.code);
        assertEquals("QH8K2D7M", shown.getText().toString());
        // A long press must put exactly the shown code on the clipboard.
        shown.performLongClick();
        ClipboardManager clip = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QH8K2D7M", clip.getText().toString());
    }
}
