/*
 * Robolectric tests of how the app reacts to push notices and to login. Each notice is faked as a
 * system broadcast carrying a JSON extra: an arriving notice should light a red dot on the Me tab,
 * and a tapped notice should open a screen with set flags and extras. When the matching screen is
 * already on top, a tapped notice should make that screen reload in place instead. onTop must run
 * before push or tapped, because the reaction depends on which screen the ActivityManager reports
 * as top of the task.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belvoro.hanmm.activity.AppointmentHospitalActivity;
import com.belvoro.hanmm.activity.ChooseDiaryActivity;
import com.belvoro.hanmm.activity.GoodActivity;
import com.belvoro.hanmm.activity.HangBanListActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.MyOrderActivity;
import com.belvoro.hanmm.activity.MyOrderDetailsActivity;
import com.belvoro.hanmm.myutils.PublicStaticData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static com.belvoro.hanmm.AccountTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /** The push service's broadcast of a notice with the given JSON extra, as the system delivers it. */
    static void push(String action, String extra) {
        Intent intent = new Intent(action);
        intent.addCategory("com.belvoro.hanmm");
        // The extra is the notice's JSON payload, for example {"type":3}; the type field selects
        // the reaction.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper delivers the queued broadcast and runs anything the receivers
        // post before the caller asserts; without it nothing would have reacted yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the system report the screen as the top of the app's task. */
    static void onTop(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, cls);
        // setTasks replaces the whole task list with this single entry, so each call overrides the
        // screen set by the one before.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The screen that a tapped notice of this type opens. */
    static Intent tapped(String extra) {
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, extra);
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, which the refresh test uses to tell a reload in place from a new screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean shown(Activity activity, int id) {
        // A missing view id makes findViewById return null, so the call throws instead of
        // returning false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void arrivingNoticePutsARedDotOnTheMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        onTop(MainActivity.class);
        // Type 3 arrives while MainActivity is reported on top.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":3}");
        assertTrue(shown(main, R.id.main_iv_me_red_dot));

        // Opening the Me tab clears the tab's dot and shows the dot inside the Me page.
        click(main, R.id.main_tv_me);
        assertFalse(shown(main, R.id.main_iv_me_red_dot));
        assertTrue(shown(main, R.id.me_iv_red_dot));
    }

    @Test
    public void arrivingNoticeForTheScreenOnTopOrOfNoListedTypeGivesNoDot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        onTop(GoodActivity.class);
        // Neither notice may light the dot; per the test name one targets the screen on top and
        // one has no listed type.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":7}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":9}");
        assertFalse(shown(main, R.id.main_iv_me_red_dot));
    }

    @Test
    public void tappedNoticeOpensItsScreen() {
        // "diary" is seeded as 2 so the later check proves the tap reset it to 0 and did not just
        // leave it unset.
        PublicStaticData.sharedPreferences.edit().putInt("diary", 2).commit();
        Intent diary = tapped("{\"type\":1}");
        assertEquals(ChooseDiaryActivity.class.getName(), diary.getComponent().getClassName());
        // assertEquals compares the whole flag set, so any extra flag would fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, diary.getFlags());
        assertEquals(0, PublicStaticData.sharedPreferences.getInt("diary", -1));

        Intent form = tapped("{\"type\":5}");
        assertEquals(AppointmentHospitalActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(2, form.getIntExtra("type", 0));
        Intent order = tapped("{\"type\":13}");
        assertEquals(MyOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("isPay", 0));
        Intent flights = tapped("{\"type\":15}");
        assertEquals(HangBanListActivity.class.getName(), flights.getComponent().getClassName());
        assertEquals(3, flights.getIntExtra("type", 0));
        // The JSON key BigOrderID comes through as the intent extra bigOrderID.
        Intent details = tapped("{\"type\":23,\"BigOrderID\":\"301\"}");
        assertEquals(MyOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("301", details.getStringExtra("bigOrderID"));
        assertEquals(2, details.getIntExtra("ordertype", 0));

        // The intent started for type 18 is fed to a new MainActivity, which must then show its
        // notice list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped("{\"type\":18}")).setup().get();
        settle();
        assertTrue(texts(main).contains("消息通知"));
    }

    @Test
    public void tappedNoticeRefreshesTheScreenOnTop() {
        HangBanListActivity list = StaffTest.staffLogin().get();
        onTop(HangBanListActivity.class);
        // Null means no screen was started; the list on top reloads instead.
        assertNull(tapped("{\"type\":15}"));
        settle();
        assertEquals(Arrays.asList("首尔丽格整形医院", "王小美", "已派车"),
                texts(StaffTest.list(list, R.id.lv_hangbanlist).getAdapter().getView(1, null, null)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Before the tap the main screen does not show the notice list.
        assertFalse(texts(main).contains("消息通知"));
        onTop(MainActivity.class);
        assertNull(tapped("{\"type\":18}"));
        assertTrue(texts(main).contains("消息通知"));
    }

    @Test
    public void loginHandsTheAliasAndTagsToThePushService() {
        // The static fields are cleared so that values left by an earlier test cannot satisfy the
        // checks.
        JPushInterface.alias = null;
        JPushInterface.tags = null;
        login("13800000001", "abc12345");
        settle();
        assertEquals("alias1", JPushInterface.alias);
        assertEquals(Collections.singleton("customer"), JPushInterface.tags);
    }
}
