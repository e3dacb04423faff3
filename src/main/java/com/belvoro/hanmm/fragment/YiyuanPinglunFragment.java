/*
 * Shows a hospital's comments in a pull-to-refresh list, loading them one page at a time from the
 * server into commentsBeanLists, which backs an inline adapter. onCreateView reads hospetailID
 * from the arguments, builds the adapter and pull listeners in initView, and then requests the
 * first page in initData. Page changes come either from the list's own pull gestures or from the
 * public refreshData. Both paths adjust pageIndex before calling initData.
 */
package com.belvoro.hanmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetHospitalCommentsEntity;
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
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YiyuanPinglunFragment extends Fragment {
    private PullToRefreshListView rv;
    private MyCommonAdapter lvAdapter;
    private List<GetHospitalCommentsEntity.CommentsBean> commentsBeanLists;
    /**
     * The hospital whose comments are fetched, read once from the int argument hospetailID.
     */
    private int hospetailID = 0;
    /**
     * The next page to request. It is lowered again after a failed or empty page so the following
     * pull-up retries it.
     */
    private int pageIndex=1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yiyuan_pinglun, container, false);
        rv = (PullToRefreshListView) view.findViewById(R.id.fl_yiyuan_pinglun_rv1);
        hospetailID = getArguments().getInt("hospetailID");
        // initView must come first because it creates commentsBeanLists and lvAdapter, which the
        // initData response fills and redraws.
        initView();
        initData();
        return view;
    }

    // flag  区分是刷新还是加载更多  0 是刷新   其他数字是加载更多
    public void refreshData(int flag) {
        // flag 0 sets page 1 and reloads; flag 3 at page 2 moves to page 3 and appends.
        if (0 == flag) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        initData();
    }
    private void initData() {
        OkHttpUtils.get().url(MyUrl.GetHospitalComments)
                .addParams("hospitalID", hospetailID + "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetHospitalCommentsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                        // The failed page is stepped back, never below 1, so the next request
                        // repeats it.
                        if (pageIndex>1){
                            pageIndex--;
                        }
                        rv.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(NetBean.GetHospitalCommentsBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // Clearing depends on pageIndex, not on a flag: any request for
                                // page 1 replaces the list, and later pages append.
                                if (pageIndex == 1) {
                                    commentsBeanLists.clear();
                                }
                                // An empty later page marks the end, so pageIndex returns to the
                                // last page that had data, and the addAll below adds nothing.
                                if (response.getReResult().getComments().size()==0 && pageIndex>1){
                                    ToastUtils.showTestToast(getActivity(),"没有更多数据");
                                    pageIndex--;
                                }
                                commentsBeanLists.addAll(response.getReResult().getComments());
                                lvAdapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex>1){
                                    pageIndex--;
                                }
                                ToastUtils.showTestToast(getActivity(), response.getReMessage());
                            }

                        } catch (Exception e) {
                            // Errors while reading the result are logged and handled like a failed
                            // page.
                            if (pageIndex>1){
                                pageIndex--;
                            }
                            LogUtil.e(e.toString());
                        }
                        // Stops the pull indicator on every response path.
                        rv.onRefreshComplete();
                    }
                });
    }

    private void initView() {
        commentsBeanLists = new ArrayList<>();
        // Each row is drawn from commentsBeanLists by index i, the same list the requests fill.
        lvAdapter = new MyCommonAdapter<GetHospitalCommentsEntity.CommentsBean>(commentsBeanLists,getActivity(),R.layout.item_beatuiful_pinglun) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int i) {
                GetHospitalCommentsEntity.CommentsBean commentsBean = commentsBeanLists.get(i);
                CircleImageView imageHead = (CircleImageView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_head);
                TextView name = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_name);
                TextView likeOrReply = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_likeorreply);
                // The like/reply label and the nested reply list in this row layout are hidden for
                // hospital comments.
                likeOrReply.setVisibility(View.GONE);
                TextView content = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_neirong);
                ListViewForScrollView replyList = (ListViewForScrollView) commentViewHolder.FindViewById(R.id.item_iv_huifu);
                replyList.setVisibility(View.GONE);
                TextView Time = (TextView) commentViewHolder.FindViewById(R.id.item_beautiful_pinglun_tv_time);
                // The avatar path is appended to MyUrl.URL. noimg is shown while the image loads
                // and also if loading fails.
                Glide.with(getActivity()).load(MyUrl.URL + commentsBeanLists.get(i).getUserInfo().getUserImg()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(imageHead);
                content.setText(commentsBean.getContent());
                name.setText(commentsBean.getUserInfo().getUserName());
                // createDate is turned into a string timestamp and formatted as year-month-day.
                Time.setText(MyDateUtils.timeStampToData(commentsBean.getCreateDate() + "", "yyyy-MM-dd"));
            }
        };
        rv.setAdapter(lvAdapter);
        // BOTH enables pull-down and pull-up, which the listener below maps to reload and next
        // page.
        rv.setMode(PullToRefreshBase.Mode.BOTH);
        rv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same steps as refreshData(0): go back to page 1, and the callback clears the
                // list.
                pageIndex = 1;
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same as refreshData with a nonzero flag: advance the page, and the callback
                // appends it.
                pageIndex++;
                initData();
            }
        });

    }
}
