/*
 * Fills RecyclerView rows from a list of discover entries the way DiscoverList2Adapter does, but
 * adds navigation of its own. Besides writing the text fields, image area and click count, a tap
 * on the content text opens ShopDetaActivity with the entry's shopId. A tap on a tag chip opens
 * DiscoverListActivity for that tag, unless the tag equals label, in which case only a toast
 * appears. Row, image-grid and share taps go to the listeners set through the two setters, along
 * with the row position. The types and imageList buffers are reused across all binds.
 */
package com.belvoro.xiuzheng.adapter.discover;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.discover.DiscoverListActivity;
import com.belvoro.xiuzheng.bean.discover.DiscoverListBean;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.belvoro.xiuzheng.view.ScrollGridView;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoverListAdapter extends RecyclerView.Adapter<DiscoverListAdapter.ViewHolder> {
    private List<DiscoverListBean.DataBean.DiscoverListData> list;
    private Context context;
    /**
     * Compared against the text of each tapped chip; a chip whose text equals it only shows a
     * toast instead of opening another list.
     */
    private String label;
    private List<String> types;
    private List<String> imageList;
    private OnItemClickListener itemClickListener;
    private OnItemClickListener shareClickListener;

    public DiscoverListAdapter(Context context, List<DiscoverListBean.DataBean.DiscoverListData> list,
                               String label) {
        this.context = context;
        this.list = list;
        this.label = label;
        types = new ArrayList<>();
        imageList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTitleTv.setText(list.get(position).getHeadline());
        //设置网址
        holder.web.setText(list.get(position).getContent().trim());
        holder.web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // list.get(position) runs at tap time, so it reads whatever entry the list holds
                // at that index then.
                context.startActivity(new Intent(context, ShopDetaActivity.class).putExtra("shopId",list.get(position).getShopId()));
            }
        });
        holder.mClassNameTv.setText(list.get(position).getSystematicName());
        holder.mTimeTv.setText(list.get(position).getReleaseTime());

        types.clear();
        // Both arrays are final so the chip listener can read them. Names and ids are paired by
        // index, so label "a,b" with labelId "3,7" pairs b with 7.
        final String[] tbName = list.get(position).getLabel().split(",");
        final String[] tbIds = list.get(position).getLabelId().split(",");

        for (String str : tbName) {
            types.add(str);
        }

        holder.flowLayout.removeAllViews();
        holder.flowLayout.setFlowLayout(types, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                if (!s.equals(label)) {
                    String valId = null;
                    // look the id up among this item's own labels
                    for (int i = 0; i < tbName.length; i++) {
                        if (s.equals(tbName[i])) {
                            valId = tbIds[i];
                        }
                    }
                    context.startActivity(new Intent(context, DiscoverListActivity.class)
                            .putExtra("labelName", s)
                            .putExtra("labelId", valId));
                } else {
                    ToastUtils.showToast(context, "请返回查看其它标签");
                }
            }
        });

        // Same rule as in DiscoverList2Adapter: one path shows oneImage, and two or more fill the
        // grid, capped at nine entries.
        String[] images = list.get(position).getPictureUrl().split(",");
        if (images.length == 1) {
            holder.mImagesGv.setVisibility(View.GONE);
            holder.oneImage.setVisibility(View.VISIBLE);
            GlideUtil.ShowImage(context, MyUrl.baseImg + images[0], holder.oneImage);
        } else {
            holder.mImagesGv.setVisibility(View.VISIBLE);
            holder.oneImage.setVisibility(View.GONE);
            imageList.clear();
            if (images.length > 9) {
                for (int i = 0; i < 9; i++) {
                    imageList.add(images[i]);
                }
            } else {
                for (String img : images) {
                    imageList.add(img);
                }
            }

            // A fresh grid adapter is built on each bind around the shared imageList.
            ImageListGvAdapter adapter = new ImageListGvAdapter(context, imageList);
            holder.mImagesGv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int imagePosition) {
                    // Image taps report the row position, not imagePosition, so they act like a
                    // row tap.
                    itemClickListener.onItemClick(v, position);
                }
            });
        }

        holder.mClickNum.setText("点击量:" + list.get(position).getHits());
        holder.discoverItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners must be set before the first tap, since they are called without a
                // null check.
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.mShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnShareClickListener(OnItemClickListener itemClickListener) {
        this.shareClickListener = itemClickListener;
    }

    /**
     * The ButterKnife.bind call in the constructor fills every annotated field, so a holder is
     * usable as soon as it is built; a missing or mistyped id makes construction fail.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView mTitleTv;
        @BindView(R.id.classNameTv)
        TextView mClassNameTv;
        @BindView(R.id.timeTv)
        TextView mTimeTv;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.imagesGv)
        ScrollGridView mImagesGv;
        @BindView(R.id.clickNum)
        TextView mClickNum;
        @BindView(R.id.shareIcon)
        ImageView mShareIcon;
        @BindView(R.id.oneImage)
        ImageView oneImage;
        @BindView(R.id.discoverItemLl)
        LinearLayout discoverItemLl;
        @BindView(R.id.web_discover)
        TextView web;
        @BindView(R.id.ll_web)
        LinearLayout ll_web;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
