/*
 * Shows a paged, pull-to-refresh list of the user's free reservations, each with a nested list of
 * its items and a cancel button. onCreate binds the views, then initData creates the progress
 * dialog, the shared mList and the outer adapter, then initView hooks up both pull directions, and
 * only then does getAppointment load the first page. This order matters because the network
 * callbacks use mList, adapter and myProgressDialog. Pull-down sets the page counter back to 1,
 * while pull-up asks for the next page. Cancelling asks for confirmation, posts the cancellation,
 * drops the row locally and reloads from page 1.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.MyAppointmentEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyAppointmentActivity3 extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.my_appointment3_lv)
    PullToRefreshListView myAppointment3Lv;
    @Bind(R.id.myappointment3_rl_no)
    RelativeLayout myappointment3RlNo;
    private MyAppointmentAdapter3 adapter;
    /**
     * Backing list of the outer adapter. It is assigned once in initData and afterwards only
     * cleared, appended to or shrunk, so the adapter keeps seeing the same instance.
     */
    private List<MyAppointmentEntity.FreeReservationsBean> mList;
    private MyProgressDialog myProgressDialog;
    /**
     * Next page index to request. It starts at 1 and rises only when a response brings a non-empty
     * page. For example, after two non-empty loads it is 3, so a pull-up sends pageIndex=3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appointment3);
        // Binding must come first, because initData already calls methods on myAppointment3Lv and
        // myappointment3RlNo.
        ButterKnife.bind(this);
        initData();
        initView();
        //获取预约列表
        getAppointment();
    }

    /**
     * 获取预约列表
     */
    private void getAppointment() {
        // Requests page number page with PublicStaticData.PAGESIZE rows per page. Both failure and
        // success end by dismissing the progress dialog and stopping the pull indicator.
        OkHttpUtils.get().url(MyUrl.GetFreeReservationList)
                .addParams("pageIndex", "" + page)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.MyAppointmentBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(MyAppointmentActivity3.this, "网络连接失败");
                        myProgressDialog.dismiss();
                        // Without onRefreshComplete the pull-to-refresh header or footer would
                        // stay in its loading state after a failed request.
                        myAppointment3Lv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(NetBean.MyAppointmentBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // A page-1 response replaces the list instead of appending to it.
                                // The clear happens only on a successful response, so a failed
                                // reload keeps the old rows on screen.
                                if (page == 1) {
                                    mList.clear();
                                }
                                // A non-empty page is appended and advances page. An empty or null
                                // page leaves page unchanged, so the next pull-up asks for the
                                // same index again.
                                if (response.getReResult().getFreeReservations() != null && response.getReResult().getFreeReservations().size() > 0) {
                                    mList.addAll(response.getReResult().getFreeReservations());
                                    page++;
                                } else {
                                    // The no-data toast appears only when paging past the first
                                    // page. An empty first page is shown through the empty-state
                                    // layout instead.
                                    if (page > 1) {
                                        ToastUtils.showToast(MyAppointmentActivity3.this, getResources().getString(R.string.no_data));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (mList.size() == 0) {
                                    myappointment3RlNo.setVisibility(View.VISIBLE);
                                } else {
                                    myappointment3RlNo.setVisibility(View.GONE);
                                }
                            } else {
                                // When the server reports failure, its message is shown and the
                                // list and page stay untouched.
                                ToastUtils.showToast(MyAppointmentActivity3.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(MyAppointmentActivity3.this, "数据解析失败");
                        }
                        myProgressDialog.dismiss();
                        myAppointment3Lv.onRefreshComplete();
                    }

                });
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        // The dialog shown here stays up until the first getAppointment callback dismisses it.
        myProgressDialog.show();
        mList = new ArrayList<>();
        // The 0 passed for resid is not used: the adapter's constructor always supplies
        // R.layout.item_my_appointment.
        adapter = new MyAppointmentAdapter3(mList, this, 0);
        myAppointment3Lv.setAdapter(adapter);
        // BOTH enables pulling in both directions, which drives the two callbacks of the
        // OnRefreshListener2 set in initView.
        myAppointment3Lv.setMode(PullToRefreshBase.Mode.BOTH);
        // mList was just created, so this branch always makes the empty-state layout visible until
        // the first successful response.
        if (mList.size() == 0) {
            myappointment3RlNo.setVisibility(View.VISIBLE);
        } else {
            myappointment3RlNo.setVisibility(View.GONE);
        }
    }

    private void initView() {
        titlebarTvTitle.setText("我的预约");
        myAppointment3Lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page to 1 makes the response clear mList before adding rows, so a
                // pull-down reloads the list from scratch.
                page = 1;
                getAppointment();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page already points past the last non-empty page loaded, so the current value is
                // simply sent again.
                getAppointment();
            }
        });
    }

    /**
     * Shows a confirmation dialog for the reservation at index position in mList. Confirming
     * closes the dialog, shows the progress dialog and calls cancel with the same position, while
     * the cancel button only closes the dialog.
     */
    private void showTip(final int position) {
        final CustomDialog tipDialog = new CustomDialog(this, R.layout.item_clearcache);
        tipDialog.show();
        TextView tv = (TextView) tipDialog.findViewById(R.id.dialog_tv_text);
        TextView tv_cancle = (TextView) tipDialog.findViewById(R.id.dialog_clear_tv_cancle);
        TextView tv_sure = (TextView) tipDialog.findViewById(R.id.dialog_clear_tv_affirm);
        tv.setText("确定要取消预约吗？");
        tv_sure.setText("确定");
        tv_cancle.setText("取消");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                myProgressDialog.show();
                cancel(position);
            }
        });
    }

    /**
     * 取消预约
     */
    private void cancel(final int position) {
        // Reads the reservation ID from mList at position when the request is built, so position
        // must still be a valid index into mList at that moment. The response removes the row by
        // looking up the same index again.
        OkHttpUtils.post().url(MyUrl.CancelFreeReservation)
                .addParams("freeReservation", "" + mList.get(position).getFreeReservationID())
                .build()
                .execute(new GenericsCallback<NetBean.ShopCarEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(MyAppointmentActivity3.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.ShopCarEntity response, int id) {
                        try {
                            if (response.isReState()) {
                                ToastUtils.showToast(MyAppointmentActivity3.this, "取消成功");
                                // The row is dropped locally, then the list is reloaded from page 1
                                // so later pages stay aligned with the server.
                                mList.remove(mList.get(position));
                                adapter.notifyDataSetChanged();
                                // Only the visible case is set here, because the reload that
                                // follows sets the empty-state layout either way.
                                if (mList.size() == 0) {
                                    myappointment3RlNo.setVisibility(View.VISIBLE);
                                }
                                page = 1;
                                getAppointment();
                            } else {
                                ToastUtils.showToast(MyAppointmentActivity3.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(MyAppointmentActivity3.this, "数据解析失败");
                        }
                        // The dialog shown in showTip is dismissed on every response path,
                        // including a rejected or unparsable one.
                        myProgressDialog.dismiss();
                    }

                });
    }

    @OnClick(R.id.titlebar_ib_goback)
    public void onViewClicked() {
        // Removes this activity from PublicStaticData.activitys_if_dijie_finish before finishing
        // it.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the progress dialog from outliving the activity's window if the
        // activity closes while a request is still running.
        myProgressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Adapter for the reservation rows. Tapping the hospital name opens YiyuanZhuyeActivity with
     * the hospital ID as "hospetailID", and the nested ListView shows the reservation's items.
     * Tapping an item opens YiyuanProjectDetailActivity1 with its "itemID", and the cancel label
     * opens showTip for this row.
     */
    private class MyAppointmentAdapter3 extends MyCommonAdapter<MyAppointmentEntity.FreeReservationsBean> {

        public MyAppointmentAdapter3(List<MyAppointmentEntity.FreeReservationsBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_my_appointment);
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            TextView item_my_appointment_hospital = (TextView) commentViewHolder.FindViewById(R.id.item_my_appointment_hospital);
            item_my_appointment_hospital.setText(list.get(position).getHospitalName());
            item_my_appointment_hospital.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyAppointmentActivity3.this, YiyuanZhuyeActivity.class);
                    intent.putExtra("hospetailID", list.get(position).getHospitalID());
                    startActivity(intent);
                }
            });
            ListView item_my_appointment_lv = (ListView) commentViewHolder.FindViewById(R.id.item_my_appointment_lv);
            // A new inner adapter is built on each bind. It gets the outer position so that its
            // rows can read the hospital name from mList.
            MyAppointmentAdapter33 adapter33 = new MyAppointmentAdapter33(list.get(position).getItems(), MyAppointmentActivity3.this, 0, position);
            item_my_appointment_lv.setAdapter(adapter33);
            item_my_appointment_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                    Intent intent = new Intent(MyAppointmentActivity3.this, YiyuanProjectDetailActivity1.class);
                    // positon is the index within this reservation's items, while position is the
                    // index of the reservation in the outer list.
                    intent.putExtra("itemID", list.get(position).getItems().get(positon).getItemID());
                    startActivity(intent);
                }
            });
            TextView item_my_appointment_cancel = (TextView) commentViewHolder.FindViewById(R.id.item_my_appointment_cancel);
            item_my_appointment_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTip(position);
                }
            });
        }
    }

    /**
     * Adapter for the items inside one reservation. mPosition holds the index of that reservation
     * in mList.
     */
    private class MyAppointmentAdapter33 extends MyCommonAdapter<MyAppointmentEntity.FreeReservationsBean.ItemsBean> {
        private int mPosition;

        public MyAppointmentAdapter33(List<MyAppointmentEntity.FreeReservationsBean.ItemsBean> list, Context mContext, int resid, int position) {
            super(list, mContext, R.layout.item_item_my_appointment);
            mPosition = position;
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            ImageView item_item_my_appointment_iv = (ImageView) commentViewHolder.FindViewById(R.id.item_item_my_appointment_iv);
            TextView item_item_my_appointment_item = (TextView) commentViewHolder.FindViewById(R.id.item_item_my_appointment_item);
            TextView item_item_my_appointment_hospital = (TextView) commentViewHolder.FindViewById(R.id.item_item_my_appointment_hospital);
            TextView item_item_my_appointment_price = (TextView) commentViewHolder.FindViewById(R.id.item_item_my_appointment_price);
            TextView item_item_my_appointment_num = (TextView) commentViewHolder.FindViewById(R.id.item_item_my_appointment_num);
            // The image URL is MyUrl.URL followed by the item's icon path. The noimg picture shows
            // while the image loads and replaces it if loading fails.
            Glide.with(mContext).load(MyUrl.URL + list.get(position).getItemIcon())
                    .placeholder(R.mipmap.noimg)
                    .error(R.mipmap.noimg)
                    .into(item_item_my_appointment_iv);
            item_item_my_appointment_item.setText(list.get(position).getItemName());
            // The hospital name comes from the parent reservation at mPosition in mList, not from
            // the item itself.
            item_item_my_appointment_hospital.setText(mList.get(mPosition).getHospitalName());
            // The price is shown after a ￥ sign, and the count is turned into a string by
            // concatenating it with an empty string.
            item_item_my_appointment_price.setText("￥" + list.get(position).getPrice());
            item_item_my_appointment_num.setText("" + list.get(position).getCount());
        }
    }
}
