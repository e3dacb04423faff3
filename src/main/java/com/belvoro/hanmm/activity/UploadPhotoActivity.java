/*
 * Runs the photo step of an inquiry flow: it fetches the picture slots the server asks for, lets
 * the user fill each slot from the album or camera, and uploads the local files on leaving. A grid
 * position i is the index into imageList and list, and the fileID stored in fileList1. Every exit
 * (previous, next, title back, hardware back) calls submitInquiryImage. Its response saves the
 * local and server file lists to SharedPreferences, and getNewInquiryPics reads them back on the
 * next visit and pairs them by position to refill the slots. Only the next button, once every slot
 * is filled, stores the joined picture IDs and opens ChooseHospitalActivity.
 */
package com.belvoro.hanmm.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.FileEntity;
import com.belvoro.hanmm.entity.GetIquiryPicsEntity;
import com.belvoro.hanmm.entity.InquiryBean;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myadapter.InquiryMainAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.GridViewForScrollView;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//上传照片
public class UploadPhotoActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.uploadphoto_gv_image)
    GridViewForScrollView uploadphotoGvImage;
    /**
     * Picture slots returned by the server, one grid cell each; the adapter shares this list
     * object, so it is cleared and refilled in place rather than replaced.
     */
    private List<GetIquiryPicsEntity.PicsBean> imageList = new ArrayList<GetIquiryPicsEntity.PicsBean>();
    private InquiryMainAdapter inquiryMainAdapter;
    /**
     * Request code of the pending pick: fromAlbum is the slot index, fromCamera is the slot index
     * plus 10, and the unused source is set to -1 so onActivityResult matches only one branch.
     */
    private int fromAlbum, fromCamera;
    private Uri picUri;
    /**
     * Absolute path the camera was told to write to; addFromCamera reads the capture from this
     * path and never looks at the result intent.
     */
    private String fileName;
    private TextView dialogPictureCancel, dialogPictureAlbum, dialogPictureCamera;
    private Dialog pictureDialog;
    /**
     * One InquiryBean per slot, kept the same length as imageList, holding the bitmap the grid
     * shows for that slot.
     */
    private List<InquiryBean> list = new ArrayList<InquiryBean>();
    /**
     * Compressed local files chosen by the user, at most one per slot; here FileEntity's fileID is
     * the grid position, not a server ID.
     */
    private List<FileEntity> fileList1 = new ArrayList<>();
    /**
     * Files as returned by the upload; here fileID is the server's ID, and entry i belongs to the
     * slot named by fileList1 entry i.
     */
    private List<FileEntity> fileEntities = new ArrayList<>();
    private String picIDs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadphoto);
        // Registering here lets PublicStaticData.closeinquiryactivitys finish this screen together
        // with the other inquiry steps.
        PublicStaticData.inquiryactivitys.add(this);
        ButterKnife.bind(this);
        titlebarTvTitle.setText("上传照片");
        setAdapter();
        // When isChange is set, both saved lists are blanked before the fetch starts, so no
        // earlier upload is restored onto the new slots.
        if (PublicStaticData.sharedPreferences.getBoolean("isChange", false)) {
            SharedPreferences sp = getSharedPreferences("inquiryphotolist", MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("inquiryphotolist", "");
            edit.commit();
            SharedPreferences sp2 = getSharedPreferences("filelist1photo", MODE_PRIVATE);
            SharedPreferences.Editor edit2 = sp2.edit();
            edit2.putString("filelist1photo", "");
            edit2.commit();
        }
        getNewInquiryPics();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.uploadphoto_tv_previous, R.id.uploadphoto_tv_next, R.id.titlebar_ib_goback, R.id.inquiry_one_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            // 客服
            case R.id.inquiry_one_kefu:
                kefu();
                break;
            //返回到第二步
            case R.id.uploadphoto_tv_previous:
                // Type 2 uploads and saves the lists without opening the next screen.
                submitInquiryImage(2);
                PublicStaticData.inquiryactivitys.remove(this);
                finish();
                break;
            //下一步
            case R.id.uploadphoto_tv_next:
                // fileList1 holds at most one entry per slot, so it reaches imageList's size only
                // when every slot has a picture; e.g. 3 slots with 2 chosen shows the toast and
                // uploads nothing.
                if (fileList1.size() < imageList.size()) {
                    ToastUtils.showToast(this, "请将图片设置完整");
                } else {
                    submitInquiryImage(1);

                }
                break;
            //返回按钮
            case R.id.titlebar_ib_goback:
                // Unlike previous, this leaves the whole inquiry: it clears isFinishInquiry and
                // closes every registered inquiry activity, not just this one.
                PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry", false).commit();
                submitInquiryImage(2);
                PublicStaticData.closeinquiryactivitys();
                finish();
                break;
        }
    }

    //将图片信息存储到sharedPreference
    private void saveInfo(Context context, List<FileEntity> datas, String name) {
        // Serialises the list to JSON under a preferences file and key both called name; commit
        // writes synchronously, so the data is stored before the caller goes on.
        Gson gs = new Gson();
        String j = gs.toJson(datas);
        SharedPreferences sp = context.getSharedPreferences(name, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(name, j);
        edit.commit();
    }

    //取出sharedPreference里面的信息
    private List<FileEntity> getInfo(Context context, String name) {
        List<FileEntity> datas = null;
        Gson gs = new Gson();
        datas = new ArrayList<>();
        SharedPreferences sp = context.getSharedPreferences(name, MODE_PRIVATE);
        String info = sp.getString(name, "");
        // An absent or blanked key gives empty text, which Gson turns into null rather than an
        // empty list, hence the caller's null check.
        datas = gs.fromJson(info, new TypeToken<List<FileEntity>>() {
        }.getType());
        return datas;
    }

    //返回键改为返回到上一步
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A repeat count of 0 limits the upload to the first key-down, so holding back
                // does not send it again and again; super then handles back as usual.
                if (event.getRepeatCount() == 0) {
                    submitInquiryImage(2);
                    PublicStaticData.inquiryactivitys.remove(this);
                }
                break;


        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removed here too because the activity can be destroyed without going through the click
        // or key handlers.
        PublicStaticData.inquiryactivitys.remove(this);
        super.onDestroy();
    }

    // 适配器
    private void setAdapter() {
        // The adapter gets the same imageList and list objects, which is why later code changes
        // them in place and then calls notifyDataSetChanged.
        inquiryMainAdapter = new InquiryMainAdapter(imageList, list, this, R.layout.item_inquiry_gridview);
        uploadphotoGvImage.setAdapter(inquiryMainAdapter);
        uploadphotoGvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position becomes the slot index used through the whole pick and
                // upload path.
                setDialog(i);
            }
        });
    }

    //客服
    private void kefu() {
        // Only a successful reply with a non-empty service account opens ChatActivity; a network
        // error or any other reply shows the same no-service toast.
        OkHttpUtils.get().url(MyUrl.ServiceSessions).build().execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(UploadPhotoActivity.this, "没有在线客服");
            }

            @Override
            public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                if (response.isReState()) {
                    if (!TextUtils.isEmpty(response.getReResult().getServiceAccount())) {
                        PublicStaticData.sharedPreferences.edit().putString("HxAccount", response.getReResult().getServiceAccount()).commit();
                        Intent intent = new Intent(UploadPhotoActivity.this, ChatActivity.class);
                        intent.putExtra("userId", response.getReResult().getServiceAccount());
                        intent.putExtra("userName", "在线客服");
                        intent.putExtra("otherUrl", response.getReResult().getServiceIcon());
                        startActivity(intent);
                    } else ToastUtils.showToast(UploadPhotoActivity.this, "没有在线客服");
                } else ToastUtils.showToast(UploadPhotoActivity.this, "没有在线客服");
            }
        });
    }

    //获取图片
    private void getNewInquiryPics() {
        // The item types sent come from shared preferences and default to an empty string when
        // unset.
        OkHttpUtils.get().url(MyUrl.GetNewInquiryPics).addParams("itemTypeIDs", PublicStaticData.sharedPreferences.getString("itemTypeIDs", "")).build().
                execute(new GenericsCallback<NetBean.GetIquiryPicsBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(UploadPhotoActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.GetIquiryPicsBean response, int id) {
                        try {
                            if (response.isReState()) {
                                //noinspection ConstantConditions

                                if (response.getReResult().getPics() != null) {
                                    // Both lists are rebuilt together so list keeps one
                                    // InquiryBean per slot, since the adapter and the add methods
                                    // index both by the same position.
                                    imageList.clear();
                                    list.clear();
                                    imageList.addAll(response.getReResult().getPics());
                                    for (int i = 0; i < imageList.size(); i++) {
                                        list.add(new InquiryBean());
                                    }
                                    LogUtil.e("+++++++++++++++++++++++++++" + getInfo(UploadPhotoActivity.this, "inquiryphotolist"));
                                    // Restores the server IDs and URLs of a previous upload into
                                    // the slots of the local copies uploaded in the same order.
                                    if (getInfo(UploadPhotoActivity.this, "inquiryphotolist") != null) {

                                        fileEntities.addAll(getInfo(UploadPhotoActivity.this, "inquiryphotolist"));
                                        fileList1.addAll(getInfo(UploadPhotoActivity.this, "filelist1photo"));

                                        // Pairing is by position: with fileList1 [(2, a.jpg), (0,
                                        // b.jpg)] and fileEntities [(57, urlX), (58, urlY)], slot
                                        // 2 gets picID 57 and urlX, and slot 0 gets 58 and urlY.
                                        for (int i = 0; i < fileEntities.size(); i++) {
                                            imageList.get(fileList1.get(i).getFileID()).setPicID(fileEntities.get(i).getFileID());
                                            imageList.get(fileList1.get(i).getFileID()).setPicUrl(fileEntities.get(i).getFileUrl());
                                        }
                                        for (int i = 0; i < fileList1.size(); i++) {
                                            LogUtil.e("fileList1的第" + i + "张图片===" + fileList1.get(i).getFileID() + "====" + fileList1.get(i).getFileUrl());
                                        }

                                    }

                                    inquiryMainAdapter.notifyDataSetChanged();
                                }

                            } else
                                ToastUtils.showToast(UploadPhotoActivity.this, response.getReMessage());

                        } catch (Exception e) {
                            // Any exception thrown while applying the response, the restore loops
                            // included, ends here with the parse-failure toast.
                            ToastUtils.showToast(UploadPhotoActivity.this, "数据解析失败");
                        }
                    }
                });


    }

    //选择dialog
    private void setDialog(final int i) {
        // A new dialog and new view references are built on every tap; the listeners capture i, so
        // each dialog fills only the slot that opened it.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(UploadPhotoActivity.this);
        View view2 = LayoutInflater.from(UploadPhotoActivity.this).inflate(R.layout.dialog_picture_choose, null);
        builder2.setView(view2);
        dialogPictureCancel = (TextView) view2.findViewById(R.id.dialog_picture_cancel);
        dialogPictureCamera = (TextView) view2.findViewById(R.id.dialog_picture_camera);
        dialogPictureAlbum = (TextView) view2.findViewById(R.id.dialog_picture_album);
        pictureDialog = builder2.create();
        pictureDialog.getWindow().setBackgroundDrawableResource(R.color.c_00000000);
        pictureDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        pictureDialog.show();
        //从相册选择
        dialogPictureAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtils.storage(UploadPhotoActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        // dismiss sits inside onGranted, so if storage access is not granted the
                        // dialog stays open and no pick is started.
                        fromAlbum = i;
                        fromCamera = -1;
                        chooseFromAlbum(i);
                        pictureDialog.dismiss();
                    }
                });

            }
        });
        //从拍照选择
        dialogPictureCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path needs camera and then storage access; the +10 offset gives it a
                // request code apart from the album's for the same slot, e.g. slot 2 uses 12 and
                // addFromCamera gets 12 - 10 = 2.
                PermissionUtils.camera(UploadPhotoActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        PermissionUtils.storage(UploadPhotoActivity.this, new PermissionUtils.OnPermissionResult() {
                            @Override
                            public void onGranted() {
                                fromCamera = i + 10;
                                fromAlbum = -1;
                                chooseFromCamera(i + 10);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    //开始拍照
    private void chooseFromCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The request code goes into the file name, and fileName keeps the absolute path for
        // addFromCamera, since the camera writes straight to this file.
        File file = FileUtils.createImageFile(System.currentTimeMillis() + "idwodetian" + requestCode + ".jpg");
        fileName = file.getAbsolutePath();
//只需要修改authority 参数，必须与清单文件中provider的属性 android:authorities="包名.fileprovider"保持一致
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            picUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            picUri = Uri.fromFile(file);
        }
        // EXTRA_OUTPUT makes the camera app save the full image at picUri instead of returning a
        // thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, requestCode);
    }

    //从相册选取图片
    private void chooseFromAlbum(int requestCode) {
        // ACTION_PICK over external images returns the chosen image's content URI in the result
        // data, which addFromAblum resolves to a file path.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消选择或拍照时没有图片可处理
        if (resultCode != RESULT_OK) {
            return;
        }
        // Matching against the stored codes ties the result to the slot that started the pick, and
        // the -1 checks skip the source that was not used.
        if (requestCode == fromAlbum && fromAlbum != -1) {
            addFromAblum(fromAlbum, data);
        }
        if (requestCode == fromCamera && fromCamera != -1) {
            addFromCamera(fromCamera - 10);
        }
    }

    //处理打开相册后的返回
    private void addFromAblum(int i, Intent data) {
        Uri uri = data.getData();
        String s = ImageUtils.getRealFilePath(this, uri);
        // The picked image is re-encoded by ImageUtils.saveBitmapToFile into a new timestamped
        // file, and that copy, not the picked file, is what gets recorded for upload.
        File file = FileUtils.createImageFile(System.currentTimeMillis() + "id.jpg");
        File file1 = ImageUtils.saveBitmapToFile(s, file.getAbsolutePath(), 640, 640);
        LogUtil.e("1233大小", file1.length() + "");
        // Choosing again for a slot that already has a file replaces its path, keeping fileList1
        // at one entry per slot, which the next button's size check depends on.
        int index = indexOfFileId(i, fileList1);
        if (index != -1) {
            fileList1.get(index).setFileUrl(file1.getAbsolutePath());
        } else {
            fileList1.add(new FileEntity(i, file1.getAbsolutePath()));
        }

        // Decoded with no sampling options, unlike addFromCamera, and stored on the slot's
        // InquiryBean for the grid to show.
        Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
        list.get(i).setBitmap(bitmap);

        LogUtil.e("fileList1", fileList1.size() + "");
        for (int j = 0; j < fileList1.size(); j++) {
            LogUtil.e("fileList1的第" + j + "张图片===" + fileList1.get(j).getFileID() + "====" + fileList1.get(j).getFileUrl());
        }
        inquiryMainAdapter.notifyDataSetChanged();
    }

    //处理拍照图片
    private void addFromCamera(int i) {
        File file = FileUtils.createImageFile(System.currentTimeMillis() + "id.jpg");
        // Reads the capture from fileName, the path handed to the camera in chooseFromCamera, and
        // compresses it into a new file.
        File file1 = ImageUtils.saveBitmapToFile(fileName, file.getAbsolutePath(), 640, 640);
        int index = indexOfFileId(i, fileList1);
        if (index != -1) {
            fileList1.get(index).setFileUrl(file1.getAbsolutePath());
        } else {
            fileList1.add(new FileEntity(i, file1.getAbsolutePath()));
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 8 keeps every eighth pixel in each direction, so a 640x480 file becomes an
        // 80x60 bitmap; RGB_565 uses 2 bytes per pixel instead of 4, giving 80*60*2 = 9600 bytes.
        options.inSampleSize = 8;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;//同时设置才会有效
        options.inInputShareable = true;//当系统内存不够时候图片自动被回收

        Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath(), options);
        list.get(i).setBitmap(bitmap);

        LogUtil.e("fileList1", fileList1.size() + "");
        inquiryMainAdapter.notifyDataSetChanged();


    }

    //查找fileID对应的位置，没有则返回-1
    private int indexOfFileId(int fileID, List<FileEntity> datas) {
        // Linear scan that returns the first entry whose fileID equals the slot index, or -1; with
        // fileList1 [(2, ...), (0, ...)], asking for 0 returns 1.
        int result = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (fileID == datas.get(i).getFileID()) {
                result = i;
                break;
            }
        }
        return result;
    }

    //上传图片
    private void submitInquiryImage(final int type) {
        // Uploads every local file in fileList1; on success both lists are saved so that
        // getNewInquiryPics can pair them by position on the next visit.
        ImageUtils.postImage(fileList1, 0).execute(new GenericsCallback<NetBean.UpLoadFile>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(UploadPhotoActivity.this, "网络连接失败");
                LogUtil.e("#########", e.toString());
            }

            @Override
            public void onResponse(NetBean.UpLoadFile response, int id) {
                if (response.isReState()) {
                    // Replaced on each successful upload rather than merged, so it describes only
                    // the latest submission of fileList1.
                    fileEntities = response.getReResult().getFiles();
                    saveInfo(UploadPhotoActivity.this, fileEntities, "inquiryphotolist");
                    saveInfo(UploadPhotoActivity.this, fileList1, "filelist1photo");

                    for (int i = 0; i < fileList1.size(); i++) {
                        LogUtil.e("fileList1的第" + i + "张图片===" + fileList1.get(i).getFileID() + "====" + fileList1.get(i).getFileUrl());
                    }
                    // Only type 1, from the next button, stores the joined IDs and moves on; type
                    // 2 just keeps the saved lists.
                    if (type == 1) {
                        PublicStaticData.sharedPreferences.edit().putString("picIDs", getPhotoIDs(fileEntities)).commit();
                        Intent intent2 = new Intent(UploadPhotoActivity.this, ChooseHospitalActivity.class);
                        startActivity(intent2);
                    }

                } else ToastUtils.showToast(UploadPhotoActivity.this, response.getReMessage());
            }

        });
    }

    //获取所有图片的id

    private String getPhotoIDs(List<FileEntity> fileEntities) {

        // Joins the server file IDs with commas and no trailing comma, and also caches the result
        // in picIDs; e.g. IDs 57, 58, 61 give "57,58,61", and a null or empty list gives an empty
        // string.
        if (fileEntities == null) {
            picIDs = "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < fileEntities.size(); i++) {
                if (i == fileEntities.size() - 1) {
                    sb.append(fileEntities.get(i).getFileID());
                } else {
                    sb.append(fileEntities.get(i).getFileID() + ",");
                }
            }
            picIDs = sb.toString();

        }


        return picIDs;
    }


}
