/*
 * Shows the signed-in user's profile. onCreate binds the layout's views, hides the action bar and
 * sets the title. If a user id is stored, it asks the SOAP service A_My_Info for the profile,
 * parses the JSON reply with Gson into MineInfo and fills the text views and avatar. The back icon
 * closes the screen, and the password row opens ModifyPasswordActivity. The logout icon asks for
 * confirmation, then clears the stored login keys and returns to LoginActivity.
 */
package com.mimelix.winea.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.model.MineInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivity extends AppCompatActivity {

    @BindView(R.id.iv_logout)
    ImageView ivLogout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.tv_account_mine)
    TextView tvAccountMine;
    @BindView(R.id.tv_tel_mine)
    TextView tvTelMine;
    @BindView(R.id.tv_email_mine)
    TextView tvEmailMine;
    @BindView(R.id.tv_company_mine)
    TextView tvCompanyMine;
    @BindView(R.id.ll_modify_pswd)
    LinearLayout llModifyPswd;
    @BindView(R.id.iv_mine)
    CircleImageView ivMine;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Must follow setContentView, because the bound views are looked up in the content view;
        // until then every bound field is null.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        barTitle.setText("我的信息");

        getMineInfo();
    }

    private void getMineInfo() {
        // A stored id of 0, which is also the default when HP_ID is absent, counts as not logged
        // in; the cast expects the stored value to be an integer.
        int hp_id = (int) SPUtils.get(this, "HP_ID", 0);

        //判断是否登录
        if (hp_id != 0) {
            // The stored id is sent as the string "hp_id". A null result, or one that arrives after
            // the screen is closed, leaves the views with their layout text.
            KsoapUtils.call("A_My_Info", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.i(TAG, "Mine callBack: " + result);
                    if (result != null && !isDestroyed()) {
                        // Gson maps the reply's JSON keys onto MineInfo's fields; a reply that is
                        // not valid JSON makes fromJson throw.
                        MineInfo mineInfo = new Gson().fromJson(result, MineInfo.class);
                        setMineInfo(mineInfo);
                    }
                }
            }, new Property("hp_id", hp_id + ""));
        } else {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects mineInfo and its data object to be non-null. Glide loads the image address from the
     * reply into the round avatar view with a cross-fade.
     */
    private void setMineInfo(MineInfo mineInfo) {
        tvAccountMine.setText(mineInfo.getData().getHP_Code());
        tvTelMine.setText(mineInfo.getData().getHP_Tel());
        tvEmailMine.setText(mineInfo.getData().getHP_Mail());
        tvCompanyMine.setText(mineInfo.getData().getHP_Company());
        tvNickname.setText(mineInfo.getData().getHP_Name());
        Glide.with(this)
                .load(mineInfo.getData().getHP_Image())
                .crossFade()
                .into(ivMine);
    }

    @OnClick({R.id.iv_logout, R.id.back})
    public void onClick(View view) {
        // Only the logout and back icons reach this handler; the password row has its own
        // no-argument onClick.
        switch (view.getId()) {
            case R.id.iv_logout:
                //退出登录
                new AlertDialogWrapper.Builder(this)
                        .setMessage("是否退出登录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only on the positive button; cancelling just dismisses the
                                // dialog and leaves the stored login as it was.
                                logout();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick(R.id.ll_modify_pswd)
    public void onClick() {
        startActivity(new Intent(this, ModifyPasswordActivity.class));
    }


    /**
     * Removes each profile key only when it is present. Leaving the screen depends on HP_ID alone:
     * if HP_ID was never stored, the other keys are still cleared but the user stays on this
     * screen.
     */
    private void logout() {
        if (SPUtils.contains(this, "HP_ROLE")) {
            SPUtils.remove(this, "HP_ROLE");
        }
        if (SPUtils.contains(this, "HP_NAME")) {
            SPUtils.remove(this, "HP_NAME");
        }
        if (SPUtils.contains(this, "HP_COMPANY")) {
            SPUtils.remove(this, "HP_COMPANY");
        }
        if (SPUtils.contains(this, "HP_IMAGE")) {
            SPUtils.remove(this, "HP_IMAGE");
        }
        if (SPUtils.contains(this, "HP_MCODE")) {
            SPUtils.remove(this, "HP_MCODE");
        }

        if (SPUtils.contains(this, "HP_ID")) {
            SPUtils.remove(this, "HP_ID");
            startActivity(new Intent(this, LoginActivity.class));
            finish();

            // Logged after removal with -111 as the default, so -111 in the log shows that the key
            // is gone.
            Log.e("HP_ID", SPUtils.get(this, "HP_ID", -111) + "");
        }
    }
}
