/*
 * Connects RankActivity's back button, title and two rank images to its fields. It sends back
 * clicks to the no-argument onClick() and the two image clicks to onClick(View). The returned
 * InnerUnbinder keeps the three clickable views, and on its single allowed unbind it detaches
 * their listeners and sets the fields back to null.
 */
package com.mimelix.winea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class RankActivity$$ViewBinder<T extends RankActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView must find its id in source, otherwise binding stops at that view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // The back view calls the no-argument overload, while the two rank images below pass the
    // clicked view so onClick(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.iv_goods_rank, "field 'ivGoodsRank' and method 'onClick'");
    target.ivGoodsRank = finder.castView(view, R.id.iv_goods_rank, "field 'ivGoodsRank'");
    unbinder.ivGoodsRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clients_rank, "field 'ivClientsRank' and method 'onClick'");
    target.ivClientsRank = finder.castView(view, R.id.iv_clients_rank, "field 'ivClientsRank'");
    unbinder.ivClientsRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the three views that got listeners, because unbind must reach them after the target's
   * fields have been cleared.
   */
  protected static class InnerUnbinder<T extends RankActivity> implements Unbinder {
    private T target;

    View backView;

    View ivGoodsRankView;

    View ivClientsRankView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so calling unbind again throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed and fields cleared in the same order they were bound.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      ivGoodsRankView.setOnClickListener(null);
      target.ivGoodsRank = null;
      ivClientsRankView.setOnClickListener(null);
      target.ivClientsRank = null;
    }
  }
}
