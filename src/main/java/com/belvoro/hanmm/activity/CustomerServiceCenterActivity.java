/*
 * Shows a customer service screen with a banner image, a list of question types and a dial button.
 * onCreate binds the views, sizes the banner, shows a loading dialog, sets up the list and then
 * starts one GET request. The response supplies the service phone number, the banner picture and
 * the list items. Tapping an item opens QuestionDetailsActivity for that type, and the dial button
 * asks for the phone permission through PermissionUtils before opening the dialer.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CustomerServiceCenterListAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.DensityUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CustomerServiceCenterActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;
    @Bind(R.id.customer_service_iv_center_banner)
    protected ImageView banner;
    @Bind(R.id.list_view)
    protected ListView problemListView;

    private CustomerServiceCenterListAdapter adapter;
    private MyProgressDialog loadingDialog;

    /**
     * Stays empty until a successful response sets it; while it is empty, or if the response gives
     * null, the dial button does nothing.
     */
    private String servicePhone = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_center);
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);

        // The banner height is 5/16 of the x value from DensityUtil.getScreenSize. Multiplying
        // before dividing keeps integer precision: 1080 * 5 / 16 = 337, whereas 1080 / 16 * 5
        // would give 335.
        banner.getLayoutParams().height = DensityUtil.getScreenSize(this).x * 5 / 16;

        viewTitle.setText(R.string.customer_service_center);
        loadingDialog = new MyProgressDialog(this);//创建loadingDialog
        // Shown before the request starts; onError and onResponse both dismiss it, so it stays up
        // until the request ends either way.
        loadingDialog.show();

        // initSetting must come first because loadData's callback adds to the adapter it creates.
        initSetting();
        loadData();
    }

    /**
     * 初始化布局
     */
    private void initSetting() {
        adapter = new CustomerServiceCenterListAdapter(this);
        problemListView.setAdapter(adapter);
        problemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CustomerServiceCenterActivity.this, QuestionDetailsActivity.class);
                // position indexes the adapter's question type list directly. Extras are read by
                // key on the receiving side, so these key strings are the contract with
                // QuestionDetailsActivity.
                intent.putExtra("QusTypeID", adapter.getQuestionTypes().get(position).getTypeID());
                intent.putExtra("questionTitle", adapter.getQuestionTypes().get(position).getTypeName());

                startActivity(intent);
            }
        });
    }

    /**
     * 监听事件
     *
     * @param view
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.tv_dial_telephone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            case R.id.tv_dial_telephone:
                dialTelephone();
                break;
            default:
                break;
        }
    }


    //打电话
    private void dialTelephone() {

        PermissionUtils.phone(this, new PermissionUtils.OnPermissionResult() {
            @Override
            public void onGranted() {
                // Guards against a tap before the data has loaded or a response without a number.
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                if (servicePhone != null && !"".equals(servicePhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + servicePhone);
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {

        OkHttpUtils
                .get()
                .url(MyUrl.GetServiceQusTypes)
                .build()
                .execute(new GenericsCallback<NetBean.QusTypesBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        // Logs only when there is a message; on failure the list stays empty and
                        // the phone number stays unset.
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            LogUtil.e("CustomerServiceError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.QusTypesBean response, int id) {
                        // Dismissed first so the dialog closes even if the parsing below throws.
                        loadingDialog.dismiss();
                        try {
                            if (response.isReState()) {
                                // A successful response with a null or empty type list changes
                                // nothing, leaving the phone number, banner and list as they were.
                                if (response.getReResult().getQusTypes() != null && response.getReResult().getQusTypes().size() > 0) {
                                    servicePhone = response.getReResult().getServicePhone();
                                    // The picture path is appended to MyUrl.URL, and noimg shows
                                    // while it loads and if the load fails.
                                    Glide.with(CustomerServiceCenterActivity.this)
                                            .load(MyUrl.URL + response.getReResult().getServicePagePic())
                                            .placeholder(R.mipmap.noimg)
                                            .error(R.mipmap.noimg)
                                            .into(banner);
                                    adapter.addAllItem(response.getReResult().getQusTypes());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                LogUtil.e(response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a null result
                            // object, ends here as a toast rather than a crash.
                            ToastUtils.showToast(CustomerServiceCenterActivity.this, "数据解析失败");
                        }
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on so the phone permission's onGranted in dialTelephone can run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press removes the activity; the super call still does
        // the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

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
