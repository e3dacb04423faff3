/*
 * Shows a doctor's reply to one inquiry. The launching intent supplies a hospital name, a hospital
 * id and a serialized inquiry, which fill the title, the doctor row and three indented paragraphs.
 * getInquiryReply then posts the inquiry id and appends the returned items to the list through the
 * adapter. Clicks on the doctor's avatar, name or position open the doctor page, the hospital row
 * opens the hospital page, the share button fetches content for a share dialog, and go-back closes
 * the screen. The activity keeps itself in a static list from onCreate until go-back or onDestroy.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetInquiryReplyEntity;
import com.belvoro.hanmm.entity.GetNewInquirysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.ReplyDetailsAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.GetShareContent;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ShowShareDialog;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 问题回复详情
 */
public class InquiryReplyDetailsActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShare;
    /**
     * Set in initView from the "inquiry" extra; the request, the click handlers and the share call
     * all read it, so none of them may run before initView.
     */
    private GetNewInquirysEntity.HospitalsBean.InquirysBean inquirysBean;
    private String hospitalName = "";
    /**
     * Stays 0 when the "hospitalId" extra is missing, and is forwarded as-is to the hospital page.
     */
    private int hospitalId = 0;
    @Bind(R.id.inquiryreplydetails_iv_head)
    ImageView inquiryreplydetailsIvHead;
    @Bind(R.id.inquiryreplydetails_tv_name)
    TextView inquiryreplydetailsTvName;
    @Bind(R.id.inquiryreplydetails_tv_position)
    TextView inquiryreplydetailsTvPosition;
    @Bind(R.id.inquiryreplydetails_iv_hoapitalname)
    TextView inquiryreplydetailsIvHoapitalname;
    @Bind(R.id.inquiryreplydetails_rl)
    RelativeLayout inquiryreplydetailsRl;
    @Bind(R.id.replydetails_tv_introduction)
    TextView replydetailsTvIntroduction;
    @Bind(R.id.replydetails_tv_end)
    TextView replydetailsTvEnd;
    @Bind(R.id.replydetails_tv_remark)
    TextView replydetailsTvRemark;
    @Bind(R.id.replydetails_lv_case)
    ListViewForScrollView replydetailsLvCase;
    private ReplyDetailsAdapter replyDetailsAdapter;
    /**
     * Starts empty and is filled only in onResponse, which then calls notifyDataSetChanged on the
     * adapter built over it.
     */
    private List<GetInquiryReplyEntity.ListBean> caseList = new ArrayList<>();
    /**
     * Null until share content has arrived, which is why onResume checks it first.
     */
    private ShowShareDialog showShareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_inquiryreplydetails);
        // The activity stays in this static list until it is removed on go-back or in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must come before initView, because initView writes into the bound views.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, since the request reads inquirysBean's id and its response uses
        // replyDetailsAdapter.
        getInquiryReply();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        hospitalName = getIntent().getStringExtra("hospitalName");
        hospitalId = getIntent().getIntExtra("hospitalId", 0);
        // Precondition: the launching intent must carry a Serializable "inquiry" extra of this
        // type; every later use of inquirysBean depends on it.
        inquirysBean = (GetNewInquirysEntity.HospitalsBean.InquirysBean) getIntent().getExtras().getSerializable("inquiry");
        titlebarTvTitle.setText(hospitalName);

        titlebarIbRightShare.setVisibility(View.VISIBLE);

        // The avatar URL is MyUrl.URL followed by the doctor's icon path; noimg shows while
        // loading and when loading fails.
        Glide.with(InquiryReplyDetailsActivity.this)
                .load(MyUrl.URL + inquirysBean.getDocicon())
                .error(R.mipmap.noimg)
                .placeholder(R.mipmap.noimg)
                .into(inquiryreplydetailsIvHead);
        inquiryreplydetailsTvName.setText(inquirysBean.getDoctorname());
        inquiryreplydetailsTvPosition.setText(inquirysBean.getPosition());
        inquiryreplydetailsIvHoapitalname.setText(hospitalName);
        // The greeting joins the stored "userName" (empty if unset), the hospital name and the
        // doctor's position, then setTextStyle indents it.
        String generalComments = "尊敬的" + PublicStaticData.sharedPreferences.getString("userName", "") + "，感谢您对" + hospitalName + "的关注。我是本院的" + inquirysBean.getPosition() + "，本次问诊由我为您回复。根据您的情况，我们为您提供的建议如下:";
        replydetailsTvIntroduction.setText(setTextStyle(generalComments));
        String remarks = getResources().getString(R.string.end);
        replydetailsTvRemark.setText(setTextStyle(remarks));
        String end = "再次感谢您对" + hospitalName + "的关注。";
        replydetailsTvEnd.setText(setTextStyle(end));

        // The adapter starts over the empty caseList, and rows appear only after the reply
        // arrives.
        replyDetailsAdapter = new ReplyDetailsAdapter(caseList, this, R.layout.item_replaydetails_list);
        replydetailsLvCase.setAdapter(replyDetailsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showShareDialog != null) {
            // Runs on every resume once a share dialog exists.
            showShareDialog.checkShareState();
        }
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    /**
     * 内容缩进，及颜色
     */
    private SpannableStringBuilder setTextStyle(String text) {
        // Prefixes two characters and colours them transparent, so they take up width but stay
        // invisible, which gives the first line a two-character indent. For example, "再次感谢…"
        // becomes "缩进再次感谢…", and the span 0 to 2 covers just the prefix; the end index must match
        // the prefix length.
        SpannableStringBuilder ssb = new SpannableStringBuilder("缩进" + text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        ssb.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @OnClick({R.id.inquiryreplydetails_iv_head, R.id.inquiryreplydetails_tv_name, R.id.inquiryreplydetails_tv_position, R.id.titlebar_ib_goback, R.id.inquiryreplydetails_rl, R.id.titlebar_ib_right_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // The hospital id goes out under the key "hospetailID", which the hospital page must
            // read with that exact spelling.
            case R.id.inquiryreplydetails_rl://点击医院头像，医院主页
                Intent intentHospital = new Intent(InquiryReplyDetailsActivity.this, YiyuanZhuyeActivity.class);
                intentHospital.putExtra("hospetailID", hospitalId);
                startActivity(intentHospital);
                break;
            // The avatar, name and position cases are identical; each opens the doctor page with
            // the inquiry's doctor id.
            case R.id.inquiryreplydetails_iv_head://点击医生头像，医生详情页
                Intent intentHead = new Intent(InquiryReplyDetailsActivity.this, YiShengDetailActivity.class);
                intentHead.putExtra("doctorID", inquirysBean.getDoctorid());
                startActivity(intentHead);
                break;
            case R.id.inquiryreplydetails_tv_name://点击医生姓名，医生详情
                Intent intentName = new Intent(InquiryReplyDetailsActivity.this, YiShengDetailActivity.class);
                intentName.putExtra("doctorID", inquirysBean.getDoctorid());
                startActivity(intentName);
                break;
            case R.id.inquiryreplydetails_tv_position://点击医生职位，医生详情
                Intent intentPosition = new Intent(InquiryReplyDetailsActivity.this, YiShengDetailActivity.class);
                intentPosition.putExtra("doctorID", inquirysBean.getDoctorid());
                startActivity(intentPosition);
                break;
            case R.id.titlebar_ib_goback://返回上一级
                // Removes the entry added in onCreate; onDestroy also removes it for other exits.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_ib_right_share:
                // The dialog is only built in the success callback, so a second tap replaces the
                // stored dialog reference with a new one.
                new GetShareContent(InquiryReplyDetailsActivity.this, 13, inquirysBean.getInquiryid(), new GetShareContent.GetShareContentInterface() {
                    @Override
                    public void getShareContentSuccess(NetBean.ShareBaseBean response) {
                        showShareDialog = new ShowShareDialog(InquiryReplyDetailsActivity.this, InquiryReplyDetailsActivity.this, response.getReResult().getShareInfo());
                    }
                });
                break;
        }

    }

    /**
     * 拉取问诊回复
     */
    private void getInquiryReply() {
        // The inquiry id is sent as a string by joining it to "".
        OkHttpUtils.post().url(MyUrl.GetInquiryReply).addParams("InquiryID", "" + inquirysBean.getInquiryid())
                .build().execute(new GenericsCallback<NetBean.GetInquiryReplyBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a toast and a log entry appear, and the list stays empty.
                ToastUtils.showToast(InquiryReplyDetailsActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }

            @Override
            public void onResponse(NetBean.GetInquiryReplyBean response, int id) {
                // Any exception while reading the response, such as a null result or list, shows
                // the parse-failure toast instead of crashing the screen.
                try {
                    if (response.isReState()) {
                        // Appends rather than replaces; the request runs once per onCreate, so the
                        // list is still empty at this point.
                        caseList.addAll(response.getReResult().getList());
                        replyDetailsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(InquiryReplyDetailsActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(InquiryReplyDetailsActivity.this, "数据解析失败");
                }
            }
        });
    }
}
