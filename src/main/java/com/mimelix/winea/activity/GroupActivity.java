/*
 * Shows the signed-in dealer's team as a ranked list. Each time the screen resumes it reads the
 * stored HP_ID, requests the team list over SOAP, parses the JSON into an A2Team and rebuilds the
 * RecyclerView adapter. The first three members are shown with medal images and the rest with a
 * "NO." rank text. Tapping a member posts its id as a sticky event and opens a detail screen,
 * while the add button opens TeamMemberActivity.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.entity.GroupMultipleItem;
import com.mimelix.winea.event.IdEvent;
import com.mimelix.winea.model.A2Team;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.iv_add_member)
    ImageView ivAddMember;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    /**
     * Last parsed team response; setGroupInfo and getMultipleItemData read it, so it must be
     * assigned before either runs.
     */
    private A2Team a2Team;
    private GroupAdapter groupAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        ButterKnife.bind(this);
        barTitle.setText("我的团队");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the list whenever the screen returns to the
        // foreground, for example after coming back from TeamMemberActivity.
        getGroupInfo();
    }

    private void getGroupInfo() {
        // HP_ID falls back to -1 when it is absent from preferences; in that case no request is
        // made and the list stays as it was.
        int hp_id = (int) SPUtils.get(this, "HP_ID", -1);
        if (hp_id != -1) {
            KsoapUtils.call("A2_Dealer_TeamList", new KsoapUtils.soapCallBack() {
                @Override
                public void callBack(String result) {
                    // A null result ends the callback, leaving a2Team and the list unchanged.
                    if (result != null) {
                        Log.e("A2 Team", result);
                        a2Team = new Gson().fromJson(result, A2Team.class);
                        setGroupInfo();
                    }
                }
            }, new Property("hp_id", hp_id));

        }
    }

    private void setGroupInfo() {
        // Only an isok value of exactly "true" builds the list; any other value shows the server's
        // info text as a toast.
        if (a2Team.getIsok().equals("true")) {
            rvGroup.setLayoutManager(new LinearLayoutManager(this));
            // A new adapter is created on every load, so repeated resumes replace the list instead
            // of appending to it.
            groupAdapter = new GroupAdapter(this, getMultipleItemData());
            // Both a null and an empty member list get the empty layout, inflated against the
            // RecyclerView's parent without attaching it.
            if (a2Team.getDatas() == null || a2Team.getDatas().isEmpty()) {
                View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvGroup.getParent(), false);
                groupAdapter.setEmptyView(emptyView);
            }
            rvGroup.setAdapter(groupAdapter);
        } else
            Toast.makeText(GroupActivity.this, a2Team.getInfo(), Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.back, R.id.iv_add_member})
    public void onClick(View view) {
        // Both bound views share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_add_member:
                startActivity(new Intent(this, TeamMemberActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Maps members to item types by position: index 0, 1 and 2 get F_RANK, S_RANK and T_RANK, and
     * every later index gets TEXT. For five members the types are F_RANK, S_RANK, T_RANK, TEXT, TEXT.
     */
    private List<GroupMultipleItem> getMultipleItemData() {
        List<GroupMultipleItem> list = new ArrayList<>();
        if (a2Team.getDatas() == null)
            return list;
        for (int i = 0; i < a2Team.getDatas().size(); i++) {
            GroupMultipleItem multipleItem = new GroupMultipleItem();

            multipleItem.setData(a2Team.getDatas().get(i));
            // the first three members get medal item types, the rest a plain rank
            if (i > 2)
                multipleItem.setItemType(GroupMultipleItem.TEXT);
            else {
                if (i == 0)
                    multipleItem.setItemType(GroupMultipleItem.F_RANK);
                else if (i == 1)
                    multipleItem.setItemType(GroupMultipleItem.S_RANK);
                else if (i == 2)
                    multipleItem.setItemType(GroupMultipleItem.T_RANK);
            }
            list.add(multipleItem);
        }

        return list;
    }

    /**
     * All four item types map to the same row layout; they differ only in how convert fills the
     * rank views.
     */
    private class GroupAdapter extends BaseMultiItemQuickAdapter<GroupMultipleItem> {

        public GroupAdapter(Context context, List<GroupMultipleItem> data) {
            super(data);
            addItemType(GroupMultipleItem.TEXT, R.layout.item_a2_team);
            addItemType(GroupMultipleItem.F_RANK, R.layout.item_a2_team);
            addItemType(GroupMultipleItem.S_RANK, R.layout.item_a2_team);
            addItemType(GroupMultipleItem.T_RANK, R.layout.item_a2_team);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, final GroupMultipleItem groupMultipleItem) {
            // Firstcount is parsed as HTML, so markup in that field is rendered as styled text.
            baseViewHolder.setText(R.id.tv_name_item, groupMultipleItem.getData().getHP_Name())
                    .setText(R.id.tv_grade_item, groupMultipleItem.getData().getMoney())
                    .setText(R.id.tv_tel_item, groupMultipleItem.getData().getHP_Tel())
                    .setText(R.id.tv_sale_amount_item, Html.fromHtml(groupMultipleItem.getData().getFirstcount()));
            Glide.with(GroupActivity.this).load(groupMultipleItem.getData().getHP_Image())
                    .crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_avatar_item));

            final ImageView ivRank = baseViewHolder.getView(R.id.iv_rank_item);
            TextView tvRank = baseViewHolder.getView(R.id.tv_rank_item);

            // The listener is set again on every bind, so a recycled row always posts the id of
            // the member it currently shows.
            baseViewHolder.getView(R.id.fl_team_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is posted sticky, so a subscriber that registers after this call,
                    // such as one in the screen started next, still receives it.
                    EventBus.getDefault().postSticky(new IdEvent(groupMultipleItem.getData().getHP_ID()));
                    startActivity(new Intent(GroupActivity.this, TeamMemberCheckActivity.class));
                }
            });

            // Each branch sets the visibility of both rank views because rows are recycled, and a
            // medal row reused for a plain rank must hide the image again. Example: a TEXT row
            // whose orderid is 4 shows "NO.4".
            switch (baseViewHolder.getItemViewType()) {
                case GroupMultipleItem.TEXT:
                    tvRank.setVisibility(View.VISIBLE);
                    ivRank.setVisibility(View.GONE);
                    tvRank.setText("NO." + groupMultipleItem.getData().getOrderid());
                    break;
                case GroupMultipleItem.F_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(GroupActivity.this).load(R.mipmap.no1).centerCrop().into(ivRank);
                    break;
                case GroupMultipleItem.S_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(GroupActivity.this).load(R.mipmap.no2).centerCrop().into(ivRank);
                    break;
                case GroupMultipleItem.T_RANK:
                    tvRank.setVisibility(View.GONE);
                    ivRank.setVisibility(View.VISIBLE);
                    Glide.with(GroupActivity.this).load(R.mipmap.no3).centerCrop().into(ivRank);
                    break;
                default:
                    break;
            }
        }
    }
}
