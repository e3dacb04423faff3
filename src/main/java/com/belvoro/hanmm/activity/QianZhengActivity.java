/*
 * Shows a visa page whose entries each open CommenWebviewActivity on an outside booking site,
 * passing a title and a URL as extras. The activity adds itself to
 * PublicStaticData.activitys_if_dijie_finish when created. It takes itself out again when closed
 * by its back button, by the hardware back key, or on destruction. ButterKnife binds the views in
 * onCreate, and every tap lands in onClick, which dispatches by view id.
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

public class QianZhengActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.jipiao_tv)
    TextView jipiaoTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao);
        // Registered in the shared list on create. Both exit paths below and onDestroy remove it.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must come after setContentView so the ids resolve, and before the setText calls,
        // which would otherwise hit null fields.
        ButterKnife.bind(this);
        titlebarTvTitle.setText("签证办理");
        jipiaoTv.setText("点击标识进入第三方平台办理签证");
    }

    /**
     * One handler serves all five ids. The back button finishes the screen, while each platform id
     * starts the web view with its own title and URL and leaves this activity on the back stack.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.ll_xiecheng, R.id.ll_quna, R.id.ll_tuniu,R.id.ll_feizhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.ll_feizhu:
                Intent intent = new Intent(this, CommenWebviewActivity.class);
                intent.putExtra("title", "飞猪");
                intent.putExtra("url", "https://s.alitrip.com/visa/list.htm?spm=181.61410.241712.3.73ae5fecuwSOvW&cq=&mq=%E9%9F%A9%E5%9B%BD");
                startActivity(intent);
                break;
            case R.id.ll_xiecheng:
                Intent intent2 = new Intent(this, CommenWebviewActivity.class);
                intent2.putExtra("title", "携程");
                intent2.putExtra("url", "https://m.ctrip.com/webapp/vacations/visa/visa_list_b?keyword=%E9%9F%A9%E5%9B%BD&salecityid=2&from=index");
                startActivity(intent2);
                break;
            case R.id.ll_quna:
                Intent intent3 = new Intent(this, CommenWebviewActivity.class);
                intent3.putExtra("title", "去哪儿");
                intent3.putExtra("url", "https://touch.dujia.qunar.com/pqd/list_%E9%9F%A9%E5%9B%BD%E8%87%AA%E7%94%B1%E8%A1%8C_%E7%9F%B3%E5%AE%B6%E5%BA%84?et=idx_search&it=idx_search_04&entrance=idx_search_04&host=touch");
                startActivity(intent3);
                break;
            case R.id.ll_tuniu:
                Intent intent4 = new Intent(this, CommenWebviewActivity.class);
                intent4.putExtra("title", "途牛");
                intent4.putExtra("url", "https://m.tuniu.com/visa/country_3904/");
                startActivity(intent4);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press (repeat count 0) removes the entry; repeats from a
        // held key are skipped. Returning the super result keeps the default back handling.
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
