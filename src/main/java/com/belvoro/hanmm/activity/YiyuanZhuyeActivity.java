/*
 * Shows a hospital profile page: header picture, title and level icon, contact lines,
 * introduction, a three-level item picker, a doctor grid and two tabbed fragments. onCreate binds
 * views, then initView reads the hospital id from the intent and builds empty lists with their
 * adapters and listeners. getHospitalData then requests the record, and its callback fills those
 * same lists in initHospitalView and notifies the adapters. The level lists firstItems,
 * secondItems and threeItems are shared by the picker click listeners, onActivityResult and the
 * tag adapter. The measured pager top and scroll offset decide which view the scroll view is given
 * through setView. The activity adds itself to a shared static list on create and removes itself
 * on back key, back button and destroy.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetHospitalEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.fragment.YiyuanPinglunFragment;
import com.belvoro.hanmm.fragment.YiyuanZhuyeRijiFragment;
import com.belvoro.hanmm.image.ImageSeeActivity;
import com.belvoro.hanmm.myadapter.ZhuYeXiangmuAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RecyclerViewOnitemClickListener;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyGridView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.ZxlScrollView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YiyuanZhuyeActivity extends AutoLayoutActivity {
    private String TAG = "YiyuanZhuyeActivity";
    @Bind(R.id.titlebar_ll_title)
    LinearLayout titlebarLlTitle;
    @Bind(R.id.yiyuan_zhuye_tv_zhankai)
    TextView yiyuanZhuyeTvZhankai;
    @Bind(R.id.yiyuan_zhuye_tv_jianjie1)
    TextView yiyuanZhuyeTvJianjie1;
    @Bind(R.id.yiyuan_zhuye_ll_xiangmu)
    LinearLayout yiyuanZhuyeLlXiangmu;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.yiyuan_zhuye_tv_dianping)
    TextView yiyuanZhuyeTvDianping;
    @Bind(R.id.yiyuan_zhuye_tv_wenzhen)
    TextView yiyuanZhuyeTvWenzhen;
    @Bind(R.id.yiyuan_zhuye_tv_anli)
    TextView yiyuanZhuyeTvAnli;
    @Bind(R.id.yiyuan_zhuye_tv_yuyue)
    TextView yiyuanZhuyeTvYuyue;
    @Bind(R.id.yiyuan_zhuye_tv_tupianshu)
    TextView yiyuanZhuyeTvTupianshu;
    @Bind(R.id.yiyuan_zhuye_rl_bg)
    RelativeLayout yiyuanZhuyeRlBg;
    @Bind(R.id.yiyuan_zhuye_tv_dizhi)
    TextView yiyuanZhuyeTvDizhi;
    @Bind(R.id.yiyuan_zhuye_tv_dianhua)
    TextView yiyuanZhuyeTvDianhua;
    @Bind(R.id.yiyuan_zhuye_tv_youxiang)
    TextView yiyuanZhuyeTvYouxiang;
    @Bind(R.id.yiyuan_zhuye_iv_shoucang)
    ImageView yiyuanZhuyeIvShoucang;
    @Bind(R.id.yiyuan_zhuye_tv_jianjie)
    TextView yiyuanZhuyeTvJianjie;
    @Bind(R.id.yiyuan_zhuye_tagflow_xiangmu)
    TagFlowLayout yiyuanZhuyeTagflowXiangmu;
    @Bind(R.id.yiyuan_zhuye_mygv_yisheng)
    MyGridView yiyuanZhuyeMygvYisheng;
    @Bind(R.id.yiyuan_zhuye_tv_more)
    TextView yiyuanZhuyeTvMore;
    @Bind(R.id.yiyuan_zhuye_ll)
    LinearLayout yiyuanZhuyeLl;
    @Bind(R.id.yiyuan_zhuye_rv_xiangmu1)
    RecyclerView yiyuanZhuyeRvXiangmu1;
    @Bind(R.id.yiyuan_zhuye_rv_xiangmu2)
    RecyclerView yiyuanZhuyeRvXiangmu2;
    @Bind(R.id.yiyuan_zhuye_iv_bg)
    ImageView yiyuanZhuyeIvBg;
    @Bind(R.id.yiyuan_zhuye_vp)
    ViewPager yiyuanZhuyeVp;
    @Bind(R.id.yiyuan_zhuye_nsv)
    ZxlScrollView yiyuanZhuyeNsv;
    @Bind(R.id.titlebar_iv_title_tubiao)
    ImageView hospitalTubiao;
    private MyProgressDialog myProgressDialog;
    /**
     * Stays -1 when the intent has no "hospetailID" extra. The request then sends "-1", and the
     * share button does nothing for that value.
     */
    private int hospetailID = -1;
    /**
     * Level-one items from the response. secondItems always holds the children of one level-one
     * entry, and threeItems the children of one level-two entry, refilled in place on each
     * selection.
     */
    private List<GetHospitalEntity.StairItemListBean> firstItems;
    private List<GetHospitalEntity.StairItemListBean.SecondItemListBean> secondItems;
    private List<GetHospitalEntity.StairItemListBean.SecondItemListBean.ThreeItemListBean> threeItems;
    /**
     * Thumbnail and full-size picture paths copied from the hospital record. The first big picture
     * becomes the header image, and both lists go to the picture viewer.
     */
    private List<String> hospitalSmallImas;
    private List<String> hospitalBigImas;
    private ZhuYeXiangmuAdapter xiangmuAdapter1;//一级项目
    private ZhuYeXiangmuAdapter xiangmuAdapter2;//二级项目
    private ZhuYeXiangmuAdapter xiangmuAdapter3;//三级项目
    private List<GetHospitalEntity.DoctorsBean> doctors;
    private List<GetHospitalEntity.HotProductBean> hotProducts;
    /**
     * Starts from the server's focus flag and is then flipped locally on each successful focus
     * request, without refetching.
     */
    private boolean isFoucs = false;
    boolean isShowMore = false;
    private Drawable drawable;
    /**
     * The pager's top offset within its parent, captured on window focus. The scroll listener
     * compares it with the scroll offset.
     */
    private int topDistance;
    /**
     * Kept after a share starts so that onResume can ask it for the share result when the user
     * returns.
     */
    private ShowShareDialog showShareDialog;

    @Bind(R.id.yiyuan_zhuye_footll)
    LinearLayout yiyuanZhuyeFootll;
    @Bind(R.id.yiyuan_zhuye_tabs)
    TabLayout yiyuanZhuyeTabs;
    private YiyuanZhuyeRijiFragment mYiyuanZhuyeRijiFragment;
    private YiyuanPinglunFragment mYiyuanPinglunFragment;
    /**
     * Null until the hospital response arrives. It is passed to the inquiry screen, so an early
     * tap sends null.
     */
    private String hospitalName;
    @Bind(R.id.yiyuan_zhuye_yisheng_ll)
    LinearLayout yiyuan_zhuye_yisheng_ll;
    @Bind(R.id.yiyuan_zhuye_tv_shangpin)
    TextView yiyuan_zhuye_tv_shangpin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiyuan_zhuye);
        //将此界面添加到公用的list
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must follow setContentView, which supplies the views, and precede the next line,
        // which is the first use of a bound field.
        ButterKnife.bind(this);
        // Makes the header half as tall as the x value from DensityUtil.getScreenSize. For
        // example, 1080 gives a 540-pixel header.
        yiyuanZhuyeRlBg.getLayoutParams().height = DensityUtil.getScreenSize(this).x / 2;
        myProgressDialog = new MyProgressDialog(this);
        // Shown before the request starts. Both the error and response callbacks dismiss it, so it
        // never stays up after the call ends.
        myProgressDialog.show();
        // Must run before getHospitalData: it reads hospetailID from the intent and creates the
        // lists the response appends to. Otherwise the request would send -1 and initHospitalView
        // would hit null lists.
        initView();
        getHospitalData();
    }

    /**
     * Sends a GET with the id as a string. The generic callback parses the JSON into
     * GetHospitalBean before onResponse runs.
     */
    private void getHospitalData() {
        OkHttpUtils.get().url(MyUrl.GetHospital).addParams("hospitalID", hospetailID + "")
                .build().execute(new GenericsCallback<NetBean.GetHospitalBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                ToastUtils.showTestToast(YiyuanZhuyeActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.GetHospitalBean response, int id) {
                myProgressDialog.dismiss();
                // When the server flags failure, only its message is shown and the page keeps its
                // empty views.
                if (response.isReState()) {
                    GetHospitalEntity hospitalBean = response.getReResult();
                    initHospitalView(hospitalBean);
                } else {
                    ToastUtils.showTestToast(YiyuanZhuyeActivity.this, response.getReMessage());
                }

            }
        });
    }

    /**
     * Fills every section from one response. Lists created in initView are appended to, not
     * replaced, and each adapter is notified after its list changes.
     */
    private void initHospitalView(GetHospitalEntity bean) {
        isFoucs = bean.getHospital().isIsFocus();
        if (isFoucs) {
            yiyuanZhuyeIvShoucang.setImageResource(R.mipmap.guanzhu2);
        } else {
            yiyuanZhuyeIvShoucang.setImageResource(R.mipmap.guanzhu1);
        }
        hospitalName = bean.getHospital().getHospitalName();
        titlebarTvTitle.setText(StringUtils.ToDBC(hospitalName));
        // The level icon is shown only when the server gives a path, loaded by prefixing
        // MyUrl.URL. Otherwise its layout visibility is left as is.
        if (!TextUtils.isEmpty(bean.getHospital().getHospitalLevel())) {
            hospitalTubiao.setVisibility(View.VISIBLE);
            Glide.with(this).load(MyUrl.URL + bean.getHospital().getHospitalLevel()).into(hospitalTubiao);
        }
        yiyuanZhuyeTvAnli.setText("案例：" + bean.getHospital().getCaseBaseCount());
        yiyuanZhuyeTvYuyue.setText("咨询：" + bean.getHospital().getReservationBaseCount());
        String dianhua;
        // An empty or null phone, email or address is replaced with "无", so the label never ends
        // with an empty value.
        if (TextUtils.isEmpty(bean.getHospital().getPhone())) {
            dianhua = "无";
        } else {
            dianhua = bean.getHospital().getPhone();
        }
        yiyuanZhuyeTvDianhua.setText("电话：" + dianhua);
        String youxiang;
        if (TextUtils.isEmpty(bean.getHospital().getEmail())) {
            youxiang = "无";
        } else {
            youxiang = bean.getHospital().getEmail();
        }
        yiyuanZhuyeTvYouxiang.setText("邮箱：" + youxiang);
        String dizhi;
        if (TextUtils.isEmpty(bean.getHospital().getAddress())) {
            dizhi = "无";
        } else {
            dizhi = bean.getHospital().getAddress();
        }
        yiyuanZhuyeTvDizhi.setText("医院地址：" + dizhi);
        String s;
        if (TextUtils.isEmpty(bean.getHospital().getHospitalIntroduce())) {
            s = "该医院暂无简介";
        } else {
            s = bean.getHospital().getHospitalIntroduce();
        }
        // Both text views get the same text: one for the collapsed form, one for the full form.
        // The toggle below switches which one is visible.
        yiyuanZhuyeTvJianjie.setText(s);
        yiyuanZhuyeTvJianjie1.setText(s);
        // The expand control appears only when the introduction measures over two lines, and the
        // collapsed view is then ellipsized at its end.
        if (yiyuanZhuyeTvJianjie.getLineCount() > 2) {
            yiyuanZhuyeTvJianjie.setEllipsize(TextUtils.TruncateAt.END);
            yiyuanZhuyeTvZhankai.setVisibility(View.VISIBLE);
        }
        yiyuanZhuyeTvZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text itself is the toggle state: "点击展开>>" means collapsed, anything
                // else expanded. Changing either literal here must be matched in the other branch.
                if (yiyuanZhuyeTvZhankai.getText().equals("点击展开>>")) {
                    yiyuanZhuyeTvJianjie.setVisibility(View.GONE);
                    yiyuanZhuyeTvJianjie1.setVisibility(View.VISIBLE);
                    yiyuanZhuyeTvZhankai.setText("收起");
                } else {
                    yiyuanZhuyeTvZhankai.setText("点击展开>>");
                    yiyuanZhuyeTvJianjie.setVisibility(View.VISIBLE);
                    yiyuanZhuyeTvJianjie1.setVisibility(View.GONE);
                }
            }
        });
        // Fresh lists are created on each call, unlike the level and doctor lists, which are
        // reused.
        hospitalSmallImas = new ArrayList<>();
        hospitalBigImas = new ArrayList<>();
        hospitalBigImas.addAll(bean.getHospital().getBigPics());
        hospitalSmallImas.addAll(bean.getHospital().getHPics());
        // The count comes from the thumbnails, not the big pictures. For example, five thumbnails
        // display "5张".
        yiyuanZhuyeTvTupianshu.setText(hospitalSmallImas.size() + "张");
        // With no big pictures the header image keeps whatever the layout gives it. Otherwise the
        // first one loads, with noimg as placeholder and on error.
        if (hospitalBigImas.size() > 0) {
            Glide.with(this).load(MyUrl.URL + hospitalBigImas.get(0)).error(R.mipmap.noimg)
                    .placeholder(R.mipmap.noimg).into(yiyuanZhuyeIvBg);
        }
        // Level two starts from the first level-one entry's children. With no level-one items the
        // whole item section is hidden.
        firstItems.addAll(bean.getStairItemList());
        xiangmuAdapter1.notifyDataSetChanged();
        if (firstItems.size() > 0) {
            yiyuanZhuyeLlXiangmu.setVisibility(View.VISIBLE);
            secondItems.addAll(firstItems.get(0).getSecondItemList());
            xiangmuAdapter2.notifyDataSetChanged();
        } else {
            yiyuanZhuyeLlXiangmu.setVisibility(View.GONE);
        }
        // Level three starts from the first level-two entry's children. Both level-two and tag
        // views are hidden when there is no level-two item.
        if (secondItems.size() > 0) {
            yiyuanZhuyeRvXiangmu2.setVisibility(View.VISIBLE);
            yiyuanZhuyeTagflowXiangmu.setVisibility(View.VISIBLE);
            threeItems.addAll(secondItems.get(0).getThreeItemList());
            setThreeItemData(threeItems);
        } else {
            yiyuanZhuyeRvXiangmu2.setVisibility(View.GONE);
            yiyuanZhuyeTagflowXiangmu.setVisibility(View.GONE);
        }
        // Even with level-two items present, the tags are hidden when the first level-two entry
        // has no children.
        if (threeItems.size() == 0) {
            yiyuanZhuyeTagflowXiangmu.setVisibility(View.GONE);
        }
        doctors.addAll(bean.getDoctors());
        mYishengAdapter.notifyDataSetChanged();
        // This view is visible only when the hot product list is empty, and hidden otherwise.
        if (bean.getHotProduct().size() <= 0) {
            yiyuan_zhuye_tv_shangpin.setVisibility(View.VISIBLE);
        } else {
            yiyuan_zhuye_tv_shangpin.setVisibility(View.GONE);
        }
        hotProducts.addAll(bean.getHotProduct());
        // The doctor section is hidden entirely when the hospital has no doctors.
        if (doctors.size() <= 0) {
            yiyuan_zhuye_yisheng_ll.setVisibility(View.GONE);
        } else {
            yiyuan_zhuye_yisheng_ll.setVisibility(View.VISIBLE);
        }
        // The grid adapter caps at nine cells, so the more link appears only beyond that. For
        // example, 12 doctors show 9 cells plus the link, while exactly 9 show no link.
        if (doctors.size() > 9) {
            yiyuanZhuyeTvMore.setVisibility(View.VISIBLE);
        } else {
            yiyuanZhuyeTvMore.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Default -1 when the extra is missing. This value is also put into the fragments'
        // arguments below.
        hospetailID = getIntent().getIntExtra("hospetailID", -1);
        // Lists must exist before the adapters that receive them and before the response appends
        // to them.
        firstItems = new ArrayList<>();
        secondItems = new ArrayList<>();
        threeItems = new ArrayList<>();
        doctors = new ArrayList<>();
        hotProducts = new ArrayList<>();
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        titlebarIbRightShare.setImageResource(R.mipmap.share);
        xiangmuAdapter1 = new ZhuYeXiangmuAdapter(this, firstItems);
        xiangmuAdapter2 = new ZhuYeXiangmuAdapter(this, secondItems);
        // Both level pickers scroll horizontally in a single row.
        yiyuanZhuyeRvXiangmu1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yiyuanZhuyeRvXiangmu1.setAdapter(xiangmuAdapter1);
        yiyuanZhuyeRvXiangmu1.addOnItemTouchListener(new RecyclerViewOnitemClickListener(this, new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting a level-1 item reselects level 2 at index 0 and rebuilds level 3 from
                // that entry. Level 3 is refilled only when the new level-2 list is non-empty, and
                // its tags are rebound either way, so an emptied list shows no old tags.
                xiangmuAdapter1.refresh(position);
                secondItems.clear();
                secondItems.addAll(firstItems.get(position).getSecondItemList());
                xiangmuAdapter2.updata(secondItems);
                xiangmuAdapter2.refresh(0);
                threeItems.clear();
                if (secondItems.size() > 0) {
                    threeItems.addAll(secondItems.get(0).getThreeItemList());
                }
                setThreeItemData(threeItems);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        yiyuanZhuyeRvXiangmu2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        yiyuanZhuyeRvXiangmu2.setAdapter(xiangmuAdapter2);
        // Selecting a level-two item highlights it and rebuilds the tags from that entry's
        // children. secondItems is always the list the second picker shows, so position indexes it
        // directly.
        yiyuanZhuyeRvXiangmu2.addOnItemTouchListener(new RecyclerViewOnitemClickListener(this, new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                xiangmuAdapter2.refresh(position);
                threeItems.clear();
                threeItems.addAll(secondItems.get(position).getThreeItemList());
                setThreeItemData(threeItems);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Built over the shared doctors list, which stays empty until the response arrives.
        mYishengAdapter = new YishengAdapter(doctors, this);
        yiyuanZhuyeMygvYisheng.setAdapter(mYishengAdapter);
        yiyuanZhuyeMygvYisheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(YiyuanZhuyeActivity.this, YiShengDetailActivity.class);
                intent.putExtra("doctorID", doctors.get(i).getDoctorID());
                startActivity(intent);
            }
        });
        yiyuanZhuyeTagflowXiangmu.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(YiyuanZhuyeActivity.this, YiyuanProjectDetailActivity1.class);
                intent.putExtra("itemID", threeItems.get(position).getThreeItemId());
                startActivity(intent);
                return false;
            }
        });

        // These titles feed getPageTitle, in the same order as the fragments list below.
        List<String> title = new ArrayList<>();
        title.add("相关日记");
        title.add("用户点评");
        yiyuanZhuyeTabs.setTabMode(TabLayout.MODE_FIXED);
        yiyuanZhuyeTabs.addTab(yiyuanZhuyeTabs.newTab().setText("相关日记"));
        yiyuanZhuyeTabs.addTab(yiyuanZhuyeTabs.newTab().setText("用户点评"));
        mYiyuanZhuyeRijiFragment = new YiyuanZhuyeRijiFragment();
        mYiyuanPinglunFragment = new YiyuanPinglunFragment();
        // One Bundle is shared by both fragments, carrying the hospital id and mode 0.
        Bundle bundle = new Bundle();
        bundle.putInt("hospetailID", hospetailID);
        bundle.putInt("mode", 0);
        mYiyuanPinglunFragment.setArguments(bundle);
        mYiyuanZhuyeRijiFragment.setArguments(bundle);

        // Order matters: the diary fragment is page 0 and the comment fragment page 1.
        // sendDianping casts page 1 to YiyuanPinglunFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mYiyuanZhuyeRijiFragment);
        fragments.add(mYiyuanPinglunFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, title);
        yiyuanZhuyeVp.setAdapter(adapter);
        // setupWithViewPager repopulates the tabs from the adapter's page titles. The tabs shown
        // come from the title list, which must match the fragments in size and order.
        yiyuanZhuyeTabs.setupWithViewPager(yiyuanZhuyeVp);
        yiyuanZhuyeTabs.setTabsFromPagerAdapter(adapter);
        // Runs on each scroll. Once the offset reaches topDistance minus the tab height, the tabs
        // are compared with the scroll view's top on screen. For example, with topDistance 1200
        // and tab height 100, y = 1100 enters the check.
        yiyuanZhuyeNsv.setOnScrollLisenter(new ZxlScrollView.OnScrollLisenter() {
            @Override
            public void sendDistanceY(int y) {
                int[] location = new int[2];
                int[] location1 = new int[2];
                yiyuanZhuyeTabs.getLocationOnScreen(location);
                yiyuanZhuyeNsv.getLocationOnScreen(location1);
                Log.e("aaa", location[1] + "");
                // The pager is passed to setView only when the tabs are at or above the scroll
                // view's top on screen. In every other case null is passed.
                if (topDistance - yiyuanZhuyeTabs.getHeight() <= y) {
                    if (location[1] > location1[1]) {
                        yiyuanZhuyeNsv.setView(null);
                    } else {
                        yiyuanZhuyeNsv.setView(yiyuanZhuyeVp);
                    }
                } else {
                    yiyuanZhuyeNsv.setView(null);
                }

            }
        });
    }

    /**
     * Serves a fixed list of prebuilt fragments. getCount comes from the fragment list, while
     * titles are read by index from tabTitles, so both lists need the same length.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list;
        private List<String> tabTitles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> tabTitles) {
            super(fm);
            this.list = list;
            this.tabTitles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }


    }

    /**
     * Looks up the platform's status bar height dimension by name. If the id is not found,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    private int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Runs after layout, so measured heights are available, and runs again on every regained
     * focus. For example, 1920 - 60 status - 130 title - 100 tabs - 120 footer gives a 1510-pixel
     * pager.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            topDistance = yiyuanZhuyeVp.getTop();
            int height = DensityUtil.getScreenSize(this).y - getStatusBarHeight(this)
                    - titlebarLlTitle.getHeight() - yiyuanZhuyeTabs.getHeight() - yiyuanZhuyeFootll.getHeight();
            yiyuanZhuyeVp.getLayoutParams().height = height;
        }
    }

    /**
     * 以价格标签显示三级项目
     *
     * @param threeItemList 三级项目
     */
    private void setThreeItemData(List<GetHospitalEntity.StairItemListBean.SecondItemListBean.ThreeItemListBean> threeItemList) {
        // A new TagAdapter is built on each call, so the tags always reflect the list passed in at
        // that moment.
        yiyuanZhuyeTagflowXiangmu.setAdapter(new TagAdapter<GetHospitalEntity.StairItemListBean.SecondItemListBean.ThreeItemListBean>(threeItemList) {
            @Override
            public View getView(FlowLayout parent, int position, GetHospitalEntity.StairItemListBean.SecondItemListBean.ThreeItemListBean item) {
                TextView tv = (TextView) LayoutInflater.from(YiyuanZhuyeActivity.this)
                        .inflate(R.layout.item_yiyuanzhuye_tag, parent, false);
                // A minimum at or above the maximum shows one price, and otherwise a range, e.g.
                // "name：￥100~200".
                if (item.getPriceMin() >= item.getPriceMax()) {
                    tv.setText(item.getThreeItemName() + "：￥" + Utils.priceFormat(item.getPriceMin()));
                } else {
                    tv.setText(item.getThreeItemName() + "：￥" + Utils.priceFormat(item.getPriceMin()) + "~" + Utils.priceFormat(item.getPriceMax()));
                }
                String s = tv.getText().toString();
                SpannableStringBuilder style = new SpannableStringBuilder(tv.getText().toString());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.c_ffa8b7));
                ForegroundColorSpan text = new ForegroundColorSpan(getResources().getColor(R.color.c_666666));
                // The split is at the first full-width colon: the part up to and including it is
                // grey, the rest pink. If the name itself contains that colon, the split happens
                // there.
                style.setSpan(text, 0, s.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(redSpan, s.indexOf("：") + 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(style);
                return tv;
            }
        });
    }

    @OnClick({R.id.yiyuan_zhuye_tv_dianping, R.id.yiyuan_zhuye_tv_wenzhen, R.id.yiyuan_zhuye_ll_more,
            R.id.yiyuan_zhuye_tv_more, R.id.titlebar_ib_goback, R.id.yiyuan_zhuye_rl_bg,
            R.id.yiyuan_zhuye_iv_shoucang, R.id.titlebar_ib_right_share, R.id.yiyuan_zhuye_tv_shangpin_more})
    public void onClick(View view) {
        // One handler serves every id listed in @OnClick and switches on the tapped view's id.
        switch (view.getId()) {
            case R.id.yiyuan_zhuye_tv_dianping:
                // Commenting, inquiry and focus require the isLogin preference and cookies for the
                // SetAttention URL. Otherwise the login screen opens.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_yiyuan_dianping);
                    dialog.show();
                    TextView dialog_dianping_cancle = (TextView) dialog.findViewById(R.id.dialog_dianping_cancle);
                    final TextView dialog_dianping_ok = (TextView) dialog.findViewById(R.id.dialog_dianping_ok);
                    final EditText edt = (EditText) dialog.findViewById(R.id.dialog_dianping_edt);
                    dialog_dianping_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog_dianping_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // An empty comment is dropped silently after the dialog closes, and no
                            // request is sent.
                            if (!TextUtils.isEmpty(edt.getText().toString())) {
                                sendDianping(edt.getText().toString());
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(YiyuanZhuyeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.yiyuan_zhuye_tv_wenzhen:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    Intent intent = new Intent(YiyuanZhuyeActivity.this, InquiryOneActivity.class);
                    intent.putExtra("hId", hospetailID);
                    intent.putExtra("hName", hospitalName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(YiyuanZhuyeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.yiyuan_zhuye_rl_bg:
                // The viewer opens only when there is at least one big picture. Both ArrayLists
                // are passed as Serializable extras.
                if (hospitalBigImas != null && hospitalBigImas.size() > 0) {
                    Intent intent1 = new Intent(YiyuanZhuyeActivity.this, ImageSeeActivity.class);
                    intent1.putExtra("bigImages", (Serializable) hospitalBigImas);
                    intent1.putExtra("images", (Serializable) hospitalSmallImas);
                    startActivity(intent1);
                }
                break;
            case R.id.yiyuan_zhuye_iv_shoucang:
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false) && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // Sends the focus request with type 3 for this hospital. Only on success are
                    // the local flag and icon flipped.
                    new GuanZhu(YiyuanZhuyeActivity.this, 3, hospetailID, new GuanZhu.GuanZhuInterface() {
                        @Override
                        public void guanzhuSuccess() {
                            if (isFoucs) {
                                isFoucs = false;
                                yiyuanZhuyeIvShoucang.setImageResource(R.mipmap.guanzhu1);
                            } else {
                                isFoucs = true;
                                yiyuanZhuyeIvShoucang.setImageResource(R.mipmap.guanzhu2);
                            }
                        }
                    });
                } else {
                    Intent intent1 = new Intent(YiyuanZhuyeActivity.this, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            // Opened for a result: onActivityResult reads the chosen item ids under request code
            // HOSPETAIL_ZHUYE.
            case R.id.yiyuan_zhuye_ll_more:
                Intent intent2 = new Intent(YiyuanZhuyeActivity.this, CategrayActivity.class);
                intent2.putExtra("cat_flag", 6);
                intent2.putExtra("hospitalId", hospetailID);
                startActivityForResult(intent2, PublicStaticData.HOSPETAIL_ZHUYE);
                break;
            case R.id.yiyuan_zhuye_tv_shangpin_more:
                Intent intent3 = new Intent(YiyuanZhuyeActivity.this, YiyuanGoodsActivity.class);
                intent3.putExtra("hospetailID", hospetailID);
                startActivity(intent3);
                break;
            case R.id.yiyuan_zhuye_tv_more:
                Intent intent1 = new Intent(YiyuanZhuyeActivity.this, YiShengListActivity.class);
                intent1.putExtra("hospitalId", hospetailID);
                startActivity(intent1);
                break;
            // Removes itself from the shared list before finishing. onDestroy removes it again,
            // which leaves the list unchanged.
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_ib_right_share:
                // Share is only attempted with a real id. The dialog is kept so that onResume can
                // check the share state.
                if (hospetailID != -1) {
                    new GetShareContent(this, 6, hospetailID, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(YiyuanZhuyeActivity.this, YiyuanZhuyeActivity.this, response.getReResult().getShareInfo());
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when returning from a share started here. Before any share, showShareDialog is null
        // and nothing happens.
        if (showShareDialog != null) {
            showShareDialog.checkShareState();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropped from the shared list before the superclass tears the activity down.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the shared share API first, whatever its request code.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PublicStaticData.HOSPETAIL_ZHUYE && data != null) {
            // The shared tag adapter is reset and redrawn before the pickers are updated.
            if (PublicStaticData.tagAdapter != null) {
                PublicStaticData.tagAdapter.setSelectedList();
                PublicStaticData.tagAdapter.notifyDataChanged();
            }
            // A non-null result for the category request is handled as a category selection. oneItemId is used directly
            // as an index into firstItems, so it must be a valid position. twoItemId is matched
            // against getSecondItemId() to pick the level-2 entry. Both default to 0 when absent.
            xiangmuAdapter1.refresh(data.getIntExtra("oneItemId", 0));
            secondItems.clear();
            secondItems.addAll(firstItems.get(data.getIntExtra("oneItemId", 0)).getSecondItemList());
            // Only a level-two entry whose id equals twoItemId is highlighted and expanded. With
            // no match, the tags keep their previous items.
            for (int i = 0; i < secondItems.size(); i++) {
                if (data.getIntExtra("twoItemId", 0) == secondItems.get(i).getSecondItemId()) {
                    xiangmuAdapter2.refresh(i);
                    threeItems.clear();
                    if (secondItems.size() > 0) {
                        threeItems.addAll(secondItems.get(i).getThreeItemList());
                        setThreeItemData(threeItems);
                    }
                }
            }
        }
    }

    /**
     * 发送点评
     *
     * @param comment 点评的内容
     */
    private void sendDianping(String comment) {
        // Posts the hospital id and comment text. The result only produces a toast plus, on
        // success, a comment list reload.
        OkHttpUtils.post().url(MyUrl.CommentHospital)
                .addParams("HospitalId", hospetailID + "")
                .addParams("HospitalComment", comment)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(YiyuanZhuyeActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                if (response.isReState()) {
                    ToastUtils.showToast(YiyuanZhuyeActivity.this, "点评成功");
                    // A successful comment reloads the comment fragment from 0. After recreation
                    // the adapter keeps its restored fragments, so it is looked up there.
                    ((YiyuanPinglunFragment) yiyuanZhuyeVp.getAdapter().instantiateItem(yiyuanZhuyeVp, 1)).refreshData(0);
                } else {
                    ToastUtils.showToast(YiyuanZhuyeActivity.this, response.getReMessage());
                }
            }
        });
    }

    /**
     * Holds the two child views of one doctor cell, so a reused cell skips the findViewById calls.
     */
    class ViewHoler {
        private CircleImageView doctorHead;
        private TextView doctorName;
    }

    /**
     * Declared here but created in initView and notified in initHospitalView.
     */
    private YishengAdapter mYishengAdapter;

    private class YishengAdapter extends BaseAdapter {
        private List<GetHospitalEntity.DoctorsBean> list;
        private Context context;

        public YishengAdapter(List<GetHospitalEntity.DoctorsBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Caps the grid at nine cells. For example, 12 doctors give 9 and 4 give 4.
            return list.size() <= 9 ? list.size() : 9;
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final GetHospitalEntity.DoctorsBean d = list.get(i);
            ViewHoler holder;
            // A recycled cell already carries its holder in its tag, so only new cells are
            // inflated and looked up.
            if (view == null) {
                holder = new ViewHoler();
                view = LayoutInflater.from(context).inflate(R.layout.item_yiyuanzhuye_yisheng, null);
                holder.doctorHead = (CircleImageView) view.findViewById(R.id.item_yiyuanzhuye_yisheng_head);
                holder.doctorName = (TextView) view.findViewById(R.id.item_yiyuanzhuye_yisheng_name);
                view.setTag(holder);
            } else {
                holder = (ViewHoler) view.getTag();
            }
            holder.doctorName.setText(d.getDocName());
            // The icon path is prefixed with MyUrl.URL, and noimg is shown while loading and on
            // error.
            Glide.with(context).load(MyUrl.URL + d.getDocIcon()).error(R.mipmap.noimg)
                    .placeholder(R.mipmap.noimg).into(holder.doctorHead);
            return view;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back press (repeat count 0), the activity removes itself from the shared
        // list, then the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
