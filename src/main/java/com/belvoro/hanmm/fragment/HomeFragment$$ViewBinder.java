/*
 * Wires HomeFragment's layout to its fields and its click handler through ButterKnife. bind looks
 * up each view by resource id with the Finder, casts it to the field's declared type and stores it
 * on the target. For the twenty-one views that also carry onClick, it installs a debouncing
 * listener that forwards the clicked view to target.onClick. unbind sets the same thirty fields
 * back to null. ButterKnife.bind(this, view) in HomeFragment.onCreateView leads to bind, and
 * ButterKnife.unbind(this) in onDestroyView leads to unbind, so each field is usable only between
 * those two calls.
 */
package com.belvoro.hanmm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myview.Banner;
import com.belvoro.hanmm.myview.GridViewForScrollView;
import com.belvoro.hanmm.myview.NoticeView;

/**
 * T is bounded by HomeFragment so the binder can write its package-private fields directly; every
 * field assigned here must stay non-private and in this package, or these assignments stop
 * compiling.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view inflated in onCreateView. findRequiredView throws if the id is absent
   * from that tree, so every id below must exist in the homefragment layout; the quoted text only
   * names the field and method in that exception's message. castView likewise fails with an
   * exception if the found view's class does not fit the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after the
    // findRequiredView for the same id, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.homefragment_ll_remenpic, "field 'homefragmentLlRemenpic'");
    target.homefragmentLlRemenpic = finder.castView(view, R.id.homefragment_ll_remenpic, "field 'homefragmentLlRemenpic'");
    // The layout id is homefragment_rescrollview while the field is homefragmentScrollview;
    // renaming either side means changing this lookup, the @Bind annotation and the layout
    // together.
    view = finder.findRequiredView(source, R.id.homefragment_rescrollview, "field 'homefragmentScrollview'");
    target.homefragmentScrollview = finder.castView(view, R.id.homefragment_rescrollview, "field 'homefragmentScrollview'");
    view = finder.findRequiredView(source, R.id.homefragment_tv_search, "field 'homefragmentTvSearch' and method 'onClick'");
    target.homefragmentTvSearch = finder.castView(view, R.id.homefragment_tv_search, "field 'homefragmentTvSearch'");
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its instances
    // and turns it back on only in a runnable posted to the view, so a second tap on any bound
    // view before that runnable runs is dropped and a quick double tap starts one activity, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same HomeFragment.onClick, which picks the action by
        // p0.getId(); a new clickable view needs its id here and in that method's @OnClick list
        // and switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_rl, "field 'homefragmentRl'");
    target.homefragmentRl = finder.castView(view, R.id.homefragment_rl, "field 'homefragmentRl'");
    // Unlike the other fields, banner has no homefragment prefix; the quoted string only feeds
    // error messages, so the naming difference has no effect at runtime.
    view = finder.findRequiredView(source, R.id.homefragment_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.homefragment_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.homefragment_iv_saomiao, "field 'homefragmentIvSaomiao' and method 'onClick'");
    target.homefragmentIvSaomiao = finder.castView(view, R.id.homefragment_iv_saomiao, "field 'homefragmentIvSaomiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The consult icon is bound without a listener; taps on the consult area reach onClick only
    // through homefragment_rl_zixun, which gets a listener below.
    view = finder.findRequiredView(source, R.id.homefragment_iv_zixun, "field 'homefragmentIvZixun'");
    target.homefragmentIvZixun = finder.castView(view, R.id.homefragment_iv_zixun, "field 'homefragmentIvZixun'");
    view = finder.findRequiredView(source, R.id.homefragment_rl_zixun, "field 'homefragmentRlZixun' and method 'onClick'");
    target.homefragmentRlZixun = finder.castView(view, R.id.homefragment_rl_zixun, "field 'homefragmentRlZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The red dot is bound only so HomeFragment can switch its visibility: its activity-registered
    // receiver shows it and kefu hides it.
    view = finder.findRequiredView(source, R.id.homefragment_iv_zixun_red_dot, "field 'homefragmentIvZixunRedDot'");
    target.homefragmentIvZixunRedDot = finder.castView(view, R.id.homefragment_iv_zixun_red_dot, "field 'homefragmentIvZixunRedDot'");
    view = finder.findRequiredView(source, R.id.homefragment_ll_yiyuan, "field 'homefragmentLlYiyuan' and method 'onClick'");
    target.homefragmentLlYiyuan = finder.castView(view, R.id.homefragment_ll_yiyuan, "field 'homefragmentLlYiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_1, "field 'homefragmentTv1' and method 'onClick'");
    target.homefragmentTv1 = finder.castView(view, R.id.homefragment_tv_1, "field 'homefragmentTv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_2, "field 'homefragmentTv2' and method 'onClick'");
    target.homefragmentTv2 = finder.castView(view, R.id.homefragment_tv_2, "field 'homefragmentTv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_3, "field 'homefragmentTv3' and method 'onClick'");
    target.homefragmentTv3 = finder.castView(view, R.id.homefragment_tv_3, "field 'homefragmentTv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_4, "field 'homefragmentTv4' and method 'onClick'");
    target.homefragmentTv4 = finder.castView(view, R.id.homefragment_tv_4, "field 'homefragmentTv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_ll_xiangmu, "field 'homefragmentLlXiangmu' and method 'onClick'");
    target.homefragmentLlXiangmu = finder.castView(view, R.id.homefragment_ll_xiangmu, "field 'homefragmentLlXiangmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_11, "field 'homefragmentTv11' and method 'onClick'");
    target.homefragmentTv11 = finder.castView(view, R.id.homefragment_tv_11, "field 'homefragmentTv11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_22, "field 'homefragmentTv22' and method 'onClick'");
    target.homefragmentTv22 = finder.castView(view, R.id.homefragment_tv_22, "field 'homefragmentTv22'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_33, "field 'homefragmentTv33' and method 'onClick'");
    target.homefragmentTv33 = finder.castView(view, R.id.homefragment_tv_33, "field 'homefragmentTv33'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_44, "field 'homefragmentTv44' and method 'onClick'");
    target.homefragmentTv44 = finder.castView(view, R.id.homefragment_tv_44, "field 'homefragmentTv44'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_zuixin, "field 'homefragmentTvZuixin' and method 'onClick'");
    target.homefragmentTvZuixin = finder.castView(view, R.id.homefragment_tv_zuixin, "field 'homefragmentTvZuixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_tv_zuire, "field 'homefragmentTvZuire' and method 'onClick'");
    target.homefragmentTvZuire = finder.castView(view, R.id.homefragment_tv_zuire, "field 'homefragmentTvZuire'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The category grid gets no listener here; HomeFragment sets an item-click listener on it in
    // initFenLeiData that switches on the tapped position.
    view = finder.findRequiredView(source, R.id.homefragment_gv_fenlei, "field 'homefragmentGvFenlei'");
    target.homefragmentGvFenlei = finder.castView(view, R.id.homefragment_gv_fenlei, "field 'homefragmentGvFenlei'");
    view = finder.findRequiredView(source, R.id.homefragment_ll_remen, "field 'homefragmentLlRemen' and method 'onClick'");
    target.homefragmentLlRemen = finder.castView(view, R.id.homefragment_ll_remen, "field 'homefragmentLlRemen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three hot pictures get listeners before any image is loaded; HomeFragment.onClick checks
    // the size of list_hotFaceItems first, so early taps do nothing.
    view = finder.findRequiredView(source, R.id.homefragment_iv_remen1, "field 'homefragmentIvRemen1' and method 'onClick'");
    target.homefragmentIvRemen1 = finder.castView(view, R.id.homefragment_iv_remen1, "field 'homefragmentIvRemen1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_iv_remen2, "field 'homefragmentIvRemen2' and method 'onClick'");
    target.homefragmentIvRemen2 = finder.castView(view, R.id.homefragment_iv_remen2, "field 'homefragmentIvRemen2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_iv_remen3, "field 'homefragmentIvRemen3' and method 'onClick'");
    target.homefragmentIvRemen3 = finder.castView(view, R.id.homefragment_iv_remen3, "field 'homefragmentIvRemen3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_ll_yishengshuo, "field 'homefragmentLlYishengshuo' and method 'onClick'");
    target.homefragmentLlYishengshuo = finder.castView(view, R.id.homefragment_ll_yishengshuo, "field 'homefragmentLlYishengshuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the layout id is spelled homefragment_lv_yishengsho while the field ends in
    // Yishengshuo. Both lists are bound without listeners, and the doctor list gets its item
    // listener in initYishengshuoData.
    view = finder.findRequiredView(source, R.id.homefragment_lv_yishengsho, "field 'homefragmentLvYishengshuo'");
    target.homefragmentLvYishengshuo = finder.castView(view, R.id.homefragment_lv_yishengsho, "field 'homefragmentLvYishengshuo'");
    view = finder.findRequiredView(source, R.id.homefragment_ll_riji, "field 'homefragmentLlRiji' and method 'onClick'");
    target.homefragmentLlRiji = finder.castView(view, R.id.homefragment_ll_riji, "field 'homefragmentLlRiji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homefragment_lv_riji, "field 'homefragmentLvRiji'");
    target.homefragmentLvRiji = finder.castView(view, R.id.homefragment_lv_riji, "field 'homefragmentLvRiji'");
  }

  /**
   * Clears every field set in bind so the fragment holds no view after its view tree is torn down;
   * HomeFragment's network callbacks test homefragmentScrollview for null to detect this state.
   * Listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    // Keep this list in step with bind: a field assigned there but not cleared here keeps pointing
    // at the old view.
    target.homefragmentLlRemenpic = null;
    target.homefragmentScrollview = null;
    target.homefragmentTvSearch = null;
    target.homefragmentRl = null;
    target.banner = null;
    target.homefragmentIvSaomiao = null;
    target.homefragmentIvZixun = null;
    target.homefragmentRlZixun = null;
    target.homefragmentIvZixunRedDot = null;
    target.homefragmentLlYiyuan = null;
    target.homefragmentTv1 = null;
    target.homefragmentTv2 = null;
    target.homefragmentTv3 = null;
    target.homefragmentTv4 = null;
    target.homefragmentLlXiangmu = null;
    target.homefragmentTv11 = null;
    target.homefragmentTv22 = null;
    target.homefragmentTv33 = null;
    target.homefragmentTv44 = null;
    target.homefragmentTvZuixin = null;
    target.homefragmentTvZuire = null;
    target.homefragmentGvFenlei = null;
    target.homefragmentLlRemen = null;
    target.homefragmentIvRemen1 = null;
    target.homefragmentIvRemen2 = null;
    target.homefragmentIvRemen3 = null;
    target.homefragmentLlYishengshuo = null;
    target.homefragmentLvYishengshuo = null;
    target.homefragmentLlRiji = null;
    target.homefragmentLvRiji = null;
  }
}
