/*
 * Robolectric tests that drive the app's Me tab screens against the inherited fake `server` and
 * check both the UI and the stored records. Each test logs in through the login screen (or through
 * `meTab`, which logs in and then opens the Me tab), taps an entry by its label, works the screen
 * it starts, and then asserts on toasts, view texts, started intents,
 * `PublicStaticData.sharedPreferences` and `server` tables. The static helpers locate views by id
 * or by class, read list rows through the adapters, and trigger item clicks and pull-up loads.
 * Login state passes from `login` to later screens through the shared preferences.
 */
package com.belvoro.hanmm;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvoro.hanmm.activity.BoundPhoneActivity;
import com.belvoro.hanmm.activity.CollectionActivity;
import com.belvoro.hanmm.activity.CustomerServiceCenterActivity;
import com.belvoro.hanmm.activity.FansActivity;
import com.belvoro.hanmm.activity.GoodActivity;
import com.belvoro.hanmm.activity.InviteFriendActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.ModifyPasswordActivity;
import com.belvoro.hanmm.activity.MyPublishActivity;
import com.belvoro.hanmm.activity.MySelfFocusActivity;
import com.belvoro.hanmm.activity.MyselfIntegralActivity;
import com.belvoro.hanmm.activity.NewInforActivity;
import com.belvoro.hanmm.activity.NoticeDetailsActivity;
import com.belvoro.hanmm.activity.NoticeListActivity;
import com.belvoro.hanmm.activity.PresonalCenterCommentActivity;
import com.belvoro.hanmm.activity.QuestionDetailsActivity;
import com.belvoro.hanmm.activity.SettingMySelfInformationActivity;
import com.belvoro.hanmm.activity.TiXianActivity;
import com.belvoro.hanmm.activity.TiXianSubmitActivity;
import com.belvoro.hanmm.activity.UserSupportActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myview.AgeWheelView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's jobs: each starts on the Me tab of a user who logged in. */
public class ProfileTest extends AppTest {

    /**
     * Only the newest toast's text is kept, so each check must follow the action that should raise
     * it. A step that raises no toast leaves the earlier text in place, which could make the check
     * pass on that older toast.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the user record back from the `users` table by `UserID`, so a test sees what the
     * server stored and not what a screen shows. The field names used on the result, such as
     * `PassWord` and `UserIntegtal`, are the server's keys as written.
     */
    static JsonObject user(int id) {
        return server.find("users", "UserID", id);
    }

