/*
 * Lets the user view and edit the taking-drugs, allergy and other texts kept in shared
 * preferences, and writes them back whenever the page is left or the next page is opened. initView
 * reads the stored values once ButterKnife.bind has filled the fields. saveData writes them under
 * the same keys, so the entries survive moving between pages. Leaving through the title bar also
 * clears isFinishInquiry and calls closeinquiryactivitys, while previous and the back key drop
 * only this page from inquiryactivitys. The kefu button asks the server for a service account and
 * opens ChatActivity with it.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Describe: 问诊第三页
 */
public class InquiryThreeActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.inquiry_three_et_medicine)//服用药物
    EditText inquiryThreeEtMedicine;
    @Bind(R.id.inquiry_three_et_allergy)//过敏史
    EditText inquiryThreeEtAllergy;
    @Bind(R.id.inquiry_three_et_add)//其他
    EditText inquiryThreeEtAdd;
    @Bind(R.id.inquiry_three_tv_one)//第一个
    TextView inquiryThreeTvOne;
    /**
     * Order matters here: the layout is set before ButterKnife.bind, and bind runs before
     * initView, because initView writes into the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_three);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //打开页面时不自动弹出软键盘
        // The page is added to the shared inquiry list. Every exit path below either removes it
        // again or calls closeinquiryactivitys, and onDestroy removes it.
        PublicStaticData.inquiryactivitys.add(this);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        titlebarTvTitle.setText("问诊");
        /**
         * id 类型判断
         */
        String itemTypeIDs=PublicStaticData.sharedPreferences.getString("itemTypeIDs","");
        // An empty or missing itemTypeIDs value splits into one empty element, so the extra line
        // stays hidden. For example, "3,7" gives two ids and shows inquiryThreeTvOne, while "3,"
        // gives one, because trailing empty parts are dropped.
        String []prjId= itemTypeIDs.split(",");
        if(prjId.length>1){
            inquiryThreeTvOne.setVisibility(View.VISIBLE);
        }else{
            inquiryThreeTvOne.setVisibility(View.GONE);
        }
        // Restores whatever saveData last stored, so returning to this page shows the earlier
        // input. Each key defaults to empty text.
        inquiryThreeEtMedicine.setText(PublicStaticData.sharedPreferences.getString("takingDrugs",""));
        inquiryThreeEtAllergy.setText(PublicStaticData.sharedPreferences.getString("allergicHistory",""));
        inquiryThreeEtAdd.setText(PublicStaticData.sharedPreferences.getString("others",""));
    }
    @OnClick({R.id.inquiry_three_tv_previous,
            R.id.inquiry_three_tv_next,
            R.id.titlebar_ib_goback,
            R.id.inquiry_three_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // The title-bar exit marks the inquiry as not finished and saves the fields before
                // handing over to closeinquiryactivitys.
                PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry",false).commit();
                saveData();
                PublicStaticData.closeinquiryactivitys();
                this.finish();
                break;
            case R.id.inquiry_three_tv_previous:
                saveData();
                // Previous removes only this page from the list before finishing, leaving the
                // other tracked pages in place.
                PublicStaticData.inquiryactivitys.remove(this);
                this.finish();
                break;
            case R.id.inquiry_three_tv_next:
                saveData();
                // Next keeps this page open and in the list. Its answers are already stored, so a
                // later initView sees them.
                Intent intent3 = new Intent(this, UploadPhotoActivity.class);
                startActivity(intent3);
                break;
            case R.id.inquiry_three_kefu:
                kefu();
                break;
        }
    }
    /**
     * Only the first back event (repeat count 0) saves and removes the page, so a held key does
     * not repeat the work. The event still goes to super for normal back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            saveData();
            PublicStaticData.inquiryactivitys.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Also covers pages that end without the buttons or the back key, for example through
        // closeinquiryactivitys or the system.
        PublicStaticData.inquiryactivitys.remove(this);
        super.onDestroy();
    }
    /**
     * Each key is written with its own commit, which stores it synchronously. The keys are the
     * same ones initView reads.
     */
    private void saveData() {
        PublicStaticData.sharedPreferences.edit().putString("takingDrugs",inquiryThreeEtMedicine.getText().toString()).commit();
        PublicStaticData.sharedPreferences.edit().putString("allergicHistory",inquiryThreeEtAllergy.getText().toString()).commit();
        PublicStaticData.sharedPreferences.edit().putString("others",inquiryThreeEtAdd.getText().toString()).commit();
    }
    /**
     * The request runs asynchronously. A network error, a false reState and an empty or null
     * service account all end in the same no-service toast.
     */
    private void kefu() {
        OkHttpUtils
                .get()
                .url(MyUrl.ServiceSessions)
                .build()
                .execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showToast(InquiryThreeActivity.this,"没有在线客服");
                    }

                    @Override
                    public void onResponse(NetBean.OnLineCustomerServiceBean onLineCustomerServiceBean, int i) {
                        if(onLineCustomerServiceBean.isReState()){
                            if(!TextUtils.isEmpty(onLineCustomerServiceBean.getReResult().getServiceAccount())){
                                // The account is stored under HxAccount before ChatActivity
                                // starts. It is also passed as userId, with the service icon
                                // passed as otherUrl.
                                PublicStaticData.sharedPreferences.edit().putString("HxAccount",onLineCustomerServiceBean.getReResult().getServiceAccount()).commit();
                                Intent intent = new Intent(InquiryThreeActivity.this, ChatActivity.class);
                                intent.putExtra("userId", onLineCustomerServiceBean.getReResult().getServiceAccount());
                                intent.putExtra("userName","在线客服");
                                intent.putExtra("otherUrl",onLineCustomerServiceBean.getReResult().getServiceIcon());
                                startActivity(intent);
                            }else{
                                ToastUtils.showToast(InquiryThreeActivity.this,"没有在线客服");
                            }
                        }else{
                            ToastUtils.showToast(InquiryThreeActivity.this,"没有在线客服");
                        }

                    }
                });
    }

}
