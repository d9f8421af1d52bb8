/*
 * Shows one team member read-only and lets the user remove them. onCreate binds the views and
 * registers with EventBus so that a sticky IdEvent sets pp_id. It then fetches the member from
 * A2_Dealer_Team_Personal using the stored HP_ID and that pp_id. The reply is parsed as MemberInfo
 * and copied into disabled fields, and Glide loads the avatar. The commit button sends the same
 * two ids to A2_Dealer_TeamDel and closes the screen when isok is "true". Both calls are skipped
 * when no HP_ID is stored.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.IdEvent;
import com.mimelix.winea.model.AddDealer;
import com.mimelix.winea.model.MemberInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamMemberCheckActivity extends AppCompatActivity {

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
    @BindView(R.id.iv_avatar_member_check)
    CircleImageView ivAvatarMemberCheck;
    private String pp_id;
    private MemberInfo info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the same one the add screen uses, so the title and the commit label are
        // set below to turn it into a view-and-remove screen.
        setContentView(R.layout.activity_team_member);
        ButterKnife.bind(this);
        // Registration must come before getMember, because the sticky IdEvent is delivered during
        // register and sets pp_id before the request reads it.
        EventBus.getDefault().register(this);
        barTitle.setText("人员查看");
        tvCommit.setText("请出团队");
        getMember();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getMember() {
        // -1 is the default for a missing HP_ID, and in that case no request is made and the
        // fields stay empty.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A2_Dealer_Team_Personal", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    // a reply that arrives after the screen is closed is dropped
                    if (isDestroyed()) return;
                    // the response carries the member's password, so its body is not logged
                    Log.e("Member Info", "member info received");
                    info = new Gson().fromJson(result, MemberInfo.class);
                    // setMemberInfo reads info.getData(), so it is called only here, after the
                    // reply has been parsed.
                    setMemberInfo();
                }
            }, new Property("hp_id", hp_id), new Property("pp_id", pp_id));
        }
    }

    /**
     * Each field is filled and then disabled, so the data is visible but not editable. etTel
     * receives HP_Code, while the company and code lines come from preferences rather than from
     * the reply.
     */
    private void setMemberInfo() {
        etName.setText(info.getData().getHP_Name());
        etName.setEnabled(false);
        etSex.setText(info.getData().getHP_Sex());
        etSex.setEnabled(false);
        etNote.setText(info.getData().getHP_Note());
        etNote.setEnabled(false);
        etTel.setText(info.getData().getHP_Code());
        etTel.setEnabled(false);
        etPassword.setText(info.getData().getHP_Password());
        etPassword.setEnabled(false);
        tvGroupAdd.setText((String) SPUtils.get(this, "HP_COMPANY", ""));
        tvMCodeAdd.setText((String) SPUtils.get(this, "HP_MCODE", ""));
        // Glide loads the image from the HP_Image value off the calling thread and cross-fades it
        // into the circular avatar.
        Glide.with(this).load(info.getData().getHP_Image()).crossFade().into(ivAvatarMemberCheck);
    }

    @Subscribe(sticky = true)
    public void onIdEvent(IdEvent event) {
        // Sticky delivery means an IdEvent posted before this screen opened still arrives when the
        // activity registers in onCreate.
        pp_id = event.getId();
    }

    @OnClick({R.id.back, R.id.tv_commit})
    public void onClick(View view) {
        // Both bound listeners land here, and the view id chooses between closing the screen and
        // removing the member.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commit:
                deleteMember();
                break;
        }
    }

    private void deleteMember() {
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            // The delete request carries the same hp_id and pp_id pair that loaded the member.
            KsoapUtils.call("A2_Dealer_TeamDel", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    Log.e("Del Member", result);
                    AddDealer delResp = new Gson().fromJson(result, AddDealer.class);
                    // Only the exact string "true" counts as success, which shows a toast and
                    // closes the screen. Otherwise the server's info text is shown and the screen
                    // stays open.
                    if (delResp.getIsok().equals("true")) {
                        Toast.makeText(TeamMemberCheckActivity.this, "成员已删除", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(TeamMemberCheckActivity.this, delResp.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Property("hp_id", hp_id), new Property("pp_id", pp_id));
        }
    }
}
