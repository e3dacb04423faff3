/*
 * Shows one discount activity: a header loaded into a web view and a paged grid of items inside a
 * pull-to-refresh scroll view, both keyed by the "CheapItemID" extra from the starting Intent.
 * onCreate binds the views, then initView builds the progress dialog, web wrapper, adapter and
 * refresh listener, and only then are the two requests started, because their callbacks use all of
 * these. cheapHItemsBeenList and currentPage are shared by the adapter, the grid's item click
 * handler and getData's callback. The activity adds itself to a shared static list on creation and
 * removes itself on the back button, the back key and destroy.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetCheapHItemsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.StringUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.GridViewForScrollView;
import com.belvoro.hanmm.myview.InWebView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreferenceDetailsActivity extends AutoLayoutActivity {
    /**
     * Wraps the bound WebView and is created in initView; getOneData loads the header page through
     * it.
     */
    private InWebView wv;
    /**
     * Falls back to -1 when the Intent lacks "CheapItemID", and that value is still sent as the
     * request parameter.
     */
    private int cheapItemID;
    private List<String> imageLists = new ArrayList<>();
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.dallasComprehensiveBeautyNose_pullSv)
    PullToRefreshScrollView dallasComprehensiveBeautyNosePullSv;
    @Bind(R.id.dallasComprehensiveBeautyNose_gv)
    GridViewForScrollView dallasComprehensiveBeautyNoseGv;
    @Bind(R.id.dallasComprehensiveBeautyNose_ll)
    LinearLayout dallasComprehensiveBeautyNoseLl;
    @Bind(R.id.dallasComprehensiveBeautyNose_tv_tehui)
    TextView dallasComprehensiveBeautyNoseTvTehui;
    @Bind(R.id.dallasComprehensiveBeautyNose_webview)
    WebView dallasComprehensiveBeautyNoseWebview;
    private MyCommonAdapter imaAdapter;
    private MyProgressDialog myProgressDialog;
    private MyCommonAdapter cheapAdapter;
    /**
     * Backing list handed to cheapAdapter by reference; the getData callback changes it in place
     * and then calls notifyDataSetChanged.
     */
    private List<GetCheapHItemsEntity.CheapHItemsBean> cheapHItemsBeenList;


    /**
     * One-based page index sent as pageIndex; it is raised before a load-more request and lowered
     * again when that request fails or returns nothing.
     */
    private int currentPage = 1;/**当前页*/

    private String imgUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dallas_comprehensive_beauty_nose);
        // Every exit path below removes this entry again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        cheapItemID = getIntent().getIntExtra("CheapItemID", -1);
        imgUrl = getIntent().getStringExtra("CheapItemUrl");
        cheapHItemsBeenList=new ArrayList<>();
        // Binding must come before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        initView();
        // The two requests run independently and each callback dismisses the same dialog, so
        // whichever returns first hides it.
        getOneData();
        getData();
    }

    private void getOneData() {
        // Sends the ID as "CheapID" and parses the body into GetCheapHItemsOneBean.
        OkHttpUtils.get().url(MyUrl.GetCheapHItemsone).addParams("CheapID", cheapItemID + "").build().execute(new GenericsCallback<NetBean.GetCheapHItemsOneBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                // Ending the refresh on error as well keeps the pull indicator from spinning after
                // a failed request.
                dallasComprehensiveBeautyNosePullSv.onRefreshComplete();
                ToastUtils.showTestToast(PreferenceDetailsActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(NetBean.GetCheapHItemsOneBean response, int id) {
                myProgressDialog.dismiss();
                // Any exception while walking the nested result, for example a missing result
                // object, is caught and shown as a parse-failure toast instead of crashing.
                try{
                    if(response.isReState()){
                           titlebarTvTitle.setText(StringUtils.ToDBC(response.getReResult().getCheapPic().getCheapActivityTitle()));
                            // The server returns a relative path, which is appended to MyUrl.URL.
                            wv.loadUrl(MyUrl.URL + response.getReResult().getCheapPic().getCheapUrl());
                    }else{
                        ToastUtils.showTestToast(PreferenceDetailsActivity.this, response.getReMessage());
                    }
                }catch (Exception e){
                    ToastUtils.showTestToast(PreferenceDetailsActivity.this, "数据解析失败");
                }
                // Placed after the try block so the refresh indicator ends on success, on a failed
                // state and on a parse error.
                dallasComprehensiveBeautyNosePullSv.onRefreshComplete();
            }
        });

    }

    private void getData() {
        // Page size comes from PublicStaticData.PAGESIZE, and page numbers start at 1.
        OkHttpUtils.get().url(MyUrl.GetCheapHItems).addParams("CheapItemID", cheapItemID + "")
                .addParams("pageIndex", currentPage + "")
                .addParams("pageSize", PublicStaticData.PAGESIZE + "")
                .build().execute(new GenericsCallback<NetBean.GetCheapHItemsBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                dallasComprehensiveBeautyNosePullSv.onRefreshComplete();
                ToastUtils.showTestToast(PreferenceDetailsActivity.this,"请检查网络连接");
                // Undoes the increment made by a pull-up: if page 3 failed, currentPage goes back
                // to 2, so the next pull-up asks for page 3 again. It never drops below 1.
                if(currentPage>1){
                    currentPage--;
                }
            }

            @Override
            public void onResponse(NetBean.GetCheapHItemsBean response, int id) {
                myProgressDialog.dismiss();
                dallasComprehensiveBeautyNosePullSv.onRefreshComplete();
                try {
                    if (response.isReState()) {
                        // Page 1, from the first load or a pull-down, replaces the list; later
                        // pages are appended to it.
                        if (currentPage == 1) {
                            cheapHItemsBeenList.clear();
                        }else {
                            // An empty later page rolls the index back and shows the no-data
                            // toast; the addAll below then adds nothing.
                            if (response.getReResult().getCheapHItems().size() == 0) {
                                currentPage--;
                                ToastUtils.showToast(PreferenceDetailsActivity.this, getResources().getString(R.string.no_data));
                            }
                        }
                        cheapHItemsBeenList.addAll(response.getReResult().getCheapHItems());
                        // The "tehui" label is only ever made visible here, never hidden again, so
                        // it stays shown after a refresh that empties the list.
                        if(cheapHItemsBeenList.size()>0){
                            dallasComprehensiveBeautyNoseTvTehui.setVisibility(View.VISIBLE);
                        }
                        cheapAdapter.notifyDataSetChanged();
                    }else{
                        // Same rollback as in onError when the server reports failure.
                        if(currentPage>1){
                            currentPage--;
                        }
                        ToastUtils.showTestToast(PreferenceDetailsActivity.this, response.getReMessage());
                    }
                }catch (Exception e){
                    // A parse error rolls the page back as well, so a page that could not be read
                    // is requested again.
                    if(currentPage>1){
                        currentPage--;
                    }
                    ToastUtils.showTestToast(PreferenceDetailsActivity.this, "数据解析失败");
                }
            }
        });
    }

    /**
     * The only handled id is the back button; it takes this activity out of the shared list before
     * finishing.
     */
    @OnClick({R.id.titlebar_ib_goback})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;

        }
    }



    private void initView() {
        // Shown once here; the first network callback to return dismisses it, and refreshes after
        // that run without a dialog.
        myProgressDialog = new MyProgressDialog(PreferenceDetailsActivity.this);
        myProgressDialog.show();
        dallasComprehensiveBeautyNoseLl.setFocusable(true);//容器先获取焦点，避免网格抢占焦点
        dallasComprehensiveBeautyNoseLl.requestFocus();

        dallasComprehensiveBeautyNoseGv.setFocusable(false);

        wv = new InWebView(dallasComprehensiveBeautyNoseWebview, this);
        // The adapter holds the same list instance that getData fills, so assigning a new list to
        // cheapHItemsBeenList would leave the grid showing the old one.
        cheapAdapter = new MyCommonAdapter<GetCheapHItemsEntity.CheapHItemsBean>(cheapHItemsBeenList, PreferenceDetailsActivity.this, R.layout.item_preferencedetails_gv) {
            @Override
            public void setDate(CommentViewHolder viewHolder, int position) {
                ImageView iv = (ImageView) viewHolder.FindViewById(R.id.item_preferencedetails_iv_pic);
                TextView hospitalname = (TextView) viewHolder.FindViewById(R.id.home_now_inquiry_mumbers);
                TextView title = (TextView) viewHolder.FindViewById(R.id.item_dallasComprehensiveBeautyNose_tv_title);
                TextView description = (TextView) viewHolder.FindViewById(R.id.item_dallasComprehensiveBeautyNose_tv_description);
                TextView price = (TextView) viewHolder.FindViewById(R.id.item_dallasComprehensiveBeautyNose_tv_price);

                // Skips filling the row while the list is empty, so get(position) is only called
                // when there is data.
                if(cheapHItemsBeenList.size()>0){
                    GetCheapHItemsEntity.CheapHItemsBean cheapHItemsBean = cheapHItemsBeenList.get(position);
                    // Shows the noimg image both while the picture loads and when it fails.
                    Glide.with(PreferenceDetailsActivity.this).load(MyUrl.URL+cheapHItemsBean.getImgUrl()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(iv);
                    hospitalname.setText(cheapHItemsBean.getHospitalName());
                    title.setText(cheapHItemsBean.getHItemName());
                    // Price is shown as "￥" followed by the value formatted by Utils.priceFormat.
                    price.setText("￥"+ Utils.priceFormat(cheapHItemsBean.getPrice()));
                }
            }
        };
        dallasComprehensiveBeautyNoseGv.setAdapter(cheapAdapter);
        dallasComprehensiveBeautyNoseGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens YiyuanProjectDetailActivity1 with the tapped item's ID passed as "itemID".
                Intent i3 = new Intent(PreferenceDetailsActivity.this,YiyuanProjectDetailActivity1.class);
                i3.putExtra("itemID", cheapHItemsBeenList.get(position).getItemId());
                startActivity(i3);
            }
        });


        // BOTH turns on pull-down to reload and pull-up to load more.
        dallasComprehensiveBeautyNosePullSv.setMode(PullToRefreshBase.Mode.BOTH);
        dallasComprehensiveBeautyNosePullSv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads the header, then resets to page 1 so getData replaces the
                // list.
                getOneData();
                currentPage = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up also reloads the header, then moves to the next page, e.g. from 1 to 2,
                // before getData appends it.
                getOneData();
                currentPage++;
                getData();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key, with repeat count 0, removes this activity from
        // the shared list; the default handling is still called afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the entry again on destroy, which covers ways of closing other than the back
        // button or the back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
