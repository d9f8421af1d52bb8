/*
 * Shows one product's details in editable fields and sends edited values back through SOAP calls.
 * onCreate binds the views and registers with EventBus, which fills hjp_id from the sticky
 * IdEvent, then requests A_Product_Detail with that id and the HP_ID stored in preferences; Gson
 * parses the reply, and its values are copied into the fields and image. Pressing the commit view
 * reads every field and calls A_Product_Update. When the reply's isok is "true", a GoodEditEvent
 * with the id and some edited values is posted for other subscribers; otherwise the reply's info
 * text is shown in a toast.
 */
package com.mimelix.winea.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.GoodEditEvent;
import com.mimelix.winea.event.IdEvent;
import com.mimelix.winea.model.ProductDetail;
import com.mimelix.winea.model.UpdateRes;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class  GoodsDetailActivity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_com_name_info)
    TextView tvComNameInfo;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_retail)
    EditText etRetail;
    @BindView(R.id.et_wholesale)
    EditText etWholesale;
    @BindView(R.id.et_year)
    EditText etYear;
    @BindView(R.id.et_color)
    EditText etColor;
    @BindView(R.id.et_net_wt)
    EditText etNetWt;
    @BindView(R.id.et_alcohol)
    EditText etAlcohol;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_group)
    EditText etGroup;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.iv_product_detail)
    ImageView ivProductDetail;
    /**
     * Set only by onProductIdEvent; it stays null until an IdEvent has been delivered.
     */
    private String hjp_id;
    /**
     * Holds the last parsed detail reply, written in the request callback and read by
     * setProductDetail.
     */
    private ProductDetail productDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_goods_detail);
        // Binding has to follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
        barTitle.setText("商品编辑");
        tvCommit.setText("保存更改");
        // Registering before getProductDetail matters: a sticky subscriber receives the last
        // posted IdEvent during register, so hjp_id is already filled when the detail request
        // reads it.
        EventBus.getDefault().register(this);
        getProductDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //获取商品基本信息
    private void getProductDetail() {

         // -1 is the default passed for a missing HP_ID, and in that case no detail request is
         // made.
         int hp_id = (int) SPUtils.get(GoodsDetailActivity.this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A_Product_Detail", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String s) {
                    // a reply that arrives after the screen is closed is dropped
                    if (isDestroyed()) return;
                    Log.e("Product Detail", s);
                    // The JSON text is mapped onto ProductDetail by Gson field names.
                    productDetail = new Gson().fromJson(s, ProductDetail.class);
                    setProductDetail();

                }
            }, new Property("hjp_id",  hjp_id), new Property("hp_id", hp_id + ""));
        }
    }


    //把商品信息填入输入框
    private void setProductDetail() {
        // Each value goes into its field exactly as returned, so the user edits the server's
        // current values.
        ProductDetail.DataBean dataBean = productDetail.getData();
        etName.setText(dataBean.getHJP_Name());
        etCode.setText(dataBean.getHJP_Code());
        etRetail.setText(dataBean.getHJP_LPrice());
        etWholesale.setText(dataBean.getHJP_CPrice());
        etYear.setText(dataBean.getHJP_Year());
        etColor.setText(dataBean.getHJP_Colours());
        etNetWt.setText(dataBean.getHJP_NetContent());
        etAlcohol.setText(dataBean.getHJP_Alcohol());
        etArea.setText(dataBean.getHJP_Origin());
        etGroup.setText(dataBean.getHJP_Collocation());
        etNote.setText(dataBean.getHJP_Note());
        // Glide.with(this) ties the image load to this activity's lifecycle, and crossFade fades
        // the loaded image in.
        Glide.with(this).load(dataBean.getHJPI_Image())
                .crossFade().into(ivProductDetail);


    }


    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View view) {
        // Both ids are the ones wired up by the binder, so any other view never reaches this
        // method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_commit:
                updateProductInfo();


                break;
        }
    }

    //更新商品信息
    private void updateProductInfo() {
        // Only the values used inside the callback for GoodEditEvent are final, because the
        // anonymous class captures them.
        final String name = etName.getText().toString();
        String code = etCode.getText().toString();
        final String retail = etRetail.getText().toString();
        final String wholeSale = etWholesale.getText().toString();
        final String year = etYear.getText().toString();
        String color = etColor.getText().toString();
        String netWt = etNetWt.getText().toString();
        final String alcohol = etAlcohol.getText().toString();
        String area = etArea.getText().toString();
        String group = etGroup.getText().toString();
        String note = etNote.getText().toString();

        // Every field is sent as typed, with no trimming or checks, together with the hjp_id taken
        // from the sticky event.
        KsoapUtils.call("A_Product_Update", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String s) {
                Log.e("Update", s);
                UpdateRes updateRes = new Gson().fromJson(s, UpdateRes.class);
                // isok is compared as text, so any value other than exactly "true" takes the
                // failure branch and shows the server's info message.
                if (updateRes.getIsok().equals("true")) {
                    Toast.makeText(GoodsDetailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    // The event carries only the id, name, retail price, wholesale price, year and
                    // alcohol; the other edited fields reach the server but are not broadcast.
                    EventBus.getDefault().post(new GoodEditEvent(hjp_id, name, retail, wholeSale, year, alcohol));

                } else {
                    Toast.makeText(GoodsDetailActivity.this, updateRes.getInfo(), Toast.LENGTH_SHORT).show();


                }

            }
        }, new Property("hjp_id", hjp_id)
                , new Property("hjp_name", name)
                , new Property("hjp_code", code)
                , new Property("hjp_lprice", retail)
                , new Property("hjp_cprice", wholeSale)
                , new Property("hjp_year", year)
                , new Property("hjp_colours", color)
                , new Property("hjp_netcontent", netWt)
                , new Property("hjp_alcohol", alcohol)
                , new Property("hjp_origin", area)
                , new Property("hjp_collocation", group)
                , new Property("hjp_note", note));


    }

    /**
     * sticky = true makes an IdEvent posted before this activity existed still be delivered when
     * it registers in onCreate.
     */
    @Subscribe(sticky = true)
    public void onProductIdEvent(IdEvent event) {
        hjp_id = event.getId();
        Log.e("HJP_ID", hjp_id);
    }
}
