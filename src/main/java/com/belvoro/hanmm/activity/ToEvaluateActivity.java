/*
 * Collects three star ratings and a message for an order and posts them as the order's comment.
 * onCreate binds views and turns the title bar's right text into the submit control. initSetting
 * reads orderID and keeps each score at least 1 once the user changes a bar. Tapping the right
 * text captures the message and calls publishEvaluate, which sends the scores, sending 5 for any
 * still 0, and finishes with RESULT_OK on success. submitFlag prevents overlapping submissions.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 类：评价界面
 */

public class ToEvaluateActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    protected TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    protected TextView titlebarTvRightFont;
    @Bind(R.id.rl_view_title)
    protected RelativeLayout rlViewTitle;
    @Bind(R.id.et_leaving_message)
    protected EditText leavingMessage;
    @Bind(R.id.hospital_ratingbar)
    protected RatingBar hospitalRatingbar;
    @Bind(R.id.treatment_ratingbar)
    protected RatingBar treatmentRatingbar;
    @Bind(R.id.chinese_ratingbar)
    protected RatingBar chineseRatingbar;
    /**
     * Taken from the orderID extra, defaulting to 0 when it is absent, and sent as is.
     */
    private int orderId = 0;
    /**
     * A score of 0 means the bar was never changed; publishEvaluate sends 5 in its place.
     */
    private int chineseScore = 0;
    private int hospitalScore = 0;
    private int treatmentScore = 0;
    private String leavingMessageStr = "";
    /**
     * True while no comment request is in flight.
     */
    private boolean submitFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_evaluate);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        titlebarTvTitle.setText(getString(R.string.satisfaction));
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setText(getString(R.string.personal_setting_finish));
        initSetting();
    }

    private void initSetting() {
        orderId = getIntent().getIntExtra("orderID", 0);
        // These calls run before the listeners are attached, so they do not trigger them.
        chineseRatingbar.setRating(chineseScore);
        hospitalRatingbar.setRating(hospitalScore);
        treatmentRatingbar.setRating(treatmentScore);
        hospitalRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // A bar dragged to 0 is pushed back to 1, both on screen and in the score. Other
                // values are truncated: 3.5 becomes 3.
                if (v == 0.0f) {
                    hospitalRatingbar.setRating(1);
                    hospitalScore = 1;
                } else {
                    hospitalScore = (int) v;
                }
            }
        });
        treatmentRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v == 0.0f) {
                    treatmentRatingbar.setRating(1);
                    treatmentScore = 1;
                } else {
                    treatmentScore = (int) v;
                }
            }
        });
        chineseRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v == 0.0f) {
                    chineseRatingbar.setRating(1);
                    chineseScore = 1;
                } else {
                    chineseScore = (int) v;
                }
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback,
            R.id.titlebar_tv_right_font})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_tv_right_font:
                //完成
                if (submitFlag) {
                    submitFlag = false;
                    leavingMessageStr = leavingMessage.getText().toString();
                    publishEvaluate();
                }
                break;
        }
    }

    /**
     * 提交评论
     */
    private void publishEvaluate() {
        OkHttpUtils
                .post()
                .url(MyUrl.CommentOrder)
                .addParams("orderID", orderId + "")
                .addParams("ChineseService", chineseScore != 0 ? chineseScore + "" : 5 + "")
                .addParams("CureSatisfaction", treatmentScore != 0 ? treatmentScore + "" : 5 + "")
                .addParams("HospitalEnvironment", hospitalScore != 0 ? hospitalScore + "" : 5 + "")
                .addParams("Message", leavingMessageStr)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only re-enables submit and logs the message; the user
                        // sees no toast.
                        submitFlag = true;
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            Log.e("ToEvaluteActivityError", e.getMessage().toString());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // The flag is reset before the response is read, so a failure while
                        // parsing still allows another attempt.
                        submitFlag = true;
                        try {
                            if (response.isReState()) {
                                ToastUtils.showToast(ToEvaluateActivity.this, getString(R.string.evaluate_success));
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                // The activity leaves the shared list before finishing with
                                // RESULT_OK.
                                PublicStaticData.activitys_if_dijie_finish.remove(ToEvaluateActivity.this);
                                finish();
                            } else {
                                ToastUtils.showToast(ToEvaluateActivity.this, getString(R.string.evaluate_fail));
                            }
                        } catch (Exception e) {
                            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                Log.e("Exception", e.getMessage().toString());
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back key event removes the activity from the list; super
        // still handles the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removal here covers any exit path not handled above.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
