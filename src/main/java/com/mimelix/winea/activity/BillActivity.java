/*
 * Lists bills from the A_Bill_List SOAP call in a RecyclerView and shows their summed money as a
 * formatted total. As the search text changes, it filters the list by name through A_Bill_Query.
 * Each result is parsed with Gson into the shared billInfo field, which the BillAdapter
 * constructor reads, so billInfo must be set before an adapter is created. Tapping a row's detail
 * area posts a sticky DealerIdEvent with the dealer id and opens IntegralAndProfitActivity.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.BillInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.widgets.DividerItemDecoration;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class BillActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    private BillInfo billInfo;
    @BindView(R.id.tv_money_bill)
    TextView tvMoneyBill;
    private BillAdapter billAdapter;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * The bill_ll container is hidden on every search text change and is not shown again anywhere
     * in this class.
     */
    private LinearLayout ll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        ll = (LinearLayout) findViewById(R.id.bill_ll);
        // onResume runs right after onCreate and also calls getBillInfo, so a fresh start sends
        // the list request twice.
        getBillInfo();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ll.setVisibility(View.GONE);
                String mSearchText = s.toString().trim();
                // Non-blank text queries by name. Clearing the field, or typing only spaces,
                // reloads the full list through getBillInfo.
                if (!TextUtils.isEmpty(mSearchText)) {
                    KsoapUtils.call("A_Bill_Query", new KsoapUtils.soapCallBack() {
                        @Override
                        public void callBack(String result) {
                            if (result != null) {
                                Log.i("Bill_Query: ", result);
                                // A search result replaces billInfo and gets a new adapter.
                                // tvMoneyBill is not recomputed on this path, so the total keeps
                                // its value from the last full list load.
                                billInfo = new Gson().fromJson(result, BillInfo.class);
                                rvBill.setLayoutManager(new LinearLayoutManager(BillActivity.this));
                                rvBill.setAdapter(new BillAdapter());
                            }
                        }
                    }, new Property("name", mSearchText));
                } else {
                    getBillInfo();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        getBillInfo();
    }

    private void getBillInfo() {
        KsoapUtils.call("A_Bill_List", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null result leaves the current list and total as they are.
                if (result == null) return;
                Log.e("Bill Info", result);
                billInfo = new Gson().fromJson(result, BillInfo.class);
                setBillInfo();
            }
        });
    }

    private void setBillInfo() {
        tvMoneyBill.setText(new DecimalFormat("#,##0.00").format(getMoneyAmount()));
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        // setBillInfo runs on every full list load, so this count check stops another divider
        // being added each time.
        if (rvBill.getItemDecorationCount() == 0)
            rvBill.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        billAdapter = new BillAdapter();
        rvBill.setAdapter(billAdapter);


    }

    /**
     * Sums each item's money string, and every one must parse as a double. Money values "12.5" and
     * "1222" give 1234.5, which the #,##0.00 pattern shows as "1,234.50"; an empty list shows
     * "0.00".
     */
    private double getMoneyAmount() {
        double money = 0;
        for (BillInfo.DatasBean data : billInfo.getDatas()) {
            money += Double.parseDouble(data.getMoney());
        }
        return money;
    }

    @OnClick(R.id.back)
    public void onClick() {
         this.finish();
    }

    private class BillAdapter extends BaseQuickAdapter<BillInfo.DatasBean> {

        public BillAdapter() {
            // Uses the current billInfo's list directly as the adapter data.
            super(R.layout.item_bill, billInfo.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BillInfo.DatasBean datasBean) {
            baseViewHolder.setText(R.id.tv_client_name, datasBean.getHP_Company())
                    .setText(R.id.tv_tel_bill, datasBean.getHP_Tel())
                    .setText(R.id.tv_money_bill, datasBean.getMoney());

            // Glide loads each row's HP_Image into its avatar view with a cross-fade.
            Glide.with(BillActivity.this)
                    .load(datasBean.getHP_Image())
                    .crossFade()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_avatar_bill));

            LinearLayout llDetailInfo = baseViewHolder.getView(R.id.ll_detail_info);
            llDetailInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted sticky so it stays available to
                    // IntegralAndProfitActivity, which starts only after this post.
                    EventBus.getDefault().postSticky(new DealerIdEvent(datasBean.getHP_ID()));
                    startActivity(new Intent(BillActivity.this, IntegralAndProfitActivity.class));
                }
            });
        }

    }
}
