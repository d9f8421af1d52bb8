/*
 * A product list screen whose prices can be edited and saved in one batch. It reads HP_ID from
 * preferences, fetches "A_ProductList", parses the reply into goodsInfo, and builds a RecyclerView
 * adapter over goodsInfo's list. Price edits reach that list in two ways: each row's text watchers
 * write typed prices back by position, and a GoodEditEvent posted on EventBus from the detail
 * screen updates the item whose HJP_ID matches. Save sends every item as three comma-joined
 * strings in list order. The edit icon posts a sticky IdEvent before opening GoodsDetailActivity.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.GoodEditEvent;
import com.mimelix.winea.event.IdEvent;
import com.mimelix.winea.model.GoodsInfo;
import com.mimelix.winea.model.SaveMoney;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.widgets.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    private String TAG = this.getClass().getSimpleName();
    /**
     * Null until the first non-null product reply. commit guards against null, but getProducts'
     * callback, the adapter and onEditEvent all assume it is set.
     */
    private GoodsInfo goodsInfo;
    private GoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; onEditEvent is the subscriber
        // that receives GoodEditEvent.
        EventBus.getDefault().register(this);

        barTitle.setText("商品列表");
        tvCommit.setText("保存");

        //在setContentView之后再做数据源的获取和RecyclerView的配置
        getProducts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed activity from receiving GoodEditEvent and keeps EventBus
        // from holding a reference to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 拿到HP_ID
     * 接口调用
     * 设置GoodsAdapter
     */
    private void getProducts() {
        // -1 is the default when HP_ID was never stored. In that case no request is made, and the
        // list is never set up.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        Log.e(TAG, "hp_id : " + hp_id);
        if (hp_id != -1) {
            KsoapUtils.call("A_ProductList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    // A null reply is ignored, which leaves the RecyclerView with no adapter.
                    if (result != null) {
                        Log.e("Products", result);
                        goodsInfo = new Gson().fromJson(result, GoodsInfo.class);
                        setGoodsInfo();
                    }
                }
            }, new Property("hp_id", hp_id));
        }
    }

    private void setGoodsInfo() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The GoodsAdapter constructor reads goodsInfo.getDatas(), so goodsInfo must be assigned
        // first, as the callback does just before calling this method.
        goodsAdapter = new GoodsAdapter(this);
        if (goodsInfo.getDatas() == null || (goodsInfo.getDatas().isEmpty())) {
            // The view is inflated with the RecyclerView's parent, which supplies layout params,
            // and with false, so it is not attached there. A null or empty list shows this view
            // instead of rows.
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvGoods.getParent(), false);
            //adapter的setEmptyView额方法  只能在adapter设置了数据源(list)之后才能使用
            goodsAdapter.setEmptyView(emptyView);
        }
        rvGoods.setAdapter(goodsAdapter);
    }

    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * The three join methods walk the same list in the same order, so position n in each string
     * belongs to the same product. For example, ids 3 and 7 give "3,7," with a trailing comma, and
     * an empty list gives "".
     */
    public String getHjp_idStr(){
        StringBuilder sb = new StringBuilder();
        for (GoodsInfo.DatasBean goods : goodsInfo.getDatas()) {
            sb.append(goods.getHJP_ID() + ",");
        }
        return sb.toString();
    }
    public String getCMoneyStr(){
        StringBuilder sb = new StringBuilder();
        for (GoodsInfo.DatasBean goods : goodsInfo.getDatas()) {
            sb.append(goods.getHJP_CPrice() + ",");
        }
        return sb.toString();
    }
    public String getLMoneyStr(){
        StringBuilder sb = new StringBuilder();
        for (GoodsInfo.DatasBean goods : goodsInfo.getDatas()) {
            sb.append(goods.getHJP_LPrice() + ",");
        }
        return sb.toString();
    }

    //调用批量接口
    private void commit() {
        // Sends the in-memory prices, which already include inline edits and detail-screen edits.
        // Nothing is reloaded from the server first, and nothing is sent before the list has loaded.
        if (goodsInfo == null || goodsInfo.getDatas() == null) return;
        // Field mapping: cmoney carries each item's HJP_CPrice (wholesale field) and pmoney
        // carries HJP_LPrice (retail field), matched by position to hjp_id.
        KsoapUtils.call("A_Product_SaveMoney", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result == null) return;
                Log.e("Save Money", result);
                SaveMoney saveMoney = new Gson().fromJson(result, SaveMoney.class);
                // Success requires isok to equal "true" exactly. Otherwise the server's info text
                // is shown as a toast.
                if (saveMoney.getIsok().equals("true")) {
                    Toast.makeText(GoodsActivity.this, "批量修改成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GoodsActivity.this, saveMoney.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Property("hjp_id", getHjp_idStr()), new Property("cmoney", getCMoneyStr()), new Property("pmoney", getLMoneyStr()));
    }

    //在编辑商品一一页面上的保存事件
    @Subscribe
    public void onEditEvent(GoodEditEvent event) {
        String id = event.getHjp_id();
        // Only the first item with a matching HJP_ID is updated, after which the loop stops. An id
        // that matches nothing changes nothing. Retail maps to LPrice and wholesale to CPrice, the
        // same fields commit sends.
        for (GoodsInfo.DatasBean data : goodsInfo.getDatas()) {
            if (data.getHJP_ID().equals(id)) {
                data.setHJP_Alcohol(event.getAlcohol());
                data.setHJP_Year(event.getYear());
                data.setHJP_Name(event.getName());
                data.setHJP_LPrice(event.getRetail());
                data.setHJP_CPrice(event.getWholeSale());
                // Rebinding the rows makes the updated name, year, alcohol and prices visible on
                // screen.
                goodsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<GoodsInfo.DatasBean> {

        public GoodsAdapter(Context context) {
            super(R.layout.item_goods, goodsInfo.getDatas());

        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, final GoodsInfo.DatasBean datasBean) {
            // Loads the product image from HJPI_Image into iv_product with a cross-fade.
            Glide.with(GoodsActivity.this).load(datasBean.getHJPI_Image()).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_product));

            ImageView edit = baseViewHolder.getView(R.id.iv_product_edit);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted sticky so GoodsDetailActivity, started on the next line, still
                    // receives the id when it registers after the post.
                    EventBus.getDefault().postSticky(new IdEvent(datasBean.getHJP_ID()));
                    startActivity(new Intent(GoodsActivity.this, GoodsDetailActivity.class));
                }
            });
            EditText retailEt = baseViewHolder.getView(R.id.tv_retail_goods);
            retailEt.setText(datasBean.getHJP_LPrice());
            // Writes the typed retail text into the item at the holder's current layout position.
            // The equality check skips the write when the text already matches the stored
            // HJP_LPrice.
            retailEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals(goodsInfo.getDatas().get(baseViewHolder.getLayoutPosition()).getHJP_LPrice()))
                        goodsInfo.getDatas().get(baseViewHolder.getLayoutPosition()).setHJP_LPrice(s.toString());


                }
            });
            // The wholesale field shows HJP_CPrice, and its watcher below writes back to that same
            // field in the same way.
            EditText wholeSaleEt = baseViewHolder.getView(R.id.tv_wholesale_goods);
            wholeSaleEt.setText(datasBean.getHJP_CPrice());

            wholeSaleEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!s.toString().equals(goodsInfo.getDatas().get(baseViewHolder.getLayoutPosition()).getHJP_CPrice()))
                        goodsInfo.getDatas().get(baseViewHolder.getLayoutPosition()).setHJP_CPrice(s.toString());

                }
            });

            // Name, year and alcohol are display-only here; they change only through onEditEvent.
            baseViewHolder.setText(R.id.tv_product_name, datasBean.getHJP_Name()).setText(R.id.tv_year_goods, datasBean.getHJP_Year()).setText(R.id.tv_alcohol_goods, datasBean.getHJP_Alcohol());
        }
    }
}
