/*
 * Shows products ranked by sales, fetched from one of two SOAP operations chosen by the "IsA2"
 * intent extra, with totals whose layout depends on the "source" extra. onCreate reads both extras
 * and starts the first request. Each non-null reply is parsed into rankProduct, and
 * setRankProductInfo fills the totals and rebuilds the list. The sort goes to the server as the
 * type parameter. Tapping the month or amount toggle flips that toggle's own state, swaps its
 * arrow icon, copies the state into type and requests again. flag and sourceFlag are dereferenced
 * without a null check, so both extras are expected.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.mimelix.winea.entity.RankProductMultipleItem;
import com.mimelix.winea.model.RankProduct;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.widgets.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RankProductActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.ll_rank_by_month)
    LinearLayout llRankByMonth;
    @BindView(R.id.ll_rank_by_amount)
    LinearLayout llRankByAmount;
    @BindView(R.id.rv_rank_product)
    RecyclerView rvRankProduct;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_sale_amount)
    TextView tvSaleAmount;
    @BindView(R.id.ll_amount_info)
    LinearLayout llAmountInfo;
    @BindView(R.id.tv_sale_amount_2)
    TextView tvSaleAmount2;
    @BindView(R.id.ll_amount_info_2)
    LinearLayout llAmountInfo2;
    @BindView(R.id.iv_rank_month)
    ImageView ivRankMonth;
    @BindView(R.id.iv_rank_amount)
    ImageView ivRankAmount;

    private RankProductAdapter rankProductAdapter;
    private RankProduct rankProduct;
    /**
     * Holds the IsA2 extra. The value "a2" selects the A2 operation for every request this screen
     * makes, including the re-requests after a toggle.
     */
    private String flag;
    /**
     * Holds the source extra. "product" and "user_info" each pick a totals panel; any other value
     * leaves both panels as the layout defines them.
     */
    private String sourceFlag;
    /**
     * The sort value sent with each request. It starts equal to the amount toggle's initial state
     * and afterwards holds the state of whichever toggle was tapped last.
     */
    private String type = "默认升";
    /**
     * Month toggle state, alternating between "单月升" and "单月降" on each tap. It keeps its value
     * while the other toggle is used.
     */
    private String Month_T="单月升";
    /**
     * Amount toggle state, alternating between "默认升" and "默认降" on each tap, independently of the
     * month toggle.
     */
    private String Amount_T="默认升";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView for it to take effect, so this
        // call has to stay above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rank_product);
        ButterKnife.bind(this);

        barTitle.setText("总销售量排行");
        sourceFlag = getIntent().getStringExtra("source");
        flag = getIntent().getStringExtra("IsA2");

        Log.e("IsA2",flag);
        // The same operation choice is repeated in onClick, so both places must change together.
        if (flag.equals("a2")){
            getRankProductInfoA2();
        }else {
            getRankProductInfo();
        }
    }

    private void getRankProductInfoA2() {
        KsoapUtils.call("A2_Product_Order", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null reply is ignored, so the screen keeps whatever it last showed.
                if (result!=null) {
                    Log.e("Product Order", result);
                    rankProduct = new Gson().fromJson(result, RankProduct.class);
                    setRankProductInfo();
                }
            }
        },new Property("hp_id", SPUtils.get(this,"HP_ID",0)),new Property("type", type));
    }

    private void getRankProductInfo(){
        KsoapUtils.call("A_Product_Order", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result!=null) {
                    Log.e("Product Order", result);
                    rankProduct = new Gson().fromJson(result, RankProduct.class);
                    setRankProductInfo();
                }
            }
        },new Property("type",type));
    }

    private void setRankProductInfo(){
        Log.e("Flag",sourceFlag);
        // "product" shows both the money total and the count total, while "user_info" shows only
        // the count in the second panel.
        if (sourceFlag.equals("product")) {
            llAmountInfo2.setVisibility(View.GONE);
            llAmountInfo.setVisibility(View.VISIBLE);
            // The money total gets thousands separators and two decimals, so 12345.6 shows as
            // "12,345.60". Counts use plain double text such as "15.0".
            tvAllAmount.setText(new DecimalFormat("#,##0.00").format(getSaleAmount()));
            tvSaleAmount.setText(""+getAmount());
        }else if (sourceFlag.equals("user_info")){
            llAmountInfo.setVisibility(View.GONE);
            llAmountInfo2.setVisibility(View.VISIBLE);
            tvSaleAmount2.setText(""+getAmount());
        }

        rvRankProduct.setLayoutManager(new LinearLayoutManager(this));
        // This method runs again after every toggle, so the divider is added only when none is
        // present, to keep dividers from stacking.
        if (rvRankProduct.getItemDecorationCount() == 0)
            rvRankProduct.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // A new adapter is built from the whole reply each time, so the list always reflects the
        // latest sort.
        rankProductAdapter = new RankProductAdapter(this,getMultipleItemData());
        rvRankProduct.setAdapter(rankProductAdapter);
    }

    private double getSaleAmount(){
        double amount = 0;
        for (RankProduct.DatasBean data:
                rankProduct.getDatas()) {
            // Each entry adds its count times its list price. For example, counts "2" and "3" at
            // prices "10.5" and "4" give 2×10.5 + 3×4 = 33.0.
            amount += Double.parseDouble(data.getFirstcount())*Double.parseDouble(data.getHJP_LPrice());
        }
        return amount;
    }

    private double getAmount(){
        double amount = 0;
        for (RankProduct.DatasBean datasBean :
                rankProduct.getDatas()) {
            // Sums the counts alone, so the same entries as above give 5.0.
            amount += Double.parseDouble(datasBean.getFirstcount());
        }
        return amount;
    }

    @OnClick({R.id.ll_rank_by_month, R.id.ll_rank_by_amount, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rank_by_month:
                // The state flips first, and the icon is then chosen from the new value.
                Month_T=Month_T.equals("单月升")?"单月降":"单月升";
                if (Month_T.equals("单月升")){
                    ivRankMonth.setImageResource(R.mipmap.arrow_mounth2);
                }else {
                    ivRankMonth.setImageResource(R.mipmap.arrow_mounth1);
                }
                // The next request sorts by the toggle just tapped. The other toggle's state and
                // icon are left unchanged.
                type=Month_T;
                if (flag.equals("a2")){
                    getRankProductInfoA2();
                }else {
                    getRankProductInfo();
                }
                break;
            case R.id.ll_rank_by_amount:
                Amount_T=Amount_T.equals("默认升")?"默认降":"默认升";
                if (Amount_T.equals("默认升")){
                    ivRankAmount.setImageResource(R.mipmap.arrow_all1);
                }else {
                    ivRankAmount.setImageResource(R.mipmap.arrow_all2);
                }
                type=Amount_T;
                if (flag.equals("a2")){
                    getRankProductInfoA2();
                }else {
                    getRankProductInfo();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    // The first three entries get their own item types (medal icons), the rest share one
    private List<RankProductMultipleItem> getMultipleItemData(){
        List<RankProductMultipleItem> list = new ArrayList<>();
        for (int i = 0; i < rankProduct.getDatas().size(); i++) {
            RankProductMultipleItem multipleItem = new RankProductMultipleItem();

            // Indexes 0, 1 and 2 map to F_RANK, S_RANK and T_RANK, and index 3 and later map to TEXT,
            // matching the types registered in the adapter.
            if (i>2){
                multipleItem.setItemType(RankProductMultipleItem.TEXT);
            }else if (i==0){
                multipleItem.setItemType(RankProductMultipleItem.F_RANK);
            }else if (i==1){
                multipleItem.setItemType(RankProductMultipleItem.S_RANK);
            }else if (i==2){
                multipleItem.setItemType(RankProductMultipleItem.T_RANK);
            }
            multipleItem.setData(rankProduct.getDatas().get(i));
            list.add(multipleItem);
        }
        return list;
    }

    private class RankProductAdapter extends BaseMultiItemQuickAdapter<RankProductMultipleItem> {
        public RankProductAdapter(Context context, List<RankProductMultipleItem> data) {
            super(data);
            addItemType(RankProductMultipleItem.TEXT, R.layout.item_rank_product);
            addItemType(RankProductMultipleItem.F_RANK, R.layout.item_rank_product);
            addItemType(RankProductMultipleItem.S_RANK, R.layout.item_rank_product);
            addItemType(RankProductMultipleItem.T_RANK, R.layout.item_rank_product);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RankProductMultipleItem rankProductMultipleItem) {
            // The money column shows the entry's list price per unit, not count times price as in
            // the header total.
            baseViewHolder.setText(R.id.tv_name_amount_item, rankProductMultipleItem.getData().getHJP_Name())
                    .setText(R.id.tv_count_amount_item,rankProductMultipleItem.getData().getFirstcount())
                    .setText(R.id.tv_money_amount_item, rankProductMultipleItem.getData().getHJP_LPrice());
            Glide.with(RankProductActivity.this)
                    .load(rankProductMultipleItem.getData().getHJPI_Image())
                    .crossFade()
                    .into((ImageView)baseViewHolder.getView(R.id.iv_product));

            ImageView ivRank = baseViewHolder.getView(R.id.iv_rank_item);
            TextView tvRank = baseViewHolder.getView(R.id.tv_rank_item);
            // Rows are recycled, so every branch sets the visibility of both rank views, keeping a
            // reused medal row from showing a stale image as a plain row.
            switch (baseViewHolder.getItemViewType()) {
                case RankProductMultipleItem.F_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(RankProductActivity.this)
                            .load(R.mipmap.no1)
                            .centerCrop()
                            .into(ivRank);
                    break;
                case RankProductMultipleItem.S_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(RankProductActivity.this)
                            .load(R.mipmap.no2)
                            .centerCrop()
                            .into(ivRank);
                    break;
                case RankProductMultipleItem.T_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(RankProductActivity.this)
                            .load(R.mipmap.no3)
                            .centerCrop()
                            .into(ivRank);
                    break;
                case RankProductMultipleItem.TEXT:
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.GONE);
                    // Plain rows prefix the server's orderid with "NO.", so an orderid of 4 reads
                    // "NO.4".
                    tvRank.setText("NO."+rankProductMultipleItem.getData().getOrderid());
                    break;
            }
        }
    }
}
