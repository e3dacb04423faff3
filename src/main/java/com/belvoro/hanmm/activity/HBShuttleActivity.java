/*
 * Shows the details of one pickup order, fetched from the server using the orderID and dataID
 * taken from the launching intent, and lets the user complete or delete the order depending on its
 * numeric state. onCreate binds the views, registers the activity in a shared static collection
 * and builds a list adapter over the field list. onResume shows the progress dialog and fetches
 * the details on every resume. A successful response is stored in data, and setDataToView fills
 * the text views, copies the state into state and refills list with service timestamps. onClick
 * branches on state, and every exit path removes the activity from the shared collection.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetFltNoDetailEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.NestingListView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 接送订单详情
 */

public class HBShuttleActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.activity_svdetails_tv_phone)
    TextView activitySvdetailsTvPhone;
    @Bind(R.id.activity_svdetails_tv_person)
    TextView activitySvdetailsTvPerson;
    @Bind(R.id.activity_svdetails_tv_hospital)
    TextView activitySvdetailsTvHospital;
    @Bind(R.id.activity_svdetails_lv_service_time)
    NestingListView activitySvdetailsLvServiceTime;
    @Bind(R.id.activity_svdetails_tv_service_day)
    TextView activitySvdetailsTvServiceDay;
    @Bind(R.id.activity_svdetails_tv_type)
    TextView activitySvdetailsTvType;
    @Bind(R.id.yiliao_tv_ok)
    TextView yiliao_tv_ok;
    @Bind(R.id.activity_svdetails_iv_type)
    ImageView activity_svdetails_iv_type;
    /**
     * Backing list of the adapter, holding timestamp strings. setDataToView clears and refills it
     * in place, so the adapter always keeps the same reference.
     */
    private List<String> list = new ArrayList<>();
    private MyCommonAdapter myHbShuttleAdapter;
    /**
     * Last successful detail result. It is null until the first successful response, and onClick
     * checks it before using it.
     */
    private GetFltNoDetailEntity data;
    /**
     * These ids default to empty strings, so addParams receives "" rather than null when an intent
     * extra is missing.
     */
    private String orderID = "";
    private String dataID = "";
    private String serverType = "";
    private MyProgressDialog myProgressDialog;
    /**
     * Copy of data.getState(). Before the first load it is 0 and data is null, so tapping
     * yiliao_tv_ok then matches no branch in onClick and does nothing.
     */
    private int state = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hbshuttle);
        ButterKnife.bind(this);
        // Adds this activity to the shared static collection. The back button, the back key, a
        // delete response and onDestroy all remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        myProgressDialog = new MyProgressDialog(this);
        initView();
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both callbacks of getFltNoDetail dismiss this dialog, so it closes whether the request
        // succeeds or fails.
        myProgressDialog.show();
        // Fetching here rather than in onCreate reloads the order when the user returns from
        // StaffListActivity, which picks up any state changed there.
        getFltNoDetail();
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    /**
     * 初始化view的值
     **/
    private void initView() {
        titlebarTvTitle.setText(getString(R.string.details));
    }

    /**
     * 初始化数据
     **/
    private void initData() {
        if (getIntent().getStringExtra("orderID") != null) {
            orderID = getIntent().getStringExtra("orderID");
        }
        if (getIntent().getStringExtra("dataID") != null) {
            dataID = getIntent().getStringExtra("dataID");
        }
        if (getIntent().getStringExtra("serverType") != null) {
            serverType = getIntent().getStringExtra("serverType");
        }

        // The anonymous adapter reads list directly by position, which is why setDataToView must
        // refill that same list object.
        myHbShuttleAdapter = new MyCommonAdapter<String>(list, HBShuttleActivity.this, R.layout.item_hb_shuttle) {
            @Override
            public void setDate(CommentViewHolder ViewHolder, int position) {
                TextView tv = (TextView) ViewHolder.getConverView().findViewById(R.id.item_hb_shuttle_tv);
                // A null entry skips setText, and that row's text view is left as it was.
                if (list.get(position) != null) {
                    // MyDateUtils.timeStampToData formats the stored timestamp string with this
                    // pattern, which puts two spaces between the date and the time.
                    tv.setText(MyDateUtils.timeStampToData(list.get(position), "yyyy-MM-dd  HH:mm"));
                }
            }
        };
        activitySvdetailsLvServiceTime.setAdapter(myHbShuttleAdapter);
    }

    /**
     * 处理各种点击事件
     **/
    @OnClick({R.id.titlebar_ib_goback, R.id.yiliao_tv_ok, R.id.activity_svdetails_ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.yiliao_tv_ok:
                // With state 0..2 and data loaded, a toast prompts the user to choose a dispatch.
                // State 3 completes the order and state 4 deletes it. getShuttleState relabels the
                // button for state 4.
                if (state <= 2 && data != null) {
                    ToastUtils.getInstance(HBShuttleActivity.this).showMessage("请选择派送");
                } else if (state == 3) {
                    setPickUpComplete();
                } else if (state == 4) {
                    deletePickUpServer();
                }
                break;
            case R.id.activity_svdetails_ll_type:
                // Opens StaffListActivity with the same three ids. The state extra is added only
                // once a detail result has been loaded.
                Intent intent = new Intent(HBShuttleActivity.this, StaffListActivity.class);
                intent.putExtra("orderID", orderID);
                intent.putExtra("dataID", dataID);
                intent.putExtra("serverType", serverType);
                if (data != null) {
                    if (Integer.valueOf(data.getState()) != null) {
                        intent.putExtra("state", data.getState());
                    }
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取接送详情
     **/
    private void getFltNoDetail() {
        // GET request for the order details, keyed by orderID and dataID.
        OkHttpUtils
                .get()
                .url(MyUrl.GET_MEDICAL_ASSISTANT_DETAIL)
                .addParams("orderID", orderID)
                .addParams("dataID", dataID)
                .build()
                .execute(new GenericsCallback<NetBean.GetFltNoDetailBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(HBShuttleActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetFltNoDetailBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            // When reState is false, the server's message is shown and the
                            // previous data and views stay as they were. Any exception thrown
                            // while rendering, such as addAll on a null date list, is caught and
                            // reported as a parsing failure.
                            if (response.isReState()) {
                                data = response.getReResult();
                                setDataToView();
                            } else {
                                ToastUtils.showToast(HBShuttleActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(HBShuttleActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }

    /**
     * 删除接送订单
     **/
    private void deletePickUpServer() {
        // POST request that deletes the order, sending dataID as serverID.
        OkHttpUtils
                .post()
                .url(MyUrl.DELETE_PICK_UP_SERVER)
                .addParams("serverID", dataID)
                .addParams("serverType", serverType)
                .build()
                .execute(new GenericsCallback<NetBean.HBServiceShuttleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(HBShuttleActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.HBServiceShuttleBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            // The activity closes on any response, whatever the reState value, and
                            // then shows the server's message.
                            PublicStaticData.activitys_if_dijie_finish.remove(HBShuttleActivity.this);
                            finish();
                            ToastUtils.showToast(HBShuttleActivity.this, response.getReMessage());
                        } catch (Exception e) {
                            ToastUtils.showToast(HBShuttleActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }

    /**
     * 完成接送订单
     **/
    private void setPickUpComplete() {
        // POST request that marks the order complete. It does not refetch the details, so the
        // state label and the button keep their old values until the next onResume.
        OkHttpUtils
                .post()
                .url(MyUrl.SET_PICK_UP_COMPLETE)
                .addParams("orderID", orderID)
                .addParams("dataID", dataID)
                .addParams("serverType", serverType)
                .build()
                .execute(new GenericsCallback<NetBean.HBServiceShuttleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(HBShuttleActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.HBServiceShuttleBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            ToastUtils.showToast(HBShuttleActivity.this, response.getReMessage());
                        } catch (Exception e) {
                            ToastUtils.showToast(HBShuttleActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }

    /**
     * 给页面的View设置数据
     **/
    private void setDataToView() {
        // Each field is set only when it is non-null, so missing values leave the text that is
        // already in the layout.
        if (data.getPhone() != null) {
            activitySvdetailsTvPhone.setText(data.getPhone());
        }
        if (data.getContact() != null) {
            activitySvdetailsTvPerson.setText(data.getContact());
        }
        if (data.getHospital() != null) {
            activitySvdetailsTvHospital.setText(data.getHospital());
        }
        if (Integer.valueOf(data.getServerDays()) != null) {
            // Appends the localized day word to the count, so a count of 5 displays as "5"
            // followed by that string.
            activitySvdetailsTvServiceDay.setText(data.getServerDays()+getString(R.string.day));
        }
        if (Integer.valueOf(data.getState()) != null) {
            // state is updated before the label is built, so the next click in onClick already
            // sees the new value.
            state = data.getState();
            activitySvdetailsTvType.setText(getShuttleState(data.getState()));
        }
        // Clearing before adding keeps repeated loads from piling duplicate dates into the list.
        list.clear();
        list.addAll(data.getServerDate());
        myHbShuttleAdapter.notifyDataSetChanged();
    }

    /**
     * 监听back键,点击back键后在集合中移出此activity并关闭当前activity
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 matches only the first event of a back press, so the activity is
        // removed once. The call to super then carries out the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据type获取接送状态
     *
     * @param type 状态值
     * @return 接送状态名
     **/
    public String getShuttleState(int type) {
        // Types above 4 return "" and leave the button's visibility and text unchanged.
        String str = "";
        // This branch catches every value up to 2, including negative ones. A button already
        // relabelled to delete keeps that text here, because only the type 4 branch sets the text.
        if (type <= 2) {//未派送
            yiliao_tv_ok.setVisibility(View.VISIBLE);
            str = getString(R.string.not_sent);
        } else if (type == 3) {//已派送
            yiliao_tv_ok.setVisibility(View.VISIBLE);
            str = getString(R.string.have_been_sent_out);
        } else if (type == 4) {//已完成
            yiliao_tv_ok.setVisibility(View.VISIBLE);
            // Only the completed state relabels the button to delete, matching the deletePickUpServer branch
            // for state 4.
            yiliao_tv_ok.setText(getString(R.string.delete));
            str = getString(R.string.completed);
        }
        return str;
    }
}
