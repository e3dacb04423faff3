/*
 * Shows a two-column category picker. The left list holds first-level items, the right list holds
 * the second-level items of the selected one, and each right row shows its third-level items as
 * tappable tags. initData must run before initView, because it creates the lists and adapters that
 * initView attaches; data is then fetched in onResume, so the tree reloads every time the screen
 * comes to the front. fenlei_flag1 is the selection shared by both adapters, the reload and the
 * tag handler. The cat_flag extra decides whether a tag tap opens another screen or returns a
 * result and finishes.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.CategrayResult;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 项目分类
 */

public class CategrayActivity extends AutoLayoutActivity {

    @Bind(R.id.categray_lv_fenlei1)
    ListView categrayLvFenlei1;
    @Bind(R.id.categray_lv_fenlei2)
    ListView categrayLvFenlei2;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;

    /**
     * cat_flag defaults to 0 when the extra is absent, which selects the branch that opens
     * ProDetailAndHospitalList. hospitalId defaults to -1 and is sent to the server only when
     * cat_flag is 6 or 7.
     */
    private int cat_flag = 0,hospitalId;//从哪个界面进来的

    private FenleiAdapter1 adapter1;
    private FenleiAdapter2 adapter2;

    /**
     * Both lists are created once and then changed in place with clear and addAll, because the
     * adapters hold these same instances and only see updates through notifyDataSetChanged.
     */
    private List<CategrayResult.StairItemListBean> list_1;
    /**
     * This is a position in the left list, not an item id, yet it is what gets returned as
     * oneItemId in results.
     */
    private int fenlei_flag1=0;//一级分类的选中位置
    private List<CategrayResult.StairItemListBean.SecondItemListBean> list_2;

    private MyProgressDialog myProgressDialog;

