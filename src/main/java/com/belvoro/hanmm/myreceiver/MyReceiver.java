/*
 * Handles JPush broadcasts by action. Registration, custom-message, rich-push and
 * connection-change actions are only logged. For a received notification, the extra JSON is parsed
 * into a PushNoticeEntity, and a "com.reddotbroadcast" carrying its type is sent unless that
 * type's screen is already on top. For an opened notification, the same parse picks a screen by
 * type. If that screen is on top, it gets a type-specific refresh broadcast; otherwise it is
 * started. Most types then zero a stored counter in the shared preferences.
 */
package com.belvoro.hanmm.myreceiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.belvoro.hanmm.activity.AppointmentHospitalActivity;
import com.belvoro.hanmm.activity.ChooseDiaryActivity;
import com.belvoro.hanmm.activity.DoctorAdviceListActivity;
import com.belvoro.hanmm.activity.GoodActivity;
import com.belvoro.hanmm.activity.HangBanListActivity;
import com.belvoro.hanmm.activity.InquiryReplyActivity;
import com.belvoro.hanmm.activity.MainActivity;
import com.belvoro.hanmm.activity.MyConsultActivity;
import com.belvoro.hanmm.activity.MyOrderActivity;
import com.belvoro.hanmm.activity.MyOrderDetailsActivity;
import com.belvoro.hanmm.activity.NoticeListActivity;
import com.belvoro.hanmm.activity.PresonalCenterCommentActivity;
import com.belvoro.hanmm.activity.ShuHouZiXunActivity;
import com.belvoro.hanmm.entity.PushNoticeEntity;
import com.belvoro.hanmm.myutils.JsonUtil;
import com.belvoro.hanmm.myutils.PublicStaticData;

