/*
 * Lets the user pick one of two refund account kinds and type an account holder name and an
 * account. It then moves on to RefundSubmitActivity with those values plus the order details
 * passed in by the caller. The chosen kind is kept in the static PublicStaticData.REFUNDMETHOD, so
 * it carries across instances and is reapplied in onCreate. Within this class, setCheckBtn is the
 * only writer of that static. The activity adds itself to two shared collections on creation,
 * leaves activitys_if_dijie_finish on the back paths and in onDestroy, and calls Utils.popActivity
 * when going back.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.zhy.autolayout.AutoLayoutActivity;

public class RefundWayActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.iv_checkbtn_zhifubao)
    protected ImageView checkBtnZhi;
    @Bind(R.id.iv_checkbtn_weixin)
    protected ImageView checkBtnWei;
    @Bind(R.id.tixian_et_name)
    protected EditText etAccountsName;
    @Bind(R.id.tixian_et_accounts)
    protected EditText etAccounts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_method);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        Utils.activityStack.add(this);
        // Binding has to happen before setCheckBtn and setText, because both touch bound views.
        ButterKnife.bind(this);
        // Reapplies whichever kind was chosen last; if the static holds neither 1 nor 2, both
        // indicators stay unselected.
        setCheckBtn(PublicStaticData.REFUNDMETHOD);
        viewTitle.setText(getString(R.string.mefragment_refund_application));
    }

    @OnClick({R.id.tixian_ll_zhifubao, R.id.tixian_ll_weixin, R.id.tixian_tv_login, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian_ll_zhifubao:
                setCheckBtn(1);
                break;
            case R.id.tixian_ll_weixin:
                setCheckBtn(2);
                break;
            case R.id.tixian_tv_login:
                String accountsName = etAccountsName.getText().toString();
                String accounts = etAccounts.getText().toString();

                if (TextUtils.isEmpty(accountsName)) {
                    ToastUtils.showToast(this, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(accounts)) {
                    ToastUtils.showToast(this, "请填写账号");
                    return;
                }

                // If REFUNDMETHOD is outside 1 and 2, neither branch below runs, so a tap with
                // both fields filled does nothing.
                if (PublicStaticData.REFUNDMETHOD == 1) {
                    // Kind 1 accepts a phone number or an email; kind 2 below also accepts
                    // anything RegexUtils.regexNUMLetter matches.
                    if (RegexUtils.isMobilePhoneNumber(accounts)||RegexUtils.regexEmail(accounts)) {
                        Intent intent = new Intent(this,RefundSubmitActivity.class);
                        intent.putExtra("bigOrderID",getIntent().getStringExtra("bigOrderID"));
                        // Integer extras fall back to 0 when the caller did not supply them.
                        intent.putExtra("serverType",getIntent().getIntExtra("serverType",0));
                        intent.putExtra("serverID",getIntent().getIntExtra("serverID",0));
                        intent.putExtra("reason",getIntent().getStringExtra("reason"));
                        intent.putExtra("remark",getIntent().getStringExtra("remark"));
                        // bankCardType is sent as the string "1" or "2", matching REFUNDMETHOD.
                        intent.putExtra("bankCardType","1");
                        intent.putExtra("accountsName",accountsName);
                        intent.putExtra("accounts",accounts);
                        startActivity(intent);
                        // The activity is not finished here: it leaves activitys_if_dijie_finish
                        // but stays open beneath RefundSubmitActivity.
                        PublicStaticData.activitys_if_dijie_finish.remove(this);
                    } else {
                        ToastUtils.showToast(this, getString(R.string.account_is_not_valid));
                    }
                }
                if(PublicStaticData.REFUNDMETHOD==2){
                    if(RegexUtils.isMobilePhoneNumber(accounts)||RegexUtils.regexEmail(accounts)||RegexUtils.regexNUMLetter(accounts)) {
                        Intent intent = new Intent(this, RefundSubmitActivity.class);
                        intent.putExtra("bigOrderID",getIntent().getStringExtra("bigOrderID"));
                        intent.putExtra("serverType",getIntent().getIntExtra("serverType",0));
                        intent.putExtra("serverID",getIntent().getIntExtra("serverID",0));
                        intent.putExtra("reason",getIntent().getStringExtra("reason"));
                        intent.putExtra("remark",getIntent().getStringExtra("remark"));
                        intent.putExtra("bankCardType", "2");
                        intent.putExtra("accountsName", accountsName);
                        intent.putExtra("accounts", accounts);
                        startActivity(intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(this);
                    }else{
                        ToastUtils.showToast(this, getString(R.string.account_is_not_valid));
                    }
                }
                break;
            case R.id.titlebar_ib_goback:
                // Same cleanup as the hardware back path in onKeyDown, plus an explicit finish.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                Utils.popActivity(this);
                finish();
                break;
        }
    }

    /**
     * Resets both indicators to the unselected image, then marks the one for zhifuMode and stores
     * the choice. For example, setCheckBtn(2) shows yixuanze on checkBtnWei only and sets
     * REFUNDMETHOD to 2. Any other value leaves REFUNDMETHOD unchanged.
     */
    private void setCheckBtn(int zhifuMode) {
        checkBtnZhi.setImageResource(R.mipmap.tuoyuan);
        checkBtnWei.setImageResource(R.mipmap.tuoyuan);
        switch (zhifuMode) {
            case 1:
                checkBtnZhi.setImageResource(R.mipmap.yixuanze);
                PublicStaticData.REFUNDMETHOD = 1;
                break;
            case 2:
                checkBtnWei.setImageResource(R.mipmap.yixuanze);
                PublicStaticData.REFUNDMETHOD = 2;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check keeps a held back key from repeating the cleanup, and the event
        // still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            Utils.popActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removal runs again here so the shared list drops this instance even when it is destroyed
        // without going through a back path.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
