/*
 * Drives the app's home tab. It inflates the layout, binds views through ButterKnife, and fills
 * the banner, four hospital and four item tab labels, two notice lines, three hot pictures, a
 * doctor-post list and a paged diary list from three HTTP GET requests started together. Each
 * callback sets its own completion flag, and whichever one finds all three flags set dismisses the
 * progress dialog and ends the pull-to-refresh; pull-down reruns all three, pull-up fetches the
 * next diary page. Scrolling fades in the title bar over the first 500 of scroll y, and two
 * broadcast receivers update list counters and show the consult red dot. Clicks route through one
 * onClick switch, and through grid, list and banner listeners, to other activities.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.activity.CategrayActivity;
import com.belvoro.hanmm.activity.CommenWebviewActivity;
import com.belvoro.hanmm.activity.FuhanActivity;
import com.belvoro.hanmm.activity.HotPostActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.MyCaptureActivity;
import com.belvoro.hanmm.activity.NewInforActivity;
import com.belvoro.hanmm.activity.PostDetailsActivity;
import com.belvoro.hanmm.activity.PreferenceActivity;
import com.belvoro.hanmm.activity.PreferenceDetailsActivity;
import com.belvoro.hanmm.activity.ProHosListActivity;
import com.belvoro.hanmm.activity.QuanjingYiyuanActivity;
import com.belvoro.hanmm.activity.QuanjingYiyuanDetailsActivity;
import com.belvoro.hanmm.activity.SearchFirstActivity;
import com.belvoro.hanmm.activity.YiShengListActivity;
import com.belvoro.hanmm.activity.YiYuanListActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.entity.AppMainPageInfoEntity;
import com.belvoro.hanmm.entity.DMomentsBean;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.HomeCategrayBean;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myadapter.BeautityListAdapter;
import com.belvoro.hanmm.myadapter.HomeCategrayAdapter;
import com.belvoro.hanmm.myadapter.YishengshuoAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyStatusBarUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.Banner;
import com.belvoro.hanmm.myview.GridViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.NoticeView;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * onScroll, from PullToRefreshScrollView.OnScrollViewListener, is the only place that changes the
 * title bar's alpha; initScrollView registers this fragment as that listener.
 */
public class HomeFragment extends Fragment implements PullToRefreshScrollView.OnScrollViewListener {

    @Bind(R.id.homefragment_tv_search)            //搜索
            TextView homefragmentTvSearch;
    @Bind(R.id.homefragment_rl) //标题背景
            RelativeLayout homefragmentRl;

    @Bind(R.id.homefragment_banner)   //轮播
            Banner banner;

    @Bind(R.id.homefragment_iv_saomiao)
    ImageView homefragmentIvSaomiao;   // 扫描
    @Bind(R.id.homefragment_iv_zixun)
    ImageView homefragmentIvZixun;     // 资讯
    @Bind(R.id.homefragment_rl_zixun)
    RelativeLayout homefragmentRlZixun;    //资讯
    @Bind(R.id.homefragment_iv_zixun_red_dot)
    ImageView homefragmentIvZixunRedDot;  //资讯红点

    @Bind(R.id.homefragment_ll_yiyuan)   //医院
    LinearLayout homefragmentLlYiyuan;
    @Bind(R.id.homefragment_tv_1)
    TextView homefragmentTv1;
    @Bind(R.id.homefragment_tv_2)
    TextView homefragmentTv2;
    @Bind(R.id.homefragment_tv_3)
    TextView homefragmentTv3;
    @Bind(R.id.homefragment_tv_4)
    TextView homefragmentTv4;

    @Bind(R.id.homefragment_ll_xiangmu)   //项目
    LinearLayout homefragmentLlXiangmu;
    @Bind(R.id.homefragment_tv_11)
    TextView homefragmentTv11;
    @Bind(R.id.homefragment_tv_22)
    TextView homefragmentTv22;
    @Bind(R.id.homefragment_tv_33)
    TextView homefragmentTv33;
    @Bind(R.id.homefragment_tv_44)
    TextView homefragmentTv44;

    @Bind(R.id.homefragment_tv_zuixin)    //最新消息
            NoticeView homefragmentTvZuixin;
    @Bind(R.id.homefragment_tv_zuire)     //最热消息
            NoticeView homefragmentTvZuire;

    @Bind(R.id.homefragment_gv_fenlei)  //分类
            GridViewForScrollView homefragmentGvFenlei;

    @Bind(R.id.homefragment_ll_remen)   //热门相关
    LinearLayout homefragmentLlRemen;

    @Bind(R.id.homefragment_ll_remenpic)  //热门图片
    LinearLayout homefragmentLlRemenpic;
    @Bind(R.id.homefragment_iv_remen1)
    ImageView homefragmentIvRemen1;
    @Bind(R.id.homefragment_iv_remen2)
    ImageView homefragmentIvRemen2;
    @Bind(R.id.homefragment_iv_remen3)
    ImageView homefragmentIvRemen3;

    @Bind(R.id.homefragment_ll_yishengshuo)  //医生说
    LinearLayout homefragmentLlYishengshuo;
    @Bind(R.id.homefragment_lv_yishengsho)
    ListView homefragmentLvYishengshuo;

    @Bind(R.id.homefragment_ll_riji)  //日记
    LinearLayout homefragmentLlRiji;
    @Bind(R.id.homefragment_lv_riji)
    ListView homefragmentLvRiji;

    @Bind(R.id.homefragment_rescrollview)
    PullToRefreshScrollView homefragmentScrollview;

    /**
     * Adapter over list_DMoments; ReceiveBroadCast edits items of that list in place and then
     * calls notifyDataSetChanged on it.
     */
    private YishengshuoAdapter adapter_yishengshuo;

    private HomeCategrayAdapter homeCategrayAdapter;

