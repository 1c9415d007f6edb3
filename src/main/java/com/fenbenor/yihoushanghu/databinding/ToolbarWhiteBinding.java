/*
 * Wraps the white toolbar's views, each looked up once under the given root and kept in a final
 * field.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.R;

/** The binding of toolbar_white, included in activity_base_white as tool_bar. */
public class ToolbarWhiteBinding extends LayoutBinding {

    public final LinearLayout ivTitle;
    public final TextView titleTvWhite;
    public final TextView tvTitleShaixuan;
    public final RelativeLayout rlTltleBill;

    public ToolbarWhiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The view with this id must be a LinearLayout, or the constructor throws
        // ClassCastException.
        ivTitle = (LinearLayout) root.findViewById(R.id.iv_title);
        titleTvWhite = (TextView) root.findViewById(R.id.title_tv_white);
        tvTitleShaixuan = (TextView) root.findViewById(R.id.tv_title_shaixuan);
        rlTltleBill = (RelativeLayout) root.findViewById(R.id.rl_tltle_bill);
    }
}
