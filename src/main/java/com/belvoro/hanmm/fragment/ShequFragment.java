/*
 * Shows the community screen: a picture banner filled by one GET request and a paged list of posts
 * filled by another, both inside a pull-to-refresh scroll view. onCreateView binds the views,
 * builds the list and its adapter, wires the listeners and starts both requests. Pull-down reloads
 * page 1 and the pictures, and pull-up asks for the next page. The fields page, isLoad and
 * isNoData are shared by the refresh listener, the post callbacks and a receiver; together they
 * decide which page to request and whether a response replaces or extends the list. Two receivers
 * keep the list current: a local one patches one row's counters, and an activity-level one reloads
 * from page 1.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.BeautifulStoryActivity;
import com.belvoro.hanmm.activity.BeautifulStoryDiaryDetailActivity;
import com.belvoro.hanmm.activity.CommenWebviewActivity;
import com.belvoro.hanmm.activity.HotPostActivity;
import com.belvoro.hanmm.activity.HotTopicActivity;
import com.belvoro.hanmm.activity.PostDetailsActivity;
import com.belvoro.hanmm.activity.PreferenceDetailsActivity;
import com.belvoro.hanmm.activity.QuanjingYiyuanDetailsActivity;
import com.belvoro.hanmm.activity.SearchFirstActivity;
import com.belvoro.hanmm.activity.YiyuanProjectDetailActivity1;
import com.belvoro.hanmm.entity.GetCommunityPicsEntity;
import com.belvoro.hanmm.entity.GetCommunityPostsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.SheQuInfoAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyStatusBarUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.Banner;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 社区
 */
public class ShequFragment extends Fragment {
    @Bind(R.id.shequfragment_banner_huati)
    Banner shequfragmentBannerHuati;
    @Bind(R.id.shequfragment_tv_remen)
    TextView shequfragmentTvRemen;
    @Bind(R.id.shequfragment_tv_jingxuan)
    TextView shequfragmentTvJingxuan;
    @Bind(R.id.shequfragment_tv_gushi)
    TextView shequfragmentTvGushi;
    @Bind(R.id.shequfragment_tv_yishengshuo)
    TextView shequfragmentTvYishengshuo;
    @Bind(R.id.shequfragment_lv_tiezi)
    ListViewForScrollView shequfragmentLvTiezi;
    @Bind(R.id.shequfragment_scrollview)
    PullToRefreshScrollView shequfragmentScrollview;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    /**
     * Picture URLs handed to the banner, rebuilt from scratch on each successful pictures
     * response.
     */
    private String[] array_images;
    /**
     * picList, picToUrlList and titleList are filled together, so index i in each describes the
     * same banner picture; the banner click handler depends on that alignment.
     */
    private List<GetCommunityPicsEntity.PicsBean> picList = new ArrayList<>();
    private List<String> picToUrlList = new ArrayList<>();

    private MyProgressDialog myProgressDialog;
    /**
     * Page most recently requested. It starts at 1, and pull-down and the refresh broadcast reset
     * it to 1.
     */
    private int page = 1;
    /**
     * isLoad is true while the latest post request came from a pull-up. isNoData becomes true once
     * a pull-up returns no posts, and it stops page from advancing until a pull-down clears it.
     */
    private boolean isNoData = false, isLoad = false;
    private BroadcastReceiver receiver;
    private MyBroadcastReceiver myBroadcastReceiver;//第二个广播接收者

    //底下的信息列表
    private List<GetCommunityPostsEntity.PostMomentInfoBean> infoList;
    /**
     * Created in initInfoData over infoList. Rows in infoList are changed in place and then the
     * adapter is told to redraw.
     */
    private SheQuInfoAdapter spAdapter;

