/*
 * Feeds opened-push intents straight to MyReceiver and checks what it does. open() builds the
 * intent with a doubly encoded JSON extra, next() takes the screens the receiver started, and
 * sticky EventBus events show which order type and order were passed on. Signed out, a push leads
 * only to login. As 管理员 or 文员 it opens three screens in a fixed order. As 大客户, or with its target
 * fields missing, nothing opens.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.mimelix.winea.activity.GoodsToDeliverActivity;
import com.mimelix.winea.activity.LoginActivity;
import com.mimelix.winea.activity.OrderActivity;
import com.mimelix.winea.activity.OrderTypeActivity;
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.event.OrderTypeEvent;
import com.mimelix.winea.receiver.MyReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushReceiverTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();


    private void open(String to, String state, String hoid) {
        // The fields go into an inner object whose text becomes the "json" value, e.g.
        // {"json":"{\"TO\":\"文员\",\"ho_state\":\"待发货\",\"hoid\":\"7\"}"}.
        JsonObject inner = new JsonObject();
        inner.addProperty("TO", to);
        inner.addProperty("ho_state", state);
        inner.addProperty("hoid", hoid);
        JsonObject outer = new JsonObject();
        outer.addProperty("json", inner.toString());
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra(JPushInterface.EXTRA_EXTRA, outer.toString());
        // Calling onReceive directly runs the receiver at once, so the screens it started can be
        // checked right after.
        new MyReceiver().onReceive(app, push);
    }

    /** Class of the latest started screen not yet taken (each needs a new task from a receiver), or null. */
    private String next() {
        // Each call takes one recorded intent, so repeated calls walk through what was started and
        // null means nothing is left.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next.getComponent().getClassName();
    }

    @Test
    public void openedPushLeadsToLoginOrToTheOrder() {
        open("文员", "待发货", "7");
        assertEquals(LoginActivity.class.getName(), next());
        assertNull(next());
        assertNull(EventBus.getDefault().getStickyEvent(OrderTypeEvent.class));

        for (String role : new String[] {"管理员", "文员"}) {
            // 管理员 signs in as id 1 and 文员 as id 2; both must get the same three screens for this
            // push addressed to 文员.
            login(role.equals("管理员") ? 1 : 2, role);
            open("文员", "待发货", "7");
            assertEquals(GoodsToDeliverActivity.class.getName(), next());
            assertEquals(OrderTypeActivity.class.getName(), next());
            assertEquals(OrderActivity.class.getName(), next());
            assertNull(next());
            assertEquals("待发货", EventBus.getDefault().getStickyEvent(OrderTypeEvent.class).getOrderType());
            assertEquals("7", EventBus.getDefault().getStickyEvent(OrderDetailsEvent.class).getHo_id());
            // Cleared so the second role's round cannot pass on events left from the first.
            EventBus.getDefault().removeAllStickyEvents();
        }

        // First a 大客户 push while the loop's 文员 is still signed in, then a 文员 push after signing in
        // as 大客户: the checks below expect neither to leave a screen or an order event.
        open("大客户", "待收货", "8");
        login(101, "大客户");
        open("文员", "待发货", "9");
        assertNull(next());
        assertNull(EventBus.getDefault().getStickyEvent(OrderDetailsEvent.class));
    }

    @Test
    public void openedPushWithoutItsTargetOpensNothing() {
        login(1, "管理员");
        // Three opens missing their target: no extra at all, an extra without "json", and a "json"
        // object with none of its fields. Each must return without throwing and start no screen.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        new MyReceiver().onReceive(app, push);
        new MyReceiver().onReceive(app, push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"json\":\"{}\"}"));
        assertNull(next());
    }
}
