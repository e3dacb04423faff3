/*
 * Shows a user's profile: a header with avatar, name and two counts, a follow button and a sixin
 * button, plus a three-page ViewPager driven by a TabLayout. onCreate binds the views and builds
 * the pager, then fetches the user named by the UserID intent extra. The response callback stores
 * the user entity and posts to the Handler, which fills the header and attaches the follow click
 * logic. A change in follow state, whether from the button here or from setOnAttention, reloads
 * the lists on pages 1 and 2. The activity adds itself to a shared static list on create and
 * removes itself on back or destroy.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.UserInfoEntity;
import com.belvoro.hanmm.fragment.InformationFragment;
import com.belvoro.hanmm.fragment.RijiFragment;
import com.belvoro.hanmm.fragment.TieziFragment;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myadapter.PersonalInfoPagerAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.mycallback.OnAttentionInterface;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.CookieUtil;
import com.belvoro.hanmm.myutils.GuanZhu;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PersonDetailsActivity extends AutoLayoutActivity implements OnAttentionInterface {
    @Bind(R.id.personal_details_tab)
    TabLayout personalDetailsTab;
    @Bind(R.id.personal_details_vp)
    ViewPager personalDetailsVp;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.persondetails_head)
    CircleImageView persondetailsHead;
    @Bind(R.id.persondetails_nickname)
    TextView persondetailsNickname;
    @Bind(R.id.postdetails_tv_guanzhu)
    TextView postdetailsTvGuanzhu;
    @Bind(R.id.postdetails_tv_fensi)
    TextView postdetailsTvFensi;
    @Bind(R.id.persondetails_tv_guanzhu)
    TextView persondetailsTvGuanzhu;
    @Bind(R.id.persondetails_tv_sixin)
    TextView persondetailsTvSixin;
    @Bind(R.id.ll_focuse_letter)
    LinearLayout focuseLetterLayout;
    @Bind(R.id.ll_focuse_letter_myself)
    LinearLayout focuseLetterLayoutMyself;
    @Bind(R.id.tv_focus_myself)
    TextView focusMyself;
    @Bind(R.id.tv_letter_myself)
    TextView letterMyself;
    /**
     * Profile id from the intent. It is sent as the UserID query parameter and compared with the
     * logged-in id to choose which button row is shown.
     */
    private String userId = "";
    private UserInfoEntity.UserInfoBean userInfoBean;
    private MyProgressDialog loadingDialog;
    /**
     * userAccount, userName and otherUrl stay empty until the user info arrives. The sixin button
     * and the avatar tap check for that empty value before acting.
     */
    private String userAccount = "";
    private String userName = "";
    private String otherUrl = "";
    /**
     * Set from outside through setLoadUserInFor. It receives the whole response before the header
     * is filled.
     */
    private LoadUserInFor loadUserInFor;
    private TieziFragment tieziFragment;
    private RijiFragment rijiFragment;
    /**
     * Image paths passed to the image browser, which opens at index 0. The handler appends the
     * avatar path each time it runs.
     */
    private ArrayList<String> headiamg = new ArrayList<String>();

    /**
     * Created as a field while the activity is constructed, so it handles messages on the main
     * thread and may touch views. It dereferences userInfoBean, which loadData's callback stores
     * before sending the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // The label shows the attention flag as the server reported it at load time.
            if (userInfoBean.isIsAttention()) {
                persondetailsTvGuanzhu.setText("已关注");
            } else {
                persondetailsTvGuanzhu.setText("+关注");
            }
            // A follow tap needs both the stored login flag and a cookie for the SetAttention URL;
            // without them it opens LoginActivity.
            persondetailsTvGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)
                            && CookieUtil.hasCookies(MyUrl.SetAttention)) {


                        // The success callback flips the local flag according to its previous
                        // value. The label, the toast and the flag therefore change together on
                        // each toggle, and the diary and post pages are reloaded with INITDATA
                        // afterwards.
                        new GuanZhu(PersonDetailsActivity.this, 1, userInfoBean.getUserId(), new GuanZhu.GuanZhuInterface() {
                            @Override
                            public void guanzhuSuccess() {
                                if (userInfoBean.isIsAttention()) {
                                    ToastUtils.showToast(PersonDetailsActivity.this, "取消关注成功");
                                    persondetailsTvGuanzhu.setText("+关注");
                                    userInfoBean.setIsAttention(false);
                                } else {
                                    ToastUtils.showToast(PersonDetailsActivity.this, "关注成功");
                                    persondetailsTvGuanzhu.setText("已关注");
                                    userInfoBean.setIsAttention(true);
                                }
                                //关注按钮的状态改变后刷新日记和帖子的列表


                                ((RijiFragment) personalDetailsVp.getAdapter().instantiateItem(personalDetailsVp, 1)).loadData(ConstantEnum.INITDATA);


                                ((TieziFragment) personalDetailsVp.getAdapter().instantiateItem(personalDetailsVp, 2)).loadData(ConstantEnum.INITDATA);


                            }
                        });
                    } else {
                        Intent i = new Intent(PersonDetailsActivity.this, LoginActivity.class);
                        startActivity(i);
                    }

                }
            });
            // The title bar, which onCreate left blank, gets the user name along with the nickname
            // view.
            titlebarTvTitle.setText(userInfoBean.getUserName());
            persondetailsNickname.setText(userInfoBean.getUserName());

            // The counts are ints, and appending an empty string turns them into text. Passing an
            // int to setText would be read as a string resource id.
            postdetailsTvGuanzhu.setText(userInfoBean.getAttentionCount() + "");

            postdetailsTvFensi.setText(userInfoBean.getFansCount() + "");


            // The avatar URL is the server base plus the entity's relative image path. The default
            // head image shows while loading and when loading fails.
            Glide.with(PersonDetailsActivity.this)
                    .load(MyUrl.URL+userInfoBean.getUserImg())
                    .placeholder(R.mipmap.default_head)
                    .error(R.mipmap.default_head)
                    .into(persondetailsHead);

                    // Stores the relative path, not the full URL built above.
                    headiamg.add(userInfoBean.getUserImg());


        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persondetails);
        // Registers this activity in a shared list. The back button, the hardware back key and
        // onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        titlebarTvTitle.setText("");
        loadingDialog = new MyProgressDialog(this);
        userId = getIntent().getStringExtra("UserID");

        // initViewPager runs before loadData, so the pages exist before any response can trigger a
        // reload of pages 1 and 2.
        initViewPager();
        loadData();


    }

    private void initViewPager() {

        // The stored id is an int, so it is turned into a string for the comparison. A match means
        // the user is viewing their own profile, which switches to the row whose buttons only show
        // a toast.
        if(userId
                .equals(""+ PublicStaticData.sharedPreferences.getInt("userID", 0))){
            focuseLetterLayout.setVisibility(View.GONE);
            focuseLetterLayoutMyself.setVisibility(View.VISIBLE);

        }else {
            focuseLetterLayout.setVisibility(View.VISIBLE);
            focuseLetterLayoutMyself.setVisibility(View.GONE);
        }


        // The diary and post pages share one Bundle carrying userId. The InformationFragment page
        // gets no arguments.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        rijiFragment = new RijiFragment();
        rijiFragment.setArguments(bundle);
        tieziFragment = new TieziFragment();
        tieziFragment.setArguments(bundle);

        // The list order fixes the page indexes: 0 InformationFragment, 1 RijiFragment, 2
        // TieziFragment. The casts in the handler and in setOnAttention depend on this order.
        List<Fragment> list = new ArrayList<>();
        list.add(new InformationFragment());
        list.add(rijiFragment);
        list.add(tieziFragment);


        List<String> titles = new ArrayList<>();
        titles.add("基本信息");
        titles.add("日记");
        titles.add("帖子");
        // setupWithViewPager below rebuilds the tabs from the adapter's titles, so these three
        // tabs are replaced. setTabsFromPagerAdapter then repopulates them from the same adapter.
        personalDetailsTab.addTab(personalDetailsTab.newTab().setText(titles.get(0)));
        personalDetailsTab.addTab(personalDetailsTab.newTab().setText(titles.get(1)));
        personalDetailsTab.addTab(personalDetailsTab.newTab().setText(titles.get(2)));
        PersonalInfoPagerAdapter adapter = new PersonalInfoPagerAdapter(getSupportFragmentManager(), list, titles);
        personalDetailsVp.setAdapter(adapter);
        // All pages stay built, so the lists are looked up through instantiateItem, which also
        // finds the fragments restored after recreation.
        personalDetailsVp.setOffscreenPageLimit(2);
        personalDetailsTab.setupWithViewPager(personalDetailsVp);
        personalDetailsTab.setTabsFromPagerAdapter(adapter);
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.persondetails_tv_sixin, R.id.persondetails_head
    ,R.id.tv_focus_myself,R.id.tv_letter_myself})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.persondetails_head:
                // otherUrl is set only once the user info has loaded, so an earlier avatar tap
                // does nothing.
                if(!otherUrl
                        .equals("")){
                    ImageUtils.imageBrower(PersonDetailsActivity.this,0,headiamg);
                }
                break;
            case R.id.persondetails_tv_sixin:

                //检查登录状态
                if (PublicStaticData.sharedPreferences.getBoolean("isLogin", false)
                        && CookieUtil.hasCookies(MyUrl.SetAttention)) {
                    // The account comes from the entity's hxaccount. break leaves the switch
                    // without contacting the server.
                    if(TextUtils.isEmpty(userAccount)){
                        ToastUtils.showToast(PersonDetailsActivity.this,"对方环信账户为空，不能发起私信");
                        break;
                    }
                    startSixin();
                } else {
                    Intent i = new Intent(PersonDetailsActivity.this, LoginActivity.class);
                    startActivity(i);
                }
                break;
            // These two views sit in the own-profile row and only show a toast.
            case R.id.tv_focus_myself:

                ToastUtils.showToast(this,"不可以关注自己哟~");

                break;
            case R.id.tv_letter_myself:

                ToastUtils.showToast(this,"不可以私信自己哟~");

                break;
        }
    }

    /**
     * Registers the conversation with the server first. ChatActivity opens only when reState is
     * true. A failed request is logged and shown as a toast.
     */
    private void startSixin() {
        //发起私信在服务器上登记一下,更具判断来决定是否跳转到聊天界面
        OkHttpUtils.post().url(MyUrl.SponsorPrivateLetter)
                .addParams("UserAccount", userAccount)
                .build().execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The message is logged only when the exception carries text. The toast appears in
                // every case.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    LogUtil.e("PersonDetailsActivityError", e.getMessage());
                }
                ToastUtils.showToast(PersonDetailsActivity.this, "私信发起失败");
            }

            @Override
            public void onResponse(NetBean.TongyongBean response, int id) {
                // The server message is logged whatever the state. When reState is false, logging
                // is the only effect.
                LogUtil.e(response.getReMessage());
                if(response.isReState()){
                    // The extras carry the other user's account, name and avatar path, all
                    // captured when the profile loaded.
                    Intent intent = new Intent(PersonDetailsActivity.this, ChatActivity.class);
                    intent.putExtra("userId", userAccount);
                    intent.putExtra("userName", userName);
                    intent.putExtra("otherUrl", otherUrl);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Shows the dialog and requests the profile. Both callbacks dismiss the dialog first, so it
     * never stays up after a response or an error.
     */
    private void loadData() {


        loadingDialog.show();
        OkHttpUtils.get().url(MyUrl.CommunityGetUserInfo).addParams("UserID", userId).build()
                .execute(new GenericsCallback<NetBean.GetUserInfoListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //返回错误
                        loadingDialog.dismiss();
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("PersonDetailsActivityError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetUserInfoListBean response, int id) {

                        loadingDialog.dismiss();
                        try {


                            // With reState false the fields stay empty and the result is only
                            // logged. Anything thrown while handling a successful response, from
                            // loadUserInFor or the getters, is caught and shown as a toast.
                            if (response.isReState()) {
                                loadUserInFor.loadData(response);

                                // The message is queued before the account fields are assigned.
                                // handleMessage reads only userInfoBean, which is already set by
                                // then.
                                if (response.getReResult().getUserInfo() != null) {
                                    userInfoBean = response.getReResult().getUserInfo();
                                    //获取到数据通知Handler更新数据
                                    handler.sendEmptyMessage(0);
                                    userAccount = userInfoBean.getHxaccount();
                                    userName = userInfoBean.getUserName();
                                    otherUrl = userInfoBean.getUserImg();

                                }

                            } else {

                                LogUtil.e(response.getReMessage());

                            }
                        } catch (Exception e) {

                            ToastUtils.showToast(PersonDetailsActivity.this, "数据解析失败");

                        }
                    }
                });
    }

    /**
     * Called through OnAttentionInterface when follow state changes elsewhere. It sets the label
     * and flag to the given value instead of toggling them, then reloads pages 1 and 2 with
     * INITDATA. userInfoBean must already be loaded.
     */
    @Override
    public void setOnAttention(boolean isAttention) {


        if (isAttention) {
            persondetailsTvGuanzhu.setText("已关注");

        } else {
            persondetailsTvGuanzhu.setText("+关注");
        }

        userInfoBean.setIsAttention(isAttention);

        ((RijiFragment) personalDetailsVp.getAdapter().instantiateItem(personalDetailsVp, 1)).loadData(ConstantEnum.INITDATA);
        ((TieziFragment) personalDetailsVp.getAdapter().instantiateItem(personalDetailsVp, 2)).loadData(ConstantEnum.INITDATA);


    }

    public void setLoadUserInFor(LoadUserInFor loadUserInFor) {
        this.loadUserInFor = loadUserInFor;
    }

    /**
     * Receives the raw profile response before the activity extracts the user entity from it.
     */
    public interface LoadUserInFor {
        public void loadData(NetBean.GetUserInfoListBean getUserInfoListBean);
    }

    //物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press removes the activity; repeats from a held key
        // are skipped. super still carries out the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removing here also covers exits other than the title-bar button and the hardware back
        // key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }


}
