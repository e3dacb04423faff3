/*
 * Drives the staff side of the app through Robolectric: a staff sign-in, the job lists, the pickup
 * and medical-assistant detail screens, the staff picker and settings. It checks what the screens
 * show, the toasts, and the records left in the backend `server`. Each test opens a screen by
 * passing the intent the previous screen started to start. Where a test later returns to a screen,
 * it keeps that screen's ActivityController, because back pauses and resumes it so onResume
 * reloads. Backend records change as a test goes, so step order within a test matters: the job
 * completed earlier is the one deleted later.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.hanmm.activity.HBServiceShuttleActivity;
import com.belvoro.hanmm.activity.HBShuttleActivity;
import com.belvoro.hanmm.activity.HanbanSetting;
import com.belvoro.hanmm.activity.HangBanListActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.StaffListActivity;
import com.belvoro.hanmm.entity.StaffListEntity;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.belvoro.hanmm.AccountTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffTest extends AppTest {

    /** Logs the staff member in; LoginActivity opens the job lists. */
    static ActivityController<HangBanListActivity> staffLogin() {
        // The phone number and password must belong to a staff account in the backend's data; the
        // returned controller is already set up and settled on the pickup tab.
        return start(login("13900000001", "abc12345"), HangBanListActivity.class);
    }

    /** Opens the screen that from started last, keeping its controller to bring it back later. */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        // Robolectric hands back the most recently started intent and removes it, so each started
        // screen can be opened once; if nothing was started this is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes its extras, such as which job was tapped, to
        // the new screen; setup runs it through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        // Lets the new screen's first data load finish before callers read its views.
        settle();
        return controller;
    }

    /** Returns to a screen (its onResume reloads it). */
    static void back(ActivityController<?> controller) {
        // Pausing then resuming acts as coming back from a screen opened on top, which is when
        // these screens reload from the backend.
        controller.pause().resume();
        settle();
    }

    static ListView list(Activity activity, int id) {
        // The id must name a PullToRefreshListView, else the cast throws; the inner ListView is
        // the one whose adapter counts the header row.
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** Each row's texts joined by spaces (the header row left out). */
    static List<String> rows(Activity activity, int id) {
        ListView list = list(activity, id);
        List<String> out = new ArrayList<>();
        // The adapter's count includes the header, so starting at the header count skips it: with
        // one header and 15 jobs the count is 16 and i runs 1 to 15, giving 15 rows.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no view to reuse, so its texts follow the current data,
            // for example "MU5041 王小美 未派车".
            out.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /** Taps a row; rows count from 1 after the header. */
    static void tap(Activity activity, int id, int row) {
        // The row is passed as both position and id and counts the header, so row 1 is the first
        // job and row 13 is pickups.get(12).
        list(activity, id).performItemClick(null, row, row);
        settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        // A view can be VISIBLE yet laid out at zero width; requiring a width as well treats such
        // a dot as hidden.
        return activity.findViewById(id).isShown() && activity.findViewById(id).getWidth() > 0;
    }

    static void pullUp(Activity activity) {
        PullToRefreshBase<?> view = (PullToRefreshBase<?>) activity.findViewById(R.id.lv_hangbanlist);
        // With the mode at the end, setRefreshing runs the list's load-more path rather than the
        // pull-down refresh; it always acts on lv_hangbanlist.
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        view.setRefreshing();
        settle();
    }

    @Test
    public void jobListsShowTheTabsUnreadDotsAndPages() {
        ActivityController<HangBanListActivity> controller = staffLogin();
        HangBanListActivity list = controller.get();
        List<String> pickups = rows(list, R.id.lv_hangbanlist);
        assertEquals(15, pickups.size());
        assertEquals("MU5041 王小美 未派车", pickups.get(0));
        assertTrue(pickups.get(6).endsWith("已派车"));
        assertTrue(pickups.get(12).endsWith("已完成"));
        assertTrue(shown(list, R.id.hblist_iv_jieji_red_dot));
        assertFalse(shown(list, R.id.hblist_iv_songji_red_dot));
        assertTrue(shown(list, R.id.hblist_iv_yiliao_red_dot));

        pullUp(list);
        assertEquals(17, rows(list, R.id.lv_hangbanlist).size());
        pullUp(list);
        assertEquals(17, rows(list, R.id.lv_hangbanlist).size());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        // Switching tabs reloads the list with that tab's jobs, three each for drop-off and
        // medical assistant here.
        click(list, R.id.activity_hangbanlist_rl_songji);
        assertEquals("[MU5042 王小美 未派车, KE851 陈静 已派车, OZ361 刘婷婷 已派车]", rows(list, R.id.lv_hangbanlist).toString());
        click(list, R.id.activity_hangbanlist_rl_yiliao);
        assertEquals(3, rows(list, R.id.lv_hangbanlist).size());

        // Reading the one unread medical-assistant job clears that tab's dot.
        tap(list, R.id.lv_hangbanlist, 2);
        // start also proves that the tapped medical-assistant row opens HBShuttleActivity; back
        // then resumes the list so it rereads the unread state.
        start(list, HBShuttleActivity.class);
        back(controller);
        assertFalse(shown(list, R.id.hblist_iv_yiliao_red_dot));
        assertTrue(shown(list, R.id.hblist_iv_jieji_red_dot));

        // A keyword, then a tap on the search field's icon, lists the matching jobs.
        EditText search = (EditText) list.findViewById(R.id.activity_hangbanlist_et_sousuo);
        search.setText("陈静");
        // An ACTION_UP at x = width − 1, y = 1 lands on the field's rightmost pixel, where the
        // search icon sits; the results show the hospital in place of the flight number.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getWidth() - 1, 1, 0));
        settle();
        assertEquals("[首尔原辰整形医院 陈静 未派车]", rows(list, R.id.lv_hangbanlist).toString());
    }

    @Test
    public void pickupIsDispatchedCompletedAndDeleted() {
        ActivityController<HangBanListActivity> listController = staffLogin();
        HangBanListActivity list = listController.get();
        tap(list, R.id.lv_hangbanlist, 1);
        ActivityController<HBServiceShuttleActivity> controller = start(list, HBServiceShuttleActivity.class);
        HBServiceShuttleActivity detail = controller.get();
        assertTrue(texts(detail).containsAll(Arrays.asList("MU5041", "王小美", "13812340001", "首尔丽格整形医院",
                "接机时间", "仁川国际机场 T1", "首尔明洞乐天酒店", "未派车")));
        click(detail, R.id.yiliao_tv_ok);
        assertEquals("请选择派送", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.activity_svdetails_ll_type);
        StaffListActivity staff = start(detail, StaffListActivity.class).get();
        assertEquals(4, rows(staff, R.id.staff_list_lv).size());
        // Position 2 counts the header, so this picks the second staff row; getView at the same
        // position builds that row to check its checkbox.
        tap(staff, R.id.staff_list_lv, 2);
        View chosen = list(staff, R.id.staff_list_lv).getAdapter().getView(2, null, null);
        // measure(0, 0) uses UNSPECIFIED specs, so a GONE checkbox measures 0 wide and a shown one
        // more.
        chosen.measure(0, 0);
        assertTrue(chosen.findViewById(R.id.item_staff_list_cb_select).getMeasuredWidth() > 0);
        click(staff, R.id.titlebar_tv_right_font_solid);
        assertTrue(staff.isFinishing());
        // The confirm button saves the choice and closes the picker; the saved StaffID 2 is read
        // straight from the backend record.
        assertEquals(2, server.find("pickUpJobs", "DataID", 5101).get("StaffID").getAsInt());

        // Resuming the detail screen reloads the job, now dispatched and showing the assigned car.
        back(controller);
        assertEquals("已派车", text(detail, R.id.activity_svdetails_tv_type));
        assertEquals("起亚 Carnival 商务车", text(detail, R.id.activity_svdetails_tv_car));
        // On a dispatched job the same button completes it and closes the screen.
        click(detail, R.id.yiliao_tv_ok);
        assertTrue(detail.isFinishing());
        back(listController);
        assertEquals("MU5041 王小美 已完成", rows(list, R.id.lv_hangbanlist).get(0));

        tap(list, R.id.lv_hangbanlist, 1);
        detail = start(list, HBServiceShuttleActivity.class).get();
        // Once the job is completed, the button reads 删除 (delete), and pressing it removes the
        // record, so find returns null.
        assertEquals("删除", text(detail, R.id.yiliao_tv_ok));
        click(detail, R.id.yiliao_tv_ok);
        assertTrue(detail.isFinishing());
        assertNull(server.find("pickUpJobs", "DataID", 5101));
        back(listController);
        // With job 5101 gone, the first row is now a 陈静 job.
        assertTrue(rows(list, R.id.lv_hangbanlist).get(0).contains("陈静"));
    }

    @Test
    public void medicalAssistantJobIsCompletedAndDeleted() {
        // Job 5301 is first on the medical-assistant tab and already dispatched, so the button
        // completes it at once (State becomes 4) and, after a reload, deletes it.
        HangBanListActivity list = staffLogin().get();
        click(list, R.id.activity_hangbanlist_rl_yiliao);
        tap(list, R.id.lv_hangbanlist, 1);
        ActivityController<HBShuttleActivity> controller = start(list, HBShuttleActivity.class);
        HBShuttleActivity detail = controller.get();
        assertTrue(texts(detail).containsAll(Arrays.asList("13812340001", "王小美", "首尔丽格整形医院", "2天", "已派车")));
        // This is a plain ListView with no header, so getCount is exactly the two service-time
        // rows.
        assertEquals(2, ((ListView) detail.findViewById(R.id.activity_svdetails_lv_service_time)).getCount());

        click(detail, R.id.yiliao_tv_ok);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.find("pickUpJobs", "DataID", 5301).get("State").getAsInt());
        back(controller);
        assertEquals("已完成", text(detail, R.id.activity_svdetails_tv_type));
        click(detail, R.id.yiliao_tv_ok);
        assertTrue(detail.isFinishing());
        assertNull(server.find("pickUpJobs", "DataID", 5301));
    }

    @Test
    public void settingsLogTheStaffOut() {
        HangBanListActivity list = staffLogin().get();
        click(list, R.id.hblist_setting);
        // follow is enough here since the test never returns to these screens and needs no
        // controller.
        HanbanSetting setting = follow(list, HanbanSetting.class);
        click(setting, R.id.hanban_setting_tv_logout);
        LoginActivity login = follow(setting, LoginActivity.class);
        // The default passed is true, so the check passes only if logout stored false explicitly.
        assertFalse(PublicStaticData.sharedPreferences.getBoolean("isLogin", true));
        assertTrue(list.isFinishing());
        assertTrue(setting.isFinishing());
        // The sign-in screen comes back with the staff phone number already filled in.
        assertEquals("13900000001", ((EditText) login.findViewById(R.id.login_et_username)).getText().toString());
    }

    @Test
    public void undatedPickupShowsTimeUndeterminedAndCompletedJobKeepsItsStaff() {
        HangBanListActivity list = staffLogin().get();
        // Row 6 is pickups.get(5), a job with no time, so the detail shows 待定 ("undetermined").
        tap(list, R.id.lv_hangbanlist, 6);
        HBServiceShuttleActivity detail = start(list, HBServiceShuttleActivity.class).get();
        assertEquals("待定", text(detail, R.id.activity_svdetails_tv_time));
        assertEquals("仁川国际机场 T2", text(detail, R.id.activity_svdetails_tv_connecting_place));

        // Row 13 is pickups.get(12), a completed job, whose staff picker hides the confirm button.
        tap(list, R.id.lv_hangbanlist, 13);
        detail = start(list, HBServiceShuttleActivity.class).get();
        click(detail, R.id.activity_svdetails_ll_type);
        StaffListActivity staff = start(detail, StaffListActivity.class).get();
        assertFalse(shown(staff, R.id.titlebar_tv_right_font_solid));
        // Tapping another staff row on a completed job changes nothing: the item at adapter
        // position 2 keeps Selected 1 and the tapped position 4 stays 0.
        tap(staff, R.id.staff_list_lv, 4);
        ListView staffs = list(staff, R.id.staff_list_lv);
        assertEquals(1, ((StaffListEntity.StaffsBean) staffs.getAdapter().getItem(2)).getSelected());
        assertEquals(0, ((StaffListEntity.StaffsBean) staffs.getAdapter().getItem(4)).getSelected());
    }

    // A pull-down at the end of the jobs lets the next pull-up load the second page again.
    @Test
    public void pullUpAfterARefreshAtTheEndLoadsTheNextPage() {
        HangBanListActivity list = staffLogin().get();
        pullUp(list);
        pullUp(list);
        PullToRefreshBase<?> view = (PullToRefreshBase<?>) list.findViewById(R.id.lv_hangbanlist);
        // Switching to PULL_FROM_START makes setRefreshing run the pull-down refresh, which must
        // reset paging: the list drops back to 15 jobs, so the next pull-up loads page two again
        // for 17.
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        view.setRefreshing();
        settle();
        assertEquals(15, rows(list, R.id.lv_hangbanlist).size());
        pullUp(list);
        assertEquals(17, rows(list, R.id.lv_hangbanlist).size());
    }
}
