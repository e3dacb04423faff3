/*
 * Shows one diary entry with its author, badges, photos and counters, above a paged comment list
 * inside a pull-to-refresh scroll view. onCreate binds the views and then fills the entry either
 * from intent extras through initData and setDataToView or, when opened from GoodActivity, from a
 * server request in loadData that sets the same fields before calling setDataToView; both paths
 * end in getMomentComments, which loads page pageIndex into commentsBeanList. Follow, like,
 * collect, comment and reply each check the stored login flag and a cookie, then start a request
 * whose success callback flips the matching local flag and view. onLayoutChange reads the root
 * view's bottom edge to tell when the soft keyboard opens or closes and swaps the bottom bar and
 * comment mode to match. Leaving through the back key or the back button sends a local broadcast
 * with the current counts and flags for the screen that opened this one.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.GetMomentCommentsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentAdapter;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ChaKan;
import com.belvoro.hanmm.myutils.CommentOrReply;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShouCang;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyGridView;
import com.belvoro.hanmm.myview.MyImageView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements OnLayoutChangeListener so rootView changes reach onLayoutChange, and
 * CommentAdapter.Callback so taps inside comment rows come back through click.
 */
public class BeautifulStoryDiaryDetailActivity extends AutoLayoutActivity implements View.OnLayoutChangeListener, CommentAdapter.Callback {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.beautiful_diary_detail_edt)
    EditText beautifulDiaryDetailEdt;
    @Bind(R.id.beautiful_diary_detail_tv_send)
    TextView beautifulDiaryDetailTvSend;
    @Bind(R.id.beautiful_diary_detail_iv_shoucang)
    ImageView beautifulDiaryDetailIvShoucang;
    @Bind(R.id.llll)
    LinearLayout llll;
    @Bind(R.id.beautiful_diary_detail_head)
    CircleImageView beautifulDiaryDetailHead;
    @Bind(R.id.beautiful_diary_detail_tv_name)
    TextView beautifulDiaryDetailTvName;
    @Bind(R.id.beautiful_diary_detail_tv_diqu)
    TextView beautifulDiaryDetailTvDiqu;
    @Bind(R.id.beautiful_diary_detail_tv_guanzhu)
    TextView beautifulDiaryDetailTvGuanzhu;
    @Bind(R.id.beautiful_diary_detail_tv_xiangmu)
    TextView beautifulDiaryDetailTvXiangmu;
    @Bind(R.id.beautiful_diary_detail_tv_yiyuan)
    TextView beautifulDiaryDetailTvYiyuan;
    @Bind(R.id.beautiful_diary_detail_tv_shuhou_day)
    TextView beautifulDiaryDetailTvShuhouDay;
    @Bind(R.id.beautiful_diary_detail_tv_shuhou_neirong)
    TextView beautifulDiaryDetailTvShuhouNeirong;
    @Bind(R.id.beautiful_diary_detail_gv_shuhou)
    MyGridView beautifulDiaryDetailGvShuhou;
    @Bind(R.id.beautiful_diary_detail_tv_liulan)
    TextView beautifulDiaryDetailTvLiulan;
    @Bind(R.id.beautiful_diary_detail_tv_pinglun)
    TextView beautifulDiaryDetailTvPinglun;
    @Bind(R.id.beautiful_diary_detail_tv_dianzan)
    TextView beautifulDiaryDetailTvDianzan;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.beautiful_diary_detail_lv)
    ListViewForScrollView beautifulDiaryDetailLv;
    @Bind(R.id.activity_diary_detail_scll)
    PullToRefreshScrollView activityDiaryDetailScll;
    @Bind(R.id.beautiful_diary_detail_iv_dengji)
    ImageView beautifulStoryDiaryIvDengji;
    @Bind(R.id.beautiful_diary_detail_iv_hot)
    ImageView beautifulStoryDiaryIvHot;
    @Bind(R.id.beautiful_diary_detail_iv_top)
    ImageView beautifulStoryDiaryIvTop;
    @Bind(R.id.beautiful_diary_detail_iv_recommend)
    ImageView beautifulStoryDiaryIvRecommend;
    /**
     * 1-based comment page to request: reset to 1 on pull-down and after a sent comment, raised on
     * pull-up, and stepped back after a failed pull-up.
     */
    private int pageIndex = 1;
    /**
     * -1 until known, and the share button does nothing while it stays -1; initData uses 0 as its
     * default instead, and the view count request is skipped for 0.
     */
    private int diaryID = -1;
    private int hospitalID;
    private String userImg;
    private String userName;
    private String diaryContent;
    private String stage;
    private String[] items;
    private String[] diaryImgs;
    private String[] bigDiaryImgs;
    private List<String> list;
    /**
     * 1 sends a plain comment on the diary, 2 a reply to commentID. click sets 2 for the author,
     * and onLayoutChange resets it to 1 for a non-author when the keyboard closes.
     */
    private int commentType = 1;
    /**
     * Comment being replied to; 0 while posting a plain comment.
     */
    private int commentID = 0;
    private List<GetMomentCommentsEntity.CommentsBean> commentsBeanList;
    private CommentAdapter commentAdapter;
    /**
     * Set once a pull-up page comes back empty. While it is set, later pull-ups request the same
     * page again instead of moving on; pull-down clears it.
     */
    private boolean isNoData = false;
    /**
     * True when the latest request came from a pull-up. An empty page only counts as the end when
     * this is set, so an empty page 1 clears the list instead.
     */
    private boolean isLoad = false;
    private InputMethodManager inputMethodManager;
    /**
     * Comment to scroll to once its page loads, taken from the GoodActivity extras; -1 means none.
     * Kept apart from commentID, which differs only in case.
     */
    private int CommentID = -1;
    private int commentPosition = -1;
    private int userID;
    /**
     * commentCount, viewCount and goodCount are seeded from extras or loadData. The first two are
     * then raised locally, while the like count is kept in its text view and read back from there.
     */
    private int commentCount;
    private int viewCount;
    private int goodCount;
    private boolean isAttention;
    private boolean isLike;
    private boolean isCollect;
    /**
     * Bounds are set in initView, because setCompoundDrawables draws nothing for a drawable
     * without bounds.
     */
    private Drawable unlikedDrawable;
    private Drawable likedDrawable;
    private TextView tv_likeorReply;
    private String userLevel;
    /**
     * Badge image paths appended to MyUrl.URL; setDataToView shows the first non-empty one in the
     * order isDaren, isTeacher, isOfficial, userLevel.
     */
    private String isDaren;
    private String isTeacher;
    private String isOfficial;
    private String address;
    /**
     * isHot, isTop and isRecommend are image paths for three separate icons, each hidden when its
     * value is null or empty.
     */
    private String isHot;
    private String isTop;
    private String isRecommend;
    private View rootView;
    /**
     * Prevents a second send while one is in flight: cleared when a send starts and set again by
     * either the success or the error callback.
     */
    private boolean isCanClick = true;
    /**
     * Created only once share content arrives, so onResume checks it for null first.
     */
    private ShowShareDialog showShareDialog;
    /**
     * Shown in onCreate and dismissed by the first response or error from loadData or
     * getMomentComments.
     */
    private MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry even though the layout holds a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_brautiful_story_diary_detail);
        // Added to a shared static list. The back key and back button paths remove it, and
        // onDestroy removes it otherwise.
        PublicStaticData.activitys_if_dijie_finish.add(BeautifulStoryDiaryDetailActivity.this);
        // Its layout changes reveal the keyboard; the listener is only added at the end of
        // onCreate.
        rootView = findViewById(R.id.root_view);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Has to follow setContentView, and initView right after it uses the bound title and share
        // views.
        ButterKnife.bind(this);
        myProgressDialog=new MyProgressDialog(this);
        myProgressDialog.show();
        initView();

        // An entry from GoodActivity carries only MomentID and CommentID, so the diary is fetched
        // by loadData; any other whereFrom, a missing whereFrom or a null intent takes the full
        // entry from extras.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("whereFrom") != null) {
                if (getIntent().getStringExtra("whereFrom").equals("GoodActivity")) {
                    diaryID = getIntent().getIntExtra("MomentID", -1);
                    CommentID = getIntent().getIntExtra("CommentID", -1);
                    loadData();
                } else {
                    initData();
                    setDataToView();
                    getMomentComments();
                }
            } else {
                initData();
                setDataToView();
                getMomentComments();
            }
        } else {
            initData();
            setDataToView();
            getMomentComments();
        }
        // Registered last; from here on each layout change of the root is checked by
        // onLayoutChange.
        rootView.addOnLayoutChangeListener(this);
    }

    /**
     * Copies the diary and author data from extras. Numeric extras default to 0, so a missing
     * DiaryID gives 0 rather than the -1 set at declaration; string and array extras come back
     * null when absent.
     */
    private void initData() {
        diaryID = getIntent().getIntExtra("DiaryID", 0);
        userID = getIntent().getIntExtra("UserID", 0);
        hospitalID = getIntent().getIntExtra("HospitalID", 0);
        commentCount = getIntent().getIntExtra("CommentCount", 0);
        viewCount = getIntent().getIntExtra("ViewCount", 0);
        goodCount = getIntent().getIntExtra("GoodCount", 0);
        userImg = getIntent().getStringExtra("UserImg");
        userName = getIntent().getStringExtra("UserName");
        diaryContent = getIntent().getStringExtra("DiaryContent");
        address = getIntent().getStringExtra("Address");
        hospitalName = getIntent().getStringExtra("HospitalName");
        stage = getIntent().getStringExtra("Stage");
        items = getIntent().getStringArrayExtra("ItemName");
        diaryImgs = getIntent().getStringArrayExtra("DiaryImgs");
        bigDiaryImgs = getIntent().getStringArrayExtra("BigDiaryImgs");
        isAttention = getIntent().getBooleanExtra("isAttention", false);
        isLike = getIntent().getBooleanExtra("isLike", false);
        isCollect = getIntent().getBooleanExtra("isCollect", false);
        userLevel = getIntent().getStringExtra("UserLevel");
        isDaren = getIntent().getStringExtra("IsDaren");
        isTeacher = getIntent().getStringExtra("IsTeacher");
        isOfficial = getIntent().getStringExtra("IsOfficial");
        isHot = getIntent().getStringExtra("isHot");
        isTop = getIntent().getStringExtra("isTop");
        isRecommend = getIntent().getStringExtra("isRecommend");
    }

    /**
     * Sets the title, shows the share button and gives both like icons bounds equal to their
     * minimum size so setCompoundDrawables can draw them.
     */
    private void initView() {
        titlebarTvTitle.setText("美丽故事");
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        unlikedDrawable = getResources().getDrawable(R.mipmap.fabulous_large);
        unlikedDrawable.setBounds(0, 0, unlikedDrawable.getMinimumWidth(), unlikedDrawable.getMinimumHeight());
        likedDrawable = getResources().getDrawable(R.mipmap.fabulous_large_selected);
        likedDrawable.setBounds(0, 0, likedDrawable.getMinimumWidth(), likedDrawable.getMinimumHeight());
    }

    /**
     * Pushes the current fields into the views and wires the photo grid, the comment list, the
     * refresh listener and the view-count request. It runs once per screen, after initData or
     * after the loadData response, and creates a new comment list and adapter each time it runs.
     */
    private void setDataToView() {
        // The input bar is hidden when the viewer wrote the diary, since the author only writes
        // replies through a comment tap in click. With the stored default 0, a diary whose userID
        // is also 0 counts as the viewer's own.
        if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
            llll.setVisibility(View.GONE);
        } else {
            llll.setVisibility(View.VISIBLE);
        }
        // Glide shows the default head while loading and on failure; the image path is relative to
        // MyUrl.URL.
        Glide.with(this).load(MyUrl.URL + userImg).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(beautifulDiaryDetailHead);
        beautifulDiaryDetailTvName.setText(userName);
        beautifulDiaryDetailTvDiqu.setText(address);
        if (isAttention) {
            beautifulDiaryDetailTvGuanzhu.setText("已关注");
        } else {
            beautifulDiaryDetailTvGuanzhu.setText("+关注");

        }
        // Only one badge shows: the first non-empty value of isDaren, isTeacher, isOfficial and
        // userLevel, checked in that order.
        if (!isDaren.equals("")) {

            beautifulStoryDiaryIvDengji.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isDaren).into(beautifulStoryDiaryIvDengji);
        } else if (!isTeacher.equals("")) {
            beautifulStoryDiaryIvDengji.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isTeacher).into(beautifulStoryDiaryIvDengji);
        } else if (!isOfficial.equals("")) {
            beautifulStoryDiaryIvDengji.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isOfficial).into(beautifulStoryDiaryIvDengji);
        } else if (!userLevel.equals("")) {
            beautifulStoryDiaryIvDengji.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + userLevel).into(beautifulStoryDiaryIvDengji);
        } else {
            beautifulStoryDiaryIvDengji.setVisibility(View.GONE);
        }
        // The listener is set even when the badge is GONE, but a GONE view receives no taps.
        beautifulStoryDiaryIvDengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BeautifulStoryDiaryDetailActivity.this, DengjiActivity.class);
                startActivity(intent);
            }
        });
        // TextUtils.isEmpty treats null and "" alike, so either hides the icon.
        if (!TextUtils.isEmpty(isHot)) {
            beautifulStoryDiaryIvHot.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isHot).into(beautifulStoryDiaryIvHot);
        } else {
            beautifulStoryDiaryIvHot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(isTop)) {
            beautifulStoryDiaryIvTop.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isTop).into(beautifulStoryDiaryIvTop);
        } else {
            beautifulStoryDiaryIvTop.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(isRecommend)) {
            beautifulStoryDiaryIvRecommend.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isRecommend).into(beautifulStoryDiaryIvRecommend);
        } else {
            beautifulStoryDiaryIvRecommend.setVisibility(View.GONE);
        }
        // Appends each item name followed by a space, e.g. {"A", "B"} gives "A B ".
        String project = "";
        if (items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                project = project + items[i] + " ";
            }
        }
        beautifulDiaryDetailTvXiangmu.setText(project);
        beautifulDiaryDetailTvYiyuan.setText(hospitalName);
        beautifulDiaryDetailTvShuhouDay.setText(stage);
        beautifulDiaryDetailTvShuhouNeirong.setText(diaryContent);
        // The counts go into the views as plain integer text because the back paths and the diary
        // like handler parse them back with Integer.valueOf.
        beautifulDiaryDetailTvLiulan.setText(viewCount + "");
        beautifulDiaryDetailTvPinglun.setText(commentCount + "");
        beautifulDiaryDetailTvDianzan.setText(goodCount + "");
        // Only the liked icon is set here; when isLike is false the text view keeps the drawable
        // the layout gave it.
        if (isLike) {
            beautifulDiaryDetailTvDianzan.setCompoundDrawables(likedDrawable, null, null, null);
        }
        if (isCollect) {
            beautifulDiaryDetailIvShoucang.setImageResource(R.mipmap.shoucang2);
        } else {
            beautifulDiaryDetailIvShoucang.setImageResource(R.mipmap.shoucang3);
        }

        list = new ArrayList<>();
        for (int i = 0; i < diaryImgs.length; i++)
            list.add(diaryImgs[i]);

        // Thumbnails come from diaryImgs, while a tap opens the image viewer on bigDiaryImgs at
        // the same position, so the two arrays line up by index.
        MyCommonAdapter<String> gvAdapter = new MyCommonAdapter<String>(list, this, R.layout.item_beautiful_story_image) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                MyImageView imageView = (MyImageView) commentViewHolder.FindViewById(R.id.item_beautiful_story_image);
                Glide.with(BeautifulStoryDiaryDetailActivity.this).load(MyUrl.URL + list.get(position)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(imageView);
            }
        };
        beautifulDiaryDetailGvShuhou.setAdapter(gvAdapter);
        beautifulDiaryDetailGvShuhou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageUtils.imageBrower(BeautifulStoryDiaryDetailActivity.this, position, bigDiaryImgs);
            }
        });
        // userID here is the diary author's id. The adapter gets this activity as its Callback,
        // and click reads the tapped view's tag as the index into commentsBeanList.
        commentsBeanList = new ArrayList<>();
        commentAdapter = new CommentAdapter(commentsBeanList, this, R.layout.item_beatuiful_pinglun, userID, this, 0);
        beautifulDiaryDetailLv.setAdapter(commentAdapter);
        //设置PullToRefresh监听上拉下拉事件
        activityDiaryDetailScll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts over: it clears both flags and reloads page 1, which replaces
                // the list.
                isLoad = false;
                isNoData = false;
                pageIndex = 1;
                getMomentComments();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with pages 1 and 2 loaded a pull-up asks for page 3; if page 3 is empty
                // isNoData is set, and the next pull-up asks for page 3 again instead of page 4.
                isLoad = true;
                if (!isNoData)
                    pageIndex++;
                getMomentComments();
            }
        });
        // The view is only counted when a code extra was passed and diaryID is non-zero. On
        // success the shown count rises by one unless the viewer is the author; this check uses -1
        // as the stored default where the other checks use 0.
        int code = getIntent().getIntExtra("code", -1);
        LogUtil.e("DiaryID", code + "---" + diaryID);
        if (code != -1 && diaryID != 0) {
            //浏览统计
            new ChaKan(this, 1, diaryID, new ChaKan.ChaKanInterface() {
                @Override
                public void chakanSuccess() {
                    if (userID != PublicStaticData.sharedPreferences.getInt("userID", -1)) {
                        viewCount = viewCount + 1;
                        beautifulDiaryDetailTvLiulan.setText(viewCount + "");
                        LogUtil.i("viewCount", viewCount + "");
                    }
                }

                @Override
                public void chakanError() {
                    LogUtil.i("viewCount", "失败");
                }
            });
        }
    }

    /**
     * Handles taps from comment rows. The viewer must be logged in and hold a cookie for
     * MyUrl.SetAttention, otherwise LoginActivity opens. The diary author gets a reply: the tapped
     * comment becomes the target with commentType 2, the input bar shows and the keyboard is
     * toggled. Any other viewer likes or unlikes the comment instead.
     */
    @Override
    public void click(final View v) {
        //评论回复点赞
        if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)) {
            if (CookieUtil.hasCookies(MyUrl.SetAttention)) {
                if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                    //如果是自己，回复别人的评论
                    commentType = 2;
                    // The tag of v holds the row index into commentsBeanList.
                    commentID = commentsBeanList.get((Integer) v.getTag()).getCommentID();
                    llll.setVisibility(View.VISIBLE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    //给评论点赞
                    new DianZan(BeautifulStoryDiaryDetailActivity.this, 1, commentsBeanList.get((Integer) v.getTag()).getCommentID(), new DianZan.DianZanInterface() {
                        @Override
                        public void dianzanSuccess() {
                            // The direction comes from the cached isIsLike at success time: true
                            // means the request removed the like, so for example 5 liked becomes 4
                            // unliked with the plain icon, and the count text inside v is redrawn
                            // last.
                            if (commentsBeanList.get((Integer) v.getTag()).isIsLike()) {
                                ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "取消赞成功");
                                commentsBeanList.get((Integer) v.getTag()).setIsLike(false);
                                commentsBeanList.get((Integer) v.getTag()).setGoodCount(commentsBeanList.get((Integer) v.getTag()).getGoodCount() - 1);
                                ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setCompoundDrawables(unlikedDrawable, null, null, null);
                            } else {
                                ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "点赞成功");
                                commentsBeanList.get((Integer) v.getTag()).setIsLike(true);
                                commentsBeanList.get((Integer) v.getTag()).setGoodCount(commentsBeanList.get((Integer) v.getTag()).getGoodCount() + 1);
                                ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setCompoundDrawables(likedDrawable, null, null, null);
                            }
                            ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setText(commentsBeanList.get((Integer) v.getTag()).getGoodCount() + "");
                        }
                    });
                }
            } else {
                //跳转到登录
                Intent intent5 = new Intent(this, LoginActivity.class);
                startActivity(intent5);
            }
        } else {
            //跳转到登录
            Intent intent5 = new Intent(this, LoginActivity.class);
            startActivity(intent5);
        }
    }

    /**
     * Handles only the first back press (repeat count 0) and broadcasts before the default
     * handling closes the activity. Code 12 sends a bare refresh2 broadcast carrying the code; any
     * other code sends the full state, with the three counts parsed from their text views, the
     * flags and the list position from the extras, so the opener can update its row.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (getIntent().getIntExtra("code", -1) == 12) {
                Intent intent1 = new Intent("com.belvoro.hmm.refresh2");
                intent1.putExtra("code", getIntent().getIntExtra("code", -1));
                LocalBroadcastManager.getInstance(BeautifulStoryDiaryDetailActivity.this).sendBroadcast(intent1);
            } else {
                Intent intent1 = new Intent("com.belvoro.hmm.refresh");
                intent1.putExtra("attention", isAttention);
                intent1.putExtra("islike", isLike);
                intent1.putExtra("viewCount", Integer.valueOf(beautifulDiaryDetailTvLiulan.getText().toString()));
                intent1.putExtra("commentCount", Integer.valueOf(beautifulDiaryDetailTvPinglun.getText().toString()));
                intent1.putExtra("goodCount", Integer.valueOf(beautifulDiaryDetailTvDianzan.getText().toString()));
                intent1.putExtra("isCollect", isCollect);
                intent1.putExtra("position", getIntent().getIntExtra("position", -1));
                intent1.putExtra("code", getIntent().getIntExtra("code", -1));
                LocalBroadcastManager.getInstance(BeautifulStoryDiaryDetailActivity.this).sendBroadcast(intent1);
            }
            PublicStaticData.activitys_if_dijie_finish.remove(BeautifulStoryDiaryDetailActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Once a share dialog exists, each resume asks it to check the share state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showShareDialog != null)
            showShareDialog.checkShareState();
    }
    /**
     * Also covers exits that skip the back paths; the back paths have already removed the
     * activity, and this removes it for every other exit.
     */
    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(BeautifulStoryDiaryDetailActivity.this);
        super.onDestroy();
    }
    /**
     * Passes each activity result to PublicStaticData.mShareAPI, so results of share flows started
     * from this screen reach it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Single handler for the thirteen ids listed, dispatched by view id. The xiangmu, liulan and
     * pinglun cases do nothing, and the title view has no case at all.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.beautiful_diary_detail_tv_send, R.id.beautiful_diary_detail_iv_shoucang, R.id.beautiful_diary_detail_head, R.id.beautiful_diary_detail_tv_name, R.id.beautiful_diary_detail_tv_guanzhu, R.id.beautiful_diary_detail_tv_xiangmu, R.id.beautiful_diary_detail_tv_yiyuan, R.id.beautiful_diary_detail_tv_liulan, R.id.beautiful_diary_detail_tv_pinglun, R.id.beautiful_diary_detail_tv_dianzan, R.id.titlebar_tv_title, R.id.titlebar_ib_right_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_right_share:
                //分享功能
                if (diaryID != -1) {
                    new GetShareContent(this, 12, diaryID, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(BeautifulStoryDiaryDetailActivity.this, BeautifulStoryDiaryDetailActivity.this, response.getReResult().getShareInfo());
                        }
                    });
                }
                break;
            case R.id.titlebar_ib_goback:
                // Sends the same broadcast as the back key, then leaves the shared list and calls
                // finish itself, because a click gets no default back handling.
                if (getIntent().getIntExtra("code", -1) == 12) {
                    Intent intent1 = new Intent("com.belvoro.hmm.refresh2");
                    intent1.putExtra("code", getIntent().getIntExtra("code", -1));
                    LocalBroadcastManager.getInstance(BeautifulStoryDiaryDetailActivity.this).sendBroadcast(intent1);
                } else {
                    Intent intent1 = new Intent("com.belvoro.hmm.refresh");
                    intent1.putExtra("attention", isAttention);
                    intent1.putExtra("islike", isLike);
                    intent1.putExtra("viewCount", Integer.valueOf(beautifulDiaryDetailTvLiulan.getText().toString()));
                    intent1.putExtra("commentCount", Integer.valueOf(beautifulDiaryDetailTvPinglun.getText().toString()));
                    intent1.putExtra("goodCount", Integer.valueOf(beautifulDiaryDetailTvDianzan.getText().toString()));
                    intent1.putExtra("position", getIntent().getIntExtra("position", -1));
                    intent1.putExtra("isCollect", isCollect);
                    intent1.putExtra("code", getIntent().getIntExtra("code", -1));
                    LocalBroadcastManager.getInstance(BeautifulStoryDiaryDetailActivity.this).sendBroadcast(intent1);
                }
                PublicStaticData.activitys_if_dijie_finish.remove(BeautifulStoryDiaryDetailActivity.this);
                finish();
                break;
            // Requires login and the cookie, and empty input only shows a hint. isCanClick blocks
            // a second send until this send's callback has run.
            case R.id.beautiful_diary_detail_tv_send:
                //判断登录
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)) {
                    if (CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        //评论
                        System.out.println("日记id===" + diaryID + "----commentType1评论2回复====" + commentType + "----commentID====" + commentID + "-----输入内容====" + beautifulDiaryDetailEdt.getText().toString());
                        if (TextUtils.isEmpty(beautifulDiaryDetailEdt.getText().toString()))
                            ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "还没输入内容哦~");
                        else {
                            if (isCanClick) {
                                isCanClick = false;
                                // commentType and commentID pick between a plain comment (1 and 0)
                                // and a reply to a comment (2 and that comment's id).
                                new CommentOrReply(BeautifulStoryDiaryDetailActivity.this, diaryID, 1, commentType, commentID, beautifulDiaryDetailEdt.getText().toString(), new CommentOrReply.CommentOrReplyInterface() {
                                    @Override
                                    public void CommentOrReplysuccess() {
                                        isCanClick = true;
                                        // After a success the author's bar hides again, while
                                        // other viewers get a cleared input and keep the bar; only
                                        // the non-author branch clears the input.
                                        if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                                            llll.setVisibility(View.GONE);
                                        } else {
                                            beautifulDiaryDetailEdt.setText("");
                                            llll.setVisibility(View.VISIBLE);
                                        }
                                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "发送成功");
                                        // Page 1 is reloaded so the new entry shows. Only a plain
                                        // comment (commentType 1) raises the shown comment count;
                                        // a reply does not.
                                        pageIndex = 1;
                                        getMomentComments();
                                        if (commentType == 1) {
                                            commentCount = commentCount + 1;
                                            beautifulDiaryDetailTvPinglun.setText(commentCount + "");
                                        }
                                    }
                                }, new CommentOrReply.CommentErrorInterface() {
                                    @Override
                                    public void CommentError() {
                                        isCanClick = true;
                                    }
                                });
                            }
                        }
                    } else {
                        //跳转到登录
                        Intent intent5 = new Intent(this, LoginActivity.class);
                        startActivity(intent5);
                    }
                } else {
                    //跳转到登录
                    Intent intent5 = new Intent(this, LoginActivity.class);
                    startActivity(intent5);
                }
                break;
            // Authors cannot collect their own diary. For others the success callback toggles
            // isCollect and the icon, e.g. a collected diary (shoucang2) goes back to shoucang3.
            case R.id.beautiful_diary_detail_iv_shoucang:
                //收藏
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)) {
                    if (CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                            ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, getResources().getString(R.string.no_shoucang));
                        } else {
                            //收藏
                            new ShouCang(BeautifulStoryDiaryDetailActivity.this, 2, diaryID, new ShouCang.ShouCangInterface() {
                                @Override
                                public void shoucangSuccess() {
                                    if (isCollect) {
                                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "取消收藏成功");
                                        beautifulDiaryDetailIvShoucang.setImageResource(R.mipmap.shoucang3);
                                        isCollect = false;
                                    } else {
                                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "收藏成功");
                                        beautifulDiaryDetailIvShoucang.setImageResource(R.mipmap.shoucang2);
                                        isCollect = true;
                                    }
                                }
                            });
                        }
                    } else {
                        //跳转到登录
                        Intent intent5 = new Intent(this, LoginActivity.class);
                        startActivity(intent5);
                    }
                } else {
                    //跳转到登录
                    Intent intent5 = new Intent(this, LoginActivity.class);
                    startActivity(intent5);
                }
                break;
            // The head and the name both open PersonDetailsActivity and pass userID as a String
            // extra, not an int.
            case R.id.beautiful_diary_detail_head:
                //跳转到个人详情
                Intent i = new Intent(BeautifulStoryDiaryDetailActivity.this, PersonDetailsActivity.class);
                i.putExtra("UserID", userID + "");
                startActivity(i);
                break;
            case R.id.beautiful_diary_detail_tv_name:
                //跳转到个人详情
                Intent i1 = new Intent(BeautifulStoryDiaryDetailActivity.this, PersonDetailsActivity.class);
                i1.putExtra("UserID", userID + "");
                startActivity(i1);
                break;

            // Same login, cookie and author checks as collect; the success callback flips
            // isAttention and the button text between "+关注" and "已关注".
            case R.id.beautiful_diary_detail_tv_guanzhu:
                //关注
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)) {
                    if (CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                            ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, getResources().getString(R.string.no_guanzhu));
                        } else {
                            new GuanZhu(BeautifulStoryDiaryDetailActivity.this, 1, userID, new GuanZhu.GuanZhuInterface() {
                                @Override
                                public void guanzhuSuccess() {
                                    if (isAttention) {
                                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "取消关注成功");
                                        beautifulDiaryDetailTvGuanzhu.setText("+关注");
                                        isAttention = false;
                                    } else {
                                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "关注成功");
                                        beautifulDiaryDetailTvGuanzhu.setText("已关注");
                                        isAttention = true;
                                    }
                                }
                            });
                        }
                    } else {
                        //跳转到登录
                        Intent intent1 = new Intent(this, LoginActivity.class);
                        startActivity(intent1);
                    }
                } else {
                    //跳转到登录
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }
                break;

            case R.id.beautiful_diary_detail_tv_xiangmu:
                //项目
                break;
            // The hospital id goes out under the key hospetailID, spelled as here.
            case R.id.beautiful_diary_detail_tv_yiyuan:
                //跳转到医院主页
                Intent intent1 = new Intent(this, YiyuanZhuyeActivity.class);
                intent1.putExtra("hospetailID", hospitalID);
                startActivity(intent1);
                break;
            case R.id.beautiful_diary_detail_tv_liulan:
                //浏览
                break;
            case R.id.beautiful_diary_detail_tv_pinglun:
                //评论
                break;
            // The count is read from the text view, changed by one and written back, so the text
            // keeps its own tally apart from goodCount; e.g. 7 unliked becomes 8 with the liked
            // icon.
            case R.id.beautiful_diary_detail_tv_dianzan:
                //点赞
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)) {
                    if (CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                            ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, getResources().getString(R.string.no_dianzan));
                        } else {
                            new DianZan(BeautifulStoryDiaryDetailActivity.this, 2, diaryID, new DianZan.DianZanInterface() {
                                @Override
                                public void dianzanSuccess() {
                                    if (isLike) {
                                        beautifulDiaryDetailTvDianzan.setCompoundDrawables(unlikedDrawable, null, null, null);
                                        isLike = false;
                                        beautifulDiaryDetailTvDianzan.setText(Integer.valueOf(beautifulDiaryDetailTvDianzan.getText().toString()) - 1 + "");
                                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "取消赞成功");
                                    } else {
                                        beautifulDiaryDetailTvDianzan.setCompoundDrawables(likedDrawable, null, null, null);
                                        isLike = true;
                                        beautifulDiaryDetailTvDianzan.setText(Integer.valueOf(beautifulDiaryDetailTvDianzan.getText().toString()) + 1 + "");
                                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "点赞成功");
                                    }
                                }
                            });
                        }
                    } else {
                        //跳转到登录
                        Intent intent5 = new Intent(this, LoginActivity.class);
                        startActivity(intent5);
                    }
                } else {
                    //跳转到登录
                    Intent intent5 = new Intent(this, LoginActivity.class);
                    startActivity(intent5);
                }
                break;
        }
    }

    /**
     * Requests page pageIndex of comments for diaryID, with PublicStaticData.PAGESIZE rows per
     * page; the parameter name MonemtID is sent as spelled. A response either marks the end (an
     * empty page on a pull-up), replaces the list (page 1) or appends to it (later pages), then
     * gives the response token to the adapter as its current time and redraws.
     */
    private void getMomentComments() {
        OkHttpUtils.get()
                .url(MyUrl.GetMomentComments)
                .addParams("MonemtID", diaryID + "")
                .addParams("Type", "1")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetMomentCommentsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismisses the progress dialog and ends the refresh animation before
                        // showing the error.
                        myProgressDialog.dismiss();
                        activityDiaryDetailScll.onRefreshComplete();
                        ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                        // A failed pull-up steps the page back, so the next pull-up asks for it
                        // again.
                        if (isLoad && !isNoData && pageIndex > 1) {
                            // e.g. a failed pull-up for page 3 returns pageIndex to 2, so the next
                            // pull-up asks for page 3 again.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetMomentCommentsBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // An empty page only counts as the end on a pull-up; on a page-1
                                // request an empty result falls through and clears the list.
                                if (response.getReResult().getComments().size() == 0 && isLoad) {
                                    isNoData = true;
                                    ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    // Page 1 replaces the list, so pull-down and reloads after a
                                    // send do not duplicate rows.
                                    if (pageIndex == 1)
                                        commentsBeanList.clear();
                                    commentsBeanList.addAll(response.getReResult().getComments());
                                    commentAdapter.setCurrent_time(response.getReToken());
                                    commentAdapter.notifyDataSetChanged();

                                    // Scrolls to the comment named by CommentID when it is on
                                    // this page. The page offset turns i into a list index.
                                    if (CommentID >= 0) {
                                        // e.g. a list 40 long after a 20-row page gives offset 20,
                                        // so a match at i = 3 selects row 23.
                                        int offset = commentsBeanList.size() - response.getReResult().getComments().size();
                                        for (int i = 0; i < response.getReResult().getComments().size(); i++) {
                                            if (CommentID == response.getReResult().getComments().get(i).getCommentID()) {
                                                commentPosition = offset + i;
                                                beautifulDiaryDetailLv.requestFocusFromTouch();
                                                beautifulDiaryDetailLv.setSelection(commentPosition);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A false reState shows the server message and leaves the list as
                                // it was.
                                ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, response.getReMessage());
                            }
                            activityDiaryDetailScll.onRefreshComplete();
                        } catch (Exception e) {
                            ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "数据解析失败");
                        }
                    }
                });
    }


    //    软键盘出现和隐藏后布局改变
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 现在认为只要控件将Activity向上推的高度超过了100，就认为软键盘弹起
        if (bottom != 0 && oldBottom != 0 && oldBottom - bottom > 100) {
            // The bottom edge moved up by more than 100 px (oldBottom - bottom, e.g. 1920 - 1100 =
            // 820), so the keyboard is taken as open and send takes the place of the collect icon.
            // Both branches ignore a zero bottom from a first layout pass.
            beautifulDiaryDetailIvShoucang.setVisibility(View.GONE);
            beautifulDiaryDetailTvSend.setVisibility(View.VISIBLE);
        } else if (bottom != 0 && oldBottom != 0 && bottom - oldBottom > 100) {
            // The bottom edge moved down by more than 100 px, so the keyboard is taken as closed.
            // The author's bar hides again; for others the mode resets to a plain comment and
            // collect comes back in place of send.
            if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                llll.setVisibility(View.GONE);
            } else {
                commentType = 1;
                commentID = 0;
                beautifulDiaryDetailIvShoucang.setVisibility(View.VISIBLE);
                beautifulDiaryDetailTvSend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Filled by initData and loadData like the other entry fields, even though it is declared down
     * here.
     */
    private String hospitalName;

    /**
     * Fetches the diary by diaryID when the screen was opened from GoodActivity. The first diary
     * of the result fills the same fields initData reads from extras, and then setDataToView and
     * getMomentComments run, so the comment list, refresh listener and scroll to CommentID only
     * start after this response. isHot, isTop and isRecommend are not set here, so those icons
     * stay hidden. On error only the progress dialog is dismissed and the message logged.
     */
    private void loadData() {
        OkHttpUtils.get()
                .url(MyUrl.GetBeautifulStorys)
                .addParams("DiaryMomentId", diaryID + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        if (e != null) {
                            if (!TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("PersonDetailsActivityError", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // get(0) reads the first diary; an empty list throws inside the
                                // try and shows the parse error toast.
                                userID = response.getReResult().getDiarys().get(0).getUserInfo().getUserID();
                                hospitalID = response.getReResult().getDiarys().get(0).getHospitalID();
                                commentCount = response.getReResult().getDiarys().get(0).getCommentCount();
                                viewCount = response.getReResult().getDiarys().get(0).getViewCount();
                                goodCount = response.getReResult().getDiarys().get(0).getGoodCount();
                                userImg = response.getReResult().getDiarys().get(0).getUserInfo().getUserImg();
                                userName = response.getReResult().getDiarys().get(0).getUserInfo().getUserName();
                                diaryContent = response.getReResult().getDiarys().get(0).getDiaryContent();
                                address = response.getReResult().getDiarys().get(0).getUserInfo().getAddress();
                                hospitalName = response.getReResult().getDiarys().get(0).getHospitalName();
                                stage = response.getReResult().getDiarys().get(0).getStage();
                                items = response.getReResult().getDiarys().get(0).getItemName();
                                diaryImgs = response.getReResult().getDiarys().get(0).getDiaryImgs();
                                bigDiaryImgs = response.getReResult().getDiarys().get(0).getBigPics();
                                isAttention = response.getReResult().getDiarys().get(0).getUserInfo().isAttention();
                                isLike = response.getReResult().getDiarys().get(0).isLike();
                                isCollect = response.getReResult().getDiarys().get(0).isCollect();
                                userLevel = response.getReResult().getDiarys().get(0).getUserInfo().getUserLeve();
                                isDaren = response.getReResult().getDiarys().get(0).getUserInfo().getIsDaren();
                                isTeacher = response.getReResult().getDiarys().get(0).getUserInfo().getIsTeacher();
                                isOfficial = response.getReResult().getDiarys().get(0).getUserInfo().getIsOfficial();
                                setDataToView();
                                getMomentComments();
                            } else {
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(BeautifulStoryDiaryDetailActivity.this, "数据解析失败");
                        }
                    }
                });
    }
}
