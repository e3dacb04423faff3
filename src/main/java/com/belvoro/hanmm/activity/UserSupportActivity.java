/*
 * Shows a screen titled 用户保障 whose title bar has only a back button. onCreate inflates the layout,
 * adds the activity to the shared list PublicStaticData.activitys_if_dijie_finish, binds the views
 * and wires the back button. The back button, the first back-key event and onDestroy each remove
 * the activity from that list again.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 功能：用户保障
 */

public class UserSupportActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usersupport);
        // Registers this activity in PublicStaticData.activitys_if_dijie_finish. Both exit paths
        // below and onDestroy remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout; until then titlebarTvTitle and titlebarIbGoback are null.
        ButterKnife.bind(this);
        titlebarTvTitle.setText("用户保障");
        titlebarIbGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicStaticData.activitys_if_dijie_finish.remove(UserSupportActivity.this);
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the activity (repeat count 0); the event
        // is still passed on to super in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
