/*
 * Screen for writing and publishing a diary entry for the order passed in the launching intent.
 * onCreate loads the stage options from the server into a popup list. The user then picks a stage,
 * adds up to nine photos from the album or camera, and sets scores in SatisfactionActivity.
 * Publishing runs as a chain: the text is checked, each photo is compressed, uploadFile posts the
 * photos and joins the returned ids, and uploadData posts the entry and finishes the screen on
 * success. The grid adapter and imgFile are kept aligned by index, and diaryFlag blocks a second
 * publish while one is running.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.AddPicEntity;
import com.belvoro.hanmm.entity.DiaryItemEntity;
import com.belvoro.hanmm.entity.FileEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.AddImageGridViewAdapter;
import com.belvoro.hanmm.myadapter.AfterOptionsAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.CompressImageUtil;
import com.belvoro.hanmm.myutils.ConstantEnum;
import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DiaryActivity extends AutoLayoutActivity {
    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.diary_iv)
    ImageView diaryIv;
    @Bind(R.id.diary_tv_laclinic_montreux)
    TextView diaryTvLaclinicMontreux;
    @Bind(R.id.diary_tv_canthus)
    TextView diaryTvCanthus;
    @Bind(R.id.diary_tv_date)
    TextView diaryTvDate;
    @Bind(R.id.diary_et_put)
    EditText diaryEtPut;
    @Bind(R.id.diary_tv_satisfaction)
    TextView diaryTvSatisfaction;
    @Bind(R.id.gradview_add_img)
    GridView gridViewAddImg;
    @Bind(R.id.diary_tv_operation_days)
    TextView tvOperationDays;//术后天数
    /**
     * Read from the "diaryItem" extra. Its order ids feed both loadData and uploadData, and its
     * hospital, item and creation time fill the header.
     */
    private DiaryItemEntity diaryBean;//门诊日记信息
    private MyProgressDialog loadingDialog;

    private TextView dialogPictureCancel;//拍照Dialog取消按钮
    private TextView dialogPictureCamera;//拍照Dialog相机
    private TextView dialogPictureAlbum;//拍照相册
    private Dialog pictureDialog;//拍照Dialog

    /**
     * Files to upload, matched index for index with the images in gridviewAdapter. Every add and
     * every delete touches both lists at the same position, and the nine-picture limit is counted
     * on this list.
     */
    private List<File> imgFile = new ArrayList<File>();
    private Uri picUri;
    /**
     * Absolute path of the file the camera writes into. chooseFromCamera sets it, and
     * addFromCamera reads it back when result 312 arrives.
     */
    private String fileName;

    /**
     * The scores stay -3 until SatisfactionActivity returns with result code 202. Whatever value
     * is held is sent as is by uploadData, and it is passed back into SatisfactionActivity on the
     * next visit.
     */
    private int chineseScore = -3;//中文服务评分
    private int hospitalScore = -3;//医院环境评分
    private int treatmentScore = -3;//治疗满意度评分
    private String leavingMessage = "";//留言
    /**
     * loadData presets this to the first option, and the popup in afterOperation can change it; it
     * is sent as "Stage", and it stays 0 if the options never load.
     */
    private int optionId;//术后阶段选项id

    private boolean isNotice = false;
    private int stageId = -1;
    private AddImageGridViewAdapter gridviewAdapter;
    private CustomDialog cancelDialog;
    private AfterOptionsAdapter optionsAdapter;

    /**
     * True while no publish is running. It is cleared when publishing starts and set back on every
     * path that ends the chain: empty text, a failed or rejected photo upload, and a failed or
     * answered entry post.
     */
    private boolean diaryFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);
        // Registered in a shared static list; the back button, back key, successful publish and
        // onDestroy each remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        titlebarTvTitle.setText(getString(R.string.diary));
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setText(getString(R.string.diary_publish));
        //接收门诊信息
        if (getIntent() != null) {
            diaryBean = (DiaryItemEntity) getIntent().getSerializableExtra("diaryItem");
            // getInt returns 0 when the extras carry no "stageId".
            stageId = getIntent().getExtras().getInt("stageId");
        }
        // Created before loadData runs, because the options callback fills this adapter and the
        // popup in afterOperation shows it.
        optionsAdapter = new AfterOptionsAdapter(this);
        optionsAdapter.notifyDataSetChanged();
        loadingDialog = new MyProgressDialog(this);
        // Shown here and dismissed by either loadData callback, so the screen stays covered until
        // the options request ends.
        loadingDialog.show();
        loadData();
        initSetting();
    }
    /**
     * 显示门诊信息并初始化图片网格
     */
    private void initSetting() {
        // Without a diaryItem extra the header keeps its layout text; the date shown is the
        // creation timestamp formatted as yyyy-MM-dd.
        if (diaryBean != null) {
            diaryTvLaclinicMontreux.setText(diaryBean.getHospitalName());
            diaryTvCanthus.setText(diaryBean.getItemName());
            diaryTvDate.setText(MyDateUtils.timeStampToData(diaryBean.getCreatTime()
                    , "yyyy-MM-dd"));
        }
        // The adapter's last cell is the add button: a tap on position getCount() - 1 opens the
        // picture chooser, and the other cells hold pictures.
        gridviewAdapter = new AddImageGridViewAdapter(this, ConstantEnum.DIARYACTIVITY);
        gridViewAddImg.setAdapter(gridviewAdapter);
        gridViewAddImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //添加图片
                if (position == gridviewAdapter.getCount() - 1) {
                    // imgFile is counted here, not the adapter. With 9 pictures chosen, a further
                    // tap only shows a toast; below 9 the chooser opens.
                    if (imgFile.size() >= 9) {
                        ToastUtils.showToast(DiaryActivity.this,
                                "亲，最多只能选择9张图片哟~");
                    } else if (imgFile.size() < 9) {
                        setDialog(); //弹出选取拍照的Dialog
                    }
                }
                //删除图片
                view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the icon is pressed, from the icon's current
                        // place in the grid, so it matches the index in both the adapter and
                        // imgFile at that moment.
                        final int pos = gridViewAddImg.getPositionForView(v);
                        cancelDialog = new CustomDialog(DiaryActivity.this, R.layout
                                .dialog_ok_cancel_layout);
                        cancelDialog.setCanceledOnTouchOutside(false);
                        cancelDialog.findViewById(R.id.tv_cancle).setOnClickListener(new
                                                                                             View.OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(View
                                                                                                                             v) {
                                                                                                     cancelDialog.dismiss();
                                                                                                 }
                                                                                             });
                        cancelDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The adapter item and the file are removed at the same index to
                                // keep the two lists aligned; removing only one would upload a
                                // picture other than the one shown.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used for SatisfactionActivity. Only result code 202 copies back
        // the three scores and the message; any other result keeps the old values.
        if (requestCode == 201) {
            if (resultCode == 202) {
                chineseScore = data.getExtras().getInt("Chinese");
                hospitalScore = data.getExtras().getInt("Hospital");
                treatmentScore = data.getExtras().getInt("Treatment");
                leavingMessage = data.getExtras().getString("LeavingMessage");
            }
        }
        // Album (311) and camera (312) results are handled only when the picker reports RESULT_OK,
        // so a cancelled pick adds nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 311) {//相册
                addFromAblum(data);
            } else if (requestCode == 312) {//相机
                // data is passed along, but the camera path reads the photo from fileName, the
                // file named in EXTRA_OUTPUT.
                addFromCamera(data);
            }
        }
    }

    @OnClick({R.id.titlebar_ib_goback, R.id.titlebar_tv_right_font, R.id.diary_tv_satisfaction,
            R.id.diary_tv_operation_days})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.diary_tv_operation_days:
                afterOperation();
                break;
            case R.id.titlebar_ib_goback:
                // The screen is removed from the shared list before finishing, as the other exit
                // paths also do.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.diary_tv_satisfaction:
                // The current scores and message are sent along so SatisfactionActivity opens with
                // them; the reply comes back through onActivityResult with code 201.
                Intent intent = new Intent(this, SatisfactionActivity.class);
                Bundle b = new Bundle();
                b.putInt("Chinese", chineseScore);
                b.putInt("Hospital", hospitalScore);
                b.putInt("Treatment", treatmentScore);
                b.putString("LeavingMessage", leavingMessage);
                intent.putExtras(b);
                startActivityForResult(intent, 201);
                break;
            case R.id.titlebar_tv_right_font:
                // While diaryFlag is false a publish is already running, and further taps fall
                // through to break without doing anything.
                if (diaryFlag) {
                    diaryFlag = false;
                    loadingDialog.show();
                    String diaryContent = diaryEtPut.getText().toString();
                    // Empty text stops the chain before any network call and reopens publishing.
                    if (Utils.isEmpty(diaryContent)) {
                        diaryFlag = true;
                        loadingDialog.dismiss();
                        ToastUtils.showToast(this, "请填写内容");
                        return;
                    } else {
                        // Each selected file is passed through CompressImageUtil.radioImage, and
                        // the results, in the same order, are what gets uploaded.
                        List<File> radioFileList = new ArrayList<>();
                        for (int i = 0; i < imgFile.size(); i++) {
                            radioFileList.add(CompressImageUtil.radioImage(imgFile.get(i)));
                        }
                        uploadFile(radioFileList);
                    }
                }
                break;
        }
    }

    /**
     * 术后几天popuwindow
     */
    public void afterOperation() {
        // Anonymous popup whose setAdapter hook puts the shared optionsAdapter into its list.
        MyPopuwindow myPopuwindow = new MyPopuwindow(this, "") {
            @Override
            public void setAdapter(ListView listView) {
                listView.setAdapter(optionsAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long
                            id) {
                        // A chosen row updates both the label and optionId, which uploadData sends
                        // as Stage.
                        tvOperationDays.setText(optionsAdapter.getItem(position).getOptionName());
                        optionId = optionsAdapter.getItem(position).getOptionID();
                        dismiss();
                    }
                });
            }
        };
        // The popup opens below the ll_choose_operation view, shifted 2 pixels down.
        myPopuwindow.showAsDropDown(findViewById(R.id.ll_choose_operation), 0, 2);
    }

    /**
     * 弹出选择相册或者拍照Dialog
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_picture_choose, null);
        builder.setView(view);
        dialogPictureCancel = (TextView) view.findViewById(R.id.dialog_picture_cancel);
        dialogPictureCamera = (TextView) view.findViewById(R.id.dialog_picture_camera);
        dialogPictureAlbum = (TextView) view.findViewById(R.id.dialog_picture_album);
        pictureDialog = builder.create();
        pictureDialog.getWindow().setBackgroundDrawableResource(R.color.c_00000000);
        pictureDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        pictureDialog.show();
        //从相册里选择图片点击事件
        dialogPictureAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album needs only storage permission; the dialog is dismissed only after
                // permission is granted and the picker has been launched.
                PermissionUtils.storage(DiaryActivity.this, new PermissionUtils
                        .OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        chooseFromAlbum(311);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        //选择照相发布点击事件
        dialogPictureCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera asks for camera permission and then, inside its granted callback, for
                // storage, so chooseFromCamera, which creates a file, runs only after both are
                // granted.
                PermissionUtils.camera(DiaryActivity.this, new PermissionUtils.OnPermissionResult
                        () {
                    @Override
                    public void onGranted() {
                        PermissionUtils.storage(DiaryActivity.this, new PermissionUtils
                                .OnPermissionResult() {
                            @Override
                            public void onGranted() {
                                chooseFromCamera(312);
                                pictureDialog.dismiss();
                            }
                        });
                    }
                });
            }
        });
        //取消发布点击事件
        dialogPictureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureDialog.dismiss();
            }
        });
    }
    /**
     * 选择相册图片之后的回调（不压缩）
     */
    private void addFromAblum1(Intent data) {
        try {
            // Decodes the picked image at full size straight from its content Uri and stores the
            // file that Utils.uri2file resolves, without the resizing done in addFromAblum.
            Bitmap bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data
                    .getData());
            AddPicEntity tempAddPicBean = new AddPicEntity();
            tempAddPicBean.setImgBitmap(bm);
            gridviewAdapter.addItem(tempAddPicBean);
            imgFile.add(Utils.uri2file(this, data.getData()));
            gridviewAdapter.notifyDataSetChanged();//通知GridView发生了改变
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择相册图片之后的回调
     */
    private void addFromAblum(Intent data) {
        try {
            Uri destinationUri;
            destinationUri = data.getData();
            // The content Uri is turned into a file path so ImageUtils can read the original from
            // disk.
            String fileRealPath = ImageUtils.getRealFilePath(this, destinationUri);
            // Each pick gets a new file, named from the current time, to receive the resized copy,
            // so the original file itself is not what this path adds.
            File tempFile = FileUtils.createImageFile(System.currentTimeMillis()
                    + "id" + ".jpg");
            // The file returned from saveBitmapToFile, called with 640 for both size arguments, is
            // both decoded for the grid thumbnail and added to imgFile.
            File compressFile = ImageUtils.saveBitmapToFile(fileRealPath, tempFile
                    .getAbsolutePath(), 640.0F, 640.0F);
            Bitmap bm = BitmapFactory.decodeFile(compressFile.getAbsolutePath());
            AddPicEntity tempAddPicBean = new AddPicEntity();
            tempAddPicBean.setImgBitmap(bm);
            gridviewAdapter.addItem(tempAddPicBean);
            imgFile.add(compressFile);
            gridviewAdapter.notifyDataSetChanged();//通知GridView发生了改变
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Linear search that returns the index of the first entry whose file id equals fileId, or -1
     * when none match or the list is empty; for ids [12, 32] and fileId 32 it returns 1.
     */
    private int indexOfFileId(int fileId, List<FileEntity> files) {
        int position = -1;
        for (int i = 0; i < files.size(); i++) {
            if (fileId == files.get(i).getFileID()) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 拍照回調
     */

    private void addFromCamera(Intent data) {
        try {
            //进行图片的显示 首先进行图片大小的优化，防止OOM
            BitmapFactory.Options opts = new BitmapFactory.Options();
            //缩小为原图的1/8
            opts.inSampleSize = 8;
            // RGB_565 uses 2 bytes per pixel instead of 4. With the 1/8 sample, a 4000x3000 photo
            // decodes as 500x375, about 375 KB.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            // 获取资源图片
            Bitmap bm = BitmapFactory.decodeFile(fileName, opts);
            AddPicEntity tempAddPicBean = new AddPicEntity();
            tempAddPicBean.setImgBitmap(bm);
            gridviewAdapter.addItem(tempAddPicBean);
            // Only the thumbnail is scaled down; the full-size file at fileName is what goes into
            // imgFile and later through compression for upload.
            imgFile.add(new File(fileName));
            gridviewAdapter.notifyDataSetChanged();//通知GridView发生了改变
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 拍照
     */
    private void chooseFromCamera(int requestCode) {
        // The target file is created before the camera starts, and fileName keeps its path for
        // addFromCamera, which adds it to imgFile.
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File tempFile = FileUtils.createImageFile(System.currentTimeMillis()
                + "idwordtian" + requestCode + ".jpg");
        fileName = tempFile.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            picUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider",
                    tempFile);
        } else {
            picUri = Uri.fromFile(tempFile);
        }
        // EXTRA_OUTPUT makes the camera write the full photo to tempFile instead of returning it
        // in the result intent.
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent2.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent2, requestCode);//采用ForResult打开
    }

    /**
     * 在相册中获取图片
     */
    private void chooseFromAlbum(int requestCode) {
        // ACTION_PICK over external image content; the chosen image's Uri arrives in the data of
        // onActivityResult.
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent1, requestCode);
    }

    /**
     * 上传数据
     */
    private void uploadData(String imgIds) {
        // Posts the entry. imgIds is the comma-separated id list from uploadFile, or empty when no
        // picture was chosen. The scores are sent as held, including -3 if they were never set.
        OkHttpUtils.post()
                .url(MyUrl.SendDiary)
                .addParams("OrderID", "" + diaryBean.getOrderID())
                .addParams("OrderDetailID", "" + diaryBean.getOrderDetailID())
                .addParams("Stage", "" + optionId)
                .addParams("ChineseService", "" + chineseScore)
                .addParams("HospitalEnvironment", "" + hospitalScore)
                .addParams("CureSatisfaction", "" + treatmentScore)
                .addParams("Message", leavingMessage)
                .addParams("DiaryContent", diaryEtPut.getText().toString())
                .addParams("Pics", imgIds)
                .build()
                .execute(new GenericsCallback<NetBean.PublishDiaryBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        diaryFlag = true;
                        loadingDialog.dismiss();
                        ToastUtils.showToast(DiaryActivity.this, e.getMessage());
                        PublicStaticData.isPubDiarySuccess = false;
                    }
                    @Override
                    public void onResponse(NetBean.PublishDiaryBean response, int id) {
                        diaryFlag = true;
                        loadingDialog.dismiss();
                        ToastUtils.showToast(DiaryActivity.this, response
                                .getReMessage());
                        // The shared success flag is reset on every response and set to true only
                        // after a successful post has removed and finished this screen.
                        PublicStaticData.isPubDiarySuccess = false;
                        if (response.isReState()) {
                            PublicStaticData.activitys_if_dijie_finish.remove(DiaryActivity.this);
                            finish();
                            PublicStaticData.isPubDiarySuccess = true;
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadFile(List<File> file) {
        // With no pictures the upload is skipped and the entry is posted at once with an empty
        // Pics value.
        if (file != null && file.size() > 0) {
            ImageUtils.postImage(file).execute(new GenericsCallback<NetBean.UpLoadFile>(new
                                                                                                JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    diaryFlag = true;
                    loadingDialog.dismiss();
                    ToastUtils.showToast(DiaryActivity.this, "上传图片失败！");
                }
                @Override
                public void onResponse(NetBean.UpLoadFile response, int id) {
                    try {
                        if (response.isReState()) {
                            String imgIds = "";
                            // Joins the returned ids: every id but the last gets a trailing comma,
                            // then the last is appended bare. For ids 12 and 32 the string becomes
                            // "12," and then "12,32".
                            for (int i = 0; i < response.getReResult().getFiles().size() - 1;
                                 i++) {
                                imgIds += response.getReResult().getFiles().get(i).getFileID()
                                        + ",";
                            }//12,32,
                            // An empty file list makes get(-1) throw. That, or a null anywhere in
                            // the response, lands in the catch below, which reopens publishing.
                            imgIds += response.getReResult().getFiles().get(response
                                    .getReResult().getFiles().size() - 1).getFileID();
                            uploadData(imgIds);
                        } else {
                            diaryFlag = true;
                            loadingDialog.dismiss();
                            ToastUtils.showToast(DiaryActivity.this, "上传图片失败！");
                        }
                    } catch (Exception e) {
                        diaryFlag = true;
                        loadingDialog.dismiss();
                        ToastUtils.showToast(DiaryActivity.this, "上传图片失败！");
                    }
                }
            });
        } else {
            uploadData("");
        }
    }
    /**
     * 加载选项数据
     */
    private void loadData() {
        // Loads the stage options for this order; both callbacks dismiss the loading dialog shown
        // in onCreate.
        OkHttpUtils.get()
                .url(MyUrl.GetDiaryOptions)
                .addParams("OrderID", "" + diaryBean.getOrderID())
                .addParams("OrderDetailID", "" + diaryBean.getOrderDetailID())
                .build().execute(new GenericsCallback<NetBean.DiaryOptionsBean>
                                         (new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtils.showToast(DiaryActivity.this, "获取日记选项失败");
                LogUtil.e("DiaryActivityError", e.toString());
            }
            @Override
            public void onResponse(NetBean.DiaryOptionsBean response, int id) {
                loadingDialog.dismiss();
                try {
                    if (response.isReState()) {
                        if (response.getReResult().getDiaryOptions() != null && response
                                .getReResult().getDiaryOptions().size() > 0) {
                            optionsAdapter.addAllData(response.getReResult()
                                    .getDiaryOptions());
                            optionsAdapter.notifyDataSetChanged();
                            // The first option is preselected, so a publish without opening the
                            // popup still sends a stage.
                            tvOperationDays.setText(response.getReResult()
                                    .getDiaryOptions().get(0).getOptionName());
                            optionId = response.getReResult()
                                    .getDiaryOptions().get(0).getOptionID();
                        } else {
                            ToastUtils.showToast(DiaryActivity.this, "服务器返回数据为空");
                        }
                    } else {
                        ToastUtils.showToast(DiaryActivity.this, "服务器未返回数据");
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(DiaryActivity.this, "数据解析失败");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, PermissionsManager would not learn the user's answer to the
        // requests made through PermissionUtils in setDialog.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event, not auto-repeats, removes the screen from the shared
        // list; the key is still passed to super, which handles going back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Covers destruction reached without the back button, the back key or a successful
        // publish.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

}
