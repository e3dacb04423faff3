/*
 * Shows one doctor's profile, selected by the doctorID int extra, with a header filled from a
 * network call and three paged tabs below it. onCreate binds the views, reads the id and builds
 * the tabs and pager in initView before it requests the data, because the response handler writes
 * into the bound views, the adapter's pages and the lists that initView creates. The parsed bean
 * is kept for later clicks and is also handed to page 0. A follow change, from the follow button
 * or from setOnAttention, updates the shared isGuanzhu flag and reloads page 1. Share results come
 * back through onResume and onActivityResult.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetDoctorDetailEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.fragment.YiShengRijiFragment;
import com.belvoro.hanmm.fragment.YishengJieshaoFragment;
import com.belvoro.hanmm.fragment.YishengShuoFragment;
import com.belvoro.hanmm.image.ImageSeeActivity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述：医生详情
 */

public class YiShengDetailActivity extends AutoLayoutActivity implements OnAttentionInterface {
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;

    @Bind(R.id.yisheng_detail_touxiang)
    CircleImageView yishengDetailTouxiang;
    @Bind(R.id.yisheng_detail_tv_renzheng)
    ImageView yishengDetailTvRenzheng;
    @Bind(R.id.yisheng_detail_tv_name)
    TextView yishengDetailTvName;
    @Bind(R.id.yisheng_detail_tv_zhiwei)
    TextView yishengDetailTvZhiwei;
    @Bind(R.id.yisheng_detail_tv_yiyuan)
    TextView yishengDetailTvYiyuan;
    @Bind(R.id.yisheng_detail_tv_anli)
    TextView yishengDetailTvAnli;
    @Bind(R.id.yisheng_detail_tv_zixun)
    TextView yishengDetailTvZixun;
    @Bind(R.id.yisheng_detail_tv_fensi)
    TextView yishengDetailTvFensi;
    @Bind(R.id.yisheng_detail_tv_guanzhu)
    TextView yishengDetailTvGuanzhu;
    @Bind(R.id.yisheng_detail_iv_tupian)
    ImageView yishengDetailIvTupian;

