/*
 * Tests the mall: the shop tab on the home screen, goods details, discounted projects, the cart,
 * the free booking form and the user's own reservations. It also covers paging and leaving the
 * mall while it still loads. Tests drive screens through touches and clicks, then check the
 * records `server` holds, such as collections, cart and freeReservations. tap sends a real down
 * and up at the text's on-screen position so list rows go through their own touch handling. pass
 * idles the main looper for 300 ms so clicks that a list runs late, and the next layout, have
 * happened before a check.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.hanmm.activity.FreeAppointmentActivity;
import com.belvoro.hanmm.activity.GoodsDetailActivity;
import com.belvoro.hanmm.activity.GoodsTaobaoActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.MyAppointmentActivity3;
import com.belvoro.hanmm.activity.ShopCarActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.hx.ChatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.object;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Brings its own copies of the shared helpers; its click also runs pass() after settling.
 */
public class MallTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void browseGoodsByTypeAndPriceThenCollectAskAndBuy() {
        login();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shop);
        assertTrue(texts(main).contains("玻尿酸补水面膜"));

        // Taps the category tab by its visible text, which filters the goods shown.
        tap(main, "彩妆");
        List<String> shown = texts(main);
        assertTrue(shown.contains("气垫BB霜"));
        assertFalse(shown.contains("玻尿酸补水面膜"));
        click(main, R.id.shop_fragment_ll_price_sorted);
        // The sort choices open in a popup, so the tap goes to the popup's own root view.
        tap(popup(), "价格由低到高");
        shown = texts(main);
        // Lower index means shown earlier, so these two checks prove ascending price order among
        // the three.
        assertTrue(shown.indexOf("持久定妆喷雾") < shown.indexOf("丝绒哑光口红"));
        assertTrue(shown.indexOf("丝绒哑光口红") < shown.indexOf("气垫BB霜"));

        // Switches the goods from the grid to the list view.
        click(main, R.id.shop_fragment_rl_choose);
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop_fragment_lv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shop_fragment_gv).getVisibility());
        tap(main, "丝绒哑光口红");
        GoodsDetailActivity detail = follow(main, GoodsDetailActivity.class);
        assertTrue(texts(detail).contains("丝绒哑光口红"));

        click(detail, R.id.goodsDetail_ll_collection);
        assertEquals("已收藏", text(detail, R.id.goodsDetail_tv_collection));
        // JsonArray.contains uses Gson's structural equality, so the stored record must have
        // exactly these three members and values.
        assertTrue(server.list("collections").contains(object("UserID", 1, "Type", 5, "Id", 105)));
        click(detail, R.id.goodsDetail_tv_customer_service);
        // Customer service opens ChatActivity with the same service account as the inquiry tests.
        assertEquals("kefu02", next(detail, ChatActivity.class).getStringExtra("userId"));
        click(detail, R.id.goodsDetail_tv_submit_order);
        GoodsTaobaoActivity shop = follow(detail, GoodsTaobaoActivity.class);
        WebView page = (WebView) shop.findViewById(R.id.commen_webview_wv);
        // The buy button opens the shop's page for item 105 in a WebView, and the shadow records
        // the last URL loaded.
        assertEquals("https://shop.clinic-app.example/item/105", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void browseDiscountedItemsByCategoryThenOpenOne() {
        // No login: the mall and its projects can be browsed without an account.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shop);
        click(main, R.id.shop_fragment_tv_project);
        assertTrue(texts(main).contains("韩式切开双眼皮"));

        tap(main, "皮肤美容");
        assertFalse(texts(main).contains("韩式切开双眼皮"));
        tap(main, "面部整形");
        assertTrue(texts(main).contains("埋线双眼皮"));
        tap(main, "埋线双眼皮");
        // The tapped project's id reaches the detail screen as the itemID extra.
        assertEquals(2, next(main, YiyuanProjectDetailActivity1.class).getIntExtra("itemID", 0));
    }

    @Test
    public void cartCountsDeletesAndBooksTheChosenItems() {
        login();
        click(open(YiyuanProjectDetailActivity1.class, item(1)), R.id.yiyuanProject_tv_add_car);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        YiyuanProjectDetailActivity1 item = open(YiyuanProjectDetailActivity1.class, item(2));
        click(item, R.id.yiyuanProject_tv_add_car);
        click(item, R.id.titlebar_rl_right_shopping_car);
        ShopCarActivity cart = follow(item, ShopCarActivity.class);
        assertTrue(texts(cart).containsAll(Arrays.asList("首尔丽格整形医院", "韩式切开双眼皮", "首尔原辰整形医院", "埋线双眼皮")));

        View counter = row(cart, "韩式切开双眼皮");
        // The minus and plus icons must come from different drawables, compared by the resource id
        // each was created from.
        assertNotEquals(shadowOf(((ImageView) counter.findViewById(R.id.item_shopcar_iv_jian)).getDrawable()).getCreatedFromResId(),
                shadowOf(((ImageView) counter.findViewById(R.id.item_shopcar_iv_jia)).getDrawable()).getCreatedFromResId());
        // The row is looked up again after each change, because the list may have rebuilt its row
        // views.
        row(cart, "韩式切开双眼皮").findViewById(R.id.item_shopcar_iv_jia).performClick();
        settle();
        assertEquals("2", ((TextView) row(cart, "韩式切开双眼皮").findViewById(R.id.item_shopcar_tv_num)).getText().toString());
        // The raised count is stored in the server's cart row for item 1.
        assertEquals(2, cartRow(1).get("ItemCount").getAsInt());

        // Tapping the row's container marks it as chosen for delete or booking.
        row(cart, "埋线双眼皮").findViewById(R.id.item_item_shopcar_ll).performClick();
        click(cart, R.id.titlebar_tv_right_font);
        confirm();
        // Confirming the dialog removes the chosen item from the server's cart and the list.
        assertNull(cartRow(2));
        assertFalse(texts(cart).contains("埋线双眼皮"));

        row(cart, "韩式切开双眼皮").findViewById(R.id.item_item_shopcar_ll).performClick();
        // Only the chosen row counts toward the total, shown with a ￥ sign and two decimals.
        assertEquals("￥13600.00", text(cart, R.id.shopcar_tv_total_price));
        click(cart, R.id.shopcar_tv_jiesuan);
        FreeAppointmentActivity form = follow(cart, FreeAppointmentActivity.class);
        // The phone field starts filled with the logged-in account's number.
        assertEquals("13800000001", text(form, R.id.free_appointment_et_phoneNum));
        type(form, R.id.free_appointment_et_name, "小美");
        click(form, R.id.free_appointment_tv_sure);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JsonObject booked = newestReservation();
        assertEquals("首尔丽格整形医院", booked.get("HospitalName").getAsString());
        // The booking carries the item count set in the cart.
        assertEquals(2, booked.getAsJsonArray("Items").get(0).getAsJsonObject().get("Count").getAsInt());
        // A booked item leaves the cart.
        assertNull(cartRow(1));
    }

    @Test
    public void bookOneItemForFreeAfterMendingAMalformedPhone() {
        login();
        YiyuanProjectDetailActivity1 item = open(YiyuanProjectDetailActivity1.class, item(6));
        click(item, R.id.yiyuanProject_tv_submit_order);
        FreeAppointmentActivity form = follow(item, FreeAppointmentActivity.class);
        int before = server.list("freeReservations").size();
        // A 7-digit number fails the phone check.
        type(form, R.id.free_appointment_et_phoneNum, "1380000");
        type(form, R.id.free_appointment_et_name, "小美");
        click(form, R.id.free_appointment_tv_sure);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The refused submit stored nothing.
        assertEquals(before, server.list("freeReservations").size());

        type(form, R.id.free_appointment_et_phoneNum, "13800000001");
        click(form, R.id.free_appointment_tv_sure);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JsonObject booked = newestReservation();
        assertEquals("玻尿酸填充苹果肌", booked.getAsJsonArray("Items").get(0).getAsJsonObject().get("ItemName").getAsString());
        assertEquals("13800000001", booked.get("phone").getAsString());
        // After success a dialog asks to go on; confirming opens the user's reservation list and
        // finishes the form.
        confirm();
        next(form, MyAppointmentActivity3.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void myFreeReservationsListAndCancel() {
        login();
        MyAppointmentActivity3 mine = open(MyAppointmentActivity3.class, new Intent());
        assertTrue(texts(mine).containsAll(Arrays.asList("明洞美颜皮肤科", "光子嫩肤（单次）", "首尔原辰整形医院", "假体隆鼻")));

        // The count before cancelling, compared after the reload.
        int shown = list(mine, R.id.my_appointment3_lv).getAdapter().getCount();
        row(mine, "明洞美颜皮肤科").findViewById(R.id.item_my_appointment_cancel).performClick();
        confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Confirming the dialog deletes reservation 511 on the server.
        assertNull(server.find("freeReservations", "FreeReservationID", 511));
        // The list is reloaded from page 1, so the reservation that was on page 2 moves up.
        assertEquals(shown, list(mine, R.id.my_appointment3_lv).getAdapter().getCount());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void listsPageOnToTheEnd() {
        login();
        MyAppointmentActivity3 mine = open(MyAppointmentActivity3.class, new Intent());
        // The list's header row counts as one.
        assertEquals(10 + 1, list(mine, R.id.my_appointment3_lv).getAdapter().getCount());
        // The second page adds one row: 11 items plus the header.
        pullUp(mine, R.id.my_appointment3_lv);
        assertEquals(11 + 1, list(mine, R.id.my_appointment3_lv).getAdapter().getCount());
        pullUp(mine, R.id.my_appointment3_lv);
        // A pull past the last page only shows the no-data toast, and the count stays at 11 + 1.
        assertEquals(mine.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertEquals(11 + 1, list(mine, R.id.my_appointment3_lv).getAdapter().getCount());

        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shop);
        pullUp(main, R.id.shop_fragment_gv);
        pullUp(main, R.id.shop_fragment_gv);
        assertEquals(main.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        // The goods grid has no header row, so its 12 is the item count after the pages it loaded.
        assertEquals(12, list(main, R.id.shop_fragment_gv).getAdapter().getCount());
    }

    @Test
    public void cartNeedsALoginAndAChoice() {
        YiyuanProjectDetailActivity1 item = open(YiyuanProjectDetailActivity1.class, item(1));
        click(item, R.id.yiyuanProject_tv_add_car);
        // Without a login, adding to the cart opens the login screen instead and stores nothing.
        next(item, LoginActivity.class);
        assertEquals(0, server.list("cart").size());

        login();
        // The same detail screen, now with a session, adds item 1 to the cart.
        click(item, R.id.yiyuanProject_tv_add_car);
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent());
        click(cart, R.id.titlebar_tv_right_font);
        // Deleting or booking with no row chosen is refused with its own toast.
        assertEquals("请选择要删除的项目", ShadowToast.getTextOfLatestToast());
        click(cart, R.id.shopcar_tv_jiesuan);
        assertEquals("请选择要预约的项目", ShadowToast.getTextOfLatestToast());
        row(cart, "韩式切开双眼皮").findViewById(R.id.item_shopcar_iv_jian).performClick();
        settle();
        // Minus at a count of 1 keeps it at 1.
        assertEquals(1, cartRow(1).get("ItemCount").getAsInt());
    }

    @Test
    public void bookingFormAsksForPhoneNameAndAValidEmail() {
        login();
        // Opened directly with flag 1 and itemID given as a String, unlike item(), which puts an
        // int.
        FreeAppointmentActivity form = open(FreeAppointmentActivity.class, new Intent().putExtra("flag", 1).putExtra("itemID", "6"));
        int before = server.list("freeReservations").size();
        type(form, R.id.free_appointment_et_phoneNum, "");
        click(form, R.id.free_appointment_tv_sure);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.free_appointment_et_phoneNum, "13800000001");
        click(form, R.id.free_appointment_tv_sure);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.free_appointment_et_name, "小美");
        type(form, R.id.free_appointment_et_email, "xiaomei@");
        click(form, R.id.free_appointment_tv_sure);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits stored a reservation.
        assertEquals(before, server.list("freeReservations").size());
    }

    // ---------------------------------------------------------------- helpers

    /** The screen the activity started last, checked to be of cls. */
    static Intent next(Activity from, Class<? extends Activity> cls) {
        // Robolectric's queue of started intents is consumed by this call, so each call checks the
        // next screen opened after the last one checked.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with a message if the activity started nothing.
        assertNotNull("no screen opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Calls in this class resolve to this static version, which adds pass() so delayed list clicks
     * and layout have run.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
        pass();
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent item(int id) {
        // itemID as an int extra, the form the project detail screen is opened with here.
        return new Intent().putExtra("itemID", id);
    }

    static void login() {
        // Signs in with the same account as the inquiry tests; later checks expect its records
        // under UserID 1.
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_et_username, "13800000001");
        type(login, R.id.login_et_pwd, "abc12345");
        click(login, R.id.login_tv_login);
    }

    /** Touches the visible text where it is on screen, as a finger would. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        // Fails at once if the text is not on a visible view under root.
        View view = find(root, text);
        assertNotNull("not on screen: " + text, view);
        int[] at = new int[2];
        // Window coordinates, which match root's own coordinates when root is the decor view or a
        // popup's root view.
        view.getLocationInWindow(at);
        // The centre of the view; a tap near an edge could fall on a neighbouring row.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 20 ms apart at the same point with no move between, so the view reads a tap
        // and not a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        pass();
    }

    /** Lets a moment pass: a list runs a click a little after the finger lifts, and lays out on the next frame. */
    static void pass() {
        // Advances the main looper's clock by 300 ms and runs what falls due, such as a list's
        // click posted after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
    }

    static View find(View view, String text) {
        // Same rule as InquiryTest.text: a hidden or gone view hides its whole subtree, and the
        // first visible match in child order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    static View row(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not on screen: " + text, view);
        while (!(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        return view;
    }

    static View popup() {
        // The root of the latest popup, so tap can dispatch there in the popup window's own
        // coordinates.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
    }

    /** Presses the confirming button of the dialog on screen. */
    static void confirm() {
        // Presses the dialog's affirm button and lets the action it starts finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_tv_affirm).performClick();
        settle();
    }

    /** A pull from the end of the list, which asks for its next page. */
    static void pullUp(Activity activity, int id) {
        PullToRefreshBase<?> list = (PullToRefreshBase<?>) activity.findViewById(id);
        // With PULL_FROM_END, setRefreshing starts the end-of-list load instead of a reload from
        // the top.
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        list.setRefreshing();
        settle();
        // Puts the list back to BOTH whatever mode it had before.
        list.setMode(PullToRefreshBase.Mode.BOTH);
    }

    static AdapterView<?> list(Activity activity, int id) {
        // The AdapterView inside the pull-to-refresh wrapper, which holds the adapter and rows.
        return (AdapterView<?>) ((PullToRefreshBase<?>) activity.findViewById(id)).getRefreshableView();
    }

    static JsonObject cartRow(int itemId) {
        // Null when the cart has no row for the item, which the tests use to check a removal.
        return server.find("cart", "ItemId", itemId);
    }

    static JsonObject newestReservation() {
        JsonArray all = server.list("freeReservations");
        // The last stored reservation is taken as the newest, so the list must hold at least one.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    // Leaving the mall while its goods and project pages still load: the late answers must not crash the app.
    @Test
    public void leavingTheMallWhileItLoads() {
        // Built directly instead of through open so the test can drive the screen's lifecycle
        // itself.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        MainActivity main = screen.get();
        main.findViewById(R.id.main_tv_shop).performClick();
        // Runs the fragment switch at once so the shop fragment is attached and its load has
        // started before the next tap.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.shop_fragment_tv_project).performClick();
        // The project tab starts a second load, which is still pending when the screen is closed.
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        // The screen is torn down with both answers still pending.
        screen.pause().stop().destroy();
        // Lets the late answers arrive after the destroy; the test fails if handling them throws.
        settle();
        assertTrue(main.isFinishing());
    }
}
