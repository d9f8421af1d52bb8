/*
 * A screen with a title bar, a back button and two rank images; each image opens a different
 * analysis screen. On creation it also requests personal points for the stored HP_ID, but only
 * logs the reply.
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

public class DataActivity extends AppCompatActivity {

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
        setContentView(R.layout.activity_data);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        barTitle.setText("数据分析");
        // If no HP_ID has been stored, SPUtils returns the default 0, so the request is still
        // sent, with hp_id 0.
        KsoapUtils.call("Personal_Integral", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "POINTS callBack: " + result);

            }
        }, new Property("hp_id", SPUtils.get(DataActivity.this, "HP_ID", 0)));
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_goods_rank, R.id.iv_clients_rank})
    public void onClick(View view) {
        // An id not listed here does nothing; only the two rank images are bound to this method.
        switch (view.getId()) {
            case R.id.iv_goods_rank:
                startActivity(new Intent(DataActivity.this, AnalysisActivity.class));
                break;
            case R.id.iv_clients_rank:
                startActivity(new Intent(DataActivity.this, AnalysisActivityTwo.class));
                break;
        }
    }
}
