/*
 * Shows the screen after a payment and offers three ways out: back, to MainActivity, or on to
 * ReservationFormNewActivity for the first paid order. onCreate reads the comma-separated order
 * ids and the order source from the intent, and these decide where onClick navigates. The activity
 * stays in PublicStaticData.activitys_if_dijie_finish from onCreate until it leaves.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

public class PayFinishActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.activity_payfinish_back)
    TextView activityPayfinishBack;
    @Bind(R.id.activity_payfinish_write)
    TextView activityPayfinishWrite;
    private String ordersId;
    private int orderFrom;
    private String[] orgerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payfinish);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        // Requires an "OrderIds" extra; a missing one makes the split below throw. Splitting on
        // commas turns "12,15" into {"12","15"}, and the form then opens for order 12.
        ordersId = getIntent().getStringExtra("OrderIds");
        orderFrom = getIntent().getIntExtra("orderFrom", 0);
        orgerId = ordersId.split(",");
        titlebarTvTitle.setText("支付完成");
        // orderFrom 4 hides the form button; any other value, including the default 0, shows it.
        if (orderFrom == 4) {
            activityPayfinishWrite.setVisibility(View.GONE);
        }else {
            activityPayfinishWrite.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.activity_payfinish_back, R.id.activity_payfinish_write})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                // orderFrom 1 reopens MyOrder with isPay 2, and 2 sends a broadcast carrying isPay
                // 2; any other value only closes this screen.
                if (orderFrom == 1) {
                    Intent intent = new Intent(this, MyOrder.class);
                    intent.putExtra("isPay", 2);
                    startActivity(intent);
                } else if (orderFrom == 2) {
                    Intent intent = new Intent();
                    intent.setAction("com.hmm.yiquxiao");
                    intent.putExtra("isPay", 2);
                    sendBroadcast(intent);
                }
                break;
            case R.id.activity_payfinish_back:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.activity_payfinish_write:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                Intent intent2 = new Intent(this, ReservationFormNewActivity.class);
                // Integer.valueOf throws NumberFormatException if the first id is not a number,
                // for example when the extra is empty.
                intent2.putExtra("orderid", Integer.valueOf(orgerId[0]));
                intent2.putExtra("isFillForm", 1);
                intent2.putExtra("whereFrom", 1);
                intent2.putExtra("orderFrom", orderFrom);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event, with repeat count 0, deregisters the activity; super then
        // does the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removes the activity again in case it is destroyed without going through any of the
        // paths above.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
