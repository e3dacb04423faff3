/*
 * Runs the screen where a user writes a question, picks one hospital and up to three items from
 * server dropdowns, and fills seven photo slots before submitting. The pickers load lists over
 * HTTP into xiangmuList or yiyuanList and show a popup; picking a hospital while items are set, or
 * an item while a hospital is set, offers to load reference pictures into imageList. Each grid
 * slot opens a camera or album chooser whose request code encodes the slot, and onActivityResult
 * routes the result into list and fileList1. Submit validates, shrinks and uploads the photos,
 * then posts the inquiry and closes the activity.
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
import com.belvoro.hanmm.entity.FileEntity;
import com.belvoro.hanmm.entity.FileListEntity;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Needs an arguments Bundle when created; onCreateView reads it without a null check.
 */
public class InquiryMainFragment extends Fragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set to null again in
     * onDestroyView.
     */
    @Bind(R.id.inquiry_main_tv_submit)
    TextView inquiryMainBtnSumit;
    @Bind(R.id.inquiry_main_edt_question)
    EditText inquiryMainEdtQuestion;
    @Bind(R.id.inquiry_main_gv_image)
    GridViewForScrollView inquiryMainGvImage;
    @Bind(R.id.inquiry_main_iv_xiangmu)
    ImageView inquiryMainIvXiangmu;
    @Bind(R.id.inquiry_main_tv_xiangmu)
    TextView inquiryMainTvXiangmu;
    @Bind(R.id.inquiry_main_iv_yiyuan)
    ImageView inquiryMainIvYiyuan;
    @Bind(R.id.inquiry_main_tv_yiyuan)
    TextView inquiryMainTvYiyuan;
    @Bind(R.id.inquiry_main_rv_xiangmu)
    RecyclerView inquiryMainRvXiangmu;
    /**
     * Zero means nothing chosen; submit requires hospitalID above 0, and checkProject sends it as
     * "0" when no hospital is set.
     */
    private int hospitalID = 0, itemID = 0;
    /**
     * Absolute path of the most recent camera target file; addFromCamera decodes whatever this
     * holds, so only the latest capture request is remembered.
     */
    private String fileName;
    private MyProgressDialog myProgressDialog;
    /**
     * One FileEntity per filled slot, whose fileID is the slot index 0 to 6; indexOfFileId keeps
     * one entry per slot, so size 7 means every slot has a photo.
     */
    private List<FileEntity> fileList1;
    /**
     * Latest item dropdown from the server; replaced on each checkProject reply and read by the
     * item popup by position.
     */
    private List<GetHospitalItemDropEntity.HItemsBean> xiangmuList;
    private String itemName, hName;
    /**
     * Latest hospital dropdown; replaced on each checkHospital reply and read by the hospital
     * popup by position.
     */
    private List<GetHospitalDropEntity.HospitalsBean> yiyuanList;
    /**
     * The seven slot beans shown by the grid; index i holds the label for slot i and, once chosen,
     * its bitmap.
     */
    private List<InquiryBean> list;
    private InquiryMainAdapter inquiryMainAdapter;
    /**
     * Chosen items, kept at most three with no repeated itemID by setXiangmuPop; drives the chip
     * row, the ID string sent to the server and the submit check.
     */
    private List<GetHospitalItemDropEntity.HItemsBean> postList;
    /**
     * Reference pictures from getImages, handed to InquiryMainAdapter together with list.
     */
    private List<GetIquiryPicsEntity.PicsBean> imageList;
    /**
     * Read from arguments and sent unchanged with the inquiry.
     */
    private String lastQuestion;
    private CommonAdapter postAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_main, container, false);
        // Must run before any bound field is touched below.
        ButterKnife.bind(this, view);
        myProgressDialog = new MyProgressDialog(getActivity());
        postList = new ArrayList<>();
        imageList = new ArrayList<>();
        // Renders postList as chips; the same list object is edited in place elsewhere, so each
        // edit is followed by notifyDataSetChanged on this adapter.
        postAdapter = new CommonAdapter<GetHospitalItemDropEntity.HItemsBean>(getActivity(),R.layout.item_wenzhen_xiangmu,postList) {
            @Override
            protected void convert(ViewHolder holder, GetHospitalItemDropEntity.HItemsBean hItemsBean, final int position) {
                holder.setText(R.id.item_inquiry_main_tv_xiangmu,hItemsBean.getItemName());
            }
        };
        inquiryMainRvXiangmu.addOnItemTouchListener(new RecyclerViewOnitemClickListener(getActivity(), new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a chip removes that item from the selection. The adapter position must
                // match postList order.
                postList.remove(position);
                postAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View v, int position) {

            }
        }));
        // Horizontal row, so chosen items line up side by side.
        inquiryMainRvXiangmu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        inquiryMainRvXiangmu.setAdapter(postAdapter);
        // getString returns null for missing keys and getInt falls back to 0, so a Bundle without
        // them leaves nothing preselected.
        Bundle bundle = getArguments();
        itemName = bundle.getString("itemName");
        hName = bundle.getString("hName");
        itemID = bundle.getInt("itemId", 0);
        hospitalID = bundle.getInt("hId", 0);
        lastQuestion = bundle.getString("LastQuestion");
        // A preselected item seeds postList with one chip built from the passed ID and name, so
        // submit can pass without opening the item picker.
        if (itemID != 0) {
            GetHospitalItemDropEntity.HItemsBean item = new GetHospitalItemDropEntity.HItemsBean();
            item.setItemID(itemID);
            item.setItemName(itemName);
            postList.add(item);
            postAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(itemName)) {
            inquiryMainTvXiangmu.setText(itemName);
            inquiryMainTvXiangmu.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(hName)) {
            inquiryMainTvYiyuan.setText(hName);
            inquiryMainTvYiyuan.setVisibility(View.VISIBLE);
        }
        // Created here, after the argument handling above, and before initData, whose grid
        // callbacks lead into fileList1.
        fileList1 = new ArrayList<>();
        xiangmuList = new ArrayList<>();
        yiyuanList = new ArrayList<>();
        initData();
        return view;
    }

    private void initData() {
        // Seven angle labels; a label's index is the slot number that later becomes the request
        // code (0 to 6 for album, 10 to 16 for camera).
        String[] shijiao = new String[]{"正面平视", "正面俯视", "正面仰视", "90°左侧面", "90°右侧面", "45°左侧面", "45°右侧面"};
        list = new ArrayList<>();
        for (int i = 0; i < shijiao.length; i++) {
            InquiryBean bean = new InquiryBean();
            bean.setBitmap(null);
            bean.setString(shijiao[i]);
            list.add(bean);
        }
        // Built once; later changes to imageList or list only need notifyDataSetChanged.
        inquiryMainAdapter = new InquiryMainAdapter(imageList,list, getActivity(), R.layout.item_inquiry_gridview);
        inquiryMainGvImage.setAdapter(inquiryMainAdapter);
        // The tapped position i goes to the one-argument setDialog, the photo source chooser, not
        // the no-argument confirm dialog.
        inquiryMainGvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setDialog(i);
            }
        });
    }

    /**
     * This joins the item IDs with commas and no trailing comma. For example,
     * items 3, 8, 12 give "3,8,12" and an empty list gives "". Callers test that "" result to mean
     * no item is chosen.
     */
    private String getItemIds(List<GetHospitalItemDropEntity.HItemsBean> itemsID) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("");
        for (int i = 0; i < itemsID.size(); i++) {
            if (i == itemsID.size() - 1) {
                stringBuffer.append(itemsID.get(i).getItemID());
            } else {
                stringBuffer.append(itemsID.get(i).getItemID() + ",");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; network callbacks that finish after this point still reach them.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.inquiry_main_tv_xiangmu,
            R.id.inquiry_main_iv_xiangmu,
            R.id.inquiry_main_tv_yiyuan,
            R.id.inquiry_main_iv_yiyuan,
            R.id.inquiry_main_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inquiry_main_tv_xiangmu:
                // Tapping the label hides it and resets itemID; postList and its chips are left as
                // they are, and the submit check reads postList.
                inquiryMainTvXiangmu.setVisibility(View.GONE);
                itemID = 0;
                break;
            case R.id.inquiry_main_iv_xiangmu:
                LogUtil.e(hospitalID + "hospitalID");
                // The progress dialog shown here is dismissed in checkProject's callbacks, on both
                // error and response.
                myProgressDialog.show();
                checkProject();
                break;
            case R.id.inquiry_main_tv_yiyuan:
                inquiryMainTvYiyuan.setVisibility(View.GONE);
                hospitalID = 0;
                break;
            case R.id.inquiry_main_iv_yiyuan:
                LogUtil.e(itemID + "itemID");
                myProgressDialog.show();
                checkHospital();
                break;
            case R.id.inquiry_main_tv_submit:
                // Checks run in order and only the first failure is reported: with text typed, a
                // hospital chosen, two items and five photos, the photo message is shown.
                if (TextUtils.isEmpty(inquiryMainEdtQuestion.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "请输入问诊信息");
                } else if (hospitalID <= 0) {
                    ToastUtils.showToast(getActivity(), "请选择问诊医院");
                } else if (postList.size() <= 0) {
                    ToastUtils.showToast(getActivity(),"请选择问诊项目");
                } else if (fileList1.size() < 7) {
                    ToastUtils.showToast(getActivity(), "请选择完整问诊图片");
                } else {
                    myProgressDialog.show();
                    submitInquiryImage();
                }
                break;
        }
    }

    private void submitInquiryImage() {
        // Each chosen photo is rewritten as a new 640 by 640 bounded JPEG, named with the time and
        // slot ID, and its FileEntity is pointed at that copy, so a retry after a failed upload
        // shrinks the copies again.
        for (int i = 0; i < fileList1.size(); i++) {
            File file = FileUtils.createImageFile(System.currentTimeMillis() + "id" + fileList1.get(i).getFileID() + ".jpg");
            File file1 = ImageUtils.saveBitmapToFile(fileList1.get(i).getFileUrl(), file.getAbsolutePath(), 640, 640);
            LogUtil.e("1233大小", file1.length() + "");
            fileList1.get(i).setFileUrl(file1.getAbsolutePath());
        }

        // The progress dialog stays up across the upload; only the failure paths dismiss it here,
        // and the success path hands over to postInquiryData.
        ImageUtils.postImage(fileList1, 0).execute(new GenericsCallback<NetBean.UpLoadFile>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showTestToast(getActivity(),"请检查网络连接");
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(NetBean.UpLoadFile response, int id) {
                if (response.isReState()) {
                    ToastUtils.showTestToast(getActivity(), response.getReMessage());
                    List<FileEntity> files = response.getReResult().getFiles();
                    // Joins the returned file IDs the same way getItemIds does: IDs 41, 42 and 43
                    // give "41,42,43".
                    StringBuffer strbuff = new StringBuffer();
                    for (int i = 0; i < files.size(); i++) {
                        if (i == files.size() - 1) {
                            strbuff.append(files.get(i).getFileID());
                        } else {
                            strbuff.append(files.get(i).getFileID() + ",");
                        }
                    }
                    postInquiryData(strbuff.toString());

                } else {
                    myProgressDialog.dismiss();
                    ToastUtils.showTestToast(getActivity(), response.getReMessage());
                }
            }
        });
    }

    private void postInquiryData(String fileIds) {

        LogUtil.e(itemID + "\n" + inquiryMainEdtQuestion.getText().toString()+"\n"+fileIds);
        // Sends the hospital, the comma joined item IDs from postList, lastQuestion and the typed
        // text; hospitalID is greater than 0 here because submit checked it.
        OkHttpUtils.post()
                .url(MyUrl.SendIquiry)
                .addParams("hospitalID", hospitalID + "")
                .addParams("itemID", getItemIds(postList))
                .addParams("LastQuestion", lastQuestion)
                .addParams("IquiryContent", inquiryMainEdtQuestion.getText().toString())
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(getActivity(),"请检查网络连接");
                        myProgressDialog.dismiss();
                    }
                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // On success the tip dialog closes the host activity, so nothing on this
                        // screen is reset.
                        if (response.isReState()) {
                            ToastUtils.showTestToast(getActivity(), response.getReMessage());
                            myProgressDialog.dismiss();
                            showTipDialog();
                        } else {
                            myProgressDialog.dismiss();
                            ToastUtils.showTestToast(getActivity(), response.getReMessage());
                        }
                    }
                });

    }

    private void showTipDialog() {
        // Captured into final locals so the background thread can use them after this method
        // returns.
        final Activity activity = getActivity();
        final CustomDialog customDialog = new CustomDialog(activity,R.layout.dialog_inquiry_tip);
        customDialog.show();
        // Waits 2000 ms off the main thread, then dismisses the tip dialog and finishes the
        // activity captured above.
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

    private void checkHospital() {
        // Hospitals are filtered by the chosen item IDs; with no items the parameter is "".
        OkHttpUtils.get()
                .url(MyUrl.GetHospitalDrop)
                .addParams("HItemID", getItemIds(postList))
                .build()
                .execute(new GenericsCallback<NetBean.GetHospitalDropBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(getActivity(),"请检查网络连接");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.GetHospitalDropBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // The old list is replaced; an empty reply shows no popup, and the
                                // progress dialog is dismissed below in every response case.
                                yiyuanList.clear();
                                yiyuanList.addAll(response.getReResult().getHospitals());
                                if (yiyuanList.size() > 0) {
                                    setYiyuanPop();
                                }
                            } else {
                                ToastUtils.showTestToast(getActivity(),response.getReMessage());
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    private void setYiyuanPop() {
        MyPopuwindow popuwindow = new MyPopuwindow(getActivity(), "good") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<GetHospitalDropEntity.HospitalsBean>(yiyuanList, getActivity(), R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder helper, int position) {
                        TextView tv = (TextView) helper.FindViewById(R.id.item_popuwindodw_tv);
                        tv.setText(yiyuanList.get(position).getHospitalName());
                    }
                });
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ToastUtils.showTestToast(getActivity(), "点击了" + i);
                        Log.e("ddddddddd", "点击了" + i);
                        // Stores the chosen hospital's ID, which submit, checkProject and
                        // getImages read.
                        hospitalID = yiyuanList.get(i).getHospitalID();
                        inquiryMainTvYiyuan.setText(yiyuanList.get(i).getHospitalName());
                        inquiryMainTvYiyuan.setVisibility(View.VISIBLE);
                        // getItemIds returns "" only when postList is empty, so this prompts
                        // only if items were already chosen.
                        if (!TextUtils.isEmpty(getItemIds(postList))){
                            setDialog();
                        }
                        dismiss();
                    }
                });
            }
        };
        // Anchored under the hospital icon, shifted 2 pixels down.
        popuwindow.showAsDropDown(getActivity().findViewById(R.id.inquiry_main_iv_yiyuan), 0, 2);
    }

    private void checkProject() {
        // Items are filtered by the current hospital; with none chosen this sends "0".
        OkHttpUtils.get()
                .url(MyUrl.GetHospitalItemDrop)
                .addParams("HospitalID", hospitalID + "")
                .build()
                .execute(new GenericsCallback<NetBean.GetHospitalItemDropBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(getActivity(),"请检查网络连接");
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
                                }
                            } else {
                                ToastUtils.showTestToast(getActivity(),response.getReMessage());
                            }
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    private void setXiangmuPop() {
        MyPopuwindow popuwindow = new MyPopuwindow(getActivity(), "good") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<GetHospitalItemDropEntity.HItemsBean>(xiangmuList, getActivity(), R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder helper, int position) {
                        TextView tv = (TextView) helper.FindViewById(R.id.item_popuwindodw_tv);
                        tv.setText(xiangmuList.get(position).getItemName());
                    }
                });
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ToastUtils.showTestToast(getActivity(), "点击了" + i);
                        // A fourth choice is refused: with three items already in postList the
                        // toast is shown and nothing is added.
                        if (postList.size()==3){
                            ToastUtils.showToast(getActivity(),"最多选择三种项目");
                        }else {
                            boolean isHave=false;
                            // Matches by itemID, so picking an item already in postList adds
                            // nothing and shows no prompt.
                            for (int j = 0; j < postList.size(); j++) {
                                if (postList.get(j).getItemID()== xiangmuList.get(i).getItemID()){
                                    isHave=true;
                                }
                            }
                            if (!isHave){
                                postList.add(xiangmuList.get(i));
                                // The confirm prompt only appears once both a hospital and at
                                // least one item are set.
                                if (hospitalID>0){
                                    setDialog();
                                }
                            }
                        }
                        // Called on every path, even when postList did not change.
                        postAdapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
            }
        };
        popuwindow.showAsDropDown(getActivity().findViewById(R.id.inquiry_main_iv_xiangmu), 0, 2);
    }


    /**
     * Confirm dialog shown after the hospital or item selection changes; OK reloads the reference
     * pictures, cancel leaves imageList as it is.
     */
    private void setDialog() {
        final CustomDialog cd = new CustomDialog(getActivity(), R.layout.dialog_wenzhen);
        cd.show();
        final TextView cancle, ok;
        cancle = (TextView) cd.findViewById(R.id.dialog_wenzhen_cancle);
        ok = (TextView) cd.findViewById(R.id.dialog_wenzhen_ok);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cd.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getImages();
                cd.dismiss();
            }
        });
    }

    private void getImages() {
        // Asks for reference pictures matching the current hospital and item IDs; on a network
        // error, a false state or a bad reply imageList stays as it was.
        OkHttpUtils.get()
                .url(MyUrl.GetIquiryPics)
                .addParams("hospitalID", hospitalID + "")
                .addParams("ItemIDs", getItemIds(postList))
                .build()
                .execute(new GenericsCallback<NetBean.GetIquiryPicsBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(NetBean.GetIquiryPicsBean response, int id) {
                        try {
                            if (response.isReState()) {
                                // Clear then addAll keeps the same list object that
                                // InquiryMainAdapter holds.
                                imageList.clear();
                                imageList.addAll(response.getReResult().getPics());
                                inquiryMainAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }
                });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on to PermissionsManager's shared instance, which the
        // PermissionUtils calls below go through.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    //相机
    private void chooseFromCamera(int requestCode) {
        // The camera writes the full photo to the EXTRA_OUTPUT file, so its path is kept in
        // fileName and read back in addFromCamera instead of taking it from the result Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = FileUtils.createImageFile(
                System.currentTimeMillis() + "id" + "wodetian" + requestCode + ".jpg");
        fileName = file.getAbsolutePath();
        LogUtil.e("111111",file.getAbsolutePath()+file.isFile());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        startActivityForResult(intent, requestCode);
    }

    //相册
    private void chooseFromAlbum(int requestCode) {
        // Album pick; the chosen image comes back as the result Intent's data URI, read in
        // addFromAblum.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shared by every call to setDialog(int); each call builds a new dialog and overwrites these.
     */
    private Dialog pictureDialog;
    private TextView dialogPictureCancel;
    private TextView dialogPictureCamera;
    private TextView dialogPictureAlbum;

    /**
     * i is the grid slot; album picks use it as the request code and camera shots use i + 10, so
     * onActivityResult can tell the source and the slot apart.
     */
    private void setDialog(final int i) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_picture_choose, null);
        builder.setView(inflate);
        dialogPictureCancel = (TextView) inflate.findViewById(R.id.dialog_picture_cancel);
        dialogPictureCamera = (TextView) inflate.findViewById(R.id.dialog_picture_camera);
        dialogPictureAlbum = (TextView) inflate.findViewById(R.id.dialog_picture_album);
        pictureDialog = builder.create();
        // Transparent window background, so only the inflated layout is visible.
        pictureDialog.getWindow().setBackgroundDrawableResource(R.color.c_00000000);
        pictureDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        pictureDialog.show();

        dialogPictureAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album is opened only after storage permission is granted; if it is refused
                // the chooser stays open.
                PermissionUtils.storage(getActivity(), new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        chooseFromAlbum(i);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        dialogPictureCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.camera(getActivity(), new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        // Slot 3 taken with the camera becomes request code 13, which
                        // onActivityResult maps back to addFromCamera(3, data).
                        chooseFromCamera(i + 10);
                        pictureDialog.dismiss();
                    }
                });
            }
        });
        dialogPictureCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick or shot leaves the slot as it was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Codes 0 to 6 are album picks for slots 0 to 6 and codes 10 to 16 are camera
                // shots for the same slots; any other code is ignored.
                switch (requestCode) {
                    case 0:
                        addFromAblum(0, data);
                        break;
                    case 1:
                        addFromAblum(1, data);
                        break;
                    case 2:
                        addFromAblum(2, data);
                        break;
                    case 3:
                        addFromAblum(3, data);
                        break;
                    case 4:
                        addFromAblum(4, data);
                        break;
                    case 5:
                        addFromAblum(5, data);
                        break;
                    case 6:
                        addFromAblum(6, data);
                        break;
                    //相机
                    case 10:
                        addFromCamera(0, data);
                        break;
                    case 11:
                        addFromCamera(1, data);
                        break;
                    case 12:
                        addFromCamera(2, data);
                        break;
                    case 13:
                        addFromCamera(3, data);
                        break;
                    case 14:
                        addFromCamera(4, data);
                        break;
                    case 15:
                        addFromCamera(5, data);
                        break;
                    case 16:
                        addFromCamera(6, data);
                        break;
                    default:
                        break;
                }
                break;
        }


    }

    /**
     * Loads the picked image as a full bitmap for the grid and resolves its file path for the
     * upload; if getBitmap throws IOException, neither list nor fileList1 changes.
     */
    private void addFromAblum(int i, Intent data) {
        try {
            Uri uri = data.getData();
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    getActivity().getContentResolver(), uri);
            // The bitmap is set before the path is resolved, so the grid shows the new photo even
            // though its path comes from getRealFilePath.
            list.get(i).setBitmap(bitmap);
            String realFilePath = ImageUtils.getRealFilePath(getActivity(), uri);
            //防止用户多次选择一张图片后集合中多次添加
            int index = indexOfFileId(i, fileList1);
            if (index != -1) {
                fileList1.get(index).setFileUrl(realFilePath);
            } else {
                fileList1.add(new FileEntity(i, realFilePath));
            }
            LogUtil.e("ssss" + realFilePath);
            inquiryMainAdapter.notifyDataSetChanged();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addFromCamera(int i, Intent data) {
        // decodeFile returns null when nothing is at fileName, and then the slot is left
        // unchanged.
        Bitmap decodeFile = BitmapFactory.decodeFile(fileName);
        if (decodeFile == null) {
            return;
        }
        LogUtil.e(decodeFile.toString() + fileName);
        //防止用户多次选择一张图片后集合中多次添加
        int index = indexOfFileId(i, fileList1);
        if (index != -1) {
            fileList1.get(index).setFileUrl(fileName);
        } else {
            fileList1.add(new FileEntity(i, fileName));
        }
        // The slot's bitmap is replaced only after the file entry is updated, and the grid is
        // refreshed after both changes.
        list.get(i).setBitmap(decodeFile);
        LogUtil.e("fileList1", fileList1.size() + "");
        inquiryMainAdapter.notifyDataSetChanged();
    }


    //查找该位置的图片在集合中的下标，没有则返回-1
    private int indexOfFileId(int fileID, List<FileEntity> files) {
        // Linear search returning the first match, since fileList1 holds at most one entry per
        // slot.
        int position = -1;
        for (int i = 0; i < files.size(); i++) {
            if (fileID == files.get(i).getFileID()) {
                position = i;
                break;
            }
        }
        return position;
    }

}
