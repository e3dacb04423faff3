/*
 * Shows the tags fetched from the server as a selectable flow of labels and returns the user's
 * choice to the caller. onCreate registers the activity in a shared list, starts the fetch, then
 * builds the adapter and restores the caller's selection of tag IDs. When the response arrives,
 * those IDs are mapped to positions and pre-selected. Taps toggle IDs in selectedList and rebuild
 * the names in tagList, and Done sends both back with result code 2.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.TagsEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class AddTableActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.addtable_tagFlowLayout)
    TagFlowLayout addtableTagFlowLayout;

    /**
     * Tags from the last successful fetch, indexed by layout position; getView and the tag click
     * listener both look tags up here by position.
     */
    private List<TagsEntity> data = new ArrayList<>();

    private TagAdapter adapter;
    /**
     * Tag IDs, not positions, that the user has chosen; seeded from the caller's extra and
     * returned under "data".
     */
    private Set<Integer> selectedList = new HashSet<>();

    /**
     * Names of the currently selected tags, returned under "tag"; it is filled only on a tap, so
     * before any tap it is empty.
     */
    private ArrayList<String> tagList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtable);

        // Every exit path removes this activity from the shared list again: the title-bar back
        // button, Done, the hardware back key and onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);

        ButterKnife.bind(this);

        titlebarTvTitle.setText("标签");
        titlebarTvRightFont.setText("完成");
        titlebarTvRightFont.setVisibility(View.VISIBLE);

        // loadData only starts the request; its callback reads adapter and the restored
        // selectedList, which initData sets up next.
        loadData();
        initData();

        addtableTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

    }

    @OnClick({R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                this.finish();
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                break;
            case R.id.titlebar_tv_right_font:
                Intent intent = new Intent();
                // The HashSet of tag IDs goes out as a Serializable under the same key that
                // initData reads on entry, so the caller can pass it straight back in.
                intent.putExtra("data", (Serializable) selectedList);
                intent.putStringArrayListExtra("tag", tagList);
                // Result code 2 marks a completed selection; the back button sets no result.
                setResult(2, intent);

                this.finish();
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                break;
        }

    }

    private void initData() {

        adapter = new TagAdapter<TagsEntity>(data) {
            @Override
            public View getView(FlowLayout parent, int position, TagsEntity s) {
                TextView tv = (TextView) LayoutInflater.from(AddTableActivity.this)
                        .inflate(R.layout.item_cat3_tv, parent, false);
                tv.setText(data.get(position).getTagName());
                return tv;
            }
        };

        addtableTagFlowLayout.setAdapter(adapter);

        // Restores the caller's earlier selection of tag IDs from the incoming "data" extra.
        Set<Integer> incoming = (Set<Integer>) getIntent().getSerializableExtra("data");
        if (incoming != null) {
            selectedList.addAll(incoming);
        }

        addtableTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The names list is rebuilt from scratch on every tap, so it always mirrors the
                // layout's current selection. Each selected value is a position in the tag list.
                tagList.clear();
                for (int pos : addtableTagFlowLayout.getSelectedList()) {
                    tagList.add(data.get(pos).getTagName());
                }
                // Toggles the tapped tag's ID, e.g. tapping position 2 whose tag ID is 9 adds 9
                // when it is absent and removes it when it is already present.
                boolean isHad = false;
                for (int selectedId : selectedList) {
                    if (selectedId == data.get(position).getTagID()) {
                        isHad = true;
                    }
                }
                if (!isHad) {
                    selectedList.add(data.get(position).getTagID());
                } else {
                    selectedList.remove(data.get(position).getTagID());
                }


                return true;
            }
        });

    }

    private void loadData() {

        // Fetches the tag list; an error toasts the exception message and leaves data as it was.
        OkHttpUtils.get().url(MyUrl.GetPostTags).build().execute(new GenericsCallback<NetBean.LoadTags>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(AddTableActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(NetBean.LoadTags response, int id) {

                try {
                    if (response.isReState()) {
                        // An empty or missing tag list keeps the previous data and selection
                        // untouched.
                        if (response.getReResult().getTags() != null && response.getReResult().getTags().size() > 0) {
                            data.clear();
                            data.addAll(response.getReResult().getTags());
                            // Translates the chosen tag IDs into layout positions: with
                            // selectedList {7} and fetched IDs [3, 7, 9], positions becomes {1},
                            // so the second label shows as selected.
                            Set<Integer> positions = new HashSet<>();
                            for (int i = 0; i < data.size(); i++) {
                                if (selectedList.contains(data.get(i).getTagID())) {
                                    positions.add(i);
                                }
                            }
                            adapter.setSelectedList(positions);
                            adapter.notifyDataChanged();
                        }

                    } else {
                        ToastUtils.showToast(AddTableActivity.this, response.getReMessage());
                    }

                } catch (Exception e) {
                    // Any exception while reading the response or updating the adapter ends here
                    // with a generic parse-failure toast.
                    ToastUtils.showToast(AddTableActivity.this, "数据解析失败");
                }

            }
        });

    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event does the removal, so a held key does not repeat it; super
        // then handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the activity again in case it is destroyed without passing through a back press
        // or either button.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
