/*
 * Service agreement screen: on creation it sets its layout and title and joins the shared
 * AppManager stack, which it leaves when destroyed.
 */
package com.fenbenor.yihoushanghu.activity;

import android.os.Bundle;

import com.fenbenor.yihoushanghu.MyApplication;
import com.fenbenor.yihoushanghu.R;
import com.fenbenor.yihoushanghu.base.BaseActivity;
import com.fenbenor.yihoushanghu.databinding.ActivityServiceAgreementBinding;

/**
 * Opened from the register screen: shows the service agreement, whose text is the string resource service_agreement.
 */
public class ServiceAgreementActivity extends BaseActivity<ActivityServiceAgreementBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        MyApplication.getAppManager().addActivity(this);
        setTitle("服务协议");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed by the user is already finishing here, so this call only drops it from
        // the stack without a second finish.
        MyApplication.getAppManager().finishActivity(this);
    }
}
