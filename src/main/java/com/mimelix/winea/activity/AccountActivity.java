/*
 * Shows the account totals for the stored HP_ID and links to the ranking, profile and
 * sales-history screens. onCreate sets the layout, binds the views and, when an id is stored,
 * calls the A_My_Account SOAP service. The callback parses the JSON with Gson into the accountInfo
 * field, and setAccountInfo copies five values into text views. Back and the other clickable views
 * are handled through the two onClick overloads.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.model.AccountInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

public class AccountActivity extends AppCompatActivity {
    private AccountInfo accountInfo;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_zcb)
    TextView tvZcb;
    @BindView(R.id.tv_zlr)
    TextView tvZlr;
    @BindView(R.id.tv_zfl)
    TextView tvZfl;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_sale_history)
    LinearLayout llSaleHistory;
    @BindView(R.id.iv_sale_amount)
    ImageView ivSaleAmount;
    @BindView(R.id.iv_money_amount)
    ImageView ivMoneyAmount;
    @BindView(R.id.tv_zxl)
    TextView tvZxl;
    @BindView(R.id.tv_zxe)
    TextView tvZxe;

    private String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // The action bar is hidden here when present, rather than turned off by a window feature
        // before the layout is set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        barTitle.setText("我的账户");
        // 0 stands for no stored id; only a non-zero id triggers the request.
        int hp_id = (int) SPUtils.get(this, "HP_ID", 0);
        Log.e("我的ID是", "" + hp_id);
        if (hp_id != 0) {
            KsoapUtils.call("A_My_Account", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, "Account: " + result);
                    // A null result is ignored, which leaves accountInfo null and the views as
                    // laid out.
                    if (result != null) {
                        accountInfo = new Gson().fromJson(result, AccountInfo.class);
                        setAccountInfo();
                    }
                }
            }, new Property("hp_id", hp_id));
        }
    }

    /**
     * Reads the accountInfo field, so it must run only after the callback has parsed a result.
     */
    private void setAccountInfo() {
        tvZxl.setText(accountInfo.getData().getZXL());
        tvZcb.setText(accountInfo.getData().getZCB());
        tvZfl.setText(accountInfo.getData().getZFL());
        tvZlr.setText(accountInfo.getData().getZLR());
        tvZxe.setText(accountInfo.getData().getZXE());
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_sale_amount, R.id.iv_money_amount, R.id.ll_user_info, R.id.ll_sale_history, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sale_amount:
                Intent intent = new Intent(AccountActivity.this, RankProductActivity.class);
                intent.putExtra("source", "user_info");
                // IsA2 is an empty string here, where AccountA2Activity sends "a2", so the started
                // screens receive a different value from each account screen.
                intent.putExtra("IsA2","");
                startActivity(intent);
                break;
            case R.id.iv_money_amount:
                Intent moneyIntent = new Intent(AccountActivity.this, RankSaleActivity.class);
                moneyIntent.putExtra("IsA2","");
                startActivity(moneyIntent);
                break;
            case R.id.ll_user_info:
                startActivity(new Intent(AccountActivity.this, MineActivity.class));
                break;
            case R.id.ll_sale_history:
                // Opens SaleHistoryActivity, where AccountA2Activity opens SaleHistoryA2Activity
                // instead.
                startActivity(new Intent(AccountActivity.this, SaleHistoryActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
