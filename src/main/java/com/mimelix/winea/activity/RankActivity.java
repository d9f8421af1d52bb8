/*
 * Shows the sales-ranking menu, with a back button and two images that open the product and
 * customer ranking screens. onCreate also calls Personal_Integral, sending the "HP_ID" value read
 * through SPUtils with a default of 0, and only logs the reply. The back click finishes the
 * activity; the other clicks go through the id switch in onClick(View).
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimelix.winea.R;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

public class RankActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.iv_goods_rank)
    ImageView ivGoodsRank;
    @BindView(R.id.iv_clients_rank)
    ImageView ivClientsRank;

    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        barTitle.setText("销量排行");

        //请求后台数据
        KsoapUtils.call("Personal_Integral", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "POINTS callBack: "+result);
            }
        },new Property("hp_id", SPUtils.get(this, "HP_ID",0)));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Each image starts its own activity. The product screen gets the extras set below, and the
     * customer screen gets none.
     */
    @OnClick({R.id.iv_goods_rank, R.id.iv_clients_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_rank:
                //产品销量排行
                Intent rankProduct = new Intent(this, RankProductActivity.class);
                // "source" is set to "product" and "IsA2" to empty text for RankProductActivity to
                // read.
                rankProduct.putExtra("source","product");
                rankProduct.putExtra("IsA2","");
                startActivity(rankProduct);
                break;
            case R.id.iv_clients_rank:
                //客户销量排行
                Intent rankCustomer = new Intent(this, RankCustomerActivity.class);
                startActivity(rankCustomer);
                break;
        }
    }
}