    private List<String> titleList = new ArrayList<>();
    /**
     * view is the inflated root. title is the banner title bar that the status bar helper adjusts
     * on creation and again on every hide or show.
     */
    private View view,title;
    /**
     * Order matters here: ButterKnife.bind must run before any bound field is used, and
     * initInfoData must create infoList and spAdapter before getCommunityPosts, whose response
     * writes into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.shequfragment,null);
        title=view.findViewById(R.id.shequfragment_banner_huati_title);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(),title, getResources().getColor(R.color.colorPrimary));
        ButterKnife.bind(this, view);

        // The banner height is five ninths of the screen width; for example, a 1080 px wide screen
        // gives 1080 * 5 / 9 = 600 px.
        shequfragmentBannerHuati.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 5 / 9;

        // Keeps the list inside the scroll view from taking focus.
        shequfragmentLvTiezi.setFocusable(false);
        // Only the posts callbacks dismiss this dialog, on success and on error alike; the
        // pictures request never touches it.
        myProgressDialog = new MyProgressDialog(getActivity());
        myProgressDialog.show(); //网络请求完成之前,保持这个dialog

        initBannerView();

        initInfoData();

        initListener();

        getCommunityPics();

        getCommunityPosts(page);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        // The receiver for "TIEZI_REFRSH_DATA" is created and registered with the local broadcast
        // manager on every resume, replacing the previous one.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("TIEZI_REFRSH_DATA")) {
                    int type = intent.getIntExtra("type", 0);
                    // Type 7 and position are the extras the list's item click puts on its
                    // PostDetailsActivity intent, so such a broadcast points back at one row of
                    // infoList. Missing counters read as 0 and a missing isLike reads as false.
                    if (type == 7) {
                        int position = intent.getIntExtra("position", -1);
                        int commentCount = intent.getIntExtra("commentCount", 0);
                        int goodCount = intent.getIntExtra("goodCount", 0);
                        int viewCount = intent.getIntExtra("viewCount", 0);
                        boolean isLike = intent.getBooleanExtra("isLike", false);

                        // A broadcast without a position reads -1 and changes nothing. Otherwise
                        // the row's four values are overwritten and the list is redrawn.
                        if (position != -1) {
                            infoList.get(position).setCommentCount(commentCount);
                            infoList.get(position).setGoodCount(goodCount);
                            infoList.get(position).setLike(isLike);
                            infoList.get(position).setViewCount(viewCount);

                            spAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("TIEZI_REFRSH_DATA");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Undoes both registrations: the local receiver from onResume, and the receiver from
     * initInfoData, which was registered on the activity and so is unregistered there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册广播
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);

        //注销广播
        getActivity().unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * unbind nulls the bound view fields. The network callbacks test those fields and drop any
     * result that arrives after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Runs on both hide and show, and each time it reapplies the status bar treatment to the
     * banner's title bar.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(),title, getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Sets a centred circle indicator and a 3000 ms auto-scroll delay, then routes each click
     * according to the clicked picture's type.
     */
    private void initBannerView() {
        shequfragmentBannerHuati.setBannerStyle(Banner.CIRCLE_INDICATOR);
        shequfragmentBannerHuati.setIndicatorGravity(Banner.CENTER);//设置指示器的位置
        shequfragmentBannerHuati.setDelayTime(3000);//设置轮播时间
        shequfragmentBannerHuati.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // Clicks are ignored while titleList is empty, that is, before the first pictures
                // response. The click position minus one indexes the three parallel lists, so
                // position 1 selects the first picture.
                if (titleList.size() > 0) {
                    // Type 0 opens a web page with the picture's title and link. Types 1, 2 and 5
                    // parse jumpPageParams as a decimal id for their screens. Types 3 and 4 open
                    // the same post screen and differ only in num ("2" versus "1"). Any other type
                    // opens PreferenceDetailsActivity with CheapItemID.
                    if (picList.get(position - 1).getType() == 0) {
                        Intent intent = new Intent(getActivity(), CommenWebviewActivity.class);
                        intent.putExtra("title", titleList.get(position - 1));
                        intent.putExtra("url", picToUrlList.get(position - 1));
                        startActivity(intent);
                    } else if (picList.get(position - 1).getType() == 1) {
                        Intent intent = new Intent(getActivity(), QuanjingYiyuanDetailsActivity.class);
                        intent.putExtra("articleId", Integer.valueOf(picList.get(position - 1).getJumpPageParams()));
                        startActivity(intent);
                    } else if (picList.get(position - 1).getType() == 2) {
                        Intent intent = new Intent(getActivity(), YiyuanProjectDetailActivity1.class);
                        intent.putExtra("itemID", Integer.valueOf(picList.get(position - 1).getJumpPageParams()));
                        startActivity(intent);
                    } else if (picList.get(position - 1).getType() == 3) {
                        Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                        intent.putExtra("whereFrom","GoodActivity");
                        intent.putExtra("MomentID", Integer.valueOf(picList.get(position - 1).getJumpPageParams()));
                        intent.putExtra("CommentID",-1);
                        intent.putExtra("num", "2");
                        startActivity(intent);
                    } else if (picList.get(position - 1).getType() == 4) {
                        Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                        intent.putExtra("whereFrom","GoodActivity");
                        intent.putExtra("MomentID", Integer.valueOf(picList.get(position - 1).getJumpPageParams()));
                        intent.putExtra("CommentID",-1);
                        intent.putExtra("num", "1");
                        startActivity(intent);
                    } else if (picList.get(position - 1).getType() == 5) {
                        Intent intent = new Intent(getActivity(), BeautifulStoryDiaryDetailActivity.class);
                        intent.putExtra("whereFrom","GoodActivity");
                        intent.putExtra("MomentID", Integer.valueOf(picList.get(position - 1).getJumpPageParams()));
                        intent.putExtra("CommentID",-1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), PreferenceDetailsActivity.class);
                        intent.putExtra("CheapItemID", Integer.valueOf(picList.get(position - 1).getJumpPageParams()));
                        startActivity(intent);
                    }
                }


            }
        });
    }

    /**
     * This receiver is registered on the activity context rather than through
     * LocalBroadcastManager, so it hears broadcasts sent with Context.sendBroadcast. onDestroy
     * unregisters it the same way.
     */
    private void initInfoData() {

        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FATIEZI_SHEQU_REFRESH");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);

        // The list starts empty and getCommunityPosts fills it.
        infoList = new ArrayList<>();
        spAdapter = new SheQuInfoAdapter(infoList, getActivity(), R.layout.yishengshuo_item);
        shequfragmentLvTiezi.setAdapter(spAdapter);
    }

    private void initListener() {
        shequfragmentLvTiezi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Writes the row's current view count into its counter text before the detail
                // screen opens.
                TextView tv_viewcount = (TextView) view.findViewById(R.id.yishengshuo_item_tv_liulan);
                infoList.get(position).setViewCount(infoList.get(position).getViewCount());
                tv_viewcount.setText("" + infoList.get(position).getViewCount());
                // Copies the post's content, counters, flags and author details into the intent
                // for the detail screen. The type 7 and position extras let a later
                // TIEZI_REFRSH_DATA broadcast find this row again.
                Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                intent.putExtra("num", "1");
                intent.putExtra("MomentID", infoList.get(position).getPostMomentID());
                intent.putExtra("UserID", infoList.get(position).getUserInfo().getUserID());
                intent.putExtra("UserImg", infoList.get(position).getUserInfo().getUserImg());
                intent.putExtra("UserName", infoList.get(position).getUserInfo().getUserName());
                intent.putExtra("Items", infoList.get(position).getTags());
                intent.putExtra("CreateDate", infoList.get(position).getCreateDate());
                intent.putExtra("PostContent", infoList.get(position).getPostContent());
                intent.putExtra("PostImgs", infoList.get(position).getPostImgs());
                intent.putExtra("BigImgs", infoList.get(position).getBigPics());
                intent.putExtra("CommentCount", infoList.get(position).getCommentCount());
                intent.putExtra("ViewCount", infoList.get(position).getViewCount());
                intent.putExtra("GoodCount", infoList.get(position).getGoodCount());
                intent.putExtra("isLike", infoList.get(position).isLike());
                    intent.putExtra("isCollect", infoList.get(position).isCollect());
                intent.putExtra("UserLevel", infoList.get(position).getUserInfo().getUserLevel());
                intent.putExtra("IsDaren", infoList.get(position).getUserInfo().getIsDaren());
                intent.putExtra("IsTeacher", infoList.get(position).getUserInfo().getIsTeacher());
                intent.putExtra("IsOfficial", infoList.get(position).getUserInfo().getIsOfficial());

                    intent.putExtra("isHot", infoList.get(position).getIsHot());
                    intent.putExtra("isTop", infoList.get(position).getIsTop());
                    intent.putExtra("isRecommend", infoList.get(position).getIsRecommend());
                    intent.putExtra("type",7);
                    intent.putExtra("position", position);

                startActivity(intent);
            }
        });

        // OnRefreshListener2 gives separate callbacks for pull-down and pull-up.
        shequfragmentScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down resets to page 1 and clears both flags, so the response replaces the
                // list and later pull-ups can advance again. It also reloads the banner pictures.
                isLoad = false;
                isNoData = false;
                page = 1;
                getCommunityPosts(page);
                getCommunityPics();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up advances page only while more data is expected. For example, if page 3
                // comes back empty, isNoData is set, and every later pull-up requests page 3 again
                // instead of 4.
                isLoad = true;
                if (!isNoData) {
                    page++;
                }
                getCommunityPosts(page);
            }
        });

    }


    /**
     * Each bound id opens its own screen. The two HotPostActivity cases differ only in num: "1"
     * for shequfragment_tv_jingxuan and "2" for shequfragment_tv_yishengshuo. The search screen
     * opens with index 0.
     */
    @OnClick({R.id.titlebar_tv_right_font, R.id.shequfragment_tv_remen, R.id.shequfragment_tv_jingxuan, R.id.shequfragment_tv_gushi, R.id.shequfragment_tv_yishengshuo})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.titlebar_tv_right_font:
                intent = new Intent(getActivity(), SearchFirstActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
                break;
            case R.id.shequfragment_tv_remen:
                intent = new Intent(getActivity(), HotTopicActivity.class);
                startActivity(intent);
                break;
            case R.id.shequfragment_tv_jingxuan:
                intent = new Intent(getActivity(), HotPostActivity.class);
                intent.putExtra("num", "1");
                startActivity(intent);
                break;
            case R.id.shequfragment_tv_gushi:
                intent = new Intent(getActivity(), BeautifulStoryActivity.class);
                startActivity(intent);
                break;
            case R.id.shequfragment_tv_yishengshuo:
                intent = new Intent(getActivity(), HotPostActivity.class);
                intent.putExtra("num", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the banner pictures with a plain GET. On success it rebuilds the parallel lists and
     * the image array, then hands the array to the banner.
     */
    private void getCommunityPics() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetCommunityPics)
                .build()
                .execute(new GenericsCallback<NetBean.MyGetCommunityPicsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after onDestroyView has nulled the bound views
                        // or after the fragment has left its activity; in either case it does
                        // nothing.
                        if (getActivity() == null || shequfragmentBannerHuati == null) {
                            return;
                        }
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.MyGetCommunityPicsBean response, int id) {
                        if (getActivity() == null || shequfragmentBannerHuati == null) {
                            return;
                        }
                        try {
                            if (response.isReState()) {
                                // Clearing all three lists before refilling them keeps them the
                                // same length and aligned by index.
                                picList.clear();
                                picToUrlList.clear();
                                titleList.clear();
                                picList.addAll(response.getReResult().getPics());
                                for (int i = 0; i < picList.size(); i++) {
                                    picToUrlList.add(picList.get(i).getPicToUrl());
                                    titleList.add(picList.get(i).getPicUrlTitle());
                                }
                                array_images = new String[picList.size()];
                                for (int i = 0; i < picList.size(); i++) {
                                    array_images[i] = picList.get(i).getPicUrl();
                                }
                                shequfragmentBannerHuati.setImages(array_images);
                            } else {
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a missing result
                            // object, shows a parse failure toast instead of escaping the
                            // callback.
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Requests one page of Type 1 posts, PublicStaticData.PAGESIZE at a time. The parameter page
     * shadows the field: the response checks the page that was requested, while onError adjusts
     * the field through ShequFragment.this.page.
     */
    private void getCommunityPosts(final int page) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetCommunityPosts)
                .addParams("Type", "1")
                .addParams("pageIndex", page + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetCommunityPostsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null || shequfragmentScrollview == null) {
                            return;
                        }
                        myProgressDialog.dismiss();
                        shequfragmentScrollview.onRefreshComplete();
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("#########", e.toString());
                        // A failed pull-up steps the page back, so the next pull-up asks for it
                        // again.
                        if (isLoad && !isNoData) {
                            ShequFragment.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetCommunityPostsBean response, int id) {
                        if (getActivity() == null || shequfragmentScrollview == null) {
                            return;
                        }
                        try {
                            if (response.isReState()) {
                                // An empty page during a pull-up only marks the end and keeps the
                                // list as it is. An empty page 1 from the first load or a
                                // pull-down takes the else branch and leaves the list empty.
                                if (response.getReResult().getPostMomentInfo().size() == 0 && isLoad) {
                                    isNoData = true;
                                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                                } else {
                                    // Page 1 replaces the list, and any later page is appended;
                                    // for example, page 2's posts follow page 1's.
                                    if (page == 1) {
                                        infoList.clear();
                                    }
                                    // The adapter receives the response's reToken through
                                    // setCurrentTime before the new rows are shown.
                                    spAdapter.setCurrentTime(response.getReToken());
                                    infoList.addAll(response.getReResult().getPostMomentInfo());
                                    spAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }

                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // This runs after every response while the view stands, success or not, so
                        // the pull state and the dialog always end here. onError does the same.
                        shequfragmentScrollview.onRefreshComplete();
                        myProgressDialog.dismiss();
                    }
                });
    }

    //自定义广播接收者
    private class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * On FATIEZI_SHEQU_REFRESH it empties the list at once and reloads page 1. Because isLoad
         * is false, an empty result leaves the list cleared rather than marking the end of data.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals("FATIEZI_SHEQU_REFRESH")) {
                isLoad = false;
                page = 1;
                infoList.clear();
                spAdapter.notifyDataSetChanged();
                getCommunityPosts(page);
            }
        }
    }
}