import java.util.List;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Last parsed notice. Each branch that reads it assigns it first, so no value from an earlier
     * broadcast is used.
     */
    private PushNoticeEntity noticeEntity;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The registration, message, notification and rich-push branches read bundle without a
        // null check, so those actions must carry extras.
        Bundle bundle = intent.getExtras();
        // The constant is the receiver of equals, so an intent with no action falls through to the
        // final else and is logged.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            String string = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // String.valueOf logs the text "null" when the extra is absent, instead of throwing.
            Log.e("+++++++++++++++++", String.valueOf(string));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_EXTRA);
            bundle.getString(JPushInterface.EXTRA_ALERT);
            bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the topmost task is requested, and its top activity decides whether the
            // matching screen is already showing. With no task (no screen of the app open) no
            // screen is on top. runningTasks serves only as the non-null gate in the switch below.
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
            // The fallback class name is empty, so it matches no activity, and every type is then
            // treated as "screen not on top". For example, a type 2 notice with no task open sends
            // the red dot.
            ComponentName topActivity = runningTasks.isEmpty() ? new ComponentName(context, "") : runningTasks.get(0).topActivity;

            String string = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.e("接收到的通知：", String.valueOf(string));
            noticeEntity = JsonUtil.parseJson(string, PushNoticeEntity.class);
            // A null parse result skips the switch, so no red dot is sent.
            if (noticeEntity != null) {
                // Show a red dot unless the matching screen is already on top
                switch (noticeEntity.getType()) {
                    case 1:
                        if (runningTasks != null && !topActivity.getClassName().equals(ChooseDiaryActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    case 2:
                        // For example, type 2 with NoticeListActivity on top sends nothing, but
                        // with MainActivity on top it sends redDotType 2.
                        if (runningTasks != null && !topActivity.getClassName().equals(NoticeListActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    // Sent whenever the gate passes, whichever screen is on top.
                    case 3:
                        if (runningTasks != null) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    // Shares the NoticeListActivity check with type 2.
                    case 4:
                        if (runningTasks != null && !topActivity.getClassName().equals(NoticeListActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    case 5:
                        if (runningTasks != null) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    case 6:
                        if (runningTasks != null) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    case 7:
                        if (runningTasks != null && !topActivity.getClassName().equals(GoodActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    case 8:
                        if (runningTasks != null) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    // Compared with DoctorAdviceListActivity, the same screen that type 12 opens
                    // when tapped.
                    case 12:
                        if (runningTasks != null && !topActivity.getClassName().equals(DoctorAdviceListActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    case 13:
                        if (runningTasks != null) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    case 14:
                        if (runningTasks != null && !topActivity.getClassName().equals(InquiryReplyActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    // The screen compared here is ShuHouZiXunActivity, while the opened branch for
                    // type 16 checks and starts MyConsultActivity.
                    case 16:
                        if (runningTasks != null && !topActivity.getClassName().equals(ShuHouZiXunActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    // Compared with MyOrderActivity, the screen that types 13 and 17 open when
                    // tapped.
                    case 17:
                        if (runningTasks != null && !topActivity.getClassName().equals(MyOrderActivity.class.getName())) {
                            sendRedDotBroadcase(context, noticeEntity.getType());
                        }
                        break;
                    // Types 9, 10, 11, 15, 18, 23 and any unlisted value get no red dot.
                    default:
                        break;
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //打开自定义的Activity
            String string = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Log.e("====================", String.valueOf(string));
            noticeEntity = JsonUtil.parseJson(string, PushNoticeEntity.class);
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
            // Same top-screen lookup as the received branch. With no task, the empty class name
            // matches nothing, so tapping, say, a type 7 notice starts GoodActivity.
            ComponentName topActivity = runningTasks.isEmpty() ? new ComponentName(context, "") : runningTasks.get(0).topActivity;

            if (noticeEntity != null) {
                // Each case that starts a screen builds a fresh intent; i carries nothing between
                // cases.
                Intent i = null;
                // PublicStaticData.sharedPreferences must already be set, since an editor is taken
                // for every parsed notice. Counter keys are reset to 0 even when runningTasks is null and
                // nothing opens. Types 10, 11, 15, 17, 18 and 23 reset no key.
                SharedPreferences.Editor edit = PublicStaticData.sharedPreferences.edit();
                // Each case either sends a type-specific broadcast to the screen already on top,
                // so it reloads in place with the same extras a start would carry, or starts that
                // screen.
                switch (noticeEntity.getType()) {
                    case 1:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(ChooseDiaryActivity.class.getName())) {
                                Intent ii = new Intent();
                                // The action is implicit, so the refresh reaches whatever receiver
                                // is registered for "com.diarynotice", normally the open diary
                                // screen.
                                ii.setAction("com.diarynotice");
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, ChooseDiaryActivity.class);
                                // A receiver's context is not an Activity, so starting one needs
                                // FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP finishes any screens above an
                                // existing instance of the target so that instance comes forward.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("diary", 0);
                        // commit writes synchronously and blocks onReceive until stored; its
                        // boolean result is ignored.
                        edit.commit();
                        break;
                    // Types 2 and 4 lead to the same screen and the same broadcast, and both zero
                    // the "notice" counter.
                    case 2:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(NoticeListActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.noticelist");
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, NoticeListActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("notice", 0);
                        edit.commit();
                        break;
                    // Types 3 and 6 pass type 1 to AppointmentHospitalActivity and type 5 passes
                    // type 2. All three zero "appointmentHospital".
                    case 3:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(AppointmentHospitalActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.formnotice");
                                ii.putExtra("type", 1);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, AppointmentHospitalActivity.class);
                                i.putExtra("type", 1);
                                // putExtras copies the whole push bundle, including the JPush
                                // extra JSON. It runs after putExtra, so a "type" key in the push
                                // bundle would replace the value set first. Cases 10, 11 and 15
                                // set "type" last, so there their value wins.
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("appointmentHospital", 0);
                        edit.commit();
                        break;
                    case 4:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(NoticeListActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.noticelist");
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, NoticeListActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("notice", 0);
                        edit.commit();
                        break;
                    case 5:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(AppointmentHospitalActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.putExtra("type", 2);
                                ii.setAction("com.formnotice");
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, AppointmentHospitalActivity.class);
                                i.putExtra("type", 2);
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("appointmentHospital", 0);
                        edit.commit();
                        break;
                    case 6:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(AppointmentHospitalActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.formnotice");
                                ii.putExtra("type", 1);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, AppointmentHospitalActivity.class);
                                i.putExtra("type", 1);
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("appointmentHospital", 0);
                        edit.commit();
                        break;
                    // Opens or refreshes GoodActivity with the push bundle and zeroes "good".
                    case 7:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(GoodActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.goodlist");
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, GoodActivity.class);
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("good", 0);
                        edit.commit();
                        break;
                    case 8:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(PresonalCenterCommentActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.commentlist");
                                // The refresh broadcast carries
                                // PresonalCenterCommentActivity.MYSELF_RECEIVED as "type", while a
                                // fresh start below passes the literal 1.
                                ii.putExtra("type", PresonalCenterCommentActivity.MYSELF_RECEIVED);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, PresonalCenterCommentActivity.class);
                                i.putExtra("type", 1);
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("comment", 0);
                        edit.commit();
                        break;
                    // Types 10, 11 and 15 all lead to HangBanListActivity with "type" 1, 2 and 3.
                    // None of them zeroes a counter.
                    case 10:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(HangBanListActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.hangbannotice");
                                ii.putExtra("type", 1);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, HangBanListActivity.class);
                                i.putExtras(bundle);
                                i.putExtra("type", 1);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        break;
                    case 11:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(HangBanListActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.hangbannotice");
                                ii.putExtra("type", 2);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, HangBanListActivity.class);
                                i.putExtras(bundle);
                                i.putExtra("type", 2);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        break;
                    // Opens or refreshes DoctorAdviceListActivity without the push bundle and
                    // zeroes "doctorAdvice".
                    case 12:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(DoctorAdviceListActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.doctoradvicelist");
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, DoctorAdviceListActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("doctorAdvice", 0);
                        edit.commit();
                        break;
                    // Types 13 and 17 both lead to MyOrderActivity. Type 13 uses isPay 4 and
                    // action "com.waitingcomment" and zeroes "orderComment". Type 17 uses isPay 1
                    // and "com.myorder". For example, type 13 with MyOrderActivity on top only
                    // sends the broadcast with isPay 4.
                    case 13:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(MyOrderActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.waitingcomment");
                                ii.putExtra("isPay", 4);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, MyOrderActivity.class);
                                i.putExtra("isPay", 4);
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("orderComment", 0);
                        edit.commit();
                        break;
                    // Opens or refreshes InquiryReplyActivity without the push bundle and zeroes
                    // "inquiry".
                    case 14:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(InquiryReplyActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.inquirylist");
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, InquiryReplyActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("inquiry", 0);
                        edit.commit();
                        break;
                    case 15:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(HangBanListActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.hangbannotice");
                                ii.putExtra("type", 3);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, HangBanListActivity.class);
                                i.putExtras(bundle);
                                i.putExtra("type", 3);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        break;
                    // Checks and starts MyConsultActivity, refreshes it with "com.shuhouzixun",
                    // and zeroes "operationChat".
                    case 16:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(MyConsultActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.shuhouzixun");
                                context.sendBroadcast(ii);

                            } else {
                                i = new Intent(context, MyConsultActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        edit.putInt("operationChat", 0);
                        edit.commit();
                        break;
                    case 17:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(MyOrderActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.myorder");
                                ii.putExtra("isPay", 1);
                                context.sendBroadcast(ii);

                            } else {
                                i = new Intent(context, MyOrderActivity.class);
                                i.putExtra("isPay", 1);
                                i.putExtras(bundle);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        break;
                    // Leads to MainActivity with "index" 3, by broadcast when it is on top or by a
                    // fresh start otherwise.
                    case 18:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(MainActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.me");
                                ii.putExtra("index", 3);
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, MainActivity.class);
                                i.putExtra("index", 3);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        break;
                    // Only the parsed bigOrderID and ordertype 2 are passed; the push bundle is
                    // not forwarded, so the order screen receives no raw JSON.
                    case 23:
                        if (runningTasks != null) {
                            if (topActivity.getClassName().equals(MyOrderDetailsActivity.class.getName())) {
                                Intent ii = new Intent();
                                ii.setAction("com.cancleapply");
                                ii.putExtra("ordertype", 2);
                                // The order id comes from the parsed entity, not from the bundle.
                                ii.putExtra("bigOrderID", noticeEntity.getBigOrderID());
                                context.sendBroadcast(ii);
                            } else {
                                i = new Intent(context, MyOrderDetailsActivity.class);
                                i.putExtra("bigOrderID", noticeEntity.getBigOrderID());
                                i.putExtra("ordertype", 2);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            }
                        }
                        break;
                    // An unknown type opens nothing, and the editor taken above is never
                    // committed, so nothing is stored.
                    default:
                        break;
                }
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // A missing extra reads as false, so the log reports "disconnected".
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other JPush action is only logged.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Sends an implicit broadcast with no target package, so any receiver registered for
     * "com.reddotbroadcast" gets it. redDotType carries the notice type unchanged. In this class
     * it is called only from the notification-received branch.
     */
    public void sendRedDotBroadcase(Context context, int type) {
        Intent intent = new Intent();
        intent.setAction("com.reddotbroadcast");
        intent.putExtra("redDotType", type);
        context.sendBroadcast(intent);
    }
}
