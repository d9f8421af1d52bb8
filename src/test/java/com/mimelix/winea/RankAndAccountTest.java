/*
 * Opens the ranking, account and analysis screens against the server's replies and checks what
 * they show, mostly by matching the screen's texts, read in order with | between them, against
 * expected runs. clickAndShow re-sorts a ranking by clicking a toggle and reads the texts again.
 * chartsOf waits until both charts of an analysis screen are filled before they are read. Tall
 * screen qualifiers give lists room for every row, since a RecyclerView binds only rows that fit.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.mimelix.winea.activity.AccountA2Activity;
import com.mimelix.winea.activity.AccountActivity;
import com.mimelix.winea.activity.AnalysisActivity;
import com.mimelix.winea.activity.AnalysisActivityTwo;
import com.mimelix.winea.activity.DataActivity;
import com.mimelix.winea.activity.OrderDetailsActivity;
import com.mimelix.winea.activity.RankActivity;
import com.mimelix.winea.activity.RankCustomerActivity;
import com.mimelix.winea.activity.RankProductActivity;
import com.mimelix.winea.activity.RankSaleActivity;
import com.mimelix.winea.activity.SaleHistoryActivity;
import com.mimelix.winea.server.WineAServer;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Sales ranking, my account and its sale history, and data analysis. */
public class RankAndAccountTest extends AppTestBase {


    /**
     * Clicks the view with the given id and, after frames(), returns the screen's texts so the
     * list order after the click can be checked.
     */
    private static String clickAndShow(Activity screen, int id) {
        screen.findViewById(id).performClick();
        frames();
        return texts(screen);
    }

