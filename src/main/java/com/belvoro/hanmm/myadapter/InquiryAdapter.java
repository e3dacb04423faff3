/*
 * Builds the rows of an inquiry chat list, choosing the layout by each chat entry's type: 1
 * becomes the user's own message and 2 a doctor's message. Any other type returns convertView as
 * passed. Pictures in a message open the image browser when tapped. A pink "查看全部" suffix makes the
 * content area open either a web page (user, dataType 1) or the reply details screen (doctor,
 * dataType 2). Doctor avatar, name and position always come from the single inquirysBean given to
 * the constructor, not from the chat entry, and that bean is also what the reply details screen
 * receives.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.activity.CommenWebviewActivity;
import com.belvoro.hanmm.activity.InquiryReplyDetailsActivity;
import com.belvoro.hanmm.activity.YiShengDetailActivity;
import com.belvoro.hanmm.entity.GetNewInquiryChatEntity;
import com.belvoro.hanmm.entity.GetNewInquirysEntity;
import com.belvoro.hanmm.myutils.ImageUtils;
import com.belvoro.hanmm.myutils.MyUrl;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.belvoro.hanmm.myutils.Utils;

import java.util.List;

/**
 * 问诊回复ListView适配器
 */

public class InquiryAdapter extends BaseAdapter {
    /**
     * Chat entries in display order; getView reads them by position, so it must not be null when
     * rows are drawn.
     */
    private List<GetNewInquiryChatEntity.ChatsBean> list;
    private Context context;
    /**
     * Supplies every doctor row's avatar, name, position and doctor id, and is serialized whole
     * into the reply details intent.
     */
    private GetNewInquirysEntity.HospitalsBean.InquirysBean inquirysBean;
    /**
     * Used as the web page title for full reports and passed on to the reply details screen.
     */
    private String hospitalName;
    /**
     * Read only when opening the reply details screen.
     */
    private int hospitalId;

