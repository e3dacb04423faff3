/*
 * Shows the ratings for one order and, in editing mode, lets the user change them and post them
 * back. onCreate binds views, then initView reads the order from the intent and builds two list
 * adapters. getBigOrderComment then fetches the existing grades into serviceList and hospitalList
 * and copies them into sList and hList. Rating bars and text fields write into sList and hList by
 * row position, and submit serialises those two lists to JSON. The activity sits in the shared
 * static list PublicStaticData.activitys_if_dijie_finish from onCreate until it leaves by the back
 * button, a successful submit, the back key or destruction.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.EvaluateEntity;
import com.belvoro.hanmm.entity.HEvaluateEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrdersEntity;
import com.belvoro.hanmm.entity.RefreshEvent;
import com.belvoro.hanmm.entity.SEvaluateEntity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateActivity extends AutoLayoutActivity {


    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.evaluate_lv_hospital)
    ListViewForScrollView evaluateLvHospital;
    @Bind(R.id.evaluate_lv_service)
    ListViewForScrollView evaluateLvService;
    @Bind(R.id.evaluate_et_liuyan)
    EditText evaluateEtLiuyan;
    @Bind(R.id.evaluate_ll_server)
    LinearLayout evaluateLlServer;
    /**
     * Shown while the initial grades load and dismissed first in both callbacks of
     * getBigOrderComment.
     */
    private MyProgressDialog dialog;
    private OrdersEntity.BigOrdersBean data;
    private List<EvaluateEntity.ServerGradesBean> serviceList = new ArrayList<>();
    private MyCommonAdapter serviceAdapter;
    private List<EvaluateEntity.HospitalGradesBean> hospitalList = new ArrayList<>();
    private MyCommonAdapter hospitalAdapter;
    /**
     * Editable copies of the server rows, filled at the same indices as serviceList and
     * hospitalList so that row position i of each adapter writes into entry i. These lists, not
     * the adapter lists, are what submit serialises.
     */
    private List<SEvaluateEntity> sList = new ArrayList<>();
    private List<HEvaluateEntity> hList = new ArrayList<>();
    private int bigOrderID;
    /**
     * Read from the "type" extra, default 0. Type 0 shows the submit button and leaves everything
     * editable. Any other value makes the overall message field unfocusable, and exactly 1 also
     * locks every rating bar and the per-hospital remark fields.
     */
    private int type;
    /**
     * Blocks a second submit while one is in flight; both submit callbacks set it back, so a
     * failed request can be retried.
     */
    private boolean isCanSubmit = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderevaluate);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        dialog = new MyProgressDialog(this);
        // initView must run before getBigOrderComment, because it sets bigOrderID for the request
        // and creates the adapters that the response callback notifies.
        initView();
        getBigOrderComment();
    }

    private void getBigOrderComment() {
        dialog.show();
        OkHttpUtils
                .get()
                .url(MyUrl.GetBigOrderComment)
                .addParams("bigOrderID", bigOrderID + "")
                .build()
                .execute(new GenericsCallback<NetBean.EvaluateBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        ToastUtils.showToast(OrderEvaluateActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.EvaluateBean response, int id) {
                        dialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // An empty service grade list hides the whole service section,
                                // leaving sList empty, so submit then sends "[]" for serverGrades.
                                if (response.getReResult().getServerGrades().size() == 0) {
                                    evaluateLlServer.setVisibility(View.GONE);
                                } else {
                                    evaluateLlServer.setVisibility(View.VISIBLE);
                                    // The overall message is filled in only when there are service
                                    // grades to show.
                                    evaluateEtLiuyan.setText(response.getReResult().getServerMessage());
                                    serviceList.addAll(response.getReResult().getServerGrades());
                                    serviceAdapter.notifyDataSetChanged();
                                    for (int i = 0; i < serviceList.size(); i++) {
                                        // sList is still empty here, so add(i, ...) simply
                                        // appends; each copy keeps only the server type and the
                                        // grade.
                                        sList.add(i, new SEvaluateEntity(serviceList.get(i).getServerType(), serviceList.get(i).getGrade()));
                                    }
                                }
                                // Hospital grades are loaded whether or not there were service
                                // grades.
                                hospitalList.addAll(response.getReResult().getHospitalGrades());
                                hospitalAdapter.notifyDataSetChanged();
                                for (int j = 0; j < hospitalList.size(); j++) {
                                    // Copies the order id, the three scores and the message; the
                                    // hospital name stays only in hospitalList, where it is used
                                    // for display.
                                    hList.add(j, new HEvaluateEntity(hospitalList.get(j).getOrderID(), hospitalList.get(j).getService(), hospitalList.get(j).getCureSatisfaction(), hospitalList.get(j).getHospitalEnvironment(), hospitalList.get(j).getMessage()));
                                }
                            } else {
                                ToastUtils.showToast(OrderEvaluateActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(OrderEvaluateActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    private void initView() {
        // Requires an "order" extra holding an OrdersEntity.BigOrdersBean; without it data is null
        // and the next line throws.
        data = (OrdersEntity.BigOrdersBean) getIntent().getSerializableExtra("order");
        bigOrderID = data.getBigOrderID();
        titlebarTvTitle.setText("评价");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            titlebarTvRightFont.setText("提交");
            titlebarTvRightFont.setVisibility(View.VISIBLE);
        } else {
            evaluateEtLiuyan.setFocusable(false);
        }
        // setDate binds the row at position from the adapter's list and sends later rating changes
        // to the entry at the same position in sList.
        serviceAdapter = new MyCommonAdapter<EvaluateEntity.ServerGradesBean>(serviceList, this, R.layout.item_orderevaluate_service_lv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, final int position) {
                TextView tvService = commentViewHolder.FindViewById(R.id.evaluate_tv_name);
                //1接机 2送机 3医疗助理 4 机票服务 5 签证服务 6酒店服务 7预约金服务
                if (list.get(position).getServerType() == 1) {
                    tvService.setText("接机服务");
                } else if (list.get(position).getServerType() == 2) {
                    tvService.setText("送机服务");
                } else if (list.get(position).getServerType() == 3) {
                    tvService.setText("医疗助理");
                } else if (list.get(position).getServerType() == 4) {
                    tvService.setText("机票服务");
                } else if (list.get(position).getServerType() == 5) {
                    tvService.setText("签证服务");
                } else if (list.get(position).getServerType() == 6) {
                    tvService.setText("酒店服务");
                } else if (list.get(position).getServerType() == 7) {
                    tvService.setText("预约金服务");
                }
                RatingBar rbar = commentViewHolder.FindViewById(R.id.evaluate_rbar);
                rbar.setRating(list.get(position).getGrade());
                rbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        // The float rating is truncated to an int, so 3.5 stars is stored as 3.
                        sList.get(position).setGrade((int) v);
                    }
                });
                if (type == 1) {
                    // Indicator mode ignores touch, so in type 1 the user cannot change the rating
                    // and sList keeps the server's values.
                    rbar.setIsIndicator(true);
                }
            }
        };
        evaluateLvService.setAdapter(serviceAdapter);
        // Each hospital row has three rating bars and a remark field, and all four write back into
        // the hList entry at that row's position.
        hospitalAdapter = new MyCommonAdapter<EvaluateEntity.HospitalGradesBean>(hospitalList, this, R.layout.item_orderevaluate_lv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, final int position) {
                TextView tv = commentViewHolder.FindViewById(R.id.evaluate_tv_hospital);
                tv.setText(list.get(position).getHospitalName());
                RatingBar rbarHj = commentViewHolder.FindViewById(R.id.evaluate_rb_yyhj);
                RatingBar rbarFw = commentViewHolder.FindViewById(R.id.evaluate_rb_yyfw);
                RatingBar rbarMyd = commentViewHolder.FindViewById(R.id.evaluate_rb_zlmyd);
                final EditText etMsg = commentViewHolder.FindViewById(R.id.evaluate_et_remark);
                if (type == 1) {
                    rbarHj.setIsIndicator(true);
                    rbarFw.setIsIndicator(true);
                    rbarMyd.setIsIndicator(true);
                    etMsg.setFocusable(false);
                }
                // The stored score is set before this row's listener is attached, so loading it
                // does not write into hList through that listener.
                rbarHj.setRating(list.get(position).getHospitalEnvironment());
                rbarHj.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        hList.get(position).setHospitalEnvironment((int) v);
                    }
                });

                rbarFw.setRating(list.get(position).getService());
                rbarFw.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        hList.get(position).setService((int) v);
                    }
                });

                rbarMyd.setRating(list.get(position).getCureSatisfaction());
                rbarMyd.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                        hList.get(position).setCureSatisfaction((int) v);
                    }
                });
                // The remark is set before the watcher is added, so filling in the loaded text is
                // not copied back through this watcher.
                etMsg.setText(list.get(position).getMessage());
                etMsg.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Copies the whole current text on every change, so hList holds the latest
                        // remark when submit runs.
                        hList.get(position).setMessage(etMsg.getText().toString());
                    }
                });
            }
        };
        evaluateLvHospital.setAdapter(hospitalAdapter);
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font})
    public void onClick(View view) {
        // Reached through the binder's debounced listeners for both title bar views.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Leaves the shared static list before finishing so the list does not keep a
                // reference to this activity.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_tv_right_font:
                // Logs the two JSON payloads exactly as submit will build them.
                LogUtil.e("========="+new Gson().toJson(sList)+"++++++++"+new Gson().toJson(hList));
                // Only the first tap sends a request; further taps are ignored until a callback
                // resets the flag.
                if (isCanSubmit) {
                    isCanSubmit = false;
                    submit();
                }
                break;
        }
    }

    /**
     * Posts bigOrderID, sList and hList as JSON strings, plus the overall message text; the
     * reState flag in the reply decides whether the screen closes.
     */
    private void submit() {
        OkHttpUtils
                .post()
                .url(MyUrl.OrderComment)
                .addParams("bigOrderID", bigOrderID + "")
                .addParams("serverGrades", new Gson().toJson(sList))
                .addParams("serverMessage", evaluateEtLiuyan.getText().toString())
                .addParams("hospitalGrades", new Gson().toJson(hList))
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Reset in both the error and the response callbacks so the user can try
                        // again.
                        isCanSubmit = true;
                        ToastUtils.showToast(OrderEvaluateActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        isCanSubmit = true;
                        try {
                            if (response.isReState()) {
                                // On success the activity leaves the shared list and closes, then
                                // posts RefreshEvent(true) on the default EventBus so that
                                // subscribers can reload.
                                PublicStaticData.activitys_if_dijie_finish.remove(OrderEvaluateActivity.this);
                                finish();
                                EventBus.getDefault().post(new RefreshEvent(true));
                            } else {
                                ToastUtils.showToast(OrderEvaluateActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(OrderEvaluateActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which nulls the view fields.
        ButterKnife.unbind(this);
        PublicStaticData.activitys_if_dijie_finish.remove(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key event of a back press, with repeat count 0, deregisters the activity;
        // super still runs the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
