/*
 * Shows a dealer's orders in a pull-to-refresh, paged list with order-count and sales totals. A
 * sticky event supplies the dealer id, which a SOAP request for page 1 sends. Gson parses the JSON
 * reply, and setDealerOrderInfo builds the list adapter, turning on load-more when more than one
 * page exists so later pages are fetched and appended. Each row shows one order, state-dependent
 * buttons and a horizontal strip of product images, and tapping the row or an image posts the
 * order id as a sticky event and opens the detail screen. The adapters read the orderDetail and
 * imgList fields in their constructors, so each field must be filled before its adapter is made.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.commons.Constant;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.model.DealerOrderDetail;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerOrderActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_dealer_order_list)
    RecyclerView rvDealerOrderList;
    @BindView(R.id.tv_order_amount_order)
    TextView tvOrderAmountOrder;
    @BindView(R.id.tv_sale_amount_order)
    TextView tvSaleAmountOrder;
    @BindView(R.id.srl_order)
    SwipeRefreshLayout srlOrder;
    @BindView(R.id.ll_dealer_order)
    LinearLayout llDealerOrder;

    /**
     * Dealer id sent as dp_id; set only by the sticky event handler.
     */
    private String hp_id;
    private DealerOrderDetail orderDetail;
    OrderAllAdapter orderAllAdapter;
    /**
     * Total page count from the page-1 reply; static, so every instance of this activity shares
     * it.
     */
    private static int PAGE_COUNT;
    private DealerOrderDetail moreOrderDetail;
    /**
     * Last page shown in the list. Load-more asks for mCurrentPage + 1 and advances this field
     * only when rows come back.
     */
    private int mCurrentPage = 1;

    private String TAG = getClass().getSimpleName();
    /**
     * Image URLs of the row being converted; refilled per row and read by the ImgAdapter
     * constructor.
     */
    List<String> imgList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dealer_order);
        ButterKnife.bind(this);
        // Registering delivers any pending sticky DealerIdEvent, so hp_id is set before the
        // request below uses it.
        EventBus.getDefault().register(this);
        barTitle.setText("订单查看");
        getDealerOrderInfo();
        srlOrder.setOnRefreshListener(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests page 1 of the dealer's orders. A non-null reply is parsed, its page count stored
     * and the list rebuilt; a null reply leaves the screen unchanged.
     */
    private void getDealerOrderInfo() {
        KsoapUtils.call("Dealer_OrderList", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Log.e(TAG, result);
                    orderDetail = new Gson().fromJson(result, DealerOrderDetail.class);
                    // parseInt throws NumberFormatException if pagecount is not a whole-number
                    // string.
                    PAGE_COUNT = Integer.parseInt(orderDetail.getPagecount());
                    setDealerOrderInfo(orderDetail);
                }
            }
        }, new Property("dp_id", hp_id), new Property("page", 1));

    }

    /**
     * Builds a fresh adapter on each call, so a refresh replaces the old list rather than
     * appending to it.
     */
    private void setDealerOrderInfo(DealerOrderDetail orderDetail) {

        rvDealerOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter constructor reads orderDetail.getDatas(), so orderDetail must already hold
        // the parsed reply.
        orderAllAdapter = new OrderAllAdapter(this);
        // With no rows, the empty view stands in for the list, the totals bar is hidden and no
        // totals are computed.
        if (orderDetail.getDatas() == null || orderDetail.getDatas().isEmpty() ) {
            View view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvDealerOrderList.getParent(), false);
            orderAllAdapter.setEmptyView(view);
            llDealerOrder.setVisibility(View.GONE);
        }else {
            // getOrderCount returns a double, so two orders with counts 3 and 4 show as 7.0.
            tvOrderAmountOrder.setText(getOrderCount()+"");
            // The pattern groups thousands and keeps two decimals, e.g. 1234.5 becomes 1,234.50.
            tvSaleAmountOrder.setText(new DecimalFormat("#,##0.00").format(getSaleAmount()));
        }
        rvDealerOrderList.setAdapter(orderAllAdapter);

        // Load-more is enabled only when the reply reports more than one page.
        if (PAGE_COUNT > 1) {
            orderAllAdapter.openLoadMore(Constant.RecyclerPageSize, true);
            orderAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getMoreOrderList();

                }
            });

        }
    }

    /**
     * Fetches page mCurrentPage + 1 and appends it. After the first load, for example, the call
     * asks for page 2, and if rows come back mCurrentPage becomes 2, so the next call asks for
     * page 3.
     */
    private void getMoreOrderList() {

        Log.e("Current Page", mCurrentPage+"");
        KsoapUtils.call("Dealer_OrderList", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null) {
                    Log.e(TAG, result);
                    // A reply containing the text ":]," is treated as holding no more rows: the
                    // adapter is told no more data follows and a footer view is added.
                    if (result.contains(":],")) {
                        View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvDealerOrderList.getParent(), false);
                        orderAllAdapter.notifyDataChangedAfterLoadMore(false);
                        orderAllAdapter.addFooterView(view);
                    } else {

                        moreOrderDetail = new Gson().fromJson(result, DealerOrderDetail.class);
                        // A null parse or a missing datas list ends loading the same way.
                        if (moreOrderDetail == null || moreOrderDetail.getDatas() == null) {
                            View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvDealerOrderList.getParent(), false);
                            orderAllAdapter.notifyDataChangedAfterLoadMore(false);
                            orderAllAdapter.addFooterView(view);
                        } else {
                            mCurrentPage++;
                            orderAllAdapter.notifyDataChangedAfterLoadMore(moreOrderDetail.getDatas(), true);
                            // Totals are recomputed over orderDetail's rows after the new page is
                            // handed to the adapter.
                            tvOrderAmountOrder.setText(getOrderCount()+"");
                            tvSaleAmountOrder.setText(new DecimalFormat("#,##0.00").format(getSaleAmount()));
                        }

                    }
                }
            }
        }, new Property("dp_id", hp_id), new Property("page", mCurrentPage + 1));
    }


    /**
     * Sticky, so an id posted before this activity registers is still delivered on registration.
     */
    @Subscribe(sticky = true)
    public void onDealerIdEvent(DealerIdEvent event) {
        hp_id = event.getHp_id();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Resets paging, then after a one-second delay reloads page 1 and stops the refresh spinner in
     * the same runnable.
     */
    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDealerOrderInfo();
                srlOrder.setRefreshing(false);
            }
        }, 1000);

    }

    /**
     * Binds each order to a row; the list given to the base class is orderDetail's datas at
     * construction time.
     */
    public class OrderAllAdapter extends BaseQuickAdapter<DealerOrderDetail.DatasBean> {


        public OrderAllAdapter(Context context) {
            super(R.layout.item_goods_order_all, orderDetail.getDatas());
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, DealerOrderDetail.DatasBean datasBean) {

            // Rows are made non-recyclable so one order's visibility changes and nested image
            // adapter are not reused for another order.
            baseViewHolder.setIsRecyclable(false);
            baseViewHolder.setText(R.id.tv_date_orderall, datasBean.getHO_Date())
                    .setText(R.id.tv_state_orderall, datasBean.getHO_State())
                    .setText(R.id.tv_count_orderall, datasBean.getHO_Firstcount())
                    .setText(R.id.tv_hoid_orderall, "订单号：" + datasBean.getHO_Code())
                    .setText(R.id.tv_hp_orderall, datasBean.getHP_Name())
                    .setText(R.id.tv_team_orderall, datasBean.getHP_Company())
                    .setText(R.id.tv_price_orderall, datasBean.getHO_Ymoney());

            // Final so the click listeners below can capture it.
            final String ho_id = datasBean.getHO_ID();

            Button cancelOrder = baseViewHolder.getView(R.id.btn_cancel_orderall);
            final Button remind = baseViewHolder.getView(R.id.btn_remind_orderall);
            View underline = baseViewHolder.getView(R.id.view_underline);

            // States are matched by exact string equality; each block adjusts the buttons for one
            // state.
            if (datasBean.getHO_State().equals("待发货")) {
                Log.i("TAG", "convert:-------------- " + datasBean.getHO_State());

                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setText("我要发货");
                remind.setBackgroundColor(getResources().getColor(R.color.orangered));
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is posted sticky before the next screen starts so that screen can
                        // receive it once it registers.
                        EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                        startActivity(new Intent(DealerOrderActivity.this, GoodsToDeliverActivity.class));
                    }
                });

            }
            if (datasBean.getHO_State().equals("待收货")) {
                baseViewHolder.getView(R.id.ll_order_btn).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.view_underline).setVisibility(View.GONE);
            }
            if (datasBean.getHO_State().equals("已完成")) {
                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setVisibility(View.INVISIBLE);
                baseViewHolder.getView(R.id.ll_order_btn).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.view_underline).setVisibility(View.GONE);
                remind.setText("查看评价");
            }
            if (datasBean.getHO_State().equals("待评价")) {
                baseViewHolder.getView(R.id.ll_order_btn).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.view_underline).setVisibility(View.GONE);

            }
            cancelOrder.setVisibility(View.GONE);
            remind.setVisibility(View.GONE);
            underline.setVisibility(View.GONE);

            RecyclerView recyclerViewIn = baseViewHolder.getView(R.id.rv_img_order_all);
            LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_arrow_allorder);
            // Tapping the arrow area posts the order id and opens the order detail screen.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Order ID", ho_id+" 号订单");
                    EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                    startActivity(new Intent(DealerOrderActivity.this, OrderDetailsActivity.class));
                }
            });
            //LinearLayoutManager的实例为了获取向左水平滑动
            recyclerViewIn.setLayoutManager(new LinearLayoutManager(DealerOrderActivity.this, LinearLayoutManager.HORIZONTAL, false));
            // A new list for each row; it must be filled before ImgAdapter is built, because that
            // constructor reads this field.
            imgList = new ArrayList<>();
            for (DealerOrderDetail.DatasBean.DetailBean detailBean : datasBean.getDetail()) {
                imgList.add(detailBean.getImg());
            }
            // Rows without images get no adapter, leaving the nested list empty.
            if (!imgList.isEmpty()) {
                ImgAdapter imgAdapter = new ImgAdapter(DealerOrderActivity.this);
                recyclerViewIn.setAdapter(imgAdapter);

                // Tapping any image opens the same order detail as the arrow area.
                imgAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        Log.i("Order ID", ho_id+" 号订单");

                        EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                        startActivity(new Intent(DealerOrderActivity.this,OrderDetailsActivity.class));
                    }
                });
            }


        }
    }
    /**
     * Sums HO_Firstcount over orderDetail's rows; a null or non-numeric value makes parseDouble
     * throw.
     */
    private double getOrderCount() {
        double cnt = 0;
        for (DealerOrderDetail.DatasBean data : orderDetail.getDatas()) {
            cnt += Double.parseDouble(data.getHO_Firstcount());
        }
        return cnt;
    }
    /**
     * Sums HO_Ymoney the same way, e.g. "10.5" and "20" give 30.5.
     */
    private double getSaleAmount() {
        double money = 0;
        for (DealerOrderDetail.DatasBean data : orderDetail.getDatas()) {
            money += Double.parseDouble(data.getHO_Ymoney());
        }
        return money;
    }
    /**
     * Shows one product image per URL from imgList as it stood when the adapter was built.
     */
    class ImgAdapter extends BaseQuickAdapter<String> {

        public ImgAdapter(Context context) {
            super(R.layout.image_in, imgList);
        }



        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {

            // Glide loads the URL into the row's image view with a cross-fade.
            Glide.with(DealerOrderActivity.this).load(s).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_in));

        }

    }

}
