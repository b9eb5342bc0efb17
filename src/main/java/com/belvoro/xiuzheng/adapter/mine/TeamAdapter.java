/*
 * Shows team members using the item_team layout: a round avatar, name, telephone, and sales and
 * profit amounts, each amount prefixed with "¥ ". Rows have no click handling; each bind only
 * copies fields of the member at that position into the holder's views.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.mine.TeamBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;

import java.util.List;

public class TeamAdapter  extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {

    private Context context;
    /**
     * Members to show, kept by reference; getItemCount reads its current size.
     */
    private List<TeamBean.DataBean.UserListBean> list;

    public TeamAdapter(Context context, List<TeamBean.DataBean.UserListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_team, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The avatar address is MyUrl.baseImg followed by the member's image path, loaded with
        // ShowCircleImg rather than the ShowImage used by the goods rows.
        GlideUtil.ShowCircleImg(context, MyUrl.baseImg + list.get(position).getUserImage(), holder.itemTeamHead);
        holder.itemTeamName.setText(list.get(position).getUsername());
        holder.itemTeamTel.setText(list.get(position).getTelephone());
        // Sales and profit are joined to "¥ ", so a sales value of 300 shows as "¥ 300".
        holder.itemTeamMarketMoney.setText("¥ " + list.get(position).getSales());
        holder.itemTeamProfitMoney.setText("¥ " + list.get(position).getProfits());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Views of one member row, filled by ButterKnife.bind through
     * TeamAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_team_head)
        ImageView itemTeamHead;
        @BindView(R.id.item_team_name)
        TextView itemTeamName;
        @BindView(R.id.item_team_tel)
        TextView itemTeamTel;
        @BindView(R.id.item_team_marketMoney)
        TextView itemTeamMarketMoney;
        @BindView(R.id.item_team_profitMoney)
        TextView itemTeamProfitMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
