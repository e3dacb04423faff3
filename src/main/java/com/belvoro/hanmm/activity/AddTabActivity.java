/*
 * Lets the user pick up to five tags, starting from tags passed in the launching intent, and
 * returns the chosen names and IDs as the activity result. On create, two GET requests run at
 * once: one fills the hot-recommend flow layout, the other fills allTabList. The search bar
 * filters allTabList into a drop-down popup as the user types. Picks from that popup, or through
 * the PostTabInterface callbacks, pass the same five-tag and duplicate-ID checks. Each request
 * sets its own flag and posts to the handler, which hides the loading dialog once both have
 * finished.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.TagsEntity;
import com.belvoro.hanmm.entity.TagsListEntity;
import com.belvoro.hanmm.myadapter.SearchTabAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.mycallback.PostTabInterface;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.ClearEditText;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.flowlayout.FlowLayout;
import com.belvoro.hanmm.myview.flowlayout.TabItemAdapter;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class AddTabActivity extends AutoLayoutActivity implements PostTabInterface {

    @Bind(R.id.fl_selected_tab)
    protected FlowLayout flSelectedTab;//已选择标签
    @Bind(R.id.fl_hot_tab)
    protected FlowLayout flHotRecommendTab;//热门标签

    @Bind(R.id.title_serach_tv_serach)
    protected TextView tvFinish;
    @Bind(R.id.tv_choose_none)
    protected TextView tvChooseNull;
    @Bind(R.id.title_serach_edt)
    protected ClearEditText searchBar;


    /**
     * The working selection shown in flSelectedTab; the add paths keep it at five entries or fewer
     * and unique by tag ID.
     */
    private List<TagsEntity> selectedTags = new ArrayList<>();
    /**
     * Filled only from the hot-tag response and handed to recommendAdapter.
     */
    private List<TagsEntity> hotTags = new ArrayList<>();

    private TabItemAdapter selectedAdapter;
    private TabItemAdapter recommendAdapter;

    /**
     * The popup adapter is built on this same list object, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<TagsEntity> tabList = new ArrayList<>();//存放搜索TAB
    /**
     * Search source; it stays empty until loadAllTabs succeeds, so typing before then shows an
     * empty popup.
     */
    private List<TagsEntity> allTabList = new ArrayList<>();//全部
    private SearchTabAdapter searchTabAdapter;
    private MyPopuwindow myPopuwindow;

    //这两个标识用来表示数据是否请求全部完成
    private boolean hotRecommendFlag = false;
    private boolean allTagFlag = false;

    private MyProgressDialog loadingDialog;


    /**
     * Both this set and tagList are filled only when Finish is tapped, from selectedTags.
     */
    private Set<Integer> selectedList = new HashSet<>();//传递ID
    private ArrayList<String> tagList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_table);
        // Registered in a shared static list. onDestroy removes it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        tvFinish.setText("完成");
        loadingDialog = new MyProgressDialog(this);
        // Shown before the requests start; only the handler dismisses it, after both requests
        // report back.
        loadingDialog.show();
        // The order matters. selectedTags must be filled before settingAdapter shows it, and the popup
        // and its adapter must exist before the text watcher can use them.
        initIntentData();
        searchTagList();
        settingSearchBar();
        settingAdapter();

        // Both requests are asynchronous and may complete in either order.
        loadHotRecommendData();
        loadAllTabs();
    }

    @Override
    protected void onDestroy() {
        // The popup is anchored to this window, so it is closed before the activity goes away.
        if (myPopuwindow != null && myPopuwindow.isShowing()) {
            myPopuwindow.dismiss();
        }
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initIntentData() {

        Intent intent = getIntent();
        ArrayList<String> tagContext = intent.getStringArrayListExtra("selectedtagList");//获取已选标签
        ArrayList<Integer> tagId = intent.getIntegerArrayListExtra("tagsIDList");//获取已选标签id
        // If either extra is missing, the selection starts empty.
        if (tagContext != null && tagId != null) {
            // Names and IDs are paired by index, and the loop stops at the shorter list. Example:
            // 3 names and 2 IDs give 2 tags, and the third name is dropped.
            for (int i =0,j=0; i<tagContext.size() && j < tagId.size(); i++,j++) {
                TagsEntity entity = new TagsEntity();
                entity.setTagID(tagId.get(j));
                entity.setTagName(tagContext.get(i));
                selectedTags.add(entity);
            }
        }
    }


    private void settingSearchBar() {
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Matches are rebuilt from scratch on every edit.
                tabList.clear();
                searchTabAdapter.notifyDataSetChanged();
                // The popup is shown on every change, even when the text is now empty. In that
                // case it lists nothing, because the loop below adds no matches.
                if(!myPopuwindow.isShowing()){
                    myPopuwindow.showAsDropDown(findViewById(R.id.search_bar),0,2);
                }
                for (int i = 0; i < allTabList.size(); i++) {
                    // The emptiness test uses the untrimmed text, but the match uses the trimmed
                    // text. A query of only spaces passes the test, trims to an empty string and
                    // so matches every tag. Matching is a case-sensitive substring test.
                    if (!TextUtils.isEmpty(searchBar.getText().toString()) && allTabList.get(i).getTagName().contains(searchBar.getText().toString().trim())) {
                        tabList.add(allTabList.get(i));
                        searchTabAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 标签搜索结果展示
     */
    public void searchTagList() {
        searchTabAdapter = new SearchTabAdapter(this, tabList);
        myPopuwindow = new MyPopuwindow(this, "") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(searchTabAdapter);
            }
        };
        // Not focusable and with no input method, so the keyboard and focus stay on the search bar
        // while the drop-down is open.
        myPopuwindow.setFocusable(false);
        myPopuwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

        searchTabAdapter.setOnItemClickListener(new SearchTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TagsEntity entity) {
                // The limit check runs before the duplicate check. With five tags selected, any
                // pick shows the limit toast, even a duplicate.
                if(selectedTags!=null && selectedTags.size()<5){
                    if(!isContain(entity)){
                        selectedTags.add(entity);
                        // setDatas gets the same selectedTags object each time; notifyView then
                        // redraws flSelectedTab.
                        selectedAdapter.setDatas(selectedTags);
                        if (selectedAdapter != null) {
                            flSelectedTab.notifyView();
                        }
                    }else{
                        ToastUtils.showToast(AddTabActivity.this, "亲，你已经添加过该标签了哟~ ");
                    }
                }else{
                    ToastUtils.showToast(AddTabActivity.this, "亲，最多可以选择五个标签哟~ ");

                }

                showTip(selectedTags);
                // The popup closes after every pick, whether the tag was added or rejected.
                myPopuwindow.dismiss();
            }
        });
    }


    /**
     * 设置适配器
     */
    private void settingAdapter() {

        // Runs before the adapters exist; it only toggles visibility, so it does not need them.
        showTip(selectedTags);

        // Each adapter is created with its mode constant and an empty list, then given the
        // activity's lists by setDatas.
        selectedAdapter = new TabItemAdapter(this, new ArrayList<TagsEntity>(), TabItemAdapter.TYPE_SELECTED);
        recommendAdapter = new TabItemAdapter(this, new ArrayList<TagsEntity>(), TabItemAdapter.TYPE_RECOMMEND);
        selectedAdapter.setDatas(selectedTags);
        recommendAdapter.setDatas(hotTags);

        initTabFlowLayout(flSelectedTab, selectedAdapter);
        initTabFlowLayout(flHotRecommendTab, recommendAdapter);

    }

    private void initTabFlowLayout(FlowLayout flowLayout, TabItemAdapter adapter) {
        flowLayout.setAdapter(adapter);
        flowLayout.setHorizontalSpacing(15);
        flowLayout.setVerticalSpacing(20);
    }

    /**
     * 回退或完成并返回已选标签
     *
     * @param view
     */
    @OnClick({R.id.title_serach_ibtn_back, R.id.title_serach_tv_serach})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back finishes without calling setResult, so the caller gets no tag data.
            case R.id.title_serach_ibtn_back://回退
                finish();
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                break;
            case R.id.title_serach_tv_serach://完成
                // Names keep selectedTags order. Duplicate IDs collapse in the set.
                for (int i = 0;i<selectedTags.size();i++){
                    tagList.add(selectedTags.get(i).getTagName());
                    selectedList.add(selectedTags.get(i).getTagID());
                }
                Intent intent=new Intent();
                // Names follow the selectedTags order, but the IDs travel as a HashSet, so the two
                // extras do not share an order.
                intent.putExtra("data", (Serializable) selectedList);
                intent.putStringArrayListExtra("tag",tagList);
                // Returns with result code 2, with the IDs under "data" and the names under "tag".
                setResult(2,intent);
                finish();
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                break;
        }
    }


    @Override
    public void unSelectTab(int position, TagsEntity bean) {
        // The position indexes selectedTags directly.
        selectedTags.remove(position);
        selectedAdapter.setDatas(selectedTags);
        if (selectedAdapter != null) {
            flSelectedTab.notifyView();
        }
        // The tip is refreshed only when the list becomes empty; while it still has entries,
        // flSelectedTab is already visible from the last add.
        if(selectedTags == null || selectedTags.size() == 0){
            showTip(selectedTags);
        }
    }

    @Override
    public void selectedTab(int position, TagsEntity bean) {
        // Same five-tag and duplicate-ID rules as the search-popup path, but no popup to dismiss
        // here.
        if(selectedTags!=null && selectedTags.size()<5){
            if(!isContain(bean)){
                selectedTags.add(bean);
                selectedAdapter.setDatas(selectedTags);
                if (selectedAdapter != null) {
                    flSelectedTab.notifyView();
                }
            }else{
                ToastUtils.showToast(AddTabActivity.this, "亲，你已经添加过该标签了哟~ ");
            }
        }else{
            ToastUtils.showToast(AddTabActivity.this, "亲，最多可以选择五个标签哟~ ");

        }
        showTip(selectedTags);
    }

    /**
     * 判断点击item是否已经存在
     * @param item
     * @return
     */
    private boolean isContain(TagsEntity item) {
        for(int i=0;i<selectedTags.size();i++){
            // Identity is by tag ID alone, so an entry with the same ID and a different name
            // counts as already added.
            if(selectedTags.get(i).getTagID() == item.getTagID()){
                return true;
            }
        }
        return false;
    }



    /**
     * 没有已选标签时显示提示，否则显示已选标签
     * @param list
     */
    public void showTip(List<TagsEntity> list) {
        // A null list takes the same branch as an empty one and shows the tip text.
        if (list != null && list.size() != 0) {
            flSelectedTab.setVisibility(View.VISIBLE);
            tvChooseNull.setVisibility(View.GONE);
        } else {
            flSelectedTab.setVisibility(View.GONE);
            tvChooseNull.setVisibility(View.VISIBLE);
        }
    }


    // =============================下面是请求=================================
    /**
     * 热门推荐TAB
     */
    private void loadHotRecommendData() {
        OkHttpUtils.get().url(MyUrl.GetPostTags).build().execute(new GenericsCallback<NetBean.LoadTags>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                // An error still counts as finished, so a failed request does not leave the dialog
                // open.
                hotRecommendFlag = true;
                handler.sendEmptyMessage(0);
                ToastUtils.showToast(AddTabActivity.this, "网络加载异常");
            }

            @Override
            public void onResponse(NetBean.LoadTags response, int i) {

                try {
                    if (response.isReState()) {
                        // A missing or empty tag list leaves the current hotTags and the layout
                        // unchanged.
                        if(response.getReResult().getTags() != null && response.getReResult().getTags().size() > 0){
                            hotTags.clear();
                            hotTags.addAll(response.getReResult().getTags());
                            recommendAdapter.setDatas(hotTags);
                            flHotRecommendTab.notifyView();
                        }
                    } else {
                        ToastUtils.showToast(AddTabActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(AddTabActivity.this, "数据解析失败");
                }

                hotRecommendFlag = true;
                handler.sendEmptyMessage(0);

            }
        });
    }


    /**
     * 全部标签
     */
    private void loadAllTabs() {
        // Search filtering is done locally on allTabList by the text watcher, not by querying this
        // endpoint again.
        OkHttpUtils.get().url(MyUrl.SelectTags).addParams("TagName", "").build().execute(new GenericsCallback<NetBean.LoadTags>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                allTagFlag = true;
                handler.sendEmptyMessage(0);
                ToastUtils.showToast(AddTabActivity.this, "网络加载异常");
            }

            @Override
            public void onResponse(NetBean.LoadTags response, int i) {
                try {
                    if (response.isReState()) {
                        if(response.getReResult().getTags() != null && response.getReResult().getTags().size() > 0){
                            allTabList.clear();
                            // Only the search source changes here and nothing is redrawn; results
                            // appear when the user types.
                            allTabList.addAll(response.getReResult().getTags());
                        }
                    } else {
                        ToastUtils.showToast(AddTabActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(AddTabActivity.this, "网络加载异常");
                }

                allTagFlag = true;
                handler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch the
     * dialog. Each message comes from one of the two requests.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first request to finish finds one flag still false and does nothing; the second
            // one closes the dialog.
            if(hotRecommendFlag && allTagFlag){
                loadingDialog.dismiss();
            }
        }
    };
}
