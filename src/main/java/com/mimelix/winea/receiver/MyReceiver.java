/*
 * Handles JPush "notification opened" broadcasts. With no stored HP_ID it sends the user to login.
 * Otherwise it reads the push extras as JSON into a PushInfo, then reads that object's own JSON
 * string into a PushInfoState. When the target and role match, it opens three screens one after
 * another, posting a sticky event before each of the last two so those screens can pick up the
 * order state and order id once they subscribe.
 */
package com.mimelix.winea.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.mimelix.winea.activity.GoodsToDeliverActivity;
import com.mimelix.winea.activity.LoginActivity;
import com.mimelix.winea.activity.OrderActivity;
import com.mimelix.winea.activity.OrderTypeActivity;
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.event.OrderTypeEvent;
import com.mimelix.winea.model.PushInfo;
import com.mimelix.winea.model.PushInfoState;
import com.mimelix.winea.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private String TAG = this.getClass().getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every other broadcast action falls through and does nothing.
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

			// -1 is the default when no HP_ID is stored, which is treated as not logged in. The
			// cast assumes the value was saved as an Integer.
			if ((int) SPUtils.get(context, "HP_ID", -1) == -1) {
				Intent login = new Intent(context, LoginActivity.class);
				// A receiver's context is not an Activity, so each start here needs
				// FLAG_ACTIVITY_NEW_TASK.
				login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(login);
				return;
			}
			Bundle bundle = intent.getExtras();
			// The payload is parsed in two levels: EXTRA_EXTRA becomes a PushInfo, and its
			// getJson() string becomes the PushInfoState. A missing bundle or PushInfo yields null
			// and skips the screens below.
			PushInfo pushInfo = bundle == null ? null : new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushInfo.class);
			PushInfoState pushInfoState = pushInfo == null ? null : new Gson().fromJson(pushInfo.getJson(), PushInfoState.class);
			String hp_role = (String) SPUtils.get(context, "HP_ROLE", "");
			// Screens open only for pushes addressed to 文员, and only when the stored role is 管理员
			// or 文员. Anything else, a push without that target among them, is silently ignored.
			if (pushInfoState != null && "文员".equals(pushInfoState.getTO()) && (hp_role.equals("管理员") || hp_role.equals("文员"))) {
				// Start order sets the stack, so GoodsToDeliverActivity ends on top and Back leads
				// to OrderTypeActivity, then OrderActivity.
				Intent order = new Intent(context, OrderActivity.class);
				order.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(order);
				Intent orderMsg = new Intent(context, OrderTypeActivity.class);
				orderMsg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Posted sticky and before the start, so the event is still held when the new
				// screen registers later. A newer sticky of the same class replaces it.
				EventBus.getDefault().postSticky(new OrderTypeEvent(pushInfoState.getHo_state()));
				context.startActivity(orderMsg);
				Intent goods = new Intent(context, GoodsToDeliverActivity.class);
				goods.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				EventBus.getDefault().postSticky(new OrderDetailsEvent(pushInfoState.getHoid()));
				context.startActivity(goods);
			}
		}
	}
}
