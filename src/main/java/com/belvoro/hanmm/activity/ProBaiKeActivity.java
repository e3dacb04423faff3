/*
 * Shows one wiki entry for a third-level item id taken from the launching intent, plus a diary
 * preview (one diary requested) and a goods preview (two items requested) for the same id.
 * onCreate binds the views, initData builds the lists and adapters, and then three independent GET
 * requests fill them. The callbacks can return in any order, and each one touches only its own
 * list, adapter or views. Header rows open fuller lists, the share button fetches share content
 * before it builds the dialog, and a local broadcast receiver, registered again on every resume,
 * patches the counts and follow state of the diaries shown. The activity also adds itself to a
 * shared static list and takes itself out on each way of leaving.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.BaikeResult;
import com.belvoro.hanmm.entity.GetBeautifulStorysEntity;
import com.belvoro.hanmm.entity.GetItemsListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.BeautityListAdapter;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.InWebView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProBaiKeActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.pro_baike_ll_riji)
    LinearLayout proBaikeLlRiji;
    @Bind(R.id.pro_baike_lv_riji)
    ListViewForScrollView proBaikeLvRiji;

    /**
     * Wrappers around the WebViews. setData creates them each time wiki data arrives, and
     * onDestroy calls myDestroy on any that were set.
     */
    private InWebView wv1;
    private InWebView wv2;
    private InWebView wv3;
    private InWebView wv4;

    private int threeItemId = -1;//三级目录id
    /**
     * Starts as an empty bean from initData so that onClick can read the item name before the wiki
     * request returns. getBaikeData then swaps in the server's bean.
     */
    private BaikeResult.ItemWikiInfoBean ItemWikiInfo;

    /**
     * Backing list for rijiAdapter. getRijiData clears and refills it, and the refresh receiver
     * edits it in place, indexing it by the position sent in the broadcast.
     */
    private List<GetBeautifulStorysEntity.DiarysBean> list_riji;
    private BeautityListAdapter rijiAdapter;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    /**
     * Created only when a share content request succeeds, so it stays null until the first share
     * tap. onResume asks it to recheck its share state.
     */
    private ShowShareDialog showShareDialog;
    @Bind(R.id.baike_tv_jianjie)
    TextView baikeTvJianjie;
    @Bind(R.id.baike_wv_yuanli)
    WebView baikeWvYuanli;
    @Bind(R.id.baike_tv_dangan)
    TextView baikeTvDangan;
    @Bind(R.id.baike_wv_shuhouxiaoguo)
    WebView baikeWvShuhouxiaoguo;
    @Bind(R.id.baike_wv_youdian)
    TextView baikeWvYoudian;
    @Bind(R.id.baike_wv_quedian)
    TextView baikeWvQuedian;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro_baike);
        // The entry is removed again by the title back button, the back key or onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // bind must come before initData, which sets adapters on bound list views. initData must
        // come before the requests, whose callbacks use its lists, its adapters and threeItemId.
        ButterKnife.bind(this);
        if (PublicStaticData.tagAdapter != null) {
            PublicStaticData.tagAdapter.setSelectedList();
            PublicStaticData.tagAdapter.notifyDataChanged();
        }

        // initData reads threeItemId from the intent, and each of the three requests that follow
        // sends it as the item id.
        initData();
        initView();
        getBaikeData();
        getRijiData();
        getXiangmuData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only a dialog created by a share tap exists here. Its state is rechecked each time the
        // screen comes back to the front.
        if (showShareDialog != null) {
            showShareDialog.checkShareState();
        }
        // Unregistering the previous receiver before creating a new one keeps exactly one
        // registered, however many times onResume runs. onDestroy removes the last one.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.belvoro.hmm.refresh":
                        // Only code 11 updates this screen; other codes on the same action are
                        // ignored. Count extras that are missing default to -1, and that -1 is
                        // written into the entry.
                        if (intent.getIntExtra("code", -1) == 11) {
                            boolean attention = intent.getBooleanExtra("attention", false);
                            boolean islike = intent.getBooleanExtra("islike", false);
                            int viewCount = intent.getIntExtra("viewCount", -1);
                            int commentCount = intent.getIntExtra("commentCount", -1);
                            int goodCount = intent.getIntExtra("goodCount", -1);
                            int position = intent.getIntExtra("position", -1);
                            // position indexes list_riji, and -1 means no position was sent, so
                            // nothing changes. Example: with diaries from users 7, 9 and 7 and
                            // position 2, the follow flag is set on entries 0 and 2, because both
                            // belong to user 7.
                            if (position != -1) {
                                for (int i = 0; i < list_riji.size(); i++) {
                                    if (list_riji.get(i).getUserInfo().getUserID() == list_riji.get(position).getUserInfo().getUserID()) {
                                        list_riji.get(i).getUserInfo().setAttention(attention);
                                    }
                                }
                                // The counts and the like flag apply only to the entry at
                                // position; the loop above has already set its follow flag.
                                list_riji.get(position).getUserInfo().setAttention(attention);
                                list_riji.get(position).setCommentCount(commentCount);
                                list_riji.get(position).setGoodCount(goodCount);
                                list_riji.get(position).setViewCount(viewCount);
                                list_riji.get(position).setLike(islike);
                                rijiAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }

        };
        // Only this action reaches the receiver, which is why the switch has a single case.
        IntentFilter filter = new IntentFilter("com.belvoro.hmm.refresh");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver;

    /**
     * 加载项目列表
     */
    private void getXiangmuData() {
        // Requests page 1, with size 2, of type-3 items for threeItemId, sending empty keyword,
        // sort and region. A successful reply replaces the whole of list_item.
        OkHttpUtils.get()
                .url(MyUrl.GetItemsList)
                .addParams("keyWord", "")
                .addParams("ItemType", "3")
                .addParams("ItemId", threeItemId + "")
                .addParams("sortID", "")
                .addParams("regionID", "")
                .addParams("pageIndex", "1")
                .addParams("pageSize", "2")
                .build()
                .execute(new GenericsCallback<NetBean.GetItemsListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(ProBaiKeActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetItemsListBean response, int id) {
                        // A reply whose result or items are missing throws inside this block. It
                        // is then reported as a parse failure instead of crashing the screen.
                        try {
                            if (response.isReState()) {
                                list_item.clear();
                                list_item.addAll(response.getReResult().getItems());
                                adapter_item.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(ProBaiKeActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(ProBaiKeActivity.this, "数据解析失败");
                            LogUtil.e("###########", "getXiangmuData()--" + e.toString());
                        }
                    }
                });
    }

    /**
     * 获取日记列表信息（根据指定的项目或者百科进行获取）
     */
    private void getRijiData() {
        // Asks for the first diary filtered by FItemTypeID equal to threeItemId with ItemType 3.
        // Every other filter is sent empty.
        OkHttpUtils.get()
                .url(MyUrl.GetBeautifulStorys)
                .addParams("UserID", "")
                .addParams("DoctorID", "")
                .addParams("HFItemID", "")
                .addParams("hospitalID", "")
                .addParams("FItemTypeID", threeItemId + "")
                .addParams("ItemType", "3")
                .addParams("Typeid", "")
                .addParams("pageIndex", "1")
                .addParams("pageSize", "1")
                .build()
                .execute(new GenericsCallback<NetBean.GetBeautifulStorysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showToast(ProBaiKeActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetBeautifulStorysBean response, int i) {
                        try {
                            if (response.isReState()) {
                                list_riji.clear();
                                list_riji.addAll(response.getReResult().getDiarys());
                                // The response token is handed to the adapter through
                                // setCurrent_time before the redraw, so the rows are drawn with
                                // it.
                                rijiAdapter.setCurrent_time(response.getReToken());
                                rijiAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(ProBaiKeActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(ProBaiKeActivity.this, "数据解析失败");
                            LogUtil.e("###########", "getRijiData()--" + e.toString());
                        }
                    }
                });
    }

    /**
     * Runs only from the wiki response, after ItemWikiInfo holds server data. Each call builds new
     * InWebView wrappers for the two web sections and stores them in wv1 and wv2.
     */
    private void setData() {
        //----------initTitle
        titlebarTvTitle.setText(ItemWikiInfo.getItemName());
        baikeTvJianjie.setText(ItemWikiInfo.getFItemIntroduce());
        //----------原理
        wv1 = new InWebView(baikeWvYuanli, this);
        // The theory and after-result values are appended to MyUrl.URL and loaded as pages. The
        // other sections are set as plain text.
        wv1.loadUrl(MyUrl.URL + ItemWikiInfo.getTheory());
        //----------档案
        baikeTvDangan.setText("治疗方式：" + ItemWikiInfo.getTreatWay() + "\n" +
                "疼痛感：" + ItemWikiInfo.getPainLevel() + "\n" +
                "维持时间：" + ItemWikiInfo.getContinueTime() + "\n" +
                "治疗时间：" + ItemWikiInfo.getCureTime() + "\n" +
                "参考价格：" + ItemWikiInfo.getMinPrice() + "~" + ItemWikiInfo.getMaxPrice() + "\n" +
                "麻醉方式：" + ItemWikiInfo.getNarcosis() + "\n" +
                "是否住院：" + (ItemWikiInfo.isIfInHospital() ? "是" : "否") + "\n" +
                "拆线时间：" + ItemWikiInfo.getClearing());

        wv2 = new InWebView(baikeWvShuhouxiaoguo, this);
        wv2.loadUrl(MyUrl.URL + ItemWikiInfo.getAfterResult());
        //----------优点
        baikeWvYoudian.setText(ItemWikiInfo.getMerit());
        //----------缺点
        baikeWvQuedian.setText(ItemWikiInfo.getDefect());
    }

    /*
    项目所属的百科
     */
    private void getBaikeData() {
        // Fetches the wiki by itemID. On success the bean is stored before setData runs, so
        // setData and later clicks read the same object.
        OkHttpUtils.get()
                .url(MyUrl.GetItemWiki)
                .addParams("itemID", "" + threeItemId)
                .build()
                .execute(new GenericsCallback<NetBean.BaikeEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(ProBaiKeActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.BaikeEntity response, int id) {
                        // Exceptions thrown by setData, for example from a missing result, are
                        // caught here too and shown as a parse failure.
                        try {
                            if (response.isReState()) {
                                ItemWikiInfo = response.getReResult().getItemWikiInfo();
                                setData();
                            } else {
                                ToastUtils.showToast(ProBaiKeActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            LogUtil.e("###########", "getBaikeData()--" + e.toString());
                            ToastUtils.showToast(ProBaiKeActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * List and adapter for the goods list view. getXiangmuData fills them, and the row binder and
     * item click both read them.
     */
    private MyCommonAdapter adapter_item;
    private List<GetItemsListEntity.ItemsBean> list_item;
    @Bind(R.id.pro_baike_lv_goods)
    ListViewForScrollView proBaikeLvGoods;
    @Bind(R.id.pro_baike_ll_goods)
    LinearLayout proBaikeLlGoods;

    private void initData() {
        // Defaults to 0 when the launching intent has no threeItemId, which replaces the field's
        // initial -1.
        threeItemId = getIntent().getIntExtra("threeItemId", 0);
        ItemWikiInfo = new BaikeResult.ItemWikiInfoBean();
        list_riji = new ArrayList<>();
        rijiAdapter = new BeautityListAdapter(list_riji, ProBaiKeActivity.this, R.layout.yishengshuo_item, 4);
        proBaikeLvRiji.setAdapter(rijiAdapter);
        list_item = new ArrayList<>();
        // Each row i reads list_item at index i, so the list must hold the items the adapter was
        // last notified about. getXiangmuData clears it, refills it and then notifies.
        adapter_item = new MyCommonAdapter<GetItemsListEntity.ItemsBean>(list_item, this, R.layout.item_shop_goods_listview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int i) {
                ImageView item_shop_goods_lv_headpic = (ImageView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_headpic);
                TextView item_shop_goods_lv_tv_title = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_title);
                TextView item_shop_goods_lv_tv_content = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_content);
                TextView item_shop_goods_lv_tv_price = (TextView) commentViewHolder.FindViewById(R.id.item_shop_goods_lv_tv_price);

                // Glide loads the image from MyUrl.URL plus the item's image value. It shows noimg
                // both while loading and when loading fails.
                Glide.with(ProBaiKeActivity.this)
                        .load(MyUrl.URL + list_item.get(i).getItemImg())
                        .placeholder(R.mipmap.noimg)
                        .error(R.mipmap.noimg)
                        .into(item_shop_goods_lv_headpic);
                item_shop_goods_lv_tv_title.setText(list_item.get(i).getItemName());
                item_shop_goods_lv_tv_content.setText(list_item.get(i).getHospitalName());
                // The price is shown after a yuan sign, so 1280 becomes ￥1280.
                item_shop_goods_lv_tv_price.setText("￥" + list_item.get(i).getPrice());
            }
        };
        proBaikeLvGoods.setAdapter(adapter_item);
        // Tapping a goods row opens the item detail with that row's itemID, which is read from
        // list_item at the tapped position.
        proBaikeLvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProBaiKeActivity.this, YiyuanProjectDetailActivity1.class);
                intent.putExtra("itemID", list_item.get(position).getItemID());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        /*----------initTitle----------*/
        titlebarIbRightShare.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.pro_baike_ll_riji, R.id.pro_baike_ll_goods, R.id.titlebar_ib_right_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Taken out of the shared list before finishing, matching the add in onCreate.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.pro_baike_ll_riji:
                // Opens the full diary list, passing num "3" and the item id.
                Intent i0 = new Intent(this, HotPostActivity.class);
                i0.putExtra("num", "3");
                i0.putExtra("threeItemId", threeItemId);
                startActivity(i0);
                break;
            case R.id.pro_baike_ll_goods:
                // The goods screen needs the item name, so it opens only after the wiki reply has
                // set a non-empty name. Before that, a tap does nothing.
                if (!"".equals(ItemWikiInfo.getItemName()) && ItemWikiInfo.getItemName() != null) {
                    Intent intent = new Intent(this, ProHosListActivity.class);
                    intent.putExtra("flag", 3);
                    intent.putExtra("threeItemId", threeItemId);
                    intent.putExtra("threeItemName", ItemWikiInfo.getItemName());
                    startActivity(intent);
                }
                break;
            case R.id.titlebar_ib_right_share:
                // Passes 10 and the item id to GetShareContent. The dialog is built only inside
                // the success callback, so a failed request leaves showShareDialog as it was.
                if (threeItemId != -1) {
                    new GetShareContent(this, 10, threeItemId, new GetShareContent.GetShareContentInterface() {
                        @Override
                        public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                            showShareDialog = new ShowShareDialog(ProBaiKeActivity.this, ProBaiKeActivity.this, response.getReResult().getShareInfo());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the shared share API object, whatever the
        // request code.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // Removes the receiver that onResume registered last.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Only wrappers that were created are destroyed; wv1 and wv2 exist once setData has run.
        if (wv1 != null) {
            wv1.myDestroy();
        }
        if (wv2 != null) {
            wv2.myDestroy();
        }
        if (wv3 != null) {
            wv3.myDestroy();
        }
        if (wv4 != null) {
            wv4.myDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Repeat events from holding the key are skipped, so the removal happens once.
            // Returning super keeps the system's default back handling.
            if (event.getRepeatCount() == 0) {
                PublicStaticData.activitys_if_dijie_finish.remove(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
