/*
 * Connects the views of a ProfitBackActivity to its fields and sends clicks on the back and commit
 * views to the activity's onClick(View). bind looks up each view by id in the source, casts it to
 * the field's type and assigns it. It returns an InnerUnbinder that keeps the two clickable views
 * so their listeners can be removed later. Unbinding clears the listeners and sets every bound
 * field back to null. An unbinder works only once, and a second call throws.
 */
package com.mimelix.winea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class ProfitBackActivity$$ViewBinder<T extends ProfitBackActivity> implements ViewBinder<T> {
  /**
   * Binds in a fixed order. Each findRequiredView must find its id in source or binding stops, so
   * the layout has to contain all ten ids.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method where there is one, so a failed
    // lookup or cast can report what was being bound.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Only views that get a click listener are stored on the unbinder, because unbind needs them
    // to detach the listener.
    unbinder.backView = view;
    // The DebouncingOnClickListener from ButterKnife forwards the clicked view to onClick(View),
    // which tells back and commit apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_profit_bill, "field 'tvProfitBill'");
    target.tvProfitBill = finder.castView(view, R.id.tv_profit_bill, "field 'tvProfitBill'");
    view = finder.findRequiredView(source, R.id.tv_integral_bill, "field 'tvIntegralBill'");
    target.tvIntegralBill = finder.castView(view, R.id.tv_integral_bill, "field 'tvIntegralBill'");
    view = finder.findRequiredView(source, R.id.tv_can_back_integral, "field 'tvCanBackIntegral'");
    target.tvCanBackIntegral = finder.castView(view, R.id.tv_can_back_integral, "field 'tvCanBackIntegral'");
    view = finder.findRequiredView(source, R.id.ll_points_history_point, "field 'llPointsHistoryPoint'");
    target.llPointsHistoryPoint = finder.castView(view, R.id.ll_points_history_point, "field 'llPointsHistoryPoint'");
    view = finder.findRequiredView(source, R.id.et_rebate_bill, "field 'etRebateBill'");
    target.etRebateBill = finder.castView(view, R.id.et_rebate_bill, "field 'etRebateBill'");
    view = finder.findRequiredView(source, R.id.iv_commit_bill, "field 'ivCommitBill' and method 'onClick'");
    target.ivCommitBill = finder.castView(view, R.id.iv_commit_bill, "field 'ivCommitBill'");
    unbinder.ivCommitBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw_point, "field 'llWithdrawPoint'");
    target.llWithdrawPoint = finder.castView(view, R.id.ll_withdraw_point, "field 'llWithdrawPoint'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass of this binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding, plus the two views that had listeners attached in bind.
   */
  protected static class InnerUnbinder<T extends ProfitBackActivity> implements Unbinder {
    private T target;

    View backView;

    View ivCommitBillView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is detached before its field is cleared, in the same order as bind.
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.tvProfitBill = null;
      target.tvIntegralBill = null;
      target.tvCanBackIntegral = null;
      target.llPointsHistoryPoint = null;
      target.etRebateBill = null;
      ivCommitBillView.setOnClickListener(null);
      target.ivCommitBill = null;
      target.llWithdrawPoint = null;
      target.tvMoney = null;
    }
  }
}
