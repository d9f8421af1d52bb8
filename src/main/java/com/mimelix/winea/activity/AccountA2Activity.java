/*
 * Shows the account totals for the stored HP_ID and links to the ranking, profile, sales-history
 * and integral screens. onCreate sets the layout, binds the views and titles the bar, then asks
 * the A2_My_Account SOAP service for data keyed by that id. The callback parses the JSON with Gson
 * into AccountA2Info and copies five values into text views. Clicks on the bound views go through
 * onClick(View), which starts the next activity or finishes this one.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.AccountA2Info;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountA2Activity extends AppCompatActivity {

    private String TAG = this.getClass().getSimpleName();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_zfl)
    TextView tvZfl;
    @BindView(R.id.tv_wfl)
    TextView tvWfl;
    @BindView(R.id.tv_zxl)
    TextView tvZxl;
    @BindView(R.id.tv_zxe)
    TextView tvZxe;
    @BindView(R.id.iv_sale_amount)
    ImageView ivSaleAmount;
    @BindView(R.id.iv_money_amount)
    ImageView ivMoneyAmount;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.ll_sale_history)
    LinearLayout llSaleHistory;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_zjf)
    TextView tvZjf;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView or the platform throws.
        // Binding then needs the inflated layout, and barTitle is non-null only after it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_account_a2);
        ButterKnife.bind(this);
        barTitle.setText("我的账户");
        getAccountA2Info();
    }

    private void getAccountA2Info() {
        // -1 marks a missing HP_ID; with no id the request is skipped and the five value views
        // keep their layout text.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A2_My_Account", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    // A null result is ignored, so a failed call leaves the screen as laid out.
                    if (result != null) {
                        Log.e(TAG, result);
                        AccountA2Info accountA2Info = new Gson().fromJson(result, AccountA2Info.class);
                        setAccountInfo(accountA2Info);
                    }
                }
            }, new Property("hp_id", hp_id));
        }
    }

    private void setAccountInfo(AccountA2Info accountA2Info) {
        // Each value is shown exactly as the parsed model returns it, with no formatting here.
        tvZjf.setText(accountA2Info.getData().getZJF());
        tvZfl.setText(accountA2Info.getData().getZFL());
        tvWfl.setText(accountA2Info.getData().getFFL());
        tvZxl.setText(accountA2Info.getData().getZXL());
        tvZxe.setText(accountA2Info.getData().getZXE());
    }

    @OnClick({R.id.back, R.id.iv_sale_amount, R.id.iv_money_amount, R.id.ll_user_info, R.id.ll_sale_history, R.id.ll_integral,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_sale_amount:
                Intent intent = new Intent(AccountA2Activity.this, RankProductActivity.class);
                // These extras tell the started screen where it was opened from; IsA2 is "a2"
                // here, while AccountActivity sends an empty string.
                intent.putExtra("source","user_info");
                intent.putExtra("IsA2", "a2");
                startActivity(intent);
                break;
            case R.id.iv_money_amount:
                Intent saleIntent = new Intent(AccountA2Activity.this, RankSaleActivity.class);
                saleIntent.putExtra("IsA2", "a2");
                startActivity(saleIntent);
                break;
            case R.id.ll_user_info:
                startActivity(new Intent(AccountA2Activity.this, MineActivity.class));
                break;
            case R.id.ll_sale_history:
                startActivity(new Intent(AccountA2Activity.this, SaleHistoryA2Activity.class));
                break;
            case R.id.ll_integral:
                // The dealer id is posted as a sticky event before the activity starts, so
                // IntegralAndProfitActivity can still receive it when it registers later. The
                // default here is 0, unlike -1 above, so with no HP_ID the string "0" is sent; an
                // id of 42 becomes "42".
                EventBus.getDefault().postSticky(new DealerIdEvent(""+SPUtils.get(this,"HP_ID",0)));
                startActivity(new Intent(AccountA2Activity.this, IntegralAndProfitActivity.class));
                break;
        }
    }
}
