/*
 * A password-recovery screen: the user types a phone number, asks for a verification code, then
 * enters the code and a new password twice and submits. Asking for a code checks the phone format
 * locally, calls the "Register_Password" SOAP method, and starts a 60-second countdown on the code
 * button only when the server reports success. Submitting checks password length and match
 * locally, then calls "Register_RecoveredPass" with tel, number and password. On success it closes
 * this screen and opens LoginActivity; on failure it shows the server's info text as an error on
 * the phone field.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.commons.TimeCountDown;
import com.mimelix.winea.model.GsonResult;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.ValidateUtils;

public class GetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.id_get_tel_et)
    EditText mGetTelEt;
    @BindView(R.id.id_get_number_et)
    EditText mGetNumberEt;
    @BindView(R.id.id_get_number_btn)
    Button mGetNumberBtn;
    @BindView(R.id.id_get_pswd_et)
    EditText mGetPswdEt;
    @BindView(R.id.id_get_pswd_confirm_et)
    EditText mGetPswdConfirmEt;
    @BindView(R.id.ig_get_get_pswd_img_btn)
    ImageButton mGetGetPswdImgBtn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除TitleBar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request above must come before setContentView, because Android accepts
        // window features only before content is set.
        setContentView(R.layout.activity_get_password);
        // Fills the @BindView fields and wires the @OnClick handler. Every field access below
        // depends on this call having run after the layout was inflated.
        ButterKnife.bind(this);

        //设置找回密码标题
        barTitle.setText("找回密码");
    }

    /**
     * Only these three ids are routed here; any other id reaching the switch falls through with no
     * action.
     */
    @OnClick({R.id.id_get_number_btn, R.id.ig_get_get_pswd_img_btn, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.id_get_number_btn:
                getNumber();
                break;

            //修改密码
            case R.id.ig_get_get_pswd_img_btn:
                modifyPassword();
                break;

            //返回操作
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 修改密码方法
     */
    private void modifyPassword() {
        //1、拿到新密码，换成新密码的并验证是否一致
        String mPswdStr = mGetPswdEt.getText().toString();
        // The texts are read untrimmed, and the phone, code and password go to the server exactly
        // as typed, spaces included.
        String mPswdConfirmStr = mGetPswdConfirmEt.getText().toString();
        //2、判断手机号、验证码
        String mTelStr = mGetTelEt.getText().toString();
        String number = mGetNumberEt.getText().toString();

        // The length check runs first, so a short password only shows a toast. The mismatch error
        // appears only once the length passes. Phone and code are not checked locally on this
        // path.
        if (!ValidateUtils.verifyPasswordLength(mPswdStr,mPswdConfirmStr)){
            Toast.makeText(GetPasswordActivity.this,"密码长度小于6位",Toast.LENGTH_SHORT).show();
        }
        else if(!ValidateUtils.verifyPassword(mPswdStr, mPswdConfirmStr)){
            mGetPswdConfirmEt.setError("两次输入的密码不一致");
        }
        else {
            //调用接口，若成功则重新登录。
            KsoapUtils.call("Register_RecoveredPass", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    GsonResult gr = new Gson().fromJson(result, GsonResult.class);
                    judgeModifyPswd(gr);
                }
            }, new Property("tel", mTelStr), new Property("number", number), new Property("password", mPswdStr));
        }
    }

    /**
     * 判斷修改密碼是否成功
     */
    private void judgeModifyPswd(GsonResult gr) {
        // The server's isok is a string and must equal "true" exactly. Any other value, such as
        // "True", takes the failure branch.
        if(gr.getIsok().equals("true")){
            //第一步、弹出修改成功消息提示
            Toast.makeText(GetPasswordActivity.this,"修改成功,请重新登录",Toast.LENGTH_SHORT).show();
            //第二步、finish()当前activity
            finish();
            //第三步、启动loginActivity
            startActivity(new Intent(GetPasswordActivity.this, LoginActivity.class));
        }else {
            // Every server failure message is attached to the phone field, whichever input it
            // concerns.
            mGetTelEt.setError(gr.getInfo());
        }
    }

    //获取验证码
    private void getNumber() {
        //1、拿到Edittext中输入的内容，对手机号进行判断
        final String mTelStr = mGetTelEt.getText().toString();
        // A fresh timer is built on every tap: 60000 ms counted in 1000 ms ticks, or 60 ticks. It
        // is started only after the server accepts the request, so a rejected or invalid number
        // leaves the button untouched.
        final CountDownTimer countDownTimer = new TimeCountDown(60000, 1000, mGetNumberBtn);
        // An invalid phone format never contacts the server.
        if (ValidateUtils.validateTelFormat(mTelStr)) {
            KsoapUtils.call("Register_Password", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    GsonResult gr = new Gson().fromJson(result, GsonResult.class);
                    judgeNumber(gr, countDownTimer);
                }
            }, new Property("tel", mTelStr));

        }
        else {
            mGetTelEt.setError("无效的手机号码");
        }
    }

    /**
     * 检测手机号 调用接口成功之后进行的操作
     */
    private void judgeNumber(GsonResult gr, CountDownTimer countDownTimer) {
        //如果结果为成功,开始倒计时
        if (gr.getIsok().equals("true")){
            countDownTimer.start();
        }
        else {
            mGetTelEt.setError(gr.getInfo());
        }

    }
}
