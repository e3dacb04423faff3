/*
 * Second step of a multi-screen questionnaire: birth year, sex, preferred treatment, price level
 * and a multi-choice illness history with a free-text "other" entry. On start, setData restores
 * earlier answers from the shared preferences in PublicStaticData, and listeners then keep the
 * string fields and numList in step with the widgets. saveData writes them back whenever the
 * screen is left by the title-bar back button, "previous", "next" or the hardware back key. Only
 * "next" first checks that year, sex, treatment and price are set before opening
 * InquiryThreeActivity. A separate button asks a server for a service account and opens a chat
 * screen.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.IllEntity;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.hx.ChatActivity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.LogUtil;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.WheelView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the check-box listener itself, so one onCheckedChanged method handles all twelve
 * illness boxes.
 */
public class InquiryTwoActivity extends AutoLayoutActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * An empty string means "not chosen". The "next" button refuses to go on while sex,
     * expectTreatWay or expectPrice is still empty. strYear only holds the last year picked in the
     * dialog.
     */
    private String expectTreatWay = "", expectPrice = "", strYear = "", sex = "";
    /**
     * Illness entries currently selected, in the order they were checked. getData joins them into
     * the stored history string in this order.
     */
    private List<IllEntity> numList = new ArrayList<>();
    /**
     * Fixed list of twelve entries with ids "1" to "12". Entry i belongs to check box i+1, and the
     * last one (id "12") stands for the free-text case.
     */
    private List<IllEntity> illList = new ArrayList<>();
    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.inquiry_two_rg_way)
    RadioGroup inquiryTwoRgWay;
    @Bind(R.id.inquiry_two_rb_weizhewng)
    RadioButton inquiryTwoRbWeizhewng;
    @Bind(R.id.inquiry_two_rb_operation)
    RadioButton inquiryTwoRbOperation;
    @Bind(R.id.inquiry_two_rb_allok)
    RadioButton inquiryTwoRbAllok;
    @Bind(R.id.inquiry_two_rg_price)
    RadioGroup inquiryTwoRgPrice;
    @Bind(R.id.inquiry_two_rb_cheap)
    RadioButton inquiryTwoRbCheap;
    @Bind(R.id.inquiry_two_rb_moderate)
    RadioButton inquiryTwoRbModerate;
    @Bind(R.id.inquiry_two_rb_quality)
    RadioButton inquiryTwoRbQuality;
    @Bind(R.id.inquiry_two_chbox1)
    CheckBox inquiryTwoChbox1;
    @Bind(R.id.inquiry_two_chbox2)
    CheckBox inquiryTwoChbox2;
    @Bind(R.id.inquiry_two_chbox3)
    CheckBox inquiryTwoChbox3;
    @Bind(R.id.inquiry_two_chbox4)
    CheckBox inquiryTwoChbox4;
    @Bind(R.id.inquiry_two_chbox5)
    CheckBox inquiryTwoChbox5;
    @Bind(R.id.inquiry_two_chbox6)
    CheckBox inquiryTwoChbox6;
    @Bind(R.id.inquiry_two_chbox7)
    CheckBox inquiryTwoChbox7;
    @Bind(R.id.inquiry_two_chbox8)
    CheckBox inquiryTwoChbox8;
    @Bind(R.id.inquiry_two_chbox9)
    CheckBox inquiryTwoChbox9;
    @Bind(R.id.inquiry_two_chbox10)
    CheckBox inquiryTwoChbox10;
    @Bind(R.id.inquiry_two_chbox11)
    CheckBox inquiryTwoChbox11;
    @Bind(R.id.inquiry_two_chbox12)
    CheckBox inquiryTwoChbox12;
    /**
     * Free-text illness field. Its text becomes the name of entry 12 when getData runs.
     */
    @Bind(R.id.inquiry_two_et_medicalhistory)
    EditText inquiryTwoEtMedicalhistory;
    @Bind(R.id.inquiry_two_ll_other)
    LinearLayout inquiryTwoLlOther;
    @Bind(R.id.inquiry_two_tv_date)
    TextView inquiryTwoTvDate;
    @Bind(R.id.inquiry_two_rb_man)
    RadioButton inquiryTwoRbMan;
    @Bind(R.id.inquiry_two_rb_women)
    RadioButton inquiryTwoRbWomen;
    @Bind(R.id.inquiry_two_rg_sex)
    RadioGroup inquiryTwoRgSex;

    /**
     * Order matters here. Views are bound before setData touches them, illList is filled before
     * setData matches saved names against it, and listeners are attached only after setData. That
     * way the restored setChecked calls do not fire them and add entries to numList a second time.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_two);
        // Registers this screen in the shared list of questionnaire screens. It is removed again
        // on "previous", the hardware back key and onDestroy.
        PublicStaticData.inquiryactivitys.add(this);
        ButterKnife.bind(this);
        intiData();
        titlebarTvTitle.setText("问诊");
        setData();
        setListener();
    }

    /**
     * Builds illList. The ids and the order must match check boxes one to twelve, because setData
     * and onCheckedChanged index this list by position.
     */
    private void intiData() {
        illList.add(new IllEntity("1", "过敏体质"));
        illList.add(new IllEntity("2", "气道异常(哮喘等)"));
        illList.add(new IllEntity("3", "出血倾向(血友病等)"));
        illList.add(new IllEntity("4", "高血压"));
        illList.add(new IllEntity("5", "低血压"));
        illList.add(new IllEntity("6", "糖尿病"));
        illList.add(new IllEntity("7", "心脏疾病"));
        illList.add(new IllEntity("8", "呼吸道疾病"));
        illList.add(new IllEntity("9", "肾脏疾病(浮肿等)"));
        illList.add(new IllEntity("10", "吸烟"));
        illList.add(new IllEntity("11", "正在佩戴牙套"));
        illList.add(new IllEntity("12", "其他"));
    }

    /**
     * Restores earlier answers. Since no listeners are attached yet, each restored choice sets
     * both the widget and its backing field or numList entry by hand.
     */
    private void setData() {
        // The stored year is shown with a suffix, for example "1995" becomes "1995年", so the date
        // text is non-empty once a year exists.
        if(!TextUtils.isEmpty(PublicStaticData.sharedPreferences.getString("birth",""))){
            inquiryTwoTvDate.setText(PublicStaticData.sharedPreferences.getString("birth","")+"年");
        }
        // Only "0" and "1" are recognised. Any other stored value leaves sex empty and neither
        // button checked.
        switch (PublicStaticData.sharedPreferences.getString("inquirysex","")) {
           case "0":
               sex="0";
                inquiryTwoRbMan.setChecked(true);
                break;
            case "1":
                sex="1";
                inquiryTwoRbWomen.setChecked(true);
                break;
        }
        // The stored value must equal one of these three exact labels, the same ones the
        // radio-group listener writes. Any other value leaves the choice empty.
        switch (PublicStaticData.sharedPreferences.getString("expectTreatWay", "")) {
            case "针剂微整":
                inquiryTwoRbWeizhewng.setChecked(true);
                expectTreatWay = "针剂微整";
                break;
            case "手术治疗":
                inquiryTwoRbOperation.setChecked(true);
                expectTreatWay = "手术治疗";
                break;
            case "以上均可":
                inquiryTwoRbAllok.setChecked(true);
                expectTreatWay = "以上均可";
                break;
        }

        switch (PublicStaticData.sharedPreferences.getString("expectPrice", "")) {
            case "物美价廉":
                inquiryTwoRbCheap.setChecked(true);
                expectPrice = "物美价廉";
                break;
            case "价格适中":
                inquiryTwoRbModerate.setChecked(true);
                expectPrice = "价格适中";
                break;
            case "品质优先":
                inquiryTwoRbQuality.setChecked(true);
                expectPrice = "品质优先";
                break;
        }

        // An empty history splits into a single empty string, which the check below skips. For
        // example, a stored value of "吸烟,abc" gives two pieces: the first checks box 10 and the
        // second goes to the free-text branch.
        String illName[] = PublicStaticData.sharedPreferences.getString("diseasesHistory", "").split(",");
        if (!"".equals(illName[0])) {
            for (int i = 0; i < illName.length; i++) {
                // Each piece is compared by name with entries 0 to 10 in turn. The first match
                // checks the box and adds that entry to numList.
                if (illName[i].equals(illList.get(0).getIllName())) {
                    inquiryTwoChbox1.setChecked(true);
                    numList.add(illList.get(0));
                } else if (illName[i].equals(illList.get(1).getIllName())) {
                    inquiryTwoChbox2.setChecked(true);
                    numList.add(illList.get(1));
                } else if (illName[i].equals(illList.get(2).getIllName())) {
                    inquiryTwoChbox3.setChecked(true);
                    numList.add(illList.get(2));
                } else if (illName[i].equals(illList.get(3).getIllName())) {
                    inquiryTwoChbox4.setChecked(true);
                    numList.add(illList.get(3));
                } else if (illName[i].equals(illList.get(4).getIllName())) {
                    inquiryTwoChbox5.setChecked(true);
                    numList.add(illList.get(4));
                } else if (illName[i].equals(illList.get(5).getIllName())) {
                    inquiryTwoChbox6.setChecked(true);
                    numList.add(illList.get(5));
                } else if (illName[i].equals(illList.get(6).getIllName())) {
                    inquiryTwoChbox7.setChecked(true);
                    numList.add(illList.get(6));
                } else if (illName[i].equals(illList.get(7).getIllName())) {
                    inquiryTwoChbox8.setChecked(true);
                    numList.add(illList.get(7));
                } else if (illName[i].equals(illList.get(8).getIllName())) {
                    inquiryTwoChbox9.setChecked(true);
                    numList.add(illList.get(8));
                } else if (illName[i].equals(illList.get(9).getIllName())) {
                    inquiryTwoChbox10.setChecked(true);
                    numList.add(illList.get(9));
                } else if (illName[i].equals(illList.get(10).getIllName())) {
                    inquiryTwoChbox11.setChecked(true);
                    numList.add(illList.get(10));
                } else if (!inquiryTwoChbox12.isChecked()) {
                    inquiryTwoChbox12.setChecked(true);
                    inquiryTwoLlOther.setVisibility(View.VISIBLE);
                    numList.add(illList.get(11));
                    inquiryTwoEtMedicalhistory.setText(illName[i]);
                } else {
                    // The typed text held a comma, so the split cut it into more pieces.
                    inquiryTwoEtMedicalhistory.append("," + illName[i]);
                }
            }
        }
    }

    /**
     * One handler for the five views bound with click listeners, told apart by view id.
     */
    @OnClick({R.id.inquiry_two_tv_previous, R.id.inquiry_two_tv_next, R.id.titlebar_ib_goback, R.id.inquiry_two_rl_date, R.id.inquiry_two_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Leaving from the title bar marks the questionnaire as not finished. Answers are
                // still saved before all screens in the shared list are closed.
                PublicStaticData.sharedPreferences.edit().putBoolean("isFinishInquiry",false).commit();
                saveData();
                PublicStaticData.closeinquiryactivitys();
                finish();
                break;
            case R.id.inquiry_two_rl_date:
                // The year picker is built fresh on each click. Cancel only dismisses it, and OK
                // writes the choice.
                final CustomDialog customDialog = new CustomDialog(this, R.layout.dialog_select_year);
                final WheelView yearWheel = (WheelView) customDialog.findViewById(R.id.year_wheel_view);
                yearWheel.setWheelStyle(WheelView.STYLE_YEAR);
                TextView tvCancle = (TextView) customDialog.findViewById(R.id.dialog_selectyear_tv_cancel);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                TextView tvSure = (TextView) customDialog.findViewById(R.id.dialog_selectyear_tv_ok);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The wheel index counts years from 1900, so index 95 gives 1995. The
                        // Calendar keeps today's date with the year replaced, and formatting it as
                        // "yyyy" yields "1995".
                        int year = yearWheel.getCurrentItem() + 1900;
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        long setTime = calendar.getTimeInMillis();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
                        strYear = dateFormat.format(setTime);
                        inquiryTwoTvDate.setText(dateFormat.format(setTime) + "年");
                        // The picked year is stored under "birth1", not "birth". saveData copies
                        // "birth1" into "birth" when the screen is left, and setData reads "birth"
                        // on the next start.
                        PublicStaticData.sharedPreferences.edit().putString("birth1", strYear).commit();
                        customDialog.dismiss();
                    }
                });
                Calendar c = Calendar.getInstance();
                // Opens the wheel on the current year, the inverse of the +1900 mapping above. For
                // example, if the current year is 2000, the index is 100.
                yearWheel.setCurrentItem(c.get(Calendar.YEAR) - 1900);
                customDialog.show();
                break;
            case R.id.inquiry_two_tv_previous:
                saveData();
                // Going back one step saves the answers and closes only this screen, leaving
                // earlier screens open.
                PublicStaticData.inquiryactivitys.remove(this);
                finish();
                break;
            case R.id.inquiry_two_tv_next:

                // The checks run in this order and only the first failure is shown. Birth year is
                // judged by the displayed text, sex, treatment and price by their fields, and the
                // illness history is never required.
                if ("".equals(inquiryTwoTvDate.getText().toString())) {
                    ToastUtils.showToast(this, "请选择您的出生日期");
                } else if ("".equals(sex)) {
                    ToastUtils.showToast(this, "请选择您的性别");
                } else if ("".equals(expectTreatWay)) {
                    ToastUtils.showToast(this, "请选择您希望的治疗方式");
                } else if ("".equals(expectPrice)) {
                    ToastUtils.showToast(this, "请选择您希望的价格标准");
                } else {
                    // Sets a flag before saving, then opens the next step without finishing this
                    // screen, so it stays in the shared list.
                    PublicStaticData.sharedPreferences.edit().putBoolean("nextinquiry",true).commit();
                    saveData();
                    LogUtil.e("方式===="+PublicStaticData.sharedPreferences.getString("expectTreatWay","")+"====价格===="+PublicStaticData.sharedPreferences.getString("expectPrice","")+"====疾病史==="+PublicStaticData.sharedPreferences.getString("diseasesHistory","")+"===出生日期===="+PublicStaticData.sharedPreferences.getString("birth",""));
                    Intent intent = new Intent(this, InquiryThreeActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.inquiry_two_kefu:
                kefu();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key saves, so a long press does not save repeatedly.
        // The event then goes to the superclass, which carries out the usual back action.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveData();
            PublicStaticData.inquiryactivitys.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removing here covers exits that skip the other handlers, such as closing the screen from
     * outside the flow.
     */
    @Override
    protected void onDestroy() {
        PublicStaticData.inquiryactivitys.remove(this);
        super.onDestroy();
    }

    /**
     * Writes all five answers with separate commits. Empty fields are stored as empty strings,
     * which setData later treats as "not chosen".
     */
    private void saveData() {
        PublicStaticData.sharedPreferences.edit().putString("expectTreatWay", expectTreatWay).commit();
        PublicStaticData.sharedPreferences.edit().putString("expectPrice", expectPrice).commit();
        PublicStaticData.sharedPreferences.edit().putString("diseasesHistory", getData()).commit();
        // Copies the year chosen in the dialog from "birth1" into "birth". The year is committed
        // to "birth" only when the screen is left through one of the save paths.
        PublicStaticData.sharedPreferences.edit().putString("birth", PublicStaticData.sharedPreferences.getString("birth1", "")).commit();
        PublicStaticData.sharedPreferences.edit().putString("inquirysex", sex).commit();
    }

    /**
     * Joins numList names with commas, with no trailing comma. For example, entries with ids 4 and
     * 12, where the text area holds "abc", give "<name of id 4>,abc", and an empty numList gives
     * "". Entry 12 has its name overwritten with the current text first, and that change stays on
     * the shared illList object.
     */
    private String getData() {
        StringBuffer sb = new StringBuffer();
        sb.append("");
        for (int i = 0; i < numList.size(); i++) {
            if (i == numList.size() - 1) {
                if (numList.get(i).getIllId().equals("12")) {       //判断为其他时
                    numList.get(i).setIllName(inquiryTwoEtMedicalhistory.getText().toString());
                }
                sb.append(numList.get(i).getIllName());
            } else {
                if (numList.get(i).getIllId().equals("12")) {
                    numList.get(i).setIllName(inquiryTwoEtMedicalhistory.getText().toString());
                }
                sb.append(numList.get(i).getIllName() + ",");
            }
        }
        return sb.toString();
    }


    /**
     * Each radio-group listener maps the checked button id to the same value strings that setData
     * compares against. Ids not listed leave the field unchanged.
     */
    private void setListener() {
        /**
         * 性别选择
         */
        inquiryTwoRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.inquiry_two_rb_man:
                        sex = "0";
                        break;
                    case R.id.inquiry_two_rb_women:
                        sex = "1";
                        break;
                }
            }
        });
        /**
         * 希望获得的治疗方式
         */
        inquiryTwoRgWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.inquiry_two_rb_weizhewng:
                        expectTreatWay = "针剂微整";
                        break;
                    case R.id.inquiry_two_rb_operation:
                        expectTreatWay = "手术治疗";
                        break;
                    case R.id.inquiry_two_rb_allok:
                        expectTreatWay = "以上均可";
                        break;
                }
            }
        });

        // Price choice works like the treatment choice. The three labels must stay identical to
        // those in setData.
        inquiryTwoRgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.inquiry_two_rb_cheap:
                        expectPrice = "物美价廉";
                        break;
                    case R.id.inquiry_two_rb_moderate:
                        expectPrice = "价格适中";
                        break;
                    case R.id.inquiry_two_rb_quality:
                        expectPrice = "品质优先";
                        break;
                }
            }
        });

        /**
         * 疾病史多选
         */
        inquiryTwoChbox1.setOnCheckedChangeListener(this);
        inquiryTwoChbox2.setOnCheckedChangeListener(this);
        inquiryTwoChbox3.setOnCheckedChangeListener(this);
        inquiryTwoChbox4.setOnCheckedChangeListener(this);
        inquiryTwoChbox5.setOnCheckedChangeListener(this);
        inquiryTwoChbox6.setOnCheckedChangeListener(this);
        inquiryTwoChbox7.setOnCheckedChangeListener(this);
        inquiryTwoChbox8.setOnCheckedChangeListener(this);
        inquiryTwoChbox9.setOnCheckedChangeListener(this);
        inquiryTwoChbox10.setOnCheckedChangeListener(this);
        inquiryTwoChbox11.setOnCheckedChangeListener(this);
        inquiryTwoChbox12.setOnCheckedChangeListener(this);
    }


    /**
     * Box n adds or removes illList entry n-1, so numList records the order of checking. Restored
     * boxes never pass through here, because setData runs before the listeners exist.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.inquiry_two_chbox1:
                if (b) {
                    numList.add(illList.get(0));
                } else {
                    numList.remove(illList.get(0));
                }
                break;
            case R.id.inquiry_two_chbox2:
                if (b) {
                    numList.add(illList.get(1));
                } else {
                    numList.remove(illList.get(1));
                }
                break;
            case R.id.inquiry_two_chbox3:
                if (b) {
                    numList.add(illList.get(2));
                } else {
                    numList.remove(illList.get(2));
                }
                break;
            case R.id.inquiry_two_chbox4:
                if (b) {
                    numList.add(illList.get(3));
                } else {
                    numList.remove(illList.get(3));
                }
                break;
            case R.id.inquiry_two_chbox5:
                if (b) {
                    numList.add(illList.get(4));
                } else {
                    numList.remove(illList.get(4));
                }
                break;
            case R.id.inquiry_two_chbox6:
                if (b) {
                    numList.add(illList.get(5));
                } else {
                    numList.remove(illList.get(5));
                }
                break;
            case R.id.inquiry_two_chbox7:
                if (b) {
                    numList.add(illList.get(6));
                } else {
                    numList.remove(illList.get(6));
                }
                break;
            case R.id.inquiry_two_chbox8:
                if (b) {
                    numList.add(illList.get(7));
                } else {
                    numList.remove(illList.get(7));
                }
                break;
            case R.id.inquiry_two_chbox9:
                if (b) {
                    numList.add(illList.get(8));
                } else {
                    numList.remove(illList.get(8));
                }
                break;
            case R.id.inquiry_two_chbox10:
                if (b) {
                    numList.add(illList.get(9));
                } else {
                    numList.remove(illList.get(9));
                }
                break;
            case R.id.inquiry_two_chbox11:
                if (b) {
                    numList.add(illList.get(10));
                } else {
                    numList.remove(illList.get(10));
                }
                break;
            // Box 12 also shows or hides the free-text area. Unchecking only hides it, so the
            // typed text remains and is used again if the box is checked later.
            case R.id.inquiry_two_chbox12:
                if (b) {
                    numList.add(illList.get(11));
                    inquiryTwoLlOther.setVisibility(View.VISIBLE);
                } else {
                    numList.remove(illList.get(11));
                    inquiryTwoLlOther.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 请求在线客服
     */
    private void kefu() {
        // Sends a GET request to the service-session address and parses the JSON into
        // OnLineCustomerServiceBean. Network or parse errors arrive in onError, which shows the
        // same toast as the failure branches below.
        OkHttpUtils.get().url(MyUrl.ServiceSessions).build().execute(new GenericsCallback<NetBean.OnLineCustomerServiceBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast(InquiryTwoActivity.this, "没有在线客服");
            }

            @Override
            public void onResponse(NetBean.OnLineCustomerServiceBean response, int id) {
                // A chat opens only when the response reports success and carries a non-empty
                // service account. Every other outcome shows one toast.
                if (response.isReState()) {
                    if (!TextUtils.isEmpty(response.getReResult().getServiceAccount())) {
                        // The account is stored under "HxAccount" and passed as userId, and the
                        // service icon is passed as "otherUrl" to the chat screen.
                        PublicStaticData.sharedPreferences.edit().putString("HxAccount", response.getReResult().getServiceAccount()).commit();
                        Intent intent = new Intent(InquiryTwoActivity.this, ChatActivity.class);
                        intent.putExtra("userId", response.getReResult().getServiceAccount());
                        intent.putExtra("userName", "在线客服");
                        intent.putExtra("otherUrl", response.getReResult().getServiceIcon());
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(InquiryTwoActivity.this, "没有在线客服");
                    }
                } else {
                    ToastUtils.showToast(InquiryTwoActivity.this, "没有在线客服");
                }
            }
        });
    }
}
