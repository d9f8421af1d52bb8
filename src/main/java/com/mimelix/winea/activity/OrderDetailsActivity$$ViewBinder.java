/*
 * Binds the back button, title and order-details list of an OrderDetailsActivity to its fields and
 * makes the back button call the activity's onClick. bind looks each view up from the given
 * source, casts it onto the target's fields and returns an unbinder. The unbinder holds the back
 * view so it can later detach the click listener and null every bound field, and it can be used
 * only once.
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

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the back view can be stored on it as soon as it is found.
    OrderDetailsActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept so unbind can remove the click listener from this exact view.
    unbinder.backView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so finish is not
    // triggered repeatedly by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_order_details, "field 'rvOrderDetails'");
    target.rvOrderDetails = finder.castView(view, R.id.rv_order_details, "field 'rvOrderDetails'");
    return unbinder;
  }

  protected OrderDetailsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new OrderDetailsActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target was cleared to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listener and all three fields so the unbinder no longer points into the view
     * tree.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvOrderDetails = null;
    }
  }
}
