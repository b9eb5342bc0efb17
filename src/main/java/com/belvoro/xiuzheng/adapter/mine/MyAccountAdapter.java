/*
 * Fills a list of account detail rows, each with a title, a time and an amount, from beans held by
 * reference. The owner's clearing and appending show after notifyDataSetChanged.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.MyAccountBean;
import com.belvoro.xiuzheng.utils.PublicStaticData;

import java.util.List;

/**
 * 我的账户的明细列表 (提现明细 / 收益): 说明, 时间, 金额
 */
public class MyAccountAdapter extends BaseAdapter {

    private Context context;
    /** MyAccountActivity 就地清空和追加这个列表 */
    private List<MyAccountBean.DataBean.FinancialDetailsBean> list;

    public MyAccountAdapter(Context context, List<MyAccountBean.DataBean.FinancialDetailsBean> list) {
        this.context = context;
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given. All three texts are set again on every
        // call, so a reused row shows nothing from its earlier position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_account, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.item_account_title);
        TextView time = (TextView) convertView.findViewById(R.id.item_account_time);
        TextView money = (TextView) convertView.findViewById(R.id.item_account_money);
        MyAccountBean.DataBean.FinancialDetailsBean bean = list.get(position);
        title.setText(bean.getTitle());
        time.setText(bean.getTime());
        // The amount goes through the shared formatter PublicStaticData.ddf, so its digits follow
        // that formatter and not anything set here.
        money.setText(PublicStaticData.ddf.format(bean.getMoney()));
        return convertView;
    }
}
