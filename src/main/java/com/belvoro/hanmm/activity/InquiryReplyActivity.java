/*
 * Shows a paged list of inquiry replies grouped by hospital, each hospital row holding its own
 * swipeable list of inquiries. getNewInquirys fetches one page using the shared pageIndex, and its
 * response either replaces inquiryList (page 1) or appends to it, which ReplyAdapter1 renders.
 * onResume and pull-down reset to page 1, the broadcast receiver resets the page to 1, and pull-up
 * advances the page. Each hospital row gets a ReplyAdapter2 over that hospital's inquiries.
 * Swiping an inquiry left offers delete, which calls delNewInquiry and removes the item locally
 * once the server confirms it. current_time, taken from the response token, is the reference "now"
 * for the relative timestamps.
 */
package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetNewInquirysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.swipemenulistview.SwipeMenu;
import com.belvoro.hanmm.swipemenulistview.SwipeMenuCreator;
import com.belvoro.hanmm.swipemenulistview.SwipeMenuItem;
import com.belvoro.hanmm.swipemenulistview.SwipeMenuListView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 问诊回复
 */
public class InquiryReplyActivity extends AutoLayoutActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate, so it must not be touched before that call.
     */
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.inquiry_reply_lv)
    PullToRefreshListView inquiryReplyLv;

    /**
     * Shown once in onCreate and dismissed at the end of every fetch callback, including error and
     * stale responses.
     */
    private MyProgressDialog myProgressDialog;
    /**
     * Cleared only when a page-1 response arrives, otherwise appended to, and read by both
     * adapters through hospital row positions.
     */
    private List<GetNewInquirysEntity.HospitalsBean> inquiryList = new ArrayList<>();
    private MyCommonAdapter replyAdapter1;//回复Adapter
    /**
     * Overwritten on every hospital row bind, so it refers only to the adapter of the most
     * recently bound row.
     */
    private ReplyAdapter2 replyAdapter2;//回复listadapter
    private List<GetNewInquirysEntity.HospitalsBean.InquirysBean> replyList = new ArrayList<>();

    /**
     * 1-based page for the next request. Refresh paths set it to 1, pull-up increments it unless
     * isNoData is set, and a failed load-more decrements it again.
     */
    private int pageIndex = 1;
    /**
     * Set when a load-more returns zero hospitals. Further pull-ups then re-request the same page
     * instead of advancing; for example, after an empty page 3, each pull-up asks for page 3
     * again.
     */
    private boolean isNoData = false;
    /**
     * True only after a pull-up. It separates load-more from refresh for the empty-page check and
     * for the page rollback on failure.
     */
    private boolean isLoad = false;
    private InquiryReplyBroadcastReceiver inquiryReplyBroadcastReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiryreply);
        // Removed from this shared list in onClick on the back button and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so reloads triggered by the broadcast
        // only happen while the activity exists.
        initReceiver();
        //当前界面title
        titlebarTvTitle.setText("问诊回复");
        myProgressDialog = new MyProgressDialog(this);
        // Must run before the first fetch, because the response callback calls
        // replyAdapter1.notifyDataSetChanged.
        setAdapter();
        // Shown only on creation; later reloads rely on the pull-to-refresh indicator instead.
        myProgressDialog.show();
        
    }
    
    /**
     * Reference time in seconds for relative dates. It stays empty until a successful response or
     * until ReplyAdapter2 substitutes device time.
     */
    private String current_time = "";

    @Override
    protected void onResume() {
        super.onResume();
        isLoad = false;
        isNoData = false;
        pageIndex = 1;
        getNewInquirys();
    }

    private void initReceiver() {
        inquiryReplyBroadcastReceiver = new InquiryReplyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast carrying this exact action string triggers a page-1 reload through the
        // receiver.
        intentFilter.addAction("com.inquirylist");
        registerReceiver(inquiryReplyBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        myProgressDialog.dismiss();
        if (inquiryReplyBroadcastReceiver != null) {
            unregisterReceiver(inquiryReplyBroadcastReceiver);
        }
    }

    @OnClick(R.id.titlebar_ib_goback)
    public void onClick() {
        // onDestroy removes the activity again; List.remove on an absent element just returns
        // false.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        finish();
    }

    /**
     * 获取问诊回复信息
     */
    private void getNewInquirys() {
        // A reload from page 1 may start while this request is pending; its answer is then stale.
        final int requestPage = pageIndex;
        // Page number and page size are sent as string query parameters.
        OkHttpUtils
                .get()
                .url(MyUrl.GetNewInquirys)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.GetNewInquirysBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        inquiryReplyLv.onRefreshComplete();
                        // Undoes the increment made by pull-up, so the next pull retries the same
                        // page; for example, a failed request for page 3 sets pageIndex back to 2.
                        // When isNoData is set no increment happened, so nothing is undone.
                        if (isLoad && !isNoData && pageIndex > 1) {
                            pageIndex--;
                        }
                        ToastUtils.showToast(InquiryReplyActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetNewInquirysBean response, int id) {
                        // Drops answers overtaken by a reset. For example, pull-up sends page 3,
                        // then onResume sets pageIndex to 1; when page 3 arrives, 3 != 1, so it is
                        // not appended to the new page-1 data.
                        if (requestPage != pageIndex) {
                            myProgressDialog.dismiss();
                            inquiryReplyLv.onRefreshComplete();
                            return;
                        }
                        try {
                            if (response.isReState()) {
                                // An empty page counts as the end only when loading more. An empty
                                // refresh falls through to the else branch, clears the list and
                                // shows it empty.
                                if (response.getReResult().getHospitals().size() == 0 && isLoad) {
                                    isNoData = true;
                                    ToastUtils.showToast(InquiryReplyActivity.this, getResources().getString(R.string.no_data));
                                } else {
                                    // Refresh replaces the contents while load-more appends.
                                    if (pageIndex == 1) {
                                        inquiryList.clear();
                                    }
                                    inquiryList.addAll(response.getReResult().getHospitals());
                                    replyAdapter1.notifyDataSetChanged();
                                    current_time = response.getReToken();
                                    
                                }

                            } else {
                                // A server-side rejection rolls back the page the same way a
                                // network error does.
                                if (isLoad && !isNoData && pageIndex > 1) {
                                    pageIndex--;
                                }
                                ToastUtils.showToast(InquiryReplyActivity.this, response.getReMessage());
                            }

                        } catch (Exception e) {
                            // Parsing or access failures, such as a null result, also roll back
                            // the page.
                            if (isLoad && !isNoData && pageIndex > 1) {
                                pageIndex--;
                            }
                            ToastUtils.showToast(InquiryReplyActivity.this, "数据解析失败");
                        }
                        // Reached on every non-stale response path, so the dialog and the pull
                        // indicator always stop.
                        myProgressDialog.dismiss();
                        inquiryReplyLv.onRefreshComplete();
                    }
                });
    }

    /**
     * 设置Adapter
     */
    private void setAdapter() {
        //回复
        replyAdapter1 = new ReplyAdapter1(inquiryList, this, R.layout.item_inquiry_reply);
        inquiryReplyLv.setAdapter(replyAdapter1);

        inquiryReplyLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoad = false;
                isNoData = false;
                pageIndex = 1;
                getNewInquirys();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoad = true;
                if (!isNoData) {
                    pageIndex++;
                }
                getNewInquirys();
            }
        });
    }

    /**
     * 刪除消息
     */
    private void delNewInquiry(int inquiryId, final int position, final int index) {
        LogUtil.e("问诊id==" + inquiryId);
        OkHttpUtils
                .post()
                .url(MyUrl.DelNewInquiry)
                .addParams("inquiryID", "" + inquiryId)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(InquiryReplyActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // Removing from the hospital's own inquiry list and notifying the
                                // outer adapter rebinds the row, which builds a fresh
                                // ReplyAdapter2 over the shortened list. The hospital row stays
                                // even when its last inquiry is removed.
                                inquiryList.get(position).getInquirys().remove(index);
                                replyAdapter1.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(InquiryReplyActivity.this, response.getReMessage());
                            }

                        } catch (Exception e) {
                            ToastUtils.showToast(InquiryReplyActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * One row per hospital in inquiryList.
     */
    class ReplyAdapter1 extends MyCommonAdapter<GetNewInquirysEntity.HospitalsBean> {

        public ReplyAdapter1(List<GetNewInquirysEntity.HospitalsBean> list, Context mContext, int resid) {
            super(list, mContext, resid);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            TextView tvHospital = commentViewHolder.FindViewById(R.id.item_reply_tv_name);//医院名字
            tvHospital.setText(list.get(position).getHospitalname());
            tvHospital.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(InquiryReplyActivity.this, YiyuanZhuyeActivity.class);
                    intent.putExtra("hospetailID", list.get(position).getHospitalID());
                    startActivity(intent);

                }
            });

            SwipeMenuListView lvReply = commentViewHolder.FindViewById(R.id.item_reply_lv);//回复list
            SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // A single red delete button, matching index 0 in the click handler below.
                    SwipeMenuItem deleteItem = new SwipeMenuItem(
                            InquiryReplyActivity.this.getApplicationContext());
                    deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,  0x3F, 0x25)));
                    deleteItem.setWidth(300);
                    deleteItem.setTitle("删除");
                    deleteItem.setTitleSize(16);
                    deleteItem.setTitleColor(Color.WHITE);
                    menu.addMenuItem(deleteItem);
                }
            };
            lvReply.setMenuCreator(swipeMenuCreator);
            // Only a leftward swipe opens the menu.
            lvReply.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
            lvReply.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position1, SwipeMenu menu, int index) {
                    // Index 0 is the only menu item, the delete button added in create.
                    switch (index) {
                        case 0:
                            // position is the enclosing hospital row captured by this bind, and
                            // position1 is the tapped inquiry inside it.
                            delNewInquiry(list.get(position).getInquirys().get(position1).getInquiryid(),
                                    position, position1);
                            break;
                    }
                    return false;
                }
            });

            // The hospital position lets the nested adapter read that hospital's icon and name
            // from inquiryList.
            replyAdapter2 = new ReplyAdapter2(list.get(position).getInquirys(), position, InquiryReplyActivity.this, R.layout.item_replylist);
            lvReply.setAdapter(replyAdapter2);

            lvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position1, long l) {
                    Intent intent = new Intent(InquiryReplyActivity.this, NoticeDetailsActivity.class);
                    intent.putExtra("hospitalName", list.get(position).getHospitalname());
                    intent.putExtra("hospitalId", list.get(position).getHospitalID());
                    Bundle bundle = new Bundle();
                    // The inquiry goes into the bundle as Serializable, which putSerializable
                    // requires InquirysBean to be.
                    bundle.putSerializable("inquiry", list.get(position).getInquirys().get(position1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

        }
    }

    class ReplyAdapter2 extends MyCommonAdapter<GetNewInquirysEntity.HospitalsBean.InquirysBean> {
        /**
         * Index into inquiryList of the hospital that owns these inquiries.
         */
        private int hospitalposition;

        public ReplyAdapter2(List<GetNewInquirysEntity.HospitalsBean.InquirysBean> list,
                             int hospitalposition, Context mContext, int resid) {
            super(list, mContext, resid);
            this.hospitalposition = hospitalposition;

        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            ImageView ivHead = commentViewHolder.FindViewById(R.id.replylist_iv_head);//头像
            TextView tvName = commentViewHolder.FindViewById(R.id.replylist_tv_hospitalname);//名字
            TextView tvContent = commentViewHolder.FindViewById(R.id.replylist_tv_content);//内容
            TextView tvTime = commentViewHolder.FindViewById(R.id.replylist_tv_time);//时间
            // The icon path is appended to the base URL, and noimg is shown while loading and when
            // loading fails.
            Glide.with(mContext)
                    .load(MyUrl.URL + inquiryList.get(hospitalposition).getHospitalicon())
                    .error(R.mipmap.noimg)
                    .placeholder(R.mipmap.noimg)
                    .into(ivHead);
            tvName.setText(inquiryList.get(hospitalposition).getHospitalname());
            tvContent.setText(list.get(position).getIntroduction());
            // 无服务器时间时使用本地时间（秒）
            if ("".equals(current_time)){
                // This writes the shared field, so later rows reuse the same device time until a
                // response supplies a token.
                current_time = (System.currentTimeMillis()/1000) + "";
            }
              // Both the reference time and the item date must be numeric strings; otherwise
              // Long.parseLong throws from this bind.
              String  time = MyDateUtils.getStandardDate(Long.parseLong(current_time), Long.parseLong(list.get(position).getDate()));
                tvTime.setText(time);
            ImageView ivIsRead = commentViewHolder.FindViewById(R.id.replylist_iv_isread);//消息是否阅读
            // Only the value 1 hides the unread marker; any other value shows it.
            if (list.get(position).getIsread() == 1) {//已读
                ivIsRead.setVisibility(View.GONE);
            } else {
                ivIsRead.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike onResume and pull-down, it resets only pageIndex, so isLoad and isNoData keep the
     * values left by the last pull.
     */
    public class InquiryReplyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            getNewInquirys();
        }
    }
}
