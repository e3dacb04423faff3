/*
 * Shows a hotel-booking screen that reuses the flight screen's layout and ids, and opens
 * third-party hotel pages in CommenWebviewActivity when a logo area is tapped. onCreate inflates
 * the layout, binds the views, registers the activity in the shared
 * PublicStaticData.activitys_if_dijie_finish collection and sets the hotel title and hint. All
 * bound clicks go to onClick, which either leaves the screen or launches the web page for the
 * tapped id. The back key and onDestroy also take the activity out of the shared collection.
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

public class JiuDianActivity extends AutoLayoutActivity {

    @Bind(R.id.jipiao_tv)
    TextView jipiaoTv;
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same layout as the flight screen. Only the two texts set below and the
        // addresses in onClick differ.
        setContentView(R.layout.activity_jipiao);
        // bind needs the content view set above, and the setText calls below need the fields that
        // bind fills in.
        ButterKnife.bind(this);
        // Added to the shared list here; title-bar back, the back key and onDestroy remove it
        // again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        titlebarTvTitle.setText("酒店预订");
        jipiaoTv.setText("点击标识进入第三方平台预订酒店");
    }

    /**
     * The listed ids must match the cases below. A listed id without a case would be bound but
     * ignored.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.ll_xiecheng, R.id.ll_quna, R.id.ll_tuniu, R.id.ll_feizhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // The entry is removed before finish, so the collection no longer holds this
                // activity while it shuts down.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.ll_xiecheng:
                // Each case passes the page title as "title" and the address as "url" to
                // CommenWebviewActivity. This screen stays open underneath the page.
                Intent intent = new Intent(JiuDianActivity.this, CommenWebviewActivity.class);
                intent.putExtra("title", "携程");
                intent.putExtra("url", "https://m.ctrip.com/webapp/hotel/oversea/?otype=1&from=https%3A%2F%2Fm.ctrip.com%2Fhtml5%2F%3Fsourceid%3D497%26allianceid%3D4897%26sid%3D182042%26utm_source%3Dbaidu%26utm_medium%3Dcpc%26utm_campaign%3Dbaidu497%26sepopup%3D12");
                startActivity(intent);
                break;
            case R.id.ll_quna:
                Intent intent1 = new Intent(JiuDianActivity.this, CommenWebviewActivity.class);
                intent1.putExtra("title", "去哪儿");
                intent1.putExtra("url", "http://touch.qunar.com/hotel/?city=%E6%9B%BC%E8%B0%B7&border=oversea?bd_source=ucpz1");
                startActivity(intent1);
                break;
            case R.id.ll_tuniu:
                Intent intent2 = new Intent(JiuDianActivity.this, CommenWebviewActivity.class);
                intent2.putExtra("title", "途牛");
                intent2.putExtra("url", "https://dynamic.m.tuniu.com/globalHotel");
                startActivity(intent2);
                break;
            case R.id.ll_feizhu:
                Intent intent3 = new Intent(JiuDianActivity.this, CommenWebviewActivity.class);
                intent3.putExtra("title", "飞猪");
                intent3.putExtra("url", "https://h5.m.taobao.com/trip/market/spa/index.html?titleBarHidden=1&spaRoute=hotel#/?_k=b22bl9");
                startActivity(intent3);
                break;
        }
    }

    //按退回键时，把该activity从列表中移除
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 keeps a held back key from repeating the removal. The
        // event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This removal runs however the activity ends, including when the system destroys it.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
