/*
 * Fills list rows for payment channels, showing each channel's description, rate, amount range and
 * an icon chosen by its source string. A single selected index decides which row shows the
 * selection image, and setXuanzhong changes it. getView reuses recycled row views through a
 * ViewHolder kept as the view's tag.
 */
package com.wevey.selector.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class TongdaoAdapter extends BaseAdapter {

    private Context context;
    private List<CodeTongdaoBean.DataBean.MerchantBean> list;
    /**
     * Position of the row that shows the selection image; a value outside 0..size-1, such as -1,
     * leaves every row without it.
     */
    private int xuanzhong;

    public TongdaoAdapter(Context context, List<CodeTongdaoBean.DataBean.MerchantBean> list, int xuanzhong) {
        this.context = context;
        this.list = list;
        this.xuanzhong = xuanzhong;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // Inflation and the findViewById lookups run only for new row views; recycled rows get
        // their holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_tongdao, null);
            viewHolder.tv_do_name = (TextView) convertView.findViewById(R.id.tv_do_name);
            viewHolder.tv_do_feilu = (TextView) convertView.findViewById(R.id.tv_do_feilu);
            viewHolder.tv_do_xiane = (TextView) convertView.findViewById(R.id.tv_do_xiane);
            viewHolder.iv_T1_xuanzhong = (ImageView) convertView.findViewById(R.id.iv_T1_xuanzhong);
            viewHolder.iv_chnnel_icon = (ImageView) convertView.findViewById(R.id.iv_chnnel_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CodeTongdaoBean.DataBean.MerchantBean merchantBean = list.get(position);

        viewHolder.tv_do_name.setText(merchantBean.getWays_desc());
        viewHolder.tv_do_feilu.setText(merchantBean.getRate());
        // The range is the start and end values joined by a tilde, e.g. 100 and 5000 give
        // "100~5000".
        viewHolder.tv_do_xiane.setText(merchantBean.getEd_s() + "~" + merchantBean.getEd_e());
        // Both branches set visibility, because a recycled row may still carry the state of the
        // position it showed before.
        if (xuanzhong == position){
            viewHolder.iv_T1_xuanzhong.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_T1_xuanzhong.setVisibility(View.GONE);
        }
        // Matching is exact and case-sensitive, and a null source throws NullPointerException at
        // equals.
        String type = merchantBean.getWays_source();
        if (type.equals("alipay")) {
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.zhifubao2);
        } else if (type.equals("weixin")) {
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.weixin);
        } else if (type.equals("jd")) {
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.jingdong);
        } else if (type.equals("bestpay")) {
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.yizhifu);
        }else if (type.equals("unionpay")){
            viewHolder.iv_chnnel_icon.setImageResource(R.drawable.yinglian);
        } else {
            // Clearing the image keeps an unknown source from showing a recycled row's earlier
            // icon.
            viewHolder.iv_chnnel_icon.setImageDrawable(null);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_do_feilu;
        TextView tv_do_xiane;
        TextView tv_do_name;
        ImageView iv_T1_xuanzhong;
        ImageView iv_chnnel_icon;
    }

    /**
     * The list does not redraw itself here; notifyDataSetChanged must follow for visible rows to
     * update.
     */
    public void setXuanzhong(int i){
        this.xuanzhong = i;
    }
}
