/*
 * Shows a paged list of doctor posts fetched from the server, filtered by a keyword kept in shared
 * preferences and by the doctorID passed in the fragment's arguments. onCreateView binds the
 * views, builds the adapter and listeners through initData, then asks lazyLoad to fetch page one.
 * Pull-down reloads page one and replaces the list, while pull-up asks for the next page and
 * appends it. pageIndex is shared by all of these paths: it is moved before each request and moved
 * back when a page fails or comes back empty. A local broadcast receiver patches one row's counts
 * when the details screen opened from that row reports changes.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.PostDetailsActivity;
import com.belvoro.hanmm.entity.DocMomentEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.HotPostYishengshuoAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.BaseFragment;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SerachYishengFragment extends BaseFragment {
    @Bind(R.id.fl_serach_yisheng_lv)
    PullToRefreshListView flSerachYishengLv;
    /**
     * The same list instance is handed to the adapter in initData and only ever cleared or
     * appended to, so notifyDataSetChanged sees every change.
     */
    private List<DocMomentEntity.DocMomentsBean> list_yishengshuo;
    /**
     * One-based page number of the last page asked for; getData sends it as pageIndex.
     */
    private int pageIndex=1;
    private MyProgressDialog myProgressDialog;
    private HotPostYishengshuoAdapter adapter_yishengshuo;
    /**
     * Turns true only after initData has built the dialog and adapter that getData needs; lazyLoad
     * also requires the base class's isVisible.
     */
    private Boolean isPrepared=false;
    private String doctorID = "";
    private BroadcastReceiver receiver;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serach_yisheng, container, false);
        // Binding must come first because initData sets the adapter and listeners on the bound
        // list view, and initData must run before lazyLoad because getData shows the dialog it
        // creates.
        ButterKnife.bind(this, view);
        initData();
        isPrepared = true;
        lazyLoad();

        // If the view is created again, the earlier receiver is unregistered first so only one
        // receiver is ever registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("DOCTOR_POST_REFRSH_DATA")){
                    final int type = intent.getIntExtra("type",0);
                    //6 为医生说
                    if (type==6){
                        int position = intent.getIntExtra("position",-1);
                        int commentCount = intent.getIntExtra("commentCount",0);
                        int goodCount = intent.getIntExtra("goodCount",0);
                        boolean isLike = intent.getBooleanExtra("isLike",false);
                        int viewCount = intent.getIntExtra("viewCount", 0);
                        // -1 is the default when no position extra is sent; otherwise the value is
                        // the list index sent in the click intent, so tapping list-view position 3
                        // sends and receives back index 2.
                        if (position!=-1){
                            list_yishengshuo.get(position).setCommentCount(commentCount);
                            list_yishengshuo.get(position).setGoodCount(goodCount);
                            list_yishengshuo.get(position).getDoctorInfo().setIslike(isLike);
                            list_yishengshuo.get(position).setViewCount(viewCount);
                            adapter_yishengshuo.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DOCTOR_POST_REFRSH_DATA");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,intentFilter);
        return view;
    }

    /**
     * Resets paging and loads with flag 1, so the fetched page replaces the whole list.
     */
    public void reFreshData(){
        pageIndex=1;
        getData(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, while registration happens in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    protected void lazyLoad() {
        // Skips the load until both the view is ready and the fragment is visible.
        if (isPrepared&&isVisible){//pre=true,vis=true
            reFreshData();
        }
    }

    /**
     * flag 1 clears the list before adding the results; any other value, such as the 2 used by
     * pull-up, appends them after the rows already shown.
     */
    public void getData(final int flag){
        myProgressDialog.show();
        OkHttpUtils.get()
                .url(MyUrl.GetDoctotMoments)
                .addParams("Keyword", PublicStaticData.sharedPreferences.getString("keyWords",""))
                .addParams("DoctorID", doctorID)
                .addParams("pageIndex",""+pageIndex)
                .addParams("pageSize",PublicStaticData.PAGESIZE+"")
                .build()
                .execute(new GenericsCallback<NetBean.DocMomentResult>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(getActivity(),"网络连接失败");
                        flSerachYishengLv.onRefreshComplete();
                        LogUtil.e("###########",e.toString());
                        // Undo the pull-up step so the next pull-up retries the same page: going
                        // from page 2 to 3 and failing returns pageIndex to 2. Page 1 is never
                        // lowered.
                        if (pageIndex>1){
                            pageIndex--;
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.DocMomentResult response, int id) {
                        try {
                            if (response.isReState()){
                                if (flag==1){
                                    list_yishengshuo.clear();
                                }
                                // An empty page past the first means there is no more data, so
                                // pageIndex goes back one; adding the empty list below changes
                                // nothing.
                                if (response.getReResult().getDocMoments().size()==0&&pageIndex>1){
                                    pageIndex--;
                                    ToastUtils.showToast(getActivity(),getResources().getString(R.string.no_data));
                                }
                                list_yishengshuo.addAll(response.getReResult().getDocMoments());
                                // Hands the response token to the adapter through setCurrentTime
                                // before the rows are redrawn.
                                adapter_yishengshuo.setCurrentTime(response.getReToken());
                                adapter_yishengshuo.notifyDataSetChanged();
                            }else {
                                if (pageIndex>1){
                                    pageIndex--;
                                }
                                ToastUtils.showToast(getActivity(),response.getReMessage());
                            }
                        } catch (Exception e) {
                            if (pageIndex>1){
                                pageIndex--;
                            }
                            ToastUtils.showToast(getActivity(),"数据解析失败");
                        }
                        // Runs after success, a server-side failure or a parse failure alike, so
                        // the refresh spinner and the dialog always close.
                        flSerachYishengLv.onRefreshComplete();
                        myProgressDialog.dismiss();
                    }
                });
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(getActivity());
        // The fragment must be created with arguments holding doctorID.
        doctorID = getArguments().getString("doctorID");

        list_yishengshuo=new ArrayList<DocMomentEntity.DocMomentsBean>();
        adapter_yishengshuo = new HotPostYishengshuoAdapter(list_yishengshuo,getActivity(),R.layout.yishengshuo_item);
        flSerachYishengLv.setAdapter(adapter_yishengshuo);
        flSerachYishengLv.setOnItemClickListener(  new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List-view positions are one ahead of list indexes, so position 1 opens list
                // index 0; position 0 and positions past the last post are ignored.
                if (position>0&&position<list_yishengshuo.size()+1){
                    Intent intent = new Intent(getActivity(),PostDetailsActivity.class);
                    intent.putExtra("num","2");
                    intent.putExtra("MomentID",list_yishengshuo.get(position-1).getDoctorMomentID());
                    intent.putExtra("UserID",list_yishengshuo.get(position-1).getDoctorInfo().getDoctorID());
                    intent.putExtra("UserImg",list_yishengshuo.get(position-1).getDoctorInfo().getDocIcon());
                    intent.putExtra("UserName",list_yishengshuo.get(position-1).getDoctorInfo().getDoctorName());
                    intent.putExtra("Position",list_yishengshuo.get(position-1).getDoctorInfo().getPosition());
                    intent.putExtra("HospitalName",list_yishengshuo.get(position-1).getDoctorInfo().getHospitalName());
                    // CreateDate is parsed as a long, so it must be a numeric string.
                    intent.putExtra("CreateDate",Long.parseLong(list_yishengshuo.get(position-1).getCreateDate()));
                    intent.putExtra("PostContent",list_yishengshuo.get(position-1).getDocMomentContent());
                    intent.putExtra("PostImgs",list_yishengshuo.get(position-1).getPics().toArray(new String[list_yishengshuo.get(position-1).getPics().size()]));
                    intent.putExtra("BigImgs",list_yishengshuo.get(position-1).getBigPics().toArray(new String[list_yishengshuo.get(position-1).getBigPics().size()]));
                    intent.putExtra("CommentCount",list_yishengshuo.get(position-1).getCommentCount());
                    intent.putExtra("ViewCount", list_yishengshuo.get(position-1).getViewCount());
                    intent.putExtra("GoodCount",list_yishengshuo.get(position-1).getGoodCount());
                    intent.putExtra("isLike",list_yishengshuo.get(position-1).getDoctorInfo().islike());
                    intent.putExtra("isCollect",list_yishengshuo.get(position-1).getDoctorInfo().isCollect());
                    intent.putExtra("type", 6);
                    // This list index comes back in the DOCTOR_POST_REFRSH_DATA broadcast so the
                    // receiver can update the same row.
                    intent.putExtra("position", position - 1);
                    startActivity(intent);
                }
            }
        });
        flSerachYishengLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {//上拉下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always starts again from page 1 and replaces the list.
                pageIndex=1;
                getData(1);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advance before the request; getData moves pageIndex back if the page fails or is
                // empty.
                pageIndex=pageIndex+1;
                getData(2);
            }
        });
    }
}
