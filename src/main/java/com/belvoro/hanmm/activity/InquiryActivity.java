/*
 * Hosts the first inquiry screen. It reads itemName, itemId, hName and hId from the starting
 * Intent, passes them on as fragment arguments, and shows InquiryFirstFragment in inquiry_fl_main
 * under a fixed tag. It adds itself to PublicStaticData.activitys_if_dijie_finish in onCreate and
 * removes itself on go-back, on the back key and in onDestroy.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.fragment.InquiryFirstFragment;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 问诊一级页面
 */
public class InquiryActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_right_setting)
    ImageButton titlebarIbRightSetting;
    @Bind(R.id.titlebar_ib_right_share)
    ImageButton titlebarIbRightShoppingCar;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.inquiry_fl_main)
    FrameLayout inquiryFlMain;

    private String itemName;
    private int itemId;
    private String hName;
    private int hId;
    private int hospetailID = 0;
    private String hospetailName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        // Missing extras give null for the two strings and 0 for the two ints, and those defaults
        // reach the fragment unchanged.
        itemName=getIntent().getStringExtra("itemName");
        itemId=getIntent().getIntExtra("itemId",0);
        hName=getIntent().getStringExtra("hName");
        hId=getIntent().getIntExtra("hId",0);
        initData();
    }

    /**
     * Must run after ButterKnife.bind, because it writes to titlebarTvTitle.
     */
    private void initData() {
        titlebarTvTitle.setText("问诊");
        // The fragment is created before the tag check; when one was already restored, this new
        // instance and its bundle are simply not added.
        InquiryFirstFragment inquiryFirstFragment = new InquiryFirstFragment();
        //给fragment传递数据--放入bundle
        Bundle data = new Bundle();
        // The bundle keys are the same names as the Intent extras read in onCreate.
        data.putInt("hId",hId);
        data.putInt("itemId",itemId);
        data.putString("itemName",itemName);
        data.putString("hName",hName);
        //将数据放入fragment中
        inquiryFirstFragment.setArguments(data);
        // The tag "inInquiryFirst" is how this fragment can be found again through the fragment
        // manager. A new instance is added to inquiry_fl_main only when none was restored.
        if (getSupportFragmentManager().findFragmentByTag("inInquiryFirst") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.inquiry_fl_main, inquiryFirstFragment, "inInquiryFirst").commit();
        }
    }

    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下的如果是BACK，同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // The activity is removed only on the first back press; super still receives the key
            // and handles back as usual.
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removing the activity here covers endings that go through neither the title-bar button
        // nor the back key.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
