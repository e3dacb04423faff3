/*
 * Drives the home screen and the screens it reaches under Robolectric, checking what each one
 * shows against data held by the inherited server fixture. The static helpers tap adapter rows,
 * drag pull-to-refresh views, read a web page's title and loaded URL, and run the QR scanner end
 * to end. A typical test opens MainActivity through home(), acts on one view, then follows the
 * started activity to assert its texts or URL. Several tests read or write the search_history
 * preference or the server's lists, so their expectations depend on that shared state as the
 * fixture prepares it.
 */
package com.belvoro.hanmm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.hanmm.activity.CommenWebviewActivity;
import com.belvoro.hanmm.activity.FuhanActivity;
import com.belvoro.hanmm.activity.JiPiaoActivity;
import com.belvoro.hanmm.activity.JiuDianActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.MyCaptureActivity;
import com.belvoro.hanmm.activity.NewInforActivity;
import com.belvoro.hanmm.activity.PreferenceActivity;
import com.belvoro.hanmm.activity.PreferenceDetailsActivity;
import com.belvoro.hanmm.activity.QianZhengActivity;
import com.belvoro.hanmm.activity.QuanjingYiyuanActivity;
import com.belvoro.hanmm.activity.QuanjingYiyuanDetailsActivity;
import com.belvoro.hanmm.activity.SearchFirstActivity;
import com.belvoro.hanmm.activity.SearchMainActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.activity.YiyuanZhuyeActivity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.object;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The static helpers have package access, so other tests in this package can call them alongside
 * the ones inherited from AppTest.
 */
public class HomeTest extends AppTest {

    /** Taps the row at position of a list or grid (pull-to-refresh lists count their header row). */
    static void tapRow(View list, int position) {
        AdapterView<?> view = (AdapterView<?>) list;
        // The row view is built fresh from the adapter rather than found among on-screen children,
        // so rows that would be scrolled away can still be tapped; position also serves as the row
        // id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        settle();
    }

