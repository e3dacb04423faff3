/*
 * Lets the user view and edit their profile: nickname, age range, sex, province-city address and
 * head image. On creation it loads the current values from the server into the text views. Each
 * editor (nickname dialog, age wheel dialog, sex radio panel, address picker) writes its choice
 * back into those same views. The head image takes a separate path: album or camera, then a crop
 * activity, then a local save and an upload whose returned file id is kept in fileId. Saving reads
 * every text view plus fileId, posts them in one request, and closes the screen when the server
 * reports success.
 */
package com.belvoro.hanmm.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.AddressDtailsEntity;
import com.belvoro.hanmm.entity.AddressModel;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.ProvinceBean;
import com.belvoro.hanmm.entity.UserInfoEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.JsonUtil;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myutils.Utils;
import com.belvoro.hanmm.myview.AgeWheelView;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.ModifyNickNameDialog;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @aboutPage 个人信息设置
 */

public class SettingMySelfInformationActivity extends AutoLayoutActivity {
    //年龄选择框
    private CustomDialog ageDialog;

    /**
     * Wheel of the most recently built age dialog. It stays null until the age row is first
     * tapped.
     */
    private AgeWheelView ageWheelView;
    //设置默认选中年龄
    private int ageIndex = 1;

    //头像
    @Bind(R.id.my_infor_iv_headr_img)
    CircleImageView myInforIvHeadrImg;
    //头像布局
    @Bind(R.id.my_infor_rl_headr_img)
    RelativeLayout myInforRlHeadrImg;
    @Bind(R.id.rl_view_title)
    protected RelativeLayout rlViewTitle;
    @Bind(R.id.titlebar_tv_right_font)
    protected TextView tvSave;
    @Bind(R.id.titlebar_tv_title)
    protected TextView viewTitle;

