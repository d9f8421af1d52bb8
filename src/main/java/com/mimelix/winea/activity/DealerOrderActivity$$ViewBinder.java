/*
 * Binds the activity's views by resource id, wires the back button, and returns an unbinder that
 * undoes both. bind looks up seven required views, casts each into the matching field of the
 * target, and gives the back view a debounced click listener that calls the target's onClick. The
 * unbinder keeps the target and the back view. unbind may run once: it clears the listener and all
 * seven fields.
 */
package com.mimelix.winea.activity;

import android.support.v4.widget.SwipeRefreshLayout;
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

@SuppressWarnings("ALL")
public class DealerOrderActivity$$ViewBinder<T extends DealerOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it for later listener
    // removal.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // The debounced listener drops rapid repeat taps before calling the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_dealer_order_list, "field 'rvDealerOrderList'");
    target.rvDealerOrderList = finder.castView(view, R.id.rv_dealer_order_list, "field 'rvDealerOrderList'");
    view = finder.findRequiredView(source, R.id.tv_order_amount_order, "field 'tvOrderAmountOrder'");
    target.tvOrderAmountOrder = finder.castView(view, R.id.tv_order_amount_order, "field 'tvOrderAmountOrder'");
    view = finder.findRequiredView(source, R.id.tv_sale_amount_order, "field 'tvSaleAmountOrder'");
    target.tvSaleAmountOrder = finder.castView(view, R.id.tv_sale_amount_order, "field 'tvSaleAmountOrder'");
    view = finder.findRequiredView(source, R.id.srl_order, "field 'srlOrder'");
    target.srlOrder = finder.castView(view, R.id.srl_order, "field 'srlOrder'");
    view = finder.findRequiredView(source, R.id.ll_dealer_order, "field 'llDealerOrder'");
    target.llDealerOrder = finder.castView(view, R.id.ll_dealer_order, "field 'llDealerOrder'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DealerOrderActivity> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can detach the click listener; bind always sets it.
     */
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step called once by unbind; it detaches the back listener and nulls each bound
     * field so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvDealerOrderList = null;
      target.tvOrderAmountOrder = null;
      target.tvSaleAmountOrder = null;
      target.srlOrder = null;
      target.llDealerOrder = null;
    }
  }
}
