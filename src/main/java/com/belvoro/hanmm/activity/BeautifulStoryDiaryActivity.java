/*
 * Shows one user's diaries, grouped as hospitals, then projects, then diaries, and loads them from
 * the server page by page; the header data comes from the Intent that starts the screen. onCreate
 * calls initData before initView, and initAdapterData before the first load, because the header is
 * filled from the Intent fields and each response is written into the list the adapter holds.
 * getDiarysByUser is the single load path: the first load, pull-down, pull-up and the refresh
 * broadcast all go through it and share pageIndex, isLoad and isNoData. Three nested adapters draw
 * the list, and the innermost reads hospitalInfoBeanList and current_time from the activity. The
 * follow and like labels change only inside the success callbacks of their requests.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetDiarysByUserEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DianZan;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：美丽日记
 */

public class BeautifulStoryDiaryActivity extends AutoLayoutActivity {
    private static String TAG = "BeautifulStoryDiary";
    @Bind(R.id.beautiful_story_diary_head)
    CircleImageView beautifulStoryDiaryHead;
    @Bind(R.id.beautiful_story_diary_tv_name)
    TextView beautifulStoryDiaryTvName;
    @Bind(R.id.beautiful_story_diary_tv_diqu)
    TextView beautifulStoryDiaryTvDiqu;
    @Bind(R.id.beautiful_story_diary_tv_guanzhu)
    TextView beautifulStoryDiaryTvGuanzhu;
    @Bind(R.id.beautiful_story_diary_tv_xiangmu)
    TextView beautifulStoryDiaryTvXiangmu;
    @Bind(R.id.beautiful_story_diary_lv_shuhou)
    ListViewForScrollView beautifulStoryDiaryLvShuhou;
    @Bind(R.id.activity_beautiful_dairy_scrollview)
    PullToRefreshScrollView scrollViewAll;
    @Bind(R.id.beautiful_story_diary_iv_dengji)
    ImageView beautifulStoryDiaryIvDengji;
    @Bind(R.id.beautiful_story_diary_iv_hot)
    ImageView beautifulStoryDiaryIvHot;
    @Bind(R.id.beautiful_story_diary_iv_top)
    ImageView beautifulStoryDiaryIvTop;
    @Bind(R.id.beautiful_story_diary_iv_recommend)
    ImageView beautifulStoryDiaryIvRecommend;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;


