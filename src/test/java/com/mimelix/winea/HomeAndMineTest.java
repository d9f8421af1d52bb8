/*
 * Checks which home tiles each role may open, and the profile screen: showing the profile,
 * changing the password and logging out. TILES and SCREENS are parallel arrays, with tile i
 * opening screen i, and homeTilesFollowTheRole walks them for three logins in turn. The password
 * test also checks the server side by sending a login request with the new password through
 * KsoapUtils.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mimelix.winea.activity.AccountA2Activity;
import com.mimelix.winea.activity.AccountActivity;
import com.mimelix.winea.activity.BillActivity;
import com.mimelix.winea.activity.DataActivity;
import com.mimelix.winea.activity.DealerActivity;
import com.mimelix.winea.activity.GoodsActivity;
import com.mimelix.winea.activity.GroupActivity;
import com.mimelix.winea.activity.LoginActivity;
import com.mimelix.winea.activity.MainActivity;
import com.mimelix.winea.activity.MineActivity;
import com.mimelix.winea.activity.ModifyPasswordActivity;
import com.mimelix.winea.activity.MyCodeActivity;
import com.mimelix.winea.activity.OrderActivity;
import com.mimelix.winea.activity.ProductsActivity;
import com.mimelix.winea.activity.RankActivity;
import com.mimelix.winea.activity.SaleHistoryA2Activity;
import com.mimelix.winea.activity.ServiceActivity;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeAndMineTest extends AppTestBase {

    /**
     * Must stay in the same order as SCREENS; the last entry is the settings icon, which opens
     * MineActivity.
     */
    private static final int[] TILES = {R.id.rl_dealermanage_home, R.id.btn_ordermanage_home, R.id.btn_sales_home,
            R.id.btn_account_home, R.id.btn_data_home, R.id.btn_checkbills_home, R.id.btn_goods_home,
            R.id.btn_service_home, R.id.iv_setting_main};
    private static final Class<?>[] SCREENS = {DealerActivity.class, OrderActivity.class, RankActivity.class,
            AccountActivity.class, DataActivity.class, BillActivity.class, GoodsActivity.class,
            ServiceActivity.class, MineActivity.class};

    @Test
    public void homeTilesFollowTheRole() {
        // Role 1 may open every tile.
        login(1, "管理员");
        MainActivity home = launch(MainActivity.class);
        for (int i = 0; i < TILES.length; i++) {
            home.findViewById(TILES[i]).performClick();
            assertEquals(SCREENS[i].getName(), nextStarted(home));
        }

        // For role 2 only the order and mine tiles open. Every other tile starts nothing and shows
        // a no-permission toast. The toast is reset before each click so a toast from an earlier
        // tile cannot satisfy the check.
        login(2, "文员");
        home = launch(MainActivity.class);
        for (int i = 0; i < TILES.length; i++) {
            ShadowToast.reset();
            home.findViewById(TILES[i]).performClick();
            boolean open = SCREENS[i] == OrderActivity.class || SCREENS[i] == MineActivity.class;
            assertEquals(open ? SCREENS[i].getName() : null, nextStarted(home));
            assertEquals(open ? null : "您无权限使用该功能", ShadowToast.getTextOfLatestToast());
        }

        // Role 101 gets a different home layout. The service tile is absent, so findViewById
        // returns null, and the header shows the name and company read from SPUtils, which must be
        // stored before launch.
        login(101, "大客户");
        Context c = RuntimeEnvironment.getApplication();
        SPUtils.put(c, "HP_NAME", "张伟");
        SPUtils.put(c, "HP_COMPANY", "晋中鸿运酒行");
        home = launch(MainActivity.class);
        assertNull(home.findViewById(R.id.btn_service_home));
        assertEquals("张伟", ((TextView) home.findViewById(R.id.tv_name_a2)).getText().toString());
        assertEquals("晋中鸿运酒行", ((TextView) home.findViewById(R.id.tv_group_a2)).getText().toString());
        // Parallel to a2Screens, index by index.
        int[] a2Tiles = {R.id.iv_setting_main_a2, R.id.iv_group, R.id.iv_sale_history, R.id.iv_product_list,
                R.id.iv_integral, R.id.iv_my_code};
        Class<?>[] a2Screens = {MineActivity.class, GroupActivity.class, SaleHistoryA2Activity.class,
                ProductsActivity.class, AccountA2Activity.class, MyCodeActivity.class};
        for (int i = 0; i < a2Tiles.length; i++) {
            home.findViewById(a2Tiles[i]).performClick();
            assertEquals(a2Screens[i].getName(), nextStarted(home));
        }
    }

    @Test
    public void mineShowsProfileChangesPasswordAndLogsOut() throws Exception {
        login(1, "管理员");
        MineActivity mine = launch(MineActivity.class);
        assertEquals("王建国", ((TextView) mine.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("admin", ((TextView) mine.findViewById(R.id.tv_account_mine)).getText().toString());
        assertEquals("13800000001", ((TextView) mine.findViewById(R.id.tv_tel_mine)).getText().toString());
        assertEquals("admin@winea.example", ((TextView) mine.findViewById(R.id.tv_email_mine)).getText().toString());
        assertEquals("华酿酒业批发中心", ((TextView) mine.findViewById(R.id.tv_company_mine)).getText().toString());

        mine.findViewById(R.id.ll_modify_pswd).performClick();
        assertEquals(ModifyPasswordActivity.class.getName(), nextStarted(mine));
        ModifyPasswordActivity modify = launch(ModifyPasswordActivity.class);
        ((EditText) modify.findViewById(R.id.et_password_old)).setText("admin123");
        ((EditText) modify.findViewById(R.id.et_password_new)).setText("secret88");
        ((EditText) modify.findViewById(R.id.et_password_confirm)).setText("secret89");
        // The confirmation differs from the new password, so the change is refused and no screen
        // starts.
        modify.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("密码格式有误，两次输入密码不一致或新密码长度为0", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(modify));
        ((EditText) modify.findViewById(R.id.et_password_confirm)).setText("secret88");
        // With matching entries the change succeeds and sends the user to the login screen.
        modify.findViewById(R.id.tv_commit).performClick();
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(modify));
        // A login with the new password must now be accepted by the server, which proves the
        // change was stored and not only shown.
        assertTrue(KsoapUtils.sendRequest("LoginA", new Property("usercode", "13800000001"),
                new Property("jg_id", ""), new Property("password", "secret88")).contains("\"isok\":\"true\""));

        // Logout asks for confirmation in an AlertDialog. Its positive button clears the stored
        // session and opens login.
        mine.findViewById(R.id.iv_logout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled so work posted by the dialog button runs before the stored keys
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Context c = RuntimeEnvironment.getApplication();
        // Each session key must be removed, not just emptied, so contains must return false.
        for (String key : new String[] {"HP_ID", "HP_ROLE", "HP_NAME", "HP_COMPANY", "HP_IMAGE", "HP_MCODE"}) {
            assertFalse(key, SPUtils.contains(c, key));
        }
        assertEquals(LoginActivity.class.getName(), nextStarted(mine));
        assertTrue(mine.isFinishing());
    }
}
