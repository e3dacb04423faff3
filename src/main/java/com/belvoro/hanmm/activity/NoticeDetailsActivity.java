/*
 * Shows the chat thread of one inquiry sent to a hospital and lets the user add text or a photo
 * while the inquiry is open. onCreate reads the hospital name, hospital id and serialized inquiry
 * from the launching intent. It then chooses the visible bottom panel from the inquiry's past flag
 * and state, connects the adapter to chatList, and fetches the thread. Every successful send,
 * whether typed text or an uploaded photo's file id, ends in loadData, which replaces chatList and
 * refreshes the list. The photo path runs setDialog, a permission check, the camera or album
 * intent, onActivityResult, compression, upLoadImage and finally sendNewInquiryChat.
 */
package com.belvoro.hanmm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.GetNewInquiryChatEntity;
import com.belvoro.hanmm.entity.GetNewInquirysEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.InquiryAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeDetailsActivity extends AutoLayoutActivity {

    @Bind(R.id.notice_details_list_view)
    ListViewForScrollView noticeDetailListView;
    /**
     * 界面头部标题text
     */
    @Bind(R.id.titlebar_tv_title)
    TextView viewTitle;
    @Bind(R.id.notice_details_bottom_rl)
    RelativeLayout noticeDetailsBottomRl;
    /**
     * Registered in initReceiver during onCreate and unregistered in onDestroy, so the
     * registration spans the activity's whole life.
     */
    private WenZhenReceiver wenZhenReceiver;
    /**
     * 底部问诊操作按钮
     */
    @Bind(R.id.notice_details_bottom_btn)
    LinearLayout noticeDetailsBottomBtn;
    @Bind(R.id.notice_details_et)
    EditText noticeDetailsEt;
    /**
     * Kept as a field so the permission callbacks and onDestroy can dismiss the dialog that
     * setDialog most recently built.
     */
    private Dialog pictureDialog;
    /**
     * 拍照保存地址
     */
    private File filecamera;
    /**
     * 拍照保存uri
     */
    private Uri picUri;
    /**
     * Absolute path of the file the camera app writes to. It is saved in onSaveInstanceState and
     * restored in onCreate because the activity can be recreated while the camera is in front.
     * onActivityResult reads this path, not filecamera, for that reason.
     */
    private String fileName;
    /**
     * Taken from the first file of a successful upload and sent as the picture id of a chat
     * message.
     */
    private int fileId;
    /**
     * 右上角评价按钮
     */
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.notice_details_scll)
    ScrollView noticeDetailsScll;
    /**
     * 医院名字
     */
    private String hospitalName = "";
    /**
     * 问诊数据bean
     */
    private GetNewInquirysEntity.HospitalsBean.InquirysBean inquirysBean;
    /**
     * Backing list handed to inquiryAdapter at construction. loadData changes this same instance
     * in place rather than assigning a new list, then notifies the adapter.
     */
    private List<GetNewInquiryChatEntity.ChatsBean> chatList = new ArrayList<>();
    private InquiryAdapter inquiryAdapter;
    /**
     * Holds -1 when the intent carries no hospitalId extra.
     */
    private int hospitalId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path first, so a camera result delivered after recreation can
        // still find the photo.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
        }
        setContentView(R.layout.activity_notice_details);
        // Keeps the keyboard closed on entry even though the layout contains an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This add is paired with the removes in the goback case, in onKeyDown and in onDestroy.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding has to come before initView and setListAdapter, since both use the bound fields.
        ButterKnife.bind(this);
        initReceiver();
        initView();
        setListAdapter();
        // loadData needs inquirysBean from initView and inquiryAdapter from setListAdapter, so it
        // runs last.
        loadData();
    }

    /**
     * Picks the bottom area from two values. A past inquiry (ispast 1), or an open one in state 4,
     * shows the button bar and hides the input row; any other open inquiry shows the input row.
     * The right title text is shown only for states 2 and 3. For example, ispast 0 with state 3
     * gives the input row plus the right text, while ispast 1 with state 4 gives the button bar
     * with no right text.
     */
    private void initView() {
        hospitalName = getIntent().getStringExtra("hospitalName");
        hospitalId = getIntent().getIntExtra("hospitalId", -1);
        // The launching intent must carry the inquiry under this key, because every later method
        // reads inquirysBean directly.
        inquirysBean = (GetNewInquirysEntity.HospitalsBean.InquirysBean) getIntent().getExtras().getSerializable("inquiry");
        viewTitle.setText(hospitalName);
        titlebarTvRightFont.setText("评价");
        //判断是否已完结
        if (inquirysBean.getIspast() == 1) {
            noticeDetailsBottomRl.setVisibility(View.GONE);
            noticeDetailsBottomBtn.setVisibility(View.VISIBLE);
            if (inquirysBean.getState() == 2 || inquirysBean.getState() == 3) {
                titlebarTvRightFont.setVisibility(View.VISIBLE);
            }
        } else {
            if (inquirysBean.getState() == 4) {
                noticeDetailsBottomRl.setVisibility(View.GONE);
                noticeDetailsBottomBtn.setVisibility(View.VISIBLE);

            } else {
                noticeDetailsBottomRl.setVisibility(View.VISIBLE);
                noticeDetailsBottomBtn.setVisibility(View.GONE);
                if (inquirysBean.getState() == 2 || inquirysBean.getState() == 3) {
                    titlebarTvRightFont.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    private void setListAdapter() {
        inquiryAdapter = new InquiryAdapter(this, chatList, inquirysBean, hospitalName, hospitalId);
        noticeDetailListView.setAdapter(inquiryAdapter);
    }

    /**
     * Handles every view bound for clicks, including the EditText itself. When the doctor state is
     * 1, a tap on the photo button shows a toast instead of the picture dialog. A tap on the input
     * in that state shows the same toast and turns off focusability.
     */
    @OnClick({R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font, R.id.notice_details_pingjia_btn, R.id.notice_details_wenzhen_btn,
            R.id.notice_details_iv_photo, R.id.notice_details_btn_send, R.id.notice_details_et})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Removes itself from the shared static list before finishing, the same step that
            // onDestroy and onKeyDown take.
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.titlebar_tv_right_font:
                //评价点击事件
                intent = new Intent(this, WenzhenPingfenActivity.class);
                intent.putExtra("InquiryID", inquirysBean.getInquiryid());
                startActivity(intent);
                break;
            case R.id.notice_details_pingjia_btn:

                break;
            case R.id.notice_details_wenzhen_btn:
                //重新问诊点击事件
                intent = new Intent(this, InquiryOneActivity.class);
                intent.putExtra("hId", hospitalId);
                intent.putExtra("hName", hospitalName);
                startActivity(intent);
                break;
            case R.id.notice_details_iv_photo:
                if (inquirysBean.getDocstate() == 1) {
                    ToastUtils.showToast(this, "医生已离职");
                } else {
                    setDialog();
                }
                break;
            case R.id.notice_details_btn_send:
                // Text is sent with an empty picture id; upLoadImage does the reverse, sending an
                // id with an empty message.
                sendNewInquiryChat("", noticeDetailsEt.getText().toString());
                break;
            case R.id.notice_details_et:
                if (inquirysBean.getDocstate() == 1) {
                    ToastUtils.showToast(this, "医生已离职");
                    noticeDetailsEt.setFocusable(false);
                }
                break;

        }
    }

    /**
     * 发送消息接口
     */
    private void sendNewInquiryChat(String picIds, String message) {
        OkHttpUtils.post()
                .url(MyUrl.SendNewInquiryChat)
                .addParams("inquiryID", inquirysBean.getInquiryid() + "")
                .addParams("picIDs", picIds)
                .addParams("message", message)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e != null&&!android.text.TextUtils.isEmpty(e.getMessage())){
                            LogUtil.e("NoticeListActivityError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // The try catches failures while reading the parsed response, such as a
                        // null response object, and reports them as a parse failure.
                        try {
                            if (response.isReState()) {
                                //操作成功
                                noticeDetailsEt.setText("");
                                loadData();
                            } else {
                                ToastUtils.showToast(NoticeDetailsActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(NoticeDetailsActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Fetches the full thread for the inquiry. Only a successful reply changes chatList;
        // errors leave the current rows on screen.
        OkHttpUtils.post()
                .url(MyUrl.GetNewInquiryChat)
                .addParams("InquiryID", inquirysBean.getInquiryid() + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetNewInquiryChatBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e != null&&!android.text.TextUtils.isEmpty(e.getMessage())){
                            LogUtil.e("NoticeListActivityError", e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(NetBean.GetNewInquiryChatBean response, int id) {
                        try {
                            if (response.isReState()) {
                                //操作成功
                                chatList.clear();
                                chatList.addAll(response.getReResult().getChats());
                                inquiryAdapter.notifyDataSetChanged();
                                // Transcript mode keeps the list scrolled to the newest message as
                                // rows arrive.
                                noticeDetailListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                            } else {
                                ToastUtils.showToast(NoticeDetailsActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            // Refreshing here keeps the adapter in step when chatList was already
                            // cleared but addAll threw, for example on a null chat list.
                            inquiryAdapter.notifyDataSetChanged();
                            ToastUtils.showToast(NoticeDetailsActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Registers for one fixed action string; onDestroy unregisters this same instance.
     */
    private void initReceiver() {
        wenZhenReceiver = new WenZhenReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wenzhennotice");
        registerReceiver(wenZhenReceiver, intentFilter);
    }

    /**
     * 问诊通知广播接收器
     */
    public class WenZhenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * Builds a fresh picture-source dialog on each call and stores it in pictureDialog. The album
     * option needs storage permission. The camera option first asks for camera permission and,
     * inside that grant, for storage permission, so the camera intent starts only after both
     * grants. Each dismissal sits inside its grant callback, after the intent has been started.
     */
    private void setDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View viewInflate = LayoutInflater.from(this).inflate(R.layout.dialog_picture_choose, null);
        dialog.setView(viewInflate);
        TextView dialogPictureCancel = (TextView) viewInflate.findViewById(R.id.dialog_picture_cancel);
        TextView dialogPictureCamera = (TextView) viewInflate.findViewById(R.id.dialog_picture_camera);
        TextView dialogPictureAlbum = (TextView) viewInflate.findViewById(R.id.dialog_picture_album);
        pictureDialog = dialog.create();
        pictureDialog.getWindow().setBackgroundDrawableResource(R.color.c_00000000);
        pictureDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        pictureDialog.show();
        dialogPictureAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相册
                PermissionUtils.storage(NoticeDetailsActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        chooseFromAlbum(PublicStaticData.CHOOSE_FROM_ALBUM);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        dialogPictureCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相机
                PermissionUtils.camera(NoticeDetailsActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        PermissionUtils.storage(NoticeDetailsActivity.this, new PermissionUtils.OnPermissionResult() {
                            @Override
                            public void onGranted() {
                                chooseFromCamera(PublicStaticData.CHOOSE_FROM_CAMERA);
                                pictureDialog.dismiss();

                            }
                        });
                    }
                });
            }
        });
        dialogPictureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureDialog.dismiss();
            }
        });
    }

    /**
     * 打开相机
     *
     * @param requestCode
     */
    private void chooseFromCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        filecamera = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
        // The path is recorded before the intent starts, so onActivityResult and the saved state
        // can find the output.
        fileName = filecamera.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //判断版本是否在7.0以上
            picUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filecamera);
        } else {
            picUri = Uri.fromFile(filecamera);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册
     *
     * @param requestCode
     */
    private void chooseFromAlbum(int requestCode) {
        // ACTION_PICK on the external images collection returns the chosen image's uri in the
        // result intent's data.
        Intent it = new Intent(Intent.ACTION_PICK, null);
        it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(it, requestCode);
    }


    //-------------------------------开始动态权限

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both sources end the same way: the image is re-encoded with 640 by 640 limits into a new
        // file, which is then uploaded. The album uri is first resolved to a file path.
        if (requestCode == PublicStaticData.CHOOSE_FROM_ALBUM && resultCode == Activity.RESULT_OK) {
            Uri uriAlbumhead = data.getData();
            String path = ImageUtils.getRealFilePath(this, uriAlbumhead);
            // The "id.jpg" suffix keeps this copy's name apart from a camera file created in the
            // same millisecond.
            File compressFile = FileUtils.createImageFile(System.currentTimeMillis() + "id.jpg");
            File file = ImageUtils.saveBitmapToFile(path, compressFile.getAbsolutePath(), 640f, 640f);
            upLoadImage(new File(file.getAbsolutePath()));
        }
        if (requestCode == PublicStaticData.CHOOSE_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            File compressFile = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
            //filecamera.getAbsolutePath()--要压缩文件路径
            File file = ImageUtils.saveBitmapToFile(fileName, compressFile.getAbsolutePath(), 640f, 640f);
            upLoadImage(new File(file.getAbsolutePath()));
        }
    }


    //裁剪图片
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PublicStaticData.REQUESTCODE_CUTTING);
    }

    /**
     * Uploads one file. On success it sends the first returned file's id as a chat message with
     * empty text, and that send in turn reloads the thread.
     */
    private void upLoadImage(File file) {
        ImageUtils.postImage(file).execute(new GenericsCallback<NetBean.UpLoadFile>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(NoticeDetailsActivity.this, "网络连接失败");
            }

            @Override
            public void onResponse(NetBean.UpLoadFile response, int id) {
                try {
                    if (response.isReState()) {
                        fileId = response.getReResult().getFiles().get(0).getFileID();
                        LogUtil.e("头像++++++++++++++++++++++++=" + response.getReResult().getFiles().get(0).getFileUrl());
                        sendNewInquiryChat(fileId + "", "");
                    } else {
                        ToastUtils.showToast(NoticeDetailsActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    // An empty file list makes get(0) throw; that case lands here and is only
                    // logged.
                    LogUtil.e(e.toString());
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the top of onCreate, so the camera output path survives
        // recreation.
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before destruction keeps its window from
        // outliving the activity.
        if (pictureDialog != null && pictureDialog.isShowing()) {
            pictureDialog.dismiss();
        }
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
        unregisterReceiver(wenZhenReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back removes the activity from the shared list; key repeats are
        // skipped. The event still goes to super, which handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
