/*
 * Shows one topic: a banner image, two one-line tickers built from the topic's articles, and a
 * list of community posts that loads page by page with pull-to-refresh. onCreate binds the views,
 * registers a refresh receiver, fills textViews and calls initSetting. initSetting reads the
 * "topic" extra, requests page 1 and splits the articles by post type into the two tickers. For
 * tickers with more than one item, a background thread sleeps and then posts a message to a
 * UI-thread handler, which moves the ticker to its next item. loadData shares pageIndex, isFirst
 * and listAdapter with the pull listeners and receivers. onDestroy stops the ticker threads
 * through isRunning and unregisters both receivers.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.belvoro.hanmm.entity.GetCommunityPostsEntity;
import com.belvoro.hanmm.entity.HotTopicArticle;
import com.belvoro.hanmm.entity.HotTopicEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.HotPostAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AutoVerticalScrollTextView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lifecycle order matters here: onCreate must bind the views before initSetting uses them,
 * onResume re-registers the local receiver on every resume, and onDestroy tears both receivers
 * down.
 */
public class TopicDetailsActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.topdetails_tiezi)
    ListViewForScrollView topdetailsTiezi;
    @Bind(R.id.topdetails_scrollview)
    PullToRefreshScrollView topdetailsScrollview;
    @Bind(R.id.toptails_iv_image)
    ImageView toptailsIvImage;
    @Bind(R.id.topdetails_xian)
    TextView topdetailsXian;
    @Bind(R.id.topdetails_xinxi)
    LinearLayout topdetailsXinxi;
    @Bind(R.id.topdetails_xian1)
    TextView topdetailsXian1;
    @Bind(R.id.tv_top_icon)
    ImageView tvTopIcon;
    @Bind(R.id.tv_official_icon)
    ImageView tvOfficialIcon;
    @Bind(R.id.ll_set_top)
    LinearLayout setTopLayout;
    @Bind(R.id.ll_official)
    LinearLayout officialLayout;
    /**
     * 加载dialog
     */
    private MyProgressDialog loadingDialog;
    /**
     * 热门帖子列表adapter
     */
    private HotPostAdapter listAdapter;
    /**
     * 上下滚动控件
     */
    @Bind(R.id.tv_top_content)
    AutoVerticalScrollTextView tvTopContent;
    @Bind(R.id.tv_official_content)
    AutoVerticalScrollTextView tvOfficialContent;

    /**
     * 顶部和官方
     */
    private int topicNumber = 0;
    /**
     * Like topicNumber, this counts ticks of the official ticker. The item shown is officialNumber
     * % officialContent.size(), so with 3 items, ticks 1 to 4 show indices 1, 2, 0 and 1. Index 0
     * is shown first by setScrollText.
     */
    private int officialNumber = 0;
    /**
     * handler线程等
     */
    private Handler topHandler,officialHandler;
    /**
     * Every ticker thread checks this before each sleep. Only onDestroy sets it to false, so a
     * thread that is sleeping at that moment still sends one more message before it exits.
     */
    private boolean isRunning = true;
    /**
     * 接受数据
     */
    private List<HotTopicArticle> topicArticles = new ArrayList<>();
    /**
     * Gets every topic article whose post type is not 1, while topicArticles gets those with type
     * 1. Both lists keep the order of topicEntity.getArticles().
     */
    private List<HotTopicArticle> officialContent = new ArrayList<>();
    /**
     * 跑马灯数组
     */
    private AutoVerticalScrollTextView[] textViews = new AutoVerticalScrollTextView[2];
    /**
     * 专题实体类
     */
    private HotTopicEntity topicEntity;
    /**
     * 页数
     */
    private int pageIndex = 1;
    /**
     * 判断是不是第一次加载
     */
    private boolean isFirst = true;
    /**
     * Local broadcast receiver for TIEZI_REFRSH_DATA. onResume replaces it and onDestroy
     * unregisters whichever instance it holds at that time.
     */
    private BroadcastReceiver receiver;
    /**
     * Registered with the Context rather than LocalBroadcastManager in initReceiver and
     * unregistered in onDestroy, so it receives global broadcasts of its action while the activity
     * exists.
     */
    private RefreshListReceiver refreshList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topdetails);
        // Adds this activity to a shared static list. It is removed from that list on the back
        // button, on the first back key press, and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(TopicDetailsActivity.this);
        // Must come before any use of the view fields. The title text and the textViews entries
        // below depend on it.
        ButterKnife.bind(this);

        // 初始化广播
        initReceiver();
        titlebarTvTitle.setText(R.string.renmen_title);
        /**
         * 跑马灯值传递
         */
        textViews[0] = tvTopContent;
        // An index into textViews matches both the message what and the whichHandler argument: 0
        // for the top ticker and 1 for the official ticker.
        textViews[1] = tvOfficialContent;
        // Must run after textViews is filled, because setScrollText and the handlers write to
        // textViews[0] and textViews[1].
        initSetting();
    }


    /**
     * Listens for the action "com.refreshHotTopicList". RefreshListReceiver then reloads page 1 of
     * the post list.
     */
    private void initReceiver() {
        refreshList = new RefreshListReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.refreshHotTopicList");
        registerReceiver(refreshList, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // receiver is null only on the first resume. After that, the instance from the previous
        // resume is removed before a new one is built.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(TopicDetailsActivity.this)
                    .unregisterReceiver(receiver);
        }
        // 收到相关广播
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 刷新最新评论
                if (intent.getAction().equals("TIEZI_REFRSH_DATA")) {
                    // The value 9 and the "position" extra match what the list item click puts
                    // into the PostDetailsActivity intent, so this only reacts to results for rows
                    // opened from this list.
                    if (intent.getIntExtra("type", 0) == 9) {
                        int position = intent.getIntExtra("position", -1);
                        int commentCount = intent.getIntExtra("commentCount", 0);
                        int goodCount = intent.getIntExtra("goodCount", 0);
                        boolean isLike = intent.getBooleanExtra("isLike", false);
                        int viewCount = intent.getIntExtra("viewCount", 0);
                        // -1 is the default when the extra is missing, so such broadcasts leave
                        // the list unchanged.
                        if (position != -1) {
                            // Writes the four counters into the item at the sent position and then
                            // redraws. The position refers to the adapter list as it was when the
                            // detail screen opened, so a reload in between can point it at a
                            // different post.
                            listAdapter.getList().get(position)
                                    .setCommentCount(commentCount);
                            listAdapter.getList().get(position).setGoodCount(goodCount);
                            listAdapter.getList().get(position).setLike(isLike);
                            listAdapter.getList().get(position).setViewCount(viewCount);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIEZI_REFRSH_DATA");
        // A new receiver object is created and registered on every resume, after the previous one
        // is unregistered. onDestroy unregisters the one held in the field at that time.
        LocalBroadcastManager.getInstance(TopicDetailsActivity.this).registerReceiver(
                receiver, filter);
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.topdetails_fatie})
    public void onClick(View view) {
        // The ids here must match the ids given to @OnClick and the ids bound in the generated
        // binder.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Removes the activity from the shared list before finish, which mirrors the add
                // in onCreate.
                PublicStaticData.activitys_if_dijie_finish.remove(TopicDetailsActivity.this);
                finish();
                break;
            case R.id.topdetails_fatie:
                // Opens the post editor only when the saved isLogin flag is true and cookies exist
                // for MyUrl.SetAttention. If either check fails, LoginActivity opens instead.
                if (PublicStaticData.sharedPreferences.getBoolean(
                        "isLogin", false)
                        && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // 判断用户是否登录,且当前不是未登录的状态
                    Intent intent = new Intent(TopicDetailsActivity.this,
                            PostActivity.class);
                    // The topic id goes as a string extra, and only when a topic was passed in.
                    // The editor still gets "whereFrom" either way.
                    if (topicEntity != null) {
                        intent.putExtra("topicId", "" + topicEntity.getTopicID());
                    }
                    intent.putExtra("whereFrom", "TopicDetailsActivity");
                    startActivity(intent);
                } else {
                    // 跳转到登录页面
                    Intent intent = new Intent(TopicDetailsActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void initSetting() {
        // The topic is read as a Serializable extra. When it is null, no list load starts, no pull
        // listener is attached, and both tickers fall back to the hidden or empty state.
        topicEntity = (HotTopicEntity) getIntent().getExtras().getSerializable("topic");
        String bannerUrl = "";
        if (topicEntity != null) {
            bannerUrl = topicEntity.getImgUrl();
        }
        // The banner URL is the base URL plus the topic's image path. noimg shows while it loads
        // and if the load fails.
        Glide.with(this)
                .load(MyUrl.URL + bannerUrl)
                .placeholder(R.mipmap.noimg)
                .error(R.mipmap.noimg)
                .crossFade()
                .into(toptailsIvImage);
        // 热门帖子
        listAdapter = new HotPostAdapter(this);
        topdetailsTiezi.setAdapter(listAdapter);

        // Copies the fields of the clicked post into extras for PostDetailsActivity. The "type"
        // value 9 and the row position let the TIEZI_REFRSH_DATA receiver write updated counts
        // back to this row.
        topdetailsTiezi.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 跳转至详情页
                Intent intent = new Intent(TopicDetailsActivity.this,
                        PostDetailsActivity.class);
                intent.putExtra("num", "1");
                intent.putExtra("MomentID", listAdapter.getList().get(position)
                        .getPostMomentID());
                intent.putExtra("UserID", listAdapter.getList().get(position)
                        .getUserInfo().getUserID());
                intent.putExtra("UserImg", listAdapter.getList().get(position)
                        .getUserInfo().getUserImg());
                intent.putExtra("UserName", listAdapter.getList().get(position)
                        .getUserInfo().getUserName());
                intent.putExtra("Items", listAdapter.getList().get(position)
                        .getTags());
                intent.putExtra("CreateDate", listAdapter.getList().get(position)
                        .getCreateDate());
                intent.putExtra("PostContent",
                        listAdapter.getList().get(position)
                                .getPostContent());
                intent.putExtra("PostImgs",
                        listAdapter.getList().get(position).getPostImgs());
                intent.putExtra("BigImgs",
                        listAdapter.getList().get(position).getBigPics());
                intent.putExtra("CommentCount",
                        listAdapter.getList().get(position)
                                .getCommentCount());
                intent.putExtra("ViewCount", listAdapter.getList()
                        .get(position).getViewCount());
                intent.putExtra("GoodCount", listAdapter.getList().get(position)
                        .getGoodCount());
                intent.putExtra("isLike", listAdapter.getList().get(position)
                        .isLike());
                intent.putExtra("isCollect", listAdapter.getList()
                        .get(position).isCollect());
                intent.putExtra(
                        "UserLevel",
                        listAdapter.getList().get(position).getUserInfo()
                                .getUserLeve());
                intent.putExtra(
                        "IsDaren",
                        listAdapter.getList().get(position).getUserInfo()
                                .getIsDaren());
                intent.putExtra(
                        "IsTeacher",
                        listAdapter.getList().get(position).getUserInfo()
                                .getIsTeacher());
                intent.putExtra(
                        "IsOfficial",
                        listAdapter.getList().get(position).getUserInfo()
                                .getIsOfficial());
                intent.putExtra("isHot", listAdapter.getList().get(position)
                        .getIsHot());
                intent.putExtra("isTop", listAdapter.getList().get(position)
                        .getIsTop());
                intent.putExtra("isRecommend", listAdapter.getList().get(position)
                        .getIsRecommend());
                // Pairs with the check in onResume's receiver, which only handles broadcasts whose
                // "type" is 9.
                intent.putExtra("type", 9);
                intent.putExtra("position", position);
                TopicDetailsActivity.this.startActivity(intent);
            }
        });

        // loadingDialog exists only when there is a topic. That is also the only case in which
        // loadData is called, and loadData shows the dialog on the first call.
        if (topicEntity != null) {
            loadingDialog = new MyProgressDialog(TopicDetailsActivity.this);
            pageIndex = 1;
            // INITDATA replaces the list contents and, unlike the pull modes, does not call
            // onRefreshComplete.
            loadData(ConstantEnum.INITDATA, "" + topicEntity.getTopicID());
        }

        /**
         * 判断接受数据
         */
        if (topicEntity != null && topicEntity.getArticles() != null && topicEntity.getArticles().size() > 0) {
            for (int i = 0; i < topicEntity.getArticles().size(); i++) {
                if (topicEntity.getArticles().get(i).getPostMommentType() == 1) {
                    topicArticles.add(topicEntity.getArticles().get(i));
                } else {
                    officialContent.add(topicEntity.getArticles().get(i));
                }
            }
            /**
             * 图标加载
             */
            if (topicArticles != null && topicArticles.size() > 0) {
                // Each ticker's icon comes from the tag of the first article in its list.
                Glide.with(this)
                        .load(MyUrl.URL + topicArticles.get(0).getTag())
                        .placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg)
                        .into(tvTopIcon);
            }
            if (officialContent != null && officialContent.size() > 0) {
                Glide.with(this)
                        .load(MyUrl.URL + officialContent.get(0).getTag())
                        .placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg)
                        .into(tvOfficialIcon);
            }
        }


        /**
         * 加载判断
         */
        if (topicArticles != null && topicArticles.size() > 0) {
            // The top ticker uses message what 0, whichHandler 0 and a 2500 ms interval. Each call
            // creates a fresh Handler through getHandler.
            setScrollText(topicArticles, getHandler(), tvTopContent, 2500, 0, 0);
        } else {
            // An empty list hides the whole top section. The same rule applies to the official
            // section below.
            setTopLayout.setVisibility(View.GONE);
        }
        if (officialContent != null && officialContent.size() > 0) {
            // The official ticker uses what 1, whichHandler 1 and a 2700 ms interval, so the two
            // tickers change at different moments.
            setScrollText(officialContent, getHandler(), tvOfficialContent, 2700, 1, 1);
        } else {
            officialLayout.setVisibility(View.GONE);
        }


        // 刷新
        if (topicEntity != null) {
            // The listener is attached only with a topic, because every reload needs getTopicID.
            topdetailsScrollview
                    .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

                        @Override
                        public void onPullDownToRefresh(
                                PullToRefreshBase<ScrollView> refreshView) {
                            // Pull-down always restarts at page 1, and loadData then replaces the
                            // list.
                            pageIndex = 1;
                            loadData(ConstantEnum.FROMPULLDOWNREFRESH, ""
                                    + topicEntity.getTopicID());
                        }

                        @Override
                        public void onPullUpToRefresh(
                                PullToRefreshBase<ScrollView> refreshView) {
                            // Pull-up asks for the next page only when something is already
                            // listed, for example pageIndex 2 becomes 3. On an empty list it acts
                            // as a pull-down from page 1. loadData moves pageIndex back by one if
                            // the page fails or comes back empty.
                            if (listAdapter.getList() != null
                                    && listAdapter.getList().size() > 0) {
                                pageIndex++;
                                loadData(ConstantEnum.FROMPULLUPTOREFRESH, ""
                                        + topicEntity.getTopicID());
                            } else {
                                pageIndex = 1;
                                loadData(ConstantEnum.FROMPULLDOWNREFRESH, ""
                                        + topicEntity.getTopicID());
                            }
                        }
                    });
        }


    }

    /**
     * 跑马灯设置
     */
    private void setScrollText(List<HotTopicArticle> list, Handler handler, AutoVerticalScrollTextView textView,
                               int duration, int handlerMsg, int whichHandler) {
        // Handles three cases. With several items it shows the first one, sets its click target,
        // keeps the handler and starts a ticker thread. With one item it does the same but starts
        // no thread, so the text never changes. With no items it shows fixed placeholder text.
        // From initSetting, textView and textViews[whichHandler] are the same view.
        if (list != null && list.size() > 1) {
            textView.setText(list.get(0).getPostContent());

            if (whichHandler == 0) {
                // Item 0 is shown here. The first tick then moves topicNumber to 1, so rotation
                // continues from the second item.
                textViews[0].setText(topicArticles.get(0).getPostContent());
                // Clicking opens PostDetailsActivity for item 0 until the first tick replaces this
                // listener. The tag and image lists are sent as String arrays.
                textViews[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailsActivity.this,
                                PostDetailsActivity.class);
                        intent.putExtra("num", "1");
                        intent.putExtra("MomentID", topicArticles.get(0)
                                .getPostMomentID());
                        intent.putExtra("UserID", topicArticles.get(0)
                                .getUserInfo().getUserID());
                        intent.putExtra("UserImg", topicArticles.get(0)
                                .getUserInfo().getUserImg());
                        intent.putExtra("UserName", topicArticles.get(0)
                                .getUserInfo().getUserName());
                        intent.putExtra("Items", topicArticles.get(0)
                                .getTags().toArray(new String[1]));
                        // CreateDate is stored as a string and must parse as a decimal long,
                        // otherwise Long.parseLong throws NumberFormatException inside the click.
                        intent.putExtra("CreateDate", Long.parseLong(topicArticles.get(0)
                                .getCreateDate()));
                        intent.putExtra("PostContent",
                                topicArticles.get(0)
                                        .getPostContent());
                        intent.putExtra("PostImgs",
                                topicArticles.get(0).getPostImgs().toArray(new String[1]));
                        intent.putExtra("BigImgs",
                                topicArticles.get(0).getBigPics().toArray(new String[1]));
                        intent.putExtra("CommentCount",
                                topicArticles.get(0)
                                        .getCommentCount());
                        intent.putExtra("ViewCount", topicArticles.get(0)
                                .getViewCount());
                        intent.putExtra("GoodCount", topicArticles.get(0)
                                .getGoodCount());
                        intent.putExtra("isLike", topicArticles.get(0)
                                .isLike());
                        intent.putExtra("isCollect", topicArticles.get(0)
                                .isCollect());
                        intent.putExtra("UserLevel", topicArticles.get(0)
                                .getUserInfo().getUserLevel());
                        intent.putExtra("IsDaren",
                                topicArticles.get(0)
                                        .getUserInfo().getIsDaren());
                        intent.putExtra("IsTeacher",
                                topicArticles.get(0)
                                        .getUserInfo().getIsTeacher());
                        intent.putExtra("IsOfficial",
                                topicArticles.get(0)
                                        .getUserInfo().getIsOfficial());
                        intent.putExtra("isHot", topicArticles.get(0).getIsHot());
                        intent.putExtra("isTop", topicArticles.get(0).getIsTop());
                        intent.putExtra("isRecommend", topicArticles.get(0).getIsRecommend());
                        startActivity(intent);
                    }
                });
                // The handler is stored before sonThread starts, because the thread looks up
                // topHandler each time it sends.
                topHandler = handler;
            } else if (whichHandler == 1) {
                textViews[1].setText(officialContent.get(0).getPostContent());
                textViews[1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailsActivity.this,
                                PostDetailsActivity.class);
                        intent.putExtra("num", "1");
                        intent.putExtra("MomentID", officialContent.get(0)
                                .getPostMomentID());
                        intent.putExtra("UserID", officialContent.get(0)
                                .getUserInfo().getUserID());
                        intent.putExtra("UserImg", officialContent.get(0)
                                .getUserInfo().getUserImg());
                        intent.putExtra("UserName", officialContent.get(0)
                                .getUserInfo().getUserName());
                        intent.putExtra("Items", officialContent.get(0)
                                .getTags().toArray(new String[1]));
                        intent.putExtra("CreateDate", Long.parseLong(officialContent.get(0)
                                .getCreateDate()));
                        intent.putExtra("PostContent",
                                officialContent.get(0)
                                        .getPostContent());
                        intent.putExtra("PostImgs",
                                officialContent.get(0).getPostImgs().toArray(new String[1]));
                        intent.putExtra("BigImgs",
                                officialContent.get(0).getBigPics().toArray(new String[1]));
                        intent.putExtra("CommentCount",
                                officialContent.get(0)
                                        .getCommentCount());
                        intent.putExtra("ViewCount", officialContent.get(0)
                                .getViewCount());
                        intent.putExtra("GoodCount", officialContent.get(0)
                                .getGoodCount());
                        intent.putExtra("isLike", officialContent.get(0)
                                .isLike());
                        intent.putExtra("isCollect", officialContent.get(0)
                                .isCollect());
                        intent.putExtra("UserLevel", officialContent.get(0)
                                .getUserInfo().getUserLevel());
                        intent.putExtra("IsDaren",
                                officialContent.get(0)
                                        .getUserInfo().getIsDaren());
                        intent.putExtra("IsTeacher",
                                officialContent.get(0)
                                        .getUserInfo().getIsTeacher());
                        intent.putExtra("IsOfficial",
                                officialContent.get(0)
                                        .getUserInfo().getIsOfficial());
                        intent.putExtra("isHot", officialContent.get(0).getIsHot());
                        intent.putExtra("isTop", officialContent.get(0).getIsTop());
                        intent.putExtra("isRecommend", officialContent.get(0).getIsRecommend());
                        startActivity(intent);
                    }
                });
                officialHandler = handler;
            }
            // Only lists with more than one item get a thread, because rotating through a single
            // item would change nothing.
            sonThread(handlerMsg, duration, whichHandler);
        } else if (list != null && list.size() == 1) {
            // A single item gets the same text and click target but no handler and no thread.
            textView.setText(list.get(0).getPostContent());
            if (whichHandler == 0) {

                textViews[0].setText(topicArticles.get(0).getPostContent());
                textViews[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailsActivity.this,
                                PostDetailsActivity.class);
                        intent.putExtra("num", "1");
                        intent.putExtra("MomentID", topicArticles.get(0)
                                .getPostMomentID());
                        intent.putExtra("UserID", topicArticles.get(0)
                                .getUserInfo().getUserID());
                        intent.putExtra("UserImg", topicArticles.get(0)
                                .getUserInfo().getUserImg());
                        intent.putExtra("UserName", topicArticles.get(0)
                                .getUserInfo().getUserName());
                        intent.putExtra("Items", topicArticles.get(0)
                                .getTags().toArray(new String[1]));
                        intent.putExtra("CreateDate", Long.parseLong(topicArticles.get(0)
                                .getCreateDate()));
                        intent.putExtra("PostContent",
                                topicArticles.get(0)
                                        .getPostContent());
                        intent.putExtra("PostImgs",
                                topicArticles.get(0).getPostImgs().toArray(new String[1]));
                        intent.putExtra("BigImgs",
                                topicArticles.get(0).getBigPics().toArray(new String[1]));
                        intent.putExtra("CommentCount",
                                topicArticles.get(0)
                                        .getCommentCount());
                        intent.putExtra("ViewCount", topicArticles.get(0)
                                .getViewCount());
                        intent.putExtra("GoodCount", topicArticles.get(0)
                                .getGoodCount());
                        intent.putExtra("isLike", topicArticles.get(0)
                                .isLike());
                        intent.putExtra("isCollect", topicArticles.get(0)
                                .isCollect());
                        intent.putExtra("UserLevel", topicArticles.get(0)
                                .getUserInfo().getUserLevel());
                        intent.putExtra("IsDaren",
                                topicArticles.get(0)
                                        .getUserInfo().getIsDaren());
                        intent.putExtra("IsTeacher",
                                topicArticles.get(0)
                                        .getUserInfo().getIsTeacher());
                        intent.putExtra("IsOfficial",
                                topicArticles.get(0)
                                        .getUserInfo().getIsOfficial());
                        intent.putExtra("isHot", topicArticles.get(0).getIsHot());
                        intent.putExtra("isTop", topicArticles.get(0).getIsTop());
                        intent.putExtra("isRecommend", topicArticles.get(0).getIsRecommend());
                        startActivity(intent);
                    }
                });
            } else if (whichHandler == 1) {

                textViews[1].setText(officialContent.get(0).getPostContent());
                textViews[1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TopicDetailsActivity.this,
                                PostDetailsActivity.class);
                        intent.putExtra("num", "1");
                        intent.putExtra("MomentID", officialContent.get(0)
                                .getPostMomentID());
                        intent.putExtra("UserID", officialContent.get(0)
                                .getUserInfo().getUserID());
                        intent.putExtra("UserImg", officialContent.get(0)
                                .getUserInfo().getUserImg());
                        intent.putExtra("UserName", officialContent.get(0)
                                .getUserInfo().getUserName());
                        intent.putExtra("Items", officialContent.get(0)
                                .getTags().toArray(new String[1]));
                        intent.putExtra("CreateDate", Long.parseLong(officialContent.get(0)
                                .getCreateDate()));
                        intent.putExtra("PostContent",
                                officialContent.get(0)
                                        .getPostContent());
                        intent.putExtra("PostImgs",
                                officialContent.get(0).getPostImgs().toArray(new String[1]));
                        intent.putExtra("BigImgs",
                                officialContent.get(0).getBigPics().toArray(new String[1]));
                        intent.putExtra("CommentCount",
                                officialContent.get(0)
                                        .getCommentCount());
                        intent.putExtra("ViewCount", officialContent.get(0)
                                .getViewCount());
                        intent.putExtra("GoodCount", officialContent.get(0)
                                .getGoodCount());
                        intent.putExtra("isLike", officialContent.get(0)
                                .isLike());
                        intent.putExtra("isCollect", officialContent.get(0)
                                .isCollect());
                        intent.putExtra("UserLevel", officialContent.get(0)
                                .getUserInfo().getUserLevel());
                        intent.putExtra("IsDaren",
                                officialContent.get(0)
                                        .getUserInfo().getIsDaren());
                        intent.putExtra("IsTeacher",
                                officialContent.get(0)
                                        .getUserInfo().getIsTeacher());
                        intent.putExtra("IsOfficial",
                                officialContent.get(0)
                                        .getUserInfo().getIsOfficial());
                        intent.putExtra("isHot", officialContent.get(0).getIsHot());
                        intent.putExtra("isTop", officialContent.get(0).getIsTop());
                        intent.putExtra("isRecommend", officialContent.get(0).getIsRecommend());
                        startActivity(intent);
                    }
                });
            }


        } else {
            // Neither list case applies here, and initSetting has already hidden the surrounding
            // layout, so this text is only set, not seen.
            if (whichHandler == 0) {
                textView.setText("置顶");
            } else if (whichHandler == 1) {
                textView.setText("官方");
            }
        }
    }

    /**
     * 线程
     */
    private void sonThread(final int handlerMsg, final int time, final int whichHandler) {
        // Each call starts its own thread. In a loop it sleeps for time ms and then sends an empty
        // message whose what is handlerMsg. whichHandler 0 sends to topHandler and any other value
        // sends to officialHandler.
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(time);
                    if (whichHandler == 0) {
                        // The message goes to the handler's thread, so the view changes in
                        // handleMessage happen there and not on this background thread.
                        topHandler.sendEmptyMessage(handlerMsg);
                    } else {
                        officialHandler.sendEmptyMessage(handlerMsg);
                    }
                }
            }
        }.start();
    }

    /**
     * handler
     */
    private Handler getHandler() {
        // Each call returns a new Handler. Built with no arguments, it binds to the calling
        // thread's Looper, and initSetting calls this on the UI thread, so handleMessage may touch
        // views. For what 0 or 1, it advances the matching counter, calls next on that ticker
        // view, sets the text for the new index and replaces the click target.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Example: with 3 top articles, messages 1, 2, 3 and 4 set topicNumber to 1, 2, 3
                // and 4, which selects indices 1, 2, 0 and 1.
                if (msg.what == 0) {
                    topicNumber++;
                } else if (msg.what == 1) {
                    officialNumber++;
                }
                // msg.what indexes textViews directly, so only the values 0 and 1 are expected
                // here.
                textViews[msg.what].next();
                switch (msg.what) {
                    // what值 0、1 对应每一个TextView
                    case 0:
                        // 顶部
                        textViews[msg.what].setText(listToArray(topicArticles)[topicNumber % topicArticles.size()]);
                        // The listener reads topicNumber when clicked, not when set, and the
                        // counter only changes on a tick. So it opens the item the ticker shows at
                        // that moment.
                        textViews[msg.what].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TopicDetailsActivity.this,
                                        PostDetailsActivity.class);
                                intent.putExtra("num", "1");
                                intent.putExtra("MomentID", topicArticles.get(topicNumber % topicArticles.size())
                                        .getPostMomentID());
                                intent.putExtra("UserID", topicArticles.get(topicNumber % topicArticles.size())
                                        .getUserInfo().getUserID());
                                intent.putExtra("UserImg", topicArticles.get(topicNumber % topicArticles.size())
                                        .getUserInfo().getUserImg());
                                intent.putExtra("UserName", topicArticles.get(topicNumber % topicArticles.size())
                                        .getUserInfo().getUserName());
                                // Here the arrays are sized to the list, unlike in setScrollText,
                                // which passes a length-1 array to toArray.
                                intent.putExtra("Items", topicArticles.get(topicNumber % topicArticles.size())
                                        .getTags().toArray(new String[topicArticles.get(topicNumber % topicArticles.size()).getTags().size()]));
                                intent.putExtra("CreateDate", Long.parseLong(topicArticles.get(topicNumber % topicArticles.size())
                                        .getCreateDate()));
                                intent.putExtra("PostContent",
                                        topicArticles.get(topicNumber % topicArticles.size())
                                                .getPostContent());
                                intent.putExtra("PostImgs",
                                        topicArticles.get(topicNumber % topicArticles.size()).getPostImgs().toArray(new String[topicArticles.get(topicNumber % topicArticles.size()).getPostImgs().size()]));
                                intent.putExtra("BigImgs",
                                        topicArticles.get(topicNumber % topicArticles.size()).getBigPics().toArray(new String[topicArticles.get(topicNumber % topicArticles.size()).getBigPics().size()]));
                                intent.putExtra("CommentCount",
                                        topicArticles.get(topicNumber % topicArticles.size())
                                                .getCommentCount());
                                intent.putExtra("ViewCount", topicArticles.get(topicNumber % topicArticles.size())
                                        .getViewCount());
                                intent.putExtra("GoodCount", topicArticles.get(topicNumber % topicArticles.size())
                                        .getGoodCount());
                                intent.putExtra("isLike", topicArticles.get(topicNumber % topicArticles.size())
                                        .isLike());
                                intent.putExtra("isCollect", topicArticles.get(topicNumber % topicArticles.size())
                                        .isCollect());
                                intent.putExtra("UserLevel", topicArticles.get(topicNumber % topicArticles.size())
                                        .getUserInfo().getUserLevel());
                                intent.putExtra("IsDaren",
                                        topicArticles.get(topicNumber % topicArticles.size())
                                                .getUserInfo().getIsDaren());
                                intent.putExtra("IsTeacher",
                                        topicArticles.get(topicNumber % topicArticles.size())
                                                .getUserInfo().getIsTeacher());
                                intent.putExtra("IsOfficial",
                                        topicArticles.get(topicNumber % topicArticles.size())
                                                .getUserInfo().getIsOfficial());
                                intent.putExtra("isHot", topicArticles.get(topicNumber % topicArticles.size()).getIsHot());
                                intent.putExtra("isTop", topicArticles.get(topicNumber % topicArticles.size()).getIsTop());
                                intent.putExtra("isRecommend", topicArticles.get(topicNumber % topicArticles.size()).getIsRecommend());
                                startActivity(intent);
                            }
                        });
                        break;
                    case 1:
                        // 官方
                        textViews[msg.what].setText(listToArray(officialContent)[officialNumber % officialContent.size()]);
                        textViews[msg.what].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TopicDetailsActivity.this,
                                        PostDetailsActivity.class);
                                intent.putExtra("num", "1");
                                intent.putExtra("MomentID", officialContent.get(officialNumber % officialContent.size())
                                        .getPostMomentID());
                                intent.putExtra("UserID", officialContent.get(officialNumber % officialContent.size())
                                        .getUserInfo().getUserID());
                                intent.putExtra("UserImg", officialContent.get(officialNumber % officialContent.size())
                                        .getUserInfo().getUserImg());
                                intent.putExtra("UserName", officialContent.get(officialNumber % officialContent.size())
                                        .getUserInfo().getUserName());
                                intent.putExtra("Items", officialContent.get(officialNumber % officialContent.size())
                                        .getTags().toArray(new String[officialContent.get(officialNumber % officialContent.size()).getTags().size()]));
                                intent.putExtra("CreateDate", Long.parseLong(officialContent.get(officialNumber % officialContent.size())
                                        .getCreateDate()));
                                intent.putExtra("PostContent",
                                        officialContent.get(officialNumber % officialContent.size())
                                                .getPostContent());
                                intent.putExtra("PostImgs",
                                        officialContent.get(officialNumber % officialContent.size()).getPostImgs().toArray(new String[officialContent.get(officialNumber % officialContent.size()).getPostImgs().size()]));
                                intent.putExtra("BigImgs",
                                        officialContent.get(officialNumber % officialContent.size()).getBigPics().toArray(new String[officialContent.get(officialNumber % officialContent.size()).getBigPics().size()]));
                                intent.putExtra("CommentCount",
                                        officialContent.get(officialNumber % officialContent.size())
                                                .getCommentCount());
                                intent.putExtra("ViewCount", officialContent.get(officialNumber % officialContent.size())
                                        .getViewCount());
                                intent.putExtra("GoodCount", officialContent.get(officialNumber % officialContent.size())
                                        .getGoodCount());
                                intent.putExtra("isLike", officialContent.get(officialNumber % officialContent.size())
                                        .isLike());
                                intent.putExtra("isCollect", officialContent.get(officialNumber % officialContent.size())
                                        .isCollect());
                                intent.putExtra("UserLevel", officialContent.get(officialNumber % officialContent.size())
                                        .getUserInfo().getUserLevel());
                                intent.putExtra("IsDaren",
                                        officialContent.get(officialNumber % officialContent.size())
                                                .getUserInfo().getIsDaren());
                                intent.putExtra("IsTeacher",
                                        officialContent.get(officialNumber % officialContent.size())
                                                .getUserInfo().getIsTeacher());
                                intent.putExtra("IsOfficial",
                                        officialContent.get(officialNumber % officialContent.size())
                                                .getUserInfo().getIsOfficial());
                                intent.putExtra("isHot", officialContent.get(officialNumber % officialContent.size()).getIsHot());
                                intent.putExtra("isTop", officialContent.get(officialNumber % officialContent.size()).getIsTop());
                                intent.putExtra("isRecommend", officialContent.get(officialNumber % officialContent.size()).getIsRecommend());
                                startActivity(intent);
                            }
                        });
                        break;
                }
            }
        };
    }

    /**
     * 数组构建
     */
    private String[] listToArray(List<HotTopicArticle> list) {
        // Returns the post contents in list order, with the same length as the list. The null
        // check comes after size() is called, so list must not be null.
        String[] str = new String[list.size()];
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                str[i] = list.get(i).getPostContent();
            }
        }
        return str;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(TopicDetailsActivity.this);
        // Ticker threads exit at their next loop check. One that is sleeping may still deliver one
        // more message.
        isRunning = false;
        // Unregisters the receiver from the most recent onResume. Earlier instances were already
        // removed there.
        LocalBroadcastManager.getInstance(TopicDetailsActivity.this)
                .unregisterReceiver(receiver);
        // Pairs with the registerReceiver call in initReceiver.
        unregisterReceiver(refreshList);

    }

    /**
     * A refresh broadcast reloads the list with INITDATA starting again from page 1. Without a
     * topic there is no list to reload.
     */
    public class RefreshListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (topicEntity != null) {
                pageIndex = 1;
                loadData(ConstantEnum.INITDATA, ""
                        + topicEntity.getTopicID());
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadData(final ConstantEnum isPullUp, String topicID) {
        // isFirst makes only the first request show the dialog. Whichever callback finishes first
        // clears it and dismisses the dialog.
        if (isFirst) {
            loadingDialog.show();
        }
        // Requests one page for the topic using the current pageIndex and the shared page size.
        // Callers set pageIndex before calling.
        OkHttpUtils.get().url(MyUrl.GetCommunityPosts)
                .addParams("topicID", topicID)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", PublicStaticData.PAGESIZE + "").build()
                .execute(new GenericsCallback<NetBean.GetCommunityPostsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFirst) {
                            isFirst = false;
                            loadingDialog.dismiss();
                        }
                        // On failure, pull-up undoes its pageIndex++, for example 3 back to 2, so
                        // the next pull retries the same page. INITDATA has no spinner to stop.
                        switch (isPullUp) {
                            case FROMPULLDOWNREFRESH:
                                topdetailsScrollview.onRefreshComplete();
                                break;
                            case FROMPULLUPTOREFRESH:
                                topdetailsScrollview.onRefreshComplete();
                                pageIndex--;
                                break;
                            default:
                                break;
                        }
                        // Logs only when the exception carries a message that is not empty.
                        if (e != null && (!TextUtils.isEmpty(e.getMessage()))) {
                            LogUtil.e("TopicDetailsActivityError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetCommunityPostsBean response, int id) {
                        // The response's token goes to the adapter before any other handling,
                        // including when reState is false.
                        listAdapter.setCurrentTime(response.getReToken());
                        if (isFirst) {
                            isFirst = false;
                            loadingDialog.dismiss();
                        }
                        try {
                            // reState decides success. A false value goes to the else branch,
                            // which ends the spinner, reverts pull-up paging and logs reMessage.
                            if (response.isReState()) {
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        // Pull-down clears the list and refills it with page 1.
                                        listAdapter.removeAll();
                                        listAdapter
                                                .addAll(response
                                                        .getReResult()
                                                        .getPostMomentInfo());
                                        topdetailsScrollview.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        // A pull-up page is appended only if it has posts. An
                                        // empty or null page reverts pageIndex and shows the
                                        // no_data toast.
                                        if (response.getReResult().getPostMomentInfo() != null
                                                && response.getReResult()
                                                .getPostMomentInfo().size() > 0) {
                                            listAdapter
                                                    .addAll(response
                                                            .getReResult()
                                                            .getPostMomentInfo());
                                        } else {
                                            pageIndex--;
                                            ToastUtils
                                                    .showToast(
                                                            TopicDetailsActivity.this,
                                                            getString(R.string.no_data));
                                        }
                                        topdetailsScrollview.onRefreshComplete();
                                        break;
                                    case INITDATA:
                                        // INITDATA replaces the list like pull-down does, but does
                                        // not call onRefreshComplete because no pull is in
                                        // progress.
                                        listAdapter.removeAll();
                                        listAdapter
                                                .addAll(response
                                                        .getReResult()
                                                        .getPostMomentInfo());
                                        break;
                                    default:
                                        break;
                                }
                                listAdapter.notifyDataSetChanged();
                            } else {
                                switch (isPullUp) {
                                    case FROMPULLDOWNREFRESH:
                                        topdetailsScrollview.onRefreshComplete();
                                        break;
                                    case FROMPULLUPTOREFRESH:
                                        topdetailsScrollview.onRefreshComplete();
                                        pageIndex--;
                                        break;
                                    default:
                                        break;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, such as a null reResult,
                            // gets the same spinner and paging cleanup, followed by a
                            // parse-failure toast.
                            switch (isPullUp) {
                                case FROMPULLDOWNREFRESH:
                                    topdetailsScrollview.onRefreshComplete();
                                    break;
                                case FROMPULLUPTOREFRESH:
                                    topdetailsScrollview.onRefreshComplete();
                                    pageIndex--;
                                    break;
                                default:
                                    break;
                            }
                            listAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(TopicDetailsActivity.this,
                                    "数据解析失败");
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts on the first back press only, because repeats have a repeat count above zero. super
        // then handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            PublicStaticData.activitys_if_dijie_finish.remove(TopicDetailsActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }


}
