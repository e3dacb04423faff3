/*
 * Drives the app's order screens end to end under Robolectric, from the newer MyOrderActivity and
 * the older MyOrder list through details, payment, cancelling, refunds and ratings. After each
 * action the test reads both the screen and the records that `server` holds, so each check covers
 * what the user sees and what was stored. The static helpers at the top turn pull-to-refresh lists
 * into laid-out row views and tap rows, tabs, texts and dialog buttons. They call `settle()` after
 * each action so that pending work runs before the next assertion. Screens opened for a result get
 * their answer back by hand through `receiveResult`.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belvoro.hanmm.activity.ApplyCancleActivity;
import com.belvoro.hanmm.activity.ApplyRefundActivity;
import com.belvoro.hanmm.activity.CancleOrderDetailsActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.MyOrder;
import com.belvoro.hanmm.activity.MyOrderActivity;
import com.belvoro.hanmm.activity.MyOrderDetailsActivity;
import com.belvoro.hanmm.activity.OrderDetailActivity;
import com.belvoro.hanmm.activity.OrderEvaluateActivity;
import com.belvoro.hanmm.activity.PayFinishActivity;
import com.belvoro.hanmm.activity.PayOrderActivity;
import com.belvoro.hanmm.activity.PayTwoActivity;
import com.belvoro.hanmm.activity.RefundApplicationActivity;
import com.belvoro.hanmm.activity.RefundMethodActivity;
import com.belvoro.hanmm.activity.RefundMethodSubmitActivity;
import com.belvoro.hanmm.activity.RefundReasonActivity;
import com.belvoro.hanmm.activity.RefundSubmitActivity;
import com.belvoro.hanmm.activity.RefundWayActivity;
import com.belvoro.hanmm.activity.ToEvaluateActivity;
import com.belvoro.hanmm.fragment.CancelOrderFragment;
import com.belvoro.hanmm.fragment.FinishOrderFragment;
import com.belvoro.hanmm.fragment.NoPayOrderFragment;
import com.belvoro.hanmm.fragment.myorder.AllOrderFragment;
import com.belvoro.hanmm.fragment.myorder.CancleOrderFragment;
import com.belvoro.hanmm.fragment.myorder.NoEvaluateFragment;
import com.belvoro.hanmm.fragment.myorder.NoPayFragment;
import com.belvoro.hanmm.fragment.myorder.PayOrderFragment;
import com.belvoro.hanmm.fragment.myorder.PrjDetailsFragment;
import com.belvoro.hanmm.wxapi.WXPay;
import com.belvoro.hanmm.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import static com.belvoro.hanmm.AccountTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTest {

    /**
     * Unwraps a PullToRefreshListView to the ListView inside it, so header counts, adapters and
     * item clicks come from the real list. Any other view is cast straight to ListView, which
     * throws ClassCastException if it is not one.
     */
    static ListView listView(View list) {
        return list instanceof PullToRefreshListView ? ((PullToRefreshListView) list).getRefreshableView() : (ListView) list;
    }

    /** Every row of the list, built from its adapter and laid out (rows off screen too). */
    static List<View> rows(View list) {
        ListView lv = listView(list);
        ListAdapter adapter = lv.getAdapter();
        // The pull-to-refresh header makes the ListView wrap the data adapter in a
        // HeaderViewListAdapter. Unwrapping it makes row 0 the first data row rather than the
        // header.
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh view for each position,
            // so rows off screen are included and no two entries share a recycled view.
            View v = adapter.getView(i, null, lv);
            // Measures at exactly 1080 px wide with unbounded height, then lays the row out at
            // that size. Text, visibility and clicks are then read from a row with real bounds, as
            // on a device.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            out.add(v);
        }
        return out;
    }

    /** The list on the page (a fragment of the pager) of that class. */
    static View list(FragmentActivity a, Class<?> page, int listId) {
        // Returns the first attached fragment of the given class. It needs that fragment's view to
        // exist already; a fragment without a view would fail with a NullPointerException at
        // `getView()`.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(listId);
        }
        // Reached when the pager has not attached the page yet, for example before its tab was
        // ever selected.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    static List<View> rows(FragmentActivity a, Class<?> page, int listId) {
        return rows(list(a, page, listId));
    }

    /**
     * Joins every text in the row into one string, so checks with `contains` match anywhere in the
     * row.
     */
    static String text(View row) {
        return texts(row).toString();
    }

    /** Taps the list's row as the user does (the list has the pull-to-refresh header first). */
    static void tapRow(View list, int index) {
        ListView lv = listView(list);
        // The index counts data rows only, so the header count is added to get the ListView
        // position. For example, with one pull-to-refresh header, index 1 becomes position 2.
        int position = index + lv.getHeaderViewsCount();
        // Passes a freshly built row view with the position and its adapter id, so the list's
        // OnItemClickListener runs as it would for a real tap.
        lv.performItemClick(rows(list).get(index), position, lv.getItemIdAtPosition(position));
        settle();
    }

    static void tab(Activity a, int tabs, int index) {
        ((TabLayout) a.findViewById(tabs)).getTabAt(index).select();
        settle();
    }

    static void clickText(Activity a, String text) {
        // `getTouchables()` yields only visible views that can be touched, so the label must sit
        // on a clickable TextView. The first exact match is clicked and the rest are ignored.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    static void confirm() {
        // Presses the affirm button of the most recently shown dialog. With no dialog shown,
        // `getLatestDialog()` returns null and this throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_tv_affirm).performClick();
        settle();
    }

    /** Waits for the payment thread of AliPay to answer with this toast. */
    static void awaitToast(String text) throws InterruptedException {
        // Polls up to 1500 times with a 10 ms sleep, about 15 seconds in all. Each pass idles the
        // main looper so that a toast posted from the payment thread gets shown.
        for (int i = 0; i < 1500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If time ran out, this fails and reports the last toast that was actually seen.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        settle();
    }

    /** Picks the reason on RefundReasonActivity, opened by the screen, and hands it back. */
    static void chooseReason(Activity screen, int index) {
        // The request intent is read before `follow`, so the same intent can later be matched when
        // the result is handed back.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        RefundReasonActivity reasons = follow(screen, RefundReasonActivity.class);
        settle();
        tapRow(reasons.findViewById(R.id.reason_lv), index);
        // Delivers the reasons screen's result code and intent to the opening screen's
        // `onActivityResult`, as the framework would when that screen finishes.
        shadowOf(screen).receiveResult(request, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
    }

    /** The page at the address (as a WebView of the app loads it). */
    static String page(String url) throws IOException {
        // Uses the app's OkHttpUtils client, so the request goes wherever that client is set up to
        // send it. Try-with-resources closes the response once the body has been read.
        try (Response r = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    /** Submits the refund form, then the refund's account and the SMS code sent to 13800000001. */
    static RefundMethodSubmitActivity submitRefund(RefundApplicationActivity apply) {
        click(apply, R.id.tv_submit_apply);
        RefundMethodActivity method = follow(apply, RefundMethodActivity.class);
        type(method, R.id.tixian_et_name, "王小美");
        type(method, R.id.tixian_et_accounts, "13800000001");
        click(method, R.id.tixian_tv_login);
        RefundMethodSubmitActivity submit = follow(method, RefundMethodSubmitActivity.class);
        // The code must be requested first: only after this click does `server.codes` hold a code
        // for the number typed on the previous screen.
        click(submit, R.id.bound_phone_tv_get_verification_code);
        type(submit, R.id.bound_phone_et_verification_code, server.codes.get("13800000001"));
        click(submit, R.id.bound_phone_tv_ok);
        return submit;
    }

    static JsonObject bigOrder(int id) {
        // Returns null once the record has been removed, which is what the deletion tests assert.
        return server.find("bigOrders", "BigOrderID", id);
    }

    static JsonObject itemOrder(int id) {
        return server.find("itemOrders", "orderId", id);
    }

    /** Logs in and opens the orders from the Me tab. */
    static MyOrderActivity myOrders() {
        // Logs in before MainActivity opens, so the order list loads for this account instead of
        // showing the "please log in" refusal seen in `refusalsShowTheirMessage`.
        login("13800000001", "abc12345");
        MainActivity main = open(MainActivity.class, new Intent());
        settle();
        // Opens the Me tab and then its orders entry by their visible labels.
        clickText(main, "我的");
        clickText(main, "我的订单");
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        settle();
        return orders;
    }

    /** Logs in and opens the big order's details (settled). */
    static ActivityController<MyOrderDetailsActivity> detailsOf(int bigOrderID, int ordertype) {
        login("13800000001", "abc12345");
        // `bigOrderID` goes in as a String extra while `ordertype` goes in as an int. The
        // controller is returned so a test can later pause and resume the screen to make it
        // reload.
        ActivityController<MyOrderDetailsActivity> c = Robolectric.buildActivity(MyOrderDetailsActivity.class, new Intent()
                .putExtra("bigOrderID", "" + bigOrderID).putExtra("ordertype", ordertype)).setup();
        settle();
        return c;
    }

    @Test
    public void myOrdersListEachStateAndOpenAnOrder() throws IOException {
        MyOrderActivity orders = myOrders();
        List<View> all = rows(orders, AllOrderFragment.class, R.id.order_lv);
        // The All page lists 10 orders, and the first one is an unpaid double-eyelid order.
        assertEquals(10, all.size());
        assertTrue(text(all.get(0)).contains("韩式切开双眼皮"));
        assertTrue(text(all.get(0)).contains("待支付"));
        // Tabs 1 to 4 pair index by index with these row texts, page classes and row counts. For
        // example, tab 2 shows PayOrderFragment with 3 rows, and its first row contains the paid
        // label.
        String[] expect = {"立即付款", "已付款", "退单号: TK202500501", "立即评价"};
        Class<?>[] pages = {NoPayFragment.class, PayOrderFragment.class, CancleOrderFragment.class, NoEvaluateFragment.class};
        int[] counts = {3, 3, 3, 2};
        for (int i = 1; i <= 4; i++) {
            // The loop runs i from 1 to 4 because tab 0 is the All page; `i - 1` indexes the three
            // arrays.
            tab(orders, R.id.myorder_tab, i);
            List<View> page = rows(orders, pages[i - 1], R.id.order_lv);
            assertEquals(counts[i - 1], page.size());
            assertTrue(text(page.get(0)), text(page.get(0)).contains(expect[i - 1]));
        }

        tab(orders, R.id.myorder_tab, 0);
        // Row 8's edit button opens OrderEvaluateActivity with its title-bar right action hidden.
        rows(orders, AllOrderFragment.class, R.id.order_lv).get(8).findViewById(R.id.allorder_tv_edit).performClick();
        assertEquals(View.GONE, follow(orders, OrderEvaluateActivity.class).findViewById(R.id.titlebar_tv_right_font).getVisibility());
        // Row 3 is big order 304, as the journey URL checked below confirms.
        rows(orders, AllOrderFragment.class, R.id.order_lv).get(3).findViewById(R.id.allorder_ll_service).performClick();
        MyOrderDetailsActivity details = follow(orders, MyOrderDetailsActivity.class);
        settle();
        assertEquals(View.GONE, details.findViewById(R.id.titlebar_tv_right_font).getVisibility());
        List<View> hospitals = rows(details, PrjDetailsFragment.class, R.id.prjdetails_lv);
        assertEquals(2, hospitals.size());
        assertTrue(text(hospitals.get(1)).contains("首尔原辰整形医院"));
        assertTrue(text(hospitals.get(1)).contains("假体隆鼻"));
        tab(details, R.id.myorderdetails_tab, 1);
        assertTrue(texts(details).contains("朴志勋"));
        tab(details, R.id.myorderdetails_tab, 2);
        // The third details tab loads its content in a WebView; only the URL is recorded, so the
        // page is fetched separately to check what it shows.
        String journey = shadowOf((WebView) details.findViewById(R.id.waydetails_wv)).getLastLoadedUrl();
        assertTrue(journey.endsWith("/NewThridOrder/JourneyDetail?bigOrderID=304"));
        String shown = page(journey);
        assertTrue(shown, shown.contains("假体隆鼻") && shown.contains("送机 MU5042"));
    }

    @Test
    public void deletingAnOrderTakesItOffTheList() {
        MyOrderActivity orders = myOrders();
        // Tab 4 starts with 2 rows. Deleting the first one, order 307, leaves 1 row and removes
        // 307 from the server.
        tab(orders, R.id.myorder_tab, 4);
        rows(orders, NoEvaluateFragment.class, R.id.order_lv).get(0).findViewById(R.id.allorder_tv_delete).performClick();
        confirm();
        assertEquals(1, rows(orders, NoEvaluateFragment.class, R.id.order_lv).size());
        assertNull(bigOrder(307));

        // The unpaid tab starts with 3 rows. Deleting order 301 from its details screen closes
        // that screen and leaves 2 rows, now headed by the thread-lift eyelid order.
        tab(orders, R.id.myorder_tab, 1);
        rows(orders, NoPayFragment.class, R.id.order_lv).get(0).findViewById(R.id.allorder_ll_service).performClick();
        MyOrderDetailsActivity details = follow(orders, MyOrderDetailsActivity.class);
        settle();
        click(details, R.id.titlebar_tv_right_font);
        confirm();
        assertTrue(details.isFinishing());
        assertNull(bigOrder(301));
        List<View> unpaid = rows(orders, NoPayFragment.class, R.id.order_lv);
        assertEquals(2, unpaid.size());
        assertTrue(text(unpaid.get(0)).contains("埋线双眼皮"));
    }

    @Test
    public void aCancelledRecordShowsAndIsDeleted() {
        MyOrderActivity orders = myOrders();
        tab(orders, R.id.myorder_tab, 3);
        // Row 1 of the cancelled page is refund record TK202500502. The list opens it for a
        // result, so the intent is captured next to hand that result back later.
        tapRow(list(orders, CancleOrderFragment.class, R.id.order_lv), 1);
        Intent request = shadowOf(orders).peekNextStartedActivityForResult().intent;
        CancleOrderDetailsActivity record = follow(orders, CancleOrderDetailsActivity.class);
        assertTrue(texts(record).contains("TK202500502"));
        assertTrue(texts(record).contains("朴志勋"));
        click(record, R.id.titlebar_tv_right_font);
        confirm();
        assertTrue(record.isFinishing());
        assertNull(server.find("refunds", "RefundID", 502));
        // The cancelled list refreshes only once this result arrives, which takes it from 3 rows
        // down to 2.
        shadowOf(orders).receiveResult(request, shadowOf(record).getResultCode(), null);
        settle();
        List<View> left = rows(orders, CancleOrderFragment.class, R.id.order_lv);
        assertEquals(2, left.size());
        assertTrue(text(left.get(1)).contains("您已取消了医疗助理的服务"));
    }

    @Test
    public void theOlderOrderListOpensAnOrder() {
        login("13800000001", "abc12345");
        MyOrder orders = open(MyOrder.class, new Intent());
        settle();
        List<String> tabs = new ArrayList<>();
        for (int id : new int[]{R.id.tv_tabcard_first, R.id.tv_tabcard_second, R.id.tv_tabcard_third, R.id.tv_tabcard_fourth, R.id.tv_tabcard_fifth}) {
            // The older screen puts its tab labels in hints, not text, so the hints are what get
            // compared.
            tabs.add(((TextView) orders.findViewById(id)).getHint().toString());
        }
        assertEquals(Arrays.asList("全部", "待付款", "已付款", "已取消", "待评价"), tabs);
        assertEquals(10, rows(orders, com.belvoro.hanmm.fragment.AllOrderFragment.class, R.id.refresh_list_view).size());
        click(orders, R.id.tv_tabcard_second);
        // On this screen the second card's page is FinishOrderFragment. It holds 2 rows, and row 1
        // is order HM2025000402.
        List<View> unpaid = rows(orders, FinishOrderFragment.class, R.id.refresh_list_view);
        assertEquals(2, unpaid.size());
        assertTrue(text(unpaid.get(1)).contains("埋线双眼皮"));
        tapRow(list(orders, FinishOrderFragment.class, R.id.refresh_list_view), 1);
        OrderDetailActivity order = follow(orders, OrderDetailActivity.class);
        assertTrue(texts(order).contains("HM2025000402"));
        assertTrue(texts(order).contains("首尔原辰整形医院"));
    }

    @Test
    public void payAnOrderWithAlipay() throws Exception {
        MyOrderActivity orders = myOrders();
        tab(orders, R.id.myorder_tab, 1);
        rows(orders, NoPayFragment.class, R.id.order_lv).get(0).findViewById(R.id.allorder_tv_edit).performClick();
        PayOrderActivity pay = follow(orders, PayOrderActivity.class);
        click(pay, R.id.pay2_rl_zhifubao);

        // No result was set for PayTask before this click, so the payment fails: the screen stays
        // open and order 301 keeps StateType 1.
        click(pay, R.id.pay2_tv_ok);
        awaitToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals(1, bigOrder(301).get("StateType").getAsInt());

        // With result "9000" set, the next payment succeeds. The order moves to StateType 2, the
        // pager jumps to page 2, and the paid page grows from 3 rows to 4 with order 301 first.
        PayTask.setNextResultForTest("9000");
        click(pay, R.id.pay2_tv_ok);
        awaitToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(2, bigOrder(301).get("StateType").getAsInt());
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.myorder_vp)).getCurrentItem());
        List<View> paid = rows(orders, PayOrderFragment.class, R.id.order_lv);
        assertEquals(4, paid.size());
        assertTrue(text(paid.get(0)).contains("韩式切开双眼皮"));
    }

    @Test
    public void payAnOlderOrderWithWeChat() {
        login("13800000001", "abc12345");
        MyOrder orders = open(MyOrder.class, new Intent());
        settle();
        click(orders, R.id.tv_tabcard_second);
        rows(orders, FinishOrderFragment.class, R.id.refresh_list_view).get(0).findViewById(R.id.tv_single_btn).performClick();
        PayTwoActivity pay = follow(orders, PayTwoActivity.class);
        click(pay, R.id.pay2_rl_weixin);

        // Without `setNextPaidForTest`, the click only shows a toast: no activity starts and item
        // order 401 keeps state 1.
        click(pay, R.id.pay2_tv_ok);
        assertEquals("微信支付未完成", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, itemOrder(401).get("orderState").getAsInt());

        WXPay.setNextPaidForTest();
        click(pay, R.id.pay2_tv_ok);
        WXPayEntryActivity result = follow(pay, WXPayEntryActivity.class);
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(2, itemOrder(401).get("orderState").getAsInt());
        // After a successful WeChat payment the entry screen opens PayFinishActivity with the paid
        // id "401" as the OrderIds extra.
        PayFinishActivity finish = follow(result, PayFinishActivity.class);
        assertEquals("401", finish.getIntent().getStringExtra("OrderIds"));
        assertEquals("填写预约单", ((TextView) finish.findViewById(R.id.activity_payfinish_write)).getHint().toString());
        // The older list moves to page 2, and NoPayOrderFragment there now holds 4 rows.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        List<View> paid = rows(orders, NoPayOrderFragment.class, R.id.refresh_list_view);
        assertEquals(4, paid.size());
        assertTrue(text(paid.get(0)).contains("韩式切开双眼皮"));
    }

    @Test
    public void payAnOrderWithWeChat() {
        MyOrderActivity orders = myOrders();
        tab(orders, R.id.myorder_tab, 1);
        rows(orders, NoPayFragment.class, R.id.order_lv).get(0).findViewById(R.id.allorder_tv_edit).performClick();
        PayOrderActivity pay = follow(orders, PayOrderActivity.class);
        click(pay, R.id.pay2_rl_weixin);
        WXPay.setNextPaidForTest();
        click(pay, R.id.pay2_tv_ok);
        WXPayEntryActivity result = follow(pay, WXPayEntryActivity.class);
        // The payment callback has already moved order 301 to StateType 2 before the entry screen
        // does anything else.
        assertEquals(2, bigOrder(301).get("StateType").getAsInt());
        // A big order has no older orders kept for the finish screen's form: it does not open.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void payAnOlderOrderWithAlipay() throws Exception {
        login("13800000001", "abc12345");
        MyOrder orders = open(MyOrder.class, new Intent());
        click(orders, R.id.tv_tabcard_second);
        // Row 1 of the second card is the other unpaid order. After it is paid, it heads the page
        // at pager index 2.
        rows(orders, FinishOrderFragment.class, R.id.refresh_list_view).get(1).findViewById(R.id.tv_single_btn).performClick();
        PayTwoActivity pay = follow(orders, PayTwoActivity.class);
        click(pay, R.id.pay2_rl_zhifubao);
        PayTask.setNextResultForTest("9000");
        click(pay, R.id.pay2_tv_ok);
        awaitToast("支付成功");
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(text(rows(orders, NoPayOrderFragment.class, R.id.refresh_list_view).get(0)).contains("埋线双眼皮"));
    }

    @Test
    public void cancelAnItem() {
        // Big order 304 opened with ordertype 2.
        ActivityController<MyOrderDetailsActivity> c = detailsOf(304, 2);
        MyOrderDetailsActivity details = c.get();
        rows(details, PrjDetailsFragment.class, R.id.prjdetails_lv).get(0).findViewById(R.id.orderprj_tv_zixun).performClick();
        ApplyCancleActivity apply = follow(details, ApplyCancleActivity.class);
        assertTrue(texts(apply).contains("内眼角开眼角"));
        // Submitting with no reason chosen is refused with a toast and the screen stays open.
        click(apply, R.id.applycancle_tv_sure);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());

        click(apply, R.id.applycancle_rl_reason);
        // Reason index 2 is the "want a different hospital" row, and it is written back into the
        // form.
        chooseReason(apply, 2);
        assertEquals("想换一家医院", ((TextView) apply.findViewById(R.id.applycancle_tv_reason)).getText().toString());
        type(apply, R.id.applycancle_et_explain, "朋友推荐了别家");
        click(apply, R.id.applycancle_tv_sure);
        confirm();
        assertTrue(apply.isFinishing());

        // Pausing and resuming the details screen makes it reload, so the first project row then
        // shows as cancelled.
        c.pause().resume();
        settle();
        assertTrue(text(rows(details, PrjDetailsFragment.class, R.id.prjdetails_lv).get(0)).contains("已取消"));
        JsonObject refund = server.find("refunds", "DataID", 30401);
        assertEquals("想换一家医院", refund.get("Reason").getAsString());
        assertEquals("朋友推荐了别家", refund.get("Remark").getAsString());
    }

    @Test
    public void refundAService() {
        MyOrderDetailsActivity details = detailsOf(304, 2).get();
        tab(details, R.id.myorderdetails_tab, 1);
        // The refund button sits on the second details tab, so that tab is selected first.
        click(details, R.id.servicedetais_tv_jj_refund);
        ApplyRefundActivity apply = follow(details, ApplyRefundActivity.class);
        assertTrue(texts(apply).contains("朴志勋"));
        click(apply, R.id.applyrefund_rl_reason);
        chooseReason(apply, 0);
        click(apply, R.id.applyrefund_tv_sure);
        confirm();

        RefundWayActivity way = follow(apply, RefundWayActivity.class);
        type(way, R.id.tixian_et_name, "王小美");
        type(way, R.id.tixian_et_accounts, "xiaomei");
        // The first account typed, "xiaomei", is refused with `account_is_not_valid`; the email
        // address typed next is accepted.
        click(way, R.id.tixian_tv_login);
        assertEquals(way.getString(R.string.account_is_not_valid), ShadowToast.getTextOfLatestToast());
        type(way, R.id.tixian_et_accounts, "xiaomei@example.com");
        click(way, R.id.tixian_tv_login);

        RefundSubmitActivity submit = follow(way, RefundSubmitActivity.class);
        click(submit, R.id.bound_phone_tv_get_verification_code);
        // A wrong code such as "000" is refused with a toast. Only the code stored for 13800000001
        // gets through.
        type(submit, R.id.bound_phone_et_verification_code, "000");
        click(submit, R.id.bound_phone_tv_ok);
        assertEquals("请重新获取或填写验证码", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.bound_phone_et_verification_code, server.codes.get("13800000001"));
        click(submit, R.id.bound_phone_tv_ok);

        assertTrue(submit.isFinishing());
        // After submitting, the first service of order 304 has State 5, and a refund record with
        // DataType 1 holds the email as bankCard.
        assertEquals(5, server.find("bigOrders", "BigOrderID", 304).getAsJsonArray("Servers").get(0).getAsJsonObject().get("State").getAsInt());
        JsonObject refund = server.find("refunds", "DataID", 30450);
        assertEquals(1, refund.get("DataType").getAsInt());
        assertEquals("xiaomei@example.com", refund.get("bankCard").getAsString());
    }

    @Test
    public void refundThroughTheOlderFlow() {
        login("13800000001", "abc12345");
        MyOrder orders = open(MyOrder.class, new Intent());
        settle();
        click(orders, R.id.tv_tabcard_third);
        tapRow(list(orders, NoPayOrderFragment.class, R.id.refresh_list_view), 1);
        OrderDetailActivity order = follow(orders, OrderDetailActivity.class);
        rows(order.findViewById(R.id.lv_project_list)).get(0).findViewById(R.id.tv_single_btn).performClick();
        RefundApplicationActivity apply = follow(order, RefundApplicationActivity.class);
        settle();
        ((CheckBox) apply.findViewById(R.id.cb_project)).setChecked(true);
        click(apply, R.id.tv_submit_apply);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.refund_application_tv_input_box);
        // The reason choices appear only after tapping the input box; the second one reads "price
        // not suitable".
        assertEquals("价格不合适", ((RadioButton) apply.findViewById(R.id.rb_reason_second)).getText().toString());
        ((RadioButton) apply.findViewById(R.id.rb_reason_second)).setChecked(true);
        type(apply, R.id.et_remarks, "手术改期");
        RefundMethodSubmitActivity submit = submitRefund(apply);

        assertTrue(submit.isFinishing());
        JsonObject refunded = itemOrder(404);
        // After the refund, order 404, its first item and its pick-up state all carry new states.
        // The stored refund holds the money and the remark typed above, and the pager moves to
        // page 3.
        assertEquals(3, refunded.get("orderState").getAsInt());
        assertEquals(2, refunded.getAsJsonArray("ItemInfo").get(0).getAsJsonObject().get("itemState").getAsInt());
        assertEquals(3, refunded.get("PickUpComeState").getAsInt());
        assertEquals(13100, refunded.getAsJsonObject("Refund").get("Money").getAsDouble(), 0.001);
        assertEquals("手术改期", refunded.getAsJsonObject("Refund").get("Remark").getAsString());
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void rateAnOrder() {
        MyOrderActivity orders = myOrders();
        tab(orders, R.id.myorder_tab, 4);
        rows(orders, NoEvaluateFragment.class, R.id.order_lv).get(0).findViewById(R.id.allorder_tv_edit).performClick();
        OrderEvaluateActivity rate = follow(orders, OrderEvaluateActivity.class);
        settle();
        // The evaluate screen has two lists: hospitals, and services whose row 1 is the medical
        // assistant.
        View hospital = rows(rate.findViewById(R.id.evaluate_lv_hospital)).get(0);
        assertTrue(text(hospital).contains("首尔丽格整形医院"));
        assertTrue(text(rows(rate.findViewById(R.id.evaluate_lv_service)).get(1)).contains("医疗助理"));
        ((RatingBar) hospital.findViewById(R.id.evaluate_rb_yyfw)).setRating(4);
        ((TextView) hospital.findViewById(R.id.evaluate_et_remark)).setText("恢复得很好");
        ((RatingBar) rows(rate.findViewById(R.id.evaluate_lv_service)).get(0).findViewById(R.id.evaluate_rbar)).setRating(5);
        type(rate, R.id.evaluate_et_liuyan, "助理很贴心");
        // Submitting through the title-bar action stores the hospital grade, the service grade and
        // the message on order 307 and moves it to StateType 4.
        click(rate, R.id.titlebar_tv_right_font);

        assertTrue(rate.isFinishing());
        JsonObject o = bigOrder(307);
        assertEquals(4, o.get("StateType").getAsInt());
        assertEquals(4, o.getAsJsonArray("HospitalGrades").get(0).getAsJsonObject().get("Service").getAsInt());
        assertEquals("恢复得很好", o.getAsJsonArray("HospitalGrades").get(0).getAsJsonObject().get("Message").getAsString());
        assertEquals(5, o.getAsJsonArray("ServerGrades").get(0).getAsJsonObject().get("Grade").getAsInt());
        assertEquals("助理很贴心", o.get("ServerMessage").getAsString());
        List<View> left = rows(orders, NoEvaluateFragment.class, R.id.order_lv);
        // The rated order leaves the to-rate tab, so 1 row remains.
        assertEquals(1, left.size());
        assertTrue(text(left.get(0)).contains("埋线双眼皮"));
    }

    @Test
    public void rateAnOlderOrder() {
        login("13800000001", "abc12345");
        MyOrder orders = open(MyOrder.class, new Intent());
        settle();
        click(orders, R.id.tv_tabcard_fifth);
        rows(orders, CancelOrderFragment.class, R.id.refresh_list_view).get(0).findViewById(R.id.tv_single_btn).performClick();
        // The rating screen is opened for a result; the intent is kept so that result can be
        // handed back below.
        Intent request = shadowOf(orders).peekNextStartedActivityForResult().intent;
        ToEvaluateActivity rate = follow(orders, ToEvaluateActivity.class);
        ((RatingBar) rate.findViewById(R.id.hospital_ratingbar)).setRating(4);
        type(rate, R.id.et_leaving_message, "环境很好");
        click(rate, R.id.titlebar_tv_right_font);

        assertEquals(rate.getString(R.string.evaluate_success), ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
        JsonObject o = itemOrder(407);
        // Item order 407 reaches state 5. ChineseService is expected as 5 even though only the
        // hospital bar was set in this test.
        assertEquals(5, o.get("orderState").getAsInt());
        assertEquals(4, o.getAsJsonObject("Comment").get("HospitalEnvironment").getAsInt());
        assertEquals(5, o.getAsJsonObject("Comment").get("ChineseService").getAsInt());
        shadowOf(orders).receiveResult(request, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        settle();
        // The list refreshes only once the result is received, which leaves the one other order on
        // this page.
        List<View> left = rows(orders, CancelOrderFragment.class, R.id.refresh_list_view);
        assertEquals(1, left.size());
        assertTrue(text(left.get(0)).contains("内眼角开眼角"));
    }

    @Test
    public void theOrderListPagesAndStopsAtTheEnd() {
        MyOrderActivity orders = myOrders();
        PullToRefreshListView list = (PullToRefreshListView) list(orders, AllOrderFragment.class, R.id.order_lv);
        // Pulling from the end loads the next page, taking the All list from 10 rows to 12, with
        // rib-cartilage rhinoplasty last.
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        list.setRefreshing();
        settle();
        assertEquals(12, rows(list).size());
        assertTrue(text(rows(list).get(11)).contains("肋软骨隆鼻"));
        // A second pull past the last page only shows `no_data`, and the row count stays at 12.
        list.setRefreshing();
        settle();
        assertEquals(orders.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(list).size());
    }

    @Test
    public void refusalsShowTheirMessage() {
        // No login is done before opening this screen, so it refuses with the "please log in
        // first" toast.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent()).setup().get();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        orders.finish();

        // Big order 321 is not on the server, so the details screen shows "data does not exist".
        detailsOf(321, 1);
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());

        PayOrderActivity pay = open(PayOrderActivity.class, new Intent().putExtra("bigOrderID", "304"));
        click(pay, R.id.pay2_rl_weixin);
        click(pay, R.id.pay2_tv_ok);
        // Order 304 is already paid, so the payment is refused and no payment record is created.
        assertEquals("订单已支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.list("payments").size());
    }

    // Two deletions confirmed before either answer arrives take off just those two orders.
    @Test
    public void twoQuickDeletionsTakeOffTheOrdersDeleted() {
        MyOrderActivity orders = myOrders();
        List<View> all = rows(orders, AllOrderFragment.class, R.id.order_lv);
        // The first dialog is confirmed without `settle()`, so its delete request is still
        // unanswered when the second row's delete starts.
        all.get(6).findViewById(R.id.allorder_tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_tv_affirm).performClick();
        all.get(7).findViewById(R.id.allorder_tv_delete).performClick();
        // `confirm()` settles, so both answers arrive together; each must remove only its own
        // order, 307 and 308.
        confirm();
        assertNull(bigOrder(307));
        assertNull(bigOrder(308));
        List<View> left = rows(orders, AllOrderFragment.class, R.id.order_lv);
        assertEquals(8, left.size());
        // With 8 rows left, the row now at index 6 must be the one that showed "view evaluation".
        // A stale "rate now" label there would mean the wrong row was taken off.
        assertTrue(text(left.get(6)), text(left.get(6)).contains("查看评价"));
        assertFalse(text(left.get(6)).contains("立即评价"));
    }

    // Pulling My Orders to refresh and leaving before the answer: the late answer must not crash the app.
    @Test
    public void leavingMyOrdersWhileTheyReload() {
        login("13800000001", "abc12345");
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent()).setup();
        settle();
        PullToRefreshListView list = (PullToRefreshListView) list(screen.get(), AllOrderFragment.class, R.id.order_lv);
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        list.setRefreshing();
        // Back is pressed and the screen is destroyed while the refresh is still unanswered.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // Settling only now delivers the reload answer after the screen is gone; the test passes
        // if that answer throws nothing.
        settle();
        assertTrue(screen.get().isFinishing());
    }
}
