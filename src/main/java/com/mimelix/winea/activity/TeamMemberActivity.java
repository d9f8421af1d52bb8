/*
 * Adds a team member. On creation the screen shows the stored company and code from SPUtils. The
 * commit button reads the typed name, sex, phone, password and note, checks the phone format, and
 * sends the values with the stored HP_ID through KsoapUtils to A2_Dealer_TeamADD. The reply is
 * parsed as AddDealer JSON: success closes the screen with a toast, and otherwise the server's
 * info text is shown. While the screen is registered with EventBus, between onCreate and
 * onDestroy, a sticky IdEvent fills pp_id.
 */
package com.mimelix.winea.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.IdEvent;
import com.mimelix.winea.model.AddDealer;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.utils.ValidateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamMemberActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_group_add)
    TextView tvGroupAdd;
    @BindView(R.id.tv_m_code_add)
    TextView tvMCodeAdd;
    @BindView(R.id.et_note)
    EditText etNote;
    private String pp_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member);
        // Registering before the views are bound lets a sticky IdEvent that was already posted
        // reach onPIdEvent during this call. That order is harmless because the handler touches
        // only pp_id.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        barTitle.setText("人员添加");
        tvCommit.setText("添加");
        tvGroupAdd.setText((String) SPUtils.get(this, "HP_COMPANY", ""));
        tvMCodeAdd.setText((String) SPUtils.get(this, "HP_MCODE", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops holding this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View view) {
        // Both bound click listeners route here, and the view id decides whether the screen closes
        // or the form is submitted.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commit:
                addMember();
                break;
        }
    }

    private void addMember() {
        final String hp_name = etName.getText().toString();
        final String hp_sex = etSex.getText().toString();
        final String hp_tel = etTel.getText().toString();
        final String hp_password = etPassword.getText().toString();
        final String hp_note = etNote.getText().toString();
        // -1 is the default when no HP_ID is stored. In that case the request is skipped without
        // any message to the user.
        final int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        // Only the phone is validated; name, password and the other fields are sent as typed, even
        // when empty. A failed check marks the phone field with an error and sends nothing.
        if (!ValidateUtils.validateTelFormat(hp_tel)) {
            etTel.setError("无效手机号码");
        } else {
            if (hp_id != -1) {
                KsoapUtils.call("A2_Dealer_TeamADD", new KsoapUtils.soapCallBack() {
                    @Override
                    public void callBack(String result) {
                        Log.e("Team Add", result);
                        AddDealer addResp = new Gson().fromJson(result, AddDealer.class);
                        // isok arrives as text, so only the exact string "true" counts as success.
                        // Any other value shows the info message and leaves the form filled for
                        // another attempt.
                        if (addResp.getIsok().equals("true")) {
                            finish();
                            Toast.makeText(TeamMemberActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TeamMemberActivity.this, addResp.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Property("hp_id", hp_id), new Property("hp_name", hp_name),
                        new Property("hp_sex", hp_sex), new Property("hp_tel", hp_tel),
                        new Property("hp_password", hp_password), new Property("hp_note", hp_note));

            }
        }
    }

    @Subscribe(sticky = true)
    public void onPIdEvent(IdEvent event) {
        // Thanks to sticky delivery, an IdEvent posted before this screen opened still arrives as
        // soon as the activity registers.
        pp_id = event.getId();
    }
}
