/*
 * A Butter Knife binder for DealerProductActivity. It finds the activity's back button, title,
 * product list and commit views in the given source and stores them in the activity's fields.
 * Clicks on the back and commit views go to the activity's shared onClick through debouncing
 * listeners. The returned unbinder keeps those two clickable views so it can detach their
 * listeners and clear the fields, and it can run only once.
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

public class DealerProductActivity$$ViewBinder<T extends DealerProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, so a lookup failure
    // says what required it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // Wrapping the call in Butter Knife's debouncing listener collapses rapid repeat taps into one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_dealer_product, "field 'rvDealerProduct'");
    target.rvDealerProduct = finder.castView(view, R.id.rv_dealer_product, "field 'rvDealerProduct'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DealerProductActivity> implements Unbinder {
    private T target;

    View backView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, because the target fields are
     * nulled right after.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvDealerProduct = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
    }
  }
}
