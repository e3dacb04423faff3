/*
 * Menu screen where the activity itself is the single click listener for the back button and the
 * three entries, and onClick dispatches by view id to either finish or start the matching
 * activity.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Travel to Korea: entries to the visa, flight and hotel pages.
 */
public class FuhanActivity extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuhan);
        ((TextView) findViewById(R.id.titlebar_tv_title)).setText("赴韩服务");
        findViewById(R.id.titlebar_ib_goback).setOnClickListener(this);
        findViewById(R.id.fuhan_tv_qianzheng).setOnClickListener(this);
        findViewById(R.id.fuhan_tv_jipiao).setOnClickListener(this);
        findViewById(R.id.fuhan_tv_jiudian).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here do nothing. Each entry starts a new activity on top of this one,
        // which stays on the back stack, so going back from it returns here.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                finish();
                break;
            case R.id.fuhan_tv_qianzheng:
                startActivity(new Intent(this, QianZhengActivity.class));
                break;
            case R.id.fuhan_tv_jipiao:
                startActivity(new Intent(this, JiPiaoActivity.class));
                break;
            case R.id.fuhan_tv_jiudian:
                startActivity(new Intent(this, JiuDianActivity.class));
                break;
        }
    }
}
