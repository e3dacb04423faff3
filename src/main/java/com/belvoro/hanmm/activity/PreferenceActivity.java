/*
 * Shows a paged list of cheap items loaded over HTTP, where pulling down reloads page 1 and
 * pulling up fetches the next page. onCreate binds the views, initData builds the adapter and
 * pull/click listeners, and getData sends the request whose callbacks fill the shared list and
 * refresh the adapter. pageIndex is state shared by the pull handlers and the callbacks: handlers
 * set it before a request, and callbacks roll it back when a later page fails or comes back empty.
 * The activity adds itself to a static collection on create and removes itself on the back button,
 * the back key and destroy.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.belvoro.hanmm.entity.GetCheapItemListEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreferenceActivity extends AutoLayoutActivity {


    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.preference_listView)
    PullToRefreshListView preferenceListView;
    private MyProgressDialog myProgressDialog;
    /**
     * Page 1 replaces the list contents; higher pages are appended to it.
     */
    int pageIndex = 1;
    private MyCommonAdapter adapter;
    /**
     * Backing list of the adapter. It is created in initData before getData runs, because both
     * callbacks use it.
     */
    private List<GetCheapItemListEntity.CheapItemList> lists;

    @OnClick(R.id.titlebar_ib_goback)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // It is removed again by the title back button, the back key or onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must run before initData, which uses titlebarTvTitle and preferenceListView.
        ButterKnife.bind(this);
        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();
        // Must run before getData, so lists and adapter exist when the first response arrives.
        initData();
        getData();

    }

    private void getData() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetCheapItemList)
                .addParams("CheapItemID", "")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetCheapItemListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        preferenceListView.onRefreshComplete();
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        ToastUtils.showTestToast(PreferenceActivity.this, "请检查网络连接");

                    }

                    @Override
                    public void onResponse(NetBean.GetCheapItemListBean response, int id) {
                        myProgressDialog.dismiss();
                        preferenceListView.onRefreshComplete();
                        try {
                            // Clearing only on page 1 makes a pull-down replace the rows while a
                            // pull-up appends.
                            if (response.isReState()) {
                                if (pageIndex == 1) {
                                    lists.clear();
                                }
                                // An empty later page means there is nothing more. Stepping back
                                // keeps the next pull-up on the same page: an empty page 3 returns
                                // pageIndex to 2, so the next pull asks for 3 again.
                                if (response.getReResult().getCheapItemList().size() == 0 && pageIndex > 1) {

                                    pageIndex--;
                                }
                                lists.addAll(response.getReResult().getCheapItemList());
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                ToastUtils.showTestToast(PreferenceActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a missing result,
                            // also rolls the page back, with no toast.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        }

                    }
                });
    }

    private void initData() {

        titlebarTvTitle.setText(getString(R.string.preference_title));
        lists = new ArrayList<>();
        adapter = new MyCommonAdapter<GetCheapItemListEntity.CheapItemList>(lists, this, R.layout.item_preference_listview) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int i) {
                ImageView img = commentViewHolder.FindViewById(R.id.preference_listView_ima);
                // Sets the image height to 5/13 of the screen width. A 1080 px wide screen gives
                // 5400 / 13 = 415 px with integer division.
                img.getLayoutParams().height = DensityUtil.getScreenSize(mContext).x * 5 / 13;
                List<String> url = lists.get(i).getCheapItemImg();
                // Only the first image is shown. Items without images show the placeholder.
                if (url.size() > 0) {
                    Glide.with(PreferenceActivity.this)
                            .load(MyUrl.URL + url.get(0))
                            .error(R.mipmap.noimg)
                            .placeholder(R.mipmap.noimg)
                            .into(img);
                } else {
                    // Cancels any pending Glide load on this reused view, so an earlier item's
                    // image cannot replace the placeholder.
                    Glide.clear(img);
                    img.setImageResource(R.mipmap.noimg);
                }
            }
        };
        preferenceListView.setAdapter(adapter);

        // Enables both gestures: pull-down for reload and pull-up for the next page.
        preferenceListView.setMode(PullToRefreshBase.Mode.BOTH);

        preferenceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(PreferenceActivity.this, PreferenceDetailsActivity.class);
                // The pull-to-refresh list counts its header as position 0, so the data index is
                // one less.
                intent.putExtra("CheapItemID", lists.get(position - 1).getCheapItemID());
                intent.putExtra("CheapItemUrl", lists.get(position - 1).getCheapUrl());
                intent.putExtra("CheapItemName", lists.get(position - 1).getCheapActivityTitle());
                startActivity(intent);
            }
        });
        preferenceListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes onResponse clear the list before adding the fresh rows.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; the callbacks decrement it again if the page
                // fails or is empty.
                pageIndex++;
                getData();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not auto-repeats, unregisters the activity. The call still
        // goes to super, so the default back handling finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Also unregisters on exits that skip the back button and back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
