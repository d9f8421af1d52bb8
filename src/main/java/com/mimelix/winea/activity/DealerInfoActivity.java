/*
 * Shows one dealer's details, fetched by the id that arrives as a sticky DealerIdEvent, and passes
 * that id on to the screens it opens. onCreate binds the views, registers with EventBus and only
 * then requests "Dealer" data, so a pending sticky event sets hp_id during registration, before
 * the request is built; without such an event the request carries a null id. The parsed response
 * fills the text fields and the avatar, and adds a long-press copy on the code field. Each
 * clickable row re-posts the id as a sticky event before starting its activity.
 */
package com.mimelix.winea.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.DealerInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerInfoActivity extends AppCompatActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_com_name_info)
    TextView tvComNameInfo;
    @BindView(R.id.iv_edit_dealer_info)
    ImageView ivEditDealerInfo;
    @BindView(R.id.tv_linkman_info)
    TextView tvLinkmanInfo;
    @BindView(R.id.tv_tel_info)
    TextView tvTelInfo;
    @BindView(R.id.tv_account_info)
    TextView tvAccountInfo;
    @BindView(R.id.tv_m_code_info)
    TextView tvMCodeInfo;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.tv_note_info)
    TextView tvNoteInfo;
    @BindView(R.id.iv_avatar_info)
    CircleImageView ivAvatarInfo;
    @BindView(R.id.ll_amount_info)
    LinearLayout llAmountInfo;
    @BindView(R.id.ll_offline_info)
    LinearLayout llOfflineInfo;
    @BindView(R.id.ll_product_list_info)
    LinearLayout llProductListInfo;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_profit_info)
    LinearLayout llProfitInfo;
    @BindView(R.id.tv_date_info)
    TextView tvDateInfo;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Sent as "dp_id" in the request and forwarded to child screens; it stays null if no
     * DealerIdEvent was waiting when the activity registered.
     */
    private String hp_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dealer_info);
        // Binding must follow setContentView, since the binder requires every annotated view to
        // exist in the inflated layout.
        ButterKnife.bind(this);
        barTitle.setText("经销商信息");
        // Registration comes before getDealerInfo because EventBus delivers a pending sticky
        // DealerIdEvent during register, and that sets the hp_id the request reads.
        EventBus.getDefault().register(this);
        getDealerInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity, so later posts no longer reach
        // a finished screen.
        EventBus.getDefault().unregister(this);
    }

    private void getDealerInfo() {
        // Sends hp_id under the key "dp_id"; the reply string is parsed as JSON into DealerInfo.
        KsoapUtils.call("Dealer", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null result, an unparsable-to-null response, a missing data block or a closed
                // screen leaves the screen unchanged. setDealerInfo relies on getData() being non-null.
                if (result != null && !isDestroyed()) {
                    DealerInfo dealerInfo = new Gson().fromJson(result, DealerInfo.class);
                    if (dealerInfo != null) {
                        if (dealerInfo.getData() != null) {
                            setDealerInfo(dealerInfo);
                        }
                    }
                }
            }
        },new Property("dp_id",hp_id));
    }

    /**
     * Expects dealerInfo.getData() to be non-null, which the callback checks before calling; each
     * text view takes one field of that data.
     */
    private void setDealerInfo(DealerInfo dealerInfo) {
        tvComNameInfo.setText(dealerInfo.getData().getHP_Company());
        tvLinkmanInfo.setText(dealerInfo.getData().getHP_Name());
        tvTelInfo.setText(dealerInfo.getData().getHP_Tel());
        tvAccountInfo.setText(dealerInfo.getData().getHP_Code());
        tvMCodeInfo.setText(dealerInfo.getData().getHP_MCode());
        tvAddressInfo.setText(dealerInfo.getData().getHP_Address());
        tvNoteInfo.setText(dealerInfo.getData().getHP_Note());
        tvDateInfo.setText(dealerInfo.getData().getHP_Date());

        //图片加载
        String url = dealerInfo.getData().getHP_Image();
        // Glide.with ties the load to this activity's lifecycle, so a pending image load stops
        // when the screen is destroyed.
        Glide.with(DealerInfoActivity.this).load(url).centerCrop().into(ivAvatarInfo);

        // 长按复制编码
        final ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        tvMCodeInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the code with surrounding whitespace trimmed, so " A12 " is stored as
                // "A12".
                cmb.setText(dealerInfo.getData().getHP_MCode().trim());// 将内容放入剪贴板
                cmb.getText();
                // Returning false leaves the long press unconsumed, so the view's other long-press
                // handling can still run.
                return false;
            }
        });
    }

    /**
     * Sticky, so an id posted before this screen registered is still delivered; only the most
     * recently posted DealerIdEvent is received.
     */
    @Subscribe(sticky = true)
    public void onDealerIdEvent(DealerIdEvent event) {
        hp_id = event.getHp_id();
    }

    /**
     * These ids match the seven views the binder gives click listeners.
     */
    @OnClick({R.id.back, R.id.iv_edit_dealer_info, R.id.ll_amount_info, R.id.ll_offline_info, R.id.ll_product_list_info, R.id.ll_order_info, R.id.ll_profit_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back only closes the screen and posts no id.
                finish();
                break;
            case R.id.iv_edit_dealer_info:
                EventBus.getDefault().postSticky(new DealerIdEvent(hp_id));
                Intent editIntent = new Intent(DealerInfoActivity.this,AddOrEditDealerActivity.class);
                editIntent.putExtra("todo","edit");
                startActivity(editIntent);
                break;
            case R.id.ll_amount_info:
                EventBus.getDefault().postSticky(new DealerIdEvent(hp_id));
                Intent amountIntent = new Intent(DealerInfoActivity.this,AmountCountActivity.class);
                startActivity(amountIntent);
                break;
            case R.id.ll_offline_info:
                EventBus.getDefault().postSticky(new DealerIdEvent(hp_id));
                Intent offlineIntent = new Intent(DealerInfoActivity.this,DealerTeamActivity.class);
                startActivity(offlineIntent);
                break;
            case R.id.ll_product_list_info:
                EventBus.getDefault().postSticky(new DealerIdEvent(hp_id));
                Intent productListIntent = new Intent(DealerInfoActivity.this,DealerProductActivity.class);
                startActivity(productListIntent);
                break;
            case R.id.ll_order_info:
                EventBus.getDefault().postSticky(new DealerIdEvent(hp_id));
                Intent orderIntent = new Intent(DealerInfoActivity.this,DealerOrderActivity.class);
                startActivity(orderIntent);
                break;
            case R.id.ll_profit_info:
                EventBus.getDefault().postSticky(new DealerIdEvent(hp_id));
                Intent profitIntent = new Intent(DealerInfoActivity.this,ProfitBackActivity.class);
                startActivity(profitIntent);
                break;
        }
    }
}
