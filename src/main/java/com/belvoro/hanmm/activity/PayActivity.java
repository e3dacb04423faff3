/*
 * Shows a checkout screen for either one item or a set of shopping-cart entries, lets the user
 * adjust the order, and posts it to the server. onCreate reads the mode from the intent extras,
 * binds the views, and calls initView to attach an adapter over an empty orders list; getData then
 * fills that list and the totals from the server. Each row's checkboxes and day popup write their
 * choices into the shared ItemInfoBean objects and adjust the shared running total allPrice in
 * steps. The confirm button builds a JSON list from those beans and calls addOrderInfo, which
 * opens PayTwoActivity with the returned order ids. isCanCommit keeps a second submit from
 * starting while one request is still running.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.AddOrderInfoEntity;
import com.belvoro.hanmm.entity.GetPayItemInfoEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.PayEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.RoundRectImageView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PayActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.pay_tv_jifen)
    TextView payTvJifen;
    @Bind(R.id.pay_tv_diqian)
    TextView payTvDiqian;
    @Bind(R.id.pay_chk)
    CheckBox payChk;
    @Bind(R.id.pay_iv_zhifubao)
    ImageView payIvZhifubao;
    @Bind(R.id.pay_iv_weixin)
    ImageView payIvWeixin;
    @Bind(R.id.pay_tv_all)
    TextView payTvAll;
    @Bind(R.id.pay_listView)
    ListViewForScrollView payListView;

    /**
     * Backs the outer list adapter. getData appends to it once, the row listeners change flags and
     * day counts on its beans, and the confirm handler reads those beans back to build the
     * request.
     */
    private List<GetPayItemInfoEntity.ItemInfoBean> orders;
    private YiYuanAdapter adapter;
    private MyProgressDialog myProgressDialog;
    private String orderIds = "";
    /**
     * A nonzero value selects single-item mode. That mode is checked before shoppingCarIds in both
     * getData and the confirm handler.
     */
    private int itemID = 0;
    /**
     * Comes from getStringExtra, so it is null when the extra is absent. TextUtils.isEmpty treats
     * null and "" alike.
     */
    private String shoppingCarIds = "";
    /**
     * Running total shown in payTvAll. It is set once from the server's priceSum, then only ever
     * changed by adding or subtracting amounts. Every toggle that adds an amount therefore has a
     * matching branch that subtracts the same amount.
     */
    private double allPrice = 0;
    private int fuwuDay = 0;//护理天数
    private ItemAdapter itemAdapter;
    /**
     * Set from getChangeIntegral and only written to the log at submit.
     */
    private double beautyIntegral = 0;
    private double cash = 0;//抵现金额
    /**
     * Cleared just before a submit request and set back to true in both request callbacks, so only
     * one order POST can be in flight at a time.
     */
    private boolean isCanCommit = true;
    private List<GetPayItemInfoEntity.ItemInfoBean.SoppingItemInfoBean> itemLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Added to a shared static list. The back key, the title-bar back button, a successful
        // submit and onDestroy each remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Defaults to 0 when the extra is missing, which leaves the screen in cart mode.
        itemID = getIntent().getIntExtra("itemID", 0);
        shoppingCarIds = getIntent().getStringExtra("shoppingCarIds");
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();
        // Must run before initView, which uses titlebarTvTitle and payListView. The progress
        // dialog shown just above is dismissed by getData's callbacks.
        ButterKnife.bind(this);
        initView();
        getData();
    }

    /**
     * The lists and the adapter are created empty here so getData can later append to orders and
     * notify the same adapter.
     */
    private void initView() {
        titlebarTvTitle.setText("支付");
        orders = new ArrayList<>();
        itemLists = new ArrayList<>();
        adapter = new YiYuanAdapter(orders, this, R.layout.item_pay_item);
        payListView.setAdapter(adapter);
    }

    /**
     * Sends itemId with itemCount 1 in single-item mode, shoppingCartIDs in cart mode, and no
     * query parameters when neither is set.
     */
    private void getData() {
        GetBuilder getBuilder = OkHttpUtils.get().url(MyUrl.GetPayItemInfo);
        if (itemID != 0) {
            getBuilder.addParams("itemId", "" + itemID)
                    .addParams("itemCount", "" + 1);
        } else if (!TextUtils.isEmpty(shoppingCarIds)) {
            getBuilder.addParams("shoppingCartIDs", shoppingCarIds);
        }
        getBuilder.build().execute(new GenericsCallback<NetBean.GetPayItemInfoBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                ToastUtils.showTestToast(PayActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.GetPayItemInfoBean response, int id) {
                try {
                    // On success the rows are added first, then the deduction amount and the base
                    // total are stored for the checkbox handlers. The label shows
                    // getBeautyIntegral, while the field stores getChangeIntegral.
                    if (response.isReState()) {
                        orders.addAll(response.getReResult().getItemInfo());
                        adapter.notifyDataSetChanged();
                        beautyIntegral = response.getReResult().getChangeIntegral();
                        cash = response.getReResult().getCash();
                        payTvJifen.setText("可用积分: " + response.getReResult().getBeautyIntegral());
                        payTvDiqian.setText("本单可抵用￥" + Utils.priceFormat(response.getReResult().getCash()));
                        // Overwrites allPrice with the server total, which becomes the base that
                        // later toggles add to or subtract from.
                        allPrice = response.getReResult().getPriceSum();
                        payTvAll.setText("￥" + Utils.priceFormat(response.getReResult().getPriceSum()));
                    } else {
                        ToastUtils.showTestToast(PayActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    // A parse or null error in the response is only logged. Control still falls
                    // through to dismiss the dialog below.
                    LogUtil.e(e.toString());
                }
                myProgressDialog.dismiss();
            }
        });
    }

    //服务天数
    private int serverDay(String day) {
        int days = 0;
        switch (day) {
            case "无":
                days = 0;
                break;
            case "1天":
                days = 1;
                break;
            case "2天":
                days = 2;
                break;
            case "3天":
                days = 3;
                break;
            case "4天":
                days = 4;
                break;
            case "5天":
                days = 5;
                break;
            case "6天":
                days = 6;
                break;
            case "7天":
                days = 7;
                break;
        }
        return days;
    }

    /**
     * Turns a count from 0 to 7 into its label. Any other count falls back to "无", which serverDay
     * reads back as 0.
     */
    private String serverDays(int days) {
        String label = "无";
        switch (days) {
            case 0:
                label = "无";
                break;
            case 1:
                label = "1天";
                break;
            case 2:
                label = "2天";
                break;
            case 3:
                label = "3天";
                break;
            case 4:
                label = "4天";
                break;
            case 5:
                label = "5天";
                break;
            case 6:
                label = "6天";
                break;
            case 7:
                label = "7天";
                break;
        }
        return label;
    }


    @OnClick({R.id.pay_tv_affirm, R.id.pay_chk, R.id.titlebar_ib_goback, R.id.pay_rl_zhifubao, R.id.pay_rl_weixin, R.id.activity_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            // Builds one payment entry per order row from the flags the row listeners stored, with
            // each boolean sent as 1 or 0. In single-item mode every entry carries itemID and a
            // count of 1, and the list goes out with type 2, which addOrderInfo sends as the
            // ItemInfo parameter.
            case R.id.pay_tv_affirm:
                Gson gson = new Gson();
                if (itemID != 0) {
                    List<PayEntity.ItemPay> itemPays = new ArrayList<>();
                    for (GetPayItemInfoEntity.ItemInfoBean bean : orders) {
                        PayEntity.ItemPay payEntity = new PayEntity.ItemPay();
                        payEntity.setItemId(itemID);
                        payEntity.setItemCount(1);
                        if (bean.isPickUpLeave())
                            payEntity.setPickUpLeave(1);
                        else payEntity.setPickUpLeave(0);
                        if (bean.isPickUpCome())
                            payEntity.setPickUpCome(1);
                        else payEntity.setPickUpCome(0);
                        payEntity.setMedicalAssistantDay(bean.getMedicalAssistantDay());
                        LogUtil.e("--------------\n" + itemID + "\n" + bean.isPickUpLeave() + "\n" + bean.isPickUpCome() + "\n" +
                                bean.getMedicalAssistantDay() + "\n------------------------");
                        itemPays.add(payEntity);
                    }
                    // The two branches differ only in the last argument, 1 when the deduction
                    // checkbox is checked and 0 otherwise. Each one clears isCanCommit before
                    // sending, so a repeat tap does nothing until a callback resets it.
                    if (payChk.isChecked()) {
                        if (isCanCommit) {
                            isCanCommit = false;
                            addOrderInfo(gson.toJson(itemPays), 2, 1);
                        }
                    } else if (isCanCommit) {
                        isCanCommit = false;
                        addOrderInfo(gson.toJson(itemPays), 2, 0);
                    }
                    LogUtil.e(gson.toJson(itemPays) + "\n" + beautyIntegral + "\n" + payChk.isChecked());
                } else if (!TextUtils.isEmpty(shoppingCarIds)) {
                    List<PayEntity.ShoppingCarPay> shoppingCarPayLists = new ArrayList<>();
                    for (GetPayItemInfoEntity.ItemInfoBean bean : orders) {
                        PayEntity.ShoppingCarPay shoppingCarPay = new PayEntity.ShoppingCarPay();
                        if (bean.isPickUpLeave())
                            shoppingCarPay.setPickUpLeave(1);
                        else shoppingCarPay.setPickUpLeave(0);
                        if (bean.isPickUpCome())
                            shoppingCarPay.setPickUpCome(1);
                        else shoppingCarPay.setPickUpCome(0);
                        shoppingCarPay.setMedicalAssistantDay(bean.getMedicalAssistantDay());
                        StringBuffer buffer = new StringBuffer();
                        // Joins the row's shopping ids with commas and no trailing separator, for
                        // example ids 5, 8 and 9 give "5,8,9". A row with no items gives "".
                        for (int i = 0; i < bean.getSoppingItemInfo().size(); i++) {
                            buffer.append(bean.getSoppingItemInfo().get(i).getShoppingID());
                            if (i != bean.getSoppingItemInfo().size() - 1) {
                                buffer.append(",");
                            }
                        }
                        shoppingCarPay.setShoppingIds(buffer.toString());
                        shoppingCarPayLists.add(shoppingCarPay);
                    }
                    if (payChk.isChecked()) {
                        if (isCanCommit) {
                            isCanCommit = false;
                            addOrderInfo(gson.toJson(shoppingCarPayLists), 1, 1);
                        }
                    } else {
                        if (isCanCommit) {
                            isCanCommit = false;
                            addOrderInfo(gson.toJson(shoppingCarPayLists), 1, 0);
                        }
                    }
                    LogUtil.e(gson.toJson(shoppingCarPayLists) + "\n" + beautyIntegral + "\n" + payChk.isChecked());
                }
                break;
            case R.id.pay_chk:
                // The checkbox has already changed state when the click arrives, so "checked"
                // means the deduction was just turned on. For example, a total of 300 with cash 20
                // shows 280, and unchecking it restores 300.
                if (payChk.isChecked()) {
                    allPrice = allPrice - cash;
                    payTvAll.setText("￥" + Utils.priceFormat(allPrice));
                } else {
                    allPrice = allPrice + cash;
                    payTvAll.setText("￥" + Utils.priceFormat(allPrice));
                }
                break;

        }
    }


    /**
     * type 1 sends the JSON as shoppingCartIDs and any other type sends it as ItemInfo. isJiFen
     * goes out as IsUseIntegral, either 1 or 0.
     */
    public void addOrderInfo(String ordersInfo, int type, int isJiFen) {//提交订单
        myProgressDialog.show();
        LogUtil.e("ItemInfo===" + ordersInfo + "----IsUseIntegral===" + isJiFen);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(MyUrl.AddOrderInfo);
        if (type == 1)
            postFormBuilder.addParams("shoppingCartIDs", ordersInfo);
        else
            postFormBuilder.addParams("ItemInfo", ordersInfo);
        postFormBuilder.addParams("IsUseIntegral", "" + isJiFen);
        postFormBuilder.build().execute(new GenericsCallback<NetBean.AddOrderInfoBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(e.toString());
                // Re-enables submit so the user can retry after a network failure.
                isCanCommit = true;
                myProgressDialog.dismiss();
                ToastUtils.showToast(PayActivity.this, "网络连接失败");
            }

            @Override
            public void onResponse(NetBean.AddOrderInfoBean response, int id) {
                // Reset before parsing, so a failed or rejected response also allows another
                // submit.
                isCanCommit = true;
                try {
                    if (response.isReState()) {
                        List<Integer> list = new ArrayList<>();
                        list.addAll(response.getReResult().getOrderIds());
                        Intent intent = new Intent(PayActivity.this, PayTwoActivity.class);
                        intent.putExtra("totleMoney", response.getReResult().getTotleMoney());
                        StringBuffer sb = new StringBuffer();
                        // Joins the returned order ids with commas, for example [12, 15] gives
                        // "12,15". That string is passed to PayTwoActivity as OrderIds.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1)
                                sb.append(list.get(i));
                            else sb.append(list.get(i) + ",");
                        }
                        intent.putExtra("OrderIds", sb.toString());
                        intent.putExtra("whereFrom", 1);
                        startActivity(intent);
                        // True whenever itemID is 0 and shoppingCarIds is not "", which includes
                        // the case where the extra was absent and the field is null.
                        if (!"".equals(shoppingCarIds) && itemID == 0)
                            PublicStaticData.isSubmitOrderSuccess = true;
                        PublicStaticData.activitys_if_dijie_finish.remove(PayActivity.this);
                        finish();
                    } else {
                        ToastUtils.showToast(PayActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    // Any exception while handling a response shows a toast. The dialog is still
                    // dismissed after the try.
                    ToastUtils.showToast(PayActivity.this, "数据解析失败");
                }
                myProgressDialog.dismiss();
            }
        });
    }

    /**
     * Renders one row per order group and wires its controls. Each bind creates a nested item
     * list, the two pick-up checkboxes, and a separate day-selection popup, all of which write
     * into that row's bean and into the shared allPrice.
     */
    class YiYuanAdapter extends MyCommonAdapter<GetPayItemInfoEntity.ItemInfoBean> {

        public YiYuanAdapter(List<GetPayItemInfoEntity.ItemInfoBean> list, Context mContext, int resid) {
            super(list, mContext, resid);
        }

        @Override
        public void setDate(final CommentViewHolder commentViewHolder, int position) {
            // Captured as final so the listeners below change this exact bean, which the confirm
            // handler later reads from orders.
            final GetPayItemInfoEntity.ItemInfoBean order = list.get(position);

            TextView textView = (TextView) commentViewHolder.FindViewById(R.id.item_pay_item_tv);
            textView.setText(order.getHospitalName());


            ListViewForScrollView listViewForScrollView = (ListViewForScrollView) commentViewHolder.FindViewById(R.id.item_pay_item_lv);
            // The itemAdapter field is replaced on every bind, so it refers only to the most
            // recently bound row.
            itemAdapter = new ItemAdapter(list.get(position).getSoppingItemInfo(), PayActivity.this, R.layout.item_pay);
            listViewForScrollView.setAdapter(itemAdapter);

            final CheckBox pay_cb_jie = (CheckBox) commentViewHolder.FindViewById(R.id.pay_cb_jie);
            final CheckBox pay_cb_song = (CheckBox) commentViewHolder.FindViewById(R.id.pay_cb_song);
            final ImageView pay_iv_fuwu = (ImageView) commentViewHolder.FindViewById(R.id.pay_iv_fuwu);
            final TextView pay_tv_fuwu = (TextView) commentViewHolder.FindViewById(R.id.pay_tv_fuwu);
            final LinearLayout pay_ll = (LinearLayout) commentViewHolder.FindViewById(R.id.pay_ll);
            final TextView pay_tv_song = (TextView) commentViewHolder.FindViewById(R.id.pay_tv_song);
            final TextView pay_tv_fuwu_price = (TextView) commentViewHolder.FindViewById(R.id.pay_tv_fuwu_price);

            // pay_cb_jie drives pickUpCome. The pay_tv_song label shows the sum of whichever fees
            // are selected, for example come 30 and leave 20 with both checked shows the formatted
            // 50. The total then moves by the come fee in the direction of the new checkbox state.
            pay_cb_jie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order.setPickUpCome(pay_cb_jie.isChecked());
                    if (pay_cb_song.isChecked() && pay_cb_jie.isChecked()) {
                        pay_tv_song.setText("￥" + Utils.priceFormat(order.getPickUpComeMoney() + order.getPickUpLeaveMoney()));
                    } else if (pay_cb_song.isChecked() && !pay_cb_jie.isChecked()) {
                        pay_tv_song.setText("￥" + Utils.priceFormat(order.getPickUpLeaveMoney()));
                    } else if (!pay_cb_song.isChecked() && pay_cb_jie.isChecked()) {
                        pay_tv_song.setText("￥" + Utils.priceFormat(order.getPickUpComeMoney()));
                    } else {
                        pay_tv_song.setText("");
                    }
                    if (pay_cb_jie.isChecked()) {
                        allPrice = allPrice + order.getPickUpComeMoney();
                        payTvAll.setText("￥" + Utils.priceFormat(allPrice));
                    } else {
                        allPrice = allPrice - order.getPickUpComeMoney();
                        payTvAll.setText("￥" + Utils.priceFormat(allPrice));
                    }
                }
            });
            // The mirror of the pay_cb_jie handler: it sets pickUpLeave and moves allPrice by the
            // leave fee, while the label logic is the same as above.
            pay_cb_song.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    order.setPickUpLeave(pay_cb_song.isChecked());
                    if (pay_cb_song.isChecked() && pay_cb_jie.isChecked()) {
                        pay_tv_song.setText("￥" + Utils.priceFormat(order.getPickUpComeMoney() + order.getPickUpLeaveMoney()));
                    } else if (pay_cb_song.isChecked() && !pay_cb_jie.isChecked()) {
                        pay_tv_song.setText("￥" + Utils.priceFormat(order.getPickUpLeaveMoney()));
                    } else if (!pay_cb_song.isChecked() && pay_cb_jie.isChecked()) {
                        pay_tv_song.setText("￥" + Utils.priceFormat(order.getPickUpComeMoney()));
                    } else {
                        pay_tv_song.setText("");
                    }
                    if (pay_cb_song.isChecked()) {
                        allPrice = allPrice + order.getPickUpLeaveMoney();
                        payTvAll.setText("￥" + Utils.priceFormat(allPrice));
                    } else {
                        allPrice = allPrice - order.getPickUpLeaveMoney();
                        payTvAll.setText("￥" + Utils.priceFormat(allPrice));
                    }
                }
            });
            // A new full-screen popup is built on every bind, with a transparent background and no
            // dismissal on outside touch. It is closed either by picking a day or by tapping
            // pay_ll again.
            final PopupWindow pop = new PopupWindow(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_pay, null);
            pop.setContentView(view);

            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setOutsideTouchable(false);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            pop.setBackgroundDrawable(dw);
            ListView listView = (ListView) view.findViewById(R.id.pop_pay_lv);
            // Lists the row's allowed day counts from getMedicalAssistant as checkboxes. Labels
            // come from serverDays.
            MyCommonAdapter adapter1 = new MyCommonAdapter(order.getMedicalAssistant(), mContext, R.layout.pop_pay_fuwu) {
                @Override
                public void setDate(CommentViewHolder commentViewHolder, final int position) {
                    final CheckBox checkBox = (CheckBox) commentViewHolder.FindViewById(R.id.pop_pay_fuwu_cb);

                    checkBox.setText(serverDays(order.getMedicalAssistant().get(position)));
                    // The option whose day count equals the one parsed from the current label is
                    // shown as checked.
                    if (serverDay(pay_tv_fuwu.getText().toString()) == order.getMedicalAssistant().get(position)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stores the chosen option's day count; submit sends it as
                            // medicalAssistantDay.
                            order.setMedicalAssistantDay(order.getMedicalAssistant().get(position));
                            // The price label is hidden for 0 days. Otherwise it shows the daily
                            // fee times the days, for example 100 times 3 shows the formatted 300.
                            if (order.getMedicalAssistant().get(position) == 0)
                                pay_tv_fuwu_price.setVisibility(View.GONE);
                            else {
                                pay_tv_fuwu_price.setVisibility(View.VISIBLE);
                                pay_tv_fuwu_price.setText("￥" + Utils.priceFormat(order.getMedicalAssistantMoney() * order.getMedicalAssistant().get(position)));
                            }
                            // Adds only the difference between the new count and the count still
                            // shown in pay_tv_fuwu, so the label must be updated after this line.
                            // For example, with a daily fee of 100, going from "2天" to 5 adds 300,
                            // and then going to 0 subtracts 500.
                            allPrice = allPrice + (order.getMedicalAssistant().get(position) - serverDay(pay_tv_fuwu.getText().toString())) * order.getMedicalAssistantMoney();
                            payTvAll.setText("￥" + Utils.priceFormat(allPrice));
                            pay_tv_fuwu.setText(serverDays(order.getMedicalAssistant().get(position)));
                            // Rebinds the options after the label change, so only the newly chosen
                            // count shows as checked.
                            notifyDataSetChanged();
                            pay_iv_fuwu.setImageResource(R.mipmap.xiala);
                            pop.dismiss();
                        }
                    });
                }
            };
            listView.setAdapter(adapter1);
            // Toggles the popup below pay_ll and switches the arrow icon to match its open or
            // closed state.
            pay_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop.isShowing()) {
                        pop.dismiss();
                        pay_iv_fuwu.setImageResource(R.mipmap.xiala);
                    } else {
                        pay_iv_fuwu.setImageResource(R.mipmap.xiala2);
                        pop.showAsDropDown(commentViewHolder.FindViewById(R.id.pay_ll), 0, 2);
                    }
                }
            });
        }
    }

    /**
     * Shows the goods in one order group. The image URL is MyUrl.URL plus the item's picture path,
     * with noimg used while loading and on error.
     */
    class ItemAdapter extends MyCommonAdapter<GetPayItemInfoEntity.ItemInfoBean.SoppingItemInfoBean> {

        public ItemAdapter(List<GetPayItemInfoEntity.ItemInfoBean.SoppingItemInfoBean> list, Context mContext, int resid) {
            super(list, mContext, resid);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            RoundRectImageView iv = (RoundRectImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
            TextView title = (TextView) commentViewHolder.FindViewById(R.id.pay_tv_title);
            TextView content = (TextView) commentViewHolder.FindViewById(R.id.pay_tv_daoyuanfu);
            TextView shuliang = (TextView) commentViewHolder.FindViewById(R.id.pay_tv_shuliang);
            TextView price = (TextView) commentViewHolder.FindViewById(R.id.pay_tv_price);

            GetPayItemInfoEntity.ItemInfoBean.SoppingItemInfoBean itembean = list.get(position);

            Glide.with(PayActivity.this).load(MyUrl.URL + itembean.getItemPicture()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(iv);
            title.setText(itembean.getItemsName());
            shuliang.setText("数量×" + itembean.getItemCount());
            price.setText("预付:￥" + Utils.priceFormat(itembean.getAdvance()));
            content.setText("到院付:￥" + Utils.priceFormat(itembean.getFreightCollect()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event removes the activity from the static list. The event is
        // still passed to super, which handles the back action as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the activity again here, which covers exits that bypass the back key, the
        // title-bar button and a successful submit.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
