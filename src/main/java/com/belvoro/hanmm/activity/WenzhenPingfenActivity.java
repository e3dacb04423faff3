/*
 * Lets the user rate a consultation on three rating bars with an optional message, then submit it.
 * onCreate reads the InquiryID extra, binds the views, sets up the rating listeners in initView
 * and calls getScores, which loads any existing grade from the server. getPingfen turns each star
 * change into a score in timely, clear or slove, and postPingfen sends those scores with the
 * message. getScore maps a stored score back to stars. The activity stays in
 * PublicStaticData.activitys_if_dijie_finish from creation until the back button, a back key, a
 * successful submit or destruction removes it.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 功能：问诊评分
 */

public class WenzhenPingfenActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.wenzhen_pingfen_jishi)
    RatingBar wenzhenPingfenJishi;
    @Bind(R.id.wenzhen_pingfen_huifu)
    RatingBar wenzhenPingfenHuifu;
    @Bind(R.id.wenzhen_pingfen_jiejue)
    RatingBar wenzhenPingfenJiejue;
    @Bind(R.id.wenzhen_pingfen_edt)
    EditText wenzhenPingfenEdt;

    /**
     * Set twice during onCreate: first with default 0, then in initView with default -1, so a
     * missing InquiryID ends up as -1.
     */
    private int inquiryID = 0;
    /**
     * Shown while either request runs, and dismissed on every callback path of both requests.
     */
    private MyProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenzhen_pingfen);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        inquiryID = getIntent().getIntExtra("InquiryID", 0);
        ButterKnife.bind(this);
        // Created before initView and getScores because getScores shows it at once.
        loadingDialog = new MyProgressDialog(this);
        initView();
        // Runs after initView, so the request uses the value initView read.
        getScores();
    }

    private void initView() {
        inquiryID = getIntent().getIntExtra("InquiryID", -1);//问诊id，-1时不提交评分
        titlebarTvTitle.setText("问诊评分");
        titlebarTvRightFont.setText("完成");
        // The three listeners ignore fromUser, so ratings set in code, as getScores does, also
        // pass through getPingfen. The (int) cast drops any fraction, so 3.5 stars counts as 3.
        // The second argument picks the field: 1 timely, 2 clear, 3 slove.
        wenzhenPingfenJishi.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getPingfen((int) rating, 1);
            }
        });
        wenzhenPingfenHuifu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getPingfen((int) rating, 2);
            }
        });
        wenzhenPingfenJiejue.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                getPingfen((int) rating, 3);
            }
        });
    }


    /**
     * Both ids are wired to this method by the generated binder.
     */
    @OnClick({R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_tv_right_font:
                // -1 means no InquiryID extra was passed, so tapping 完成 does nothing and the
                // screen stays open.
                if (inquiryID != -1) {
                    postPingfen();
                }
                break;
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * Scores sent by postPingfen and written only by getPingfen. They start at 0.0, the value for
     * 3 stars, so a bar the user never touches is submitted as 3 stars.
     */
    private double timely;
    private double clear;
    private double slove;

    /**
     * 功能：获取已有评分
     */
    private void getScores() {
        loadingDialog.show();
        // Posts InquiryID, which is -1 when none was passed, and parses the reply as
        // InquiryInfoBean.
        OkHttpUtils.post().url(MyUrl.InquiryGradeInfo)
                .addParams("InquiryID", inquiryID + "")
                .build().execute(new GenericsCallback<NetBean.InquiryInfoBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtils.showToast(WenzhenPingfenActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }

            @Override
            public void onResponse(NetBean.InquiryInfoBean response, int id) {
                try {
                    // On success the 完成 button is hidden and the stored scores and message are
                    // shown. Otherwise the button (gone until then) shows so the user can submit.
                    if (response.isReState()) {
                        titlebarTvRightFont.setVisibility(View.GONE);
                        wenzhenPingfenJishi.setRating(getScore(response.getReResult().getInquiryInfo().getTimely()));
                        wenzhenPingfenHuifu.setRating(getScore(response.getReResult().getInquiryInfo().getClear()));
                        wenzhenPingfenJiejue.setRating(getScore(response.getReResult().getInquiryInfo().getSlove()));
                        wenzhenPingfenEdt.setText(response.getReResult().getInquiryInfo().getMessage().toString());
                    } else {
                        titlebarTvRightFont.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(WenzhenPingfenActivity.this, "数据解析失败");
                }
                // Sits outside the try so the dialog closes whether parsing worked or not.
                loadingDialog.dismiss();
            }
        });
    }

    //提交评分
    private void postPingfen() {
        loadingDialog.show();
        LogUtil.e("inquiryID=====" + inquiryID + "" + "Timely====" + timely + "Clear====" + clear + "Slove======" + slove);
        // The doubles go out in Java's string form. For example, 4 stars on the first bar sends
        // Timely=0.1, and an untouched bar sends 0.0. Message is the edit text as typed and may be
        // empty.
        OkHttpUtils.post().url(MyUrl.PubInquiryGrade)
                .addParams("InquiryID", inquiryID + "")
                .addParams("Timely", timely + "")
                .addParams("Clear", clear + "")
                .addParams("Slove", slove + "")
                .addParams("Message", wenzhenPingfenEdt.getText().toString())
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtils.showTestToast(WenzhenPingfenActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                try {
                    if (response.isReState()) {
                        // finish only schedules the close, so the list removal and the toast below
                        // still run on this instance.
                        finish();
                        PublicStaticData.activitys_if_dijie_finish.remove(WenzhenPingfenActivity.this);
                        ToastUtils.showToast(WenzhenPingfenActivity.this, "评分成功");
                    } else {
                        // The screen stays open so the user can change the ratings and submit
                        // again.
                        ToastUtils.showTestToast(WenzhenPingfenActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(WenzhenPingfenActivity.this, "数据解析失败");
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Maps a 0–5 star count to the score for field num: 1→-0.2, 2→-0.1, 3→0, 4→0.1, 5→0.2, and 0
     * stars also gives -0.2. A rating outside 0–5 or a num outside 1–3 leaves all fields unchanged.
     */
    private void getPingfen(int rating, int num) {
        switch (rating) {
            case 0:
                switch (num) {
                    case 1:
                        timely = -0.2;
                        break;
                    case 2:
                        clear = -0.2;
                        break;
                    case 3:
                        slove = -0.2;
                        break;
                }
                break;
            case 1:
                switch (num) {
                    case 1:
                        timely = -0.2;
                        break;
                    case 2:
                        clear = -0.2;
                        break;
                    case 3:
                        slove = -0.2;
                        break;
                }
                break;
            case 2:
                switch (num) {
                    case 1:
                        timely = -0.1;
                        break;
                    case 2:
                        clear = -0.1;
                        break;
                    case 3:
                        slove = -0.1;
                        break;
                }
                break;
            case 3:
                switch (num) {
                    case 1:
                        timely = 0;
                        break;
                    case 2:
                        clear = 0;
                        break;
                    case 3:
                        slove = 0;
                        break;
                }
                break;
            case 4:
                switch (num) {
                    case 1:
                        timely = 0.1;
                        break;
                    case 2:
                        clear = 0.1;
                        break;
                    case 3:
                        slove = 0.1;
                        break;
                }
                break;
            case 5:
                switch (num) {
                    case 1:
                        timely = 0.2;
                        break;
                    case 2:
                        clear = 0.2;
                        break;
                    case 3:
                        slove = 0.2;
                        break;
                }
                break;
        }
    }

    /**
     * Inverse of getPingfen: -0.2→1, -0.1→2, 0→3, 0.1→4, 0.2→5 stars. Any other value, e.g. 0.15,
     * returns 0 stars. The equality checks are exact against float literals, so a score matches
     * only when it is the very same float value.
     */
    public float getScore(float score) {
        float stars = 0;
        if (score == -0.2f) {
            stars = 1;
        } else if (score == -0.1f) {
            stars = 2;
        } else if (score == 0) {
            stars = 3;
        } else if (score == 0.1f) {
            stars = 4;
        } else if (score == 0.2f) {
            stars = 5;
        }
        return stars;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the activity; the event still goes to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Final removal, covering exits that the paths above do not handle, such as the system
        // destroying the activity.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