    /**
     * The 3000dp height leaves room for every ranking row, because a RecyclerView binds only the
     * rows that fit on screen.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void rankingMenuAndAccountsOpenTheRankingsOfTheirMethods() {
        login(1, "管理员");
        RankActivity menu = launch(RankActivity.class);
        String products = texts(follow(menu, R.id.iv_goods_rank, RankProductActivity.class));
        assertTrue(products, products.contains("总销售额：|394,414.00|总销量：|958.0|晋韵典藏|销量：|132|零售价：|1288|高粱原浆|"));
        assertTrue(products.contains("|零售价：|168|NO.4|古井老坛|销量：|89|") && !products.contains("NO.3"));
        String customers = texts(follow(menu, R.id.iv_clients_rank, RankCustomerActivity.class));
        assertTrue(customers, customers.contains("总销量：|958.0|张伟|电话：|13900000101|购买量：|464|杨静|"));
        assertTrue(customers.contains("|购买量：|70|4|黄敏|") && customers.contains("|12|赵磊|电话：|15800000105|购买量：|26|"));
        // The account screen's money button opens the sale ranking, whose total of 311,305.00
        // differs from the product ranking's sales total of 394,414.00.
        String sales = texts(follow(launch(AccountActivity.class), R.id.iv_money_amount, RankSaleActivity.class));
        assertTrue(sales, sales.contains("总销售额：|311,305.00|晋韵典藏|销售额：|135522.00|"));

        // Signed in as the 大客户 with id 101, the rankings hold only that dealer's own figures: its
        // 464.0 total matches the 464 bought by the same dealer in the customer ranking above.
        login(101, "大客户");
        AccountA2Activity a2 = launch(AccountA2Activity.class);
        String own = texts(follow(a2, R.id.iv_sale_amount, RankProductActivity.class));
        assertTrue(own, own.contains("按总销量排序|总销量：|464.0|晋韵典藏|销量：|78|"));
        String ownSales = texts(follow(a2, R.id.iv_money_amount, RankSaleActivity.class));
        assertTrue(ownSales, ownSales.contains("总销售额：|159,063.00|晋韵典藏|销售额：|78390.00|"));
    }

    @Test
    public void productRankTogglesSendMonthAndAmountTypesEachKeepingItsOwnDirection() {
        login(1, "管理员");
        RankProductActivity rank = launch(RankProductActivity.class,
                new Intent().putExtra("source", "product").putExtra("IsA2", ""));
        // Each click flips the direction of the type clicked and re-sorts; month totals are 179.0,
        // all-time totals 958.0. For month, the first click puts the 0 seller on top, the second
        // puts 41 there, and the third puts 0 back. For amount, which starts with 132 on top, the
        // first click puts 31 there and the second puts 132 back. So a type's direction survives
        // clicks on the other type.
        assertTrue(texts(rank).contains("总销量：|958.0|晋韵典藏|销量：|132|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_month).contains("总销量：|179.0|干白葡萄酒|销量：|0|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_month).contains("总销量：|179.0|高粱原浆|销量：|41|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_amount).contains("总销量：|958.0|干红葡萄酒|销量：|31|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_amount).contains("总销量：|958.0|晋韵典藏|销量：|132|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_month).contains("总销量：|179.0|干白葡萄酒|销量：|0|"));
        // After five re-sorts the list must still have exactly one item decoration, so reloading
        // must not stack dividers.
        assertEquals(1, ((RecyclerView) rank.findViewById(R.id.rv_rank_product)).getItemDecorationCount());
    }

    @Test
    public void customerRankShowsAMessageWhenItsRequestFails() {
        WineAServer.stop();
        launch(RankCustomerActivity.class);
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saleRankTogglesSendMonthAndAmountTypesEachKeepingItsOwnDirection() {
        login(1, "管理员");
        RankSaleActivity rank = launch(RankSaleActivity.class, new Intent().putExtra("IsA2", ""));
        assertTrue(texts(rank).contains("总销售额：|311,305.00|晋韵典藏|销售额：|135522.00|"));
        // Same toggles over sales. Month, with a 49,930.00 total, first puts 0.00 on top, then
        // 12060.00. Amount, with 311,305.00, first puts 2448.00 on top, then the top seller again.
        // The next month click returns to 0.00.
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_month).contains("总销售额：|49,930.00|干白葡萄酒|销售额：|0.00|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_month).contains("总销售额：|49,930.00|晋韵典藏|销售额：|12060.00|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_amount).contains("总销售额：|311,305.00|桂花米酒|销售额：|2448.00|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_amount).contains("总销售额：|311,305.00|晋韵典藏|"));
        assertTrue(clickAndShow(rank, R.id.ll_rank_by_month).contains("总销售额：|49,930.00|干白葡萄酒|"));
    }

    /**
     * The 9000dp height lets the history list bind all 21 orders and its single end-of-list row.
     */
    @Test
    @Config(qualifiers = "h9000dp")
    public void accountShowsTotalsAndItsSaleHistoryOpensAnOrdersDetails() {
        login(1, "管理员");
        AccountActivity account = launch(AccountActivity.class);
        // The figures fit together: 311305.00 minus 185689.00 is 125616.00, which is the profit
        // 124166.82 plus the rebate 1449.18.
        assertTrue(texts(account).contains(
                "总销量：|958|总销售额：|311305.00|总成本：|185689.00|总利润：|124166.82|总返利：|1449.18|"));
        SaleHistoryActivity history = follow(account, R.id.ll_sale_history, SaleHistoryActivity.class);
        assertTrue(texts(history).startsWith("返回|已完成订单|订单号：201612260001|待评价|"));
        assertTrue(texts(history).contains("|订单号：201612060001|已完成|"));
        assertEquals(21, count(texts(history), "订单号："));
        assertEquals(1, count(texts(history), "没有更多数据了"));
        RecyclerView rows = history.findViewById(R.id.rv_history);
        // Clicks the arrow in the row of one order; the intent that click started is then launched
        // to check that order's details.
        clickInRow(rows, "201612060001", R.id.ll_arrow_allorder);
        String details = texts(launch(OrderDetailsActivity.class, shadowOf(history).getNextStartedActivity()));
        assertTrue(details, details.contains("订单号：|201612060001|") && details.contains("干红葡萄酒|编号：|HJP2016007|"));
    }

    @Test
    public void saleHistoryRowWithoutImagesKeepsNoImagesOfAnotherOrder() throws Exception {
        login(1, "管理员");
        // Every request gets the TWO_ORDERS reply. After reboundRow, the row's image list must
        // have no adapter, so images bound for the other order cannot show through a reused row.
        answerEveryCallWith(TWO_ORDERS);
        RecyclerView rows = launch(SaleHistoryActivity.class).findViewById(R.id.rv_history);
        assertNull(((RecyclerView) reboundRow(rows).findViewById(R.id.rv_img_order_all)).getAdapter());
    }

    /**
     * Waits until the line chart has data and the bar container's first child is a GraphicalView,
     * since both fill in only after the screen starts, then returns the bar chart.
     */
    private static GraphicalView chartsOf(Activity screen, LineChart line) {
        LinearLayout bars = screen.findViewById(R.id.zhuzhuangtu);
        await(() -> line.getData() != null && bars.getChildAt(0) instanceof GraphicalView);
        return (GraphicalView) bars.getChildAt(0);
    }

