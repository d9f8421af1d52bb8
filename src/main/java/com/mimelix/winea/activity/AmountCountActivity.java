/*
 * Shows a dealer's sales ranking and totals. Registering on EventBus delivers the sticky
 * DealerIdEvent with the dealer id, then "Dealer_SaleList" is called with it. The JSON reply is
 * parsed into amountInfo, which then feeds the list items and both totals. The first three rows
 * show medal images and later rows show a text rank. The totals box is hidden when the list is
 * empty.
 */
package com.mimelix.winea.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.entity.AmountMultipleItem;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.AmountInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.widgets.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AmountCountActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.ll_amount_info)
    LinearLayout llAmountInfo;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_sale_amount)
    TextView tvSaleAmount;

    /**
     * Filled by the sticky event during registration, and null if none was posted.
     */
    private String hp_id;
    private AmountAdapter amountAdapter;
    /**
     * Set by each successful reply, and read by setAmountInfo, the item builder and both sum
     * methods.
     */
    private AmountInfo amountInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_amount_count);
        ButterKnife.bind(this);
        // Registration must precede getAmountInfo so the sticky event has set hp_id before the
        // request is built.
        EventBus.getDefault().register(this);
        barTitle.setText("销量统计");
        getAmountInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getAmountInfo() {
        KsoapUtils.call("Dealer_SaleList", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null result leaves the screen without an adapter or totals.
                if (result != null) {
                    Log.e("Amount", result);
                    amountInfo = new Gson().fromJson(result, AmountInfo.class);
                    setAmountInfo();
                }
            }
        }, new Property("dp_id", hp_id));
    }

    private void setAmountInfo() {
        // Runs once per reply, and getAmountInfo is called only from onCreate, so the layout
        // manager and divider are added once.
        rvProductList.setLayoutManager(new LinearLayoutManager(this));
        amountAdapter = new AmountAdapter(getMultipleItemData());
        // A null or empty list hides the totals box and shows the empty view in the list instead.
        if (amountInfo.getDatas() != null && !amountInfo.getDatas().isEmpty()) {
            // Grouped thousands and two decimals, e.g. 12345.5 is shown as "12,345.50".
            DecimalFormat df = new DecimalFormat("#,##0.00");

            // The unit count uses the same format, so 3 units are shown as "3.00".
            tvSaleAmount.setText(df.format(getSaleCount()));
            tvAllAmount.setText(df.format(getAllAmount()));
        } else {
            View view = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvProductList.getParent(), false);
            amountAdapter.setEmptyView(view);
            llAmountInfo.setVisibility(View.GONE);
        }
        rvProductList.setAdapter(amountAdapter);
        rvProductList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    /**
     * Sums HOS_Firstcount over all rows. Each value is parsed as a double, so a non-numeric count
     * throws NumberFormatException.
     */
    private double getSaleCount() {
        double cnt = 0;
        for (AmountInfo.DatasBean datasBean : amountInfo.getDatas()) {
            cnt += Double.parseDouble(datasBean.getHOS_Firstcount());
        }
        return cnt;
    }

    /**
     * Sums price times count per row, e.g. rows (price "10.5", count "2") and (price "3", count
     * "4") give 21 + 12 = 33, shown as "33.00".
     */
    private double getAllAmount() {
        double amount = 0;
        for (AmountInfo.DatasBean datasBean : amountInfo.getDatas()) {
            amount += Double.parseDouble(datasBean.getHOS_Price()) * Double.parseDouble(datasBean.getHOS_Firstcount());
        }
        return amount;
    }

    /**
     * Sticky, so the dealer id posted before the screen opened is still delivered.
     */
    @Subscribe(sticky = true)
    public void onDealerIdEvent(DealerIdEvent dealerIdEvent) {
        hp_id = dealerIdEvent.getHp_id();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    // item types: F_RANK, S_RANK and T_RANK for the first three ranks, TEXT for all others
    private List<AmountMultipleItem> getMultipleItemData() {
        // A null list yields no items, so the adapter starts empty.
        List<AmountMultipleItem> multipleItems = new ArrayList<>();
        if (amountInfo.getDatas() == null) {
            return multipleItems;
        }
        AmountMultipleItem multipleItem;
        // Rows keep the server's order; with five entries the types come out as F_RANK, S_RANK,
        // T_RANK, TEXT, TEXT.
        for (int i = 0; i < amountInfo.getDatas().size(); i++) {
            multipleItem = new AmountMultipleItem();
            if (i > 2) {
                multipleItem.setItemType(AmountMultipleItem.TEXT);
            } else {
                if (i == 0) {
                    multipleItem.setItemType(AmountMultipleItem.F_RANK);
                } else if (i == 1) {
                    multipleItem.setItemType(AmountMultipleItem.S_RANK);
                } else if (i == 2) {
                    multipleItem.setItemType(AmountMultipleItem.T_RANK);
                }
            }
            multipleItem.setData(amountInfo.getDatas().get(i));
            multipleItems.add(multipleItem);
        }
        return multipleItems;
    }

    /**
     * All four types share one row layout; convert tells them apart by view type and toggles the
     * rank image and the rank text.
     */
    private class AmountAdapter extends BaseMultiItemQuickAdapter<AmountMultipleItem> {

        public AmountAdapter(List<AmountMultipleItem> data) {
            super(data);
            // Every type the item builder assigns must be registered here, or the adapter has no
            // layout for it.
            addItemType(AmountMultipleItem.TEXT, R.layout.item_amount_count);
            addItemType(AmountMultipleItem.F_RANK, R.layout.item_amount_count);
            addItemType(AmountMultipleItem.S_RANK, R.layout.item_amount_count);
            addItemType(AmountMultipleItem.T_RANK, R.layout.item_amount_count);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AmountMultipleItem amountMultipleItem) {
            baseViewHolder
                    .setText(R.id.tv_name_amount_item, amountMultipleItem.getData().getHOS_Name())
                    .setText(R.id.tv_count_amount_item, amountMultipleItem.getData().getHOS_Firstcount())
                    .setText(R.id.tv_money_amount_item, amountMultipleItem.getData().getHOS_Price());
            // The product image is loaded from the row's image field on every bind.
            Glide.with(AmountCountActivity.this).load(amountMultipleItem.getData().getHJPI_Image()).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_product));
            ImageView imageView = baseViewHolder.getView(R.id.iv_rank_item);
            TextView tvRank = baseViewHolder.getView(R.id.tv_rank_item);
            // F_RANK to T_RANK show a medal image; TEXT shows text from the server's orderid, not
            // from the list position.
            switch (baseViewHolder.getItemViewType()) {
                // Both views' visibility is set in each case, so a row never depends on the
                // layout's default state.
                case AmountMultipleItem.TEXT:
                    tvRank.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    tvRank.setText("NO." + amountMultipleItem.getData().getOrderid());
                    break;
                case AmountMultipleItem.F_RANK:
                    tvRank.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // The medal images are app resources, cropped to fill the rank image view.
                    Glide.with(AmountCountActivity.this).load(R.mipmap.no1).centerCrop().into(imageView);
                    break;
                case AmountMultipleItem.S_RANK:
                    tvRank.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(AmountCountActivity.this).load(R.mipmap.no2).centerCrop().into(imageView);
                    break;
                case AmountMultipleItem.T_RANK:
                    tvRank.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(AmountCountActivity.this).load(R.mipmap.no3).centerCrop().into(imageView);
                    break;
            }
        }
    }
}
