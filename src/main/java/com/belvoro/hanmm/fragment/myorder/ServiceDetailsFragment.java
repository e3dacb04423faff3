/*
 * Shows the services of one order, one section per server type, and opens a refund request for a
 * single service. newInstance packs the order type, the service list and the parent order id into
 * arguments, and onCreate reads them back. onCreateView inflates the layout, binds the views and
 * runs setData. setData walks the list and, for each entry, reveals and fills the section for its
 * type and keeps that entry's price, id and detail bean in fields. onClick later packs those
 * fields into the intent for ApplyRefundActivity. View fields are bound in onCreateView and
 * released in onDestroyView, so they are usable only between those two calls.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.ApplyRefundActivity;
import com.belvoro.hanmm.entity.OrderDetailsEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a support-library Fragment, so its host is a FragmentActivity and its inputs arrive
 * through getArguments.
 */
public class ServiceDetailsFragment extends Fragment {


    /**
     * ButterKnife fills these view fields from the ids in the annotations. They must stay
     * non-private so the binder in this package can assign them, and they are null outside the
     * window between bind and unbind.
     */
    @Bind(R.id.servicedetais_tv_jj_name)
    TextView servicedetaisTvJjName;
    @Bind(R.id.servicedetais_tv_jj_phone)
    TextView servicedetaisTvJjPhone;
    @Bind(R.id.servicedetais_tv_jj_date)
    TextView servicedetaisTvJjDate;
    @Bind(R.id.servicedetais_tv_jj_address)
    TextView servicedetaisTvJjAddress;
    @Bind(R.id.servicedetais_tv_jj_code)
    TextView servicedetaisTvJjCode;
    @Bind(R.id.servicedetais_tv_jj_car)
    TextView servicedetaisTvJjCar;
    @Bind(R.id.servicedetais_tv_jj_mdd)
    TextView servicedetaisTvJjMdd;
    @Bind(R.id.servicedetails_tv1)
    TextView servicedetailsTv1;
    @Bind(R.id.servicedetais_tv_jj_price)
    TextView servicedetaisTvJjPrice;
    @Bind(R.id.servicedetais_tv_jj_refund)
    TextView servicedetaisTvJjRefund;
    /**
     * Its id must name a RelativeLayout in the layout, or binding fails.
     */
    @Bind(R.id.servicedetails_ll_jj_bottom)
    RelativeLayout servicedetailsLlJjBottom;
    /**
     * This is the container for server type 1. setData makes it visible when such an entry
     * appears.
     */
    @Bind(R.id.servicedetais_ll_jj)
    LinearLayout servicedetaisLlJj;
    @Bind(R.id.servicedetails_tv_jj_state)
    TextView servicedetailsTvJjState;
    @Bind(R.id.servicedetails_tv_sj_name)
    TextView servicedetailsTvSjName;
    @Bind(R.id.servicedetails_tv_sj_phone)
    TextView servicedetailsTvSjPhone;
    @Bind(R.id.servicedetails_tv_sj_date)
    TextView servicedetailsTvSjDate;
    @Bind(R.id.servicedetails_tv_sj_address)
    TextView servicedetailsTvSjAddress;
    @Bind(R.id.servicedetails_tv_sj_code)
    TextView servicedetailsTvSjCode;
    @Bind(R.id.servicedetails_tv_sj_car)
    TextView servicedetailsTvSjCar;
    @Bind(R.id.servicedetails_tv_sj_mdd)
    TextView servicedetailsTvSjMdd;
    @Bind(R.id.servicedetails_tv2)
    TextView servicedetailsTv2;
    @Bind(R.id.servicedetails_tv_sj_price)
    TextView servicedetailsTvSjPrice;
    @Bind(R.id.servicedetais_tv_sj_refund)
    TextView servicedetaisTvSjRefund;
    @Bind(R.id.servicedetails_ll_sj)
    LinearLayout servicedetailsLlSj;
    @Bind(R.id.servicedetails_tv_sj_state)
    TextView servicedetailsTvSjState;
    @Bind(R.id.servicedetails_tv_yl_name)
    TextView servicedetailsTvYlName;
    @Bind(R.id.servicedetails_tv_yl_phone)
    TextView servicedetailsTvYlPhone;
    @Bind(R.id.servicedetails_tv_yl_day)
    TextView servicedetailsTvYlDay;
    @Bind(R.id.servicedetails_tv_yl_time)
    TextView servicedetailsTvYlTime;
    @Bind(R.id.servicedetails_tv3)
    TextView servicedetailsTv3;
    @Bind(R.id.servicedetails_tv_yl_price)
    TextView servicedetailsTvYlPrice;
    @Bind(R.id.servicedetais_tv_yl_refund)
    TextView servicedetaisTvYlRefund;
    @Bind(R.id.servicedetails_ll_yl)
    LinearLayout servicedetailsLlYl;
    @Bind(R.id.servicedetails_tv_yl_state)
    TextView servicedetailsTvYlState;
    @Bind(R.id.servicedetails_tv_jp_name)
    TextView servicedetailsTvJpName;
    @Bind(R.id.servicedetails_tv_jp_phone)
    TextView servicedetailsTvJpPhone;
    @Bind(R.id.servicedetails_tv_jp_hzcode)
    TextView servicedetailsTvJpHzcode;
    @Bind(R.id.servicedetails_tv_jp_time)
    TextView servicedetailsTvJpTime;
    @Bind(R.id.servicedetails_tv_jp_hbcode)
    TextView servicedetailsTvJpHbcode;
    @Bind(R.id.servicedetails_tv_jp_jc)
    TextView servicedetailsTvJpJc;
    @Bind(R.id.servicedetails_tv4)
    TextView servicedetailsTv4;
    @Bind(R.id.servicedetails_tv_jp_price)
    TextView servicedetailsTvJpPrice;
    @Bind(R.id.servicedetais_tv_jp_refund)
    TextView servicedetaisTvJpRefund;
    @Bind(R.id.servicedetails_ll_jp)
    LinearLayout servicedetailsLlJp;
    @Bind(R.id.servicedetails_tv_jp_state)
    TextView servicedetailsTvJpState;
    @Bind(R.id.servicedetails_tv_qz)
    TextView servicedetailsTvQz;
    @Bind(R.id.servicedetails_tv5)
    TextView servicedetailsTv5;
    @Bind(R.id.servicedetails_tv_qz_price)
    TextView servicedetailsTvQzPrice;
    @Bind(R.id.servicedetais_tv_qz_refund)
    TextView servicedetaisTvQzRefund;
    @Bind(R.id.servicedetails_ll_qz)
    LinearLayout servicedetailsLlQz;
    @Bind(R.id.servicedetails_tv_qz_state)
    TextView servicedetailsTvQzState;
    @Bind(R.id.servicedetails_tv_jd_name)
    TextView servicedetailsTvJdName;
    @Bind(R.id.servicedetails_tv_jd_address)
    TextView servicedetailsTvJdAddress;
    @Bind(R.id.servicedetails_tv_jd_intime)
    TextView servicedetailsTvJdIntime;
    @Bind(R.id.servicedetails_tv_jd_outtime)
    TextView servicedetailsTvJdOuttime;
    @Bind(R.id.servicedetails_tv6)
    TextView servicedetailsTv6;
    @Bind(R.id.servicedetails_tv_jd_price)
    TextView servicedetailsTvJdPrice;
    @Bind(R.id.servicedetais_tv_jd_refund)
    TextView servicedetaisTvJdRefund;
    @Bind(R.id.servicedetails_ll_jd)
    LinearLayout servicedetailsLlJd;
    @Bind(R.id.servicedetails_tv_jd_state)
    TextView servicedetailsTvJdState;
    @Bind(R.id.servicedetails_tv_yyj)
    TextView servicedetailsTvYyj;
    @Bind(R.id.servicedetails_tv7)
    TextView servicedetailsTv7;
    @Bind(R.id.servicedetails_tv_yyj_price)
    TextView servicedetailsTvYyjPrice;
    @Bind(R.id.servicedetais_tv_yyj_refund)
    TextView servicedetaisTvYyjRefund;
    @Bind(R.id.servicedetails_ll_yyj)
    LinearLayout servicedetailsLlYyj;
    @Bind(R.id.servicedetails_tv_yyj_state)
    TextView servicedetailsTvYyjState;


