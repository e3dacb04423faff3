/*
 * Shows the user's invite code and the voucher amounts for inviting and for redeeming, and lets
 * the user redeem a friend's code. onCreate shows a progress dialog and starts getData, whose
 * callback fills in the code and texts, greys out the submit button when the reward was already
 * taken, and dismisses the dialog. Submit clicks go through exchange, guarded by inviteFlag.
 * Sharing goes through GetShareContent and ShowShareDialog, which onResume and onActivityResult
 * keep informed. The page stays in activitys_if_dijie_finish until it leaves through the title bar
 * or the back key, or is destroyed.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Describe: 邀请好友，兑换现金券
 */
public class InviteFriendActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.invite_friend_invite_text)
    protected TextView inviteText;
    @Bind(R.id.invite_friend_tv_invite_tip)
    protected TextView inviteTip;
    /**
     * Text pieces set in onCreate and later joined with the amounts from getData's response.
     */
    protected String inviteStrStart;
    protected String inviteStrEnd;
    protected String inviteTipStrStart;
    protected String inviteTipStrEnd;
    private String TAG = "InviteFriendActivity";
    private ShowShareDialog showShareDialog;
    @Bind(R.id.invite_friend_invite_tv_yaoqingma)
    TextView inviteFriendInviteTvYaoqingma;
    @Bind(R.id.invite_friend_invite_edt)
    EditText inviteFriendInviteEdt;
    @Bind(R.id.invite_friend_tv_submit)
    TextView invite_friend_tv_submit;
    /**
     * Set from getData's response and set to true after a successful exchange. The submit button's
     * enabled state is what actually blocks a second redeem.
     */
    private boolean ifHaveGetIntegal=true;
    /**
     * True while no exchange request is pending. onClick clears it before calling exchange, and
     * both exchange callbacks set it back, so taps during a request send nothing.
     */
    private boolean inviteFlag=true;
    private MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        // The page is tracked in activitys_if_dijie_finish. The title-bar exit, the back key and
        // onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        inviteStrStart = "将邀请码分享给好友，好友注册氧鱼并填写你的邀请码后，你也将获得";
        inviteStrEnd = getString(R.string.mefragment_invite_text_end);
        inviteTipStrStart = "填写好友分享的邀请码，可兑换";
        inviteTipStrEnd = "每个用户只能兑换一次哦！";
        viewTitle.setText("邀请好友");
        // Shown before the request so it covers the page until getData's onError or onResponse
        // dismisses it.
        myProgressDialog= new MyProgressDialog(this);
        myProgressDialog.show();
        getData();
    }
    private void getData(){
        OkHttpUtils
                .get()
                .url(MyUrl.GetUserGainIntegtal)
                .build()
                .execute(new GenericsCallback<NetBean.GetUserGainIntegtalBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showTestToast(InviteFriendActivity.this, "网络连接错误");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GetUserGainIntegtalBean response, int i) {
                        // Any exception while reading the response, such as a null reResult, is
                        // only logged. The dialog is still dismissed after the catch.
                        try{
                            // When reState is false, nothing is filled in and the texts stay as
                            // the layout left them.
                            if (response.isReState()) {
                                ifHaveGetIntegal=response.getReResult().isIfHaveGetIntegal();
                                // When true, the button is disabled, made unclickable and given
                                // the grey background. Otherwise it only gets the active
                                // background and keeps its default enabled state.
                                if(ifHaveGetIntegal){
                                    invite_friend_tv_submit.setEnabled(false);
                                    invite_friend_tv_submit.setClickable(false);
                                    invite_friend_tv_submit.setBackgroundResource(R.drawable.invite_friend_hui);
                                }else{
                                    invite_friend_tv_submit.setBackgroundResource(R.drawable.invite_friend_fen);
                                }
                                inviteFriendInviteTvYaoqingma.setText(response.getReResult().getMyInvitedCode());
                                // Html.fromHtml lets only the amount and its unit take the colored
                                // font. For example, an amount of 10 renders as the start text,
                                // then 10 plus the voucher word in color, then the end text.
                                inviteText.setText(Html.fromHtml(inviteStrStart+"<font color=\"#FFA8B7\">"+response.getReResult().getMeGainIntegtal()+"现金券</font>"+inviteStrEnd));
                                inviteTip.setText(inviteTipStrStart+response.getReResult().getFriendGainIntegtal()+"现金券，"+inviteTipStrEnd);
                            }
                        }catch (Exception e){
                            LogUtil.e(TAG,e.toString());
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }
    @OnClick({R.id.titlebar_ib_goback, R.id.invite_share_my, R.id.invite_friend_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            case R.id.invite_share_my://分享
               // Sharing works only after getData has filled in the invite code. While the code
               // text is empty, the tap does nothing.
               if(!inviteFriendInviteTvYaoqingma.getText().toString().equals("")){
                   // The stored userID is passed, or -1 when the key is absent. On success, the
                   // dialog is built from the returned share info.
                   new GetShareContent(this, 11, PublicStaticData.sharedPreferences.getInt("userID", -1), new GetShareContent.GetShareContentInterface() {
                       @Override
                       public void getShareContentSuccess(NetBean.ShareBaseBean shareBaseBean) {
                           showShareDialog = new ShowShareDialog(InviteFriendActivity.this, InviteFriendActivity.this, shareBaseBean.getReResult().getShareInfo());
                       }
                   });
               }
                break;
            case R.id.invite_friend_tv_submit://兑换
                if(inviteFlag == true){
                    inviteFlag=false;
                    // No local check is made, so an empty field is sent as is. A rejection shows
                    // the server's reMessage.
                    exchange(inviteFriendInviteEdt.getText().toString());
                }

                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // showShareDialog exists only after a successful share fetch. onResume lets it check the
        // share state once the page is visible again.
        if (showShareDialog != null){
            showShareDialog.checkShareState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to PublicStaticData.mShareAPI.
        PublicStaticData.mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Posts the code as InvitedCode. On success, the submit button is greyed and disabled and
     * ifHaveGetIntegal is set. inviteFlag is reset on a network error and after the try block on a
     * response, so a later tap can retry.
     */
    private void exchange(String code){
        OkHttpUtils
                .post()
                .url(MyUrl.SaveCodeToGainIntegtal)
                .addParams("InvitedCode", code)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        inviteFlag=true;
                        ToastUtils.showTestToast(InviteFriendActivity.this,"网络连接错误");
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int i) {
                        try{
                            if(response.isReState()){
                                ifHaveGetIntegal=true;
                                invite_friend_tv_submit.setBackgroundResource(R.drawable.invite_friend_hui);
                                invite_friend_tv_submit.setEnabled(false);
                                invite_friend_tv_submit.setClickable(false);
                                ToastUtils.showTestToast(InviteFriendActivity.this,"已领取现金券");
                            }else{
                                ToastUtils.showTestToast(InviteFriendActivity.this,response.getReMessage());
                            }
                        }catch (Exception e){
                            LogUtil.e(TAG,e.toString());
                        }
                        inviteFlag=true;
                    }
                });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) removes the page. super still handles the key
        // normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Covers pages that close without the back key or the title-bar button.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
