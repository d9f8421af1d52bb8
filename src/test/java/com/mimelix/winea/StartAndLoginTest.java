/*
 * Covers the way into the app. MainActivity opens login once and, when a newer version is offered,
 * downloads the package into a temporary folder and asks to install it. Login checks the form,
 * rejects a wrong password and stores the profile on success. Password recovery sends a code,
 * counts down, and sets a password the server then accepts. Global state such as Constant.FILEPATH
 * and System.out is swapped only inside try blocks and put back in finally.
 */
package com.mimelix.winea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.mimelix.winea.activity.GetPasswordActivity;
import com.mimelix.winea.activity.LoginActivity;
import com.mimelix.winea.activity.MainActivity;
import com.mimelix.winea.commons.Constant;
import com.mimelix.winea.server.WineAServer;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StartAndLoginTest extends AppTestBase {

    /**
     * A fresh folder for each test, removed afterwards, so the download never lands under the path
     * Constant.FILEPATH otherwise holds.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startOpensLoginAndInstallsTheNewerVersion() throws Exception {
        String oldPath = Constant.FILEPATH;
        // The package is saved under this static path; it is restored in finally so later tests
        // see the old value.
        Constant.FILEPATH = tmp.getRoot().getAbsolutePath() + "/apk/";
        try {
            MainActivity main = launch(MainActivity.class);
            assertEquals(LoginActivity.class.getName(), nextStarted(main));
            assertNull("login opens once", nextStarted(main));

            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(offer.isShowing());
            assertEquals("发现新版本 1.1，是否更新？", shadowOf(offer).getMessage().toString());
            offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work the click posted, so the download toast is
            // shown before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("正在下载新版本", ShadowToast.getTextOfLatestToast());

            // The install intent starts only after the download ends, so the test waits for it.
            await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            // The package is saved as winea-1.1.apk under FILEPATH, and the install intent must
            // point at that file with the package-archive type.
            File apk = new File(Constant.FILEPATH + "winea-1.1.apk");
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(apk.getAbsolutePath(), install.getData().getPath());
            assertEquals("winea 1.1 package stand-in\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        } finally {
            Constant.FILEPATH = oldPath;
        }
    }

    @Test
    public void startWithoutTheServiceOpensLoginAndOffersNothing() {
        // With the server stopped the version check fails, yet login still opens and no update
        // dialog appears.
        WineAServer.stop();
        MainActivity main = launch(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loginStoresTheProfileAndOpensHome() {
        // Number and password passed as extras fill the form, so the login button is clickable at
        // once; with only the number typed, it stays off.
        LoginActivity filled = launch(LoginActivity.class,
                new Intent().putExtra("usercode", "13900000101").putExtra("password", "dealer123"));
        assertTrue(filled.findViewById(R.id.iv_login_login).isClickable());
        LoginActivity login = launch(LoginActivity.class);
        EditText tel = login.findViewById(R.id.et_tel_login);
        EditText password = login.findViewById(R.id.et_password_login);
        tel.setText("13900000101");
        assertFalse(login.findViewById(R.id.iv_login_login).isClickable());
        password.setText("wrong12");
        assertTrue(login.findViewById(R.id.iv_login_login).isClickable());
        login.findViewById(R.id.iv_login_login).performClick();
        settle();
        // A wrong password shows a toast, clears the password field and opens nothing.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", password.getText().toString());
        assertNull(nextStarted(login));

        password.setText("dealer123");
        login.findViewById(R.id.iv_login_login).performClick();
        settle();
        Context c = RuntimeEnvironment.getApplication();
        // On success the profile is kept through SPUtils under HP_ keys; HP_IMAGE is only checked
        // to exist.
        assertEquals(101, SPUtils.get(c, "HP_ID", -1));
        assertEquals("大客户", SPUtils.get(c, "HP_ROLE", ""));
        assertEquals("张伟", SPUtils.get(c, "HP_NAME", ""));
        assertEquals("晋中鸿运酒行", SPUtils.get(c, "HP_COMPANY", ""));
        assertEquals("QH8K2D7M", SPUtils.get(c, "HP_MCODE", ""));
        assertTrue(SPUtils.contains(c, "HP_IMAGE"));
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void recoverPasswordWithTheTextedCode() throws Exception {
        GetPasswordActivity screen = launch(GetPasswordActivity.class);
        EditText tel = screen.findViewById(R.id.id_get_tel_et);
        EditText confirm = screen.findViewById(R.id.id_get_pswd_confirm_et);
        Button send = screen.findViewById(R.id.id_get_number_btn);
        // A ten-digit number is refused on the field itself, before any code is sent.
        tel.setText("1380000000");
        send.performClick();
        settle();
        assertEquals("无效的手机号码", String.valueOf(tel.getError()));

        tel.setText("13800000002");
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // The code is read from what is printed to System.out, so output is captured as UTF-8 and
        // restored in finally even if the click throws.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            send.performClick();
            settle();
        } finally {
            System.setOut(out);
        }
        Matcher code = Pattern.compile("SMS to 13800000002\\] 验证码 (\\d{6})").matcher(sms.toString("UTF-8"));
        assertTrue(code.find());
        assertTrue(send.getText().toString().endsWith("秒后可再次获取"));
        assertFalse(send.isClickable());
        // Sixty-one seconds of looper time outlast the countdown, after which the button returns
        // to its starting text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", send.getText().toString());

        ((EditText) screen.findViewById(R.id.id_get_number_et)).setText(code.group(1));
        ((EditText) screen.findViewById(R.id.id_get_pswd_et)).setText("newpass1");
        confirm.setText("newpass2");
        screen.findViewById(R.id.ig_get_get_pswd_img_btn).performClick();
        settle();
        assertEquals("两次输入的密码不一致", String.valueOf(confirm.getError()));
        confirm.setText("newpass1");
        screen.findViewById(R.id.ig_get_get_pswd_img_btn).performClick();
        settle();
        assertEquals("修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(screen));
        // A direct LoginA call with the new password must succeed, showing that the change reached
        // the server.
        assertTrue(KsoapUtils.sendRequest("LoginA", new Property("usercode", "13800000002"),
                new Property("jg_id", ""), new Property("password", "newpass1")).contains("\"isok\":\"true\""));
    }
}
