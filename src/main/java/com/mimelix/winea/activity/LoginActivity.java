/*
 * Shows a login screen where the login image is enabled only when both the phone and password
 * fields hold text. Tapping the image sends a LoginA SOAP call with the user code, the JPush
 * registration id and the password. A reply whose isok is "true" saves the user's id, role, name,
 * company, image and code to shared preferences, closes this screen and opens MainActivity. Any
 * other reply clears the password and shows the server's info text. A MyReceiver is registered in
 * onCreate and unregistered in onDestroy, and back leaves to the home screen and ends the process.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.model.LoginRes;
import com.mimelix.winea.receiver.MyReceiver;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.et_tel_login)
    EditText etTelLogin;
    @BindView(R.id.et_password_login)
    EditText etPasswordLogin;


    @BindView(R.id.iv_login_login)
    ImageView ivLoginLogin;
    @BindView(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @BindView(R.id.tv_find_back_pswd_login)
    TextView tvFindBackPswdLogin;
    private String password;
    private String usercode;
    private MyReceiver myReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since the bound fields are looked up in the inflated layout.
        ButterKnife.bind(this);

        initData();
        registerMessageReceiver();
    }
    private void initData() {
        // Starts disabled. The text watcher enables it once both fields hold text.
        ivLoginLogin.setClickable(false);
        // One watcher serves both fields because each change re-reads both of them. It is attached
        // first, so text passed in the intent also lights the login image.
        EditTextChangeListener listener = new EditTextChangeListener();
        etTelLogin.addTextChangedListener(listener);
        etPasswordLogin.addTextChangedListener(listener);
        Intent intent = getIntent();
        if (intent != null){
            // getStringExtra returns null when the extra is absent, and setText(null) shows an
            // empty field, so a plain launch leaves both fields blank.
            etTelLogin.setText(intent.getStringExtra("usercode"));
            etPasswordLogin.setText(intent.getStringExtra("password"));
        }
    }

    @OnClick({R.id.iv_login_login, R.id.tv_find_back_pswd_login, R.id.tv_register_login})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_login:
                login();
                break;
            case R.id.tv_find_back_pswd_login:
                // finish closes the login screen after GetPasswordActivity is started, so back
                // from there does not return here.
                startActivity(new Intent(LoginActivity.this,GetPasswordActivity.class));
                finish();
                break;
        }
    }

    private void login() {
        // Read at tap time, so the request carries exactly what is in the fields when the image is
        // pressed.
        usercode = etTelLogin.getText().toString();
        password = etPasswordLogin.getText().toString();

        // The method name comes first, then the callback, then the request properties. A null
        // result is ignored and leaves the screen unchanged.
        KsoapUtils.call("LoginA", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {

                if (result != null){
                    loginJudge(result);
                    Log.i("TAG", "callBack: ---------jg_id----------"+JPushInterface.getRegistrationID(LoginActivity.this));
                }
            }
        },
          new Property("usercode",usercode),
          new Property("jg_id",JPushInterface.getRegistrationID(this)),
          new Property("password",password));

    }

    private void loginJudge(String result){

        // isok is compared as the string "true", not as a boolean.
        LoginRes loginRes = new Gson().fromJson(result, LoginRes.class);

        if (loginRes.getIsok().equals("true")){

            // HP_ID is saved as an int because MainActivity compares it with -1 through an Integer
            // read. A non-numeric id throws NumberFormatException here.
            SPUtils.put(this,"HP_ID",Integer.parseInt(loginRes.getData().getHP_ID()));
            SPUtils.put(this,"HP_ROLE",loginRes.getData().getHP_Role());
            SPUtils.put(this,"HP_NAME",loginRes.getData().getHP_Name());
            SPUtils.put(this,"HP_COMPANY",loginRes.getData().getHP_Company());
            SPUtils.put(this,"HP_IMAGE",loginRes.getData().getHP_Image());
            SPUtils.put(this,"HP_MCODE",loginRes.getData().getHP_MCode());

            // The login screen is finished before MainActivity opens, so back from the home screen
            // cannot return to it.
            finish();
            startActivity(new Intent(LoginActivity.this,MainActivity.class));
        }else{
            // Only the password is cleared. The watcher then sees an empty password, so the login
            // image goes dark until a new one is typed.
            etPasswordLogin.setText("");
            Toast.makeText(this,loginRes.getInfo(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        //实现Home键效果
        Intent i= new Intent(Intent.ACTION_MAIN);
        // ACTION_MAIN with CATEGORY_HOME brings the launcher forward. System.exit then ends the
        // whole process, not just this activity.
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);

        System.exit(0);
    }

    /**
     * 接收信息的广播
     */
    public void registerMessageReceiver() {
        // Held in a field so onDestroy unregisters the same instance that was registered here.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        // A priority of 1000 ranks this receiver ahead of lower-priority receivers for ordered
        // broadcasts.
        filter.setPriority(1000);
        registerReceiver(myReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceiver. Unregistering an instance that was never registered
        // would throw.
        unregisterReceiver(myReceiver);
    }

    /**
     * Recomputes the button state from both fields on every change, instead of tracking which
     * field changed.
     */
    private class EditTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            boolean TEL_F;          //账号
            boolean PASSWORD_F;     //密码

            // Example: a phone of "1" with an empty password gives TEL_F true and PASSWORD_F
            // false, so the image is set dark and unclickable.
            if (etTelLogin.getText().toString().length() > 0)
                TEL_F = true;
            else
                TEL_F = false;

            if (etPasswordLogin.getText().toString().length() > 0)
                PASSWORD_F = true;
            else
                PASSWORD_F = false;

            if (TEL_F && PASSWORD_F){
                ivLoginLogin.setImageResource(R.mipmap.login_light);
                ivLoginLogin.setClickable(true);
            }else{
                ivLoginLogin.setImageResource(R.mipmap.login_dark);
                ivLoginLogin.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
