/*
 * Runs the first step of an inquiry. The user picks up to three improvement items from a two-level
 * category list fetched for the hospital passed in the intent, then answers whether those areas
 * had prior surgery and, if so, which of the chosen items. The chosen items (prjList1) and the
 * surgery subset (prjList2) are held in memory and shown in two horizontal rows. They are
 * persisted as JSON and comma-joined ids in SharedPreferences when the user leaves by either back
 * path or moves on with next. On entry an unfinished earlier inquiry can be resumed from those
 * stores or wiped by clearData, and a customer-service button opens a chat after looking up an
 * online agent.
 */
package com.belvoro.hanmm.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.CategrayResult;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.myadapter.CommentViewHolder;
import com.belvoro.hanmm.myadapter.MyCommonAdapter;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RecyclerViewOnitemClickListener;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyPopuwindow;
import com.belvoro.hanmm.recyclerview.CommonAdapter;
import com.belvoro.hanmm.recyclerview.base.ViewHolder;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 问诊
 */

public class InquiryOneActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    /**
     * First-level categories from the server, filled in getFItemType and shown by adapter1 in the
     * left list of the picker popup.
     */
    private List<CategrayResult.StairItemListBean> list1 = new ArrayList<>();

    @Bind(R.id.inquiry_one_rv_improve)
    RecyclerView inquiryOneRvImprove;
    @Bind(R.id.inquiry_one_rb_yes)
    RadioButton inquiryOneRbYes;
    @Bind(R.id.inquiry_one_rb_no)
    RadioButton inquiryOneRbNo;
    @Bind(R.id.inquiry_one_rg)
    RadioGroup inquiryOneRg;
    @Bind(R.id.inquiry_one_rv_jingli)
    RecyclerView inquiryOneRvJingli;

    /**
     * Second-level items of the category at fenlei_flag1. The list is refilled whenever the
     * category changes and is shown by adapter2 in the right list of the picker.
     */
    private List<CategrayResult.StairItemListBean.SecondItemListBean> list2 = new ArrayList<>();

    private PopupWindow popupWindow;
    private FenleiAdapter1 adapter1;
    private FenleiAdapter2 adapter2;
    @Bind(R.id.inquiry_one_ll_improve)
    LinearLayout inquiryOneLlImprove;
    @Bind(R.id.inquiry_one_ll_jingli)
    LinearLayout inquiryOneLlJingli;
    private MyPopuwindow myPopuwindow;
    private CommonAdapter prjAdapter1;
    private CommonAdapter prjAdapter2;
    /**
     * Items chosen for improvement, shown in the upper row and saved to the finals store. Adds
     * through the picker are capped at three, and an id already present is rejected.
     */
    private List<CategrayResult.StairItemListBean.SecondItemListBean> prjList1 = new ArrayList<>();
    /**
     * Chosen items that had prior surgery, shown in the lower row. Each add through the picker and
     * each removal from the upper row resets it to a full copy of prjList1; the user then narrows
     * it in the lower row or re-adds items through myPopuwindow.
     */
    private List<CategrayResult.StairItemListBean.SecondItemListBean> prjList2 = new ArrayList<>();
    /**
     * Index of the selected first-level category. It stays 0 until the user taps another category,
     * so the first category's items are loaded by default.
     */
    private int fenlei_flag1 = 0;


    /**
     * The order of the first calls matters: bind must follow setContentView so the views exist,
     * and initView uses the bound views. getFItemType only starts an asynchronous request, whose
     * response is handled after onCreate returns, by which time initPopupwindow1 has created
     * adapter1 and adapter2.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_one);
        // Registers this screen in the shared inquiry activity list. It is removed on the two back
        // paths (the title-bar button and the hardware Back key) and in onDestroy, not when moving
        // on with "next".
        PublicStaticData.inquiryactivitys.add(this);
        ButterKnife.bind(this);
        initView();
        getFItemType();
        initPopupwindow1();
        setListener();
        initPopupwindow2();
    }

    /**
     * Records which hospital the inquiry is for: the intent's hId and name, or 0 and an empty name
     * when no hId was passed (-1 marks it missing). Then decides whether to offer resuming.
     * isFinishInquiry defaults to true, so only a false written by a back exit with unsaved
     * choices brings up the dialog; otherwise all stored answers are wiped.
     */
    private void initView() {
        if (getIntent().getIntExtra("hId", -1) != -1) {
            PublicStaticData.sharedPreferences.edit().putInt("inquiryHid", getIntent().getIntExtra("hId", 0)).commit();

            PublicStaticData.sharedPreferences.edit().putString("inquiryHName", getIntent().getStringExtra("hName")).commit();

            // Starting from a specific hospital drops any hospital list saved by an earlier run.
            SharedPreferences sp3 = getSharedPreferences("hospitalList", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = sp3.edit();
            editor3.putString("hospitalList", "");
            editor3.commit();

        } else {
            PublicStaticData.sharedPreferences.edit().putInt("inquiryHid", 0).commit();
            PublicStaticData.sharedPreferences.edit().putString("inquiryHName", "").commit();
        }
        if (!PublicStaticData.sharedPreferences.getBoolean("isFinishInquiry", true)) {
            showDialog();
        }else {
            clearData();
        }

        titlebarTvTitle.setText("问诊");
        //问诊项目
        prjAdapter1 = new CommonAdapter<CategrayResult.StairItemListBean.SecondItemListBean>(this, R.layout.item_wenzhen_xiangmu, prjList1) {
            @Override
            protected void convert(ViewHolder holder, CategrayResult.StairItemListBean.SecondItemListBean o, int position) {
                holder.setText(R.id.item_inquiry_main_tv_xiangmu, o.getSecondItemName());
            }
        };
        inquiryOneRvImprove.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inquiryOneRvImprove.setAdapter(prjAdapter1);

        prjAdapter2 = new CommonAdapter<CategrayResult.StairItemListBean.SecondItemListBean>(this, R.layout.item_wenzhen_xiangmu, prjList2) {
            @Override
            protected void convert(ViewHolder holder, CategrayResult.StairItemListBean.SecondItemListBean o, int position) {
                holder.setText(R.id.item_inquiry_main_tv_xiangmu, o.getSecondItemName());
            }
        };
        inquiryOneRvJingli.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inquiryOneRvJingli.setAdapter(prjAdapter2);
    }

    /**
     * Asks whether to resume the previous inquiry. Yes restores state from the stores; No calls
     * clearData and leaves both lists empty.
     */
    private void showDialog() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.item_clearcache);
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_tv_text);
        textView.setText("是否继续上次的问诊?");
        TextView trueTV = (TextView) dialog.findViewById(R.id.dialog_clear_tv_affirm);
        trueTV.setText("是");
        trueTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicStaticData.sharedPreferences.edit().putBoolean("isContinue",true).commit();

                // Restores the chosen items from the finals store written by saveInfo.
                prjList1.addAll(getInfo(InquiryOneActivity.this, "finals"));
                prjAdapter1.notifyDataSetChanged();

                // The radio choice is restored from ifHaveUndergo. The dialog can only be answered
                // after onCreate has run setListener, so setChecked fires the group listener,
                // which sets isHaveUndergo and shows or hides the surgery row. For 是 the saved
                // subset is reloaded; for 否 the subset becomes a copy of the chosen items; for an
                // empty value neither button is checked.
                if (PublicStaticData.sharedPreferences.getString("ifHaveUndergo", "").equals("是")) {
                    inquiryOneRbYes.setChecked(true);
                    prjList2.addAll(getInfo(InquiryOneActivity.this, "prjList2"));
                    prjAdapter2.notifyDataSetChanged();
                } else if (PublicStaticData.sharedPreferences.getString("ifHaveUndergo", "").equals("否")) {
                    inquiryOneRbNo.setChecked(true);
                    prjList2.addAll(prjList1);
                    prjAdapter2.notifyDataSetChanged();
                }

                dialog.dismiss();
            }
        });

        TextView cancleTV = (TextView) dialog.findViewById(R.id.dialog_clear_tv_cancle);
        cancleTV.setText("否");
        cancleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Blanks every answer of the multi-step inquiry kept in the shared preferences and empties the
     * stored lists in the finals, hospitalList, inquiryphotolist and filelist1photo stores. Each
     * write is committed on its own, so all of them are finished before the method returns.
     */
    private void clearData() {
        PublicStaticData.sharedPreferences.edit().putString("itemTypeIDs", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("ifHaveUndergo", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("undergoItemTypeIDs", "").commit();

        SharedPreferences sp = getSharedPreferences("finals", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("projectlist", "");
        editor.commit();

        PublicStaticData.sharedPreferences.edit().putString("birth1", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("birth", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("inquirysex", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("expectTreatWay", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("expectPrice", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("diseasesHistory", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("takingDrugs", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("allergicHistory", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("others", "").commit();
        PublicStaticData.sharedPreferences.edit().putString("picIDs", "").commit();
        SharedPreferences sp3 = getSharedPreferences("hospitalList", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = sp3.edit();
        editor3.putString("hospitalList", "");
        editor3.commit();
        SharedPreferences sp2 = getSharedPreferences("inquiryphotolist", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sp2.edit();
        editor2.putString("inquiryphotolist", "");
        editor2.commit();
        SharedPreferences sp1 = getSharedPreferences("filelist1photo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sp1.edit();
        editor1.putString("filelist1photo", "");
        editor1.commit();
    }

    /**
     * Single handler for the five bound click targets, dispatched on view id.
     */
    @OnClick({R.id.inquiry_one_rl_improve, R.id.titlebar_ib_goback, R.id.inquiry_one_tv_next, R.id.inquiry_one_rl_jingli, R.id.inquiry_one_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inquiry_one_kefu:
                kefu();
                break;

            case R.id.inquiry_one_rl_improve:
                // Opens the full-screen category picker, anchored below the improvement row.
                popupWindow.showAsDropDown(inquiryOneLlImprove, 0, 3);
                break;
            case R.id.titlebar_ib_goback:
                // Leaving with nothing chosen and no radio answer marks the inquiry finished and
                // wipes the stored answers. Any choice marks it unfinished, so the next visit
                // offers to resume. The current lists are saved in both cases, so a finished exit
                // writes empty values.
                if (TextUtils.isEmpty(getItemIds(prjList1)) && TextUtils.isEmpty(isHaveUndergo)) {
                    PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry", true).commit();
                    clearData();
                } else {
                    PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry", false).commit();
                }

                saveInfo(this, prjList1, "finals");
                PublicStaticData.sharedPreferences.edit().putString("itemTypeIDs", getItemIds(prjList1)).commit();
                PublicStaticData.sharedPreferences.edit().putString("ifHaveUndergo", isHaveUndergo).commit();

                // Only an explicit 否 clears the surgery ids; both 是 and an unanswered group save
                // prjList2.
                if (isHaveUndergo.equals("否")) {
                    PublicStaticData.sharedPreferences.edit().putString("undergoItemTypeIDs", "").commit();
                } else {
                    saveInfo(this, prjList2, "prjList2");
                    PublicStaticData.sharedPreferences.edit().putString("undergoItemTypeIDs", getItemIds(prjList2)).commit();
                }

                PublicStaticData.inquiryactivitys.remove(this);
                finish();
                break;
            case R.id.inquiry_one_rl_jingli:
                // Opens the picker of chosen items, from which an item can be added to the surgery
                // subset.
                myPopuwindow.showAsDropDown(findViewById(R.id.inquiry_one_ll_jingli), 0, 3);
                break;

            case R.id.inquiry_one_tv_next:
                // Next requires at least one chosen item and then a radio answer, checked in that
                // order, each with its own toast.
                if ("".equals(getItemIds(prjList1))) {
                    ToastUtils.showToast(this, "请选择希望改善的部位");
                } else if ("".equals(isHaveUndergo)) {
                    ToastUtils.showToast(this, "请选择以上部位是否有整形经历");
                } else {

                    //记录项目是否与上次保存的不同
                    if (!"".equals(PublicStaticData.sharedPreferences.getString("itemTypeIDs", "")) && !getItemIds(prjList1).equals(PublicStaticData.sharedPreferences.getString("itemTypeIDs", ""))) {
                        // isChange is true only when earlier ids exist and differ from the current
                        // ones. For example, saved 3,7 with current 3 gives true, while an empty
                        // saved value or an identical string gives false. The comparison is on the
                        // joined string, so the same items in another order count as a change.
                        PublicStaticData.sharedPreferences.edit().putBoolean("isChange", true).commit();
                    } else {
                        PublicStaticData.sharedPreferences.edit().putBoolean("isChange", false).commit();
                    }
                    // Saves the same data as the back paths but leaves isFinishInquiry untouched,
                    // then starts the second step without finishing this screen.
                    saveInfo(this, prjList1, "finals");
                    PublicStaticData.sharedPreferences.edit().putString("itemTypeIDs", getItemIds(prjList1)).commit();

                    PublicStaticData.sharedPreferences.edit().putString("ifHaveUndergo", isHaveUndergo).commit();
                    if (isHaveUndergo.equals("否")) {
                        PublicStaticData.sharedPreferences.edit().putString("undergoItemTypeIDs", "").commit();
                    } else {
                        saveInfo(this, prjList2, "prjList2");
                        PublicStaticData.sharedPreferences.edit().putString("undergoItemTypeIDs", getItemIds(prjList2)).commit();
                    }


                    LogUtil.e("项目ids====" + PublicStaticData.sharedPreferences.getString("itemTypeIDs", "") + "====是否整过====" + PublicStaticData.sharedPreferences.getString("ifHaveUndergo", "") + "====整的部位===" + PublicStaticData.sharedPreferences.getString("undergoItemTypeIDs", ""));
                    Intent intent = new Intent(this, InquiryTwoActivity.class);
                    startActivity(intent);
                }


                break;


        }
    }
    /**
     * Mirrors the title-bar back button for the hardware Back key, acting only on the first down
     * event so that holding the key saves once. It does not call finish itself; returning
     * super.onKeyDown lets the platform's normal Back handling close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (TextUtils.isEmpty(getItemIds(prjList1)) && TextUtils.isEmpty(isHaveUndergo)) {
                PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry", true).commit();
                clearData();
            } else {
                PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry", false).commit();
            }

            saveInfo(this, prjList1, "finals");
            PublicStaticData.sharedPreferences.edit().putString("itemTypeIDs", getItemIds(prjList1)).commit();
            PublicStaticData.sharedPreferences.edit().putString("ifHaveUndergo", isHaveUndergo).commit();

            if (isHaveUndergo.equals("否")) {
                PublicStaticData.sharedPreferences.edit().putString("undergoItemTypeIDs", "").commit();
            } else {
                saveInfo(this, prjList2, "prjList2");
                PublicStaticData.sharedPreferences.edit().putString("undergoItemTypeIDs", getItemIds(prjList2)).commit();
            }
            PublicStaticData.inquiryactivitys.remove(this);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Covers any exit that skips both back paths.
        PublicStaticData.inquiryactivitys.remove(this);
        super.onDestroy();
    }

    //保存列表
    private void saveInfo(Context context, List<CategrayResult.StairItemListBean.SecondItemListBean> datas, String name) {
        // Writes the list as one JSON array under the key projectlist in the preferences file
        // named by name. finals and prjList2 are therefore separate files that use the same key,
        // and getInfo reads them back.
        Gson gs = new Gson();
        String gsonString = gs.toJson(datas);
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("projectlist", gsonString);
        editor.commit();
    }

    /**
     * Parses the projectlist JSON of the named store using a TypeToken, so that Gson builds
     * SecondItemListBean elements rather than generic maps.
     */
    private List<CategrayResult.StairItemListBean.SecondItemListBean> getInfo(Context context, String name) {
        Gson gs = new Gson();
        List<CategrayResult.StairItemListBean.SecondItemListBean> datas = new ArrayList<>();
        SharedPreferences sp = context.getSharedPreferences(name, context.MODE_PRIVATE);
        String gsString = sp.getString("projectlist", "");
        datas = gs.fromJson(gsString, new TypeToken<List<CategrayResult.StairItemListBean.SecondItemListBean>>() {
        }.getType());
        return datas;
    }

    private String isHaveUndergo = "";//记录是否整过

    private void setListener() {
        inquiryOneRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Records the answer and shows the surgery row only for the yes button.
                switch (i) {
                    case R.id.inquiry_one_rb_yes:
                        isHaveUndergo = "是";
                        inquiryOneLlJingli.setVisibility(View.VISIBLE);
                        break;
                    case R.id.inquiry_one_rb_no:
                        isHaveUndergo = "否";
                        inquiryOneLlJingli.setVisibility(View.GONE);
                        break;
                }
            }
        });
        inquiryOneRvImprove.addOnItemTouchListener(new RecyclerViewOnitemClickListener(this, new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removing a chosen item resets the surgery subset to all remaining chosen items,
                // discarding any narrowing done in the lower row.
                prjList1.remove(position);
                prjAdapter1.notifyDataSetChanged();
                prjList2.clear();
                prjList2.addAll(prjList1);
                prjAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        inquiryOneRvJingli.addOnItemTouchListener(new RecyclerViewOnitemClickListener(this, new RecyclerViewOnitemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the subset shrinks here; prjList1 is left as it is.
                prjList2.remove(position);
                prjAdapter2.notifyDataSetChanged();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Builds the category picker, with first-level categories on the left and their second-level
     * items on the right. Both lists are backed by the activity's list1 and list2, so updates only
     * need notifyDataSetChanged.
     */
    private void initPopupwindow1() {
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_inquiry_project, null);
        ListView lvYiji = (ListView) popupView.findViewById(R.id.inquiry_lv_yiji);
        adapter1 = new FenleiAdapter1(list1, InquiryOneActivity.this, R.layout.item_categray1);
        lvYiji.setAdapter(adapter1);
        ListView lvErji = (ListView) popupView.findViewById(R.id.inquiry_lv_erji);
        adapter2 = new FenleiAdapter2(list2, InquiryOneActivity.this, R.layout.item_erjiproject_lv);
        lvErji.setAdapter(adapter2);

        lvYiji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Moves the highlight to the tapped category and replaces the right list with that
                // category's items.
                adapter1.setSelectPosition(i);
                adapter1.notifyDataSetChanged();
                list2.clear();
                list2.addAll(list1.get(i).getSecondItemList());
                adapter2.notifyDataSetChanged();
            }
        });
        lvErji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Adding is capped at three items and rejects an id already chosen; a successful
                // add also resets the subset to a copy of prjList1. For example, with ids 3 and 7
                // chosen, tapping 7 shows the duplicate toast. Tapping 12 then makes both lists 3,
                // 7, 12, and any further tap shows the limit toast.
                if (prjList1.size() == 3) {
                    ToastUtils.showToast(InquiryOneActivity.this, "最多选择三种项目");
                } else {
                    boolean b = false;
                    for (int j = 0; j < prjList1.size(); j++) {
                        if (prjList1.get(j).getSecondItemId() == list2.get(i).getSecondItemId()) {
                            b = true;
                        }
                    }
                    if (!b) {
                        prjList1.add(list2.get(i));
                        prjList2.clear();
                        prjList2.addAll(prjList1);
                    } else {
                        ToastUtils.showToast(InquiryOneActivity.this, "您已选择该项目");
                    }
                }
                // All three adapters are refreshed: the right list so chosen items are recoloured
                // pink, and both rows for their new contents.
                adapter2.notifyDataSetChanged();
                prjAdapter1.notifyDataSetChanged();
                prjAdapter2.notifyDataSetChanged();
            }
        });

        // Sized to match the parent and focusable, so the popup takes input until it is dismissed.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);

        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.c_ffffff));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

    }

    /**
     * Draws first-level categories, highlighting the row at fenlei_flag1 and greying the rest.
     */
    private class FenleiAdapter1 extends MyCommonAdapter<CategrayResult.StairItemListBean> {
        public FenleiAdapter1(List<CategrayResult.StairItemListBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_categray1);
        }

        /**
         * Writes the activity's fenlei_flag1, which getFItemType also reads to decide which
         * category's items to load.
         */
        public void setSelectPosition(int selectPosition) {
            fenlei_flag1 = selectPosition;
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            LinearLayout categray1_ll = (LinearLayout) commentViewHolder.FindViewById(R.id.categray1_ll);
            TextView categray1_tv = (TextView) commentViewHolder.FindViewById(R.id.categray1_tv);
            categray1_tv.setText(list.get(position).getStairItemName());

            if (position == fenlei_flag1) {
                categray1_ll.setBackgroundColor(getResources().getColor(R.color.c_ffa8b7));
                categray1_tv.setBackgroundColor(getResources().getColor(R.color.white));
                categray1_tv.setTextColor(getResources().getColor(R.color.c_ffa8b7));
            } else {
                categray1_ll.setBackgroundColor(getResources().getColor(R.color.c_f5f5f5));
                categray1_tv.setBackgroundColor(getResources().getColor(R.color.c_f5f5f5));
                categray1_tv.setTextColor(getResources().getColor(R.color.c_333333));
            }
        }
    }

    /**
     * Draws second-level items, coloured pink when an item with the same id is already in
     * prjList1.
     */
    private class FenleiAdapter2 extends MyCommonAdapter<CategrayResult.StairItemListBean.SecondItemListBean> {
        private List<CategrayResult.StairItemListBean.SecondItemListBean> list1;

        public FenleiAdapter2(List<CategrayResult.StairItemListBean.SecondItemListBean> list, Context mContext, int resid) {
            super(list, mContext, R.layout.item_erjiproject_lv);
            this.list1 = list1;
        }

        @Override
        public void setDate(CommentViewHolder commentViewHolder, int position) {
            TextView tv = (TextView) commentViewHolder.FindViewById(R.id.erjiproject_tv);
            tv.setText(list2.get(position).getSecondItemName());
            // The loop sets grey for each non-matching chosen item and stops with pink at the
            // first match, so the final colour is pink exactly when the id is chosen. An empty
            // prjList1 gives grey.
            if (prjList1.size() != 0) {
                for (int i = 0; i < prjList1.size(); i++) {
                    if (prjList1.get(i).getSecondItemId() == list.get(position).getSecondItemId()) {
                        tv.setTextColor(getResources().getColor(R.color.pink));
                        break;
                    } else {
                        tv.setTextColor(getResources().getColor(R.color.c_333333));
                    }
                }
            } else {
                tv.setTextColor(getResources().getColor(R.color.c_333333));
            }
        }
    }

    /**
     * Builds the popup that lists the chosen items (prjList1) so the user can add one to the
     * surgery subset. A row is pink when prjList2 holds an item with the same name.
     */
    private void initPopupwindow2() {
        myPopuwindow = new MyPopuwindow(this, "good") {
            @Override
            public void setAdapter(ListView listview) {
                listview.setAdapter(new MyCommonAdapter<CategrayResult.StairItemListBean.SecondItemListBean>(prjList1, InquiryOneActivity.this, R.layout.item_popuwindow_tv) {
                    @Override
                    public void setDate(CommentViewHolder commentViewHolder, int position) {
                        TextView tv = (TextView) commentViewHolder.FindViewById(R.id.item_popuwindodw_tv);
                        tv.setText(prjList1.get(position).getSecondItemName());
                        if (prjList2.size() != 0) {
                            for (int i = 0; i < prjList2.size(); i++) {
                                if (prjList2.get(i).getSecondItemName().equals(prjList1.get(position).getSecondItemName())) {
                                    tv.setTextColor(getResources().getColor(R.color.pink));
                                    break;
                                } else {
                                    tv.setTextColor(getResources().getColor(R.color.c_333333));
                                }
                            }
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.c_333333));
                        }
                    }
                });
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Adds the tapped item only if its id is not already in prjList2, then
                        // dismiss() closes this popup either way.
                        boolean b = false;
                        for (int j = 0; j < prjList2.size(); j++) {
                            if (prjList2.get(j).getSecondItemId() == prjList1.get(i).getSecondItemId()) {
                                b = true;
                            }
                        }
                        if (!b) {
                            prjList2.add(prjList1.get(i));
                            prjAdapter2.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(InquiryOneActivity.this, "您已选择该项目");
                        }
                        dismiss();
                    }
                });
            }
        };
    }

    //问诊项目
    private void getFItemType() {
        // Fetches the category tree for the intent's hospital id, sending 0 when none was passed.
        // On success list1 is replaced and list2 is set to the items of the category at
        // fenlei_flag1, normally the first. A failed state shows the server's message, and any
        // exception while applying the response shows a parse-failure toast.
        OkHttpUtils.get()
                .url(MyUrl.GetFItemType)
                .addParams("hospitalId", getIntent().getIntExtra("hId", 0) + "")
                .build()
                .execute(new GenericsCallback<NetBean.CateGrayEntity>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(InquiryOneActivity.this, "网络连接失败");
                        LogUtil.e("###########", e.toString());
                    }

                    @Override
                    public void onResponse(NetBean.CateGrayEntity response, int id) {
                        try {
                            if (response.isReState()) {
                                list1.clear();
                                list1.addAll(response.getReResult().getStairItemList());
                                adapter1.notifyDataSetChanged();
                                list2.clear();
                                // Guards against an empty category list, where get(fenlei_flag1)
                                // would throw.
                                if (list1.size() > 0) {
                                    list2.addAll(list1.get(fenlei_flag1).getSecondItemList());
                                }
                                adapter2.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(InquiryOneActivity.this, response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(InquiryOneActivity.this, "数据解析失败");
                        }
                    }
                });
    }

    /**
     * Joins the second-level ids with commas and no trailing comma. For example, ids 3, 7 and 12
     * give 3,7,12, and a single item gives just its id. An empty list gives an empty string, which
     * the callers treat as nothing chosen.
     */
    private String getItemIds(List<CategrayResult.StairItemListBean.SecondItemListBean> list) {
        StringBuffer sb = new StringBuffer();
        sb.append("");
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i).getSecondItemId());
            } else {
                sb.append(list.get(i).getSecondItemId() + ",");
            }
        }
        return sb.toString();
    }


    //会话客服（1.获取当前满足条件的客服 2.跳转聊天）
    private void kefu() {
        // Asks the server for an available agent. A non-empty account is saved as HxAccount and
        // passed, with the agent's icon, to ChatActivity. A network error, a failed state or an
        // empty account all end in the same no-agent toast.
        OkHttpUtils
                .get()
                .url(MyUrl.ServiceSessions)
                .build()
                .execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast(InquiryOneActivity.this, "没有在线客服");
                    }

                    @Override
                    public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                        if (response.isReState()) {
                            if (TextUtils.isEmpty(response.getReResult().getServiceAccount())) {
                                ToastUtils.showToast(InquiryOneActivity.this, "没有在线客服");
                            } else {
                                PublicStaticData.sharedPreferences.edit().putString("HxAccount", response.getReResult().getServiceAccount()).commit();
                                Intent intent = new Intent(InquiryOneActivity.this, ChatActivity.class);
                                intent.putExtra("userId", response.getReResult().getServiceAccount());
                                intent.putExtra("userName", "在线客服");
                                intent.putExtra("otherUrl", response.getReResult().getServiceIcon());
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast(InquiryOneActivity.this, "没有在线客服");
                        }
                    }
                });
    }
}
