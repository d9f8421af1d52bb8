/*
 * Binds BillActivity's view fields from the source by resource id and wires the back button to
 * target.onClick through a debouncing click listener. It returns an unbinder that undoes this.
 * Unbinding removes the listener and sets every bound field to null, and it may be done only once.
 */
package com.mimelix.winea.activity;

import android.view.View;

import butterknife.Unbinder;

import com.mimelix.winea.R;

public class BillActivity$$ViewBinder<T extends com.mimelix.winea.activity.BillActivity>
  implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target,
      Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View backView;
    // findRequiredView throws an exception naming the field when the id is absent, so each of
    // these ids must exist in the bound layout.
    backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(backView, R.id.back, "field 'back'");
    // The unbinder keeps the back view so it can remove the click listener later.
    unbinder.backView = backView;
    backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    View rvBillView;
    rvBillView = finder.findRequiredView(source, R.id.rv_bill, "field 'rvBill'");
    target.rvBill = finder.castView(rvBillView, R.id.rv_bill, "field 'rvBill'");
    View tvMoneyBillView;
    tvMoneyBillView = finder.findRequiredView(source, R.id.tv_money_bill, "field 'tvMoneyBill'");
    target.tvMoneyBill = finder.castView(tvMoneyBillView, R.id.tv_money_bill, "field 'tvMoneyBill'");
    View ivSearchIconView;
    ivSearchIconView = finder.findRequiredView(source, R.id.iv_search_icon, "field 'ivSearchIcon'");
    target.ivSearchIcon = finder.castView(ivSearchIconView, R.id.iv_search_icon, "field 'ivSearchIcon'");
    View etSearchView;
    etSearchView = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(etSearchView, R.id.et_search, "field 'etSearch'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mimelix.winea.activity.BillActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, because target is set to null after the first unbind.
     */
    @Override public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.rvBill = null;
      target.tvMoneyBill = null;
      target.ivSearchIcon = null;
      target.etSearch = null;
    }
  }
}
