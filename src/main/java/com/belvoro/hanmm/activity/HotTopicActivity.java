/*
 * Shows a paged list of hot topics fetched from MyUrl.GetHotTopic, and opens TopicDetailsActivity
 * with the tapped topic. onCreate requests page 1 and then builds the adapter over dataList.
 * Pulling down resets pageIndex to 1 and replaces the list; pulling up advances pageIndex and
 * appends. loadData's callback changes the shared dataList and pageIndex according to the
 * ConstantEnum it was given, undoing a pull-up's increment when the request fails. The activity
 * adds itself to PublicStaticData.activitys_if_dijie_finish when created and removes itself when
 * leaving.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.HotTopicEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.HotTopicAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.umeng.socialize.utils.DeviceConfig;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 热门话题
 */
public class HotTopicActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.hottopic_lv)
    PullToRefreshListView hottopicLv;

    /**
     * Page number sent as "pageIndex"; it starts at 1, and a failed pull-up decrements it back so
     * the next pull-up asks for the same page again.
     */
    private int pageIndex = 1;

    private HotTopicAdapter hotTopicAdapter;

    /**
     * The adapter is built over this same list instance, so loadData fills it in place and only
     * notifies the adapter rather than giving it a new list.
     */
    private List<HotTopicEntity> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hottopic);
        // This registers the activity in the shared list. The go-back button, the back key and
        // onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        titlebarTvTitle.setText(R.string.renmen_title);
        pageIndex=1;
        // loadData is called before initSetting creates hotTopicAdapter; this relies on the
        // response callback running after onCreate has returned.
        loadData(ConstantEnum.INITDATA);
        initSetting();
    }

    private void initSetting() {
        hotTopicAdapter=new HotTopicAdapter(dataList,this,R.layout.item_hottpoic);
        hottopicLv.setAdapter(hotTopicAdapter);

        hottopicLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HotTopicActivity.this, TopicDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The code indexes dataList by the adapter's item id, not by position, so
                // HotTopicAdapter's ids must equal list indices.
                bundle.putSerializable("topic", dataList.get((int) id));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // OnRefreshListener2 gives separate callbacks for pulling down and pulling up.
        hottopicLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex=1;
                loadData(ConstantEnum.FROMPULLDOWNREFRESH);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // With an empty list there is nothing to append to, so a pull-up is handled as a
                // pull-down: page 1 is reloaded and replaces the list. Example: after pages 1 and
                // 2 have loaded, pageIndex is 2; a pull-up sets it to 3 and requests page 3; if
                // that fails, onError brings it back to 2.
                if(dataList!=null&&dataList.size()>0){
                    pageIndex++;
                    loadData(ConstantEnum.FROMPULLUPTOREFRESH);
                }else{
                    pageIndex=1;
                    loadData(ConstantEnum.FROMPULLDOWNREFRESH);
                }
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // The activity is removed before finish, so the shared list no longer holds it
                // once it closes.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * paramsName: pageIndex(Int）：分页索引
     *     pageSize(Int）：分页显示数量
     */
    private void loadData(final ConstantEnum isPullUp) {
        // The isPullUp value decides how the result is merged: INITDATA and FROMPULLDOWNREFRESH
        // clear dataList and refill it, while FROMPULLUPTOREFRESH appends to it. pageSize comes
        // from PublicStaticData.PAGESIZE.
        OkHttpUtils.get()
                .url(MyUrl.GetHotTopic)
                .addParams("pageIndex",""+pageIndex)
                .addParams("pageSize",""+PublicStaticData.PAGESIZE)
                .build()
                .execute(new GenericsCallback<NetBean.HotTopicListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a pull-up moved pageIndex forward, so only that case rolls it back;
                        // the other cases had already set it to 1.
                        switch (isPullUp) {
                            case FROMPULLUPTOREFRESH:
                                pageIndex--;
                                break;
                        }
                        // The refresh indicator is ended on every failure so that the pull gesture
                        // does not stay in its loading state.
                        hottopicLv.onRefreshComplete();
                        if(e!=null&& !TextUtils.isEmpty(e.getMessage())){
                            LogUtil.e("HotTopicActivityError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.HotTopicListBean response, int id) {
                        try {
                            // When reState is false, the server's reMessage is logged and the list
                            // is left as it is.
                            if(response.isReState()){
                                // A null or empty topic list leaves dataList untouched and only
                                // ends the refresh indicator.
                                if(response.getReResult().getTopics()!=null&&response.getReResult().getTopics().size()>0){
                                    switch (isPullUp) {
                                        case FROMPULLUPTOREFRESH:
                                            if(response.getReResult().getTopics()!=null&&response.getReResult().getTopics().size()>0){
                                                dataList.addAll(response.getReResult().getTopics());
                                            }else{
                                                pageIndex--;
                                                ToastUtils.showToast(DeviceConfig.context,getString(R.string.no_data));
                                            }
                                            hottopicLv.onRefreshComplete();
                                            break;
                                        // INITDATA is sent only from onCreate, not from a pull
                                        // gesture, and this case does not call onRefreshComplete.
                                        case INITDATA:
                                            dataList.clear();
                                            dataList.addAll(response.getReResult().getTopics());
                                            break;
                                        case FROMPULLDOWNREFRESH:
                                            dataList.clear();
                                            dataList.addAll(response.getReResult().getTopics());
                                            hottopicLv.onRefreshComplete();
                                            break;
                                    }
                                    // This is reached only when topics were received, and it makes
                                    // the list redraw from the updated dataList.
                                    hotTopicAdapter.notifyDataSetChanged();
                                }else{
                                    hottopicLv.onRefreshComplete();
                                }
                            }else{
                                // For a rejected request, a pull-up rolls pageIndex back as
                                // onError does; INITDATA falls to default and only logs.
                                switch (isPullUp) {
                                    case FROMPULLUPTOREFRESH:
                                        hottopicLv.onRefreshComplete();
                                        pageIndex--;
                                        break;
                                    case FROMPULLDOWNREFRESH:
                                        hottopicLv.onRefreshComplete();
                                        break;
                                    default:
                                        break;
                                }
                                LogUtil.e(response.getReMessage());
                            }
                        }catch (Exception e){
                            ToastUtils.showToast(HotTopicActivity.this, "退款原因:数据解析失败");
                        }

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) removes the activity from the shared
        // list; the key still goes to super, which handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removing the activity here covers the ways it can end other than the go-back button and
        // the back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
