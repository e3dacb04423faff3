/*
 * Shows a refund request screen for one service of an order and passes the request on to
 * RefundWayActivity. onCreate binds the views, registers the activity in two shared lists and
 * calls setData. setData reads serverType, servicePrice and the serverinfo bean from the launching
 * intent and inflates one of seven detail layouts. The reason row opens RefundReasonActivity, and
 * its answer returns through onActivityResult. The confirm button needs that reason before a
 * dialog leads on with the order IDs, reason and remark. The back arrow, the back key, the dialog
 * confirm and onDestroy each remove the activity from PublicStaticData.activitys_if_dijie_finish.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.OrderDetailsEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends AutoLayoutActivity {


    /**
     * ButterKnife.bind in onCreate fills these views and ButterKnife.unbind in onDestroy sets them
     * back to null, so they can be used only between those two calls.
     */
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.applyrefund_tv_reason)
    TextView applyrefundTvReason;
    @Bind(R.id.applyrefund_et_explain)
    EditText applyrefundEtExplain;
    @Bind(R.id.applyrefund_ll_reason)
    LinearLayout applyrefundLlReason;
    @Bind(R.id.applyrefund_tv_price)
    TextView applyrefundTvPrice;
    @Bind(R.id.applyrefund_ll_service)
    LinearLayout applyrefundLlService;
    /**
     * setData reads this from the serverType extra. A value from 1 to 7 picks the detail layout
     * and bean type. Any other value, including the default 0, shows no service details.
     */
    private int serverType;
    /**
     * Holds the detail layout inflated for the current serverType and stays null when serverType
     * matches no case.
     */
    private View serviceView;
    /**
     * setData sets only the bean that matches serverType from the serverinfo extra; the other six
     * stay null for the life of the activity.
     */
    private OrderDetailsEntity.ServersBean.PickUpLeaveBean pickUpLeave;
    private OrderDetailsEntity.ServersBean.PickUpBean pickUp;
    private OrderDetailsEntity.ServersBean.MedicalAssistantBean medicalAssistant;
    private OrderDetailsEntity.ServersBean.HotelBean hotel;
    private OrderDetailsEntity.ServersBean.AirTicketBean airTicket;
    private OrderDetailsEntity.ServersBean.PassPortBean passPort;
    private OrderDetailsEntity.ServersBean.DepositBean deposit;
    /**
     * Kept exactly as it arrives in the intent and used only for the price label.
     */
    private String servicePrice;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_applyrefund must contain every ID that the binder looks up, because each lookup
        // is required.
        setContentView(R.layout.activity_applyrefund);
        ButterKnife.bind(this);
        // The activity goes into two lists. activitys_if_dijie_finish is cleared on the back arrow,
        // the back key, the dialog confirm and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // The back-arrow and back-key paths pair this add with Utils.popActivity.
        Utils.activityStack.add(this);
        titlebarTvTitle.setText("退款申请");
        // setData must run after ButterKnife.bind, because it writes into applyrefundTvPrice and
        // applyrefundLlService.
        setData();
    }

    /**
     * Reads the intent extras once and builds the service summary. Each case inflates a layout
     * with no parent, adds it to applyrefundLlService, hides that layout's bottom button row and
     * copies bean fields into its TextViews.
     */
    private void setData() {

        serverType = getIntent().getIntExtra("serverType", 0);
        servicePrice = getIntent().getStringExtra("servicePrice");
        // If servicePrice is missing, string concatenation shows the word null after the currency
        // sign instead of failing.
        applyrefundTvPrice.setText("¥ " + servicePrice);
        // The caller must put a serverinfo bean whose class matches serverType. A mismatched class
        // throws ClassCastException at the cast, and a missing extra yields null, which throws at
        // the first getter call.
        switch (serverType) {
            case 1://接机
                serviceView = View.inflate(this, R.layout.layout_servicedetails_jieji, null);
                //底部btn布局隐藏
                RelativeLayout servicedetailsLlJjBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_jj_bottom);
                // With the bottom row hidden, the refund page shows only the read-only details.
                servicedetailsLlJjBottom.setVisibility(View.GONE);

                // It makes no difference whether the view is attached before or after it is
                // filled, because the lookups below call findViewById on serviceView, not on the
                // activity.
                applyrefundLlService.addView(serviceView);
                pickUp = (OrderDetailsEntity.ServersBean.PickUpBean) getIntent().getSerializableExtra("serverinfo");
                //姓名
                TextView servicedetaisTvJjName = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_name);
                servicedetaisTvJjName.setText(pickUp.getPickUpMan());
                //手机号
                TextView servicedetaisTvJjPhone = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_phone);
                servicedetaisTvJjPhone.setText(pickUp.getPhone());
                //接机日期
                TextView servicedetaisTvJjDate = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_date);
                // The date is formatted only when the string is non-empty and not "0"; otherwise
                // the TextView keeps whatever text the layout gives it.
                if (!TextUtils.isEmpty(pickUp.getPickUpDate()) && !pickUp.getPickUpDate().equals("0"))
                    servicedetaisTvJjDate.setText(MyDateUtils.timeStampToData(pickUp.getPickUpDate(), "yyyy-MM-dd"));
                //站点
                TextView servicedetaisTvJjAddress = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_address);
                servicedetaisTvJjAddress.setText(pickUp.getStation());
                //航班号
                TextView servicedetaisTvJjCode = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_code);
                servicedetaisTvJjCode.setText(pickUp.getFlightNo());
                //汽车
                TextView servicedetaisTvJjCar = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_car);
                servicedetaisTvJjCar.setText(pickUp.getCar());
                //目的地
                TextView servicedetaisTvJjMdd = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_mdd);
                servicedetaisTvJjMdd.setText(pickUp.getDestination());
                break;
            case 2://送机
                serviceView = View.inflate(this, R.layout.layout_servicedetails_sj, null);
                applyrefundLlService.addView(serviceView);
                //底部btn布局隐藏
                RelativeLayout servicedetailsLlSjBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_sj_bottom);
                servicedetailsLlSjBottom.setVisibility(View.GONE);

                // Same field mapping as the pickup case, read from the leave bean instead.
                pickUpLeave = (OrderDetailsEntity.ServersBean.PickUpLeaveBean) getIntent().getSerializableExtra("serverinfo");
                //姓名
                TextView servicedetailsTvSjName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_name);
                servicedetailsTvSjName.setText(pickUpLeave.getPickUpMan());
                //手机号
                TextView servicedetailsTvSjPhone = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_phone);
                servicedetailsTvSjPhone.setText(pickUpLeave.getPhone());
                //送机日期
                TextView servicedetailsTvSjDate = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_date);
                if (!TextUtils.isEmpty(pickUpLeave.getPickUpDate()) && !pickUpLeave.getPickUpDate().equals("0"))
                    servicedetailsTvSjDate.setText(MyDateUtils.timeStampToData(pickUpLeave.getPickUpDate(), "yyyy-MM-dd"));
                //站点
                TextView servicedetailsTvSjAddress = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_address);
                servicedetailsTvSjAddress.setText(pickUpLeave.getStation());
                //航班号
                TextView servicedetailsTvSjCode = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_code);
                servicedetailsTvSjCode.setText(pickUpLeave.getFlightNo());
                //汽车
                TextView servicedetailsTvSjCar = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_car);
                servicedetailsTvSjCar.setText(pickUpLeave.getCar());
                //目的地
                TextView servicedetailsTvSjMdd = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_mdd);
                servicedetailsTvSjMdd.setText(pickUpLeave.getDestination());
                break;
            case 3://医疗助手
                // The medical case shows the name from getAssistant where the two pickup cases use
                // getPickUpMan.
                serviceView = View.inflate(this, R.layout.layout_servicedetails_yl, null);
                applyrefundLlService.addView(serviceView);
                //底部btn布局隐藏
                RelativeLayout servicedetailsLlYlBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_yl_bottom);
                servicedetailsLlYlBottom.setVisibility(View.GONE);

                medicalAssistant = (OrderDetailsEntity.ServersBean.MedicalAssistantBean) getIntent().getSerializableExtra("serverinfo");
                //姓名
                TextView servicedetailsTvYlName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_name);
                servicedetailsTvYlName.setText(medicalAssistant.getAssistant());
                //手机号
                TextView servicedetailsTvYlPhone = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_phone);
                servicedetailsTvYlPhone.setText(medicalAssistant.getPhone());
                //服务天数
                TextView servicedetailsTvYlDay = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_day);
                // The unit 天 is appended to the day count, so a value of 3 is shown as 3天.
                servicedetailsTvYlDay.setText(medicalAssistant.getDays() + "天");
                //服务时间
                TextView servicedetailsTvYlTime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_time);
                // getServerTimes must not return null, because size() is called on it.
                String time = "";
                // Joins the service times one per line with no trailing newline. The loop writes
                // every entry but the last, each followed by a newline, and then the last entry is
                // added alone. For times A, B, C the loop runs for j = 0 and 1, giving A\nB\n, and
                // then C is added. A single entry skips the loop, and an empty list leaves the
                // text empty.
                if (medicalAssistant.getServerTimes().size() > 0) {
                    for (int j = 0; j < medicalAssistant.getServerTimes().size() - 1; j++) {
                        time = time + MyDateUtils.timeStampToData(medicalAssistant.getServerTimes().get(j), "yyyy-MM-dd HH:mm") + "\n";
                    }
                    time = time + MyDateUtils.timeStampToData(medicalAssistant.getServerTimes().get(medicalAssistant.getServerTimes().size() - 1), "yyyy-MM-dd HH:mm");
                }
                servicedetailsTvYlTime.setText(time);
                break;
            case 4://机票预定
                serviceView = View.inflate(this, R.layout.layout_servicedetails_jp, null);
                applyrefundLlService.addView(serviceView);
                //底部btn布局隐藏
                RelativeLayout servicedetailsLlJpBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_jp_bottom);
                servicedetailsLlJpBottom.setVisibility(View.GONE);

                airTicket = (OrderDetailsEntity.ServersBean.AirTicketBean) getIntent().getSerializableExtra("serverinfo");
                //姓名
                TextView servicedetailsTvJpName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_name);
                servicedetailsTvJpName.setText(airTicket.getName());
                //手机号
                TextView servicedetailsTvJpPhone = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_phone);
                servicedetailsTvJpPhone.setText(airTicket.getPhone());
                //护照号
                TextView servicedetailsTvJpHzcode = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_hzcode);
                servicedetailsTvJpHzcode.setText(airTicket.getPassPort());
                //起飞时间
                TextView servicedetailsTvJpTime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_time);
                // Takeoff time is shown with hours and minutes, unlike the date-only pickup
                // fields.
                if (!TextUtils.isEmpty(airTicket.getTakeoffTime()) && !airTicket.getTakeoffTime().equals("0"))
                    servicedetailsTvJpTime.setText(MyDateUtils.timeStampToData(airTicket.getTakeoffTime(), "yyyy-MM-dd HH:mm"));
                //航班号
                TextView servicedetailsTvJpHbcode = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_hbcode);
                servicedetailsTvJpHbcode.setText(airTicket.getFlightNo());
                //机场
                TextView servicedetailsTvJpJc = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_jc);
                servicedetailsTvJpJc.setText(airTicket.getAirPort());
                break;
            case 5://签证服务
                serviceView = View.inflate(this, R.layout.layout_servicedetails_qz, null);
                applyrefundLlService.addView(serviceView);
                //底部btn布局隐藏
                RelativeLayout servicedetailsLlQzBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_qz_bottom);
                servicedetailsLlQzBottom.setVisibility(View.GONE);

                // The visa and deposit cases each show a single free-text field taken as is from
                // the bean.
                passPort = (OrderDetailsEntity.ServersBean.PassPortBean) getIntent().getSerializableExtra("serverinfo");
                //签证服务信息
                TextView servicedetailsTvQz = (TextView) serviceView.findViewById(R.id.servicedetails_tv_qz);
                servicedetailsTvQz.setText(passPort.getPassPortInfo());
                break;
            case 6://酒店预定
                serviceView = View.inflate(this, R.layout.layout_servicedetails_jd, null);
                applyrefundLlService.addView(serviceView);
                //底部btn布局隐藏
                RelativeLayout servicedetailsLlJdBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_jd_bottom);
                servicedetailsLlJdBottom.setVisibility(View.GONE);

                hotel = (OrderDetailsEntity.ServersBean.HotelBean) getIntent().getSerializableExtra("serverinfo");
                //酒店名称
                TextView servicedetailsTvJdName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_name);
                servicedetailsTvJdName.setText(hotel.getHotelName());
                //酒店地址
                TextView servicedetailsTvJdAddress = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_address);
                servicedetailsTvJdAddress.setText(hotel.getAddress());
                //入住时间
                TextView servicedetailsTvJdIntime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_intime);
                // Check-in and check-out are each formatted only when set, so one can be shown
                // without the other.
                if (!TextUtils.isEmpty(hotel.getInTime()) && !hotel.getInTime().equals("0"))
                    servicedetailsTvJdIntime.setText(MyDateUtils.timeStampToData(hotel.getInTime(), "yyyy-MM-dd HH:mm"));
                //退房时间
                TextView servicedetailsTvJdOuttime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_outtime);
                if (!TextUtils.isEmpty(hotel.getOutTime()) && !hotel.getOutTime().equals("0"))
                    servicedetailsTvJdOuttime.setText(MyDateUtils.timeStampToData(hotel.getOutTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 7://预约金
                serviceView = View.inflate(this, R.layout.layout_servicedetails_yyj, null);
                applyrefundLlService.addView(serviceView);
                //底部btn布局隐藏
                RelativeLayout servicedetailsLlYyjBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_yyj_bottom);
                servicedetailsLlYyjBottom.setVisibility(View.GONE);

                deposit = (OrderDetailsEntity.ServersBean.DepositBean) getIntent().getSerializableExtra("serverinfo");
                //预约金服务信息
                TextView servicedetailsTvYyj = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yyj);
                servicedetailsTvYyj.setText(deposit.getServerInfo());
                break;
        }

    }

    /**
     * All three IDs reach this one handler through the binder's listeners, and the branch is
     * chosen by the clicked view's ID.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.applyrefund_rl_reason, R.id.applyrefund_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // The back arrow does the same list cleanup and activity stack pop as the back key
                // in onKeyDown.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                Utils.popActivity(this);
                // finish runs after the list removal and the stack pop, the same order the back
                // key follows in onKeyDown.
                finish();
                break;
            case R.id.applyrefund_rl_reason:
                // The current reason text, which is empty before any choice, goes to
                // RefundReasonActivity under the key reason.
                Intent intent = new Intent(this, RefundReasonActivity.class);
                intent.putExtra("reason", applyrefundTvReason.getText().toString());
                // The result is applied only when RefundReasonActivity also finishes with
                // REASON_CODE as its result code; see onActivityResult.
                startActivityForResult(intent, PublicStaticData.REASON_CODE);
                break;
            case R.id.applyrefund_tv_sure:
                // A reason is required, while the explanation field may be left empty.
                if (TextUtils.isEmpty(applyrefundTvReason.getText().toString())) {
                    ToastUtils.showToast(this, "请选择退款原因");
                    return;
                }
                // The dialog reuses the item_clearcache layout and replaces only its message text;
                // cancel only dismisses it.
                final CustomDialog cancelDialog = new CustomDialog(this, R.layout.item_clearcache);
                cancelDialog.show();
                TextView tv = (TextView) cancelDialog.findViewById(R.id.dialog_tv_text);
                TextView tv_cancle = (TextView) cancelDialog.findViewById(R.id.dialog_clear_tv_cancle);
                TextView tv_sure = (TextView) cancelDialog.findViewById(R.id.dialog_clear_tv_affirm);
                tv.setText("确定要取消该服务吗？");
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();

                    }
                });
                // Confirm forwards bigOrderID as a string and serverType and serverID as ints that
                // default to 0 when absent, plus the chosen reason and the typed remark. The
                // activity leaves activitys_if_dijie_finish but is not finished, so it stays below
                // RefundWayActivity.
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        Intent intent = new Intent(ApplyRefundActivity.this, RefundWayActivity.class);
                        intent.putExtra("bigOrderID",getIntent().getStringExtra("bigOrderID"));
                        intent.putExtra("serverType",getIntent().getIntExtra("serverType",0));
                        intent.putExtra("serverID",getIntent().getIntExtra("serverID",0));
                        intent.putExtra("reason",applyrefundTvReason.getText().toString());
                        intent.putExtra("remark",applyrefundEtExplain.getText().toString());
                        startActivity(intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(ApplyRefundActivity.this);
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal REASON_CODE. data is then read
        // without a null check, so the picker must return an intent that carries reason.
        if (requestCode == PublicStaticData.REASON_CODE && resultCode == PublicStaticData.REASON_CODE) {
            applyrefundTvReason.setText(data.getStringExtra("reason"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry again for any exit path that skipped the earlier removals.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // After unbind the bound fields are null, so no code here may touch those views
        // afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a held back key does the list removal and stack pop. Returning super keeps
        // the default back behaviour, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            Utils.popActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
