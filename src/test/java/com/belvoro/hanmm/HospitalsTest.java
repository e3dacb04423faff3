/*
 * Exercises the hospital, doctor, treatment and item screens under Robolectric against the
 * inherited server fixture. It checks list contents, filters, sorting, paging, follows,
 * collections, reviews and sharing. The helpers tap a view by its text, pick rows of the app's
 * pop-up menus, pass a finished screen's result back to its caller, force a pull-up page load and
 * log in through the real login screen. Tests that review, follow or collect log in first, then
 * read the resulting records back through server.find and server.list.
 */
package com.belvoro.hanmm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.hanmm.activity.CategrayActivity;
import com.belvoro.hanmm.activity.GoodsDetailActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.ProBaiKeActivity;
import com.belvoro.hanmm.activity.ProDetailAndHospitalList;
import com.belvoro.hanmm.activity.ProHosListActivity;
import com.belvoro.hanmm.activity.SearchActivity;
import com.belvoro.hanmm.activity.YiShengDetailActivity;
import com.belvoro.hanmm.activity.YiShengListActivity;
import com.belvoro.hanmm.activity.YiYuanListActivity;
import com.belvoro.hanmm.activity.YiyuanGoodsActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.activity.YiyuanZhuyeActivity;
import com.belvoro.hanmm.image.ImagePagerActivity;
import com.belvoro.hanmm.image.ImageSeeActivity;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HospitalsTest extends AppTest {

    /** Hands the result of a finished screen back to the screen that started it. */
    static void giveBack(Activity caller, Activity done) {
        // This takes the caller's pending started-for-result request and answers it with done's
        // result code and intent. It must run after done has set its result.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /** Taps the text under the view (a tag, a row, a tab...), through the nearest view or list that takes the tap. */
    static void clickText(View root, String text) {
        // A match needs the whole text to be equal. From the matching TextView the walk goes up to
        // the first ancestor with a click listener, or to the first view whose parent is an
        // AdapterView.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // List rows are tapped through the AdapterView's item click, with the row's
                // position and its adapter id, instead of through a listener on the row.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
            } else {
                click(v);
            }
            // The return stops only this branch, and the parent's loop still visits the remaining
            // siblings, so every view carrying the text is tapped.
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** Picks the row of the pop-up menu shown last. */
    static void pick(int row) {
        // The shadow application's latest popup is cast to MyPopuwindow. The clicked view is
        // passed as null, so only the row index, counted from 0, reaches the listener.
        ListView list = ((MyPopuwindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getListView();
        list.performItemClick(null, row, row);
        settle();
    }

    static ListView list(Activity activity, int id) {
        // The id must belong to a PullToRefreshListView, or the cast throws.
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    static void pullUp(View view) {
        ((PullToRefreshBase<?>) view).setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        ((PullToRefreshBase<?>) view).setRefreshing();
        settle();
    }

    static void login() {
        // Logs in with the fixture account; records created afterwards carry UserID 1.
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("abc12345");
        click(login, R.id.login_tv_login);
    }

    /** The first text of each row the list's adapter shows (the header row of a pull-to-refresh list has none). */
    static List<String> names(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> row = texts(list.getAdapter().getView(i, null, list));
            // Rows with no text, such as a pull-to-refresh header, are skipped, so the size counts
            // only rows that show data.
            if (!row.isEmpty()) out.add(row.get(0));
        }
        return out;
    }

    /** The visible texts of the screen, with every row its lists hold (shown or scrolled to). */
    static List<String> shown(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so texts of hidden panes are left
        // out.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // Adapter views are read through their adapters instead of their child views, so rows
            // that are not on screen are included too.
            for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(texts(list.getAdapter().getView(i, null, list)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static void assertShows(Activity activity, String... wanted) {
        List<String> shown = shown(activity.getWindow().getDecorView());
        for (String text : wanted) assertTrue(text + " not in " + shown, shown.contains(text));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The resource an image view shows. */
    static int image(Activity activity, int id) {
        // The image is compared by the resource id the shadow records for the drawable.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void findHospitalByKeywordCategorySortAndRegion() {
        YiYuanListActivity hospitals = open(YiYuanListActivity.class, new Intent());
        ListView list = list(hospitals, R.id.yiyuanlist_lv_yiyuan);
        // The first page holds 10 hospitals.
        assertEquals(10, names(list).size());

        click(hospitals, R.id.titlebar_tv_right_font);
        SearchActivity search = follow(hospitals, SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_et_content)).setText("皮肤");
        click(search, R.id.search_tv_search);
        // The search screen returns its keyword as a result; once it is handed back, the list
        // shows only the four matching hospitals.
        giveBack(hospitals, search);
        assertEquals(Arrays.asList("明洞美颜皮肤科", "清潭皮肤管理中心", "海云台皮肤科", "瑞草晨曦皮肤科"), names(list));

        click(hospitals, R.id.yiyuanlist_ll_more);
        CategrayActivity categories = follow(hospitals, CategrayActivity.class);
        // A top category and then a subcategory are picked by their texts; combined with the
        // keyword, they narrow the four hospitals to two.
        clickText(categories.getWindow().getDecorView(), "皮肤美容");
        clickText(categories.getWindow().getDecorView(), "光子嫩肤");
        giveBack(hospitals, categories);
        assertEquals(Arrays.asList("明洞美颜皮肤科", "海云台皮肤科"), names(list));

        click(hospitals, R.id.yiyuanlist_ll_paixu);
        // Sort-menu row 1 reverses the order of the two hospitals, and the bar shows the chosen
        // label.
        pick(1);
        assertShows(hospitals, "咨询最多");
        assertEquals(Arrays.asList("海云台皮肤科", "明洞美颜皮肤科"), names(list));

        click(hospitals, R.id.yiyuanlist_ll_diqu);
        // Region-menu row 3 leaves one hospital. Position 1, past the header row, opens hospital
        // 9.
        pick(3);
        assertEquals(Arrays.asList("海云台皮肤科"), names(list));
        list.performItemClick(null, 1, 1);
        assertEquals(9, follow(hospitals, YiyuanZhuyeActivity.class).getIntent().getIntExtra("hospetailID", 0));
    }

    @Test
    public void hospitalPageShowsItsItemsDoctorsDiariesAndReviews() {
        YiyuanZhuyeActivity page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1));
        assertShows(page, "首尔丽格整形医院", "电话：02-3446-1001", "韩式切开双眼皮：￥6800.00", "内眼角开眼角：￥4500.00",
                "金贤洙", "李敏浩", "双眼皮术后第3天，肿得还比较明显", "开眼角拆线了，医生说恢复很好", "医生很专业，术前沟通很细致。");
        // The long introduction starts hidden.
        assertFalse(page.findViewById(R.id.yiyuan_zhuye_tv_jianjie1).isShown());
        // The tabs are laid out above the pager.
        assertTrue(page.findViewById(R.id.yiyuan_zhuye_tabs).getTop() < page.findViewById(R.id.yiyuan_zhuye_vp).getTop());
        // Tapping the item's text in the page opens the item page with itemID 3.
        clickText(page.getWindow().getDecorView(), "内眼角开眼角：￥4500.00");
        assertEquals(3, follow(page, YiyuanProjectDetailActivity1.class).getIntent().getIntExtra("itemID", 0));
    }

    @Test
    public void writingAReviewAddsItToTheReviews() {
        login();
        YiyuanZhuyeActivity page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 2));
        click(page, R.id.yiyuan_zhuye_tv_dianping);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_dianping_edt)).setText("术后复查也很细心，点赞");
        click(dialog.findViewById(R.id.dialog_dianping_ok));
        assertEquals("点评成功", ShadowToast.getTextOfLatestToast());
        assertShows(page, "术后复查也很细心，点赞");
        assertEquals(1, server.find("hospitalComments", "Content", "术后复查也很细心，点赞").get("UserID").getAsInt());
    }

    @Test
    public void followAndUnfollowAHospital() {
        login();
        YiyuanZhuyeActivity page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1));
        // The follow icon switches between two images. Reopening the page must read the follow
        // state back from the server, and after the unfollow that exact record must be gone.
        assertEquals(R.mipmap.guanzhu1, image(page, R.id.yiyuan_zhuye_iv_shoucang));
        click(page, R.id.yiyuan_zhuye_iv_shoucang);
        assertEquals(R.mipmap.guanzhu2, image(page, R.id.yiyuan_zhuye_iv_shoucang));
        page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1));
        assertEquals(R.mipmap.guanzhu2, image(page, R.id.yiyuan_zhuye_iv_shoucang));
        click(page, R.id.yiyuan_zhuye_iv_shoucang);
        assertEquals(R.mipmap.guanzhu1, image(page, R.id.yiyuan_zhuye_iv_shoucang));
        assertFalse(server.list("follows").toString().contains("{\"UserID\":1,\"Type\":3,\"Id\":1}"));
    }

    @Test
    public void hospitalPicturesOpenTheAlbumAndThePager() {
        YiyuanZhuyeActivity page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1));
        // The page shows a picture count. The album grid holds the same two pictures, and tapping
        // index 1 opens the pager with both large-image URLs, showing 2/2.
        assertShows(page, "2张");
        click(page, R.id.yiyuan_zhuye_rl_bg);
        ImageSeeActivity album = follow(page, ImageSeeActivity.class);
        GridView grid = (GridView) album.findViewById(R.id.image_see_gv);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        ImagePagerActivity pager = follow(album, ImagePagerActivity.class);
        assertEquals(Arrays.asList("/upload/hospital1_big1.jpg", "/upload/hospital1_big2.jpg"), pager.getIntent().getStringArrayListExtra("image_urls"));
        assertShows(pager, "2/2");
    }

    @Test
    public void moreProductsListsTheHospitalsGoodsByTypeAndPrice() {
        YiyuanZhuyeActivity page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1));
        click(page, R.id.yiyuan_zhuye_tv_shangpin_more);
        YiyuanGoodsActivity goods = follow(page, YiyuanGoodsActivity.class);
        GridView grid = ((PullToRefreshGridView) goods.findViewById(R.id.goods_gv)).getRefreshableView();
        // The goods grid first lists four products. A type tag narrows them to two, and price-menu
        // row 1 flips their order.
        assertEquals(Arrays.asList("玻尿酸补水面膜", "修护精华液", "术后祛疤凝胶", "胶原蛋白饮"), names(grid));

        clickText(goods.getWindow().getDecorView(), "术后修复");
        assertEquals(Arrays.asList("术后祛疤凝胶", "胶原蛋白饮"), names(grid));
        click(goods, R.id.goods_ll_price_sorted);
        pick(1);
        assertEquals(Arrays.asList("胶原蛋白饮", "术后祛疤凝胶"), names(grid));

        click(goods, R.id.goods_rl_choose);
        // Row 1 of the list opened by the choose button starts the goods page with GoodsId 112.
        list(goods, R.id.goods_lv).performItemClick(null, 1, 1);
        assertEquals(112, follow(goods, GoodsDetailActivity.class).getIntent().getIntExtra("GoodsId", 0));
    }

    @Test
    public void findADoctorAndReadTheirPage() {
        YiShengListActivity doctors = open(YiShengListActivity.class, new Intent());
        ListView list = list(doctors, R.id.yisheng_list_lv_yiyuan);
        // The first page holds 10 doctors. Region row 0 leaves 6 and sort row 2 reorders them; the
        // category picked through CategrayActivity then leaves one.
        assertEquals(10, names(list).size());
        click(doctors, R.id.yisheng_list_ll_diqu);
        pick(0);
        assertEquals(Arrays.asList("金贤洙", "李敏浩", "崔允儿", "郑在勋", "吴承宇", "林秀晶"), names(list));
        click(doctors, R.id.yisheng_list_ll_paixu);
        pick(2);
        assertEquals(Arrays.asList("金贤洙", "李敏浩", "吴承宇", "崔允儿", "林秀晶", "郑在勋"), names(list));
        click(doctors, R.id.yisheng_list_ll_more);
        CategrayActivity categories = follow(doctors, CategrayActivity.class);
        clickText(categories.getWindow().getDecorView(), "隆鼻");
        giveBack(doctors, categories);
        assertEquals(Arrays.asList("金贤洙"), names(list));

        // Position 1, past the header row, opens that doctor's page.
        list.performItemClick(null, 1, 1);
        YiShengDetailActivity doctor = follow(doctors, YiShengDetailActivity.class);
        assertShows(doctor, "金贤洙", "院长", "首尔丽格整形医院", "粉丝：320", "擅长项目：双眼皮　隆鼻　下颌角截骨　",
                "双眼皮术后第一周注意冰敷，避免剧烈运动。", "玻尿酸注射后24小时内不要按摩注射部位。",
                "双眼皮术后第3天，肿得还比较明显", "隆鼻术后第7天，今天拆夹板");
    }

    @Test
    public void followAndUnfollowADoctor() {
        login();
        YiShengDetailActivity doctor = open(YiShengDetailActivity.class, new Intent().putExtra("doctorID", 3));
        assertEquals("+关注", text(doctor, R.id.yisheng_detail_tv_guanzhu));
        // Following raises the fan count from 180 to 181, as a freshly opened page shows.
        // Unfollowing is done on the first screen and brings the server's FansCount back to 180.
        click(doctor, R.id.yisheng_detail_tv_guanzhu);
        assertEquals("已关注", text(doctor, R.id.yisheng_detail_tv_guanzhu));
        YiShengDetailActivity again = open(YiShengDetailActivity.class, new Intent().putExtra("doctorID", 3));
        assertEquals("已关注", text(again, R.id.yisheng_detail_tv_guanzhu));
        assertEquals("粉丝：181", text(again, R.id.yisheng_detail_tv_fensi));
        click(doctor, R.id.yisheng_detail_tv_guanzhu);
        assertEquals("+关注", text(doctor, R.id.yisheng_detail_tv_guanzhu));
        assertEquals(180, server.find("doctors", "DoctorID", 3).get("FansCount").getAsInt());
    }

    @Test
    public void learnAboutATreatmentFromItsCategory() {
        CategrayActivity categories = open(CategrayActivity.class, new Intent());
        // Tapping a category's text opens its treatment page. The page's example, introduction and
        // item list each open more detail on the same treatment.
        clickText(categories.getWindow().getDecorView(), "隆鼻");
        ProDetailAndHospitalList treatment = follow(categories, ProDetailAndHospitalList.class);
        assertShows(treatment, "隆鼻", "用假体或自体软骨抬高鼻梁。", "假体、自体软骨", "11800.0~26800.0", "肋软骨隆鼻", "首尔原辰整形医院");
        click(treatment, R.id.prodetail_hospitallist_tv_example);
        assertShows(treatment, "隆鼻一个月啦，鼻梁自然多了");

        click(treatment, R.id.prodetail_hospitallist_ll_intro);
        ProBaiKeActivity wiki = follow(treatment, ProBaiKeActivity.class);
        assertShows(wiki, "用假体或自体软骨抬高鼻梁。");
        String record = ((TextView) wiki.findViewById(R.id.baike_tv_dangan)).getText().toString();
        assertTrue(record, record.contains("疼痛感：中") && record.contains("参考价格：11800.0~26800.0"));

        click(wiki, R.id.pro_baike_ll_goods);
        ProHosListActivity items = follow(wiki, ProHosListActivity.class);
        ListView list = list(items, R.id.pro_host_list_lv_yiyuan);
        // The treatment's item list holds 3 entries. Region row 0 and sort row 1 then leave two,
        // in that order.
        assertEquals(3, names(list).size());
        click(items, R.id.pro_host_list_ll_diqu);
        pick(0);
        click(items, R.id.pro_host_list_ll_paixu);
        pick(1);
        assertEquals(Arrays.asList("肋软骨隆鼻", "假体隆鼻"), names(list));
    }

    @Test
    public void itemPageCollectsAndLeadsToItsHospital() {
        login();
        YiyuanProjectDetailActivity1 item = open(YiyuanProjectDetailActivity1.class, new Intent().putExtra("itemID", 6));
        // The item page shows its price range, hospital and diaries, a two-page picture banner and
        // a detail WebView for item 6.
        assertShows(item, "玻尿酸填充苹果肌", "￥2200.00~￥2860.00", "明洞美颜皮肤科", "中区",
                "玻尿酸打完当天就能上班", "苹果肌填充两周后的效果");
        ViewGroup banner = (ViewGroup) item.findViewById(R.id.yiyuanProjectDetail_iv_big_pic);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        WebView detail = (WebView) item.findViewById(R.id.xiangmu_web_wv);
        assertEquals(MyUrl.URL + "/CustomerApp/Api/hospital/ItemPage?itemID=6&part=detail", shadowOf(detail).getLastLoadedUrl());

        assertEquals("收藏", text(item, R.id.yiyuanProject_tv_collection));
        // Collecting stores a record for user 1 and item 6 and changes the label; a second tap
        // restores the label.
        click(item, R.id.yiyuanProject_ll_collection);
        assertEquals("已收藏", text(item, R.id.yiyuanProject_tv_collection));
        assertTrue(server.list("collections").toString().contains("{\"UserID\":1,\"Type\":1,\"Id\":6}"));
        click(item, R.id.yiyuanProject_ll_collection);
        assertEquals("收藏", text(item, R.id.yiyuanProject_tv_collection));

        // The hospital link opens hospital 3.
        click(item, R.id.yiyuan_project_detail1_ll_hospital);
        assertEquals(3, follow(item, YiyuanZhuyeActivity.class).getIntent().getIntExtra("hospetailID", 0));
    }

    /** Shares from a screen's share button through the share dialog's first platform; the text shared. */
    static String share(Activity screen) {
        click(screen, R.id.titlebar_ib_right_share);
        // Item 0 of the share dialog picks the first platform. The started chooser wraps the send
        // intent, and that intent's EXTRA_TEXT is returned.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareAHospitalADoctorAndAnItem() {
        String text = share(open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1)));
        // Each shared text starts with the record's name and a newline. It ends with a share link
        // whose last path segment is the record's id.
        assertTrue(text, text.startsWith("首尔丽格整形医院\n") && text.endsWith(MyUrl.shareURL + "/share/6/1"));
        text = share(open(YiShengDetailActivity.class, new Intent().putExtra("doctorID", 2)));
        assertTrue(text, text.startsWith("朴志勋\n朴志勋，主任医师") && text.endsWith("/share/5/2"));
        text = share(open(YiyuanProjectDetailActivity1.class, new Intent().putExtra("itemID", 6)));
        assertTrue(text, text.startsWith("玻尿酸填充苹果肌\n") && text.endsWith("/share/7/6"));
    }

    @Test
    public void hospitalsAndReviewsPageToTheEnd() {
        YiYuanListActivity hospitals = open(YiYuanListActivity.class, new Intent());
        // One forced pull-up grows the list from 10 to 12. The next one adds nothing, toasts the
        // end message and leaves 12.
        pullUp(hospitals.findViewById(R.id.yiyuanlist_lv_yiyuan));
        assertEquals(12, names(list(hospitals, R.id.yiyuanlist_lv_yiyuan)).size());
        pullUp(hospitals.findViewById(R.id.yiyuanlist_lv_yiyuan));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, names(list(hospitals, R.id.yiyuanlist_lv_yiyuan)).size());

        YiyuanZhuyeActivity page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 1));
        View reviews = page.findViewById(R.id.fl_yiyuan_pinglun_rv1);
        // Reviews page the same way, from 10 to 12, but their end toast text differs from the
        // hospital list's.
        assertEquals(10, names(((PullToRefreshListView) reviews).getRefreshableView()).size());
        pullUp(reviews);
        assertEquals(12, names(((PullToRefreshListView) reviews).getRefreshableView()).size());
        pullUp(reviews);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewAndFollowAskForLoginAndAnEmptyReviewSendsNothing() {
        YiyuanZhuyeActivity page = open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 2));
        // While logged out, both review and follow start the login screen.
        click(page, R.id.yiyuan_zhuye_tv_dianping);
        follow(page, LoginActivity.class);
        click(page, R.id.yiyuan_zhuye_iv_shoucang);
        follow(page, LoginActivity.class);

        login();
        click(page, R.id.yiyuan_zhuye_tv_dianping);
        // After login, confirming an empty review sends nothing, so the stored comment count stays
        // at 16.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dianping_ok));
        assertEquals(16, server.list("hospitalComments").size());
    }

    @Test
    public void refusalsAreShown() throws Exception {
        // Hospital 99 gets an error reply, and the server's message is shown as a toast.
        open(YiyuanZhuyeActivity.class, new Intent().putExtra("hospetailID", 99));
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());

        login();
        YiyuanProjectDetailActivity1 item = open(YiyuanProjectDetailActivity1.class, new Intent().putExtra("itemID", 6));
        // server.reset() runs after the item page has loaded as a logged-in user. The collect
        // request then meets a server without that login, so it is refused and the label stays
        // unchanged.
        server.reset();
        click(item, R.id.yiyuanProject_ll_collection);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(item, R.id.yiyuanProject_tv_collection));
    }

    // A doctor the server sends without any level badge is listed like the others, with no badge.
    @Test
    public void doctorWithoutLevelBadgeIsListed() {
        // Doctor 1's first badge URL is removed from the server data before the list loads.
        server.find("doctors", "DoctorID", 1).getAsJsonArray("IconsUrl").remove(0);
        YiShengListActivity doctors = open(YiShengListActivity.class, new Intent());
        ListView list = list(doctors, R.id.yisheng_list_lv_yiyuan);
        assertEquals(10, names(list).size());
        // The row index adds the header count, because names() skips the header row while getView
        // positions include it.
        View row = list.getAdapter().getView(names(list).indexOf("金贤洙") + list.getHeaderViewsCount(), null, list);
        assertEquals(View.GONE, row.findViewById(R.id.item_yisheng_list_dengji).getVisibility());
    }
}