    /**
     * onCreate replaces this with the list from the arguments. The initial empty list matters only
     * if something reads it before onCreate.
     */
    private List<OrderDetailsEntity.ServersBean> servers = new ArrayList<>();
    /**
     * These hold the detail beans of the last entry of each type that setData handled. onClick
     * sends the matching one as the serverinfo extra. A bean stays null when its type is not in
     * the list.
     */
    private OrderDetailsEntity.ServersBean.PickUpBean pickUp;
    private OrderDetailsEntity.ServersBean.PassPortBean passPort;
    private OrderDetailsEntity.ServersBean.AirTicketBean airTicket;
    private OrderDetailsEntity.ServersBean.PickUpLeaveBean pickUpLeave;
    private OrderDetailsEntity.ServersBean.HotelBean hotel;
    private OrderDetailsEntity.ServersBean.DepositBean deposit;
    private OrderDetailsEntity.ServersBean.MedicalAssistantBean medicalAssistant;
    private Bundle bundle;
    /**
     * The formatted prices are kept per type for the refund intent, so the screen and the intent
     * carry the same string.
     */
    private String jjPrice;
    private String sjPrice;
    private String ylPrice;
    private String jpPrice;
    private String qzPrice;
    private String jdPrice;
    private String yyjPrice;
    /**
     * The service ids are kept per type. Each stays 0 until setData sees an entry of that type.
     */
    private int jjId;
    private int sjId;
    private int ylId;
    private int jpId;
    private int qzId;
    private int jdId;
    private int yyjId;
    private int ordertype;
    /**
     * The parent order id is forwarded unchanged with every refund intent.
     */
    private String bigOrderID;

