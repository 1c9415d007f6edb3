/*
 * Builds the same toolbar frame as BaseActivity, but from a white variant layout, and on API 23
 * and above it also turns on the light status bar flag. setContentView inflates the frame and the
 * subclass layout, adds the subclass root to the white container, sets the frame as the window
 * content and makes the title area finish the activity. The toolbar helpers read mBaseBinding, so
 * they need setContentView to have run first.
 */
package com.fenbenor.yihoushanghu.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.R;
import com.fenbenor.yihoushanghu.databinding.ActivityBaseWhiteBinding;

public class BaseWhiteActivity<SV extends ViewDataBinding> extends FragmentActivity {
    protected ActivityBaseWhiteBinding mBaseBinding;
    protected SV bindingView;
    protected boolean useTransStatusBar=true;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (useTransStatusBar) {
            setStatusBar(this);
        }

        // This runs after setStatusBar because setStatusBar replaces the system UI flags outright,
        // while setStatusBarMode ORs onto whatever is already set. In this order both the layout
        // flags and the light status bar flag stay set, and swapping the calls would drop the
        // light flag on API 23 and above. It also runs when useTransStatusBar is false.
        setStatusBarMode(this);
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_white, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        // The ids differ from BaseActivity: the white layout must hold a RelativeLayout with id
        // white_container and a LinearLayout with id iv_title.
        RelativeLayout mContainer = (RelativeLayout) mBaseBinding.getRoot().findViewById(R.id.white_container);
        LinearLayout title_iv = (LinearLayout) mBaseBinding.getRoot().findViewById(R.id.iv_title);
        mContainer.addView(bindingView.getRoot());
        getWindow().setContentView(mBaseBinding.getRoot());
        title_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏，@param activity   需要设置的activity
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            // Same branches as BaseActivity.setStatusBar, except that the API 21+ color comes from
            // colorduizhang2.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorduizhang2));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏，@param activity   需要设置的activity
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    public static void setStatusBarMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //设置状态栏样式
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Reading the current flags first means that ORing in
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR keeps LAYOUT_STABLE and LAYOUT_FULLSCREEN if
                // setStatusBar set them. Below API 23 nothing changes.
                int vis = decorView.getSystemUiVisibility();
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
        }
    }
    /**
     * This class does not override setTitle, so Activity.setTitle leaves titleTvWhite unchanged,
     * and this method is the way to fill it.
     */
    public void setTitleWhite(CharSequence title) {
        mBaseBinding.toolBar.titleTvWhite.setText(title);
    }
    public TextView setShaixuan(){
        mBaseBinding.toolBar.tvTitleShaixuan.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleShaixuan;
    }
    public RelativeLayout setBill(){
        mBaseBinding.toolBar.rlTltleBill.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.rlTltleBill;
    }
    /**
     * GONE is used rather than INVISIBLE, so ivTitle also stops taking up space in the toolbar.
     */
    public void setHide(){

        mBaseBinding.toolBar.ivTitle.setVisibility(View.GONE);
    }
}
