/*
 * Invitation code screen: on creation it sets its layout and title and joins the shared AppManager
 * stack, which it leaves again when destroyed.
 */
package com.fenbenor.yihoushanghu.activity;

import android.os.Bundle;

import com.fenbenor.yihoushanghu.MyApplication;
import com.fenbenor.yihoushanghu.R;
import com.fenbenor.yihoushanghu.base.BaseActivity;
import com.fenbenor.yihoushanghu.databinding.ActivityInvitationCodeBinding;

/**
 * Opened from the register screen: shows what the invitation code on the register screen is.
 */
public class InvitationCodeActivity extends BaseActivity<ActivityInvitationCodeBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        MyApplication.getAppManager().addActivity(this);
        setTitle("邀请码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the screen was closed it is already finishing here, so finishActivity only drops it
        // from the stack.
        MyApplication.getAppManager().finishActivity(this);
    }
}
