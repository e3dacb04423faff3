/*
 * Binds the detail screen's views to the fields of a HBServiceShuttleActivity and forwards clicks
 * to its onClick. bind looks up each view by id in the source, casts it into the matching field
 * and, for four ids, attaches a click listener. unbind clears only the fields; the listeners stay
 * on the views. The activity's onClick tells the four clickable views apart by view id.
 */
package com.belvoro.hanmm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * Typed to T so any subclass of the activity can be bound. It reads and writes package-visible
 * fields, so those fields cannot be private.
 */
public class HBServiceShuttleActivity$$ViewBinder<T extends HBServiceShuttleActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind; every lookup is required, so the screen's layout must contain each id
     * used here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description text when the id is
        // missing. The text names both the field and the onClick method because this view feeds
        // both.
        view = finder.findRequiredView(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle' and method 'onClick'");
        target.titlebarTvTitle = finder.castView(view, R.id.titlebar_tv_title, "field 'titlebarTvTitle'");
        // The debouncing listener drops repeat taps that land before the last one is handled, so
        // one fast double tap cannot send two requests from onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next ten lookups are plain field bindings with no listener; each view is cast to its
        // field's type by castView.
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_flight_number, "field 'activitySvdetailsTvFlightNumber'");
        target.activitySvdetailsTvFlightNumber = finder.castView(view, R.id.activity_svdetails_tv_flight_number, "field 'activitySvdetailsTvFlightNumber'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_phonenum, "field 'activitySvdetailsTvPhonenum'");
        target.activitySvdetailsTvPhonenum = finder.castView(view, R.id.activity_svdetails_tv_phonenum, "field 'activitySvdetailsTvPhonenum'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_person, "field 'activitySvdetailsTvPerson'");
        target.activitySvdetailsTvPerson = finder.castView(view, R.id.activity_svdetails_tv_person, "field 'activitySvdetailsTvPerson'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_hospital, "field 'activitySvdetailsTvHospital'");
        target.activitySvdetailsTvHospital = finder.castView(view, R.id.activity_svdetails_tv_hospital, "field 'activitySvdetailsTvHospital'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_time, "field 'activitySvdetailsTvTime'");
        target.activitySvdetailsTvTime = finder.castView(view, R.id.activity_svdetails_tv_time, "field 'activitySvdetailsTvTime'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_connecting_time, "field 'activitySvdetailsTvConnectingTime'");
        target.activitySvdetailsTvConnectingTime = finder.castView(view, R.id.activity_svdetails_tv_connecting_time, "field 'activitySvdetailsTvConnectingTime'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_connecting_place, "field 'activitySvdetailsTvConnectingPlace'");
        target.activitySvdetailsTvConnectingPlace = finder.castView(view, R.id.activity_svdetails_tv_connecting_place, "field 'activitySvdetailsTvConnectingPlace'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_destination, "field 'activitySvdetailsTvDestination'");
        target.activitySvdetailsTvDestination = finder.castView(view, R.id.activity_svdetails_tv_destination, "field 'activitySvdetailsTvDestination'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_car, "field 'activitySvdetailsTvCar'");
        target.activitySvdetailsTvCar = finder.castView(view, R.id.activity_svdetails_tv_car, "field 'activitySvdetailsTvCar'");
        view = finder.findRequiredView(source, R.id.activity_svdetails_tv_type, "field 'activitySvdetailsTvType'");
        target.activitySvdetailsTvType = finder.castView(view, R.id.activity_svdetails_tv_type, "field 'activitySvdetailsTvType'");
        // The action button gets a field, because getShuttleState changes its text and visibility,
        // and a listener, because tapping it triggers complete or delete.
        view = finder.findRequiredView(source, R.id.yiliao_tv_ok, "field 'yiliaoTvOk' and method 'onClick'");
        target.yiliaoTvOk = finder.castView(view, R.id.yiliao_tv_ok, "field 'yiliaoTvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image view is bound like the text fields, but it is cast to ImageView.
        view = finder.findRequiredView(source, R.id.activity_svdetails_iv_type, "field 'activity_svdetails_iv_type'");
        target.activity_svdetails_iv_type = finder.castView(view, R.id.activity_svdetails_iv_type, "field 'activity_svdetails_iv_type'");
        // The back button and the type row are bound only for clicks. They have no field, so they
        // are not cleared in unbind.
        view = finder.findRequiredView(source, R.id.titlebar_ib_goback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A tap on the type row reaches onClick, which opens the staff list screen with the order
        // ids.
        view = finder.findRequiredView(source, R.id.activity_svdetails_ll_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets every bound field to null so the activity stops holding its views once unbind is
     * called. This must mirror the field bindings in bind exactly.
     */
    @Override
    public void unbind(T target) {
        // The order here follows bind; a field added in bind but left out here would keep its
        // view.
        target.titlebarTvTitle = null;
        target.activitySvdetailsTvFlightNumber = null;
        target.activitySvdetailsTvPhonenum = null;
        target.activitySvdetailsTvPerson = null;
        target.activitySvdetailsTvHospital = null;
        target.activitySvdetailsTvTime = null;
        target.activitySvdetailsTvConnectingTime = null;
        target.activitySvdetailsTvConnectingPlace = null;
        target.activitySvdetailsTvDestination = null;
        target.activitySvdetailsTvCar = null;
        target.activitySvdetailsTvType = null;
        target.yiliaoTvOk = null;
        target.activity_svdetails_iv_type = null;
    }
}
