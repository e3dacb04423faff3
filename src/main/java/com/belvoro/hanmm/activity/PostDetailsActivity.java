/*
 * Shows one community post or doctor moment in full: author, tags or hospital, text, image grid
 * and counters. It also lets the user like, collect, share, comment and reply, over a paged
 * comment list driven by pull-to-refresh. onCreate either takes the details straight from intent
 * extras (initData) or, when opened from GoodActivity, fetches them by id (loadData). Both paths
 * then call initView, getMomentComments and setDataToView in that order, because initView sets the
 * type codes the requests send and setDataToView creates the list and adapter that comment
 * responses fill. The string num ("1" or "2") selects endpoints, type codes and extras throughout.
 * Size changes of the root view are read as the keyboard opening or closing, and leaving the
 * screen broadcasts the updated counters.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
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
 * 帖子详情
 */
public class PostDetailsActivity extends AutoLayoutActivity implements View.OnLayoutChangeListener, CommentAdapter.Callback {
    /**
     * These fields are filled by ButterKnife.bind(this) in onCreate through
     * PostDetailsActivity$$ViewBinder. They are null before that call and after the binder's
     * unbind.
     */
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.postdetails_iv_head)
    CircleImageView postdetailsIvHead;
    @Bind(R.id.postdetails_tv_nickname)
    TextView postdetailsTvNickname;
    @Bind(R.id.postdetails_tv_xiangmu)
    TextView postdetailsTvXiangmu;
    @Bind(R.id.postdetails_tv_time)
    TextView postdetailsTvTime;
    @Bind(R.id.postdetails_tv_content)
    TextView postdetailsTvContent;
    @Bind(R.id.postdetails_tv_liulan)
    TextView postdetailsTvLiulan;
    @Bind(R.id.postdetails_tv_pinglun)
    TextView postdetailsTvPinglun;
    @Bind(R.id.postdetails_ll_pinglun)
    LinearLayout postdetailsLlPinglun;
    @Bind(R.id.postdetails_iv_dianzan)
    ImageView postdetailsivDianzan;
    @Bind(R.id.postdetails_tv_dianzan)
    TextView postdetailsTvDianzan;
    @Bind(R.id.postdetails_ll_dianzan)
    LinearLayout postdetailsLlDianzan;
    @Bind(R.id.postdetails_lv_pinglun)
    ListViewForScrollView postdetailsLvPinglun;
    @Bind(R.id.activity_postdetail_scll)
    PullToRefreshScrollView activityPostdetailScll;
    @Bind(R.id.postdetails_gv_image)
    MyGridView postdetailsGvImage;
    @Bind(R.id.postdetails_edt)
    EditText postdetailsEdt;
    @Bind(R.id.postdetails_tv_send)
    TextView postdetailsTvSend;
    @Bind(R.id.postdetails_iv_shoucang)
    ImageView postdetailsIvShoucang;
    @Bind(R.id.postdetails_ll_bottom)
    LinearLayout postdetailsLlBottom;
    @Bind(R.id.postdetails_tv_doctorposition)
    TextView postdetailsTvDoctorposition;
    @Bind(R.id.postdetails_item_iv_dengji)
    ImageView ivDengji;
    @Bind(R.id.postdetails_iv_hot)
    ImageView yishengshuoItemIvHot;
    @Bind(R.id.postdetails_iv_top)
    ImageView yishengshuoItemIvTop;
    @Bind(R.id.postdetails_iv_recommend)
    ImageView yishengshuoItemIvRecommend;
    private int userID;// 妈妈或者医生id
    /**
     * -1 means "no moment id". The share branch of onClick checks for it. The GoodActivity path
     * reads MomentID with default -1, but initData reads it with default 0, so only the former
     * leaves sharing inert when the extra is absent.
     */
    private int momentID = -1;//贴子id
    private int commentCount;//	评论数量
    private int viewCount;//	浏览量
    private int goodCount;//	点赞数量
    private String userImg;//	头像
    private String userName;//	昵称
    private String postContent;//帖子内容
    /**
     * Milliseconds of creation. getMomentComments combines it with the server's reToken to format
     * the displayed time, so postdetailsTvTime stays empty until a comment page arrives.
     */
    private Long createDate;//	发帖时间
    private String doctorPostion;//医生职位
    private String hospitalName;//医院
    private String userLevel;//	等级
    private String isDaren;//等级图标
    private String isTeacher;
    private String isOfficial;
    private String[] postImgs;// 图片
    private String[] bigImgs;// 大图片
    private String[] items; //标签
    private List<String> list;// 图片集合
    private List<GetMomentCommentsEntity.CommentsBean> commentsBeanList; // 评论数据
    /**
     * Filled from reToken on each successful comment page, parsed with Long.parseLong, and also
     * handed to the adapter for the comment rows.
     */
    private String current_time;// 当前时间
    /**
     * One-based page of comments. Pull-down and a successful send reset it to 1, and a response
     * for page 1 replaces the list instead of appending.
     */
    private int pageIndex = 1;
    private CommentAdapter commentAdapter;// 评论适配器
    private InputMethodManager inputMethodManager;// 软件盘管理类
    /**
     * Read from the "num" extra, so it is null when the extra is missing. Several branches call
     * num.equals(...) directly and so rely on the extra being present.
     */
    private String num = "";//1 Postall 帖子  2 医生说
    private boolean isLike;// 是否赞
    private boolean isCollect;// 是否收藏
    private MyProgressDialog myProgressDialog;
    /**
     * These four type codes are set only by initView, from num, and are passed unchanged to
     * DianZan, ChaKan, ShouCang, CommentOrReply and the comment request. If num is neither "1" nor
     * "2" they stay 0.
     */
    private int dianzanType;// 点赞type
    private int pinglunType;//评论type
    private int choucangType;//收藏type
    /**
     * Built by setDataToView by appending each tag and a space; it starts empty because
     * setDataToView runs once per screen.
     */
    private String tag = "";//标签文字
    private int dianzanPinglunType;//评论点赞type
    /**
     * commentType and commentID together decide whether CommentOrReply posts a new comment or a
     * reply. click sets 2 and the chosen comment's id, and the keyboard closing in onLayoutChange
     * puts back 1 and 0, so reply mode lasts only while the keyboard is up.
     */
    private int commentType = 1;// 评论类型 1直接评论 2.回复
    private int commentID = 0;// commentID
    /**
     * isNoData is set when a pull-up returns an empty page and cleared by pull-down. While it is
     * set, pull-up stops advancing pageIndex.
     */
    private boolean isNoData = false;// 是否有更多数据
    /**
     * isLoad tells the comment callbacks whether the request came from a pull-up. Only then does
     * an empty page count as the end, and only then does a failure step pageIndex back.
     */
    private boolean isLoad = false;// 是否上拉加载
    private View rootView;// 根view
    private ShowShareDialog showShareDialog;
    private String isRecommend, isTop, isHot;
    /**
     * type and position come from the opening intent and are only echoed back in the exit
     * broadcast. loadData sets both to -1 because a screen opened by id has no originating row.
     */
    private int type = 0;
    private int position = 0;
    /**
     * Blocks a second send while a CommentOrReply request is in flight. The request's success and
     * error callbacks both set it back to true.
     */
    private boolean isSend = true;

    /**
     * Both branches end up calling initView, getMomentComments and setDataToView. In the
     * GoodActivity branch that happens inside loadData's callback, after the post itself has been
     * fetched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, so the first large shrink of the root view that
        // onLayoutChange sees is the keyboard opening.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_postdetails);
        // Registered in a shared static list so other screens can finish this one. Both exit paths
        // (back key and the back button) and onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // rootView is the view whose height changes are watched in onLayoutChange to detect the
        // keyboard.
        rootView = findViewById(R.id.postdetails_rl);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ButterKnife.bind(this);
        // The dialog is shown before any request and dismissed in the callbacks of loadData and
        // getMomentComments, whether they succeed or fail.
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();
        // num is read before the branch because both loadData and initData/initView depend on it.
        num = getIntent().getStringExtra("num");
        // Only a "whereFrom" extra equal to "GoodActivity" takes the fetch-by-id path. Any other
        // caller must pass the full post in extras for initData.
        if (getIntent() != null && getIntent().getStringExtra("whereFrom") != null && getIntent().getStringExtra("whereFrom").equals("GoodActivity")) {
            momentID = getIntent().getIntExtra("MomentID", -1);
            // A CommentID of 0 or more makes the first comment response scroll the list to that
            // comment. The default -1 disables this.
            CommentID = getIntent().getIntExtra("CommentID", -1);
            loadData();
        } else {
            initData();
            initView();
            getMomentComments();
            setDataToView();
        }
        // The listener is added last, after the views are bound and set up, so its changes to
        // commentType and commentID act on an initialised screen.
        rootView.addOnLayoutChangeListener(this);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The title and all four type codes depend only on num. For example, num "2" gives
        // pinglunType 3, which is then sent as the comment request's Type parameter.
        if ("1".equals(num)) {
            titlebarTvTitle.setText(R.string.tiezi_detail);
            pinglunType = 2;
            choucangType = 3;
            dianzanType = 3;
            dianzanPinglunType = 5;
        } else if ("2".equals(num)) {
            titlebarTvTitle.setText("医生说详情");
            pinglunType = 3;
            choucangType = 4;
            dianzanType = 4;
            dianzanPinglunType = 6;
        }
        // Sharing is available for both kinds of moment; the share type itself is chosen later in
        // onClick.
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        activityPostdetailScll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            // Pull-down starts over: pageIndex 1 makes the response clear commentsBeanList, and
            // clearing isNoData lets later pull-ups advance again.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                isLoad = false;
                isNoData = false;
                pageIndex = 1;
                getMomentComments();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up advances the page unless the end has been reached. For example, on page
                // 2 it requests page 3. If page 3 came back empty, isNoData is set and each
                // further pull-up asks for page 3 again without moving past it.
                isLoad = true;
                if (!isNoData) {
                    pageIndex++;
                }
                getMomentComments();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Numeric extras default to 0 and string ones to null. For example, a missing ViewCount
        // shows as "0" in setDataToView.
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);
        momentID = getIntent().getIntExtra("MomentID", 0);
        userID = getIntent().getIntExtra("UserID", 0);
        commentCount = getIntent().getIntExtra("CommentCount", 0);
        viewCount = getIntent().getIntExtra("ViewCount", 0);
        goodCount = getIntent().getIntExtra("GoodCount", 0);
        userImg = getIntent().getStringExtra("UserImg");
        userName = getIntent().getStringExtra("UserName");
        postContent = getIntent().getStringExtra("PostContent");
        createDate = getIntent().getLongExtra("CreateDate", 0);
        // Tags and badge fields are read only for num "1"; the position and hospital fields only
        // otherwise. For num "2" the badge and hot/top/recommend fields stay null, so
        // setDataToView hides those images.
        if ("1".equals(num)) {
            items = getIntent().getStringArrayExtra("Items");// 获取标签
            userLevel = getIntent().getStringExtra("UserLevel");
            isDaren = getIntent().getStringExtra("IsDaren");
            isTeacher = getIntent().getStringExtra("IsTeacher");
            isOfficial = getIntent().getStringExtra("IsOfficial");
            isHot = getIntent().getStringExtra("isHot");
            isTop = getIntent().getStringExtra("isTop");
            isRecommend = getIntent().getStringExtra("isRecommend");
        } else {
            doctorPostion = getIntent().getStringExtra("Position");
            hospitalName = getIntent().getStringExtra("HospitalName");
        }
        // setDataToView reads postImgs.length, and for num "1" items.length, so a caller of this
        // path has to supply PostImgs and, for posts, Items.
        postImgs = getIntent().getStringArrayExtra("PostImgs");
        bigImgs = getIntent().getStringArrayExtra("BigImgs");
        isLike = getIntent().getBooleanExtra("isLike", false);
        isCollect = getIntent().getBooleanExtra("isCollect", false);
    }

    /**
     * 设置数据
     */
    private void setDataToView() {
        // Image paths from the server are relative and are prefixed with MyUrl.URL. default_head
        // is shown while the image loads and if it fails.
        Glide.with(PostDetailsActivity.this)
                .load(MyUrl.URL + userImg)
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(postdetailsIvHead);
        postdetailsTvNickname.setText(userName);
        if ("1".equals(num)) {
            // Example: items {"a","b"} gives tag "a b " with a trailing space, which is shown as
            // is.
            for (int i = 0; i < items.length; i++) {
                tag += items[i] + " ";
            }
            postdetailsTvXiangmu.setText(tag);
            ivDengji.setVisibility(View.VISIBLE);
        } else {
            // Doctor moments show the position in its own view, and put the hospital in the slot
            // used for tags on posts, greyed.
            postdetailsTvDoctorposition.setVisibility(View.VISIBLE);
            postdetailsTvDoctorposition.setText(doctorPostion);
            postdetailsTvXiangmu.setText(hospitalName);
            postdetailsTvXiangmu.setTextColor(getResources().getColor(R.color.c_999999));
        }
        postdetailsTvContent.setText(postContent);
        // The grid shows the small images in postImgs order. A tap passes the grid index to
        // ImageUtils.imageBrower together with bigImgs, so both arrays have to list the images in
        // the same order.
        list = new ArrayList<String>();
        for (int i = 0; i < postImgs.length; i++) {
            list.add(postImgs[i]);
        }
        MyCommonAdapter<String> gvAdapter = new MyCommonAdapter<String>(list, PostDetailsActivity.this, R.layout.item_beautiful_story_image) {

            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                MyImageView imageView = (MyImageView) commentViewHolder.FindViewById(R.id.item_beautiful_story_image);
                Glide.with(PostDetailsActivity.this).load(MyUrl.URL + list.get(position)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(imageView);
            }
        };
        // Each grid cell loads list.get(position) with noimg as placeholder and error image.
        postdetailsGvImage.setAdapter(gvAdapter);
        postdetailsGvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                ImageUtils.imageBrower(PostDetailsActivity.this, arg2, bigImgs);
            }
        });
        // The counts are turned into strings first, since TextView.setText(int) would treat the
        // number as a resource id.
        postdetailsTvLiulan.setText("" + viewCount);
        postdetailsTvPinglun.setText("" + commentCount);
        postdetailsTvDianzan.setText("" + goodCount);
        if (isLike) {
            postdetailsivDianzan.setImageResource(R.mipmap.fabulous_large_selected);
        } else {
            postdetailsivDianzan.setImageResource(R.mipmap.fabulous_large);
        }
        // The like container gets its listener here, not through @OnClick, because it needs
        // momentID, userID and dianzanType, which are only set once the post data is in place.
        postdetailsLlDianzan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Actions that change server state need both the isLogin preference and a cookie
                // for MyUrl.SetAttention. Otherwise the user is sent to LoginActivity.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // The author cannot like their own post. The stored userID defaults to 0 here,
                    // while the view-count check below uses -1.
                    if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(PostDetailsActivity.this, getResources().getString(R.string.no_dianzan));
                    } else {
                        // DianZan's success callback flips the local state whichever way it went.
                        // For example, with isLike false and goodCount 5 the screen switches to
                        // the selected icon and shows 6, and a second tap returns it to 5.
                        new DianZan(PostDetailsActivity.this, dianzanType, momentID, new DianZan.DianZanInterface() {
                            @Override
                            public void dianzanSuccess() {
                                if (isLike) {
                                    ToastUtils.showToast(PostDetailsActivity.this, "取消赞成功");
                                    isLike = false;
                                    postdetailsivDianzan.setImageResource(R.mipmap.fabulous_large);
                                    goodCount = goodCount - 1;
                                    postdetailsTvDianzan.setText("" + goodCount);
                                } else {
                                    ToastUtils.showToast(PostDetailsActivity.this, "点赞成功");
                                    isLike = true;
                                    postdetailsivDianzan.setImageResource(R.mipmap.fabulous_large_selected);
                                    goodCount = goodCount + 1;
                                    postdetailsTvDianzan.setText("" + goodCount);
                                }
                            }
                        });
                    }
                } else {
                    Intent i = new Intent(PostDetailsActivity.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });
        if (isCollect) {
            postdetailsIvShoucang.setImageResource(R.mipmap.shoucang2);
        } else {
            postdetailsIvShoucang.setImageResource(R.mipmap.shoucang3);
        }
        // ChaKan records a view for this moment. On success the shown count goes up by one unless
        // the viewer is the author. The -1 default means a viewer with no stored id is always
        // counted, e.g. 10 becomes 11.
        new ChaKan(PostDetailsActivity.this, pinglunType, momentID, new ChaKan.ChaKanInterface() {

            @Override
            public void chakanSuccess() {
                if (userID != PublicStaticData.sharedPreferences.getInt("userID", -1)) {
                    viewCount = viewCount + 1;
                    postdetailsTvLiulan.setText("" + viewCount);
                }
            }

            @Override
            public void chakanError() {

            }
        });
        LogUtil.e("用户id===" + userID);
        // The list and adapter are created once here. getMomentComments responses clear and refill
        // this same list object and notify commentAdapter, so neither object may be replaced
        // later.
        commentsBeanList = new ArrayList<GetMomentCommentsEntity.CommentsBean>();
        commentAdapter = new CommentAdapter(commentsBeanList, PostDetailsActivity.this, R.layout.item_beatuiful_pinglun, userID, PostDetailsActivity.this, pinglunType);
        postdetailsLvPinglun.setAdapter(commentAdapter);
        //设置身份认证数据
        if (!TextUtils.isEmpty(isDaren)) {
            Glide.with(this).load(MyUrl.URL + isDaren).into(ivDengji);
        } else if (!TextUtils.isEmpty(isTeacher)) {
            Glide.with(this).load(MyUrl.URL + isTeacher).into(ivDengji);
        } else if (!TextUtils.isEmpty(isOfficial)) {
            Glide.with(this).load(MyUrl.URL + isOfficial).into(ivDengji);
        } else if (!TextUtils.isEmpty(userLevel)) {
            Glide.with(this).load(MyUrl.URL + userLevel).into(ivDengji);
        } else {
            ivDengji.setVisibility(View.GONE);
        }
        ivDengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PostDetailsActivity.this, DengjiActivity.class);
                startActivity(intent);
            }
        });
        //推荐、热门、置顶标签
        if (!TextUtils.isEmpty(isHot)) {
            yishengshuoItemIvHot.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isHot).into(yishengshuoItemIvHot);
        } else {
            yishengshuoItemIvHot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(isTop)) {
            yishengshuoItemIvTop.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isTop).into(yishengshuoItemIvTop);
        } else {
            yishengshuoItemIvTop.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(isRecommend)) {
            yishengshuoItemIvRecommend.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + isRecommend).into(yishengshuoItemIvRecommend);
        } else {
            yishengshuoItemIvRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * This is the CommentAdapter callback for a comment row. The clicked view's tag holds the row
     * index into commentsBeanList as an Integer, and everything below looks up that row again
     * through it.
     */
    @Override
    public void click(final View v) {
        if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
            // On the viewer's own post, tapping a comment starts a reply. commentType 2 and that
            // comment's id are stored for the send button, and the bottom bar is shown and
            // focused.
            if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {// 如果是我的帖子
                commentType = 2;// 评论类型 1直接评论 2.回复
                commentID = commentsBeanList.get((Integer) v.getTag()).getCommentID();
                postdetailsLlBottom.setVisibility(View.VISIBLE);
                postdetailsEdt.requestFocus();
                // Toggling from the hidden state opens the keyboard. The root view shrinks as a
                // result, and onLayoutChange then swaps in the send button.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {// 其他人的帖子
                // On someone else's post, tapping a comment likes or unlikes it. The viewer's own
                // comments are refused with the same message as self-liking a post.
                if (commentsBeanList.get((Integer) v.getTag()).getUserID() == PublicStaticData.sharedPreferences.getInt("userID", 0)) {// 如果是自己的评论
                    ToastUtils.showToast(PostDetailsActivity.this, getResources().getString(R.string.no_dianzan));
                } else {
                    // The request is sent with dianzanPinglunType and the comment's id. On success
                    // the row's bean is flipped and its count moved by one, e.g. 3 to 4 when
                    // liking.
                    new DianZan(PostDetailsActivity.this, dianzanPinglunType, commentsBeanList.get((Integer) v.getTag()).getCommentID(), new DianZan.DianZanInterface() {
                        @Override
                        public void dianzanSuccess() {
                            if (commentsBeanList.get((Integer) v.getTag()).isIsLike()) {
                                ToastUtils.showToast(PostDetailsActivity.this, "取消赞成功");
                                commentsBeanList.get((Integer) v.getTag()).setIsLike(false);
                                commentsBeanList.get((Integer) v.getTag()).setGoodCount(commentsBeanList.get((Integer) v.getTag()).getGoodCount() - 1);
                                // setBounds is needed because setCompoundDrawables draws a
                                // drawable using the bounds already set on it. Without this the
                                // icon would not appear.
                                drawable1 = getResources().getDrawable(R.mipmap.fabulous_large);
                                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setCompoundDrawables(drawable1, null, null, null);
                                ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setTextColor(getResources().getColor(R.color.c_666666));
                            } else {
                                ToastUtils.showToast(PostDetailsActivity.this, "点赞成功");
                                commentsBeanList.get((Integer) v.getTag()).setIsLike(true);
                                commentsBeanList.get((Integer) v.getTag()).setGoodCount(commentsBeanList.get((Integer) v.getTag()).getGoodCount() + 1);
                                drawable2 = getResources().getDrawable(R.mipmap.fabulous_large_selected);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setTextColor(getResources().getColor(R.color.c_ffa8b7));
                                ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setCompoundDrawables(drawable2, null, null, null);
                            }
                            ((TextView) v.findViewById(R.id.item_beautiful_pinglun_tv_likeorreply)).setText("" + commentsBeanList.get((Integer) v.getTag()).getGoodCount());
                        }
                    });
                }
            }
        } else {
            // Without a login, tapping a comment opens LoginActivity instead of replying or
            // liking.
            Intent i = new Intent(PostDetailsActivity.this, LoginActivity.class);
            startActivity(i);
        }
    }

    /**
     * These hold the icons for the unliked and liked states of a comment row. They are loaded
     * again from resources on every toggle.
     */
    private Drawable drawable1;
    private Drawable drawable2;

    /**
     * 获取评论列表
     */
    private void getMomentComments() {
        // The comment page is selected by moment id, pinglunType, one-based pageIndex and
        // PublicStaticData.PAGESIZE. The parameter names are sent exactly as written here.
        OkHttpUtils.get()
                .url(MyUrl.GetMomentComments)
                .addParams("MonemtID", momentID + "")
                .addParams("Type", pinglunType + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetMomentCommentsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure still ends the dialog and the pull-to-refresh animation, so
                        // the screen does not stay in a loading state.
                        myProgressDialog.dismiss();
                        activityPostdetailScll.onRefreshComplete();
                        ToastUtils.showToast(PostDetailsActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                        // A failed pull-up steps the page back, so the next pull-up asks for it
                        // again.
                        if (isLoad && !isNoData && pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetMomentCommentsBean response, int id) {
                        // The dialog is dismissed before the response is parsed. Any exception
                        // thrown while reading the response, including a reToken that is not a
                        // number, ends in the catch block's toast.
                        myProgressDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // An empty page counts as the end only on pull-up. An empty first
                                // page on open or pull-down goes through the else branch instead
                                // and just leaves an empty list.
                                if (response.getReResult().getComments().size() == 0 && isLoad) {
                                    isNoData = true;
                                    ToastUtils.showToast(PostDetailsActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    // Page 1 replaces the list; later pages are appended, e.g.
                                    // page 2 adds its items after page 1's.
                                    if (pageIndex == 1) {
                                        commentsBeanList.clear();
                                    }
                                    // The server's reToken is used as the current time. Each page
                                    // refreshes the post's displayed age from it together with
                                    // createDate.
                                    current_time = response.getReToken();
                                    postdetailsTvTime.setText(MyDateUtils.getStandardDate(Long.parseLong(current_time), createDate));
                                    commentsBeanList.addAll(response.getReResult().getComments());
                                    // The adapter gets the same time so that comment rows format
                                    // their ages against the same moment.
                                    commentAdapter.setCurrent_time(current_time);
                                    commentAdapter.notifyDataSetChanged();
                                    // The loop scans only the page just received and keeps the
                                    // index of the comment with id CommentID. That index is then
                                    // selected in the list so the target comment is scrolled into
                                    // view.
                                    if (CommentID >= 0) {
                                        for (int i = 0; i < response.getReResult().getComments().size(); i++) {
                                            if (CommentID == response.getReResult().getComments().get(i).getCommentID()) {
                                                commentPosition = i;
                                            }
                                        }
                                        postdetailsLvPinglun.requestFocusFromTouch();
                                        postdetailsLvPinglun.setSelection(commentPosition);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(PostDetailsActivity.this, response.getReMessage());
                            }
                            // Pull-to-refresh is completed on both the success and the
                            // server-error branches, but not when the catch block runs.
                            activityPostdetailScll.onRefreshComplete();
                        } catch (Exception e) {
                            ToastUtils.showToast(PostDetailsActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Only height changes of more than 100 pixels count. For example, bottom going from 1800 to
     * 1000 (a drop of 800) means the keyboard opened, so the collect icon is hidden and the send
     * button shown.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //现在认为，只要控件将Activity向上推的高度超过了100，就认为软键盘弹起
        if (bottom != 0 && oldBottom != 0 && (oldBottom - bottom > 100)) {
            postdetailsIvShoucang.setVisibility(View.GONE);
            postdetailsTvSend.setVisibility(View.VISIBLE);
        } else if (bottom != 0 && oldBottom != 0 && (bottom - oldBottom > 100)) {
            commentType = 1;// 评论类型 1直接评论 2.回复
            commentID = 0;
            postdetailsIvShoucang.setVisibility(View.VISIBLE);
            postdetailsTvSend.setVisibility(View.GONE);
        }
    }

    /**
     * The seven ids here match the listeners that the ViewBinder attaches. The like container is
     * not among them; its handler is set in setDataToView.
     */
    @OnClick({R.id.titlebar_ib_right_share,R.id.postdetails_tv_send, R.id.postdetails_iv_shoucang, R.id.titlebar_ib_goback, R.id.postdetails_iv_head, R.id.postdetails_tv_nickname, R.id.postdetails_ll_pinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_right_share://分享
                // The share type is mapped from num ("1" to 2, "2" to 3, otherwise -1). The dialog
                // is created only when GetShareContent succeeds, and onResume then calls
                // checkShareState on it.
                if (momentID != -1) {
                    int type = -1;
                    if ("1".equals(num)) {
                        type = 2;
                    } else if ("2".equals(num)) {
                        type = 3;
                    }
                    new GetShareContent(PostDetailsActivity.this, type, momentID, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(PostDetailsActivity.this,
                                    PostDetailsActivity.this, response.getReResult().getShareInfo());
                        }
                    });
                }
                break;
            case R.id.postdetails_tv_send:// 评论发送
                // Sending needs a login and non-empty text. The stored commentType and commentID
                // decide whether the text becomes a new comment or a reply to the comment chosen
                // in click.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    System.out.println("帖子id===" + momentID + "----commentType1评论2回复====" + commentType + "----commentID====" + commentID + "-----输入内容====" + postdetailsEdt.getText().toString());
                    if (TextUtils.isEmpty(postdetailsEdt.getText().toString())) {
                        ToastUtils.showToast(PostDetailsActivity.this, "还没输入内容哦~");
                    } else {
                        // isSend is cleared before the request so repeated taps cannot post
                        // duplicates. It is set back in both callbacks.
                        if (isSend) {
                            isSend = false;
                            new CommentOrReply(PostDetailsActivity.this, momentID, pinglunType, commentType, commentID, postdetailsEdt.getText().toString(),
                                    new CommentOrReply.CommentOrReplyInterface() {

                                        @Override
                                        public void CommentOrReplysuccess() {
                                            // After a successful send the input is cleared, the
                                            // keyboard is toggled closed and page 1 is reloaded.
                                            // Only a direct comment adds one to the shown count,
                                            // e.g. 7 becomes 8; a reply leaves it.
                                            isSend = true;
                                            postdetailsEdt.setText("");
                                            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                            ToastUtils.showToast(PostDetailsActivity.this, "发送成功");
                                            pageIndex = 1;
                                            getMomentComments();
                                            if (commentType == 1) {// 评论类型 1直接评论 2.回复
                                                commentCount = commentCount + 1;
                                                postdetailsTvPinglun.setText(commentCount + "");
                                            }
                                        }
                                    }, new CommentOrReply.CommentErrorInterface() {
                                @Override
                                public void CommentError() {
                                    isSend = true;
                                }
                            });
                        }
                    }
                } else {
                    Intent i = new Intent(PostDetailsActivity.this, LoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.postdetails_iv_shoucang://收藏
                // Collecting follows the same login and not-own-post checks as liking. The success
                // callback flips isCollect and the icon: shoucang2 when collected, shoucang3 when
                // not.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(PostDetailsActivity.this, getResources().getString(R.string.no_shoucang));
                    } else {
                        new ShouCang(PostDetailsActivity.this, choucangType, momentID, new ShouCang.ShouCangInterface() {

                            @Override
                            public void shoucangSuccess() {
                                if (isCollect) {
                                    ToastUtils.showToast(PostDetailsActivity.this, "取消收藏成功");
                                    postdetailsIvShoucang.setImageResource(R.mipmap.shoucang3);
                                    isCollect = false;
                                } else {
                                    ToastUtils.showToast(PostDetailsActivity.this, "已收藏成功");
                                    postdetailsIvShoucang.setImageResource(R.mipmap.shoucang2);
                                    isCollect = true;
                                }
                            }
                        });
                    }
                } else {
                    Intent intent5 = new Intent(PostDetailsActivity.this, LoginActivity.class);
                    startActivity(intent5);
                }
                break;
            case R.id.postdetails_iv_head://个人或医生详情
                // Posts open PersonDetailsActivity with UserID as a String extra, while doctor
                // moments open YiShengDetailActivity with doctorID as an int. Each target reads a
                // different key and type.
                if (num.equals("1")) {
                    Intent intent = new Intent(PostDetailsActivity.this, PersonDetailsActivity.class);
                    intent.putExtra("UserID", userID + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PostDetailsActivity.this, YiShengDetailActivity.class);
                    intent.putExtra("doctorID", userID);
                    startActivity(intent);
                }
                break;
            case R.id.postdetails_tv_nickname:
                if (num.equals("1")) {
                    Intent intent = new Intent(PostDetailsActivity.this, PersonDetailsActivity.class);
                    intent.putExtra("UserID", userID + "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PostDetailsActivity.this, YiShengDetailActivity.class);
                    intent.putExtra("doctorID", userID);
                    startActivity(intent);
                }
                break;
            // The current counters and flags are broadcast locally, together with the type and
            // position received in the intent. The action depends on num; for any other num no
            // action is set.
            case R.id.titlebar_ib_goback://退出当前页面
                Intent intent1 = new Intent();
                intent1.putExtra("commentCount", commentCount);
                intent1.putExtra("goodCount", goodCount);
                intent1.putExtra("isLike", isLike);
                intent1.putExtra("type", this.type);
                intent1.putExtra("position", position);
                intent1.putExtra("isCollect", isCollect);
                intent1.putExtra("viewCount", viewCount);
                if (num.equals("1")) {
                    intent1.setAction("TIEZI_REFRSH_DATA");// "TIEZI_REFRSH_DATA"
                } else if (num.equals("2")) {
                    intent1.setAction("DOCTOR_POST_REFRSH_DATA");// "DOCTOR_POST_REFRSH_DATA"
                }
                LocalBroadcastManager.getInstance(PostDetailsActivity.this).sendBroadcast(intent1);
                // The activity leaves the shared static list before finishing. onDestroy removes
                // it again, which has no effect once it is gone.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returning from a share target lets the share dialog, once created, update its state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (showShareDialog != null)
            showShareDialog.checkShareState();
    }

    @Override
    protected void onDestroy() {
        // Removing here covers exits that do not go through the back button or key, so the static
        // list does not keep a finished activity.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to PublicStaticData.mShareAPI, which receives them when a
        // share flow returns to this screen.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 要定位的评论
     */
    private int commentPosition = -1;
    /**
     * Set only in the GoodActivity branch of onCreate. getMomentComments scrolls to this comment
     * when it is 0 or more.
     */
    private int CommentID = -1;

    /**
     * 返回键：回传数据并关闭页面
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the same broadcast as the title bar's back button and consumes the
        // event. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("commentCount", commentCount);
            intent.putExtra("goodCount", goodCount);
            intent.putExtra("isLike", isLike);
            intent.putExtra("type", type);
            intent.putExtra("position", position);
            intent.putExtra("isCollect", isCollect);
            intent.putExtra("viewCount", viewCount);
            if (num.equals("1")) {
                intent.setAction("TIEZI_REFRSH_DATA");// "TIEZI_REFRSH_DATA"
            } else if (num.equals("2")) {
                intent.setAction("DOCTOR_POST_REFRSH_DATA");// "DOCTOR_POST_REFRSH_DATA"
            }
            LocalBroadcastManager.getInstance(PostDetailsActivity.this).sendBroadcast(intent);
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Used when only the moment id is known. It fetches the post (num "1") or the doctor moment
     * (num "2") and then runs the same three setup steps as the extras path; for any other num
     * nothing is requested.
     */
    private void loadData() {
        if (num.equals("1")) {
            OkHttpUtils.get()
                    .url(MyUrl.GetCommunityPosts)
                    .addParams("postMomentId", momentID + "")
                    .build()
                    .execute(new GenericsCallback<NetBean.GetCommunityPostsBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            myProgressDialog.dismiss();
                            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("PersonDetailsActivityError", e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(NetBean.GetCommunityPostsBean response, int id) {
                            myProgressDialog.dismiss();
                            try {
                                if (response.isReState()) {
                                    // A screen opened by id has no originating row, so type and
                                    // position are sent back as -1 in the exit broadcast.
                                    type = -1;
                                    position = -1;
                                    // Only the first entry of the returned list is used. An empty
                                    // list throws, and the catch block turns that into a toast.
                                    userID = response.getReResult().getPostMomentInfo().get(0).getUserInfo().getUserID();// 妈妈或者医生id
                                    commentCount = response.getReResult().getPostMomentInfo().get(0).getCommentCount();//	评论数量
                                    viewCount = response.getReResult().getPostMomentInfo().get(0).getViewCount();//	浏览量
                                    goodCount = response.getReResult().getPostMomentInfo().get(0).getGoodCount();//	点赞数量
                                    userImg = response.getReResult().getPostMomentInfo().get(0).getUserInfo().getUserImg();//	头像
                                    userName = response.getReResult().getPostMomentInfo().get(0).getUserInfo().getUserName();//	昵称
                                    postContent = response.getReResult().getPostMomentInfo().get(0).getPostContent();//帖子内容
                                    createDate = response.getReResult().getPostMomentInfo().get(0).getCreateDate();// 发帖时间
                                    items = response.getReResult().getPostMomentInfo().get(0).getTags();// 获取标签
                                    //身份认证
                                    userLevel = response.getReResult().getPostMomentInfo().get(0).getUserInfo().getUserLeve();//	等级
                                    isDaren = response.getReResult().getPostMomentInfo().get(0).getUserInfo().getIsDaren();//	达人图标
                                    isTeacher = response.getReResult().getPostMomentInfo().get(0).getUserInfo().getIsTeacher();// 老师
                                    isOfficial = response.getReResult().getPostMomentInfo().get(0).getUserInfo().getIsOfficial();// 官方
                                    postImgs = response.getReResult().getPostMomentInfo().get(0).getPostImgs();// 图片
                                    bigImgs = response.getReResult().getPostMomentInfo().get(0).getBigPics();// 大图片
                                    isLike = response.getReResult().getPostMomentInfo().get(0).isLike();// 是否赞
                                    isCollect = response.getReResult().getPostMomentInfo().get(0).isCollect();// 是否收藏
                                    // Setup waits until the post fields are filled, because
                                    // initView, getMomentComments and setDataToView all read them.
                                    initView();
                                    getMomentComments();
                                    setDataToView();
                                } else {
                                    LogUtil.e(response.getReMessage());
                                }
                            } catch (Exception e) {
                                ToastUtils.showToast(PostDetailsActivity.this, "数据解析失败");
                            }
                        }
                    });
        } else if (num.equals("2")) {
            OkHttpUtils.get()
                    .url(MyUrl.GetDoctotMoments)
                    .addParams("DoctorMomentID", momentID + "")
                    .build()
                    .execute(new GenericsCallback<NetBean.DocMomentResult>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            myProgressDialog.dismiss();
                            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                LogUtil.e("PersonDetailsActivityError", e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(NetBean.DocMomentResult response, int id) {
                            myProgressDialog.dismiss();
                            try {
                                if (response.isReState()) {
                                    type = -1;
                                    position = -1;
                                    // The doctor's id takes the place of userID, so the own-post
                                    // checks compare the viewer against the doctor.
                                    userID = response.getReResult().getDocMoments().get(0).getDoctorInfo().getDoctorID();
                                    commentCount = response.getReResult().getDocMoments().get(0).getCommentCount();
                                    viewCount = response.getReResult().getDocMoments().get(0).getViewCount();
                                    goodCount = response.getReResult().getDocMoments().get(0).getGoodCount();
                                    userImg = response.getReResult().getDocMoments().get(0).getDoctorInfo().getDocIcon();
                                    userName = response.getReResult().getDocMoments().get(0).getDoctorInfo().getDoctorName();
                                    postContent = response.getReResult().getDocMoments().get(0).getDocMomentContent();
                                    // The doctor endpoint returns the creation time as a string,
                                    // so it is parsed into the Long that createDate holds.
                                    createDate = Long.parseLong(response.getReResult().getDocMoments().get(0).getCreateDate());
                                    doctorPostion = response.getReResult().getDocMoments().get(0).getDoctorInfo().getPosition();
                                    hospitalName = response.getReResult().getDocMoments().get(0).getDoctorInfo().getHospitalName();
                                    // The picture lists are turned into arrays so that
                                    // setDataToView and the image browser can use them the same
                                    // way as the extras path.
                                    postImgs = response.getReResult().getDocMoments().get(0).getPics().toArray(new String[response.getReResult().getDocMoments().get(0).getPics().size()]);
                                    bigImgs = response.getReResult().getDocMoments().get(0).getBigPics().toArray(new String[response.getReResult().getDocMoments().get(0).getBigPics().size()]);
                                    // Like and collect state are read from the doctor-info object
                                    // of the moment.
                                    isLike = response.getReResult().getDocMoments().get(0).getDoctorInfo().islike();
                                    isCollect = response.getReResult().getDocMoments().get(0).getDoctorInfo().isCollect();
                                    initView();
                                    getMomentComments();
                                    setDataToView();
                                }
                            } catch (Exception e) {
                                // Errors here, including a missing entry or an unparseable date,
                                // are only logged. The progress dialog has already been dismissed
                                // and the screen stays without post data.
                                LogUtil.e("DoctorSpeekException", e.toString());
                            }
                        }
                    });
        }
    }
}
