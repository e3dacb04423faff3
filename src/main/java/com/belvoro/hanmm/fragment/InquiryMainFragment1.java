/*
 * Fragment screen for composing an inquiry from question text, one hospital, up to three items and
 * one photo for each image slot the server asks for. Picking a hospital or item (from the
 * arguments, the CategrayActivity result or the popups) calls getImages once both are set, and
 * getImages replaces the slot lists imageList, list and fileList1. Tapping a slot opens a
 * camera/album chooser. The result comes back through onActivityResult, is downscaled to a file,
 * recorded in fileList1 by slot index and previewed through list. The title-bar submit button
 * validates the form, uploads the photos, then posts the form with the returned file ids.
 * submitFlag keeps a second submission from starting, and success shows a tip before finishing the
 * activity.
 */
package com.belvoro.hanmm.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.CategrayActivity;
import com.belvoro.hanmm.entity.FileEntity;
import com.belvoro.hanmm.entity.GetHospitalDropEntity;
import com.belvoro.hanmm.entity.GetHospitalItemDropEntity;
import com.belvoro.hanmm.entity.GetIquiryPicsEntity;
import com.belvoro.hanmm.entity.InquiryBean;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.InquiryMainAdapter;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.FileUtils;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RecyclerViewOnitemClickListener;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.GridViewForScrollView;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.recyclerview.CommonAdapter;
import com.belvoro.hanmm.recyclerview.base.ViewHolder;
import com.belvoro.hanmm.runtimepermissions.PermissionUtils;
import com.belvoro.hanmm.runtimepermissions.PermissionsManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InquiryMainFragment1 extends Fragment {
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.inquiry_main_iv_xiangmu)
    ImageView inquiryMainIvXiangmu;
    @Bind(R.id.inquiry_main_tv_yiyuan)
    TextView inquiryMainTvYiyuan;
    @Bind(R.id.inquiry_main_iv_yiyuan)
    ImageView inquiryMainIvYiyuan;
    @Bind(R.id.inquiry_main_edt_question)
    EditText inquiryMainEdtQuestion;


    @Bind(R.id.inquiry_main_gv_image)
    GridViewForScrollView inquiryMainGvImage;
    @Bind(R.id.inquiry_main_tv_submit)
    TextView inquiryMainBtnSumit;
    @Bind(R.id.inquiry_main_rv_xiangmu)
    RecyclerView inquiryMainRvXiangmu;

    private TextView dialogPictureCancel, dialogPictureCamera, dialogPictureAlbum;
    private MyProgressDialog myProgressDialog;
    /**
     * A value of 0 means no hospital is chosen. Submit requires a value above 0, and tapping the
     * hospital label sets it back to 0.
     */
    private int hospitalID = 0;
    /**
     * itemID and itemName hold the last item received from the arguments or from CategrayActivity.
     * They are used only to build a new postList entry.
     */
    private int itemID = 0;
    private String itemName;
    private String hName;
    private List<GetHospitalDropEntity.HospitalsBean> yiyuanList;
    private List<GetHospitalItemDropEntity.HItemsBean> xiangmuList;
    /**
     * postList holds the chosen items. The pickers cap it at three entries and reject duplicate
     * IDs. It is shown in the horizontal RecyclerView through postAdapter and sent to the server
     * as comma-joined IDs.
     */
    private List<GetHospitalItemDropEntity.HItemsBean> postList;
    private CommonAdapter postAdapter;
    private Dialog pictureDialog;//图片选择菜单
    /**
     * imageList holds the image slots returned by the server. list has one InquiryBean per slot to
     * carry its preview bitmap, and getImages keeps the two the same length. fileList1 maps a slot
     * index (stored as the FileEntity id) to a local file path.
     */
    private List<GetIquiryPicsEntity.PicsBean> imageList;
    private List<FileEntity> fileList1;

    private InquiryMainAdapter inquiryMainAdapter;
    private List<InquiryBean> list;
    /**
     * submitFlag is true while no submission is in flight. It is cleared before the upload or post
     * starts and set back on every error and completion path, so the user can submit again.
     */
    private boolean submitFlag = true;
    private String lastQuestion;
    /**
     * This is the path the camera app writes to. chooseFromCamera sets it before launching and
     * addFromCamera reads it, because the camera's result intent is never read. addFromAblum uses
     * a local variable of the same name instead.
     */
    private String fileName;//照片的临时路径

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_main, container, false);
        // Binding has to happen before initData, which dereferences the bound views straight away.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }


    /**
     * Prepares the screen: it wires the submit button, builds the lists and adapters, applies any
     * hospital or item passed in the arguments, and attaches the image grid.
     */
    private void initData() {
        myProgressDialog = new MyProgressDialog(getActivity());
        // The submit button lives in the host activity's title bar, not in this fragment's layout,
        // so it is looked up through getActivity().
        TextView titlebarTvRightFont = (TextView) getActivity().findViewById(R.id.titlebar_tv_right_font);
        titlebarTvRightFont.setText("提交");
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始提交数据
                if (TextUtils.isEmpty(inquiryMainEdtQuestion.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "请输入问诊信息");
                } else if (hospitalID <= 0) {
                    ToastUtils.showToast(getActivity(), "请选择问诊医院");
                } else if (postList.size() <= 0) {
                    ToastUtils.showToast(getActivity(), "请选择问诊项目");
                } else if (fileList1.size() < imageList.size()) {
                    ToastUtils.showToast(getActivity(), "请选择完整问诊图片");
                } else {
                    // With no image slots the form is posted directly with an empty Pics value.
                    // Otherwise the photos are uploaded first, and postInquiryData runs from the
                    // upload callback.
                    if (imageList.size() == 0) {
                        if (submitFlag) {
                            submitFlag = false;
                            myProgressDialog.show();
                            postInquiryData("");
                        }
                    } else {
                        if (submitFlag) {
                            submitFlag = false;
                            myProgressDialog.show();
                            submitInquiryImage();
                        }
                    }
                }
            }
        });
        // The lists are created before the adapters that hold references to them. Later code
        // clears and refills them in place so the adapters keep seeing the changes.
        postList = new ArrayList<>();
        imageList = new ArrayList<>();
        fileList1 = new ArrayList<>();
        xiangmuList = new ArrayList<>();
        yiyuanList = new ArrayList<>();
        postAdapter = new CommonAdapter<GetHospitalItemDropEntity.HItemsBean>(getActivity(), R.layout.item_wenzhen_xiangmu, postList) {
            @Override
            protected void convert(ViewHolder holder, GetHospitalItemDropEntity.HItemsBean hItemsBean, int position) {
                holder.setText(R.id.item_inquiry_main_tv_xiangmu, hItemsBean.getItemName());
            }
        };
        inquiryMainRvXiangmu.addOnItemTouchListener(new RecyclerViewOnitemClickListener(getActivity(), new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an item in the horizontal strip removes it from the selection and
                // refreshes the strip.
                postList.remove(position);
                postAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        inquiryMainRvXiangmu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        inquiryMainRvXiangmu.setAdapter(postAdapter);
        // getArguments() is dereferenced without a null check. The keys read are itemName, hName,
        // itemId, hId and LastQuestion.
        Bundle bundle = getArguments();
        itemName = bundle.getString("itemName");
        hName = bundle.getString("hName");
        itemID = bundle.getInt("itemId", 0);
        hospitalID = bundle.getInt("hId", 0);
        lastQuestion = bundle.getString("LastQuestion");
        LogUtil.e("最后问题======" + lastQuestion);
        // An itemId of 0, the default when the key is absent, means no item was preselected.
        if (itemID != 0) {
            GetHospitalItemDropEntity.HItemsBean bean = new GetHospitalItemDropEntity.HItemsBean();
            bean.setItemID(itemID);
            bean.setItemName(itemName);
            postList.add(bean);
            postAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(hName)) {
            inquiryMainTvYiyuan.setText(hName);
            inquiryMainTvYiyuan.setVisibility(View.VISIBLE);
        }
        // When the arguments already supply both a hospital and an item, the image slots are
        // fetched right away.
        if (hospitalID != 0 && !TextUtils.isEmpty(getItemIds(postList))) {
            getPictureDialog();
        }
        list = new ArrayList<>();
        // The grid adapter is given both imageList and list, whose entries line up by position.
        inquiryMainAdapter = new InquiryMainAdapter(imageList, list, getActivity(), R.layout.item_inquiry_gridview);
        inquiryMainGvImage.setAdapter(inquiryMainAdapter);
        inquiryMainGvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position becomes the slot index and later the activity request code.
                setDialog(i);
            }
        });
    }

    /**
     * This joins item IDs with commas: IDs 5 and 9 give "5,9". An empty list gives "", which
     * callers treat as "no items chosen".
     */
    private String getItemIds(List<GetHospitalItemDropEntity.HItemsBean> list) {
        StringBuffer sb = new StringBuffer();
        sb.append("");
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i).getItemID());
            } else {
                sb.append(list.get(i).getItemID() + ",");
            }
        }
        return sb.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here nulls the view fields bound in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * The xiangmu icon opens CategrayActivity with cat_flag 7 and the current hospitalId, and the
     * result returns as WENZHEN_SELECT. Tapping the hospital label clears the hospital, and the
     * hospital icon fetches the hospital list. The tv_xiangmu and submit ids fall through to
     * default and do nothing here.
     */
    @OnClick({R.id.inquiry_main_iv_xiangmu, R.id.inquiry_main_iv_yiyuan, R.id.inquiry_main_tv_yiyuan, R.id.inquiry_main_tv_xiangmu, R.id.inquiry_main_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inquiry_main_iv_xiangmu:
                Intent intent = new Intent(getActivity(), CategrayActivity.class);
                intent.putExtra("cat_flag", 7);
                intent.putExtra("hospitalId", hospitalID);
                startActivityForResult(intent, PublicStaticData.WENZHEN_SELECT);
                break;
            case R.id.inquiry_main_tv_yiyuan:
                inquiryMainTvYiyuan.setVisibility(View.GONE);
                hospitalID = 0;
                break;
            case R.id.inquiry_main_iv_yiyuan:
                myProgressDialog.show();
                checkHospital();
                break;
            default:
                break;
        }
    }

    /**
     * Uploads every file in fileList1 in one request. On success it joins the returned file IDs
     * with commas, the same way getItemIds does, deletes the local compressed copy at each index
     * and posts the form. A null file list posts with an empty Pics value. Failures reset
     * submitFlag and close the progress dialog.
     */
    private void submitInquiryImage() {
        ImageUtils.postImage(fileList1, 0).execute(new GenericsCallback<NetBean.UpLoadFile>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                submitFlag = true;
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.UpLoadFile response, int id) {
                if (response.isReState()) {
                    List<FileEntity> fileEntities = response.getReResult().getFiles();
                    if (fileEntities == null) {
                        postInquiryData("");
                    } else {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < fileEntities.size(); i++) {
                            if (i == fileEntities.size() - 1) {
                                sb.append(fileEntities.get(i).getFileID());
                            } else {
                                sb.append(fileEntities.get(i).getFileID() + ",");
                            }
                            ImageUtils.deleteFile(fileList1.get(i).getFileUrl());
                        }
                        postInquiryData(sb.toString());
                    }
                } else {
                    submitFlag = true;
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Posts hospitalID, the comma-joined item IDs, LastQuestion from the arguments, the question
     * text and the pics string to SendIquiry. Callers clear submitFlag and show the progress
     * dialog before calling it.
     */
    private void postInquiryData(String pics) {
        LogUtil.e(hospitalID + "\n" + lastQuestion + "\n" + getItemIds(postList) + "\n" + inquiryMainEdtQuestion.getText().toString() + "\n" + pics);
        OkHttpUtils.post()
                .url(MyUrl.SendIquiry)
                .addParams("hospitalID", hospitalID + "")
                .addParams("itemID", getItemIds(postList))
                .addParams("LastQuestion", lastQuestion)
                .addParams("IquiryContent", inquiryMainEdtQuestion.getText().toString())
                .addParams("Pics", pics)
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        submitFlag = true;
                        // A network error re-enables submission and closes the progress dialog.
                        ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // The progress dialog closes either way; the tip shows only on success.
                        // submitFlag is reset either way so the user can retry.
                        myProgressDialog.dismiss();
                        if (response.isReState()) {
                            showTipDialog();
                        }
                        submitFlag = true;
                    }
                });
    }

    private void showTipDialog() {
        // The activity is captured before the thread starts, so the delayed code still has it.
        // After 2000 ms the thread dismisses the tip and finishes the activity.
        final Activity activity = getActivity();
        final CustomDialog customDialog = new CustomDialog(activity, R.layout.dialog_inquiry_tip);
        customDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    customDialog.dismiss();
                    activity.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取医院列表
     */
    private void checkHospital() {
        // When items are chosen the hospital list is filtered by their comma-joined IDs; otherwise
        // no HItemIDs parameter is added.
        GetBuilder getBuilder = OkHttpUtils
                .get().url(MyUrl.GetHospitalDrop);
        if (!TextUtils.isEmpty(getItemIds(postList))) {
            getBuilder.addParams("HItemIDs", getItemIds(postList));
        }
        getBuilder.build()
                .execute(new GenericsCallback<NetBean.GetHospitalDropBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GetHospitalDropBean response, int id) {
                        try {
                            if (response.isReState()) {
                                yiyuanList.clear();
                                // yiyuanList is refilled in place because the popup's adapter
                                // reads this same list by position.
                                yiyuanList.addAll(response.getReResult().getHospitals());
                                if (yiyuanList.size() > 0) {
                                    setYiyuanPop();
                                } else {
                                    ToastUtils.showTestToast(getActivity(), "没有相关医院");
                                }
                            } else {
                                ToastUtils.showTestToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                        }
                        // The progress dialog is dismissed after the try block, so it closes even
                        // if reading the response throws.
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * 设置医院选择的PopuWindow
     */
    private void setYiyuanPop() {
        // Opens a popup listing yiyuanList, anchored below the hospital icon with a 2-pixel
        // vertical offset.
        MyPopuwindow myPopuwindow = new MyPopuwindow(getActivity(), "good") {

            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<GetHospitalDropEntity.HospitalsBean>(yiyuanList, getActivity(), R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder helper, int position) {
                        TextView tv = helper.FindViewById(R.id.item_popuwindodw_tv);
                        tv.setText(yiyuanList.get(position).getHospitalName());
                    }
                });
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Log.e("ddddddddd", "点击了" + i);
                        // Choosing a hospital stores its ID, shows its name and, if items are
                        // already chosen, refetches the image slots for the new pair.
                        hospitalID = yiyuanList.get(i).getHospitalID();
                        inquiryMainTvYiyuan.setText(yiyuanList.get(i).getHospitalName());
                        inquiryMainTvYiyuan.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(getItemIds(postList))) {
                            getPictureDialog();
                        }
                        dismiss();
                    }
                });
            }
        };
        myPopuwindow.showAsDropDown(getActivity().findViewById(R.id.inquiry_main_iv_yiyuan), 0, 2);
    }

    /**
     * 根据医院获得问诊项目
     */
    private void checkProject() {
        // Fetches the items offered by the current hospital and opens the item popup if the list
        // is not empty.
        OkHttpUtils
                .get().url(MyUrl.GetHospitalItemDrop)
                .addParams("HospitalID", hospitalID + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetHospitalItemDropBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(getActivity(), "请检查网络连接");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GetHospitalItemDropBean response, int id) {
                        try {
                            if (response.isReState()) {
                                xiangmuList.clear();
                                xiangmuList.addAll(response.getReResult().getHItems());
                                if (xiangmuList.size() > 0) {
                                    setXiangmuPop();
                                } else {
                                    ToastUtils.showTestToast(getActivity(), "没有相关项目");
                                }
                            } else {
                                ToastUtils.showTestToast(getActivity(), response.getReMessage());
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * 设置问诊的项目的PopuWindow
     */
    private void setXiangmuPop() {
        MyPopuwindow myPopuwindow = new MyPopuwindow(getActivity(), "good") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<GetHospitalItemDropEntity.HItemsBean>(xiangmuList, getActivity(), R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder helper, int position) {
                        TextView tv = helper.FindViewById(R.id.item_popuwindodw_tv);
                        tv.setText(xiangmuList.get(position).getItemName());
                    }
                });
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Items are capped at three and matched by ID to reject duplicates. For
                        // example, with [5, 9] chosen, picking 9 shows the already-selected toast,
                        // while picking 12 adds it. After that the size is 3, so the next pick is
                        // refused.
                        if (postList.size() == 3) {
                            ToastUtils.showToast(getActivity(), "最多选择三种项目");
                        } else {
                            boolean b = false;
                            for (int j = 0; j < postList.size(); j++) {
                                if (postList.get(j).getItemID() == xiangmuList.get(i).getItemID()) {
                                    b = true;
                                }
                            }
                            if (!b) {
                                postList.add(xiangmuList.get(i));
                                // A new item refetches the image slots only when a hospital is
                                // already set.
                                if (hospitalID > 0) {
                                    getPictureDialog();
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), "您已选择该项目");
                            }
                        }
                        postAdapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
            }
        };
        myPopuwindow.showAsDropDown(getActivity().findViewById(R.id.inquiry_main_iv_xiangmu), 0, 2);
    }

    /**
     * Shows the progress dialog that getImages' callbacks dismiss, then starts the fetch.
     */
    private void getPictureDialog() {
        myProgressDialog.show();
        getImages();
    }

    /**
     * 获取图片
     */
    private void getImages() {
        // Asks the server which photos the chosen hospital and items need. On success it replaces
        // imageList and adds one empty InquiryBean per slot. It also empties fileList1, because
        // earlier photos were keyed to the old slot indices. On error or an unsuccessful response
        // the old slots stay. Exceptions are swallowed, and the dialog is dismissed either way.
        OkHttpUtils.get()
                .url(MyUrl.GetIquiryPics)
                .addParams("hospitalID", hospitalID + "")
                .addParams("ItemIDs", getItemIds(postList))
                .build()
                .execute(new GenericsCallback<NetBean.GetIquiryPicsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GetIquiryPicsBean response, int id) {
                        try {
                            if (response.isReState()) {
                                imageList.clear();
                                list.clear();
                                fileList1.clear();
                                imageList.addAll(response.getReResult().getPics());
                                for (int i = 0; i < imageList.size(); i++) {
                                    list.add(new InquiryBean());
                                }
                                inquiryMainAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to PermissionsManager so the PermissionUtils callbacks
        // in setDialog can fire.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 调用相机
     */
    private void chooseFromCamera(int requestCode) {
        //拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name combines the current time and the request code. Its absolute path is
        // stored in the field fileName so addFromCamera can find the photo.
        File file = FileUtils.createImageFile(System.currentTimeMillis() + "id" + "wodetian" + requestCode + ".jpg");
        fileName = file.getAbsolutePath();
        LogUtil.e("111111", file.getAbsolutePath() + file.isFile());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 调用相册
     */
    private void chooseFromAlbum(int requestCode) {
        //相册
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // This is a pick from external image storage. The chosen item's Uri comes back in the
        // result intent's data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * These two fields remember the request code of the pending pick. Each launch sets the other
     * one to -1, so onActivityResult routes a result to only one handler.
     */
    private int fromCamera;
    private int fromAlbum;

    /**
     * 显示相册/相机的选择Dialog
     */
    private void setDialog(final int i) {
        // The chooser dialog and its three views are rebuilt on every tap. Each click handler
        // captures the slot index i.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_picture_choose, null);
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
                PermissionUtils.storage(getActivity(), new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        // Album picks use the slot index itself as the request code.
                        fromAlbum = i;
                        fromCamera = -1;
                        chooseFromAlbum(i);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        dialogPictureCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtils.camera(getActivity(), new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        //相机的请求码加10，与相册的请求码区分
                        fromCamera = i + 10;
                        // For example, slot 2 launches the camera with code 12, and
                        // onActivityResult passes 12 - 10 = 2 on to addFromCamera.
                        fromAlbum = -1;
                        chooseFromCamera(i + 10);
                        pictureDialog.dismiss();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Image results are handled only when resultCode is RESULT_OK. A cancelled pick leaves the
        // slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == fromAlbum) && (fromAlbum != -1)) {
                addFromAblum(fromAlbum, data);
            }
            if ((requestCode == fromCamera) && (fromCamera != -1)) {
                addFromCamera(fromCamera - 10);
            }
        }
        // The item-picker result is handled whenever data is present, whatever the resultCode. A
        // missing threeItemId extra yields -1.
        if (requestCode == PublicStaticData.WENZHEN_SELECT && data != null) {
            itemID = data.getIntExtra("threeItemId", -1);
            itemName = data.getStringExtra("threeItemName");
            // The same three-item cap and duplicate-ID rule as the item popup apply here.
            if (postList.size() == 3) {
                ToastUtils.showToast(getActivity(), "最多选择三种项目");
            } else {
                boolean hasSelect = false;
                for (int i = 0; i < postList.size(); i++) {
                    if (postList.get(i).getItemID() == itemID) {
                        hasSelect = true;
                    }
                }
                if (!hasSelect) {
                    GetHospitalItemDropEntity.HItemsBean hb = new GetHospitalItemDropEntity.HItemsBean();
                    hb.setItemID(itemID);
                    hb.setItemName(itemName);
                    postList.add(hb);
                    if (hospitalID > 0) {
                        getPictureDialog();
                    }
                } else {
                    ToastUtils.showToast(getActivity(), "您已选择该项目");
                }
            }
            postAdapter.notifyDataSetChanged();
        }

    }

    /**
     * intent文件信息的提取
     */
    private void addFromAblum(int i, Intent data) {
        // Resolves the picked Uri to a file path and writes a scaled copy, using 640 as the
        // bounds, to a new file. If the slot already has an entry its path is replaced; otherwise
        // a new entry is added, so fileList1 holds at most one entry per slot. Picking slot 1
        // twice leaves one entry with the newer path.
        Uri uri = data.getData();
        String fileName = ImageUtils.getRealFilePath(getActivity(), uri);
        File file = FileUtils.createImageFile(System.currentTimeMillis() + "id" + ".jpg");
        file = ImageUtils.saveBitmapToFile(fileName, file.getAbsolutePath(), 640f, 640f);
        LogUtil.e("1233大小", file.length() + "");
        int index = indexOfFileId(i, fileList1);
        if (index != -1) {
            fileList1.get(index).setFileUrl(file.getAbsolutePath());
        } else {
            fileList1.add(new FileEntity(i, file.getAbsolutePath()));
        }
        // The album preview decodes the compressed copy without subsampling, unlike the camera
        // path.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        list.get(i).setBitmap(bitmap);
        LogUtil.e("ssss" + fileName);
        inquiryMainAdapter.notifyDataSetChanged();
    }

    /**
     * 处理拍照得到的图片
     */
    private void addFromCamera(int i) {
        File file = FileUtils.createImageFile(System.currentTimeMillis() + "id" + ".jpg");
        // The source is the camera output path saved in the fileName field, not a Uri from the
        // result intent.
        file = ImageUtils.saveBitmapToFile(this.fileName, file.getAbsolutePath(), 640f, 640f);
        int index = indexOfFileId(i, fileList1);
        if (index != -1) {
            fileList1.get(index).setFileUrl(file.getAbsolutePath());
        } else {
            fileList1.add(new FileEntity(i, file.getAbsolutePath()));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inSampleSize 8 the preview decodes at 1/8 of the width and height, and RGB_565 uses
        // 2 bytes per pixel. For example, a 640×480 file decodes to 80×60. Only the preview
        // shrinks; the upload uses the file.
        options.inSampleSize = 8;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        list.get(i).setBitmap(bitmap);
        LogUtil.e("fileList1", fileList1.size() + "");
        inquiryMainAdapter.notifyDataSetChanged();
    }

    /**
     * 判断上传图片中是否已经存在该位置的图片，存在返回其下标，否则返回-1
     */
    private int indexOfFileId(int i, List<FileEntity> fileList) {
        // A linear search that returns the first index whose FileEntity id equals the slot i, or
        // -1 when there is none.
        int current = -1;
        for (int j = 0; j < fileList.size(); j++) {
            if (i == fileList.get(j).getFileID()) {
                current = j;
                break;
            }
        }
        return current;
    }
}
