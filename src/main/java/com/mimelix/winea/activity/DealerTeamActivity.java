/*
 * A screen listing a dealer's team members. It registers on EventBus so a sticky DealerIdEvent can
 * set hp_id, then requests Dealer_TeamList for that dealer. Any non-null reply is parsed and shown
 * in a list with name, phone, a count and a photo per member. The member count is shown above the
 * list. When the list is null or empty, an empty view is shown and the team info block is hidden.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.TeamInfo;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerTeamActivity extends AppCompatActivity{

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.bar_title)
	TextView barTitle;
	@BindView(R.id.rv_people_team)
	RecyclerView rvPeopleTeam;
	@BindView(R.id.tv_num_team)
	TextView tvNumTeam;
	@BindView(R.id.ll_team_info)
	LinearLayout llTeamInfo;

	private TeamInfo teamInfo;
	private TeamAdapter teamAdapter;
	private String hp_id;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dealer_team);
		ButterKnife.bind(this);
		// Registering before getTeamInfo lets a sticky DealerIdEvent that was already posted set
		// hp_id before it is sent as dp_id.
		EventBus.getDefault().register(this);
		barTitle.setText("线下人员");
		getTeamInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(sticky = true)
	public void onDealerIdEvent(DealerIdEvent event) {
		hp_id = event.getHp_id();
	}

	/**
	 * Unlike the product screen, the reply's isok is not checked; any non-null result is parsed
	 * and displayed.
	 */
	private void getTeamInfo() {
		KsoapUtils.call("Dealer_TeamList", new KsoapUtils.soapCallBack() {
			@Override
			public void callBack(String result) {
				if (result != null) {
					Log.e("Team", result);
					teamInfo = new Gson().fromJson(result, TeamInfo.class);
					setTeamInfo();
				}
			}
		}, new Property("dp_id", hp_id));
	}

	/**
	 * The layout manager is set and the empty view is attached before setAdapter.
	 */
	private void setTeamInfo() {
		rvPeopleTeam.setLayoutManager(new LinearLayoutManager(this));
		teamAdapter = new TeamAdapter(this);
			if (teamInfo.getDatas() != null && !teamInfo.getDatas().isEmpty()) {
				// For example, three entries give the text "3". Appending "" turns the int into a
				// String, so the text overload is used instead of the resource-id overload.
				tvNumTeam.setText(teamInfo.getDatas().size() + "");
			} else {
				// The empty view is inflated against the list's parent without attaching, so the
				// adapter can place it itself.
				View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvPeopleTeam.getParent(), false);
				teamAdapter.setEmptyView(emptyView);
				llTeamInfo.setVisibility(View.GONE);
			}
		rvPeopleTeam.setAdapter(teamAdapter);
	}

	@OnClick(R.id.back)
	public void onClick() {
		finish();
	}

	private class TeamAdapter extends BaseQuickAdapter<TeamInfo.DatasBean>{

		public TeamAdapter(Context context) {
			// The adapter shows teamInfo's data list as received, whether or not it has entries.
			super(R.layout.item_offline, teamInfo.getDatas());
		}

		@Override
		protected void convert(BaseViewHolder baseViewHolder, TeamInfo.DatasBean datasBean) {
			// Firstcount is shown in the profit field of the row.
			baseViewHolder.setText(R.id.tv_name_team_item, datasBean.getHP_Name())
					.setText(R.id.tv_tel_team_item, datasBean.getHP_Tel())
					.setText(R.id.tv_profit_team_item, datasBean.getFirstcount());
			// Glide center-crops each member's photo into the row image view.
			Glide.with(DealerTeamActivity.this).load(datasBean.getHP_Image())
					.centerCrop()
					.into((ImageView) baseViewHolder.getView(R.id.iv_offline_team_item));
		}
	}

}
