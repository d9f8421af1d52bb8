/*
 * Binds the integral-and-profit screen's views into its activity fields and routes clicks on the
 * back view to the activity's no-argument onClick. Only the back view gets a listener, so
 * InnerUnbinder keeps only that view. The other six views are plain field assignments that unbind
 * simply nulls.
 */
package com.mimelix.winea.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class IntegralAndProfitActivity$$ViewBinder<T extends IntegralAndProfitActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    IntegralAndProfitActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string ends up in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The target's handler takes no view argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_point_history, "field 'rvPointHistory'");
    target.rvPointHistory = finder.castView(view, R.id.rv_point_history, "field 'rvPointHistory'");
    view = finder.findRequiredView(source, R.id.rv_withdraw_history, "field 'rvWithdrawHistory'");
    target.rvWithdrawHistory = finder.castView(view, R.id.rv_withdraw_history, "field 'rvWithdrawHistory'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_all_profit, "field 'tvAllProfit'");
    target.tvAllProfit = finder.castView(view, R.id.tv_all_profit, "field 'tvAllProfit'");
    view = finder.findRequiredView(source, R.id.tv_un_profit, "field 'tvUnProfit'");
    target.tvUnProfit = finder.castView(view, R.id.tv_un_profit, "field 'tvUnProfit'");
    return unbinder;
  }

  protected IntegralAndProfitActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new IntegralAndProfitActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IntegralAndProfitActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, since target is cleared after the first successful one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listener drops the back view's reference to the anonymous listener, which
     * itself references the target.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvPointHistory = null;
      target.rvWithdrawHistory = null;
      target.tvIntegral = null;
      target.tvAllProfit = null;
      target.tvUnProfit = null;
    }
  }
}
