/*
 * Shows a dealer's point history and withdrawal history with their totals and the amount still
 * left. The dealer id comes from a sticky DealerIdEvent, and then two SOAP requests run. Each
 * callback parses its JSON, marks itself ready and fills its list and total. A background thread
 * polls both ready flags and, once both are set, messages the handler, which shows the integral
 * total minus the withdrawn total. onDestroy stops that thread and unregisters from EventBus.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.AtmHistory;
import com.mimelix.winea.model.IntegralHistory;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntegralAndProfitActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_point_history)
    RecyclerView rvPointHistory;
    @BindView(R.id.rv_withdraw_history)
    RecyclerView rvWithdrawHistory;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_all_profit)
    TextView tvAllProfit;
    @BindView(R.id.tv_un_profit)
    TextView tvUnProfit;
    private String dp_id;
    private IntegralHistory integralHistory;
    private PointHistoryAdapter pointHistoryAdapter;
    private WithdrawHistoryAdapter withdrawHistoryAdapter;
    /**
     * Created when the activity is constructed on the main thread, so its messages run there and
     * may touch views. Example: totals 30.5 and 5 give "25.50", and 1234.5 formats as "1,234.50".
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvUnProfit.setText(new DecimalFormat("#,##0.00").format(getIntegralAmount() - getProfitBack()));
        }
    };
    private AtmHistory atmHistory;
    /**
     * Volatile because these flags are written on threads other than the polling thread that reads
     * them.
     */
    private volatile boolean RUNNING = true;
    private volatile boolean integralReady = false;
    private volatile boolean atmReady = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_integral_and_profit);
        ButterKnife.bind(this);
        // Registering first delivers any sticky DealerIdEvent right away, so dp_id is set before
        // the two requests below read it.
        EventBus.getDefault().register(this);
        barTitle.setText("积分与返利");
        KsoapUtils.call("Dealer_Integral_History", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result == null) return;
                Log.e("Integral", result);
                integralHistory = new Gson().fromJson(result, IntegralHistory.class);
                // Set only after integralHistory is assigned, so readiness implies the parsed data
                // exists.
                integralReady = true;
                setPointList();
            }
        }, new Property("dp_id", dp_id));
        KsoapUtils.call("Dealer_Atm_History", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result == null) return;
                Log.e("Atm", result);
                atmHistory = new Gson().fromJson(result, AtmHistory.class);
                atmReady = true;
                setWithdrawList();
            }
        }, new Property("dp_id", dp_id));
        // waits until both histories are loaded, then shows the remaining profit; onDestroy ends it
        // when they never are
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (RUNNING) {
                    if (integralReady && atmReady) {
                        // Cleared before sending, so the loop exits and the message is sent only
                        // once.
                        RUNNING = false;
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        }).start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the polling loop even if one of the responses never arrived.
        RUNNING = false;
        EventBus.getDefault().unregister(this);
    }

    private void setPointList() {
        tvIntegral.setText(new DecimalFormat("#,##0.00").format(getIntegralAmount()));
        rvPointHistory.setLayoutManager(new LinearLayoutManager(this));
        pointHistoryAdapter = new PointHistoryAdapter(this);
        // The empty view is attached only when the data list is null, not when it is empty.
        if (integralHistory.getDatas() == null) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                    (ViewGroup) rvPointHistory.getParent(), false);
            pointHistoryAdapter.setEmptyView(emptyView);
        }
        rvPointHistory.setAdapter(pointHistoryAdapter);
    }

    /**
     * Sums HJI_Integral over all entries and returns 0 when the list is null; each value must
     * parse as a double or parseDouble throws. Example: "10.5" and "20" give 30.5.
     */
    private double getIntegralAmount() {
        double v = 0;
        if (integralHistory.getDatas() == null)
            return v;
        for (IntegralHistory.DatasBean bean : integralHistory.getDatas()) {
            v = v + Double.parseDouble(bean.getHJI_Integral());
        }
        return v;
    }

    private void setWithdrawList() {
        tvAllProfit.setText(new DecimalFormat("#,##0.00").format(getProfitBack()));
        rvWithdrawHistory.setLayoutManager(new LinearLayoutManager(this));
        withdrawHistoryAdapter = new WithdrawHistoryAdapter(this);
        if (atmHistory.getDatas() == null) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                    (ViewGroup) rvWithdrawHistory.getParent(), false);
            withdrawHistoryAdapter.setEmptyView(emptyView);
        }
        rvWithdrawHistory.setAdapter(withdrawHistoryAdapter);
    }

    /**
     * Applies the same summing to the withdrawal entries' HJA_Integral, giving the total already
     * taken out.
     */
    private double getProfitBack() {
        double v = 0;
        if (atmHistory.getDatas() == null)
            return v;
        for (AtmHistory.DatasBean bean : atmHistory.getDatas()) {
            v = v + Double.parseDouble(bean.getHJA_Integral());
        }
        return v;
    }

    @OnClick(R.id.back)
    public void  onClick() {
        finish();
    }

    /**
     * Being sticky lets an id posted before this activity existed still arrive when it registers.
     */
    @Subscribe(sticky = true)
    public void onDealerIdEvent(DealerIdEvent event) {
        dp_id = event.getHp_id();
    }

    public class WithdrawHistoryAdapter extends BaseQuickAdapter<AtmHistory.DatasBean> {

        public WithdrawHistoryAdapter(Context context) {
            // Takes atmHistory's list at construction, so the adapter must be built after the
            // response is parsed, as setWithdrawList does.
            super(R.layout.item_withdraw_history, atmHistory.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AtmHistory.DatasBean datasBean) {
            baseViewHolder.setText(R.id.tv_withdrawtype_hisotry, datasBean.getHJA_Type())
                    .setText(R.id.tv_date_history_withdraw, datasBean.getHJA_Date())
                    .setText(R.id.tv_point_withdraw_history, datasBean.getHJA_Integral());
        }
    }

    public class PointHistoryAdapter extends BaseQuickAdapter<IntegralHistory.DatasBean> {

        public PointHistoryAdapter(Context context) {
            // Like the withdrawal adapter, it reads integralHistory at construction and so depends
            // on setPointList running after parsing.
            super(R.layout.item_point_history, integralHistory.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, IntegralHistory.DatasBean datasBean) {
            baseViewHolder.setText(R.id.tv_pointtype_hisotry, datasBean.getHJI_Type())
                    .setText(R.id.tv_date_history, datasBean.getDate())
                    .setText(R.id.tv_order_number_history, datasBean.getCode())
                    .setText(R.id.tv_point_history, datasBean.getHJI_Integral());
        }
    }


}
