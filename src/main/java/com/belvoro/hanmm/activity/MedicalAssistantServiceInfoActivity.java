/*
 * Lets the user choose a number of medical assistant service days and enter a hotel, then returns
 * both to the calling screen. onCreate binds the views and initView pre-fills both inputs from the
 * order carried in the "data" extra. onClick is shared by the days text, the submit text and the
 * back button. It opens a dialog of the adapter's day options, validates and returns the days and
 * hotel, or returns a go-back result. Both results use code 616, and the isGoBack flag tells them
 * apart.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.MedicalAssistantDaysAdapter;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

public class MedicalAssistantServiceInfoActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.titlebar_tv_right_font)
    protected TextView tvSubmit;
    @Bind(R.id.airplaneservice_tv_info_title_1)
    protected TextView tvAirplaneServiceTitle1;
    @Bind(R.id.airplaneservice_tv_info_title_2)
    protected TextView tvAirplaneServiceTitle2;
    @Bind(R.id.airplaneservice_tv_info_content_1)
    protected TextView tvAirplaneServiceContent1;
    @Bind(R.id.airplaneservice_et_info_content_2)
    protected EditText etAirplaneServiceContent2;

    /**
     * Order read from the "data" extra. It stays null when the extra is absent, and then both
     * inputs start empty.
     */
    private NetBean.ModifyAppointmentFormBean appointmentFormBean;
    /**
     * Once a valid submit clears it, it is never set back, so a second tap before the activity
     * closes sends no second result.
     */
    private boolean finishFlag=true;//防止重复提交
    /**
     * Day count that submit validates and returns. 0 means nothing has been chosen yet. It is kept
     * apart from the displayed text because that text carries the unit suffix.
     */
    private int medicalAssistantDays=0;
    private MedicalAssistantDaysAdapter medicalAssistantDaysAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_assistant_service);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views.
     */
    private void initView(){
        medicalAssistantDaysAdapter=new MedicalAssistantDaysAdapter(this);
        viewTitle.setText("设置医疗助理服务信息");
        tvSubmit.setText(R.string.personal_setting_finish);
        tvSubmit.setVisibility(View.VISIBLE);
        tvAirplaneServiceTitle1.setText("医疗助理服务天数:");
        tvAirplaneServiceTitle2.setText("酒店");

        if (getIntent()!=null){
            appointmentFormBean= (NetBean.ModifyAppointmentFormBean) getIntent().getSerializableExtra("data");
            if (appointmentFormBean!=null){
                // The stored day count is a float and is truncated here. For example, 2.5 becomes
                // 2 in this field, while the text below shows "2.5天".
                this.medicalAssistantDays= (int) appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantDay();

                List<Integer>medicalAssistantDaysList=appointmentFormBean.getReResult().getMyOrder().getMedicalAssistant();
                // The order's list of offered day counts feeds the adapter that the days dialog
                // shows later.
                medicalAssistantDaysAdapter.setDaysList(medicalAssistantDaysList);
                if (medicalAssistantDays>0)//根据缓存值设置天数
                {
                    float medicalAssistantDay =appointmentFormBean.getReResult().getMyOrder().getMedicalAssistantDay();
                    tvAirplaneServiceContent1.setText(medicalAssistantDay<=0?"":medicalAssistantDay+"天");
                }
                String medicalAssistantHotelStr = appointmentFormBean.getReResult().getMyOrder().getHotel();
                // A hotel made only of spaces is not pre-filled, so the field stays empty.
                if (medicalAssistantHotelStr != null&& !TextUtils.isEmpty(medicalAssistantHotelStr.trim())){
                    etAirplaneServiceContent2.setText(medicalAssistantHotelStr==null?"":medicalAssistantHotelStr);
                }
            }
        }

    }

    @OnClick({R.id.airplaneservice_tv_info_content_1, R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        // Both texts are read before the switch, so the submit branch checks what is on screen at
        // the moment of the click.
        String infoOne=tvAirplaneServiceContent1.getText().toString();
        String infoTwo=etAirplaneServiceContent2.getText().toString();

        switch (view.getId()) {

            case R.id.airplaneservice_tv_info_content_1:
                //选择医疗助理服务天数
                final CustomDialog selectMedicalAssistantDays=new CustomDialog(this,R.layout.dialog_select_medical_assistant_days);
                ListView medicalAssistantDaysLv= (ListView) selectMedicalAssistantDays.findViewById(R.id.lv_medical_assistant_days);
                medicalAssistantDaysLv.setAdapter(medicalAssistantDaysAdapter);
                // Picking a row stores the chosen count, shows it with the day suffix and closes
                // the dialog instance created just above.
                medicalAssistantDaysAdapter.setOnClickItemListener(new MedicalAssistantDaysAdapter.OnClickItemListener() {
                    @Override
                    public void onClick(int data, int position) {
                        medicalAssistantDays=data;
                        tvAirplaneServiceContent1.setText(data+"天");
                        selectMedicalAssistantDays.dismiss();
                    }
                });
                selectMedicalAssistantDays.show();
                break;
            case R.id.titlebar_ib_goback://返回
                //返回结果到上一页
                Intent intent=new Intent();
                // isGoBack true tells the caller nothing was submitted. isShowModel echoes the
                // showState extra the caller passed in, and defaults to false when it is absent.
                intent.putExtra("isGoBack",true);
                intent.putExtra("isShowModel",getIntent().getBooleanExtra("showState",false));
                setResult(616, intent);
                finish();
                break;
            case R.id.titlebar_tv_right_font:

                // Checks run in order and stop at the first failure with a toast: first an empty
                // days text, then a non-positive count picked from the list, then an empty hotel
                // text.
                if (infoOne == null || TextUtils.isEmpty(infoOne)){
                    ToastUtils.showToast(MedicalAssistantServiceInfoActivity.this, "请选择医疗助理服务天数");
                    break;
                }else if (medicalAssistantDays<=0){
                    ToastUtils.showToast(MedicalAssistantServiceInfoActivity.this, "请选择大于0天的服务天数");
                    break;
                }
                if (infoTwo == null || TextUtils.isEmpty(infoTwo)) {
                    ToastUtils.showToast(MedicalAssistantServiceInfoActivity.this, "请选择酒店");
                    break;
                }


                if (finishFlag){
                    finishFlag=false;
                    //传入当前值到上一页
                    Intent intentFinish=new Intent();

                    // Returns the stored int, not the displayed text, and the hotel text trimmed
                    // of surrounding spaces.
                    intentFinish.putExtra("days",medicalAssistantDays);
                    intentFinish.putExtra("hotel",infoTwo.trim());

                    intentFinish.putExtra("isGoBack",false);
                    // After a submit isShowModel is always true, unlike the back path, which
                    // echoes showState.
                    intentFinish.putExtra("isShowModel",true);
                    setResult(616, intentFinish);
                    finish();
                }
                break;
        }
    }
}
