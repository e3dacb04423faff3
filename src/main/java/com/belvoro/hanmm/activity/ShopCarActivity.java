/*
 * Shows the user's shopping cart grouped by hospital, lets the user select single items or whole
 * groups while keeping a running total, and supports deleting entries, changing quantities and
 * sending the selection for a free reservation. onResume resets the selection and calls
 * getShoppingCart, which refills list_shopcar; the outer adapter then draws each group and builds
 * an inner adapter for that group's items. Click handlers in the activity and in both adapters all
 * change the same state, list_shopcar, list_select, totalPrice and isSelectAll, and each handler
 * must keep these consistent with the icons it draws. Leaving by the back button or the back key
 * returns the summed item quantity as the activity result.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.ShopCarResultEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopCarActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.shopcar_lv)
    ListView shopcarLv;
    @Bind(R.id.shopcar_ll)
    LinearLayout shopcarLl;
    @Bind(R.id.shopcar_iv_selectAll)
    ImageView shopcarIvSelectAll;
    @Bind(R.id.shopcar_ll_selectAll)
    LinearLayout shopcarLlSelectAll;
    @Bind(R.id.shopcar_tv_total_price)
    TextView shopcarTvTotalPrice;
    @Bind(R.id.shopcar_tv_jiesuan)
    TextView shopcarTvJiesuan;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebar_tv_right_font;
    /**
     * This list instance is shared by reference with adapter1, so getShoppingCart clears and
     * refills it rather than replacing it.
     */
    private List<ShopCarResultEntity.ShoppingCartInfoBean> list_shopcar;

    private ShopcarAdapter1 adapter1;
    private MyProgressDialog myProgressDialog;
    /**
     * Mirrors the select-all icon: true while xuanze is shown, false while weixuan is shown.
     */
    private boolean isSelectAll = false;
    /**
     * Sum of price times count over the selected items. Handlers add or subtract their own share
     * of it instead of recomputing it, so it is reset to 0 whenever list_select is cleared.
     */
    private double totalPrice = 0;
    /**
     * Holds the selected item beans. Removal uses List.remove(Object), so it relies on these being
     * the same instances held in list_shopcar. Their cart IDs are joined for the delete and
     * booking requests.
     */
    private List<ShopCarResultEntity.ShoppingCartInfoBean.ItemsBean> list_select;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcar);
        // Registers in a shared static list of activities; the back button, the back key and
        // onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        // initData must run first because initView attaches adapter1, which initData creates.
        initData();
        initView();
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        list_shopcar = new ArrayList<>();
        adapter1 = new ShopcarAdapter1(list_shopcar, this, R.layout.item_shopcar);
        list_select = new ArrayList<>();
    }

    private void getShoppingCart() {
        // The progress dialog is dismissed in both onError and onResponse.
        myProgressDialog.show();
        OkHttpUtils.get().url(MyUrl.GetUserShoppingCart)
                .build().execute(new GenericsCallback<NetBean.ShopCarEntity>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(ShopCarActivity.this, "网络连接失败");
                LogUtil.e("###########", e.toString());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.ShopCarEntity response, int id) {
                try {
                    if (response.isReState()) {
                        // When the server sends no group list, the old contents and the current
                        // visibility of the list and the empty view stay as they are.
                        if (response.getReResult().getShoppingCartInfo() != null) {
                            list_shopcar.clear();
                            list_shopcar.addAll(response.getReResult().getShoppingCartInfo());
                            adapter1.notifyDataSetChanged();
                            // An empty cart shows the shopcarLl panel and hides the list;
                            // otherwise the reverse.
                            if (list_shopcar.size() == 0) {
                                shopcarLl.setVisibility(View.VISIBLE);
                                shopcarLv.setVisibility(View.GONE);
                            } else {
                                shopcarLl.setVisibility(View.GONE);
                                shopcarLv.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastUtils.showToast(ShopCarActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(ShopCarActivity.this, "数据解析失败");
                }
                myProgressDialog.dismiss();
            }
        });
    }

    private void showTip() {

        // Reuses a generic two-button dialog layout and replaces its texts with a delete
        // confirmation.
        final CustomDialog tipDialog = new CustomDialog(this, R.layout.item_clearcache);
        tipDialog.show();
        TextView tv = (TextView) tipDialog.findViewById(R.id.dialog_tv_text);
        TextView tv_cancle = (TextView) tipDialog.findViewById(R.id.dialog_clear_tv_cancle);
        TextView tv_sure = (TextView) tipDialog.findViewById(R.id.dialog_clear_tv_affirm);
        tv.setText("确定要删除吗？");
        tv_sure.setText("确定");
        tv_cancle.setText("取消");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                // deleteShopCar does not show the progress dialog itself; its callbacks dismiss
                // it.
                myProgressDialog.show();
                deleteShopCar();
            }
        });

    }

    private void deleteShopCar() {
        // Requires a non-empty list_select, which the delete button's handler checks. The IDs are
        // joined with commas and no trailing comma: IDs 7, 9 and 12 give "7,9,12", and a single ID
        // 7 gives "7" because the loop runs zero times.
        String selectStr = "";
        for (int i = 0; i < list_select.size() - 1; i++) {
            selectStr += list_select.get(i).getShoppingCartID() + ",";
        }
        selectStr += list_select.get(list_select.size() - 1).getShoppingCartID();
        OkHttpUtils.post().url(MyUrl.DelShoppingCartInfo).addParams("shoppingCartIDs", selectStr)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(ShopCarActivity.this, "网络连接失败");
                LogUtil.e("###########", e.toString());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                // The dialog is dismissed first; getShoppingCart shows it again while the cart
                // reloads.
                myProgressDialog.dismiss();
                try {
                    if (response.isReState()) {
                        // The cart is reloaded from the server, and the local selection,
                        // select-all icon and total are cleared because the deleted entries no
                        // longer exist.
                        getShoppingCart();
                        ToastUtils.showToast(ShopCarActivity.this, "删除成功");
                        list_select.clear();
                        shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
                        isSelectAll = false;
                        totalPrice = 0;
                        shopcarTvTotalPrice.setText("￥0.00");
                    } else {
                        ToastUtils.showToast(ShopCarActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(ShopCarActivity.this, "数据解析失败");
                }
            }
        });
    }

    private void initView() {
        titlebarTvTitle.setText("购物车");
        titlebar_tv_right_font.setVisibility(View.VISIBLE);
        titlebar_tv_right_font.setText("删除");
        titlebar_tv_right_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check guarantees the non-empty list_select that deleteShopCar needs.
                if (list_select.size() == 0) {
                    ToastUtils.showToast(ShopCarActivity.this, "请选择要删除的项目");
                } else {
                    showTip();
                }

            }
        });
        shopcarLv.setAdapter(adapter1);
        shopcarLlSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deselect-all: clears the selection list and the total, then resets the flags of
                // each group marked selected and of that group's selected items.
                if (isSelectAll) {
                    shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
                    isSelectAll = false;
                    totalPrice = 0;
                    list_select.clear();
                    shopcarTvTotalPrice.setText("￥0.00");
                    for (int i = 0; i < list_shopcar.size(); i++) {
                        if (list_shopcar.get(i).isSelect()) {
                            list_shopcar.get(i).setSelect(false);
                            for (int j = 0; j < list_shopcar.get(i).getItems().size(); j++) {
                                if (list_shopcar.get(i).getItems().get(j).isSelect()) {
                                    list_shopcar.get(i).getItems().get(j).setSelect(false);
                                }
                            }
                        }
                    }
                    adapter1.notifyDataSetChanged();

                } else {
                    // On an empty cart, select-all does nothing and the icon stays unselected.
                    if (list_shopcar.size() != 0) {
                        shopcarIvSelectAll.setImageResource(R.mipmap.xuanze);
                        isSelectAll = true;
                        for (int i = 0; i < list_shopcar.size(); i++) {
                            // Groups already marked selected are skipped, and inside the other
                            // groups only items not yet selected are added. This keeps any item
                            // from being counted twice in totalPrice or list_select.
                            if (!list_shopcar.get(i).isSelect()) {
                                list_shopcar.get(i).setSelect(true);
                                for (int j = 0; j < list_shopcar.get(i).getItems().size(); j++) {
                                    if (!list_shopcar.get(i).getItems().get(j).isSelect()) {
                                        list_shopcar.get(i).getItems().get(j).setSelect(true);
                                        // Example: an item priced 30 with count 2 adds 60 to the
                                        // total.
                                        totalPrice += list_shopcar.get(i).getItems().get(j).getPrice() * list_shopcar.get(i).getItems().get(j).getItemCount();
                                        list_select.add(list_shopcar.get(i).getItems().get(j));
                                    }
                                }
                            }
                        }
                        shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                        adapter1.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Counts item entries, not quantities. Example: groups of 2 and 3 items give 5, which the
     * adapters compare with list_select's size to decide the select-all icon.
     */
    private int getTotalItemSize() {
        int totalitemSize = 0;
        for (int i = 0; i < list_shopcar.size(); i++) {
            totalitemSize += list_shopcar.get(i).getItems().size();
        }
        return totalitemSize;
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.shopcar_tv_jiesuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopcar_tv_jiesuan:
                // Booking needs at least one selected item; the same comma join as in
                // deleteShopCar builds the ID string.
                if (list_select.size() == 0) {
                    ToastUtils.showToast(ShopCarActivity.this, "请选择要预约的项目");
                } else {
                    String selectStr = "";
                    for (int i = 0; i < list_select.size() - 1; i++) {
                        selectStr += list_select.get(i).getShoppingCartID() + ",";
                    }
                    selectStr += list_select.get(list_select.size() - 1).getShoppingCartID();
                    yuYue(selectStr);
                }
                break;
            case R.id.titlebar_ib_goback:
                // Sums itemCount over every item in the cart, selected or not. Example: counts 2
                // and 3 give 5, which is returned under "count" with result code SHOPCAR_DETAIL.
                int num = 0;
                for (int i = 0; i < list_shopcar.size(); i++) {
                    for (int j = 0; j < list_shopcar.get(i).getItems().size(); j++) {
                        num += list_shopcar.get(i).getItems().get(j).getItemCount();
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("count", num);
                setResult(PublicStaticData.SHOPCAR_DETAIL, intent);
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * 免费订单提交
     */
    public void yuYue(final String selectStr) {
        // Sends the selected cart IDs to the reservation endpoint. On success it opens
        // FreeAppointmentActivity with flag 2 and the same ID string, and leaves the cart
        // unchanged here; onResume reloads it when the user comes back.
        myProgressDialog.show();
        OkHttpUtils.post().url(MyUrl.FreeReservationClickFromCart).addParams("shoppingCartIDs", selectStr)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showTestToast(ShopCarActivity.this, "请检查网络连接");
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                try {
                    if (response.isReState()) {
                        Intent intent2 = new Intent(ShopCarActivity.this, FreeAppointmentActivity.class);
                        intent2.putExtra("flag", 2);
                        intent2.putExtra("shoppingCartIDs", selectStr);
                        startActivity(intent2);
                    } else {
                        ToastUtils.showTestToast(ShopCarActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showTestToast(ShopCarActivity.this, "数据解析失败");
                }
                myProgressDialog.dismiss();
            }
        });
    }

    private void jieSuan(String selectStr) {
        // Opens PayActivity with the ID string under the key "shoppingCarIds", which is spelled
        // differently from the "shoppingCartIDs" key used elsewhere.
        Intent i = new Intent(ShopCarActivity.this, PayActivity.class);
        i.putExtra("shoppingCarIds", selectStr);
        startActivity(i);
        LogUtil.e(selectStr);
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event is handled, not repeats from a held key. It sets the same
        // result as the back button, then hands the event to the default handling, which closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            int num = 0;
            for (int i = 0; i < list_shopcar.size(); i++) {
                for (int j = 0; j < list_shopcar.get(i).getItems().size(); j++) {
                    num += list_shopcar.get(i).getItems().get(j).getItemCount();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("count", num);
            setResult(PublicStaticData.SHOPCAR_DETAIL, intent);
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen becomes visible, including on return from the booking screen:
        // the selection state is cleared first, so it cannot point at entries that the reload
        // replaces.
        PublicStaticData.isSubmitOrderSuccess = false;
        list_select.clear();
        shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
        isSelectAll = false;
        totalPrice = 0;
        shopcarTvTotalPrice.setText("￥0.00");
        getShoppingCart();
    }

    /**
     * Outer adapter: one row per hospital group, with a group check icon, the hospital name, the
     * group price and a nested list of the group's items.
     */
    private class ShopcarAdapter1 extends MyCommonAdapter<ShopCarResultEntity.ShoppingCartInfoBean> {

        private ShopcarAdapter2 adapter2;

        public ShopcarAdapter1(List<ShopCarResultEntity.ShoppingCartInfoBean> list, Context mContext, int resid) {
            // The layout is always item_shopcar, whatever resid is passed.
            super(list, mContext, R.layout.item_shopcar);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            LinearLayout item_item_shopcar_ll = (LinearLayout) commentViewHolder.FindViewById(R.id.item_item_shopcar_ll);
            final ImageView item_shopcar_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_shopcar_iv);

            // The group icon follows the group's select flag.
            if (list_shopcar.get(position).isSelect()) {
                item_shopcar_iv.setImageResource(R.mipmap.xuanze);
            } else {
                item_shopcar_iv.setImageResource(R.mipmap.weixuan);
            }
            item_item_shopcar_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting a group selects its unselected items and adds their price times
                    // count. Example: unselected items priced 30 with count 2 and 20 with count 1
                    // add 80. Deselecting subtracts the selected items' shares in the same way.
                    if (!list_shopcar.get(position).isSelect()) {
                        list_shopcar.get(position).setSelect(true);
                        for (int i = 0; i < list_shopcar.get(position).getItems().size(); i++) {
                            if (!list_shopcar.get(position).getItems().get(i).isSelect()) {
                                list_shopcar.get(position).getItems().get(i).setSelect(true);
                                totalPrice += list_shopcar.get(position).getItems().get(i).getPrice() * list_shopcar.get(position).getItems().get(i).getItemCount();
                                list_select.add(list_shopcar.get(position).getItems().get(i));
                            }
                        }
                    } else {
                        list_shopcar.get(position).setSelect(false);
                        for (int i = 0; i < list_shopcar.get(position).getItems().size(); i++) {
                            if (list_shopcar.get(position).getItems().get(i).isSelect()) {
                                list_shopcar.get(position).getItems().get(i).setSelect(false);
                                totalPrice -= list_shopcar.get(position).getItems().get(i).getPrice() * list_shopcar.get(position).getItems().get(i).getItemCount();
                                // Removal by object depends on list_select holding the same bean
                                // instances.
                                list_select.remove(list_shopcar.get(position).getItems().get(i));
                            }
                        }

                    }
                    shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                    // Redraws every group row, which rebuilds each inner adapter, so item icons
                    // follow the new flags.
                    notifyDataSetChanged();
                    getTotalItemSize();
                    // The select-all icon turns on only when the selected count equals the total
                    // number of item entries.
                    if (list_select.size() == getTotalItemSize()) {
                        shopcarIvSelectAll.setImageResource(R.mipmap.xuanze);
                        isSelectAll = true;
                    } else {
                        shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
                        isSelectAll = false;
                    }
                }
            });
            TextView item_shopcar_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_shopcar_tv_title);
            item_shopcar_tv_title.setText(list_shopcar.get(position).getHospitalName());
            item_shopcar_tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ShopCarActivity.this, YiyuanZhuyeActivity.class);
                    intent.putExtra("hospetailID", list_shopcar.get(position).getHospitalId());
                    startActivity(intent);
                }
            });
            TextView item_shopcar_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_shopcar_tv_price);
            item_shopcar_tv_price.setText("￥" + Utils.priceFormat(list_shopcar.get(position).getTotalPrice()));
            // A new inner adapter is built on each bind. It receives this group's position and
            // this row's icon and price views, so item clicks can update the group row without
            // redrawing the whole list.
            adapter2 = new ShopcarAdapter2(list_shopcar.get(position).getItems(),
                    ShopCarActivity.this, R.layout.item_item_shopcar, position, item_shopcar_iv, item_shopcar_tv_price);
            ListView item_shopcar_lv_goods = (ListView) commentViewHolder.FindViewById(R.id.item_shopcar_lv_goods);
            item_shopcar_lv_goods.setAdapter(adapter2);
        }
    }

    /**
     * Inner adapter for one group's items. Its clicks change the same shared selection state and
     * update the parent row through the passed-in views.
     */
    private class ShopcarAdapter2 extends MyCommonAdapter<ShopCarResultEntity.ShoppingCartInfoBean.ItemsBean> {

        /**
         * Index of the owning group in list_shopcar; item data is read through it rather than
         * through this adapter's own list.
         */
        private int parent_position;
        private ImageView item_shopcar_iv;
        private TextView item_shopcar_tv_price;

        public ShopcarAdapter2(List<ShopCarResultEntity.ShoppingCartInfoBean.ItemsBean> list, Context mContext, int resid, int parent_position,
                               ImageView item_shopcar_iv, TextView item_shopcar_tv_price) {
            super(list, mContext, R.layout.item_item_shopcar);
            this.parent_position = parent_position;
            this.item_shopcar_iv = item_shopcar_iv;
            this.item_shopcar_tv_price = item_shopcar_tv_price;
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            LinearLayout item_item_shopcar_ll = (LinearLayout) commentViewHolder.FindViewById(R.id.item_item_shopcar_ll);
            final ImageView item_item_shopcar_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_item_shopcar_iv);


            if (list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                item_item_shopcar_iv.setImageResource(R.mipmap.xuanze);
            } else {
                item_item_shopcar_iv.setImageResource(R.mipmap.weixuan);
            }

            item_item_shopcar_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                        list_shopcar.get(parent_position).getItems().get(position).setSelect(true);
                        item_item_shopcar_iv.setImageResource(R.mipmap.xuanze);
                        totalPrice += list_shopcar.get(parent_position).getItems().get(position).getPrice() * list_shopcar.get(parent_position).getItems().get(position).getItemCount();
                        shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                        list_select.add(list_shopcar.get(parent_position).getItems().get(position));

                        // After an item is selected, the group is marked selected only if each of
                        // its items is now selected.
                        boolean item_select_all = true;
                        for (int i = 0; i < list_shopcar.get(parent_position).getItems().size(); i++) {
                            if (!list_shopcar.get(parent_position).getItems().get(i).isSelect()) {
                                item_select_all = false;
                                break;
                            }
                        }

                        if (item_select_all) {
                            list_shopcar.get(parent_position).setSelect(true);
                            item_shopcar_iv.setImageResource(R.mipmap.xuanze);

                        }

                    } else {
                        list_shopcar.get(parent_position).getItems().get(position).setSelect(false);
                        item_item_shopcar_iv.setImageResource(R.mipmap.weixuan);
                        totalPrice -= list_shopcar.get(parent_position).getItems().get(position).getPrice() * list_shopcar.get(parent_position).getItems().get(position).getItemCount();
                        shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                        list_select.remove(list_shopcar.get(parent_position).getItems().get(position));

                        // After a deselect the clicked item is unselected, so this loop always
                        // finds it and the group flag and icon are always cleared.
                        boolean item_unselect_all = false;
                        for (int i = 0; i < list_shopcar.get(parent_position).getItems().size(); i++) {
                            if (!list_shopcar.get(parent_position).getItems().get(i).isSelect()) {
                                item_unselect_all = true;
                                break;
                            }
                        }
                        if (item_unselect_all) {
                            list_shopcar.get(parent_position).setSelect(false);
                            item_shopcar_iv.setImageResource(R.mipmap.weixuan);
                        }

                    }

                    getTotalItemSize();
                    if (list_select.size() == getTotalItemSize()) {
                        shopcarIvSelectAll.setImageResource(R.mipmap.xuanze);
                        isSelectAll = true;
                    } else {
                        shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
                        isSelectAll = false;
                    }

                }
            });
            ImageView item_item_shopcar_iv_image = (ImageView) commentViewHolder.FindViewById(R.id.item_item_shopcar_iv_image);
            // The image URL is MyUrl.URL followed by the item's relative path; noimg is shown both
            // while loading and on failure.
            Glide.with(ShopCarActivity.this).load(MyUrl.URL + list_shopcar.get(parent_position).getItems().get(position).getItemPicFileUrl())
                    .placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(item_item_shopcar_iv_image);
            TextView item_item_shopcar_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_item_shopcar_tv_title);
            item_item_shopcar_tv_title.setText(list_shopcar.get(parent_position).getItems().get(position).getItemName());
            TextView item_item_shopcar_tv_title1 = (TextView) commentViewHolder.FindViewById(R.id.item_item_shopcar_tv_title1);
            item_item_shopcar_tv_title1.setText(list_shopcar.get(parent_position).getHospitalName());
            final TextView item_item_shopcar_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_item_shopcar_tv_price);
            item_item_shopcar_tv_price.setText("￥" + Utils.priceFormat(list_shopcar.get(parent_position).getItems().get(position).getPrice()));
            final TextView item_shopcar_tv_num = (TextView) commentViewHolder.FindViewById(R.id.item_shopcar_tv_num);
            item_shopcar_tv_num.setText(list_shopcar.get(parent_position).getItems().get(position).getItemCount() + "");
            ImageView item_shopcar_iv_jian = (ImageView) commentViewHolder.FindViewById(R.id.item_shopcar_iv_jian);
            item_shopcar_iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lower bound of 1 is checked against the displayed number, while the
                    // requested count is the model count minus one.
                    if (Integer.parseInt(item_shopcar_tv_num.getText().toString()) > 1) {
                        editShopCarCount(position, item_shopcar_tv_num,
                                list_shopcar.get(parent_position).getItems().get(position).getItemCount() - 1, item_shopcar_tv_price, 2);
                    }
                }
            });
            ImageView item_shopcar_iv_jia = (ImageView) commentViewHolder.FindViewById(R.id.item_shopcar_iv_jia);
            item_shopcar_iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The upper bound is 99; the requested count is the model count plus one.
                    if (Integer.parseInt(item_shopcar_tv_num.getText().toString()) < 99) {
                        editShopCarCount(position, item_shopcar_tv_num,
                                list_shopcar.get(parent_position).getItems().get(position).getItemCount() + 1, item_shopcar_tv_price, 1);
                    }
                }
            });

        }

        /**
         * flag 1 means a +1 change and flag 2 means a -1 change. The price adjustments below
         * use the difference between the stored count and the confirmed one. No progress dialog is shown. On a network
         * error, local state is left unchanged.
         */
        private void editShopCarCount(final int position, final TextView item_shopcar_tv_num, final int count, final TextView item_shopcar_tv_price, final int flag) {
            // Local counts and prices change only after the server accepts the new count. oldCount
            // is read from the model when the response arrives.
            OkHttpUtils.post().url(MyUrl.SaveShoppingCartCount)
                    .addParams("shoppingCartID", list_shopcar.get(parent_position).getItems().get(position).getShoppingCartID() + "")
                    .addParams("Count", count + "")
                    .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showToast(ShopCarActivity.this, "网络连接失败");
                    LogUtil.e("###########", e.toString());

                }

                @Override
                public void onResponse(NetBean.TongyongBean response, int id) {
                    try {
                        if (response.isReState()) {
                            ToastUtils.showToast(ShopCarActivity.this, "数量修改成功");
                            final int oldCount = list_shopcar.get(parent_position).getItems().get(position).getItemCount();
                            list_shopcar.get(parent_position).getItems().get(position).setItemCount(count);
                            item_shopcar_tv_num.setText(list_shopcar.get(parent_position).getItems().get(position).getItemCount() + "");
                            if (flag == 1) {
                                // Example: price 50, count raised from 2 to 3, so the group total
                                // rises by 50*(3-2)=50. The running total also rises by 50 only if
                                // the item is selected.
                                list_shopcar.get(parent_position).setTotalPrice(list_shopcar.get(parent_position).getTotalPrice() + list_shopcar.get(parent_position).getItems().get(position).getPrice() * (count - oldCount));
                                if (list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                                    totalPrice += list_shopcar.get(parent_position).getItems().get(position).getPrice() * (count - oldCount);
                                    shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                                }
                            } else if (flag == 2) {
                                // The decrease mirrors the increase: price 50, count lowered from
                                // 3 to 2, so 50 is subtracted from the group total, and from the
                                // running total if the item is selected.
                                list_shopcar.get(parent_position).setTotalPrice(list_shopcar.get(parent_position).getTotalPrice() - list_shopcar.get(parent_position).getItems().get(position).getPrice() * (oldCount - count));
                                if (list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                                    totalPrice -= list_shopcar.get(parent_position).getItems().get(position).getPrice() * (oldCount - count);
                                    shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                                }
                            }
                            // The group row's price view was passed in from the outer adapter, so
                            // it updates without a list refresh.
                            item_shopcar_tv_price.setText("￥" + Utils.priceFormat(list_shopcar.get(parent_position).getTotalPrice()));
                        } else {
                            ToastUtils.showToast(ShopCarActivity.this, response.getReMessage());
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(ShopCarActivity.this, "数据解析失败");
                    }

                }
            });
        }
    }
}
