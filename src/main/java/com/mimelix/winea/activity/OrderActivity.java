/*
 * Serves as the order hub. Each category tile posts a sticky OrderTypeEvent carrying a category
 * label and then starts OrderTypeActivity; EventBus keeps the latest sticky event and hands it to
 * a subscriber that registers later. The query icon takes the search box text and, when it is
 * non-empty and a user id is stored, calls the SOAP service A_OrderQuey for page 1. A usable reply
 * is passed as the "chaxun" extra together with the all-orders label.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimelix.winea.R;
import com.mimelix.winea.event.OrderTypeEvent;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Assigned from the layout in onCreate; they are null before that.
     */
    ImageView backOrder;
    TextView barTitleOrder;
    EditText svEnquiryOrder;
    ImageView ivTosendOrder;
    ImageView ivToreceiveOrder;
    ImageView ivFinishedOrder;
    LinearLayout llAllOrder;
    LinearLayout llTodayOrder;
    ImageView ivQuery;
    private String TAG = this.getClass().getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        ivTosendOrder = (ImageView) findViewById(R.id.iv_tosend_order);
        ivTosendOrder.setOnClickListener(this);
        ivToreceiveOrder = (ImageView) findViewById(R.id.iv_toreceive_order);
        ivToreceiveOrder.setOnClickListener(this);
        ivFinishedOrder = (ImageView) findViewById(R.id.iv_finished_order);
        ivFinishedOrder.setOnClickListener(this);
        llAllOrder = (LinearLayout) findViewById(R.id.ll_all_order);
        llAllOrder.setOnClickListener(this);
        llTodayOrder = (LinearLayout) findViewById(R.id.ll_today_order);
        llTodayOrder.setOnClickListener(this);
        svEnquiryOrder = (EditText) findViewById(R.id.sv_enquiry_order);
        svEnquiryOrder.setOnClickListener(this);
        barTitleOrder = (TextView) findViewById(R.id.bar_title_order);
        barTitleOrder.setOnClickListener(this);
        backOrder = (ImageView) findViewById(R.id.back_order);
        backOrder.setOnClickListener(this);
        ivQuery = (ImageView) findViewById(R.id.iv_query);
        ivQuery.setOnClickListener(this);

        if (getSupportActionBar()!=null){
            getSupportActionBar().hide();
        }
        barTitleOrder.setText("订单");

    }

    private void searchOrder(String textToSearch) {
        // Here -1, not 0 as on the profile screen, is the not-logged-in default, and the id is
        // sent as an int.
        final int hp_id = (int)SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            // The callback builds its intent with OrderActivity.this because inside the anonymous
            // callback this refers to the callback object.
            KsoapUtils.call("A_OrderQuey", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, "A_Order callBack: " + result);
                    if (result == null) {
                        return;
                    }

                    //选中的搜索结果是否为空
                    boolean hasMatches = true;
                    // Any reply containing the substring ":]," is treated as having no matches,
                    // and an empty reply as having nothing; either one stops navigation.
                    if (result.contains(":],")) {
                        hasMatches = !hasMatches;
                    }
                    boolean notEmpty = true;
                    if (result.equals("")) {
                        notEmpty = !notEmpty;
                    }
                    //将点击的销售订单不为空的结果传入全部订单界面
                    if (notEmpty & hasMatches) {
                        //意图传值
                        Intent intent = new Intent(OrderActivity.this, OrderTypeActivity.class);
                        // Posted before startActivity so the all-orders label is already held as
                        // sticky when the next screen starts; the raw reply travels in the intent.
                        EventBus.getDefault().postSticky(new OrderTypeEvent("全部订单"));
                        intent.putExtra("chaxun",result);
                        startActivity(intent);
                    }
                }
            }, new Property("hp_id", hp_id), new Property("code", textToSearch), new Property("page", 1));
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks on the search box and on the title are also routed here but match no case, so
        // they do nothing.
        switch (v.getId()) {
            case R.id.iv_tosend_order:
                // Each tile repeats this pair with its own label; EventBus keeps only the most
                // recent sticky event of a type, so the last tile tapped decides the label.
                EventBus.getDefault().postSticky(new OrderTypeEvent("待发货"));
                startActivity(new Intent(this, OrderTypeActivity.class));
                break;
            case R.id.iv_toreceive_order:
                EventBus.getDefault().postSticky(new OrderTypeEvent("待收货"));
                startActivity(new Intent(this, OrderTypeActivity.class));
                break;
            case R.id.iv_finished_order:
                EventBus.getDefault().postSticky(new OrderTypeEvent("已完成"));
                startActivity(new Intent(this, OrderTypeActivity.class));
                break;
            case R.id.ll_all_order:
                EventBus.getDefault().postSticky(new OrderTypeEvent("全部订单"));
                startActivity(new Intent(this, OrderTypeActivity.class));
                break;
            case R.id.ll_today_order:
                EventBus.getDefault().postSticky(new OrderTypeEvent("今日订单"));
                startActivity(new Intent(this, OrderTypeActivity.class));
                break;
            case R.id.iv_query:

                orderQuery();
                break;
            case R.id.back_order:
                finish();
                break;
        }
    }

    private void orderQuery() {
        String orderId = svEnquiryOrder.getText().toString();
        // Empty text sends no request and gives no feedback.
        if (orderId != null && !orderId.equals("")) {
            searchOrder(orderId);
        }

    }
}
