/*
 * Tests PrintActivity against the local merchant API server with the device service registered.
 * setUp sends System.out into out, so printer lines can be matched, and sets up the screen with
 * its start and end fields. Each test drives the fields, the print button or the lifecycle, and
 * waits with Host.waitFor for answers from background threads.
 */
package com.fenbenor.yihoushanghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.activity.PrintActivity;

import example.merchant.api.MerchantApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PrintActivityTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private MerchantApiServer server;
    private ActivityController<PrintActivity> controller;
    private PrintActivity activity;
    private TextView start;
    private TextView end;

    @Before
    public void setUp() throws Exception {
        // Replaced before the activity starts, so everything printed during the test, printer
        // lines included, lands in out.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = MerchantApiServer.start();
        Host.registerDevice();
        // The device service is registered before setup because the screen binds it while
        // starting.
        controller = Robolectric.buildActivity(PrintActivity.class).setup();
        activity = controller.get();
        start = (TextView) activity.findViewById(R.id.tv_print_start);
        end = (TextView) activity.findViewById(R.id.tv_print_end);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRangeDefaultsToTodayUntilNow() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The start defaults to midnight today; the end is today at a whole minute no later than
        // now.
        assertEquals(today + " 00:00:00", start.getText().toString());
        assertTrue(end.getText().toString().matches(today + " \\d\\d:\\d\\d:00"));
        // Strings of the same format compare in time order, so a result of at most 0 means the end
        // is not after the current second.
        assertTrue(end.getText().toString().compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) <= 0);
    }

    @Test
    public void thePickersRefuseAStartAfterTheEndAndTakeAValidPick() {
        String startBefore = start.getText().toString();
        // Tomorrow at 00:00 is after the default end, so the pick is refused with a toast and the
        // field keeps its text.
        pick(start, day(1, 0, 0));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(startBefore, start.getText().toString());
        // Yesterday at 08:30 is before the end and is taken, shown with seconds 00.
        pick(start, day(-1, 8, 30));
        assertEquals(format(day(-1, 8, 30)), start.getText().toString());

        String endBefore = end.getText().toString();
        // Two days ago is before the new start, yesterday at 08:30, so the end is refused.
        pick(end, day(-2, 0, 0));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(endBefore, end.getText().toString());
        // An end equal to the start is accepted, so only an end strictly earlier than the start is
        // refused.
        pick(end, day(-1, 8, 30));
        assertEquals(format(day(-1, 8, 30)), end.getText().toString());
    }

    @Test
    public void aPrintPutsTheStatementOnTheDevicePrinter() throws Exception {
        start.setText("2026-12-02 00:00:00");
        end.setText("2026-12-15 23:59:00");
        activity.findViewById(R.id.bt_print_sure).performClick();
        // Printer lines reach System.out with a [printer] prefix, so the whole statement, its
        // empty second line included, is matched in order within out.
        String statement = String.join(System.lineSeparator(), "[printer] 结算单", "[printer] ",
                "[printer] 2026-12-02 00:00:00 至 2026-12-15 23:59:00",
                "[printer] 订单 3 笔 合计 366.70 元",
                "[printer] alipay 1 笔 56.80 元",
                "[printer] unionpay 1 笔 300.00 元",
                "[printer] weixin 1 笔 9.90 元");
        Host.waitFor(() -> out.toString().contains(statement));
    }

    @Test
    public void aRefusedRequestShowsTheServerMessage() throws Exception {
        // A start without time of day still reaches the server, whose refusal message becomes the
        // toast.
        start.setText("2026-12-02");
        activity.findViewById(R.id.bt_print_sure).performClick();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("时间格式应为 yyyy-MM-dd HH:mm:ss", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNetworkFailureClosesTheLoadingDialogAndSaysSo() throws Exception {
        // With the server stopped the request fails; the loading dialog must show at once and be
        // gone once the failure toast appears.
        server.stop();
        activity.findViewById(R.id.bt_print_sure).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Host.waitFor(() -> !loading.isShowing() && ShadowToast.getLatestToast() != null);
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheScreenReleasesTheDeviceService() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // setup left exactly one bound connection, the device service, and destroy must unbind it.
        assertEquals(1, app.getBoundServiceConnections().size());
        controller.pause().stop().destroy();
        assertTrue(app.getBoundServiceConnections().isEmpty());
    }

    @Test
    public void getTimeGivesEpochSecondsOrNull() throws Exception {
        Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-16 08:30:00");
        // getTime gives whole seconds since the epoch in the default time zone as a string; text
        // not matching the pattern gives null.
        assertEquals(String.valueOf(time.getTime() / 1000), PrintActivity.getTime("2026-12-16 08:30:00"));
        assertNull(PrintActivity.getTime("16.12.2026"));
    }

    private void pick(TextView field, Calendar time) {
        field.performClick();
        Host.pick(ShadowDialog.getLatestDialog(), time);
    }

    /**
     * Shifts today by days and sets hour and minute, keeping the current seconds, which format
     * then drops: day(-1, 8, 30) prints as yesterday's date with 08:30:00.
     */
    private static Calendar day(int days, int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        return day;
    }

    private static String format(Calendar time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(time.getTime());
    }
}