    /**
     * Joins the static activity list first. ButterKnife.bind must come before initView, which uses
     * the bound fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categray);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Shows the progress dialog, then sends a GET for the category tree. Both callbacks dismiss
     * the dialog, so every request is matched by one dismiss.
     */
    private void getData(){
        myProgressDialog.show();
        GetBuilder getBuilder = OkHttpUtils.get().url(MyUrl.GetFItemType);
        // Only entry points 6 and 7 narrow the request to one hospital; every other entry point
        // asks without that parameter.
        if (cat_flag==6 || cat_flag==7){
            getBuilder.addParams("hospitalId",hospitalId+"");
        }

        getBuilder.build().execute(new GenericsCallback<NetBean.CateGrayEntity>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showToast(CategrayActivity.this, "网络连接失败");
                LogUtil.e("###########",e.toString());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.CateGrayEntity cateGrayEntity, int i) {
                try {
                    // If reState is false, both lists keep their previous contents and only the
                    // server's message is shown.
                    if (cateGrayEntity.isReState()){
                        list_1.clear();
                        list_1.addAll(cateGrayEntity.getReResult().getStairItemList());
                        // Clamps a stale selection: if row 5 was selected and the reload returns 3
                        // items, the selection resets to 0.
                        if (fenlei_flag1>=list_1.size()){
                            fenlei_flag1 = 0;
                        }
                        adapter1.notifyDataSetChanged();
                        list_2.clear();
                        // fenlei_flag1 survives reloads from onResume, so the right column is
                        // refilled for the same first-level position as before, unless that
                        // position no longer exists. An empty first level leaves the right column
                        // empty.
                        if (list_1.size()>0){
                            list_2.addAll(list_1.get(fenlei_flag1).getSecondItemList());
                        }
                        adapter2.notifyDataSetChanged();
                    }else{
                        ToastUtils.showToast(CategrayActivity.this, cateGrayEntity.getReMessage());
                    }
                }catch (Exception e){
                    ToastUtils.showToast(CategrayActivity.this, "数据解析失败");
                }
                myProgressDialog.dismiss();
            }
        });
    }

    /**
     * Reads the entry extras and builds empty lists and adapters. getData relies on
     * myProgressDialog, list_1 and both adapters, so this has to run before the first onResume.
     */
    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        cat_flag = getIntent().getIntExtra("cat_flag",0);
        hospitalId = getIntent().getIntExtra("hospitalId",-1);

        list_1 = new ArrayList<>();
        adapter1 = new FenleiAdapter1(list_1,this,R.layout.item_categray1);

        list_2 = new ArrayList<>();
        adapter2 = new FenleiAdapter2(list_2,this,R.layout.item_categray2);
    }

    private void initView() {
        titlebarTvTitle.setText("项目分类");

        categrayLvFenlei1.setAdapter(adapter1);
        // A tap stores the position as the selection, redraws the left list so only that row is
        // highlighted, and refills the right list with that item's second-level entries. The
        // position is valid for list_1, because this ListView is backed by it.
        categrayLvFenlei1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectPosition(position);
                adapter1.notifyDataSetChanged();
                list_2.clear();
                list_2.addAll(list_1.get(position).getSecondItemList());
                adapter2.notifyDataSetChanged();
            }
        });

        categrayLvFenlei2.setAdapter(adapter2);

    }

    /**
     * Before finishing, the activity leaves the static list. onDestroy removes it again later.
     */
    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * Fetching here instead of in onCreate refreshes the tree whenever the user comes back, for
     * example after closing a screen opened from a tag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, removes the activity from the static
        // list. The super call still does the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removing here as well covers exits that skip both the back button and the back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    /**
     * Renders the left rows. The highlight is chosen by comparing each position with the outer
     * fenlei_flag1, so setSelectPosition changes nothing on screen until notifyDataSetChanged is
     * called.
     */
    private class FenleiAdapter1 extends MyCommonAdapter<CategrayResult.StairItemListBean>{

        public FenleiAdapter1(List<CategrayResult.StairItemListBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_categray1);
        }

        public void setSelectPosition(int position){
            fenlei_flag1 = position;
        }

        @Override
        public void setDate(CommentViewHolder holder, int position) {
            LinearLayout categray1_ll = holder.FindViewById(R.id.categray1_ll);
            TextView categray1_tv = holder.FindViewById(R.id.categray1_tv);
            categray1_tv.setText(list.get(position).getStairItemName());

            // The selected row gets a c_ffa8b7 container and c_ffa8b7 text on a white background.
            // Every other row gets c_f5f5f5 backgrounds with c_333333 text. Both branches set all
            // three properties.
            if (position==fenlei_flag1){
                categray1_ll.setBackgroundColor(getResources().getColor(R.color.c_ffa8b7));
                categray1_tv.setBackgroundColor(getResources().getColor(R.color.white));
                categray1_tv.setTextColor(getResources().getColor(R.color.c_ffa8b7));
            }else{
                categray1_ll.setBackgroundColor(getResources().getColor(R.color.c_f5f5f5));
                categray1_tv.setBackgroundColor(getResources().getColor(R.color.c_f5f5f5));
                categray1_tv.setTextColor(getResources().getColor(R.color.c_333333));
            }
        }
    }

    /**
     * Renders the right rows from list_2 by index. Each bind builds a fresh TagAdapter over that
     * row's third-level list.
     */
    private class FenleiAdapter2 extends MyCommonAdapter<CategrayResult.StairItemListBean.SecondItemListBean>{

        public FenleiAdapter2(List<CategrayResult.StairItemListBean.SecondItemListBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_categray2);
        }

        @Override
        public void setDate(CommentViewHolder holder, final int index) {
            TextView tv = holder.FindViewById(R.id.categray2_tv);
            tv.setText(list_2.get(index).getSecondItemName());

            TagFlowLayout fl = holder.FindViewById(R.id.categray2_fl);
            // index is final so the tag adapter and the click listener below can use it. Both read
            // the row through list_2.get(index) at call time, so they see whatever list_2 holds
            // then.
            final TagAdapter tagAdapter = new TagAdapter<CategrayResult.StairItemListBean.SecondItemListBean.ThreeItemListBean>(list_2.get(index).getThreeItemList()){
                @Override
                public View getView(FlowLayout parent, int position, CategrayResult.StairItemListBean.SecondItemListBean.ThreeItemListBean s) {
                    TextView tv = (TextView) LayoutInflater.from(CategrayActivity.this)
                            .inflate(R.layout.item_cat3_tv,parent,false);
                    // Reads the name through list_2 and index rather than the parameter s; both
                    // name the same third-level item.
                    tv.setText(list_2.get(index).getThreeItemList().get(position).getThreeItemName());
                    return tv;
                }
            };
            fl.setAdapter(tagAdapter);
            fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tapped row's tag adapter is stored in a static field before any branch,
                    // whatever cat_flag is.
                    PublicStaticData.tagAdapter = tagAdapter;
                    Intent intent = new Intent();
                    // cat_flag 0 and 1 start a new screen and keep this one open. Values 2 to 7
                    // set a result and finish: 2 and 3 with HOSPETAIL_MORE, 4 with DOCTOR_MORE, 5
                    // with RIJI_ALL, 6 with HOSPETAIL_ZHUYE, and 7 with WENZHEN_SELECT. Any other
                    // value does nothing beyond the static assignment above.
                    if (cat_flag==0){
                        intent.setClass(CategrayActivity.this,ProDetailAndHospitalList.class);
                        intent.putExtra("threeItemId",list_2.get(index).getThreeItemList().get(position).getThreeItemId());
                        intent.putExtra("threeItemName",list_2.get(index).getThreeItemList().get(position).getThreeItemName());
                        startActivity(intent);
                    }else if (cat_flag==1){
                        intent.setClass(CategrayActivity.this,ProBaiKeActivity.class);
                        intent.putExtra("threeItemId",list_2.get(index).getThreeItemList().get(position).getThreeItemId());
                        startActivity(intent);
                    }else if (cat_flag==2){
                        intent.setClass(CategrayActivity.this,YiYuanListActivity.class);
                        intent.putExtra("threeItemId",list_2.get(index).getThreeItemList().get(position).getThreeItemId());
                        // oneItemId carries the left-list position, for example 2 for the third
                        // first-level row.
                        intent.putExtra("oneItemId",fenlei_flag1);
                        setResult(PublicStaticData.HOSPETAIL_MORE,intent);
                        // Leaving the static list before finish is repeated in each branch that
                        // closes the screen.
                        PublicStaticData.activitys_if_dijie_finish.remove(CategrayActivity.this);
                        finish();
                    }else if (cat_flag==3){
                        intent.putExtra("threeItemId",list_2.get(index).getThreeItemList().get(position).getThreeItemId());
                        intent.putExtra("oneItemId",fenlei_flag1);
                        setResult(PublicStaticData.HOSPETAIL_MORE,intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(CategrayActivity.this);
                        finish();
                    }else if (cat_flag==4){
                        intent.setClass(CategrayActivity.this,YiShengListActivity.class);
                        intent.putExtra("threeItemId",list_2.get(index).getThreeItemList().get(position).getThreeItemId());
                        intent.putExtra("oneItemId",fenlei_flag1);
                        setResult(PublicStaticData.DOCTOR_MORE,intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(CategrayActivity.this);
                        finish();
                    }else if (cat_flag==5){
                        intent.putExtra("threeItemId",list_2.get(index).getThreeItemList().get(position).getThreeItemId());
                        intent.putExtra("threeItemName",list_2.get(index).getThreeItemList().get(position).getThreeItemName());
                        setResult(PublicStaticData.RIJI_ALL,intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(CategrayActivity.this);
                        finish();
                    }else if (cat_flag==6){
                        intent.setClass(CategrayActivity.this,YiyuanZhuyeActivity.class);
                        intent.putExtra("oneItemId", fenlei_flag1);
                        // Case 6 returns the row's second-level id together with the left
                        // position, not the tapped tag's id, so every tag in one row gives the
                        // same result.
                        intent.putExtra("twoItemId", list_2.get(index).getSecondItemId());
                        setResult(PublicStaticData.HOSPETAIL_ZHUYE, intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(CategrayActivity.this);
                        finish();
                    }else if (cat_flag==7){
                        intent.putExtra("threeItemId",list_2.get(index).getThreeItemList().get(position).getThreeItemId());
                        intent.putExtra("threeItemName",list_2.get(index).getThreeItemList().get(position).getThreeItemName());
                        setResult(PublicStaticData.WENZHEN_SELECT,intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(CategrayActivity.this);
                        finish();
                    }
                    // Returning true marks the tap as handled.
                    return true;
                }
            });

        }
    }
}
