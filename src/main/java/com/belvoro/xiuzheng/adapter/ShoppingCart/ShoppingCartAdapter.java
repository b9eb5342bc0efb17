/*
 * Backs a ListView of shopping cart rows, one for each ProductEntity, and reuses row views through
 * a ViewHolder kept in the row tag. getView fills the name, prices, count, image and a sale or
 * preheating badge. setupChildView then rebinds the check state and prices, tags each clickable
 * view with its position and attaches one count watcher per row. Taps on the row, checkbox, plus
 * and minus go through onClick to the listener set by setCarListener. Delete asks for
 * confirmation, posts the cart id to the server and, on result code 0, reports the position
 * through OnUpdateDataListener. The count watcher and the delete callback call their listeners
 * without a null check, so both listeners must be set before rows are edited or deleted.
 */
package com.belvoro.xiuzheng.adapter.ShoppingCart;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.bean.ShoppingCart.DelShopCareBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.ProductEntity;
import com.belvoro.xiuzheng.utils.Glide.GlideUtil;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.utils.shoppingcart.OnShoppingCartListener;
import com.belvoro.xiuzheng.utils.shoppingcart.OnUpdateDataListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品列表
 */

public class ShoppingCartAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    /**
     * The adapter reads this list directly, and the positions in tags and callbacks index into it.
     */
    List<ProductEntity> list;

    //条目操作的listener
    private OnShoppingCartListener mCartListener;

    /**
     * Receives row clicks, check toggles, plus and minus taps, and count edits; onClick ignores
     * taps while it is null.
     */
    public void setCarListener(OnShoppingCartListener carListener) {
        this.mCartListener = carListener;
    }


    public ShoppingCartAdapter(Context context, List<ProductEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not stay with an item when earlier rows are
        // removed.
        return i;
    }

    /**
     * setBackground exists from API 16, which this annotation declares for lint.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only when a row is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent, the root layout params in shoppingcart_list are dropped and the
            // ListView supplies defaults.
            convertView = LayoutInflater.from(context).inflate(R.layout.shoppingcart_list, null);
            initItemView(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.shoppingCartListName.setText(list.get(position).getProductName());
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            holder.shoppingCartListRedPrice.setVisibility(View.GONE);
        } else {
            if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
                holder.shoppingCartListRedPrice.setVisibility(View.GONE);
                // "####0.00" gives two decimals with no grouping, so 8 becomes "¥8.00" and 1234.5
                // becomes "¥1234.50".
                holder.shoppingCartListPrice.setText("¥" + new DecimalFormat("####0.00")
                        .format(list.get(position).getProductPrice()));
            } else {
                holder.shoppingCartListRedPrice.setVisibility(View.VISIBLE);
                holder.shoppingCartListPrice.setText("¥" + new DecimalFormat("####0.00")
                        .format(list.get(position).getProductPrice()) + "/");
                holder.shoppingCartListRedPrice.setText("赚" + new DecimalFormat("####0.00")
                        .format(list.get(position).getEarnTheAmount()));
            }
        }


        // MyTextWatcher reads this tag to learn which row changed, so it is set before the count.
        holder.shoppingCartListNum.setTag(position);
        holder.shoppingCartListNum.setText(list.get(position).getProductCount() + "");
        GlideUtil.ShowImage(context, MyUrl.baseImg + list.get(position).getProductImage(), holder.shoppingCartListImg);
        // Type "1" shows the sale badge and "0" shows the preheating badge, and both uncheck the
        // box. An empty type hides the badge and checks the box. Any other value, including null,
        // leaves the badge and box as the reused view had them. setupChildView later overwrites
        // the box with isChildCheck.
        if ("1".equals(list.get(position).getType())) {
            holder.shoppingCartListImgTm.setVisibility(View.VISIBLE);
            holder.shoppingCartListImgTm.setBackground(context.getResources().getDrawable(R.mipmap.sale));
            holder.shoppingCartListCheck.setChecked(false);
        } else if ("0".equals(list.get(position).getType())) {
            holder.shoppingCartListImgTm.setVisibility(View.VISIBLE);
            holder.shoppingCartListImgTm.setBackground(context.getResources().getDrawable(R.mipmap.preheating));
            holder.shoppingCartListCheck.setChecked(false);
        } else if ("".equals(list.get(position).getType())) {
            holder.shoppingCartListImgTm.setVisibility(View.GONE);
            holder.shoppingCartListCheck.setChecked(true);
        }


        // Runs after the badge logic, so the checkbox ends up showing the entity's own check flag.
        setupChildView(position, holder);

        // A fresh listener is set on every bind, so the position it captures belongs to the row
        // currently shown.
        holder.shoppingCartListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setMessage("确认删除选中的商品？");
                alertDialog.setButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends the position captured at bind time, so the item deleted is the one
                        // the dialog was opened from.
                        delShoping(position);

                    }
                });
                // The cancel handler is empty; an AlertDialog button dismisses the dialog on its
                // own.
                alertDialog.setButton2("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                alertDialog.show();
            }
        });

        return convertView;
    }

    /**
     * 初始化操作
     */
    private void initItemView(ViewHolder holder, View convertView) {
        //减的Text
        holder.shoppingCartListNumJn = (TextView) convertView.findViewById(R.id.shoppingCart_list_numJn);
        //购买的数量
        holder.shoppingCartListNum = (TextView) convertView.findViewById(R.id.shoppingCart_list_num);
        //加的Text
        holder.shoppingCartListNumJa = (TextView) convertView.findViewById(R.id.shoppingCart_list_numJa);
        //名字
        holder.shoppingCartListName = (TextView) convertView.findViewById(R.id.shoppingCart_list_name);
        //选中状态
        holder.shoppingCartListCheck = (CheckBox) convertView.findViewById(R.id.shoppingCart_list_check);
        //商品展示图片
        holder.shoppingCartListImg = (ImageView) convertView.findViewById(R.id.shoppingCart_list_img);
        //促销等标签显示
        holder.shoppingCartListImgTm = (ImageView) convertView.findViewById(R.id.shoppingCart_list_img_tm);
        //价格
        holder.shoppingCartListPrice = (TextView) convertView.findViewById(R.id.shoppingCart_list_price);
        //奖励
        holder.shoppingCartListRedPrice = (TextView) convertView.findViewById(R.id.shoppingCart_list_redPrice);
        //删除按钮
        holder.shoppingCartListDelete = (ImageView) convertView.findViewById(R.id.shoppingCart_list_delete);
        //点击条目去详情
        holder.shoppingCartList = (LinearLayout) convertView.findViewById(R.id.shoppingCart_list);
    }


    /**
     * Rebinds the check state, name and prices from the entity. It also tags the checkbox, plus,
     * minus and row views with the position so onClick can index the list, and adds the count
     * watcher once per holder.
     */
    private void setupChildView(final int position, final ViewHolder holder) {

        final ProductEntity productEntity = list.get(position);
        holder.shoppingCartListCheck.setChecked(productEntity.isChildCheck());

        holder.shoppingCartListName.setText(productEntity.getProductName());
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            holder.shoppingCartListRedPrice.setVisibility(View.GONE);
        } else {
            if (SharedPreferenceUtil.getStringData("userType").equals("0")) {
                holder.shoppingCartListRedPrice.setVisibility(View.GONE);
                // "%.2f" always gives two decimals, so 3.5 shows as "¥3.50".
                holder.shoppingCartListPrice.setText("¥" + String.format("%.2f",
                         productEntity.getProductPrice()));
            } else {
                holder.shoppingCartListRedPrice.setVisibility(View.VISIBLE);
                holder.shoppingCartListPrice.setText("¥" + String.format("%.2f",
                         productEntity.getProductPrice()) + "/");
                holder.shoppingCartListRedPrice.setText("赚" + new DecimalFormat("####0.00")
                        .format(list.get(position).getEarnTheAmount()));
            }
        }

        // The row's one watcher is added after the count at its first bind. At later binds it
        // fires for the count, which sends + and - to the server.
        holder.shoppingCartListNum.setText(productEntity.getProductCount() + "");
        holder.shoppingCartListCheck.setTag(position);
        // The adapter itself handles clicks on all four views; onClick tells them apart by view id
        // and reads the tag set just before.
        holder.shoppingCartListCheck.setOnClickListener(this);
        holder.shoppingCartListNumJa.setTag(position);
        holder.shoppingCartListNumJa.setOnClickListener(this);
        holder.shoppingCartListNumJn.setTag(position);
        holder.shoppingCartListNumJn.setOnClickListener(this);
        holder.shoppingCartList.setTag(position);
        holder.shoppingCartList.setOnClickListener(this);

