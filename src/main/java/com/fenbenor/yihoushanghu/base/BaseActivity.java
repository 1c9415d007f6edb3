/*
 * Wraps each subclass screen in a shared frame that has a toolbar. setContentView inflates both
 * the frame and the subclass's layout with data binding. It then places the subclass root inside
 * the frame's container, installs the frame as the window content and makes the toolbar title area
 * finish the activity. The toolbar helpers reach the frame binding through mBaseBinding, which
 * stays null until setContentView has run, so calling them earlier throws a NullPointerException.
 * The static status bar helper runs first unless a subclass has cleared useTransStatusBar.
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
import com.fenbenor.yihoushanghu.databinding.ActivityBaseBinding;

/**
 * SV must be the binding class generated for the layout the subclass passes to setContentView, or
 * using bindingView as SV fails with a ClassCastException.
 */
public class BaseActivity<SV extends ViewDataBinding> extends FragmentActivity {
    protected ActivityBaseBinding mBaseBinding;
    protected SV bindingView;
    /**
     * It is read only inside setContentView, so a subclass that wants to keep the status bar
     * unchanged must set it to false before calling setContentView.
     */
    protected boolean useTransStatusBar=true;
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if(useTransStatusBar){
            setStatusBar(this);
        }
        // Both layouts are inflated with no parent and attachToRoot false, because the frame is
        // set on the window below and the subclass root is added to the container by hand.
        mBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // A root inflated without a parent does not get RelativeLayout params from its layout_
        // attributes, so MATCH_PARENT params are set here to make it fill the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        // The casts require the frame layout to hold a RelativeLayout with id container and a
        // LinearLayout with id title_iv; a different view type throws a ClassCastException, and a
        // missing id leads to a NullPointerException on the next use.
        RelativeLayout mContainer = (RelativeLayout) mBaseBinding.getRoot().findViewById(R.id.container);
        LinearLayout title_iv = (LinearLayout) mBaseBinding.getRoot().findViewById(R.id.title_iv);
        mContainer.addView(bindingView.getRoot());
        // The frame is set on the window directly rather than through super.setContentView, so the
        // window content is the frame with the subclass layout nested inside it.
        getWindow().setContentView(mBaseBinding.getRoot());
        title_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * On API 21 and above, the two layout flags let content draw behind the status bar and the bar
     * takes the titlebar color. On API 19 and 20, FLAG_TRANSLUCENT_STATUS is ORed into the
     * existing window flags. Below 19 nothing changes; for example, SDK_INT 20 fails the first
     * test and takes the second branch.
     */
    public static void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //透明状态栏，@param activity   需要设置的activity
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.titlebar_main_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏，@param activity   需要设置的activity
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * Writes to the toolbar title inside the frame rather than to the window title, so it only
     * works after setContentView.
     */
    @Override
    public void setTitle(CharSequence title) {
        mBaseBinding.toolBar.titleTv.setText(title);
    }

    /**
     * Each helper from here on sets one toolbar view to VISIBLE and returns it, so the caller can
     * set its text or click listener.
     */
    public TextView setXianshi(){
        mBaseBinding.toolBar.tvTitleJilu.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleJilu;
    }
    public TextView setJiebang(){
        mBaseBinding.toolBar.tvTitleJiangbang.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleJiangbang;
    }
    public TextView setZhangdan(){
        mBaseBinding.toolBar.tvTitleZhangdan.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleZhangdan;
    }
    public RelativeLayout addCashier(){
        mBaseBinding.toolBar.rlTltleAdd.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.rlTltleAdd;
    }
    public RelativeLayout setSousuo(){
        mBaseBinding.toolBar.rlTltleSousuo.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.rlTltleSousuo;
    }
    public TextView setBaocun(){
        mBaseBinding.toolBar.tvTitleBaocun.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleBaocun;
    }
    /**
     * Returns the view without touching its visibility; setTuikuan2 only shows it, and setTuikuan3
     * shows it and returns it.
     */
    public TextView setTuikuan(){
        return mBaseBinding.toolBar.tvTitleTuikuan;
    }
    public void setTuikuan2(){
        mBaseBinding.toolBar.tvTitleTuikuan.setVisibility(View.VISIBLE);
    }
    public TextView setTuikuan3(){
        mBaseBinding.toolBar.tvTitleTuikuan.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleTuikuan;
    }

    public TextView setDuizhang(){
        mBaseBinding.toolBar.tvTitleDuizhang.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleDuizhang;
    }

    public TextView setShaixuan(){
        mBaseBinding.toolBar.tvTitleShaixuan.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleShaixuan;
    }
    public TextView setXiugai2(){
        mBaseBinding.toolBar.tvTitleXiugai2.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleXiugai2;
    }
    /**
     * Like setXiugai below, this returns the view without making it visible, unlike setBaocun
     * above.
     */
    public TextView setBaocun2(){
        return mBaseBinding.toolBar.tvTitleBaocun;
    }
    public TextView setXiugai(){
        return mBaseBinding.toolBar.tvTitleXiugai;
    }
    public TextView setQueding(){
        mBaseBinding.toolBar.tvTitleQueding.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleQueding;
    }
    public TextView setDaYin(){
        mBaseBinding.toolBar.tvTitleDayin.setVisibility(View.VISIBLE);
        return mBaseBinding.toolBar.tvTitleDayin;
    }

}
