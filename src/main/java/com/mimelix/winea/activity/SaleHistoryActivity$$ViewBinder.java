/*
 * Binds the back button, title, list and refresh layout of SaleHistoryActivity's layout into the
 * activity's fields and connects the back button to its onClick. bind looks each view up by id,
 * casts it into its field and stores the back view in the returned unbinder. That unbinder keeps
 * the activity until unbind is called, which removes the listener and sets every bound field to
 * null.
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

public class SaleHistoryActivity$$ViewBinder<T extends SaleHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field and method that need this view, for reporting a missing id.
    view = finder.findRequiredView(source, R.id.back_order, "field 'backOrder' and method 'onClick'");
    target.backOrder = finder.castView(view, R.id.back_order, "field 'backOrder'");
    // Kept so the click listener can be detached during unbind.
    unbinder.backOrderView = view;
    // The tap's view argument is ignored; the activity's onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title_order, "field 'barTitleOrder'");
    target.barTitleOrder = finder.castView(view, R.id.bar_title_order, "field 'barTitleOrder'");
    view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
    target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
    view = finder.findRequiredView(source, R.id.srl_history, "field 'srlHistory'");
    target.srlHistory = finder.castView(view, R.id.srl_history, "field 'srlHistory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SaleHistoryActivity> implements Unbinder {
    private T target;

    View backOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the back button's listener, then clears each field that bind assigned.
     */
    protected void unbind(T target) {
      backOrderView.setOnClickListener(null);
      target.backOrder = null;
      target.barTitleOrder = null;
      target.rvHistory = null;
      target.srlHistory = null;
    }
  }
}