    /**
     * Fills both fields on a fresh login screen and taps login, but asserts nothing. A failed
     * login shows only in later checks, such as the stored `userID`.
     */
    static void login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_pwd, password);
        click(login, R.id.login_tv_login);
    }

    /** Logs the user in on the login screen, then opens the Me tab. */
    static MainActivity meTab(String phone) {
        // Every account in these tests starts with this password. Tests that change a password
        // call `login` directly with the new one.
        login(phone, "abc12345");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_me);
        return main;
    }

    /** Taps the Me tab's entry with this label and opens the screen it starts. */
    static <T extends Activity> T entry(MainActivity main, String label, Class<T> cls) {
        // Every child of the entries layout is cast to `TextView`, so a child of any other type
        // would throw. Labels are matched exactly. If no label matches, no click happens and
        // `follow` has nothing that this tap started.
        LinearLayout entries = (LinearLayout) main.findViewById(R.id.me_ll_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((TextView) entries.getChildAt(i)).getText().toString().equals(label)) click(entries.getChildAt(i));
        }
        // `follow` takes the screen that `main` started, and `settle` runs before the screen is
        // returned to the caller.
        T screen = follow(main, cls);
        settle();
        return screen;
    }

    static View inDialog(int id) {
        // Only the most recent dialog is searched. Call this right after the tap that opens the
        // dialog, before anything opens another.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The views of this class under root, in layout order. */
    static <V extends View> List<V> find(View root, Class<V> cls) {
        // The walk is depth-first: a root is added before its children, and children are visited
        // in index order. So index 0 is the first match in layout order, which is how the address
        // picker's first `NumberPicker` is taken as the first wheel.
        List<V> out = new ArrayList<>();
        if (cls.isInstance(root)) out.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }

    static String text(Activity activity, int id) {
        // Throws if the id is missing from the screen or is not a `TextView`.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The cast is unchecked because `findViewById` returns a plain `View` and the list type is
     * erased at runtime.
     */
    @SuppressWarnings("unchecked")
    static PullToRefreshBase<ListView> pull(View root) {
        return (PullToRefreshBase<ListView>) root.findViewById(R.id.refresh_list_view);
    }

    /** The list on page i of a tabbed screen. */
    static ListView tab(Activity activity, int i) {
        // Takes the page from the pager adapter's `getItem`, so the page's view must already be
        // created. After a screen is rebuilt, `shownTab` looks pages up by fragment tag instead.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        return pull(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView()).getRefreshableView();
    }

    /** A row of a list as its adapter draws it (the pull-to-refresh lists count their header row). */
    static View row(ListView list, int position) {
        // Passing `null` as the convert view builds a fresh row on each call. Positions include
        // the header row, so the first data row is at 1. `deletingMyPostTakesItOff` passes a real
        // row instead, to check how a reused row is redrawn.
        return list.getAdapter().getView(position, null, list);
    }

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Collects the texts of every row, header included, in list order, so a check with
        // `contains` matches text from any row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(texts(row(list, i)));
        return out;
    }

    static void clickRow(ListView list, int position) {
        // Gives the item click the same row, position and item id that a real tap would, so the
        // list's listener sees matching arguments. `settle` follows so the screen it starts can be
        // picked up.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
        settle();
    }

    static void pullUp(PullToRefreshBase<?> view) {
        // The mode is set to pull-from-end before refreshing, so the refresh is the load-more
        // kind. In the notice test the first pull adds the next page and the second raises the
        // no-data toast.
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        view.setRefreshing();
        settle();
    }

    // ---------------------------------------------------------------- account

    @Test
    public void changePasswordLogsOutAndTheNewOneLogsIn() {
        // User 1 changes the password through the Me tab entry; the new password is typed twice,
        // in the new and confirm fields.
        ModifyPasswordActivity modify = entry(meTab("13800000001"), "修改密码", ModifyPasswordActivity.class);
        type(modify, R.id.modify_passwoid_edt_old, "abc12345");
        type(modify, R.id.modify_passwoid_edt_new, "newpass99");
        type(modify, R.id.modify_passwoid_edt_queren, "newpass99");
        click(modify, R.id.modify_passwoid_tv_finish);

        // The server must hold the new password. Then the screen must start the login screen with
        // `isLogOut` set, and clear the stored login. The defaults passed (`true`, `-1`) are the
        // opposite of the expected values, so a missing key fails the check.
        assertEquals("newpass99", user(1).get("PassWord").getAsString());
        Intent next = shadowOf(modify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogOut", false));
        assertFalse(PublicStaticData.sharedPreferences.getBoolean("isLogin", true));
        assertEquals(0, PublicStaticData.sharedPreferences.getInt("type", -1));

        // Logging in with the new password must store `userID` 1, which proves the change works
        // end to end.
        login("13800000001", "newpass99");
        assertEquals(1, PublicStaticData.sharedPreferences.getInt("userID", 0));
    }

    @Test
    public void passwordChangeRefusals() {
        // The three refusals run in sequence, and each step keeps the fields left by the step
        // before it.
        ModifyPasswordActivity modify = entry(meTab("13800000001"), "修改密码", ModifyPasswordActivity.class);
        type(modify, R.id.modify_passwoid_edt_old, "wrongpass1");
        type(modify, R.id.modify_passwoid_edt_new, "newpass99");
        type(modify, R.id.modify_passwoid_edt_queren, "newpass99");
        click(modify, R.id.modify_passwoid_tv_finish);
        assertEquals("原密码错误", toast());

        // The old password is still the wrong one here, yet the mismatch message is shown, so
        // mismatch is checked before the old password.
        type(modify, R.id.modify_passwoid_edt_queren, "newpass98");
        click(modify, R.id.modify_passwoid_tv_finish);
        assertEquals("密码输入不一致", toast());
        // Now new is `short` and confirm is `newpass98`: they mismatch and the new one is too
        // short. The length message wins, so length is checked first.
        type(modify, R.id.modify_passwoid_edt_new, "short");
        click(modify, R.id.modify_passwoid_tv_finish);
        assertEquals("密码为8-16位数字、字母、字符或其组合", toast());
        // None of the refused attempts may reach the stored password.
        assertEquals("abc12345", user(1).get("PassWord").getAsString());
    }

    @Test
    public void bindAnotherPhoneMakesItTheLogin() {
        BoundPhoneActivity bind = entry(meTab("13800000001"), "绑定手机", BoundPhoneActivity.class);
        type(bind, R.id.bound_phone_et_number, "13600000006");
        click(bind, R.id.bound_phone_tv_get_verification_code);
        // Tapping get-code makes the server record a code for that number in `server.codes`, which
        // the test types back in.
        type(bind, R.id.bound_phone_et_verification_code, server.codes.get("13600000006"));
        click(bind, R.id.bound_phone_tv_ok);

        // Binding replaces `UserAccount`, logs the user out, and lets the new number log in as the
        // same user 1.
        assertEquals("13600000006", user(1).get("UserAccount").getAsString());
        assertTrue(follow(bind, LoginActivity.class).getIntent().getBooleanExtra("isLogOut", false));
        login("13600000006", "abc12345");
        assertEquals(1, PublicStaticData.sharedPreferences.getInt("userID", 0));
    }

    @Test
    public void bindPhoneRefusals() {
        BoundPhoneActivity bind = entry(meTab("13800000001"), "绑定手机", BoundPhoneActivity.class);
        // This number is user 2's login, so binding it must be refused.
        type(bind, R.id.bound_phone_et_number, "13800000002");
        click(bind, R.id.bound_phone_tv_get_verification_code);
        // With a wrong code the code error comes first. Only with the right code does the
        // already-bound refusal appear, and the account stays unchanged.
        type(bind, R.id.bound_phone_et_verification_code, "0000000");
        click(bind, R.id.bound_phone_tv_ok);
        assertEquals("验证码错误", toast());
        type(bind, R.id.bound_phone_et_verification_code, server.codes.get("13800000002"));
        click(bind, R.id.bound_phone_tv_ok);
        assertEquals("该手机号已被绑定", toast());
        assertEquals("13800000001", user(1).get("UserAccount").getAsString());
    }

    @Test
    public void logOutClearsTheLoginAndTheMeTabOffersLoggingIn() {
        MainActivity main = meTab("13800000001");
        click(main, R.id.me_tv_logout);
        // Logging out clears `isLogin` and starts the login screen with `isLogOut` set.
        assertFalse(PublicStaticData.sharedPreferences.getBoolean("isLogin", true));
        assertTrue(follow(main, LoginActivity.class).getIntent().getBooleanExtra("isLogOut", false));

        // A fresh main screen shows the logged-out Me tab: the login label in the name field, no
        // logout button, and a first entry that leads to login.
        MainActivity again = open(MainActivity.class, new Intent());
        click(again, R.id.main_tv_me);
        assertEquals("登录/注册", ((TextView) again.findViewById(R.id.me_tv_name)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.me_tv_logout).getVisibility());
        click(((ViewGroup) again.findViewById(R.id.me_ll_entries)).getChildAt(0));
        follow(again, LoginActivity.class);
    }

    // ---------------------------------------------------------------- profile

    @Test
    public void editTheProfileAndTheMeTabShowsIt() {
        SettingMySelfInformationActivity edit = entry(meTab("13800000001"), "个人资料", SettingMySelfInformationActivity.class);
        // User 1's seeded age range is shown before any edit.
        assertEquals("26~30岁", text(edit, R.id.my_infor_user_age));
        // Both permissions are granted before the header tap, so picking a picture is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        click(edit, R.id.my_infor_rl_headr_img);
        click(inDialog(R.id.dialog_picture_camera));
        // The camera returns with no data. The screen then asks for a crop, and the crop result
        // carries a 300×300 bitmap in the `data` extra.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, null);
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        settle();

        click(edit, R.id.my_infor_tv_nickname);
        ((EditText) inDialog(R.id.modify_nickname_et_nickname)).setText("美美");
        click(inDialog(R.id.ok));
        // The sex choices and the right title button stay hidden until the sex field is tapped.
        // When it is tapped, the female option starts checked.
        assertFalse(edit.findViewById(R.id.my_infor_rg_sex).isShown());
        assertFalse(edit.findViewById(R.id.titlebar_tv_right_font).isShown());
        click(edit, R.id.my_infor_tv_sex);
        assertTrue(edit.findViewById(R.id.rb_nv).isShown() && ((RadioButton) edit.findViewById(R.id.rb_nv)).isChecked());
        click(edit, R.id.rb_nan);
        click(edit, R.id.my_infor_user_age);
        ((AgeWheelView) inDialog(R.id.age_wheel_view)).setSeletion(4);
        click(inDialog(R.id.dialog_selectage_tv_ok));
        click(edit, R.id.my_infor_user_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Wheel values 2 and 1 pick the province and city shown as `广东省-深圳市`. Only the city part
        // is stored in `AddressC`.
        wheels.get(0).setValue(2);
        wheels.get(1).setValue(1);
        click(find(picker.getWindow().getDecorView(), Button.class).get(0));
        assertEquals("广东省-深圳市", text(edit, R.id.my_infor_user_address));
        // Tapping finish must close the screen and save every change. `UserImg` must then be a key
        // of `server.uploads`, that is, the path of the uploaded cropped picture.
        click(edit, R.id.my_infor_tv_finish);

        assertTrue(edit.isFinishing());
        JsonObject me = user(1);
        assertEquals("美美", me.get("UserName").getAsString());
        assertEquals("男", me.get("UserSex").getAsString());
        assertEquals("31~35岁", me.get("UserAgeRange").getAsString());
        assertEquals("深圳市", me.get("AddressC").getAsString());
        assertTrue(server.uploads.containsKey(me.get("UserImg").getAsString()));
        // A fresh Me tab shows the new nickname, so it reads the saved profile.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_me);
        assertEquals("美美", text(main, R.id.me_tv_name));
    }

    @Test
    public void savingTheProfileWithoutANewHeadKeepsTheOldOne() {
        // User 5 saves without touching any field.
        SettingMySelfInformationActivity edit = entry(meTab("13800000005"), "个人资料", SettingMySelfInformationActivity.class);
        // The address is shown as province-hyphen-city, but `AddressC` keeps only the city, `杭州`.
        // Saving unchanged must keep the old picture path, city and name.
        assertEquals("浙江-杭州", text(edit, R.id.my_infor_user_address));
        click(edit, R.id.my_infor_tv_finish);
        assertTrue(edit.isFinishing());
        assertEquals("/upload/head5.jpg", user(5).get("UserImg").getAsString());
        assertEquals("杭州", user(5).get("AddressC").getAsString());
        assertEquals("小雨", user(5).get("UserName").getAsString());
    }

    // ---------------------------------------------------------------- notices

    @Test
    public void noticesOpenASystemNoticeAndAConsultation() {
        NoticeListActivity notices = entry(meTab("13800000001"), "消息通知", NoticeListActivity.class);
        // Positions in this list count the header row, so position 2 is the second notice.
        ListView list = pull(notices.getWindow().getDecorView()).getRefreshableView();
        assertTrue(rows(list).contains("积分规则调整：每日签到可得5积分。"));
        clickRow(list, 2);
        // The system notice opens a screen titled with the system-message label that shows the
        // sender's name.
        NewInforActivity notice = follow(notices, NewInforActivity.class);
        assertEquals("系统消息", text(notice, R.id.titlebar_tv_title));
        assertTrue(texts(notice).contains("氧鱼小助手"));

        // The consultation row is only on the next page, so it appears only after one pull-up.
        pullUp(pull(notices.getWindow().getDecorView()));
        assertTrue(rows(list).contains("首尔丽格整形医院"));
        clickRow(list, positionOf(list, "首尔丽格整形医院"));
        NoticeDetailsActivity details = follow(notices, NoticeDetailsActivity.class);
        settle();
        assertTrue(texts(details).toString().contains("您好，根据您的照片，建议做韩式切开双眼皮。"));
        assertEquals("首尔丽格整形医院", text(details, R.id.titlebar_tv_title));
        // The consult button starts a screen with `hId` 1, the hospital id of that consultation.
        click(details, R.id.notice_details_wenzhen_btn);
        assertEquals(1, shadowOf(details).getNextStartedActivity().getIntExtra("hId", 0));

        // A second pull-up finds no more notices and shows the `no_data` string as a toast.
        pullUp(pull(notices.getWindow().getDecorView()));
        assertEquals(notices.getString(R.string.no_data), toast());
    }

    /** The list position of the first row showing this text. */
    static int positionOf(ListView list, String text) {
        // Positions match those of `row`, so the header counts. A missing text throws with a
        // message rather than returning an index that would later click the wrong row.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(row(list, i)).contains(text)) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    // ---------------------------------------------------------------- my lists

    @Test
    public void likesAndCommentsReceivedAndSent() {
        MainActivity main = meTab("13800000001");
        GoodActivity likes = entry(main, "收到的赞", GoodActivity.class);
        // The likes list must show who liked, the liked post and diary titles, and the liked
        // comment.
        List<String> liked = rows(pull(likes.getWindow().getDecorView()).getRefreshableView());
        assertTrue(liked.contains("阿杰"));
        assertTrue(liked.contains("双眼皮的帖子"));
        assertTrue(liked.contains("韩式切开双眼皮的日记"));
        assertTrue(liked.contains("谢谢分享，很有用的帖子评论"));

        PresonalCenterCommentActivity comments = entry(main, "我的评论", PresonalCenterCommentActivity.class);
        // Page 0 holds comments received and page 1 holds comments sent, so user 1's own reply
        // must appear only on page 1.
        List<String> received = rows(tab(comments, 0));
        assertTrue(received.contains("看起来很自然，羡慕"));
        assertTrue(received.contains("想做双眼皮，江南区哪家医院口碑好？"));
        assertFalse(received.contains("谢谢，我再多比较几家"));
        List<String> sent = rows(tab(comments, 1));
        assertTrue(sent.contains("谢谢，我再多比较几家"));
        assertTrue(sent.contains("阿杰"));
    }

    @Test
    public void deletingMyPostTakesItOff() {
        MainActivity main = meTab("13800000001");
        MyPublishActivity mine = entry(main, "我的发布", MyPublishActivity.class);
        ListView posts = tab(mine, 0);
        assertTrue(rows(posts).contains("想做双眼皮，江南区哪家医院口碑好？"));
        assertTrue(rows(tab(mine, 1)).contains("苹果肌填充两周后的效果"));
        int position = positionOf(posts, "想做双眼皮，江南区哪家医院口碑好？");
        // On this screen's rows, the view with this id deletes the post. The list must drop the
        // post without being reloaded.
        click(row(posts, position).findViewById(R.id.yishengshuo_item_tv_guanzhu));

        assertEquals(null, server.find("posts", "PostMomentID", 1));
        assertFalse(rows(posts).contains("想做双眼皮，江南区哪家医院口碑好？"));
        // The list hands a row that showed pictures to a post without any: it shows none.
        View pictured = row(posts, positionOf(posts, "玻尿酸填充苹果肌一个月了，效果很自然"));
        View reused = posts.getAdapter().getView(positionOf(posts, "光子嫩肤做了三次，毛孔细腻了很多"), pictured, posts);
        assertEquals(View.GONE, reused.findViewById(R.id.yishengshuo_item_iv_img1).getVisibility());
        ListView diaries = tab(mine, 1);
        // Diaries on page 1 delete the same way; diary 7 leaves both the server and the list.
        click(row(diaries, positionOf(diaries, "苹果肌填充两周后的效果")).findViewById(R.id.yishengshuo_item_tv_guanzhu));
        assertEquals(null, server.find("diaries", "DiaryID", 7));
        assertFalse(rows(diaries).contains("苹果肌填充两周后的效果"));
        // Comments received on the deleted post go with it, while comments on other posts remain.
        List<String> comments = rows(tab(entry(main, "我的评论", PresonalCenterCommentActivity.class), 0));
        assertFalse(comments.contains("想做双眼皮，江南区哪家医院口碑好？"));
        assertTrue(comments.contains("玻尿酸打完当天就能上班"));
    }

    @Test
    public void followingListsAndUnfollowAndFans() {
        MainActivity main = meTab("13800000001");
        MySelfFocusActivity focus = entry(main, "我的关注", MySelfFocusActivity.class);
        // Page 0 lists followed users and page 1 followed doctors.
        ListView users = tab(focus, 0);
        assertTrue(rows(users).contains("小雨"));
        assertTrue(rows(tab(focus, 1)).contains("徐仁国"));
        // A pager builds only the pages next to the current one by default. The third tab is
        // selected first so that page 2 exists before it is read.
        click(focus, R.id.tv_tabcard_third);
        assertTrue(rows(tab(focus, 2)).contains("瑞草晨曦皮肤科"));

        // Unfollowing user 5 (the name `小雨`, as stored for user 5) takes that row off while the
        // other followed user stays.
        click(row(users, positionOf(users, "小雨")).findViewById(R.id.mefragment_tv_cancel_focus));
        assertFalse(rows(users).contains("小雨"));
        assertTrue(rows(users).contains("推广达人琳琳"));
        for (com.google.gson.JsonElement f : server.list("follows")) {
            JsonObject o = f.getAsJsonObject();
            // No follow record may remain with user 1 as follower, `Type` 1 and `Id` 5: the type
            // and id the unfollow removes.
            assertFalse(o.get("UserID").getAsInt() == 1 && o.get("Type").getAsInt() == 1 && o.get("Id").getAsInt() == 5);
        }

        // The fans screen lists the users who follow user 1.
        List<String> fans = rows(pull(entry(main, "我的粉丝", FansActivity.class).getWindow().getDecorView()).getRefreshableView());
        assertTrue(fans.contains("阿杰"));
        assertTrue(fans.contains("小雨"));
    }

    // A rotation rebuilds the comment and follow screens: each tab still lists its own kind.
    @Test
    public void commentAndFollowTabsKeepTheirKindOnRotation() {
        // Called only to log user 1 in. Both screens are then built directly, without the Me tab.
        meTab("13800000001");
        ActivityController<PresonalCenterCommentActivity> comments = Robolectric.buildActivity(PresonalCenterCommentActivity.class, new Intent()).setup();
        settle();
        comments.recreate();
        settle();
        // After `recreate`, page 1 must still list sent comments and page 0 must not, so the
        // rebuilt pages keep their kinds.
        assertTrue(rows(shownTab(comments.get(), 1)).contains("谢谢，我再多比较几家"));
        assertFalse(rows(shownTab(comments.get(), 0)).contains("谢谢，我再多比较几家"));

        ActivityController<MySelfFocusActivity> focus = Robolectric.buildActivity(MySelfFocusActivity.class, new Intent()).setup();
        settle();
        focus.recreate();
        settle();
        // The rebuilt follow screen's page 1 must list doctors, not users.
        List<String> doctors = rows(shownTab(focus.get(), 1));
        assertTrue(doctors.contains("徐仁国"));
        assertFalse(doctors.contains("小雨"));
    }

    /** The list on page i of a tabbed screen, as its pager shows it after the screen was rebuilt. */
    static ListView shownTab(FragmentActivity activity, int i) {
        // Looks up the fragment by the tag that `FragmentPagerAdapter` gives each page, which is
        // the fragment brought back after the screen was rebuilt.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
        return pull(page.getView()).getRefreshableView();
    }

    @Test
    public void collectionsListWhatWasCollected() {
        MainActivity main = meTab("13800000001");
        // Collects project 6 from its detail screen first. The collection list must then show it
        // beside the seeded items, with collected moments on page 1.
        click(open(YiyuanProjectDetailActivity1.class, new Intent().putExtra("itemID", 6)), R.id.yiyuanProject_ll_collection);
        CollectionActivity collection = entry(main, "我的收藏", CollectionActivity.class);
        List<String> items = rows(tab(collection, 0));
        assertTrue(items.contains("玻尿酸填充苹果肌"));
        assertTrue(items.contains("鼻翼缩小术"));
        assertTrue(items.contains("下颌角截骨术"));
        List<String> moments = rows(tab(collection, 1));
        assertTrue(moments.contains("第一次来社区报到，请多关照"));
        assertTrue(moments.contains("开眼角拆线了，医生说恢复很好"));
    }

    // ---------------------------------------------------------------- points

    @Test
    public void withdrawPointsLowersTheBalance() {
        // User 4 starts with 1500 points and a promotion-reward record.
        MyselfIntegralActivity points = entry(meTab("13800000004"), "我的积分", MyselfIntegralActivity.class);
        assertEquals("1500", ((TextView) points.findViewById(R.id.tv_my_integral)).getText().toString());
        assertTrue(texts(points).contains("推广订单奖励"));
        click(points, R.id.tv_withdrawals);
        TiXianActivity tixian = follow(points, TiXianActivity.class);
        settle();
        // Chooses the first payout option, then asks for 500 points to the given account.
        click(tixian, R.id.tixian_ll_zhifubao);
        type(tixian, R.id.tixian_et_input_cash, "500");
        type(tixian, R.id.tixian_et_name, "林琳");
        type(tixian, R.id.tixian_et_accounts, "linlin@example.com");
        click(tixian, R.id.tixian_tv_login);
        TiXianSubmitActivity submit = follow(tixian, TiXianSubmitActivity.class);
        click(submit, R.id.bound_phone_tv_get_verification_code);
        // The code is looked up under the phone number stored in preferences as `userAccount` at
        // login.
        type(submit, R.id.bound_phone_et_verification_code, server.codes.get(PublicStaticData.sharedPreferences.getString("userAccount", "")));
        click(submit, R.id.bound_phone_tv_ok);

        // The submit screen returns `RESULT_OK`. The server now holds 1500 − 500 = 1000 points and
        // a withdrawal record whose `BankCard` is the typed account.
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        assertEquals(1000, user(4).get("UserIntegtal").getAsInt());
        assertEquals("linlin@example.com", server.find("withdrawals", "UserID", 4).get("BankCard").getAsString());
        // The withdraw screen's result is delivered to the points screen by hand, which must then
        // reload and show 1000.
        shadowOf(points).receiveResult(new Intent(points, TiXianActivity.class), Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("1000", ((TextView) points.findViewById(R.id.tv_my_integral)).getText().toString());
    }

    @Test
    public void withdrawalChecks() {
        MyselfIntegralActivity points = entry(meTab("13800000001"), "我的积分", MyselfIntegralActivity.class);
        // User 1's points screen hides the withdraw button.
        assertEquals(View.GONE, points.findViewById(R.id.tv_withdrawals).getVisibility());

        // User 4 logs in and the withdraw screen is opened directly.
        login("13800000004", "abc12345");
        TiXianActivity tixian = open(TiXianActivity.class, new Intent());
        settle();
        click(tixian, R.id.tixian_ll_zhifubao);
        type(tixian, R.id.tixian_et_name, "林琳");
        type(tixian, R.id.tixian_et_accounts, "linlin@example.com");
        // 50 is refused as too few and 2000 as more than the 1500 held. The exact limits are not
        // shown here.
        type(tixian, R.id.tixian_et_input_cash, "50");
        click(tixian, R.id.tixian_tv_login);
        assertEquals("亲,您输入的积分还不够呦~", toast());
        type(tixian, R.id.tixian_et_input_cash, "2000");
        click(tixian, R.id.tixian_tv_login);
        assertEquals("请输入正确积分数！", toast());
        // With the first option, text that is not an account is refused. The second option then
        // takes a 19-digit card number and moves on to the submit screen, so the account check
        // depends on the option chosen.
        type(tixian, R.id.tixian_et_input_cash, "300");
        type(tixian, R.id.tixian_et_accounts, "not an account");
        click(tixian, R.id.tixian_tv_login);
        assertEquals(tixian.getString(R.string.account_is_not_valid), toast());
        click(tixian, R.id.tixian_ll_yilian);
        type(tixian, R.id.tixian_et_accounts, "6222020200112233445");
        click(tixian, R.id.tixian_tv_login);
        follow(tixian, TiXianSubmitActivity.class);
    }

    @Test
    public void aFriendsInvitationCodeAddsPoints() {
        InviteFriendActivity invite = entry(meTab("13800000001"), "邀请好友", InviteFriendActivity.class);
        assertEquals("HM1001", ((TextView) invite.findViewById(R.id.invite_friend_invite_tv_yaoqingma)).getText().toString());
        // Entering user 4's code raises user 1 from 300 to 350 and user 4 from 1500 to 1600, and
        // disables the submit button.
        type(invite, R.id.invite_friend_invite_edt, "HM1004");
        click(invite, R.id.invite_friend_tv_submit);

        assertEquals("已领取现金券", toast());
        assertFalse(invite.findViewById(R.id.invite_friend_tv_submit).isEnabled());
        assertEquals(350, user(1).get("UserIntegtal").getAsInt());
        assertEquals(1600, user(4).get("UserIntegtal").getAsInt());

        click(invite, R.id.invite_share_my);
        // Picking item 0 in the share dialog starts a chooser. The wrapped intent in
        // `EXTRA_INTENT` carries user 1's own code in its text.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("HM1001"));
    }

    @Test
    public void invitationCodeRefusals() {
        InviteFriendActivity invite = entry(meTab("13800000001"), "邀请好友", InviteFriendActivity.class);
        // User 1's own code and an unknown code get the same refusal, and the points stay at 300.
        type(invite, R.id.invite_friend_invite_edt, "HM1001");
        click(invite, R.id.invite_friend_tv_submit);
        assertEquals("邀请码无效", toast());
        type(invite, R.id.invite_friend_invite_edt, "NOSUCH");
        click(invite, R.id.invite_friend_tv_submit);
        assertEquals("邀请码无效", toast());
        assertEquals(300, user(1).get("UserIntegtal").getAsInt());

        // User 2 opens the invite screen with submit already disabled, as user 2's account has
        // already used a code.
        InviteFriendActivity used = entry(meTab("13800000002"), "邀请好友", InviteFriendActivity.class);
        assertFalse(used.findViewById(R.id.invite_friend_tv_submit).isEnabled());
    }

    // ---------------------------------------------------------------- help

    @Test
    public void helpListsQuestionsAndDialsTheHotline() {
        CustomerServiceCenterActivity center = entry(meTab("13800000001"), "客服中心", CustomerServiceCenterActivity.class);
        assertTrue(texts(center).contains("积分与提现"));
        // This is a plain list with no header row, so position 2 is the third question. Its detail
        // screen shows only that question.
        android.widget.ListView list = (android.widget.ListView) center.findViewById(R.id.list_view);
        shadowOf(list).performItemClick(2);
        QuestionDetailsActivity details = follow(center, QuestionDetailsActivity.class);
        settle();
        assertTrue(texts(details).contains("积分提现有什么要求？"));
        assertFalse(texts(details).contains("忘记密码怎么办？"));

        // Dialing first asks for `CALL_PHONE`. The grant is delivered to the screen by hand.
        click(center, R.id.tv_dial_telephone);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(center).getLastRequestedPermission().requestedPermissions[0]);
        center.onRequestPermissionsResult(shadowOf(center).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(center).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());

        // The user-support entry opens a screen whose texts include the orders section.
        assertTrue(texts(entry(meTab("13800000001"), "用户保障", UserSupportActivity.class)).toString().contains("我的订单"));
    }

    // Cancelling two collected moments before either answer arrives leaves only the third listed.
    @Test
    public void cancellingTwoCollectionsQuicklyLeavesTheOther() {
        MainActivity main = meTab("13800000001");
        CollectionActivity collection = entry(main, "我的收藏", CollectionActivity.class);
        ListView moments = tab(collection, 1);
        // Both cancel taps happen before `settle`, so the two requests are pending at the same
        // time. Each tap goes to a freshly drawn row whose listener the adapter has set.
        row(moments, positionOf(moments, "玻尿酸注射后24小时内不要按摩注射部位。")).findViewById(R.id.yishengshuo_item_tv_guanzhu).performClick();
        row(moments, positionOf(moments, "开眼角拆线了，医生说恢复很好")).findViewById(R.id.yishengshuo_item_tv_guanzhu).performClick();
        settle();
        List<String> left = rows(moments);
        // The list is passed as the failure message, so a failing run shows which rows were left.
        assertTrue(left.toString(), left.contains("第一次来社区报到，请多关照"));
        assertFalse(left.contains("开眼角拆线了，医生说恢复很好"));
    }
}
