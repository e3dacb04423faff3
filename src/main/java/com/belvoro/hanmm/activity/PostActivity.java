/*
 * Lets the user write a post with text, up to nine images from the album or camera, and labels
 * chosen in AddTabActivity, then publishes it. Chosen images and labels come back through
 * onActivityResult under request codes 411, 412 and 10000, and every image added or deleted
 * changes imgFile and the grid adapter together. Publishing compresses each image and uploads the
 * files first. It then joins the returned file ids with commas and posts the content, picture ids,
 * tag ids and topicId. postFlag blocks a second publish until a callback resets it, and a
 * successful post finishes the screen and sends a refresh broadcast chosen by whereFrom.
 */
package com.belvoro.hanmm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.AddPicEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.AddImageGridViewAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CompressImageUtil;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * 发表动态
 */
public class PostActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.post_et_put)
    EditText postEtPut;
    @Bind(R.id.post_et_add_lable)
    TextView postEtAddLable;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;
    @Bind(R.id.post_tagFlowLayout)
    TagFlowLayout postTagFlowLayout;//已选标签
    @Bind(R.id.gradview_add_img)
    GridView gridViewAddImg;//添加图片

    /**
     * URI handed to the camera as EXTRA_OUTPUT. It is a FileProvider content URI on Android N and
     * later, and a file URI before that.
     */
    private Uri picUri;// 拍照照片uri
    /**
     * Absolute path of the file the camera writes to. chooseFromCamera sets it, and addFromCamera
     * reads it when result 412 arrives.
     */
    private String fileName;
    /**
     * Selected label ids in the order they came out of the returned set; returnTagId joins them
     * for the Tags parameter.
     */
    private List<Integer> tagIDList = new ArrayList<>();
    /**
     * Same ids as tagIDList, held as an ArrayList so they can be sent back to AddTabActivity with
     * putIntegerArrayListExtra.
     */
    private ArrayList<Integer> tagsIDList = new ArrayList<>();
    /**
     * Files in the same order as the grid's image cells, so index i here is grid position i, which
     * the delete dialog relies on.
     */
    private List<File> imgFile = new ArrayList<>();// 图片
    /**
     * Empty unless the starting intent supplies it, and sent as TopicID either way.
     */
    private String topicId = "";
    /**
     * Chooses which refresh broadcast follows a successful post; values other than the two checked
     * in uploadData send none.
     */
    private String whereFrom = "";
    private AddImageGridViewAdapter gridviewAdapter;// 图片适配器
    private CustomDialog cancelDialog;

    /**
     * Names of the labels now shown in the flow layout, sent back to AddTabActivity as
     * selectedtagList.
     */
    private ArrayList<String> tagList = new ArrayList<>();
    private Dialog pictureDialog;
    private TextView dialogPictureCancel, dialogPictureCamera, dialogPictureAlbum;

    private MyProgressDialog loadingDialog;
    /**
     * Selected label id set from AddTabActivity; it stays null until the first label result and is
     * passed back as the data extra.
     */
    private Set<Integer> num;
    /**
     * True while a publish may start. The publish click sets it false, and it returns to true on
     * empty content or when an upload or post callback finishes.
     */
    private boolean postFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        // Kept in a shared activity list. Every way out of this screen (title back, hardware back,
        // successful post, onDestroy) removes it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        loadingDialog = new MyProgressDialog(this);
        titlebarTvTitle.setText(getString(R.string.post));
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setText(getString(R.string.post_publish));
        rlViewTitle.setBackgroundColor(getResources().getColor(R.color.c_fafafa));

        // Both extras are optional. A missing one keeps the empty-string default, so
        // whereFrom.equals in uploadData never runs on null.
        if (getIntent() != null && getIntent().getStringExtra("topicId") != null) {
            topicId = getIntent().getStringExtra("topicId");
        }
        if (getIntent() != null && getIntent().getStringExtra("whereFrom") != null) {
            whereFrom = getIntent().getStringExtra("whereFrom");
        }
        // Needs the views bound by ButterKnife above.
        initSetting();
    }

    private void initSetting() {

        // The click handler below treats the last cell, index getCount() - 1, as the add-image
        // cell.
        gridviewAdapter = new AddImageGridViewAdapter(PostActivity.this, ConstantEnum.POSTACTIVITY);
        gridViewAddImg.setAdapter(gridviewAdapter);
        gridViewAddImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int index, long id) {
                //点击添加图片
                if (index == gridviewAdapter.getCount() - 1) {

                    // With nine files already chosen, only the toast shows; below nine the picture
                    // source dialog opens.
                    if (imgFile.size() >= 9) {
                        ToastUtils.showToast(PostActivity.this, "亲，最多只能选择9张图片哟~");
                    } else if (imgFile.size() < 9) {// 添加
                        // 设置dialog实现对应的功能选择器
                        setDialog();
                    }
                }

                // The delete listener is attached when the cell is tapped. It looks up the cell's
                // current position when delete is pressed. Tapping again replaces it.
                view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when delete is pressed, not when the listener was
                        // attached, so it reflects any earlier deletions.
                        final int pos = gridViewAddImg.getPositionForView(view);
                        cancelDialog = new CustomDialog(PostActivity.this, R.layout.dialog_ok_cancel_layout);
                        cancelDialog.setCanceledOnTouchOutside(false);
                        cancelDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelDialog.dismiss();
                            }
                        });
                        cancelDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removing the same index from the adapter and from imgFile keeps
                                // them aligned. For example, deleting position 1 of three images
                                // moves the third file to index 1 in both.
                                gridviewAdapter.removeItem(pos);
                                imgFile.remove(pos);
                                gridviewAdapter.notifyDataSetChanged();
                                cancelDialog.dismiss();
                            }
                        });
                        cancelDialog.show();
                    }
                });
            }
        });
    }

    @OnClick({R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback, R.id.post_et_add_lable})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the current id set, names and ids so AddTabActivity can show what is already
            // chosen; its answer returns under request code 10000.
            case R.id.post_et_add_lable:
                //添加标签
                Intent intent = new Intent(PostActivity.this, AddTabActivity.class);
                // num is still null here if no labels have been picked yet.
                intent.putExtra("data", (Serializable) num);
                intent.putStringArrayListExtra("selectedtagList", tagList);
                intent.putIntegerArrayListExtra("tagsIDList", tagsIDList);
                startActivityForResult(intent, 10000);
                break;
            case R.id.titlebar_tv_right_font:
                //发表动态
                if (postFlag) {
                    // The flag is cleared before the content check so repeated taps cannot start
                    // two uploads; empty content sets it back at once.
                    postFlag = false;
                    loadingDialog.show();
                    String postContent = postEtPut.getText().toString();
                    if (TextUtils.isEmpty(postContent)) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(PostActivity.this, "请填写内容");
                        postFlag = true;
                    } else {
                        // Compressed copies are uploaded while imgFile keeps the picked files, so
                        // each publish attempt compresses again from them.
                        List<File> radioFileList = new ArrayList<>();
                        //圧缩图片
                        for (int i = 0; i < imgFile.size(); i++) {
                            radioFileList.add(CompressImageUtil.radioImage(imgFile.get(i)));
                        }
                        //上传数据
                        uploadFile(radioFileList);
                    }
                }
                break;
            case R.id.titlebar_ib_goback:
                // Removed from the shared list before finishing, as the hardware back key and
                // onDestroy also do.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                PostActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label result is handled whatever the resultCode is; only a null intent skips it.
        if (requestCode == 10000) {
            if (data == null)
                return;
            postTagFlowLayout.setVisibility(View.VISIBLE);
            // Both id lists are cleared before copying, so a new selection replaces the old one
            // instead of adding to it.
            num = (Set<Integer>) data.getSerializableExtra("data");
            tagIDList.clear();
            tagsIDList.clear();
            for (Integer anInt : num) {
                tagIDList.add(anInt);
                tagsIDList.add(anInt);
            }
            tagList.clear();
            tagList.addAll(data.getStringArrayListExtra("tag"));
            // Each getView call reads the names again from the result intent's tag extra.
            postTagFlowLayout.setAdapter(new TagAdapter<String>(data.getStringArrayListExtra("tag")) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(PostActivity.this).inflate(R.layout.tag_tv, parent, false);
                    tv.setText(data.getStringArrayListExtra("tag").get(position));
                    return tv;
                }
            });
        }
        // Image results are used only with RESULT_OK. 411 is the album and 412 the camera,
        // matching the codes passed in setDialog.
        if (resultCode == RESULT_OK) {
            //图库
            if (requestCode == 411) {
                addFromAblum(data);
            } else if (requestCode == 412) { //相机
                addFromCamera(data);
            }
        }
    }

    /**
     * Resolves the picked URI to a file path and writes a copy through saveBitmapToFile with 640
     * by 640 to a new timestamped file. It then decodes that copy for the grid preview and adds it
     * to the adapter and imgFile. Any exception is printed, and an exception before addItem leaves
     * both lists unchanged.
     */
    private void addFromAblum(Intent data) {
        try {
            Uri uri = data.getData();
            //没有裁剪的原图路径
            String filePath = ImageUtils.getRealFilePath(this, uri);
            //与图片路径对应的图片的缩放、旋转文件
            File imageFile = FileUtils.createImageFile(System.currentTimeMillis() + "id" + ".jpg");

            //根据img得到在内存中的bitmap
            File cameraFile = ImageUtils.saveBitmapToFile(filePath, imageFile.getAbsolutePath(), 640f, 640f);
            Bitmap bitmap = BitmapFactory.decodeFile(cameraFile.getAbsolutePath());
            AddPicEntity bean = new AddPicEntity();
            bean.setImgBitmap(bitmap);
            gridviewAdapter.addItem(bean);

            // The written copy, not the album original, is the file uploaded at publish time.
            imgFile.add(cameraFile);
            gridviewAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //从相机选取图片
    private void addFromCamera(Intent data) {
        try {
            //加载数据
            BitmapFactory.Options options = new BitmapFactory.Options();
            //图片尺寸为原始1/8
            options.inSampleSize = 8;
            // A sample size of 8 shrinks each side, so a 4000 by 3000 photo decodes to 500 by 375.
            // RGB_565 stores two bytes per pixel, so that preview takes about 375 KB.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;

            // The camera wrote the full photo to fileName. Only a preview is decoded here, and the
            // full file joins imgFile together with the grid item.
            Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
            AddPicEntity bean = new AddPicEntity();
            bean.setImgBitmap(bitmap);
            gridviewAdapter.addItem(bean);
            // The full-size photo is stored; it is compressed only when the post is published.
            imgFile.add(new File(fileName));
            gridviewAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDialog() {
        // A new dialog is built each time the add cell is tapped, and the dialog and its three
        // text view fields are overwritten.
        final AlertDialog.Builder builder = new AlertDialog.Builder(PostActivity.this);
        View view = LayoutInflater.from(PostActivity.this).inflate(R.layout.dialog_picture_choose, null);
        builder.setView(view);
        dialogPictureCancel = (TextView) view.findViewById(R.id.dialog_picture_cancel);
        dialogPictureCamera = (TextView) view.findViewById(R.id.dialog_picture_camera);
        dialogPictureAlbum = (TextView) view.findViewById(R.id.dialog_picture_album);
        pictureDialog = builder.create();
        pictureDialog.getWindow().setBackgroundDrawableResource(R.color.c_00000000);
        pictureDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        pictureDialog.show();

        dialogPictureAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album needs storage permission, and the dialog closes only after it is
                // granted.
                PermissionUtils.storage(PostActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        chooseFromAlbum(411);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        dialogPictureCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera asks for camera permission and then storage permission;
                // chooseFromCamera runs only once both are granted.
                PermissionUtils.camera(PostActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        PermissionUtils.storage(PostActivity.this, new PermissionUtils.OnPermissionResult() {
                            @Override
                            public void onGranted() {
                                chooseFromCamera(412);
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

    //拍照选取图片
    private void chooseFromCamera(int index) {
        // 调取照相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name combines the current time with the request code.
        File cameraFile = FileUtils.createImageFile(System.currentTimeMillis() + "idwordtian" + index + ".jpg");
        // The file joins imgFile, together with the grid item, only in addFromCamera.
        fileName = cameraFile.getAbsolutePath();
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, a file URI cannot be handed to another app, so a content URI is
            // issued. The authority must match a FileProvider declared for this package.
            picUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        } else {
            picUri = Uri.fromFile(cameraFile);
        }
        // 将图片uri传递进去，调取并返回照片
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, index);
    }

    //从相册选取图片
    private void chooseFromAlbum(int index) {
        // 调取系统相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Restricts the picker to images in shared external storage; the chosen item's URI comes
        // back through data.getData() in addFromAblum.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, index);
    }

    /**
     * 提交数据
     */
    private void uploadData(String imgId) {
        // MomentPictures is the comma-joined file id string, or empty when no images were chosen.
        // Tags comes from returnTagId.
        OkHttpUtils.post().url(MyUrl.SendPostMoment).addParams("MomentContent", postEtPut.getText().toString()).addParams("MomentPictures", imgId)
                .addParams("Tags", returnTagId()).addParams("TopicID", topicId).build().execute(new GenericsCallback<NetBean.UpLoadPostBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Resets the flag so the user can tap publish again.
                postFlag = true;
                loadingDialog.dismiss();
                ToastUtils.showToast(PostActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(NetBean.UpLoadPostBean response, int id) {
                loadingDialog.dismiss();
                ToastUtils.showToast(PostActivity.this, response.getReMessage());
                // Only a successful state removes and finishes the screen and sends the broadcast.
                // On failure the server message shows and the screen stays.
                if (response.isReState()) {
                    PublicStaticData.activitys_if_dijie_finish.remove(PostActivity.this);
                    PostActivity.this.finish();
                    if (whereFrom.equals("TopicDetailsActivity")) {
                        Intent intent = new Intent();
                        intent.setAction("com.refreshHotTopicList");
                        sendBroadcast(intent);
                    } else if (whereFrom.equals("ShequFragment")) {
                        Intent intent = new Intent();
                        intent.setAction("FATIEZI_SHEQU_REFRESH");
                        sendBroadcast(intent);
                    }
                }
                // Reached in both outcomes, so publishing is allowed again after any response.
                postFlag = true;
            }
        });
    }

    /**
     * 上传文件
     */
    private void uploadFile(List<File> files) {
        // With images, the files are uploaded first and uploadData runs only after a successful
        // upload response. Without images, the post goes straight out with no picture ids.
        if (files != null && files.size() > 0) {
            ImageUtils.postImage(files).execute(new GenericsCallback<NetBean.UpLoadFile>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    postFlag = true;
                    loadingDialog.dismiss();
                    ToastUtils.showToast(PostActivity.this, "上传图片失败！");
                }

                @Override
                public void onResponse(NetBean.UpLoadFile response, int id) {
                    try {
                        if (response.isReState()) {
                            String imgId = "";
                            // Appends a comma after every id except the last. For example, file
                            // ids 7, 8 and 9 give "7,8,9".
                            for (int i = 0; i < response.getReResult().getFiles().size(); i++) {
                                if (i == response.getReResult().getFiles().size() - 1) {
                                    imgId += response.getReResult().getFiles().get(response.getReResult().getFiles().size() - 1).getFileID();
                                } else
                                    imgId += response.getReResult().getFiles().get(i).getFileID() + ",";
                            }
                            uploadData(imgId);

                        } else {
                            postFlag = true;
                            loadingDialog.dismiss();
                            ToastUtils.showToast(PostActivity.this, "上传图片失败！");
                        }
                    } catch (Exception e) {
                        postFlag = true;
                        loadingDialog.dismiss();
                        ToastUtils.showToast(PostActivity.this, "上传图片失败！");
                    }
                }
            });
        } else {
            // The dialog is dismissed before posting here, and postFlag is reset later by
            // uploadData's callbacks.
            loadingDialog.dismiss();
            uploadData("");
        }

    }

    //将标签ID装换为String隔开
    private String returnTagId() {
        // Builds a comma-separated id list, for example [3, 5] gives "3,5"; an empty list gives an
        // empty string.
        StringBuilder tagStr = new StringBuilder();
        for (int i = 0; i < tagIDList.size(); i++) {
            if (i == tagIDList.size() - 1) {
                tagStr.append("" + tagIDList.get(i) + "");
            } else
                tagStr.append(tagIDList.get(i) + ",");
        }
        return tagStr.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every permission result to the shared PermissionsManager instance.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event, with repeat count 0, removes the activity; super then
        // handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removal here also covers exits not seen above, such as the system finishing the
        // activity.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
