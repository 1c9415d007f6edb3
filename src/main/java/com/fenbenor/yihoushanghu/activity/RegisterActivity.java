/*
 * Runs merchant registration: the user asks for an SMS code, then submits phone, code, password,
 * confirmation and an optional jihuoma code. requestCode sends a signed SMS request and, on status
 * "1", starts a 60-second countdown that the handler ticks once per second while the button stays
 * disabled. panduan checks the required fields and passes them to requestReg, whose success
 * finishes the activity. Two text links open the agreement and invitation-code screens.
 */
package com.fenbenor.yihoushanghu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.MyApplication;
import com.fenbenor.yihoushanghu.R;
import com.fenbenor.yihoushanghu.base.BaseActivity;
import com.fenbenor.yihoushanghu.databinding.ActivityRegisterBinding;
import com.fenbenor.yihoushanghu.utils.RsaHelpers;
import com.fenbenor.yihoushanghu.utils.ToastUtil;
import com.fenbenor.yihoushanghu.view.PublicDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Views are looked up manually in onCreate, and all server calls go through a new OkHttpClient per
 * request.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    private EditText et_reg_account;
    private EditText et_reg_code;
    private EditText et_reg_password;
    private EditText et_reg_password2;
    private Button but_reg_code;
    private Button but_reg_queding;
    private EditText et_reg_jihuoma;
    private TextView tv_regi_xieyi;
    private TextView tv_reg_chakan;
    /**
     * Seconds left before the code button is re-enabled. It is reset to 60 each time an SMS
     * request succeeds and is decremented by the handler.
     */
    private int recLen = 60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        MyApplication.getAppManager().addActivity(this);

        et_reg_account = (EditText) findViewById(R.id.et_reg_account);
        et_reg_code = (EditText) findViewById(R.id.et_reg_code);
        et_reg_password = (EditText) findViewById(R.id.et_reg_password);
        et_reg_password2 = (EditText) findViewById(R.id.et_reg_password2);
        et_reg_jihuoma = (EditText) findViewById(R.id.et_reg_jihuoma);
        but_reg_code = (Button) findViewById(R.id.but_reg_code);
        but_reg_queding = (Button) findViewById(R.id.but_reg_queding);
        tv_regi_xieyi = (TextView) findViewById(R.id.tv_regi_xieyi);
        tv_reg_chakan = (TextView) findViewById(R.id.tv_reg_chakan);

        setTitle("注册");

        but_reg_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCode();
            }
        });

        but_reg_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                panduan();
            }
        });

        tv_regi_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterActivity.this, ServiceAgreementActivity.class));
            }
        });

        tv_reg_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterActivity.this, InvitationCodeActivity.class));
            }
        });
    }

    /**
     * Each field is trimmed and checked for emptiness in order: phone, code, password,
     * confirmation. The first empty one shows its toast and stops the submit.
     */
    private void panduan() {
        String account = et_reg_account.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(RegisterActivity.this, "请输入手机号");
            return;
        }

        String code = et_reg_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(RegisterActivity.this, "请输入验证码");
            return;
        }

        String password = et_reg_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(RegisterActivity.this, "请输入登录密码");
            return;
        }

        String password2 = et_reg_password2.getText().toString().trim();
        if (TextUtils.isEmpty(password2)) {
            ToastUtil.showToast(RegisterActivity.this, "请确定登录密码");
            return;
        }
        // Both passwords are forwarded unchanged as password and password_confirmed.
        requestReg(account,code,password,password2);
    }

    /**
     * Posts the registration form. The "code" field is added only when the jihuoma input is
     * non-empty, so an empty one is left out, not sent blank.
     */
    private void requestReg(String account, String code, String password, String password2) {
        String jihuoma = et_reg_jihuoma.getText().toString().trim();

        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody;
        if(TextUtils.isEmpty(jihuoma)){
            requestBody = new FormBody.Builder()
                    .add("phone",account)
                    .add("password",password)
                    .add("password_confirmed",password2)
                    .add("msn_code",code)
                    .build();
        }else{
            requestBody = new FormBody.Builder()
                    .add("phone",account)
                    .add("password",password)
                    .add("password_confirmed",password2)
                    .add("msn_code",code)
                    .add("code",jihuoma)
                    .build();
        }

        Request requestPost = new Request.Builder().url("https://api.merchant.example/api/merchant/register")
                .post(requestBody)
                .build();

        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PublicDialog.showToast(RegisterActivity.this,"网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    // On status "1" the screen closes and a success toast is shown from the UI
                    // thread; other statuses show the server's msg.
                    if(status.equals("1")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                ToastUtil.showToast(RegisterActivity.this, "注册成功");
                            }
                        });
                    }else{
                        String msg = jsonObject.optString("msg");
                        PublicDialog.showToast(RegisterActivity.this,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PublicDialog.showToast(RegisterActivity.this,"服务器数据异常");
                }
            }
        });
    }

    /**
     * Requires a non-empty phone. The query-style parameter string is passed through
     * RsaHelpers.sPubEncrypt and sent as the only form field, sign.
     */
    private void requestCode() {
        String account = et_reg_account.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast(RegisterActivity.this, "请输入手机号");
            return;
        }

        // The phone is concatenated in as typed, after trimming, with no URL encoding.
        String params = "type=register&info=2" + "&phone=" + account + "&app_id=YOUR_APP_ID";
        String sign = RsaHelpers.sPubEncrypt(params, RegisterActivity.this);

        OkHttpClient httpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("sign",sign)
                .build();

        Request requestPost = new Request.Builder().url("https://api.merchant.example/api/Sms/send")
                .post(requestBody)
                .build();

        httpClient.newCall(requestPost).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PublicDialog.showToast(RegisterActivity.this,"网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.optString("status");
                    if(status.equals("1")){
                        String msg = jsonObject.optString("msg");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(RegisterActivity.this, msg);
                                // The first tick is scheduled one second after success. Because it
                                // runs on this same UI thread, the reset of recLen to 60 just
                                // below happens before that tick.
                                Message message = handler.obtainMessage(1);
                                handler.sendMessageDelayed(message, 1000);
                                but_reg_code.setText("60s");
                                but_reg_code.setBackgroundResource(R.drawable.anniu2);
                                // Disabling the button stops repeated SMS requests until the
                                // countdown ends.
                                but_reg_code.setEnabled(false);
                                recLen = 60;
                            }
                        });
                    }else{
                        String msg = jsonObject.optString("msg");
                        PublicDialog.showToast(RegisterActivity.this,msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PublicDialog.showToast(RegisterActivity.this,"服务器数据异常");
                }
            }
        });
    }

    // Counts down the resend button once per second
    final Handler handler = new Handler() {
        // Created with the no-argument constructor while the activity is constructed, so messages
        // are handled on the main thread and may update the button directly.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace: starting at 60, the first tick shows "59s" and reschedules. The tick
                    // that reaches 0 briefly sets "0s", then falls to the else branch.
                    recLen--;
                    but_reg_code.setText(recLen + "s");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }
                    else{
                        // At zero no further message is queued, the label and background are
                        // restored, and the button is enabled again.
                        but_reg_code.setText("获取");
                        but_reg_code.setBackgroundResource(R.drawable.xiaoanniu1);
                        but_reg_code.setEnabled(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Removes this activity from the app's activity manager after the normal teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getAppManager().finishActivity(this);
    }
}
