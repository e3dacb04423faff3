/*
 * Shows one order's reservation form, fills it from the server and lets the user choose airport
 * pick-up, drop-off and visit times. It then either posts the form or sends the user to payment.
 * onCreate reads the order id and mode flags from the Intent and starts loadData, whose reply is
 * stored in appointmentFormBean and applied by handler through initSetting and the view rules.
 * Picker callbacks and radio listeners keep the millisecond timestamp strings and fee fields that
 * onClick, showTishiDialog and uploadData read later. A "com.submitorder" broadcast also triggers
 * uploadData.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.slidedatetimepicker.SlideDateTimeListener;
import com.belvoro.hanmm.myview.slidedatetimepicker.SlideDateTimePicker;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 预约单
 */
public class ReservationFormActivity extends AutoLayoutActivity{
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;

    @Bind(R.id.titlebar_tv_right_font)
    protected TextView tvSubmit;

    @Bind(R.id.tv_tip)
    protected TextView tvTip;

    /**
     * isPickUp and isSendMachine are the yes/no radio groups; initSetting installs change
     * listeners on them only while the matching state is 1 or 8.
     */
    @Bind(R.id.rg_jieji_title)
    protected RadioGroup isPickUp;

    @Bind(R.id.rg_songji_title)
    protected RadioGroup isSendMachine;

    @Bind(R.id.reservation_form_ll_hospital_recommended_time)
    protected LinearLayout llHospitalRecommendedTime;

    @Bind(R.id.et_ordernumber)
    protected EditText orderNumber;

    @Bind(R.id.et_passport)
    protected EditText passPort;

    @Bind(R.id.et_username)
    protected EditText userName;

    @Bind(R.id.et_phone)
    protected EditText phone;

    @Bind(R.id.et_history_of_allergy)
    protected EditText etHistoryOfAllergy;

    @Bind(R.id.et_itemnames)
    protected EditText itemNames;

    @Bind(R.id.et_hospitalname)
    protected EditText hospitalName;

    /**
     * tvDate shows only the day (yyyy-MM-dd), while timeStamp keeps the full millisecond value
     * that is checked and uploaded.
     */
    @Bind(R.id.tv_date)
    protected TextView tvDate;

    @Bind(R.id.et_totalcost)
    protected EditText totalCost;

    @Bind(R.id.et_paycost)
    protected EditText payCost;

    @Bind(R.id.et_hotel)
    protected EditText hotel;

    /**
     * psMoney and sendMachine hold the fee text for pick-up and drop-off; sendMachine is a label,
     * not the drop-off radio choice.
     */
    @Bind(R.id.tv_psmoney)
    protected TextView psMoney;

    @Bind(R.id.tv_sendMachine)
    protected TextView sendMachine;

    @Bind(R.id.rb_meet_airport_yes)
    protected RadioButton pickUpYes;

    @Bind(R.id.rb_meet_airport_no)
    protected RadioButton pickUpNo;

    @Bind(R.id.rb_see_you_off_airport_yes)
    protected RadioButton sendMachineYes;

    @Bind(R.id.rb_see_you_off_airport_no)
    protected RadioButton sendMachineNo;

    @Bind(R.id.reservation_form_tv_hospital_recommended_time)
    protected TextView tvHospitalRecommendedTime;

    @Bind(R.id.reservation_form_tv_matters_needing_attention)
    protected TextView tvMattersNeedingAttention;

    @Bind(R.id.ll_receive_layout)
    protected LinearLayout llReceivePlane;

    @Bind(R.id.et_receive_flightnumber)
    protected EditText receiveFlightNumber;

    /**
     * Shows the chosen pick-up time as yyyy-MM-dd HH:mm; showTimePicker parses this text back to
     * compare it with the drop-off time, and sendPlaneTime is used the same way in reverse.
     */
    @Bind(R.id.tv_receive_plane_time)
    protected TextView receivePlaneTime;

    @Bind(R.id.ll_send_layout)
    protected LinearLayout llSendPlane;

    @Bind(R.id.et_send_flightnumber)
    protected EditText sendFlightNumber;

    @Bind(R.id.tv_send_plane_time)
    protected TextView sendPlaneTime;

    @Bind(R.id.tv_service_days)
    protected TextView serviceDays;

    @Bind(R.id.tv_selected_day)
    protected TextView selectedServiceDays;

    @Bind(R.id.ll_service_days)
    protected LinearLayout llServiceDays;

    /**
     * Starts empty and is filled by initSetting with one radio button per offered day count.
     */
    @Bind(R.id.rg_service_days)
    protected RadioGroup rgServiceDays;

    @Bind(R.id.rl_medical_assistant_service)
    protected RelativeLayout rlMedicalService;

    private MyProgressDialog loadingDialog;

    /**
     * Follow the current pick-up and drop-off choice; they are set by handler, initSetting and the
     * radio listeners.
     */
    private boolean ifPickUp = false;
    private boolean ifSendMachine = false;

