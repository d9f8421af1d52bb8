/*
 * Shows the products of the stored dealer. onCreate binds the views and calls getProducts, which
 * sends one A2_Dealer_ProductList request with the HP_ID read through SPUtils. The reply is parsed
 * with Gson into productA2. setProducts then builds a vertical list whose adapter reads
 * productA2's rows and adds an empty view as a footer when there are none.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.mimelix.winea.model.ProductA2;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.widgets.DividerItemDecoration;

public class ProductsActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rc_products)
    RecyclerView rvProducts;

    private ProductA2 productA2;
    private ProductsAdapter productsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);
        barTitle.setText("商品列表");
        getProducts();
    }

    private void getProducts() {
        // The -1 passed in is the default. When the value read equals it, no request is sent and
        // the list never gets an adapter.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);

        if (hp_id != -1) {
            KsoapUtils.call("A2_Dealer_ProductList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        Log.e("Products", result);
                        // productA2 must be set before setProducts, because the adapter's
                        // constructor reads its rows.
                        productA2 = new Gson().fromJson(result, ProductA2.class);
                        setProducts();

                    }
                }
            }, new Property("hp_id", "" + hp_id));
        }
    }

    private void setProducts() {
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        // Each call to setProducts adds one more divider decoration to the list.
        rvProducts.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        productsAdapter = new ProductsAdapter(this);
        if(productA2.getDatas()==null||productA2.getDatas().isEmpty()){
            // With a null or empty list the adapter has no rows, so the empty view is attached as
            // a footer rather than through an empty-view slot.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, (ViewGroup) rvProducts.getParent(),false);
            productsAdapter.addFooterView(emptyView);
        }
        rvProducts.setAdapter(productsAdapter);
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private class ProductsAdapter extends BaseQuickAdapter<ProductA2.DatasBean> {

        /**
         * The Context argument is unused. The rows come from productA2 as it stands when the
         * adapter is made.
         */
        public ProductsAdapter(Context context) {
            super(R.layout.item_products, productA2.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductA2.DatasBean item) {
            // Each text view is filled straight from the bean's matching getter. Glide then loads
            // the row's image, tied to this activity's lifecycle, with a cross-fade.
            helper.setText(R.id.tv_name_product_item, item.getHJP_Name())
                    .setText(R.id.tv_second_level_item, item.getHJPM_DPrice())
                    .setText(R.id.tv_third_level_item, item.getHJPM_SPrice())
                    .setText(R.id.tv_year_item, item.getHJP_Year())
                    .setText(R.id.tv_alcohol_item, item.getHJP_Alcohol())
                    .setText(R.id.tv_retail_item, item.getHJP_LPrice())
                    .setText(R.id.tv_wholesale_item, item.getHJP_CPrice());
            Glide.with(ProductsActivity.this)
                    .load(item.getHJPI_Image())
                    .crossFade()
                    .into((ImageView) helper.getView(R.id.iv_product_item));

        }
    }
}