// Declared inside setupChildView so it can read the final holder parameter, which is the same
// holder the watcher is built with.
class MyTextWatcher implements TextWatcher {

        private ViewHolder mHolder;

        public MyTextWatcher (ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag is updated before the count text, so a reused view reports the row it now
            // shows. For example, when a view moves from row 2 to row 7, the tag is already 7 when
            // setText fires, and the change is reported for position 7.
            int position = (int) holder.shoppingCartListNum.getTag();
            mCartListener.editAddTextChanged(position, s);
        }

    }

        // The null check keeps one watcher per holder. Adding a watcher on each bind would stack
        // them, and every count change would then be reported several times.
        if (holder.watcher == null)
            holder.shoppingCartListNum.addTextChangedListener(holder.watcher = new MyTextWatcher(holder));
    }

    /**
     * Caches one row's views and is stored as the row's tag; watcher also records whether the
     * count listener is already attached.
     */
    private static class ViewHolder {
        TextView shoppingCartListNumJn;//减
        TextView shoppingCartListNum;//数量
        TextView shoppingCartListNumJa;//加
        TextView shoppingCartListName;//商品名字
        CheckBox shoppingCartListCheck;//选中状态
        ImageView shoppingCartListImg;//商品图片
        ImageView shoppingCartListImgTm;//促销标签
        TextView shoppingCartListPrice;//价格
        TextView shoppingCartListRedPrice;//商奖励
        ImageView shoppingCartListDelete;//删除
        LinearLayout shoppingCartList;//条目
        TextWatcher watcher;//数量的监听，每行一个
    }

    /**
     * Does nothing while no cart listener is set. The delete button never reaches this method
     * because it has its own listener.
     */
    @Override
    public void onClick(View v) {
        if (mCartListener != null) {
            // The tag holds an Integer set in setupChildView, and the cast unboxes it.
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.shoppingCart_list:
                    mCartListener.itemOnClick(position, v);
                    break;
                case R.id.shoppingCart_list_check:
                    mCartListener.childCheck(position, v);
                    break;

                case R.id.shoppingCart_list_numJn:
                    mCartListener.childSub(position);
                    break;
                case R.id.shoppingCart_list_numJa:
                    mCartListener.childAdd(position);
                    break;
            }
        }
    }


    /**
     * Posts the user id and the row's cart id to the delete endpoint. The request is tagged with
     * this adapter so pending requests can be cancelled by that tag.
     */
    private void delShoping(final int posintion) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // A single cart id is sent as text, so cart id 15 is sent as "15".
        map.put("CartProductIDs", "" + list.get(posintion).getShoppingCartId());
        OkHttpUtils.post()
                .url(MyUrl.delShopcard)
                .params(map)
                .tag(ShoppingCartAdapter.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request only shows the network error, and the list stays
                        // unchanged.
                        UtilBox.showNetError(context);
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println("responseshanchu:" + response);
                        try {
                            DelShopCareBean bean = new Gson().fromJson(response, DelShopCareBean.class);
                            // Only result code 0 counts as success: the server message is toasted
                            // and the position is passed to onUpdateDataListener. The adapter does
                            // not remove the row itself, and other codes or malformed JSON leave
                            // the list as it was.
                            if (bean.getResultCode() == 0) {
                                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                onUpdateDataListener.upData(posintion);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Told the position of a row deleted on the server; it is called without a null check.
     */
    OnUpdateDataListener onUpdateDataListener;

    public void setOnUpdateDataListener(OnUpdateDataListener onUpdateDataListener) {
        this.onUpdateDataListener = onUpdateDataListener;
    }

}
