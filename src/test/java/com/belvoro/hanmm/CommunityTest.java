/*
 * Drives the community screens through Robolectric and checks each result both on screen and in
 * the test server's stored records. The screens covered are the post list, topics, post details,
 * writing posts and diaries, diary books, profiles and chat. The static helpers at the top do the
 * repeated steps: tapping list rows, reading every row's text including undrawn rows and nested
 * lists, pulling up for the next page, logging in, attaching a picture and counting follow
 * records. Tests that stop the backend use offline(), which always starts it again on the same
 * port. The FileProvider test clears that class's static root cache before and after it runs, so
 * no other test sees its files folder.
 */
package com.belvoro.hanmm;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvoro.hanmm.activity.AddTabActivity;
import com.belvoro.hanmm.activity.BeautifulStoryActivity;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryActivity;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.activity.ChooseDiaryActivity;
import com.belvoro.hanmm.activity.DengjiActivity;
import com.belvoro.hanmm.activity.DiaryActivity;
import com.belvoro.hanmm.activity.HotPostActivity;
import com.belvoro.hanmm.activity.HotTopicActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.PersonDetailsActivity;
import com.belvoro.hanmm.activity.PostActivity;
import com.belvoro.hanmm.activity.PostDetailsActivity;
import com.belvoro.hanmm.activity.SatisfactionActivity;
import com.belvoro.hanmm.activity.TopicDetailsActivity;
import com.belvoro.hanmm.entity.GetMomentCommentsEntity;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myutils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community's posts, topics, diaries and profiles. */
public class CommunityTest extends AppTest {


    /** Taps row position of a list (the pull-to-refresh lists count their header row). */
    static void clickRow(ListView list, int position) {
        // getChildAt counts only the drawn children, so the adapter position is shifted by the
        // first visible position: position 3 with first visible 1 is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // A row scrolled out of view has no child view, so one is built from the adapter and
        // performItemClick still gets a view to pass on.
        if (row == null) row = list.getAdapter().getView(position, null, list);
        // Passing getItemIdAtPosition gives the click listener the same id a real tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** The texts of every row of a list, drawn or not, with the rows of lists nested in them. */
    static List<String> rows(ListView list) {
        // Each row is built fresh from the adapter with no convertView, so rows that were never
        // drawn are read as well as drawn ones.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.addAll(texts(row));
            // After a row's own texts, any list inside it adds its rows too; this is how the diary
            // book's hospital, item and diary lists come back as one flat list.
            nested(row, out);
        }
        return out;
    }