    public InquiryAdapter(Context context, List<GetNewInquiryChatEntity.ChatsBean> list, GetNewInquirysEntity.HospitalsBean.InquirysBean inquirysBean, String hospitalName, int hospitalId) {
        this.context = context;
        this.list = list;
        this.inquirysBean = inquirysBean;
        this.hospitalName = hospitalName;
        this.hospitalId = hospitalId;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list; a position past the end still throws from
        // list.get.
        return list != null && list.size() > 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        //自己 1
        if (list.get(position).getType() == 1) {
            // A new row is inflated on every call instead of reusing convertView, so the picture
            // grid always starts empty and addView below never piles images onto a recycled row.
            view = View.inflate(context, R.layout.item_my_speak, null);

            final ImageView headImage = (ImageView) view.findViewById(R.id.iv_user_headimg);
            // Server paths are relative and get MyUrl.URL prefixed; default_head shows while
            // loading and when loading fails.
            Glide.with(context).load(MyUrl.URL + list.get(position).getUserIcon()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(headImage);
            final TextView username = (TextView) view.findViewById(R.id.tv_user_name);
            // The user's name is read from shared preferences under "userName", not from the chat
            // entry, and is empty if that key is unset.
            username.setText(PublicStaticData.sharedPreferences.getString("userName", ""));
            TextView askContentText = (TextView) view.findViewById(R.id.tv_ask_content);
            if (list.get(position).getPics().size() > 0) {//包含图片
                GridLayout gridLayout = (GridLayout) view.findViewById(R.id.grid_pic);
                for (int i = 0; i < list.get(position).getPics().size(); i++) {
                    // Copies the loop index for the click listener, so tapping the third thumbnail
                    // opens the browser at index 2 of the same picture list.
                    final int finalI = i;
                    // Each thumbnail is 60dp square, converted to pixels for the current screen
                    // density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(context, 60), Utils.dip2px(context, 60));
                    ImageView imageView = (ImageView) View.inflate(context, R.layout.item_wenzhen_gridlayout, null);
                    imageView.setPadding(3, 3, 3, 3);
                    imageView.setLayoutParams(params);
                    Glide.with(context).load(MyUrl.URL + list.get(position).getPics().get(i)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(imageView);
                    gridLayout.addView(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageUtils.imageBrower(context, finalI, list.get(position).getPics());
                        }
                    });
                }
            }
            //包含 完整报告 跳转WebView
            if (list.get(position).getDataType() == 1) {
                // Pictures above are added for any user dataType; only dataType 1 also gets the
                // suffix link.
                final String str = list.get(position).getMessage() + "查看全部";
                // For message "abc" the text is "abc查看全部", so fstart is 3 and fend is 7. indexOf
                // returns the first match, so if the message already contains the suffix text the
                // colour lands on that earlier copy.
                int fstart = str.indexOf("查看全部");
                int fend = fstart + "查看全部".length();
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // EXCLUSIVE_INCLUSIVE lets text appended at the end inherit the pink colour.
                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink)), fstart, fend, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                askContentText.setText(style);
                LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_ask_content);
                // The whole content layout takes the click, not just the coloured words.
                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CommenWebviewActivity.class);
                        intent.putExtra("title", hospitalName);
                        intent.putExtra("url", MyUrl.URL + list.get(position).getDataUrl());
                        context.startActivity(intent);
                    }
                });
            } else {
                // Any dataType other than 1 shows the message as plain text.
                askContentText.setText(list.get(position).getMessage());
            }
        }
        //医生 2
        else if (list.get(position).getType() == 2) {
            // As with the user row, a fresh row is inflated on every call.
            view = View.inflate(context, R.layout.item_doctor_speak, null);
            TextView tvUserInfo = (TextView) view.findViewById(R.id.tv_user_info);
            RelativeLayout rlUser = (RelativeLayout) view.findViewById(R.id.rl_user);
            TextView askDoctorText = (TextView) view.findViewById(R.id.tv_ask_content);

            //只显示提示信息
            if (list.get(position).getDataType() == 4) {
                // dataType 4 shows only a notice line and hides the doctor header; in this case no
                // content text or pictures are set.
                tvUserInfo.setVisibility(View.VISIBLE);
                tvUserInfo.setText(list.get(position).getMessage());
                rlUser.setVisibility(View.GONE);
            } else {
                tvUserInfo.setVisibility(View.GONE);
                rlUser.setVisibility(View.VISIBLE);
                ImageView headImgImageView = (ImageView) view.findViewById(R.id.iv_user_headimg);
                // The avatar comes from the inquiry, so every doctor row in the list shows the
                // same doctor.
                Glide.with(context).load(MyUrl.URL + inquirysBean.getDocicon()).placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(headImgImageView);
                headImgImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, YiShengDetailActivity.class);
                        intent.putExtra("doctorID", inquirysBean.getDoctorid());
                        context.startActivity(intent);
                    }
                });
                TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
                tvUserName.setText(inquirysBean.getDoctorname());
                TextView tvUserPosition = (TextView) view.findViewById(R.id.tv_user_position);
                tvUserPosition.setText(inquirysBean.getPosition());
                //dataType包含 完整回复 跳转回复详情
                if (list.get(position).getDataType() == 2) {
                    final String str = list.get(position).getMessage() + "查看全部";
                    int fstart = str.indexOf("查看全部");
                    int fend = fstart + "查看全部".length();
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink)), fstart, fend, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    askDoctorText.setText(style);
                    LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_ask_content);
                    llContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reply details screen gets the hospital name and id as extras and
                            // the whole inquiry as a Serializable under "inquiry".
                            Intent intent = new Intent(context, InquiryReplyDetailsActivity.class);
                            intent.putExtra("hospitalName", hospitalName);
                            intent.putExtra("hospitalId", hospitalId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("inquiry", inquirysBean);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    askDoctorText.setText(list.get(position).getMessage());

                    // Doctor pictures are shown only for messages that are neither dataType 2 nor
                    // 4.
                    if (list.get(position).getPics().size() > 0) {//包含图片
                        GridLayout gridLayout = (GridLayout) view.findViewById(R.id.grid_pic);
                        for (int i = 0; i < list.get(position).getPics().size(); i++) {
                            final int finalI = i;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(context, 60), Utils.dip2px(context, 60));
                            ImageView imageView = (ImageView) View.inflate(context, R.layout.item_wenzhen_gridlayout, null);
                            imageView.setPadding(3, 3, 3, 3);
                            imageView.setLayoutParams(params);
                            Glide.with(context).load(MyUrl.URL + list.get(position).getPics().get(i)).placeholder(R.mipmap.noimg).error(R.mipmap.noimg).into(imageView);
                            gridLayout.addView(imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageUtils.imageBrower(context, finalI, list.get(position).getPics());
                                }
                            });
                        }
                    }
                }
            }
        }
        return view;
    }
}