    /**
     * Created once in initAdapterData and handed by reference to beautifulYiyuanAdapter. It is
     * therefore cleared and refilled in place rather than replaced; a new list object would leave
     * the adapter showing the old one.
     */
    private List<GetDiarysByUserEntity.HospitalInfoBean> hospitalInfoBeanList;//医院
    private BeautifulYiyuanAdapter beautifulYiyuanAdapter;
    /**
     * This field and the next are overwritten each time a row is bound, so each holds the most
     * recently built inner adapter, not one per row.
     */
    private BeautifulProjectAdapter beautifulProjectAdapter;
    private BeautifulDiaryAdapter beautifulDiaryAdapter;
    /**
     * Starts from the Intent extra and flips when a follow request succeeds. Its current value is
     * also passed on to the diary detail screen.
     */
    private boolean isAttention;//是否已关注
    /**
     * Stays -1 when the Intent has no UserID, and the share button checks for that value before
     * asking for share content.
     */
    private int userID = -1;//个人的userID
    private String userImg;//个人头像
    private String userName;
    private String address;
    private String userLevel;//userID会员等级
    private String isDaren;
    private String isTeacher;
    private String isOfficial;
    private String isHot;//该帖子是否品质帖子
    private String isTop;//该帖子是否置顶
    private String isRecommend;//该帖子是否推荐
    private int diaryID;
    private int firstPosition;//第一个position的值
    private int secondPosition;//第二个position的值
    private int thirdPosition;//第三个position值
    private int commentCount;
    private int viewCount;
    private int goodCount;
    private boolean islike;
    private boolean attention;
    private String[] itemNames; //项目名称
    private String itemName = "";
    /**
     * Pages count from 1. Pull-down and the refresh broadcast reset it to 1, pull-up increments
     * it, and a failed pull-up decrements it again.
     */
    private int pageIndex = 1;
    /**
     * Taken from the reToken of the last successful page. Diary rows parse it as a long together
     * with each diary's create date, so it must hold a number by the time rows are drawn.
     */
    private String current_time = "";   //服务器当前时间
    /**
     * Set when a pull-up returns no hospitals. While it is true, pull-ups ask for the same page
     * again instead of the next one.
     */
    private boolean isNoData = false;//是否已经到最后一条数据了
    /**
     * True only for a pull-up. An empty page counts as the end of the data only when this is set,
     * so an empty first page or pull-down still clears the list.
     */
    private boolean isLoad = false;//是否是上拉加载更多
    private ShowShareDialog showShareDialog;
    private MyProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautiful_story_diary);
        // Adds this activity to a shared static list. onDestroy, the back key and the title-bar
        // back button each remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        // Keeps the inner list from taking focus from the scroll view when it fills.
        beautifulStoryDiaryLvShuhou.setFocusable(false);
        initData();
        initView();
        initListener();
        initAdapterData();
        // Either callback of getDiarysByUser dismisses this dialog.
        pd.show();
        // pageIndex is 1 and isLoad is false here, so the response clears the list and fills it.
        getDiarysByUser(userID, pageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // showShareDialog exists only after a share has been opened; when the user comes back to
        // this screen its share state is checked.
        if (showShareDialog != null) {
            showShareDialog.checkShareState();
        }
        // A new receiver is built on each resume, so the previous one is unregistered first;
        // otherwise one refresh broadcast would trigger more than one reload.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    // A refresh2 broadcast behaves like a pull-down: back to page 1 with the
                    // end-of-data flag cleared.
                    case "com.belvoro.hmm.refresh2":
                        isLoad = false;
                        isNoData = false;
                        pageIndex=1;
                        getDiarysByUser(userID, pageIndex);
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.belvoro.hmm.refresh2");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    private void initData() {
        // When an extra is missing, userID becomes -1, isAttention becomes false and the string
        // fields become null.
        userID = getIntent().getIntExtra("UserID", -1);
        userImg = getIntent().getStringExtra("UserImg");
        userName = getIntent().getStringExtra("UserName");
        address = getIntent().getStringExtra("Address");
        isAttention = getIntent().getBooleanExtra("isAttention", false);
        userLevel = getIntent().getStringExtra("UserLevel");
        isDaren = getIntent().getStringExtra("IsDaren");
        isTeacher = getIntent().getStringExtra("IsTeacher");
        isOfficial = getIntent().getStringExtra("IsOfficial");
        isHot = getIntent().getStringExtra("isHot");
        isTop = getIntent().getStringExtra("isTop");
        isRecommend = getIntent().getStringExtra("isRecommend");

    }

    private void initView() {
        pd = new MyProgressDialog(this);
        pd.show();
        titlebarTvTitle.setText("美丽故事");
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        titlebarIbRightShare.setImageResource(R.mipmap.share);
        // userImg is a path appended to MyUrl.URL; the default head image shows while it loads and
        // if loading fails.
        Glide.with(this).load(MyUrl.URL + userImg).placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head).into(beautifulStoryDiaryHead);
        beautifulStoryDiaryTvName.setText(userName);
        beautifulStoryDiaryTvDiqu.setText(address);
        // The label reflects the follow state passed in by the caller until a follow request
        // succeeds.
        if (isAttention) {
            beautifulStoryDiaryTvGuanzhu.setText("已关注");
        } else {
            beautifulStoryDiaryTvGuanzhu.setText("+关注");
        }

    }

    private void initListener() {
        // Tapping the head or the name opens the profile. The user ID is put as a String there,
        // while this activity reads the same key as an int.
        beautifulStoryDiaryHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(BeautifulStoryDiaryActivity.this, PersonDetailsActivity.class);
                i.putExtra("UserID", "" + userID);
                startActivity(i);
            }
        });
        beautifulStoryDiaryTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(BeautifulStoryDiaryActivity.this, PersonDetailsActivity.class);
                i.putExtra("UserID", "" + userID);
                startActivity(i);
            }
        });
    }

    private void initAdapterData() {
        hospitalInfoBeanList = new ArrayList<>();
        // The adapter keeps hospitalInfoBeanList itself, so notifyDataSetChanged after changing
        // that list is enough to redraw.
        beautifulYiyuanAdapter = new BeautifulYiyuanAdapter((hospitalInfoBeanList), this, R.layout.item_beautiful_story_yiyuan);
        beautifulStoryDiaryLvShuhou.setAdapter(beautifulYiyuanAdapter);
        scrollViewAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts over at page 1 and clears both flags, so the response replaces
                // the list.
                isLoad = false;
                isNoData = false;
                pageIndex = 1;
                getDiarysByUser(userID, pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up advances the page unless the end has been reached. For example, after
                // pages 1 and 2 a pull-up asks for page 3; if page 3 has no hospitals, isNoData is
                // set, pageIndex stays 3 and the next pull-up asks for page 3 again.
                isLoad = true;
                if (isNoData) {
                } else {
                    pageIndex++;
                }
                getDiarysByUser(userID, pageIndex);
            }
        });
    }

    @OnClick({R.id.beautiful_story_diary_tv_guanzhu, R.id.titlebar_ib_right_share, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.beautiful_story_diary_tv_guanzhu:
                // Following needs both the stored login flag and a cookie for the Attention URL;
                // otherwise the login screen opens.
                if (PublicStaticData.sharedPreferences.getBoolean(("isLogin"), false) && CookieUtil.hasCookies(MyUrl.Attention)) {
                    // A user cannot follow themselves: the stored userID, which defaults to 0, is
                    // compared with the diary owner.
                    if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                        ToastUtils.showToast(BeautifulStoryDiaryActivity.this, getResources().getString(R.string.no_guanzhu));
                    } else {
                        // The same request toggles the follow state. The callback decides by the
                        // state before the call: if isAttention was true the user has unfollowed,
                        // otherwise they now follow.
                        new GuanZhu(this, 1, userID, new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                if (isAttention) {
                                    ToastUtils.showToast(BeautifulStoryDiaryActivity.this, "取消关注成功");
                                    beautifulStoryDiaryTvGuanzhu.setText("+关注");
                                    isAttention = false;
                                } else {
                                    ToastUtils.showToast(BeautifulStoryDiaryActivity.this, "关注成功");
                                    beautifulStoryDiaryTvGuanzhu.setText("已关注");
                                    isAttention = true;
                                }
                            }
                        });
                    }
                } else {
                    Intent i = new Intent(BeautifulStoryDiaryActivity.this, LoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.titlebar_ib_goback:
                // The back button removes this activity from the static list, finishes it and
                // broadcasts refresh1, just as the back key does in onKeyDown.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                Intent intent = new Intent("com.belvoro.hmm.refresh1");
                LocalBroadcastManager.getInstance(BeautifulStoryDiaryActivity.this).sendBroadcast(intent);
                break;
            case R.id.titlebar_ib_right_share:
                // Share content is requested only when a user ID came in. The dialog is built in
                // the callback and kept in a field so onResume can check its state.
                if (userID != -1) {
                    new GetShareContent(this, 1, userID, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(BeautifulStoryDiaryActivity.this, BeautifulStoryDiaryActivity.this, response.getReResult().getShareInfo());
                        }
                    });
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the shared share API so that share flows started from this screen
        // receive them.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The pageIndex parameter hides the field of the same name. The callbacks read the value for
     * this request, and onError uses BeautifulStoryDiaryActivity.this to reach the field. Each
     * request asks for pageSize 2.
     */
    private void getDiarysByUser(int userId, final int pageIndex) {
        OkHttpUtils.get().url(MyUrl.GetDiarysByUser).addParams("UserID", "" + userId).addParams("pageIndex", "" + pageIndex).addParams("pageSize", "2").build().execute(new GenericsCallback<NetBean.GetDiarysByUserBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks end the pull-to-refresh spinner and dismiss the progress dialog,
                // whether the request succeeds or fails.
                pd.dismiss();
                scrollViewAll.onRefreshComplete();
                ToastUtils.showToast(BeautifulStoryDiaryActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
                // A failed pull-up steps the page back, so the next pull-up asks for it again.
                if (isLoad && !isNoData && pageIndex > 1) {
                    BeautifulStoryDiaryActivity.this.pageIndex--;
                }
            }

            @Override
            public void onResponse(NetBean.GetDiarysByUserBean response, int id) {
                scrollViewAll.onRefreshComplete();
                pd.dismiss();
                try {
                    if (response.isReState()) {
                        // The project label is rebuilt from scratch on each response, with four
                        // spaces after every name. For example, ["A","B"] becomes "A    B    ".
                        itemName = "";
                        itemNames = response.getReResult().getItemNames();
                        for (int i = 0; i < itemNames.length; i++) {
                            itemName = itemName + itemNames[i] + "    ";
                        }
                        beautifulStoryDiaryTvXiangmu.setText(itemName);
                        // An empty hospital list ends paging only on a pull-up. On the first load
                        // or a pull-down it falls through to the else branch, which clears the
                        // list and leaves it empty.
                        if (response.getReResult().getHospitalInfo().size() == 0 && isLoad) {
                            isNoData = true;
                            ToastUtils.showToast(BeautifulStoryDiaryActivity.this, getResources().getString(R.string.no_data));
                        } else {
                            // Page 1 replaces the contents and later pages append. For example,
                            // page 1 with two hospitals followed by page 2 with one leaves three
                            // entries.
                            if (pageIndex == 1) {
                                hospitalInfoBeanList.clear();
                            }
                            hospitalInfoBeanList.addAll(response.getReResult().getHospitalInfo());
                            // current_time is stored before notifyDataSetChanged so that redrawn
                            // rows use the new server time.
                            current_time = response.getReToken();
                            beautifulYiyuanAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // When reState is false, the server's message is shown and the list is
                        // left as it was.
                        ToastUtils.showToast(BeautifulStoryDiaryActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, for example a null item-name
                    // array, shows the parse-failure toast. Changes already made before that step
                    // remain.
                    ToastUtils.showToast(BeautifulStoryDiaryActivity.this, "数据解析失败");
                }
            }
        });
    }

    /** 重写返回键，通知上一页刷新*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press sends the refresh broadcast. super still handles
        // the key, so the normal back behaviour continues.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            Intent intent = new Intent("com.belvoro.hmm.refresh1");
            LocalBroadcastManager.getInstance(BeautifulStoryDiaryActivity.this).sendBroadcast(intent);
        }
        return super.onKeyDown(keyCode, event);

    }

    //美丽日记医院的适配器
    public class BeautifulYiyuanAdapter extends MyCommonAdapter<GetDiarysByUserEntity.HospitalInfoBean> {

        public BeautifulYiyuanAdapter(List<GetDiarysByUserEntity.HospitalInfoBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_beautiful_story_yiyuan);

        }

        /**
         * For each hospital row: shows its name, opens the hospital page on tap, and builds a
         * project adapter for its items, passing the row position so inner rows can find their
         * hospital.
         */
        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            ((TextView) commentViewHolder.FindViewById(R.id.beautiful_story_yiyuan_tv_yiyuan)).setText(list.get(position).getHosPitalName());
            commentViewHolder.FindViewById(R.id.beautiful_story_yiyuan_tv_yiyuan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YiyuanZhuyeActivity.class);
                    // The hospital ID goes under the key hospetailID, which the hospital page must
                    // read with the same spelling.
                    intent.putExtra("hospetailID", list.get(position).getHosPitalID());
                    mContext.startActivity(intent);
                }
            });
            beautifulProjectAdapter = new BeautifulProjectAdapter(list.get(position).getHItems(), mContext, R.layout.item_beautiful_story_project, position);
            ((ListViewForScrollView) commentViewHolder.FindViewById(R.id.beautiful_story_yiyuan_lv)).setAdapter(beautifulProjectAdapter);
        }
    }

    //美丽故事项目的适配器
    public class BeautifulProjectAdapter extends MyCommonAdapter<GetDiarysByUserEntity.HItemsBean> {
        /**
         * Index in hospitalInfoBeanList of the hospital that owns these projects.
         */
        private int hosPitalPostion;

        public BeautifulProjectAdapter(List<GetDiarysByUserEntity.HItemsBean> list, Context mContext, int resid, int hosPitalPostion) {
            super(list, mContext, R.layout.item_beautiful_story_project);
            this.hosPitalPostion = hosPitalPostion;
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            // Each project row gets its own diary adapter, which is given both the hospital index
            // and the project index.
            beautifulDiaryAdapter = new BeautifulDiaryAdapter(list.get(position).getDiarys(), mContext, R.layout.item_beautiful_story_shuhou, hosPitalPostion, position);
            ((ListViewForScrollView) commentViewHolder.FindViewById(R.id.beautiful_story_project_lv)).setAdapter(beautifulDiaryAdapter);
            ((ListViewForScrollView) commentViewHolder.FindViewById(R.id.beautiful_story_project_lv)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(mContext, BeautifulStoryDiaryDetailActivity.class);
                    intent.putExtra("DiaryID", list.get(position).getDiarys().get(i).getDiaryID()); //日记的ID
                    intent.putExtra("HospitalID", hospitalInfoBeanList.get(hosPitalPostion).getHosPitalID());//医院的ID
                    intent.putExtra("UserID", userID);   //userID
                    intent.putExtra("UserImg", userImg);
                    intent.putExtra("UserName", userName);
                    intent.putExtra("Address", address);
                    intent.putExtra("isAttention", isAttention);
                    intent.putExtra("UserLevel", userLevel);
                    intent.putExtra("IsDaren", isDaren);
                    intent.putExtra("IsTeacher", isTeacher);
                    intent.putExtra("IsOfficial", isOfficial);
                    intent.putExtra("HospitalName", hospitalInfoBeanList.get(hosPitalPostion).getHosPitalName());
                    intent.putExtra("Stage", list.get(position).getDiarys().get(i).getDiaryOption());
                    intent.putExtra("DiaryContent", list.get(position).getDiarys().get(i).getDiaryContent());
                    intent.putExtra("DiaryImgs", list.get(position).getDiarys().get(i).getDiaryImgs());
                    intent.putExtra("BigDiaryImgs", list.get(position).getDiarys().get(i).getBigPics());
                    intent.putExtra("ViewCount", list.get(position).getDiarys().get(i).getViewCount());
                    intent.putExtra("CommentCount", list.get(position).getDiarys().get(i).getCommentCount());
                    intent.putExtra("GoodCount", list.get(position).getDiarys().get(i).getGoodCount());
                    // itemNames is the array from the latest successful response, not one per
                    // diary.
                    intent.putExtra("ItemName", itemNames);
                    intent.putExtra("isCollect", list.get(position).getDiarys().get(i).isCollect());
                    intent.putExtra("isLike", list.get(position).getDiarys().get(i).isLike());
                    intent.putExtra("isHot", list.get(position).getDiarys().get(i).getIsHot());
                    intent.putExtra("isTop", list.get(position).getDiarys().get(i).getIsTop());
                    intent.putExtra("isRecommend", list.get(position).getDiarys().get(i).getIsRecommend());
                    intent.putExtra("code", 12);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //美丽日记的适配器
    public class BeautifulDiaryAdapter extends MyCommonAdapter<GetDiarysByUserEntity.DiarysBean> {
        private Drawable drawable;
        private List<GetDiarysByUserEntity.DiarysBean> dList;
        /**
         * These two indexes locate this diary list under hospitalInfoBeanList, hospital first and
         * then project.
         */
        private int hosPitalPostion;
        private int proPostion;

        public BeautifulDiaryAdapter(List<GetDiarysByUserEntity.DiarysBean> list, Context mContext, int resid, int
                hosPitalPostion, int proPostion) {
            super(list, mContext, R.layout.item_beautiful_story_shuhou);
            this.hosPitalPostion = hosPitalPostion;
            this.proPostion = proPostion;
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            dList = hospitalInfoBeanList.get(hosPitalPostion).getHItems().get(proPostion).getDiarys();
            ((TextView) commentViewHolder.FindViewById(R.id.item_beautiful_story_tv_shuhou_day)).setText(list.get(position).getDiaryOption());
            // Shows the create date relative to the server time. Both strings go through
            // Long.parseLong, which throws NumberFormatException on anything that is not a number;
            // this method does not catch it.
            String createtime = MyDateUtils.getStandardDate(Long.parseLong(current_time), Long.parseLong(list.get(position).getCreateDate()));
            ((TextView) commentViewHolder.FindViewById(R.id.item_beautiful_story_tv_shuhou_time)).setText(createtime);
            ((TextView) commentViewHolder.FindViewById(R.id.item_beautiful_story_tv_shuhou_neirong)).setText(list.get(position).getDiaryContent());
            final String[] imaLists = list.get(position).getDiaryImgs();
            ImageView iv_1 = (ImageView) commentViewHolder.FindViewById(R.id.item_story_iv_img1);
            ImageView iv_2 = (ImageView) commentViewHolder.FindViewById(R.id.item_story_iv_img2);
            ImageView iv_3 = (ImageView) commentViewHolder.FindViewById(R.id.item_story_iv_img3);
            LinearLayout llImgs = (LinearLayout) commentViewHolder.FindViewById(R.id.item_story_imgll);
            // Shows up to three thumbnails and hides the rest. With none the whole image row is
            // hidden; with five images only the first three appear.
            if (imaLists.length == 0) {
                llImgs.setVisibility(View.GONE);
            } else if (imaLists.length == 1) {
                llImgs.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.GONE);
                iv_3.setVisibility(View.GONE);
                Glide.with(mContext).load(MyUrl.URL + imaLists[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
            } else if (imaLists.length == 2) {
                llImgs.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.VISIBLE);
                iv_3.setVisibility(View.GONE);
                Glide.with(mContext).load(MyUrl.URL + imaLists[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
                Glide.with(mContext).load(MyUrl.URL + imaLists[1]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_2);
            } else if (imaLists.length >= 3) {
                llImgs.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                iv_2.setVisibility(View.VISIBLE);
                iv_3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(MyUrl.URL + imaLists[0]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_1);
                Glide.with(mContext).load(MyUrl.URL + imaLists[1]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_2);
                Glide.with(mContext).load(MyUrl.URL + imaLists[2]).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(iv_3);

            }
            final String[] imagesBig = list.get(position).getBigPics();
            // All three thumbnails share this list of large pictures, and each opens the image
            // browser at its own index: 0, 1 or 2.
            final ArrayList<String> imageList1 = new ArrayList<>(Arrays.asList(imagesBig));
            iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageUtils.imageBrower(mContext, 0, imageList1);
                }
            });

            iv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageUtils.imageBrower(mContext, 1, imageList1);
                }
            });
            iv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageUtils.imageBrower(mContext, 2, imageList1);
                }
            });


            ((TextView) commentViewHolder.FindViewById(R.id.item_beautiful_story_tv_liulan)).setText(list.get(position).getViewCount() + "");
            ((TextView) commentViewHolder.FindViewById(R.id.item_beautiful_story_tv_pinglun)).setText(list.get(position).getCommentCount() + "");
            final TextView tv_like = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_story_tv_dianzan);
            tv_like.setText(list.get(position).getGoodCount() + "");
            // The liked icon is set when the diary is liked, and the unliked icon otherwise.
            drawable = mContext.getResources().getDrawable(R.mipmap.fabulous_large_selected);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (list.get(position).isLike()) {
                tv_like.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable unliked = mContext.getResources().getDrawable(R.mipmap.fabulous_large);
                unliked.setBounds(0, 0, unliked.getMinimumWidth(), unliked.getMinimumHeight());
                tv_like.setCompoundDrawables(unliked, null, null, null);
            }
            tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Liking needs the login flag and a cookie for the SetAttention URL; otherwise
                    // the login screen opens.
                    if (PublicStaticData.sharedPreferences.getBoolean(("isLogin"), false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        // The diary owner's userID is compared with the logged-in user, so a user
                        // cannot like their own diaries.
                        if (userID == PublicStaticData.sharedPreferences.getInt("userID", 0)) {
                            ToastUtils.showToast(BeautifulStoryDiaryActivity.this, getResources().getString(R.string.no_dianzan));
                        } else {
                            // On success the like toggles based on the diary's current state, and
                            // the model entry is updated so a redraw keeps it. For example, a
                            // liked diary with goodCount 5 becomes unliked with 4.
                            new DianZan(mContext, 2, list.get(position).getDiaryID(), new DianZan.DianZanInterface() {
                                @Override
                                public void dianzanSuccess() {
                                    if (list.get(position).isLike()) {
                                        drawable = mContext.getResources().getDrawable(R.mipmap.fabulous_large);//没赞过
                                        /// 这一步必须要做,否则不会显示.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tv_like.setCompoundDrawables(drawable, null, null, null);
                                        list.get(position).setLike(false);
                                        list.get(position).setGoodCount(list.get(position).getGoodCount() - 1);
                                        ToastUtils.showToast(mContext, "取消赞成功");
                                    } else {
                                        drawable = mContext.getResources().getDrawable(R.mipmap.fabulous_large_selected);//点赞过
                                        /// 这一步必须要做,否则不会显示.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        tv_like.setCompoundDrawables(drawable, null, null, null);
                                        list.get(position).setLike(true);
                                        list.get(position).setGoodCount(list.get(position).getGoodCount() + 1);
                                        ToastUtils.showToast(mContext, "点赞成功");
                                    }
                                    // The count text is read back from the model after the change,
                                    // so it always matches the stored value.
                                    tv_like.setText(list.get(position).getGoodCount() + "");
                                }
                            });
                        }
                    } else {
                        Intent i = new Intent(BeautifulStoryDiaryActivity.this, LoginActivity.class);
                        startActivity(i);
                    }
                }
            });
        }
    }
}
