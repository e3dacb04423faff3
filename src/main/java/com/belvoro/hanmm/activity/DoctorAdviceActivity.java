/*
 * Shows one doctor's advice record and lets the user delete it. onCreate registers the activity in
 * the shared PublicStaticData list, binds the views, reads the record id from the intent, shows a
 * progress dialog and requests the detail; the response stores the entity in adviceBean and posts
 * a message whose handler builds rows for drugs, revisit dates, diet taboos and the special
 * notice. The title-bar 删除 (delete) text sends a delete request for the same id, and on success
 * posts a DeleteAdviceEvent on the default EventBus and finishes. Both callbacks of both requests
 * dismiss the progress dialog.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.DeleteAdviceEvent;
import com.belvoro.hanmm.entity.DoctorAdviceContentEntity;
import com.belvoro.hanmm.entity.DrugUseEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DoctorAdviceActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.titlebar_tv_right_font)
    protected TextView titlebar_tv_right_font;
    @Bind(R.id.doctor_advice_ll_drug_use)
    protected LinearLayout llDrugUse;
    @Bind(R.id.doctor_advice_ll_return_hospital_date)
    protected LinearLayout llReturnHospitalDate;
    @Bind(R.id.doctor_advice_ll_operation_taboo)
    protected LinearLayout llOperationTaboo;
    @Bind(R.id.doctor_advice_tv_special_reminder)
    protected TextView specialReminder;

    private MyProgressDialog myProgressDialog;
    /**
     * Set by loadData's callback and read by the handler; stays null until a successful response.
     */
    private DoctorAdviceContentEntity adviceBean;
    private LayoutInflater inflater;
    /**
     * Defaults to 0 when the intent carries no doctorAdviceId extra, and 0 is then sent to the
     * server as is.
     */
    private int doctorAdviceId;

    /**
     * Created on the main thread with the no-argument constructor, so messages are handled on the
     * main looper. It ignores the message's what value and only fills the view when adviceBean is
     * set; filling only appends rows, so each extra message would add another copy.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (adviceBean != null) {
                fillDoctorAdviceView(adviceBean);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_advice);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initData();
        // initData runs first because loadData and the delete request both send doctorAdviceId,
        // which initData reads.
        initView();

        //加载数据
        loadData();
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        // This dialog stays up until loadData's callback dismisses it.
        myProgressDialog.show();

        inflater = LayoutInflater.from(this);
        if (getIntent() != null) {
            doctorAdviceId = getIntent().getIntExtra("doctorAdviceId", 0);
        }
    }

    private void initView() {
        viewTitle.setText(R.string.mefragment_doctor_told);
        titlebar_tv_right_font.setVisibility(View.VISIBLE);
        titlebar_tv_right_font.setText("删除");
        titlebar_tv_right_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown again for the delete request and dismissed by its callbacks.
                myProgressDialog.show();
                deleteAdvice();
            }
        });
    }

    private void deleteAdvice() {
        // Sends the id as the adviceID form parameter of a POST.
        OkHttpUtils.post()
                .url(MyUrl.DeleteDoctorAdvice)
                .addParams("adviceID", doctorAdviceId + "")
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(DoctorAdviceActivity.this, "网络连接失败");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            if (response.isReState()) {
                                ToastUtils.showToast(DoctorAdviceActivity.this, "删除成功");
                                // The event is posted before finish so subscribers on the default
                                // bus hear of the deletion as this screen closes.
                                EventBus.getDefault().post(new DeleteAdviceEvent("DeleteAdviceEvent"));
                                PublicStaticData.activitys_if_dijie_finish.remove(DoctorAdviceActivity.this);
                                finish();
                            } else {
                                // On a refused delete the screen stays open and shows the server's
                                // message.
                                ToastUtils.showToast(DoctorAdviceActivity.this, response.getReMessage());
                            }

                        } catch (Exception e) {
                            ToastUtils.showToast(DoctorAdviceActivity.this, "数据解析失败");
                        }
                        // Runs after success, refusal and parse failure alike, even after finish
                        // has been called.
                        myProgressDialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        // Only the back button is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    private void loadData() {
        OkHttpUtils.get()
                .url(MyUrl.GetDoctorAdviceDetail)
                .addParams("DoctorAdviceID", doctorAdviceId + "")
                .build()
                .execute(new GenericsCallback<NetBean.DoctorAdviceDetailEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(DoctorAdviceActivity.this, "网络连接失败");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.DoctorAdviceDetailEntity response, int id) {
                        try {
                            if (response.isReState()) {
                                // The entity is handed to the handler rather than drawn here, so
                                // the rows are built on a later pass of the main loop. A null
                                // result throws into the catch below and nothing is drawn.
                                adviceBean = response.getReResult().getDoctorAdvice();
                                handler.sendEmptyMessage(0);
                            } else {
                                ToastUtils.showTestToast(DoctorAdviceActivity.this, response.getReMessage());
                            }

                        } catch (Exception e) {
                            ToastUtils.showToast(DoctorAdviceActivity.this, "数据解析失败");
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * 填充数据
     */
    private void fillDoctorAdviceView(DoctorAdviceContentEntity bean) {
        //用药
        View view;
        // Each drug becomes one row whose text joins medicine name, meal, grain and times with
        // full-width spaces.
        for (DrugUseEntity item : bean.getDrugUse()) {
            // Inflating with a null parent drops the layout's root parameters; addView then gives
            // the row default ones.
            view = inflater.inflate(R.layout.inflater_drug_use, null);
            ((TextView) view.findViewById(R.id.doctor_advice_tv_drug_use)).setText(item.getMedicineName() + "　" + item.getMeal() + "　" + item.getGrain() + "　" + item.getTimes());
            llDrugUse.addView(view);
        }

        //提醒复诊日期
        for (int i = 0; i < bean.getReViewTimes().size(); i++) {
            // Revisit dates are numbered from 1 and each timestamp is formatted with the
            // yyyy年MM月dd日 pattern, so the first date reads 1、 followed by the formatted date.
            view = inflater.inflate(R.layout.inflater_return_hospital_date, null);
            ((TextView) view.findViewById(R.id.doctor_advice_tv_return_hospital_date)).setText((i + 1) + "、" + MyDateUtils.timeStampToData(bean.getReViewTimes().get(i), "yyyy年MM月dd日"));
            llReturnHospitalDate.addView(view);
        }

        //手术禁忌
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One wrap-content params object with a 15dp right margin, converted to pixels by
        // Utils.dip2px, is shared by the first two tags and set on the inner TextView, not on the
        // inflated row.
        params.setMargins(0, 0, Utils.dip2px(this, 15), 0);
        // Each true flag adds one tag in a fixed order: isHot gives 辛辣 (spicy), isSeaFood 海鲜
        // (seafood), isAandT 烟酒 (tobacco and alcohol).
        if (bean.isHot()) {
            view = inflater.inflate(R.layout.inflater_operation_taboo, null);
            ((TextView) view.findViewById(R.id.doctor_advice_tv_operation_taboo)).setText("辛辣");
            ((TextView) view.findViewById(R.id.doctor_advice_tv_operation_taboo)).setLayoutParams(params);
            llOperationTaboo.addView(view);
        }

        if (bean.isSeaFood()) {
            view = inflater.inflate(R.layout.inflater_operation_taboo, null);
            ((TextView) view.findViewById(R.id.doctor_advice_tv_operation_taboo)).setText("海鲜");
            ((TextView) view.findViewById(R.id.doctor_advice_tv_operation_taboo)).setLayoutParams(params);
            llOperationTaboo.addView(view);
        }


        // This third tag is added without the shared margin params, keeping the layout's own.
        if (bean.isAandT()) {
            view = inflater.inflate(R.layout.inflater_operation_taboo, null);
            ((TextView) view.findViewById(R.id.doctor_advice_tv_operation_taboo)).setText("烟酒");
            llOperationTaboo.addView(view);
        }

        //特别提醒
        specialReminder.setText(TextUtils.isEmpty(bean.getSpecialNotice()) ? "" : bean.getSpecialNotice());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press removes the activity; super still handles the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Catches any finish that bypassed the back button, back key and successful delete, which
        // remove the activity themselves.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
