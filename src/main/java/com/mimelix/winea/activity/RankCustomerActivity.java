/*
 * Shows a ranking of customers fetched from a SOAP service, with the sum of their counts in a
 * header. onCreate binds views, sets the title and starts the call. The callback parses the JSON
 * reply into rankCustomer, the state that every later step reads. setRankCustomerInfo then either
 * shows an error toast or sums the counts and fills the RecyclerView. Rows are built as typed
 * items so the adapter can show medal images for the first three positions and the entry's orderid
 * text for the rest.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.entity.RankCustomerMultipleItem;
import com.mimelix.winea.model.RankCustomer;
import com.mimelix.winea.utils.KsoapUtils;

import java.util.ArrayList;
import java.util.List;

public class RankCustomerActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.tv_customer_amount)
    TextView tvCustomerAmount;

    private RankCustomerAdapter customerAdapter;
    private RankCustomer rankCustomer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_customer);
        // Binding must follow setContentView, because the generated binder looks up views in the
        // inflated layout, and it must precede any use of a bound field such as barTitle.
        ButterKnife.bind(this);

        barTitle.setText("按客户排行");
        // The data arrives later in a callback, so the list stays empty until then.
        getRankCustomerInfo();
    }

    private void getRankCustomerInfo(){
        KsoapUtils.call("A_Customer_Order", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.e("Customer Order",result);
                // Gson maps the JSON reply onto RankCustomer. A null result string yields a null
                // rankCustomer, which setRankCustomerInfo reports with its no-connection text.
                rankCustomer = new Gson().fromJson(result, RankCustomer.class);
                setRankCustomerInfo();
            }
        });
    }

    private void setRankCustomerInfo(){
        // A reply counts as successful only when its isok value is exactly the string "true".
        // Otherwise the toast shows the server's info text, or "无网络连接" when nothing was parsed.
        if (rankCustomer==null||!"true".equals(rankCustomer.getIsok())){
            Toast.makeText(this,rankCustomer==null?"无网络连接":rankCustomer.getInfo(),Toast.LENGTH_SHORT).show();
            return;
        }

        // Concatenating with "" turns the double sum into text, so a total of 12 shows as "12.0".
        tvCustomerAmount.setText(""+getSaleAmount());
        // The layout manager and a fresh adapter built from the whole list are set on each
        // successful reply; no existing adapter is updated.
        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        customerAdapter = new RankCustomerAdapter(this,getMultipleItemData());
        rvCustomer.setAdapter(customerAdapter);
    }

    /**
     * Adds each entry's firstcount parsed as a double. For example, counts "5", "3" and "2" give
     * 10.0, and an empty data list gives 0.
     */
    private double getSaleAmount(){
        double cnt=0;
        for (RankCustomer.DatasBean data:
             rankCustomer.getDatas()) {
            cnt+=Double.parseDouble(data.getFirstcount());
        }
        return cnt;
    }

    /**
     * Called through the generated binder's debouncing listener on the back view, and closes the
     * screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    // The first three entries get their own item types (medal icons), the rest share one
    private List<RankCustomerMultipleItem> getMultipleItemData(){
        List<RankCustomerMultipleItem> list = new ArrayList<>();
        for (int i = 0; i < rankCustomer.getDatas().size(); i++) {
            RankCustomerMultipleItem multipleItem = new RankCustomerMultipleItem();

            // Checking i>2 first means the other branches only handle indexes 0, 1 and 2, which
            // map to F_RANK, S_RANK and T_RANK; index 3 and later map to TEXT.
            if (i>2){
                multipleItem.setItemType(RankCustomerMultipleItem.TEXT);
            }else if (i==0){
                multipleItem.setItemType(RankCustomerMultipleItem.F_RANK);
            }else if (i==1){
                multipleItem.setItemType(RankCustomerMultipleItem.S_RANK);
            }else if (i==2){
                multipleItem.setItemType(RankCustomerMultipleItem.T_RANK);
            }
            // Each item wraps the entry at the same index, so row order follows the order of the
            // server's list.
            multipleItem.setData(rankCustomer.getDatas().get(i));
            list.add(multipleItem);
        }
        return list;
    }

    /**
     * Registers the same layout for all four item types. The types differ only in how convert
     * fills the rank slot.
     */
    private class RankCustomerAdapter extends BaseMultiItemQuickAdapter<RankCustomerMultipleItem> {

        public RankCustomerAdapter(Context context, List<RankCustomerMultipleItem> data) {
            super(data);
            addItemType(RankCustomerMultipleItem.TEXT, R.layout.item_rank_customer);
            addItemType(RankCustomerMultipleItem.F_RANK, R.layout.item_rank_customer);
            addItemType(RankCustomerMultipleItem.S_RANK, R.layout.item_rank_customer);
            addItemType(RankCustomerMultipleItem.T_RANK, R.layout.item_rank_customer);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RankCustomerMultipleItem rankCustomerMultipleItem) {
            // Name, phone and count are written directly from the data entry as strings.
            baseViewHolder.setText(R.id.tv_customer_name_item, rankCustomerMultipleItem.getData().getHP_Name())
                    .setText(R.id.tv_customer_tel_item,rankCustomerMultipleItem.getData().getHP_Tel())
                    .setText(R.id.tv_buy_amount_item, rankCustomerMultipleItem.getData().getFirstcount());
            // The customer picture is loaded from the entry's image value with a cross-fade into
            // the row's iv_customer view.
            Glide.with(RankCustomerActivity.this)
                    .load(rankCustomerMultipleItem.getData().getHP_Image())
                    .crossFade()
                    .into((ImageView)baseViewHolder.getView(R.id.iv_customer));


            ImageView ivRank = baseViewHolder.getView(R.id.iv_rank_item);
            TextView tvRank = baseViewHolder.getView(R.id.tv_rank_item);
            // Rows are recycled, so each branch sets the visibility of both rank views. This stops
            // a reused medal row from keeping its image when it becomes a plain row, and the
            // reverse.
            switch (baseViewHolder.getItemViewType()) {
                case RankCustomerMultipleItem.F_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(RankCustomerActivity.this)
                            .load(R.mipmap.no1)
                            .centerCrop()
                            .into(ivRank);
                    break;
                case RankCustomerMultipleItem.S_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(RankCustomerActivity.this)
                            .load(R.mipmap.no2)
                            .centerCrop()
                            .into(ivRank);
                    break;
                case RankCustomerMultipleItem.T_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(RankCustomerActivity.this)
                            .load(R.mipmap.no3)
                            .centerCrop()
                            .into(ivRank);
                    break;
                case RankCustomerMultipleItem.TEXT:
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.GONE);
                    // Plain rows show the entry's orderid as sent by the server, not the list
                    // position.
                    tvRank.setText(rankCustomerMultipleItem.getData().getOrderid());
                    break;
            }
        }
    }
}
