/*
 * Shows and edits the reservation form for one order, with optional pickup, drop-off and
 * medical-assistant services, and then either sends the form to the server or goes to payment. The
 * order id and mode flags come from the launching Intent. queryFormData fetches the saved form,
 * and its callback hands the result to the handler, which fills every field and sets which
 * controls are enabled. Service checkboxes, edit buttons and cancel buttons open helper screens
 * with startActivityForResult, and onActivityResult writes their answers back. The isUse flag
 * stops checkbox changes made in code from re-entering onCheckedChanged. The submit button
 * validates the fields and then opens PayTwoActivity if a newly selected service still needs
 * payment; otherwise it calls uploadData.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.belvoro.hanmm.myadapter.MedicalAssistantDaysAdapter;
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
import com.belvoro.hanmm.myview.SuspensionColumnScrollView;
import com.belvoro.hanmm.myview.WheelView;
import com.belvoro.hanmm.myview.slidedatetimepicker.SlideDateTimeListener;
import com.belvoro.hanmm.myview.slidedatetimepicker.SlideDateTimePicker;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 预约表单
 */
public class ReservationFormNewActivity extends AutoLayoutActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {


    /**
     * Shows the appointment date as yyyy-MM-dd. Tapping it opens the date picker only when
     * whereFrom is 1, and the matching millisecond value is kept in timeStamp.
     */
    @Bind(R.id.tv_date)
    protected TextView tvAppointment;
    @Bind(R.id.et_passport)
    protected EditText etHuZhaoNo;
    @Bind(R.id.et_username)
    protected EditText etUserName;
    @Bind(R.id.et_phone)
    protected EditText etPhoneNum;
    @Bind(R.id.tv_birthday)
    protected TextView tvBirthday;
    @Bind(R.id.et_history_of_allergy)
    protected EditText etHistoryOfAllergy;
    /**
     * The right-hand title bar text is turned into the submit button in initView, and its click is
     * the titlebar_tv_right_font case in onClick.
     */
    @Bind(R.id.titlebar_tv_right_font)
    protected TextView tvSubmit;
    /**
     * initView pins rlFlowBtn through setFixedTopView, so the scroll view keeps a fixed copy of
     * the service checkbox row at the top besides the copy that scrolls.
     */
    @Bind(R.id.scrollView)
    protected SuspensionColumnScrollView scrollView;
    @Bind(R.id.reservationform_rl_service_choose_btn_fixed)
    protected RelativeLayout rlFlowBtn;


    //服务预览
    @Bind(R.id.reservationform_view_top_fixed)
    protected View viewAboveFixed;
    /**
     * Each service has one checkbox in the pinned row and one in the moving row. Code that sets
     * state changes both together, but a tap changes only the tapped box, which is why submit only
     * counts a service when both copies are checked.
     */
    @Bind(R.id.reservationform_checkbox_fixed_jieji)
    protected CheckBox checkBoxFixedJieji;

    @Bind(R.id.reservationform_checkbox_fixed_songji)
    protected CheckBox checkBoxFixedSongji;

    @Bind(R.id.reservationform_checkbox_fixed_service)
    protected CheckBox checkBoxFixedService;

    /**
     * The overlay views above both checkbox rows are shown only when whereFrom is 1, and their
     * click only shows a toast, so in that mode the service boxes cannot be reached.
     */
    @Bind(R.id.reservationform_view_top_moving)
    protected View viewAboveMove;
    @Bind(R.id.reservationform_checkbox_moving_jieji)
    protected CheckBox checkBoxMoveJieji;

    @Bind(R.id.reservationform_checkbox_moving_songji)
    protected CheckBox checkBoxMoveSongji;

    @Bind(R.id.reservationform_checkbox_moving_service)
    protected CheckBox checkBoxMoveService;

    //接机

    @Bind(R.id.reservationform_tv_jieji_edit)
    protected TextView tvJieJiEdit;
    /**
     * Holds the pickup details. It is shown when the pickup service is selected or already present
     * on the order, and hidden on cancel or when the loaded pickup state is 1 or 8.
     */
    @Bind(R.id.reservationform_ll_jieji_block)
    protected LinearLayout llJieJiBlock;
    @Bind(R.id.reservationform_ll_jieji_edit_btn_viewgroup)
    protected LinearLayout llJieJiEditBtnViewGroup;

    @Bind(R.id.reservationform_tv_jieji_cancel)
    protected TextView tvJieJiCancel;

    /**
     * Pickup flight number. It is filled from the order or from the flight screen's result, and
     * sent trimmed as PickUpComeNo.
     */
    @Bind(R.id.et_receive_flightnumber)
    protected EditText etJieJiNo;
    @Bind(R.id.receive_et_hotel)
    protected EditText etJieJiHotel;
    /**
     * Displays pickUpComeMoney as raw double text. The handler uses the paid amount or the amount
     * still to pay, depending on isHavePayPickUpCome.
     */
    @Bind(R.id.et_receive_flightnumber_price)
    protected EditText etJieJiPrice;
    /**
     * Formatted pickup time for display only; the value that gets uploaded is pickUpComeTimeStamp.
     */
    @Bind(R.id.tv_receive_plane_time)
    protected TextView tvJieJiTime;

    //送机

    @Bind(R.id.reservationform_tv_songji_edit)
    protected TextView tvSongJiEdit;
    @Bind(R.id.reservationform_ll_songji_block)
    protected LinearLayout llSongJiBlock;
    @Bind(R.id.reservationform_ll_songji_edit_btn_viewgroup)
    protected LinearLayout llSongJiEditBtnViewGroup;

    @Bind(R.id.reservationform_tv_songji_cancel)
    protected TextView tvSongJiCancel;

    /**
     * Drop-off flight number. It follows the same rules as the pickup block and is sent trimmed as
     * PickUpLeaveNo.
     */
    @Bind(R.id.et_send_flightnumber)
    protected EditText etSongJiNo;
    @Bind(R.id.send_et_hotel)
    protected EditText etSongJiHotel;
    @Bind(R.id.et_send_flightnumber_price)
    protected EditText etSongJiPrice;
    @Bind(R.id.tv_send_plane_time)
    protected TextView tvSongJiTime;

    //医疗助理

    @Bind(R.id.reservationform_tv_medicalassistant_edit)
    protected TextView tvMedicalAssistantEdit;
    @Bind(R.id.reservationform_ll_medicalassistant_block)
    protected LinearLayout llMedicalAssistantBlock;
    @Bind(R.id.reservationform_ll_medicalassistant_edit_btn_viewgroup)
    protected LinearLayout llMedicalAssistantEditBtnViewGroup;

    @Bind(R.id.reservationform_tv_medicalassistant_cancel)
    protected TextView tvMedicalAssistantCancel;
    /**
     * Shows the medical-assistant price, which is the per-day fee in money times the number of
     * days, formatted by Utils.priceFormat.
     */
    @Bind(R.id.reservationform_tv_medicalassistant_price)
    protected TextView tvMedicalAssistantPrice;
    /**
     * Shows the day count with the 天 suffix, or stays empty when the loaded day count is zero or
     * less.
     */
    @Bind(R.id.medicalassistant_tv_service_days)
    protected TextView tvMedicalAssistantDays;
    @Bind(R.id.medicalassistant_et_hotel)
    protected EditText etMedicalAssistantHotel;

    @Bind(R.id.et_hospitalname)
    protected EditText etHospital;


    @Bind(R.id.et_ordernumber)
    protected EditText etOrderNumber;


    @Bind(R.id.et_itemnames)
    protected EditText etProject;

    @Bind(R.id.et_totalcost)
    protected EditText etTotalCost;

    @Bind(R.id.et_paycost)
    protected EditText etHadPay;


    /**
     * The radio group's listener is this activity. Its second onCheckedChanged overload turns the
     * checked button into sexStr.
     */
    @Bind(R.id.rg_jieji_title)
    protected RadioGroup radioGroupSex;
    @Bind(R.id.rb_male)
    protected RadioButton radioButtonMale;
    @Bind(R.id.rb_female)
    protected RadioButton radioButtonFemale;

    /**
     * This row is made visible only when the order has a recommended time string, which the
     * handler reformats before display.
     */
    @Bind(R.id.reservation_form_ll_hospital_recommended_time)
    protected LinearLayout llHospitalRecommendedTime;
    @Bind(R.id.reservation_form_tv_hospital_recommended_time)
    protected TextView tvHospitalRecommendedTime;

