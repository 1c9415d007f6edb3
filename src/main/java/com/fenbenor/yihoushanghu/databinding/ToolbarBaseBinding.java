/*
 * Wraps the base toolbar's views: the constructor looks up each id once under the given root and
 * keeps the result in a final field. Screens then reach the title text and the title buttons
 * without searching the view tree again.
 */
package com.fenbenor.yihoushanghu.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenor.yihoushanghu.R;

/** The binding of toolbar_base, included in activity_base as tool_bar. */
public class ToolbarBaseBinding extends LayoutBinding {

    public final TextView titleTv;
    public final TextView tvTitleJilu;
    public final TextView tvTitleJiangbang;
    public final TextView tvTitleZhangdan;
    public final TextView tvTitleBaocun;
    public final TextView tvTitleTuikuan;
    public final TextView tvTitleDuizhang;
    public final TextView tvTitleShaixuan;
    public final TextView tvTitleXiugai2;
    public final TextView tvTitleXiugai;
    public final TextView tvTitleQueding;
    public final TextView tvTitleDayin;
    public final RelativeLayout rlTltleAdd;
    public final RelativeLayout rlTltleSousuo;

    /**
     * findViewById gives null for an id missing under root, and the cast keeps it null, so such a
     * field is null instead of failing here; a view of another type fails the cast with
     * ClassCastException.
     */
    public ToolbarBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The lookups search only under root, the toolbar view, so these ids need not be unique in
        // the whole screen.
        titleTv = (TextView) root.findViewById(R.id.title_tv);
        tvTitleJilu = (TextView) root.findViewById(R.id.tv_title_jilu);
        tvTitleJiangbang = (TextView) root.findViewById(R.id.tv_title_jiangbang);
        tvTitleZhangdan = (TextView) root.findViewById(R.id.tv_title_zhangdan);
        tvTitleBaocun = (TextView) root.findViewById(R.id.tv_title_baocun);
        tvTitleTuikuan = (TextView) root.findViewById(R.id.tv_title_tuikuan);
        tvTitleDuizhang = (TextView) root.findViewById(R.id.tv_title_duizhang);
        tvTitleShaixuan = (TextView) root.findViewById(R.id.tv_title_shaixuan);
        tvTitleXiugai2 = (TextView) root.findViewById(R.id.tv_title_xiugai2);
        tvTitleXiugai = (TextView) root.findViewById(R.id.tv_title_xiugai);
        tvTitleQueding = (TextView) root.findViewById(R.id.tv_title_queding);
        tvTitleDayin = (TextView) root.findViewById(R.id.tv_title_dayin);
        rlTltleAdd = (RelativeLayout) root.findViewById(R.id.rl_tltle_add);
        rlTltleSousuo = (RelativeLayout) root.findViewById(R.id.rl_tltle_sousuo);
    }
}