    //昵称输入框
    @Bind(R.id.my_infor_tv_nickname)
    protected TextView etNickName;
    //年龄选择
    @Bind(R.id.my_infor_user_age)
    protected TextView tvAgeStr;
    //地区选择
    @Bind(R.id.my_infor_user_address)
    protected TextView tvAddressStr;
    //性别显示
    @Bind(R.id.my_infor_tv_sex)
    protected TextView tvSexStr;
    //性别选择
    @Bind(R.id.my_infor_ll_sex)
    protected LinearLayout llSelectSex;
    //性别选择栏
    @Bind(R.id.my_infor_rg_sex)
    protected RadioGroup rgSelectSex;
    //男
    @Bind(R.id.rb_nan)
    protected RadioButton rbNan;
    //女
    @Bind(R.id.rb_nv)
    protected RadioButton rbNv;
    //拍照使用
    private Dialog pictureDialog;
    //拍照路径
    private String fileName;
    //上传头像返回数据
    private int fileId;
    //添加框架提供的地址选择
    //省级列表
    private OptionsPickerView pvOptions;
    /**
     * First level of the address picker: one ProvinceBean per province, in file order, with its
     * position as id.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
    /**
     * Second level of the address picker. For each province it holds either its city names or,
     * when the province has exactly one city, that city's area names. The select listener reads it
     * at the province's position, so it must line up with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();

    //占位
    private String inputDefaultNickName = "";
    /**
     * Guards the save request. It is cleared when a save starts and set again in the request
     * callbacks, so taps while a request is in flight send nothing.
     */
    private boolean submitFlag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_information);
        // Registers this screen in a shared static list. The back key, the back button, a
        // successful save and onDestroy each remove it again.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Restores the camera output Uri. The activity can be recreated while the camera app is in
        // front, and onActivityResult needs picUri to start cropping the new photo.
        if (savedInstanceState != null) {
            picUri = savedInstanceState.getParcelable("picUri");
        }
        // Views must be bound before getUserInfo, whose callback writes into them, and before
        // initSetting. addressChoose must run here too, since it creates pvOptions, which the
        // address row shows on tap.
        ButterKnife.bind(this);
        rlViewTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
        viewTitle.setText(R.string.personal_setting);
        //获取用户现有信息
        getUserInfo();
        initSetting();
        addressChoose();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate. picUri is null here if no photo has been taken yet.
        outState.putParcelable("picUri", picUri);
    }

    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    //获取用户现有信息和头像初始化
    private void getUserInfo() {
        // Posts with no parameters. The callback fills the views later, so until it arrives they
        // keep their layout text.
        OkHttpUtils
                .post()
                .url(MyUrl.GetUserInfo)
                .build()
                .execute(new GenericsCallback<NetBean.UserInfoBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(SettingMySelfInformationActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(NetBean.UserInfoBean response, int id) {
                        try {
                            if (response.isReState()) {
                                UserInfoEntity.UserInfoBean bean = response.getReResult().getUserInfo();
                                etNickName.setText(bean.getUserName());
                                // Kept as the initial text of the nickname dialog. Edits made in
                                // that dialog update only the view, so this value stays what the
                                // server returned.
                                inputDefaultNickName = bean.getUserName();
                                tvAgeStr.setText(bean.getUserAgeRange());
                                // Province and city are joined with a hyphen so the save path can
                                // split them apart again. The address picker writes the same
                                // format.
                                tvAddressStr.setText(bean.getAddressP() + "-" + bean.getAddressC());
                                tvSexStr.setText(bean.getUserSex());
                                // An empty image path skips Glide and leaves the view as it is.
                                // Otherwise the path is appended to MyUrl.URL, and the default
                                // head is shown while loading and on failure.
                                if (!"".equals(bean.getUserImg())) {
                                    Glide.with(SettingMySelfInformationActivity.this).load(MyUrl.URL + bean.getUserImg())
                                            .error(R.mipmap.default_head).placeholder(R.mipmap.default_head).into(myInforIvHeadrImg);
                                }
                                // commit writes the preference synchronously and stores the path
                                // even when it is empty.
                                PublicStaticData.sharedPreferences.edit().putString("userImg", bean.getUserImg()).commit();
                            }
                        } catch (Exception e) {
                            // Any failure while reading the response, such as a missing nested
                            // object, is logged. The views may be left partly filled.
                            LogUtil.e("MeFragment", e.toString());
                        }
                    }
                });
    }

    /**
     * Single entry point for every bound click. Views are told apart by id, and an id with no case
     * here does nothing.
     */
    @OnClick({R.id.titlebar_tv_right_font, R.id.my_infor_rl_headr_img, R.id.my_infor_tv_nickname, R.id.my_infor_tv_sex, R.id.my_infor_user_age, R.id.my_infor_user_address, R.id.my_infor_tv_finish, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            //设置头像
            case R.id.my_infor_rl_headr_img:
                setDialog();
                break;
            //编辑昵称
            case R.id.my_infor_tv_nickname:
                final ModifyNickNameDialog dialog = new ModifyNickNameDialog(this, R.style.DialogTheme,
                        R.layout.dialog_modify_nickname);
                // Prefills the dialog with the nickname last loaded from the server, not with any
                // value edited since.
                dialog.setInputDefaultStr(inputDefaultNickName);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitleStr("编辑昵称");
                dialog.setPositiveButton(new ModifyNickNameDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick(View v, String inputContent) {
                        // Empty input is ignored, so the nickname can't be cleared through this
                        // dialog.
                        if (!TextUtils.isEmpty(inputContent)) {
                            etNickName.setText(inputContent);
                        }
                    }
                }).setNegativeButton(new ModifyNickNameDialog.OnNegativeButtonClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            //选择性别
            case R.id.my_infor_tv_sex:
                // Toggles the radio panel. Before showing it, the button whose label equals the
                // displayed sex is checked. Text that matches neither label leaves the group as it
                // was.
                if (llSelectSex.getVisibility() == View.GONE) {
                    if (tvSexStr.getText().equals(rbNan.getText())) {
                        rbNan.setChecked(true);
                    } else if (tvSexStr.getText().equals(rbNv.getText())) {
                        rbNv.setChecked(true);
                    }
                    // This must come after setChecked. Checking a different button fires the
                    // listener from initSetting, which hides the panel, and this line shows it
                    // again.
                    llSelectSex.setVisibility(View.VISIBLE);
                } else {
                    llSelectSex.setVisibility(View.GONE);
                }
                break;
            //选择年龄
            case R.id.my_infor_user_age:
                // The list is rebuilt on each tap. Its labels must match the stored age strings
                // exactly, because the displayed value is matched against them to find the start
                // position.
                List<String> ageList = new ArrayList<String>();
                ageList.add("14岁以下");
                ageList.add("15~19岁");
                ageList.add("20~25岁");
                ageList.add("26~30岁");
                ageList.add("31~35岁");
                ageList.add("36~40岁");
                ageList.add("41~45岁");
                ageList.add("46~50岁");
                ageList.add("51~55岁");
                ageList.add("56~60岁");
                ageList.add("61~65岁");
                ageList.add("66~70岁");
                ageList.add("71~75岁");
                ageList.add("76~80岁");
                ageList.add("81~85岁");
                ageList.add("86~90岁");
                ageList.add("90以上");
                // Scans all seventeen labels and keeps the index of the matching one. For example,
                // "26~30岁" gives 3. With no match, ageIndex keeps its previous value, which starts
                // at 1.
                if (!TextUtils.isEmpty(tvAgeStr.getText())) {
                    for (int i = 0; i < ageList.size(); i++) {
                        if (tvAgeStr.getText().equals(ageList.get(i))) {
                            ageIndex = i;
                        }
                    }
                }
                if (ageWheelView != null) {
                    ageWheelView.setSeletion(ageIndex);
                }
                // A new dialog and wheel are built on each tap, and ageWheelView is replaced by
                // the new wheel. The OK listener reads that wheel when pressed.
                ageDialog = new CustomDialog(this, R.layout.dialog_select_age);
                ageDialog.setCanceledOnTouchOutside(true);
                ageWheelView = (AgeWheelView) ageDialog.findViewById(R.id.age_wheel_view);
                TextView ageOkBtn = (TextView) ageDialog.findViewById(R.id.dialog_selectage_tv_ok);
                TextView ageCancelBtn = (TextView) ageDialog.findViewById(R.id.dialog_selectage_tv_cancel);
                ageOkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvAgeStr.setText(ageWheelView.getSeletedItem());
                        ageDialog.dismiss();
                    }
                });
                ageCancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ageDialog.dismiss();
                    }
                });
                // Offset and items are set before the selection, which is a position in ageList.
                ageWheelView.setOffset(1);
                ageWheelView.setItems(ageList);
                ageWheelView.setSeletion(ageIndex);
                ageDialog.show();
                break;
            //地址选择框
            case R.id.my_infor_user_address:
                // pvOptions is created in addressChoose during onCreate. If the address asset
                // could not be read into a province list, setPicker was never called on it.
                pvOptions.show();
                break;
            //返回按钮
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            //保存
            case R.id.my_infor_tv_finish:
                if (submitFlag) {
                    submitFlag = false;
                    // The address text is split on hyphens: "A-B" gives province A and city B.
                    // Text with no hyphen gives one part, and then both are sent empty. Only the
                    // first two parts are used, and the district is always sent empty.
                    String[] address = tvAddressStr.getText().toString().split("-");
                    if (tvAddressStr.getText().toString().split("-").length > 1) {
                        // fileId is sent as text. It stays 0 until an upload response sets it, so
                        // saving before that sends "0".
                        setUserInfo(etNickName.getText().toString(), "" + fileId, tvSexStr.getText().toString(), tvAgeStr.getText().toString(), address[0], address[1], "");
                    } else {
                        setUserInfo(etNickName.getText().toString(), "" + fileId, tvSexStr.getText().toString(), tvAgeStr.getText().toString(),
                                "", "", "");
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on to the shared PermissionsManager, so it learns the outcome
        // of permission requests started from this screen.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    //相机或相册回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three separate checks form one pipeline. An album pick or a camera shot starts the crop
        // activity, and the crop result is saved and uploaded. Any result other than RESULT_OK,
        // such as a cancel, stops the pipeline at that step.
        if (requestCode == PublicStaticData.CHOOSE_FROM_ALBUM && resultCode == RESULT_OK) {
            Uri tempuri = data.getData();
            startPhotoZoom(tempuri);
        }
        // The camera wrote into picUri, which was passed as EXTRA_OUTPUT, so the photo is read
        // from that field and not from data.
        if (requestCode == PublicStaticData.CHOOSE_FROM_CAMERA && resultCode == RESULT_OK) {
            startPhotoZoom(picUri);
        }
        if (requestCode == PublicStaticData.REQUESTCODE_CUTTING && resultCode == RESULT_OK) {
            setPicToView(data);
        }
    }

    private void setPicToView(Intent picdata) {
        // Because startPhotoZoom sets return-data, the cropped bitmap comes back in the "data"
        // extra. With no extras, nothing is saved or uploaded.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            try {
                Bitmap photo = extras.getParcelable("data");
                // The bitmap is stored under a timestamp name, shown at once and then uploaded.
                // The view keeps showing the new head even if the upload later fails.
                File fileIcon = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
                ImageUtils.storeImage(photo, fileIcon.getAbsolutePath());
                myInforIvHeadrImg.setImageBitmap(photo);
                upLoadImage(new File(fileIcon.getAbsolutePath()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a square 300 by 300 image returned inside the result intent. On
        // Android N and above, the read grant lets it open the FileProvider content Uri made for
        // camera photos.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");// uri是已经选择的图片Uri
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);// 输出图片大小
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        //取消人脸识别
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PublicStaticData.REQUESTCODE_CUTTING);
    }


    /**
     * 上传头像并获取返回数据
     *
     * @param headPhotoFile 上传的头像文件
     */
    private void upLoadImage(File headPhotoFile) {
        // On success only the first file's id is kept. An empty file list throws inside the try
        // and is logged, leaving fileId unchanged.
        ImageUtils.postImage(headPhotoFile).execute(new GenericsCallback<NetBean.UpLoadFile>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(SettingMySelfInformationActivity.this, "网络连接失败");
            }

            @Override
            public void onResponse(NetBean.UpLoadFile response, int id) {
                try {
                    if (response.isReState()) {
                        fileId = response.getReResult().getFiles().get(0).getFileID();
                        LogUtil.e("头像++++++++++++++++++++++++=" + response.getReResult().getFiles().get(0).getFileUrl());
                    }
                } catch (Exception e) {
                    LogUtil.e(e.toString());
                }
            }
        });
    }

    /**
     * 创建dialog
     */
    private void setDialog() {
        // A new dialog is built on every tap and stored in pictureDialog, which the button
        // listeners dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_picture_choose, null);
        builder.setView(view);
        TextView dialogPictureCancel = (TextView) view.findViewById(R.id.dialog_picture_cancel);
        TextView dialogPictureCamera = (TextView) view.findViewById(R.id.dialog_picture_camera);
        TextView dialogPictureAlbum = (TextView) view.findViewById(R.id.dialog_picture_album);
        pictureDialog = builder.create();
        // A transparent window background makes only the inflated layout visible.
        pictureDialog.getWindow().setBackgroundDrawableResource(R.color.c_00000000);
        pictureDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        pictureDialog.show();

        //自定义dialog的监听事件
        dialogPictureAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相册包含存储权限
                PermissionUtils.storage(SettingMySelfInformationActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        // Picking and dismissing the dialog happen only after storage access is
                        // granted.
                        chooseFromAlbum(PublicStaticData.CHOOSE_FROM_ALBUM);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        dialogPictureCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拍照权限
                PermissionUtils.camera(SettingMySelfInformationActivity.this, new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        // Storage is requested only inside the camera grant, so the camera starts
                        // only when both permissions are held.
                        PermissionUtils.storage(SettingMySelfInformationActivity.this, new PermissionUtils.OnPermissionResult() {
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

    //拍照路径变量
    private File filecamera;
    /**
     * Uri of the file the camera writes to. It is saved across recreation in onSaveInstanceState
     * and read when the camera result arrives.
     */
    private Uri picUri;

    /**
     * 拍照
     *
     * @param RQF_CAMERA
     */
    private void chooseFromCamera(int RQF_CAMERA) {
        //用于保存调用相机拍照后所生成的文件
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        // A fresh timestamp-named file for each shot keeps earlier photos from being overwritten.
        filecamera = FileUtils.createImageFile(System.currentTimeMillis() + ".jpg");
        fileName = filecamera.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a file Uri can't be handed to another app, so a content Uri is made
            // through FileProvider. The authority is the package name plus ".fileprovider" and
            // must match the provider declared for the app.
            picUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", filecamera);
        } else {
            picUri = Uri.fromFile(filecamera);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, RQF_CAMERA);
    }

    /**
     * 调用本地相册
     *
     * @param RQF_LOCATION
     */
    private void chooseFromAlbum(int RQF_LOCATION) {
        // Picks one image from shared storage. The chosen Uri comes back as the result data under
        // the given request code.
        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(albumIntent, RQF_LOCATION);
    }

    private void initSetting() {
        // Copies the checked button's label into the sex text and hides the panel. It also fires
        // when onClick checks a button in code.
        rgSelectSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_nan:
                        tvSexStr.setText(rbNan.getText());
                        break;
                    case R.id.rb_nv:
                        tvSexStr.setText(rbNv.getText());
                        break;
                }
                llSelectSex.setVisibility(View.GONE);
            }
        });
    }

    //地址选择框初始化
    public void addressChoose() {
        // Reads the address list from an app asset and parses it as JSON. If any level from the
        // model down to the province list is null, the picker gets no data.
        String address = Utils.readAssert(SettingMySelfInformationActivity.this, "address.txt");
        AddressModel model = JsonUtil.parseJson(address, AddressModel.class);
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);
        if (model != null) {
            AddressDtailsEntity data = model.Result;
            if (data != null) {
                if (data.ProvinceItems != null) {
                    if (data.ProvinceItems.Province != null) {
                        for (int i = 0; i < data.ProvinceItems.Province.size(); i++) {
                            options1Items.add(new ProvinceBean(i, data.ProvinceItems.Province.get(i).Name, "", ""));
                        }
                        for (AddressDtailsEntity.ProvinceEntity proItem : data.ProvinceItems.Province) {
                            // A province with several cities contributes its city names. A
                            // province with exactly one city contributes that city's area names
                            // instead, so the second wheel shows areas for it. The picker pairs
                            // both lists by position, which holds only while every province has at
                            // least one city.
                            if (proItem.City != null && proItem.City.size() > 1) {
                                ArrayList<String> options2Item = new ArrayList<String>();
                                for (int j = 0; j < proItem.City.size(); j++) {
                                    options2Item.add(proItem.City.get(j).Name);
                                }
                                options2Items.add(options2Item);
                            } else if (proItem.City != null && proItem.City.size() == 1) {
                                ArrayList<String> area = new ArrayList<String>();
                                for (int j = 0; j < proItem.City.get(0).Area.size(); j++) {
                                    area.add(proItem.City.get(0).Area.get(j).Name);
                                }
                                options2Items.add(area);
                            }
                        }

                        // Linked mode: the second wheel shows the options2Items entry at the
                        // chosen province's position. The first wheel doesn't cycle and the others
                        // do, and the picker opens at positions 1 and 1.
                        pvOptions.setPicker(options1Items, options2Items, true);
                        pvOptions.setTitle("");
                        pvOptions.setCyclic(false, true, true);

                        pvOptions.setSelectOptions(1, 1);
                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                //返回的分别是三个级别的选中位置
                                String addressStr = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2);
                                // Example: options1 = 2 and option2 = 0 give the name in
                                // options1Items[2], a hyphen, then options2Items[2][0]. This is
                                // the format the save path splits. The third position is not used.
                                tvAddressStr.setText(addressStr);
                            }
                        });
                    }
                }
            }
        }


    }

    //发送请求
    private void setUserInfo(String userName, String userIconFileId, String userSex, String userAgeRange,
                             String addressP, String addressC, String addressD) {
        // Sends all fields as form parameters in one POST. Callers in this class always pass an
        // empty addressD.
        OkHttpUtils
                .post()
                .url(MyUrl.SetUserInfo)
                .addParams("userName", userName)
                .addParams("userIconFileID", userIconFileId)
                .addParams("userSex", userSex)
                .addParams("userAgeRange", userAgeRange)
                .addParams("addressP", addressP)
                .addParams("addressC", addressC)
                .addParams("addressD", addressD)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Re-enables saving after a network failure so the user can retry.
                        submitFlag = true;
                        ToastUtils.showToast(SettingMySelfInformationActivity.this, "网络连接失败");
                        LogUtil.e("#########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // On success the screen leaves the shared list and finishes. The
                                // server's message is shown in both the success and the failure
                                // branch.
                                PublicStaticData.activitys_if_dijie_finish.remove(SettingMySelfInformationActivity.this);
                                SettingMySelfInformationActivity.this.finish();
                                ToastUtils.showToast(SettingMySelfInformationActivity.this, response.getReMessage());
                            } else {
                                ToastUtils.showToast(SettingMySelfInformationActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(SettingMySelfInformationActivity.this, "数据解析失败");
                        }
                        // Runs after success, after a server-reported failure and after a parse
                        // error, so saving is re-enabled in every response case.
                        submitFlag = true;
                    }
                });
    }

    //判断键盘事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event of a press removes the screen from the shared list. super
        // still handles the key, which by default finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

}
