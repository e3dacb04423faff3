/*
 * Collects the details for a free appointment and submits them to the server. onCreate binds the
 * views, shows a progress dialog, reads the launch extras and calls getData, whose callbacks
 * prefill phone and sex and close that dialog. onViewClicked handles the taps: it opens or closes
 * the sex picker panel, opens a year wheel for the birthday, or validates the form and calls
 * queRen. queRen posts the form to the product or cart endpoint chosen by flag. On success showTip
 * shows a tip that cannot be dismissed with back, and its button opens MyAppointmentActivity3 and
 * finishes this screen.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NetBean;
import com.belvoro.hanmm.entity.UserInfoEntity;
import com.belvoro.hanmm.mycallback.GenericsCallback;
import com.belvoro.hanmm.mycallback.JsonGenericsSerializator;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.RegexUtils;
import com.belvoro.hanmm.myutils.ToastUtils;
import com.belvoro.hanmm.myview.AdaptableTextView;
import com.belvoro.hanmm.myview.CustomDialog;
import com.belvoro.hanmm.myview.MyProgressDialog;
import com.belvoro.hanmm.myview.WheelView;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class FreeAppointmentActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    AdaptableTextView titlebarTvTitle;
    @Bind(R.id.titlebar_ib_goback)
    ImageButton titlebarIbGoback;

    @Bind(R.id.free_appointment_et_phoneNum)
    EditText freeAppointmentEtPhoneNum;   //手机号
    @Bind(R.id.free_appointment_et_name)
    EditText freeAppointmentEtName;   //姓名
    @Bind(R.id.free_appointment_et_birthday)
    EditText freeAppointmentEtBirthday;   //生日
    @Bind(R.id.free_appointment_et_sex)
    EditText freeAppointmentEtSex;     //性别
    @Bind(R.id.free_appointment_et_passportNum)
    EditText freeAppointmentEtPassportNum;    //护照号码
    @Bind(R.id.free_appointment_tv_sure)
    TextView freeAppointmentTvSure;    //确认
    @Bind(R.id.free_appointment_rb_man)
    RadioButton freeAppointmentRbMan;   //男
    @Bind(R.id.free_appointment_rb_woman)
    RadioButton freeAppointmentRbWoman;   //女
    @Bind(R.id.free_appointment_rg_sex)
    RadioGroup freeAppointmentRgSex;
    @Bind(R.id.free_appointment_ll_sex)
    LinearLayout freeAppointmentLlSex;
    @Bind(R.id.free_appointment_et_email)
    EditText freeAppointmentEtEmail;   //邮箱


    /**
     * One progress dialog serves both the initial fetch and the submit; it is created in initView,
     * so it must exist before either network callback runs.
     */
    private MyProgressDialog myProgressDialog;

    private String sex = "";

    /**
     * Besides the existing note, flag chooses both the endpoint and which id parameter queRen
     * sends; it defaults to 1 when the intent carries no "flag" extra.
     */
    private int flag = 1;  //1:从商品页跳过来的  2：从购物车跳过来的
    /**
     * getStringExtra replaces this default in initData and returns null when the extra is absent,
     * so the empty string does not last past onCreate.
     */
    private String itemID = "";  //商品ID
    private String shoppingCartIDs = "";  //购物车的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_appointment);
        // Adds this screen to a shared static list. Both exits (back, and confirming the success
        // tip) remove it before finish(), and onDestroy removes it on any other exit, so the list
        // never keeps a finished screen.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        // Binding must follow setContentView so the views exist, and must precede the three init
        // calls, which all use the bound fields.
        ButterKnife.bind(this);

        // initView creates and shows the progress dialog before getData starts the request whose
        // callbacks dismiss it.
        initView();
        initData();
        getData();
    }

    /**
     * Fetches the current user's info with a GET request and, on success, copies the account into
     * the phone field and the sex into the sex field. Both callbacks dismiss the progress dialog;
     * a server-side failure shows the server's message instead.
     */
    public void getData() {
        OkHttpUtils.get()
                .url(MyUrl.GetUserInfo)
                .build()
                .execute(new GenericsCallback<NetBean.UserInfoBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(FreeAppointmentActivity.this, "请检查网络连接");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.UserInfoBean response, int id) {
                        // The dialog is dismissed before parsing, so a parse exception below still
                        // leaves it closed.
                        myProgressDialog.dismiss();
                        // Any exception while reading the nested result, for example a missing
                        // result object, is caught and shown as a parse-failure toast instead of
                        // crashing the screen.
                        try {
                            if (response.isReState()){
                                UserInfoEntity.UserInfoBean bean = response.getReResult().getUserInfo();
                                freeAppointmentEtPhoneNum.setText(bean.getUserAccount());
                                // This prefilled sex text is later compared with the radio button
                                // labels to preselect one, so it only matches if the server
                                // returns the same wording as the labels.
                                freeAppointmentEtSex.setText(bean.getUserSex());
                            }else {
                                ToastUtils.showTestToast(FreeAppointmentActivity.this,response.getReMessage());
                            }
                        } catch (Exception e) {
                            ToastUtils.showTestToast(FreeAppointmentActivity.this, "数据解析失败");
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }

    /**
     * Creates and shows the progress dialog and sets the title bar text.
     */
    private void initView() {
        myProgressDialog = new MyProgressDialog(FreeAppointmentActivity.this);
        myProgressDialog.show();

        titlebarTvTitle.setText("免费预约");
    }


    //数据初始化
    private void initData() {
        flag = getIntent().getIntExtra("flag", 1);
        itemID = getIntent().getStringExtra("itemID");
        shoppingCartIDs = getIntent().getStringExtra("shoppingCartIDs");

        //性别的单选
        freeAppointmentRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.free_appointment_rb_man:
                        freeAppointmentEtSex.setText(freeAppointmentRbMan.getText());
                        break;
                    case R.id.free_appointment_rb_woman:
                        freeAppointmentEtSex.setText(freeAppointmentRbWoman.getText());
                        break;
                }
                // This runs for any checked change, so every pick closes the panel.
                freeAppointmentLlSex.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.free_appointment_tv_sure, R.id.titlebar_ib_goback, R.id.free_appointment_et_birthday, R.id.free_appointment_et_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_ib_goback:
                // Removed from the shared list before finish, matching the removal in onDestroy.
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
            case R.id.free_appointment_et_sex:       //性别
                // Tapping the sex field toggles the picker panel; when opening it, the matching
                // radio button is checked first so the panel shows the current value.
                if (freeAppointmentLlSex.getVisibility() == View.GONE) {
                    if (freeAppointmentEtSex.getText().toString().equals(freeAppointmentRbMan.getText().toString())) {
                        freeAppointmentRbMan.setChecked(true);
                    } else if (freeAppointmentEtSex.getText().toString().equals(freeAppointmentRbWoman.getText().toString())) {
                        freeAppointmentRbWoman.setChecked(true);
                    }
                    // Checking a button above can fire the group listener, which hides the panel,
                    // so making the panel visible has to come after that.
                    freeAppointmentLlSex.setVisibility(View.VISIBLE);
                } else {
                    freeAppointmentLlSex.setVisibility(View.GONE);
                }
                break;
            case R.id.free_appointment_tv_sure:  //确认预约
                // Checks run in a fixed order and stop at the first failure: empty phone, empty
                // name, phone format, then email format. If phone and name are both empty, only
                // the enter-phone toast appears.
                if ("".equals(freeAppointmentEtPhoneNum.getText().toString())) {
                    Toast.makeText(FreeAppointmentActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("".equals(freeAppointmentEtName.getText().toString())) {
                    Toast.makeText(FreeAppointmentActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegexUtils.isMobilePhoneNumber(freeAppointmentEtPhoneNum.getText().toString())) {
                    Toast.makeText(FreeAppointmentActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Email is optional: it is format-checked only when not empty.
                if (!TextUtils.isEmpty(freeAppointmentEtEmail.getText().toString())) {
                    if (!RegexUtils.isEmail(freeAppointmentEtEmail.getText().toString())) {
                        Toast.makeText(FreeAppointmentActivity.this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                queRen();
                break;
            case R.id.free_appointment_et_birthday:  //生日
                // A new dialog and wheel are built on every tap, so no selection carries over
                // between openings.
                final CustomDialog customDialog = new CustomDialog(this, R.layout.dialog_select_year);
                final WheelView yearWheel = (WheelView) customDialog.findViewById(R.id.year_wheel_view);
                yearWheel.setWheelStyle(WheelView.STYLE_YEAR);

                //取消
                TextView tvCancle = (TextView) customDialog.findViewById(R.id.dialog_selectyear_tv_cancel);
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });

                //确定
                TextView tvSure = (TextView) customDialog.findViewById(R.id.dialog_selectyear_tv_ok);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Wheel index 0 maps to 1900 and each step adds one year.
                        int year = yearWheel.getCurrentItem() + 1900;
                        Calendar calendar = Calendar.getInstance();
                        // Only the year is changed on the current time, and formatting with "yyyy"
                        // keeps just that year, so the field ends up holding the year as four
                        // digits.
                        calendar.set(Calendar.YEAR, year);
                        long setTime = calendar.getTimeInMillis();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
                        freeAppointmentEtBirthday.setText(dateFormat.format(new Date(setTime)));
                        customDialog.dismiss();
                    }
                });

                Calendar c = Calendar.getInstance();
                // Starts the wheel on the current year, using the inverse of the index-plus-1900
                // mapping in the confirm handler.
                yearWheel.setCurrentItem(c.get(Calendar.YEAR) - 1900);
                customDialog.show();
                break;
        }
    }

    /**
     * Shows the progress dialog, posts the form and reports the result. A success opens the
     * follow-up tip.
     */
    private void queRen() {
        myProgressDialog.show();
        PostFormBuilder okHttpUtilsPostFormBuilder = OkHttpUtils.post();
        if (flag == 1) {  //预约商品
            okHttpUtilsPostFormBuilder.url(MyUrl.FreeReservationCommitFromItem)
                    .addParams("itemID", itemID);
        } else if (flag == 2) {//购物车
            okHttpUtilsPostFormBuilder.url(MyUrl.FreeReservationCommitFromCart)
                    .addParams("shoppingCartIDs", shoppingCartIDs);
        }

        // Only a year is picked, so month and day are always sent empty; sex and birthday are sent
        // as the fields' display text.
        okHttpUtilsPostFormBuilder.addParams("phone", freeAppointmentEtPhoneNum.getText().toString())
                .addParams("name", freeAppointmentEtName.getText().toString())
                .addParams("year", freeAppointmentEtBirthday.getText().toString())
                .addParams("month", "")
                .addParams("day", "")
                .addParams("sex", freeAppointmentEtSex.getText().toString())
                .addParams("passport", freeAppointmentEtPassportNum.getText().toString())
                .addParams("email", freeAppointmentEtEmail.getText().toString())
                .build()
                .execute(new GenericsCallback<NetBean.TongyongBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showTestToast(FreeAppointmentActivity.this, "请检查网络连接");
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(NetBean.TongyongBean response, int id) {
                        // Unlike getData, the dismiss comes after the try, so it runs after
                        // success, server failure or a parse exception.
                        try {
                            if (response.isReState()) {
                                ToastUtils.showTestToast(FreeAppointmentActivity.this,"预约成功");
                                showTip();
                            } else {
                                ToastUtils.showTestToast(FreeAppointmentActivity.this,response.getReMessage()  );
                            }
                        } catch (Exception e) {
                            ToastUtils.showTestToast(FreeAppointmentActivity.this, "数据解析失败");
                        }
                        myProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Shows a one-button confirmation dialog after a successful booking; its button is the way
     * onward to the appointment list.
     */
    private void showTip(){
        //初始化dialog
        final CustomDialog tipDialog = new CustomDialog(FreeAppointmentActivity.this, R.layout.item_clearcache);
        tipDialog.show();
        // Not cancelable, so back or an outside tap cannot close it; the user has to press the
        // button.
        tipDialog.setCancelable(false);
        TextView tv = (TextView) tipDialog.findViewById(R.id.dialog_tv_text);
        TextView tv_cancle = (TextView) tipDialog.findViewById(R.id.dialog_clear_tv_cancle);  //取消
        tv_cancle.setVisibility(View.GONE);
        TextView tv_sure = (TextView) tipDialog.findViewById(R.id.dialog_clear_tv_affirm);  //确定
        tv.setText("青禾客服会第一时间跟您联系");
        tv_sure.setText("知道了");
        //设置margin
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are given in raw pixels, so they are not scaled by screen density.
        lp.setMargins(30, 0, 30, 0);
        tv_sure.setPadding(48, 12, 48, 12);
        tv_sure.setLayoutParams(lp);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
                Intent intent = new Intent(FreeAppointmentActivity.this, MyAppointmentActivity3.class);
                startActivity(intent);
                // Removes this screen from the shared list before finishing, as the back button
                // does, then leaves the appointment list as the visible screen.
                PublicStaticData.activitys_if_dijie_finish.remove(FreeAppointmentActivity.this);
                finish();
            }
        });
    }
}
