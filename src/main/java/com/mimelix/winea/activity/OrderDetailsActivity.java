/*
 * Shows one order's details in a list with a header and a footer. A sticky event supplies the
 * order id, and the stored HP_ID supplies the second key. Together they drive a remote "A_Order"
 * call whose JSON Gson parses into an OrderDetail. The first DatasBean fills the header (recipient
 * and address) and the footer (totals, payment, note, time). Its detail rows feed the adapter's
 * items list, which holds only three rows until the user expands it. Order matters: the header and
 * footer must be built before setDetailList, because the adapter takes whatever list items refers
 * to at construction and then attaches those views.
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
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.model.OrderDetail;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.widgets.DividerItemDecoration;
import com.mimelix.winea.widgets.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailsActivity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_order_details)
    RecyclerView rvOrderDetails;

    private View header;
    private View footer;
    private TextView tvOrderTime;
    private TextView tvCountAmountDeliver;
    private TextView tvMoneyAmountDeliver;
    private TextView tvCompanyDeliver;
    private TextView tvPayDeliver;
    private TextView tvPayIdDeliver;
    private TextView tvNoteDeliver;
    private SwitchButton sBtn;
    private EditText etOrderDeliver;
    private LinearLayout llOrderId;
    private LinearLayout llMoreProduct;
    private LinearLayout llIfExpress;
    private TextView tvProductNumRest;
    private TextView tvCollapseRest;
    private LinearLayout llCollapseProduct;
    private TextView tvReceiveMan;
    private TextView tvOrderMan;
    private TextView tvTelDeliver;
    private TextView tvAddressDeliver;
    private TextView tvOrderIdDeliver;
    OrderDetailAdapter orderDetailAdapter;
    /**
     * All product rows of the current order, replaced on each successful response.
     */
    private List<OrderDetail.DatasBean.DetailBean> datas = new ArrayList<>();
    /**
     * Rows the adapter actually shows; either the first three of datas plus any expanded rows, or
     * datas itself when there are three or fewer.
     */
    private List<OrderDetail.DatasBean.DetailBean> items = new ArrayList<>();

    private OrderDetail orderDetail;
    private String ho_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform rejects the
        // request.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        barTitle.setText("订单详情");
        // Registered after ButterKnife.bind because a sticky event already posted is delivered
        // during register, and its handler leads to code that uses the bound views.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getOrderDetails() {
        // A missing HP_ID yields the -1 default, and then no request is sent and the screen stays
        // empty.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            // The call is made with two properties, ho_id from the event and hp_id converted to a
            // string; a null result is ignored.
            KsoapUtils.call("A_Order", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        Log.i("ORDER",result);
                        orderDetail = new Gson().fromJson(result, OrderDetail.class);
                        // Only the first DatasBean is read. Its detail list replaces datas, so
                        // rows from any earlier response are discarded. A failure has none.
                        if (!orderDetail.getDatas().isEmpty())
                            datas = orderDetail.getDatas().get(0).getDetail();
                        initUIData();
                    }
                }
            }, new Property("ho_id", ho_id), new Property("hp_id", hp_id + ""));
        }
    }

    private void setRvFooterInfo() {
        // Assumes at least one DatasBean; initUIData calls this only after checking the list is
        // not empty.
        OrderDetail.DatasBean data = orderDetail.getDatas().get(0);
        tvCountAmountDeliver.setText(data.getHO_Firstcount());
        tvMoneyAmountDeliver.setText(data.getHO_Ymoney());
        tvPayDeliver.setText(data.getHO_FKType());
        tvPayIdDeliver.setText(data.getHO_FKID());
        tvNoteDeliver.setText(data.getHO_Note());
        tvCompanyDeliver.setText(data.getHP_Company());
        tvOrderTime.setText("下单时间:"+data.getHO_Date());
    }

    private void setRvHeaderInfo() {
        OrderDetail.DatasBean data = orderDetail.getDatas().get(0);
        tvOrderIdDeliver.setText(data.getHO_Code());
        tvReceiveMan.setText(data.getHA_Username());
        tvOrderMan.setText(data.getHP_Name());
        tvTelDeliver.setText(data.getHA_Usertel());
        tvAddressDeliver.setText(data.getHA_Address());
        tvOrderIdDeliver.setText(data.getHO_Code());
    }

    private void initRvFooter() {
        // Inflated without a parent because the adapter attaches it as a footer.
        footer = LayoutInflater.from(this).inflate(R.layout.order_to_deliver_footer, null, false);
        llMoreProduct = (LinearLayout) footer.findViewById(R.id.ll_more_product);
        llCollapseProduct = (LinearLayout) footer.findViewById(R.id.ll_collapse_product);
        tvOrderTime=(TextView)footer.findViewById(R.id.tv_order_time);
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
        llIfExpress = (LinearLayout) footer.findViewById(R.id.ll_if_express);
        // The express block is always hidden on this screen.
        llIfExpress.setVisibility(View.GONE);

        // Starts unchecked. Toggling it shows the order-id row or hides it with INVISIBLE, which
        // keeps its space in the layout.
        sBtn.setChecked(false);
        sBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llOrderId.setVisibility(View.VISIBLE);
                } else {
                    llOrderId.setVisibility(View.INVISIBLE);
                }
            }
        });
        // With more than three rows, only three are shown at first. Example: with 5 rows the label
        // reports 5 - 3 = 2 more items, and items holds indices 0 to 2.
        if (orderDetail.getDatas().get(0).getDetail().size() > 3) {
            llMoreProduct.setVisibility(View.VISIBLE);
            tvProductNumRest.setText("还有" + (datas.size() - 3) + "件商品");
            for (int i = 0; i < 3; i++) {
                items.add(datas.get(i));
            }
            llMoreProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends the rows from index 3 to the end, so with 5 rows indices 3 and 4 are
                    // added and items returns to the full list.
                    for (int i = 3; i < orderDetail.getDatas().get(0).getDetail().size(); i++) {
                        items.add(datas.get(i));
                    }
                    orderDetailAdapter.notifyDataSetChanged();
                    llMoreProduct.setVisibility(View.GONE);
                    llCollapseProduct.setVisibility(View.VISIBLE);
                }
            });
            llCollapseProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from the end down to index 3, leaving the first three rows. Going
                    // backwards keeps the lower indices valid while removing: with 5 rows, index 4
                    // is removed, then index 3.
                    for (int i = orderDetail.getDatas().get(0).getDetail().size() - 1; i > 2; i--) {
                        items.remove(i);
                    }
                    orderDetailAdapter.notifyDataSetChanged();
                    llMoreProduct.setVisibility(View.VISIBLE);
                    llCollapseProduct.setVisibility(View.GONE);
                }
            });
        } else {
            // Here items and datas are the same list object, so the adapter shows every row and no
            // expand or collapse controls are wired.
            items = datas;
        }

    }

    private void initRvHeader() {
        header = LayoutInflater.from(this).inflate(R.layout.order_to_deliver_header, null, false);
        tvReceiveMan = (TextView) header.findViewById(R.id.tv_receive_man);
        tvOrderMan = (TextView) header.findViewById(R.id.tv_order_man);
        tvTelDeliver = (TextView) header.findViewById(R.id.tv_tel_deliver);
        tvAddressDeliver = (TextView) header.findViewById(R.id.tv_address_deliver);
        tvOrderIdDeliver = (TextView) header.findViewById(R.id.tv_order_id_deliver);
    }

    private void initUIData() {
        // Header and footer are built and filled only when at least one DatasBean exists.
        if (orderDetail != null && !orderDetail.getDatas().isEmpty()) {
            initRvHeader();
            initRvFooter();
            setRvHeaderInfo();
            setRvFooterInfo();
        }
        setDetailList();
    }

    private void setDetailList() {
        // isok is compared as the string "true". Any other value shows the server's info message
        // as a toast instead of building the list.
        if (orderDetail.getIsok().equals("true")) {
            rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
            rvOrderDetails.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            orderDetailAdapter = new OrderDetailAdapter(this);
            rvOrderDetails.setAdapter(orderDetailAdapter);
            // The adapter is attached before the header and footer, which are placed around the
            // item rows.
            orderDetailAdapter.addHeaderView(header);
            orderDetailAdapter.addFooterView(footer);
        } else {
            Toast.makeText(this, orderDetail.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sticky, so the order id is received even if it was posted before this activity registered.
     */
    @Subscribe(sticky = true)
    public void onHO_IDEvent(OrderDetailsEvent event) {
        ho_id = event.getHo_id();
        Log.i("onHO_IDEvent", "onHO_IDEvent: " + ho_id);
        getOrderDetails();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private class OrderDetailAdapter extends BaseQuickAdapter<OrderDetail.DatasBean.DetailBean> {

        public OrderDetailAdapter(Context context) {
            // Takes the current items list by reference, so later changes to items show up after
            // notifyDataSetChanged.
            super(R.layout.item_order_detail, items);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OrderDetail.DatasBean.DetailBean detailBean) {
            baseViewHolder.setText(R.id.tv_name_order_item, detailBean.getHOS_Name())
                    .setText(R.id.tv_price_order_item, detailBean.getHOS_Price())
                    .setText(R.id.tv_count_order_item, detailBean.getHOS_Firstcount())
                    .setText(R.id.tv_info_order_detail_item, detailBean.getHOS_Code());
            // Loads the row image from getImg into the square image view with a cross-fade, tied
            // to this activity's lifecycle.
            Glide.with(OrderDetailsActivity.this)
                    .load(detailBean.getImg())
                    .crossFade()
                    .into(((SquareImageView) baseViewHolder.getView(R.id.iv_item_img_order_detail)));

        }
    }
}