    @Bind(R.id.yisheng_detail_tab)
    TabLayout yishengDetailTab;
    @Bind(R.id.yisheng_detail_vp)
    ViewPager yishengDetailVp;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    /**
     * These fields are only used while initView builds the page list; all later access to a page
     * goes through the adapter.
     */
    private YiShengRijiFragment mYiShengRijiFragment;//医生日记
    private YishengJieshaoFragment mYishengJieshaoFragment;//医生介绍
    private YishengShuoFragment mYshengshuoFragment;//医生说
    /**
     * Stays -1 when the starting intent has no doctorID extra. The share click checks for -1, but
     * the detail request and the follow call send the value as it is.
     */
    private int doctorID = -1;
    private ShowShareDialog showShareDialog;
    /**
     * Null until a successful detail response arrives; while it is null, the inquiry click does
     * nothing.
     */
    private GetDoctorDetailEntity.DoctorInfoBean bean;//总体数据
    /**
     * Filled by bindData. The picture click opens the viewer only when imageLists is non-empty,
     * whatever smallImageLists holds.
     */
    private List<String> imageLists;//大图
    private List<String> smallImageLists;//小图
    /**
     * Set from the server's attention value in bindData. It then flips on each successful follow
     * call, or is set directly by setOnAttention, and its value decides the follow label.
     */
    private boolean isGuanzhu = false;//是否已关注
    @Bind(R.id.titlebar_ib_right_setting)
    ImageButton titlebarIbRightSetting;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.yisheng_detail_tv_wenzhen)
    TextView yishengDetailTvWenzhen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yisheng_detail);
        // Adds this activity to the shared activitys_if_dijie_finish collection. The back button,
        // the hardware back key and onDestroy each remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must happen before initView and getDoctorData, because both read the annotated
        // fields.
        ButterKnife.bind(this);
        doctorID = getIntent().getIntExtra("doctorID", -1);
        initView();
        // The request starts after initView, so the pager adapter and the image lists exist when
        // the response arrives.
        getDoctorData();
    }

    /**
     * 功能描述：获取医生基本信息
     */
    private void getDoctorData() {
        // Asynchronous GET that sends doctorID as a string parameter, so 42 is sent as "42". The
        // callback parses the JSON body into GetDoctorDetailBean.
        OkHttpUtils
                .get()
                .url(MyUrl.GetDoctorDetail)
                .addParams("doctorID", doctorID + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetDoctorDetailBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any transport failure shows the same connectivity toast. No retry is
                        // made, and the header keeps its layout defaults.
                        ToastUtils.showTestToast(YiShengDetailActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.GetDoctorDetailBean response, int id) {
                        try {
                            // When reState is false, the server's reMessage is shown and nothing
                            // is bound.
                            if (response.isReState()) {
                                bean = response.getReResult().getDoctorInfo();
                                // The intro fragment gets the same DoctorInfoBean that the header
                                // is bound from. After recreation the adapter keeps its restored
                                // fragments, so they are looked up through instantiateItem.
                                ((YishengJieshaoFragment) yishengDetailVp.getAdapter().instantiateItem(yishengDetailVp, 0)).setData(bean);
                                bindData(response.getReResult().getDoctorInfo());
                            } else {
                                ToastUtils.showTestToast(YiShengDetailActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // An exception thrown while reading the response, feeding page 0 or
                            // binding the header ends here with the parse-failure toast. Any views
                            // not yet set keep their previous content.
                            ToastUtils.showToast(YiShengDetailActivity.this, "数据解析失败");
                        }
                    }
                });

    }

    /**
     * 功能描述：给控件赋值
     *
     * @param bean 数据
     */
    private void bindData(GetDoctorDetailEntity.DoctorInfoBean bean) {


        // The icon path from the server is appended to MyUrl.URL. default_head is shown while the
        // image loads and again if the load fails.
        Glide.with(this)
                .load(MyUrl.URL + bean.getDocIcon())
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(yishengDetailTouxiang);

        yishengDetailTvName.setText(bean.getDoctorName());
        yishengDetailTvZhiwei.setText(bean.getPosition());
        yishengDetailTvYiyuan.setText(bean.getHospitalName());
        // Counts get a label prefix, so a case count of 12 shows as "案例：12". The consult label
        // gets no number.
        yishengDetailTvAnli.setText("案例：" + bean.getCaseCount());
        yishengDetailTvZixun.setText("咨询：");
        yishengDetailTvFensi.setText("粉丝：" + bean.getFansCount());

        imageLists.addAll(bean.getBigPics());
        smallImageLists.addAll(bean.getCertificateFiles());

        isGuanzhu = bean.isAttention();
        if (isGuanzhu) {
            yishengDetailTvGuanzhu.setText("已关注");
        } else {
            yishengDetailTvGuanzhu.setText("+关注");
        }

        // getIsAttestation is used as an image path, not as a flag. Any non-empty value is loaded
        // as the badge image, and a null or empty value hides the badge with GONE.
        if (!TextUtils.isEmpty(bean.getIsAttestation())) {
            yishengDetailTvRenzheng.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(MyUrl.URL + bean.getIsAttestation())
                    .error(R.mipmap.noimg)
                    .placeholder(R.mipmap.noimg)
                    .into(yishengDetailTvRenzheng);
        } else {
            yishengDetailTvRenzheng.setVisibility(View.GONE);
        }

    }

    /**
     * 功能描述：初始化数据
     */
    private void initView() {
        titlebarTvTitle.setText("医生详情");
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        titlebarIbRightShare.setImageResource(R.mipmap.share);
        imageLists = new ArrayList<>();
        smallImageLists = new ArrayList<>();

        // The same titles list goes to the adapter, whose getPageTitle supplies the tab text once
        // setupWithViewPager links the strip to the pager.
        List<String> titles = new ArrayList<>();
        titles.add("医生介绍");
        titles.add("医生说");
        titles.add("相关日记");
        yishengDetailTab.addTab(yishengDetailTab.newTab().setText(titles.get(0)));
        yishengDetailTab.addTab(yishengDetailTab.newTab().setText(titles.get(1)));
        yishengDetailTab.addTab(yishengDetailTab.newTab().setText(titles.get(2)));

        mYiShengRijiFragment = new YiShengRijiFragment();
        mYishengJieshaoFragment = new YishengJieshaoFragment();
        mYshengshuoFragment = new YishengShuoFragment();
        // A single Bundle carries an empty keyWords and doctorID as a string to the fragments that
        // receive it. YishengJieshaoFragment gets no arguments and receives its data later through
        // setData.
        Bundle bundle = new Bundle();
        bundle.putString("keyWords", "");
        bundle.putString("doctorID", doctorID + "");
        mYshengshuoFragment.setArguments(bundle);
        mYiShengRijiFragment.setArguments(bundle);
        mYiShengRijiFragment.setArguments(bundle);
        // The order of this list fixes the page indices: 0 is YishengJieshaoFragment and 1 is
        // YishengShuoFragment, which are the indices the casts in the response and follow handlers
        // depend on.
        List<Fragment> list = new ArrayList<>();
        list.add(mYishengJieshaoFragment);
        list.add(mYshengshuoFragment);
        list.add(mYiShengRijiFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), list, titles);
        yishengDetailVp.setAdapter(adapter);
        // With three pages a limit of 2 keeps every page alive whichever one is shown.
        // The doctor-says page therefore stays attached when getData(1) is called on it after a
        // follow change.
        yishengDetailVp.setOffscreenPageLimit(2);
        yishengDetailTab.setupWithViewPager(yishengDetailVp);
        yishengDetailTab.setTabsFromPagerAdapter(adapter);

    }

    @OnClick({R.id.yisheng_detail_iv_tupian, R.id.yisheng_detail_tv_guanzhu, R.id.titlebar_ib_right_share, R.id.titlebar_ib_goback, R.id.yisheng_detail_tv_wenzhen})
    public void onClick(View view) {

        // Each case matches one of the five ids in the annotation; a click from any other view
        // falls through with no effect.
        switch (view.getId()) {
            case R.id.yisheng_detail_iv_tupian:
                if (imageLists.size() > 0) {
                    Intent intent = new Intent(this, ImageSeeActivity.class);
                    // Both lists are passed as Serializable extras, which works because they are
                    // the ArrayList instances created in initView.
                    intent.putExtra("bigImages", (Serializable) imageLists);
                    intent.putExtra("images", (Serializable) smallImageLists);
                    startActivity(intent);
                } else {
                    ToastUtils.showTestToast(this, "没有图片");
                }
                break;
            case R.id.yisheng_detail_tv_guanzhu:
                // The follow action needs both the isLogin preference and a stored cookie for the
                // SetAttention URL. If either is missing, LoginActivity opens instead.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)) {
                    if (CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        new GuanZhu(this, 2, doctorID, new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                // The success callback toggles the local state instead of reading
                                // a server result: true becomes false with the label "+关注", and
                                // false becomes true with "已关注". After that, page 1 is reloaded
                                // through getData(1).
                                if (isGuanzhu) {
                                    yishengDetailTvGuanzhu.setText("+关注");
                                    isGuanzhu = false;
                                } else {
                                    yishengDetailTvGuanzhu.setText("已关注");
                                    isGuanzhu = true;
                                }
                                ((YishengShuoFragment) yishengDetailVp.getAdapter().instantiateItem(yishengDetailVp, 1)).getData(1);
                            }
                        });
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.yisheng_detail_tv_wenzhen:
                // The inquiry screen is guarded by the same login flag and cookie check as the
                // follow button.
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)) {
                    if (CookieUtil.hasCookies(MyUrl.SetAttention)) {
                        if (bean != null) {
                            Intent intent = new Intent(this, InquiryOneActivity.class);
                            // The hospital id and name from the loaded bean are passed as the hId
                            // and hName extras.
                            intent.putExtra("hId",bean.getHospitalId());
                            intent.putExtra("hName",bean.getHospitalName());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.titlebar_ib_right_share:
                // No share content is requested while doctorID is still the -1 default.
                if (doctorID != -1) {
                    new GetShareContent(this, 5, doctorID, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            // The dialog is kept so that onResume can ask it for the share state
                            // once the user comes back.
                            showShareDialog = new ShowShareDialog(YiShengDetailActivity.this, YiShengDetailActivity.this, response.getReResult().getShareInfo());
                        }
                    });
                }

                break;
            case R.id.titlebar_ib_goback:
                // Removes this activity from the shared collection before finishing, as the
                // hardware back path does in onKeyDown.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;

        }

    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list;
        private List<String> tabTitles;
        /**
         * getCount always reports 3, matching the three fragments and three titles built in
         * initView. getItem and getPageTitle index those lists directly, so shorter lists would
         * throw.
         */
        final int PAGE_COUNT = 3;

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
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until a share dialog has been opened. After that, each resume lets the dialog check
        // how the last share ended.
        if (showShareDialog != null) {
            showShareDialog.checkShareState();
        }
    }

    /**
     * @param requestCode 请求吗
     * @param resultCode  返回码
     * @param data        分享操作后的返回值
     * @函数功能：分享操作完成以后需要重写onActivityResult方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are passed on to the shared mShareAPI so it can complete its share flow.
        // super runs first so the activity's normal result handling still happens.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the given follow state rather than toggling it, then reloads page 1 in the same way as
     * the follow button callback.
     */
    @Override
    public void setOnAttention(boolean isAttention) {
        isGuanzhu = isAttention;
        if (isAttention) {
            yishengDetailTvGuanzhu.setText("已关注");
        } else {
            yishengDetailTvGuanzhu.setText("+关注");
        }
        ((YishengShuoFragment) yishengDetailVp.getAdapter().instantiateItem(yishengDetailVp, 1)).getData(1);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity before super.onDestroy, which covers exits that bypass both back
        // paths.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    //点击手机自带返回键的回调方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event removes the activity, so repeats from a held key are
        // ignored. super still receives every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
