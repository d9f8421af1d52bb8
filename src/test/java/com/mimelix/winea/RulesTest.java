/*
 * Checks the rule helpers and shared plumbing outside any single screen. ValidateUtils must answer
 * correctly for phone, password and email input. KsoapUtils must carry requests to the server and
 * back, both blocking and through callbacks. Screens closed before their replies arrive must leave
 * the EventBus. MySearchView must come up expanded with its own look.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mimelix.winea.activity.AddOrEditDealerActivity;
import com.mimelix.winea.activity.AmountCountActivity;
import com.mimelix.winea.activity.DealerInfoActivity;
import com.mimelix.winea.activity.DealerOrderActivity;
import com.mimelix.winea.activity.DealerProductActivity;
import com.mimelix.winea.activity.DealerTeamActivity;
import com.mimelix.winea.activity.GoodsActivity;
import com.mimelix.winea.activity.GoodsDetailActivity;
import com.mimelix.winea.activity.GoodsToDeliverActivity;
import com.mimelix.winea.activity.IntegralAndProfitActivity;
import com.mimelix.winea.activity.MineActivity;
import com.mimelix.winea.activity.OrderDetailsActivity;
import com.mimelix.winea.activity.OrderTypeActivity;
import com.mimelix.winea.activity.ProfitBackActivity;
import com.mimelix.winea.activity.ServiceActivity;
import com.mimelix.winea.activity.TeamMemberActivity;
import com.mimelix.winea.activity.TeamMemberCheckActivity;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.event.IdEvent;
import com.mimelix.winea.event.OrderDetailsEvent;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.ValidateUtils;
import com.mimelix.winea.widgets.MySearchView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.IOException;
import java.util.List;

public class RulesTest extends AppTestBase {

    @Test
    public void phoneAndPasswordRules() {
        // The accepted samples are eleven digits opening with 13, 15, 17 or 18. The rejected ones
        // are empty, ten or twelve digits long, open with 12 or 2, hold a letter, or hold spaces,
        // leading or inner.
        for (String tel : new String[] {"13800000001", "15012345678", "17012345678", "18912345678", "13412345678"}) {
            assertTrue(tel, ValidateUtils.validateTelFormat(tel));
        }
        for (String tel : new String[] {"", "1380000000", "138000000012", "12345678901", "23800000001",
                "1380000000a", "138 0000 001", " 13800000001"}) {
            assertFalse(tel, ValidateUtils.validateTelFormat(tel));
        }
        // Both arguments count: a five-character password fails in either place. verifyPassword
        // compares case-sensitively, and validatePasswordFormat turns down five characters and an
        // inner space.
        assertTrue(ValidateUtils.verifyPasswordLength("abc123", "abc123"));
        assertFalse(ValidateUtils.verifyPasswordLength("abc12", "abc123"));
        assertFalse(ValidateUtils.verifyPasswordLength("abc123", "abc12"));
        assertTrue(ValidateUtils.verifyPassword("abc123", "abc123"));
        assertFalse(ValidateUtils.verifyPassword("abc123", "Abc123"));
        assertTrue(ValidateUtils.validatePasswordFormat("abc123"));
        assertFalse(ValidateUtils.validatePasswordFormat("abc12"));
        assertFalse(ValidateUtils.validatePasswordFormat("abc 123"));
        assertTrue(ValidateUtils.validatePassword("abc 123"));
        assertFalse(ValidateUtils.validatePassword("abc123"));
    }

    @Test
    public void emailRuleAnswersALongRunWithoutAtSignAtOnce() {
        assertTrue(ValidateUtils.validateEmail("li.na-1_x@mail.example.com"));
        assertFalse(ValidateUtils.validateEmail("li..na@mail.example.com"));
        assertFalse(ValidateUtils.validateEmail("a@mail.example.com"));
        long start = System.nanoTime();
        // Twenty thousand letters with no at sign must be rejected within two seconds
        // (2_000_000_000 ns), so the check must not slow down badly as the input grows.
        assertFalse(ValidateUtils.validateEmail("a".repeat(20000) + "!"));
        assertTrue("answered at once", System.nanoTime() - start < 2_000_000_000L);
    }

    @Test
    public void ksoapKeepsTheWholeReplyAndReportsFaults() throws Exception {
        // The name holds = and ; characters, so the save, the detail and the list must each carry
        // it through unchanged.
        String name = "金樽=窖藏; 特选;";
        String saved = KsoapUtils.sendRequest("A_Product_Update", new Property("hjp_id", "201"),
                new Property("hjp_name", name), new Property("hjp_lprice", "398"), new Property("hjp_cprice", "318"));
        assertEquals("true", JsonParser.parseString(saved).getAsJsonObject().get("isok").getAsString());

        String detail = KsoapUtils.sendRequest("A_Product_Detail", new Property("hjp_id", "201"));
        assertEquals(name, JsonParser.parseString(detail).getAsJsonObject().getAsJsonObject("data").get("HJP_Name").getAsString());
        String list = KsoapUtils.sendRequest("A_ProductList");
        JsonObject first = JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals(name, first.get("HJP_Name").getAsString());
        String[] called = new String[2];
        // The callbacks are checked after settle(). The detail callback must get the same text as
        // the blocking request, and an unknown method must hand null to its callback.
        KsoapUtils.call("A_Product_Detail", result -> called[0] = result, new Property("hjp_id", "201"));
        KsoapUtils.call("NoSuchMethod", result -> called[1] = "null:" + result);
        settle();
        assertEquals(detail, called[0]);
        assertEquals("null:null", called[1]);

        // Without properties an unknown method gives null; with a property, the same call must
        // throw an IOException naming the method.
        assertNull(KsoapUtils.sendRequest("NoSuchMethod"));
        try {
            KsoapUtils.sendRequest("NoSuchMethod", new Property("hjp_id", "201"));
            fail("a fault must be thrown when properties are sent");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("unknown method NoSuchMethod"));
        }
    }

    @Test
    public void screensClosedBeforeTheirRepliesLeaveTheBusAndIgnoreThem() {
        login(101, "大客户");
        EventBus bus = EventBus.getDefault();
        // The sticky ids give each screen something to request. Every screen is then closed before
        // its reply and must no longer be registered on the bus.
        bus.postSticky(new DealerIdEvent("101"));
        bus.postSticky(new IdEvent("303"));
        Intent edit = new Intent().putExtra("todo", "edit");
        for (Class<? extends Activity> type : List.of(AddOrEditDealerActivity.class, AmountCountActivity.class,
                DealerInfoActivity.class, DealerOrderActivity.class, DealerProductActivity.class,
                DealerTeamActivity.class, IntegralAndProfitActivity.class, ProfitBackActivity.class,
                TeamMemberActivity.class, TeamMemberCheckActivity.class)) {
            assertFalse(type.getSimpleName(), bus.isRegistered(closedBeforeItsReplies(type, edit)));
        }
        // New ids for the goods and order screens, which are opened with no intent.
        bus.postSticky(new IdEvent("201"));
        bus.postSticky(new OrderDetailsEvent("5001"));
        for (Class<? extends Activity> type : List.of(GoodsActivity.class, GoodsDetailActivity.class,
                GoodsToDeliverActivity.class, OrderDetailsActivity.class, OrderTypeActivity.class, MineActivity.class)) {
            assertFalse(type.getSimpleName(), bus.isRegistered(closedBeforeItsReplies(type, null)));
        }
    }

    @Test
    public void searchViewIsAnOpenStyledField() {
        ServiceActivity activity = launch(ServiceActivity.class);
        // Built with the search view style attribute. The checks below expect it open, without a
        // submit button, with its magnifier hidden and empty, black 16sp text and a clickable
        // search bar.
        MySearchView view = new MySearchView(activity, null, R.attr.searchViewStyle);
        assertFalse(view.isIconified());
        assertFalse(view.isIconfiedByDefault());
        assertFalse(view.isSubmitButtonEnabled());
        ImageView magnifier = view.findViewById(R.id.search_mag_icon);
        assertEquals(View.GONE, magnifier.getVisibility());
        assertNull(magnifier.getDrawable());
        TextView edit = view.findViewById(R.id.search_src_text);
        assertEquals(Color.BLACK, edit.getCurrentTextColor());
        // The text size is in pixels, so 16sp is converted with the activity's display metrics and
        // compared within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                activity.getResources().getDisplayMetrics()), edit.getTextSize(), 0.01f);
        assertTrue(view.findViewById(R.id.search_bar).isClickable());
        // The one-argument constructor must also come up open.
        assertFalse(new MySearchView(activity).isIconified());
    }
}
