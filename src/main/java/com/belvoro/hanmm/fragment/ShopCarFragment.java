/*
 * Shows the user's shopping cart as a list of groups, each with a hospital name and a nested list
 * of items, and keeps a running selection with its total price. onCreateView binds views, creates
 * the empty lists and the outer adapter, and wires the title bar and select-all handlers. onResume
 * clears every selection and then reloads the cart from the server, so a selection never survives
 * leaving the screen. The adapters and the select-all, delete and count-edit handlers all change
 * the shared list_select, totalPrice and isSelectAll fields and the select flags on the beans.
 * Checked items' IDs are joined with commas and posted either for deletion or for a free
 * reservation.
 */
package com.belvoro.hanmm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.belvoro.hanmm.activity.FreeAppointmentActivity;
import com.belvoro.hanmm.activity.PayActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.activity.YiyuanZhuyeActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.ShopCarResultEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyStatusBarUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 购物车
 */
public class ShopCarFragment extends Fragment {

    @Bind(R.id.fragment_shopcar_titlebar)
    View fragment_shopcar_titlebar;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.shopcar_lv)
    ListView shopcarLv;
    @Bind(R.id.shopcar_ll)
    LinearLayout shopcarLl;
    @Bind(R.id.shopcar_ll_selectAll)
    LinearLayout shopcarLlSelectAll;
    @Bind(R.id.shopcar_iv_selectAll)
    ImageView shopcarIvSelectAll;
    @Bind(R.id.shopcar_tv_total_price)
    TextView shopcarTvTotalPrice;
    @Bind(R.id.shopcar_tv_jiesuan)
    TextView shopcarTvJiesuan;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebar_tv_right_font;
    /**
     * Tracks whether the select-all icon shows as checked. The select-all row toggles it, and shop
     * and item clicks recompute it after each change.
     */
    private boolean isSelectAll = false;
    private MyProgressDialog myProgressDialog;
    /**
     * Cart groups from the server. adapter1 holds this same list instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<ShopCarResultEntity.ShoppingCartInfoBean> list_shopcar;
    /**
     * Items currently checked, in the order they were checked. Their IDs form the shoppingCartIDs
     * parameter for delete and reserve, and its size is compared with getTotalItemSize to decide
     * the select-all state.
     */
    private List<ShopCarResultEntity.ShoppingCartInfoBean.ItemsBean> list_select;

    private View view;
    private ShopcarAdapter1 adapter1;
    /**
     * Running sum of price times count over checked items. It is adjusted step by step on each
     * select, deselect and count change rather than recomputed. For example, checking items at
     * 50.00×2 and 30.00×1 gives 130.00. It is reset to 0 whenever the whole selection is cleared.
     */
    private double totalPrice = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        view = inflater.inflate(R.layout.activity_shopcar, null);
        ButterKnife.bind(this, view);
        // The status bar tint needs the title bar view, so this must run after ButterKnife.bind
        // has assigned it.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fragment_shopcar_titlebar, getResources().getColor(R.color.colorPrimary));
        // initData must come before initView, because initView sets adapter1 on the list view and
        // its handlers use list_select.
        initData();
        initView();
        return view;
    }

    /**
     * Creates the adapter over the still-empty list_shopcar. Rows appear only once
     * getShoppingCart, called from onResume, fills the list.
     */
    private void initData() {
        myProgressDialog = new MyProgressDialog(getActivity());
        list_shopcar = new ArrayList<>();
        adapter1 = new ShopcarAdapter1(list_shopcar, getActivity(), R.layout.item_shopcar);
        list_select = new ArrayList<>();
    }

    /**
     * Fetches the cart and replaces list_shopcar's contents. The progress dialog stays up until
     * one of the two callbacks dismisses it.
     */
    public void getShoppingCart() {
        myProgressDialog.show();
        OkHttpUtils
                .get()
                .url(MyUrl.GetUserShoppingCart)
                .build()
                .execute(new GenericsCallback<NetBean.ShopCarEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.ShopCarEntity response, int id) {
                        try {
                            if (response.isReState()) {
                                // A successful response with a null cart list leaves the previous
                                // list and views unchanged.
                                if (response.getReResult().getShoppingCartInfo() != null) {
                                    list_shopcar.clear();
                                    list_shopcar.addAll(response.getReResult().getShoppingCartInfo());
                                    adapter1.notifyDataSetChanged();
                                    // An empty cart shows the shopcarLl panel in place of the
                                    // list.
                                    if (list_shopcar.size() == 0) {
                                        shopcarLl.setVisibility(View.VISIBLE);
                                        shopcarLv.setVisibility(View.GONE);
                                    } else {
                                        shopcarLl.setVisibility(View.GONE);
                                        shopcarLv.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception inside the handler ends in this parse-failure toast,
                            // including a null getReResult. The dialog is still dismissed below.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Confirmation dialog for delete. Only the confirm button calls deleteShopCar. The progress
     * dialog is shown first because deleteShopCar never shows it itself.
     */
    private void showTip() {
        final CustomDialog tipDialog = new CustomDialog(getActivity(), R.layout.item_clearcache);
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
        // Closes the prompt before the request starts, so only the progress dialog stays visible.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                myProgressDialog.show();
                deleteShopCar();
            }
        });
    }

    private void initView() {
        titlebarIbGoback.setVisibility(View.GONE);
        titlebarTvTitle.setText("购物车");
        titlebar_tv_right_font.setVisibility(View.VISIBLE);
        titlebar_tv_right_font.setText("删除");
        // Delete needs at least one checked item. deleteShopCar reads the last element of
        // list_select, so an empty list must not reach it.
        titlebar_tv_right_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除店铺商品操作
                if (list_select.size() == 0) {
                    ToastUtils.showToast(getActivity(), "请选择要删除的项目");
                } else {
                    showTip();
                }
            }
        });
        shopcarLv.setAdapter(adapter1);
        shopcarLlSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //全选
                if (isSelectAll) {//取消全选
                    // Clearing path: list_select is emptied and the total zeroed directly rather
                    // than by subtraction. Flags are then unset on checked shops and on their
                    // checked items.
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
                    // An empty cart has nothing to select, so the icon stays unchecked.
                    if (list_shopcar.size() == 0) {
                        return;
                    }
                    //全选商品
                    shopcarIvSelectAll.setImageResource(R.mipmap.xuanze);
                    isSelectAll = true;
                    // Only unchecked shops are walked, and within them only unchecked items are
                    // added to totalPrice and list_select, so nothing is counted twice. For
                    // example, a shop with item X at 50.00×2 already checked (total 100.00) and
                    // item Y at 30.00×1 unchecked brings the total to 130.00.
                    for (int i = 0; i < list_shopcar.size(); i++) {
                        if (!list_shopcar.get(i).isSelect()) {
                            list_shopcar.get(i).setSelect(true);
                            for (int j = 0; j < list_shopcar.get(i).getItems().size(); j++) {
                                if (!list_shopcar.get(i).getItems().get(j).isSelect()) {
                                    list_shopcar.get(i).getItems().get(j).setSelect(true);
                                    totalPrice = totalPrice + list_shopcar.get(i).getItems().get(j).getPrice() * list_shopcar.get(i).getItems().get(j).getItemCount();
                                    list_select.add(list_shopcar.get(i).getItems().get(j));
                                }
                            }
                        }
                    }
                    shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                    adapter1.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a comma-separated ID string from list_select. The loop stops one short, so the last
     * ID is appended without a trailing comma: IDs 7, 9 and 12 give "7,9,12". This needs a
     * non-empty list_select.
     */
    private void deleteShopCar() {
        String selectStr = "";
        for (int i = 0; i < list_select.size() - 1; i++) {
            selectStr = selectStr + list_select.get(i).getShoppingCartID() + ",";
        }
        selectStr = selectStr + list_select.get(list_select.size() - 1).getShoppingCartID();
        OkHttpUtils
                .post()
                .url(MyUrl.DelShoppingCartInfo)
                .addParams("shoppingCartIDs", selectStr)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // Dismissed at once. On success, getShoppingCart shows the dialog again
                        // for the reload.
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // Starts a reload and resets all selection state. The deleted
                                // beans disappear when the response refills list_shopcar.
                                getShoppingCart();
                                ToastUtils.showToast(getActivity(), "删除成功");
                                list_select.clear();
                                shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
                                isSelectAll = false;
                                totalPrice = 0;
                                shopcarTvTotalPrice.setText("￥0.00");
                            } else {
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Counts items across all shops. When list_select's size equals this count, every item is
     * treated as checked.
     */
    private int getTotalItemSize() {
        int totalitemSize = 0;
        for (int i = 0; i < list_shopcar.size(); i++) {
            totalitemSize = totalitemSize + list_shopcar.get(i).getItems().size();
        }
        return totalitemSize;
    }

    @OnClick(R.id.shopcar_tv_jiesuan)
    public void onClick(View view) {
        switch (view.getId()) {
            // Reserves the checked items, with the same comma-joining as deleteShopCar. The size
            // check guards the read of the last element.
            case R.id.shopcar_tv_jiesuan://预约
                if (list_select.size() == 0) {
                    ToastUtils.showToast(getActivity(), "请选择要预约的项目");
                } else {
                    String selectStr = "";
                    for (int i = 0; i < list_select.size() - 1; i++) {
                        selectStr = selectStr + list_select.get(i).getShoppingCartID() + ",";
                    }
                    selectStr = selectStr + list_select.get(list_select.size() - 1).getShoppingCartID();
                    yuYue(selectStr);
                }
                break;
        }
    }

    /**
     * Posts the joined IDs to the free-reservation endpoint. On success it opens
     * FreeAppointmentActivity with flag 2 and the same ID string, so that screen gets exactly the
     * IDs that were reserved.
     */
    public void yuYue(final String selectStr) {
        myProgressDialog.show();
        OkHttpUtils
                .post()
                .url(MyUrl.FreeReservationClickFromCart)
                .addParams("shoppingCartIDs", selectStr)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            if (response.isReState()) {
                                Intent intent2 = new Intent(getActivity(), FreeAppointmentActivity.class);
                                intent2.putExtra("flag", 2);
                                intent2.putExtra("shoppingCartIDs", selectStr);
                                startActivity(intent2);
                            } else {
                                ToastUtils.showTestToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {

                            ToastUtils.showTestToast(getActivity(), "数据解析失败");
                        }
                        // Runs after success, failure and exceptions alike, so the dialog never
                        // stays open after a response.
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Opens PayActivity with the joined ID string as an extra, then logs the string.
     */
    private void jieSuan(String selectStr) {
        Intent i = new Intent(getActivity(), PayActivity.class);
        i.putExtra("shoppingCarIds", selectStr);
        startActivity(i);
        LogUtil.e(selectStr);
    }

    /**
     * Runs each time the screen comes back. All flags and totals are cleared before the reload, so
     * the selection always starts empty. On first display the list is still empty, and only the
     * reload has any effect.
     */
    @Override
    public void onResume() {
        super.onResume();
        list_select.clear();
        // Flags are cleared on the current beans so the list redraws unchecked at once, before the
        // server response replaces them.
        for (ShopCarResultEntity.ShoppingCartInfoBean shop : list_shopcar) {
            shop.setSelect(false);
            for (ShopCarResultEntity.ShoppingCartInfoBean.ItemsBean item : shop.getItems()) {
                item.setSelect(false);
            }
        }
        adapter1.notifyDataSetChanged();
        shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
        isSelectAll = false;
        totalPrice = 0;
        shopcarTvTotalPrice.setText("￥0.00");
        getShoppingCart();
    }

    /**
     * Outer adapter with one row per shop group: a check icon, the hospital name, a subtotal and a
     * nested item list backed by ShopcarAdapter2.
     */
    private class ShopcarAdapter1 extends MyCommonAdapter<ShopCarResultEntity.ShoppingCartInfoBean> {

        /**
         * Reassigned on every row bind, so it refers to the last-bound row's nested adapter. Each
         * nested ListView keeps its own adapter.
         */
        private ShopcarAdapter2 adapter2;

        public ShopcarAdapter1(List<ShopCarResultEntity.ShoppingCartInfoBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_shopcar);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            final LinearLayout item_item_shopcar_ll = commentViewHolder.FindViewById(R.id.item_item_shopcar_ll);
            final ImageView item_shopcar_iv = commentViewHolder.FindViewById(R.id.item_shopcar_iv);
            if (list_shopcar.get(position).isSelect()) {
                item_shopcar_iv.setImageResource(R.mipmap.xuanze);
            } else {
                item_shopcar_iv.setImageResource(R.mipmap.weixuan);
            }
            item_item_shopcar_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checking a shop adds only its unchecked items, and unchecking subtracts only
                    // its checked ones, so partial selections stay consistent. For example, with
                    // 50.00×2 checked and 30.00×1 unchecked, checking the shop adds 30.00, and
                    // unchecking it then subtracts 130.00.
                    if (!list_shopcar.get(position).isSelect()) {//选中当前店铺
                        list_shopcar.get(position).setSelect(true);
                        for (int i = 0; i < list_shopcar.get(position).getItems().size(); i++) {
                            if (!list_shopcar.get(position).getItems().get(i).isSelect()) {
                                list_shopcar.get(position).getItems().get(i).setSelect(true);
                                totalPrice = totalPrice + list_shopcar.get(position).getItems().get(i).getPrice() * list_shopcar.get(position).getItems().get(i).getItemCount();
                                list_select.add(list_shopcar.get(position).getItems().get(i));
                            }
                        }
                    } else {
                        list_shopcar.get(position).setSelect(false);
                        for (int i = 0; i < list_shopcar.get(position).getItems().size(); i++) {
                            if (list_shopcar.get(position).getItems().get(i).isSelect()) {
                                list_shopcar.get(position).getItems().get(i).setSelect(false);
                                totalPrice = totalPrice - list_shopcar.get(position).getItems().get(i).getPrice() * list_shopcar.get(position).getItems().get(i).getItemCount();
                                // remove(Object) drops the first element equal to this bean,
                                // leaving list_select in its existing order.
                                list_select.remove(list_shopcar.get(position).getItems().get(i));
                            }
                        }
                    }
                    shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                    // Redraws every shop row, which rebuilds the nested adapters so item icons
                    // reflect the shop-level change.
                    notifyDataSetChanged();
                    getTotalItemSize();
                    // The select-all icon follows whether every item in the cart is now checked.
                    if (list_select.size() == getTotalItemSize()) {
                        shopcarIvSelectAll.setImageResource(R.mipmap.xuanze);
                        isSelectAll = true;
                    } else {
                        shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
                        isSelectAll = false;
                    }
                }
            });
            TextView item_shopcar_tv_title = commentViewHolder.FindViewById(R.id.item_shopcar_tv_title);
            item_shopcar_tv_title.setText(list_shopcar.get(position).getHospitalName());
            item_shopcar_tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), YiyuanZhuyeActivity.class);
                    // Opens the hospital page for this group, using the hospital id stored on the
                    // shop bean.
                    intent.putExtra("hospetailID", list_shopcar.get(position).getHospitalId());
                    startActivity(intent);
                }
            });
            TextView item_shopcar_tv_price = commentViewHolder.FindViewById(R.id.item_shopcar_tv_price);
            item_shopcar_tv_price.setText("￥" + Utils.priceFormat(list_shopcar.get(position).getTotalPrice()));
            // A new nested adapter is built on each bind. It gets the parent position plus this
            // row's shop icon and subtotal view, so item clicks can update them directly.
            adapter2 = new ShopcarAdapter2(list_shopcar.get(position).getItems(), getActivity(), R.layout.item_item_shopcar, position, item_shopcar_iv, item_shopcar_tv_price);
            ListView item_shopcar_lv_goods = commentViewHolder.FindViewById(R.id.item_shopcar_lv_goods);
            item_shopcar_lv_goods.setAdapter(adapter2);
            // Tapping an item opens its project detail. i indexes the same items list the nested
            // adapter shows.
            item_shopcar_lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                    intent.putExtra("itemID", list_shopcar.get(position).getItems().get(i).getItemId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Inner adapter with one row per item of the shop at parent_position. It reads beans through
     * list_shopcar rather than through its own list, so both adapters see the same objects.
     */
    private class ShopcarAdapter2 extends MyCommonAdapter<ShopCarResultEntity.ShoppingCartInfoBean.ItemsBean> {

        /**
         * The parent row's position and views, captured at construction so item clicks can update
         * the shop's check icon and subtotal.
         */
        private int parent_position;
        private ImageView item_shopcar_iv;
        private TextView item_shopcar_tv_price;

        public ShopcarAdapter2(List<ShopCarResultEntity.ShoppingCartInfoBean.ItemsBean> list, Context mContext, int resid, int parent_position, ImageView item_shopcar_iv, TextView item_shopcar_tv_price) {
            super(list, mContext, R.layout.item_item_shopcar);
            this.parent_position = parent_position;
            this.item_shopcar_iv = item_shopcar_iv;
            this.item_shopcar_tv_price = item_shopcar_tv_price;
        }

        @Override
        public void setDate(final CommentViewHolder commentViewHolder, final int position) {
            final LinearLayout item_item_shopcar_ll = commentViewHolder.FindViewById(R.id.item_item_shopcar_ll);
            final ImageView item_item_shopcar_iv = commentViewHolder.FindViewById(R.id.item_item_shopcar_iv);
            // The icon comes from the bean's flag, so a redraw after a shop-level or select-all
            // change shows the current state.
            if (list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                item_item_shopcar_iv.setImageResource(R.mipmap.xuanze);
            } else {
                item_item_shopcar_iv.setImageResource(R.mipmap.weixuan);
            }
            item_item_shopcar_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checking an item adds price times count to totalPrice. If every item in the
                    // shop is then checked, the shop is marked checked too.
                    if (!list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                        //选中当前图片
                        list_shopcar.get(parent_position).getItems().get(position).setSelect(true);
                        item_item_shopcar_iv.setImageResource(R.mipmap.xuanze);
                        totalPrice = totalPrice + list_shopcar.get(parent_position).getItems().get(position).getPrice() * list_shopcar.get(parent_position).getItems().get(position).getItemCount();
                        shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                        list_select.add(list_shopcar.get(parent_position).getItems().get(position));
                        boolean item_select_all = true;
                        for (int i = 0; i < list_shopcar.get(parent_position).getItems().size(); i++) {
                            if (!list_shopcar.get(parent_position).getItems().get(i).isSelect()) {
                                item_select_all = false;
                                break;
                            }
                        }
                        if (item_select_all) {
                            //设置当前按钮全部选中
                            list_shopcar.get(parent_position).setSelect(true);
                            item_shopcar_iv.setImageResource(R.mipmap.xuanze);
                        }
                    } else {
                        //取消选中当前图片
                        list_shopcar.get(parent_position).getItems().get(position).setSelect(false);
                        // Unchecking an item subtracts the same price times count it added.
                        item_item_shopcar_iv.setImageResource(R.mipmap.weixuan);
                        totalPrice = totalPrice - list_shopcar.get(parent_position).getItems().get(position).getPrice() * list_shopcar.get(parent_position).getItems().get(position).getItemCount();
                        shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                        list_select.remove(list_shopcar.get(parent_position).getItems().get(position));
                        // The shop flag is cleared as soon as any item is unchecked. After this
                        // item was just unchecked, at least one always is.
                        boolean item_unselect_all = false;
                        for (int i = 0; i < list_shopcar.get(parent_position).getItems().size(); i++) {
                            if (!list_shopcar.get(parent_position).getItems().get(i).isSelect()) {
                                item_unselect_all = true;
                                break;
                            }
                        }
                        if (item_unselect_all) {
                            //设置当前按钮全部未选中
                            list_shopcar.get(parent_position).setSelect(false);
                            item_shopcar_iv.setImageResource(R.mipmap.weixuan);
                        }
                    }
                    getTotalItemSize();
                    // Same select-all rule as the shop click: checked count against total item
                    // count.
                    if (list_select.size() == getTotalItemSize()) {
                        shopcarIvSelectAll.setImageResource(R.mipmap.xuanze);
                        isSelectAll = true;
                    } else {
                        shopcarIvSelectAll.setImageResource(R.mipmap.weixuan);
                        isSelectAll = false;
                    }
                }
            });
            ImageView item_item_shopcar_iv_image = commentViewHolder.FindViewById(R.id.item_item_shopcar_iv_image);
            // The image URL is the base MyUrl.URL plus the item's path. noimg shows while loading
            // and if the load fails.
            Glide.with(getActivity()).load(MyUrl.URL + list_shopcar.get(parent_position).getItems().get(position).getItemPicFileUrl())
                    .placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(item_item_shopcar_iv_image);
            TextView item_item_shopcar_tv_title = commentViewHolder.FindViewById(R.id.item_item_shopcar_tv_title);
            item_item_shopcar_tv_title.setText(list_shopcar.get(parent_position).getItems().get(position).getItemName());
            TextView item_item_shopcar_tv_title1 = commentViewHolder.FindViewById(R.id.item_item_shopcar_tv_title1);
            item_item_shopcar_tv_title1.setText(list_shopcar.get(parent_position).getHospitalName());
            TextView item_item_shopcar_tv_price = commentViewHolder.FindViewById(R.id.item_item_shopcar_tv_price);
            item_item_shopcar_tv_price.setText("￥" + Utils.priceFormat(list_shopcar.get(parent_position).getItems().get(position).getPrice()));
            final TextView item_shopcar_tv_num = commentViewHolder.FindViewById(R.id.item_shopcar_tv_num);
            item_shopcar_tv_num.setText(list_shopcar.get(parent_position).getItems().get(position).getItemCount() + "");
            ImageView item_shopcar_iv_jian = commentViewHolder.FindViewById(R.id.item_shopcar_iv_jian);
            item_shopcar_iv_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Minus acts only while the displayed count is above 1. It requests the bean's
                    // count minus one, with flag 2.
                    if (Integer.parseInt(item_shopcar_tv_num.getText().toString()) > 1) {
                        editShopCarCount(position, item_shopcar_tv_num,
                                list_shopcar.get(parent_position).getItems().get(position).getItemCount() - 1, item_shopcar_tv_price, 2);
                    }
                }
            });
            ImageView item_shopcar_iv_jia = commentViewHolder.FindViewById(R.id.item_shopcar_iv_jia);
            item_shopcar_iv_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plus acts only while the displayed count is below 99, so the count stays
                    // within 1 to 99 from these buttons.
                    if (Integer.parseInt(item_shopcar_tv_num.getText().toString()) < 99) {
                        editShopCarCount(position, item_shopcar_tv_num,
                                list_shopcar.get(parent_position).getItems().get(position).getItemCount() + 1, item_shopcar_tv_price, 1);
                    }
                }
            });
        }

        /**
         * 修改数量
         *
         * @param position
         * @param item_shopcar_tv_num
         * @param count
         * @param item_shopcar_tv_price
         * @param flag                  1为加  2为减
         */
        private void editShopCarCount(final int position, final TextView item_shopcar_tv_num, final int count, final TextView item_shopcar_tv_price, final int flag) {
            // Sends the new count to the server. The local count, the shop subtotal and possibly
            // totalPrice change only after a successful response, so a failed request leaves the
            // display as it was.
            OkHttpUtils
                    .post()
                    .url(MyUrl.SaveShoppingCartCount)
                    .addParams("shoppingCartID", list_shopcar.get(parent_position).getItems().get(position).getShoppingCartID() + "")
                    .addParams("Count", count + "")
                    .build()
                    .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast(getActivity(), "网络连接失败");
                            LogUtil.e("###########", e.toString());
                        }

                        @Override
                        public void onResponse(NetBean.TongyongBean response, int id) {
                            try {
                                if (response.isReState()) {

                                    ToastUtils.showToast(getActivity(), "数量修改成功");
                                    // The shop subtotal moves by the unit price times the change
                                    // from the current count. Subtotal 300.00 with price 50.00
                                    // becomes 350.00 on increase. totalPrice moves as well, but
                                    // only if the item is checked.
                                    int oldCount = list_shopcar.get(parent_position).getItems().get(position).getItemCount();
                                    // setItemCount runs after oldCount is read, so the delta below
                                    // is taken from the count the bean held when the response
                                    // arrived.
                                    list_shopcar.get(parent_position).getItems().get(position).setItemCount(count);
                                    item_shopcar_tv_num.setText(list_shopcar.get(parent_position).getItems().get(position).getItemCount() + "");
                                    if (flag == 1) {
                                        list_shopcar.get(parent_position).setTotalPrice(list_shopcar.get(parent_position).getTotalPrice() + list_shopcar.get(parent_position).getItems().get(position).getPrice() * (count - oldCount));
                                        if (list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                                            totalPrice = totalPrice + list_shopcar.get(parent_position).getItems().get(position).getPrice() * (count - oldCount);
                                            shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                                        }
                                    } else if (flag == 2) {
                                        // A decrease subtracts price times (oldCount - count): the
                                        // same size of change as an increase, with the sign
                                        // flipped. A subtotal of 300.00 at price 50.00 becomes
                                        // 250.00.
                                        list_shopcar.get(parent_position).setTotalPrice(list_shopcar.get(parent_position).getTotalPrice() - list_shopcar.get(parent_position).getItems().get(position).getPrice() * (oldCount - count));
                                        if (list_shopcar.get(parent_position).getItems().get(position).isSelect()) {
                                            totalPrice = totalPrice - list_shopcar.get(parent_position).getItems().get(position).getPrice() * (oldCount - count);
                                            shopcarTvTotalPrice.setText("￥" + Utils.priceFormat(totalPrice));
                                        }
                                    }
                                    // This subtotal view belongs to the parent shop row and was
                                    // passed in from ShopcarAdapter1.
                                    item_shopcar_tv_price.setText("￥" + Utils.priceFormat(list_shopcar.get(parent_position).getTotalPrice()));
                                } else {
                                    ToastUtils.showToast(getActivity(), response.getReMessage());
                                }
                            } catch (Exception e) {
                                ToastUtils.showToast(getActivity(), "数据解析失败");
                            }
                        }
                    });
        }
    }
}
