/*
 * Service-details screen that only inflates activity_servicedetails and binds ButterKnife; its
 * onResume adds nothing beyond the superclass call.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 服务详情
 */
public class HBServiceDetailsActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicedetails);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