    private LocalBroadcastManager localBroadcastManager;//局部广播
    /**
     * Registered with localBroadcastManager in initBroadcastReceiver and unregistered in
     * onDestroyView and again in onDestroy.
     */
    private ReceiveBroadCast receiveBroadCast;

    /**
     * Ten fixed category tiles; their order is the position the grid's click switch in
     * initFenLeiData relies on.
     */
    private List<HomeCategrayBean> list_fenlei;

    private View view;
    /**
     * Last title-bar alpha, 0 to 255. initScrollView and onHiddenChanged use it to retint the
     * status bar. Only onScroll writes it.
     */
    private float alpha = 0f;
    /**
     * Passed to startActivityForResult when opening the scanner and compared against requestCode
     * in onActivityResult.
     */
    private int SCAN_REQUEST_CODE = 102;
    String[] images = {"http://4493bz.1985t.com/uploads/allimg/150316/4-1503161F142.jpg",
            "http://img.pconline.com.cn/images/upload/upc/tx/wallpaper/1209/10/c1/13758581_1347257278695.jpg",
            "http://image58.360doc.com/DownloadImg/2013/02/1523/30321266_35.jpg"};

    /**
     * Doctor posts from the last successful GetAppMPageDocMoment; the position extra sent to
     * PostDetailsActivity and read back by ReceiveBroadCast indexes this list.
     */
    private List<DMomentsBean> list_DMoments;

    /**
     * Next diary page to request. It starts at 1, pull-down resets it to 1, and GetAppMPageDiary
     * advances it after each accepted page: the first load asks for page 1 and leaves it at 2, so
     * the next pull-up asks for page 2.
     */
    private int pageIndex = 1;

    //医院列表
    private List<AppMainPageInfoEntity.HospitalTabsBean> list_hospitalTabs;
    //项目列表
    private List<AppMainPageInfoEntity.ItemTabsBean> list_itemTabs;
    //最热列表
    private List<AppMainPageInfoEntity.TopLineInfosBean> list_topLineInfos;
    //最新列表
    private List<AppMainPageInfoEntity.NewLineInfosBean> list_newLineInfos;
    //热点相关
    private List<AppMainPageInfoEntity.HotFaceItemsBean> list_hotFaceItems;
    //轮播列表
    private List<AppMainPageInfoEntity.CarouselPicsBean> list_carouselPics;
    /**
     * Carousel picture URLs rebuilt on every main-page response, one per list_carouselPics entry,
     * in the same order.
     */
    String[] array_images;
    /**
     * Created and shown once in initScrollView; the three loads, getTehuiData and kefu all dismiss
     * it, and the consult click shows it again before calling kefu.
     */
    private MyProgressDialog myProgressDialog;


    /**
     * Completion flags. The main-page, doctor-feed and diary callbacks check all three together
     * before closing the dialog and the refresh indicator. Pull-down resets them to false.
     */
    private boolean isAppMainPageInfoLoad = false;
    private boolean isAppMPageDocMomentLoad = false;
    private boolean isAppMPageDiaryLoad = false;
    /**
     * Adapter that renders dList; the diary callback and ReceiveBroadCast both change dList and
     * then notify it.
     */
    private BeautityListAdapter beautityListAdapter;
    /**
     * Diary entries across all loaded pages: page 1 replaces the contents, later pages append.
     */
    private List<GetBeautifulStorysEntity.DiarysBean> dList;

