/*
 * Builds one tappable row per LABELS entry when the view is created, and tags each row with its
 * index so onClick can open the TARGETS class at that index. showUser runs on every resume and
 * whenever the fragment is shown again. It reads the login flag and the stored name and head from
 * PublicStaticData.sharedPreferences, shows them at once, then replaces them with the server's
 * reply. The red dot is kept both in hasRedDot and in the view, so it can be set before the view
 * exists and is cleared by any entry tap. logOut and clearLogin are static and take an Activity,
 * so they work without this fragment.
 */
package com.belvoro.hanmm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.AppointmentHospitalActivity;
import com.belvoro.hanmm.activity.BoundPhoneActivity;
import com.belvoro.hanmm.activity.ChooseDiaryActivity;
import com.belvoro.hanmm.activity.CollectionActivity;
import com.belvoro.hanmm.activity.CustomerServiceCenterActivity;
import com.belvoro.hanmm.activity.DoctorAdviceListActivity;
import com.belvoro.hanmm.activity.FansActivity;
import com.belvoro.hanmm.activity.GoodActivity;
import com.belvoro.hanmm.activity.InquiryReplyActivity;
import com.belvoro.hanmm.activity.InviteFriendActivity;
import com.belvoro.hanmm.activity.LoginActivity;
import com.belvoro.hanmm.activity.ModifyPasswordActivity;
import com.belvoro.hanmm.activity.MyAppointmentActivity;
import com.belvoro.hanmm.activity.MyConsultActivity;
import com.belvoro.hanmm.activity.MyDoctorTipActivity;
import com.belvoro.hanmm.activity.MyOrderActivity;
import com.belvoro.hanmm.activity.MyPublishActivity;
import com.belvoro.hanmm.activity.MySelfFocusActivity;
import com.belvoro.hanmm.activity.MyTripActivity;
import com.belvoro.hanmm.activity.MyselfIntegralActivity;
import com.belvoro.hanmm.activity.NoticeListActivity;
import com.belvoro.hanmm.activity.PresonalCenterCommentActivity;
import com.belvoro.hanmm.activity.SettingMySelfInformationActivity;
import com.belvoro.hanmm.activity.UserSupportActivity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.UserInfoEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Me tab: the user's head and nickname (or a login entry), one entry per personal screen and
 * logging out. Entries need a login; without one they open LoginActivity.
 */
public class MeFragment extends Fragment implements View.OnClickListener {