    @Test
    public void dataChartsHoldTheYearsFiguresWithEachBarsLabelUnderIt() {
        login(1, "管理员");
        DataActivity data = launch(DataActivity.class);
        AnalysisActivity products = follow(data, R.id.iv_goods_rank, AnalysisActivity.class);
        LineChart line = products.findViewById(R.id.chart1);
        GraphicalView bars = chartsOf(products, line);
        LineData months = line.getData();
        assertTrue(texts(products).contains("|2016年产品月销量(瓶)|2016年各产品销量(瓶)|"));
        // Twelve months indexed from 0, so index 9 is "10月"; the first dataset must hold 29 for
        // the first month and 141 for the tenth.
        assertEquals(12, months.getXValCount());
        assertEquals("10月", months.getXVals().get(9));
        assertEquals(29f, months.getDataSetByIndex(0).getEntryForXIndex(0).getVal(), 0);
        assertEquals(141f, months.getDataSetByIndex(0).getEntryForXIndex(9).getVal(), 0);
        XYSeries series = bars.getDataset().getSeriesAt(0);
        XYMultipleSeriesRenderer renderer = bars.getRenderer();
        assertEquals(12, series.getItemCount());
        assertEquals(120, series.getY(4), 0);
        // Bar labels are stacked into eight lines: the four-character name gets one character per
        // line and four lines of padding, while the five-character name gets two characters per
        // line.
        assertEquals("晋\n韵\n典\n藏\n \n \n \n \n", renderer.getXTextLabel(series.getX(4)));
        assertEquals("干红\n葡萄\n酒 \n  \n  \n  \n  \n  \n", renderer.getXTextLabel(series.getX(6)));
        assertEquals(160, renderer.getYAxisMax(), 0);

        AnalysisActivityTwo dealers = follow(data, R.id.iv_clients_rank, AnalysisActivityTwo.class);
        line = dealers.findViewById(R.id.chart1);
        bars = chartsOf(dealers, line);
        assertTrue(texts(dealers).contains("经销商详情|2016年经销商月进货额(元)|2016年各经销商进货额(元)|"));
        assertEquals(43763f, line.getData().getDataSetByIndex(0).getEntryForXIndex(4).getVal(), 0);
        series = bars.getDataset().getSeriesAt(0);
        assertEquals(135699, series.getY(0), 0);
        assertEquals("晋中鸿\n运酒行\n   \n   \n", bars.getRenderer().getXTextLabel(series.getX(0)));
        assertEquals(0, series.getY(4), 0);
        assertEquals("临汾老\n窖专卖\n   \n   \n", bars.getRenderer().getXTextLabel(series.getX(4)));
        // The axis maximum of 135729 is 30 above the first dealer's bar of 135699. The fifth
        // dealer's bar is 0 and still gets its label.
        assertEquals(135729, bars.getRenderer().getYAxisMax(), 0);
    }

    @Test
    public void chartsTakeEveryEntryOfTheirReplies() throws Exception {
        // Two reply entries of two points each. The bars must hold all four points, and the line's
        // second point must be 4, a y value found only in the second entry, so neither chart may
        // stop at the first entry.
        answerEveryCallWith("{\"isok\":\"true\",\"datas\":["
                + "{\"title\":\"甲\",\"x\":[\"1月\",\"2月\"],\"y\":[\"1\",\"2\"]},"
                + "{\"title\":\"乙\",\"x\":[\"1月\",\"2月\"],\"y\":[\"3\",\"4\"]}]}");
        for (Class<? extends Activity> type : List.of(AnalysisActivity.class, AnalysisActivityTwo.class)) {
            Activity screen = launch(type);
            LineChart line = screen.findViewById(R.id.chart1);
            GraphicalView bars = chartsOf(screen, line);
            assertEquals(4f, line.getData().getDataSetByIndex(0).getEntryForXIndex(1).getVal(), 0);
            assertEquals(4, bars.getDataset().getSeriesAt(0).getItemCount());
        }
    }

    @Test
    public void getstrCutsALabelIntoEqualLinesPaddingOddLengths() {
        // Built but not created, so no lifecycle or request runs; only getstr is called.
        AnalysisActivity chart = Robolectric.buildActivity(AnalysisActivity.class).get();
        assertEquals("ab\ncd\nef\ngh\n", chart.getstr("abcdefgh", 4));
        assertEquals("ab\ncd\nef\ngh\nij\n  \n  \n  \n", chart.getstr("abcdefghij", 8));
        // For a seven-character label in eight lines, each line holds two characters. The last
        // letter is padded with a space, and the four spare lines are two spaces each.
        assertEquals("ab\ncd\nef\ng \n  \n  \n  \n  \n", chart.getstr("abcdefg", 8));
    }
}