    /**
     * Order matters here. ButterKnife.bind fills every view field before any init step reads one,
     * initScrollView creates the dialog the callbacks dismiss, and the init methods create the
     * lists and adapters before the three requests whose callbacks clear and fill them. The
     * requests run asynchronously, so their callbacks come after onCreateView returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.homefragment, null);
        ButterKnife.bind(this, view);
        // The hot-picture strip is two fifths of the x value from DensityUtil.getScreenSize tall;
        // with x = 1080 the integer math gives 1080 * 2 / 5 = 432.
        homefragmentLlRemenpic.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 2 / 5;
        initScrollView();
        initSearchView();
        initBannerView();
        initItemData();
        initFenLeiData();
        initYishengshuoData();
        initRijiData();
        initBroadcastReceiver();
        // All three requests start together and may finish in any order; each callback sets its
        // own flag, and only the one that finds all three set closes the dialog.
        getAppMainPageInfo();
        GetAppMPageDocMoment();
        GetAppMPageDiary();
        homefragmentRl.requestFocus();
        homefragmentRl.setFocusable(true);
        homefragmentRl.setFocusableInTouchMode(true);

        return view;
    }


    /**
     * Prepares the scroll container and the loading state. The dialog shown here stays up until
     * all three initial loads report back, and the first tint uses alpha, which is 0 on first
     * creation, so fully transparent.
     */
    private void initScrollView() {
        myProgressDialog = new MyProgressDialog(getActivity());
        myProgressDialog.show();
        // Color.argb takes alpha, red, green, blue; onScroll uses the same 255, 168, 183 colour,
        // so only the alpha changes as the page scrolls.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homefragmentRl, Color.argb((int) alpha, 255, 168, 183));
        // BOTH enables pull-down (reload everything) and pull-up (next diary page);
        // onRefreshComplete in the callbacks ends either gesture.
        homefragmentScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        homefragmentScrollview.setOnScrollChangeListener(this);
        homefragmentScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing all three flags makes the refresh wait for the three new responses;
                // without it the first callback to return would end the refresh, because the old
                // flags would still be true. The progress dialog is not shown again here.
                isAppMainPageInfoLoad = false;
                isAppMPageDocMomentLoad = false;
                isAppMPageDiaryLoad = false;
                getAppMainPageInfo();
                GetAppMPageDocMoment();
                // pageIndex must be reset before GetAppMPageDiary, which reads it while building
                // the request; reset afterwards, the reload would ask for the old page and append
                // to the list instead of replacing it.
                pageIndex = 1;
                GetAppMPageDiary();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up leaves the flags as they are; once the other two loads have set theirs,
                // the diary callback alone sees all three true and ends the refresh.
                GetAppMPageDiary();
            }
        });

    }

    /**
     * 0.6 is the same search-box alpha onScroll uses at the top of the page, so the first frame
     * matches the unscrolled state.
     */
    private void initSearchView() {
        homefragmentTvSearch.setAlpha(0.6f);
    }

    /**
     * Two channels: the LocalBroadcastManager receiver handles the in-app refresh actions, and
     * receiver is registered on the activity for com.belvoro.zixun. onDestroyView undoes both,
     * pairing each registration here with one unregister per view lifetime.
     */
    private void initBroadcastReceiver() {

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("DOCTOR_POST_REFRSH_DATA");
        filter.addAction("com.belvoro.hmm.refresh");
        // com.belvoro.zixun also reaches ReceiveBroadCast, which has no branch for it. The red dot
        // is shown by receiver, which is registered on the activity below.
        filter.addAction("com.belvoro.zixun");
        localBroadcastManager.registerReceiver(receiveBroadCast, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.belvoro.zixun");
        getActivity().registerReceiver(receiver, filter1);

    }

    /**
     * Updates counters and flags of items already shown in the doctor and diary lists from
     * broadcast extras, so the lists change without a reload. Only the two actions checked below
     * change anything.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("DOCTOR_POST_REFRSH_DATA")) {
                // type 1 and position match the extras initYishengshuoData puts on the
                // PostDetailsActivity intent, so position is the list_DMoments index that was
                // tapped.
                int type = intent.getIntExtra("type", 0);
                if (type == 1) {
                    int position = intent.getIntExtra("position", -1);
                    int commentCount = intent.getIntExtra("commentCount", 0);
                    int goodCount = intent.getIntExtra("goodCount", 0);
                    boolean isLike = intent.getBooleanExtra("isLike", false);
                    int viewCount = intent.getIntExtra("viewCount", 0);
                    // Without a position extra the default -1 skips the update; missing count
                    // extras become 0 in this branch.
                    if (position != -1) {
                        list_DMoments.get(position).setCommentCount(commentCount);
                        list_DMoments.get(position).setLikeCount(goodCount);
                        list_DMoments.get(position).setIslike(isLike);
                        list_DMoments.get(position).setViewCount(viewCount);
                        adapter_yishengshuo.notifyDataSetChanged();
                    }
                }
            }
            if (intent.getAction().equals("com.belvoro.hmm.refresh")) {
                int code = intent.getIntExtra("code", -1);
                // Only code 6 is handled; any other or missing code leaves dList unchanged.
                if (code == 6) {
                    boolean attention = intent.getBooleanExtra("attention", false);

                    boolean islike = intent.getBooleanExtra("islike", false);
                    // Missing count extras default to -1 in this branch, so a sender that omits
                    // one writes -1 into the item.
                    int viewCount = intent.getIntExtra("viewCount", -1);
                    int commentCount = intent.getIntExtra("commentCount", -1);
                    int goodCount = intent.getIntExtra("goodCount", -1);
                    int position = intent.getIntExtra("position", -1);
                    if (position != -1) {
                        // Attention belongs to a user, so the new value is copied to every diary
                        // whose author has the same user id as the updated entry; if entries 0 and
                        // 3 share an author, updating position 3 also changes entry 0.
                        for (int i = 0; i < dList.size(); i++) {
                            if (dList.get(i).getUserInfo().getUserID() == dList.get(position).getUserInfo().getUserID()) {
                                dList.get(i).getUserInfo().setAttention(attention);
                            }
                        }

                        dList.get(position).getUserInfo().setAttention(attention);
                        dList.get(position).setCommentCount(commentCount);
                        dList.get(position).setGoodCount(goodCount);
                        dList.get(position).setViewCount(viewCount);
                        dList.get(position).setLike(islike);
                        // One notify after all edits redraws the list once.
                        beautityListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Loads one page of five diaries for pageIndex. On success page 1 clears dList first, later
     * pages append, and pageIndex advances; an empty later page only shows a toast and keeps
     * pageIndex, so the next pull-up asks for the same page. Either way the call ends by marking
     * the diary load done for the shared completion check.
     */
    private void GetAppMPageDiary() {
        OkHttpUtils.get().url(MyUrl.GetBeautifulStorys)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "5")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getActivity() is null once the fragment is detached and
                        // homefragmentScrollview is null after ButterKnife.unbind, so a late
                        // callback returns here without touching views or the flags.
                        if (getActivity() == null || homefragmentScrollview == null) {
                            return;
                        }
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("#########", e.toString());
                        // A failed request still counts as finished; otherwise the dialog and
                        // refresh indicator would never close.
                        isAppMPageDiaryLoad = true;
                        if (isAppMainPageInfoLoad && isAppMPageDocMomentLoad && isAppMPageDiaryLoad) {
                            myProgressDialog.dismiss();
                            homefragmentScrollview.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean response, int id) {
                        if (getActivity() == null || homefragmentScrollview == null) {
                            return;
                        }
                        try {
                            if (response.isReState()) {
                                // The pageIndex != 1 test lets an empty first page through to the
                                // else branch, where the list is cleared and pageIndex still moves
                                // to 2.
                                if (pageIndex != 1 && response.getReResult().getDiarys().size() == 0) {
                                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                                } else {
                                    if (pageIndex == 1) {
                                        // Clearing only on page 1 is what makes pull-down replace
                                        // the list and pull-up extend it.
                                        dList.clear();
                                    }
                                    if (response.getReResult().getDiarys() != null) {
                                        dList.addAll(response.getReResult().getDiarys());
                                    }
                                    // The response's reToken is handed to the adapter as its
                                    // current time before the redraw.
                                    beautityListAdapter.setCurrent_time(response.getReToken());
                                    beautityListAdapter.notifyDataSetChanged();
                                    pageIndex++;
                                }
                            } else {
                                // A failed state shows the server's message and changes neither
                                // the list nor pageIndex.
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }

                        } catch (Exception e) {
                            // Any exception while reading the response, including a missing nested
                            // object, lands here; the flag below is still set.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Same completion rule as the other two loads.
                        isAppMPageDiaryLoad = true;
                        if (isAppMainPageInfoLoad && isAppMPageDocMomentLoad && isAppMPageDiaryLoad) {
                            myProgressDialog.dismiss();
                            homefragmentScrollview.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Runs on both hide and show, and reapplies the tint from the last alpha that onScroll stored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homefragmentRl, Color.argb((int) alpha, 255, 168, 183));
    }

    /**
     * Loads the doctor-post feed with no paging: each successful response replaces list_DMoments
     * entirely, then the shared completion check runs as in the diary load.
     */
    private void GetAppMPageDocMoment() {
        OkHttpUtils.get()
                .url(MyUrl.GetAppMPageDocMoment)
                .build()
                .execute(new GenericsCallback<NetBean.HomeYishengshuo>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null || homefragmentScrollview == null) {
                            return;
                        }
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        isAppMPageDocMomentLoad = true;
                        if (isAppMainPageInfoLoad && isAppMPageDocMomentLoad && isAppMPageDiaryLoad) {
                            myProgressDialog.dismiss();
                            homefragmentScrollview.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.HomeYishengshuo response, int id) {
                        if (getActivity() == null || homefragmentScrollview == null) {
                            return;
                        }
                        try {
                            if (response.isReState()) {
                                // Cleared before the null check, so a success with no posts
                                // empties the list.
                                list_DMoments.clear();
                                if (response.getReResult().getDMoments() != null) {
                                    list_DMoments.addAll(response.getReResult().getDMoments());
                                }
                                // Same reToken-as-current-time hand-off as the diary adapter.
                                adapter_yishengshuo.setCurrentTime(response.getReToken());
                                adapter_yishengshuo.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        isAppMPageDocMomentLoad = true;
                        if (isAppMainPageInfoLoad && isAppMPageDocMomentLoad && isAppMPageDiaryLoad) {
                            myProgressDialog.dismiss();
                            homefragmentScrollview.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * Fills the banner, the hospital and item tab labels, the hottest and newest notice lines and
     * the three hot pictures from one response. The sections are applied in that order inside one
     * try, so an exception in an earlier section, such as addAll of a null list, skips every later
     * section but still lets the completion flag be set.
     */
    private void getAppMainPageInfo() {
        OkHttpUtils.get()
                .url(MyUrl.GetAppMainPageInfo)
                .build()
                .execute(new GenericsCallback<NetBean.GetAppMainPageInfoResult>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null || homefragmentScrollview == null) {
                            return;
                        }
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        isAppMainPageInfoLoad = true;
                        if (isAppMainPageInfoLoad && isAppMPageDocMomentLoad && isAppMPageDiaryLoad) {
                            myProgressDialog.dismiss();
                            homefragmentScrollview.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetAppMainPageInfoResult response, int id) {
                        if (getActivity() == null || homefragmentScrollview == null) {
                            return;
                        }
                        try {
                            if (response.isReState()) {
                                list_carouselPics.clear();
                                list_carouselPics.addAll(response.getReResult().getCarouselPics());
                                // Rebuilt at the new size each time; with three carousel entries
                                // the banner gets a three-element array in list order. These URLs
                                // are passed as returned, while the hot pictures below are
                                // prefixed with MyUrl.URL.
                                array_images = new String[list_carouselPics.size()];
                                for (int i = 0; i < list_carouselPics.size(); i++) {
                                    array_images[i] = list_carouselPics.get(i).getPicFileUrl();
                                }
                                banner.setImages(array_images);
                                list_hospitalTabs.clear();
                                list_hospitalTabs.addAll(response.getReResult().getHospitalTabs());
                                // Each label is set only if that many tabs arrived: with two tabs
                                // Tv1 and Tv2 change and Tv3 and Tv4 keep whatever text they had.
                                // Item tabs follow the same rule, and onClick uses the same size
                                // checks before reading a tab.
                                if (list_hospitalTabs.size() > 0) {
                                    homefragmentTv1.setText(list_hospitalTabs.get(0).getConditionName());
                                }
                                if (list_hospitalTabs.size() > 1) {
                                    homefragmentTv2.setText(list_hospitalTabs.get(1).getConditionName());
                                }
                                if (list_hospitalTabs.size() > 2) {
                                    homefragmentTv3.setText(list_hospitalTabs.get(2).getConditionName());
                                }
                                if (list_hospitalTabs.size() > 3) {
                                    homefragmentTv4.setText(list_hospitalTabs.get(3).getConditionName());
                                }
                                list_itemTabs.clear();
                                list_itemTabs.addAll(response.getReResult().getItemTabs());
                                if (list_itemTabs.size() > 0) {
                                    homefragmentTv11.setText(list_itemTabs.get(0).getTabName());
                                }
                                if (list_itemTabs.size() > 1) {
                                    homefragmentTv22.setText(list_itemTabs.get(1).getTabName());
                                }
                                if (list_itemTabs.size() > 2) {
                                    homefragmentTv33.setText(list_itemTabs.get(2).getTabName());
                                }
                                if (list_itemTabs.size() > 3) {
                                    homefragmentTv44.setText(list_itemTabs.get(3).getTabName());
                                }
                                list_topLineInfos.clear();
                                list_topLineInfos.addAll(response.getReResult().getTopLineInfos());
                                // Notice text for the hottest line; with no entries a single
                                // placeholder line is shown and no click listener is installed in
                                // this pass.
                                List<String> list_string_hot = new ArrayList<>();
                                if (list_topLineInfos.size() > 0) {
                                    for (int i = 0; i < list_topLineInfos.size(); i++) {
                                        list_string_hot.add(list_topLineInfos.get(i).getTopLineTitle());
                                    }
                                    // The listener reads list_topLineInfos when tapped, not when
                                    // installed, so it sees the latest response. NewInforActivity
                                    // gets flag 1 from this line and 0 from the newest line.
                                    homefragmentTvZuire.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(TextView view, int position) {
                                            Intent i = new Intent(getActivity(), NewInforActivity.class);
                                            i.putExtra("flag", 1);
                                            i.putExtra("articleID", list_topLineInfos.get(position).getTopLineID());
                                            startActivity(i);
                                        }
                                    });
                                } else {
                                    list_string_hot.add("暂无最热消息");
                                }
                                // setNoticeList always receives at least one line, the placeholder
                                // when the list is empty.
                                homefragmentTvZuire.setNoticeList(list_string_hot);
                                list_newLineInfos.clear();
                                list_newLineInfos.addAll(response.getReResult().getNewLineInfos());
                                List<String> list_string_new = new ArrayList<>();
                                if (list_newLineInfos.size() > 0) {
                                    for (int i = 0; i < list_newLineInfos.size(); i++) {
                                        list_string_new.add(list_newLineInfos.get(i).getNewLineTitle());
                                    }
                                    homefragmentTvZuixin.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(TextView view, int position) {
                                            Intent i = new Intent(getActivity(), NewInforActivity.class);
                                            i.putExtra("flag", 0);
                                            i.putExtra("articleID", list_newLineInfos.get(position).getNewLineID());
                                            startActivity(i);
                                        }
                                    });
                                } else {
                                    list_string_new.add("暂无最新消息");
                                }
                                homefragmentTvZuixin.setNoticeList(list_string_new);
                                list_hotFaceItems.clear();
                                list_hotFaceItems.addAll(response.getReResult().getHotFaceItems());
                                if (list_hotFaceItems.size() > 0) {
                                    // Hot pictures use server-relative paths joined to MyUrl.URL;
                                    // only as many of the three views as there are entries get a
                                    // new image.
                                    Glide.with(getActivity()).load(MyUrl.URL + list_hotFaceItems.get(0).getFacePicFileUrl()).into(homefragmentIvRemen1);
                                }
                                if (list_hotFaceItems.size() > 1) {
                                    Glide.with(getActivity()).load(MyUrl.URL + list_hotFaceItems.get(1).getFacePicFileUrl()).into(homefragmentIvRemen2);
                                }
                                if (list_hotFaceItems.size() > 2) {
                                    Glide.with(getActivity()).load(MyUrl.URL + list_hotFaceItems.get(2).getFacePicFileUrl()).into(homefragmentIvRemen3);
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Set after the try, so success, a failed state and a parse error all
                        // count as finished.
                        isAppMainPageInfoLoad = true;
                        if (isAppMainPageInfoLoad && isAppMPageDocMomentLoad && isAppMPageDiaryLoad) {
                            myProgressDialog.dismiss();
                            homefragmentScrollview.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * These lists are created once and afterwards only cleared and refilled, so click handlers and
     * notice listeners that read them see the current response.
     */
    private void initItemData() {
        list_hospitalTabs = new ArrayList<>();
        list_itemTabs = new ArrayList<>();
        list_topLineInfos = new ArrayList<>();
        list_newLineInfos = new ArrayList<>();
        list_hotFaceItems = new ArrayList<>();
    }

    /**
     * ReceiveBroadCast and the diary callback change this same dList and then notify
     * beautityListAdapter.
     */
    private void initRijiData() {
        dList = new ArrayList<>();
        beautityListAdapter = new BeautityListAdapter(dList, getActivity(), R.layout.yishengshuo_item, 6);
        homefragmentLvRiji.setAdapter(beautityListAdapter);
    }

    /**
     * Binds the doctor-post list to list_DMoments and opens PostDetailsActivity for a tapped post
     * with its fields as extras; type 1 and the tapped position let ReceiveBroadCast later update
     * this same row.
     */
    private void initYishengshuoData() {
        list_DMoments = new ArrayList<>();
        adapter_yishengshuo = new YishengshuoAdapter(list_DMoments, getActivity(), R.layout.yishengshuo_item);
        homefragmentLvYishengshuo.setAdapter(adapter_yishengshuo);
        homefragmentLvYishengshuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                intent.putExtra("num", "2");
                intent.putExtra("MomentID", list_DMoments.get(i).getMomentID());
                intent.putExtra("UserID", list_DMoments.get(i).getDoctorID());
                intent.putExtra("UserImg", list_DMoments.get(i).getDocIconUrl()); //头像
                intent.putExtra("UserName", list_DMoments.get(i).getDoctorName());
                intent.putExtra("Position", list_DMoments.get(i).getPosition());
                intent.putExtra("HospitalName", list_DMoments.get(i).getBHospitalName());
                // CreateDate arrives as a string and is parsed as a long; a non-numeric value
                // throws NumberFormatException here.
                intent.putExtra("CreateDate", Long.parseLong(list_DMoments.get(i).getCreateDate()));
                intent.putExtra("PostContent", list_DMoments.get(i).getContent());   //内容
                // The picture URL lists are copied into String arrays for the intent extras.
                intent.putExtra("PostImgs", list_DMoments.get(i).getPicUrl().toArray(new String[list_DMoments.get(i).getPicUrl().size()]));
                intent.putExtra("BigImgs", list_DMoments.get(i).getBigPics().toArray(new String[list_DMoments.get(i).getBigPics().size()]));
                intent.putExtra("CommentCount", list_DMoments.get(i).getCommentCount());
                intent.putExtra("ViewCount", list_DMoments.get(i).getViewCount());
                intent.putExtra("GoodCount", list_DMoments.get(i).getLikeCount()); //点赞
                intent.putExtra("isLike", list_DMoments.get(i).islike());//点赞
                intent.putExtra("isCollect", list_DMoments.get(i).isCollect());//收藏
                intent.putExtra("type", 1);
                intent.putExtra("position", i);//列表的位置
                startActivity(intent);
            }

        });
    }

    /**
     * Fills the ten fixed category tiles and maps a tapped position to its screen. The switch uses
     * positions, so the add order here must match the case numbers: position 2 is the diary tile
     * and opens HotPostActivity with num 3, the same value the diary header click sends.
     */
    private void initFenLeiData() {
        list_fenlei = new ArrayList<>();
        list_fenlei.add(new HomeCategrayBean(R.mipmap.baike, "百科"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.yishengshuo, "医生说"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.riji, "日记"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.retie, "热帖"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.tehui, "特惠"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.quanjing, "全景医院"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.renzheng, "认证医生"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.qianzheng, "签证･赴韩"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.san, "权益保障"));
        list_fenlei.add(new HomeCategrayBean(R.mipmap.guanyu, "关于我们"));
        homeCategrayAdapter = new HomeCategrayAdapter(list_fenlei, getActivity(), R.layout.home_categray_item);
        homefragmentGvFenlei.setAdapter(homeCategrayAdapter);
        homefragmentGvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // There is no default; a position outside 0 to 9 starts nothing.
                switch (i) {
                    case 0:
                        intent.setClass(getActivity(), CategrayActivity.class);
                        intent.putExtra("cat_flag", 1);
                        startActivity(intent);
                        break;
                    // HotPostActivity gets num 2, 3 or 1 for the tiles at positions 1, 2 and 3;
                    // onClick sends the same 2 and 3 from the doctor and diary headers.
                    case 1:
                        intent.setClass(getActivity(), HotPostActivity.class);
                        intent.putExtra("num", "2");
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(getActivity(), HotPostActivity.class);
                        intent.putExtra("num", "3");
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(getActivity(), HotPostActivity.class);
                        intent.putExtra("num", "1");
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(getActivity(), PreferenceActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(getActivity(), QuanjingYiyuanActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        intent.setClass(getActivity(), YiShengListActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        Intent intent3 = new Intent(getActivity(), FuhanActivity.class);
                        startActivity(intent3);
                        break;
                    case 8:
                        // Positions 8 and 9 open the shared web-view screen with a title and a URL
                        // taken from MyUrl.
                        Intent intent1 = new Intent(getActivity(), CommenWebviewActivity.class);
                        intent1.putExtra("title", "权益保障");
                        intent1.putExtra("url", MyUrl.GetQybz);
                        startActivity(intent1);
                        break;
                    case 9:
                        Intent intent2 = new Intent(getActivity(), CommenWebviewActivity.class);
                        intent2.putExtra("title", "关于氧鱼");
                        intent2.putExtra("url", MyUrl.GetGywm);
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    /**
     * Sizes and styles the banner and routes a tapped slide by its carousel entry's type.
     * list_carouselPics is created here, so this must run before getAppMainPageInfo's callback
     * fills it.
     */
    private void initBannerView() {
        list_carouselPics = new ArrayList<>();
        // Banner height is five ninths of the screen x value: with 1080 the integer math gives
        // 1080 * 5 / 9 = 600.
        banner.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 5 / 9;
        banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(Banner.CENTER);
        banner.setDelayTime(3000);

        // banner positions start at 1
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // An empty list, as before the first main-page response, makes taps do nothing.
                if (list_carouselPics.size() > 0) {
                    // Banner position 1 is list index 0, hence position - 1. Type 0 opens the web
                    // view with the entry's title and URL, types 1 to 5 parse jumpPageParams with
                    // Integer.valueOf, which throws on a non-numeric value, and every other type
                    // opens the discount detail screen.
                    if (list_carouselPics.get(position - 1).getType() == 0) {
                        Intent intent = new Intent(getActivity(), CommenWebviewActivity.class);
                        intent.putExtra("title", list_carouselPics.get(position - 1).getPicUrlTitle());
                        intent.putExtra("url", list_carouselPics.get(position - 1).getPicUrl());
                        startActivity(intent);
                    } else if (list_carouselPics.get(position - 1).getType() == 1) {
                        Intent intent = new Intent(getActivity(), QuanjingYiyuanDetailsActivity.class);
                        intent.putExtra("articleId", Integer.valueOf(list_carouselPics.get(position - 1).getJumpPageParams()));
                        startActivity(intent);
                    } else if (list_carouselPics.get(position - 1).getType() == 2) {
                        Intent intent = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                        intent.putExtra("itemID", Integer.valueOf(list_carouselPics.get(position - 1).getJumpPageParams()));   //项目ID
                        startActivity(intent);
                    } else if (list_carouselPics.get(position - 1).getType() == 3) {
                        Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                        intent.putExtra("whereFrom", "GoodActivity");
                        intent.putExtra("MomentID", Integer.valueOf(list_carouselPics.get(position - 1).getJumpPageParams()));
                        intent.putExtra("CommentID", -1);   //评论ID
                        intent.putExtra("num", "2");
                        startActivity(intent);
                    } else if (list_carouselPics.get(position - 1).getType() == 4) {
                        Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                        intent.putExtra("whereFrom", "GoodActivity");
                        intent.putExtra("MomentID", Integer.valueOf(list_carouselPics.get(position - 1).getJumpPageParams()));
                        intent.putExtra("CommentID", -1);   //评论ID
                        intent.putExtra("num", "1");
                        startActivity(intent);
                    } else if (list_carouselPics.get(position - 1).getType() == 5) {
                        Intent intent = new Intent(getActivity(), BeautifulStoryDiaryDetailActivity.class);
                        intent.putExtra("whereFrom", "GoodActivity");
                        intent.putExtra("MomentID", Integer.valueOf(list_carouselPics.get(position - 1).getJumpPageParams()));
                        intent.putExtra("CommentID", -1);   //评论ID
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PreferenceDetailsActivity.class);
                        intent.putExtra("CheapItemID", Integer.valueOf(list_carouselPics.get(position - 1).getJumpPageParams()));   //精打折ID
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Requests the cheap-item list with a fixed CheapItemID and dismisses the shared progress
     * dialog on both paths, without touching the three completion flags or the refresh state.
     */
    private void getTehuiData() {
        OkHttpUtils.get()
                .url(MyUrl.GetCheapItemList)
                .addParams("CheapItemID", "23")
                .build()
                .execute(new GenericsCallback<NetBean.GetCheapItemListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.GetCheapItemListBean response, int id) {
                        try {
                            if (response.isReState()) {
                                response.getReResult().getCheapItemList().size();
                            } else {
                                ToastUtils.showTestToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showTestToast(getActivity(), "数据解析失败");
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Runs before the view tree goes away: both receivers are removed so no broadcast reaches
     * unbound views, then ButterKnife.unbind nulls the view fields, which is the state the network
     * callbacks test for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        localBroadcastManager.unregisterReceiver(receiveBroadCast);
        getActivity().unregisterReceiver(receiver);
        ButterKnife.unbind(this);
    }

    /**
     * One handler for all twenty-one ids listed, each also bound by HomeFragment$$ViewBinder.
     * Header taps open list screens directly; tab and picture taps first check that the list holds
     * an entry at that index, so taps before the main-page response do nothing.
     */
    @OnClick({R.id.homefragment_ll_yiyuan, R.id.homefragment_tv_1, R.id.homefragment_tv_3, R.id.homefragment_tv_2,
            R.id.homefragment_tv_4, R.id.homefragment_ll_xiangmu, R.id.homefragment_tv_11, R.id.homefragment_tv_33,
            R.id.homefragment_tv_22, R.id.homefragment_tv_44, R.id.homefragment_tv_zuixin, R.id.homefragment_tv_zuire,
            R.id.homefragment_ll_remen, R.id.homefragment_iv_remen1,
            R.id.homefragment_iv_remen2, R.id.homefragment_iv_remen3, R.id.homefragment_ll_yishengshuo, R.id.homefragment_ll_riji,
            R.id.homefragment_iv_saomiao, R.id.homefragment_tv_search, R.id.homefragment_rl_zixun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homefragment_ll_yiyuan:    //医院
                Intent i4 = new Intent(getActivity(), YiYuanListActivity.class);
                startActivity(i4);
                break;
            case R.id.homefragment_tv_1:
                // Index 0 pairs with the label set on homefragmentTv1; the order of cases in this
                // switch does not matter, only the id-to-index pairing does.
                if (list_hospitalTabs.size() > 0) {
                    Intent i5 = new Intent(getActivity(), YiYuanListActivity.class);
                    i5.putExtra("sortID", list_hospitalTabs.get(0).getId());
                    startActivity(i5);
                }
                break;
            case R.id.homefragment_tv_3:
                if (list_hospitalTabs.size() > 2) {
                    Intent i5 = new Intent(getActivity(), YiYuanListActivity.class);
                    i5.putExtra("sortID", list_hospitalTabs.get(2).getId());
                    startActivity(i5);
                }
                break;
            case R.id.homefragment_tv_2:
                if (list_hospitalTabs.size() > 1) {
                    Intent i5 = new Intent(getActivity(), YiYuanListActivity.class);
                    i5.putExtra("sortID", list_hospitalTabs.get(1).getId());
                    startActivity(i5);
                }
                break;
            case R.id.homefragment_tv_4:
                if (list_hospitalTabs.size() > 3) {
                    Intent i5 = new Intent(getActivity(), YiYuanListActivity.class);
                    i5.putExtra("sortID", list_hospitalTabs.get(3).getId());
                    startActivity(i5);
                }
                break;

            case R.id.homefragment_ll_xiangmu:   //项目
                Intent i8 = new Intent(getActivity(), CategrayActivity.class);
                i8.putExtra("cat_flag", 0);
                startActivity(i8);
                break;
            // Item tabs open ProHosListActivity with flag 1, the tab's ID and its name; the hot
            // header below opens the same screen with flag 2 and IsHot 1 instead.
            case R.id.homefragment_tv_11:
                if (list_itemTabs.size() > 0) {
                    Intent i9 = new Intent(getActivity(), ProHosListActivity.class);
                    i9.putExtra("flag", 1);
                    i9.putExtra("appPageItemid", list_itemTabs.get(0).getID());
                    i9.putExtra("ItemName", list_itemTabs.get(0).getTabName());
                    startActivity(i9);
                }
                break;
            case R.id.homefragment_tv_33:
                if (list_itemTabs.size() > 2) {
                    Intent i9 = new Intent(getActivity(), ProHosListActivity.class);
                    i9.putExtra("flag", 1);
                    i9.putExtra("appPageItemid", list_itemTabs.get(2).getID());
                    i9.putExtra("ItemName", list_itemTabs.get(2).getTabName());
                    startActivity(i9);
                }
                break;
            case R.id.homefragment_tv_22:
                if (list_itemTabs.size() > 1) {
                    Intent i9 = new Intent(getActivity(), ProHosListActivity.class);
                    i9.putExtra("flag", 1);
                    i9.putExtra("appPageItemid", list_itemTabs.get(1).getID());
                    i9.putExtra("ItemName", list_itemTabs.get(1).getTabName());
                    startActivity(i9);
                }
                break;
            case R.id.homefragment_tv_44:
                if (list_itemTabs.size() > 3) {
                    Intent i9 = new Intent(getActivity(), ProHosListActivity.class);
                    i9.putExtra("flag", 1);
                    i9.putExtra("appPageItemid", list_itemTabs.get(3).getID());
                    i9.putExtra("ItemName", list_itemTabs.get(3).getTabName());
                    startActivity(i9);
                }
                break;

            case R.id.homefragment_ll_remen:   //热门
                Intent i15 = new Intent(getActivity(), ProHosListActivity.class);
                i15.putExtra("IsHot", 1);
                i15.putExtra("flag", 2);
                startActivity(i15);
                break;
            case R.id.homefragment_iv_remen1:
                if (list_hotFaceItems.size() > 0) {
                    Intent i16 = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                    i16.putExtra("itemID", list_hotFaceItems.get(0).getFaceItemId());
                    startActivity(i16);
                }
                break;
            case R.id.homefragment_iv_remen2:
                if (list_hotFaceItems.size() > 1) {
                    Intent i16 = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                    i16.putExtra("itemID", list_hotFaceItems.get(1).getFaceItemId());
                    startActivity(i16);
                }
                break;
            case R.id.homefragment_iv_remen3:
                if (list_hotFaceItems.size() > 2) {
                    Intent i16 = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                    i16.putExtra("itemID", list_hotFaceItems.get(2).getFaceItemId());
                    startActivity(i16);
                }
                break;

            // The doctor and diary headers open HotPostActivity with the same num values, 2 and 3,
            // as the matching category tiles.
            case R.id.homefragment_ll_yishengshuo:  //医生说
                Intent i19 = new Intent(getActivity(), HotPostActivity.class);
                i19.putExtra("num", "2");
                startActivity(i19);
                break;
            case R.id.homefragment_ll_riji:  //日记
                Intent i20 = new Intent(getActivity(), HotPostActivity.class);
                i20.putExtra("num", "3");
                startActivity(i20);
                break;

            // The scanner opens only after PermissionUtils.camera reports the permission granted;
            // starting it with SCAN_REQUEST_CODE sends its result to onActivityResult below.
            case R.id.homefragment_iv_saomiao:
                PermissionUtils.camera(getActivity(), new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        Intent i1 = new Intent(getActivity(), MyCaptureActivity.class);
                        startActivityForResult(i1, SCAN_REQUEST_CODE);
                    }
                });

                break;
            case R.id.homefragment_tv_search:     //搜索
                Intent intent4 = new Intent(getActivity(), SearchFirstActivity.class);
                startActivity(intent4);
                break;

            case R.id.homefragment_rl_zixun:

                // Opening the consult chat needs both the saved isLogin flag and stored cookies
                // for the SetAttention URL; failing either opens LoginActivity. The dialog shown
                // here is dismissed by kefu on every path.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    myProgressDialog.show();
                    kefu();
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }


    /**
     * Asks the server for a service account. A non-empty account is saved as HxAccount, the red
     * dot is hidden and ChatActivity opens with that account; an empty account, a failed state or
     * a request error shows a toast instead.
     */
    private void kefu() {
        OkHttpUtils.get().url(MyUrl.ServiceSessions).build().execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(getActivity(), "没有在线客服");
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                myProgressDialog.dismiss();
                // The dialog is dismissed first, so every outcome below leaves it closed.
                if (response.isReState()) {
                    if (!TextUtils.isEmpty(response.getReResult().getServiceAccount())) {

                        // commit writes synchronously, so the stored account is in place before
                        // ChatActivity starts.
                        PublicStaticData.sharedPreferences.edit().putString("HxAccount", response.getReResult().getServiceAccount()).commit();

                        // The red dot is hidden only when a chat actually opens.
                        homefragmentIvZixunRedDot.setVisibility(View.GONE);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userId", response.getReResult().getServiceAccount());
                        intent.putExtra("userName", "在线客服");
                        intent.putExtra("otherUrl", response.getReResult().getServiceIcon());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getActivity(), "没有在线客服");
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "没有在线客服");
                }


            }
        });
    }


    // 扫描返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent skips everything, including the super call. For the scanner's request
        // code, result_type 1 shows the decoded text, 2 shows a failure toast, and any other type
        // shows nothing.
        if (data != null) {
            if (requestCode == SCAN_REQUEST_CODE) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Toast.makeText(getActivity(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onScroll(int y) {

        // Maps scroll y to title-bar opacity in three ranges: at or above the top it is
        // transparent with search alpha 0.6, from 1 to 500 it grows linearly, and past 500 it is
        // opaque with search alpha 1. Example: y = 250 gives scale 0.5, alpha 127.5, background
        // alpha (int) 127 and search alpha 0.8.
        if (y <= 0) {
            alpha = 0f;
            homefragmentTvSearch.setAlpha(0.6f);
            homefragmentRl.setBackgroundColor(Color.argb(0, 255, 168, 183));
            MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homefragmentRl, Color.argb(0, 255, 168, 183));
        } else if (y > 0 && y <= 500) {
            // The float cast forces floating division; integer division would give 0 for every y
            // below 500.
            float scale = (float) y / 500;
            alpha = (255 * scale);
            // Search alpha rises from 0.6 to 1.0 across the same range as 0.6 + 0.4 * scale.
            homefragmentTvSearch.setAlpha((float) (0.4 * scale) + 0.6f);
            homefragmentRl.setBackgroundColor(Color.argb((int) alpha, 255, 168, 183));
            MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homefragmentRl, Color.argb((int) alpha, 255, 168, 183));
        } else {
            alpha = 255f;
            homefragmentTvSearch.setAlpha(1.0f);
            homefragmentRl.setBackgroundColor(Color.argb(255, 255, 168, 183));
            MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homefragmentRl, Color.argb(255, 255, 168, 183));
        }

    }


    /**
     * Shows the unread dot on any com.belvoro.zixun broadcast. kefu hides it again.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Touches the red dot field directly, so it depends on onDestroyView unregistering
            // this receiver before ButterKnife.unbind nulls that field.
            homefragmentIvZixunRedDot.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //        注销广播接收者
        localBroadcastManager.unregisterReceiver(receiveBroadCast);
        // Dismisses the dialog in case a request is still pending when the fragment is destroyed.
        myProgressDialog.dismiss();
    }
}