    /**
     * Server reply for the order, null until loadData succeeds; while it is null the picker
     * callbacks return early and submit does nothing.
     */
    private NetBean.ModifyAppointmentFormBean appointmentFormBean;
    /**
     * Mode read from the Intent. 1 shows the tip, skips the passport and name checks, locks most
     * fields and submits through the visa dialog. 3 keeps the date picker closed. 22 enables the
     * per-state editing rules in handler.
     */
    private int whereFrom = 1;//从哪里过来的
    /**
     * orderFrom picks where the user goes after leaving: 1 opens MyOrder, 2 broadcasts
     * "com.hmm.yiquxiao", and any other value just closes.
     */
    private int orderFrom, isFillForm;
    private int orderId;//订单ID
    /**
     * Visit time as a millisecond string, set from the server's seconds in handler or from picker
     * case 3. For example "1700000000" from the server becomes "1700000000000" here and is sent
     * back as "1700000000".
     */
    private String timeStamp;
    /**
     * Last picked pick-up and drop-off times in milliseconds; each is reset to 0 when the matching
     * "no" option is chosen.
     */
    private Long jiejiTime = 0l, songjiTime = 0l;
    /**
     * medicalAssistantDays is the day count uploaded, and medicalAssistantDay is the one handed to
     * PayTwoActivity. Both are set together, from the server in handler and from a tapped day
     * button in initSetting.
     */
    private int medicalAssistantDays = 0;
    private double medicalAssistantMoney = 0;
    /**
     * Unpaid drop-off and pick-up fees, filled only when the user switches that option to yes
     * while the fee is unpaid; they stay 0 otherwise and are summed into totleMoney.
     */
    private double pickUpLeaveRMB = 0;
    private double pickUpComeRMB = 0;
    private int medicalAssistantDay = 0;
    /**
     * isToPay, isToPayPickUp and isToPaySendMachine are reset and recomputed on each submit tap,
     * and showTishiDialog reads them later, so they must be set before the dialog opens.
     */
    private boolean isToPay = false;
    private boolean isToPayMedical = false;
    private boolean isToPayPickUp = false;
    private boolean isToPaySendMachine = false;
    /**
     * Blocks a second uploadData from the direct submit path; it is cleared before the request and
     * set back to true in both onError and onResponse.
     */
    private boolean submitFlag = true;
    /**
     * Pick-up and drop-off times as millisecond strings, empty when none; uploadData sends them
     * divided by 1000, or as an empty string.
     */
    private String pickUpComeTimeStamp = "";
    private String pickUpLeaveTimeStamp = "";

    private SubmitOrderReceiver submitOrderReceiver;

    /**
     * The layout must be set before ButterKnife.bind and the bind done before any field is
     * touched. The receiver registered here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_form);
        // Adds this activity to a shared static list. The back key, the title back button, a
        // successful upload and onDestroy each remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        loadingDialog = new MyProgressDialog(this);
        initReceiver();
        viewTitle.setText(R.string.mefragment_reservation_form);
        tvSubmit.setText(R.string.mefragment_submit);
        tvSubmit.setVisibility(View.VISIBLE);
        // Missing extras fall back to orderId 0, isFillForm 1, whereFrom 1 and orderFrom 0. The
        // network load starts at once, and handler fills the views later.
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderid", 0);
            isFillForm = getIntent().getIntExtra("isFillForm", 1);
            whereFrom = getIntent().getIntExtra("whereFrom", 1);
            orderFrom = getIntent().getIntExtra("orderFrom", 0);
            loadData(orderId);
        }
        if (whereFrom == 1) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * Registers for the "com.submitorder" action. Android throws when unregistering a receiver
     * that was never registered, so this must run before onDestroy can reach unregisterReceiver.
     */
    private void initReceiver() {
        submitOrderReceiver = new SubmitOrderReceiver();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.submitorder");
        registerReceiver(submitOrderReceiver, intentFilter1);
    }


