/*
 * Robolectric tests of the reservation screens reached from the Me tab: lists by state, the
 * reservation form and its checks, paid pickup and medical-assistant add-ons with payment, trips,
 * doctor's advice, refunds and paging. The helpers drive the UI the way a user would. They tap
 * labelled entries and list rows, read rows through the adapter, answer date and time dialogs, and
 * pass started intents and finished results between screens by hand through Robolectric shadows.
 * Results are checked both on screen and in the records that server.find and server.list return.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belvoro.hanmm.activity.AirplaneServiceInfoActivity;
import com.belvoro.hanmm.activity.AppointmentHospitalActivity;
import com.belvoro.hanmm.activity.CommenWebviewActivity;
import com.belvoro.hanmm.activity.DoctorAdviceActivity;
import com.belvoro.hanmm.activity.DoctorAdviceListActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.MedicalAssistantServiceInfoActivity;
import com.belvoro.hanmm.activity.MyAppointmentActivity;
import com.belvoro.hanmm.activity.MyDoctorTipActivity;
import com.belvoro.hanmm.activity.MyTripActivity;
import com.belvoro.hanmm.activity.PayTwoActivity;
import com.belvoro.hanmm.activity.RefundApplicationActivity;
import com.belvoro.hanmm.activity.ReservationFormNewActivity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.WheelView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReservationsTest extends AppTest {

    /**
     * The list view id shared by the appointment tabs and the doctor-advice list.
     */
    private static final int LIST = R.id.refresh_list_view;

    /** Logs 小美 in and shows the Me tab. */
    static MainActivity me() {
        // Login must come first, because the Me tab then shows data for this account.
        AccountTest.login("13800000001", "abc12345");
        // The "index" extra of 3 opens MainActivity on the page that me() treats as the Me tab.
        MainActivity main = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3));
        settle();
        return main;
    }

    /** Taps the Me tab's entry with this label and follows it to its screen. */
    static <T extends Activity> T entry(MainActivity main, String label, Class<T> cls) {
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.me_ll_entries);
        // Every child is cast to TextView, so any other kind of child throws; each child whose
        // text equals the label is clicked.
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (label.equals(((TextView) entries.getChildAt(i)).getText().toString())) entries.getChildAt(i).performClick();
        }
        T screen = follow(main, cls);
        settle();
        return screen;
    }

    static View tab(FragmentActivity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The adapter's getItem must return the attached fragment; its view is null until the
        // pager has created that page, and a ViewPager only builds pages next to the shown one.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Row i of the pull-to-refresh list, as its adapter draws it. */
    static View row(View root, int id, int i) {
        ListView list = ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
        // HeaderViewListAdapter counts header views, so row i sits at adapter position i plus the
        // header count; with one header, row 0 is position 1. A null convertView forces a fresh
        // view.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    static List<List<String>> rows(View root, int id) {
        ListView list = ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
        List<List<String>> out = new ArrayList<>();
        // The loop bound subtracts the header views, so only data rows are collected.
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount(); i++) out.add(texts(row(root, id, i)));
        return out;
    }

    static void tapRow(View root, int id, int i) {
        ListView list = ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
        int position = i + list.getHeaderViewsCount();
        // The listener receives the adapter position including headers, as a real tap would give
        // it.
        list.performItemClick(row(root, id, i), position, list.getAdapter().getItemId(position));
        settle();
    }

    static void pull(View root, int id, PullToRefreshBase.Mode direction) {
        PullToRefreshListView list = (PullToRefreshListView) root.findViewById(id);
        // setRefreshing triggers a refresh from the current mode's end, so setting the mode first
        // picks a reload (PULL_FROM_START) or a next page (PULL_FROM_END).
        list.setMode(direction);
        list.setRefreshing();
        // BOTH is restored afterwards so the next pull can pick either end again.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        settle();
    }

    /** Answers the open SlideDateTimePicker: its date dialog, then its time dialog if it has one. */
    static void pick(Calendar when, boolean withTime) {
        // Settling first lets the picker's dialog appear before it is read as the latest dialog.
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        if (withTime) {
            // Once the date is confirmed, the latest dialog is the time dialog, so the cast
            // depends on this order.
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
    }

    static Calendar at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        // Calendar months count from zero, so at(2030, 6, 10, 15) gives 10 June 2030 at 15:00:00;
        // milliseconds keep the current value.
        c.set(year, month - 1, day, hour, 0, 0);
        return c;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent of the screen the activity started last, which must be cls's. */
    static Intent next(Activity from, Class<?> cls) {
        // The returned intent is used up, so a second next() for the same start fails its null
        // check.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Hands the finished child's result back to the screen that started it with request. */
    static void back(Activity to, Intent request, Activity child) {
        assertTrue(child.isFinishing());
        // Robolectric does not hand a finished child's result back by itself. The request must be
        // the same intent taken from next(), so that receiveResult can match the started request
        // and call the parent's onActivityResult.
        shadowOf(to).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Ticks the form's airport pickup and fills it in: flight OZ3551, 2030-06-10 15:00, 明洞乐天酒店. */
    static void addPickup(ReservationFormNewActivity form) {
        // Ticking the pickup box starts the airport screen for a result.
        click(form, R.id.reservationform_checkbox_moving_jieji);
        Intent request = next(form, AirplaneServiceInfoActivity.class);
        AirplaneServiceInfoActivity airport = open(AirplaneServiceInfoActivity.class, request);
        type(airport, R.id.airplaneservice_et_info_1, "OZ3551");
        click(airport, R.id.airplaneservice_et_info_2);
        pick(at(2030, 6, 10, 15), true);
        type(airport, R.id.airplaneservice_et_info_3, "明洞乐天酒店");
        // The title bar's right button confirms the airport screen and finishes it, which back()
        // requires.
        click(airport, R.id.titlebar_tv_right_font);
        back(form, request, airport);
    }

    /** Opens the form of the reservation in row i of MyAppointmentActivity's tab. */
    static ReservationFormNewActivity form(MyAppointmentActivity mine, int tab, int i) {
        // The click targets the row's form area, not the whole row.
        row(tab(mine, tab), LIST, i).findViewById(R.id.my_appointment_rl_appointment_form).performClick();
        ReservationFormNewActivity form = follow(mine, ReservationFormNewActivity.class);
        settle();
        return form;
    }

    /** A seed time (seconds) as the screens show it. */
    static String day(String seconds, String format) {
        // Seconds are multiplied into milliseconds as a long in the default time zone; for example
        // "60" becomes 60000 ms, one minute past the epoch.
        return new SimpleDateFormat(format).format(Long.parseLong(seconds) * 1000);
    }

    @Test
    public void reservationsAreListedByState() {
        MainActivity main = me();
        MyAppointmentActivity mine = entry(main, "我的预约", MyAppointmentActivity.class);
        List<List<String>> toFill = rows(tab(mine, 0), LIST);
        // Ten rows are the first page; paging below adds an eleventh.
        assertEquals(10, toFill.size());
        assertEquals(Arrays.asList("韩式切开双眼皮", "首尔丽格整形医院", "￥6800.00", "1"), toFill.get(0));
        List<List<String>> filled = rows(tab(mine, 1), LIST);
        assertEquals(3, filled.size());
        assertEquals(Arrays.asList("埋线双眼皮", "首尔原辰整形医院", "￥3900.00", "1", "修改"), filled.get(1));
        // The third tab's page exists only after its tab card is shown, since the pager builds
        // pages next to the current one.
        click(mine, R.id.tv_tabcard_third);
        List<List<String>> inClinic = rows(tab(mine, 2), LIST);
        assertEquals(2, inClinic.size());
        assertEquals("假体隆鼻", inClinic.get(0).get(0));

        AppointmentHospitalActivity hospital = entry(main, "医院预约", AppointmentHospitalActivity.class);
        // The hospital entry must list the same unfilled reservations as the first tab of 我的预约.
        assertEquals(toFill, rows(tab(hospital, 0), LIST));
        click(hospital, R.id.tv_tabcard_second);
        assertEquals(3, rows(tab(hospital, 1), LIST).size());
        assertEquals("埋线双眼皮", rows(tab(hospital, 1), LIST).get(1).get(0));
    }

    // A date picker open while a rotation rebuilds the form closes; the new form's picker sets the date.
    @Test
    public void aPickerOpenOnRotationClosesAndOpensAgain() {
        MyAppointmentActivity mine = entry(me(), "我的预约", MyAppointmentActivity.class);
        row(tab(mine, 0), LIST, 0).findViewById(R.id.my_appointment_rl_appointment_form).performClick();
        // The form is built through a controller instead of follow, so that recreate() can rebuild
        // it as a rotation does.
        ActivityController<ReservationFormNewActivity> controller = Robolectric.buildActivity(ReservationFormNewActivity.class, next(mine, ReservationFormNewActivity.class)).setup();
        settle();
        // The picker is left open on the old instance before rebuilding.
        click(controller.get(), R.id.tv_date);
        ReservationFormNewActivity form = controller.recreate().get();
        settle();
        Calendar day = Calendar.getInstance();
        // A day 30 days ahead is used because the picker rejects today.
        day.add(Calendar.DAY_OF_MONTH, 30);
        click(form, R.id.tv_date);
        pick(day, false);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text(form, R.id.tv_date));
    }

    @Test
    public void filledInFormIsStoredAndMovesTab() {
        MyAppointmentActivity mine = entry(me(), "我的预约", MyAppointmentActivity.class);
        ReservationFormNewActivity form = form(mine, 0, 0);
        assertEquals("首尔丽格整形医院", text(form, R.id.et_hospitalname));
        assertEquals("韩式切开双眼皮", text(form, R.id.et_itemnames));
        type(form, R.id.et_passport, "E98765432");
        type(form, R.id.et_username, "李小美");
        type(form, R.id.et_phone, "13800000001");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        click(form, R.id.tv_date);
        pick(day, false);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(date, text(form, R.id.tv_date));
        click(form, R.id.rb_female);
        click(form, R.id.tv_birthday);
        Dialog years = ShadowDialog.getLatestDialog();
        ((WheelView) years.findViewById(R.id.year_wheel_view)).setCurrentItem(1996 - 1900);
        years.findViewById(R.id.dialog_selectyear_tv_ok).performClick();
        assertEquals("1996年", text(form, R.id.tv_birthday));
        type(form, R.id.et_history_of_allergy, "无");
        click(form, R.id.titlebar_tv_right_font);

        JsonObject saved = server.find("reservations", "OrderID", 101);
        // The stored state moves from 1 to 2 once the form is filled in.
        assertEquals(2, saved.get("OrderState").getAsInt());
        assertEquals("E98765432", saved.get("PassPort").getAsString());
        assertEquals("女", saved.get("sex").getAsString());
        assertEquals(1996, saved.get("age").getAsInt());
        // Time is stored as a seconds string, so it is compared after formatting through day().
        assertEquals(date, day(saved.get("Time").getAsString(), "yyyy-MM-dd"));
        assertTrue(form.isFinishing());
        // The form's broadcast reloads the tabs.
        assertEquals("埋线双眼皮", rows(tab(mine, 0), LIST).get(0).get(0));
        // The filled tab grows from 3 rows to 4.
        assertEquals(4, rows(tab(mine, 1), LIST).size());
    }

    @Test
    public void formWithPaidServicesGoesOnToPayment() {
        MyAppointmentActivity mine = entry(me(), "我的预约", MyAppointmentActivity.class);
        // Row 0 of the second tab is reservation 121, which already has a passport stored.
        ReservationFormNewActivity form = form(mine, 1, 0);
        assertEquals("E12345678", text(form, R.id.et_passport));

        addPickup(form);
        assertEquals("2030-06-10 15:00", text(form, R.id.tv_receive_plane_time));
        assertEquals("OZ3551", text(form, R.id.et_receive_flightnumber));

        click(form, R.id.reservationform_checkbox_moving_service);
        Intent request = next(form, MedicalAssistantServiceInfoActivity.class);
        MedicalAssistantServiceInfoActivity assistant = open(MedicalAssistantServiceInfoActivity.class, request);
        // Confirming before choosing days must be refused with a toast.
        click(assistant, R.id.titlebar_tv_right_font);
        assertEquals("请选择医疗助理服务天数", ShadowToast.getTextOfLatestToast());
        click(assistant, R.id.airplaneservice_tv_info_content_1);
        ListView days = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_medical_assistant_days);
        // Item 2 of the day list chooses three days, shown as 3天.
        days.getAdapter().getView(2, null, days).performClick();
        type(assistant, R.id.airplaneservice_et_info_content_2, "明洞乐天酒店");
        click(assistant, R.id.titlebar_tv_right_font);
        back(form, request, assistant);
        assertEquals("3天", text(form, R.id.medicalassistant_tv_service_days));

        click(form, R.id.titlebar_tv_right_font);
        Intent pay = next(form, PayTwoActivity.class);
        // The total is the 300 pickup plus 3 days at 500, so 1800.
        assertEquals(300 + 3 * 500, pay.getDoubleExtra("totleMoney", 0), 0.001);
        assertEquals(1, pay.getIntExtra("isPickUpCome", 0));
        assertEquals(3, pay.getIntExtra("medicalAssistantDay", 0));
        assertEquals("121", pay.getStringExtra("OrderIds"));
        assertTrue(texts(open(PayTwoActivity.class, pay)).contains("支付方式"));
    }

    @Test
    public void tripOpensItsPage() throws Exception {
        MyTripActivity trips = entry(me(), "我的行程", MyTripActivity.class);
        List<List<String>> rows = rows(root(trips), R.id.my_trip_lv);
        assertEquals(10, rows.size());
        JsonObject first = server.find("journeys", "BigOrderID", 101);
        assertEquals(Arrays.asList("预约日期：" + day(first.get("FromDate").getAsString(), "yyyy-MM-dd") + " ~ "
                + day(first.get("EndDate").getAsString(), "yyyy-MM-dd"), "首尔丽格整形医院相关行程", "接机入住酒店，次日上午到院面诊"),
                rows.get(0));
        // A trip without dates shows 待定 in place of a date range.
        assertEquals("预约日期：待定", rows.get(2).get(0));
        tapRow(root(trips), R.id.my_trip_lv, 1);
        CommenWebviewActivity page = follow(trips, CommenWebviewActivity.class);
        assertTrue(texts(page).contains("行程详情"));
        WebView web = (WebView) page.findViewById(R.id.commen_webview_wv);
        // Row 1 is trip 102, whose page loads with id 22 in the URL.
        assertEquals(MyUrl.URL + "/User/Journey.html?id=22", shadowOf(web).getLastLoadedUrl());
        String shown = OrdersTest.page(shadowOf(web).getLastLoadedUrl());
        JsonObject trip = server.find("journeys", "BigOrderID", 102);
        assertTrue(shown, shown.contains(trip.get("Introduce").getAsString()) && shown.contains(day(trip.get("FromDate").getAsString(), "yyyy-MM-dd")));
    }

    @Test
    public void cancellingAReservationRefundsIt() {
        AppointmentHospitalActivity hospital = entry(me(), "医院预约", AppointmentHospitalActivity.class);
        // The cancel button on row 0 leads to the refund application.
        row(tab(hospital, 0), LIST, 0).findViewById(R.id.my_appointment_rl_cancel_appointment).performClick();
        settle();
        RefundApplicationActivity apply = follow(hospital, RefundApplicationActivity.class);
        ((CheckBox) apply.findViewById(R.id.cb_project)).setChecked(true);
        ((RadioButton) apply.findViewById(R.id.rb_reason_second)).setChecked(true);
        type(apply, R.id.et_remarks, "行程有变");
        OrdersTest.submitRefund(apply);

        JsonObject refund = server.find("reservations", "OrderID", 101).getAsJsonObject("Refund");
        // The refund Money of 6800 matches the ￥6800.00 shown for this reservation.
        assertEquals(6800, refund.get("Money").getAsDouble(), 0.001);
        assertEquals("行程有变", refund.get("Remark").getAsString());
        // A pull from the start reloads, after which reservation 101 is no longer first.
        pull(tab(hospital, 0), LIST, PullToRefreshBase.Mode.PULL_FROM_START);
        assertEquals("埋线双眼皮", rows(tab(hospital, 0), LIST).get(0).get(0));
    }

    @Test
    public void doctorsAdviceShowsAndDeletes() {
        DoctorAdviceListActivity list = entry(me(), "医生叮嘱", DoctorAdviceListActivity.class);
        List<List<String>> rows = rows(root(list), LIST);
        assertEquals(10, rows.size());
        assertTrue(rows.get(0).containsAll(Arrays.asList("韩式切开双眼皮", "首尔丽格整形医院", "金敏俊医生")));
        tapRow(root(list), LIST, 0);
        DoctorAdviceActivity advice = follow(list, DoctorAdviceActivity.class);
        settle();
        assertTrue(texts(advice).containsAll(Arrays.asList("头孢克肟胶囊　饭后　每次1粒　每日2次",
                "1、" + day(server.find("doctorAdvices", "DoctorAdviceID", 301).getAsJsonArray("ReViewTimes").get(0).getAsString(), "yyyy年MM月dd日"),
                "辛辣", "海鲜", "烟酒", "术后一周内避免剧烈运动，睡觉时垫高枕头。")));

        // The title bar's right button deletes the advice on this screen.
        click(advice, R.id.titlebar_tv_right_font);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
        assertNull(server.find("doctorAdvices", "DoctorAdviceID", 301));
        pull(root(list), LIST, PullToRefreshBase.Mode.PULL_FROM_START);
        assertEquals("埋线双眼皮", rows(root(list), LIST).get(0).get(0));
    }

    @Test
    public void myDoctorTipsDropTheDeletedAdvice() {
        MyDoctorTipActivity tips = entry(me(), "我的医嘱", MyDoctorTipActivity.class);
        List<List<String>> rows = rows(root(tips), R.id.my_trip_lv);
        assertEquals(10, rows.size());
        assertEquals(Arrays.asList("订单号：HM2025000101", "首尔丽格整形医院", "韩式切开双眼皮", "韩式切开双眼皮术后护理与复诊安排"),
                rows.get(0));
        tapRow(root(tips), R.id.my_trip_lv, 1);
        DoctorAdviceActivity advice = follow(tips, DoctorAdviceActivity.class);
        settle();
        click(advice, R.id.titlebar_tv_right_font);
        // After row 1's advice is deleted, the list shows another reservation's item in that row.
        assertEquals("内眼角开眼角", rows(root(tips), R.id.my_trip_lv).get(1).get(2));
    }

    @Test
    public void formShowsMissingFieldMessages() {
        ReservationFormNewActivity form = form(entry(me(), "我的预约", MyAppointmentActivity.class), 0, 0);
        click(form, R.id.titlebar_tv_right_font);
        // Each confirm stops at the first field that is missing or wrong, starting with the
        // passport.
        assertEquals("请输入护照号!", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_passport, "E98765432");
        type(form, R.id.et_username, "李小美");
        // A seven-digit phone number is refused.
        type(form, R.id.et_phone, "1380000");
        click(form, R.id.titlebar_tv_right_font);
        assertEquals("请输入正确手机号!", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13800000001");
        click(form, R.id.tv_date);
        // Today is rejected at once by the picker, so the date stays empty.
        pick(Calendar.getInstance(), false);
        assertEquals("请选择今天以后的时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.titlebar_tv_right_font);
        assertEquals("请选择时间!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The refused form leaves the stored state at 1.
        assertEquals(1, server.find("reservations", "OrderID", 101).get("OrderState").getAsInt());
    }

    @Test
    public void editedPickupKeepsItsStoredTime() {
        // The stored pickup time is captured before editing so the result can be compared with it.
        String stored = server.find("reservations", "OrderID", 122).get("PickUpComeDate").getAsString();
        ReservationFormNewActivity form = form(entry(me(), "我的预约", MyAppointmentActivity.class), 1, 1);
        assertEquals("KE5802", text(form, R.id.et_receive_flightnumber));
        click(form, R.id.reservationform_tv_jieji_edit);
        Intent request = next(form, AirplaneServiceInfoActivity.class);
        AirplaneServiceInfoActivity airport = open(AirplaneServiceInfoActivity.class, request);
        click(airport, R.id.airplaneservice_et_info_2);
        // 16 June 2030 at 10:00 is refused as later than allowed, so the time stays unchanged.
        pick(at(2030, 6, 16, 10), true);
        assertEquals("接机时间不能晚于项目预约时间当天的0点", ShadowToast.getTextOfLatestToast());
        type(airport, R.id.airplaneservice_et_info_3, "首尔四季酒店");
        click(airport, R.id.titlebar_tv_right_font);
        back(form, request, airport);
        click(form, R.id.titlebar_tv_right_font);

        JsonObject saved = server.find("reservations", "OrderID", 122);
        assertEquals("首尔四季酒店", saved.get("PickUpComeGrogShop").getAsString());
        assertEquals(stored, saved.get("PickUpComeDate").getAsString());
        assertEquals("KE5802", saved.get("PickUp").getAsString());
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        MainActivity main = me();
        MyAppointmentActivity mine = entry(main, "我的预约", MyAppointmentActivity.class);
        pull(tab(mine, 0), LIST, PullToRefreshBase.Mode.PULL_FROM_END);
        // Pulling from the end loads the second page, which adds one row to the first ten.
        assertEquals(11, rows(tab(mine, 0), LIST).size());
        pull(tab(mine, 0), LIST, PullToRefreshBase.Mode.PULL_FROM_END);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // After the last page another pull adds nothing.
        assertEquals(11, rows(tab(mine, 0), LIST).size());

        MyTripActivity trips = entry(main, "我的行程", MyTripActivity.class);
        pull(root(trips), R.id.my_trip_lv, PullToRefreshBase.Mode.PULL_FROM_END);
        pull(root(trips), R.id.my_trip_lv, PullToRefreshBase.Mode.PULL_FROM_END);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rows(root(trips), R.id.my_trip_lv).size());
    }

    @Test
    public void paidServicesOfTheFormReadBackAsPaid() throws Exception {
        MyAppointmentActivity mine = entry(me(), "我的预约", MyAppointmentActivity.class);
        ReservationFormNewActivity form = form(mine, 1, 0);
        addPickup(form);
        click(form, R.id.reservationform_checkbox_moving_service);
        Intent request = next(form, MedicalAssistantServiceInfoActivity.class);
        MedicalAssistantServiceInfoActivity assistant = open(MedicalAssistantServiceInfoActivity.class, request);
        click(assistant, R.id.airplaneservice_tv_info_content_1);
        ListView days = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_medical_assistant_days);
        days.getAdapter().getView(2, null, days).performClick();
        type(assistant, R.id.airplaneservice_et_info_content_2, "明洞乐天酒店");
        click(assistant, R.id.titlebar_tv_right_font);
        back(form, request, assistant);
        click(form, R.id.titlebar_tv_right_font);
        PayTwoActivity pay = open(PayTwoActivity.class, next(form, PayTwoActivity.class));
        // Alipay is chosen as the payment method.
        click(pay, R.id.pay2_rl_zhifubao);

        // With no result set for PayTask, this payment fails and no paid flag is stored.
        click(pay, R.id.pay2_tv_ok);
        OrdersTest.awaitToast("支付失败");
        assertFalse(server.find("reservations", "OrderID", 121).has("IsHavePayPickUpCome"));

        // With this result the next payment succeeds, as the 支付成功 toast shows.
        PayTask.setNextResultForTest("9000");
        click(pay, R.id.pay2_tv_ok);
        // The payment submits the form, which answers and closes.
        OrdersTest.awaitToast("成功");
        assertTrue(ShadowToast.showedToast("支付成功"));
        assertTrue(pay.isFinishing());
        assertTrue(form.isFinishing());
        assertEquals("OZ3551", server.find("reservations", "OrderID", 121).get("PickUp").getAsString());
        // The second payment record holds the 1800 charged for the pickup and three assistant
        // days.
        assertEquals(300 + 3 * 500, server.list("payments").get(1).getAsJsonObject().get("Amount").getAsDouble(), 0.001);

        form = form(mine, 1, 0);
        CheckBox pickUp = (CheckBox) form.findViewById(R.id.reservationform_checkbox_moving_jieji);
        // A paid pickup reads back as ticked and locked.
        assertTrue(pickUp.isChecked() && !pickUp.isEnabled());
        assertEquals("300.0", text(form, R.id.et_receive_flightnumber_price));
        assertTrue(((CheckBox) form.findViewById(R.id.reservationform_checkbox_moving_service)).isChecked());
        // 1500.00 is 3 days at 500.
        assertEquals("1500.00", text(form, R.id.reservationform_tv_medicalassistant_price));
        // Nothing is left to pay: the form is stored at once.
        click(form, R.id.titlebar_tv_right_font);
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(form.isFinishing());
    }

    // A pickup taken off the form after going to payment is not charged: the form is stored.
    @Test
    public void aPickupCancelledAfterPaymentWasOfferedIsNotChargedAgain() {
        ReservationFormNewActivity form = form(entry(me(), "我的预约", MyAppointmentActivity.class), 1, 0);
        addPickup(form);
        click(form, R.id.titlebar_tv_right_font);
        // next() uses up the payment launch, so the later null check sees only new starts.
        assertEquals(1, next(form, PayTwoActivity.class).getIntExtra("isPickUpCome", 0));

        // Cancelling the pickup removes it from the form before confirming again.
        click(form, R.id.reservationform_tv_jieji_cancel);
        click(form, R.id.titlebar_tv_right_font);
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(form.isFinishing());
        // The stored pickup is emptied, not kept from the earlier offer.
        assertEquals("", server.find("reservations", "OrderID", 121).get("PickUp").getAsString());
    }
}
