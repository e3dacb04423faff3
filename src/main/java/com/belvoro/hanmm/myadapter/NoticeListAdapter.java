/*
 * Fills a notice-list row from a NoticeInfoItemEntity through the base adapter's setDate hook.
 * Each call first resets the row's views to one fixed visibility set. When the entry's type is 1,
 * the avatar, name, time, text and title come from its notice. When the type is 2, they come from
 * its ask and that ask's doctor. Times are computed against a server time string that the owner
 * supplies through setCurrentTime before rows are bound.
 */
package com.belvoro.hanmm.myadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.NoticeInfoItemEntity;
import com.belvoro.hanmm.myutils.MyDateUtils;
import com.belvoro.hanmm.myutils.MyUrl;

import java.util.List;

public class NoticeListAdapter extends MyCommonAdapter<NoticeInfoItemEntity> {
    private Context context;
    /**
     * Holds the server time as a numeric string. While it stays empty, type 1 rows fall back to a
     * plain yyyy-MM-dd date.
     */
    private String currentTime = "";

    public NoticeListAdapter(List list, Context mContext, int resid) {
        super(list, mContext, resid);
        this.context = mContext;
    }

    /**
     * setDate reads this value on every bind, so rows bound after this call use the new value.
     */
    public void setCurrentTime(String curenttime) {
        currentTime = curenttime;
    }

    @Override
    public void setDate(CommentViewHolder commentViewHolder, int position) {
        // The same visibility set is applied on every bind. tv_job is made visible here and is
        // hidden again only in the type 1 branch, so a row that earlier showed a notice can still
        // show a job.
        commentViewHolder.FindViewById(R.id.view_border_line).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.tv_city).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.tv_county).setVisibility(View.GONE);
        commentViewHolder.FindViewById(R.id.tv_job).setVisibility(View.VISIBLE);
        commentViewHolder.FindViewById(R.id.tv_published_time).setVisibility(View.VISIBLE);
        commentViewHolder.FindViewById(R.id.tv_text_content).setVisibility(View.VISIBLE);
        commentViewHolder.FindViewById(R.id.view_border_single_line).setVisibility(View.VISIBLE);
        commentViewHolder.FindViewById(R.id.tv_notice_title).setVisibility(View.VISIBLE);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_text_content)).setMaxLines(2);
        ((TextView) commentViewHolder.FindViewById(R.id.tv_text_content)).setEllipsize(TextUtils.TruncateAt.END);
        // Rows whose type is neither 1 nor 2 get only the visibility reset above, and their text
        // and image views keep whatever they already held.
        if (list != null && list.size() > 0) {
            if (list.get(position).getType() == 1) {
                Glide.with(context)
                        .load(MyUrl.URL + list.get(position).getNotice().getIconImg())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into((ImageView) commentViewHolder.FindViewById(R.id.mefragment_iv_avatar));
                ((TextView) commentViewHolder.FindViewById(R.id.mefragment_tv_nickname))
                        .setText(list.get(position).getNotice().getManagerName());
                String timeStr = "";
                // For type 1, an empty current time means getTime is formatted as yyyy-MM-dd.
                // Otherwise the current time and the notice's createTime are both parsed as longs
                // and passed to getStandardDate, so both must be numeric strings.
                if (TextUtils.isEmpty(currentTime)) {
                    timeStr = MyDateUtils.timeStampToData(list.get(position).getTime(), "yyyy-MM-dd");
                } else {
                    timeStr = MyDateUtils.getStandardDate(Long.parseLong(currentTime),
                            Long.parseLong(list.get(position).getNotice().getCreateTime()));
                }
                ((TextView) commentViewHolder.FindViewById(R.id.tv_published_time)).setText(timeStr);
                ((TextView) commentViewHolder.FindViewById(R.id.tv_text_content)).setText(list.get(position).getNotice().getNoticeNote());
                ((TextView) commentViewHolder.FindViewById(R.id.tv_job)).setVisibility(View.GONE);
                ((TextView) commentViewHolder.FindViewById(R.id.tv_notice_title)).setText("系统通知");
                // Notice rows get the fixed title 系统通知 (system notice) set above and never show
                // the authentication badge.
                commentViewHolder.FindViewById(R.id.mefragment_iv_authentication).setVisibility(View.GONE);
            }
            // Type 2 rows take every field from the ask and its doctor: the doctor's image and
            // name, the doctor's position as the job line, and the hospital name as the title.
            if (list.get(position).getType() == 2) {
                Glide.with(context)
                        .load(MyUrl.URL + list.get(position).getAsk().getDoctorInfo().getDoctorImg())
                        .placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head)
                        .into((ImageView) commentViewHolder.FindViewById(R.id.mefragment_iv_avatar));
                ((TextView) commentViewHolder.FindViewById(R.id.mefragment_tv_nickname))
                        .setText(list.get(position).getAsk().getDoctorInfo().getDoctorName());
                // Type 2 times always go through getStandardDate and parse currentTime directly,
                // so setCurrentTime must have received a numeric string before such rows are
                // bound.
                String time = MyDateUtils.getStandardDate(Long.parseLong(currentTime),
                        Long.parseLong(list.get(position).getAsk().getCreateDate()));
                ((TextView) commentViewHolder.FindViewById(R.id.tv_published_time)).setText(time);
                ((TextView) commentViewHolder.FindViewById(R.id.tv_text_content)).setText(
                        list.get(position).getAsk().getContent());
                ((TextView) commentViewHolder.FindViewById(R.id.tv_job)).setText(
                        list.get(position).getAsk().getDoctorInfo().getPosition());
                ((TextView) commentViewHolder.FindViewById(R.id.tv_notice_title)).setText(
                        list.get(position).getAsk().getHospitalName());
                // The badge follows the doctor's attestation flag and is set in both directions,
                // so a value left from an earlier bind never remains.
                if (list.get(position).getAsk().getDoctorInfo().isAttestation()) {
                    commentViewHolder.FindViewById(R.id.mefragment_iv_authentication).setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.FindViewById(R.id.mefragment_iv_authentication).setVisibility(View.GONE);
                }
            }
        }
    }
}
