/*
 * Shows one item of type 3: it takes the item's id and name from the launching intent, shows a
 * progress dialog, fetches the item's details with a GET request and puts them into text views.
 * Below the details, two tabs switch a frame layout between a hospital-list fragment and an
 * example fragment. The hospital fragment is added at start, and the example fragment is added the
 * first time its tab is chosen. The header links to an encyclopedia screen and a share dialog.
 * While open, the activity holds itself in a shared static list.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetItemsListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.fragment.ProIntrExamFragment;
import com.belvoro.hanmm.fragment.ProIntrHosFragment;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ProDetailAndHospitalList extends AutoLayoutActivity {
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.prodetail_hospitallist_tv_intro)
    TextView prodetailHospitallistTvIntro;
    @Bind(R.id.prodetail_hospitallist_ll_intro)
    LinearLayout prodetailHospitallistLlIntro;
    @Bind(R.id.prodetail_hospitallist_tv_way)
    TextView prodetailHospitallistTvWay;
    @Bind(R.id.prodetail_hospitallist_tv_price)
    TextView prodetailHospitallistTvPrice;
    @Bind(R.id.prodetail_hospitallist_tv_cycle)
    TextView prodetailHospitallistTvCycle;
    @Bind(R.id.prodetail_hospitallist_tv_times)
    TextView prodetailHospitallistTvTimes;
    @Bind(R.id.prodetail_hospitallist_tv_hos)
    TextView prodetailHospitallistTvHos;
    @Bind(R.id.prodetail_hospitallist_tv_example)
    TextView prodetailHospitallistTvExample;
    @Bind(R.id.prodetail_hospitallist_fl)
    FrameLayout prodetailHospitallistFl;

    /**
     * Slot 0 of fragments is the hospital fragment and slot 1 the example fragment; index is the
     * requested tab, currentTabIndex the tab shown.
     */
    private ProIntrHosFragment proIntrHosFragment;
    private ProIntrExamFragment proIntrExamFragment;
    private Fragment[] fragments;
    private int index = 0;
    private int currentTabIndex = 0;

    /**
     * Starts at -1; initView replaces it with the intent extra, which defaults to 0 when the extra
     * is missing.
     */
    private int threeItemId = -1;
    private String threeItemName = "";
    private MyProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prodetail_hospitallist);
        // Added here and removed on the back button, the back key and onDestroy, so the shared list
        // holds this screen only while it is open.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        // The shared tag adapter, when one exists, has its selection reset and is told to redraw.
        if (PublicStaticData.tagAdapter != null) {
            PublicStaticData.tagAdapter.setSelectedList();
            PublicStaticData.tagAdapter.notifyDataChanged();
        }
        // initView must come first, because getData sends threeItemId and dismisses pd, and
        // initView sets both.
        initView();
        getData();
    }

    public int getThreeItemId() {
        return threeItemId;
    }

    /**
     * Asks for page 1 with a page size of 1, so the reply carries the single type-3 item whose id
     * matches; keyword, sort and region are sent empty.
     */
    private void getData() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetItemsList)
                .addParams("keyWord", "")
                .addParams("ItemType", "3")
                .addParams("ItemId", threeItemId + "")
                .addParams("sortID", "")
                .addParams("regionID", "")
                .addParams("pageIndex", "1")
                .addParams("pageSize", "1")
                .build()
                .execute(new GenericsCallback<NetBean.GetItemsListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(ProDetailAndHospitalList.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        pd.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GetItemsListBean response, int id) {
                        // Any exception while reading the reply or filling the views is reported
                        // as a parse failure instead of being thrown, and pd is dismissed after
                        // the try on both paths.
                        try {
                            if (response.isReState()) {
                                ItenInfo = response.getReResult().getItenInfo();
                                setData();
                            } else {
                                ToastUtils.showToast(ProDetailAndHospitalList.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(ProDetailAndHospitalList.this, "数据解析失败");
                        }
                        pd.dismiss();
                    }

                    private void setData() {
                        prodetailHospitallistTvIntro.setText(ItenInfo.getItemContent());
                        prodetailHospitallistTvWay.setText(ItenInfo.getTreatWay());
                        // Joins the two bounds with a tilde; for example, a minimum of 100 and a
                        // maximum of 300 show as "100~300".
                        prodetailHospitallistTvPrice.setText(ItenInfo.getPriceMin() + "~" + ItenInfo.getPriceMax());
                        prodetailHospitallistTvCycle.setText(ItenInfo.getRecoverCycle());
                        prodetailHospitallistTvTimes.setText(ItenInfo.getTreatTime());

                    }
                });
    }

    /**
     * Holds the item from the last successful response; only setData reads it.
     */
    private GetItemsListEntity.ItenInfoBean ItenInfo;

    private void initView() {
        pd = new MyProgressDialog(this);
        pd.show();
        threeItemId = getIntent().getIntExtra("threeItemId", 0);
        threeItemName = getIntent().getStringExtra("threeItemName");
        titlebarIbRightShare.setVisibility(View.VISIBLE);
        titlebarTvTitle.setText(threeItemName);
        proIntrHosFragment = new ProIntrHosFragment();
        proIntrExamFragment = new ProIntrExamFragment();
        fragments = new Fragment[]{proIntrHosFragment, proIntrExamFragment};
        // Only the hospital fragment receives this bundle; the example fragment is created without
        // arguments.
        Bundle bundle =new Bundle();
        bundle.putInt("threeItemId",threeItemId);
        bundle.putString("threeItemName",threeItemName);
        proIntrHosFragment.setArguments(bundle);
        // After recreation, the fragment manager may restore fragments from the earlier instance
        // under these tags. Removing them first keeps them from lying under the new hospital
        // fragment in the same container.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (String tag : new String[]{"hos", "exam"}) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
            if (restored != null) ft.remove(restored);
        }
        // Only the hospital fragment is added here, which matches currentTabIndex starting at 0.
        ft.add(R.id.prodetail_hospitallist_fl, proIntrHosFragment, "hos").commit();
    }

    /**
     * Created once the share content arrives; onResume asks it to check the share state.
     */
    private ShowShareDialog showShareDialog;

    @OnClick({R.id.prodetail_hospitallist_ll_intro, R.id.titlebar_ib_right_share, R.id.prodetail_hospitallist_tv_hos, R.id.prodetail_hospitallist_tv_example, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prodetail_hospitallist_ll_intro://百科
                Intent intent = new Intent(this, ProBaiKeActivity.class);
                intent.putExtra("threeItemId", threeItemId);
                startActivity(intent);
                break;
            case R.id.titlebar_ib_goback:
                // The activity takes itself out of the shared list before finishing, so the list
                // never holds a screen that is closing.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_ib_right_share:
                // Sharing is requested with content type 8 and the item id only when the id is not
                // -1.
                if (threeItemId != -1) {
                    new GetShareContent(this, 8, threeItemId, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(ProDetailAndHospitalList.this, ProDetailAndHospitalList.this, response.getReResult().getShareInfo());
                        }
                    });
                    break;
                }
                break;
            case R.id.prodetail_hospitallist_tv_hos:
                index = 0;
                onTextClicked();
                break;
            case R.id.prodetail_hospitallist_tv_example:
                index = 1;
                onTextClicked();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showShareDialog != null)
            showShareDialog.checkShareState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the shared share API, so mShareAPI must already be set when one
        // arrives.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When the requested tab differs from the shown one, the selected tab gets the border drawable
     * and the accent color, and the other tab goes back to white and dark text. The current
     * fragment is then hidden and the requested one shown, after being added under its tag if this
     * is the first time. For example, with hospitals showing, a tap on examples sets index 1,
     * hides slot 0, adds slot 1 as "exam" and shows it; tapping examples again changes nothing.
     */
    public void onTextClicked() {
        if (currentTabIndex != index) {
            if (index == 0) {
                prodetailHospitallistTvHos.setBackgroundResource(R.drawable.bottom_border_tabcard);
                prodetailHospitallistTvHos.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                prodetailHospitallistTvExample.setBackgroundColor(getResources().getColor(R.color.white));
                prodetailHospitallistTvExample.setTextColor(getResources().getColor(R.color.c_333333));

            } else {
                prodetailHospitallistTvExample.setBackgroundResource(R.drawable.bottom_border_tabcard);
                prodetailHospitallistTvExample.setTextColor(getResources().getColor(R.color.c_ffa8b7));
                prodetailHospitallistTvHos.setBackgroundColor(getResources().getColor(R.color.white));
                prodetailHospitallistTvHos.setTextColor(getResources().getColor(R.color.c_333333));

            }
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Checking isAdded keeps the example fragment from being added a second time when the
            // user switches back to it later.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.prodetail_hospitallist_fl, fragments[index], index == 0 ? "hos" : "exam");
            }
            trx.show(fragments[index]).commit();
        }
        // Assigned even when nothing changed, which has no effect because the two values are then
        // equal.
        currentTabIndex = index;
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, not auto-repeats, removes the activity from the shared
        // list; the superclass call still handles the key, including finishing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
