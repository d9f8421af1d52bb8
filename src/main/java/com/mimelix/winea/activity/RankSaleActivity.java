/*
 * Shows a product sales ranking with a formatted grand total. The list comes from one of two SOAP
 * methods, chosen by the "IsA2" intent extra. Each callback parses the JSON into rankSale and
 * calls setRankSaleInfo, which sums the money, builds a new adapter and attaches it. The month and
 * amount headers each flip their own direction string, copy it into type, update their arrow icon
 * and request the list again. The state shared across these steps is type, rankSale and flag.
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
import com.mimelix.winea.entity.RankSaleMultipleItem;
import com.mimelix.winea.model.RankSale;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.widgets.DividerItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 总销售额排行---supperA_manager
 */
public class RankSaleActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_rank_by_month)
    LinearLayout llRankByMonth;
    @BindView(R.id.ll_rank_by_amount)
    LinearLayout llRankByAmount;
    @BindView(R.id.rv_rank_product)
    RecyclerView rvRankProduct;
    @BindView(R.id.tv_sale_amount_2)
    TextView tvSaleAmount2;
    @BindView(R.id.ll_amount_info_2)
    LinearLayout llAmountInfo2;
    @BindView(R.id.iv_rank_month)
    ImageView ivRankMonth;
    @BindView(R.id.iv_rank_amount)
    ImageView ivRankAmount;
    @BindView(R.id.bar_title)
    TextView barTitle;

    /**
     * Sent as the "type" property on every request. It starts equal to Amount_T's initial value
     * and is then overwritten by whichever header was clicked last.
     */
    private String type="默认升";
    /**
     * Month_T and Amount_T keep separate state, so returning to a header continues from that
     * header's own last direction.
     */
    private String Month_T="单月升";
    private String Amount_T="默认升";
    /**
     * Replaced by each parsed response and cleared when a header is clicked.
     */
    private RankSale rankSale;
    private RankSaleAdapter rankSaleAdapter;
    private String flag; //判断supperA_manager 来源

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android only accepts window features before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rank_sale);
        // Binding has to follow setContentView so the views exist, since barTitle is used on the
        // next line.
        ButterKnife.bind(this);
        barTitle.setText("总销售额排行");
        // flag is null when the extra is absent. Calling "a2".equals(flag) then returns false
        // rather than throwing, so the plain request is used.
        flag=getIntent().getStringExtra("IsA2");


        if ("a2".equals(flag)){
            getRankSaleInfoA2();
        }else {
            getRankSaleInfo();
        }

    }

    /**
     * 获取 A2 销售额排行
     */
    private void getRankSaleInfoA2(){
        // The A2 request sends hp_id, read from SPUtils under "HP_ID" with 0 as the default,
        // alongside the current type.
        KsoapUtils.call("A2_ProductMoney_Order", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.e("Rank Sale",result);
                // setRankSaleInfo reads the freshly parsed rankSale, so it must be assigned first.
                rankSale = new Gson().fromJson(result,RankSale.class);
                setRankSaleInfo();
            }
        },new Property("hp_id",SPUtils.get(this,"HP_ID",0)),
                new Property("type",type));
    }

    /**
     * 获取总销售额排行
     */
    private void getRankSaleInfo(){
        // This request sends only the sort type.
        KsoapUtils.call("A_ProductMoney_Order", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.e("Rank Sale",result);
                rankSale = new Gson().fromJson(result,RankSale.class);
                setRankSaleInfo();
            }
        },new Property("type",type));
    }

    /**
     * 设置对应数据
     */
    private void setRankSaleInfo(){
        // Nothing on screen changes unless isok is exactly the string "true".
        if (rankSale.getIsok().equals("true")){
            // The pattern groups thousands and keeps two decimals. For example, 1234567.5 shows as
            // "1,234,567.50" and 0 shows as "0.00".
            tvSaleAmount2.setText(new DecimalFormat("#,##0.00").format(getMoneyAmount()));
            rvRankProduct.setLayoutManager(new LinearLayoutManager(this));
            // This method runs after every refetch. The count check keeps repeated responses from
            // stacking extra dividers.
            if (rvRankProduct.getItemDecorationCount() == 0)
                rvRankProduct.addItemDecoration(new DividerItemDecoration(RankSaleActivity.this, LinearLayoutManager.VERTICAL));
            // Each response gets a brand-new adapter rather than updating the previous one.
            rankSaleAdapter = new RankSaleAdapter(this,getMultipleItemData());
            rvRankProduct.setAdapter(rankSaleAdapter);
        }
    }

    /**
     * Sums the string money of every row, so "12.5" and "7.5" give 20.0 and an empty list gives 0.
     * A non-numeric string makes parseDouble throw NumberFormatException.
     */
    private double getMoneyAmount(){
        double money=0;
        for (RankSale.DatasBean datasBean : rankSale.getDatas()) {
            money +=Double.parseDouble(datasBean.getMoney());
        }
        return money;
    }
    @OnClick({R.id.back, R.id.ll_rank_by_month, R.id.ll_rank_by_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_rank_by_month:
                // The old adapter, if any, is only notified here. It keeps the list it was built
                // with until a new response attaches a replacement.
                rankSale=null;
                if (rankSaleAdapter != null){
                    rankSaleAdapter.notifyDataSetChanged();
                }
                // Flips between 单月升 and 单月降. On a fresh activity the first click yields 单月降 and
                // the arrow_mounth1 icon.
                Month_T = Month_T.equals("单月升")?"单月降":"单月升";
                if (Month_T.equals("单月升")){
                    ivRankMonth.setImageResource(R.mipmap.arrow_mounth2);
                }else {
                    ivRankMonth.setImageResource(R.mipmap.arrow_mounth1);
                }
                // The month direction becomes the sort sent with the next request.
                type = Month_T;
                if ("a2".equals(flag)){
                    getRankSaleInfoA2();
                }else {
                    getRankSaleInfo();
                }
                break;
            case R.id.ll_rank_by_amount:
                rankSale=null;
                if (rankSaleAdapter != null){
                    rankSaleAdapter.notifyDataSetChanged();
                }
                // Amount_T starts at the same value as type, so the first click here sends 默认降 and
                // shows arrow_all2.
                Amount_T = Amount_T.equals("默认升")?"默认降":"默认升";
                if (Amount_T.equals("默认升")){
                    ivRankAmount.setImageResource(R.mipmap.arrow_all1);
                }else {
                    ivRankAmount.setImageResource(R.mipmap.arrow_all2);
                }
                // The amount direction becomes the sort sent with the next request.
                type=Amount_T;
                if ("a2".equals(flag)){
                    getRankSaleInfoA2();
                }else {
                    getRankSaleInfo();
                }
                break;

        }
    }

    /**
     * 设置adapter数据（多种布局）
     */
    private List<RankSaleMultipleItem> getMultipleItemData(){
        // Item type is chosen by position. With 5 rows the types are F_RANK, S_RANK, T_RANK, TEXT, TEXT.
        // These keys must match those registered in RankSaleAdapter.
        List<RankSaleMultipleItem> list = new ArrayList<>();
        for (int i=0;i<rankSale.getDatas().size();i++) {
            RankSaleMultipleItem rankSaleMultipleItem = new RankSaleMultipleItem();
            // i > 2 is tested first, so indexes 3 and up become TEXT. The later branches cover
            // exactly 0, 1 and 2, and a response with fewer than three rows produces only the top
            // types.
            if (i > 2){
                rankSaleMultipleItem.setItemType(RankSaleMultipleItem.TEXT);
            }else if (i==0){
                rankSaleMultipleItem.setItemType(RankSaleMultipleItem.F_RANK);
            }else if (i==1){
                rankSaleMultipleItem.setItemType(RankSaleMultipleItem.S_RANK);
            }else if (i==2){
                rankSaleMultipleItem.setItemType(RankSaleMultipleItem.T_RANK);
            }
            // Each item wraps the row at the same index, keeping the order the server returned.
            rankSaleMultipleItem.setData(rankSale.getDatas().get(i));
            list.add(rankSaleMultipleItem);
        }
        return list;
    }
    /**
     * adapter
     */
    private class RankSaleAdapter extends BaseMultiItemQuickAdapter<RankSaleMultipleItem> {

        public RankSaleAdapter(Context context, List<RankSaleMultipleItem> data) {
            super(data);
            // All four types map to the same layout. They differ only in how convert fills the
            // rank badge.
            addItemType(RankSaleMultipleItem.TEXT, R.layout.item_rank_sale);
            addItemType(RankSaleMultipleItem.F_RANK, R.layout.item_rank_sale);
            addItemType(RankSaleMultipleItem.S_RANK, R.layout.item_rank_sale);
            addItemType(RankSaleMultipleItem.T_RANK, R.layout.item_rank_sale);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RankSaleMultipleItem rankSaleMultipleItem) {
            // Sets the name, the money string as received (unformatted, unlike the total), and the
            // list price.
            baseViewHolder.setText(R.id.tv_name_amount_item,rankSaleMultipleItem.getData().getHJP_Name())
                    .setText(R.id.tv_count_amount_item,rankSaleMultipleItem.getData().getMoney())
                    .setText(R.id.tv_money_amount_item,rankSaleMultipleItem.getData().getHJP_LPrice());
            Glide.with(RankSaleActivity.this).load(rankSaleMultipleItem.getData().getHJPI_Image())
                    .crossFade()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_product));
            ImageView iv_rank_item = baseViewHolder.getView(R.id.iv_rank_item);
            TextView tv_rank_item = baseViewHolder.getView(R.id.tv_rank_item);
            // Every branch sets the visibility of both badge views, so the image and text badges
            // are never shown together.
            switch (baseViewHolder.getItemViewType()) {
                case RankSaleMultipleItem.F_RANK:
                    tv_rank_item.setVisibility(View.GONE);
                    iv_rank_item.setVisibility(View.VISIBLE);
                    Glide.with(RankSaleActivity.this).load(R.mipmap.no1)
                            .centerCrop()
                            .into(iv_rank_item);
                    break;
                case RankSaleMultipleItem.S_RANK:
                    tv_rank_item.setVisibility(View.GONE);
                    iv_rank_item.setVisibility(View.VISIBLE);
                    Glide.with(RankSaleActivity.this).load(R.mipmap.no2)
                            .centerCrop()
                            .into(iv_rank_item);
                    break;
                case RankSaleMultipleItem.T_RANK:
                    tv_rank_item.setVisibility(View.GONE);
                    iv_rank_item.setVisibility(View.VISIBLE);
                    Glide.with(RankSaleActivity.this).load(R.mipmap.no3)
                            .centerCrop()
                            .into(iv_rank_item);
                    break;
                case RankSaleMultipleItem.TEXT:
                    tv_rank_item.setVisibility(View.VISIBLE);
                    iv_rank_item.setVisibility(View.GONE);
                    // The number shown comes from the server's orderid, not from the row position;
                    // an orderid of 4 shows "NO.4".
                    tv_rank_item.setText("NO."+rankSaleMultipleItem.getData().getOrderid());
                    break;
                default:
                    break;

            }
        }
    }
}
