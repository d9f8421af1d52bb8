/*
 * Lets the signed-in user change their password. commit reads the old, new and confirmation inputs
 * and checks them locally. It then sends the stored user id with the old and new passwords to the
 * SOAP service A_UpdatePassWord. The JSON reply is parsed into ModifyPswd. On success the user is
 * sent to LoginActivity and this screen closes; otherwise the reply's info text is shown.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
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
import com.mimelix.winea.model.ModifyPswd;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;
import com.mimelix.winea.utils.ValidateUtils;

public class ModifyPasswordActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_password_old)
    EditText etPasswordOld;
    @BindView(R.id.et_password_new)
    EditText etPasswordNew;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;

    private String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        barTitle.setText("修改密码");
        tvCommit.setText("确认修改");
    }

    /**
     * Both ids share this handler; the switch on the clicked view's id chooses between closing the
     * screen and submitting.
     */
    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View view) {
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
        String oldPswd = etPasswordOld.getText().toString();
        String newPswd = etPasswordNew.getText().toString();
        String confirmPswd = etPasswordConfirm.getText().toString();

        // The request is sent only when ValidateUtils accepts the confirmation against the new
        // password and both the old and new fields are non-empty; every other case just shows the
        // error toast.
        if (!ValidateUtils.verifyPassword(confirmPswd, newPswd) ||
                oldPswd.length() <= 0 ||
                newPswd.length() <= 0){

            Toast.makeText(this, "密码格式有误，两次输入密码不一致或新密码长度为0", Toast.LENGTH_SHORT).show();

        } else {
            // The hp_id property gets the value SPUtils returns (0 when no id is stored) rather
            // than a string as on the profile screen; a null reply is ignored.
            KsoapUtils.call("A_UpdatePassWord", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    if (result != null) {
                        Log.e(TAG, result);
                        ModifyPswd modifyRes = new Gson().fromJson(result,ModifyPswd.class);
                        // Success is the literal text "true" in isok; the check expects the reply
                        // to contain an isok field.
                        if (modifyRes.getIsok().equals("true")){
                            Toast.makeText(ModifyPasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ModifyPasswordActivity.this,LoginActivity.class));
                            finish();
                        } else {
                            Toast.makeText(ModifyPasswordActivity.this, modifyRes.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            },new Property("hp_id",SPUtils.get(this,"HP_ID",0)),new Property("password",oldPswd),new Property("newpassword",newPswd));

        }
    }
}
