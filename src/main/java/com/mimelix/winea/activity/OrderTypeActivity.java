/*
 * Lists the orders of one state, held in type, with pull-to-refresh and paged loading. onCreate
 * registers with EventBus first, so a sticky OrderTypeEvent can set type before the title is shown
 * and the list is fetched. getOrderList either parses a result passed as the "chaxun" extra or
 * asks A_OrderList for page 1. setGoodsList then rebuilds the adapter over orderAll's rows,
 * getMoreOrderList appends later pages, and an OrderDeliveredEvent removes the delivered order
 * from the shown list.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.mimelix.winea.event.OrderDeliveredEvent;
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.event.OrderTypeEvent;
import com.mimelix.winea.model.OrderAll;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderTypeActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private String TAG = getClass().getSimpleName();

    @BindView(R.id.bar_title_order)
    TextView barTitleOrder;
    @BindView(R.id.rv_goods_order_type)
    RecyclerView rvGoodsOrderType;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.back_order)
    ImageView backOrder;
    /**
     * orderAll holds the first page or the passed result and backs the list adapter; orderMore
     * holds only the latest extra page.
     */
    OrderAll orderAll, orderMore;
    OrderAllAdapter orderAllAdapter;
    private String type = "待发货";
    /**
     * Page count from the last server response; load-more is opened only when it is above 1. Being
     * static, it keeps its value across instances, so the "chaxun" path resets it to 1: a search
     * shows its one page, with no load-more from A_OrderList.
     */
    private static int PAGE_COUNT = 1;
    /**
     * Last page number fetched. Load-more asks for mCurrentPage + 1 and advances this only when
     * that page had rows.
     */
    private int mCurrentPage = 1;
    private String orderDelivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_order);
        // Registering before the title is set matters: EventBus hands a stored sticky
        // OrderTypeEvent to onEvent during register, so type is already updated for the title and
        // for getOrderList.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        barTitleOrder.setText(type);
        swipeLayout.setOnRefreshListener(this);
        getOrderList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getOrderList() {

        // When present, the "chaxun" extra is parsed as the same OrderAll JSON the service returns
        // and shown without sending a request.
        String chaxunresult = getIntent().getStringExtra("chaxun");
        if (chaxunresult != null) {
            orderAll = new Gson().fromJson(chaxunresult, OrderAll.class);
            PAGE_COUNT = 1;
            setGoodsList();
        } else {
            KsoapUtils.call("A_OrderList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i("ORDER_LIST", type + "callBack: " + result);
                    // A null reply leaves the current list untouched. Pagecount arrives as a
                    // string and is parsed here; a value of 3, for example, opens load-more in
                    // setGoodsList.
                    if (result != null) {
                        orderAll = new Gson().fromJson(result, OrderAll.class);
                        PAGE_COUNT = Integer.parseInt(orderAll.getPagecount());
                        Log.e(TAG, "Page_Count : " + PAGE_COUNT);
                        setGoodsList();
                    }
                }
            }, new Property("type", type), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)),
                    new Property("page", 1));
        }
    }

    /**
     * 设置 加载 更多 数据的方法
     */
    private void getMoreOrderList() {
        // Asks for the next page of the same type. With mCurrentPage at 1 after the first load it
        // asks for page 2, and only if rows come back does mCurrentPage become 2, so the next call
        // asks for page 3.
        KsoapUtils.call("A_OrderList", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("ORDER_LIST", type + "orderMore callBack: " + result);
                if (result != null) {

                    // A reply containing ":]," is taken as having no rows and is not parsed:
                    // load-more is ended and the not_loading footer is added.
                    if (result.contains(":],")) {
                        View v = getLayoutInflater().inflate(R.layout.not_loading,
                                (ViewGroup) rvGoodsOrderType.getParent(), false);
                        orderAllAdapter.notifyDataChangedAfterLoadMore(false);
                        orderAllAdapter.addFooterView(v);
                    }else {
                        orderMore = new Gson().fromJson(result, OrderAll.class);

                        if (orderMore.getDatas() == null) {
                            View v = getLayoutInflater().inflate(R.layout.not_loading,
                                    (ViewGroup) rvGoodsOrderType.getParent(), false);
                            orderAllAdapter.notifyDataChangedAfterLoadMore(false);
                            orderAllAdapter.addFooterView(v);
                        } else {
                            // The rows are appended, and passing true leaves load-more open for a
                            // further page.
                            mCurrentPage++;
                            orderAllAdapter.notifyDataChangedAfterLoadMore(orderMore.getDatas(), true);
                        }


                    }
                }
            }
        }, new Property("type", type), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)),
                new Property("page", mCurrentPage + 1));
    }

    private void setGoodsList() {
        // Every call builds a new layout manager and adapter, so a refresh drops any pages
        // appended by load-more and starts again from orderAll.
        rvGoodsOrderType.setLayoutManager(new LinearLayoutManager(this));
        orderAllAdapter = new OrderAllAdapter(this);
        setEmptyView();

        rvGoodsOrderType.setAdapter(orderAllAdapter);
        if (PAGE_COUNT > 1) {
            // The first argument is Constant.RecyclerPageSize, and each load-more request from the
            // adapter calls getMoreOrderList.
            orderAllAdapter.openLoadMore(Constant.RecyclerPageSize, true);
            orderAllAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    Log.e(TAG, "onLoadMoreRequested: 调用上拉加载");
                    getMoreOrderList();

                }
            });
        }


    }

    private void setEmptyView() {
        if (orderAll.getDatas() == null || orderAll.getDatas().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvGoodsOrderType.getParent(), false);
            orderAllAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes later load-more requests start from page 2 again.
        mCurrentPage = 1;
        // The reload runs 1500 ms later. The spinner is turned off in the same run, right after
        // getOrderList is called, not inside the reply callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getOrderList();
                swipeLayout.setRefreshing(false);
            }
        }, 1500);
    }

    /**
     * Binds rows from orderAll.getDatas() as taken at construction, so orderAll must be set before
     * the adapter is made; the Context argument is unused.
     */
    public class OrderAllAdapter extends BaseQuickAdapter<OrderAll.DatasBean> {

        public OrderAllAdapter(Context context) {
            super(R.layout.item_goods_order_all, orderAll.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderAll.DatasBean item) {
            helper.setText(R.id.tv_date_orderall, item.getHO_Date())
                    .setText(R.id.tv_state_orderall, item.getHO_State())
                    .setText(R.id.tv_count_orderall, item.getHO_Firstcount())
                    .setText(R.id.tv_hoid_orderall, "订单号：" + item.getHO_Code())
                    .setText(R.id.tv_hp_orderall, item.getHP_Name())
                    .setText(R.id.tv_team_orderall, item.getHP_Company())
                    .setText(R.id.tv_price_orderall, item.getHO_Ymoney());
            // The order id is captured for the click handlers, which post it as a sticky
            // OrderDetailsEvent so it stays available to a subscriber that registers after the
            // post.
            final String ho_id = item.getHO_ID();
            final Button cancelOrder = helper.getView(R.id.btn_cancel_orderall);
            final Button remind = helper.getView(R.id.btn_remind_orderall);
            Log.i("TAG", "convert:-------------- " + item.getHO_State());
            // A recycled row may have shown another state, so the layout's buttons come back first.
            if (remind.getTag() == null) remind.setTag(remind.getBackground());
            remind.setBackground((Drawable) remind.getTag());
            remind.setText("查看订单");
            remind.setOnClickListener(null);
            cancelOrder.setVisibility(View.VISIBLE);
            remind.setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_order_btn).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_underline).setVisibility(View.VISIBLE);
            // States are matched exactly against these labels. For a state that matches none, the
            // row keeps the defaults set above: "查看订单" on a button with no listener.
            if (item.getHO_State().equals("待付款")) {
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                        startActivity(new Intent(OrderTypeActivity.this, OrderDetailsActivity.class));
                    }
                });
            }
            if (item.getHO_State().equals("待发货")) {
                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setText("我要发货");
                remind.setBackgroundColor(getResources().getColor(R.color.orangered));
                remind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                        startActivity(new Intent(OrderTypeActivity.this, GoodsToDeliverActivity.class));
                    }
                });
            }
            // For this state and the two below, the whole button bar and its underline are removed
            // with GONE, so the row shrinks.
            if (item.getHO_State().equals("待收货")) {
                helper.getView(R.id.ll_order_btn).setVisibility(View.GONE);
                helper.getView(R.id.view_underline).setVisibility(View.GONE);
            }
            if (item.getHO_State().equals("已完成")) {
                cancelOrder.setVisibility(View.INVISIBLE);
                remind.setVisibility(View.INVISIBLE);
                helper.getView(R.id.ll_order_btn).setVisibility(View.GONE);
                helper.getView(R.id.view_underline).setVisibility(View.GONE);
                remind.setText("查看评价");

            }
            if (item.getHO_State().equals("待评价")) {
                helper.getView(R.id.ll_order_btn).setVisibility(View.GONE);
                helper.getView(R.id.view_underline).setVisibility(View.GONE);
            }

            RecyclerView recyclerViewIn = helper.getView(R.id.rv_img_order_all);
            LinearLayout linearLayout = helper.getView(R.id.ll_arrow_allorder);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("Order ID", ho_id + " 号订单");
                    EventBus.getDefault().postSticky(new OrderDetailsEvent(ho_id));
                    startActivity(new Intent(OrderTypeActivity.this, OrderDetailsActivity.class));
                }
            });
            recyclerViewIn.setLayoutManager(new
                    LinearLayoutManager(OrderTypeActivity.this, LinearLayoutManager.HORIZONTAL, false));
            // A fresh list is made for each row rather than clearing the shared field, so the list
            // given to an earlier row's ImgAdapter is not changed. ImgAdapter reads imgList when
            // it is built, so the loop must fill the list first.
            imgList = new ArrayList<>();
            for (OrderAll.DatasBean.DetailBean bean : item.getDetail()) {

                imgList.add(bean.getImg());
            }
            // Rows without images get a null adapter, so a recycled inner list does not keep
            // another order's pictures.
            if (!imgList.isEmpty()) {
                ImgAdapter imgAdapter = new ImgAdapter(OrderTypeActivity.this);
                recyclerViewIn.setAdapter(imgAdapter);
            } else {
                recyclerViewIn.setAdapter(null);
            }
        }
    }

    //图片
    class ImgAdapter extends BaseQuickAdapter<String> {
        /**
         * Takes whatever imgList holds at construction; OrderAllAdapter.convert sets it to the
         * current row's images just before.
         */
        public ImgAdapter(Context context) {
            super(R.layout.image_in, imgList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Glide.with(activity) ties each load to this activity's lifecycle; the string is
            // loaded into the cell's image view with a cross-fade.
            Glide.with(OrderTypeActivity.this)
                    .load(item)
                    .crossFade()
                    .into((ImageView) helper.getView(R.id.iv_in));
        }
    }

    /**
     * Shared by the two adapters: convert replaces it for each row, and ImgAdapter's constructor
     * reads it.
     */
    List<String> imgList = new ArrayList<>();

    @OnClick(R.id.back_order)
    public void onClick() {
        finish();
    }


    @Subscribe
    public void onOrderIdEvent(OrderDeliveredEvent event) {
        orderDelivered = event.getOid();
        // An event that arrives before the first list has loaded is ignored.
        if (orderAll == null) return;
        if (orderAll.getDatas() == null) {
            setEmptyView();

        } else {
            for (OrderAll.DatasBean bean : orderAll.getDatas()) {
                // Only the first order with the delivered id is removed. The break matters because
                // continuing the for-each after a remove could throw
                // ConcurrentModificationException.
                if (bean.getHO_ID().equals(orderDelivered)) {
                    orderAll.getDatas().remove(bean);
                    break;
                }
            }
            // The removal changes the list that was passed to the adapter, and this redraw shows
            // the result.
            orderAllAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(OrderTypeEvent event) {
        // This only updates type and does not reload the list. onCreate's register delivers the
        // event just before the title and the first request use type.
        type = event.getOrderType();
        Log.e(TAG, "onEvent: :" + type + ":");
    }
}
