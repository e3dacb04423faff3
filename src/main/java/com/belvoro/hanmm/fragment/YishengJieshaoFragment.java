/*
 * Turns a doctor detail bean into four labelled lines of text. setData can be called at any time:
 * it always stores the bean and updates the text views only while they are bound. onCreateView
 * replays the stored bean, and onDestroyView unbinds the views again.
 */
package com.belvoro.hanmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetDoctorDetailEntity;

import java.util.List;

/**
 * Shows a doctor's introduction. Data given to setData before onCreateView is kept and shown once
 * the view exists.
 */
public class YishengJieshaoFragment extends Fragment {
    @Bind(R.id.fg_yisheng_jieshao_tv_shangchang)
    TextView fgYishengJieshaoTvShangchang;
    @Bind(R.id.fg_yisheng_jieshao_tv_shijian)
    TextView fgYishengJieshaoTvShijian;
    @Bind(R.id.fg_yisheng_jieshao_tv_beijing)
    TextView fgYishengJieshaoTvBeijing;
    @Bind(R.id.fg_yisheng_jieshao_tv_zizhi)
    TextView fgYishengJieshaoTvZizhi;
    @Bind(R.id.fg_yisheng_jieshao_tv_zili)
    TextView fgYishengJieshaoTvZili;
    /**
     * Last bean passed to setData; it is kept across view destruction so a recreated view shows it
     * again.
     */
    private GetDoctorDetailEntity.DoctorInfoBean doctorInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yisheng_jieshao, container, false);
        ButterKnife.bind(this, view);
        if (doctorInfo != null) {
            setData(doctorInfo);
        }
        return view;
    }

    //填充医生介绍信息，空字段显示“无”
    public void setData(GetDoctorDetailEntity.DoctorInfoBean doctorInfo) {
        this.doctorInfo = doctorInfo;
        // All the views are bound together, so checking one shows whether the view exists; before
        // onCreateView or after onDestroyView the bean is only stored.
        if (fgYishengJieshaoTvShangchang == null) {
            return;
        }
        List<String> shanchangList = doctorInfo.getGoodAtProject();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < shanchangList.size(); i++) {
            sb.append(shanchangList.get(i) + "　");
        }
        String shanchang;
        if (TextUtils.isEmpty(sb.toString())){
            shanchang = "无";
        }else {
            shanchang = sb.toString();
        }
        String shijian;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to "无".
        if (TextUtils.isEmpty(doctorInfo.getWorkYearly())){
            shijian = "无";
        }else {
            shijian = doctorInfo.getWorkYearly();
        }
        String beijing;
        if (TextUtils.isEmpty(doctorInfo.getEducation())){
            beijing = "无";
        }else {
            beijing = doctorInfo.getEducation();
        }
        String zili;
        if (TextUtils.isEmpty(doctorInfo.getDoctorIntroduction())){
            zili = "无";
        }else {
            zili = doctorInfo.getDoctorIntroduction();
        }
        fgYishengJieshaoTvShangchang.setText("擅长项目：" + shanchang);
        fgYishengJieshaoTvShijian.setText("从业时间：" + shijian);
        fgYishengJieshaoTvBeijing.setText("教育背景："+beijing);
        fgYishengJieshaoTvZili.setText("资历："+zili);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
