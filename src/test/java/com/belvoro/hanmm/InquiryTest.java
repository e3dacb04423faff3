/*
 * Tests the online consultation flow from start to finish under Robolectric, against the backend
 * fixture `server`: the three-step questionnaire, photo slots, hospital choice, replies and their
 * chat, grading, post-op follow-up chat and the customer-service chat. Each test logs in as one
 * fixed account and drives screens by tapping views and typing. It then checks toasts, on-screen
 * texts and the records the backend now holds. The static helpers find visible text, build touch
 * gestures, hand a generated JPEG back as an album pick and fill the shared steps of the
 * questionnaire. Helpers that change the screen call settle() before returning so that queued work
 * has run before the next assertion.
 */
package com.belvoro.hanmm;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvoro.hanmm.activity.ChooseHospitalActivity;
import com.belvoro.hanmm.activity.InquiryHospitalActivity;
import com.belvoro.hanmm.activity.InquiryOneActivity;
import com.belvoro.hanmm.activity.InquiryReplyActivity;
import com.belvoro.hanmm.activity.InquiryReplyDetailsActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.MyConsultActivity;
import com.belvoro.hanmm.activity.InquiryThreeActivity;
import com.belvoro.hanmm.activity.InquiryTwoActivity;
import com.belvoro.hanmm.activity.NoticeDetailsActivity;
import com.belvoro.hanmm.activity.ShuHouZiXunActivity;
import com.belvoro.hanmm.activity.UploadPhotoActivity;
import com.belvoro.hanmm.activity.WenzhenPingfenActivity;
import com.belvoro.hanmm.activity.YiyuanZhuyeActivity;
import com.belvoro.hanmm.entity.CheckHosBean;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myview.WheelView;
import com.belvoro.hanmm.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online consultation, its replies, post-op follow-up and the customer-service chat.
 */
public class InquiryTest extends AppTest {

    /**
     * Text of the latest toast shown in this test, which may be a toast from an earlier step.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first visible view showing this text, under root. */
    static TextView text(View root, String text) {
        // A hidden or gone view hides its whole subtree, so children are not searched even if they
        // are VISIBLE themselves. The search is depth-first and returns the first match in child
        // order.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Starts from the decor view, so only this activity's window is searched; popups and dialogs
     * have their own windows and are not reached from here.
     */
    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** A finger moved over the view from (x1, y1) to (x2, y2), then lifted. */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        // Every event shares downTime t so the view reads them as one gesture. The four MOVE
        // events land a quarter of the way apart, 10 ms apart; for (100, 5) to (100, 605) they
        // fall at y = 155, 305, 455 and 605.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        // Lets the view's reaction to the gesture, such as a refresh it started, run before the
        // caller checks.
        settle();
    }

