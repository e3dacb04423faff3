/*
 * Collects a flight number, a time and a hotel for one booking and returns them to the caller.
 * initView reads the mode from the "whereFrom" extra ("JieJi" or "SongJi"), prefills the fields,
 * and keeps the order data and the other service's time. Tapping the time field opens a date-time
 * picker, and showTimePicker checks the choice against those values. Done validates the three
 * fields and returns them with result code 612 for "JieJi" or 614 for "SongJi"; back returns the
 * same code carrying only flags.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.slidedatetimepicker.SlideDateTimeListener;
import com.belvoro.hanmm.myview.slidedatetimepicker.SlideDateTimePicker;
import com.zhy.autolayout.AutoLayoutActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 机场服务信息
 */
public class AirplaneServiceInfoActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.titlebar_tv_right_font)
    protected TextView tvSubmit;
    @Bind(R.id.airplaneservice_tv_info_1)
    protected TextView tvAirplaneService1;
    @Bind(R.id.airplaneservice_tv_info_2)
    protected TextView tvAirplaneService2;
    @Bind(R.id.airplaneservice_tv_info_3)
    protected TextView tvAirplaneService3;
    @Bind(R.id.airplaneservice_et_info_1)
    protected EditText etAirplaneService1;
    @Bind(R.id.airplaneservice_et_info_2)
    protected TextView etAirplaneService2;
    @Bind(R.id.airplaneservice_et_info_3)
    protected EditText etAirplaneServiec3;

    /**
     * Order data passed in under "data"; showTimePicker takes the lower time bound from its
     * reToken and the order time from its result, so it must be present before a time is picked.
     */
    private NetBean.ModifyAppointmentFormBean appointmentFormBean;
    /**
     * Cleared on the first valid submit so that a second tap on Done cannot set the result or call
     * finish again.
     */
    private boolean finishFlag = true;
    private String whereFrom = "";
    private String ariPlaneTimeStamp = "";//另一项接/送机服务的时间戳
    private String timeOfAppointment = "";//预约时间戳
    /**
     * Starts as the caller's "airplaneTime" and changes when a picked time passes the checks in
     * showTimePicker. It is returned as "airplaneTime".
     */
    private String pickUpComeTimeStamp = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_service);

        ButterKnife.bind(this);

        initView();

    }

    @OnClick({R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback, R.id.airplaneservice_et_info_2})
    public void onClick(View view) {

        // All three values are read on every click, including back and the time field, though only
        // Done uses them.
        String infoOne = etAirplaneService1.getText().toString();
        String infoTwo = etAirplaneService2.getText().toString();
        String infoThree = etAirplaneServiec3.getText().toString();

        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                intent.putExtra("isGoBack", true);
                // Back echoes the caller's "showState" flag as "isShowModel" and marks the result
                // with "isGoBack", sending no field values.
                intent.putExtra("isShowModel", getIntent().getBooleanExtra("showState", false));
                // With any other whereFrom value no result is set before finish.
                if (whereFrom.equals("JieJi")) {
                    setResult(612, intent);
                } else if (whereFrom.equals("SongJi")) {
                    setResult(614, intent);
                }
                this.finish();
                break;
            case R.id.airplaneservice_et_info_2:
                if (whereFrom.equals("JieJi")) {
                    showTimePicker(1);
                } else if (whereFrom.equals("SongJi")) {
                    showTimePicker(2);
                }
                break;
            case R.id.titlebar_tv_right_font:
                // Checks run in field order and stop at the first empty one, so only one toast
                // shows per tap; the time is judged by the field text, which only the prefill or
                // the picker sets.
                if (infoOne == null || TextUtils.isEmpty(infoOne)) {
                    ToastUtils.showToast(this, "请填写航班号");
                } else if (infoTwo == null || TextUtils.isEmpty(infoTwo)) {
                    ToastUtils.showToast(this, "请选择航班时间");
                } else if (infoThree == null || TextUtils.isEmpty(infoThree)) {
                    ToastUtils.showToast(this, "请填写酒店");
                } else {
                    if (finishFlag) {
                        finishFlag = false;
                        intent.putExtra("airplaneNo", infoOne.trim());
                        // The stored timestamp is returned rather than the formatted text shown in
                        // the field.
                        intent.putExtra("airplaneTime", pickUpComeTimeStamp);
                        intent.putExtra("hotel", infoThree.trim());
                        intent.putExtra("isGoBack", false);
                        intent.putExtra("isShowModel", true);

                        if (whereFrom.equals("JieJi")) {
                            setResult(612, intent);
                        } else if (whereFrom.equals("SongJi")) {
                            setResult(614, intent);
                        }
                        this.finish();
                    }
                }
                break;
        }
    }

    private void initView() {
        tvSubmit.setText(R.string.personal_setting_finish);
        tvSubmit.setVisibility(View.VISIBLE);

        tvAirplaneService1.setText("航班号");
        tvAirplaneService3.setText("酒店");

        if (getIntent() != null) {
            whereFrom = getIntent().getStringExtra("whereFrom");
            if (whereFrom.equals("JieJi")) {
                viewTitle.setText("设置接机信息");
                tvAirplaneService2.setText("接机时间");
            } else if (whereFrom.equals("SongJi")) {
                viewTitle.setText("设置送机信息");
                tvAirplaneService2.setText("送机时间");
            }
            appointmentFormBean = (NetBean.ModifyAppointmentFormBean) getIntent().getSerializableExtra("data");

            etAirplaneService1.setText(getIntent().getStringExtra("airplaneNo"));

            String jieJiTimeStr = getIntent().getStringExtra("airplaneTime");
            // The incoming stamp is kept as the current value, so Done returns it unchanged when
            // no new time is picked.
            pickUpComeTimeStamp = jieJiTimeStr;
            etAirplaneService2.setText(MyDateUtils.timeStampToDataMillisecond(jieJiTimeStr, "yyyy-MM-dd HH:mm"));
            etAirplaneServiec3.setText(getIntent().getStringExtra("airplaneHotel"));

            ariPlaneTimeStamp = getIntent().getStringExtra("timeStamp");
            // An absent or empty stamp becomes "0", which showTimePicker treats as no other
            // service time to order against.
            if (ariPlaneTimeStamp == null || TextUtils.isEmpty(ariPlaneTimeStamp)) {
                ariPlaneTimeStamp = "0";
            }
            timeOfAppointment = getIntent().getStringExtra("timeOfAppointment");
        }
    }

    /**
     * Opens the picker for mode 1 ("JieJi") or mode 2 ("SongJi"). A choice is stored only when it
     * passes that mode's bounds; any failing check shows a toast instead.
     */
    private void showTimePicker(final int whichWidget) {
        // Only modes 1 and 2 are passed in here, so the second picker tab stays enabled; the
        // picker opens at the current device time in 24-hour form.
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date, String timeStamp) {

                        switch (whichWidget) {
                            case 1:
                                // Mode 1: the pick must be at least reToken times 1000. When the
                                // order has a time, the pick must also be no later than
                                // Utils.getToday of that time times 1000. All stamps are parsed
                                // with Long.parseLong.
                                if (Long.parseLong(timeStamp) < (Long.parseLong(appointmentFormBean.getReToken()) * 1000)) {
                                    ToastUtils.showToast(AirplaneServiceInfoActivity.this, "接机时间不能早于当前时间");
                                } else if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) && Long.parseLong(timeStamp) > (Utils.getToday(Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getTime()) * 1000))) {
                                    ToastUtils.showToast(AirplaneServiceInfoActivity.this, "接机时间不能晚于项目预约时间当天的0点");
                                } else {
                                    // When another time exists the pick must be strictly earlier:
                                    // with ariPlaneTimeStamp 1700000000000, a pick of
                                    // 1699999999999 is stored and shown, while 1700000000000 is
                                    // refused. A refused pick leaves the field and
                                    // pickUpComeTimeStamp unchanged.
                                    if (ariPlaneTimeStamp.equals("0")) {
                                        pickUpComeTimeStamp = timeStamp;
                                        // The field text is formatted from the picked Date, while
                                        // the stamp string is what gets returned.
                                        etAirplaneService2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                                .format(date));
                                    } else {
                                        if (Long.parseLong(timeStamp) < Long.parseLong(ariPlaneTimeStamp)) {
                                            pickUpComeTimeStamp = timeStamp;
                                            etAirplaneService2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                                    .format(date));
                                        } else {
                                            ToastUtils.showToast(AirplaneServiceInfoActivity.this, "接机时间必须早于送机时间");
                                        }
                                    }
                                }
                                break;

                            case 2:
                                // Mode 2 mirrors mode 1 with the bounds reversed. The pick must
                                // reach Utils.getTimesnight of reToken times 1000 and, when the
                                // order has a time, be no earlier than Utils.getToday of that time
                                // times 1000. It must also be strictly later than the other
                                // service's time.
                                if (Long.parseLong(timeStamp) < Utils.getTimesnight(Long.parseLong(appointmentFormBean.getReToken()) * 1000)) {
                                    ToastUtils.showToast(AirplaneServiceInfoActivity.this, "请选择今天以后的时间");
                                } else if (!TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) && Long.parseLong(timeStamp) < (Utils.getToday(Long.parseLong(appointmentFormBean.getReResult().getMyOrder().getTime()) * 1000))) {
                                    ToastUtils.showToast(AirplaneServiceInfoActivity.this, "送机时间不能早于项目预约时间");
                                } else {
                                    if (ariPlaneTimeStamp.equals("0")) {
                                        pickUpComeTimeStamp = timeStamp;
                                        etAirplaneService2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                                .format(date));
                                    } else {
                                        if (Long.parseLong(timeStamp) > Long.parseLong(ariPlaneTimeStamp)) {
                                            pickUpComeTimeStamp = timeStamp;
                                            etAirplaneService2.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                                                    .format(date));
                                        } else {
                                            ToastUtils.showToast(AirplaneServiceInfoActivity.this, "送机时间要大于接机时间");
                                        }
                                    }
                                }
                                break;
                        }
                    }

                    @Override
                    public void onDateTimeCancel() {

                    }
                })
                .setFirstTabEnable(true)
                .setSecondTabEnable(whichWidget == 3 ? false : true)
                .setInitialDate(new Date())
                .setIs24HourTime(true)
                .setIndicatorColor(Color.parseColor("#FFA8B7"))
                .setTheme(SlideDateTimePicker.HOLO_LIGHT)
                .build()
                .show();

    }

}
