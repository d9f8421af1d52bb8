/*
 * Connects GoodsDetailActivity's view fields to the views of its layout and later severs them
 * again. bind looks up each required view by id through the Finder, casts it into the matching
 * target field, and gives the back and commit views a debouncing click listener that forwards to
 * target.onClick. Those two clickable views are also stored on the InnerUnbinder that bind
 * returns, so unbind can clear their listeners before nulling every bound field. An unbinder can
 * be used once; a second unbind call throws.
 */
package com.mimelix.winea.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class GoodsDetailActivity$$ViewBinder<T extends com.mimelix.winea.activity.GoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as that
    // view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails binding when the id is missing from the layout, and the description
    // string names the field and method in that failure message instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The raw view is kept here so unbind can still remove its listener after target.back has been
    // set to null.
    unbinder.backView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap runs
    // target.onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // barTitle gets no listener, so unlike back and tvCommit it needs no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_com_name_info, "field 'tvComNameInfo'");
    target.tvComNameInfo = finder.castView(view, R.id.tv_com_name_info, "field 'tvComNameInfo'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_retail, "field 'etRetail'");
    target.etRetail = finder.castView(view, R.id.et_retail, "field 'etRetail'");
    view = finder.findRequiredView(source, R.id.et_wholesale, "field 'etWholesale'");
    target.etWholesale = finder.castView(view, R.id.et_wholesale, "field 'etWholesale'");
    view = finder.findRequiredView(source, R.id.et_year, "field 'etYear'");
    target.etYear = finder.castView(view, R.id.et_year, "field 'etYear'");
    view = finder.findRequiredView(source, R.id.et_color, "field 'etColor'");
    target.etColor = finder.castView(view, R.id.et_color, "field 'etColor'");
    view = finder.findRequiredView(source, R.id.et_net_wt, "field 'etNetWt'");
    target.etNetWt = finder.castView(view, R.id.et_net_wt, "field 'etNetWt'");
    view = finder.findRequiredView(source, R.id.et_alcohol, "field 'etAlcohol'");
    target.etAlcohol = finder.castView(view, R.id.et_alcohol, "field 'etAlcohol'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
    view = finder.findRequiredView(source, R.id.et_group, "field 'etGroup'");
    target.etGroup = finder.castView(view, R.id.et_group, "field 'etGroup'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.iv_product_detail, "field 'ivProductDetail'");
    target.ivProductDetail = finder.castView(view, R.id.iv_product_detail, "field 'ivProductDetail'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass of this binder can return its own InnerUnbinder subclass with
   * extra views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs, plus the views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends GoodsDetailActivity> implements Unbinder {
    private T target;

    View backView;

    View tvCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran on this instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the release step makes any later unbind call hit the check
      // above.
      target = null;
    }

    /**
     * Listeners are detached from the stored views before the fields are nulled, so the views keep
     * no reference back to the activity through their click handlers.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      tvCommitView.setOnClickListener(null);
      target.tvCommit = null;
      target.tvProductName = null;
      target.etName = null;
      target.tvComNameInfo = null;
      target.etCode = null;
      target.etRetail = null;
      target.etWholesale = null;
      target.etYear = null;
      target.etColor = null;
      target.etNetWt = null;
      target.etAlcohol = null;
      target.etArea = null;
      target.etGroup = null;
      target.etNote = null;
      target.ivProductDetail = null;
    }
  }
}
