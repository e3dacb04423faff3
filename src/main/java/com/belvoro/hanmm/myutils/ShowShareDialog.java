/*
 * Shows a platform chooser dialog as soon as it is constructed. Picking an entry checks that share
 * info exists and that the chosen platform's app is installed, using PublicStaticData.mShareAPI.
 * It then sends the title, content and link as plain text through the system chooser and sets
 * isSharing. The owning activity calls checkShareState from onResume so the dialog closes after
 * the user returns.
 */
package com.belvoro.hanmm.myutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvoro.hanmm.entity.ShareResultBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹框：选择分享平台后把分享内容（标题、描述、链接）交给该平台。
 * 弹框在构造时就显示。
 */

public class ShowShareDialog {
    /**
     * PLATFORMS and PLATFORM_NAMES are paired by index, and the dialog's item index is used for
     * both, so they must keep the same length and order.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ};
    private static final String[] PLATFORM_NAMES = {"微信", "QQ"};

    private Context context;
    private Activity activity;
    private ShareResultBean.ShareInfoBean shareInfo;
    private AlertDialog dialog;
    /**
     * Set when a platform was chosen and the share screen opened; checkShareState clears it.
     */
    private boolean isSharing = false;

    public ShowShareDialog(Context context, Activity activity, ShareResultBean.ShareInfoBean shareInfo) {
        this.context = context;
        this.activity = activity;
        this.shareInfo = shareInfo;
        // Built on the Activity rather than the passed Context, since a dialog needs an activity
        // window; context is only used for toasts.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        share(which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    private void share(int which) {
        if (shareInfo == null) {
            ToastUtils.showToast(context, "获取分享内容失败");
            return;
        }
        // A missing app ends the share with a toast; isSharing stays false, so checkShareState
        // leaves the dialog open.
        if (!PublicStaticData.mShareAPI.isInstall(activity, PLATFORMS[which])) {
            ToastUtils.showToast(context, "请先安装" + PLATFORM_NAMES[which]);
            return;
        }
        // The stand-in share SDK has no share call, so the text goes out through the system
        // share sheet.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareInfo.getTitle() + "\n" + shareInfo.getContent() + "\n" + getShareUrl());
        isSharing = true;
        activity.startActivity(Intent.createChooser(intent, "分享到" + PLATFORM_NAMES[which]));
    }

    /**
     * A relative link is taken as a page on MyUrl.shareURL.
     */
    private String getShareUrl() {
        String url = shareInfo.getUrl();
        if (url == null) {
            return "";
        }
        // Any value starting with http, including https, is kept as it is. Example: "/detail?id=3"
        // becomes MyUrl.shareURL followed by "/detail?id=3".
        if (url.startsWith("http")) {
            return url;
        }
        return MyUrl.shareURL + url;
    }

    /**
     * 从分享页面返回时（onResume）调用：分享过就关掉弹框
     */
    public void checkShareState() {
        if (isSharing) {
            isSharing = false;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
