/*
 * Connects PostDetailsActivity's @Bind fields to the views of its layout, and attaches click
 * handlers for the seven views that are routed to the activity's onClick. bind looks up each view
 * by id in the given source, casts it to the field's declared type and stores it on the target.
 * unbind sets the same 26 fields back to null. Nothing else keeps state, so the only order rule is
 * that the activity's layout must already be set when bind runs.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.CircleImageView;
import com.belvoro.hanmm.myview.ListViewForScrollView;
import com.belvoro.hanmm.myview.MyGridView;

public class PostDetailsActivity$$ViewBinder<T extends PostDetailsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view goes through the same two steps: findRequiredView locates it under source by id,
     * then castView converts it to the field's type. The quoted string in each call is only the
     * description ButterKnife uses in the error it raises when a view is missing or has the wrong
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // A single local is reused for every lookup, because each view is needed only until it has
        // been assigned and, where needed, given its listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.titlebar_ib_goback, "field 'titlebarIbGoback' and method 'onClick'");
        target.titlebarIbGoback = finder.castView(view, R.id.titlebar_ib_goback, "field 'titlebarIbGoback'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handed off. A fast double tap on this button therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every debounced listener forwards to the same target.onClick(View), which tells
                // the buttons apart by view id.
                target.onClick(v);
            }
        });
        // Views bound without "method 'onClick'" in their description only get the field
        // assignment. Any behaviour they have is set up by the activity itself.
        view = (View) finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare' and method 'onClick'");
        target.titlebarIbRightShare = finder.castView(view, R.id.titlebar_ib_right_share, "field 'titlebarIbRightShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.postdetails_iv_head, "field 'postdetailsIvHead' and method 'onClick'");
        target.postdetailsIvHead = finder.castView(view, R.id.postdetails_iv_head, "field 'postdetailsIvHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_nickname, "field 'postdetailsTvNickname' and method 'onClick'");
        target.postdetailsTvNickname = finder.castView(view, R.id.postdetails_tv_nickname, "field 'postdetailsTvNickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_xiangmu, "field 'postdetailsTvXiangmu'");
        target.postdetailsTvXiangmu = finder.castView(view, R.id.postdetails_tv_xiangmu, "field 'postdetailsTvXiangmu'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_time, "field 'postdetailsTvTime'");
        target.postdetailsTvTime = finder.castView(view, R.id.postdetails_tv_time, "field 'postdetailsTvTime'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_content, "field 'postdetailsTvContent'");
        target.postdetailsTvContent = finder.castView(view, R.id.postdetails_tv_content, "field 'postdetailsTvContent'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_liulan, "field 'postdetailsTvLiulan'");
        target.postdetailsTvLiulan = finder.castView(view, R.id.postdetails_tv_liulan, "field 'postdetailsTvLiulan'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_pinglun, "field 'postdetailsTvPinglun'");
        target.postdetailsTvPinglun = finder.castView(view, R.id.postdetails_tv_pinglun, "field 'postdetailsTvPinglun'");
        // This view gets a listener like the others, but the activity's onClick switch has no case
        // for its id, so a tap ends in the switch's default branch.
        view = (View) finder.findRequiredView(source, R.id.postdetails_ll_pinglun, "field 'postdetailsLlPinglun' and method 'onClick'");
        target.postdetailsLlPinglun = finder.castView(view, R.id.postdetails_ll_pinglun, "field 'postdetailsLlPinglun'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The like container postdetails_ll_dianzan is bound here without a listener.
        // setDataToView gives it its own OnClickListener once the post data is known.
        view = (View) finder.findRequiredView(source, R.id.postdetails_iv_dianzan, "field 'postdetailsivDianzan'");
        target.postdetailsivDianzan = finder.castView(view, R.id.postdetails_iv_dianzan, "field 'postdetailsivDianzan'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_dianzan, "field 'postdetailsTvDianzan'");
        target.postdetailsTvDianzan = finder.castView(view, R.id.postdetails_tv_dianzan, "field 'postdetailsTvDianzan'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_ll_dianzan, "field 'postdetailsLlDianzan'");
        target.postdetailsLlDianzan = finder.castView(view, R.id.postdetails_ll_dianzan, "field 'postdetailsLlDianzan'");
        // The comment list and the pull-to-refresh scroll view are custom or library types, so
        // castView has to succeed against those exact classes for bind to complete.
        view = (View) finder.findRequiredView(source, R.id.postdetails_lv_pinglun, "field 'postdetailsLvPinglun'");
        target.postdetailsLvPinglun = finder.castView(view, R.id.postdetails_lv_pinglun, "field 'postdetailsLvPinglun'");
        view = (View) finder.findRequiredView(source, R.id.activity_postdetail_scll, "field 'activityPostdetailScll'");
        target.activityPostdetailScll = finder.castView(view, R.id.activity_postdetail_scll, "field 'activityPostdetailScll'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_gv_image, "field 'postdetailsGvImage'");
        target.postdetailsGvImage = finder.castView(view, R.id.postdetails_gv_image, "field 'postdetailsGvImage'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_edt, "field 'postdetailsEdt'");
        target.postdetailsEdt = finder.castView(view, R.id.postdetails_edt, "field 'postdetailsEdt'");
        // The send button is bound with a click handler even though it starts hidden.
        // onLayoutChange in the activity makes it visible when the keyboard opens.
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_send, "field 'postdetailsTvSend' and method 'onClick'");
        target.postdetailsTvSend = finder.castView(view, R.id.postdetails_tv_send, "field 'postdetailsTvSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.postdetails_iv_shoucang, "field 'postdetailsIvShoucang' and method 'onClick'");
        target.postdetailsIvShoucang = finder.castView(view, R.id.postdetails_iv_shoucang, "field 'postdetailsIvShoucang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.postdetails_ll_bottom, "field 'postdetailsLlBottom'");
        target.postdetailsLlBottom = finder.castView(view, R.id.postdetails_ll_bottom, "field 'postdetailsLlBottom'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_tv_doctorposition, "field 'postdetailsTvDoctorposition'");
        target.postdetailsTvDoctorposition = finder.castView(view, R.id.postdetails_tv_doctorposition, "field 'postdetailsTvDoctorposition'");
        // From here on the field names do not follow the id names (ivDengji for
        // postdetails_item_iv_dengji, yishengshuoItem... for postdetails_iv_...), so renaming one
        // side needs the matching change on the other.
        view = (View) finder.findRequiredView(source, R.id.postdetails_item_iv_dengji, "field 'ivDengji'");
        target.ivDengji = finder.castView(view, R.id.postdetails_item_iv_dengji, "field 'ivDengji'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_iv_hot, "field 'yishengshuoItemIvHot'");
        target.yishengshuoItemIvHot = finder.castView(view, R.id.postdetails_iv_hot, "field 'yishengshuoItemIvHot'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_iv_top, "field 'yishengshuoItemIvTop'");
        target.yishengshuoItemIvTop = finder.castView(view, R.id.postdetails_iv_top, "field 'yishengshuoItemIvTop'");
        view = (View) finder.findRequiredView(source, R.id.postdetails_iv_recommend, "field 'yishengshuoItemIvRecommend'");
        target.yishengshuoItemIvRecommend = finder.castView(view, R.id.postdetails_iv_recommend, "field 'yishengshuoItemIvRecommend'");
    }

    /**
     * Only the field references are cleared. The click listeners set in bind stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        // Nulling every bound field keeps later code in the activity from touching views through
        // references that bind no longer vouches for.
        target.titlebarIbGoback = null;
        target.titlebarTvTitle = null;
        target.titlebarIbRightShare = null;
        target.postdetailsIvHead = null;
        target.postdetailsTvNickname = null;
        target.postdetailsTvXiangmu = null;
        target.postdetailsTvTime = null;
        target.postdetailsTvContent = null;
        target.postdetailsTvLiulan = null;
        target.postdetailsTvPinglun = null;
        target.postdetailsLlPinglun = null;
        target.postdetailsivDianzan = null;
        target.postdetailsTvDianzan = null;
        target.postdetailsLlDianzan = null;
        target.postdetailsLvPinglun = null;
        target.activityPostdetailScll = null;
        target.postdetailsGvImage = null;
        target.postdetailsEdt = null;
        target.postdetailsTvSend = null;
        target.postdetailsIvShoucang = null;
        target.postdetailsLlBottom = null;
        target.postdetailsTvDoctorposition = null;
        target.ivDengji = null;
        target.yishengshuoItemIvHot = null;
        target.yishengshuoItemIvTop = null;
        target.yishengshuoItemIvRecommend = null;
    }
}
