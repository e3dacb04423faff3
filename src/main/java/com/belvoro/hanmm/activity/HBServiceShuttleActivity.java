/*
 * Shows the details of one flight shuttle service and lets staff dispatch, complete or delete it.
 * The order, data and server-type ids come from the launching intent and are resent unchanged with
 * each request. Each onResume fetches the details with a GET, fills the labels and stores the
 * returned state. That state chooses the status text, the action button's label and what a tap on
 * the button posts. A complete or delete request closes the screen once any reply is parsed.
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
import com.belvoro.hanmm.entity.HBServiceShuttleEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 航班摆渡详情
 */

public class HBServiceShuttleActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.activity_svdetails_tv_flight_number)//航班
    TextView activitySvdetailsTvFlightNumber;
    @Bind(R.id.activity_svdetails_tv_phonenum)//电话
    TextView activitySvdetailsTvPhonenum;
    @Bind(R.id.activity_svdetails_tv_person)//联系人
    TextView activitySvdetailsTvPerson;
    @Bind(R.id.activity_svdetails_tv_hospital)//医院
    TextView activitySvdetailsTvHospital;
    @Bind(R.id.activity_svdetails_tv_time)//出发时间
    TextView activitySvdetailsTvTime;
    /**
     * Its label depends on serverType: the connecting-place text for "1", the send text for
     * anything else.
     */
    @Bind(R.id.activity_svdetails_tv_connecting_time)
    TextView activitySvdetailsTvConnectingTime;
    @Bind(R.id.activity_svdetails_tv_connecting_place)//接机地点或者送机时间
    TextView activitySvdetailsTvConnectingPlace;
    @Bind(R.id.activity_svdetails_tv_destination)//目的地
    TextView activitySvdetailsTvDestination;
    @Bind(R.id.activity_svdetails_tv_car)//车辆
    TextView activitySvdetailsTvCar;
    @Bind(R.id.activity_svdetails_tv_type)//状态
    TextView activitySvdetailsTvType;
    /**
     * Action button. It is hidden or shown, and relabelled, only through getShuttleState.
     */
    @Bind(R.id.yiliao_tv_ok)
    TextView yiliaoTvOk;
    @Bind(R.id.activity_svdetails_iv_type)
    ImageView activity_svdetails_iv_type;

    /**
     * 订单id
     */
    private String orderID = "";
    /**
     * 服务id
     */
    private String dataID = "";
    /**
     * 订单类型（1、接机服务,2、送机服务）
     */
    private String serverType = "";

    /**
     * 网络加载
     */
    private MyProgressDialog myProgressDialog;

    /**
     * Copy of the last loaded state, read by onClick. It stays 0 until a detail load succeeds.
     */
    private int state = 0;

    /**
     * Stays null until the first successful detail reply, and onClick uses that to tell whether a
     * load has happened.
     */
    private HBServiceShuttleEntity data = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView and before initView, because initView
        // writes to bound views.
        setContentView(R.layout.activity_service_hbshuttle);
        ButterKnife.bind(this);
        // Registered in the shared list. The title-bar back, the hardware back, a successful
        // complete or delete, and onDestroy all remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        myProgressDialog = new MyProgressDialog(this);

        initView();

        initData();
    }

    /**
     * Reloading here, and not in onCreate, refreshes the status after the user returns from the
     * staff list. The dialog shown here is dismissed by both callbacks of getFltNoDetail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myProgressDialog.show();
        getFltNoDetail();
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    /**
     * Each missing extra leaves its field at "", and "" is then sent as that request parameter.
     */
    private void initView() {
        titlebarTvTitle.setText(getString(R.string.details));
        if (getIntent().getStringExtra("orderID") != null) {
            orderID = getIntent().getStringExtra("orderID");
        }
        if (getIntent().getStringExtra("dataID") != null) {
            dataID = getIntent().getStringExtra("dataID");
        }
        if (getIntent().getStringExtra("serverType") != null) {
            serverType = getIntent().getStringExtra("serverType");
        }

        // Only the exact string "1" picks the connecting-place label. Any other value, including a
        // missing one, gets the send label.
        if ("1".equals(serverType)) {
            activitySvdetailsTvConnectingTime.setText(getString(R.string.connecting_place));
        } else {
            activitySvdetailsTvConnectingTime.setText(getString(R.string.send_machine));
        }
    }

    private void initData() {
    }

    /**
     * The title is listed but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.titlebar_tv_title, R.id.titlebar_ib_goback, R.id.activity_svdetails_ll_type, R.id.yiliao_tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:

                // Removed here before finish, since onDestroy removes it again anyway; removing
                // twice is harmless.
                PublicStaticData.activitys_if_dijie_finish.remove(HBServiceShuttleActivity.this);
                finish();

                break;

            case R.id.activity_svdetails_ll_type:
                //跳转到派送司机界面

                Intent intent = new Intent(HBServiceShuttleActivity.this, StaffListActivity.class);
                // Passes the same three ids through so the staff list works on the same service.
                intent.putExtra("orderID", orderID);
                intent.putExtra("dataID", dataID);
                intent.putExtra("serverType", serverType);
                // The state extra is added only after details have loaded. Before that the staff
                // list gets no state.
                if (data != null && Integer.valueOf(data.getState()) != null) {
                    intent.putExtra("state", data.getState());
                }
                startActivity(intent);

                break;

            case R.id.yiliao_tv_ok: {

                // State 2 or lower only shows a toast asking to choose a dispatch. 3 marks the
                // shuttle complete and 4 deletes it. Before the first load it does nothing.
                if ( state <= 2 && data != null ){
                    ToastUtils.getInstance(HBServiceShuttleActivity.this).showMessage("请选择派送");
                    return;
                }

                if (state == 3) {
                    //setPickUpComplete 完成

                    setPickUpComplete();

                } else if (state == 4) {
                    //deletePickUpServer 删除

                    deletePickUpServer();
                }
            }
            break;

        }
    }

    /**
     * The delete request sends dataID under the name serverID, together with the server type.
     * orderID is not sent.
     */
    private void deletePickUpServer() {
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
                        ToastUtils.showToast(HBServiceShuttleActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.HBServiceShuttleBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            // The screen closes on any parsed reply, even one whose reState is
                            // false. The server message is then toasted using the finishing
                            // activity as context.
                            PublicStaticData.activitys_if_dijie_finish.remove(HBServiceShuttleActivity.this);
                            finish();
                            ToastUtils.showToast(HBServiceShuttleActivity.this, response.getReMessage());
                        } catch (Exception e) {
                            ToastUtils.showToast(HBServiceShuttleActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }

    /**
     * Marks the shuttle complete. Like deletePickUpServer, it closes the screen on any parsed response and
     * toasts the server message.
     */
    private void setPickUpComplete() {
        // Sends all three ids as POST form parameters. The reply is handled the same way as a
        // delete.
        OkHttpUtils
                .post()//
                .url(MyUrl.SET_PICK_UP_COMPLETE)//
                .addParams("orderID", orderID)//
                .addParams("dataID", dataID)//
                .addParams("serverType", serverType)//
                .build()//
                .execute(new GenericsCallback<NetBean.HBServiceShuttleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(HBServiceShuttleActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.HBServiceShuttleBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            PublicStaticData.activitys_if_dijie_finish.remove(HBServiceShuttleActivity.this);
                            finish();
                            ToastUtils.showToast(HBServiceShuttleActivity.this, response.getReMessage());
                        } catch (Exception e) {
                            ToastUtils.showToast(HBServiceShuttleActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }


    /**
     * 获取航班摆渡详情
     */
    private void getFltNoDetail() {
        // Sends the three ids as GET query parameters and reads the reply as a
        // HBServiceShuttleBean.
        OkHttpUtils
                .get()//
                .url(MyUrl.GET_PICK_UP_DETAIL)//
                .addParams("orderID", orderID)//
                .addParams("dataID", dataID)//
                .addParams("serverType", serverType)//
                .build()//
                .execute(new GenericsCallback<NetBean.HBServiceShuttleBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(HBServiceShuttleActivity.this, getString(R.string.network_connection_failure));
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.HBServiceShuttleBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            // If reState is false, only the server message is shown, and the
                            // earlier data and labels stay in place.
                            if (response.isReState()) {
                                // data is replaced before setDataToView runs, since that method
                                // reads this field.
                                data = response.getReResult();
                                setDataToView();
                            } else {
                                ToastUtils.showToast(HBServiceShuttleActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(HBServiceShuttleActivity.this, getString(R.string.data_parsing_failure));
                        }
                    }
                });
    }

    /**
     * Null text fields leave their label as it was, whether that is the layout default or the last
     * load's value.
     */
    private void setDataToView() {

        if (data.getFlightNo() != null) {
            activitySvdetailsTvFlightNumber.setText(data.getFlightNo());
        }

        if (data.getPhone() != null) {
            activitySvdetailsTvPhonenum.setText(data.getPhone());

        }

        if (data.getContact() != null) {
            activitySvdetailsTvPerson.setText(data.getContact());
        }

        if (data.getHospital() != null) {
            activitySvdetailsTvHospital.setText(data.getHospital());
        }

        if (Integer.valueOf(915120000) != null) {

            int data_num = 946656000;

            // A date above 946656000 is formatted as a timestamp in dark text. Anything at or
            // below it, including 0, shows the undetermined text in grey.
            if (data.getDate() > data_num){

                activitySvdetailsTvTime.setTextColor(getResources().getColor(R.color.c_333333));
                activitySvdetailsTvTime.setText(MyDateUtils.timeStampToData("" + data.getDate(), "yyyy-MM-dd  HH:mm"));
            }else {

                activitySvdetailsTvTime.setTextColor(getResources().getColor(R.color.c_999999));
                activitySvdetailsTvTime.setText(getString(R.string.undetermined));
            }
        }

        if (data.getSpace() != null) {
            // The colour switches to dark only when a value is present; absent values keep the
            // layout colour.
            activitySvdetailsTvConnectingPlace.setTextColor(getResources().getColor(R.color.c_333333));
            activitySvdetailsTvConnectingPlace.setText(data.getSpace());
        }

        if (data.getDestination() != null) {
            activitySvdetailsTvDestination.setTextColor(getResources().getColor(R.color.c_333333));
            activitySvdetailsTvDestination.setText(data.getDestination());
        }

        if (data.getCar() != null) {
            activitySvdetailsTvCar.setTextColor(getResources().getColor(R.color.c_333333));
            activitySvdetailsTvCar.setText(data.getCar());
        }

        if ( Integer.valueOf(data.getState()) != null ){
            
            // state is updated on every successful load, so a status change made in the staff list
            // is picked up on return.
            state = data.getState();
            activitySvdetailsTvType.setText(getShuttleState(data.getState()));
            
        }
    }

    /**
     * 按键响应，在activity中重写此函数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here, not auto-repeats. It is passed to super so
        // the normal back handling still finishes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Besides returning the status text, this shows the action button. For state 4 it also
     * relabels the button to delete. A state above 4 returns "" and leaves the button unchanged.
     */
    public String getShuttleState(int state) {
        String str = "";

        // Any value of 2 or less, including 0 and negatives, counts as not sent. onClick uses the
        // same bound to show its toast.
        if (state <= 2) {
            yiliaoTvOk.setVisibility(View.VISIBLE);
            str = getString(R.string.not_sent);

        } else if (state == 3) {
            yiliaoTvOk.setVisibility(View.VISIBLE);
            str = getString(R.string.have_been_sent_out);

        } else if (state == 4) {
            yiliaoTvOk.setVisibility(View.VISIBLE);
            // The delete label is never reset, so once state 4 has been seen it remains while the
            // activity lives.
            yiliaoTvOk.setText(getString(R.string.delete));
            str = getString(R.string.completed);
        }
        return str;
    }
}
