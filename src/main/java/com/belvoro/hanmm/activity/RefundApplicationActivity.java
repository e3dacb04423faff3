/*
 * Runs a refund application for one order item. The screen shows the item passed in the intent and
 * lets the user tick which charges to refund and pick a reason; the server then checks the request
 * before RefundMethodActivity opens. onCreate binds the views and reads the intent in
 * settingWidget, which also decides which fee rows are visible and wires check-box listeners that
 * keep a running total. It then starts loading the reason texts and attaches the reason listener.
 * The reason list arrives on a network callback and is pushed to the radio buttons through a
 * Handler. Submission is guarded by nextFlag so that one check request runs at a time, and the
 * activity removes itself from activitys_if_dijie_finish on its exit paths.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrderItemEntity;
import com.belvoro.hanmm.entity.RefundReasonsEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The protected view fields below are filled and cleared by the generated ViewBinder, which is why
 * they are not private.
 */
public class RefundApplicationActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.ll_cancel_appointment_btn_layout)
    protected LinearLayout cancelAppointmentBtnLayout;
    @Bind(R.id.refund_application_tv_input_box)
    protected TextView refundInputBox;
    @Bind(R.id.rb_reason_first)
    protected RadioButton rbReasonFirst;
    @Bind(R.id.rb_reason_second)
    protected RadioButton rbReasonSecond;
    @Bind(R.id.rb_reason_third)
    protected RadioButton rbReasonThird;
    @Bind(R.id.rb_reason_fourth)
    protected RadioButton rbReasonFourth;
    @Bind(R.id.rb_reason_fifth)
    protected RadioButton rbReasonFifth;
    @Bind(R.id.rb_reason_sixth)
    protected RadioButton rbReasonSixth;
    @Bind(R.id.rb_reason_seventh)
    protected RadioButton rbReasonSeventh;
    @Bind(R.id.rb_reason_eighth)
    protected RadioButton rbReasonEighth;
    @Bind(R.id.rb_reason_ninth)
    protected RadioButton rbReasonNinth;
    @Bind(R.id.refund_application_rg_refund_reason)
    protected RadioGroup rgrefrundReason;
    @Bind(R.id.refund_application_ll_refund_reason)
    protected LinearLayout refundResonLayout;
    @Bind(R.id.et_remarks)
    protected TextView etRemarks;
    @Bind(R.id.tv_order_date)
    protected TextView tvOrderDate;
    @Bind(R.id.iv_item_header)
    protected ImageView ivHead;
    @Bind(R.id.tv_item_title)
    protected TextView tvItemTitle;
    @Bind(R.id.tv_hospital)
    protected TextView tvHospitalName;
    @Bind(R.id.my_appointment_money)
    protected TextView tvAppointmentPrice;
    @Bind(R.id.tv_count_number)
    protected TextView tvItemCount;
    @Bind(R.id.cb_project)
    protected CheckBox refundProject;
    @Bind(R.id.cb_picup)
    protected CheckBox refundPicup;
    @Bind(R.id.cb_picupleave)
    protected CheckBox refundPicupLeave;
    @Bind(R.id.cb_medical_assistant_service)
    protected CheckBox refundMedicalAssistant;
    @Bind(R.id.tv_rmb)
    protected TextView refundMoney;
    @Bind(R.id.rl_project)
    protected RelativeLayout rlProject;
    @Bind(R.id.rl_jieji)
    protected RelativeLayout rlJieji;
    @Bind(R.id.rl_songji)
    protected RelativeLayout rlSongji;
    @Bind(R.id.rl_yiliaozhuli)
    protected RelativeLayout rlYiLiaoZhuLi;
    /**
     * Running total shown in refundMoney. Each check-box listener adds or subtracts its charge,
     * and every subtraction clamps the total at 0. It is only displayed and printed, never sent
     * with the request.
     */
    private double refundTotalRmb=0d;
    /**
     * -1 means no reason id has been recorded. It is set from refundReasons at the checked
     * button's index and handed to RefundMethodActivity as a string.
     */
    private int refundReasonId=-1;
    private int isItemALL=0;//项目是否全额退费:1是,0:否
    private int isPickUpComeMoney=0;//是否接机费:1是,0:否
    private int isPickUpLeaveMoney=0;//是否送机费:1是,0:否
    private int isMedicalAssistantFee=0;//是否医疗助理服务费:1是,0:否
    /**
     * Order item id from the intent, 0 when the extra is absent. It is sent as orderDetailId and
     * passed on as orderId.
     */
    private int orderdetailid;
    /**
     * Read from the intent, default 2. Only the value 1 changes behaviour here: it disables fee
     * boxes whose state is 2 once the project box is ticked.
     */
    private int orderNum=2;//判断进入哪个订单
    /**
     * Read from the intent, default 11. The values 11 and 12 select different visibility rules for
     * the fee rows; any other value leaves those rows as the layout defines them.
     */
    private int whereFrom=11;//判断进入哪个连接
    /**
     * Order item read from the orderDetails extra. It supplies the display texts, the fee amounts
     * and the states that decide row visibility.
     */
    private OrderItemEntity entity;
    /**
     * Amount the project box adds to or removes from the total. It comes from its own intent extra
     * rather than from entity.
     */
    private double itemAccountPaidMoney;
    /**
     * Server reason entries, in the same order as the radio buttons; the list is cleared and
     * refilled on each successful load.
     */
    private List<RefundReasonsEntity> refundReasons = new ArrayList<RefundReasonsEntity>();
    /**
     * Sized to the nine bound reason buttons so the Handler can fill them by index; initRadioBtn
     * fills it.
     */
    private RadioButton[] radioButtons = new RadioButton[9];
    /**
     * Set to false while a submission check is in flight; each branch that ends the attempt sets
     * it back to true.
     */
    private boolean nextFlag=true;//点击标记
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_application);
        // Added to two shared lists. The back key and the title-bar back button both remove it
        // again before leaving; onDestroy also takes it out of activitys_if_dijie_finish.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        Utils.activityStack.add(this);
        // The content view must already be set, since binding looks up the views in it.
        ButterKnife.bind(this);
        viewTitle.setText(R.string.mefragment_refund_application);
        cancelAppointmentBtnLayout.setVisibility(View.GONE);
        if (getIntent() != null) {
            orderdetailid = getIntent().getIntExtra("orderdetailid",0);
        }
        // initRadioBtn must run before the reason list can arrive so the Handler finds the array
        // filled. settingWidget sets entity, which all the check-box listeners read.
        initRadioBtn();
        settingWidget();
        loadData();
        initSetting();
    }

    /**
     * Copies the bound buttons into the array in display order, matching the index used by the
     * reason listener and the Handler.
     */
    private void initRadioBtn() {
        radioButtons[0] = rbReasonFirst;
        radioButtons[1] = rbReasonSecond;
        radioButtons[2] = rbReasonThird;
        radioButtons[3] = rbReasonFourth;
        radioButtons[4] = rbReasonFifth;
        radioButtons[5] = rbReasonSixth;
        radioButtons[6] = rbReasonSeventh;
        radioButtons[7] = rbReasonEighth;
        radioButtons[8] = rbReasonNinth;
    }

    /**
     * Reads the intent extras and fills the item summary. It then shows or hides the three fee
     * rows by order state and whereFrom, and installs the listeners that keep refundTotalRmb in
     * step with the check boxes.
     */
    private void settingWidget() {
        Intent intent = getIntent();
        orderNum=intent.getIntExtra("orderNum",2);
        whereFrom=intent.getIntExtra("whereFrom",11);
        itemAccountPaidMoney=intent.getDoubleExtra("itemAccountPaidMoney",0d);
        entity = (OrderItemEntity) intent.getExtras().getSerializable("orderDetails");
        System.out.println("项目费用==="+entity.getAccountPaidMoney()+"接机费用=="+entity.getPickUpComeMoney()
                +"送机费用==="+entity.getPickUpLeaveMoney()+"医疗服务费用==="+entity.getMedicalAssistantFee());
        if (entity != null) {
            // The image URL is MyUrl.URL followed by the item's picture path; noimg is shown while
            // loading and on failure.
            Glide.with(this).load(MyUrl.URL + entity.getItemPicture())
                    .placeholder(R.mipmap.noimg).error(R.mipmap.noimg)
                    .into(ivHead);
            // createDate is treated as a timestamp and shown as year-month-day.
            tvOrderDate.setText(MyDateUtils.timeStampToData(entity.getCreateDate(), "yyyy-MM-dd"));
            tvItemTitle.setText(entity.getItemsName());
            tvHospitalName.setText(entity.getHospitalName());
            tvAppointmentPrice.setText("￥"+entity.getPrice());
            tvItemCount.setText(entity.getItemCount() + "");
        }
        //判断是否可以退接机费
        if(whereFrom==11){
           // For whereFrom 11 the rlJieji row is hidden for pick-up states 1 and 4 to 9, and shown
           // for any other state such as 2 or 3. The whereFrom 12 branch also hides state 3.
           if (entity.getPickUpComeState()==1||entity.getPickUpComeState()==4||entity.getPickUpComeState()==5||entity.getPickUpComeState()==6||entity.getPickUpComeState()==7||entity.getPickUpComeState()==8||entity.getPickUpComeState()==9){
               rlJieji.setVisibility(View.GONE);
           }else{
               rlJieji.setVisibility(View.VISIBLE);
           }
        }else if(whereFrom==12){
            if (entity.getPickUpComeState()==1||entity.getPickUpComeState()==3||entity.getPickUpComeState()==4||entity.getPickUpComeState()==5||entity.getPickUpComeState()==6||entity.getPickUpComeState()==7||entity.getPickUpComeState()==8||entity.getPickUpComeState()==9){
                rlJieji.setVisibility(View.GONE);
            }else{
                rlJieji.setVisibility(View.VISIBLE);
            }
        }

        //判断是否可以退送机费
        if(whereFrom==11){
            // rlSongji follows the same state sets as rlJieji above, but tested against
            // getPickUpLeaveState.
            if (entity.getPickUpLeaveState()==1||entity.getPickUpLeaveState()==4||entity.getPickUpLeaveState()==5||entity.getPickUpLeaveState()==6||entity.getPickUpLeaveState()==7||entity.getPickUpLeaveState()==8||entity.getPickUpLeaveState()==9){
                rlSongji.setVisibility(View.GONE);
            }else{
                rlSongji.setVisibility(View.VISIBLE);
            }
        }else if (whereFrom==12){
            if (entity.getPickUpLeaveState()==1||entity.getPickUpLeaveState()==3||entity.getPickUpLeaveState()==4||entity.getPickUpLeaveState()==5||entity.getPickUpLeaveState()==6||entity.getPickUpLeaveState()==7||entity.getPickUpLeaveState()==8||entity.getPickUpLeaveState()==9){
                rlSongji.setVisibility(View.GONE);
            }else{
                rlSongji.setVisibility(View.VISIBLE);
            }
        }

        //判断是否可以退医疗助理费
        if (whereFrom==12){
            // For whereFrom 12 the rlYiLiaoZhuLi row is shown only for state 2 and hidden for
            // states 0, 1, 3, 4 and 5; any other state leaves its visibility unchanged.
            if (entity.getMedicalAssistantState()==0||entity.getMedicalAssistantState()==1||entity.getMedicalAssistantState()==3||entity.getMedicalAssistantState()==4||entity.getMedicalAssistantState()==5){
                rlYiLiaoZhuLi.setVisibility(View.GONE);
            }else if (entity.getMedicalAssistantState()==2){
                rlYiLiaoZhuLi.setVisibility(View.VISIBLE);
            }
        }else if (whereFrom==11){
            // For whereFrom 11 the entity's own flag decides instead of the state.
            if (entity.isIfCanRefundMedicalAssistant() ){
                rlYiLiaoZhuLi.setVisibility(View.VISIBLE);
            }else {
                rlYiLiaoZhuLi.setVisibility(View.GONE);
            }
        }


        // Ticking the project box adds the item amount, then ticks each visible fee box and
        // unticks each hidden one. Each setChecked that changes a box fires that box's own
        // listener, which adjusts the total. Example: item 100, rlJieji visible with fee 50, the
        // others hidden and unticked: the total goes from 0 to 100, then to 150 when refundPicup
        // is ticked.
        refundProject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (refundProject.isChecked()) {
                    // The amount goes through Utils.priceFormat and is parsed back, so the total
                    // adds the formatted value rather than the raw double.
                    refundTotalRmb += Double.parseDouble(Utils.priceFormat(itemAccountPaidMoney));
                    if(rlJieji.getVisibility()==View.VISIBLE){
                        refundPicup.setChecked(true);
                    }else {
                        refundPicup.setChecked(false);
                    }
                    if(rlSongji.getVisibility()==View.VISIBLE){
                        refundPicupLeave.setChecked(true);
                    }else {
                        refundPicupLeave.setChecked(false);
                    }
                    if(rlYiLiaoZhuLi.getVisibility()==View.VISIBLE){
                        refundMedicalAssistant.setChecked(true);
                    }else {
                        refundMedicalAssistant.setChecked(false);
                    }
                    // With orderNum 1, fee boxes whose state is 2 are disabled right after being
                    // ticked along with the project box.
                    if (orderNum==1){
                        if (entity.getPickUpComeState()==2){
                            refundPicup.setFocusable(false);//不可点击
                            refundPicup.setEnabled(false);
                        }
                        if (entity.getPickUpLeaveState()==2){
                            refundPicupLeave.setFocusable(false);
                            refundPicupLeave.setEnabled(false);
                        }
                        if (entity.getMedicalAssistantState()==2){
                            refundMedicalAssistant.setFocusable(false);
                            refundMedicalAssistant.setEnabled(false);

                        }
                    }
                } else {
                    // Unticking the project box re-enables all three fee boxes but keeps their
                    // ticks, so their fees stay in the total; only the item amount is removed.
                    refundPicup.setFocusable(true);
                    refundPicupLeave.setFocusable(true);
                    refundMedicalAssistant.setFocusable(true);
                    refundPicup.setEnabled(true);
                    refundPicupLeave.setEnabled(true);
                    refundMedicalAssistant.setEnabled(true);
                    refundTotalRmb -= Double.parseDouble(Utils.priceFormat(itemAccountPaidMoney));
                    // Example: a total of 30 minus an item amount of 100 becomes 0, not -70.
                    if (refundTotalRmb <= 0) {
                        refundTotalRmb = 0;
                    }
                }
                // The label is refreshed after every change, using Utils.priceFormatUp.
                refundMoney.setText("￥"+Utils.priceFormatUp(refundTotalRmb));
            }
        });
        // Ticking this box adds entity's pick-up amount, and unticking subtracts it with the same
        // zero clamp. The next two listeners do the same with their own amounts.
        refundPicup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (refundPicup.isChecked()) {
                    refundTotalRmb += entity.getPickUpComeMoney();
                } else {
                    refundTotalRmb -= entity.getPickUpComeMoney();
                    if (refundTotalRmb <= 0) {
                        refundTotalRmb = 0;
                    }
                }
                refundMoney.setText("￥"+Utils.priceFormatUp(refundTotalRmb));
            }
        });
        refundPicupLeave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (refundPicupLeave.isChecked()) {
                    refundTotalRmb += entity.getPickUpLeaveMoney();
                } else {
                    refundTotalRmb -= entity.getPickUpLeaveMoney();
                    if (refundTotalRmb <= 0) {
                        refundTotalRmb = 0;
                    }

                }
                refundMoney.setText("￥"+Utils.priceFormatUp(refundTotalRmb));
            }
        });
        refundMedicalAssistant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (refundMedicalAssistant.isChecked()) {
                    refundTotalRmb += entity.getMedicalAssistantFee();
                } else {
                    refundTotalRmb -= entity.getMedicalAssistantFee();
                    if (refundTotalRmb <= 0) {
                        refundTotalRmb = 0;
                    }

                }
                refundMoney.setText("￥"+Utils.priceFormatUp(refundTotalRmb));
            }
        });
    }

    /**
     * When a button is checked, its text is copied into refundInputBox. If the list already holds
     * an entry at that index, the entry's reason id is recorded too. The panel is then hidden.
     */
    private void initSetting() {
        // 单选按钮状态改变
        rgrefrundReason
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_reason_first:
                                refundInputBox.setText(rbReasonFirst.getText());
                                // The size check stops a tick made before the reasons load, or on
                                // a button past the list's end, from indexing past the list;
                                // refundReasonId then keeps its previous value.
                                if (refundReasons.size() >= 1)
                                    refundReasonId=refundReasons.get(0).getReasonID();
                                break;
                            case R.id.rb_reason_second:
                                refundInputBox.setText(rbReasonSecond.getText());
                                if (refundReasons.size() >= 2)
                                    refundReasonId=refundReasons.get(1).getReasonID();
                                break;
                            case R.id.rb_reason_third:
                                refundInputBox.setText(rbReasonThird.getText());
                                if (refundReasons.size() >= 3)
                                    refundReasonId=refundReasons.get(2).getReasonID();
                                break;
                            case R.id.rb_reason_fourth:
                                refundInputBox.setText(rbReasonFourth.getText());
                                if (refundReasons.size() >= 4)
                                    refundReasonId=refundReasons.get(3).getReasonID();
                                break;
                            case R.id.rb_reason_fifth:
                                refundInputBox.setText(rbReasonFifth.getText());
                                if (refundReasons.size() >= 5)
                                    refundReasonId=refundReasons.get(4).getReasonID();
                                break;
                            case R.id.rb_reason_sixth:
                                refundInputBox.setText(rbReasonSixth.getText());
                                if (refundReasons.size() >= 6)
                                    refundReasonId=refundReasons.get(5).getReasonID();
                                break;
                            case R.id.rb_reason_seventh:
                                refundInputBox.setText(rbReasonSeventh.getText());
                                if (refundReasons.size() >= 7)
                                    refundReasonId=refundReasons.get(6).getReasonID();
                                break;
                            case R.id.rb_reason_eighth:
                                refundInputBox.setText(rbReasonEighth.getText());
                                if (refundReasons.size() >= 8)
                                    refundReasonId=refundReasons.get(7).getReasonID();
                                break;
                            case R.id.rb_reason_ninth:
                                refundInputBox.setText(rbReasonNinth.getText());
                                if (refundReasons.size() >= 9)
                                    refundReasonId=refundReasons.get(8).getReasonID();
                                break;
                            default:
                                break;
                        }
                        // This runs for every checked id, including ids not listed, so any
                        // selection closes the panel.
                        refundResonLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * activity. loadData sends it message 0 after refilling refundReasons.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (refundReasons != null && refundReasons.size() > 0) {
                // 只有固定数量的单选按钮可用于显示退款原因
                for (int i = 0; i < refundReasons.size() && i < radioButtons.length; i++) {
                    // Fills the first min(size, 9) buttons with reason text: 12 reasons fill all
                    // nine, while 3 reasons fill indexes 0 to 2 and leave the rest as the layout
                    // sets them.
                    radioButtons[i].setVisibility(View.VISIBLE);
                    radioButtons[i].setText(refundReasons.get(i).getReason());
                }
            }
        }
    };

    /**
     * One handler serves the three clicks bound by the ViewBinder, told apart by view id.
     */
    @OnClick({R.id.refund_application_tv_input_box, R.id.tv_submit_apply, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_application_tv_input_box:
                // Before opening the panel, the button whose text equals the box's text is ticked
                // so the current choice shows as checked; if none matches, nothing is ticked.
                if (refundResonLayout.getVisibility() == View.GONE) {
                    if (refundInputBox.getText().equals(
                            rbReasonFirst.getText())) {
                        rbReasonFirst.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonSecond.getText())) {
                        rbReasonSecond.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonThird.getText())) {
                        rbReasonThird.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonFourth.getText())) {
                        rbReasonFourth.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonFifth.getText())) {
                        rbReasonFifth.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonSixth.getText())) {
                        rbReasonSixth.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonSeventh.getText())) {
                        rbReasonSeventh.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonEighth.getText())) {
                        rbReasonEighth.setChecked(true);
                    } else if (refundInputBox.getText().equals(
                            rbReasonNinth.getText())) {
                        rbReasonNinth.setChecked(true);
                    }
                    refundResonLayout.setVisibility(View.VISIBLE);
                } else {
                    refundResonLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit_apply:
                // Runs only while nextFlag is true. The flag is cleared at once, so a second tap
                // before the reply does nothing.
                if (nextFlag){
                    nextFlag=false;
                    //提交退款申请
                    if (!refundProject.isChecked() && !refundPicup.isChecked() && !refundPicupLeave.isChecked()&&!refundMedicalAssistant.isChecked()) {
                        // Both early returns restore nextFlag so the user can try again.
                        nextFlag=true;
                        ToastUtils.showToast(this, "请选择所要退款的项目");
                        return;
                    }
                    String refundReasonStr=refundInputBox.getText().toString();
                    // Fails only when the box text is empty and no id was recorded; either one
                    // alone lets the request through.
                    if (TextUtils.isEmpty(refundReasonStr) && refundReasonId<0){
                        nextFlag=true;
                        ToastUtils.showToast(this, "请选择退款原因");
                        return;
                    }
                    // The tick states become the 1/0 flags that are sent as query parameters and
                    // passed to the next screen.
                    if (refundProject.isChecked()){
                        isItemALL=1;
                    }else {
                        isItemALL=0;
                    }
                    if (refundPicup.isChecked()){
                        isPickUpComeMoney=1;
                    }else {
                        isPickUpComeMoney=0;
                    }
                    if (refundPicupLeave.isChecked()){
                        isPickUpLeaveMoney=1;
                    }else {
                        isPickUpLeaveMoney=0;
                    }
                    if (refundMedicalAssistant.isChecked()){
                        isMedicalAssistantFee=1;
                    }else {
                        isMedicalAssistantFee=0;
                    }
                    loadRefundRMB(orderdetailid+"");
                }
                break;
            case R.id.titlebar_ib_goback:
                //返回 等于后退按钮
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                // Same cleanup as the back-key path in onKeyDown, but this path also calls finish
                // itself because no default back handling follows.
                Utils.popActivity(this);
                finish();
                break;
        }
    }

    /**
     * Sends the item id and the four flags to RefundTotleMoney. When reState is true it opens
     * RefundMethodActivity with the reason id, the remark and the flags; otherwise it shows the
     * server's message.
     */
    private void loadRefundRMB(final String orderdetailID) {
        OkHttpUtils.get()
                .url(MyUrl.RefundTotleMoney)
                .addParams("orderDetailId",orderdetailID)
                .addParams("ItemALL",isItemALL+"")
                .addParams("PickUpComeMoney",isPickUpComeMoney+"")
                .addParams("PickUpLeaveMoney",isPickUpLeaveMoney+"")
                .addParams("MedicalAssistantFee",isMedicalAssistantFee+"")
                .build()
                .execute(new GenericsCallback<NetBean.RefundTotalRMBBean>(new JsonGenericsSerializator()){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only re-enables submission; no message is shown.
                        nextFlag=true;
                    }

                    @Override
                    public void onResponse(NetBean.RefundTotalRMBBean response, int id) {
                        System.out.println("总金额==="+refundTotalRmb);
                        try {
                            if (response.isReState()){
                                String remarksStr=etRemarks.getText().toString();
                                Intent intent=new Intent(RefundApplicationActivity.this,RefundMethodActivity.class);
                                intent.putExtra("orderId",""+orderdetailID);
                                // The reason goes on as its id, so -1 when only box text and no id
                                // was recorded.
                                intent.putExtra("refundReason",""+refundReasonId);
                                intent.putExtra("remark",remarksStr);
                                intent.putExtra("refundProject",isItemALL);
                                intent.putExtra("refundPicup",isPickUpComeMoney);
                                intent.putExtra("refundPicupLeave",isPickUpLeaveMoney);
                                intent.putExtra("refundMedicalAssistant",isMedicalAssistantFee);
                                startActivity(intent);
                                // The activity leaves activitys_if_dijie_finish but is not
                                // finished, so it stays beneath RefundMethodActivity.
                                PublicStaticData.activitys_if_dijie_finish.remove(RefundApplicationActivity.this);
                            }else {
                                ToastUtils.showToast(RefundApplicationActivity.this, response.getReMessage());
                            }
                        }catch (Exception e){
                            // Any exception while reading the response or building the intent is
                            // reported as a parse failure.
                            ToastUtils.showToast(RefundApplicationActivity.this, "数据解析失败");
                        }
                        // Reached after success, after a server rejection and after a caught
                        // exception, so submission is re-enabled once any reply arrives.
                        nextFlag=true;
                    }
                });
    }

    /**
     * Fetches the reason list once per onCreate. On a request error the buttons keep their layout
     * state and only a test toast reports it.
     */
    private void loadData() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetRefundReasons).build()
                .execute(new GenericsCallback<NetBean.RefundReasonsBean>(
                        new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(RefundApplicationActivity.this, "退款原因:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(NetBean.RefundReasonsBean response, int id) {
                        try{
                            if (response.isReState()) {
                                // Clearing first means a repeated response replaces the list
                                // instead of appending to it, which keeps the indexes aligned with
                                // the buttons.
                                refundReasons.clear();
                                refundReasons.addAll(response.getReResult().getRefundReasons());
                                // The button text is set through the Handler, not here. Message 0
                                // carries no data, because the handler reads refundReasons
                                // directly.
                                handler.sendEmptyMessage(0);
                            } else {
                                ToastUtils.showToast(RefundApplicationActivity.this, "退款原因:服务器未返回有效数据");
                            }}catch(Exception e){
                            ToastUtils.showToast(RefundApplicationActivity.this, "退款原因:数据解析失败");}
                    }
                });
    }

    //点击返回键时，将退款申请页面从销毁集合中移除并出栈
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press, with repeat count 0, does the cleanup, so held-key
        // repeats do not remove or pop the activity again.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            Utils.popActivity(this);
        }
        // Returns the default result, so the normal back handling still runs.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Repeats the removal for exits that bypass the back key and the title-bar button;
        // Utils.activityStack is not touched here.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
