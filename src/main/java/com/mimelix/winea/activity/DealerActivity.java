/*
 * Lists dealers from a SOAP service and lets the user search, add, view or edit them. Typing
 * non-empty text sends a Dealer_Query for the trimmed text. Clearing the field, or resuming the
 * screen, reloads the full Dealer_List. Each accepted reply replaces the shared dealerName and
 * installs a fresh DealerAdapter, whose constructor reads that field. Row taps post the dealer id
 * as a sticky EventBus event and then start the detail or edit screen.
 */
package com.mimelix.winea.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.mimelix.winea.model.DealerName;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import org.greenrobot.eventbus.EventBus;

public class DealerActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_dealer)
    RecyclerView rvDealer;
    @BindView(R.id.iv_add_dealer)
    ImageView ivAddDealer;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    private String TAG = getClass().getSimpleName();
    /**
     * Holds the latest parsed reply; DealerAdapter reads its datas list at construction, so it
     * must be set before an adapter is built.
     */
    DealerName dealerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //搜索功能
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Captured by the callback for comparison: typing "a" then "ab" sends two queries,
                // and a reply for "a" that arrives after "ab" is already in the field is dropped.
                String mSearchText = s.toString().trim();
                if (!TextUtils.isEmpty(mSearchText)) {
                    KsoapUtils.call("Dealer_Query", new KsoapUtils.soapCallBack() {
                        @Override
                        public void callBack(String result) {
                            Log.i(TAG, "Dealer_Query callBack: " + result);
                            // A null response, or one for an older text, leaves the current list on screen.
                            if (result != null && mSearchText.equals(etSearch.getText().toString().trim())) {
                                // Set before the adapter is built, because DealerAdapter's
                                // constructor takes dealerName.getDatas().
                                dealerName = new Gson().fromJson(result, DealerName.class);
                                rvDealer.setLayoutManager(new LinearLayoutManager(DealerActivity.this));
                                rvDealer.setAdapter(new DealerAdapter());
                            }
                        }
                    }, new Property("name", mSearchText));

                } else {
                    // Whitespace-only text trims to empty, so it also restores the full list
                    // instead of searching.
                    getDealerList();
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

        // Runs on every resume, so the list is reloaded with the full dealer set after returning
        // from the add or edit screen.
        getDealerList();


    }

    @OnClick({R.id.iv_add_dealer, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_dealer:
                Intent addIntent = new Intent(DealerActivity.this, AddOrEditDealerActivity.class);
                addIntent.putExtra("todo", "add");
                startActivity(addIntent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getDealerList() {

        KsoapUtils.call("Dealer_List", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i(TAG, "Dealer_List callBack: " + result);
                // A null result leaves the current list and adapter untouched.
                if (result != null) {
                    dealerName = new Gson().fromJson(result, DealerName.class);
                    rvDealer.setLayoutManager(new LinearLayoutManager(DealerActivity.this));
                    rvDealer.setAdapter(new DealerAdapter());
                }
            }
        });
    }

    /**
     * An inner class, so it reads the activity's dealerName and etSearch and can call
     * startActivity and getSystemService directly.
     */
    public class DealerAdapter extends BaseQuickAdapter<DealerName.DatasBean> {

        public DealerAdapter() {
            super(R.layout.item_dealer, dealerName.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final DealerName.DatasBean datasBean) {
            // Rows are recycled, so every text value and listener is set again on each bind to
            // avoid showing the previous dealer's data.
            baseViewHolder
                    .setText(R.id.tv_name_dealer_item, datasBean.getHP_Company())
                    .setText(R.id.tv_invite_dealer_item, datasBean.getHP_MCode())
                    .setText(R.id.tv_tel_dealer_item, datasBean.getHP_Tel())
                    .setText(R.id.tv_account_dealer_item, datasBean.getHP_Code())
                    .setText(R.id.tv_person_dealer_item, datasBean.getHP_Name())

            ;
            Glide.with(mContext).load(datasBean.getHP_Image()).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_avatar_dealer_item));
            TextView tvTel = baseViewHolder.getView(R.id.tv_tel_dealer_item);
            tvTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the number from the view at click time; ACTION_DIAL only opens the
                    // dialer with the number filled in and does not place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTel.getText().toString())));
                }
            });

            LinearLayout llInfoDealer = baseViewHolder.getView(R.id.ll_info_dealer);
            llInfoDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sticky post comes before startActivity, so the next screen can still
                    // receive the id when it registers after this event was sent.
                    EventBus.getDefault().postSticky(new DealerIdEvent(datasBean.getHP_ID()));
                    startActivity(new Intent(DealerActivity.this, DealerInfoActivity.class));
                }
            });


            ImageView editDealer = baseViewHolder.getView(R.id.iv_edit_dealer_item);
            editDealer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().postSticky(new DealerIdEvent(datasBean.getHP_ID()));
                    Intent intent = new Intent(DealerActivity.this, AddOrEditDealerActivity.class);
                    intent.putExtra("todo", "edit");
                    startActivity(intent);
                }
            });

            // The clipboard is looked up on each row bind and captured by this row's long-click
            // listener.
            final ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            final TextView yaoqingma = baseViewHolder.getView(R.id.tv_invite_dealer_item);

            //获取焦点
            yaoqingma.setFocusable(true);
            yaoqingma.setFocusableInTouchMode(true);
            // Not while the search field has it, or typed text would go astray.
            if (!etSearch.hasFocus()) {
                //请求获得焦点
                yaoqingma.requestFocus();
                //请求焦点
                yaoqingma.requestFocusFromTouch();
            }

            yaoqingma.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //将内容复制到剪切板
                    cmb.setText(datasBean.getHP_MCode().trim());
                    //获取剪切板内容
                    cmb.getText();
                    // Returning false leaves the long click unconsumed, so other long-click
                    // handling on the view still runs.
                    return false;
                }
            });

        }
    }
}
