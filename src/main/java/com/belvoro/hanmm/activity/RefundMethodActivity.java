/*
 * Lets the user pick one of two refund payout methods and enter an account holder's name and
 * account. It then hands these, with the refund details it received, to
 * RefundMethodSubmitActivity. onCreate registers the activity in two shared lists, binds the
 * views, restores the selection from the static PublicStaticData.REFUNDMETHOD and copies the
 * incoming extras into fields. Within this activity only setCheckBtn writes that static value, and
 * onClick reads it back to decide which account formats are accepted.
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

public class RefundMethodActivity extends AutoLayoutActivity {
    @Bind(R.id.iv_checkbtn_zhifubao)
    protected ImageView checkBtnZhi;//支付宝
    @Bind(R.id.iv_checkbtn_weixin)
    protected ImageView checkBtnWei;//微信
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.tixian_et_name)
    protected EditText etAccountsName;
    @Bind(R.id.tixian_et_accounts)
    protected EditText etAccounts;
    /**
     * Starts empty, but initSetting overwrites it with getStringExtra, which yields null when the
     * extra is missing, and that null is forwarded unchanged.
     */
    private String orderIdStr = "";
    private String refundReasonStr = "";
    private String remarksStr = "";
    /**
     * These four int extras default to 0 when absent and are passed through untouched to the
     * submit screen.
     */
    private int refundProject = 0;
    private int refundPicup = 0;
    private int refundPicupLeave = 0;
    private int refundMedicalAssistant = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_method);
        // Each exit path below (forward navigation, title bar back, the back key and onDestroy)
        // removes the activity from this list again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        Utils.activityStack.add(this);
        // Binding must come before setCheckBtn and initSetting, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        // Reapplies the selection held in the static field, so the last choice survives leaving
        // and reopening this screen within the process. A stored value other than 1 or 2 leaves
        // both indicators unselected.
        setCheckBtn(PublicStaticData.REFUNDMETHOD);
        initSetting();
    }

    private void initSetting() {
        viewTitle.setText(getString(R.string.mefragment_refund_application));
        orderIdStr = getIntent().getStringExtra("orderId");
        refundReasonStr = getIntent().getStringExtra("refundReason");
        remarksStr = getIntent().getStringExtra("remark");
        refundProject = getIntent().getIntExtra("refundProject", 0);
        refundPicup = getIntent().getIntExtra("refundPicup", 0);
        refundPicupLeave = getIntent().getIntExtra("refundPicupLeave", 0);
        refundMedicalAssistant = getIntent().getIntExtra("refundMedicalAssistant", 0);
    }

    @OnClick({R.id.tixian_ll_zhifubao, R.id.tixian_ll_weixin, R.id.titlebar_ib_goback, R.id.tixian_tv_login})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tixian_ll_zhifubao:
                setCheckBtn(1);
                break;
            case R.id.tixian_ll_weixin:
                setCheckBtn(2);
                break;
            case R.id.tixian_tv_login:
                // On submit, the name and the account must both be non-empty. Each failing check
                // shows a toast and breaks out of the switch before any format check runs.
                String accountsName = etAccountsName.getText().toString();
                String accounts = etAccounts.getText().toString();
                if (TextUtils.isEmpty(accountsName)) {
                    ToastUtils.showToast(this, "请填写姓名");
                    break;
                }
                if (TextUtils.isEmpty(accounts)) {
                    ToastUtils.showToast(this, "请填写账号");
                    break;
                }
                // Method 1 accepts an account that is a mobile number or an e-mail address. If
                // REFUNDMETHOD is neither 1 nor 2, neither block runs and the click does nothing.
                if (PublicStaticData.REFUNDMETHOD == 1) {//支付宝
                    if (RegexUtils.isMobilePhoneNumber(accounts) || RegexUtils.regexEmail(accounts)) {
                        intent = new Intent(this, RefundMethodSubmitActivity.class);
                        intent.putExtra("orderId", orderIdStr);
                        intent.putExtra("refundReason", refundReasonStr);
                        intent.putExtra("remark", remarksStr);
                        intent.putExtra("refundProject", refundProject);
                        intent.putExtra("refundPicup", refundPicup);
                        intent.putExtra("refundPicupLeave", refundPicupLeave);
                        intent.putExtra("refundMedicalAssistant", refundMedicalAssistant);
                        intent.putExtra("accountsName", accountsName);
                        intent.putExtra("accounts", accounts);
                        startActivity(intent);
                        // The activity leaves the finish list but is not finished, so it stays
                        // beneath the submit screen.
                        PublicStaticData.activitys_if_dijie_finish.remove(this);
                    } else {
                        ToastUtils.showToast(this, getString(R.string.account_is_not_valid));
                    }
                }
                if (PublicStaticData.REFUNDMETHOD == 2) {//微信
                    // Method 2 also accepts input that RegexUtils.regexNUMLetter matches. Example:
                    // an account of letters and digits that is neither a phone number nor an
                    // e-mail passes here if regexNUMLetter matches it, while the same input under
                    // method 1 gets the invalid-account toast.
                    if (RegexUtils.isMobilePhoneNumber(accounts) || RegexUtils.regexEmail(accounts) || RegexUtils.regexNUMLetter(accounts)) {
                        intent = new Intent(this, RefundMethodSubmitActivity.class);
                        intent.putExtra("orderId", orderIdStr);
                        intent.putExtra("refundReason", refundReasonStr);
                        intent.putExtra("remark", remarksStr);
                        intent.putExtra("refundProject", refundProject);
                        intent.putExtra("refundPicup", refundPicup);
                        intent.putExtra("refundPicupLeave", refundPicupLeave);
                        intent.putExtra("refundMedicalAssistant", refundMedicalAssistant);
                        intent.putExtra("accountsName", accountsName);
                        intent.putExtra("accounts", accounts);
                        startActivity(intent);
                        PublicStaticData.activitys_if_dijie_finish.remove(this);
                    } else {
                        ToastUtils.showToast(this, getString(R.string.account_is_not_valid));
                    }
                }
                break;
            case R.id.titlebar_ib_goback:
                // The title bar back button removes the activity from the finish list and passes
                // it to Utils.popActivity before finishing.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                Utils.popActivity(this);
                finish();
                break;
        }
    }

    /**
     * 选中哪个支付方式
     */
    private void setCheckBtn(int zhifuMode) {
        // Both indicators are reset to the unselected image first, so at most one shows as
        // selected. An unknown mode falls through the switch with both cleared and REFUNDMETHOD
        // unchanged.
        checkBtnZhi.setImageResource(R.mipmap.tuoyuan);
        checkBtnWei.setImageResource(R.mipmap.tuoyuan);
        switch (zhifuMode) {
            case 1://支付宝
                checkBtnZhi.setImageResource(R.mipmap.yixuanze);
                PublicStaticData.REFUNDMETHOD = 1;
                break;
            case 2://微信
                checkBtnWei.setImageResource(R.mipmap.yixuanze);
                PublicStaticData.REFUNDMETHOD = 2;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press does the cleanup; repeats from a held key are
        // skipped. super still runs, so normal back handling proceeds.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            Utils.popActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removal happens here too, because destruction can occur without any of the click or key
        // paths having run.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