    /** Drags the pull-to-refresh view down (from its top) or up (from its scrolled-to bottom) and lets go. */
    static void pull(PullToRefreshBase<?> view, boolean up) {
        View inner = view.getRefreshableView();
        // 1 << 20 is 1048576 px, far past any realistic content height, so the inner view sits at
        // its bottom for a pull from the end; 0 puts it at the top for a pull from the start.
        inner.scrollTo(0, up ? 1 << 20 : 0);
        long t = SystemClock.uptimeMillis();
        // The gesture starts at y=300 and moves by step twice: for a pull down it goes DOWN 300,
        // MOVE 450, MOVE 600, UP 600, and for a pull up it goes 300, 150, 0, 0. That is a 300 px
        // drag in the chosen direction.
        float y = 300, step = up ? -150 : 150;
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Math.min(i, 2) keeps ACTION_UP at the last move's position, so the release adds no
            // travel. Event times step 10 ms from the shared down time t, and x stays at 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, y + Math.min(i, 2) * step, 0));
        }
        settle();
    }

    /** Opens the web page screen that from started; returns its title and the address it loaded. */
    static List<String> web(Activity from) {
        // The argument is the screen that started the page; the title is the first text found
        // under the title bar view.
        CommenWebviewActivity page = follow(from, CommenWebviewActivity.class);
        WebView wv = (WebView) page.findViewById(R.id.commen_webview_wv);
        // The address comes from the WebView shadow's last loaded URL, not from the starting
        // intent, so the check covers what the page really loaded.
        return Arrays.asList(texts(page.findViewById(R.id.titlebar_tv_title)).get(0), shadowOf(wv).getLastLoadedUrl());
    }

    static MainActivity home() {
        return open(MainActivity.class, new Intent());
    }

    static AdapterView<?> list(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A pull-to-refresh container is unwrapped to its refreshable view, so either kind of id
        // works for rows and rowTexts; any other view must already be an AdapterView, or the cast
        // throws.
        return (AdapterView<?>) (view instanceof PullToRefreshBase ? ((PullToRefreshBase<?>) view).getRefreshableView() : view);
    }

    /** The rows of a list or grid, or of the list inside a pull-to-refresh view. */
    static int rows(Activity activity, int id) {
        return list(activity, id).getAdapter().getCount();
    }

    /** The texts of all the rows of a list, shown on screen or not. */
    static List<String> rowTexts(Activity activity, int id) {
        AdapterView<?> list = list(activity, id);
        List<String> out = new ArrayList<>();
        // getView is called with a null convertView for every position, so each row is inflated
        // and bound even if no screen would lay it out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    @Test
    public void noticesBannerAndInfoTilesOpenTheirPages() throws Exception {
        MainActivity main = home();
        // The banner must already hold a picture before any tile is tapped.
        assertNotNull(bannerPicture(main.findViewById(R.id.homefragment_banner)));
        // Child 0 of the latest-notices container is its first notice; the page it opens must show
        // that article's texts and load article 1 in its WebView.
        click(((ViewGroup) main.findViewById(R.id.homefragment_tv_zuixin)).getChildAt(0));
        NewInforActivity notice = follow(main, NewInforActivity.class);
        List<String> shown = texts(notice);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("最新消息", "如何消除法令纹，祝您美丽绽放", "晨光编辑部")));
        assertEquals(MyUrl.URL + "/CustomerApp/Api/Home/ArticlePage?articleID=1",
                shadowOf((WebView) notice.findViewById(R.id.newinfo_webview)).getLastLoadedUrl());

        // Child 1 of the hottest-notices container opens the same notice screen, this time with
        // the hottest heading.
        click(((ViewGroup) main.findViewById(R.id.homefragment_tv_zuire)).getChildAt(1));
        assertTrue(texts(follow(main, NewInforActivity.class)).containsAll(Arrays.asList("最热消息", "隆鼻假体怎么选才安全")));

        // The banner's first child is treated as its pager; tapping the pager's first page opens
        // the web page tied to that banner entry.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.homefragment_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        assertEquals(Arrays.asList("春季整形节", "https://www.clinic-app.example/activity/spring.html"), web(main));

        // Grid positions 8 and 9 open fixed web pages whose loaded address equals the MyUrl
        // constant itself.
        tapRow(main.findViewById(R.id.homefragment_gv_fenlei), 8);
        assertEquals(Arrays.asList("权益保障", MyUrl.GetQybz), web(main));
        tapRow(main.findViewById(R.id.homefragment_gv_fenlei), 9);
        assertEquals(Arrays.asList("关于氧鱼", MyUrl.GetGywm), web(main));
    }

    @Test
    public void missingArticleShowsServerMessage() {
        // Article id 999 gets an error reply from the server, and the screen shows the server's
        // message as a toast.
        open(NewInforActivity.class, new Intent().putExtra("flag", 0).putExtra("articleID", 999));
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specialOffersLeadToTheirItems() {
        MainActivity main = home();
        // Grid position 4 opens the special-offers list.
        tapRow(main.findViewById(R.id.homefragment_gv_fenlei), 4);
        PreferenceActivity offers = follow(main, PreferenceActivity.class);
        ListView list = (ListView) offers.findViewById(android.R.id.list);
        // The adapter holds one row more than the server's cheapItems list, and tapRow positions
        // count that extra row too.
        assertEquals(server.list("cheapItems").size() + 1, list.getAdapter().getCount());
        tapRow(list, 2);
        PreferenceDetailsActivity offer = follow(offers, PreferenceDetailsActivity.class);
        List<String> shown = texts(offer);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("隆鼻节特惠专场", "假体隆鼻", "肋软骨隆鼻", "首尔原辰整形医院")));
        // A project from another offer must not appear on this offer's page.
        assertFalse(shown.contains("埋线双眼皮"));
        // Cell 1 of the offer's grid must start the item page with itemID 5 in its extras.
        tapRow(offer.findViewById(R.id.dallasComprehensiveBeautyNose_gv), 1);
        Intent item = shadowOf(offer).getNextStartedActivity();
        assertEquals(YiyuanProjectDetailActivity1.class.getName(), item.getComponent().getClassName());
        assertEquals(5, item.getIntExtra("itemID", 0));
    }

    @Test
    public void panoramaHospitalOpensItsTour() {
        MainActivity main = home();
        // Grid position 5 opens the panorama list. Its row 2 opens a tour that loads article 5,
        // and the tour's hospital link starts the hospital page with hospetailID 2.
        tapRow(main.findViewById(R.id.homefragment_gv_fenlei), 5);
        QuanjingYiyuanActivity hospitals = follow(main, QuanjingYiyuanActivity.class);
        assertTrue(texts(hospitals).containsAll(Arrays.asList("丽格整形医院 360°全景", "原辰整形医院 360°全景")));
        tapRow(hospitals.findViewById(android.R.id.list), 2);
        QuanjingYiyuanDetailsActivity tour = follow(hospitals, QuanjingYiyuanDetailsActivity.class);
        assertEquals(MyUrl.URL + "/CustomerApp/Api/Home/ArticlePage?articleID=5",
                shadowOf((WebView) tour.findViewById(R.id.quanjing_details_wv)).getLastLoadedUrl());
        click(tour.findViewById(R.id.quanjing_tv));
        Intent hospital = shadowOf(tour).getNextStartedActivity();
        assertEquals(YiyuanZhuyeActivity.class.getName(), hospital.getComponent().getClassName());
        assertEquals(2, hospital.getIntExtra("hospetailID", 0));
        assertTrue(texts(tour).contains("首尔原辰整形医院"));
    }

    @Test
    public void visaFlightsAndHotelsOpenPartnerPages() {
        MainActivity main = home();
        // Grid position 7 opens the partner hub. Each partner button is checked from its own
        // screen, while fuhan stays the caller that each next follow reads.
        tapRow(main.findViewById(R.id.homefragment_gv_fenlei), 7);
        FuhanActivity fuhan = follow(main, FuhanActivity.class);
        click(fuhan.findViewById(R.id.fuhan_tv_qianzheng));
        QianZhengActivity visa = follow(fuhan, QianZhengActivity.class);
        assertTrue(texts(visa).contains("签证办理"));
        click(visa.findViewById(R.id.ll_xiecheng));
        assertEquals("携程", web(visa).get(0));
        click(fuhan.findViewById(R.id.fuhan_tv_jipiao));
        JiPiaoActivity flights = follow(fuhan, JiPiaoActivity.class);
        assertTrue(texts(flights).contains("机票预订"));
        click(flights.findViewById(R.id.ll_tuniu));
        assertEquals(Arrays.asList("途牛", "https://m.tuniu.com/flight"), web(flights));
        click(fuhan.findViewById(R.id.fuhan_tv_jiudian));
        JiuDianActivity hotels = follow(fuhan, JiuDianActivity.class);
        assertTrue(texts(hotels).contains("酒店预订"));
        click(hotels.findViewById(R.id.ll_feizhu));
        assertEquals("飞猪", web(hotels).get(0));
    }

    /** Taps scan, grants the camera, lets the scanner decode the frame and returns its result to Home. */
    static void scan(byte[] frame, int width, int height) {
        // The order matters. The scan tap must first request CAMERA. The test then grants it in
        // the shadow application and reports it back, and only after that is a scanner started for
        // a result.
        MainActivity main = home();
        click(main.findViewById(R.id.homefragment_iv_saomiao));
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Request code 1 and a granted CAMERA result are handed to the activity as the system
        // would deliver them.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        // The scanner is opened with the exact intent main started, so it receives the same
        // extras.
        MyCaptureActivity capture = open(MyCaptureActivity.class, start);
        // decode receives the raw frame instead of camera preview data. The scanner must finish
        // itself whether or not a code was found, since both scan tests reach this assert.
        capture.decode(frame, width, height);
        assertTrue(capture.isFinishing());
        // The scanner's result code and intent are returned to main as the answer to its request;
        // the toasts the tests check appear from this step.
        shadowOf(main).receiveResult(start, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scannedQrCodeTextIsShown() throws Exception {
        // The text is encoded into a 240x240 bit matrix, with the code scaled to fill the
        // requested size.
        BitMatrix code = new QRCodeWriter().encode("hanmm://item/4", BarcodeFormat.QR_CODE, 240, 240);
        // 240*240*3/2 = 86400 bytes is a YUV 4:2:0 frame: 57600 luminance bytes come first, then
        // 28800 chroma bytes, which are left at zero.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) {
            // Only the luminance plane is written, row by row at index y*240+x, with a set bit
            // becoming 0 (dark) and a clear bit 255 (light).
            for (int x = 0; x < 240; x++) frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        scan(frame, 240, 240);
        assertEquals("解析结果:hanmm://item/4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void frameWithoutCodeShowsFailure() {
        // An all-zero frame is a uniform dark image with no code in it, so decoding fails and the
        // failure toast is shown.
        scan(new byte[240 * 240 * 3 / 2], 240, 240);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchListsMatchingProjectsPostsAndDiaries() {
        MainActivity main = home();
        click(main.findViewById(R.id.homefragment_tv_search));
        SearchFirstActivity first = follow(main, SearchFirstActivity.class);
        assertTrue(texts(first).containsAll(Arrays.asList("双眼皮", "隆鼻", "玻尿酸")));
        ((EditText) first.findViewById(R.id.title_serach_edt)).setText("双眼皮");
        click(first.findViewById(R.id.title_serach_tv_serach));
        // The history is one comma-separated string; after the first search it holds only that
        // term.
        assertEquals("双眼皮", PublicStaticData.sharedPreferences.getString("search_history", ""));
        SearchMainActivity search = follow(first, SearchMainActivity.class);
        ViewPager pages = (ViewPager) search.findViewById(R.id.serach_main_vp);
        // Moving to pages 1 and 2 makes the ViewPager create those pages, so the three result
        // lists exist before rowTexts looks them up.
        pages.setCurrentItem(1);
        settle();
        pages.setCurrentItem(2);
        settle();
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.fl_serach_xiangmu_lv, R.id.fl_serach_yisheng_lv, R.id.fl_serach_riji_lv}) shown.addAll(rowTexts(search, id));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("韩式切开双眼皮", "埋线双眼皮", "双眼皮术后第一周注意冰敷，避免剧烈运动。",
                "双眼皮术后第3天，肿得还比较明显", "想做双眼皮，江南区哪家医院口碑好？")));
        // Results from the other keyword must be absent, so each list is filtered rather than
        // showing everything.
        assertFalse(shown.contains("假体隆鼻"));
        assertFalse(shown.contains("隆鼻材料怎么选？假体和自体软骨各有优缺点。"));
        assertFalse(shown.contains("隆鼻一个月啦，鼻梁自然多了"));

        ((EditText) search.findViewById(R.id.title_serach_edt)).setText("隆鼻");
        // A search from the results screen refreshes all three lists in place. It also appends the
        // term to the history, oldest first.
        click(search.findViewById(R.id.title_serach_tv_serach));
        shown = rowTexts(search, R.id.fl_serach_xiangmu_lv);
        shown.addAll(rowTexts(search, R.id.fl_serach_yisheng_lv));
        shown.addAll(rowTexts(search, R.id.fl_serach_riji_lv));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("假体隆鼻", "隆鼻材料怎么选？假体和自体软骨各有优缺点。", "隆鼻一个月啦，鼻梁自然多了")));
        assertFalse(shown.contains("埋线双眼皮"));
        assertEquals("双眼皮,隆鼻", PublicStaticData.sharedPreferences.getString("search_history", ""));
    }

    @Test
    public void emptySearchIsRefusedAndHistoryKeepsFiveNewestFirst() {
        // History is seeded with five terms, the most this test expects it to keep.
        PublicStaticData.sharedPreferences.edit().putString("search_history", "a,b,c,d,e").commit();
        SearchFirstActivity first = open(SearchFirstActivity.class, new Intent());
        // With the field empty, search is refused with a toast and no screen is started.
        click(first.findViewById(R.id.title_serach_tv_serach));
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
        ((EditText) first.findViewById(R.id.title_serach_edt)).setText("c");
        // c is already in the history, so the stored string stays a,b,c,d,e: a repeated term is
        // neither duplicated nor moved.
        click(first.findViewById(R.id.title_serach_tv_serach));
        ((EditText) first.findViewById(R.id.title_serach_edt)).setText("f");
        // f is new, so it is appended at the end and the oldest term, a, drops out to keep five:
        // b,c,d,e,f.
        click(first.findViewById(R.id.title_serach_tv_serach));
        assertEquals("b,c,d,e,f", PublicStaticData.sharedPreferences.getString("search_history", ""));
        // A freshly opened screen lists the stored history newest first, so row 0 is f.
        SearchFirstActivity again = open(SearchFirstActivity.class, new Intent());
        ListView history = (ListView) again.findViewById(R.id.serach_first_lv_history);
        assertEquals("f", history.getAdapter().getItem(0));
        assertEquals(5, history.getAdapter().getCount());
    }

    @Test
    public void homeReloadsOnPullDownAndPagesDiariesOnPullUp() {
        MainActivity main = home();
        PullToRefreshBase<?> scroll = (PullToRefreshBase<?>) main.findViewById(R.id.homefragment_rescrollview);
        int all = server.list("diaries").size();
        // The first page of diaries holds 5 rows.
        assertEquals(5, rows(main, R.id.homefragment_lv_riji));
        // Each pull from the end adds a page of 5 until every diary is shown. With 12 diaries the
        // loop runs for pages 1 and 2 and expects 10, then min(12, 15) = 12.
        for (int pages = 1; pages * 5 < all; pages++) {
            pull(scroll, true);
            assertEquals(Math.min(all, pages * 5 + 5), rows(main, R.id.homefragment_lv_riji));
        }
        // One more pull once everything is shown adds nothing and toasts the end-of-data message.
        pull(scroll, true);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(all, rows(main, R.id.homefragment_lv_riji));

        // A new article is added before the pull down, so the refresh has to fetch fresh data to
        // show it.
        server.list("articles").add(object("ArticleID", 7, "Title", "新到：术后护理指南", "LineType", "new", "CreateDate", 1714000000));
        // A pull from the top reloads everything. Diaries drop back to the first page of 5, and
        // the new article becomes the last child of the latest-notices container.
        pull(scroll, false);
        assertEquals(5, rows(main, R.id.homefragment_lv_riji));
        ViewGroup notices = (ViewGroup) main.findViewById(R.id.homefragment_tv_zuixin);
        assertEquals("新到：术后护理指南", ((TextView) notices.getChildAt(notices.getChildCount() - 1)).getText().toString());
    }

    // After a rotation rebuilds the search screen, a new search still lists its own results.
    @Test
    public void searchAfterRotationListsTheNewResults() {
        SearchFirstActivity first = open(SearchFirstActivity.class, new Intent());
        ((EditText) first.findViewById(R.id.title_serach_edt)).setText("双眼皮");
        click(first.findViewById(R.id.title_serach_tv_serach));
        // The search screen is built through a controller from the intent the first screen
        // started, so the test can recreate it the way a configuration change would.
        ActivityController<SearchMainActivity> controller = Robolectric.buildActivity(SearchMainActivity.class, shadowOf(first).getNextStartedActivity()).setup();
        settle();
        // recreate destroys the activity and builds a new instance; the views used below belong to
        // that new instance.
        SearchMainActivity search = controller.recreate().get();
        settle();
        ((EditText) search.findViewById(R.id.title_serach_edt)).setText("隆鼻");
        click(search.findViewById(R.id.title_serach_tv_serach));
        List<String> shown = rowTexts(search, R.id.fl_serach_xiangmu_lv);
        assertTrue(shown.toString(), shown.contains("假体隆鼻"));
        assertFalse(shown.contains("埋线双眼皮"));
    }
}
