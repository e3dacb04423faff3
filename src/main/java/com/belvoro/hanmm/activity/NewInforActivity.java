/*
 * Shows one message in detail: a title bar, an author icon, a name and date, and the body in a
 * WebView. onCreate registers the activity in a shared list, binds the views and sets up the
 * WebView, then reads the intent's flag to choose where the data comes from. Flags 0 and 1 fetch
 * an article by articleID, flag 2 shows fields passed in the intent, and flag 3 fetches a notice
 * by noticeId. Article bodies load as a page under MyUrl.URL, while notice bodies are rendered
 * from HTML strings.
 */
package com.belvoro.hanmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.ArticleDetailsEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.NoticeInfoItemEntity;
import com.belvoro.hanmm.entity.SystemNoticeEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CircleImageView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class NewInforActivity extends AutoLayoutActivity {
    /**
     * Bound fields must not be private, because NewInforActivity$$ViewBinder in this package
     * assigns them directly by these names.
     */
    @Bind(R.id.titlebar_tv_title)
    protected TextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_goback)
    protected ImageButton titlebarIbGoback;
    @Bind(R.id.newinfor_tv_content)
    protected TextView titlebarTvContent;
    @Bind(R.id.newinfo_webview)
    protected WebView webView;


    @Bind(R.id.newinfor_iv_system_icon)
    protected CircleImageView newInforIcon;
    @Bind(R.id.newinfor_tv_title)
    protected TextView newInforTitle;
    @Bind(R.id.newinfor_tv_name)
    protected TextView publishName;
    @Bind(R.id.newinfor_tv_publish_date)
    protected TextView publishDate;
    @Bind(R.id.newinfor_tv_focus)
    protected TextView newInfoFocus;


    /**
     * Filled from the article response in getData; the flag 2 branch sets it to an empty entity.
     */
    private ArticleDetailsEntity article;
    /**
     * Holds the notice that loadData fetches on the flag 3 path.
     */
    private SystemNoticeEntity systemNoticeEntity;

    /**
     * Copied from the intent's flag extra; a missing extra reads as 0, which takes the article
     * path.
     */
    private int flag = 0;


    /**
     * Sent by getData; a missing articleID extra leaves 0, and the request is still made with
     * articleID=0.
     */
    private int articleID = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newinfor);

        // The activity is removed again by the back button, the back key and onDestroy, so every
        // way out of it drops the entry.
        PublicStaticData.activitys_if_dijie_finish.add(this);

        // Binding has to follow setContentView, because the binder finds the views in the content
        // view; every bound field is null before this line.
        ButterKnife.bind(this);

        // No later code in this class makes the focus label visible again.
        newInfoFocus.setVisibility(View.GONE);

        // The WebView settings and link handling must be in place before initData, because the
        // flag 2 branch loads HTML into the WebView inside initData.
        initWebView();

        initData();
    }

    /**
     * 0表示最新消息
     * 1表示最热消息
     * 2表示系统消息（内容由Intent传入）
     * 3表示系统消息（按noticeId加载）
     */
    private void initData() {
        // A value outside 0 to 3 matches no branch, so no request is made and the title and
        // content keep their layout defaults.
        flag = getIntent().getIntExtra("flag", 0);

        if (flag == 0) {
            titlebarTvTitle.setText("最新消息");
            articleID = getIntent().getIntExtra("articleID", 0);
            getData();
        } else if (flag == 1) {
            titlebarTvTitle.setText("最热消息");
            articleID = getIntent().getIntExtra("articleID", 0);
            getData();
        } else if (flag == 2) {
            titlebarTvTitle.setText("系统消息");


            article = new ArticleDetailsEntity();

            // System notices leave the content line blank here, as loadData also does.
            titlebarTvContent.setText("");

            // headerLogo is a path joined to MyUrl.URL; default_head shows while the image loads
            // and also if the load fails.
            Glide.with(this).load(MyUrl.URL + getIntent().getStringExtra("headerLogo")).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(newInforIcon);
            newInforTitle.setText(getIntent().getStringExtra("createName"));
            // createTime comes from the intent as a timestamp string and is shown as a date only.
            publishDate.setText(MyDateUtils.timeStampToData(getIntent().getStringExtra("createTime"), "yyyy-MM-dd"));

            webView.getSettings().setDefaultTextEncodingName("utf-8");
            // The null base URL renders the string with no page address behind it, so relative
            // links in the content have nothing to resolve against.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);

        } else if (flag == 3) {
            titlebarTvTitle.setText("系统消息");
            // With no noticeId extra, nothing is requested and only the title is set.
            if (getIntent() != null && getIntent().getStringExtra("noticeId") != null) {
                loadData(getIntent().getStringExtra("noticeId"));
            }
        }
    }


    /**
     * 初始化webview
     */
    public void initWebView() {
        // JavaScript and pinch zoom are on, and the on-screen zoom buttons are hidden. File and
        // content-provider access are off, and LOAD_NO_CACHE makes every load go to the network.
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);

        setting.setBuiltInZoomControls(true);
        setting.setAppCacheEnabled(true);
        setting.setDisplayZoomControls(false);
        setting.setBlockNetworkImage(false);
        setting.setAllowFileAccess(false);
        setting.setAllowContentAccess(false);
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true for every link stops the WebView's own navigation. Only http and
                // https links are loaded, into this same WebView, and links with other schemes,
                // such as mailto:, do nothing.
                if (URLUtil.isNetworkUrl(url)) {
                    webView.loadUrl(url);
                }
                return true;
            }

        });

    }




    /**
     * Requests the article for articleID. On success it fills the header from the article and
     * points the WebView at MyUrl.URL plus the article's contentUrl.
     */
    public void getData() {
        OkHttpUtils
                .get()
                .url(MyUrl.GetArticleDetail)
                .addParams("articleID", articleID + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetDetailsArticle>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the exception text through showTestToast.
                        ToastUtils.showTestToast(NewInforActivity.this, e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetDetailsArticle response, int id) {
                        try {
                            // When reState is false, the server's message is shown. Any exception
                            // inside the try, for example a null reResult or article, ends in the
                            // fixed parse-failure toast instead.
                            if (response.isReState()) {
                                article = response.getReResult().getArticle();

                                titlebarTvContent.setText(article.getTitle());

                                Glide.with(NewInforActivity.this).load(MyUrl.URL + article.getIconImg()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(newInforIcon);
                                newInforTitle.setText(article.getCreateManName());
                                publishDate.setText(MyDateUtils.timeStampToData(article.getCreateDate(), "yyyy-MM-dd"));
                                // Unlike the notice paths, the body is loaded as a page from the
                                // server rather than rendered from a string.
                                webView.loadUrl(MyUrl.URL + article.getContentUrl());

                            } else {
                                ToastUtils.showToast(NewInforActivity.this, response.getReMessage());
                            }

                        } catch (Exception e) {
                            ToastUtils.showToast(NewInforActivity.this, "数据解析失败");
                        }

                    }
                });
    }



    /**
     * Requests notices filtered by NoticeId and shows only the first one. A failed request is only
     * logged, and only when the exception has a message; a false reState shows nothing.
     */
    private void loadData(String noticeId) {
        OkHttpUtils.get().url(MyUrl.GetNoticeList).addParams("NoticeId", noticeId).build().execute(new GenericsCallback<NetBean.NoticeListEntity>(new JsonGenericsSerializator()) {


            @Override
            public void onError(Call call, Exception e, int id) {
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    LogUtil.e("NoticeListActivityError", e.getMessage());
                }

            }

            @Override
            public void onResponse(NetBean.NoticeListEntity response, int id) {
                try {
                    if (response.isReState()) {
                        // An empty noticeInfo list throws here, and the catch turns that into the
                        // parse-failure toast.
                        NoticeInfoItemEntity item = response.getReResult().getNoticeInfo().get(0);
                        systemNoticeEntity = item.getNotice();

                        titlebarTvContent.setText("");

                        Glide.with(NewInforActivity.this).load(MyUrl.URL + systemNoticeEntity.getIconImg()).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(newInforIcon);
                        newInforTitle.setText(systemNoticeEntity.getManagerName());
                        publishDate.setText(MyDateUtils.timeStampToData(systemNoticeEntity.getCreateTime(), "yyyy-MM-dd"));

                        webView.getSettings().setDefaultTextEncodingName("utf-8");
                        webView.loadDataWithBaseURL(null, systemNoticeEntity.getNoticeNote(), "text/html", "utf-8", null);
                    }

                } catch (Exception e) {
                    ToastUtils.showToast(NewInforActivity.this, "数据解析失败");
                }
            }
        });
    }

    @OnClick({R.id.titlebar_ib_goback})
    public void onClick(View view) {
        // Only the go-back button is bound, so the switch has a single case. It unregisters the
        // activity before finish, and onDestroy removes it again later.
        switch (view.getId()) {
            case R.id.titlebar_ib_goback://back key
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This runs only for the first back press (repeat count 0), so a held key does not repeat
        // the removal; super still runs, so the default back handling closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Covers every way the activity is destroyed, including exits that use neither back path.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
