/*
 * Shows one article: the article id comes from the intent, a GET to MyUrl.GetArticleDetail fetches
 * its details, and on success the hospital name becomes a link to YiyuanZhuyeActivity while the
 * WebView loads the article's content page. MyWebChromeClient moves a full-screen view from the
 * page into fl, hides ll and switches to landscape, and reverses this on exit. The back key leaves
 * full screen first and only closes the activity when nothing is shown full screen. The lifecycle
 * methods pause and resume the WebView, and onDestroy tears it down.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class QuanjingYiyuanDetailsActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.quanjing_tv)
    TextView tv;
    @Bind(R.id.quanjing_details_wv)
    WebView wv;
    @Bind(R.id.quanjing_fl)
    FrameLayout fl;
    /**
     * Kept in a field so hideCustomView can call its onHideCustomView directly.
     */
    private MyWebChromeClient xwebchromeclient;
    /**
     * Set by onShowCustomView and cleared by onHideCustomView; inCustomView and therefore the back
     * key read it.
     */
    private View xCustomView;
    @Bind(R.id.quanjing_ll)
    LinearLayout ll;
    /**
     * Stored so the page can be told once the full-screen view has been removed.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Sent as the articleID query value; it stays 0 when the intent carries no articleId extra.
     */
    private int articleId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanjingyiyuan_details);
        // Registered here; the back button and the title-bar back button both remove it again
        // before finishing, and onDestroy removes it on any other way out.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must come before initData, which writes to the bound title, back button and
        // WebView.
        ButterKnife.bind(this);
        initData();
        // Runs after initData because the request reads articleId, which initData sets from the
        // intent.
        getDetailData();
    }

    private void getDetailData() {
        OkHttpUtils.get()
                .url(MyUrl.GetArticleDetail)
                .addParams("articleID", ""+articleId)
                .build()
                .execute(new GenericsCallback<NetBean.GetDetailsArticle>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(QuanjingYiyuanDetailsActivity.this, e.getMessage());
                    }

                    @Override
                    public void onResponse(final NetBean.GetDetailsArticle response, int id) {
                        // An exception from any of the nested getters, such as a null result or
                        // article, lands in the catch and shows a toast instead of escaping the
                        // callback.
                        try {
                            if(response.isReState()) {
                                tv.setText(response.getReResult().getArticle().getHospitalName());
                                // The hospital id is read from the captured response at click time
                                // and passed on as the hospetailID extra.
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(QuanjingYiyuanDetailsActivity.this, YiyuanZhuyeActivity.class);
                                        intent.putExtra("hospetailID", response.getReResult().getArticle().getHospitalId());
                                        startActivity(intent);
                                    }
                                });
                                // The article's content path is appended to the MyUrl.URL base to
                                // form the page address.
                                wv.loadUrl(MyUrl.URL + response.getReResult().getArticle().getContentUrl());
                            } else {
                                ToastUtils.showToast(QuanjingYiyuanDetailsActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(QuanjingYiyuanDetailsActivity.this, "数据解析失败");
                        }

                    }
                });
    }

    private void initData() {
        articleId = getIntent().getIntExtra("articleId", 0);
        titlebarTvTitle.setText("全景医院");
        titlebarIbGoback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicStaticData.activitys_if_dijie_finish.remove(QuanjingYiyuanDetailsActivity.this);
                finish();
            }
        });

        // Wide viewport plus overview mode fit the page width to the screen; JavaScript and DOM
        // storage are enabled for the loaded content.
        WebSettings ws = wv.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);

        xwebchromeclient = new MyWebChromeClient();
        wv.setWebChromeClient(xwebchromeclient);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Delegates to the chrome client, which returns early when no view is shown, and then forces
     * portrait in either case.
     */
    public void hideCustomView() {
        xwebchromeclient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wv.onResume();
        wv.resumeTimers();
        // Portrait is forced only when landscape was not requested, so a full-screen view that
        // switched to landscape keeps it across a resume.
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not just this one; onResume resumes them.
        wv.onPause();
        wv.pauseTimers();
        wv.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        // Detaches any full-screen view still held in fl before the WebView is torn down.
        fl.removeAllViews();
        // The page is blanked and both clients are detached before destroy, and the field is then
        // nulled so the destroyed view is no longer reachable through it.
        wv.loadUrl("about:blank");
        wv.stopLoading();
        wv.setWebChromeClient(null);
        wv.setWebViewClient(null);
        wv.destroy();
        wv = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In full screen, back only leaves full screen and the event is consumed; otherwise
            // the page is blanked and the activity unregisters and finishes.
            if (inCustomView()) {
                hideCustomView();
                return true;
            } else {
                wv.loadUrl("about:blank");
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
            }
        }
        // Reached for every key other than back, and for back outside full screen; super.onKeyDown
        // is not called on any path.
        return false;
    }

    /**
     * Uses the activity's fl, ll, xCustomView and xCustomViewCallback, so show and hide change the
     * activity's layout and state directly.
     */
    public class MyWebChromeClient extends WebChromeClient {
        private View xprogressvideo;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            Log.i("fangfa", "已经进入了。。。。。。。。");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ll.setVisibility(View.INVISIBLE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The callback is kept so onHideCustomView can notify the page after the view leaves
            // fl.
            fl.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            fl.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Returning here when nothing is shown lets hideCustomView call this at any time.
            if (xCustomView == null)
                return;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            fl.removeView(xCustomView);
            xCustomView = null;
            fl.setVisibility(View.GONE);
            // The page is notified only after the view has been removed from fl and the field has
            // been cleared.
            xCustomViewCallback.onCustomViewHidden();
            ll.setVisibility(View.VISIBLE);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on the first request and reused for later ones.
            if (xprogressvideo == null) {
                xprogressvideo = LayoutInflater.from(QuanjingYiyuanDetailsActivity.this).inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }
    }

}