    @Bind(R.id.reservation_form_tv_matters_needing_attention)
    protected TextView tvAttention;

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;

    /**
     * Registered in initView for the com.submitorder action and unregistered in onDestroy, so it
     * receives broadcasts for as long as the activity exists.
     */
    private NewSubmitOrderReceiver submitOrderReceiver;
    private int whereFrom = 1;//1我的预约表单《未接单》
    /**
     * Guards against duplicate uploads. The submit click clears it before calling uploadData, and
     * both network callbacks set it back to true.
     */
    private boolean submitFlag = true;
    /**
     * Appointment time as a millisecond string, or empty. The handler sets it from the order's
     * time in seconds times 1000, and the picker replaces it; uploadData sends it divided by 1000.
     */
    private String timeStamp = "";
    /**
     * Pickup time as a millisecond string, empty when none is set. It is sent as seconds and
     * passed to the flight screen as airplaneTime, or as timeStamp for the drop-off screen.
     */
    private String pickUpComeTimeStamp = "";
    /**
     * Drop-off time as a millisecond string, handled the same way as pickUpComeTimeStamp, with the
     * two roles swapped when the flight screen is opened.
     */
    private String pickUpLeaveTimeStamp = "";
    /**
     * Set only by the radio listener to 男 or 女. Submit rejects an empty value, so the form cannot
     * be sent until a button has been checked.
     */
    private String sexStr = "";
    /**
     * Holds a four-digit birth year, such as 1990, taken from the wheel or from the order's age
     * field. uploadData sends it as the age parameter, and it stays 0 if neither source set it.
     */
    private int birthdayYear = 0;
    /**
     * Whole number of assistant days. It comes from the order, where the float is truncated, or
     * from the medical-assistant result, and it is reset to 0 on cancel.
     */
    private int medicalAssistantDays = 0;

    /**
     * Hotel name from the order or from the medical-assistant result. The uploaded Hotel parameter
     * is read from the text field, not from this field.
     */
    private String hotelFromMedical = "";
    /**
     * Recomputed on every submit. It is true when at least one service is newly selected and not
     * yet paid, and the three per-service flags below record which ones.
     */
    private boolean isToPay = false;
    private boolean isToPayMedical = false;
    private boolean isToPayPickUp = false;
    private boolean isToPaySendMachine = false;

    /**
     * Pickup amount used in the payment total. The handler sets it to the paid amount when
     * isHavePayPickUpCome is true, and otherwise to the amount still to pay.
     */
    double pickUpComeMoney = 0;
    double pickUpLeaveMoney = 0;
    /**
     * Per-day medical-assistant fee from the order. It is kept so that onActivityResult can price
     * a new day count without the order being fetched again.
     */
    double money = 0;
    /**
     * Total medical-assistant charge, money times medicalAssistantDays. For example, 200 per day
     * over 3 days gives 600; it is reset to 0 on cancel.
     */
    double medicalAssistantMoney = 0;

    /**
     * The server's answer for this order. Until it arrives, onClick ignores everything except the
     * back button and onCheckedChanged returns at once, because both read it without a null check.
     */
    private NetBean.ModifyAppointmentFormBean appointmentFormBean;
    /**
     * Receives the list of days the assistant service can take, in the handler.
     */
    private MedicalAssistantDaysAdapter medicalAssistantDaysAdapter;
    private int orderId;
    private MyProgressDialog loadingDialog;
    private int isFillForm;
    /**
     * Decides where the back button and a successful upload lead: 1 opens MyOrder, 2 broadcasts
     * com.hmm.yiquxiao, and any other value just finishes.
     */
    private int orderFrom;
    /**
     * Re-entrancy guard for the checkbox listener. It is false while the handler fills the form,
     * and while a helper screen launched from a checkbox is open, so setChecked calls made in code
     * are ignored; it goes back to true when the form is filled, a result arrives, or a change is
     * rejected.
     */
    private boolean isUse = true;


    /**
     * Views must be bound before initView touches them, and initData must read whereFrom before
     * setListener uses it to lock the service boxes. Form contents arrive later through
     * queryFormData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_form_528);
        ButterKnife.bind(this);
        initView();
        initData();
        setListener();
    }

    /**
     * Creates the loading dialog before initData's query shows it, and registers the submit
     * broadcast receiver.
     */
    private void initView() {
        scrollView.setFixedTopView(rlFlowBtn);
        viewTitle.setText(R.string.mefragment_reservation_form);
        tvSubmit.setText(R.string.mefragment_submit);
        tvSubmit.setVisibility(View.VISIBLE);
        loadingDialog = new MyProgressDialog(this);
        medicalAssistantDaysAdapter = new MedicalAssistantDaysAdapter(this);
        initReceiver();
    }

