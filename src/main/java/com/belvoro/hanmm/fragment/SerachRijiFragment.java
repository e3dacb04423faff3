/*
 * Shows search results for the keyword stored under "keyWords" in shared preferences as a paged
 * pull-to-refresh list. The list, the adapter and the paging counter are shared by the network
 * callback, the refresh listener, the item-click handler and a local broadcast receiver.
 * onCreateView binds views, builds the adapter in initData, then triggers the first load through
 * lazyLoad. Tapping a moment of type 2 opens the details screen with its position, and that
 * screen's broadcasts carry the position back so the receiver can patch that row's counts in
 * place.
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
import com.belvoro.hanmm.entity.MomentsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.RijiAndPostAdapter;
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

/**
 * 医生说和瀚们们日记的 fragment
 */
public class SerachRijiFragment extends BaseFragment {

    @Bind(R.id.fl_serach_riji_lv)
    PullToRefreshListView flSerachRijiLv;

    /**
     * Next page to request, 1-based. It is reset to 1 on refresh and advanced only after a page is
     * accepted.
     */
    private int pageIndex=1;
    private RijiAndPostAdapter adapter_rijiAndTiezi;
    private List<MomentsEntity.MomentsBean> list_rijiAndTiezi;
    private MyProgressDialog myProgressDialog;
    /**
     * Set only after the views exist, so lazyLoad cannot start a request before the list and
     * dialog are built.
     */
    private Boolean isPrepared = false;
    /**
     * Held so the same instance can be unregistered later.
     */
    private BroadcastReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serach_riji, container, false);

        // Must run before initData, which uses flSerachRijiLv.
        ButterKnife.bind(this,view);

        initData();

        // Set before lazyLoad so the first visible call actually loads.
        isPrepared = true;
        lazyLoad();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Drops the receiver from the previous resume so only one is ever registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String actionName = intent.getAction();
                // Code 7 is the same value passed to the adapter in initData. Broadcasts with any
                // other code are ignored.
                if (actionName.equals("com.belvoro.hmm.refresh")){
                    if (intent.getIntExtra("code",-1)!=7){
                        return;
                    }
                    boolean attention = intent.getBooleanExtra("attention",false);
                    boolean islike = intent.getBooleanExtra("islike",false); //点赞与否
                    int viewCount = intent.getIntExtra("viewCount",-1); //浏览量
                    int commentCount = intent.getIntExtra("commentCount",-1); //评论量
                    int goodCount = intent.getIntExtra("goodCount",-1); // 点赞量
                    final int position = intent.getIntExtra("position",-1);
                    // Without a position there is no row to patch.
                    if (position==-1){
                        return;
                    }else{
                        // Follow state belongs to the author, so every row by the same UserID gets
                        // the new attention flag, not just the tapped one.
                        for (int i=0;i<list_rijiAndTiezi.size();i++){
                            if (list_rijiAndTiezi.get(i).getUserInfo().getUserID()==list_rijiAndTiezi.get(position).getUserInfo().getUserID()){
                                list_rijiAndTiezi.get(i).getUserInfo().setAttention(attention);
                            }
                        }
                        list_rijiAndTiezi.get(position).getUserInfo().setAttention(attention);
                        list_rijiAndTiezi.get(position).setCommentCount(commentCount);
                        list_rijiAndTiezi.get(position).setGoodCount(goodCount);
                        list_rijiAndTiezi.get(position).setViewCount(viewCount);
                        list_rijiAndTiezi.get(position).setIslike(islike);
                        // Rows were changed in place, so the adapter only needs to redraw.
                        adapter_rijiAndTiezi.notifyDataSetChanged();
                    }
                }

                // Type 5 matches the "type" extra put in the details intent in initData. The
                // position is the i-1 value sent there.
                if (actionName.equals("TIEZI_REFRSH_DATA")){
                    int type = intent.getIntExtra("type", 0);
                    if (type!=5){
                        return;
                    }
                    int position = intent.getIntExtra("position",-1);
                    int commentCount = intent.getIntExtra("commentCount", 0);
                    int goodCount = intent.getIntExtra("goodCount", 0);
                    boolean isLike = intent.getBooleanExtra("isLike", false);
                    int viewCount = intent.getIntExtra("viewCount", 0);
                    if (position!=-1){
                        list_rijiAndTiezi.get(position).setCommentCount(commentCount);
                        list_rijiAndTiezi.get(position).setGoodCount(goodCount);
                        list_rijiAndTiezi.get(position).setIslike(isLike);
                        list_rijiAndTiezi.get(position).setViewCount(viewCount);
                        adapter_rijiAndTiezi.notifyDataSetChanged();
                    }
                }
            }
        };
        // One receiver handles both actions and tells them apart by intent.getAction().
        IntentFilter filter = new IntentFilter("com.belvoro.hmm.refresh");
        filter.addAction("TIEZI_REFRSH_DATA");

        // Registered on every onResume, replacing the previous one, and finally unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters whatever receiver the last onResume registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment. Loading waits until the views are ready and the
        // fragment is visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        reFreshData();
    }
    /**
     * Starts again from page 1, and getData(1) replaces the list rather than appending.
     */
    public void reFreshData(){
        pageIndex=1;
        getData(1);
    }

    /**
     * flag 1 replaces the list and flag 2 appends the next page. Example: after the first load
     * pageIndex is 2, so a pull-up requests page 2 and on success moves to 3.
     */
    public  void getData(final int flag){
        // The dialog is dismissed on both the error and response paths.
        myProgressDialog.show();
        OkHttpUtils
                .get()
                .url(MyUrl.GetMainSearchPD)
                .addParams("Keyword",PublicStaticData.sharedPreferences.getString("keyWords",""))
                .addParams("pageIndex", pageIndex+"")
                .addParams("pageSize", PublicStaticData.PAGESIZE+"")
                .build()
                .execute(new GenericsCallback<NetBean.MomentsResult>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        // Stops the pull spinner so the user can retry.
                        flSerachRijiLv.onRefreshComplete();
						LogUtil.e("###########",e.toString());
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.MomentsResult response, int id) {
                        // Catches failures such as a missing reResult while the response is read,
                        // and reports them as a parse error.
                        try {
                            if (response.isReState()){
                                // An empty append page only shows a toast, and pageIndex stays put
                                // so the same page is asked for next time. An empty refresh (flag
                                // 1) still clears the list and advances the page.
                                if (flag==2&&response.getReResult().getMoments().size() == 0){
                                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.no_data));
                                }else{
                                    pageIndex = pageIndex + 1;
                                    if (flag==1){
                                        list_rijiAndTiezi.clear();
                                    }
                                    list_rijiAndTiezi.addAll(response.getReResult().getMoments());
                                    // Passes the response's reToken to the adapter as its current
                                    // time.
                                    adapter_rijiAndTiezi.setCurrentTime(response.getReToken());
                                    adapter_rijiAndTiezi.notifyDataSetChanged();
                                }
                            }else{
                                ToastUtils.showToast(getActivity(),response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }

                        // Runs after both success and failure, so the list never stays in its
                        // refreshing state.
                        flSerachRijiLv.onRefreshComplete();
                        myProgressDialog.dismiss();
                    }
                });
    }

    private void initData() {
        // Created before any request, since getData shows it right away.
        myProgressDialog = new MyProgressDialog(getActivity());

        //瀚们们日记的 datas
        list_rijiAndTiezi = new ArrayList<>();
        // The adapter shares this list instance, which is why callers mutate it in place and then
        // call notifyDataSetChanged.
        adapter_rijiAndTiezi = new RijiAndPostAdapter(list_rijiAndTiezi,getActivity(), R.layout.yishengshuo_item,7);
        flSerachRijiLv.setAdapter(adapter_rijiAndTiezi);
        flSerachRijiLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The code treats click position 0 as a non-data row, so i runs from 1 to size and
                // data index i-1 is used.
                if (i > 0 && i < list_rijiAndTiezi.size()+1) {
                    // Only moments of type 2 open the details screen. Other types ignore the tap.
                    if (list_rijiAndTiezi.get(i-1).getMomentType() == 2){
                        // 帖子
                        Intent intent = new Intent(getActivity(),PostDetailsActivity.class);
						intent.putExtra("num","1");
                        intent.putExtra("MomentID",list_rijiAndTiezi.get(i-1).getMomentID());
                        intent.putExtra("UserID",list_rijiAndTiezi.get(i-1).getUserInfo().getUserID());
                        intent.putExtra("UserImg",list_rijiAndTiezi.get(i-1).getUserInfo().getUserImg());
                        intent.putExtra("UserName",list_rijiAndTiezi.get(i-1).getUserInfo().getUserName());
                        // Lists are passed as String arrays, each sized to its list.
                        intent.putExtra("Items",list_rijiAndTiezi.get(i-1).getTags().toArray(new String[list_rijiAndTiezi.get(i-1).getTags().size()]));
                        // CreateDate must be a numeric string, or Long.parseLong throws.
                        intent.putExtra("CreateDate",Long.parseLong(list_rijiAndTiezi.get(i-1).getCreateDate()));
                        intent.putExtra("PostContent",list_rijiAndTiezi.get(i-1).getMomentContent());
                        intent.putExtra("PostImgs",list_rijiAndTiezi.get(i-1).getImgs().toArray(new String[list_rijiAndTiezi.get(i-1).getImgs().size()]));
                        intent.putExtra("BigImgs",list_rijiAndTiezi.get(i-1).getBigPics().toArray(new String[list_rijiAndTiezi.get(i-1).getBigPics().size()]));
                        intent.putExtra("CommentCount",list_rijiAndTiezi.get(i-1).getCommentCount());
                        intent.putExtra("ViewCount",list_rijiAndTiezi.get(i-1).getViewCount());
                        intent.putExtra("GoodCount",list_rijiAndTiezi.get(i-1).getGoodCount());
                        intent.putExtra("isLike",list_rijiAndTiezi.get(i-1).islike());
                        intent.putExtra("isCollect",list_rijiAndTiezi.get(i-1).isIsCollect());
                        intent.putExtra("UserLevel",list_rijiAndTiezi.get(i-1).getUserInfo().getUserLeve());
                        intent.putExtra("IsDaren",list_rijiAndTiezi.get(i-1).getUserInfo().getIsDaren());
                        intent.putExtra("IsTeacher",list_rijiAndTiezi.get(i-1).getUserInfo().getIsTeacher());
                        intent.putExtra("IsOfficial",list_rijiAndTiezi.get(i-1).getUserInfo().getIsOfficial());
                        intent.putExtra("isHot",list_rijiAndTiezi.get(i-1).getIsHot());
                        intent.putExtra("isTop",list_rijiAndTiezi.get(i-1).getIsTop());
                        intent.putExtra("isRecommend",list_rijiAndTiezi.get(i-1).getIsRecommend());
                        // The details screen is expected to echo type 5 and this position back in
                        // a TIEZI_REFRSH_DATA broadcast, which the receiver in onResume handles.
                        intent.putExtra("type",5);
                        intent.putExtra("position",i-1);
                        startActivity(intent);
                    }
                }
            }
        });
        flSerachRijiLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets paging so the reload starts from the first page.
                pageIndex=1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the current pageIndex, which already points past the last loaded page.
                getData(2);
            }
        });
    }
}
