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

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.AddDealer;
import com.mimelix.winea.model.DealerInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.ValidateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddOrEditDealerActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Tag for the log lines written in the SOAP callbacks.
     */
    private String TAG = getClass().getSimpleName();
    @BindView(R.id.et_company_add_dealer)
    EditText etCompanyAddDealer;
    @BindView(R.id.et_tel_add_dealer)
    EditText etTelAddDealer;
    @BindView(R.id.et_linkman_add_dealer)
    EditText etLinkmanAddDealer;
    @BindView(R.id.et_account_add_dealer)
    EditText etAccountAddDealer;
    @BindView(R.id.et_password_add_dealer)
    EditText etPasswordAddDealer;
    @BindView(R.id.et_address_add_dealer)
    EditText etAddressAddDealer;
    @BindView(R.id.et_note_add_dealer)
    EditText etNoteAddDealer;

    /**
     * These hp_* fields are refilled from the edit texts by getNewDealerInfo on every commit, so
     * they never hold stale input.
     */
    private String hp_code;//编号
    private String hp_password;//密码
    private String hp_name;//联系人
    private String hp_tel;//电话
    private String hp_company;//公司
    private String hp_address;//地址
    private String note;//备注
    /**
     * Set only by the sticky DealerIdEvent, and null if no such event was posted.
     */
    private String hp_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_dealer);
        ButterKnife.bind(this);
        // Must come before getDealerInfo: EventBus hands a sticky subscriber the last posted event
        // while registering, so hp_id is already set when edit mode loads the record.
        EventBus.getDefault().register(this);
        if (getIntent().getStringExtra("todo").equals("add")) {
            barTitle.setText("添加经销商");
            tvCommit.setText("确认添加");
        } else if (getIntent().getStringExtra("todo").equals("edit")) {
            barTitle.setText("编辑经销商");
            tvCommit.setText("确认保存");
            // The record is fetched by the hp_id received at registration.
            getDealerInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getDealerInfo() {
        KsoapUtils.call("Dealer", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null result is ignored, so the fields stay empty with no message.
                if (result != null) {
                    DealerInfo dealerInfo = new Gson().fromJson(result, DealerInfo.class);
                    initUIData(dealerInfo.getData());
                }
            }
        }, new Property("dp_id", hp_id));
    }

    /**
     * The password field is not filled, so in edit mode it starts empty.
     */
    private void initUIData(DealerInfo.DataBean dataBean) {
        etCompanyAddDealer.setText(dataBean.getHP_Company());
        etAccountAddDealer.setText(dataBean.getHP_Code());
        etLinkmanAddDealer.setText(dataBean.getHP_Name());
        etTelAddDealer.setText(dataBean.getHP_Tel());
        etAddressAddDealer.setText(dataBean.getHP_Address());
        etNoteAddDealer.setText(dataBean.getHP_Note());
    }

    /**
     * Sticky, so the id posted before this screen opened still reaches it.
     */
    @Subscribe(sticky = true)
    public void onDealerIdEvent(DealerIdEvent dealerIdEvent) {
        hp_id = dealerIdEvent.getHp_id();
    }

    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_commit:
                commitInfo();
                break;
        }

    }

    private void commitInfo() {
        // The branch is chosen by comparing the button's label with the exact strings set in
        // onCreate, so those labels and these checks must change together.
        if (tvCommit.getText().toString().equals("确认添加")) {
            addNewDealer();
        }
        if (tvCommit.getText().toString().equals("确认保存")) {
            editDealer();
        }
    }

    private void editDealer() {
        getNewDealerInfo();
        // A request is sent only when validatePassword returns false and validateTelFormat returns
        // true. Otherwise the matching field shows an error. Unlike add, an empty password passes
        // here.
        if (!ValidateUtils.validatePassword(hp_password)) {
            if (ValidateUtils.validateTelFormat(hp_tel)) {
                KsoapUtils.call("Dealer_Update", new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        if (result != null) {
                            Log.i(TAG, "callBack: " + result);
                            AddDealer addDealer = new Gson().fromJson(result, AddDealer.class);
                            Toast.makeText(AddOrEditDealerActivity.this, addDealer.getInfo(), Toast.LENGTH_SHORT).show();
                            // The screen closes only when the server's isok is the string "true";
                            // otherwise the server's info text is shown and the form stays open.
                            if (addDealer.getIsok().equals("true")) {
                                finish();
                            }
                        }
                    }
                }, new Property("dp_id", hp_id), new Property("hp_code", hp_code), new Property("hp_password", hp_password),
                        new Property("hp_name", hp_name), new Property("hp_tel", hp_tel), new Property("hp_company", hp_company), new Property("hp_address", hp_address), new Property("note", note));
            } else {
                etTelAddDealer.setError("无效的手机号码");
            }
        } else {
            etPasswordAddDealer.setError("密码格式错误，密码不能包含空格");
        }
    }

    private void addNewDealer() {
        getNewDealerInfo();
        // Adding also rejects a null or empty password, which the edit path allows.
        if (!ValidateUtils.validatePassword(hp_password) && hp_password != null && !hp_password.equals("")) {
            if (ValidateUtils.validateTelFormat(hp_tel)) {
                KsoapUtils.call("Dealer_Add", new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        if (result != null) {
                            Log.i(TAG, "callBack: " + result);
                            AddDealer addDealer = new Gson().fromJson(result, AddDealer.class);
                            // After an add the server's message is shown, but the screen stays
                            // open whatever the outcome.
                            Toast.makeText(AddOrEditDealerActivity.this, addDealer.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Property("hp_code", hp_code), new Property("hp_password", hp_password),
                        new Property("hp_name", hp_name), new Property("hp_tel", hp_tel), new Property("hp_company", hp_company), new Property("hp_address", hp_address), new Property("note", note));
            } else {
                etTelAddDealer.setError("无效的手机号码");
            }
        } else {
            etPasswordAddDealer.setError("密码格式错误,密码不能包含空格且不能为空");
        }
    }

    private void getNewDealerInfo() {
        // Each value is the field's current text, read afresh on each commit.
        hp_code = etAccountAddDealer.getText().toString();
        hp_password = etPasswordAddDealer.getText().toString();
        if (getIntent().getStringExtra("todo").equals("edit") && hp_password == null) {
            hp_password = "";
        }
        hp_name = etLinkmanAddDealer.getText().toString();
        hp_tel = etTelAddDealer.getText().toString();
        hp_company = etCompanyAddDealer.getText().toString();
        hp_address = etAddressAddDealer.getText().toString();
        note = etNoteAddDealer.getText().toString();

    }
}
