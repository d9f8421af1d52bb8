/*
 * Connects RankSaleActivity's annotated fields to views in the layout and routes clicks on three
 * of those views to its onClick. It returns an unbinder that undoes both. bind looks up each id
 * through the Finder, casts the view and stores it on the target. The three clickable views are
 * also kept on the unbinder so their listeners can be removed later. unbind may be called at most
 * once after bind.
 */
package com.mimelix.winea.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

/**
 * T is bounded by RankSaleActivity so this binder can assign the activity's package-private fields
 * directly.
 */
public class RankSaleActivity$$ViewBinder<T extends RankSaleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source. The
    // description names both a field and a method because back is bound for both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // The listener passes the clicked view to target.onClick, which is why onClick has to switch
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rank_by_month, "field 'llRankByMonth' and method 'onClick'");
    target.llRankByMonth = finder.castView(view, R.id.ll_rank_by_month, "field 'llRankByMonth'");
    unbinder.llRankByMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rank_by_amount, "field 'llRankByAmount' and method 'onClick'");
    target.llRankByAmount = finder.castView(view, R.id.ll_rank_by_amount, "field 'llRankByAmount'");
    unbinder.llRankByAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views are bound only as fields: they get no listener and no reference on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.rv_rank_product, "field 'rvRankProduct'");
    target.rvRankProduct = finder.castView(view, R.id.rv_rank_product, "field 'rvRankProduct'");
    view = finder.findRequiredView(source, R.id.tv_sale_amount_2, "field 'tvSaleAmount2'");
    target.tvSaleAmount2 = finder.castView(view, R.id.tv_sale_amount_2, "field 'tvSaleAmount2'");
    view = finder.findRequiredView(source, R.id.ll_amount_info_2, "field 'llAmountInfo2'");
    target.llAmountInfo2 = finder.castView(view, R.id.ll_amount_info_2, "field 'llAmountInfo2'");
    view = finder.findRequiredView(source, R.id.iv_rank_month, "field 'ivRankMonth'");
    target.ivRankMonth = finder.castView(view, R.id.iv_rank_month, "field 'ivRankMonth'");
    view = finder.findRequiredView(source, R.id.iv_rank_amount, "field 'ivRankAmount'");
    target.ivRankAmount = finder.castView(view, R.id.iv_rank_amount, "field 'ivRankAmount'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RankSaleActivity> implements Unbinder {
    private T target;

    /**
     * Only the three views given click listeners are kept, because unbind needs them to clear
     * those listeners.
     */
    View backView;

    View llRankByMonthView;

    View llRankByAmountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overload runs before target is nulled because it needs the target to clear its fields.
      unbind(target);
      target = null;
    }

    /**
     * Clears the three listeners, then nulls all nine fields that bind assigned.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;

      llRankByMonthView.setOnClickListener(null);
      target.llRankByMonth = null;

      llRankByAmountView.setOnClickListener(null);
      target.llRankByAmount = null;
      target.rvRankProduct = null;
      target.tvSaleAmount2 = null;
      target.llAmountInfo2 = null;
      target.ivRankMonth = null;
      target.ivRankAmount = null;
      target.barTitle = null;
    }
  }
}
