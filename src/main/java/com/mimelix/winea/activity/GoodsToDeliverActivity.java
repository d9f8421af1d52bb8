/*
 * Shows one order that is waiting to be shipped and lets the user confirm its shipment. onCreate
 * binds the views and registers for events, so that a sticky OrderDetailsEvent can supply the
 * order id, and then requests the order over SOAP using the stored HP_ID. The reply is parsed with
 * Gson and fills a list whose header and footer views carry the buyer and payment details. Product
 * rows live in the shared items list, which the footer's expand and collapse rows grow and shrink
 * when an order has more than three products. The commit button sends a shipping request; on
 * success it closes the screen and posts an OrderDeliveredEvent.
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
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.mimelix.winea.R;
import com.mimelix.winea.event.OrderDeliveredEvent;
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.model.OrderToDeliver;
import com.mimelix.winea.model.ProductDeliver;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.widgets.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsToDeliverActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_goods_deliver)
    RecyclerView rvGoodsDeliver;

    private final String TAG = getClass().getSimpleName();
    private TextView tvReceiveMan, tvOrderMan, tvTelDeliver, tvAddressDeliver, tvOrderIdDeliver;
    private TextView tvCountAmountDeliver, tvMoneyAmountDeliver, tvCompanyDeliver, tvOrderTime, tvPayDeliver,
            tvPayIdDeliver, tvNoteDeliver;
    private SwitchButton sBtn;
    private EditText etOrderDeliver;
    /**
     * Order id taken from the sticky OrderDetailsEvent. It stays null if no such event was posted,
     * and it is sent as is in both SOAP calls.
     */
    private String ho_id;
    private OrderToDeliver orderToDeliver;
    private View header;
    private View footer;

    /**
     * Detail rows of the first order entry, replaced by the parsed list once the reply arrives.
     */
    private List<OrderToDeliver.DatasBean.DetailBean> datas = new ArrayList<>();
    private OrderToDeliverAdapter toDeliverAdapter;

    private LinearLayout llMoreProduct, llCollapseProduct, llOrderId;
    private TextView tvProductNumRest, tvCollapseRest;

    /**
     * Rows actually handed to the adapter: either a three-row prefix of datas that grows and
     * shrinks, or, for three rows or fewer, datas itself.
     */
    private List<OrderToDeliver.DatasBean.DetailBean> items = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_goods_to_deliever);
        ButterKnife.bind(this);
        // Registering before getOrderInfo lets a sticky OrderDetailsEvent set ho_id first, because
        // sticky events are delivered during register on this thread. The request then carries the
        // order id.
        EventBus.getDefault().register(this);
        barTitle.setText("发货详情");
        tvCommit.setText("确认发货");
        getOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void setRvFooterInfo() {
        // Reads only the first order entry, like the header; this is reached only after getDatas()
        // has been checked to be non-empty.
        OrderToDeliver.DatasBean data = orderToDeliver.getDatas().get(0);
        tvCountAmountDeliver.setText(data.getHO_Firstcount());
        tvMoneyAmountDeliver.setText(data.getHO_Ymoney());
        tvPayDeliver.setText(data.getHO_FKType());
        tvPayIdDeliver.setText(data.getHO_FKID());
        tvNoteDeliver.setText(data.getHO_Note());
        tvCompanyDeliver.setText(data.getHP_Company());
        tvOrderTime.setText("下单时间:" + data.getHO_Date());
    }

    private void setRvHeaderInfo() {
        OrderToDeliver.DatasBean data = orderToDeliver.getDatas().get(0);
        tvOrderIdDeliver.setText(data.getHO_Code());
        tvReceiveMan.setText(data.getHA_Username());
        tvOrderMan.setText(data.getHP_Name());
        tvTelDeliver.setText(data.getHA_Usertel());
        tvAddressDeliver.setText(data.getHA_Address());
        tvOrderIdDeliver.setText(data.getHO_Code());
    }

    private void initRvFooter() {
        // Inflated without a parent because the adapter attaches it as a footer. The widgets found
        // here are cached in fields for setRvFooterInfo and commit.
        footer = LayoutInflater.from(this).inflate(R.layout.order_to_deliver_footer, null, false);
        llMoreProduct = (LinearLayout) footer.findViewById(R.id.ll_more_product);
        llCollapseProduct = (LinearLayout) footer.findViewById(R.id.ll_collapse_product);
        tvOrderTime = (TextView) footer.findViewById(R.id.tv_order_time);
        tvCountAmountDeliver = (TextView) footer.findViewById(R.id.tv_count_amount_deliver);
        tvMoneyAmountDeliver = (TextView) footer.findViewById(R.id.tv_money_amount_deliver);
        tvCompanyDeliver = (TextView) footer.findViewById(R.id.tv_company_deliver);
        tvPayDeliver = (TextView) footer.findViewById(R.id.tv_pay_deliver);
        tvPayIdDeliver = (TextView) footer.findViewById(R.id.tv_pay_id_deliver);
        tvNoteDeliver = (TextView) footer.findViewById(R.id.tv_note_deliver);
        sBtn = (SwitchButton) footer.findViewById(R.id.s_btn);
        etOrderDeliver = (EditText) footer.findViewById(R.id.et_order_deliver);
        llOrderId = (LinearLayout) footer.findViewById(R.id.ll_order_id);
        tvProductNumRest = (TextView) footer.findViewById(R.id.tv_product_num_rest);
        tvCollapseRest = (TextView) footer.findViewById(R.id.tv_collapse_rest);
        // Unchecking happens before the listener is attached, so it does not touch llOrderId. The
        // listener switches only between VISIBLE and INVISIBLE, so the row keeps its space in the
        // layout.
        sBtn.setChecked(false);
        sBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    llOrderId.setVisibility(View.VISIBLE);
                else
                    llOrderId.setVisibility(View.INVISIBLE);
            }
        });
        // With more than three products the list starts collapsed. For example, with 5 detail rows
        // the first three are shown and the label counts 5 - 3 = 2 more. Expanding appends indices
        // 3 and 4, and collapsing removes index 4 and then 3, back down to three rows.
        if (orderToDeliver.getDatas().get(0).getDetail().size() > 3) {
            llMoreProduct.setVisibility(View.VISIBLE);
            tvProductNumRest.setText("还有" + (datas.size() - 3) + "件商品");
            for (int i = 0; i < 3; i++)
                items.add(datas.get(i));
            llMoreProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 3; i < orderToDeliver.getDatas().get(0).getDetail().size(); i++)
                        items.add(datas.get(i));
                    // items is the same list the adapter was built with, so editing it in place
                    // and notifying is enough.
                    toDeliverAdapter.notifyDataSetChanged();
                    llMoreProduct.setVisibility(View.GONE);
                    llCollapseProduct.setVisibility(View.VISIBLE);
                }
            });
            llCollapseProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = orderToDeliver.getDatas().get(0).getDetail().size() - 1; i > 2; i--)
                        items.remove(i);
                    toDeliverAdapter.notifyDataSetChanged();
                    llMoreProduct.setVisibility(View.VISIBLE);
                    llCollapseProduct.setVisibility(View.GONE);
                }
            });
        } else
            items = datas;

    }

    private void initRvHeader() {
        // Inflated detached, like the footer, and added to the adapter as its header in
        // setOrderProductInfo.
        header = LayoutInflater.from(this).inflate(R.layout.order_to_deliver_header, null, false);
        tvReceiveMan = (TextView) header.findViewById(R.id.tv_receive_man);
        tvOrderMan = (TextView) header.findViewById(R.id.tv_order_man);
        tvTelDeliver = (TextView) header.findViewById(R.id.tv_tel_deliver);
        tvAddressDeliver = (TextView) header.findViewById(R.id.tv_address_deliver);
        tvOrderIdDeliver = (TextView) header.findViewById(R.id.tv_order_id_deliver);
    }

    /**
     * Sticky, so an OrderDetailsEvent posted before this screen opened is still delivered when the
     * screen registers.
     */
    @Subscribe(sticky = true)
    public void onOrderIdEvent(OrderDetailsEvent event) {
        ho_id = event.getHo_id();
    }

    private void getOrderInfo() {
        // HP_ID is read from shared preferences, with -1 marking it as missing. Without it no
        // request is made and the list never gets an adapter.
        final int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A_Order", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    // A failed request, or an order with no entry, leaves the screen empty.
                    if (result == null) return;
                    Log.e("Order", result);
                    // Only the first entry of getDatas() is used anywhere on this screen.
                    orderToDeliver = new Gson().fromJson(result, OrderToDeliver.class);
                    if (orderToDeliver.getDatas().isEmpty()) return;
                    // datas must be set before initUIData, because initRvFooter copies rows from
                    // it into items.
                    datas = orderToDeliver.getDatas().get(0).getDetail();
                    initUIData();
                }
            }, new Property("hp_id", hp_id + ""),
                    new Property("ho_id", ho_id));
        }

    }

    private void initUIData() {
        if (orderToDeliver != null && !orderToDeliver.getDatas().isEmpty()) {
            initRvHeader();
            // Must run before setOrderProductInfo, since it decides what items holds and the
            // adapter takes that list when it is constructed.
            initRvFooter();
            setRvHeaderInfo();
            setRvFooterInfo();
        }
        setOrderProductInfo();
    }

    private void setOrderProductInfo() {
        rvGoodsDeliver.setLayoutManager(new LinearLayoutManager(this));
        toDeliverAdapter = new OrderToDeliverAdapter(this);
        // header and footer are the views inflated in initRvHeader and initRvFooter, so those must
        // have run first.
        toDeliverAdapter.addHeaderView(header);
        toDeliverAdapter.addFooterView(footer);
        rvGoodsDeliver.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvGoodsDeliver.setAdapter(toDeliverAdapter);
    }

    /**
     * Binds each detail row to item_order_to_deliver. Its rows are the outer items list passed at
     * construction, so later in-place edits to items appear after notifyDataSetChanged.
     */
    private class OrderToDeliverAdapter extends BaseQuickAdapter<OrderToDeliver.DatasBean.DetailBean> {

        public OrderToDeliverAdapter(Context context) {
            super(R.layout.item_order_to_deliver, items);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderToDeliver.DatasBean.DetailBean detailBean) {
            baseViewHolder
                    .setText(R.id.tv_name_to_deliver_item, detailBean.getHOS_Name())
                    .setText(R.id.tv_price_to_deliver_item, detailBean.getHOS_Price())
                    .setText(R.id.tv_count_deliver_item, detailBean.getHOS_Firstcount())
                    .setText(R.id.tv_clarify_to_deliver_item, detailBean.getHOS_Code());
            // Glide is tied to this activity, so image loads follow its lifecycle.
            Glide.with(GoodsToDeliverActivity.this)
                    .load(detailBean.getImg())
                    .crossFade()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_product_to_deliver_item));
        }
    }

    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View view) {
        // Both ids arrive through the listeners attached in the ViewBinder; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Without a stored HP_ID the request is skipped and the button has no visible effect.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        // The typed text is sent as kdcode whatever the switch state, even while its row is
        // hidden; before the order has loaded there is no field and kdcode is empty.
        String kdcode = etOrderDeliver == null ? null : etOrderDeliver.getText().toString();
        if (kdcode == null)
            kdcode = "";
        Log.e("Order IDDDD", kdcode + "");
        if (hp_id != -1) {
            KsoapUtils.call("A_Order_Button", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        Log.e(TAG, result);
                        ProductDeliver productDeliver = new Gson().fromJson(result, ProductDeliver.class);
                        // Success requires the isok text to be exactly "true". Any other value
                        // shows the server's info text and keeps the screen open.
                        if (productDeliver.getIsok().equals("true")) {
                            Toast.makeText(GoodsToDeliverActivity.this, "发货成功", Toast.LENGTH_SHORT).show();
                            finish();
                            // The event carries ho_id, so subscribers learn which order was
                            // shipped.
                            EventBus.getDefault().post(new OrderDeliveredEvent(ho_id));
                        } else
                            Toast.makeText(GoodsToDeliverActivity.this, productDeliver.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Property("ho_id", ho_id),
                    new Property("hp_id", hp_id),
                    new Property("type", "发货"),
                    new Property("kdcode", kdcode));
        }
    }
}