    /**
     * Walks the view tree depth first. A ListView that has an adapter is read through rows(), that
     * is from its adapter data and not its drawn children. Any other group is descended child by
     * child, and a leaf view adds nothing here.
     */
    private static void nested(View view, List<String> out) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            out.addAll(rows((ListView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) nested(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static ListView list(Activity activity, int id) {
        // The unchecked cast holds only if the id names a PullToRefreshBase wrapping a ListView;
        // any other view type fails with ClassCastException.
        return ((PullToRefreshBase<ListView>) activity.findViewById(id)).getRefreshableView();
    }

    /** Pulls a pull-to-refresh view up to load its next page. */
    static void pullUp(PullToRefreshBase<?> view) {
        // Setting the mode to PULL_FROM_END first makes setRefreshing start the end-of-list path,
        // which loads the next page, and not the pull-down reload from the top.
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        view.setRefreshing();
        settle();
    }

    static void login(String phone) {
        // Every account these tests log in with shares the password typed below, so only the phone
        // number changes.
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.login_et_pwd)).setText("abc12345");
        // Tapping the login button is expected to finish the login; callers go straight on to
        // actions that need a session.
        click(login, R.id.login_tv_login);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject post(int id) {
        // Looks up the post record by its PostMomentID. The tests read counters from it
        // (ViewCount, GoodCount, CommentCount) to check that a tap reached the server, not just
        // the screen.
        return server.find("posts", "PostMomentID", id);
    }

    /** Opens the community post at this row of the Community tab (newest first). */
    static PostDetailsActivity openPost(int row) {
        // A new MainActivity is opened on each call, so two openPost calls give two independent
        // detail screens.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shequ);
        // The community list here is a plain ListView with no header, so row 0 is the first post.
        // In these tests row 2 holds the post with PostMomentID 3 and row 0 a post by user 1.
        clickRow((ListView) main.findViewById(R.id.shequfragment_lv_tiezi), row);
        return follow(main, PostDetailsActivity.class);
    }

    /** Clicks the child of a group that shows this text. */
    static void clickText(ViewGroup group, String text) {
        // Every direct child whose texts contain the text is clicked, not just the first; deeper
        // descendants are matched only through their child's texts.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) group.getChildAt(i).performClick();
        }
        settle();
    }

    /** Picks a picture from the album through the screen's add-picture cell and dialog. */
    static void addPhoto(Activity activity) throws Exception {
        // An 80 by 60 PNG is written to the app's cache directory so the picked Uri points at a
        // real, decodable file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The read-images permission is granted first so the screen goes on to the album instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        GridView grid = (GridView) activity.findViewById(R.id.gradview_add_img);
        // The add-picture cell is the adapter's last item. With no pictures yet the count is 1, so
        // position 0 is tapped; after one picture it would be position 1. The position is also
        // passed as the id.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_picture_album).performClick();
        // The album button should have started a pick intent; asserting ACTION_PICK catches a tap
        // that opened something else.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Robolectric does not return results by itself, so the pick intent is answered here with
        // RESULT_OK and the file's Uri, which the screen receives as if from the gallery.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps the like-or-reply control of a comment row; answers the comment's record. */
    static JsonObject tapComment(Activity activity, int listId, int row) {
        ListView comments = (ListView) activity.findViewById(listId);
        // The comment row is built fresh from the adapter and only its like-or-reply control is
        // clicked; what that control does depends on whether the reader wrote the post.
        comments.getAdapter().getView(row, null, comments).findViewById(R.id.item_beautiful_pinglun_tv_likeorreply).performClick();
        settle();
        // The record is fetched after the tap, by the CommentID of the adapter's item at that row,
        // so it shows any like count the tap changed.
        return server.find("comments", "CommentID", ((GetMomentCommentsEntity.CommentsBean) comments.getAdapter().getItem(row)).getCommentID());
    }

    /** The follow button's label when not following (0) and when following (1). */
    static final String[] FOLLOW = {"+关注", "已关注"};

    /** How many times user (0: anyone) follows the user followed. */
    static int follows(int user, int followed) {
        // Counts only follow records with Type 1 whose Id is the followed user. user 0 matches any
        // follower. Duplicate records each add one, so the result can exceed 1.
        int n = 0;
        for (JsonElement e : server.list("follows")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Type").getAsInt() == 1 && o.get("Id").getAsInt() == followed && (user == 0 || o.get("UserID").getAsInt() == user)) n++;
        }
        return n;
    }

    static JsonObject diary(int id) {
        return server.find("diaries", "DiaryID", id);
    }

    /** Taps the first diary in a user's diary book (first hospital, first item). */
    static void openFirstDiary(BeautifulStoryDiaryActivity book) {
        // Three nested lists: each hospital row holds an item list and each item row holds a diary
        // list; the first row of each level is built from its adapter.
        ListView hospitals = (ListView) book.findViewById(R.id.beautiful_story_diary_lv_shuhou);
        ListView items = (ListView) hospitals.getAdapter().getView(0, null, hospitals).findViewById(R.id.beautiful_story_yiyuan_lv);
        ListView diaries = (ListView) items.getAdapter().getView(0, null, items).findViewById(R.id.beautiful_story_project_lv);
        // The item click is sent with a null view and id 0; only position 0 is meant.
        diaries.performItemClick(null, 0, 0);
    }

    @Test
    public void communityTabListsPostsAndPages() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shequ);
        // The topic banner must have a picture loaded before the list checks.
        assertNotNull(bannerPicture(main.findViewById(R.id.shequfragment_banner_huati)));
        List<String> shown = texts(main);
        assertTrue(shown.contains("双眼皮术后第十天，消肿得差不多了，分享一下恢复经验~"));
        // The first page ends before this post; it only appears once the next page is loaded
        // below.
        assertFalse(shown.contains("水光针和美白针有什么区别？"));

        pullUp((PullToRefreshBase<?>) main.findViewById(R.id.shequfragment_scrollview));
        assertTrue(texts(main).contains("水光针和美白针有什么区别？"));
        // A second pull-up past the last page loads nothing and should raise the no-data toast.
        pullUp((PullToRefreshBase<?>) main.findViewById(R.id.shequfragment_scrollview));
        assertEquals(main.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());

        click(main, R.id.shequfragment_tv_jingxuan);
        HotPostActivity hot = follow(main, HotPostActivity.class);
        assertTrue(rows(list(hot, R.id.hotpost_lv)).contains("玻尿酸填充苹果肌一个月了，效果很自然"));
        assertFalse(rows(list(hot, R.id.hotpost_lv)).contains("第一次来社区报到，请多关照"));
        click(main, R.id.shequfragment_tv_yishengshuo);
        HotPostActivity doctors = follow(main, HotPostActivity.class);
        assertTrue(rows(list(doctors, R.id.hotpost_lv)).contains("双眼皮术后第一周注意冰敷，避免剧烈运动。"));
        // Opened directly with extra "num" set to "3", the hot-post screen lists diary entries
        // instead of posts.
        HotPostActivity diaries = open(HotPostActivity.class, new Intent().putExtra("num", "3"));
        assertTrue(rows(list(diaries, R.id.hotpost_lv)).contains("隆鼻一个月啦，鼻梁自然多了"));

        click(main, R.id.shequfragment_tv_remen);
        HotTopicActivity topics = follow(main, HotTopicActivity.class);
        assertTrue(rows(list(topics, R.id.hottopic_lv)).contains("美白护肤"));
        // This pull-to-refresh list counts its header as row 0, so row 3 is the third topic; its
        // detail shows a post from one topic and not another.
        clickRow(list(topics, R.id.hottopic_lv), 3);
        TopicDetailsActivity topic = follow(topics, TopicDetailsActivity.class);
        assertTrue(texts(topic).contains("水光针和美白针有什么区别？"));
        assertFalse(texts(topic).contains("男生做隆鼻会不会很明显？求过来人指点"));
    }