    /**
     * Parallel to TARGETS: row i shows LABELS[i] and opens TARGETS[i]. Both hold 23 entries.
     * Changing only one array opens the wrong screen, or throws ArrayIndexOutOfBoundsException
     * past the end of TARGETS.
     */
    private static final String[] LABELS = {"我的订单", "我的预约", "医院预约", "我的收藏", "我的发布", "我的关注",
            "我的粉丝", "我的评论", "收到的赞", "消息通知", "医生叮嘱", "术后咨询", "问诊回复", "写日记", "我的积分",
            "邀请好友", "个人资料", "客服中心", "用户保障", "我的行程", "我的医嘱", "绑定手机", "修改密码"};
    /**
     * Read by the row's tag in onClick; ModifyPasswordActivity gets an extra there, and its slot
     * is matched by class, not position.
     */
    private static final Class<?>[] TARGETS = {MyOrderActivity.class, MyAppointmentActivity.class,
            AppointmentHospitalActivity.class, CollectionActivity.class, MyPublishActivity.class,
            MySelfFocusActivity.class, FansActivity.class, PresonalCenterCommentActivity.class, GoodActivity.class,
            NoticeListActivity.class, DoctorAdviceListActivity.class, MyConsultActivity.class,
            InquiryReplyActivity.class, ChooseDiaryActivity.class, MyselfIntegralActivity.class,
            InviteFriendActivity.class, SettingMySelfInformationActivity.class,
            CustomerServiceCenterActivity.class, UserSupportActivity.class, MyTripActivity.class,
            MyDoctorTipActivity.class, BoundPhoneActivity.class, ModifyPasswordActivity.class};

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvLogout;
    /**
     * Null until onCreateView runs, which showRedDot checks.
     */
    private View redDot;
    /**
     * Set by showRedDot, which MainActivity may call before the view exists.
     */
    private boolean hasRedDot = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, null);
        ivHead = (ImageView) view.findViewById(R.id.me_iv_head);
        tvName = (TextView) view.findViewById(R.id.me_tv_name);
        tvLogout = (TextView) view.findViewById(R.id.me_tv_logout);
        redDot = view.findViewById(R.id.me_iv_red_dot);
        // Replays a showRedDot call that arrived before the view was built.
        redDot.setVisibility(hasRedDot ? View.VISIBLE : View.GONE);
        tvName.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        LinearLayout llEntries = (LinearLayout) view.findViewById(R.id.me_ll_entries);
        // Rows are created in code, so each view creation adds a fresh set to the new layout.
        for (int i = 0; i < LABELS.length; i++) {
            TextView tv = new TextView(getActivity());
            tv.setText(LABELS[i]);
            tv.setTextSize(15);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.WHITE);
            // setPadding and the margin below take pixels, while setTextSize(15) above takes sp.
            tv.setPadding(30, 28, 30, 28);
            // The row's index; onClick casts it back to Integer to pick from TARGETS.
            tv.setTag(i);
            tv.setOnClickListener(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 1-pixel top margin leaves a gap above each row, through which the layout behind
            // shows as a line.
            lp.topMargin = 1;
            llEntries.addView(tv, lp);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done in another screen shows on return.
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this tab is shown by a hide/show transaction onResume does not run, so the user is
        // refreshed here instead.
        if (!hidden) {
            showUser();
        }
    }

    /**
     * Can be called before onCreateView: the flag is kept and applied when the view is built.
     */
    public void showRedDot() {
        hasRedDot = true;
        if (redDot != null) {
            redDot.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLogin() {
        // A missing key reads as false, so a fresh install counts as logged out.
        return PublicStaticData.sharedPreferences.getBoolean("isLogin", false);
    }

    /**
     * Shows what login stored, then asks the server for the current nickname and head.
     */
    private void showUser() {
        // Logged out: show the login prompt and default head, hide logout, and send no request.
        if (!isLogin()) {
            tvName.setText("登录/注册");
            ivHead.setImageResource(R.mipmap.default_head);
            tvLogout.setVisibility(View.GONE);
            return;
        }
        tvLogout.setVisibility(View.VISIBLE);
        // The stored values show at once, so the header is filled while the request runs.
        showNameAndHead(PublicStaticData.sharedPreferences.getString("userName", ""),
                PublicStaticData.sharedPreferences.getString("userImg", ""));
        // On error only a log line is written, so the stored name and head stay on screen.
        OkHttpUtils.post().url(MyUrl.GetUserInfo).build()
                .execute(new GenericsCallback<NetBean.UserInfoBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e("MeFragment", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.UserInfoBean response, int id) {
                        try {
                            // isAdded skips the update when the reply lands after the fragment has
                            // left its activity, so its views are not touched then.
                            if (response.isReState() && isAdded()) {
                                // A null user info throws here and is caught below; the stored
                                // values then stay.
                                UserInfoEntity.UserInfoBean bean = response.getReResult().getUserInfo();
                                showNameAndHead(bean.getUserName(), bean.getUserImg());
                            }
                        } catch (Exception e) {
                            LogUtil.e("MeFragment", e.toString());
                        }
                    }
                });
    }

    private void showNameAndHead(String name, String img) {
        tvName.setText(name);
        // img is appended to MyUrl.URL as a path; the default head shows while loading and when
        // loading fails.
        Glide.with(this).load(MyUrl.URL + img).error(R.mipmap.default_head)
                .placeholder(R.mipmap.default_head).into(ivHead);
    }

    @Override
    public void onClick(View view) {
        // The login check comes first, so when logged out every tap opens LoginActivity, the name
        // and logout included.
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Logged in, the name is not an entry and does nothing.
        if (view == tvName) {
            return;
        }
        if (view == tvLogout) {
            logOut(getActivity());
            return;
        }
        // Any entry tap clears the dot, both the flag and the view.
        hasRedDot = false;
        redDot.setVisibility(View.GONE);
        // Only entry rows carry an Integer tag, so the name and logout views must return above
        // before this cast.
        Intent intent = new Intent(getActivity(), TARGETS[(Integer) view.getTag()]);
        if (TARGETS[(Integer) view.getTag()] == ModifyPasswordActivity.class) {
            // flag 0 is the logged-in change; 1 is password recovery.
            intent.putExtra("flag", 0);
        }
        startActivity(intent);
    }

    /**
     * Logs out on the server and of the chat, clears the stored login (the account stays, so the
     * login screen can fill it in) and opens LoginActivity with isLogOut. HanbanSetting uses it too.
     */
    public static void logOut(final Activity activity) {
        // A network error only shows a toast; the stored login and the chat session stay.
        OkHttpUtils.post().url(MyUrl.LogOut).build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(activity, "网络连接失败");
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // Runs on any server reply, whatever its state, so the local logout does
                        // not wait on the server accepting it.
                        EMClient.getInstance().logout(true, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                clearLogin(activity);
                            }

                            @Override
                            public void onError(int code, String message) {
                                // A failed chat logout still clears the login, so the app ends up
                                // logged out locally either way.
                                clearLogin(activity);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    }
                });
    }

    private static void clearLogin(final Activity activity) {
        SharedPreferences.Editor editor = PublicStaticData.sharedPreferences.edit();
        // Each login key is reset to an empty value; keys not listed here keep their values.
        editor.putInt("userID", 0);
        editor.putString("userName", "");
        editor.putString("userImg", "");
        editor.putBoolean("ifBindPhone", false);
        editor.putString("jpushalias", "");
        editor.putString("hxaccount", "");
        editor.putBoolean("isLogin", false);
        editor.putInt("type", 0);
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are stored before LoginActivity
        // opens.
        editor.commit();
        // startActivity and finish need the UI thread; runOnUiThread posts them there from
        // whichever thread the chat callback used, or runs them at once if already on it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also closes the screens opened under this login, e.g. the ground staff's list.
                PublicStaticData.closeActivityIfDijieFinish();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("isLogOut", true);
                activity.startActivity(intent);
                // Closes the calling screen, so going back from the login screen does not return
                // to it.
                activity.finish();
            }
        });
    }
}
