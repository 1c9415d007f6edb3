/*
 * Tests the register screen against the local merchant API server, whose printed SMS is captured
 * through System.out. type and tap act on views by id, requestCode asks for a code and reads it
 * from the printed SMS, and register fills the rest of the form and waits for the screen to close.
 * The tests check toasts, the code button's countdown and the merchants the server stored.
 */
package com.fenbenor.yihoushanghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.fenbenor.yihoushanghu.activity.InvitationCodeActivity;
import com.fenbenor.yihoushanghu.activity.RegisterActivity;
import com.fenbenor.yihoushanghu.activity.ServiceAgreementActivity;

import example.merchant.api.MerchantApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private MerchantApiServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        // Captured so requestCode can read the code out of the SMS line the server prints.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = MerchantApiServer.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachEmptyFieldHasItsPromptInFormOrder() {
        // Each tap with one more field filled shows the prompt of the next empty field, which
        // shows the checks run in form order.
        tap(R.id.but_reg_queding);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_reg_account, "13800000001");
        tap(R.id.but_reg_queding);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_reg_code, "123456");
        tap(R.id.but_reg_queding);
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_reg_password, "secret1");
        tap(R.id.but_reg_queding);
        assertEquals("请确定登录密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSentCodeCountsDownToGetAgain() throws Exception {
        type(R.id.et_reg_account, "13800000002");
        tap(R.id.but_reg_code);
        Button button = (Button) activity.findViewById(R.id.but_reg_code);
        // Waits for the countdown to start at 60s, which comes after the request's answer is
        // posted back.
        Host.waitFor(() -> "60s".contentEquals(button.getText()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(button.isEnabled());
        // One second of looper time takes one tick off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString());
        // Each tick is sent a second after the last one ran, so the 59 ticks left take a little over 59 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Once the countdown ends, the button shows its label again and is enabled.
        assertEquals("获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void aCodeForAnInvalidPhoneShowsTheServerMessage() throws Exception {
        // Seven digits: the server refuses them, its message becomes the toast, and the button
        // stays enabled with no countdown.
        type(R.id.et_reg_account, "1380000");
        tap(R.id.but_reg_code);
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号应为11位数字", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.but_reg_code).isEnabled());
    }

    @Test
    public void registrationClosesTheScreenAndSendsTheInvitationCodeOnlyWhenFilled() throws Exception {
        // An empty invitation code sends no code field, so the stored merchant has no code key.
        register("13800000003", requestCode("13800000003"), "");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.merchants.get("13800000003").containsKey("code"));

        // The first screen finished, so a new one is built for the second registration.
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register("13800000004", requestCode("13800000004"), "A100");
        assertEquals("A100", server.merchants.get("13800000004").get("code"));
    }

    @Test
    public void aWrongSmsCodeShowsTheServerMessage() throws Exception {
        String code = requestCode("13800000005");
        // Picks a six-digit code that surely differs from the one sent.
        type(R.id.et_reg_code, code.equals("000000") ? "111111" : "000000");
        type(R.id.et_reg_password, "secret1");
        type(R.id.et_reg_password2, "secret1");
        tap(R.id.but_reg_queding);
        Host.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the screen open and stores no merchant.
        assertFalse(activity.isFinishing());
        assertNull(server.merchants.get("13800000005"));
    }

    @Test
    public void theLinksOpenTheAgreementAndTheInvitationCodeScreens() {
        tap(R.id.tv_regi_xieyi);
        // The tap only records the intent; getNextStartedActivity returns and consumes it, so the
        // second check sees only the second tap's intent.
        assertEquals(ServiceAgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.tv_reg_chakan);
        assertEquals(InvitationCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Asks for a code for the phone and reads it from the SMS the server stand-in prints. */
    private String requestCode(String phone) throws Exception {
        type(R.id.et_reg_account, phone);
        tap(R.id.but_reg_code);
        // For phone p this matches the first six digits after "[SMS to p] " with no digits between
        // them, and group 1 holds those digits.
        Pattern sms = Pattern.compile("\\[SMS to " + phone + "\\] \\D*(\\d{6})");
        Host.waitFor(() -> sms.matcher(out.toString()).find());
        // The match inside waitFor is not kept, so the text is matched again; out only grows, so
        // the same match is found.
        Matcher matcher = sms.matcher(out.toString());
        matcher.find();
        return matcher.group(1);
    }

    private void register(String phone, String code, String invitationCode) throws Exception {
        type(R.id.et_reg_code, code);
        type(R.id.et_reg_password, "secret1");
        type(R.id.et_reg_password2, "secret1");
        type(R.id.et_reg_jihuoma, invitationCode);
        tap(R.id.but_reg_queding);
        // Success shows as the screen finishing, after which the server must hold the phone as a
        // merchant.
        Host.waitFor(() -> activity.isFinishing());
        assertTrue(server.merchants.containsKey(phone));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }
}