    @Test
    public void aPostsLoadedIconKeepsItsSetSize() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shequ);
        ViewGroup posts = (ViewGroup) main.findViewById(R.id.shequfragment_lv_tiezi);
        // Scans only the drawn rows for the first one whose hot icon is visible, so hot is the
        // first post flagged hot on screen.
        ImageView hot = null;
        for (int i = 0; hot == null && i < posts.getChildCount(); i++) {
            ImageView icon = (ImageView) posts.getChildAt(i).findViewById(R.id.yishengshuo_item_iv_hot);
            if (icon.getVisibility() == View.VISIBLE) hot = icon;
        }
        assertNotNull(picture(hot));
        // A fresh layout pass after the picture has loaded shows whether the loaded image changed
        // the view's size; it must stay 18dp, turned into pixels by Utils.dip2px.
        main.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        int size = Utils.dip2px(main, 18);
        assertEquals(size, hot.getWidth());
        assertEquals(size, hot.getHeight());
    }

    @Test
    public void readerCommentsLikesCollectsAndSharesAPost() {
        PostDetailsActivity detail = openPost(2);
        assertEquals("双眼皮术后第十天，消肿得差不多了，分享一下恢复经验~", text(detail, R.id.postdetails_tv_content));
        assertEquals(2, ((ListView) detail.findViewById(R.id.postdetails_lv_pinglun)).getCount());
        // The stored view count of post 3 is read after the detail opened.
        assertEquals(21, post(3).get("ViewCount").getAsInt());
        click(detail, R.id.postdetails_ll_dianzan);
        // Liking while logged out sends the reader to the login screen instead.
        follow(detail, LoginActivity.class);

        login("13800000001");
        click(detail, R.id.postdetails_ll_dianzan);
        // One like takes the count to 4, and the second tap undoes it back to 3, so the seeded
        // count is 3.
        assertEquals("4", text(detail, R.id.postdetails_tv_dianzan));
        assertEquals(4, post(3).get("GoodCount").getAsInt());
        click(detail, R.id.postdetails_ll_dianzan);
        assertEquals("取消赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, post(3).get("GoodCount").getAsInt());

        ((EditText) detail.findViewById(R.id.postdetails_edt)).setText("请问消肿用了多久？");
        click(detail, R.id.postdetails_tv_send);
        assertTrue(rows((ListView) detail.findViewById(R.id.postdetails_lv_pinglun)).contains("请问消肿用了多久？"));
        assertEquals("3", text(detail, R.id.postdetails_tv_pinglun));
        // The new comment raises both the shown count and the stored CommentCount from 2 to 3.
        assertEquals(3, post(3).get("CommentCount").getAsInt());

        click(detail, R.id.postdetails_iv_shoucang);
        assertEquals("已收藏成功", ShadowToast.getTextOfLatestToast());
        // A fresh detail of the same post must open with isCollect true, so the collect reached
        // the server.
        assertTrue(openPost(2).getIntent().getBooleanExtra("isCollect", false));

        click(detail, R.id.titlebar_ib_right_share);
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(share).clickOnItem(0);
        // The share dialog's first item starts a chooser; the shared intent is read from its
        // EXTRA_INTENT and must carry the post's text.
        Intent sent = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("双眼皮术后第十天"));
    }

    @Test
    public void theAuthorRepliesToCommentsWhereOthersLikeThem() {
        login("13800000001");
        HotTopicActivity topics = open(HotTopicActivity.class, new Intent());
        // Row 0 is the header, so row 1 is the first topic; the post it leads to is user 1's own
        // post, PostMomentID 1.
        clickRow(list(topics, R.id.hottopic_lv), 1);
        TopicDetailsActivity topic = follow(topics, TopicDetailsActivity.class);
        clickRow((ListView) topic.findViewById(R.id.topdetails_tiezi), 0);
        PostDetailsActivity own = follow(topic, PostDetailsActivity.class);
        assertEquals("想做双眼皮，江南区哪家医院口碑好？", text(own, R.id.postdetails_tv_content));
        // On the reader's own post the comment control starts a reply instead of a like, so the
        // text sent next becomes a reply row prefixed with the name "小美 : ".
        tapComment(own, R.id.postdetails_lv_pinglun, 0);
        ((EditText) own.findViewById(R.id.postdetails_edt)).setText("好的，我去看看");
        click(own, R.id.postdetails_tv_send);
        assertTrue(rows((ListView) own.findViewById(R.id.postdetails_lv_pinglun)).contains("小美 : 好的，我去看看"));
        assertEquals("3", text(own, R.id.postdetails_tv_pinglun));
        assertEquals(3, post(1).get("CommentCount").getAsInt());

        PostDetailsActivity other = openPost(2);
        // On someone else's post the same control likes the comment; its stored GoodCount becomes
        // 2.
        JsonObject comment = tapComment(other, R.id.postdetails_lv_pinglun, 0);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, comment.get("GoodCount").getAsInt());
    }

    @Test
    public void writingAPostInATopicShowsItInTheTopic() throws Exception {
        HotTopicActivity topics = open(HotTopicActivity.class, new Intent());
        clickRow(list(topics, R.id.hottopic_lv), 1);
        TopicDetailsActivity topic = follow(topics, TopicDetailsActivity.class);
        click(topic, R.id.topdetails_fatie);
        // Writing in a topic needs a session; the first tap goes to login and the second, after
        // login, to the post screen.
        follow(topic, LoginActivity.class);
        login("13800000002");
        click(topic, R.id.topdetails_fatie);
        PostActivity post = follow(topic, PostActivity.class);

        click(post, R.id.post_et_add_lable);
        AddTabActivity tabs = follow(post, AddTabActivity.class);
        clickText((ViewGroup) tabs.findViewById(R.id.fl_hot_tab), "隆鼻");
        ((EditText) tabs.findViewById(R.id.title_serach_edt)).setText("护理");
        // Typing in the tag search shows a popup list; "护理" matches exactly one tag.
        ListView found = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popuwindow_list_lv);
        assertEquals(1, found.getCount());
        found.getAdapter().getView(0, null, found).performClick();
        click(tabs, R.id.title_serach_tv_serach);
        // The tab screen's result code and intent are passed to the post screen by hand, since
        // Robolectric does not deliver results between activities.
        shadowOf(post).receiveResult(tabs.getIntent(), shadowOf(tabs).getResultCode(), shadowOf(tabs).getResultIntent());

        addPhoto(post);
        ((EditText) post.findViewById(R.id.post_et_put)).setText("埋线双眼皮两周，分享一下我的恢复过程");
        click(post, R.id.titlebar_tv_right_font);
        assertTrue(post.isFinishing());

        JsonObject written = server.find("posts", "PostContent", "埋线双眼皮两周，分享一下我的恢复过程");
        assertEquals(1, written.get("TopicID").getAsInt());
        // The tags are compared as one JSON string, so order counts: the hot tag clicked first,
        // then the searched tag "术后护理".
        assertEquals("[\"隆鼻\",\"术后护理\"]", written.get("Tags").toString());
        // The stored image name must be one the server received as an upload, not just a local
        // path.
        assertTrue(server.uploads.containsKey(written.getAsJsonArray("PostImgs").get(0).getAsString()));
        assertTrue(rows((ListView) topic.findViewById(R.id.topdetails_tiezi)).contains("埋线双眼皮两周，分享一下我的恢复过程"));
    }

    @Test
    public void readingDiariesFollowingCommentingAndLiking() {
        login("13800000002");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shequ);
        click(main, R.id.shequfragment_tv_gushi);
        BeautifulStoryActivity stories = follow(main, BeautifulStoryActivity.class);
        ListView list = list(stories, R.id.beautiful_story_pulllv);
        assertTrue(rows(list).contains("双眼皮术后第3天，肿得还比较明显"));
        // The click goes to the row's inner layout, not the list item, to open that user's diary
        // book.
        list.getAdapter().getView(1, null, list).findViewById(R.id.yishengshuo_item_ll1).performClick();
        BeautifulStoryDiaryActivity book = follow(stories, BeautifulStoryDiaryActivity.class);
        List<String> shown = rows((ListView) book.findViewById(R.id.beautiful_story_diary_lv_shuhou));
        assertTrue(shown.containsAll(asList("首尔丽格整形医院", "明洞美颜皮肤科", "苹果肌填充两周后的效果")));
        assertFalse(shown.contains("首尔原辰整形医院"));
        // The first page of the book lacks one hospital; the pull-up brings it and the next one
        // only gives the no-data toast.
        pullUp((PullToRefreshBase<?>) book.findViewById(R.id.activity_beautiful_dairy_scrollview));
        assertTrue(rows((ListView) book.findViewById(R.id.beautiful_story_diary_lv_shuhou)).contains("首尔原辰整形医院"));
        pullUp((PullToRefreshBase<?>) book.findViewById(R.id.activity_beautiful_dairy_scrollview));
        assertEquals(book.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());

        // Whatever the starting state, 0 or 1, one tap must flip both the label and the stored
        // count, so the test does not rely on seeded follows.
        int followed = follows(2, 1);
        assertEquals(FOLLOW[followed], text(book, R.id.beautiful_story_diary_tv_guanzhu));
        click(book, R.id.beautiful_story_diary_tv_guanzhu);
        assertEquals(FOLLOW[1 - followed], text(book, R.id.beautiful_story_diary_tv_guanzhu));
        assertEquals(1 - followed, follows(2, 1));
        // Both counters are read before the diary opens: opening must add one view, and liking
        // must add one like.
        int views = diary(1).get("ViewCount").getAsInt(), likes = diary(1).get("GoodCount").getAsInt();
        openFirstDiary(book);
        BeautifulStoryDiaryDetailActivity detail = follow(book, BeautifulStoryDiaryDetailActivity.class);
        assertEquals("双眼皮术后第3天，肿得还比较明显", text(detail, R.id.beautiful_diary_detail_tv_shuhou_neirong));
        assertEquals(views + 1, diary(1).get("ViewCount").getAsInt());
        ((EditText) detail.findViewById(R.id.beautiful_diary_detail_edt)).setText("消肿会很快的，加油");
        click(detail, R.id.beautiful_diary_detail_tv_send);
        assertTrue(rows((ListView) detail.findViewById(R.id.beautiful_diary_detail_lv)).contains("消肿会很快的，加油"));
        // CommentCount 1 after one comment means diary 1 starts with none.
        assertEquals(1, diary(1).get("CommentCount").getAsInt());
        click(detail, R.id.beautiful_diary_detail_tv_dianzan);
        assertEquals("" + (likes + 1), text(detail, R.id.beautiful_diary_detail_tv_dianzan));
        assertEquals(likes + 1, diary(1).get("GoodCount").getAsInt());
        click(detail, R.id.beautiful_diary_detail_iv_shoucang);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The detail screen's follow button flips the state back, so the label and count return to
        // their starting values.
        click(detail, R.id.beautiful_diary_detail_tv_guanzhu);
        assertEquals(FOLLOW[followed], text(detail, R.id.beautiful_diary_detail_tv_guanzhu));
        assertEquals(followed, follows(2, 1));

        click(detail, R.id.beautiful_diary_detail_iv_dengji);
        DengjiActivity levels = follow(detail, DengjiActivity.class);
        assertTrue(rows((ListView) levels.findViewById(R.id.dengji_lv_diary)).contains("每日登录"));
    }

    @Test
    public void writingADiaryPutsItInTheAuthorsDiaryBook() throws Exception {
        login("13800000001");
        ChooseDiaryActivity books = open(ChooseDiaryActivity.class, new Intent());
        assertTrue(rows(list(books, R.id.choose_diary_listview)).containsAll(asList("韩式切开双眼皮", "明洞美颜皮肤科")));
        // Row 0 is the header, so row 1 is the first diary book.
        clickRow(list(books, R.id.choose_diary_listview), 1);
        DiaryActivity diary = follow(books, DiaryActivity.class);
        assertEquals("术前", text(diary, R.id.diary_tv_operation_days));
        click(diary, R.id.diary_tv_operation_days);
        ListView stages = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popuwindow_list_lv);
        // Position 2 of the stage popup is expected to be "术后第7天"; the label must change from
        // "术前".
        stages.performItemClick(null, 2, 2);
        assertEquals("术后第7天", text(diary, R.id.diary_tv_operation_days));

        click(diary, R.id.diary_tv_satisfaction);
        SatisfactionActivity rating = follow(diary, SatisfactionActivity.class);
        ((RatingBar) rating.findViewById(R.id.hospital_ratingbar)).setRating(4);
        ((EditText) rating.findViewById(R.id.et_leaving_message)).setText("护士很耐心");
        click(rating, R.id.titlebar_tv_right_font);
        // The rating screen's result is passed back by hand, as in the tag search above.
        shadowOf(diary).receiveResult(rating.getIntent(), shadowOf(rating).getResultCode(), shadowOf(rating).getResultIntent());

        addPhoto(diary);
        ((EditText) diary.findViewById(R.id.diary_et_put)).setText("术后一周拆线，双眼皮的弧度很自然");
        click(diary, R.id.titlebar_tv_right_font);
        assertTrue(diary.isFinishing());
        JsonObject written = server.find("diaries", "DiaryContent", "术后一周拆线，双眼皮的弧度很自然");
        assertEquals("术后第7天", written.get("stage").getAsString());
        assertEquals(1, written.get("HospitalEnvironment").getAsInt());
        assertEquals("护士很耐心", written.get("Message").getAsString());
        // Exactly one picture is stored, the one added from the album.
        assertEquals(1, written.getAsJsonArray("DiaryImgs").size());

        // This diary book is opened with UserID 1 as an int extra; the new diary must appear under
        // its hospital and stage.
        BeautifulStoryDiaryActivity book = open(BeautifulStoryDiaryActivity.class, new Intent().putExtra("UserID", 1));
        List<String> shown = rows((ListView) book.findViewById(R.id.beautiful_story_diary_lv_shuhou));
        assertTrue(shown.containsAll(asList("首尔丽格整形医院", "术后第7天", "术后一周拆线，双眼皮的弧度很自然")));
    }

    @Test
    public void aUsersProfileShowsInfoPostsAndDiariesAndStartsAChat() {
        login("13800000002");
        PostDetailsActivity post = openPost(0);
        click(post, R.id.postdetails_iv_head);
        PersonDetailsActivity person = follow(post, PersonDetailsActivity.class);
        assertEquals("小美", text(person, R.id.persondetails_nickname));
        // On someone else's profile the own-profile marker stays hidden.
        assertFalse(person.findViewById(R.id.tv_focus_myself).isShown());
        // Here UserID is passed as the string "2", the user whose follows this test counts; on
        // one's own profile the follow button hides and the marker shows.
        PersonDetailsActivity own = open(PersonDetailsActivity.class, new Intent().putExtra("UserID", "2"));
        assertFalse(own.findViewById(R.id.persondetails_tv_guanzhu).isShown());
        assertTrue(own.findViewById(R.id.tv_focus_myself).isShown());
        // The fans count is compared with follows(0, 1), all followers of user 1, read before the
        // follow tap below changes it.
        assertEquals("" + follows(0, 1), text(person, R.id.postdetails_tv_fensi));
        JsonObject user = server.find("users", "UserID", 1);
        assertTrue(texts(person).containsAll(asList(user.get("UserAgeRange").getAsString(),
                user.get("UserIntegtal").getAsString(), user.getAsJsonArray("Items").get(0).getAsString())));
        ViewPager tabs = (ViewPager) person.findViewById(R.id.personal_details_vp);
        // Moving to page 2 and settling lets the pager build the post and diary pages; page 2
        // holds posts and page 1 diaries.
        tabs.setCurrentItem(2);
        settle();
        View posts = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(2).getView().findViewById(R.id.refresh_list_view);
        assertTrue(rows(((PullToRefreshBase<ListView>) posts).getRefreshableView()).contains("玻尿酸填充苹果肌一个月了，效果很自然"));
        View diaries = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.refresh_list_view);
        assertTrue(rows(((PullToRefreshBase<ListView>) diaries).getRefreshableView()).contains("苹果肌填充两周后的效果"));

        int followed = follows(2, 1);
        assertEquals(FOLLOW[followed], text(person, R.id.persondetails_tv_guanzhu));
        click(person, R.id.persondetails_tv_guanzhu);
        assertEquals(FOLLOW[1 - followed], text(person, R.id.persondetails_tv_guanzhu));
        assertEquals(1 - followed, follows(2, 1));

        click(person, R.id.persondetails_tv_sixin);
        ChatActivity chat = follow(person, ChatActivity.class);
        // The chat must open on the user's hxaccount, and opening it stores one private letter.
        assertEquals(user.get("hxaccount").getAsString(), chat.getIntent().getStringExtra("userId"));
        assertEquals(1, server.list("privateLetters").size());
    }

    @Test
    public void loginGatesEmptyInputsAndOwnPostsShowTheirMessages() {
        PostDetailsActivity post = openPost(2);
        // Sending and collecting while logged out both lead to the login screen before any content
        // check.
        click(post, R.id.postdetails_tv_send);
        follow(post, LoginActivity.class);
        click(post, R.id.postdetails_iv_shoucang);
        follow(post, LoginActivity.class);

        login("13800000001");
        click(post, R.id.postdetails_tv_send);
        assertEquals("还没输入内容哦~", ShadowToast.getTextOfLatestToast());
        PostDetailsActivity own = openPost(0);
        click(own, R.id.postdetails_ll_dianzan);
        // Liking one's own post gives the no_dianzan toast and no like.
        assertEquals(own.getString(R.string.no_dianzan), ShadowToast.getTextOfLatestToast());

        int posts = server.list("posts").size();
        PostActivity write = open(PostActivity.class, new Intent().putExtra("topicId", "1"));
        click(write, R.id.titlebar_tv_right_font);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        // An empty post is refused: the screen stays open and the stored post count does not
        // change.
        assertEquals(posts, server.list("posts").size());
    }

    @Test
    public void anExpiredSessionIsRefusedAndNothingIsStored() throws Exception {
        login("13800000001");
        PostDetailsActivity post = openPost(2);
        // After the server reset, sending is answered with the please-log-in toast.
        server.reset();
        ((EditText) post.findViewById(R.id.postdetails_edt)).setText("还在吗");
        click(post, R.id.postdetails_tv_send);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Neither the stored nor the shown comment count moves from 2 when the send is refused.
        assertEquals(2, post(3).get("CommentCount").getAsInt());
        assertEquals("2", text(post, R.id.postdetails_tv_pinglun));
    }

    // Back from a diary at the end of a diary book, a pull-up loads the book's second page again.
    @Test
    public void backFromADiaryAtTheEndOfABookPagesItAgain() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shequ);
        click(main, R.id.shequfragment_tv_gushi);
        BeautifulStoryActivity stories = follow(main, BeautifulStoryActivity.class);
        ListView list = list(stories, R.id.beautiful_story_pulllv);
        list.getAdapter().getView(1, null, list).findViewById(R.id.yishengshuo_item_ll1).performClick();
        BeautifulStoryDiaryActivity book = follow(stories, BeautifulStoryDiaryActivity.class);
        // The first pull-up loads the book's second page and the second gives no data, so the book
        // has reached its end.
        pullUp((PullToRefreshBase<?>) book.findViewById(R.id.activity_beautiful_dairy_scrollview));
        pullUp((PullToRefreshBase<?>) book.findViewById(R.id.activity_beautiful_dairy_scrollview));
        openFirstDiary(book);
        click(follow(book, BeautifulStoryDiaryDetailActivity.class), R.id.titlebar_ib_goback);
        // Coming back from the diary reloads the book from its first page, so the second page's
        // hospital is gone again.
        assertFalse(rows((ListView) book.findViewById(R.id.beautiful_story_diary_lv_shuhou)).contains("首尔原辰整形医院"));
        pullUp((PullToRefreshBase<?>) book.findViewById(R.id.activity_beautiful_dairy_scrollview));
        assertTrue(rows((ListView) book.findViewById(R.id.beautiful_story_diary_lv_shuhou)).contains("首尔原辰整形医院"));
    }

    // A photo the camera was closed on without taking it is not uploaded with the post.
    @Test
    public void aCancelledCameraPhotoIsLeftOutOfThePost() throws Exception {
        // FileProvider keeps the files folder of the first test that used it; each test has its own.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is private and static, so it is opened by reflection and cleared with a null
        // receiver.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The finally block clears the cache again so this test's files folder does not reach
        // later tests.
        try {
            login("13800000001");
            PostActivity post = open(PostActivity.class, new Intent().putExtra("topicId", "1"));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
            GridView grid = (GridView) post.findViewById(R.id.gradview_add_img);
            // With no pictures the grid holds only the add cell, so position 0 is the add cell.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_picture_camera).performClick();
            Intent camera = shadowOf(post).getNextStartedActivity();
            assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
            // The camera is answered with RESULT_CANCELED and no data, as when it is closed
            // without a photo.
            shadowOf(post).receiveResult(camera, Activity.RESULT_CANCELED, null);
            addPhoto(post);
            ((EditText) post.findViewById(R.id.post_et_put)).setText("术后第三天，消肿很快");
            click(post, R.id.titlebar_tv_right_font);

            assertTrue(post.isFinishing());
            JsonObject written = server.find("posts", "PostContent", "术后第三天，消肿很快");
            // Only the album photo is stored; the cancelled camera file adds no entry.
            assertEquals(1, written.getAsJsonArray("PostImgs").size());
            assertTrue(server.uploads.containsKey(written.getAsJsonArray("PostImgs").get(0).getAsString()));
        } finally {
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        }
    }

    /** Runs the step with the backend stopped, as with no network, then starts it again at the same address. */
    static void offline(Runnable step) throws IOException {
        // Stopping the server makes requests fail as with no network.
        server.stop();
        try {
            step.run();
        } finally {
            // The port is the text after the last colon of server.url, so a url ending in :8080
            // restarts on 8080. It runs in finally, so the server comes back even if the step
            // throws.
            server.start(Integer.parseInt(server.url.substring(server.url.lastIndexOf(':') + 1)));
        }
    }

    // A pull-up that fails for want of a network asks for the same page on the next pull-up.
    @Test
    public void aFailedPullUpAsksForTheSamePageAgain() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shequ);
        PullToRefreshBase<?> posts = (PullToRefreshBase<?>) main.findViewById(R.id.shequfragment_scrollview);
        // The failed pull-up shows the network-failure toast; the next pull-up must still load
        // page 2.
        offline(() -> pullUp(posts));
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        pullUp(posts);
        assertTrue(texts(main).contains("水光针和美白针有什么区别？"));

        click(main, R.id.shequfragment_tv_gushi);
        BeautifulStoryActivity stories = follow(main, BeautifulStoryActivity.class);
        ListView list = list(stories, R.id.beautiful_story_pulllv);
        list.getAdapter().getView(1, null, list).findViewById(R.id.yishengshuo_item_ll1).performClick();
        BeautifulStoryDiaryActivity book = follow(stories, BeautifulStoryDiaryActivity.class);
        PullToRefreshBase<?> diaries = (PullToRefreshBase<?>) book.findViewById(R.id.activity_beautiful_dairy_scrollview);
        // The same check on the diary book: the pull-up after the failure loads the second page's
        // hospital.
        offline(() -> pullUp(diaries));
        pullUp(diaries);
        assertTrue(rows((ListView) book.findViewById(R.id.beautiful_story_diary_lv_shuhou)).contains("首尔原辰整形医院"));
    }

    // A post published elsewhere empties the community list at once and tells the list so: a tap
    // on it while the reload fails finds no stale rows.
    @Test
    public void aPostPublishedElsewhereReloadsTheCommunityList() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.main_tv_shequ);
        ListView posts = (ListView) main.findViewById(R.id.shequfragment_lv_tiezi);
        // The refresh broadcast arrives while the server is down, so the list is emptied and its
        // reload fails.
        offline(() -> {
            main.sendBroadcast(new Intent("FATIEZI_SHEQU_REFRESH"));
            settle();
        });
        long down = SystemClock.uptimeMillis();
        // A real touch sequence is sent: down, a wait past the tap timeout, then up, so the list's
        // own tap handling runs on the emptied adapter.
        posts.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, posts.getWidth() / 2f, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        posts.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, posts.getWidth() / 2f, 10, 0));
        settle();
        // The list holds no rows after the failed reload, so the tap found nothing to open.
        assertEquals(0, posts.getCount());

        // With the server back, the same broadcast fills the list again.
        main.sendBroadcast(new Intent("FATIEZI_SHEQU_REFRESH"));
        settle();
        assertTrue(texts(main).contains("双眼皮术后第十天，消肿得差不多了，分享一下恢复经验~"));
    }

    // Leaving the main screen while its home and community tabs still load: the answers that come
    // after it is gone stop nothing.
    @Test
    public void leavingTheMainScreenWhileItsTabsLoad() {
        // setup() runs the main screen through create, start and resume before the tabs are
        // touched.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        MainActivity main = controller.get();
        ((PullToRefreshBase<?>) main.findViewById(R.id.homefragment_rescrollview)).setRefreshing();
        main.findViewById(R.id.main_tv_shequ).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The screen is destroyed before the answers come; settling afterwards delivers them to a
        // destroyed screen.
        controller.pause().stop().destroy();
        settle();
        // Reaching this check with no exception thrown while the late answers were handled is the
        // whole test.
        assertTrue(main.isDestroyed());
    }
}
