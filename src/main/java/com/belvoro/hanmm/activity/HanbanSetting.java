/*
 * A title bar with a back button and a logout entry, both handled in onClick, where any click
 * other than logout finishes the screen.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.fragment.MeFragment;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Settings of the ground staff's flight list: logging out, the same way as the me tab.
 */
public class HanbanSetting extends AutoLayoutActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hanban_setting);
        ((TextView) findViewById(R.id.titlebar_tv_title)).setText("设置");
        findViewById(R.id.titlebar_ib_goback).setOnClickListener(this);
        findViewById(R.id.hanban_setting_tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.hanban_setting_tv_logout) {
            // The logout work is done by MeFragment.logOut with this activity as its argument;
            // this screen does not call finish itself afterwards.
            MeFragment.logOut(this);
        } else {
            finish();
        }
    }
}
