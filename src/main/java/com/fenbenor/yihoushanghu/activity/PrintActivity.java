/*
 * Shows a screen for picking a start and end time and printing the statement the server returns
 * for that range on the device printer. onCreate binds the device service, fills both time fields
 * with defaults, and routes clicks to the two date pickers or to requestData. requestData posts
 * the token and both field texts, then on the UI thread gets a printer from the bound service and
 * hands the response text to printText. printText builds the item list and prints it on a worker
 * thread. The service binding and aidlPrinter are the state shared between the binding callbacks,
 * the response handler and the print thread.
 */
package com.fenbenor.yihoushanghu.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.MyApplication;
import com.fenbenor.yihoushanghu.R;
import com.fenbenor.yihoushanghu.base.BaseActivity;
import com.fenbenor.yihoushanghu.databinding.ActivityPrintBinding;
import com.fenbenor.yihoushanghu.utils.LoadDialog;
import com.fenbenor.yihoushanghu.view.PublicDialog;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.nld.cloudpos.aidl.AidlDeviceService;
import com.nld.cloudpos.aidl.printer.AidlPrinter;
import com.nld.cloudpos.aidl.printer.AidlPrinterListener;
import com.nld.cloudpos.aidl.printer.PrintItemObj;
import com.nld.cloudpos.data.PrinterConstant;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PrintActivity extends BaseActivity<ActivityPrintBinding> implements View.OnClickListener{

    /**
     * Both range fields always hold text in "yyyy-MM-dd HH:mm:ss" form; that text is what gets
     * shown, compared through getTime and posted to the server.
     */
    private TextView tv_print_start;
    private TextView tv_print_end;
    private Button bt_print_sure;
    /**
     * Set only inside the start picker's callback; each part is a zero-padded string cut from the
     * chosen Date.
     */
    private String startyear;
    private String startmonth;
    private String startday;
    private String starthour;
    private String startmin;
    private String endyear;
    private String endmonth;
    private String endday;
    private String endhour;
    private String endmin;
    private String result;
    /**
     * Written on the UI thread in the response callback and read by the print thread; null means
     * printing is skipped.
     */
    AidlPrinter aidlPrinter = null;
    /**
     * Filled when the binding connects and cleared when it disconnects; requestData's response
     * path reads it to obtain the printer.
     */
    AidlDeviceService aidlDeviceService = null;
    /**
     * Because the bind is asynchronous, aidlDeviceService can still be null if a print request
     * finishes before the connection arrives.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            aidlDeviceService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            aidlDeviceService = AidlDeviceService.Stub.asInterface(service);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        MyApplication.getAppManager().addActivity(this);

        // The service is bound with an implicit action, and the binding is released again in
        // onDestroy.
        Intent intent = new Intent("nld_cloudpos_device_service");
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        tv_print_start = (TextView) findViewById(R.id.tv_print_start);
        tv_print_end = (TextView) findViewById(R.id.tv_print_end);
        bt_print_sure = (Button) findViewById(R.id.bt_print_sure);
        bt_print_sure.setOnClickListener(this);
        tv_print_start.setOnClickListener(this);
        tv_print_end.setOnClickListener(this);

        initData();
    }
    /**
     * Builds the defaults from the current clock: the start is midnight today and the end is the
     * current minute, both with seconds set to 00.
     */
    private void initData() {
       setTitle("对账单统计打印");
        //时间
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat nowyearformatter = new SimpleDateFormat("yyyy");
        String nowyear = nowyearformatter.format(curDate);
        SimpleDateFormat nowmonthformatter = new SimpleDateFormat("MM");
        String nowmonth = nowmonthformatter.format(curDate);
        SimpleDateFormat nowdayformatter = new SimpleDateFormat("dd");
        String nowday = nowdayformatter.format(curDate);
        SimpleDateFormat nowhourformatter = new SimpleDateFormat("HH");
        String nowhour = nowhourformatter.format(curDate);
        SimpleDateFormat nowminformatter = new SimpleDateFormat("mm");
        String nowmin = nowminformatter.format(curDate);
        // For example, at 14:37 the start becomes today's date followed by 00:00:00.
        tv_print_start.setText(nowyear + "-" + nowmonth + "-" + nowday +" "+ "00:00:00");
        // At 14:37 the end becomes today's date followed by 14:37:00, so the default range is
        // never inverted.
        tv_print_end.setText(nowyear + "-" + nowmonth + "-" + nowday +" "+ nowhour + ":" + nowmin + ":00");
    }

    @Override
    protected void onDestroy() {
        // The binding made in onCreate is released here, before the superclass teardown runs.
        unbindService(serviceConnection);
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
    /**
     * Opens a picker limited to year, month, day, hour and minute. The new start is accepted only
     * if it is not later than the end field's current value.
     */
    private void showStartDatePickDialog(DateType type) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(11);
        //设置标题
        dialog.setTitle("选择开始时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat yearformatter = new SimpleDateFormat("yyyy");
                startyear = yearformatter.format(date);
                SimpleDateFormat monthformatter = new SimpleDateFormat("MM");
                startmonth = monthformatter.format(date);
                SimpleDateFormat dayformatter = new SimpleDateFormat("dd");
                startday = dayformatter.format(date);
                SimpleDateFormat hourformatter = new SimpleDateFormat("HH");
                starthour = hourformatter.format(date);
                SimpleDateFormat minformatter = new SimpleDateFormat("mm");
                startmin = minformatter.format(date);

                // Both sides go through getTime, so they are compared as whole seconds since the
                // epoch and not as strings.
                int starttime = Integer.parseInt(PrintActivity.getTime(startyear + "-" + startmonth + "-" + startday + " "+ starthour +":"+ startmin + ":" + "00"));

                int endtime = Integer.parseInt(PrintActivity.getTime(tv_print_end.getText().toString()));
                // An equal start and end is allowed. A later start leaves the field unchanged and
                // only shows a toast.
                if (starttime > endtime) {
                    PublicDialog.showToast(PrintActivity.this,"开始时间不能大于结束时间");
                    return;
                }
                // The field is written only after the check passes, so it never holds a rejected
                // value.
                tv_print_start.setText(startyear + "-" + startmonth + "-" + startday + " " + starthour + ":" + startmin + ":"+ "00");
            }
        });
        dialog.show();
    }
    /**
     * Mirrors the start picker: the new end is accepted only if it is not earlier than the start
     * field's current value.
     */
    private void showEndDatePickDialog(DateType type) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(11);
        //设置标题
        dialog.setTitle("选择结束时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat yearformatter = new SimpleDateFormat("yyyy");
                endyear = yearformatter.format(date);
                SimpleDateFormat monthformatter = new SimpleDateFormat("MM");
                endmonth = monthformatter.format(date);
                SimpleDateFormat dayformatter = new SimpleDateFormat("dd");
                endday = dayformatter.format(date);
                SimpleDateFormat hourformatter = new SimpleDateFormat("HH");
                endhour = hourformatter.format(date);
                SimpleDateFormat minformatter = new SimpleDateFormat("mm");
                endmin = minformatter.format(date);

                int endtime = Integer.parseInt(PrintActivity.getTime(endyear + "-" + endmonth + "-" + endday + " "+ endhour +":"+ endmin + ":" + "00"));

                int starttime = Integer.parseInt(PrintActivity.getTime(tv_print_start.getText().toString()));
                if (endtime < starttime) {
                    PublicDialog.showToast(PrintActivity.this,"结束时间不能小于开始时间");
                    return;
                }
                tv_print_end.setText(endyear + "-" + endmonth + "-" + endday + " " + endhour + ":" + endmin + ":"+ "00");
            }
        });
        dialog.show();
    }
    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone and returns epoch seconds as
     * a decimal string. A parse failure returns null, and Integer.parseInt then throws in the
     * callers.
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            // Keeps the first 10 digits of the millisecond value. For a 13-digit millisecond count
            // this drops the last three digits, which gives whole seconds.
            re_time = str.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_print_start:
                showStartDatePickDialog(DateType.TYPE_YMDHM);
                break;
            case R.id.tv_print_end:
                showEndDatePickDialog(DateType.TYPE_YMDHM);
                break;
            case R.id.bt_print_sure:
                requestData();
                break;
        }
    }

    /**
     * Shows the loader, then posts the token and both range strings. The request is asynchronous,
     * so the callbacks run on an OkHttp background thread.
     */
    private void requestData() {
        LoadDialog.getLoadDialog().loadDialog(this);

        // The token comes from shared preferences; if it is missing, an empty token is sent.
        String token_shang = MyApplication.sp.getString("token_shang", "");
        OkHttpClient httpClient = new OkHttpClient();
        // The times are sent exactly as displayed, in "yyyy-MM-dd HH:mm:ss" form, not as epoch
        // seconds.
        RequestBody requestBody = new FormBody.Builder()
                .add("token",token_shang)
                .add("time_start",tv_print_start.getText().toString())
                .add("time_end",tv_print_end.getText().toString())
                .build();

        Request requestPost = new Request.Builder().url("https://api.merchant.example/api/device/print/order_tpl")
                .post(requestBody)
                .build();

        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure dismisses the loader and tells the user.
                LoadDialog.getLoadDialog().removeDialog();
                PublicDialog.showToast(PrintActivity.this,"网络连接失败");
            }
            // Kept as a field of the callback so the Runnable posted to the UI thread can read the
            // parsed response.
            JSONObject jsonObject;
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The loader is removed before parsing, so it is dismissed even when the body
                    // is not valid JSON.
                    LoadDialog.getLoadDialog().removeDialog();
                    jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    // Only a status of "1" leads to printing; any other status shows the server's
                    // msg text.
                    if(status.equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String data = jsonObject.optString("data");
                                try {
                                    // Fails if the service is not yet bound; the exception is
                                    // caught and shown, aidlPrinter keeps its previous value, and
                                    // the print thread skips printing when it is still null.
                                    aidlPrinter = AidlPrinter.Stub.asInterface(aidlDeviceService.getPrinter());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PublicDialog.showToast(PrintActivity.this,"打印机未连接");
                                }
                                // Runs even after a printer lookup failure; the print thread then
                                // decides from aidlPrinter whether anything is printed.
                                printText(data);
                            }
                        });
                    }else{
                        String msg = jsonObject.optString("msg");
                        PublicDialog.showToast(PrintActivity.this,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PublicDialog.showToast(PrintActivity.this,"服务器数据异常");
                }
            }
        });
    }

    /**
     * Receives the whole "data" text from the response. Each CRLF-separated line becomes its own
     * left-aligned, double-size item. A bare LF is not a separator, so such text stays in one item.
     */
    public void printText(String text){
        try {
            // Items are printed in list order: two blank lines, a centered double-size title, a
            // blank line, the body lines, then eight blank lines.
            final List<PrintItemObj> data = new ArrayList<PrintItemObj>();
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("结算单", PrinterConstant.FontScale.FONTSCALE_DW_DH, PrinterConstant.FontType.FONTTYPE_N, PrintItemObj.ALIGN.CENTER, false, 6));
            data.add(new PrintItemObj("\r"));
            if (!TextUtils.isEmpty(text)) {
                // The split is on CRLF pairs only; for example, "a\r\nb" gives two items, "a" and
                // "b".
                String[] lines = text.split("\\r\\n");
                for (int i = 0; i < lines.length; i++) {
                    data.add(new PrintItemObj(lines[i], PrinterConstant.FontScale.FONTSCALE_DW_DH,
                            PrinterConstant.FontSize.NORMAL, PrintItemObj.ALIGN.LEFT, false, 7));
                }
            }

            // These trailing blank items follow the last body line; they are part of the same
            // print job.
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));
            data.add(new PrintItemObj("\r"));

            // The remote printer calls run on a separate thread, so they are kept off the UI
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (aidlPrinter != null) {
                        try {
                            // The order open, printText, start is the call sequence used here; the
                            // list is queued before start is called with the listener.
                            aidlPrinter.open();
                            aidlPrinter.printText(data);
                            aidlPrinter.start(new AidlPrinterListener.Stub() {

                                @Override
                                public void onPrintFinish() throws RemoteException {
                                }

                                @Override
                                public void onError(int errorCode) throws RemoteException {
                                    // A printer error rebinds the device service with the same
                                    // action and connection object as onCreate.
                                    Intent intent = new Intent("nld_cloudpos_device_service");
                                    bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                                }
                            });
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
