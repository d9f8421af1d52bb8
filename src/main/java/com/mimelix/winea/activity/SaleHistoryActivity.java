/*
 * Shows a paged list of completed orders for the customer whose HP_ID is in preferences, fetched
 * through the SOAP method A_Customer_OrderList. onCreate requests page 1, and its reply fills
 * saleHistory and pageCount before setSaleHistoryInfo builds the list. Later pages are parsed into
 * moreHistory and appended while they stay within pageCount. Pull-to-refresh resets the page
 * counter and reloads page 1 after a second. Tapping a row's arrow posts a sticky
 * OrderDetailsEvent with the order id and then opens OrderDetailsActivity.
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
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.model.SaleHistory;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.widgets.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleHistoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back_order)
    ImageView backOrder;
    @BindView(R.id.bar_title_order)
    TextView barTitleOrder;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.srl_history)
    SwipeRefreshLayout srlHistory;
    /**
     * saleHistory is the first page and feeds the adapter's rows; moreHistory holds only the most
     * recent extra page.
     */
    private SaleHistory saleHistory, moreHistory;
    private int mCurrentPage = 1;
    /**
     * Stays 0 until the first reply is parsed.
     */
    private int pageCount = 0;
    private List<String> imgList;
    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_history);
        ButterKnife.bind(this);
        barTitleOrder.setText("已完成订单");
        getSaleHistoryInfo();
        srlHistory.setOnRefreshListener(this);
    }

    private void getSaleHistoryInfo() {

        // An id of -1 means none is stored, and then no request is made.
        final int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A_Customer_OrderList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.e("Sale History", result);
                    saleHistory = new Gson().fromJson(result, SaleHistory.class);
                    // parseInt throws if the page count in the reply is not a whole number.
                    pageCount = Integer.parseInt(saleHistory.getPagecount());
                    setSaleHistoryInfo();
                }
            }, new Property("hp_id", hp_id + ""), new Property("page", 1));
        }
    }

    private void setSaleHistoryInfo() {
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // The divider is added only while none exists, so repeated refreshes do not stack
        // dividers.
        if (rvHistory.getItemDecorationCount() == 0)
            rvHistory.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        historyAdapter = new HistoryAdapter(this);
        // A null or empty row list shows the empty-view layout.
        if (saleHistory.getDatas() == null || saleHistory.getDatas().isEmpty()) {
            View view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvHistory.getParent(), false);
            historyAdapter.setEmptyView(view);
        }
        rvHistory.setAdapter(historyAdapter);
        // Load-more is enabled only when the server reports more than one page.
        if (pageCount > 1) {
            historyAdapter.openLoadMore(Constant.RecyclerPageSize, true);
            historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getMoreSaleHistoryInfo();
                }
            });
        }
    }

    private void getMoreSaleHistoryInfo() {
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A_Customer_OrderList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        // Example: with pageCount 2 and mCurrentPage 1, page 2 is requested, 2 > 2
                        // is false, and its rows are appended with mCurrentPage becoming 2; the
                        // next request asks for page 3, 3 > 2 holds, and loading ends with the
                        // footer.
                        if (mCurrentPage + 1 > pageCount) {
                            View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvHistory.getParent(), false);
                            historyAdapter.notifyDataChangedAfterLoadMore(false);
                            historyAdapter.addFooterView(view);
                        } else {
                            moreHistory = new Gson().fromJson(result, SaleHistory.class);
                            // A missing row list ends loading like running past the last page.
                            if (moreHistory.getDatas() == null) {
                                View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rvHistory.getParent(), false);
                                historyAdapter.notifyDataChangedAfterLoadMore(false);
                                historyAdapter.addFooterView(view);
                            } else {
                                // Advanced only after rows arrive, so the same page is requested
                                // again if it returned nothing.
                                mCurrentPage++;
                                historyAdapter.notifyDataChangedAfterLoadMore(moreHistory.getDatas(), true);
                            }
                        }
                    }
                }
            }, new Property("hp_id", hp_id), new Property("page", mCurrentPage + 1));
        }
    }

    @OnClick(R.id.back_order)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // After a refresh the next load-more asks for page 2 again.
        mCurrentPage = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getSaleHistoryInfo();
                // The spinner is stopped right after the request is started, not when its reply
                // arrives.
                srlHistory.setRefreshing(false);
            }
        }, 1000);

    }

    /**
     * The constructor takes saleHistory's rows, so it runs only after the first reply is parsed.
     */
    private class HistoryAdapter extends BaseQuickAdapter<SaleHistory.DatasBean> {

        public HistoryAdapter(Context context) {
            super(R.layout.item_goods_order_all, saleHistory.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final SaleHistory.DatasBean item) {
            // The order buttons and underline of the row layout are hidden in this list.
            baseViewHolder.getView(R.id.ll_order_btn).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.view_underline).setVisibility(View.GONE);
            baseViewHolder
                    .setText(R.id.tv_date_orderall, item.getHO_Date())
                    .setText(R.id.tv_state_orderall, item.getHO_State())
                    .setText(R.id.tv_count_orderall, item.getHO_Firstcount())
                    .setText(R.id.tv_hoid_orderall, "订单号：" + item.getHO_Code())
                    .setText(R.id.tv_hp_orderall, item.getHP_Name())
                    .setText(R.id.tv_team_orderall, item.getHP_Company())
                    .setText(R.id.tv_price_orderall, item.getHO_Ymoney());
            RecyclerView rvImg = baseViewHolder.getView(R.id.rv_img_order_all);
            rvImg.setLayoutManager(new LinearLayoutManager(SaleHistoryActivity.this, LinearLayoutManager.HORIZONTAL, false));

            LinearLayout arrow = baseViewHolder.getView(R.id.ll_arrow_allorder);
            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A sticky post stays available to a subscriber that registers later, so the
                    // details screen can read the order id after it starts.
                    EventBus.getDefault().postSticky(new OrderDetailsEvent(item.getHO_ID()));
                    startActivity(new Intent(SaleHistoryActivity.this, OrderDetailsActivity.class));
                }
            });
            // A fresh list per row keeps image lists from being shared between rows.
            imgList = new ArrayList<>();
            for (SaleHistory.DatasBean.DetailBean detailBean : item.getDetail()) {
                imgList.add(detailBean.getImg());
            }
            // Rows without images get no adapter on their inner list, nor keep a recycled one.
            if (!imgList.isEmpty()) {
                // The adapter takes imgList at construction, so it must be created after the loop
                // fills it.
                ImgAdapter imgAdapter = new ImgAdapter(SaleHistoryActivity.this);
                rvImg.setAdapter(imgAdapter);
                imgAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {

                    }
                });
            } else {
                // Clearing the adapter keeps a recycled row from showing an earlier order's
                // images.
                rvImg.setAdapter(null);
            }
        }
    }

    /**
     * Shows each string of the list it received at construction as one image.
     */
    class ImgAdapter extends BaseQuickAdapter<String> {

        public ImgAdapter(Context context) {
            super(R.layout.image_in, imgList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item) {
            // Glide loads each string into iv_in with a cross-fade.
            Glide.with(SaleHistoryActivity.this).load(item).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_in));
        }
    }

}
