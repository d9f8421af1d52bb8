/*
 * Shows a dealer's rebate totals and lets the dealer withdraw points in steps of 100. onCreate
 * registers for EventBus events, and a sticky DealerIdEvent supplies hp_id, which both SOAP calls
 * send as "dp_id". getRebateInfo loads Dealer_Integral and stores the available points in
 * integral; setRebateInfo fills the three total views. When commit is clicked the input is checked
 * against integral, and valid input is sent as Dealer_ATM. A successful reply refreshes integral
 * and the totals from the same JSON.
 */
package com.mimelix.winea.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.AtmRes;
import com.mimelix.winea.model.RebateInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 返利Activity
 */

public class ProfitBackActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_profit_bill)
    TextView tvProfitBill;
    @BindView(R.id.tv_integral_bill)
    TextView tvIntegralBill;
    @BindView(R.id.tv_can_back_integral)
    TextView tvCanBackIntegral;
    @BindView(R.id.ll_points_history_point)
    LinearLayout llPointsHistoryPoint;
    @BindView(R.id.et_rebate_bill)
    TextView etRebateBill;
    @BindView(R.id.iv_commit_bill)
    ImageView ivCommitBill;
    @BindView(R.id.ll_withdraw_point)
    LinearLayout llWithdrawPoint;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Upper limit for a withdrawal, parsed from YIntegral in each server reply. It starts at 0, so
     * before the first reply any input of 100 or more is rejected as too large.
     */
    private double integral=0;
    private String TAG = getClass().getSimpleName();
    /**
     * Set only by onEvent. It stays null until a DealerIdEvent is delivered.
     */
    private String hp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points);
        ButterKnife.bind(this);
        // Registering comes before getRebateInfo so that a sticky DealerIdEvent that was already
        // posted can set hp_id before the request reads it.
        EventBus.getDefault().register(this);
        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        barTitle.setText("返利");
        getRebateInfo();
        etRebateBill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the entered points divided by 100. The prefix "0" turns empty text into 0.
                // For example, "250" becomes "0250", which parses to 250.0 and is shown as "2.5".
                tvMoney.setText(""+Double.parseDouble("0"+s)/100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void getRebateInfo() {
        //请求后台数据
        KsoapUtils.call("Dealer_Integral", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.e(TAG, result);
                Gson gson = new Gson();
                RebateInfo rebateInfo = gson.fromJson(result, RebateInfo.class);
                // Only the first element of data is read. YIntegral is parsed to a double and
                // becomes the limit that getRebate checks against.
                integral=Double.parseDouble(rebateInfo.getData().get(0).getYIntegral());
                setRebateInfo(rebateInfo);
            }
        },new Property("dp_id",hp_id));
    }

    private void setRebateInfo(RebateInfo rebateInfo) {
        tvProfitBill.setText(""+rebateInfo.getData().get(0).getZATM());//返利总额
        tvIntegralBill.setText(""+rebateInfo.getData().get(0).getZIntegral());//返利积分
        tvCanBackIntegral.setText(""+rebateInfo.getData().get(0).getYIntegral());//可返利积分
    }

    @OnClick({R.id.iv_commit_bill, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_commit_bill:
                //确认返利
                if (!etRebateBill.getText().toString().equals("")){//输入积分数不为空,调用接口
                    getRebate();
                }else{
                    Toast.makeText(this, "输入积分为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getRebate() {
        double rebate = Double.parseDouble(etRebateBill.getText().toString());
        // Checks run in order. With integral 500, an input of 600 is rejected and cleared here. An
        // input of 350 passes this check but fails the next one because 350 % 100 is 50. An input
        // of 300 passes both and is sent.
        if (Double.compare(rebate,integral)>0){
            Toast.makeText(this, "您输入的返利积分超过当前积分最大值", Toast.LENGTH_SHORT).show();
            etRebateBill.setText("");
        }else if (Double.compare(rebate,100)<0||rebate%100!=0){
            Toast.makeText(this, "您输入的返利积分数无效,输入积分数应为100的整数倍,最低输入100积分", Toast.LENGTH_SHORT).show();
        }else{
            KsoapUtils.call("Dealer_ATM", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        Log.e(TAG, result);
                        Gson gson = new Gson();
                        AtmRes atmres = gson.fromJson(result, AtmRes.class);
                        // On "true" the same reply is parsed again as RebateInfo, so one response
                        // updates both integral and the three totals.
                        if (atmres.getIsok().equals("true")) {
                            RebateInfo rebateInfo = gson.fromJson(result, RebateInfo.class);
                            integral=Double.parseDouble(rebateInfo.getData().get(0).getYIntegral());
                            setRebateInfo(rebateInfo);
                            Toast.makeText(ProfitBackActivity.this, "提现成功，请查看您的微信红包", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ProfitBackActivity.this, atmres.getInfo(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            },new Property("dp_id",""+hp_id),new Property("intergral",""+rebate));
        }
    }

    /**
     * With sticky = true, the last DealerIdEvent posted is delivered even if it was posted before
     * this activity registered.
     */
    @Subscribe(sticky = true)
    public void onEvent(DealerIdEvent event) {
        hp_id = event.getHp_id();
        Log.e(TAG, "hp_id : " + hp_id);
    }
}
