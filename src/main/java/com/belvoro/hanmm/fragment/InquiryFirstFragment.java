/*
 * Walks the user through a series of yes/no questions fetched one at a time from the server, then
 * hands over to InquiryMainFragment1. Each request sends the previous question's id and the
 * answer, "1" or "0". The response replaces the shown question, bumps the counter and records
 * whether another question follows. The network callback and the two click handlers share bean,
 * questionId, questionNum, isHaveNext and qusName. When the server returns an empty question name,
 * or the user answers a question that has no follow-up, jumpMain adds the next fragment with the
 * last question text in its arguments.
 */
package com.belvoro.hanmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetIquiryQusEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 描述：问诊
 */

public class InquiryFirstFragment extends Fragment {
    @Bind(R.id.inquiry_first_tv_one)
    TextView inquiryFirstTvOne;
    @Bind(R.id.inquiry_first_yes1)
    RadioButton inquiryFirstYes1;
    @Bind(R.id.inquiry_first_no1)
    RadioButton inquiryFirstNo1;
    @Bind(R.id.inquiry_first_rg_one)
    RadioGroup inquiryFirstRgOne;
    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;

    /**
     * Last successful response. jumpMain does nothing until it is non-null, which takes at least one
     * response with reState true.
     */
    private GetIquiryQusEntity bean;
    /**
     * Empty for the first request; after each successful response it holds that question's id,
     * which the next answer is sent against.
     */
    private String questionId = "";
    /**
     * Raised by one on every successful response, so the first question is shown as "1、" followed
     * by its text.
     */
    private int questionNum = 0;
    /**
     * Stays false until the first response arrives, so a click before then goes to jumpMain, which
     * does nothing while bean is null.
     */
    private boolean isHaveNext = false;
    /**
     * Last non-empty question text; jumpMain falls back to it when the final response carries an
     * empty name.
     */
    private String qusName = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inquiry_first, container, false);
        ButterKnife.bind(this, view);
        getInquiry("");

        // The clicked radio button is already checked when onClick runs, so Yes sends "1" and No
        // sends "0"; both listeners share the same logic.
        inquiryFirstYes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHaveNext) {
                    if (inquiryFirstYes1.isChecked()) {
                        getInquiry("1");
                    } else {
                        getInquiry("0");
                    }
                } else {
                    jumpMain();
                }
            }
        });
        inquiryFirstNo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHaveNext) {
                    if (inquiryFirstYes1.isChecked()) {
                        getInquiry("1");
                    } else {
                        getInquiry("0");
                    }
                } else {
                    jumpMain();
                }
            }
        });

        // getArguments() must be non-null here; the same bundle, with hId and hName, is passed on
        // to InquiryMainFragment1 by jumpMain.
        LogUtil.e("hId", getArguments().getInt("hId") + "");
        LogUtil.e("hName", getArguments().getString("hName") + "");

        return view;
    }

    /**
     * Sends the answer for questionId asynchronously; the state only changes in onResponse, and
     * only when reState is true.
     */
    private void getInquiry(String qusAnswer) {
        OkHttpUtils
                .get()
                .url(MyUrl.GetIquiryQus)
                .addParams("QusID", questionId + "")
                .addParams("QusAnswer", qusAnswer)
                .build()
                .execute(new GenericsCallback<NetBean.GetIquiryQusBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown; state is unchanged, so the user can click again
                        // to resend the same answer.
                        ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.GetIquiryQusBean response, int id) {
                        LogUtil.e(response.isReState() + "");
                        if (response.isReState()) {
                            // Once the view is unbound, the response is dropped before any state
                            // changes.
                            if (inquiryFirstRgOne == null) {
                                return;
                            }
                            bean = response.getReResult();
                            LogUtil.e(bean.getQusName());
                            // Clears the previous answer so the new question starts with neither
                            // button selected.
                            inquiryFirstRgOne.clearCheck();
                            questionNum += 1;
                            // An empty question name ends the series: the user is moved on, and
                            // the counter has still been raised.
                            if (TextUtils.isEmpty(bean.getQusName())) {
                                jumpMain();
                            } else {
                                inquiryFirstTvOne.setText(questionNum + "、" + bean.getQusName());
                                qusName = bean.getQusName();
                            }

                            // These update after display, so when isHaveNext becomes false the
                            // next click calls jumpMain instead of fetching.
                            questionId = bean.getQusID() + "";
                            isHaveNext = bean.getIfHaveNext();
                        }
                    }
                });
    }

    /**
     * Hands over to InquiryMainFragment1 in inquiry_fl_main; it needs at least one successful
     * response first.
     */
    private void jumpMain() {
        if (bean == null) {
            return;
        }
        InquiryMainFragment1 fragment = new InquiryMainFragment1();
        // This is the fragment's own arguments bundle, not a copy, so LastQuestion is added to it
        // before it is given to the new fragment.
        Bundle bundle = getArguments();
        // Uses the current question text when there is one, and otherwise qusName from the last
        // question that had text.
        if (TextUtils.isEmpty(bean.getQusName())) {
            bundle.putString("LastQuestion", qusName);
        } else {
            bundle.putString("LastQuestion", bean.getQusName());
        }
        fragment.setArguments(bundle);
        // add places the new fragment in the container without removing this one.
        getFragmentManager().beginTransaction().
                add(R.id.inquiry_fl_main, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
