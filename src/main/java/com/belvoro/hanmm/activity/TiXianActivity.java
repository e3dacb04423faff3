/*
 * Lets the user withdraw points. On creation it loads the user's point balance and minimum
 * withdrawal from the server. On submit it checks the entered amount and account against that
 * data, then opens TiXianSubmitActivity for a result. The payout mode lives in the static
 * PublicStaticData.ZHIFUMODE, so the mode chosen here outlives this screen and is restored the
 * next time it opens. A RESULT_OK from the submit screen is passed on to this screen's caller
 * before it closes.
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
import com.belvoro.hanmm.entity.GetUserIntegralEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 *积分提现
 */

public class TiXianActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.iv_checkbtn_zhifubao)
    protected ImageView checkBtnZhi;//选中标志 支付宝
    @Bind(R.id.iv_checkbtn_weixin)
    protected ImageView checkBtnWei;//选中标志 微信
    @Bind(R.id.iv_checkbtn_yilian)
    protected ImageView checkBtnYin;//选中标志 银联
    @Bind(R.id.tixian_et_input_cash)
    protected EditText etTixian;//要提现的积分
    @Bind(R.id.tixian_et_name)
    protected EditText etName;//姓名
    @Bind(R.id.tixian_et_accounts)
    protected EditText etAccounts;//账号或卡号

    /**
     * Set only by a successful response in downLoadData; while it is null, a submit that passes
     * the empty-field checks shows no message and does nothing.
     */
    private GetUserIntegralEntity getUserIntegralEntity;//获取积分返回的实体
    /**
     * Shown when the request starts and dismissed in both the error and the response callback.
     */
    private MyProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        // Adds this screen to the shared list. Every exit shown here removes it again: the
        // title-bar back button, the back key, a successful submit and onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must follow setContentView, because the views it looks up come from that layout,
        // and the next lines use the bound fields.
        ButterKnife.bind(this);
        viewTitle.setText(getString(R.string.jifentixian));
        // Redraws the marks for the mode held in the static field, so a mode chosen on an earlier
        // visit stays selected.
        setCheckBtn(PublicStaticData.ZHIFUMODE);
        loadingDialog = new MyProgressDialog(this);
        // The dialog has to exist before this call, which shows it at once.
        downLoadData();
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.tixian_ll_zhifubao, R.id.tixian_ll_weixin, R.id.tixian_ll_yilian, R.id.tixian_tv_login})
    public void onClick(View view) {
        // Every click forwarded by the view binder ends up here and is told apart by view id.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(TiXianActivity.this);
                finish();
                break;
            case R.id.tixian_tv_login:
                // The empty checks run in the order amount, name, account, and only the first
                // missing field is reported.
                if (TextUtils.isEmpty(etTixian.getText())) {
                    ToastUtils.showToast(TiXianActivity.this, "请输入积分数量");
                } else if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showToast(TiXianActivity.this, "请输入姓名");
                } else if (TextUtils.isEmpty(etAccounts.getText())) {
                    ToastUtils.showToast(TiXianActivity.this, "请输入账号或卡号");
                } else {
                    // The range checks need the server data, and until it arrives this branch is
                    // skipped with no message.
                    if (getUserIntegralEntity != null) {
                        //输入的积分和最低提现积分
                        double keDuiHuan = Double.parseDouble(etTixian.getText().toString());
                        double keTiXian = 0;
                        // An empty minimum from the server counts as 0, so any positive amount up
                        // to the balance passes the range check.
                        if (!TextUtils.isEmpty(getUserIntegralEntity.getIntegralWithDraw())) {
                            keTiXian = Double.parseDouble(getUserIntegralEntity.getIntegralWithDraw());
                        }
                        // Example: balance 500 and minimum "100". Input 50 gives 50 < 100 and the
                        // not-enough toast. Input 600 exceeds 500 and gets the correct-amount
                        // toast. Input 200 lies in range and moves on to the account check for the
                        // current mode.
                        if (keTiXian >= 0 && keDuiHuan > 0 && getUserIntegralEntity.getUserIntegral() > 0) {//有积分且输入有效时检查范围
                            if (keDuiHuan <= getUserIntegralEntity.getUserIntegral()
                                    && keDuiHuan >= keTiXian) {
                                // Each mode block checks the account with RegexUtils. On a match
                                // it starts TiXianSubmitActivity with request code 1, passing the
                                // three raw input strings as the extras integral, userName and
                                // accounts. Mode 1 accepts a string that passes
                                // isMobilePhoneNumber or regexEmail.
                                if (PublicStaticData.ZHIFUMODE == 1) {//支付宝 检查账号
                                    if (RegexUtils.isMobilePhoneNumber(etAccounts.getText().toString()) || RegexUtils.regexEmail(etAccounts.getText().toString())) {
                                        Intent intent = new Intent(this, TiXianSubmitActivity.class);
                                        intent.putExtra("integral", etTixian.getText().toString());
                                        intent.putExtra("userName", etName.getText().toString());
                                        intent.putExtra("accounts", etAccounts.getText().toString());
                                        startActivityForResult(intent, 1);
                                    }else{
                                        ToastUtils.showToast(TiXianActivity.this,getString(R.string.account_is_not_valid));
                                    }
                                }
                                // Mode 2 accepts the same two forms, plus anything regexNUMLetter
                                // accepts.
                                if (PublicStaticData.ZHIFUMODE == 2) {//微信支付 检查账号
                                    if (RegexUtils.isMobilePhoneNumber(etAccounts.getText().toString()) || RegexUtils.regexEmail(etAccounts.getText().toString())|| RegexUtils.regexNUMLetter(etAccounts.getText().toString())) {
                                        Intent intent = new Intent(this, TiXianSubmitActivity.class);
                                        intent.putExtra("integral", etTixian.getText().toString());
                                        intent.putExtra("userName", etName.getText().toString());
                                        intent.putExtra("accounts", etAccounts.getText().toString());
                                        startActivityForResult(intent, 1);
                                    }else{
                                        ToastUtils.showToast(TiXianActivity.this,getString(R.string.account_is_not_valid));
                                    }
                                }
                                // Mode 3 accepts only what regesBankCardAccount accepts.
                                if (PublicStaticData.ZHIFUMODE == 3) {//银联卡支付 检查卡号
                                    if (RegexUtils.regesBankCardAccount(etAccounts.getText().toString())) {
                                        Intent intent = new Intent(this, TiXianSubmitActivity.class);
                                        intent.putExtra("integral", etTixian.getText().toString());
                                        intent.putExtra("userName", etName.getText().toString());
                                        intent.putExtra("accounts", etAccounts.getText().toString());
                                        startActivityForResult(intent, 1);
                                    }else{
                                        ToastUtils.showToast(TiXianActivity.this,getString(R.string.account_is_not_valid));
                                    }
                                }
                            } else if (keDuiHuan < keTiXian) {
                                ToastUtils.showToast(this, "亲,您输入的积分还不够呦~");
                            } else if (keDuiHuan > getUserIntegralEntity.getUserIntegral()) {
                                ToastUtils.showToast(TiXianActivity.this, "请输入正确积分数！");
                            }
                        } else if (getUserIntegralEntity.getUserIntegral() == 0) {
                            // Reached when the minimum, amount or balance test fails; only a
                            // balance of exactly 0 gets a message here.
                            ToastUtils.showToast(TiXianActivity.this, "您还没有积分~");
                        }
                    }
                }
                break;
            case R.id.tixian_ll_zhifubao://选择支付宝
                setCheckBtn(1);
                break;
            case R.id.tixian_ll_weixin://选择微信
                setCheckBtn(2);
                break;
            case R.id.tixian_ll_yilian://选择银联
                setCheckBtn(3);
                break;
        }
    }

    /**
     * Resets all three marks to the unselected image first, then marks the one for zhifuMode and
     * stores it in the shared static mode. A value other than 1, 2 or 3 leaves every mark
     * unselected and the stored mode unchanged.
     */
    private void setCheckBtn(int zhifuMode) {
        checkBtnZhi.setImageResource(R.mipmap.tuoyuan);
        checkBtnWei.setImageResource(R.mipmap.tuoyuan);
        checkBtnYin.setImageResource(R.mipmap.tuoyuan);
        switch (zhifuMode) {
            case 1:
                checkBtnZhi.setImageResource(R.mipmap.yixuanze);
                PublicStaticData.ZHIFUMODE = 1;
                break;
            case 2:
                checkBtnWei.setImageResource(R.mipmap.yixuanze);
                PublicStaticData.ZHIFUMODE = 2;
                break;
            case 3:
                checkBtnYin.setImageResource(R.mipmap.yixuanze);
                PublicStaticData.ZHIFUMODE = 3;
                break;
        }
    }

    /**
     * 获取积分和兑换数量
     */
    private void downLoadData() {
        //显示等待框
        loadingDialog.show();
        //联网请求
        OkHttpUtils
                .get()
                .url(MyUrl.GetUserUseIntegral)
                .build()
                .execute(new GenericsCallback<NetBean.GetUserIntegralBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks dismiss the dialog first, so it closes whatever the
                        // outcome.
                        loadingDialog.dismiss();
                        ToastUtils.showTestToast(TiXianActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.GetUserIntegralBean response, int id) {
                        loadingDialog.dismiss();
                        // The try also covers a null response: calling isReState on it throws, and
                        // the catch shows the parse-failure toast instead.
                        try {
                            if (response.isReState()) {//成功返回
                                getUserIntegralEntity = response.getReResult();
                                if (getUserIntegralEntity != null) {
                                    // The hint shows the balance and its money value; for example,
                                    // a balance of 500 and money of 5 give "500积分 = 5元".
                                    etTixian.setHint(getUserIntegralEntity.getUserIntegral() + "积分 = " + getUserIntegralEntity.getUserMoney() + "元");
                                }
                            } else {
                                //请求失败显示错误原因的Toast
                                ToastUtils.showTestToast(TiXianActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(TiXianActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used for every start of TiXianSubmitActivity in onClick. On
        // RESULT_OK this screen leaves the shared list, hands RESULT_OK with an empty intent to
        // its own caller and closes; other results keep it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, not auto-repeats, removes this screen from the list; the
        // event then always goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Also covers exits that take none of the paths above, such as the system destroying the
        // screen.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
