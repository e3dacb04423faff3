/*
 * Holds process-wide mutable state shared across screens: request and result codes, page sizes,
 * broadcast action strings and flags. It also keeps static handles to a sharing API, preferences,
 * a tag adapter and activities. Two lists collect activities so that one call can finish the whole
 * group, after which the list is emptied. None of the fields is final, so any code can reassign
 * them.
 */
package com.belvoro.hanmm.myutils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 ： 公共数据
 */

public class PublicStaticData   {

  public static boolean  isPubDiarySuccess=false;
  public static boolean  isSubmitOrderSuccess=false  ;//  提交订单后可刷新订单列表，

    /**
     * These are request or result codes for screen round trips. Each code value in this class is
     * distinct, so a result can be matched unambiguously; keep any new code distinct as well.
     */
    public static int CHOOSE_FROM_ALBUM =1000;
    public static int CHOOSE_FROM_CAMERA =1001;
    public static int REQUESTCODE_CUTTING =1005;
    public static int HOSPETAIL_MORE =1002;
    public static int DOCTOR_MORE =1003;
    /**
     * PAGESIZE and PAGESIZE1 are page lengths, 10 and 15 rows, not request codes.
     */
    public static int PAGESIZE=10;
    public static int PAGESIZE1=15;
    public static int RIJI_ALL=1004;//跳转到日记
    public static int HOSPETAIL_ZHUYE=1006;//跳转到医院详情主页
    public static int WENZHEN_SELECT=1010;//跳转到选择主题
    public static int SHOPCAR_DETAIL=1008;//跳转到商城页主题
    public static int SEARCH=1009;
    public static int UNREAD=2000;

    /***退款方式****/
    public static int ZHIFUMODE=1;
    public static int REFUNDMETHOD=1;



    public static int MAXPICNUM=3;
    public static String MESSAGE_GET="com.belvoro.hmm.MESSAGE_GET";
    public static String RIJI_SHUAXIN="com.belvoro.hmm.riji_refresh";


    /**
     * This field, tagAdapter and sharedPreferences stay null until some caller assigns them.
     */
    public static UMShareAPI mShareAPI ;

    public static Activity login_activity;
    public static Activity findpw_activity;

    /**
     * Activities are added by callers. The list keeps them referenced until
     * closeActivityIfDijieFinish clears it.
     */
    public static List<Activity> activitys_if_dijie_finish=new ArrayList<Activity>();
    public static List<Activity> inquiryactivitys=new ArrayList<Activity>();

   public static TagAdapter tagAdapter;

    public static SharedPreferences sharedPreferences;

    //常量
    public static int HOME_YISHENGSHUO=2004;
    public static int HOT_POST_YISHENGSHUO=2005;
    public static int HOT_POST_TIEZI=2006;
    public static int REASON_CODE=2007;

    /**
     * This is a boxed Boolean, so it starts null. Unboxing it before it is assigned throws
     * NullPointerException.
     */
    public static Boolean isSDCard;

    public static String FILE_DIR_NAME="hanmm.apk";
    public static String APP_NAME="晨光";

    //输出目录
    public static String outDir;

    /**
     * The loop finishes only activities that are not already finishing. Clearing the list
     * afterwards drops every reference, so a second call does nothing.
     */
    public static void closeActivityIfDijieFinish(){
        for (int i = 0; i < activitys_if_dijie_finish.size(); i++) {
            if(!activitys_if_dijie_finish.get(i).isFinishing()){
                activitys_if_dijie_finish.get(i).finish();
            }
        }
        activitys_if_dijie_finish.clear();
    }

    public static void closeinquiryactivitys(){
        for (int i = 0; i < inquiryactivitys.size(); i++) {
            if(!inquiryactivitys.get(i).isFinishing()){
                inquiryactivitys.get(i).finish();
            }
        }
        inquiryactivitys.clear();
    }


    public static boolean IsTop= false;
}
