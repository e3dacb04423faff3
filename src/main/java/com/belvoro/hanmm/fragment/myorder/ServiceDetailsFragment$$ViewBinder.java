/*
 * Connects the views of the service-details layout to the fields of a ServiceDetailsFragment and
 * sends clicks on its refund views back to the fragment. ButterKnife calls bind once the
 * fragment's view exists, and passes a Finder that searches source for each id. Each lookup is
 * followed by a cast to the field's declared type and an assignment to the package-visible field.
 * Seven refund views also get a debounced click listener that forwards to the fragment's onClick.
 * unbind undoes the field assignments, and the fragment calls it from onDestroyView.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.hanmm.R;

/**
 * T is bounded by ServiceDetailsFragment, so the same binder can fill a subclass's inherited
 * fields. The fields it writes are package-private in the fragment, which is why this class must
 * stay in the same package.
 */
public class ServiceDetailsFragment$$ViewBinder<T extends ServiceDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run section by section, each in the same order: detail texts, a numbered label
   * text, the price, the refund view with its listener, the section container and the status text.
   * A failure at any step aborts bind and leaves the fields after it unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup and always holds the view just found. The listener
    // setup that follows each refund lookup depends on that.
    View view;
    // findRequiredView throws when the id is not under source, and the quoted description goes
    // into the message. A layout that drops any of these ids therefore fails at bind time rather
    // than later through a null field. Ids and fields use two prefixes, servicedetais and
    // servicedetails, and each must be written exactly as the R constant and the fragment field
    // spell it.
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_name, "field 'servicedetaisTvJjName'");
    // castView takes its target type from the field being assigned, TextView here. If the layout
    // puts a different widget class under this id, bind fails with the same description instead of
    // succeeding with a wrong view.
    target.servicedetaisTvJjName = finder.castView(view, R.id.servicedetais_tv_jj_name, "field 'servicedetaisTvJjName'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_phone, "field 'servicedetaisTvJjPhone'");
    target.servicedetaisTvJjPhone = finder.castView(view, R.id.servicedetais_tv_jj_phone, "field 'servicedetaisTvJjPhone'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_date, "field 'servicedetaisTvJjDate'");
    target.servicedetaisTvJjDate = finder.castView(view, R.id.servicedetais_tv_jj_date, "field 'servicedetaisTvJjDate'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_address, "field 'servicedetaisTvJjAddress'");
    target.servicedetaisTvJjAddress = finder.castView(view, R.id.servicedetais_tv_jj_address, "field 'servicedetaisTvJjAddress'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_code, "field 'servicedetaisTvJjCode'");
    target.servicedetaisTvJjCode = finder.castView(view, R.id.servicedetais_tv_jj_code, "field 'servicedetaisTvJjCode'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_car, "field 'servicedetaisTvJjCar'");
    target.servicedetaisTvJjCar = finder.castView(view, R.id.servicedetais_tv_jj_car, "field 'servicedetaisTvJjCar'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_mdd, "field 'servicedetaisTvJjMdd'");
    target.servicedetaisTvJjMdd = finder.castView(view, R.id.servicedetais_tv_jj_mdd, "field 'servicedetaisTvJjMdd'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv1, "field 'servicedetailsTv1'");
    target.servicedetailsTv1 = finder.castView(view, R.id.servicedetails_tv1, "field 'servicedetailsTv1'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_price, "field 'servicedetaisTvJjPrice'");
    target.servicedetaisTvJjPrice = finder.castView(view, R.id.servicedetais_tv_jj_price, "field 'servicedetaisTvJjPrice'");
    // The description names both the field and the onClick method, because this id backs a field
    // and a click binding. A missing id is reported for both.
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jj_refund, "field 'servicedetaisTvJjRefund' and method 'onClick'");
    target.servicedetaisTvJjRefund = finder.castView(view, R.id.servicedetais_tv_jj_refund, "field 'servicedetaisTvJjRefund'");
    // The listener goes on the view just looked up, before the next statement reassigns view.
    // Moving this block below the next lookup would put it on the container instead of the refund
    // view. DebouncingOnClickListener ignores clicks that arrive before its re-enable task has
    // run, so a fast double tap starts one refund screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view itself is passed on, so the fragment's single onClick tells the seven
        // refund views apart by their ids.
        target.onClick(p0);
      }
    });
    // This is cast to RelativeLayout, matching the field's type. It is the only RelativeLayout
    // field, and it appears only in this first section.
    view = finder.findRequiredView(source, R.id.servicedetails_ll_jj_bottom, "field 'servicedetailsLlJjBottom'");
    target.servicedetailsLlJjBottom = finder.castView(view, R.id.servicedetails_ll_jj_bottom, "field 'servicedetailsLlJjBottom'");
    // This is the first section's container, cast to LinearLayout. The fragment changes its
    // visibility when an entry of that section's type is present.
    view = finder.findRequiredView(source, R.id.servicedetais_ll_jj, "field 'servicedetaisLlJj'");
    target.servicedetaisLlJj = finder.castView(view, R.id.servicedetais_ll_jj, "field 'servicedetaisLlJj'");
    // The status text closes the first section. The fragment reveals and labels it for some states
    // instead of showing the refund view.
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jj_state, "field 'servicedetailsTvJjState'");
    target.servicedetailsTvJjState = finder.castView(view, R.id.servicedetails_tv_jj_state, "field 'servicedetailsTvJjState'");
    // The second section starts here and repeats the first section's text fields, without a bottom
    // container.
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_name, "field 'servicedetailsTvSjName'");
    target.servicedetailsTvSjName = finder.castView(view, R.id.servicedetails_tv_sj_name, "field 'servicedetailsTvSjName'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_phone, "field 'servicedetailsTvSjPhone'");
    target.servicedetailsTvSjPhone = finder.castView(view, R.id.servicedetails_tv_sj_phone, "field 'servicedetailsTvSjPhone'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_date, "field 'servicedetailsTvSjDate'");
    target.servicedetailsTvSjDate = finder.castView(view, R.id.servicedetails_tv_sj_date, "field 'servicedetailsTvSjDate'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_address, "field 'servicedetailsTvSjAddress'");
    target.servicedetailsTvSjAddress = finder.castView(view, R.id.servicedetails_tv_sj_address, "field 'servicedetailsTvSjAddress'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_code, "field 'servicedetailsTvSjCode'");
    target.servicedetailsTvSjCode = finder.castView(view, R.id.servicedetails_tv_sj_code, "field 'servicedetailsTvSjCode'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_car, "field 'servicedetailsTvSjCar'");
    target.servicedetailsTvSjCar = finder.castView(view, R.id.servicedetails_tv_sj_car, "field 'servicedetailsTvSjCar'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_mdd, "field 'servicedetailsTvSjMdd'");
    target.servicedetailsTvSjMdd = finder.castView(view, R.id.servicedetails_tv_sj_mdd, "field 'servicedetailsTvSjMdd'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv2, "field 'servicedetailsTv2'");
    target.servicedetailsTv2 = finder.castView(view, R.id.servicedetails_tv2, "field 'servicedetailsTv2'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_price, "field 'servicedetailsTvSjPrice'");
    target.servicedetailsTvSjPrice = finder.castView(view, R.id.servicedetails_tv_sj_price, "field 'servicedetailsTvSjPrice'");
    // This is the second refund view. As with every refund id, its description names the onClick
    // method, so a missing id is reported against both the field and the click binding.
    view = finder.findRequiredView(source, R.id.servicedetais_tv_sj_refund, "field 'servicedetaisTvSjRefund' and method 'onClick'");
    target.servicedetaisTvSjRefund = finder.castView(view, R.id.servicedetais_tv_sj_refund, "field 'servicedetaisTvSjRefund'");
    // This listener forwards exactly as the first one does. Each refund view gets its own
    // anonymous instance, but all of them call the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicedetails_ll_sj, "field 'servicedetailsLlSj'");
    target.servicedetailsLlSj = finder.castView(view, R.id.servicedetails_ll_sj, "field 'servicedetailsLlSj'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_sj_state, "field 'servicedetailsTvSjState'");
    target.servicedetailsTvSjState = finder.castView(view, R.id.servicedetails_tv_sj_state, "field 'servicedetailsTvSjState'");
    // The third section starts here. It has day and time texts where the first two sections have
    // date, address, code, car and destination texts.
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yl_name, "field 'servicedetailsTvYlName'");
    target.servicedetailsTvYlName = finder.castView(view, R.id.servicedetails_tv_yl_name, "field 'servicedetailsTvYlName'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yl_phone, "field 'servicedetailsTvYlPhone'");
    target.servicedetailsTvYlPhone = finder.castView(view, R.id.servicedetails_tv_yl_phone, "field 'servicedetailsTvYlPhone'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yl_day, "field 'servicedetailsTvYlDay'");
    target.servicedetailsTvYlDay = finder.castView(view, R.id.servicedetails_tv_yl_day, "field 'servicedetailsTvYlDay'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yl_time, "field 'servicedetailsTvYlTime'");
    target.servicedetailsTvYlTime = finder.castView(view, R.id.servicedetails_tv_yl_time, "field 'servicedetailsTvYlTime'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv3, "field 'servicedetailsTv3'");
    target.servicedetailsTv3 = finder.castView(view, R.id.servicedetails_tv3, "field 'servicedetailsTv3'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yl_price, "field 'servicedetailsTvYlPrice'");
    target.servicedetailsTvYlPrice = finder.castView(view, R.id.servicedetails_tv_yl_price, "field 'servicedetailsTvYlPrice'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_yl_refund, "field 'servicedetaisTvYlRefund' and method 'onClick'");
    target.servicedetaisTvYlRefund = finder.castView(view, R.id.servicedetais_tv_yl_refund, "field 'servicedetaisTvYlRefund'");
    // This forwards the third section's refund view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicedetails_ll_yl, "field 'servicedetailsLlYl'");
    target.servicedetailsLlYl = finder.castView(view, R.id.servicedetails_ll_yl, "field 'servicedetailsLlYl'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yl_state, "field 'servicedetailsTvYlState'");
    target.servicedetailsTvYlState = finder.castView(view, R.id.servicedetails_tv_yl_state, "field 'servicedetailsTvYlState'");
    // The fourth section starts here. Besides name and phone, it binds texts whose ids end in
    // hzcode, time, hbcode and jc.
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_name, "field 'servicedetailsTvJpName'");
    target.servicedetailsTvJpName = finder.castView(view, R.id.servicedetails_tv_jp_name, "field 'servicedetailsTvJpName'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_phone, "field 'servicedetailsTvJpPhone'");
    target.servicedetailsTvJpPhone = finder.castView(view, R.id.servicedetails_tv_jp_phone, "field 'servicedetailsTvJpPhone'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_hzcode, "field 'servicedetailsTvJpHzcode'");
    target.servicedetailsTvJpHzcode = finder.castView(view, R.id.servicedetails_tv_jp_hzcode, "field 'servicedetailsTvJpHzcode'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_time, "field 'servicedetailsTvJpTime'");
    target.servicedetailsTvJpTime = finder.castView(view, R.id.servicedetails_tv_jp_time, "field 'servicedetailsTvJpTime'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_hbcode, "field 'servicedetailsTvJpHbcode'");
    target.servicedetailsTvJpHbcode = finder.castView(view, R.id.servicedetails_tv_jp_hbcode, "field 'servicedetailsTvJpHbcode'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_jc, "field 'servicedetailsTvJpJc'");
    target.servicedetailsTvJpJc = finder.castView(view, R.id.servicedetails_tv_jp_jc, "field 'servicedetailsTvJpJc'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv4, "field 'servicedetailsTv4'");
    target.servicedetailsTv4 = finder.castView(view, R.id.servicedetails_tv4, "field 'servicedetailsTv4'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_price, "field 'servicedetailsTvJpPrice'");
    target.servicedetailsTvJpPrice = finder.castView(view, R.id.servicedetails_tv_jp_price, "field 'servicedetailsTvJpPrice'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jp_refund, "field 'servicedetaisTvJpRefund' and method 'onClick'");
    target.servicedetaisTvJpRefund = finder.castView(view, R.id.servicedetais_tv_jp_refund, "field 'servicedetaisTvJpRefund'");
    // This forwards the fourth section's refund view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicedetails_ll_jp, "field 'servicedetailsLlJp'");
    target.servicedetailsLlJp = finder.castView(view, R.id.servicedetails_ll_jp, "field 'servicedetailsLlJp'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jp_state, "field 'servicedetailsTvJpState'");
    target.servicedetailsTvJpState = finder.castView(view, R.id.servicedetails_tv_jp_state, "field 'servicedetailsTvJpState'");
    // The fifth section is short: one information text, its tv5 label, the price, the refund view,
    // the container and the status text.
    view = finder.findRequiredView(source, R.id.servicedetails_tv_qz, "field 'servicedetailsTvQz'");
    target.servicedetailsTvQz = finder.castView(view, R.id.servicedetails_tv_qz, "field 'servicedetailsTvQz'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv5, "field 'servicedetailsTv5'");
    target.servicedetailsTv5 = finder.castView(view, R.id.servicedetails_tv5, "field 'servicedetailsTv5'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_qz_price, "field 'servicedetailsTvQzPrice'");
    target.servicedetailsTvQzPrice = finder.castView(view, R.id.servicedetails_tv_qz_price, "field 'servicedetailsTvQzPrice'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_qz_refund, "field 'servicedetaisTvQzRefund' and method 'onClick'");
    target.servicedetaisTvQzRefund = finder.castView(view, R.id.servicedetais_tv_qz_refund, "field 'servicedetaisTvQzRefund'");
    // This forwards the fifth section's refund view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicedetails_ll_qz, "field 'servicedetailsLlQz'");
    target.servicedetailsLlQz = finder.castView(view, R.id.servicedetails_ll_qz, "field 'servicedetailsLlQz'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_qz_state, "field 'servicedetailsTvQzState'");
    target.servicedetailsTvQzState = finder.castView(view, R.id.servicedetails_tv_qz_state, "field 'servicedetailsTvQzState'");
    // The sixth section starts here, with name, address, intime and outtime texts.
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jd_name, "field 'servicedetailsTvJdName'");
    target.servicedetailsTvJdName = finder.castView(view, R.id.servicedetails_tv_jd_name, "field 'servicedetailsTvJdName'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jd_address, "field 'servicedetailsTvJdAddress'");
    target.servicedetailsTvJdAddress = finder.castView(view, R.id.servicedetails_tv_jd_address, "field 'servicedetailsTvJdAddress'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jd_intime, "field 'servicedetailsTvJdIntime'");
    target.servicedetailsTvJdIntime = finder.castView(view, R.id.servicedetails_tv_jd_intime, "field 'servicedetailsTvJdIntime'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jd_outtime, "field 'servicedetailsTvJdOuttime'");
    target.servicedetailsTvJdOuttime = finder.castView(view, R.id.servicedetails_tv_jd_outtime, "field 'servicedetailsTvJdOuttime'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv6, "field 'servicedetailsTv6'");
    target.servicedetailsTv6 = finder.castView(view, R.id.servicedetails_tv6, "field 'servicedetailsTv6'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jd_price, "field 'servicedetailsTvJdPrice'");
    target.servicedetailsTvJdPrice = finder.castView(view, R.id.servicedetails_tv_jd_price, "field 'servicedetailsTvJdPrice'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_jd_refund, "field 'servicedetaisTvJdRefund' and method 'onClick'");
    target.servicedetaisTvJdRefund = finder.castView(view, R.id.servicedetais_tv_jd_refund, "field 'servicedetaisTvJdRefund'");
    // This forwards the sixth section's refund view to the same onClick. A new refund view needs a
    // lookup and a listener here, and a case in the fragment's onClick, or its clicks fall through
    // that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicedetails_ll_jd, "field 'servicedetailsLlJd'");
    target.servicedetailsLlJd = finder.castView(view, R.id.servicedetails_ll_jd, "field 'servicedetailsLlJd'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_jd_state, "field 'servicedetailsTvJdState'");
    target.servicedetailsTvJdState = finder.castView(view, R.id.servicedetails_tv_jd_state, "field 'servicedetailsTvJdState'");
    // The seventh and last section starts here and has the same shape as the fifth.
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yyj, "field 'servicedetailsTvYyj'");
    target.servicedetailsTvYyj = finder.castView(view, R.id.servicedetails_tv_yyj, "field 'servicedetailsTvYyj'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv7, "field 'servicedetailsTv7'");
    target.servicedetailsTv7 = finder.castView(view, R.id.servicedetails_tv7, "field 'servicedetailsTv7'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yyj_price, "field 'servicedetailsTvYyjPrice'");
    target.servicedetailsTvYyjPrice = finder.castView(view, R.id.servicedetails_tv_yyj_price, "field 'servicedetailsTvYyjPrice'");
    view = finder.findRequiredView(source, R.id.servicedetais_tv_yyj_refund, "field 'servicedetaisTvYyjRefund' and method 'onClick'");
    target.servicedetaisTvYyjRefund = finder.castView(view, R.id.servicedetais_tv_yyj_refund, "field 'servicedetaisTvYyjRefund'");
    // This is the last listener. All seven refund views now share one handler in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.servicedetails_ll_yyj, "field 'servicedetailsLlYyj'");
    target.servicedetailsLlYyj = finder.castView(view, R.id.servicedetails_ll_yyj, "field 'servicedetailsLlYyj'");
    view = finder.findRequiredView(source, R.id.servicedetails_tv_yyj_state, "field 'servicedetailsTvYyjState'");
    // This is the last lookup. Because every lookup is required, when bind returns normally every
    // field it covers is non-null.
    target.servicedetailsTvYyjState = finder.castView(view, R.id.servicedetails_tv_yyj_state, "field 'servicedetailsTvYyjState'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the fragment no longer holds the
   * destroyed view tree. The click listeners are not removed and stay attached to the old views.
   */
  @Override public void unbind(T target) {
    // Only fields are nulled and no view is called, so this works whether or not the views are
    // still attached.
    target.servicedetaisTvJjName = null;
    target.servicedetaisTvJjPhone = null;
    target.servicedetaisTvJjDate = null;
    target.servicedetaisTvJjAddress = null;
    target.servicedetaisTvJjCode = null;
    target.servicedetaisTvJjCar = null;
    target.servicedetaisTvJjMdd = null;
    target.servicedetailsTv1 = null;
    target.servicedetaisTvJjPrice = null;
    // After this line the refund field reads null until the next bind. Code in the fragment that
    // touches it between unbind and bind would fail.
    target.servicedetaisTvJjRefund = null;
    target.servicedetailsLlJjBottom = null;
    target.servicedetaisLlJj = null;
    target.servicedetailsTvJjState = null;
    target.servicedetailsTvSjName = null;
    target.servicedetailsTvSjPhone = null;
    target.servicedetailsTvSjDate = null;
    target.servicedetailsTvSjAddress = null;
    target.servicedetailsTvSjCode = null;
    target.servicedetailsTvSjCar = null;
    target.servicedetailsTvSjMdd = null;
    target.servicedetailsTv2 = null;
    target.servicedetailsTvSjPrice = null;
    target.servicedetaisTvSjRefund = null;
    target.servicedetailsLlSj = null;
    target.servicedetailsTvSjState = null;
    target.servicedetailsTvYlName = null;
    target.servicedetailsTvYlPhone = null;
    target.servicedetailsTvYlDay = null;
    target.servicedetailsTvYlTime = null;
    target.servicedetailsTv3 = null;
    target.servicedetailsTvYlPrice = null;
    target.servicedetaisTvYlRefund = null;
    target.servicedetailsLlYl = null;
    target.servicedetailsTvYlState = null;
    target.servicedetailsTvJpName = null;
    target.servicedetailsTvJpPhone = null;
    target.servicedetailsTvJpHzcode = null;
    target.servicedetailsTvJpTime = null;
    target.servicedetailsTvJpHbcode = null;
    target.servicedetailsTvJpJc = null;
    target.servicedetailsTv4 = null;
    target.servicedetailsTvJpPrice = null;
    target.servicedetaisTvJpRefund = null;
    target.servicedetailsLlJp = null;
    target.servicedetailsTvJpState = null;
    target.servicedetailsTvQz = null;
    target.servicedetailsTv5 = null;
    target.servicedetailsTvQzPrice = null;
    target.servicedetaisTvQzRefund = null;
    target.servicedetailsLlQz = null;
    target.servicedetailsTvQzState = null;
    target.servicedetailsTvJdName = null;
    target.servicedetailsTvJdAddress = null;
    target.servicedetailsTvJdIntime = null;
    target.servicedetailsTvJdOuttime = null;
    target.servicedetailsTv6 = null;
    target.servicedetailsTvJdPrice = null;
    target.servicedetaisTvJdRefund = null;
    target.servicedetailsLlJd = null;
    target.servicedetailsTvJdState = null;
    target.servicedetailsTvYyj = null;
    target.servicedetailsTv7 = null;
    target.servicedetailsTvYyjPrice = null;
    target.servicedetaisTvYyjRefund = null;
    target.servicedetailsLlYyj = null;
    // This is the last field. A field added to bind must also be cleared here to keep the two
    // lists matched.
    target.servicedetailsTvYyjState = null;
  }
}