    /**
     * Default extras: orderid 0, isFillForm 1, whereFrom 1 (locked mode) and orderFrom 0. The form
     * query starts at once with whatever order id was read.
     */
    private void initData() {
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderid", 0);
            isFillForm = getIntent().getIntExtra("isFillForm", 1);
            whereFrom = getIntent().getIntExtra("whereFrom", 1);
            orderFrom = getIntent().getIntExtra("orderFrom", 0);
            queryFormData(orderId);
        }
    }

    private void initReceiver() {
        submitOrderReceiver = new NewSubmitOrderReceiver();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.submitorder");
        registerReceiver(submitOrderReceiver, intentFilter1);
    }

    /**
     * When whereFrom is 1, shows both overlays and disables all six service boxes, then attaches
     * listeners either way. The handler can still change enabled states later.
     */
    private void setListener() {
        if (whereFrom == 1) {
            viewAboveMove.setVisibility(View.VISIBLE);
            viewAboveFixed.setVisibility(View.VISIBLE);
            checkBoxFixedJieji.setEnabled(false);
            checkBoxFixedSongji.setEnabled(false);
            checkBoxFixedService.setEnabled(false);
            checkBoxMoveJieji.setEnabled(false);
            checkBoxMoveSongji.setEnabled(false);
            checkBoxMoveService.setEnabled(false);


        }
        checkBoxFixedJieji.setOnCheckedChangeListener(this);
        checkBoxFixedSongji.setOnCheckedChangeListener(this);
        checkBoxFixedService.setOnCheckedChangeListener(this);

        checkBoxMoveJieji.setOnCheckedChangeListener(this);
        checkBoxMoveSongji.setOnCheckedChangeListener(this);
        checkBoxMoveService.setOnCheckedChangeListener(this);
        radioGroupSex.setOnCheckedChangeListener(this);
    }

    /**
     * Handles the three helper screens: 615/616 for the medical assistant, 611/612 for pickup and
     * 613/614 for drop-off. Each branch ends by setting isUse back to true, which releases the
     * guard taken when the screen was opened from a checkbox.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 615 && resultCode == 616) {//医疗助理返回
            // isGoBack true means the helper screen was left without new data. isShowModel then
            // says whether the service block should stay visible, and both boxes are set to match.
            boolean isGoBack = data.getBooleanExtra("isGoBack", false);
            if (isGoBack) {
                boolean isShowModel = data.getBooleanExtra("isShowModel", false);
                checkBoxFixedService.setChecked(isShowModel);
                checkBoxMoveService.setChecked(isShowModel);
                if (isShowModel) {
                    llMedicalAssistantBlock.setVisibility(View.VISIBLE);
                    checkBoxFixedService.setEnabled(false);
                    checkBoxMoveService.setEnabled(false);
                } else {
                    llMedicalAssistantBlock.setVisibility(View.GONE);
                }
            } else {

                // New data arrived. Both boxes are checked and locked and the block is shown.
                // These setChecked calls reach onCheckedChanged, which does nothing while isUse is
                // false.
                checkBoxFixedService.setChecked(true);
                checkBoxMoveService.setChecked(true);
                checkBoxFixedService.setEnabled(false);
                checkBoxMoveService.setEnabled(false);
                llMedicalAssistantBlock.setVisibility(View.VISIBLE);
                medicalAssistantDays = data.getIntExtra("days", 0);
                hotelFromMedical = data.getStringExtra("hotel");

                // Prices the returned day count with the stored per-day fee; for example, money
                // 200 and days 3 give 600, which is shown through Utils.priceFormat.
                medicalAssistantMoney = money * medicalAssistantDays;
                tvMedicalAssistantPrice.setText(Utils.priceFormat(money * medicalAssistantDays));
                tvMedicalAssistantDays.setText((medicalAssistantDays + "天"));
                etMedicalAssistantHotel.setText(hotelFromMedical);
            }
            isUse = true;
        }

        if (requestCode == 611 && resultCode == 612) {//接机返回
            boolean isGoBack = data.getBooleanExtra("isGoBack", false);
            // Back without data: the pickup block's visibility, the lock and both checkboxes
            // follow isShowModel.
            if (isGoBack) {
                boolean isShowModel = data.getBooleanExtra("isShowModel", false);
                if (isShowModel) {
                    llJieJiBlock.setVisibility(View.VISIBLE);
                    checkBoxFixedJieji.setEnabled(false);
                    checkBoxMoveJieji.setEnabled(false);
                } else {
                    llJieJiBlock.setVisibility(View.GONE);
                }
                checkBoxFixedJieji.setChecked(isShowModel);

                checkBoxMoveJieji.setChecked(isShowModel);


            } else {
                checkBoxFixedJieji.setChecked(true);
                checkBoxMoveJieji.setChecked(true);
                checkBoxFixedJieji.setEnabled(false);
                checkBoxMoveJieji.setEnabled(false);
                llJieJiBlock.setVisibility(View.VISIBLE);
                // airplaneTime comes back as a millisecond string. It is stored for upload and
                // shown as yyyy-MM-dd HH:mm.
                pickUpComeTimeStamp = data.getStringExtra("airplaneTime");
                etJieJiNo.setText(data.getStringExtra("airplaneNo"));
                tvJieJiTime.setText(MyDateUtils.timeStampToDataMillisecond(pickUpComeTimeStamp, "yyyy-MM-dd HH:mm"));
                etJieJiHotel.setText(data.getStringExtra("hotel"));
            }
            isUse = true;
        }

        if (requestCode == 613 && resultCode == 614) {//送机返回
            boolean isGoBack = data.getBooleanExtra("isGoBack", false);
            // Same handling as the pickup branch, for the drop-off block and its two checkboxes.
            if (isGoBack) {
                boolean isShowModel = data.getBooleanExtra("isShowModel", false);
                checkBoxMoveSongji.setChecked(isShowModel);
                checkBoxFixedSongji.setChecked(isShowModel);
                if (isShowModel) {
                    llSongJiBlock.setVisibility(View.VISIBLE);
                    checkBoxMoveSongji.setEnabled(false);
                    checkBoxFixedSongji.setEnabled(false);
                } else {
                    llSongJiBlock.setVisibility(View.GONE);
                }

            } else {
                checkBoxMoveSongji.setChecked(true);
                checkBoxFixedSongji.setChecked(true);
                checkBoxMoveSongji.setEnabled(false);
                checkBoxFixedSongji.setEnabled(false);
                llSongJiBlock.setVisibility(View.VISIBLE);
                // Stores the returned drop-off time in milliseconds for upload and shows it as
                // yyyy-MM-dd HH:mm.
                pickUpLeaveTimeStamp = data.getStringExtra("airplaneTime");
                etSongJiNo.setText(data.getStringExtra("airplaneNo"));
                tvSongJiTime.setText(MyDateUtils.timeStampToDataMillisecond(pickUpLeaveTimeStamp, "yyyy-MM-dd HH:mm"));
                etSongJiHotel.setText(data.getStringExtra("hotel"));
            }
            isUse = true;
        }
    }

    /**
     * One handler for the title bar, the date and birth-year fields, the edit and cancel buttons
     * of each service, and the two overlays. It first reads every field and derives the time
     * values that the cases share.
     */
    @OnClick({R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback, R.id.tv_date, R.id.tv_birthday, R.id.reservationform_tv_jieji_edit, R.id.reservationform_tv_jieji_cancel, R.id.reservationform_tv_songji_edit, R.id.reservationform_tv_songji_cancel, R.id.reservationform_tv_medicalassistant_edit, R.id.reservationform_tv_medicalassistant_cancel, R.id.reservationform_view_top_fixed, R.id.reservationform_view_top_moving})
    public void onClick(View view) {
        // Without loaded form data only the back button is handled, because the other cases use
        // appointmentFormBean directly.
        if (appointmentFormBean == null && view.getId() != R.id.titlebar_ib_goback) {
            return;
        }
        // reToken is parsed as seconds and scaled to milliseconds, and that value serves as the
        // current time in every deadline check; it is 0 when nothing is loaded.
        long current = appointmentFormBean == null ? 0 : Long.parseLong(appointmentFormBean.getReToken()) * 1000;
        // An empty order time becomes "0", which the checks below treat as no appointment set. For
        // example, "1500000000" becomes timeOfAppointment 1500000000000 ms.
        String timeStr = appointmentFormBean == null || TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) ? "0" : appointmentFormBean.getReResult().getMyOrder().getTime();
        long timeOfAppointment = Long.parseLong(timeStr) * 1000;
        // This cutoff comes from Utils.getAfterWeek applied to the appointment time. The toasts
        // below describe it as seven days after the appointment, and past it the services cannot
        // be edited and the form cannot be submitted.
        long timeOfAppointmentAfterWeek = Utils.getAfterWeek(Long.parseLong(timeStr) * 1000);

        String huZhaoNo = etHuZhaoNo.getText().toString();
        String userName = etUserName.getText().toString();
        String phoneNum = etPhoneNum.getText().toString();
        String appointmentTime = tvAppointment.getText().toString();

        String hospital = etHospital.getText().toString();
        String orderNumber = etOrderNumber.getText().toString();
        String project = etProject.getText().toString();
        String totalCost = etTotalCost.getText().toString();
        String hadPay = etHadPay.getText().toString();
        String birthday = tvBirthday.getText().toString();
        String historyOfAllergy = etHistoryOfAllergy.getText().toString();


        String jieJiNo = etJieJiNo.getText().toString();
        String jieJiTime = tvJieJiTime.getText().toString();
        String jieJiHotel = etJieJiHotel.getText().toString();

        String songJiNo = etSongJiNo.getText().toString();
        String songJiTime = tvSongJiTime.getText().toString();
        String songJiHotel = etSongJiHotel.getText().toString();

        String medicalAssistantDayS = tvMedicalAssistantDays.getText().toString();
        String medicalAssistantH = etMedicalAssistantHotel.getText().toString();
        switch (view.getId()) {
            case R.id.tv_date://预约日期

                // The date can only be picked when whereFrom is 1. Widget code 3 makes the picker
                // date-only and applies the not-before-today rule.
                if (whereFrom == 1) {
                    showTimePicker(3);
                }
                break;
            case R.id.tv_birthday://出生年份
                // Year picker dialog. The wheel index is an offset from 1900, so the initial index
                // is the current year minus 1900.
                final CustomDialog customDialog = new CustomDialog(this, R.layout.dialog_select_year);

                final WheelView yearWheel = (WheelView) customDialog.findViewById(R.id.year_wheel_view);
                yearWheel.setWheelStyle(WheelView.STYLE_YEAR);
                TextView tvCancle = (TextView) customDialog.findViewById(R.id.dialog_selectyear_tv_cancel);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                TextView tvSure = (TextView) customDialog.findViewById(R.id.dialog_selectyear_tv_ok);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 90 gives 1990. The year is set on a Calendar and read back through
                        // a yyyy format, then stored in birthdayYear and shown with the 年 suffix.
                        int year = yearWheel.getCurrentItem() + 1900;
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        long setTime = calendar.getTimeInMillis();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
                        birthdayYear = Integer.parseInt(dateFormat.format(setTime));
                        tvBirthday.setText(dateFormat.format(setTime) + "年");
                        customDialog.dismiss();
                    }
                });
                Calendar c = Calendar.getInstance();
                yearWheel.setCurrentItem(c.get(Calendar.YEAR) - 1900);
                customDialog.show();
                break;


            // Both overlays only show a notice in locked mode, and otherwise a click on them does
            // nothing.
            case R.id.reservationform_view_top_fixed://服务预览    固定
                if (whereFrom == 1) {
                    ToastUtils.showToast(this, "未接单不能选择服务");
                }
                break;
            case R.id.reservationform_view_top_moving://服务预览    移动
                if (whereFrom == 1) {
                    ToastUtils.showToast(this, "未接单不能选择服务");
                }
                break;

            case R.id.reservationform_tv_jieji_edit://接机信息编辑

                if (whereFrom == 1) {
                    ToastUtils.showToast(this, "未接单不能编辑");
                } else {
                    // Before the appointment time, pickup edits are blocked only for pickup states
                    // 4, 5 or 6. At or after it they are blocked outright, and with no time set
                    // neither check applies.
                    if (!timeStr.equals("0") && current < timeOfAppointment) {//接机到了派人不能修改

                        if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 4 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 5 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 6) {
                            ToastUtils.showToast(this, "接机已派人不能修改接机信息");
                            return;
                        }
                    } else if (!timeStr.equals("0") && current >= timeOfAppointment) {//当前时间超过预约时间不能修改接送机信息
                        ToastUtils.showToast(this, "当前时间超过预约时间不能修改接机信息");
                        return;
                    }
                    // The week cutoff applies even when no appointment time is set, in which case
                    // timeStr is "0".
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑接机服务!");
                        return;
                    }
                    if (whereFrom != 1) {//跳转到飞机信息界面//将原有数据带入
                        // Opens the flight screen in pickup mode with the current entries. The
                        // drop-off time goes along as timeStamp so that screen can see both times,
                        // and showState true marks entry from the edit button.
                        Intent intent = new Intent(this, AirplaneServiceInfoActivity.class);
                        intent.putExtra("whereFrom", "JieJi");
                        intent.putExtra("data", appointmentFormBean);
                        intent.putExtra("airplaneNo", jieJiNo.trim());
                        intent.putExtra("airplaneTime", pickUpComeTimeStamp);
                        intent.putExtra("airplaneHotel", jieJiHotel.trim());
                        intent.putExtra("showState", true);
                        intent.putExtra("timeOfAppointment", timeStamp);
                        intent.putExtra("timeStamp", pickUpLeaveTimeStamp);
                        startActivityForResult(intent, 611);
                    }
                }
                break;

            case R.id.reservationform_tv_jieji_cancel://接机信息退款    清除所有选中、接机信息、显示接机信息的块

                if (whereFrom == 1) {
                    ToastUtils.showToast(this,"请在我的订单中申请接送机退款");
                } else {
                    // Pickup can only be cancelled locally while its state is 1 or 8. Clearing the
                    // timestamp and fields means the next upload sends empty pickup values.
                    if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 1 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 8) {
                        checkBoxFixedJieji.setChecked(false);
                        checkBoxMoveJieji.setChecked(false);
                        checkBoxFixedJieji.setEnabled(true);
                        checkBoxMoveJieji.setEnabled(true);
                        pickUpComeTimeStamp = "";
                        tvJieJiTime.setText("");
                        etJieJiNo.setText("");
                        etJieJiHotel.setText("");
                        llJieJiBlock.setVisibility(View.GONE);
                        // The setChecked(false) calls above pass through onCheckedChanged, which
                        // may change isUse, so it is set to true here to accept the next tap.
                        isUse = true;
                    } else {
                        ToastUtils.showToast(this, "已接单不能退款");
                    }

                }
                break;

            case R.id.reservationform_tv_songji_edit://送机信息编辑

                if (whereFrom == 1) {
                    ToastUtils.showToast(this, "未接单不能编辑");
                } else {
                    // Unlike pickup, drop-off edits are blocked by states 4, 5 or 6 whatever the
                    // time, and otherwise only by the week cutoff.
                    if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 4 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 5 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 6) {
                        ToastUtils.showToast(this, "送机已派人不能修改送机信息!");
                    } else {
                        if (current >= timeOfAppointmentAfterWeek) {
                            ToastUtils.showToast(this, "项目预约时间七天后不能编辑送机服务!");
                            return;
                        }
                        if (whereFrom != 1) {//跳转到飞机信息界面//将原有数据带入
                            // Drop-off mode of the same flight screen. The pickup time is passed
                            // as timeStamp, the mirror of the pickup case.
                            Intent intent = new Intent(this, AirplaneServiceInfoActivity.class);
                            intent.putExtra("whereFrom", "SongJi");
                            intent.putExtra("data", appointmentFormBean);
                            intent.putExtra("airplaneNo", songJiNo.trim());
                            intent.putExtra("airplaneTime", pickUpLeaveTimeStamp);
                            intent.putExtra("airplaneHotel", songJiHotel.trim());
                            intent.putExtra("showState", true);
                            intent.putExtra("timeOfAppointment", timeStamp);
                            intent.putExtra("timeStamp", pickUpComeTimeStamp);
                            startActivityForResult(intent, 613);
                        }
                    }

                }

                break;
            case R.id.reservationform_tv_songji_cancel:
                if (whereFrom == 1) {
                    ToastUtils.showToast(this,"请在我的订单中申请接送机退款");
                } else {
                    // Same rule as the pickup cancel: only states 1 and 8 allow clearing, and the
                    // cleared timestamp makes the upload send an empty PickUpLeaveDate.
                    if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 1 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 8) {
                        checkBoxFixedSongji.setChecked(false);
                        checkBoxMoveSongji.setChecked(false);
                        checkBoxFixedSongji.setEnabled(true);
                        checkBoxMoveSongji.setEnabled(true);
                        pickUpLeaveTimeStamp = "";
                        tvSongJiTime.setText("");
                        etSongJiNo.setText("");
                        etSongJiHotel.setText("");
                        llSongJiBlock.setVisibility(View.GONE);
                        isUse = true;
                    } else {
                        ToastUtils.showToast(this, "已接单不能退款");
                    }
                }

                break;

            case R.id.reservationform_tv_medicalassistant_edit:
                if (whereFrom == 1) {
                    ToastUtils.showToast(this, "未接单不能编辑");
                } else {
                    // The week cutoff is checked first. Editing is then allowed only for
                    // medical-assistant states 1, 2, 3 and 8, and any other state shows the
                    // already-assigned notice.
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑医疗助理服务!");
                        return;
                    }
                    int medicalAssistantState = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantState();
                    if (medicalAssistantState == 1 || medicalAssistantState == 2 || medicalAssistantState == 3||medicalAssistantState==8) {
                        if (whereFrom != 1) {
                            Intent intent = new Intent(this, MedicalAssistantServiceInfoActivity.class);
                            intent.putExtra("data", appointmentFormBean);
                            intent.putExtra("showState", true);
                            startActivityForResult(intent, 615);
                        }
                    } else {
                        ToastUtils.showToast(this, "医疗助理服务已派人不能编辑");
                    }
                }

                break;
            case R.id.reservationform_tv_medicalassistant_cancel:
                if (whereFrom == 1) {
                    ToastUtils.showToast(this,"请在我的订单中申请医疗助理服务退款");
                } else {
                    // The cancel is refused once the order reports the assistant as paid.
                    // Otherwise the days, money and hotel are reset so neither payment nor upload
                    // includes the service.
                    if (appointmentFormBean.getReResult().getMyOrder().isIfHavePayMedicalAssistant()) {
                        ToastUtils.showToast(this, "已接单不能退款");
                    } else {
                        checkBoxFixedService.setChecked(false);
                        checkBoxMoveService.setChecked(false);
                        checkBoxFixedService.setEnabled(true);
                        checkBoxMoveService.setEnabled(true);
                        medicalAssistantMoney = 0;
                        medicalAssistantDays = 0;
                        hotelFromMedical = "";
                        tvMedicalAssistantDays.setText("");
                        etMedicalAssistantHotel.setText("");
                        llMedicalAssistantBlock.setVisibility(View.GONE);
                        isUse = true;
                    }
                }

                break;
            case R.id.titlebar_tv_right_font:
                // The week cutoff only applies outside locked mode. In locked mode the
                // required-field checks run straight away.
                if (whereFrom != 1) {
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目完成7天后不能提交表单!");
                        return;
                    }
                }


                // Required fields are checked in order: passport, name, phone, phone format,
                // appointment time, sex and birth year. The first failure shows its toast and
                // stops the submit.
                if (huZhaoNo == null || TextUtils.isEmpty(huZhaoNo.trim())) {//护照
                    ToastUtils.showToast(this, "请输入护照号!");
                    return;
                }
                if (userName == null || TextUtils.isEmpty(userName.trim())) {
                    ToastUtils.showToast(this, "请输入姓名!");
                    return;
                }
                if (phoneNum == null || TextUtils.isEmpty(phoneNum.trim())) {
                    ToastUtils.showToast(this, "请输入手机号!");
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(phoneNum.trim())) {
                    ToastUtils.showToast(this, "请输入正确手机号!");
                    return;
                }
                // timeStamp is checked as well as the displayed date, because the upload sends
                // timeStamp and the label alone could be filled without it.
                if (TextUtils.isEmpty(timeStamp)) {
                    ToastUtils.showToast(this, "请选择时间!");
                    return;
                }
                if (appointmentTime == null || TextUtils.isEmpty(appointmentTime.trim())) {
                    ToastUtils.showToast(this, "请选择时间!");
                    return;
                }
                if (TextUtils.isEmpty(sexStr)) {
                    ToastUtils.showToast(this, "请选择性别!");
                    return;
                }
                if (birthday == null || TextUtils.isEmpty(birthday.trim())) {
                    ToastUtils.showToast(this, "请填写出生年份!");
                    return;
                }
                // All payment flags are reset so that nothing carries over from an earlier submit
                // whose payment screen was left.
                isToPay = false;
                isToPayPickUp = false;
                isToPaySendMachine = false;
                isToPayMedical = false;


                // A service is billed only when its state still allows it (pickup or drop-off
                // state 1 or 8, or an unpaid assistant) and both copies of its checkbox are
                // checked.
                if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 1 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 8) {
                    if (checkBoxMoveJieji.isChecked() && checkBoxFixedJieji.isChecked()) {
                        isToPay = true;
                        isToPayPickUp = true;
                    }
                }
                if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 1 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 8) {
                    if (checkBoxMoveSongji.isChecked() && checkBoxFixedSongji.isChecked()) {
                        isToPay = true;
                        isToPaySendMachine = true;
                    }
                }
                if (!appointmentFormBean.getReResult().getMyOrder().isIfHavePayMedicalAssistant()) {
                    if (checkBoxMoveService.isChecked() && checkBoxFixedService.isChecked()) {
                        isToPay = true;
                        isToPayMedical = true;
                    }
                }

                // Payment replaces the upload, since this branch returns without calling
                // uploadData. For example, pickup at 150 plus 3 assistant days at 600 gives
                // totleMoney 750, with isPickUpCome 1, isPickUpLeave 0 and medicalAssistantDay 3.
                if (isToPay) {
                    double totleMoney = 0;
                    if (appointmentFormBean != null) {
                        Intent intent = new Intent(this, PayTwoActivity.class);
                        if (isToPayMedical) {
                            totleMoney += medicalAssistantMoney;
                            intent.putExtra("medicalAssistantDay", (medicalAssistantDays));
                        } else {
                            intent.putExtra("medicalAssistantDay", 0);
                        }
                        if (isToPayPickUp) {
                            totleMoney += pickUpComeMoney;
                            intent.putExtra("isPickUpCome", 1);
                        } else {
                            intent.putExtra("isPickUpCome", 0);
                        }
                        if (isToPaySendMachine) {
                            totleMoney += pickUpLeaveMoney;
                            intent.putExtra("isPickUpLeave", 1);
                        } else {
                            intent.putExtra("isPickUpLeave", 0);
                        }

                        // whereFrom 4 and the order id as a string are passed so the payment
                        // screen can tell where it was opened from and which order it is paying.
                        intent.putExtra("totleMoney", totleMoney);
                        intent.putExtra("OrderIds", orderId + "");
                        intent.putExtra("whereFrom", 4);
                        startActivity(intent);
                    }
                    return;
                }


                // Only one upload runs at a time. submitFlag stays false until the request's
                // callback sets it back.
                if (submitFlag) {
                    submitFlag = false;
                    uploadData();
                }
                break;
            // The activity removes itself from the shared activity list before finishing, then
            // routes by orderFrom: 1 reopens the order list with isPay 2, and 2 broadcasts
            // com.hmm.yiquxiao with isPay 2 for an existing screen to handle.
            case R.id.titlebar_ib_goback://返回
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                if (orderFrom == 1) {//订单列表来的返回到订单列表
                    Intent intent = new Intent(this, MyOrder.class);
                    intent.putExtra("isPay", 2);
                    startActivity(intent);
                } else if (orderFrom == 2) {//详情来的发广播返回到订单列表
                    Intent intent = new Intent();
                    intent.setAction("com.hmm.yiquxiao");
                    intent.putExtra("isPay", 2);
                    sendBroadcast(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a slide date-time picker whose result is handled by whichWidget. Only code 3 exists,
     * which also turns off the second tab so only a date is chosen.
     */
    private void showTimePicker(final int whichWidget) {

        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {

                    @Override
                    public void onDateTimeSet(Date date, String timeStamp) {

                        switch (whichWidget) {
                            case 3:
                                // The picked millisecond time must not be below
                                // Utils.getTimesnight of the current reToken time. A rejected pick
                                // leaves both the label and timeStamp unchanged.
                                if (Long.parseLong(timeStamp) < Utils.getTimesnight(Long.parseLong(appointmentFormBean.getReToken()) * 1000)) {
                                    ToastUtils.showToast(ReservationFormNewActivity.this, "请选择今天以后的时间");
                                } else {
                                    tvAppointment.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                                    // The field is qualified because the listener's own timeStamp
                                    // parameter hides it.
                                    ReservationFormNewActivity.this.timeStamp = timeStamp;
                                }
                                break;
                            default:
                                break;
                        }

                    }


                    @Override
                    public void onDateTimeCancel() {
                    }
                }).setFirstTabEnable(true).setSecondTabEnable(whichWidget == 3 ? false : true)

                .setInitialDate(new Date())
                .setIs24HourTime(true).setIndicatorColor(Color.parseColor("#FFA8B7")).setTheme(SlideDateTimePicker.HOLO_LIGHT).build().show();
    }


    /**
     * Sends the whole form as one POST to MyUrl.SaveReservation. Text comes straight from the
     * views, and times come from the millisecond fields converted to seconds.
     */
    private void uploadData() {
        loadingDialog.show();
        String historyOfAllergy = etHistoryOfAllergy.getText().toString();
        if (historyOfAllergy != null) {
            historyOfAllergy = historyOfAllergy.trim();
        } else {
            historyOfAllergy = "";
        }
        // A "0" or empty appointment time is normalised to empty, so Time is sent as an empty
        // string rather than failing parseLong.
        if (timeStamp == null || TextUtils.isEmpty(timeStamp) || timeStamp.equals("0")) {
            timeStamp = "";
        }
        String yuyueshijian = "";
        if (timeStamp != null && !TextUtils.isEmpty(timeStamp)) {
            // Milliseconds back to seconds by integer division, for example "1500000000000"
            // becomes "1500000000".
            yuyueshijian = Long.parseLong(timeStamp) / 1000 + "";
        }
        // Pickup and drop-off dates are sent empty when their timestamps are empty. Flight numbers
        // are trimmed, while hotel names are sent as typed.
        OkHttpUtils.post()
                .url(MyUrl.SaveReservation)
                .addParams("orderId", orderId + "")
                .addParams("PassPort", etHuZhaoNo.getText().toString())
                .addParams("UserName", etUserName.getText().toString())
                .addParams("Phone", etPhoneNum.getText().toString())
                .addParams("Time", yuyueshijian)
                .addParams("sex", sexStr)
                .addParams("age", birthdayYear + "")
                .addParams("AllergyLog", historyOfAllergy)
                .addParams("PickUpComeNo", TextUtils.isEmpty(etJieJiNo.getText().toString().trim()) ? "" : etJieJiNo.getText().toString().trim())
                .addParams("PickUpComeDate", !TextUtils.isEmpty(pickUpComeTimeStamp) ? (Long.parseLong(pickUpComeTimeStamp) / 1000) + "" : "")
                .addParams("PickUpComeHotel", etJieJiHotel.getText().toString() == null ? "" : etJieJiHotel.getText().toString())
                .addParams("PickUpLeaveNo", TextUtils.isEmpty(etSongJiNo.getText().toString().trim()) ? "" : etSongJiNo.getText().toString().trim())
                .addParams("PickUpLeaveDate", !TextUtils.isEmpty(pickUpLeaveTimeStamp) ? (Long.parseLong(pickUpLeaveTimeStamp) / 1000) + "" : "")
                .addParams("PickUpLeaveHotel", etSongJiHotel.getText().toString() == null ? "" : etSongJiHotel.getText().toString())
                .addParams("MedicalAssistantDay", medicalAssistantDays + "")
                .addParams("Hotel", etMedicalAssistantHotel.getText().toString() == null ? "" : etMedicalAssistantHotel.getText().toString())
                .build().execute(new GenericsCallback<NetBean.SubAppointmentForBean>(new JsonGenericsSerializator()) {
            // A network failure re-enables submitting and closes the loading dialog without
            // leaving the screen.
            @Override
            public void onError(Call call, Exception e, int id) {
                submitFlag = true;
                ToastUtils.showTestToast(ReservationFormNewActivity.this, e.getMessage());
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.SubAppointmentForBean response, int id) {
                // Locked mode also broadcasts com.fromfillform with refreshfillform so a listening
                // screen can reload, and then the same finish-and-route steps as the back button
                // run.
                if (response.isReState()) {
                    if (whereFrom == 1) {
                        Intent ii = new Intent();
                        ii.setAction("com.fromfillform");
                        ii.putExtra("refreshfillform", "refresh");
                        getApplicationContext().sendBroadcast(ii);
                    }

                    PublicStaticData.activitys_if_dijie_finish.remove(ReservationFormNewActivity.this);
                    ReservationFormNewActivity.this.finish();

                    if (orderFrom == 1) {//订单列表来的返回到订单列表
                        Intent intent = new Intent(ReservationFormNewActivity.this, MyOrder.class);
                        intent.putExtra("isPay", 2);
                        startActivity(intent);
                    } else if (orderFrom == 2) {//详情来的发广播返回到订单列表
                        Intent intent = new Intent();
                        intent.setAction("com.hmm.yiquxiao");
                        intent.putExtra("isPay", 2);
                        sendBroadcast(intent);
                    }
                    ToastUtils.showTestToast(ReservationFormNewActivity.this, response.getReMessage());



                } else {
                    ToastUtils.showTestToast(ReservationFormNewActivity.this, response.getReMessage());
                }
                // Runs for both success and server-side failure, so a rejected form can be
                // corrected and sent again.
                submitFlag = true;
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Loads the saved form for the order with a GET. On success the result is stored and message 0
     * is posted so the handler fills the views; on failure the form stays empty and onClick
     * ignores everything but back.
     */
    private void queryFormData(int orderid) {
        loadingDialog.show();
        OkHttpUtils.get()
                .url(MyUrl.GetMyReservationDetail)
                .addParams("orderId", orderid + "")
                .build()
                .execute(new GenericsCallback<NetBean.ModifyAppointmentFormBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils.showTestToast(ReservationFormNewActivity.this, e.getMessage());


                    }

                    @Override
                    public void onResponse(NetBean.ModifyAppointmentFormBean response, int id) {
                        loadingDialog.dismiss();
                        if (response.isReState()) {
                            // The bean is stored before the message is sent, because the handler
                            // reads it rather than the message.
                            appointmentFormBean = response;
                            handler.sendEmptyMessage(0);
                        } else {
                            ToastUtils.showTestToast(ReservationFormNewActivity.this, response.getReMessage());
                        }
                    }
                });
    }

    /**
     * The Handler is created with the activity and works on its thread. It copies every order
     * field into the views, then decides each checkbox's checked and enabled state from the
     * service states and deadlines.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (appointmentFormBean != null) {
                // Lowered first so that the many setChecked calls below do not launch helper
                // screens through onCheckedChanged, and raised again at the end.
                isUse = false;

                List<Integer> medicalAssistant = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistant();
                medicalAssistantDaysAdapter.setDaysList(medicalAssistant);//加入可接单天数

                String orderNumberStr = appointmentFormBean.getReResult().getMyOrder().getOrderNumber();
                etOrderNumber.setText(orderNumberStr == null ? "" : orderNumberStr);

                String hospitalNameStr = appointmentFormBean.getReResult().getMyOrder().getHositalName();
                etHospital.setText(hospitalNameStr == null ? "" : hospitalNameStr);

                // Joins the item names with commas and no trailing separator, so [A, B, C] becomes
                // A,B,C, and an empty or null list gives an empty field.
                List<String> itemNamesList = appointmentFormBean.getReResult().getMyOrder().getItemNames();
                StringBuilder itemNamesStr = new StringBuilder();
                if (itemNamesList != null) {
                    for (int i = 0; i < itemNamesList.size(); i++) {
                        if (i != itemNamesList.size() - 1) {
                            itemNamesStr.append(itemNamesList.get(i) + ",");
                        } else {
                            itemNamesStr.append(itemNamesList.get(i));
                        }
                    }
                }
                etProject.setText(itemNamesStr.toString());

                double totalCostValue = appointmentFormBean.getReResult().getMyOrder().getTotalCost();
                etTotalCost.setText(Utils.priceFormat(totalCostValue));

                double payCostValue = appointmentFormBean.getReResult().getMyOrder().getPayCost();

                etHadPay.setText(Utils.priceFormat(payCostValue));


                String passPortStr = appointmentFormBean.getReResult().getMyOrder().getPassPort();
                etHuZhaoNo.setText(passPortStr == null ? "" : passPortStr);

                String userNameStr = appointmentFormBean.getReResult().getMyOrder().getUserName();
                etUserName.setText(userNameStr == null ? "" : userNameStr);
                String phoneStr = appointmentFormBean.getReResult().getMyOrder().getPhone();

                // With no phone on the order, the account name saved under userAccount fills the
                // phone field instead.
                if (TextUtils.isEmpty(phoneStr)) {
                    phoneStr = PublicStaticData.sharedPreferences.getString("userAccount", "");//首次填写表单
                    etPhoneNum.setText(phoneStr);
                } else {
                    etPhoneNum.setText(phoneStr);
                }

                // An empty order time becomes "0", which leaves the date field and timeStamp as
                // they were. Otherwise seconds are scaled to milliseconds and shown as yyyy-MM-dd.
                String timeStr = TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) ? "0" : appointmentFormBean.getReResult().getMyOrder().getTime();
                if (!TextUtils.isEmpty(timeStr) && !timeStr.equals("0")) {
                    timeStamp = Long.parseLong(timeStr) * 1000 + "";
                    tvAppointment.setText(MyDateUtils.timeStampToDataMillisecond(timeStamp, "yyyy-MM-dd"));
                }


                // Only 男 or 女 check a button. Any other value clears both, and sexStr is set later
                // through the radio group listener.
                String sexDataStr = appointmentFormBean.getReResult().getMyOrder().getSex();

                if (sexDataStr == null || TextUtils.isEmpty(sexDataStr)) {
                    radioButtonFemale.setChecked(false);
                    radioButtonMale.setChecked(false);
                } else {
                    if (sexDataStr.equals("男")) {
                        radioButtonMale.setChecked(true);
                        radioButtonFemale.setChecked(false);
                    } else if (sexDataStr.equals("女")) {
                        radioButtonFemale.setChecked(true);
                        radioButtonMale.setChecked(false);
                    } else {
                        radioButtonFemale.setChecked(false);
                        radioButtonMale.setChecked(false);
                    }

                }

                // The age field holds a birth year. Zero or less leaves the field empty and
                // birthdayYear unchanged.
                int birthdayData = appointmentFormBean.getReResult().getMyOrder().getAge();
                if (birthdayData <= 0) {
                    tvBirthday.setText("");
                } else {
                    tvBirthday.setText(birthdayData + "年");
                    birthdayYear = birthdayData;
                }
                String historyOfAllergyStr = appointmentFormBean.getReResult().getMyOrder().getAllergyLog();
                etHistoryOfAllergy.setText(historyOfAllergyStr == null ? "" : historyOfAllergyStr);




                //接机
                pickUpComeMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpComeMoney();
                // When the pickup is paid, the paid amount is shown and used; when not, the amount
                // still to pay is, and that value feeds the payment total on submit.
                if (appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpCome()) {//已经付款了
                    pickUpComeMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpComeMoney();
                    etJieJiPrice.setText(pickUpComeMoney + "");
                } else {//未付款
                    pickUpComeMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpComeNeedPay();
                    etJieJiPrice.setText(pickUpComeMoney + "");
                }

                etJieJiNo.setText(appointmentFormBean.getReResult().getMyOrder().getPickUp());


                // The pickup date arrives in seconds. It is kept only when it is non-blank and not
                // "0", and is then scaled to milliseconds for storage and display.
                String jieJiTimeStr = appointmentFormBean.getReResult().getMyOrder().getPickUpComeDate();
                if (jieJiTimeStr != null && !TextUtils.isEmpty(jieJiTimeStr.trim()) && !jieJiTimeStr.equals("0")) {
                    pickUpComeTimeStamp = Long.parseLong(jieJiTimeStr) * 1000 + "";
                    tvJieJiTime.setText(MyDateUtils.timeStampToDataMillisecond(pickUpComeTimeStamp, "yyyy-MM-dd HH:mm"));
                }

                String jieJiHotelStr = appointmentFormBean.getReResult().getMyOrder().getPickUpComeGrogShop();
                etJieJiHotel.setText(jieJiHotelStr == null ? "" : jieJiHotelStr);

                //送机
                pickUpLeaveMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveMoney();
                // Same paid-or-unpaid choice for drop-off, feeding pickUpLeaveMoney.
                if (appointmentFormBean.getReResult().getMyOrder().isHavePayPickUpLeave()) {//已经付款了
                    pickUpLeaveMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveMoney();
                    etSongJiPrice.setText(pickUpLeaveMoney + "");
                } else {//未付款
                    pickUpLeaveMoney = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveNeedPay();
                    etSongJiPrice.setText(pickUpLeaveMoney + "");
                }

                etSongJiNo.setText(appointmentFormBean.getReResult().getMyOrder().getSendMachine());

                String songJiTimeStr = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveDate();
                // Same conversion for the drop-off date, seconds to milliseconds.
                if (!TextUtils.isEmpty(songJiTimeStr) && !songJiTimeStr.equals("0")) {
                    pickUpLeaveTimeStamp = Long.parseLong(songJiTimeStr) * 1000 + "";
                    tvSongJiTime.setText(MyDateUtils.timeStampToDataMillisecond(pickUpLeaveTimeStamp, "yyyy-MM-dd HH:mm"));
                }
                String songJiHotelStr = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveGrogShop();
                etSongJiHotel.setText(songJiHotelStr == null ? "" : songJiHotelStr);

                //医疗助理
                float medicalAssistantDay = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantDay();
                // The per-day fee is stored in money for later use in onActivityResult. The day
                // count arrives as a float and is truncated when stored as an int.
                money = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantFee_OneDay();
                medicalAssistantMoney = money * medicalAssistantDay;
                tvMedicalAssistantPrice.setText(Utils.priceFormat(money * medicalAssistantDay));
                tvMedicalAssistantDays.setText(medicalAssistantDay <= 0 ? "" : medicalAssistantDay + "天");
                medicalAssistantDays = (int) medicalAssistantDay;

                String medicalAssistantHotel = appointmentFormBean.getReResult().getMyOrder().getHotel();
                hotelFromMedical = medicalAssistantHotel;
                etMedicalAssistantHotel.setText(medicalAssistantHotel == null ? "" : medicalAssistantHotel);

                // Reformats the recommended time: each 0:00:00 is removed, commas become "~ " and
                // slashes become dashes, so "a/b 0:00:00,c/d 0:00:00" turns into "a-b ~ c-d ".
                String tvHospitalRecommendedTimeStr = appointmentFormBean.getReResult().getMyOrder().getRecommentTIme();
                if(!TextUtils.isEmpty(tvHospitalRecommendedTimeStr)){
                    tvHospitalRecommendedTimeStr=tvHospitalRecommendedTimeStr.replace("0:00:00","");
                    tvHospitalRecommendedTimeStr=tvHospitalRecommendedTimeStr.replace(",","~ ");
                    tvHospitalRecommendedTimeStr=tvHospitalRecommendedTimeStr.replace("/","-");
                    tvHospitalRecommendedTime.setText(tvHospitalRecommendedTimeStr);
                    llHospitalRecommendedTime.setVisibility(View.VISIBLE);
                }else{
                    llHospitalRecommendedTime.setVisibility(View.GONE);
                }

                String tvMattersNeedingAttentionStr = appointmentFormBean.getReResult().getMyOrder().getPrecautions();
                tvAttention.setText(tvMattersNeedingAttentionStr);

                // Same time basis as onClick: reToken seconds as the current time, and the order
                // time, or 0, as the appointment.
                long currentTime = Long.parseLong(appointmentFormBean.getReToken()) * 1000;
                long timeOfAppointment = Long.parseLong(timeStr) * 1000;
                // Outside locked mode, once the current time is strictly past the appointment, the
                // personal fields, date, sex buttons and birth year are all disabled.
                if (whereFrom != 1) {
                    if (!timeStr.equals("0") && currentTime > timeOfAppointment) {//当前时间已经超过预约时间
                        etHuZhaoNo.setEnabled(false);//护照号、
                        etUserName.setEnabled(false);//姓名
                        etPhoneNum.setEnabled(false);//手机号
                        tvAppointment.setEnabled(false);//预约时间
                        radioButtonMale.setEnabled(false);
                        radioButtonFemale.setEnabled(false);
                        tvBirthday.setEnabled(false);//出生年份
                        etHistoryOfAllergy.setEnabled(false);//过敏史
                    }
                }

                // Pickup boxes follow the same time and state rule as the pickup edit button in
                // onClick.
                if (!timeStr.equals("0") && currentTime < timeOfAppointment) {//接机到了派人不能修改
                    if (appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 4 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 5 || appointmentFormBean.getReResult().getMyOrder().getPickUpComeState() == 6) {
                        checkBoxMoveJieji.setEnabled(false);
                        checkBoxFixedJieji.setEnabled(false);
                    }
                } else if (!timeStr.equals("0") && currentTime >= timeOfAppointment) {//当前时间超过预约时间不能修改接送机信息
                    checkBoxMoveJieji.setEnabled(false);
                    checkBoxFixedJieji.setEnabled(false);
                }

                if (appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 4 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 5 || appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState() == 6) {
                    checkBoxMoveSongji.setEnabled(false);
                    checkBoxFixedSongji.setEnabled(false);
                }

                // Past the week cutoff, both the drop-off and assistant boxes are disabled, while
                // pickup is left to the rule above.
                if (Long.parseLong(appointmentFormBean.getReToken()) * 1000 >= Utils.getAfterWeek(Long.parseLong(timeStr) * 1000)) {
                    checkBoxMoveSongji.setEnabled(false);
                    checkBoxFixedSongji.setEnabled(false);
                    checkBoxMoveService.setEnabled(false);
                    checkBoxFixedService.setEnabled(false);
                }

                int pickUpComeState = appointmentFormBean.getReResult().getMyOrder().getPickUpComeState();
                int pickUpLeaveState = appointmentFormBean.getReResult().getMyOrder().getPickUpLeaveState();
                boolean isMedicalAssistant = appointmentFormBean.getReResult().getMyOrder().isIfHavePayMedicalAssistant();
                // Pickup state 1 or 8 means the service is not on the order, so its boxes are
                // cleared and its block hidden. Any other state shows the block, and outside
                // locked mode also locks the boxes.
                if (pickUpComeState == 1 || pickUpComeState == 8) {
                    checkBoxFixedJieji.setChecked(false);
                    checkBoxMoveJieji.setChecked(false);
                    llJieJiBlock.setVisibility(View.GONE);
                } else {
                    checkBoxFixedJieji.setChecked(true);
                    checkBoxMoveJieji.setChecked(true);
                    llJieJiBlock.setVisibility(View.VISIBLE);
                    if (whereFrom != 1) {
                        checkBoxFixedJieji.setEnabled(false);
                        checkBoxMoveJieji.setEnabled(false);
                    }
                }
                if (pickUpLeaveState == 1 || pickUpLeaveState == 8) {
                    checkBoxFixedSongji.setChecked(false);
                    checkBoxMoveSongji.setChecked(false);
                    llSongJiBlock.setVisibility(View.GONE);
                } else {
                    checkBoxFixedSongji.setChecked(true);
                    checkBoxMoveSongji.setChecked(true);
                    llSongJiBlock.setVisibility(View.VISIBLE);
                    if (whereFrom != 1) {
                        checkBoxFixedSongji.setEnabled(false);
                        checkBoxMoveSongji.setEnabled(false);
                    }
                }
                // A paid assistant shows its block, and its boxes are locked unless the state is
                // 1, 2, 3 or 8. Outside locked mode an unpaid one leaves the boxes enabled, even
                // though earlier steps may have disabled them.
                if (isMedicalAssistant) {
                    checkBoxFixedService.setChecked(true);
                    checkBoxMoveService.setChecked(true);
                    llMedicalAssistantBlock.setVisibility(View.VISIBLE);
                    int medicalAssistantState = appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantState();
                    if (medicalAssistantState != 1 && medicalAssistantState != 2 && medicalAssistantState != 3&&medicalAssistantState!=8) {
                        checkBoxFixedService.setEnabled(false);
                        checkBoxMoveService.setEnabled(false);
                    }
                } else {
                    checkBoxFixedService.setChecked(false);
                    checkBoxMoveService.setChecked(false);
                    llMedicalAssistantBlock.setVisibility(View.GONE);
                    if (whereFrom != 1) {
                        checkBoxFixedService.setEnabled(true);
                        checkBoxMoveService.setEnabled(true);

                    }
                }
                isUse = true;
            }
        }
    };

    /**
     * Handles taps on the six service checkboxes. A check opens the matching helper screen, an
     * uncheck only releases the guard, and a change past a deadline is undone. Nothing happens
     * until the form data has loaded.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int resourceId = buttonView.getId();
        if (appointmentFormBean == null) {
            return;
        }

        // Builds the same current-time and appointment cutoffs as onClick, so both paths apply one
        // set of rules.
        long current = Long.parseLong(appointmentFormBean.getReToken()) * 1000;
        String timeStr = TextUtils.isEmpty(appointmentFormBean.getReResult().getMyOrder().getTime()) ? "0" : appointmentFormBean.getReResult().getMyOrder().getTime();
        long timeOfAppointment = Long.parseLong(timeStr) * 1000;
        long timeOfAppointmentAfterWeek = Utils.getAfterWeek(Long.parseLong(timeStr) * 1000);

        String jieJiNo = etJieJiNo.getText().toString();
        String songJiNo = etSongJiNo.getText().toString();
        String songJiHotel = etSongJiHotel.getText().toString();
        String jieJiHotel = etJieJiHotel.getText().toString();

        switch (resourceId) {
            case R.id.reservationform_checkbox_moving_jieji://移动接机选择
                // The guard is taken before any check. When a helper screen opens it stays held
                // until onActivityResult, so the return's setChecked calls are ignored here.
                if (isUse) {
                    isUse = false;
                    // Pickup is refused once the appointment time has passed, and after the week
                    // cutoff. restoreCheck flips the box back, and that second event is ignored
                    // because isUse is still false.
                    if (!timeStr.equals("0") && current >= timeOfAppointment) {
                        ToastUtils.showToast(this, "当前时间超过预约时间不能修改接机信息");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑接机服务!");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }

                    // showState false marks this as entry from a checkbox rather than the edit
                    // button. The screen receives the same prefill as in onClick.
                    if (isChecked) {//跳转到飞机信息界面//将原有数据带入
                        Intent intent = new Intent(this, AirplaneServiceInfoActivity.class);
                        intent.putExtra("whereFrom", "JieJi");
                        intent.putExtra("data", appointmentFormBean);
                        intent.putExtra("airplaneNo", jieJiNo.trim());
                        intent.putExtra("airplaneTime", pickUpComeTimeStamp);
                        intent.putExtra("airplaneHotel", jieJiHotel.trim());
                        intent.putExtra("showState", false);
                        intent.putExtra("timeOfAppointment", timeStamp);
                        intent.putExtra("timeStamp", pickUpLeaveTimeStamp);

                        startActivityForResult(intent, 611);
                    } else {
                        isUse = true;
                    }
                }
                break;

            case R.id.reservationform_checkbox_moving_songji:
                if (isUse) {
                    isUse = false;
                    // Drop-off has no check against the appointment time, only the week cutoff.
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑送机服务!");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }
                    if (isChecked) {//跳转到飞机信息界面//将原有数据带入
                        Intent intent = new Intent(this, AirplaneServiceInfoActivity.class);
                        intent.putExtra("whereFrom", "SongJi");
                        intent.putExtra("data", appointmentFormBean);
                        intent.putExtra("airplaneNo", songJiNo.trim());
                        intent.putExtra("airplaneTime", pickUpLeaveTimeStamp);
                        intent.putExtra("airplaneHotel", songJiHotel.trim());
                        intent.putExtra("showState", false);
                        intent.putExtra("timeOfAppointment", timeStamp);
                        intent.putExtra("timeStamp", pickUpComeTimeStamp);

                        startActivityForResult(intent, 613);
                    } else {
                        isUse = true;
                    }
                }
                break;
            case R.id.reservationform_checkbox_moving_service:

                if (isUse) {
                    isUse = false;
                    // The assistant uses the week cutoff too; a check opens the assistant screen
                    // with the loaded order.
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑医疗助理服务!");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }
                    if (isChecked) {//跳转到医疗助理信息界面
                        Intent intent = new Intent(this, MedicalAssistantServiceInfoActivity.class);
                        intent.putExtra("data", appointmentFormBean);
                        intent.putExtra("showState", false);
                        startActivityForResult(intent, 615);
                    } else {
                        isUse = true;
                    }
                }

                break;
            case R.id.reservationform_checkbox_fixed_jieji:
                if (isUse) {
                    isUse = false;
                    // The pinned pickup box follows exactly the same rules as the moving one
                    // above.
                    if (!timeStr.equals("0") && current >= timeOfAppointment) {
                        ToastUtils.showToast(this, "当前时间超过预约时间不能修改接机信息");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑接机服务!");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }


                    if (isChecked) {//跳转到飞机信息界面//将原有数据带入
                        Intent intent = new Intent(this, AirplaneServiceInfoActivity.class);
                        intent.putExtra("whereFrom", "JieJi");
                        intent.putExtra("data", appointmentFormBean);
                        intent.putExtra("airplaneNo", jieJiNo.trim());
                        intent.putExtra("airplaneTime", pickUpComeTimeStamp);
                        intent.putExtra("airplaneHotel", jieJiHotel.trim());
                        intent.putExtra("showState", false);
                        intent.putExtra("timeOfAppointment", timeStamp);
                        intent.putExtra("timeStamp", pickUpLeaveTimeStamp);

                        startActivityForResult(intent, 611);
                    } else {
                        isUse = true;
                    }
                }
                break;

            // The pinned drop-off box mirrors the moving drop-off case.
            case R.id.reservationform_checkbox_fixed_songji:
                if (isUse) {
                    isUse = false;
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑送机服务!");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }
                    if (isChecked) {//跳转到飞机信息界面//将原有数据带入
                        Intent intent = new Intent(this, AirplaneServiceInfoActivity.class);
                        intent.putExtra("whereFrom", "SongJi");
                        intent.putExtra("data", appointmentFormBean);
                        intent.putExtra("airplaneNo", songJiNo.trim());
                        intent.putExtra("airplaneTime", pickUpLeaveTimeStamp);
                        intent.putExtra("airplaneHotel", songJiHotel.trim());
                        intent.putExtra("showState", false);
                        intent.putExtra("timeOfAppointment", timeStamp);
                        intent.putExtra("timeStamp", pickUpComeTimeStamp);

                        startActivityForResult(intent, 613);
                    } else {
                        isUse = true;
                    }
                }
                break;

            // The pinned assistant box mirrors the moving assistant case.
            case R.id.reservationform_checkbox_fixed_service:
                if (isUse) {
                    isUse = false;
                    if (current >= timeOfAppointmentAfterWeek) {
                        ToastUtils.showToast(this, "项目预约时间七天后不能编辑医疗助理服务!");
                        restoreCheck(buttonView, isChecked);
                        return;
                    }
                    if (isChecked) {//跳转到医疗助理信息界面
                        Intent intent = new Intent(this, MedicalAssistantServiceInfoActivity.class);
                        intent.putExtra("data", appointmentFormBean);
                        intent.putExtra("showState", false);
                        startActivityForResult(intent, 615);
                    } else {
                        isUse = true;
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Converts the checked radio id into the sexStr stored and uploaded. Any other id, such as the
     * one sent when the group is cleared, leaves sexStr unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_male:
                sexStr = "男";
                break;
            case R.id.rb_female:
                sexStr = "女";
                break;
            default:
                break;
        }
    }

    /**
     * Reverts a rejected change. The caller has already set isUse to false, so the setChecked here
     * is ignored by the listener, and the guard is released afterwards.
     */
    private void restoreCheck(CompoundButton buttonView, boolean isChecked) {
        buttonView.setChecked(!isChecked);
        isUse = true;
    }

    /**
     * Starts the same upload as a submit click, from the network call onward, whenever
     * com.submitorder is broadcast while the activity exists.
     */
    public class NewSubmitOrderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            uploadData();
        }
    }

    /**
     * Unregisters the receiver registered in initView and releases the ButterKnife bindings made
     * in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(submitOrderReceiver);
        ButterKnife.unbind(this);
    }
}
