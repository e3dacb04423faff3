package com.belvoro.hanmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.fragment.HomeFragment;
import com.belvoro.hanmm.fragment.MeFragment;
import com.belvoro.hanmm.fragment.ShequFragment;
import com.belvoro.hanmm.fragment.ShopFragment;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Launcher: four tabs (home, community, mall, me) over one container. Tabs are added once and
 * then shown or hidden, so each keeps its state. The "index" extra, or the "index" of a "com.me"
 * broadcast, picks the tab; "com.reddotbroadcast" puts a red dot on the me tab.
 */
public class MainActivity extends AutoLayoutActivity implements View.OnClickListener {

    private TextView[] tabs;
    private View meRedDot;
    private Fragment[] fragments;
    private MeFragment meFragment;
    private int currentTabIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tv_home), (TextView) findViewById(R.id.main_tv_shequ),
                (TextView) findViewById(R.id.main_tv_shop), (TextView) findViewById(R.id.main_tv_me)};
        meRedDot = findViewById(R.id.main_iv_me_red_dot);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        meFragment = new MeFragment();
        fragments = new Fragment[]{new HomeFragment(), new ShequFragment(), new ShopFragment(), meFragment};
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (restored != null) {
                    fragments[i] = restored;
                }
            }
            meFragment = (MeFragment) fragments[3];
        }
        showTab(getIntent().getIntExtra("index", 0));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.me");
        filter.addAction("com.reddotbroadcast");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showTab(intent.getIntExtra("index", currentTabIndex));
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    /**
     * Hides the current tab and shows tab index (0 home, 1 community, 2 mall, 3 me), adding it on
     * first use. Opening the me tab clears its red dot.
     */
    private void showTab(int index) {
        if (index < 0 || index >= fragments.length || index == currentTabIndex) {
            return;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        if (currentTabIndex >= 0) {
            trx.hide(fragments[currentTabIndex]);
        } else {
            for (int i = 0; i < fragments.length; i++) {
                if (i != index && fragments[i].isAdded()) {
                    trx.hide(fragments[i]);
                }
            }
        }
        if (!fragments[index].isAdded()) {
            trx.add(R.id.main_fl_container, fragments[index], "tab" + index);
        }
        trx.show(fragments[index]).commitAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#ffa8b7") : Color.parseColor("#666666"));
        }
        if (index == 3) {
            meRedDot.setVisibility(View.GONE);
        }
        currentTabIndex = index;
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.me".equals(intent.getAction())) {
                showTab(intent.getIntExtra("index", 3));
            } else {
                // MyReceiver sends the notice type as "redDotType"; every type gets the same dot.
                if (currentTabIndex != 3) {
                    meRedDot.setVisibility(View.VISIBLE);
                }
                meFragment.showRedDot();
            }
        }
    };

    /**
     * Fragments that started a request through this activity (not through their own
     * startActivityForResult) get the result here too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * HomeFragment asks for the camera through PermissionUtils with this activity, so the answer
     * goes to PermissionsManager, which runs its pending callback, and to the tabs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