    /**
     * Keeps the inputs in arguments, not fields, because the framework keeps arguments with the
     * fragment and restores them when it is recreated.
     */
    public static ServiceDetailsFragment newInstance(int ordertype, List<OrderDetailsEntity.ServersBean> servers, String bigOrderID) {
        Bundle bundle = new Bundle();
        bundle.putInt("ordertype", ordertype);
        // The cast requires servers to be a Serializable List implementation such as ArrayList.
        // Any other implementation throws ClassCastException here.
        bundle.putSerializable("serverorder", (Serializable) servers);
        bundle.putString("bigOrderID", bigOrderID);
        ServiceDetailsFragment serviceDetailsFragment = new ServiceDetailsFragment();
        serviceDetailsFragment.setArguments(bundle);
        return serviceDetailsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These are the arguments written by newInstance. The three key strings read here must
        // match the ones written there.
        Bundle bundle = getArguments();

        if (bundle != null) {
            // The value falls back to 0 when the key is missing.
            ordertype = bundle.getInt("ordertype", 0);
        }
        // This unchecked cast restores the list type that newInstance stored. setData iterates the
        // list later.
        servers = (List<OrderDetailsEntity.ServersBean>) bundle.getSerializable("serverorder");
        bigOrderID = bundle.getString("bigOrderID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_servicedetails, null);
        // Binding must come before setData, which writes directly into the bound views.
        ButterKnife.bind(this, view);


        // Fills the sections each time the view is created, so a recreated view is filled again
        // from the same servers list.
        setData();
        return view;
    }

    /**
     * Each entry's server type picks a section. The section is shown and filled from that entry's
     * bean, and the formatted cost is shown with a currency prefix. The id, the price string and
     * the bean are stored for onClick. The entry's state then decides whether the refund view or a
     * status label appears. Types outside 1 to 7 match no case and are skipped. Nothing is hidden
     * here, so a section with no entry keeps the layout's own visibility.
     */
    private void setData() {

        // If two entries share a type, the later one overwrites that section's texts and its
        // stored id, price and bean. The refund view then acts on the last such entry.
        for (int i = 0; i < servers.size(); i++) {

            switch (servers.get(i).getServerType()) {
                case 1://接机
                    servicedetaisLlJj.setVisibility(View.VISIBLE);
                    pickUp = servers.get(i).getPickUp();
                    servicedetaisTvJjName.setText(pickUp.getPickUpMan());
                    servicedetaisTvJjPhone.setText(pickUp.getPhone());
                    // Dates arrive as timestamp strings. An empty value or "0" leaves the date
                    // view with its layout text instead of being formatted as a date.
                    if (!TextUtils.isEmpty(pickUp.getPickUpDate()) && !pickUp.getPickUpDate().equals("0")) {
                        servicedetaisTvJjDate.setText(MyDateUtils.timeStampToData(pickUp.getPickUpDate(), "yyyy-MM-dd"));
                    }
                    servicedetaisTvJjAddress.setText(pickUp.getStation());
                    servicedetaisTvJjCode.setText(pickUp.getFlightNo());
                    servicedetaisTvJjCar.setText(pickUp.getCar());
                    servicedetaisTvJjMdd.setText(pickUp.getDestination());
                    // The priceFormat result is stored for the refund intent and shown with "¥ "
                    // in front. For example, a result P appears on screen as "¥ P".
                    jjPrice = Utils.priceFormat(servers.get(i).getCost());
                    servicedetaisTvJjPrice.setText("¥ " + jjPrice);
                    // This id is the serverID extra when the type 1 refund view is tapped.
                    jjId = servers.get(i).getServerID();
                    int statejj = servers.get(i).getState();
                    // For types 1 to 3, state 1 adds nothing, states 2 and 3 reveal the refund
                    // view, and states 4 to 6 reveal the status text with the label shown. Any
                    // other state leaves both hidden as laid out.
                    switch (statejj) {
                        case 1:
                            break;
                        case 2:
                            servicedetaisTvJjRefund.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            servicedetaisTvJjRefund.setVisibility(View.VISIBLE);
                            break;
                        case 4:  //已完成
                            servicedetailsTvJjState.setVisibility(View.VISIBLE);
                            servicedetailsTvJjState.setText("已完成");
                            break;
                        case 5:  //审核中
                            servicedetailsTvJjState.setVisibility(View.VISIBLE);
                            servicedetailsTvJjState.setText("审核中");
                            break;
                        case 6:  //已退款
                            servicedetailsTvJjState.setVisibility(View.VISIBLE);
                            servicedetailsTvJjState.setText("已退款");
                            break;
                    }


                    break;
                // Type 2 is handled like type 1, with the same state mapping, but reads from the
                // pickUpLeave bean.
                case 2://送机
                    servicedetailsLlSj.setVisibility(View.VISIBLE);
                    pickUpLeave = servers.get(i).getPickUpLeave();
                    servicedetailsTvSjName.setText(pickUpLeave.getPickUpMan());
                    servicedetailsTvSjPhone.setText(pickUpLeave.getPhone());
                    // This uses the same empty-or-"0" rule and the same date-only format as type
                    // 1.
                    if (!TextUtils.isEmpty(pickUpLeave.getPickUpDate()) && !pickUpLeave.getPickUpDate().equals("0")) {
                        servicedetailsTvSjDate.setText(MyDateUtils.timeStampToData(pickUpLeave.getPickUpDate(), "yyyy-MM-dd"));
                    }
                    servicedetailsTvSjAddress.setText(pickUpLeave.getStation());
                    servicedetailsTvSjCode.setText(pickUpLeave.getFlightNo());
                    servicedetailsTvSjCar.setText(pickUpLeave.getCar());
                    servicedetailsTvSjMdd.setText(pickUpLeave.getDestination());
                    // The stored and displayed prices both call priceFormat on the same cost, so
                    // they hold equal strings.
                    sjPrice = Utils.priceFormat(servers.get(i).getCost());
                    servicedetailsTvSjPrice.setText("¥ " + Utils.priceFormat(servers.get(i).getCost()));
                    sjId = servers.get(i).getServerID();
                    int statesj = servers.get(i).getState();
                    switch (statesj) {
                        case 1:
                            break;
                        case 2:
                            servicedetaisTvSjRefund.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            servicedetaisTvSjRefund.setVisibility(View.VISIBLE);
                            break;
                        case 4:  //已完成
                            servicedetailsTvSjState.setVisibility(View.VISIBLE);
                            servicedetailsTvSjState.setText("已完成");
                            break;
                        case 5:  //审核中
                            servicedetailsTvSjState.setVisibility(View.VISIBLE);
                            servicedetailsTvSjState.setText("审核中");
                            break;
                        case 6:  //已退款
                            servicedetailsTvSjState.setVisibility(View.VISIBLE);
                            servicedetailsTvSjState.setText("已退款");
                            break;
                    }

                    break;
                // Type 3 shows a day count and a list of service times where the other types show
                // single fields.
                case 3://医疗
                    servicedetailsLlYl.setVisibility(View.VISIBLE);
                    medicalAssistant = servers.get(i).getMedicalAssistant();
                    servicedetailsTvYlName.setText(medicalAssistant.getAssistant());
                    servicedetailsTvYlPhone.setText(medicalAssistant.getPhone());
                    // The day count is joined directly to the suffix, so 3 days shows as "3天".
                    servicedetailsTvYlDay.setText(medicalAssistant.getDays() + "天");
                    // Builds the time text as one formatted timestamp per line. For timestamps a,
                    // b and c it becomes the formatted a, a newline, the formatted b, a newline,
                    // then the formatted c, with no trailing newline. An empty list leaves the
                    // text empty.
                    String time = "";
                    if (medicalAssistant.getServerTimes().size() > 0) {
                        // The loop stops one short of the end, so only the earlier items get a
                        // newline after them.
                        for (int j = 0; j < medicalAssistant.getServerTimes().size() - 1; j++) {
                            time = time + MyDateUtils.timeStampToData(medicalAssistant.getServerTimes().get(j),"yyyy-MM-dd HH:mm")+"\n";
                        }
                        // The last item is added separately without a newline. The size check
                        // above keeps this index from being -1.
                        time = time +MyDateUtils.timeStampToData(medicalAssistant.getServerTimes().get(medicalAssistant.getServerTimes().size() - 1),"yyyy-MM-dd HH:mm");
                    }
                    servicedetailsTvYlTime.setText(time);
                    ylPrice = Utils.priceFormat(servers.get(i).getCost());
                    servicedetailsTvYlPrice.setText("¥ " + Utils.priceFormat(servers.get(i).getCost()));
                    ylId = servers.get(i).getServerID();
                    int stateyl = servers.get(i).getState();
                    switch (stateyl) {
                        case 1:
                            break;
                        case 2:
                            servicedetaisTvYlRefund.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            servicedetaisTvYlRefund.setVisibility(View.VISIBLE);
                            break;
                        case 4:  //已完成
                            servicedetailsTvYlState.setVisibility(View.VISIBLE);
                            servicedetailsTvYlState.setText("已完成");
                            break;
                        case 5:  //审核中
                            servicedetailsTvYlState.setVisibility(View.VISIBLE);
                            servicedetailsTvYlState.setText("审核中");
                            break;
                        case 6:  //已退款
                            servicedetailsTvYlState.setVisibility(View.VISIBLE);
                            servicedetailsTvYlState.setText("已退款");
                            break;
                    }
                    break;
                // Type 4 fills name, phone and the hzcode, time, hbcode and jc texts from the
                // airTicket bean.
                case 4://机票
                    servicedetailsLlJp.setVisibility(View.VISIBLE);
                    airTicket = servers.get(i).getAirTicket();
                    servicedetailsTvJpName.setText(airTicket.getName());
                    servicedetailsTvJpPhone.setText(airTicket.getPhone());
                    servicedetailsTvJpHzcode.setText(airTicket.getPassPort());
                    // The takeoff time is shown with hours and minutes, unlike the date-only
                    // format of types 1 and 2. Empty or "0" leaves the view as laid out.
                    if (!TextUtils.isEmpty(airTicket.getTakeoffTime()) && !airTicket.getTakeoffTime().equals("0")) {
                        servicedetailsTvJpTime.setText(MyDateUtils.timeStampToData(airTicket.getTakeoffTime(), "yyyy-MM-dd HH:mm"));
                    }
                    servicedetailsTvJpHbcode.setText(airTicket.getFlightNo());
                    servicedetailsTvJpJc.setText(airTicket.getAirPort());
                    jpPrice = Utils.priceFormat(servers.get(i).getCost());
                    servicedetailsTvJpPrice.setText("¥ " + Utils.priceFormat(servers.get(i).getCost()));
                    jpId = servers.get(i).getServerID();
                    int statejp = servers.get(i).getState();
                    // Types 4 to 7 map states differently from types 1 to 3. Only state 2 reveals
                    // the refund view, and states 3, 4 and 5 pick the labels. So state 3 here
                    // shows the label that state 5 shows for types 1 to 3, state 4 the one for
                    // state 6, and state 5 the one for state 4. State 6 changes nothing here.
                    switch (statejp) {
                        case 1:
                            break;
                        case 2:
                            servicedetaisTvJpRefund.setVisibility(View.VISIBLE);
                            break;
                        case 5:  //已完成
                            servicedetailsTvJpState.setVisibility(View.VISIBLE);
                            servicedetailsTvJpState.setText("已完成");
                            break;
                        case 3:  //审核中
                            servicedetailsTvJpState.setVisibility(View.VISIBLE);
                            servicedetailsTvJpState.setText("审核中");
                            break;
                        case 4:  //已退款
                            servicedetailsTvJpState.setVisibility(View.VISIBLE);
                            servicedetailsTvJpState.setText("已退款");
                            break;
                    }
                    break;
                // Type 5 shows one information text from the passPort bean, plus the price and the
                // state handling.
                case 5://签证
                    servicedetailsLlQz.setVisibility(View.VISIBLE);
                    passPort = servers.get(i).getPassPort();
                    servicedetailsTvQz.setText(passPort.getPassPortInfo());
                    qzPrice = Utils.priceFormat(servers.get(i).getCost());
                    servicedetailsTvQzPrice.setText("¥ " + Utils.priceFormat(servers.get(i).getCost()));
                    qzId = servers.get(i).getServerID();
                    int stateqz = servers.get(i).getState();
                    switch (stateqz) {
                        case 1:
                            break;
                        case 2:
                            servicedetaisTvQzRefund.setVisibility(View.VISIBLE);
                            break;
                        case 5:  //已完成
                            servicedetailsTvQzState.setVisibility(View.VISIBLE);
                            servicedetailsTvQzState.setText("已完成");
                            break;
                        case 3:  //审核中
                            servicedetailsTvQzState.setVisibility(View.VISIBLE);
                            servicedetailsTvQzState.setText("审核中");
                            break;
                        case 4:  //已退款
                            servicedetailsTvQzState.setVisibility(View.VISIBLE);
                            servicedetailsTvQzState.setText("已退款");
                            break;
                    }
                    break;
                // Type 6 reads the hotel bean and shows its name, its address, and in and out
                // times with hours and minutes.
                case 6://酒店
                    servicedetailsLlJd.setVisibility(View.VISIBLE);
                    hotel = servers.get(i).getHotel();
                    servicedetailsTvJdName.setText(hotel.getHotelName());
                    servicedetailsTvJdAddress.setText(hotel.getAddress());
                    if (!TextUtils.isEmpty(hotel.getInTime()) && !hotel.getInTime().equals("0")) {
                        servicedetailsTvJdIntime.setText(MyDateUtils.timeStampToData(hotel.getInTime(), "yyyy-MM-dd HH:mm"));
                    }
                    // The out time is checked separately from the in time, so one can be set while
                    // the other keeps the layout text.
                    if (!TextUtils.isEmpty(hotel.getOutTime()) && !hotel.getOutTime().equals("0")) {
                        servicedetailsTvJdOuttime.setText(MyDateUtils.timeStampToData(hotel.getOutTime(), "yyyy-MM-dd HH:mm"));
                    }
                    jdPrice = Utils.priceFormat(servers.get(i).getCost());
                    servicedetailsTvJdPrice.setText("¥ " + Utils.priceFormat(servers.get(i).getCost()));
                    jdId = servers.get(i).getServerID();
                    int statejd = servers.get(i).getState();
                    switch (statejd) {
                        case 1:
                            break;
                        case 2:
                            servicedetaisTvJdRefund.setVisibility(View.VISIBLE);
                            break;
                        case 5:  //已完成
                            servicedetailsTvJdState.setVisibility(View.VISIBLE);
                            servicedetailsTvJdState.setText("已完成");
                            break;
                        case 3:  //审核中
                            servicedetailsTvJdState.setVisibility(View.VISIBLE);
                            servicedetailsTvJdState.setText("审核中");
                            break;
                        case 4:  //已退款
                            servicedetailsTvJdState.setVisibility(View.VISIBLE);
                            servicedetailsTvJdState.setText("已退款");
                            break;
                    }
                    break;
                // Type 7 follows the same pattern as type 5, taking its single text from the
                // deposit bean.
                case 7://押运金
                    servicedetailsLlYyj.setVisibility(View.VISIBLE);
                    deposit = servers.get(i).getDeposit();
                    servicedetailsTvYyj.setText(deposit.getServerInfo());
                    yyjPrice = Utils.priceFormat(servers.get(i).getCost());
                    servicedetailsTvYyjPrice.setText("¥ " + Utils.priceFormat(servers.get(i).getCost()));
                    yyjId = servers.get(i).getServerID();
                    int stateyyj = servers.get(i).getState();
                    // This uses the same state mapping as types 4 to 6. Only state 2 makes this
                    // refund view tappable.
                    switch (stateyyj) {
                        case 1:
                            break;
                        case 2:
                            servicedetaisTvYyjRefund.setVisibility(View.VISIBLE);
                            break;
                        case 5:  //已完成
                            servicedetailsTvYyjState.setVisibility(View.VISIBLE);
                            servicedetailsTvYyjState.setText("已完成");
                            break;
                        case 3:  //审核中
                            servicedetailsTvYyjState.setVisibility(View.VISIBLE);
                            servicedetailsTvYyjState.setText("审核中");
                            break;
                        case 4:  //已退款
                            servicedetailsTvYyjState.setVisibility(View.VISIBLE);
                            servicedetailsTvYyjState.setText("已退款");
                            break;
                    }
                    break;
            }


        }


    }

    /**
     * One handler serves all seven refund views. Each case sends the stored data of its own
     * section.
     */
    @OnClick({R.id.servicedetais_tv_jj_refund, R.id.servicedetais_tv_sj_refund,
            R.id.servicedetais_tv_yl_refund, R.id.servicedetais_tv_jp_refund, R.id.servicedetais_tv_qz_refund,
            R.id.servicedetais_tv_jd_refund, R.id.servicedetais_tv_yyj_refund})
    public void onClick(View view) {

        // The intent is built before the switch. A view id that matches no case leaves it
        // unstarted.
        Intent intent = new Intent(getActivity(), ApplyRefundActivity.class);
        // Every refund request carries the parent order id alongside the extras for the single
        // service.
        intent.putExtra("bigOrderID", bigOrderID);
        switch (view.getId()) {
            case R.id.servicedetais_tv_jj_refund://接机
                // serverType repeats the case number used in setData, so a reader of the extras
                // can tell which bean class serverinfo holds.
                intent.putExtra("serverType", 1);
                intent.putExtra("serverID", jjId);
                intent.putExtra("servicePrice", jjPrice);
                // The bean goes through putExtra's Serializable or Parcelable overload, so its
                // class must implement one of them. It is the bean from the last type 1 entry that
                // setData handled.
                intent.putExtra("serverinfo", pickUp);
                startActivity(intent);

                break;
            case R.id.servicedetais_tv_sj_refund://送机
                intent.putExtra("serverType", 2);
                intent.putExtra("serverID", sjId);
                // The price string sent here equals the one shown in the second section, because
                // both come from the same priceFormat call.
                intent.putExtra("servicePrice", sjPrice);
                intent.putExtra("serverinfo", pickUpLeave);
                startActivity(intent);
                break;
            case R.id.servicedetais_tv_yl_refund://医疗
                intent.putExtra("serverType", 3);
                intent.putExtra("serverID", ylId);
                intent.putExtra("servicePrice", ylPrice);
                // The whole medicalAssistant bean is sent, including its list of service times,
                // not just the joined text shown on screen.
                intent.putExtra("serverinfo", medicalAssistant);
                startActivity(intent);
                break;
            case R.id.servicedetais_tv_jp_refund://机票
                intent.putExtra("serverType", 4);
                intent.putExtra("serverID", jpId);
                intent.putExtra("servicePrice", jpPrice);
                intent.putExtra("serverinfo", airTicket);
                startActivity(intent);
                break;
            case R.id.servicedetais_tv_qz_refund://签证
                intent.putExtra("serverType", 5);
                intent.putExtra("serverID", qzId);
                intent.putExtra("servicePrice", qzPrice);
                // For type 5 the bean is passPort, matching the getter that setData used for that
                // case.
                intent.putExtra("serverinfo", passPort);
                startActivity(intent);
                break;
            case R.id.servicedetais_tv_jd_refund://酒店
                intent.putExtra("serverType", 6);
                intent.putExtra("serverID", jdId);
                intent.putExtra("servicePrice", jdPrice);
                intent.putExtra("serverinfo", hotel);
                startActivity(intent);
                break;
            case R.id.servicedetais_tv_yyj_refund://押运金
                intent.putExtra("serverType", 7);
                intent.putExtra("serverID", yyjId);
                intent.putExtra("servicePrice", yyjPrice);
                // The last case sends the deposit bean. A type added in setData needs its own case
                // here, with its own serverType value.
                intent.putExtra("serverinfo", deposit);
                startActivity(intent);
                break;
        }
    }


    /**
     * Called when the view is torn down while the fragment itself may live on. The stored ids,
     * prices and beans remain and are overwritten when setData runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them until onCreateView
        // binds again.
        ButterKnife.unbind(this);
    }


}
