/*
 * Shows one order passed in through the launching Intent. onCreate inflates the layout, registers
 * the activity in two shared static lists, binds the views and calls settingWidget, which reads
 * the serialized OrderItemEntity and fills the item list, prices, contact details and the pick-up
 * and medical-assistant rows. Item actions from the adapter are routed by each item's order state
 * to payment, refund or evaluation screens. Title-bar, hospital-contact and service-phone clicks
 * go through onClick; the hospital contact fetches a customer-service account over HTTP and hands
 * it to a Handler that opens the chat screen.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.ItemInfoEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OnLineCustomerServiceEnity;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myadapter.ProjectListViewAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class OrderDetailActivity extends AutoLayoutActivity {


    /**
     * The view fields are assigned by the view binder during ButterKnife.bind and are null again
     * after unbind, so they may only be touched after onCreate binds them.
     */
    @Bind(R.id.lv_project_list)
    protected ListViewForScrollView listView;
    @Bind(R.id.tv_hanmm_custom_service)
    protected TextView tvHanmmCustomService;
    @Bind(R.id.tv_contact_hospital)
    protected TextView contactHospital;
    @Bind(R.id.jieji_state)
    protected TextView tvJiejiState;
    @Bind(R.id.songji_state)
    protected TextView tvSongjiState;
    @Bind(R.id.yiliaozhuli_state)
    protected TextView tvYiliaozhuliState;
    @Bind(R.id.tv_order_id)
    protected TextView tvOrderId;
    @Bind(R.id.tv_contact_way)
    protected TextView tvContactWay;
    @Bind(R.id.tv_count)
    protected TextView tvCount;
    @Bind(R.id.tv_work_time)
    protected TextView tvWorkTime;
    @Bind(R.id.order_detail_receive_plane)
    protected TextView tvIsReceivePlane;
    @Bind(R.id.order_detail_send_plane)
    protected TextView tvIsSendPlane;
    @Bind(R.id.order_detail_receive_plane_cost)
    protected TextView tvReceivePlaneCost;
    @Bind(R.id.order_detail_send_plane_cost)
    protected TextView tvSendPlaneCost;
    @Bind(R.id.order_detail_service_days)
    protected TextView tvMedicalAssistantService;
    @Bind(R.id.order_detail_service_days_cost)
    protected TextView tvMedicalAssistantServiceCost;
    @Bind(R.id.tv_order_date)
    protected TextView tvOrderDate;
    @Bind(R.id.tv_address_hospital)
    protected TextView tvHospitalAddress;
    @Bind(R.id.tv_price)
    protected TextView tvPrice;
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    private ProjectListViewAdapter projectListViewAdapter;
    /**
     * Set only by a successful chat-account response in requestChat and read later by handler; it
     * stays null if no request has succeeded.
     */
    private OnLineCustomerServiceEnity onLineCustomerServiceEnity;
    private String orderState = "";
    /**
     * Read from the "orderDetails" extra; settingWidget, the refund listener and dialTelephone all
     * dereference it without checking for null.
     */
    private OrderItemEntity entity;
    /**
     * Defaults to 0 when the launching Intent has no "whichFragment" extra, and is only passed on
     * to the adapter.
     */
    private int whichFragment = 0;
    private int orderItemCount = 0;
    /**
     * Shown nowhere on this screen; it is forwarded to the refund screen as "orderNum".
     */
    private int itemTypeCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because the binder looks up every
        // bound view inside it and fails on a missing id.
        setContentView(R.layout.activity_order_detail);
        // The activity is added to two shared static lists. Both back paths (title-bar button and
        // hardware back) and onDestroy remove it from both.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        Utils.activityStack.add(this);
        // Binding must come before setText on viewTitle and before settingWidget, since both use
        // bound fields.
        ButterKnife.bind(this);
        viewTitle.setText(R.string.order_detail);
        settingWidget();

    }

    private void settingWidget() {

        Intent intent = getIntent();
        whichFragment = intent.getIntExtra("whichFragment", 0);
        // The Intent must carry extras holding an OrderItemEntity under "orderDetails"; neither
        // the bundle nor the entity is checked before use.
        Bundle bundle = intent.getExtras();
        entity = (OrderItemEntity) bundle.getSerializable("orderDetails");
        orderState = bundle.getString("orderState");
        orderItemCount = entity.getOrderItemCount();
        itemTypeCount = entity.getItemTypeCount();
        // The adapter receives only the item list, so the order-level hospital name and order id
        // are copied onto each item here, before the adapter is built, to reach it at all.
        for (int i = 0; i < entity.getItemInfo().size(); i++) {
            entity.getItemInfo().get(i).setHospitalName(entity.getHospitalName());
            entity.getItemInfo().get(i).setOrderId(entity.getOrderId());
        }
        projectListViewAdapter = new ProjectListViewAdapter(entity.getItemInfo(), this);
        projectListViewAdapter.setWhichFragment(whichFragment);
        listView.setAdapter(projectListViewAdapter);
        // position indexes entity.getItemInfo(), the same list given to the adapter. Item state 1
        // opens payment, 2 opens the refund application, 4 opens evaluation; state 3 and any other
        // value do nothing.
        projectListViewAdapter.setOnRefundClickListener(new ProjectListViewAdapter.OnRefundClickListener() {
            @Override
            public void onRefund(int position) {
                if (entity.getItemInfo().get(position).getOrderState() == 1) {
                    //首先判断是不是医院都被删除
                    if (entity.getHospitalItemIsDel() == 1) {
                        ToastUtils.showToast(OrderDetailActivity.this, "无相关信息");
                    } else if (entity.getHospitalItemIsDel() == 0) {
                        Intent i = new Intent(OrderDetailActivity.this, PayTwoActivity.class);
                        i.putExtra("OrderIds", "" + entity.getOrderId());
                        i.putExtra("whereFrom", 2);
                        startActivity(i);

                    }

                } else if (entity.getItemInfo().get(position).getOrderState() == 2) {
                    // Unlike payment, the refund request is per item: it carries that item's
                    // detail id and paid amount, plus the whole entity serialized under the same
                    // "orderDetails" key this screen reads.
                    Intent intent = new Intent(OrderDetailActivity.this, RefundApplicationActivity.class);
                    intent.putExtra("orderdetailid", entity.getItemInfo().get(position).getOrderDetailID());
                    intent.putExtra("whereFrom", 12);
                    intent.putExtra("itemAccountPaidMoney", entity.getItemInfo().get(position).getItemAccountPaidMoney());
                    intent.putExtra("orderNum",itemTypeCount);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderDetails", entity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (entity.getItemInfo().get(position).getOrderState() == 3) {

                } else if (entity.getItemInfo().get(position).getOrderState() == 4) {
                    Intent intent = new Intent(OrderDetailActivity.this, ToEvaluateActivity.class);
                    intent.putExtra("orderID", entity.getItemInfo().get(position).getOrderId());
                    // Evaluation is started for a result with request code 2004, using the order
                    // id that the loop above copied onto the item.
                    startActivityForResult(intent, 2004);
                }
            }
        });
        // Amounts are shown with a "￥" prefix after Utils.priceFormat; the same pattern is used
        // for every cost row below.
        tvPrice.setText("￥" + Utils.priceFormat(entity.getAccountPaidMoney()));
        tvCount.setText("" + orderItemCount);
        contactHospital.setText(entity.getHospitalName());
        tvHospitalAddress.setText(entity.gethAddress());
        // The creation timestamp is rendered with the pattern "yyyy-MM-dd HH:mm".
        tvOrderDate.setText(MyDateUtils.timeStampToData(entity.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tvOrderId.setText(entity.getOrderNo());
        tvContactWay.setText(entity.getPhone());
        tvHanmmCustomService.setText(entity.getServicePhone());
        tvWorkTime.setText(entity.getWorkTime());
        // Each transfer row follows one rule: when the flag is true the row shows "是" and the
        // formatted cost in the c_ffa8b7 colour, otherwise "否" and "无" in c_333333.
        if (entity.isHavePayPickUpCome()) {
            tvIsReceivePlane.setText("是");
            tvReceivePlaneCost.setText("￥" + Utils.priceFormat(entity.getPickUpComeMoney()));
            tvReceivePlaneCost.setTextColor(getResources().getColor(R.color.c_ffa8b7));
        } else {
            tvIsReceivePlane.setText("否");
            tvReceivePlaneCost.setText("无");
            tvReceivePlaneCost.setTextColor(getResources().getColor(R.color.c_333333));
        }
        if (entity.isHavePayPickUpLeave()) {
            tvIsSendPlane.setText("是");
            tvSendPlaneCost.setText("￥" + Utils.priceFormat(entity.getPickUpLeaveMoney()));
            tvSendPlaneCost.setTextColor(getResources().getColor(R.color.c_ffa8b7));
        } else {
            tvIsSendPlane.setText("否");
            tvSendPlaneCost.setText("无");
            tvSendPlaneCost.setTextColor(getResources().getColor(R.color.c_333333));
        }
        // Each status code goes through getPayState; for example 3 shows "退款审核中", while 1 or an
        // unknown code leaves the label empty.
        tvJiejiState.setText(getPayState(entity.getPickUpComeState()));
        tvSongjiState.setText(getPayState(entity.getPickUpLeaveState()));
        tvYiliaozhuliState.setText(getPayState(entity.getMedicalAssistantState()));
        // The day count is shown with "天" appended, so 3 becomes "3天"; zero days shows "无" as the
        // cost instead of a price.
        tvMedicalAssistantService.setText(entity.getMedicalAssistantDay() + "天");
        if (entity.getMedicalAssistantDay() == 0) {
            tvMedicalAssistantServiceCost.setTextColor(getResources().getColor(R.color.c_333333));
            tvMedicalAssistantServiceCost.setText("无");
        } else {
            tvMedicalAssistantServiceCost.setTextColor(getResources().getColor(R.color.c_ffa8b7));
            tvMedicalAssistantServiceCost.setText("￥" + Utils.priceFormat(entity.getMedicalAssistantFee()));
        }
    }

    /**
     * The view binder attaches debounced listeners to these same four ids and forwards each click
     * here.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.tv_contact_hospital, R.id.tv_refund_service, R.id.tv_hanmm_custom_service})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back mirrors the hardware-back path in onKeyDown: the activity leaves both shared
            // lists before finish, and onDestroy removes it again.
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                Utils.popActivity(this);
                finish();
                break;
            case R.id.tv_contact_hospital:
                requestChat();
                break;
            case R.id.tv_refund_service:

                // The refund-service entry only shows a test toast; no request is sent.
                ToastUtils.showTestToast(this, "退款");


                break;
            case R.id.tv_hanmm_custom_service:
                dialTelephone();
                break;
            default:

                break;
        }
    }

    private void dialTelephone() {
        // The dialer opens only once phone permission is granted, and only when the service phone
        // is non-empty; ACTION_DIAL fills in the number without placing the call.
        PermissionUtils.phone(this, new PermissionUtils.OnPermissionResult() {
            @Override
            public void onGranted() {
                if (!TextUtils.isEmpty(entity.getServicePhone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + entity.getServicePhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

    private void requestChat() {
        // A GET to MyUrl.ServiceSessions; onError is empty, so network failures leave the screen
        // unchanged with no message to the user.
        OkHttpUtils.get().
                url(MyUrl.ServiceSessions).
                build().
                execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                        try {
                            // On success the account is stored in a field and message 0 is posted
                            // to handler, which opens the chat; otherwise the server's reMessage
                            // is shown as a toast.
                            if (response.isReState()) {
                                onLineCustomerServiceEnity = response.getReResult();
                                handler.sendEmptyMessage(0);
                            } else {
                                ToastUtils.showToast(OrderDetailActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while handling the response are caught here and
                            // logged only when they carry a non-empty message.
                            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e(e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there; it ignores msg.what and acts on any message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onLineCustomerServiceEnity != null) {
                // The account is written to shared preferences under "HxAccount" with a
                // synchronous commit before ChatActivity starts, so the value is stored by the
                // time the chat screen opens.
                PublicStaticData.sharedPreferences.edit().putString("HxAccount", onLineCustomerServiceEnity.getServiceAccount()).commit();
                Intent intent = new Intent(OrderDetailActivity.this, ChatActivity.class);
                intent.putExtra("userId", onLineCustomerServiceEnity.getServiceAccount());
                intent.putExtra("userName", "在线客服");
                intent.putExtra("otherUrl", onLineCustomerServiceEnity.getServiceIcon());
                startActivity(intent);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Cleanup runs only on the first back press, not on key repeats, and super.onKeyDown still
        // handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            PublicStaticData.activitys_if_dijie_finish.remove(this);
            Utils.popActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // onDestroy repeats the removal from both lists so the activity is also cleared from them
        // when it finishes by a path other than the two back handlers.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        Utils.activityStack.remove(this);
        super.onDestroy();
    }

    /**
     * Maps a status code to a label: 2 gives "已支付", 3 "退款审核中", 4 "审核未通过", 5 "审核已通过"; 1 and any
     * other value give an empty string.
     */
    public String getPayState(int stateNum) {

        String state = "";
        switch (stateNum) {

            case 1:
                state = "";
                break;
            case 2:
                state = "已支付";

                break;
            case 3:
                state = "退款审核中";

                break;
            case 4:
                state = "审核未通过";

                break;
            case 5:
                state = "审核已通过";
                break;
            default:
                break;
        }
        return state;
    }
}
