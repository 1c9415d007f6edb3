/*
 * Tests the shared screen parts under Robolectric: the title-bar frame, hosted by
 * RegisterActivity, and the white frame, hosted by the nested WhiteScreen. The frame tests call
 * each title setter and check, through shown and hidden, that it returns the very view with that
 * id and leaves it VISIBLE or GONE. They also check the status bar colour and that the back area
 * finishes the screen. Separate tests cover the rows and checkmark of TongdaoAdapter and a QR
 * decode that reports its points to ViewfinderResultPointCallback2.
 */
package com.fenbenor.yihoushanghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.activity.RegisterActivity;
import com.fenbenor.yihoushanghu.base.BaseWhiteActivity;
import com.fenbenor.yihoushanghu.databinding.ActivityPrintBinding;
import com.fenbenor.yihoushanghu.zxings.view.ViewfinderResultPointCallback2;
import com.fenbenor.yihoushanghu.zxings.view.ViewfinderView2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.wevey.selector.dialog.CodeTongdaoBean;
import com.wevey.selector.dialog.TongdaoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    /** A screen of a caller of BaseWhiteActivity, with one of the app's layouts. */
    public static class WhiteScreen extends BaseWhiteActivity<ActivityPrintBinding> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // super.onCreate runs first; the test below expects the later setContentView to place
            // activity_print inside the frame's white_container instead of replacing the frame.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_print);
            // The test compares the text of title_tv_white with exactly this title.
            setTitleWhite("对账");
        }
    }

    @Test
    public void theFrameShowsTitleSettersStatusBarAndClosesFromTheBackArea() {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The frame must tint the status bar with titlebar_main_color, read from the same
        // resources the screen uses.
        assertEquals(screen.getResources().getColor(R.color.titlebar_main_color), screen.getWindow().getStatusBarColor());
        shown(screen, R.id.tv_title_jilu, screen.setXianshi());
        shown(screen, R.id.tv_title_jiangbang, screen.setJiebang());
        shown(screen, R.id.tv_title_zhangdan, screen.setZhangdan());
        shown(screen, R.id.rl_tltle_add, screen.addCashier());
        shown(screen, R.id.rl_tltle_sousuo, screen.setSousuo());
        // setTuikuan leaves tv_title_tuikuan GONE, and setTuikuan3 later shows the same view.
        // setTuikuan2 runs in between and only must not throw. The order matters because the
        // asserts check visibility right after each call.
        hidden(screen, R.id.tv_title_tuikuan, screen.setTuikuan());
        screen.setTuikuan2();
        shown(screen, R.id.tv_title_tuikuan, screen.setTuikuan3());
        // setBaocun2 hides and setBaocun shows the same tv_title_baocun. By contrast, setXiugai
        // hides tv_title_xiugai, while setXiugai2 shows a different view, tv_title_xiugai2.
        hidden(screen, R.id.tv_title_baocun, screen.setBaocun2());
        shown(screen, R.id.tv_title_baocun, screen.setBaocun());
        hidden(screen, R.id.tv_title_xiugai, screen.setXiugai());
        shown(screen, R.id.tv_title_xiugai2, screen.setXiugai2());
        shown(screen, R.id.tv_title_duizhang, screen.setDuizhang());
        shown(screen, R.id.tv_title_shaixuan, screen.setShaixuan());
        shown(screen, R.id.tv_title_queding, screen.setQueding());
        shown(screen, R.id.tv_title_dayin, screen.setDaYin());
        // Clicking title_iv must finish the screen, which Robolectric reports through isFinishing.
        screen.findViewById(R.id.title_iv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theWhiteFrameShowsItsTitleSettersAndLightStatusBar() {
        WhiteScreen screen = Robolectric.buildActivity(WhiteScreen.class).setup().get();
        assertEquals("对账", ((TextView) screen.findViewById(R.id.title_tv_white)).getText().toString());
        assertTrue(((View) screen.findViewById(R.id.white_container)).findViewById(R.id.bt_print_sure) != null);
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
        // With the light status bar flag the system draws dark status icons, which keeps them
        // visible on the white bar set above.
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        shown(screen, R.id.tv_title_shaixuan, screen.setShaixuan());
        shown(screen, R.id.rl_tltle_bill, screen.setBill());
        screen.findViewById(R.id.iv_title).performClick();
        assertTrue(screen.isFinishing());
        // setHide still works after the click has finished the screen, since a finishing activity
        // keeps its views; it must leave iv_title GONE.
        screen.setHide();
        assertEquals(View.GONE, screen.findViewById(R.id.iv_title).getVisibility());
    }

    @Test
    public void theChannelListShowsEachRowAndMovesTheCheckmark() {
        List<CodeTongdaoBean.DataBean.MerchantBean> channels = Arrays.asList(
                channel("支付宝", "0.38%", "1", "5000", "alipay"), channel("微信", "0.30%", "1", "2000", "weixin"));
        // The last argument is the row that starts checked. With 0, only the first row shows
        // iv_T1_xuanzhong.
        TongdaoAdapter adapter = new TongdaoAdapter(RuntimeEnvironment.getApplication(), channels, 0);
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        // Each row is built with a null convertView and the list as parent, as a ListView would do
        // for its first rows.
        View first = adapter.getView(0, null, list);
        View second = adapter.getView(1, null, list);
        assertEquals("支付宝", ((TextView) first.findViewById(R.id.tv_do_name)).getText().toString());
        assertEquals("0.38%", ((TextView) first.findViewById(R.id.tv_do_feilu)).getText().toString());
        // The limit column joins ed_s and ed_e with a tilde, so "1" and "5000" give "1~5000".
        assertEquals("1~5000", ((TextView) first.findViewById(R.id.tv_do_xiane)).getText().toString());
        // The icon follows ways_source: "alipay" gives zhifubao2 and "weixin" gives weixin.
        assertEquals(R.drawable.zhifubao2, icon(first));
        assertEquals(R.drawable.weixin, icon(second));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_T1_xuanzhong).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_T1_xuanzhong).getVisibility());

        adapter.setXuanzhong(1);
        adapter.notifyDataSetChanged();
        // The old row views go back in as convertView. getView must therefore reset the checkmark
        // on a recycled row: GONE on row 0 and VISIBLE on row 1 after setXuanzhong(1).
        assertEquals(View.GONE, adapter.getView(0, first, list).findViewById(R.id.iv_T1_xuanzhong).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(1, second, list).findViewById(R.id.iv_T1_xuanzhong).getVisibility());
    }

    @Test
    public void aQrCodeDecodesWithTheScanPointCallback() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://api.merchant.example/api/merchant/PayQr", BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set modules become opaque black and the rest opaque white, as ARGB ints in
                // row-major order. Pixel (x, y) sits at index y * 200 + x.
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        ViewfinderResultPointCallback2 callback = new ViewfinderResultPointCallback2(new ViewfinderView2(RuntimeEnvironment.getApplication(), null));
        // The NEED_RESULT_POINT_CALLBACK hint makes QRCodeReader report each finder point it finds
        // to the callback during decoding. The test thus also fails if the callback throws on a
        // ViewfinderView2 built with null attributes.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))),
                Collections.singletonMap(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback)).getText();
        assertEquals("https://api.merchant.example/api/merchant/PayQr", text);
    }

    private static void shown(android.app.Activity screen, int id, View view) {
        // assertSame requires the setter to return the exact instance that findViewById gives, not
        // just an equal view.
        assertSame(screen.findViewById(id), view);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    private static void hidden(android.app.Activity screen, int id, View view) {
        assertSame(screen.findViewById(id), view);
        assertEquals(View.GONE, view.getVisibility());
    }

    private static int icon(View row) {
        // Robolectric's drawable shadow records the resource id a drawable was loaded from, which
        // identifies the icon the adapter chose.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_chnnel_icon)).getDrawable()).getCreatedFromResId();
    }

    private static CodeTongdaoBean.DataBean.MerchantBean channel(String name, String rate, String from, String to, String source) {
        // Only the five fields the adapter reads for these checks are set; the rest keep their
        // defaults.
        CodeTongdaoBean.DataBean.MerchantBean channel = new CodeTongdaoBean.DataBean.MerchantBean();
        channel.setWays_desc(name);
        channel.setRate(rate);
        channel.setEd_s(from);
        channel.setEd_e(to);
        channel.setWays_source(source);
        return channel;
    }
}
