/*
 * Shows one cancelled order passed in the launching Intent and lets the user delete it on the
 * server. onCreate binds the views and registers the activity in a shared static list. initView
 * then reads the order and fills the common fields, followed by either the item card (dataType 0)
 * or, through setDataToView, one service panel chosen by dataType. The title-bar delete text opens
 * a confirmation dialog whose confirm button calls delete, which posts the order's ids and, if the
 * server reports success, returns RESULT_OK and finishes. The back button, the back key, a
 * successful delete and onDestroy each remove the activity from the shared list.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.CanCleOrderBean;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.OrderDetailsEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.RoundRectImageView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CancleOrderDetailsActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.cancledetails_ll_orderinfo)
    LinearLayout cancledetailsLlOrderinfo;
    @Bind(R.id.cancleorder_ll_prj)
    LinearLayout cancleorderLlPrj;
    @Bind(R.id.cancleorder_ll_service)
    LinearLayout cancleorderLlService;
    @Bind(R.id.cancleorder_tv_prj_img)
    RoundRectImageView cancleorderTvPrjImg;
    @Bind(R.id.cancleorder_tv_prj_name)
    TextView cancleorderTvPrjName;
    @Bind(R.id.cancleorder_tv_prj_hoapital)
    TextView cancleorderTvPrjHoapital;
    @Bind(R.id.cancleorder_tv_prj_price)
    TextView cancleorderTvPrjPrice;
    @Bind(R.id.cancleorder_tv_prj_num)
    TextView cancleorderTvPrjNum;
    @Bind(R.id.cancleorder_tv_prj_dyf)
    TextView cancleorderTvPrjDyf;
    @Bind(R.id.cancleorder_tv_prj_hospitalname)
    TextView cancleorderTvPrjHospitalname;
    @Bind(R.id.cancleorder_tv_prj_hospitaladdress)
    TextView cancleorderTvPrjHospitaladdress;
    @Bind(R.id.cancleorder_tv_time)
    TextView cancleorderTvTime;
    @Bind(R.id.cancleorder_tv_ordercode)
    TextView cancleorderTvOrdercode;
    @Bind(R.id.cancleorder_tv_yuenum)
    TextView cancleorderTvYuenum;
    /**
     * Copied from data in initView. 0 selects the item card, 1 to 7 select a service panel in
     * setDataToView, and any other value leaves the service container empty.
     */
    private int dataType;
    /**
     * The cancelled order read from the Intent extra "cancledata". delete also sends its dataID
     * and dataType to the server.
     */
    private CanCleOrderBean.RefundsBean data;
    /**
     * Holds the one service panel inflated by setDataToView after it has been added to
     * cancleorderLlService.
     */
    private View serviceView;
    /**
     * Per-service details taken from data.getServer(). Only the one matching dataType is assigned;
     * the others stay null.
     */
    private OrderDetailsEntity.ServersBean.PickUpBean pickUp;
    private OrderDetailsEntity.ServersBean.PickUpLeaveBean pickUpLeave;

    private OrderDetailsEntity.ServersBean.MedicalAssistantBean medicalAssistant;
    private OrderDetailsEntity.ServersBean.AirTicketBean airTicket;
    private OrderDetailsEntity.ServersBean.HotelBean hotel;
    private OrderDetailsEntity.ServersBean.PassPortBean passPort;
    private OrderDetailsEntity.ServersBean.DepositBean deposit;
    /**
     * Created in initView, shown while the delete request runs, and dismissed first thing in both
     * request callbacks.
     */
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancleorder_details);
        // The activity joins a shared static list here. Each way out below removes it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // setContentView must come before bind so the bound ids exist, and bind must come before
        // initView, which writes to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title reads "order details". The right-hand text reads "delete" and is made visible
        // because it opens the delete dialog.
        titlebarTvTitle.setText("订单详情");
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setText("删除");
        progressDialog = new MyProgressDialog(this);
        // The extra is cast directly, so initView requires it to have been put as a
        // CanCleOrderBean.RefundsBean.
        data = (CanCleOrderBean.RefundsBean) getIntent().getSerializableExtra("cancledata");
        dataType = data.getDataType();
        //基本信息
        cancleorderTvTime.setText(MyDateUtils.timeStampToData(data.getRefundDate(), "yyyy-MM-dd HH:mm"));
        cancleorderTvOrdercode.setText(data.getRefundNo());
        // Concatenating with "" turns the count into text for setText.
        cancleorderTvYuenum.setText(data.getCount() + "");

        // dataType 0 is an item order, shown on the item card with image, name, price, quantity
        // and hospital. Any other value hides that card and builds a service panel instead.
        if (dataType == 0) {
            //设置项目基本信息
            Glide.with(this).load(MyUrl.URL + data.getIcon()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(cancleorderTvPrjImg);
            cancleorderTvPrjName.setText(data.getItemName());
            cancleorderTvPrjHoapital.setText(data.getHospitalName());
            // The price gets a yuan-sign prefix and goes through Utils.priceFormat. The quantity
            // gets a multiplication sign, so a count of 2 shows "×2".
            cancleorderTvPrjPrice.setText("¥ " + Utils.priceFormat(data.getCost()));
            cancleorderTvPrjNum.setText("×" + data.getCount());
            cancleorderTvPrjHospitalname.setText(data.getHospitalName());
            cancleorderTvPrjHospitaladdress.setText(data.getHospitalAddress());
            cancleorderTvPrjDyf.setVisibility(View.GONE);
        } else {
            //设置服务订单信息
            cancleorderLlPrj.setVisibility(View.GONE);
            cancleorderLlService.setVisibility(View.VISIBLE);
            setDataToView();
        }
    }

    /**
     * For each service type, inflates its own layout, hides that layout's bottom row, adds the
     * layout to cancleorderLlService and fills its text views from the matching sub-object of
     * data.getServer(). A dataType outside 1 to 7 matches no case and adds nothing.
     */
    private void setDataToView() {
        switch (dataType) {
            case 1:
                //接机界面
                serviceView = View.inflate(this, R.layout.layout_servicedetails_jieji, null);
                RelativeLayout servicedetailsLlJjBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_jj_bottom);
                // Each case hides its panel's bottom row, so the cancelled order shows only the
                // detail fields.
                servicedetailsLlJjBottom.setVisibility(View.GONE);
                cancleorderLlService.addView(serviceView);
                pickUp = data.getServer().getPickUp();

                TextView servicedetaisTvJjName = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_name);
                servicedetaisTvJjName.setText(pickUp.getPickUpMan());
                TextView servicedetaisTvJjPhone = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_phone);
                servicedetaisTvJjPhone.setText(pickUp.getPhone());
                TextView servicedetaisTvJjDate = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_date);
                // The pick-up date is shown only when it is neither "0" nor empty; otherwise the
                // layout's own text stays. equals is called first, so the value must be non-null
                // here. The format is date only, with no time.
                if (!pickUp.getPickUpDate().equals("0") && !TextUtils.isEmpty(pickUp.getPickUpDate()))
                    servicedetaisTvJjDate.setText(MyDateUtils.timeStampToData(pickUp.getPickUpDate(), "yyyy-MM-dd"));
                TextView servicedetaisTvJjAddress = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_address);
                servicedetaisTvJjAddress.setText(pickUp.getStation());
                TextView servicedetaisTvJjCode = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_code);
                servicedetaisTvJjCode.setText(pickUp.getFlightNo());
                TextView servicedetaisTvJjCar = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_car);
                servicedetaisTvJjCar.setText(pickUp.getCar());
                TextView servicedetaisTvJjMdd = (TextView) serviceView.findViewById(R.id.servicedetais_tv_jj_mdd);
                servicedetaisTvJjMdd.setText(pickUp.getDestination());
                break;
            case 2:
                //送机界面
                serviceView = View.inflate(this, R.layout.layout_servicedetails_sj, null);
                cancleorderLlService.addView(serviceView);
                RelativeLayout servicedetailsLlSjBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_sj_bottom);
                servicedetailsLlSjBottom.setVisibility(View.GONE);

                pickUpLeave = data.getServer().getPickUpLeave();
                TextView servicedetailsTvSjName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_name);
                servicedetailsTvSjName.setText(pickUpLeave.getPickUpMan());
                TextView servicedetailsTvSjPhone = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_phone);
                servicedetailsTvSjPhone.setText(pickUpLeave.getPhone());
                TextView servicedetailsTvSjDate = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_date);
                // The drop-off date follows the same rule as the pick-up date: it is skipped when
                // "0" or empty and otherwise shown as a date only.
                if (!pickUpLeave.getPickUpDate().equals("0") && !TextUtils.isEmpty(pickUpLeave.getPickUpDate()))
                    servicedetailsTvSjDate.setText(MyDateUtils.timeStampToData(pickUpLeave.getPickUpDate(), "yyyy-MM-dd"));
                TextView servicedetailsTvSjAddress = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_address);
                servicedetailsTvSjAddress.setText(pickUpLeave.getStation());
                TextView servicedetailsTvSjCode = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_code);
                servicedetailsTvSjCode.setText(pickUpLeave.getFlightNo());
                TextView servicedetailsTvSjCar = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_car);
                servicedetailsTvSjCar.setText(pickUpLeave.getCar());
                TextView servicedetailsTvSjMdd = (TextView) serviceView.findViewById(R.id.servicedetails_tv_sj_mdd);
                servicedetailsTvSjMdd.setText(pickUpLeave.getDestination());
                break;
            case 3:
                //医疗助理界面
                serviceView = View.inflate(this, R.layout.layout_servicedetails_yl, null);
                cancleorderLlService.addView(serviceView);
                RelativeLayout servicedetailsLlYlBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_yl_bottom);
                servicedetailsLlYlBottom.setVisibility(View.GONE);
                medicalAssistant = data.getServer().getMedicalAssistant();
                TextView servicedetailsTvYlName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_name);
                servicedetailsTvYlName.setText(medicalAssistant.getAssistant());
                TextView servicedetailsTvYlPhone = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_phone);
                servicedetailsTvYlPhone.setText(medicalAssistant.getPhone());
                TextView servicedetailsTvYlDay = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_day);
                // The day count gets the day suffix, so 3 shows "3天".
                servicedetailsTvYlDay.setText(medicalAssistant.getDays() + "天");
                TextView servicedetailsTvYlTime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yl_time);
                // Joins the service timestamps one per line with no trailing newline. Every stamp
                // but the last is followed by "\n", then the last is appended alone. For example,
                // two stamps A and B give "A\nB". An empty list skips the block and sets empty
                // text.
                String time = "";
                if (medicalAssistant.getServerTimes().size() > 0) {
                    for (int j = 0; j < medicalAssistant.getServerTimes().size() - 1; j++) {
                        time = time + MyDateUtils.timeStampToData(medicalAssistant.getServerTimes().get(j), "yyyy-MM-dd HH:mm") + "\n";
                    }
                    time = time + MyDateUtils.timeStampToData(medicalAssistant.getServerTimes().get(medicalAssistant.getServerTimes().size() - 1), "yyyy-MM-dd HH:mm");
                }
                servicedetailsTvYlTime.setText(time);
                break;
            case 4:
                //机票界面
                serviceView = View.inflate(this, R.layout.layout_servicedetails_jp, null);
                cancleorderLlService.addView(serviceView);
                RelativeLayout servicedetailsLlJpBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_jp_bottom);
                servicedetailsLlJpBottom.setVisibility(View.GONE);
                airTicket = data.getServer().getAirTicket();
                TextView servicedetailsTvJpName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_name);
                servicedetailsTvJpName.setText(airTicket.getName());
                TextView servicedetailsTvJpPhone = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_phone);
                servicedetailsTvJpPhone.setText(airTicket.getPhone());
                TextView servicedetailsTvJpHzcode = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_hzcode);
                servicedetailsTvJpHzcode.setText(airTicket.getPassPort());
                TextView servicedetailsTvJpTime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_time);
                // The takeoff time is skipped when "0" or empty, and otherwise shown to the
                // minute.
                if (!airTicket.getTakeoffTime().equals("0") && !TextUtils.isEmpty(airTicket.getTakeoffTime()))
                    servicedetailsTvJpTime.setText(MyDateUtils.timeStampToData(airTicket.getTakeoffTime(), "yyyy-MM-dd HH:mm"));
                TextView servicedetailsTvJpHbcode = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_hbcode);
                servicedetailsTvJpHbcode.setText(airTicket.getFlightNo());
                TextView servicedetailsTvJpJc = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jp_jc);
                servicedetailsTvJpJc.setText(airTicket.getAirPort());
                break;
            case 5:
                //签证界面
                serviceView = View.inflate(this, R.layout.layout_servicedetails_qz, null);
                cancleorderLlService.addView(serviceView);
                RelativeLayout servicedetailsLlQzBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_qz_bottom);
                servicedetailsLlQzBottom.setVisibility(View.GONE);
                // The visa panel has a single text field, filled from getPassPortInfo.
                passPort = data.getServer().getPassPort();
                TextView servicedetailsTvQz = (TextView) serviceView.findViewById(R.id.servicedetails_tv_qz);
                servicedetailsTvQz.setText(passPort.getPassPortInfo());
                break;
            case 6:
                //酒店界面
                serviceView = View.inflate(this, R.layout.layout_servicedetails_jd, null);
                cancleorderLlService.addView(serviceView);
                RelativeLayout servicedetailsLlJdBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_jd_bottom);
                servicedetailsLlJdBottom.setVisibility(View.GONE);
                hotel = data.getServer().getHotel();
                TextView servicedetailsTvJdName = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_name);
                servicedetailsTvJdName.setText(hotel.getHotelName());
                TextView servicedetailsTvJdAddress = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_address);
                servicedetailsTvJdAddress.setText(hotel.getAddress());
                TextView servicedetailsTvJdIntime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_intime);
                // Check-in and check-out are tested separately, so one can be shown while the
                // other keeps the layout's default text.
                if (!hotel.getInTime().equals("0") && !TextUtils.isEmpty(hotel.getInTime()))
                    servicedetailsTvJdIntime.setText(MyDateUtils.timeStampToData(hotel.getInTime(), "yyyy-MM-dd HH:mm"));
                TextView servicedetailsTvJdOuttime = (TextView) serviceView.findViewById(R.id.servicedetails_tv_jd_outtime);
                if (!hotel.getOutTime().equals("0") && !TextUtils.isEmpty(hotel.getOutTime()))
                    servicedetailsTvJdOuttime.setText(MyDateUtils.timeStampToData(hotel.getOutTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 7:
                //押金界面
                serviceView = View.inflate(this, R.layout.layout_servicedetails_yyj, null);
                cancleorderLlService.addView(serviceView);
                RelativeLayout servicedetailsLlYyjBottom = (RelativeLayout) serviceView.findViewById(R.id.servicedetails_ll_yyj_bottom);
                servicedetailsLlYyjBottom.setVisibility(View.GONE);
                // The deposit panel has a single text field, filled from getServerInfo.
                deposit = data.getServer().getDeposit();
                TextView servicedetailsTvYyj = (TextView) serviceView.findViewById(R.id.servicedetails_tv_yyj);
                servicedetailsTvYyj.setText(deposit.getServerInfo());
                break;
        }
    }

    /**
     * Receives clicks on both title-bar views through the binder and switches on the view id.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:  //返回键
                // Leaves the shared list before finishing. onDestroy also calls remove later.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            case R.id.titlebar_tv_right_font:
                //删除
                final CustomDialog deleteDialog = new CustomDialog(this, R.layout.item_clearcache);
                deleteDialog.show();  //显示窗口
                TextView tv = (TextView) deleteDialog.findViewById(R.id.dialog_tv_text);
                TextView tv_cancle = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_cancle);
                TextView tv_sure = (TextView) deleteDialog.findViewById(R.id.dialog_clear_tv_affirm);
                // Asks "Are you sure you want to delete this order?".
                tv.setText("确定要删除该订单吗？");
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                // Confirm dismisses the dialog before starting the request, so only the progress
                // dialog stays on screen during delete.
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                        delete();
                    }
                });
                break;
        }
    }

    /**
     * Posts dataID and dataType as strings to MyUrl.DeleteCanceled and parses the reply into
     * NetBean.TongyongBean through JsonGenericsSerializator. progressDialog is shown until either
     * callback runs.
     */
    private void delete() {
        LogUtil.e("==========" + data.getDataID()+"===="+data.getDataType());
        progressDialog.show();
        OkHttpUtils.post()
                .url(MyUrl.DeleteCanceled)
                .addParams("dataID", data.getDataID()+"")
                .addParams("dataType", data.getDataType()+"")
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure, shows a connection-failed toast and logs the
                        // exception. The activity stays open, so the user can try again.
                        progressDialog.dismiss();
                        ToastUtils.showToast(CancleOrderDetailsActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }
                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        progressDialog.dismiss();
                        try {
                            // reState true means the order was deleted. The activity then leaves
                            // the shared list, reports RESULT_OK to its caller and closes.
                            // Otherwise the server's reMessage is shown as a toast.
                            if (response.isReState()) {
                                PublicStaticData.activitys_if_dijie_finish.remove(CancleOrderDetailsActivity.this);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(CancleOrderDetailsActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(CancleOrderDetailsActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from the shared list and unbinds the views. This covers a finish
        // that did not pass through the back button, the back key or a successful delete.
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) removes the activity from the list. The
        // key is still passed to super, so normal back handling goes ahead.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