    /**
     * Any "com.submitorder" broadcast starts uploadData with whatever the form holds at that
     * moment, bypassing the checks in onClick and the submitFlag guard.
     */
    public class SubmitOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            uploadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        unregisterReceiver(submitOrderReceiver);
    }

    /**
     * One handler for every click wired in the view binder, chosen by view id; only the submit
     * branch reads the loaded order.
     */
    @OnClick({R.id.tv_date, R.id.tv_receive_plane_time, R.id.tv_send_plane_time, R.id.rl_medical_assistant_service,
            R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font})
    public void onClick(View view) {
        switch (view.getId()) {
            // finish only marks the activity to close, so the startActivity or sendBroadcast that
            // follows still runs.
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                if (orderFrom == 1) {
                    Intent intent = new Intent(this, MyOrder.class);
                    intent.putExtra("isPay", 2);
                    startActivity(intent);
                } else if (orderFrom == 2) {
                    Intent intent = new Intent();
                    intent.setAction("com.hmm.yiquxiao");
                    intent.putExtra("isPay", 2);
                    sendBroadcast(intent);
                }
                break;
            case R.id.tv_receive_plane_time://接机时间
                showTimePicker(1);
                break;
            case R.id.tv_send_plane_time://送机时间
                showTimePicker(2);
                break;
            case R.id.rl_medical_assistant_service://陪诊服务
                // Toggles the day-choice panel; handler disables this row when it shows the
                // server's day count.
                if (llServiceDays.getVisibility() == View.VISIBLE) {
                    llServiceDays.setVisibility(View.GONE);
                } else {
                    llServiceDays.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_date://开始时间
                // whereFrom 3 keeps the visit date fixed. For other modes the picker opens
                // date-only, because showTimePicker turns off the time tab for case 3.
                if (whereFrom != 3) {
                    showTimePicker(3);
                }
                break;
            case R.id.titlebar_tv_right_font://提交
                // Checks run in order and only the first failure is shown. Passport and name are
                // required only when whereFrom is not 1, the phone must pass
                // RegexUtils.isMobilePhoneNumber, and both timeStamp and the date text must be
                // set.
                if (whereFrom != 1 && TextUtils.isEmpty(passPort.getText().toString())) {
                    ToastUtils.showToast(this, "请输入护照号!");
                } else if (whereFrom != 1 && TextUtils.isEmpty(userName.getText().toString())) {
                    ToastUtils.showToast(this, "请输入姓名!");
                } else if (TextUtils.isEmpty(phone.getText().toString()) || !RegexUtils.isMobilePhoneNumber(phone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确手机号!");
                } else if (TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(tvDate.getText().toString())) {
                    ToastUtils.showToast(this, "请选择时间!");
                } else {
                    // Nothing happens while appointmentFormBean is still null, that is, before
                    // loadData has succeeded.
                    if (appointmentFormBean != null) {
                        isToPay = false;
                        isToPayPickUp = false;
                        isToPaySendMachine = false;
                        // A service needs payment only when its state is 1 or 8 and its yes option
                        // is checked. Example: pick-up state 8 with yes checked and drop-off state
                        // 4 gives isToPay and isToPayPickUp true and isToPaySendMachine false.
                        if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 1 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 8) {//需要支付的时候进行判断
                            if (pickUpYes.isChecked()) {
                                isToPay = true;
                                isToPayPickUp = true;
                            }
                        }
                        if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 1 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 8) {//需要支付的时候进行判断
                            if (sendMachineYes.isChecked()) {
                                isToPay = true;
                                isToPaySendMachine = true;
                            }
                        }
                        // whereFrom 1 always asks the visa question first: dialog 1 uploads and
                        // dialog 2 goes to payment. Other modes upload directly, or go directly to
                        // payment.
                        if (whereFrom == 1) {
                            if (!isToPay) {
                                showTishiDialog(1);
                            } else {
                                showTishiDialog(2);
                            }
                        } else {
                            if (!isToPay) {
                                // The flag is cleared before the call so a second tap during the
                                // request is ignored until a callback sets it back.
                                if (submitFlag) {
                                    submitFlag = false;
                                    uploadData();
                                }
                            } else {
                                // totalMoney sums only the flagged parts. With pick-up 150.0 and
                                // drop-off 200.0 both flagged it is 350.0, sent as "totleMoney"
                                // along with the order id as a string and whereFrom 4.
                                double totalMoney = 0;
                                if (appointmentFormBean != null) {//跳转到支付页面
                                    Intent intent = new Intent(this, PayTwoActivity.class);
                                    if (isToPayMedical) {//医疗陪诊
                                        totalMoney += medicalAssistantMoney;
                                        intent.putExtra("medicalAssistantDay", medicalAssistantDay);
                                    } else {
                                        intent.putExtra("medicalAssistantDay", 0);
                                    }
                                    if (isToPayPickUp) {//接机
                                        totalMoney += pickUpComeRMB;
                                        intent.putExtra("isPickUpCome", 1);
                                    } else {
                                        intent.putExtra("isPickUpCome", 0);
                                    }
                                    if (isToPaySendMachine) {//送机
                                        totalMoney += pickUpLeaveRMB;
                                        intent.putExtra("isPickUpLeave", 1);
                                    } else {
                                        intent.putExtra("isPickUpLeave", 0);
                                    }
                                    intent.putExtra("totleMoney", totalMoney);
                                    intent.putExtra("OrderIds", orderId + "");
                                    intent.putExtra("whereFrom", 4);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    //提交前确认签证的提示框
    private void showTishiDialog(int num) {
        final CustomDialog visaDialog = new CustomDialog(this, R.layout.item_clearcache);
        visaDialog.show();
        TextView tv = (TextView) visaDialog.findViewById(R.id.dialog_tv_text);
        TextView tv_cancle = (TextView) visaDialog.findViewById(R.id.dialog_clear_tv_cancle);
        TextView tv_sure = (TextView) visaDialog.findViewById(R.id.dialog_clear_tv_affirm);
        tv.setText("您确定已经获得，或在计划赴韩时间前保证获得韩国签证吗?");
        tv_cancle.setText("否");
        tv_sure.setText("是");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visaDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visaDialog.dismiss();
                if (num == 1) {
                    uploadData();
                } else {
                    double totalMoney = 0;
                    if (appointmentFormBean != null) {
                        Intent intent = new Intent(ReservationFormActivity.this, PayTwoActivity.class);
                        if (isToPayMedical) {
                            totalMoney += medicalAssistantMoney;
                            intent.putExtra("medicalAssistantDay", medicalAssistantDay);
                        } else {
                            intent.putExtra("medicalAssistantDay", 0);
                        }
                        if (isToPayPickUp) {
                            totalMoney += pickUpComeRMB;
                            intent.putExtra("isPickUpCome", 1);
                        } else {
                            intent.putExtra("isPickUpCome", 0);
                        }
                        if (isToPaySendMachine) {
                            totalMoney += pickUpLeaveRMB;
                            intent.putExtra("isPickUpLeave", 1);
                        } else {
                            intent.putExtra("isPickUpLeave", 0);
                        }
                        intent.putExtra("totleMoney", totalMoney);
                        intent.putExtra("OrderIds", orderId + "");
                        intent.putExtra("whereFrom", 4);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //显示时间选择器
    private void showTimePicker(final int whichWidget) {
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date, String timeStamp) {
                        // Returns silently before the order has loaded, because every check needs
                        // the order time or reToken.
                        if (appointmentFormBean == null) {
                            return;
                        }
                        switch (whichWidget) {
                            case 1:
                                // The pick-up time must not be after the limit Utils.getTimesnight
                                // derives from the order time; the message names midnight ending
                                // the booked day. It must not be before reToken × 1000, and it
                                // must be earlier than any drop-off already shown, parsed back
                                // from its text.
                                if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) && Long.parseLong(timeStamp) > Utils.getTimesnight(Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getTime()) * 1000l)) {
                                    ToastUtils.showToast(ReservationFormActivity.this, "接机时间不能晚于项目预约时间当天的24点");
                                } else if (Long.parseLong(timeStamp) < Long.parseLong(appointmentFormBean.getReToken()) * 1000l) {
                                    ToastUtils.showToast(ReservationFormActivity.this, "接机时间不能早于当前时间");
                                } else if (!TextUtils.isEmpty(sendPlaneTime.getText().toString()) && (TextUtils.isEmpty(sendPlaneTime.getText().toString()) || Long.parseLong(timeStamp) >= MyDateUtils.dateToTimeStamp(sendPlaneTime.getText().toString(), "yyyy-MM-dd HH:mm") * 1000l)) {
                                    ToastUtils.showToast(ReservationFormActivity.this, "接机时间必须早于送机时间");
                                } else {
                                    // The raw millisecond string goes to pickUpComeTimeStamp for
                                    // upload, the minute-precision text to the view, and the
                                    // parsed number to jiejiTime.
                                    pickUpComeTimeStamp = timeStamp;
                                    receivePlaneTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                                    jiejiTime = Long.parseLong(timeStamp);
                                }
                                break;
                            case 2:
                                // The drop-off time must not be before Utils.getToday of the order
                                // time, nor before Utils.getTimesnight of reToken × 1000. It must
                                // also be strictly later than any shown pick-up, so a drop-off in
                                // the same minute as the pick-up is rejected.
                                if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) && Long.parseLong(timeStamp) < Utils.getToday(Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getTime()) * 1000l)) {
                                    ToastUtils.showToast(ReservationFormActivity.this, "送机时间不能早于项目预约时间");
                                } else if (Long.parseLong(timeStamp) < Utils.getTimesnight(Long.parseLong(appointmentFormBean.getReToken()) * 1000l)) {
                                    ToastUtils.showToast(ReservationFormActivity.this, "请选择今天以后的时间");
                                } else if (!TextUtils.isEmpty(receivePlaneTime.getText().toString()) && (TextUtils.isEmpty(receivePlaneTime.getText().toString()) || Long.parseLong(timeStamp) <= MyDateUtils.dateToTimeStamp(receivePlaneTime.getText().toString(), "yyyy-MM-dd HH:mm") * 1000l)) {
                                    ToastUtils.showToast(ReservationFormActivity.this, "送机时间要大于接机时间");
                                } else {
                                    pickUpLeaveTimeStamp = timeStamp;
                                    sendPlaneTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                                    songjiTime = Long.parseLong(timeStamp);
                                }
                                break;
                            case 3:
                                // The visit date must not be before Utils.getTimesnight of the
                                // server time taken from reToken.
                                if (Long.parseLong(timeStamp) < Utils.getTimesnight(Long.parseLong(appointmentFormBean.getReToken()) * 1000l)) {
                                    ToastUtils.showToast(ReservationFormActivity.this, "请选择今天以后的时间");
                                } else {
                                    // Only the day is shown, but the full picked timestamp string
                                    // is stored and later uploaded.
                                    tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                                    ReservationFormActivity.this.timeStamp = timeStamp;
                                }
                                break;
                        }
                    }

                    @Override
                    public void onDateTimeCancel() {
                    }
                })
                .setFirstTabEnable(true)
                .setSecondTabEnable(whichWidget != 3)
                .setInitialDate(new Date())
                .setIs24HourTime(true)
                .setIndicatorColor(Color.parseColor("#FFA8B7"))
                .setTheme(SlideDateTimePicker.HOLO_LIGHT)
                .build()
                .show();
    }

    //上传预约单数据
    private void uploadData() {
        loadingDialog.show();
        // Times are sent as whole seconds or as empty strings: a timeStamp of "1700000000123" goes
        // out as "1700000000", because the integer division drops the milliseconds. Blank flight
        // numbers go out as empty strings.
        OkHttpUtils
                .post()
                .url(MyUrl.SaveReservation)
                .addParams("orderId", orderId + "")
                .addParams("PassPort", passPort.getText().toString())
                .addParams("UserName", userName.getText().toString())
                .addParams("Phone", phone.getText().toString())
                .addParams("Time", timeStamp != null ? Long.parseLong(timeStamp) / 1000 + "" : "")
                .addParams("Hotel", hotel.getText().toString())
                .addParams("PickUpComeNo", TextUtils.isEmpty(receiveFlightNumber.getText().toString()) ? "" : receiveFlightNumber.getText().toString())
                .addParams("PickUpLeaveNo", TextUtils.isEmpty(sendFlightNumber.getText().toString()) ? "" : sendFlightNumber.getText().toString())
                .addParams("AllergyLog", etHistoryOfAllergy.getText().toString())
                .addParams("PickUpComeDate", !TextUtils.isEmpty(pickUpComeTimeStamp) ? Long.parseLong(pickUpComeTimeStamp) / 1000 + "" : "")
                .addParams("PickUpLeaveDate", !TextUtils.isEmpty(pickUpLeaveTimeStamp) ? Long.parseLong(pickUpLeaveTimeStamp) / 1000 + "" : "")
                .addParams("MedicalAssistantDay", medicalAssistantDays + "")
                .build()
                .execute(new GenericsCallback<NetBean.SubAppointmentForBean>(new JsonGenericsSerializator()) {
                    // Without this reset a failed request would leave submitFlag false and block
                    // the direct submit path for the rest of the activity's life.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        submitFlag = true;
                        ToastUtils.showTestToast(ReservationFormActivity.this, e.getMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.SubAppointmentForBean response, int id) {
                        // reState decides success; the server message is shown in both cases.
                        if (response.isReState()) {
                            if (whereFrom == 1) {
                                Intent ii = new Intent();
                                ii.setAction("com.fromfillform");
                                ii.putExtra("refreshfillform", "refresh");
                                // Sent through the application context, and only whereFrom 1
                                // announces the refresh.
                                getApplicationContext().sendBroadcast(ii);
                            }
                            PublicStaticData.activitys_if_dijie_finish.remove(ReservationFormActivity.this);
                            finish();
                            if (orderFrom == 1) {
                                Intent intent = new Intent(ReservationFormActivity.this, MyOrder.class);
                                intent.putExtra("isPay", 2);
                                startActivity(intent);
                            } else if (orderFrom == 2) {
                                Intent intent = new Intent();
                                intent.setAction("com.hmm.yiquxiao");
                                intent.putExtra("isPay", 2);
                                sendBroadcast(intent);
                            }
                            ToastUtils.showTestToast(ReservationFormActivity.this, response.getReMessage());
                        } else {
                            ToastUtils.showTestToast(ReservationFormActivity.this, response.getReMessage());
                        }
                        submitFlag = true;
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * GETs MyUrl.GetMyReservationDetail for the order. On a true reState it stores the bean and
     * signals handler with message 0; otherwise it toasts the server message. Nothing retries, so
     * a failed load leaves appointmentFormBean null and submit and the pickers inert.
     */
    private void loadData(int orderid) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetMyReservationDetail)
                .addParams("orderId", orderid + "")
                .build()
                .execute(new GenericsCallback<NetBean.ModifyAppointmentFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(ReservationFormActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(NetBean.ModifyAppointmentFormBean response, int id) {
                        if (response.isReState()) {
                            // The bean is assigned before the message is sent because
                            // handleMessage reads the field, not the message.
                            appointmentFormBean = response;
                            handler.sendEmptyMessage(0);
                        } else {
                            ToastUtils.showTestToast(ReservationFormActivity.this, response.getReMessage());
                        }
                    }
                });
    }

    /**
     * Fills and locks the form once the order has loaded. initSetting runs first so the radio
     * listeners exist before the checks below change the buttons. The order's values are then
     * copied, and enabling rules are applied in layers: a base lock, a whereFrom 1 lock or unlock,
     * a submit cutoff and per-state rules for whereFrom 22. Later layers override earlier ones.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (appointmentFormBean != null) {
                initSetting();
                // Server dates arrive as second strings and become millisecond strings to match
                // what the picker stores, e.g. "1700000000" → "1700000000000"; an empty value
                // stays empty.
                pickUpLeaveTimeStamp = TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveDate()) ? "" : Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveDate()) * 1000 + "";
                pickUpComeTimeStamp = TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getPickUpComeDate()) ? "" : Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getPickUpComeDate()) * 1000 + "";
                String orderNumberStr = appointmentFormBean.getReResult().getMyOrder().getOrderNumber();
                orderNumber.setText(TextUtils.isEmpty(orderNumberStr) ? "" : orderNumberStr);
                String passPortStr = appointmentFormBean.getReResult().getMyOrder().getPassPort();
                passPort.setText(TextUtils.isEmpty(passPortStr) ? "" : passPortStr);
                String userNameStr = appointmentFormBean.getReResult().getMyOrder().getUserName();
                userName.setText(TextUtils.isEmpty(userNameStr) ? "" : userNameStr);
                String phoneStr = appointmentFormBean.getReResult().getMyOrder().getPhone();
                if (TextUtils.isEmpty(phoneStr)) {
                    // With no phone on the order, the stored "userAccount" preference fills the
                    // field, or an empty string if it is unset.
                    phone.setText(PublicStaticData.sharedPreferences.getString("userAccount", ""));
                } else {
                    phone.setText(phoneStr);
                }
                String historyOfAllergyStr = appointmentFormBean.getReResult().getMyOrder().getAllergyLog();
                etHistoryOfAllergy.setText(TextUtils.isEmpty(historyOfAllergyStr) ? "" : historyOfAllergyStr);
                List<String> itemNamesList = appointmentFormBean.getReResult().getMyOrder().getItemNames();
                StringBuilder itemNamesStr = new StringBuilder();
                if (itemNamesList != null) {
                    // Joins the names with commas and no trailing comma: ["a", "b", "c"] gives
                    // "a,b,c", and a null or empty list gives "".
                    for (int i = 0; i < itemNamesList.size(); i++) {
                        if (i != itemNamesList.size() - 1) {
                            itemNamesStr.append(itemNamesList.get(i) + ",");
                        } else {
                            itemNamesStr.append(itemNamesList.get(i));
                        }
                    }
                }
                itemNames.setText(itemNamesStr.toString());
                String hospitalNameStr = appointmentFormBean.getReResult().getMyOrder().getHositalName();
                hospitalName.setText(TextUtils.isEmpty(hospitalNameStr) ? "" : hospitalNameStr);
                if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime())) {
                    String timeStr = appointmentFormBean.getReResult().getMyOrder().getTime();
                    // A time of "0" still sets timeStamp to "0" but leaves the date text empty, so
                    // submit then asks for a date.
                    timeStamp = Long.parseLong(timeStr) * 1000l + "";
                    tvDate.setText(!timeStr.equals("0") ? MyDateUtils.timeStampToData(timeStr, "yyyy-MM-dd") : "");
                }
                double totalCostValue = appointmentFormBean.getReResult().getMyOrder().getTotalCost();
                totalCost.setText(Utils.priceFormat(totalCostValue));
                double payCostValue = appointmentFormBean.getReResult().getMyOrder().getPayCost();//需支付的项目费用
                payCost.setText(Utils.priceFormat(payCostValue));
                String hotelStr = appointmentFormBean.getReResult().getMyOrder().getHotel();
                hotel.setText(TextUtils.isEmpty(hotelStr) ? "" : hotelStr);
                // Any state other than 1 or 8 fixes pick-up at yes: the flight details and fee are
                // shown, and outside whereFrom 1 the no button is hidden. The fee shown is the
                // amount paid if isHavePayPickUpCome, else the amount still needed.
                if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 1 && appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 8) {
                    if (whereFrom != 1) {
                        pickUpNo.setVisibility(View.INVISIBLE);
                    }
                    ifPickUp = true;
                    receiveFlightNumber.setText(appointmentFormBean.getReResult().getMyOrder().getPickUp());
                    if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getPickUpComeDate())
                            && !appointmentFormBean.getReResult().getMyOrder().getPickUpComeDate().equals("0")) {
                        receivePlaneTime.setText(MyDateUtils.timeStampToData(appointmentFormBean.getReResult().getMyOrder().getPickUpComeDate(), "yyyy-MM-dd HH:mm"));
                    }
                    pickUpYes.setChecked(true);
                    psMoney.setVisibility(View.VISIBLE);
                    if (appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpCome()) {
                        double pickUpComeMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpComeMoney();
                        psMoney.setText(pickUpComeMoney + "");
                    } else {
                        double pickUpComeMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpComeNeedPay();
                        psMoney.setText(pickUpComeMoney + "");
                    }
                } else {
                    // In state 1 or 8 the form starts at no. Because initSetting has already set
                    // the group listener, this check also runs the listener's hide-and-reset
                    // branch.
                    pickUpNo.setChecked(true);
                    receiveFlightNumber.setText("");
                    receivePlaneTime.setText("");
                    psMoney.setVisibility(View.GONE);
                    llReceivePlane.setVisibility(View.GONE);
                }
                // Same rule for drop-off, using the drop-off state, paid flag and fees.
                if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 1 && appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 8) {
                    if (whereFrom != 1) {
                        sendMachineNo.setVisibility(View.INVISIBLE);
                    }
                    ifSendMachine = true;
                    sendFlightNumber.setText(appointmentFormBean.getReResult().getMyOrder().getSendMachine());
                    if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveDate())
                            && !appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveDate().equals("0")) {
                        sendPlaneTime.setText(MyDateUtils.timeStampToData(appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveDate(), "yyyy-MM-dd HH:mm"));
                    }
                    sendMachineYes.setChecked(true);
                    sendMachine.setVisibility(View.VISIBLE);
                    if (appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpLeave()) {
                        double pickUpLeaveMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveMoney();
                        sendMachine.setText(pickUpLeaveMoney + "");
                    } else {
                        double pickUpLeaveMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveNeedPay();
                        sendMachine.setText(pickUpLeaveMoney + "");
                    }
                } else {
                    sendMachineNo.setChecked(true);
                    sendFlightNumber.setText("");
                    sendPlaneTime.setText("");
                    sendMachine.setVisibility(View.GONE);
                    llSendPlane.setVisibility(View.GONE);
                }
                double money = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantFee();
                boolean ifCanPayMedicalAssistant = false;
                if (!ifCanPayMedicalAssistant) {
                    // Shows the server's medical fee and day count read-only and disables the row
                    // that opens the day choice. The float day count is truncated into both day
                    // fields, e.g. 2.0 becomes 2, while the label reads "2.0天".
                    selectedServiceDays.setText(money + "");
                    rlMedicalService.setEnabled(false);
                    rlMedicalService.setFocusable(false);
                    float medicalAssistantDay = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantDay();
                    serviceDays.setText(medicalAssistantDay <= 0 ? "" : medicalAssistantDay + "天");
                    ReservationFormActivity.this.medicalAssistantDay = (int) medicalAssistantDay;
                    ReservationFormActivity.this.medicalAssistantDays = (int) medicalAssistantDay;
                } else {
                    if (whereFrom == 22) {
                        float medicalAssistantDay = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantDay();
                        serviceDays.setText(medicalAssistantDay <= 0 ? "" : medicalAssistantDay + "天");
                        selectedServiceDays.setText(money + "");
                    } else {
                        serviceDays.setText("");
                        selectedServiceDays.setText("");
                    }
                }
                String tvHospitalRecommendedTimeStr = appointmentFormBean.getReResult().getMyOrder().getRecommentTIme();
                if (!TextUtils.isEmpty(tvHospitalRecommendedTimeStr)) {
                    // An input like "x/y 0:00:00,z/w 0:00:00" becomes "x-y ~ z-w ": the zero times
                    // are dropped, the comma becomes a range mark, and slashes become dashes.
                    tvHospitalRecommendedTimeStr = tvHospitalRecommendedTimeStr.replace("0:00:00", "").replace(",", "~ ").replace("/", "-");
                    tvHospitalRecommendedTime.setText(tvHospitalRecommendedTimeStr);
                    llHospitalRecommendedTime.setVisibility(View.VISIBLE);
                } else {
                    llHospitalRecommendedTime.setVisibility(View.GONE);
                }
                String tvMattersNeedingAttentionStr = appointmentFormBean.getReResult().getMyOrder().getPrecautions();
                tvMattersNeedingAttention.setText(tvMattersNeedingAttentionStr);
            }
            // Order number, items, hospital and costs are never editable in any mode.
            orderNumber.setEnabled(false);
            orderNumber.setFocusable(false);
            itemNames.setEnabled(false);
            itemNames.setFocusable(false);
            hospitalName.setEnabled(false);
            hospitalName.setFocusable(false);
            totalCost.setEnabled(false);
            totalCost.setFocusable(false);
            payCost.setEnabled(false);
            payCost.setFocusable(false);
            // whereFrom 1 freezes every travel and service choice; other modes reopen the hotel
            // and flight fields, which later rules may lock again.
            if (whereFrom == 1) {
                pickUpYes.setEnabled(false);
                pickUpYes.setFocusable(false);
                pickUpNo.setEnabled(false);
                pickUpNo.setFocusable(false);
                sendMachineYes.setEnabled(false);
                sendMachineYes.setFocusable(false);
                sendMachineNo.setEnabled(false);
                sendMachineNo.setFocusable(false);
                hotel.setEnabled(false);
                hotel.setFocusable(false);
                receiveFlightNumber.setEnabled(false);
                receiveFlightNumber.setFocusable(false);
                receivePlaneTime.setEnabled(false);
                receivePlaneTime.setFocusable(false);
                sendFlightNumber.setEnabled(false);
                sendFlightNumber.setFocusable(false);
                sendPlaneTime.setEnabled(false);
                sendPlaneTime.setFocusable(false);
                rlMedicalService.setEnabled(false);
                rlMedicalService.setFocusable(false);
            } else {
                hotel.setEnabled(true);
                hotel.setFocusable(true);
                receiveFlightNumber.setEnabled(true);
                receiveFlightNumber.setFocusable(true);
                receivePlaneTime.setEnabled(true);
                receivePlaneTime.setFocusable(true);
                sendFlightNumber.setEnabled(true);
                sendFlightNumber.setFocusable(true);
                sendPlaneTime.setEnabled(true);
                sendPlaneTime.setFocusable(true);
            }
            // The paid flags and driver-confirmed flags derived here feed the submit cutoff and
            // the whereFrom 22 rules below.
            isPickUpCome = appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpCome();
            isPickUpLeave = appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpLeave();
            if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 4 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 5 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 6) {
                isSomebodyPickUpCome = true;//已经有司机确认接机
            }
            if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 4 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 5 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 6) {
                isSomebodyPickUpLeave = true;//已经有司机确认送机
            }

            // Outside whereFrom 1, submit disappears when both drivers are confirmed, or when an
            // order time exists and reToken × 1000 has reached Utils.getAfterWeek of it. The
            // second case also freezes the radio buttons and the hotel.
            if (whereFrom != 1 && isSomebodyPickUpCome && isSomebodyPickUpLeave) {//已经有司机同时确认了接机和送机
                tvSubmit.setVisibility(View.GONE);
            } else if (whereFrom != 1 && !TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) && Long.parseLong(appointmentFormBean.getReToken()) * 1000l >= Utils.getAfterWeek(Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getTime()) * 1000l)) {//距离项目时间小于一周
                tvSubmit.setVisibility(View.GONE);
                pickUpYes.setEnabled(false);
                pickUpYes.setFocusable(false);
                pickUpNo.setEnabled(false);
                pickUpNo.setFocusable(false);
                sendMachineYes.setEnabled(false);
                sendMachineYes.setFocusable(false);
                sendMachineNo.setEnabled(false);
                sendMachineNo.setFocusable(false);
                hotel.setEnabled(false);
                hotel.setFocusable(false);
            }
            // The visit date is fixed. Each service reopens its yes/no buttons unless its state is
            // 4–7 or 9, in which case its flight fields are locked instead, and drop-off states
            // 4–6 lock the hotel too. This can re-enable buttons initSetting disabled; pick-up
            // state 2, for instance, is disabled there and enabled here.
            if (whereFrom == 22) {
                tvDate.setEnabled(false);
                tvDate.setFocusable(false);
                if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 4
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 5
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 6
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 7
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 9) {//接机可以修改
                    pickUpYes.setFocusable(true);
                    pickUpNo.setFocusable(true);
                    pickUpYes.setEnabled(true);
                    pickUpNo.setEnabled(true);
                } else {
                    receiveFlightNumber.setEnabled(false);
                    receiveFlightNumber.setFocusable(false);
                    receivePlaneTime.setEnabled(false);
                    receivePlaneTime.setFocusable(false);
                }
                if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 4
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 5
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 6
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 7
                        && appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 9) {//送机可以修改
                    sendMachineYes.setFocusable(true);
                    sendMachineNo.setFocusable(true);
                    sendMachineYes.setEnabled(true);
                    sendMachineNo.setEnabled(true);
                    hotel.setEnabled(true);
                    hotel.setFocusable(true);
                } else {
                    sendFlightNumber.setEnabled(false);
                    sendFlightNumber.setFocusable(false);
                    sendPlaneTime.setEnabled(false);
                    sendPlaneTime.setFocusable(false);
                    if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 4
                            || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 5
                            || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 6) {
                        hotel.setEnabled(false);
                        hotel.setFocusable(false);
                    }
                }
                // Passport, name, phone and allergy lock when pick-up is paid and confirmed.
                // Otherwise they lock when Utils.getTimesnight of the order time is at or before
                // reToken × 1000, or when drop-off is paid and confirmed. That passed-time case
                // also freezes the pick-up buttons.
                if (isPickUpCome && isSomebodyPickUpCome) {//已经支付并且有司机已经确认
                    passPort.setEnabled(false);
                    passPort.setFocusable(false);
                    userName.setEnabled(false);
                    userName.setFocusable(false);
                    phone.setEnabled(false);
                    phone.setFocusable(false);
                    etHistoryOfAllergy.setEnabled(false);
                    etHistoryOfAllergy.setFocusable(false);
                } else {
                    if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) && Utils.getTimesnight(Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getTime()) * 1000l) <= Long.parseLong(appointmentFormBean.getReToken()) * 1000l) {//项目当天24点已过
                        passPort.setEnabled(false);
                        passPort.setFocusable(false);
                        userName.setEnabled(false);
                        userName.setFocusable(false);
                        phone.setEnabled(false);
                        phone.setFocusable(false);
                        etHistoryOfAllergy.setEnabled(false);
                        etHistoryOfAllergy.setFocusable(false);
                    } else if (isPickUpLeave && isSomebodyPickUpLeave) {//已经支付并有司机已经确认
                        passPort.setEnabled(false);
                        passPort.setFocusable(false);
                        userName.setEnabled(false);
                        userName.setFocusable(false);
                        phone.setEnabled(false);
                        phone.setFocusable(false);
                        etHistoryOfAllergy.setEnabled(false);
                        etHistoryOfAllergy.setFocusable(false);
                    }
                    if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) && Utils.getTimesnight(Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getTime()) * 1000l) <= Long.parseLong(appointmentFormBean.getReToken()) * 1000l) {
                        pickUpYes.setEnabled(false);
                        pickUpYes.setFocusable(false);
                        pickUpNo.setEnabled(false);
                        pickUpNo.setFocusable(false);
                    }
                }
            }
        }
    };
    /**
     * Set by handler for each service: whether it is paid, and whether its state is 4, 5 or 6.
     * Nothing resets them to false once set.
     */
    private boolean isPickUpCome = false;
    private boolean isSomebodyPickUpCome = false;
    private boolean isPickUpLeave = false;
    private boolean isSomebodyPickUpLeave = false;

    /**
     * Runs once per load from handler, before the order values are applied. For each service it
     * either locks the yes/no buttons on yes (state not 1 or 8) or installs a listener that shows
     * or hides the flight panel and fee. It then adds one radio button per offered medical day
     * count.
     */
    private void initSetting() {
        if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 1 &&
                appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() != 8) {//只有是1、8的时候才能修改，其他时候都不行
            isPickUp.setEnabled(false);
            isPickUp.setFocusable(false);
            pickUpYes.setFocusable(false);
            pickUpNo.setFocusable(false);
            pickUpYes.setEnabled(false);
            pickUpNo.setEnabled(false);
            // No listener is set on the group in this branch, so checking yes here only changes
            // the button.
            pickUpYes.setChecked(true);
            ifPickUp = true;
        } else {
            isPickUp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if (checkedId == R.id.rb_meet_airport_yes) {//需要接机了
                        psMoney.setVisibility(View.VISIBLE);
                        llReceivePlane.setVisibility(View.VISIBLE);
                        ifPickUp = true;
                        if (appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpCome()) {
                            double pickUpComeMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpComeMoney();
                            psMoney.setText(pickUpComeMoney + "");
                        } else {
                            double pickUpComeMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpComeNeedPay();
                            // Only an unpaid fee is copied into pickUpComeRMB: a need-pay of 150.0
                            // sets it to 150.0 and shows "150.0". When already paid, the field
                            // keeps its earlier value.
                            pickUpComeRMB = pickUpComeMoney;
                            psMoney.setText(pickUpComeMoney + "");
                        }
                    } else {
                        // Choosing no clears the shown time and jiejiTime and hides the flight
                        // panel and fee.
                        jiejiTime = 0l;
                        receivePlaneTime.setText("");
                        psMoney.setVisibility(View.GONE);
                        llReceivePlane.setVisibility(View.GONE);
                        ifPickUp = false;
                    }
                }
            });
        }
        if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 1 &&
                appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() != 8) {//只有是1、8的时候才能修改，其他时候都不行
            isSendMachine.setEnabled(false);
            isSendMachine.setFocusable(false);
            sendMachineYes.setFocusable(false);
            sendMachineNo.setFocusable(false);
            sendMachineYes.setEnabled(false);
            sendMachineNo.setEnabled(false);
            sendMachineYes.setChecked(true);
            ifSendMachine = true;
        } else {
            isSendMachine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Mirrors the pick-up listener for drop-off, filling pickUpLeaveRMB only when
                    // the drop-off fee is unpaid.
                    if (checkedId == R.id.rb_see_you_off_airport_yes) {
                        sendMachine.setVisibility(View.VISIBLE);
                        llSendPlane.setVisibility(View.VISIBLE);
                        ifSendMachine = true;
                        if (appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpLeave()) {
                            double pickUpLeaveMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveMoney();
                            sendMachine.setText(pickUpLeaveMoney + "");
                        } else {
                            double pickUpLeaveMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveNeedPay();
                            pickUpLeaveRMB = pickUpLeaveMoney;
                            sendMachine.setText(pickUpLeaveMoney + "");
                        }
                    } else {
                        songjiTime = 0l;
                        sendPlaneTime.setText("");
                        sendMachine.setVisibility(View.GONE);
                        llSendPlane.setVisibility(View.GONE);
                        ifSendMachine = false;
                    }
                }
            });
        }
        // Buttons are added in list order, so indexOfChild maps a tapped button back to its list
        // entry; this holds only while rgServiceDays has no other children.
        final List<Integer> medicalAssistant = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistant();
        if (medicalAssistant != null && medicalAssistant.size() > 0) {
            for (int i = 0; i < medicalAssistant.size(); i++) {
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                RadioButton rb = (RadioButton) View.inflate(this, R.layout.item_radio_button, null);
                rb.setText(String.valueOf(medicalAssistant.get(i)) + "天");
                rb.setLayoutParams(params);
                rgServiceDays.addView(rb);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = rgServiceDays.indexOfChild(view);
                        serviceDays.setText(String.valueOf(medicalAssistant.get(position)) + "天");
                        medicalAssistantDay = medicalAssistant.get(position);
                        // The price is days × the per-day fee: 3 days at 200.0 shows "600.0" and
                        // sets medicalAssistantMoney to 600.0. The day count also becomes the
                        // uploaded medicalAssistantDays.
                        selectedServiceDays.setText((medicalAssistant.get(position)) * appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantFee_OneDay() + "");
                        medicalAssistantMoney = (medicalAssistant.get(position)) * appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantFee_OneDay();
                        medicalAssistantDays = medicalAssistant.get(position);
                    }
                });
            }
        }
    }

    /**
     * On the first back press, ignoring auto-repeats, the activity leaves the shared list and then
     * defers to the superclass. Unlike the title back button, it does no orderFrom routing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
