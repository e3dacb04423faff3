/*
 * Shows a paged list of doctors, which can be limited to one hospital, with filters by category,
 * region and sort order plus a keyword search. onCreate builds every list, adapter, popup and the
 * progress dialog in initView, then sends two requests: GetHospitalTopList fills the filter
 * choices and getData loads a page of doctors. All filter state lives in fields that getData sends
 * as query parameters. Each filter change sets pageIndex back to 1 before reloading, while pull-up
 * paging increments it and the callbacks roll it back when a page fails or comes back empty. The
 * search screen and the category screen report back through onActivityResult, which updates the
 * same fields.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetDoctorListEntity;
import com.belvoro.hanmm.entity.HeadEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.myadapter.ZhuYeXiangmuAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RecyclerViewOnitemClickListener;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YiShengListActivity extends AutoLayoutActivity {
    /**
     * Dropdowns for region and sort order, built in initView and opened from onClick.
     */
    private MyPopuwindow regionPw;
    private MyPopuwindow sortPw;

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_setting)
    ImageButton titlebarIbRightSetting;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    @Bind(R.id.titlebar_ib_right_shopping_car)
    ImageButton titlebarIbRightShoppingCar;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;
    @Bind(R.id.yisheng_list_rv_fenlei)
    RecyclerView yishengListRvFenlei;
    @Bind(R.id.yisheng_list_ll_more)
    LinearLayout yishengListLlMore;
    @Bind(R.id.yisheng_list_tv_diqu)
    TextView yishengListTvDiqu;
    @Bind(R.id.yisheng_list_ll_diqu)
    LinearLayout yishengListLlDiqu;
    @Bind(R.id.yisheng_list_tv_paixu)
    TextView yishengListTvPaixu;
    @Bind(R.id.yisheng_list_ll_paixu)
    LinearLayout yishengListLlPaixu;
    @Bind(R.id.yisheng_list_lv_yiyuan)
    PullToRefreshListView yishengListLvYiyuan;
    @Bind(R.id.yisheng_list_iv_diqu)
    ImageView yishengListIvDiqu;
    @Bind(R.id.yisheng_list_iv_paixu)
    ImageView yishengListIvPaixu;
    /**
     * Adapter for the horizontal category strip, backed by itemType.
     */
    private ZhuYeXiangmuAdapter xiangmuAdapter;

    private MyCommonAdapter<GetDoctorListEntity.DoctorListBean> lvAdapter;  //医生列表适配器

    private List<HeadEntity.ItemTypeBean> itemType;     //分类列表
    private List<HeadEntity.RegionBean> region;         //地区列表
    private List<HeadEntity.SortingBean> sorting;       //排序列表

    private List<GetDoctorListEntity.DoctorListBean> doctorLists;       //医生列表

    /**
     * Adapters for the two popups, backed by region and sorting.
     */
    private MyCommonAdapter adapter_region, adapter_sort;

    /**
     * Page number sent to the server, starting at 1; a response for page 1 replaces doctorLists
     * and any later page is appended to it.
     */
    private int pageIndex=1;
    /**
     * Filter ids sent with every request; 0 is both the starting value and the value the region
     * and sort popups fall back to when the selected entry is tapped again.
     */
    private int regionID=0;
    private int sortID=0;
    private int typeID=0;
    /**
     * Keyword from the search screen; it stays in effect across later filter changes until another
     * search result replaces it.
     */
    private String keyWord="";
    /**
     * Hospital id from the launching intent, 0 when the extra is missing; it is read once in
     * onCreate and never changed afterwards.
     */
    private int hospitalId=0;
    /**
     * Scratch string rebuilt for each doctor row as lvAdapter binds it.
     */
    private String goodProject="";

    /**
     * One dialog shared by both requests and every filter action; each success and error path of
     * both callbacks dismisses it.
     */
    private MyProgressDialog pd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // initView must run before the requests, because their callbacks use pd, the lists and the
        // adapters that initView creates.
        setContentView(R.layout.activity_yisheng_list);
        // Registers the activity in a shared list; it is removed again on the title-bar back
        // button, on the back key and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        hospitalId=getIntent().getIntExtra("hospitalId",0);
        initView();
        // Both requests run at the same time; whichever finishes first dismisses pd.
        GetHospitalTopList();
        getData();
    }

    private void getData(){
                // Requests one page of doctors with the current filters and the page size from
                // PublicStaticData.PAGESIZE. The callback ends the pull-to-refresh animation and
                // dismisses pd on every path.
                OkHttpUtils.get().url(MyUrl.GetDoctorList).addParams("hospitalId",hospitalId+"").addParams("keyWord",keyWord).addParams("regionID",regionID+"").addParams("sortID",sortID+"").addParams("typeID",typeID+"").addParams("pageIndex",pageIndex+"").addParams("pageSize",PublicStaticData.PAGESIZE+"").build().execute(new GenericsCallback<NetBean.GetDoctorListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops the refresh indicator whether the request came from a pull or from
                        // a filter change.
                        yishengListLvYiyuan.onRefreshComplete();
                        ToastUtils.showTestToast(YiShengListActivity.this,"请检查网络连接");
                        // Undoes the increment made by a pull-up, so the failed page is asked for
                        // again next time; page 1 is left unchanged.
                        if(pageIndex>1){
                            pageIndex--;}

                        pd.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GetDoctorListBean response, int id) {
                        yishengListLvYiyuan.onRefreshComplete();
                        try{
                        if(response.isReState()){
                            // A fresh query replaces the old rows; later pages are appended.
                            if(pageIndex==1){
                                doctorLists.clear();
                            }
                            // An empty later page means there is nothing more to load. For
                            // example, a pull-up from page 2 to page 3 that returns no doctors
                            // sets pageIndex back to 2, so the next pull-up asks for page 3 again
                            // and the list stays the same.
                            if(response.getReResult().getDoctorList().size()==0&&pageIndex>1){
                                pageIndex--;
                            }
                            doctorLists.addAll(response.getReResult().getDoctorList());
                            lvAdapter.notifyDataSetChanged();
                        }
                        else{
                            if(pageIndex>1){
                                pageIndex--;
                            }
                            ToastUtils.showTestToast(YiShengListActivity.this,response.getReMessage());
                        }
                        }catch (Exception e){
                            // Any exception while reading the response ends here. The list is
                            // redrawn in whatever state it reached, and for page 1 it may already
                            // have been cleared.
                            if(pageIndex>1){
                                pageIndex--;
                            }
                            lvAdapter.notifyDataSetChanged();
                            ToastUtils.showTestToast(YiShengListActivity.this,"数据解析失败");
                        }
                        pd.dismiss();
                    }
                });


    }

    /**
     * 设置筛选数据
     */
    private void setShaixuanData(NetBean.HeadBean response){

        // Replaces the region, sort and category choices with those in the response and notifies
        // each adapter right after its list changes.
        region.clear();
        region.addAll(response.getReResult().getRegion());
        adapter_region.notifyDataSetChanged();
        sorting.clear();
        sorting.addAll(response.getReResult().getSorting());
        adapter_sort.notifyDataSetChanged();
        itemType.clear();
        // An extra first category with typeID 0, matching the starting typeID, is put in front of
        // the server's categories. This shifts server category n to strip position n+1, and
        // onActivityResult relies on that offset.
        HeadEntity.ItemTypeBean itb=new HeadEntity.ItemTypeBean();
        itb.setTypeID(0);
        itb.setTypeName("全部");
        itemType.add(itb);
        itemType.addAll(response.getReResult().getItemType());
        xiangmuAdapter.notifyDataSetChanged();
    }


    private void GetHospitalTopList(){

                // Asks for the filter choices with type "2" and passes a successful response to
                // setShaixuanData; on any failure only a toast is shown and the filter lists stay
                // empty.
                OkHttpUtils.get().url(MyUrl.GetHospitalTopList).addParams("type", "2").build().execute(new GenericsCallback<NetBean.HeadBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(YiShengListActivity.this,"网络连接失败");
                        LogUtil.e("###########",e.toString());
                        pd.dismiss();

                    }

                    @Override
                    public void onResponse(NetBean.HeadBean response, int id) {
                        try{
                            if(response.isReState()){
                                setShaixuanData(response);
                            }else{
                                ToastUtils.showToast(YiShengListActivity.this,response.getReMessage());
                            }
                        }
                        catch (Exception e){
                            ToastUtils.showToast(YiShengListActivity.this,"数据解析失败");
                        }
                        pd.dismiss();
                    }
                });


    }


    private void initView() {
        // Each list is created here just before the adapter that reads it by position; nothing
        // else creates these lists, so initView must run before any callback touches them.
        titlebarTvTitle.setText("医生列表");
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setText("搜索");

        pd=new MyProgressDialog(this);
        // Shown here and kept up until the first request callback dismisses it.
        pd.show();
        //地区
        region=new ArrayList<HeadEntity.RegionBean>();
        adapter_region=new MyCommonAdapter<HeadEntity.RegionBean>(region,this,R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv= (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                item_popuwindodw_tv.setText(region.get(position).getRegionName());
                ImageView item_popuwindodw_iv= (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                if(regionID==region.get(position).getRegionID()){
                    item_popuwindodw_iv.setVisibility(View.VISIBLE);
                }else{
                    item_popuwindodw_iv.setVisibility(View.GONE);
                }
            }
        };
        regionPw=new MyPopuwindow(this,"") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_region);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        pd.show();
                        // Tapping the selected region clears the filter. With regionID 5, tapping
                        // region 5 sets it to 0 and restores the default label, while tapping
                        // region 7 selects 7 and shows its name.
                        if(regionID==region.get(position).getRegionID()){
                            regionID=0;
                            yishengListTvDiqu.setText("地区选择");
                        }else{
                            regionID=region.get(position).getRegionID();
                            yishengListTvDiqu.setText(region.get(position).getRegionName());
                        }
                        // A changed filter restarts paging, so getData replaces the list instead
                        // of appending to it.
                        pageIndex=1;
                        getData();
                        regionPw.dismiss();
                    }
                });
            }
        };
        regionPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the arrow icon that onClick switched to the up arrow when the popup
                // opened.
                yishengListIvDiqu.setImageResource(R.mipmap.shaixuan);
            }
        });

        //排序
        sorting=new ArrayList<HeadEntity.SortingBean>();
        adapter_sort=new MyCommonAdapter<HeadEntity.SortingBean>(sorting,this,R.layout.item_popuwindow_tv) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                TextView item_popuwindodw_tv= (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                item_popuwindodw_tv.setText(sorting.get(position).getSortName());
                ImageView item_popuwindodw_iv= (ImageView) commentViewHolder.FindViewById(R.id.item_popuwindodw_iv);
                if(sortID==sorting.get(position).getSortID()){
                    item_popuwindodw_iv.setVisibility(View.VISIBLE);
                }else{
                    item_popuwindodw_iv.setVisibility(View.GONE);
                }
            }
        };
        sortPw=new MyPopuwindow(this,"") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(adapter_sort);
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        pd.show();
                        // Same toggle as for regions: tapping the current sort clears it back to 0
                        // and the default label.
                        if(sortID==sorting.get(position).getSortID()){
                            sortID=0;
                            yishengListTvPaixu.setText("智能排序");
                        }else{
                            sortID=sorting.get(position).getSortID();
                            yishengListTvPaixu.setText(sorting.get(position).getSortName());
                        }
                        pageIndex=1;
                        getData();
                        sortPw.dismiss();
                    }
                });
            }
        };
        sortPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yishengListIvPaixu.setImageResource(R.mipmap.shaixuan);
            }
        });


        //分类
        itemType=new ArrayList<HeadEntity.ItemTypeBean>();
        xiangmuAdapter=new ZhuYeXiangmuAdapter(this,itemType);
        yishengListRvFenlei.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.HORIZONTAL,false));
        yishengListRvFenlei.setAdapter(xiangmuAdapter);



        yishengListRvFenlei.addOnItemTouchListener(new RecyclerViewOnitemClickListener(this, new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // refresh moves the highlight in the strip; position 0 is the added entry with id
                // 0.
                xiangmuAdapter.refresh(position);
                // Changes only the category; region, sort and keyword keep their values.
                typeID=itemType.get(position).getTypeID();
                pd.show();
                pageIndex=1;
                getData();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        doctorLists=new ArrayList<GetDoctorListEntity.DoctorListBean>();
        lvAdapter=new MyCommonAdapter<GetDoctorListEntity.DoctorListBean>(doctorLists,this,R.layout.item_yisheng_list) {
            @Override
            public void setDate(CommentViewHolder commentViewHolder, int position) {
                CircleImageView circleImageView= (CircleImageView) commentViewHolder.FindViewById(R.id.item_yisheng_list_touxiang);
                TextView name= (TextView) commentViewHolder.FindViewById(R.id.item_yisheng_list_name);
                TextView anli= (TextView) commentViewHolder.FindViewById(R.id.item_yisheng_list_anli);
                ImageView renzheng= (ImageView) commentViewHolder.FindViewById(R.id.item_yisheng_list_iv_renzheng);
                TextView yiyuan= (TextView) commentViewHolder.FindViewById(R.id.item_yisheng_list_yiyuan);
                TextView zhiwei= (TextView) commentViewHolder.FindViewById(R.id.item_yisheng_list_zhiwei);
                TextView zixun= (TextView) commentViewHolder.FindViewById(R.id.item_yisheng_list_zixun);
                ImageView dengji= (ImageView) commentViewHolder.FindViewById(R.id.item_yisheng_list_dengji);

                GetDoctorListEntity.DoctorListBean bean=doctorLists.get(position);
                name.setText(bean.getDoctorName());
                anli.setText("案例："+bean.getCaseCount());

                yiyuan.setText(bean.getHospitalName());
                zhiwei.setText(bean.getPosition());
                zixun.setText("咨询："+bean.getAdvisoryCount());
                // Only the first icon url is used, and the icon is hidden when the array is empty
                // or its first entry is empty. All image paths here are relative and are prefixed
                // with MyUrl.URL.
                if(bean.getIconsUrl().length==0||TextUtils.isEmpty(bean.getIconsUrl()[0])){
                    dengji.setVisibility(View.GONE);
                }else{
                    dengji.setVisibility(View.VISIBLE);
                    Glide.with(YiShengListActivity.this).load(MyUrl.URL+bean.getIconsUrl()[0]).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(dengji);
                }
                Glide.with(YiShengListActivity.this).load(MyUrl.URL+bean.getDocIcon()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(circleImageView);
                // isAttestation is used as an image path: when it is empty the badge is hidden,
                // otherwise the badge is loaded from it.
                if(TextUtils.isEmpty(bean.getIsAttestation())){
                    renzheng.setVisibility(View.GONE);
                }else{
                    renzheng.setVisibility(View.VISIBLE);
                    Glide.with(YiShengListActivity.this).load(MyUrl.URL+bean.getIsAttestation()).error(R.mipmap.noimg).placeholder(R.mipmap.noimg).into(renzheng);
                }
                LinearLayout ll_goodproject= (LinearLayout) commentViewHolder.FindViewById(R.id.item_yisheng_list_ll_goodproject);
                TextView tv_goodproject= (TextView) commentViewHolder.FindViewById(R.id.item_yisheng_list_tv_goodproject);
                // Reset before each row so names from the previous row do not carry over. Each
                // name is followed by two spaces, so {"A","B"} becomes "A  B  ".
                goodProject="";
                if(bean.getGoodAtProject().length>0){
                    ll_goodproject.setVisibility(View.VISIBLE);
                    for (int i = 0; i <bean.getGoodAtProject().length; i++) {
                        goodProject+=bean.getGoodAtProject()[i]+"  ";
                    }
                    tv_goodproject.setText(goodProject);
                }else{
                    ll_goodproject.setVisibility(View.GONE);
                }
            }
        };
        yishengListLvYiyuan.setAdapter(lvAdapter);
        yishengListLvYiyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The size check ignores taps while no doctors are loaded. The refreshable list
                // counts its header as position 0, so the first doctor arrives as 1, which is why
                // i-1 is used.
                if(doctorLists.size()>0){
                    Intent intent=new Intent(YiShengListActivity.this,YiShengDetailActivity.class);
                    intent.putExtra("doctorID",doctorLists.get(i-1).getDoctorID());
                    startActivity(intent);
                }

            }
        });


        // Enables both pulling down to reload and pulling up to load the next page.
        yishengListLvYiyuan.setMode(PullToRefreshBase.Mode.BOTH);
        yishengListLvYiyuan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from page 1 and keeps all filters.
                pageIndex=1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page; getData's callbacks undo this increment if that
                // page fails or is empty.
                pageIndex++;
                getData();
            }
        });
    }

    @OnClick({R.id.yisheng_list_ll_more, R.id.yisheng_list_ll_diqu, R.id.yisheng_list_ll_paixu,R.id.titlebar_tv_right_font,R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yisheng_list_ll_more:
                Intent intent=new Intent(YiShengListActivity.this, CategrayActivity.class);
                intent.putExtra("cat_flag", 4);
                // The category screen is opened with cat_flag 4, and its result comes back to
                // onActivityResult under DOCTOR_MORE.
                startActivityForResult(intent, PublicStaticData.DOCTOR_MORE);
                break;
            case R.id.yisheng_list_ll_diqu:
                // The arrow points up while the popup is open; the popup's dismiss listener sets
                // it back.
                yishengListIvDiqu.setImageResource(R.mipmap.uparrow);
                // Opens the popup just below its tab, 2 pixels lower.
                regionPw.showAsDropDown(yishengListLlDiqu,0,2);
                break;
            case R.id.yisheng_list_ll_paixu:
                yishengListIvPaixu.setImageResource(R.mipmap.uparrow);
                sortPw.showAsDropDown(yishengListLlPaixu,0,2);
                break;
            case R.id.titlebar_tv_right_font:
                Intent intent1=new Intent(YiShengListActivity.this, SearchActivity.class);
                startActivityForResult(intent1,PublicStaticData.SEARCH);
                break;
            case R.id.titlebar_ib_goback:
                // Unregisters before finishing; onDestroy removes it again, which has no further
                // effect on the list.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
                if(data!=null){
                    if(PublicStaticData.tagAdapter!=null){
                        PublicStaticData.tagAdapter.setSelectedList();
                        PublicStaticData.tagAdapter.notifyDataChanged();
                    }
                    if(requestCode==PublicStaticData.SEARCH){
                        keyWord=data.getStringExtra("searchContent");
                    }
                    if(requestCode==PublicStaticData.DOCTOR_MORE){
                        typeID=data.getIntExtra("threeItemId",0);
                        // The +1 skips the added first entry, so oneItemId 0 highlights position
                        // 1, the first server category; typeID itself comes from threeItemId.
                        xiangmuAdapter.refresh(data.getIntExtra("oneItemId",0)+1);
                    }
                    pd.show();
                    pageIndex=1;
                    getData();
                }

    }

    @Override
    protected void onDestroy() {
        // Removing an activity that is no longer in the list leaves the list unchanged, so this
        // removal after a back-button removal does nothing more.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press unregisters; the key is still passed to super, which handles
        // back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }

        return super.onKeyDown(keyCode, event);
    }
}
