/*
 * Binds the back button, title, list and refresh layout of SaleHistoryA2Activity's layout into the
 * activity's fields, and routes back-button taps to its onClick. bind finds each view by id, casts
 * it into the matching field and keeps the back view in the returned unbinder. The unbinder holds
 * the activity until unbind runs, then detaches the click listener and nulls every bound field.
 */
package com.mimelix.winea.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class SaleHistoryA2Activity$$ViewBinder<T extends SaleHistoryA2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that depend on this view, so a missing id
    // can be reported against them.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The back view is stored so unbind can remove its click listener later.
    unbinder.backView = view;
    // The tap's view argument is dropped because the activity's onClick takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_sale_history, "field 'rvSaleHistory'");
    target.rvSaleHistory = finder.castView(view, R.id.rv_sale_history, "field 'rvSaleHistory'");
    view = finder.findRequiredView(source, R.id.srl_sale_history, "field 'srlSaleHistory'");
    target.srlSaleHistory = finder.castView(view, R.id.srl_sale_history, "field 'srlSaleHistory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SaleHistoryA2Activity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling the target after the first call makes a second unbind throw instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listener first, then every field bind set, so the activity keeps no reference to
     * views after unbinding.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvSaleHistory = null;
      target.srlSaleHistory = null;
    }
  }
}
