/*
 * Shows a paged list of completed orders for the account whose HP_ID is stored in preferences,
 * fetched through the SOAP method A2_Dealer_OrderList. onCreate binds the views and requests page
 * 1, and the Gson-parsed reply fills a2OrderList and pageCount. setSaleHistory then builds a new
 * OrdersAdapter, turning on load-more only when more than one page exists. Each load-more asks for
 * page mCurrentPage + 1 and appends it only while that page is within pageCount and has data.
 * Pull-to-refresh resets the page counter and rebuilds the list after a one-second delay, and each
 * row's images pass to its inner list through the shared imgList field.
 */
package com.mimelix.winea.activity;

import android.content.Context;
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
import android.widget.ImageView;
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
import com.mimelix.winea.model.A2OrderList;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleHistoryA2Activity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_sale_history)
    RecyclerView rvSaleHistory;
    @BindView(R.id.srl_sale_history)
    SwipeRefreshLayout srlSaleHistory;
    /**
     * Last page shown; it starts at 1 because the first request always asks for page 1.
     */
    private int mCurrentPage = 1;
    /**
     * Holds the latest parsed reply, first page or later ones; OrdersAdapter's constructor reads
     * its row list, so a reply must be parsed before the adapter is built.
     */
    private A2OrderList a2OrderList;
    private OrdersAdapter ordersAdapter;
    /**
     * Scratch list refilled for each row in convert and read by ImgAdapter's constructor, so it
     * must be filled before that adapter is created.
     */
    private List<String> imgList;
    /**
     * Total pages reported by the server, compared against mCurrentPage + 1 to stop loading more.
     */
    private int pageCount = 1;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_history_a2);
        ButterKnife.bind(this);
        barTitle.setText("已完成订单");
        srlSaleHistory.setOnRefreshListener(this);
        getSaleHistory();
    }

    private void getSaleHistory() {
        // The stored value must be an Integer for this cast; the default -1 means no id, and then
        // nothing is requested and the list stays unset.
        final int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A2_Dealer_OrderList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    // A null reply is ignored, leaving whatever list was shown before.
                    if (result != null) {
                        Log.e("List", result);
                        a2OrderList = new Gson().fromJson(result, A2OrderList.class);
                        pageCount = Integer.parseInt(a2OrderList.getPagecount());
                        Log.e("pageCount", pageCount + "");
                        setSaleHistory();
                        Log.e("hp_id", hp_id + "");
                    }
                }
            }, new Property("hp_id", hp_id), new Property("page", 1));
        }
    }

    /**
     * Builds a fresh layout manager and adapter on every call, so a refresh replaces the list
     * instead of merging into it.
     */
    private void setSaleHistory() {
        rvSaleHistory.setLayoutManager(new LinearLayoutManager(this));
        ordersAdapter = new OrdersAdapter();
        // A null or empty row list shows the empty-view layout instead of rows.
        if (a2OrderList.getDatas() == null || a2OrderList.getDatas().isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvSaleHistory.getParent(), false);
            ordersAdapter.setEmptyView(emptyView);
        }
        rvSaleHistory.setAdapter(ordersAdapter);
        // With pageCount 1 no load-more listener is set, so scrolling to the end never asks for
        // page 2.
        if (pageCount > 1) {
            ordersAdapter.openLoadMore(Constant.RecyclerPageSize, true);
            ordersAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    Log.e("Load More", "Load More");
                    getMoreSaleHistory();
                }
            });
        }
    }

    private void getMoreSaleHistory() {
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A2_Dealer_OrderList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        // The next page is requested before this bound is checked; the check runs
                        // only on the response. For example, with pageCount 3 and mCurrentPage 3
                        // the app asks for page 4, 4 > 3, so load-more ends and the footer is
                        // added.
                        if (mCurrentPage + 1 > pageCount) {
                            View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvSaleHistory.getParent(), false);
                            ordersAdapter.notifyDataChangedAfterLoadMore(false);
                            ordersAdapter.addFooterView(view);
                        } else {
                            // The reply overwrites a2OrderList, and only its rows are passed on to
                            // be appended.
                            a2OrderList = new Gson().fromJson(result, A2OrderList.class);
                            // A page within range but with no row list ends loading the same way
                            // as passing the last page.
                            if (a2OrderList.getDatas() == null) {
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvSaleHistory.getParent(), false);
                                ordersAdapter.notifyDataChangedAfterLoadMore(false);
                                ordersAdapter.addFooterView(view);
                            } else {
                                // The counter advances only after rows arrive, so a page that
                                // comes back null is asked for again on the next load-more.
                                mCurrentPage++;
                                ordersAdapter.notifyDataChangedAfterLoadMore(a2OrderList.getDatas(), true);
                            }
                        }
                    }
                }
            }, new Property("hp_id", hp_id), new Property("page", mCurrentPage + 1));
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more after refresh ask for page 2 again.
        mCurrentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setRefreshing(false) follows right after getSaleHistory returns, not inside its
                // callback.
                getSaleHistory();
                srlSaleHistory.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Rows come from a2OrderList as it stands when the adapter is built.
     */
    private class OrdersAdapter extends BaseQuickAdapter<A2OrderList.DatasBean> {

        public OrdersAdapter() {
            super(R.layout.item_sale_history, a2OrderList.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, A2OrderList.DatasBean item) {
            baseViewHolder
                    .setText(R.id.tv_date_orderall, item.getHO_Date())
                    .setText(R.id.tv_state_orderall, item.getHO_State())
                    .setText(R.id.tv_count_orderall, item.getHO_Firstcount())
                    .setText(R.id.tv_hoid_orderall, "订单号：" + item.getHO_Code())
                    .setText(R.id.tv_hp_orderall, item.getHP_Name())
                    .setText(R.id.tv_team_orderall, item.getHP_Company())
                    .setText(R.id.tv_price_orderall, item.getHO_Ymoney())
                    .setText(R.id.tv_second_level, item.getHO_FIntegral())
                    .setText(R.id.tv_third_level, item.getHO_Integral());
            RecyclerView recyclerViewIn = baseViewHolder.getView(R.id.rv_img_order_all);
            recyclerViewIn.setLayoutManager(new LinearLayoutManager(SaleHistoryA2Activity.this, LinearLayoutManager.HORIZONTAL, false));
            // A new list per row keeps each row's images apart from those of the row bound before
            // it.
            imgList = new ArrayList<>();
            for (A2OrderList.DatasBean.DetailBean detailBean : item.getDetail()) {
                imgList.add(detailBean.getImg());
            }
            // Rows without images get no adapter on their inner list, nor keep a recycled one.
            if (!imgList.isEmpty()) {
                // The new adapter takes imgList as it is now, which is why the loop above must
                // finish first.
                ImgAdapter imgAdapter = new ImgAdapter(SaleHistoryA2Activity.this);
                recyclerViewIn.setAdapter(imgAdapter);
            } else {
                recyclerViewIn.setAdapter(null);
            }
        }
    }

    /**
     * Shows one image per string in the list it was given at construction.
     */
    class ImgAdapter extends BaseQuickAdapter<String> {

        public ImgAdapter(Context context) {
            super(R.layout.image_in, imgList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item) {
            // Each string is handed to Glide as the image source and shown in iv_in with a
            // cross-fade.
            Glide.with(SaleHistoryA2Activity.this).load(item).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_in));
        }

    }

}
