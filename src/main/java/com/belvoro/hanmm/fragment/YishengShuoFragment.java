/*
 * Shows one doctor's posts in a pull-to-refresh list, fetched page by page from the server into
 * list_yishengshuo behind a single adapter. onCreateView binds the views. initData then reads
 * doctorID from the arguments and wires the adapter and listeners, and only after that is page 1
 * requested. Pulling down reloads page 1 and replaces the list, while pulling up requests the next
 * page and appends it. Tapping a row opens PostDetailsActivity with that post's fields, and a
 * local broadcast receiver writes updated counts back into the matching row.
 */
package com.belvoro.hanmm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YishengShuoFragment extends Fragment {
    private List<DocMomentEntity.DocMomentsBean> list_yishengshuo;
    private HotPostYishengshuoAdapter adapter_yishengshuo;
    /**
     * The page to request next. A pull-up raises it, and a failed or empty page lowers it again so
     * a retry asks for the same page: at 2, a pull-up makes 3, and a network error turns it back
     * to 2.
     */
    private int pageIndex = 1;
    private String doctorID="";
    @Bind(R.id.fl_serach_yisheng_lv)
    PullToRefreshListView flSerachYishengLv;
    //声明本地广播相关
    private BroadcastReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serach_yisheng, container, false);
        ButterKnife.bind(this, view);
        // initData must run before getData because the response callback writes into
        // list_yishengshuo and adapter_yishengshuo, which initData creates. pageIndex is reset so
        // a recreated view starts again from page 1.
        initData();
        pageIndex = 1;
        getData(1);
        //注册本地广播
        if (receiver != null) {
            // A receiver left from an earlier onCreateView is unregistered before a new one
            // replaces it, so only one copy reacts to the broadcast.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts whose type extra is 6 are applied, the value initData puts on
                // the detail intent. Their position extra is used directly as an index into
                // list_yishengshuo.
                if (intent.getAction().equals("DOCTOR_POST_REFRSH_DATA") && intent.getIntExtra("type", 0) == 6) {
                    int position = intent.getIntExtra("position", -1);
                    int comments = intent.getIntExtra("commentCount", 0);
                    int goodcount = intent.getIntExtra("goodCount", 0);
                    boolean isLike = intent.getBooleanExtra("isLike", false);
                    int viewsCount = intent.getIntExtra("viewCount", 0);
                    // -1 is the default when no position extra is present, and then nothing
                    // changes. Otherwise the row's comment, like and view counts and its like flag
                    // are overwritten, and the list is redrawn.
                    if (position != -1) {
                        list_yishengshuo.get(position).setCommentCount(comments);
                        list_yishengshuo.get(position).setGoodCount(goodcount);
                        list_yishengshuo.get(position).getDoctorInfo().setIslike(isLike);
                        list_yishengshuo.get(position).setViewCount(viewsCount);
                        adapter_yishengshuo.notifyDataSetChanged();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("DOCTOR_POST_REFRSH_DATA");
        // The filter matches only the action, and the type check inside onReceive narrows it
        // further.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        return view;
    }

    //销毁本地广播
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is removed when the fragment is destroyed, not when its view is, so it
        // stays registered across view recreation.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }
     /*
主要功能:
传给服务器参数是：
url-获取一个医生的积极说
string   主要参数：doctorID 医生ID
flag 为 1 时清空列表后再加载
 */
    public void getData(final int flag){
        // Sends an empty Keyword, the doctorID from the arguments, the current pageIndex and the
        // shared page size. flag does not change the request, only whether the callback clears the
        // list first.
        OkHttpUtils.get().url(MyUrl.GetDoctotMoments)
                .addParams("Keyword", "")
                .addParams("DoctorID",doctorID)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.DocMomentResult>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(getActivity(), "网络连接失败");
                        LogUtil.e("###########", e.toString());
                        // flSerachYishengLv is null once the view binder's unbind has cleared it,
                        // so it is checked before the refresh indicator is stopped.
                        if (null != flSerachYishengLv) {
                            flSerachYishengLv.onRefreshComplete();
                            // The failed page was never shown, so pageIndex steps back one, never
                            // below 1, and the next pull-up asks for it again.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }
                    }

                    @Override
                    public void onResponse(NetBean.DocMomentResult response, int id) {
                        try {
                            if (response.isReState()) {
                                // flag 1, used by the first load and by pull-down, replaces the
                                // list; any other value, such as 2 from pull-up, appends.
                                if (flag==1){
                                    list_yishengshuo.clear();
                                }
                                // An empty page after the first one means the end was reached.
                                // pageIndex goes back so further pull-ups ask for that page again,
                                // and the addAll below leaves the list unchanged.
                                if(response.getReResult().getDocMoments().size()==0 && pageIndex>1){
                                    pageIndex--;
                                    ToastUtils.showToast(getActivity(),getResources().getString(R.string.no_data));
                                }
                                list_yishengshuo.addAll(response.getReResult().getDocMoments());
                                // The response's reToken is handed to the adapter as its current
                                // time before the list is redrawn.
                                adapter_yishengshuo.setCurrentTime(response.getReToken());
                                adapter_yishengshuo.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                ToastUtils.showToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a missing result,
                            // is handled like a failed page.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            ToastUtils.showToast(getActivity(), "数据解析失败");
                        }
                        // Runs on every response path, so the pull indicator stops whether or not
                        // the page was added.
                        if (null != flSerachYishengLv) {
                            flSerachYishengLv.onRefreshComplete();
                        }
                    }
                });
    }


    private void initData() {
       // doctorID comes from the fragment arguments, and getData sends it as the DoctorID
       // parameter.
       doctorID=getArguments().getString("doctorID");
        list_yishengshuo = new ArrayList<>();
        adapter_yishengshuo = new HotPostYishengshuoAdapter(list_yishengshuo, getActivity(), R.layout.yishengshuo_item);
        flSerachYishengLv.setAdapter(adapter_yishengshuo);
        flSerachYishengLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one higher than indexes in list_yishengshuo: position 1 maps
                // to index 0, and positions outside 1..size are ignored.
                if (position > 0 && position < list_yishengshuo.size() + 1) {
                    Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
                    intent.putExtra("num", "2");
                    intent.putExtra("MomentID", list_yishengshuo.get(position - 1).getDoctorMomentID());
                    intent.putExtra("UserID", list_yishengshuo.get(position - 1).getDoctorInfo().getDoctorID());
                    intent.putExtra("UserImg", list_yishengshuo.get(position - 1).getDoctorInfo().getDocIcon());
                    intent.putExtra("UserName", list_yishengshuo.get(position - 1).getDoctorInfo().getDoctorName());
                    intent.putExtra("Position", list_yishengshuo.get(position - 1).getDoctorInfo().getPosition());
                    intent.putExtra("HospitalName",list_yishengshuo.get(position - 1).getDoctorInfo().getHospitalName());
                    // CreateDate is held as a string but sent as a long, so it has to contain a
                    // plain number for Long.parseLong.
                    intent.putExtra("CreateDate", Long.parseLong(list_yishengshuo.get(position - 1).getCreateDate()));
                    intent.putExtra("PostContent", list_yishengshuo.get(position - 1).getDocMomentContent());
                    // Each picture list is copied into a String array of the same size, because
                    // the intent carries arrays.
                    intent.putExtra("PostImgs", list_yishengshuo.get(position - 1).getPics().toArray(new String[list_yishengshuo.get(position - 1).getPics().size()]));
                    intent.putExtra("BigImgs", list_yishengshuo.get(position - 1).getBigPics().toArray(new String[list_yishengshuo.get(position - 1).getBigPics().size()]));
                    intent.putExtra("CommentCount", list_yishengshuo.get(position - 1).getCommentCount());
                    intent.putExtra("ViewCount", list_yishengshuo.get(position - 1).getViewCount());
                    intent.putExtra("GoodCount", list_yishengshuo.get(position - 1).getGoodCount());
                    intent.putExtra("isLike", list_yishengshuo.get(position - 1).getDoctorInfo().islike());
                    intent.putExtra("isCollect",list_yishengshuo.get(position - 1).getDoctorInfo().isCollect());
                    // type 6 and the list index are what the broadcast receiver in onCreateView
                    // checks to find this row when an update comes back.
                    intent.putExtra("type", 6);
                    intent.putExtra("position", position - 1);
                    startActivity(intent);
                }
            }
        });
        flSerachYishengLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down returns to page 1 and asks getData to clear the list first.
                pageIndex=1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances the page before the request so getData(2) appends it. The
                // callback undoes the step if that page fails or comes back empty.
                pageIndex = pageIndex + 1;
                getData(2);
            }
        });

    }
}