    /** Swipes the row holding this view to the left, as the user does to bring up its menu. */
    static void swipeLeft(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof SwipeMenuListView)) row = (View) row.getParent();
        View list = (View) row.getParent();
        // row.getTop() is relative to the list, so y is in the list's own coordinates, the frame
        // dispatchTouchEvent on the list expects.
        float y = row.getTop() + row.getHeight() / 2f;
        // A 400 px leftward stroke that starts 5 px inside the right edge; for a 1080 px list it
        // runs from x = 1075 to 675 at the row's middle height.
        drag(list, list.getWidth() - 5, y, list.getWidth() - 405, y);
    }

    /** Taps the list row holding this view. */
    static void clickRow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        // getPositionForView maps the row view to its adapter position, taking header rows and
        // scrolling into account, so the click reports the row's real position and id.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Taps item position of the list, as the user taps that row. */
    static void clickItem(AdapterView<?> list, int position) {
        // getChildAt counts only laid-out rows, so the adapter position is shifted by the first
        // visible one: with row 3 first on screen, position 5 is child 2. The row must be on
        // screen, and the id passed is always 0.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        settle();
    }

    /** Picks a photo from the album in the chooser dialog that the activity just opened. */
    static void pickPhoto(Activity activity) throws Exception {
        // Granted before the tap so the album path goes straight to the picker instead of stopping
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_picture_album));
        // The album button must have started ACTION_PICK. Robolectric only records that intent;
        // the result is fed back by hand below.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40×40 JPEG so code that decodes or uploads the picked image gets a
            // valid file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the file URI as the picker's result for that exact intent, as if the gallery
        // had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    static void login() {
        // Goes through the real login screen with the account used by every test here, so screens
        // opened afterwards act for it.
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.login_et_username, "13800000001");
        type(login, R.id.login_et_pwd, "abc12345");
        click(login, R.id.login_tv_login);
    }

    /** Taps the select mark in the picker's row of the hospital, shown on screen or not. */
    static void pickHospital(InquiryHospitalActivity picker, String name) {
        ListView list = CommunityTest.list(picker, R.id.inquiry_hospital_lv);
        // Builds each row straight from the adapter with no recycled view instead of walking
        // on-screen children, so rows scrolled out of sight can still be tapped. The click lands
        // on that freshly built row's select mark. The loop throws AssertionError if no row shows
        // the name.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(name)) {
                click(row.findViewById(R.id.hospital_iv_select));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Logs in and taps 问诊 on the page of hospital 1. */
    static InquiryOneActivity startInquiry() {
        login();
        // Starts from the page of hospital 1, which is why hospital 1 is the first target of the
        // sent inquiry in askOnlineConsultation.
        YiyuanZhuyeActivity hospital = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1));
        click(hospital, R.id.yiyuan_zhuye_tv_wenzhen);
        return follow(hospital, InquiryOneActivity.class);
    }

    static void pickYear(InquiryTwoActivity two, int year) {
        // The birth-year picker is a dialog, taken as the latest one shown.
        click(two, R.id.inquiry_two_rl_date);
        Dialog years = ShadowDialog.getLatestDialog();
        ((WheelView) years.findViewById(R.id.year_wheel_view)).setCurrentItem(year - 1900);
        click(years.findViewById(R.id.dialog_selectyear_tv_ok));
    }

    /**
     * The tall 2000dp screen keeps the long forms and photo grid laid out in full, which clickItem
     * and the visibility-based text lookups need.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void askOnlineConsultation() throws Exception {
        InquiryOneActivity one = startInquiry();
        click(one, R.id.inquiry_one_rl_improve);
        // The improve-area picker opens in a PopupWindow, outside the activity's window, so its
        // content is taken from the latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).containsAll(Arrays.asList("面部整形", "眼部", "鼻部")));
        // The first second-level entry; the reply list checked at the end shows it as the 眼部
        // project.
        clickItem((ListView) popup.findViewById(R.id.inquiry_lv_erji), 0);
        click(one, R.id.inquiry_one_rb_no);
        click(one, R.id.inquiry_one_tv_next);

        InquiryTwoActivity two = follow(one, InquiryTwoActivity.class);
        pickYear(two, 1995);
        click(two, R.id.inquiry_two_rb_women);
        click(two, R.id.inquiry_two_rb_operation);
        click(two, R.id.inquiry_two_rb_moderate);
        click(two, R.id.inquiry_two_chbox4);
        click(two, R.id.inquiry_two_tv_next);

        InquiryThreeActivity three = follow(two, InquiryThreeActivity.class);
        type(three, R.id.inquiry_three_et_medicine, "无");
        type(three, R.id.inquiry_three_et_allergy, "青霉素过敏");
        click(three, R.id.inquiry_three_tv_next);

        // Two general photo slots and one for the eyes, each filled from the album.
        UploadPhotoActivity photos = follow(three, UploadPhotoActivity.class);
        GridView grid = (GridView) photos.findViewById(R.id.uploadphoto_gv_image);
        // Two general slots plus one for the single project chosen.
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            clickItem(grid, i);
            pickPhoto(photos);
        }
        click(photos, R.id.uploadphoto_tv_next);

        // The hospital the consultation started from is picked; one more is added from the full list.
        ChooseHospitalActivity choose = follow(photos, ChooseHospitalActivity.class);
        assertTrue(texts(choose).containsAll(Arrays.asList("首尔丽格整形医院", "首尔原辰整形医院", "海云台整形外科")));
        click(choose, R.id.choose_hospital_ll_hospital);
        // The add-hospital tap starts InquiryHospitalActivity for a result. The test opens that
        // screen itself with the same intent and later hands its result back, since Robolectric
        // does not run started activities.
        Intent pickMore = shadowOf(choose).getNextStartedActivity();
        InquiryHospitalActivity more = open(InquiryHospitalActivity.class, pickMore);
        pickHospital(more, "海云台整形外科");
        // The title bar's right button confirms the picks and sets the picker's result.
        click(more, R.id.titlebar_tv_right_font);
        // Passes the picker's result code and intent back to the chooser as the answer to
        // pickMore.
        shadowOf(choose).receiveResult(pickMore, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        click(choose, R.id.choose_hospital_tv_commit);

        List<JsonObject> sent = new ArrayList<>();
        for (JsonElement e : server.list("inquiries")) {
            // New inquiries are told apart by an inquiryid above 10000; the ones this class uses
            // elsewhere, 501 to 503, fall below it.
            if (e.getAsJsonObject().get("inquiryid").getAsInt() > 10000) sent.add(e.getAsJsonObject());
        }
        // One inquiry is sent per chosen hospital, in list order: the starting hospital 1, then
        // 海云台整形外科 with id 10.
        assertEquals(2, sent.size());
        assertEquals(1, sent.get(0).get("hospitalID").getAsInt());
        assertEquals(10, sent.get(1).get("hospitalID").getAsInt());
        JsonObject first = sent.get(0).getAsJsonArray("Chats").get(0).getAsJsonObject();
        // The first chat message carries the questionnaire answers as labeled lines joined with
        // newlines, in this order.
        assertTrue(first.get("message").getAsString().contains("出生年份：1995\n性别：女\n希望的治疗方式：手术治疗"));
        assertTrue(first.get("message").getAsString().contains("过敏史：青霉素过敏"));
        // One picture for each of the three filled slots.
        assertEquals(3, first.getAsJsonArray("pics").size());

        InquiryReplyActivity replies = open(InquiryReplyActivity.class, new Intent());
        assertTrue(texts(replies).containsAll(Arrays.asList("海云台整形外科", "问诊项目：眼部，等待医生回复")));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void incompleteStepsShowTheirMessages() throws Exception {
        InquiryOneActivity one = startInquiry();
        click(one, R.id.inquiry_one_tv_next);
        // With nothing chosen, 下一步 only shows this toast and stays on step one.
        assertEquals("请选择希望改善的部位", toast());
        click(one, R.id.inquiry_one_rl_improve);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView stair = (ListView) popup.findViewById(R.id.inquiry_lv_yiji);
        ListView second = (ListView) popup.findViewById(R.id.inquiry_lv_erji);
        clickItem(second, 0);
        // Choosing the same second-level entry twice is refused with a toast.
        clickItem(second, 0);
        assertEquals("您已选择该项目", toast());
        clickItem(second, 1);
        // Switching the first-level list to entry 1 changes the second-level list, so entry 0
        // there is a different project.
        clickItem(stair, 1);
        clickItem(second, 0);
        clickItem(stair, 2);
        // This is the fourth pick after three accepted ones, so it is refused and three chips
        // remain.
        clickItem(second, 0);
        assertEquals("最多选择三种项目", toast());
        ViewGroup chips = (ViewGroup) one.findViewById(R.id.inquiry_one_rv_improve);
        assertEquals(3, chips.getChildCount());
        // The chips stand apart: the second one's text box starts after the first one's ends.
        View chip1 = chips.getChildAt(0).findViewById(R.id.item_inquiry_main_tv_xiangmu), chip2 = chips.getChildAt(1).findViewById(R.id.item_inquiry_main_tv_xiangmu);
        int[] a = new int[2], b = new int[2];
        chip1.getLocationInWindow(a);
        chip2.getLocationInWindow(b);
        // a and b hold window x, y pairs; the second chip's left edge must lie past the first
        // chip's right edge, a[0] + width.
        assertTrue(b[0] > a[0] + chip1.getWidth());
        click(one, R.id.inquiry_one_tv_next);
        // Once the projects are set, the next required answer is the earlier-surgery question.
        assertEquals("请选择以上部位是否有整形经历", toast());
        click(one, R.id.inquiry_one_rb_no);
        click(one, R.id.inquiry_one_tv_next);

        InquiryTwoActivity two = follow(one, InquiryTwoActivity.class);
        click(two, R.id.inquiry_two_tv_next);
        assertEquals("请选择您的出生日期", toast());
        pickYear(two, 1990);
        click(two, R.id.inquiry_two_rb_man);
        click(two, R.id.inquiry_two_tv_next);
        assertEquals("请选择您希望的治疗方式", toast());
        click(two, R.id.inquiry_two_rb_allok);
        click(two, R.id.inquiry_two_tv_next);
        assertEquals("请选择您希望的价格标准", toast());
        click(two, R.id.inquiry_two_rb_quality);
        click(two, R.id.inquiry_two_tv_next);
        InquiryThreeActivity three = follow(two, InquiryThreeActivity.class);
        // Step three goes on with both fields left empty.
        click(three, R.id.inquiry_three_tv_next);

        // Eyes, nose and injections: two general slots and one for each; one left empty stops here.
        UploadPhotoActivity photos = follow(three, UploadPhotoActivity.class);
        GridView grid = (GridView) photos.findViewById(R.id.uploadphoto_gv_image);
        // Two general slots plus three for the projects chosen: 2 + 3 = 5.
        assertEquals(5, grid.getAdapter().getCount());
        // Fills slots 0 to 3 and leaves slot 4 empty, so the next tap is refused.
        for (int i = 0; i < 4; i++) {
            clickItem(grid, i);
            pickPhoto(photos);
        }
        click(photos, R.id.uploadphoto_tv_next);
        assertEquals("请将图片设置完整", toast());
        clickItem(grid, 4);
        pickPhoto(photos);
        click(photos, R.id.uploadphoto_tv_next);

        // Taking away the one hospital picked leaves none to send to.
        ChooseHospitalActivity choose = follow(photos, ChooseHospitalActivity.class);
        View picked = choose.findViewById(R.id.choose_hospital_lv_hospital);
        // The delete icon sits in the same row container as the hospital's name, so it is found
        // from the name's parent.
        click(((View) text(picked, "首尔丽格整形医院").getParent()).findViewById(R.id.choose_hpspital_iv_delete));
        click(choose, R.id.choose_hospital_tv_commit);
        assertEquals("请至少选择一个医院", toast());
        // The count is unchanged: no inquiry was created by the refused commit.
        assertEquals(4, server.list("inquiries").size());
    }

    @Test
    public void readRepliesChatAndGrade() throws Exception {
        login();
        // A bar dragged back to no stars gives the lowest score, as one star does.
        WenzhenPingfenActivity lowest = open(WenzhenPingfenActivity.class, new Intent().putExtra("InquiryID", 503));
        ((RatingBar) lowest.findViewById(R.id.wenzhen_pingfen_jishi)).setRating(2);
        ((RatingBar) lowest.findViewById(R.id.wenzhen_pingfen_jishi)).setRating(0);
        click(lowest, R.id.titlebar_tv_right_font);
        // The stored scores follow the stars: 5 gives 0.2, 4 gives 0.1, 3 gives 0, and 1 or 0
        // gives -0.2.
        assertEquals(-0.2, server.find("inquiries", "inquiryid", 503).getAsJsonObject("Grade").get("Timely").getAsDouble(), 0.001);

        InquiryReplyActivity replies = open(InquiryReplyActivity.class, new Intent());
        assertTrue(texts(replies).containsAll(Arrays.asList("首尔丽格整形医院", "首尔原辰整形医院")));

        // Swiping the waiting inquiry aside and tapping 删除 removes it.
        swipeLeft(text(replies, "问诊项目：眼部、鼻部，等待医生回复"));
        click(text(replies, "删除"));
        // Inquiry 503 is removed on the server and from the list.
        assertNull(server.find("inquiries", "inquiryid", 503));
        assertFalse(texts(replies).contains("问诊项目：眼部、鼻部，等待医生回复"));

        clickRow(text(replies, "您好，根据您的照片，建议做韩式切开双眼皮。"));
        NoticeDetailsActivity chat = follow(replies, NoticeDetailsActivity.class);
        // A long answer is shown cut short, with 查看全部 appended to its text.
        assertTrue(texts(chat).contains("您好，根据您的照片，建议做韩式切开双眼皮。查看全部"));
        type(chat, R.id.notice_details_et, "请问术后多久可以化妆？");
        click(chat, R.id.notice_details_btn_send);
        assertTrue(texts(chat).contains("请问术后多久可以化妆？"));
        click(chat, R.id.notice_details_iv_photo);
        pickPhoto(chat);
        JsonArray chats = server.find("inquiries", "inquiryid", 501).getAsJsonArray("Chats");
        // Two chats were already stored; the text and the photo just sent make four.
        assertEquals(4, chats.size());
        // The photo chat refers to its picture by a name that server.uploads holds, so the image
        // was uploaded before the chat was stored.
        assertTrue(server.uploads.containsKey(chats.get(3).getAsJsonObject().getAsJsonArray("pics").get(0).getAsString()));
        assertEquals(4, ((ListView) chat.findViewById(R.id.notice_details_list_view)).getAdapter().getCount());

        // The doctor's answer opens the full reply with its plans.
        click((View) text(chat, "您好，根据您的照片，建议做韩式切开双眼皮。查看全部").getParent());
        InquiryReplyDetailsActivity details = follow(chat, InquiryReplyDetailsActivity.class);
        assertTrue(texts(details).containsAll(Arrays.asList("方案2 :", "韩式切开双眼皮      1次     6000~8000元")));

        // Grading: three ratings and a note.
        click(chat, R.id.titlebar_tv_right_font);
        WenzhenPingfenActivity grade = follow(chat, WenzhenPingfenActivity.class);
        ((RatingBar) grade.findViewById(R.id.wenzhen_pingfen_jishi)).setRating(5);
        ((RatingBar) grade.findViewById(R.id.wenzhen_pingfen_huifu)).setRating(4);
        ((RatingBar) grade.findViewById(R.id.wenzhen_pingfen_jiejue)).setRating(3);
        type(grade, R.id.wenzhen_pingfen_edt, "回答很详细");
        click(grade, R.id.titlebar_tv_right_font);
        assertEquals("评分成功", toast());
        // A successful grade finishes the grading screen.
        assertTrue(grade.isFinishing());
        JsonObject given = server.find("inquiries", "inquiryid", 501).getAsJsonObject("Grade");
        assertEquals(0.2, given.get("Timely").getAsDouble(), 0.001);
        assertEquals(0.1, given.get("Clear").getAsDouble(), 0.001);
        // Three stars store 0, so the score is compared with 0 and not checked for being absent.
        assertEquals(0, given.get("Slove").getAsDouble(), 0.001);
        assertEquals("回答很详细", given.get("Message").getAsString());
    }

    @Test
    public void followUpAfterSurgery() throws Exception {
        login();
        MyConsultActivity consults = open(MyConsultActivity.class, new Intent());
        assertTrue(texts(consults).containsAll(Arrays.asList("首尔丽格整形医院", "首尔原辰整形医院", "【鼻部】假体隆鼻")));
        // Each consultation row has its own follow-up button, found from the row that shows the
        // hospital's name.
        click(((View) text(consults, "首尔丽格整形医院").getParent()).findViewById(R.id.item_my_consult_tv_zixun));
        ShuHouZiXunActivity chat = follow(consults, ShuHouZiXunActivity.class);
        assertTrue(texts(chat).contains("属于正常现象，一周左右会逐渐消肿。"));
        type(chat, R.id.shuhouzixun_details_et, "今天消肿了很多");
        click(chat, R.id.shuhouzixun_details_btn_send);
        assertTrue(texts(chat).contains("今天消肿了很多"));
        click(chat, R.id.shuhouzixun_details_iv_photo);
        pickPhoto(chat);
        JsonArray details = server.find("operationChats", "OrderID", 3071).getAsJsonArray("ChatDetails");
        // Three details were stored before, as refusalsAndClosedStates checks; the text and the
        // photo sent here make five.
        assertEquals(5, details.size());
        assertTrue(server.uploads.containsKey(details.get(4).getAsJsonObject().get("ChatPic").getAsString()));
        assertEquals(5, ((ListView) chat.findViewById(R.id.shuhouzixun_details_list_view)).getAdapter().getCount());
    }

    @Test
    public void chatWithService() {
        login();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.homefragment_rl_zixun);
        ChatActivity chat = follow(main, ChatActivity.class);
        // The customer-service account is passed to ChatActivity as the userId extra.
        assertEquals("kefu02", chat.getIntent().getStringExtra("userId"));
        type(chat, R.id.chat_et_content, "你好，想咨询双眼皮");
        click(chat, R.id.chat_tv_send);
        assertTrue(texts(chat).contains("我：你好，想咨询双眼皮"));
        // The sent message is in the local conversation with that account.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("kefu02").size());
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void hospitalPickerKeepsPicksUpToThree() {
        login();
        // Written before open so it is already stored when the picker's onCreate runs.
        PublicStaticData.sharedPreferences.edit().putString("itemTypeIDs", "11,21").commit();
        // checkedNum is the number of picks allowed, and the empty checkedList means none are
        // carried in.
        Intent intent = new Intent().putExtra("checkedNum", 3).putExtra("checkedList", new ArrayList<CheckHosBean>());
        InquiryHospitalActivity pick = open(InquiryHospitalActivity.class, intent);
        pickHospital(pick, "首尔丽格整形医院");
        pickHospital(pick, "首尔原辰整形医院");
        // The counter shows how many picks are left: 3 − 2 = 1.
        assertEquals("1", ((TextView) pick.findViewById(R.id.inquiry_hospital_tv_num)).getText().toString());

        // Reloaded rows still show the picks, so tapping one again takes it back.
        PullToRefreshBase<?> list = (PullToRefreshBase<?>) pick.findViewById(R.id.inquiry_hospital_lv);
        // A 600 px downward pull from near the list's top makes it refresh and rebuild its rows.
        drag(list, 100, 5, 100, 605);
        pickHospital(pick, "首尔丽格整形医院");
        // Taking one back after the reload frees a pick: 3 − 1 = 2.
        assertEquals("2", ((TextView) pick.findViewById(R.id.inquiry_hospital_tv_num)).getText().toString());

        pickHospital(pick, "明洞美颜皮肤科");
        pickHospital(pick, "狎鸥亭秀美整形外科");
        pickHospital(pick, "清潭皮肤管理中心");
        // One pick remained, so 明洞美颜皮肤科 and 狎鸥亭秀美整形外科 fill it and the next one is refused.
        assertEquals("最多可选三个", toast());
        click(pick, R.id.titlebar_tv_right_font);
        List<CheckHosBean> chosen = (List<CheckHosBean>) shadowOf(pick).getResultIntent().getSerializableExtra("chooseHospital");
        assertEquals(3, chosen.size());
        // The result keeps the picks in the order they were made.
        assertEquals(Arrays.asList(2, 3, 4), Arrays.asList(chosen.get(0).getHospitalId(), chosen.get(1).getHospitalId(), chosen.get(2).getHospitalId()));
    }

    @Test
    public void refusalsAndClosedStates() {
        login();
        // Sending nothing is refused; a graded answer shows its stars and no submit button.
        InquiryReplyActivity replies = open(InquiryReplyActivity.class, new Intent());
        clickRow(text(replies, "建议肋软骨隆鼻，效果更自然持久。"));
        NoticeDetailsActivity chat = follow(replies, NoticeDetailsActivity.class);
        // Nothing was typed, so the send is refused.
        click(chat, R.id.notice_details_btn_send);
        assertEquals("请输入要发送的内容", toast());
        // The inquiry keeps its two stored chats.
        assertEquals(2, server.find("inquiries", "inquiryid", 502).getAsJsonArray("Chats").size());
        click(chat, R.id.titlebar_tv_right_font);
        WenzhenPingfenActivity grade = follow(chat, WenzhenPingfenActivity.class);
        assertEquals(5, ((RatingBar) grade.findViewById(R.id.wenzhen_pingfen_jishi)).getRating(), 0);
        assertEquals(4, ((RatingBar) grade.findViewById(R.id.wenzhen_pingfen_huifu)).getRating(), 0);
        // A graded inquiry opens with its stars filled in and no submit button.
        assertEquals(View.GONE, grade.findViewById(R.id.titlebar_tv_right_font).getVisibility());

        // A follow-up the hospital closed has no reply bar; an empty reply is not sent.
        MyConsultActivity consults = open(MyConsultActivity.class, new Intent());
        click(((View) text(consults, "首尔原辰整形医院").getParent()).findViewById(R.id.item_my_consult_tv_zixun));
        ShuHouZiXunActivity closed = follow(consults, ShuHouZiXunActivity.class);
        // A closed follow-up hides the whole reply bar.
        assertEquals(View.GONE, closed.findViewById(R.id.shuhouzixun_details_bottom_rl).getVisibility());
        // The consultation list is still alive under the closed chat, so its other row can be
        // tapped.
        click(((View) text(consults, "首尔丽格整形医院").getParent()).findViewById(R.id.item_my_consult_tv_zixun));
        ShuHouZiXunActivity open = follow(consults, ShuHouZiXunActivity.class);
        type(open, R.id.shuhouzixun_details_et, "   ");
        // The same toast text was shown at the earlier refused send, so without this reset the
        // check below would pass even if no toast appeared.
        ShadowToast.reset();
        click(open, R.id.shuhouzixun_details_btn_send);
        assertEquals("请输入要发送的内容", toast());
        // Text that is only spaces counts as empty, and nothing is stored.
        assertEquals(3, server.find("operationChats", "OrderID", 3071).getAsJsonArray("ChatDetails").size());

        // With no service account online, no chat opens.
        for (JsonElement e : server.list("serviceAccounts")) e.getAsJsonObject().addProperty("Online", false);
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.homefragment_rl_zixun);
        assertEquals("没有在线客服", toast());
        // No chat screen was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // Free-text medical history holding a comma comes back whole when the step is opened again.
    @Test
    @Config(qualifiers = "h2000dp")
    public void otherMedicalHistoryWithACommaIsKept() throws Exception {
        InquiryOneActivity one = startInquiry();
        click(one, R.id.inquiry_one_rl_improve);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickItem((ListView) popup.findViewById(R.id.inquiry_lv_erji), 0);
        click(one, R.id.inquiry_one_rb_no);
        click(one, R.id.inquiry_one_tv_next);
        InquiryTwoActivity two = follow(one, InquiryTwoActivity.class);
        click(two, R.id.inquiry_two_chbox12);
        type(two, R.id.inquiry_two_et_medicalhistory, "哮喘,鼻炎");
        // Goes back to step one; the test keeps using the same step-one activity.
        click(two, R.id.inquiry_two_tv_previous);

        click(one, R.id.inquiry_one_tv_next);
        InquiryTwoActivity again = follow(one, InquiryTwoActivity.class);
        // The second step-two screen shows the free text as typed, with its comma.
        assertEquals("哮喘,鼻炎", ((EditText) again.findViewById(R.id.inquiry_two_et_medicalhistory)).getText().toString());
    }
}
