/*
 * Lets the user pick up to three hospitals for an inquiry and then submit the inquiry. onCreate
 * loads one page of recommended hospitals into hospitalList and restores the earlier choice,
 * either from saved JSON or from a single preset hospital id in shared preferences. The choice
 * lives in checkedList, and that one list instance is shown by CheckedListAdapter, read by
 * NewInquiryHospitalAdapter and sent to InquiryHospitalActivity. It changes through the
 * recommended-list callback click, the delete icons and the picker's result. Commit posts every
 * inquiry field stored in shared preferences along with the comma-joined hospital ids, and the
 * previous and back paths save the choice as JSON.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.CheckHosBean;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.YiyuanEntity;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.myadapter.NewInquiryHospitalAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//选择医院
public class ChooseHospitalActivity extends AutoLayoutActivity implements NewInquiryHospitalAdapter.Callback {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.choose_hospital_lv_hospital)
    ListViewForScrollView chooseHospitalLvHospital;
    @Bind(R.id.choose_hospital_lv_recommend)
    ListView chooseHospitalLvRecommend;

    /**
     * Shows checkedList in the upper list and gives each row a delete icon.
     */
    private CheckedListAdapter checkedListAdapter;
    private MyProgressDialog myProgressDialog;
    private NewInquiryHospitalAdapter hospitalAdapter;
    /**
     * Recommended hospitals, appended by getNewInquiryHospital; click uses each row view's tag as
     * an index into this list.
     */
    private List<YiyuanEntity.HospitalListBean> hospitalList = new ArrayList<>();
    private List<YiyuanEntity.HospitalListBean> hospitalList1 = new ArrayList<>();
    /**
     * Both adapters hold this same instance, so it is only ever changed in place (add, remove,
     * clear/addAll); assigning a new list would leave the adapters showing the old one.
     */
    private List<CheckHosBean> checkedList = new ArrayList<>();
    private int pageIndex = 1; //推荐医院页码
    /**
     * Cleared when a submit starts and set back on an empty selection, a network error, a false
     * reState or a parse failure; after a successful submit it stays false, so commit does nothing
     * more.
     */
    private boolean isCanClick = true;   //是否可以提交
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_hospital);
        // Registering here lets PublicStaticData.closeinquiryactivitys() finish the whole inquiry
        // flow. The previous and back paths and onDestroy remove this entry.
        PublicStaticData.inquiryactivitys.add(this);
        ButterKnife.bind(this);
        initView();
        setAdapter();
        getNewInquiryHospital();
        // Saved JSON takes priority over the preset inquiryHid, and the preset is used only when
        // no JSON was ever saved and the id is nonzero. For example, leaving with nothing selected
        // saves "[]", which is non-empty, so the next open restores an empty list and ignores
        // inquiryHid.
        if (getInfo(this)!=null){
            checkedList.addAll(getInfo(this));
            checkedListAdapter.notifyDataSetChanged();
        }else if(PublicStaticData.sharedPreferences.getInt("inquiryHid",0)!=0){
            checkedList.add(new CheckHosBean(PublicStaticData.sharedPreferences.getInt("inquiryHid",0),
                    PublicStaticData.sharedPreferences.getString("inquiryHName","")));
            checkedListAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // Shown before the recommended list loads; both callbacks of getNewInquiryHospital dismiss
        // it.
        myProgressDialog=new MyProgressDialog(this);
        myProgressDialog.show();
        titlebarTvTitle.setText("选择医院");
        // The adapter is created here, before onCreate restores checkedList, so onCreate can call
        // notifyDataSetChanged on it.
        checkedListAdapter=new CheckedListAdapter(checkedList,this,R.layout.item_choose_hospital);
        chooseHospitalLvHospital.setAdapter(checkedListAdapter);
    }

    private void setAdapter() {
        // Passing this as the Callback routes taps on recommended rows to click(View), and sharing
        // checkedList lets the adapter show which hospitals are already chosen.
        hospitalAdapter = new NewInquiryHospitalAdapter(hospitalList,checkedList,this,R.layout.item_inquiry_hospital,this);
        chooseHospitalLvRecommend.setAdapter(hospitalAdapter);
    }

    @OnClick({R.id.titlebar_ib_goback,R.id.choose_hospital_ll_hospital,R.id.choose_hospital_tv_previous,R.id.choose_hospital_tv_commit,
            R.id.choose_hospital_kefu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.choose_hospital_ll_hospital:
                Intent intent=new Intent(this, InquiryHospitalActivity.class);
                // Remaining slots out of the three allowed; with one hospital chosen the picker is
                // told 2.
                intent.putExtra("checkedNum",3-checkedList.size()); //还可选择的个数
                intent.putExtra("checkedList", (Serializable) checkedList);
                // Request code 3000 is the one onActivityResult checks before it replaces the
                // choice.
                startActivityForResult(intent,3000);
                break;
            case R.id.choose_hospital_tv_previous:
                // Previous saves the choice and closes only this screen, so the earlier inquiry
                // steps stay open.
                saveInfo(this,checkedList);
                PublicStaticData.inquiryactivitys.remove(this);
                finish();
                break;
            case R.id.choose_hospital_tv_commit:
                if(isCanClick){
                    // The flag is cleared before the empty check so that a second tap during the
                    // request is ignored; the empty branch sets it back right away.
                    isCanClick=false;
                    if(checkedList.size()==0){
                        isCanClick=true;
                        ToastUtils.showToast(this,"请至少选择一个医院");
                    }else {
                        myProgressDialog.show();
                        sendNewInquiry();
                    }
                }
                break;
            case R.id.choose_hospital_kefu:
                kefu();
                break;
            case R.id.titlebar_ib_goback:
                // Back in the title bar marks the inquiry as not finished, saves the choice, then
                // closes every screen registered in the inquiry flow, this one included.
                PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry",false).commit();
                saveInfo(this,checkedList);
                PublicStaticData.closeinquiryactivitys();
                finish();
                break;
        }
    }

    /**
     * 存储已选择的医院信息
     * @param context
     * @param datas
     */
    private void saveInfo(Context context, List<CheckHosBean> datas){
        // Writes the list as a JSON array under key hospitalList in the preferences file of the
        // same name; commit writes synchronously before finish runs.
        Gson gs = new Gson();
        String gsonString = gs.toJson(datas);
        SharedPreferences sp = context.getSharedPreferences("hospitalList", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("hospitalList", gsonString);
        editor.commit();
    }
    /**
     * 获取已存储的医院信息
     * @param context
     * @return
     */
    private List<CheckHosBean> getInfo(Context context){
        Gson gs = new Gson();
        List<CheckHosBean> datas = new ArrayList<>();
        SharedPreferences sp = context.getSharedPreferences("hospitalList", context.MODE_PRIVATE);
        String gsString = sp.getString("hospitalList", "");
        // An empty string means nothing was ever saved, and the method then returns null, so
        // callers have to check for null before using the result.
        if (!"".equals(gsString)){
            datas =gs.fromJson(gsString, new TypeToken<List<CheckHosBean>>(){}.getType());
        }else{
            datas =null;   //注意空指针
        }
        return datas;
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press (repeat count 0) saves, and super still handles the
        // key, which by default finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveInfo(this,checkedList);
            PublicStaticData.inquiryactivitys.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removing the entry here also covers screens closed by closeinquiryactivitys or
        // showTipDialog, so the static registry holds no destroyed activity.
        PublicStaticData.inquiryactivitys.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data means the picker closed without returning a result, and the current choice
        // is kept.
        if(data!=null&&requestCode==3000){ //接收选中的医院
            // The list is cleared and refilled in place so that both adapters keep pointing at the
            // same instance.
            checkedList.clear();
            List<CheckHosBean> list= (List<CheckHosBean>) data.getSerializableExtra("chooseHospital");
            checkedList.addAll(list);
            checkedListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows are drawn from the outer checkedList field directly, and that field is the same list
     * passed to the constructor.
     */
    private class CheckedListAdapter extends  MyCommonAdapter<CheckHosBean> {
        public CheckedListAdapter(List<CheckHosBean> list, Context mContext, int resid) {
            super(list, mContext, resid);
        }
        @Override
        public void setDate(CommentViewHolder commentViewHolder, final int position) {
            ((TextView)commentViewHolder.FindViewById(R.id.choose_hpspital_tv_name)).
                    setText(checkedList.get(position).getHospitalName());
            commentViewHolder.FindViewById(R.id.choose_hpspital_iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing from the shared list and then notifying both adapters updates the
                    // chosen list and the recommended list together.
                    checkedList.remove(position);
                    notifyDataSetChanged();
                    hospitalAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 拼接选中的医院ID
     * @param list
     * @return
     */
    private String getHospitalIDs(List<CheckHosBean> list){
        // Joins the ids with commas and no trailing comma; ids 12 and 7 give "12,7", and an empty
        // list gives "".
        StringBuffer sb=new StringBuffer();
        sb.append("");
        for (int i=0;i<list.size();i++){
            if(i==list.size()-1){
                sb.append(list.get(i).getHospitalId());
            }else {
                sb.append(list.get(i).getHospitalId()+",");
            }
        }
        return sb.toString();
    }

    // 获取推荐医院
    private void getNewInquiryHospital() {
        // Requests page pageIndex of hospitals for the item types chosen earlier in the flow
        // (itemTypeIDs), with PublicStaticData.PAGESIZE entries per page.
        OkHttpUtils.get().url(MyUrl.GetNewInquiryHospital)
                .addParams("itemTypeIDs", PublicStaticData.sharedPreferences.getString("itemTypeIDs",""))
                .addParams("type", "1")
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "" + PublicStaticData.PAGESIZE)
                .build().execute(new GenericsCallback<NetBean.YiyuanBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                ToastUtils.showToast(ChooseHospitalActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }
            @Override
            public void onResponse(NetBean.YiyuanBean response, int id) {
                try {
                    // A failed state shows the server's message; any exception while reading the
                    // result, such as a missing reResult, is caught and shown as a parse failure,
                    // and the dialog is dismissed in every case.
                    if (response.isReState()) {
                        hospitalList.addAll(response.getReResult().getHospitalList());
                        hospitalAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(ChooseHospitalActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(ChooseHospitalActivity.this, "数据解析失败");
                }
                myProgressDialog.dismiss();
            }
        });
    }

    //发布问诊
    private void sendNewInquiry() {
        // Logs every value about to be sent so that a submission can be checked against stored
        // preferences.
        LogUtil.e("项目IDs====="+PublicStaticData.sharedPreferences.getString("itemTypeIDs",
                "")+"====是否整形经历======"+PublicStaticData.sharedPreferences.getString("ifHaveUndergo",
                "")+"=======整过的部位======"+
                PublicStaticData.sharedPreferences.getString("undergoItemTypeIDs", "")+"=======期望治疗方式====="+
                PublicStaticData.sharedPreferences.getString("expectTreatWay", "")+"=======期望价格标准======"+PublicStaticData.sharedPreferences.getString("expectPrice",
                "")+"=======疾病史======"+
                PublicStaticData.sharedPreferences.getString("diseasesHistory", "")+"======重大疾病史====="+
                PublicStaticData.sharedPreferences.getString("seriousDiseasesHistory", "")+"=======正在服用的药物===="
                +PublicStaticData.sharedPreferences.getString("takingDrugs", "")+"====="
                +"过敏史====="+PublicStaticData.sharedPreferences.getString("allergicHistory",
                "")+"======其他补充的问题====="+PublicStaticData.sharedPreferences.getString("others", "")
                +"=======所选医院ID集合===="+getHospitalIDs(checkedList)+
                "=====上传的图片ID集合====="+PublicStaticData.sharedPreferences.getString("picIDs", ""));
        // Every field comes from shared preferences written by the earlier inquiry screens, except
        // hospitalIDs, which is built from checkedList; the sex parameter is read from the key
        // inquirysex.
        OkHttpUtils.post()
                .url(MyUrl.SendNewInquiry)
                .addParams("itemTypeIDs", PublicStaticData.sharedPreferences.getString("itemTypeIDs", ""))
                .addParams("ifHaveUndergo", PublicStaticData.sharedPreferences.getString("ifHaveUndergo", ""))
                .addParams("undergoItemTypeIDs", PublicStaticData.sharedPreferences.getString("undergoItemTypeIDs", ""))
                .addParams("birth", PublicStaticData.sharedPreferences.getString("birth", ""))
                .addParams("sex", PublicStaticData.sharedPreferences.getString("inquirysex", ""))
                .addParams("expectTreatWay", PublicStaticData.sharedPreferences.getString("expectTreatWay", ""))
                .addParams("expectPrice", PublicStaticData.sharedPreferences.getString("expectPrice", ""))
                .addParams("diseasesHistory", PublicStaticData.sharedPreferences.getString("diseasesHistory", ""))
                .addParams("seriousDiseasesHistory", PublicStaticData.sharedPreferences.getString("seriousDiseasesHistory", ""))
                .addParams("takingDrugs", PublicStaticData.sharedPreferences.getString("takingDrugs", ""))
                .addParams("allergicHistory", PublicStaticData.sharedPreferences.getString("allergicHistory", ""))
                .addParams("others", PublicStaticData.sharedPreferences.getString("others", ""))
                .addParams("hospitalIDs", getHospitalIDs(checkedList))
                .addParams("picIDs", PublicStaticData.sharedPreferences.getString("picIDs", ""))
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Lets the user try again after a network error.
                isCanClick=true;
                myProgressDialog.dismiss();
                ToastUtils.showToast(ChooseHospitalActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                myProgressDialog.dismiss();
                try {
                    if (response.isReState()) {
                        // Marks the inquiry as finished before the dialog closes the flow; back in
                        // the title bar sets this flag to false instead.
                        PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry",true).commit();
                        showTipDialog();
                        ToastUtils.showToast(ChooseHospitalActivity.this, response.getReMessage());
                    } else {
                        isCanClick=true;
                        ToastUtils.showToast(ChooseHospitalActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    isCanClick=true;
                    ToastUtils.showToast(ChooseHospitalActivity.this, "数据解析失败");
                }
            }
        });
    }
    /**
     * 提交成功弹框
     */
    private void showTipDialog() {
        // Shows the success dialog, then a background thread waits 2000 ms, dismisses it and
        // closes all screens registered in the inquiry flow.
        final CustomDialog customDialog=new CustomDialog(this, R.layout.dialog_inquiry_tip);
        customDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    customDialog.dismiss();
                    PublicStaticData.closeinquiryactivitys();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 在线客服
     */
    private void kefu(){
        // Asks the server for an online customer-service account; a non-empty account is stored as
        // HxAccount and opens ChatActivity with that user id and icon, and any other outcome shows
        // the same no-service toast.
        OkHttpUtils.get().url(MyUrl.ServiceSessions).build().
                execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(ChooseHospitalActivity.this,"没有在线客服");
                    }

                    @Override
                    public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                        if(response.isReState()){
                            if(!TextUtils.isEmpty(response.getReResult().getServiceAccount())){//如果客服账号不为空
                                PublicStaticData.sharedPreferences.edit().putString("HxAccount",response.getReResult().getServiceAccount()).commit();
                                Intent intent = new Intent(ChooseHospitalActivity.this, ChatActivity.class);
                                intent.putExtra("userId", response.getReResult().getServiceAccount());
                                intent.putExtra("userName","在线客服");
                                intent.putExtra("otherUrl",response.getReResult().getServiceIcon());
                                startActivity(intent);
                            }else {
                                ToastUtils.showToast(ChooseHospitalActivity.this,"没有在线客服");
                            }
                        }else {
                            ToastUtils.showToast(ChooseHospitalActivity.this,"没有在线客服");
                        }
                    }
                });
    }

    @Override
    public void click(View v) {
        ImageView icon=(ImageView)v.findViewById(R.id.hospital_iv_select);
        if(hospitalList.get((int)v.getTag()).isChecked()){//如果点击后是未选中
            hospitalList.get((int)v.getTag()).setChecked(false);
            // Drops every entry in checkedList whose id matches the unchecked hospital.
            for (int i=0;i<checkedList.size();i++){
                if(hospitalList.get((int)v.getTag()).getID()==checkedList.get(i).getHospitalId()){
                    checkedList.remove(i);
                }
            }
            checkedListAdapter.notifyDataSetChanged();
            icon.setImageResource(R.mipmap.weixuanze);
        }else {
            // The cap of three matches the remaining-slot count that onClick sends to the picker;
            // with three chosen, tapping an unchecked hospital only shows the toast and leaves it
            // unchecked.
            if(checkedList.size()==3){
                ToastUtils.showToast(this,"最多可选三个");
            }else {
                hospitalList.get((int)v.getTag()).setChecked(true);
                // Stores only the id and name, which is all that getHospitalIDs and the
                // chosen-list rows read.
                checkedList.add(new CheckHosBean(hospitalList.get((int)v.getTag()).getID(),hospitalList.get((int)v.getTag()).getHospitalName()));
                checkedListAdapter.notifyDataSetChanged();
                icon.setImageResource(R.mipmap.xuanze1);
            }
        }
    }

}
