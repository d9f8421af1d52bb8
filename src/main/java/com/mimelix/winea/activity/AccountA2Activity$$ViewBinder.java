/*
 * Wires the views of an AccountA2Activity to its fields and routes clicks to its onClick(View).
 * bind looks up each required view in the source by id and casts it into the matching target
 * field. For the six clickable views it also installs a debouncing listener and records the view
 * in an InnerUnbinder. The returned unbinder later removes those listeners and nulls every bound
 * field. bind must run after the layout is set so the ids resolve, and unbind may be called only
 * once.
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

public class AccountA2Activity$$ViewBinder<T extends AccountA2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded as it is bound; a
    // subclass can supply its own unbinder through createUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description text if the layout lacks the id, so a missing
    // view stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and no unbinder field, so unbind only has to null their
    // target fields.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_zjf, "field 'tvZjf'");
    target.tvZjf = finder.castView(view, R.id.tv_zjf, "field 'tvZjf'");
    view = finder.findRequiredView(source, R.id.tv_zfl, "field 'tvZfl'");
    target.tvZfl = finder.castView(view, R.id.tv_zfl, "field 'tvZfl'");
    view = finder.findRequiredView(source, R.id.tv_wfl, "field 'tvWfl'");
    target.tvWfl = finder.castView(view, R.id.tv_wfl, "field 'tvWfl'");
    view = finder.findRequiredView(source, R.id.tv_zxl, "field 'tvZxl'");
    target.tvZxl = finder.castView(view, R.id.tv_zxl, "field 'tvZxl'");
    view = finder.findRequiredView(source, R.id.tv_zxe, "field 'tvZxe'");
    target.tvZxe = finder.castView(view, R.id.tv_zxe, "field 'tvZxe'");
    view = finder.findRequiredView(source, R.id.iv_sale_amount, "field 'ivSaleAmount' and method 'onClick'");
    target.ivSaleAmount = finder.castView(view, R.id.iv_sale_amount, "field 'ivSaleAmount'");
    unbinder.ivSaleAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_money_amount, "field 'ivMoneyAmount' and method 'onClick'");
    target.ivMoneyAmount = finder.castView(view, R.id.iv_money_amount, "field 'ivMoneyAmount'");
    unbinder.ivMoneyAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onClick'");
    target.llUserInfo = finder.castView(view, R.id.ll_user_info, "field 'llUserInfo'");
    unbinder.llUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sale_history, "field 'llSaleHistory' and method 'onClick'");
    target.llSaleHistory = finder.castView(view, R.id.ll_sale_history, "field 'llSaleHistory'");
    unbinder.llSaleHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
    target.llIntegral = finder.castView(view, R.id.ll_integral, "field 'llIntegral'");
    unbinder.llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder to release the bindings once the activity's views are no
    // longer needed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so unbind can remove their listeners; the other views
   * are reached only through the target.
   */
  protected static class InnerUnbinder<T extends AccountA2Activity> implements Unbinder {
    private T target;

    View backView;

    View ivSaleAmountView;

    View ivMoneyAmountView;

    View llUserInfoView;

    View llSaleHistoryView;

    View llIntegralView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first call, so a second call throws IllegalStateException instead
     * of clearing the fields again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed through the saved view, because the target field that also points
     * at it is nulled right after. A subclass may override this method, while the final unbind()
     * keeps the once-only guard.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.tvZjf = null;
      target.tvZfl = null;
      target.tvWfl = null;
      target.tvZxl = null;
      target.tvZxe = null;
      ivSaleAmountView.setOnClickListener(null);
      target.ivSaleAmount = null;
      ivMoneyAmountView.setOnClickListener(null);
      target.ivMoneyAmount = null;
      llUserInfoView.setOnClickListener(null);
      target.llUserInfo = null;
      llSaleHistoryView.setOnClickListener(null);
      target.llSaleHistory = null;
      llIntegralView.setOnClickListener(null);
      target.llIntegral = null;
    }
  }
}
