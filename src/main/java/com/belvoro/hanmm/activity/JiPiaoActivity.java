/*
 * Shows a flight-booking screen with a title bar and a hint, and opens a third-party booking page
 * in CommenWebviewActivity when one of four logo areas is tapped. onCreate sets the layout, binds
 * the views, adds the activity to the shared PublicStaticData.activitys_if_dijie_finish collection
 * and fills in the texts. The title-bar back button, the back key and onDestroy each remove it
 * from that collection again. Every bound click reaches onClick, which picks the action from the
 * tapped view's id.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.zhy.autolayout.AutoLayoutActivity;

public class JiPiaoActivity extends AutoLayoutActivity {

    @Bind(R.id.jipiao_tv)
    TextView jipiaoTv;
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. bind
        // must in turn run before the setText calls, because both fields are null until then.
        setContentView(R.layout.activity_jipiao);
        ButterKnife.bind(this);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        titlebarTvTitle.setText("机票预订");
        jipiaoTv.setText("点击标识进入第三方平台预订机票");
    }

    /**
     * Every id in the annotation gets a listener that calls this method. An id that matches no
     * case does nothing.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.ll_xiecheng, R.id.ll_quna, R.id.ll_tuniu, R.id.ll_feizhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.ll_xiecheng:
                // Each booking case starts CommenWebviewActivity with the page title under "title"
                // and the address under "url". This activity is not finished, so closing the page
                // returns here.
                Intent intent = new Intent(JiPiaoActivity.this, CommenWebviewActivity.class);
                intent.putExtra("title", "携程");
                intent.putExtra("url", "https://m.ctrip.com/html5/flight/swift/index?from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F%3Fsourceid%3D497%26allianceid%3D4897%26sid%3D182042%26utm_source%3Dbaidu%26utm_medium%3Dcpc%26utm_campaign%3Dbaidu497%26sepopup%3D12");
                startActivity(intent);
                break;
            case R.id.ll_quna:
                Intent intent1 = new Intent(JiPiaoActivity.this, CommenWebviewActivity.class);
                intent1.putExtra("title", "去哪儿");
                intent1.putExtra("url", "https://m.flight.qunar.com/h5/flight/?bd_source=ucpz1");
                startActivity(intent1);
                break;
            case R.id.ll_tuniu:
                Intent intent2 = new Intent(JiPiaoActivity.this, CommenWebviewActivity.class);
                intent2.putExtra("title", "途牛");
                intent2.putExtra("url", "https://m.tuniu.com/flight");
                startActivity(intent2);
                break;
            case R.id.ll_feizhu:
                Intent intent3 = new Intent(JiPiaoActivity.this, CommenWebviewActivity.class);
                intent3.putExtra("title", "飞猪");
                intent3.putExtra("url", "https://h5.m.taobao.com/trip/traffic-search/search/index.html?biz=flight&spm=181.7474825.1998613473.1&ttid=&_preProjVer=0.1.111&_projVer=0.1.23#/");
                startActivity(intent3);
                break;
        }
    }

    //按退回键时，把该activity从列表中移除
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the entry. The key still goes to the
        // superclass, so normal back handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This removal also covers exits that pass through neither back path, such as the system
        // destroying the activity.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
