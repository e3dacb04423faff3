/*
 * Shows one post-operation consultation thread for an order and lets the user reply with text or a
 * single photo. onCreate reads the order, hospital name and reply flag from the Intent, and
 * loadData fetches the whole chat into the list that ShuHouZiXunAdapter draws. Text goes straight
 * to sendNewInquiryChat. A photo goes through setDialog, a camera or gallery activity,
 * onActivityResult, a resized copy and upLoadImage, whose returned file ID is then sent the same
 * way. After each successful send the thread is reloaded from the server rather than appended
 * locally.
 */
package com.belvoro.hanmm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.FileEntity;
import com.belvoro.hanmm.entity.FileListEntity;
import com.belvoro.hanmm.entity.MyConsultDetailEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 术后咨询界面
 */

public class ShuHouZiXunActivity extends AutoLayoutActivity {
    private String hospitalName = "";
    /**
     * Posted as the orderID parameter of both requests; when the Intent lacks it, -1 is posted as
     * the string "-1".
     */
    private int orderID = -1;
    /**
     * Only the value 1 shows the reply bar; the default 2 or any other value hides it.
     */
    private int canReply = 2;
    private Uri picUri;
    /**
     * Absolute path of the file the camera writes to. It is saved across recreation so
     * onActivityResult can still read it.
     */
    private String fileName;
    /**
     * Chat entries in display order. The adapter reads this list directly, and loadData refills it
     * in place, so the adapter always sees the same instance.
     */
    private List<MyConsultDetailEntity.ChatDetailsBean> list;
    private ShuHouZiXunAdapter adapter;
    private MyProgressDialog myProgressDialog;
    /**
     * Replaced on every setDialog call; the chooser listeners dismiss whichever dialog was created
     * last.
     */
    private Dialog pictureDialog;
    private File filecamera;
    /**
     * ID of the last uploaded picture, posted as replyPic.
     */
    private int fileId;
    @Bind(R.id.titlebar_tv_title)
    TextView viewTitle;
    @Bind(R.id.shuhouzixun_details_list_view)
    ListView shuhouzixunDetailListView;
    @Bind(R.id.shuhouzixun_details_bottom_rl)
    RelativeLayout shuhouzixunDetailsBottomRl;
    @Bind(R.id.shuhouzixun_details_bottom_btn)
    LinearLayout shuhouzixunDetailsBottomBtn;
    @Bind(R.id.shuhouzixun_details_et)
    EditText shuhouzixunDetailsEt;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuhouzixun_details);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registers this screen in a shared static list. The back button, the back key and
        // onDestroy remove it again, so the list never keeps a finished instance.
        PublicStaticData.activitys_if_dijie_finish.add(ShuHouZiXunActivity.this);
        // Restores the camera target path when the activity is recreated, for example after being
        // destroyed while the camera app was in front.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
        }
        // Binding has to come before initData and initView, because both use the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
        // initData must run first, since it creates the list, adapter and progress dialog that
        // loadData uses.
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(ShuHouZiXunActivity.this);
        super.onDestroy();
    }

    private void initData() {
        myProgressDialog = new MyProgressDialog(this);
        hospitalName = getIntent().getStringExtra("hospitalName");
        orderID = getIntent().getIntExtra("orderID", -1);
        canReply = getIntent().getIntExtra("canReply", 2);
        if (canReply == 1) {
            shuhouzixunDetailsBottomRl.setVisibility(View.VISIBLE);
        } else {
            shuhouzixunDetailsBottomRl.setVisibility(View.GONE);
        }
        list = new ArrayList<>();
        adapter = new ShuHouZiXunAdapter();
        shuhouzixunDetailListView.setAdapter(adapter);
    }

    private void initView() {
        viewTitle.setText(hospitalName);
    }

    @OnClick({R.id.shuhouzixun_details_iv_photo, R.id.titlebar_ib_goback, R.id.shuhouzixun_details_btn_send, R.id.shuhouzixun_details_et})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(ShuHouZiXunActivity.this);
                finish();
                break;
            case R.id.shuhouzixun_details_iv_photo:
                setDialog();
                break;
            case R.id.shuhouzixun_details_btn_send:
                // Every plain space is removed before the test, so "   " counts as empty and only
                // shows a toast, while "a b" passes. Only the space character is removed, so a
                // line break alone still counts as content. The text sent is the field content
                // unchanged, spaces included.
                if ("".equals(shuhouzixunDetailsEt.getText().toString().replace(" ", ""))) {
                    ToastUtils.showToast(ShuHouZiXunActivity.this, "请输入要发送的内容");
                    return;
                }
                sendNewInquiryChat("", shuhouzixunDetailsEt.getText().toString());
                break;
        }
    }

    /**
     * Posts one reply to the order's chat. Text replies pass an empty picIds and picture replies
     * pass empty text, so each request carries one kind of content. On success the input is
     * cleared and the whole thread reloaded. A false reState shows the server's message, and an
     * exception while reading the response shows the parse-failure toast.
     */
    private void sendNewInquiryChat(String picIds, String questionCententText) {
        myProgressDialog.show();
        OkHttpUtils
                .post()
                .url(MyUrl.ReplyOperationChat)
                .addParams("orderID", "" + orderID)
                .addParams("replyPic", picIds)
                .addParams("replyContent", questionCententText)//问题描述
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors dismiss the progress dialog here. Every handled
                        // response dismisses it after the try block, whether it succeeded, was
                        // refused or threw.
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(ShuHouZiXunActivity.this, "数据解析失败");
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            if (response.isReState()) {
                                shuhouzixunDetailsEt.setText("");
                                loadData();
                            } else {
                                ToastUtils.showToast(ShuHouZiXunActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(ShuHouZiXunActivity.this, "数据解析失败");
                        }
                        myProgressDialog.dismiss();

                    }
                });
    }

    /**
     * Fetches the full chat for orderID and swaps it into list. The adapter is notified only after
     * the list is refilled. The view then jumps to the last index so the newest entry shows; with
     * 12 entries it selects position 11.
     */
    private void loadData() {
        myProgressDialog.show();
        OkHttpUtils
                .post()
                .url(MyUrl.GetOperationChatDetail)
                .addParams("orderID", orderID + "")
                .build()
                .execute(new GenericsCallback<NetBean.MyConsultDetailBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                        ToastUtils.showToast(ShuHouZiXunActivity.this, "网络连接失败");
                    }

                    @Override
                    public void onResponse(NetBean.MyConsultDetailBean response, int id) {
                        try {
                            if (response.isReState()) {
                                list.clear();
                                // A missing result or chat list throws inside the try and ends at
                                // the parse-failure toast.
                                list.addAll(response.getReResult().getChatDetails());
                                adapter.notifyDataSetChanged();
                                shuhouzixunDetailListView.setSelection(list.size() - 1);
                            } else {
                                ToastUtils.showToast(ShuHouZiXunActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(ShuHouZiXunActivity.this, "数据解析失败");
                        }
                        myProgressDialog.dismiss();
                    }
                });

    }


    /**
     * Builds a fresh chooser dialog on each tap of the photo button. The gallery needs storage
     * permission. The camera asks for camera permission first and only inside that grant asks for
     * storage, so it starts only once both are granted. The dialog stays open until a grant
     * arrives or cancel is tapped.
     */
    private void setDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_picture_choose, null);
        dialog.setView(view);
        TextView camera = (TextView) view.findViewById(R.id.dialog_picture_camera);
        TextView album = (TextView) view.findViewById(R.id.dialog_picture_album);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_picture_cancel);
        pictureDialog = dialog.create();
        pictureDialog.getWindow().setBackgroundDrawableResource(R.color.c_00000000);
        pictureDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        pictureDialog.show();
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.storage(ShuHouZiXunActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        chooseFromAlbum(PublicStaticData.CHOOSE_FROM_ALBUM);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.camera(ShuHouZiXunActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        PermissionUtils.storage(ShuHouZiXunActivity.this, new PermissionUtils.OnPermissionResult() {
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
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureDialog.dismiss();
            }
        });
    }

    private void chooseFromCamera(int request_from_camera) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        filecamera = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
        fileName = filecamera.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            picUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", filecamera);
        } else {
            picUri = Uri.fromFile(filecamera);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, request_from_camera);
    }

    /**
     * Asks an app that handles ACTION_PICK for an image from external media storage; the choice
     * comes back as a content URI in onActivityResult.
     */
    private void chooseFromAlbum(int request_from_album) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, request_from_album);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    /**
     * Both sources end the same way: ImageUtils.saveBitmapToFile writes a copy of the image to a
     * new file, with 640 and 640 as its size arguments, and that copy is uploaded. Any result
     * other than RESULT_OK, such as a cancelled camera or picker, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PublicStaticData.CHOOSE_FROM_ALBUM && resultCode == RESULT_OK) {
            // The gallery returns a content URI, so it is first turned into a file path. The
            // copy's name ends in id.jpg, unlike the camera copies.
            Uri originalUri = data.getData();
            String filePath = ImageUtils.getRealFilePath(this, originalUri);
            File dstFile = FileUtils.createImageFile(System.currentTimeMillis() + "id.jpg");
            File saveBitmapToFile = ImageUtils.saveBitmapToFile(filePath, dstFile.getAbsolutePath(), 640, 640);
            File file = new File(saveBitmapToFile.getAbsolutePath());
            upLoadImage(file);

        }
        if (requestCode == PublicStaticData.CHOOSE_FROM_CAMERA && resultCode == RESULT_OK) {
            File dstFile = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
            // The camera wrote to fileName, set in chooseFromCamera or restored in onCreate. Its
            // resized copy goes to another file named by the current milliseconds.
            File saveBitmapToFile = ImageUtils.saveBitmapToFile(fileName, dstFile.getAbsolutePath(), 640, 640);
            File file = new File(saveBitmapToFile.getAbsolutePath());
            upLoadImage(file);

        }
    }

    /**
     * Follows the same steps as the gallery branch of onActivityResult: URI to path, resized copy,
     * then upload.
     */
    private void setPicToView(Uri originalUri) {
        String filePath = ImageUtils.getRealFilePath(this, originalUri);
        File dstFile = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
        File saveBitmapToFile = ImageUtils.saveBitmapToFile(filePath, dstFile.getAbsolutePath(), 640, 640);
        File file = new File(saveBitmapToFile.getAbsolutePath());
        upLoadImage(file);

    }


    /**
     * Uploads the file through ImageUtils.postImage. On success it takes the ID of the first
     * returned file and sends it as a picture-only reply; fileID 57, for example, goes out as
     * replyPic "57" with empty text. No progress dialog is shown during the upload. An empty file
     * list or another failure while reading the response is only logged.
     */
    private void upLoadImage(File file) {

        ImageUtils.postImage(file).execute(new GenericsCallback<NetBean.UpLoadFile>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(ShuHouZiXunActivity.this, "网络连接失败");
            }

            @Override
            public void onResponse(NetBean.UpLoadFile response, int id) {
                try {
                    if (response.isReState()) {
                        fileId = response.getReResult().getFiles().get(0).getFileID();
                        LogUtil.e("头像++++++++++++++++++++++++=" + response.getReResult().getFiles().get(0).getFileUrl());
                        sendNewInquiryChat(fileId + "", "");
                    } else {
                        ToastUtils.showToast(ShuHouZiXunActivity.this, response.getReMessage());
                    }
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
        });
    }


    @Override   //监听返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key removes the screen from the shared list; the
        // base class then handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(ShuHouZiXunActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws list as two kinds of row chosen by chatType: 1 for the user's own messages and 2 for
     * the other party's. Each row shows the time, an avatar loaded with Glide, a name, the text
     * and at most one picture.
     */
    public class ShuHouZiXunAdapter extends BaseAdapter {
        /**
         * One square size, from Utils.dip2px with 60, shared by every picture thumbnail. It is
         * built when the adapter is created in initData.
         */
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(ShuHouZiXunActivity.this, 60),
                Utils.dip2px(ShuHouZiXunActivity.this, 60));

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // IDs are positions, so they shift whenever loadData replaces the list.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Each call inflates a new row, so a recycled convertView is replaced and not reused.
            // Each picture therefore goes into a fresh GridLayout and never stacks on an earlier
            // one. A chatType other than 1 or 2 returns convertView as it was passed in.
            if (list.get(position).getChatType() == 1) {
                convertView = View.inflate(ShuHouZiXunActivity.this, R.layout.item_my_speak1, null);

                TextView tv_info = (TextView) convertView.findViewById(R.id.tv_user_info);
                tv_info.setVisibility(View.VISIBLE);
                tv_info.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tv_info.setTextColor(Color.parseColor("#999999"));
                tv_info.setText(MyDateUtils.timeStampToData(list.get(position).getChatTime(), "yyyy-MM-dd HH:mm:ss"));
                ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_user_headimg);
                // Avatar and picture paths are relative and get MyUrl.URL prefixed. The default
                // head image covers both loading and failure.
                Glide.with(ShuHouZiXunActivity.this)
                        .load(MyUrl.URL + list.get(position).getUserIcon())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into(iv_head);
                TextView tv_name = (TextView) convertView.findViewById(R.id.tv_user_name);
                // Rows of the user's own messages take the name from the stored userName
                // preference, not from the entry. Type 2 rows use the entry's getUserName.
                tv_name.setText(PublicStaticData.sharedPreferences.getString("userName", ""));

                TextView tv_content = (TextView) convertView.findViewById(R.id.tv_ask_content);
                tv_content.setText(list.get(position).getChatContent());

                GridLayout gridLayout = (GridLayout) convertView.findViewById(R.id.grid_pic);
                gridLayout.setVisibility(View.VISIBLE);
                // An empty chatPic hides the grid. Otherwise exactly one thumbnail is added, and
                // tapping it opens ImageUtils.imageBrower at index 0 over a one-element array
                // holding that path.
                if (!"".equals(list.get(position).getChatPic())) {

                    ImageView view = (ImageView) View.inflate(ShuHouZiXunActivity.this, R.layout.item_wenzhen_gridlayout, null);
                    view.setPadding(3, 3, 3, 3);
                    view.setLayoutParams(params);

                    Glide.with(ShuHouZiXunActivity.this)
                            .load(MyUrl.URL + list.get(position).getChatPic())
                            .placeholder(R.mipmap.noimg)
                            .error(R.mipmap.noimg)
                            .into(view);
                    gridLayout.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The path is read from list when tapped, not when the row was built.
                            ImageUtils.imageBrower(ShuHouZiXunActivity.this, 0, new String[]{
                                    list.get(position).getChatPic()
                            });
                        }
                    });
                } else {
                    gridLayout.setVisibility(View.GONE);
                }

            } else if (list.get(position).getChatType() == 2) {
                // Follows the same steps as the type 1 branch with the doctor row layout. The time
                // label keeps whatever visibility that layout gives it.
                convertView = View.inflate(ShuHouZiXunActivity.this, R.layout.item_doctor_speak1, null);

                TextView tv_info = (TextView) convertView.findViewById(R.id.tv_user_info);
                tv_info.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tv_info.setTextColor(Color.parseColor("#999999"));
                tv_info.setText(MyDateUtils.timeStampToData(list.get(position).getChatTime(), "yyyy-MM-dd HH:mm:ss"));
                ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_user_headimg);
                Glide.with(ShuHouZiXunActivity.this)
                        .load(MyUrl.URL + list.get(position).getUserIcon())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into(iv_head);
                TextView tv_name = (TextView) convertView.findViewById(R.id.tv_user_name);
                tv_name.setText(list.get(position).getUserName());

                TextView tv_content = (TextView) convertView.findViewById(R.id.tv_ask_content);
                tv_content.setText(list.get(position).getChatContent());

                GridLayout gridLayout = (GridLayout) convertView.findViewById(R.id.grid_pic);
                gridLayout.setVisibility(View.VISIBLE);
                if (!"".equals(list.get(position).getChatPic())) {

                    ImageView view = (ImageView) View.inflate(ShuHouZiXunActivity.this, R.layout.item_wenzhen_gridlayout, null);
                    view.setPadding(3, 3, 3, 3);
                    view.setLayoutParams(params);

                    Glide.with(ShuHouZiXunActivity.this)
                            .load(MyUrl.URL + list.get(position).getChatPic())
                            .placeholder(R.mipmap.noimg)
                            .error(R.mipmap.noimg)
                            .into(view);
                    gridLayout.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageUtils.imageBrower(ShuHouZiXunActivity.this, 0, new String[]{
                                    list.get(position).getChatPic()
                            });
                        }
                    });
                } else {
                    gridLayout.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }
}
