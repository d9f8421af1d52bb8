/*
 * Binds the views of an AccountActivity into its fields and forwards clicks to its onClick
 * methods. bind finds each required view by id and casts it into the target field. It gives the
 * five clickable views a debouncing listener and records them in InnerUnbinder. Unbinding removes
 * those listeners and nulls all bound fields, and it may happen just once.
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

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description names both onClick methods because back is bound by @OnClick(R.id.back) and
    // also appears in the id array for onClick(View).
    view = finder.findRequiredView(source, R.id.back, "field 'back', method 'onClick', and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One back click runs both overloads in this order, onClick() first and then
        // onClick(View), and each of them calls finish().
        target.onClick();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    // These text views only show values, so they are bound without listeners and have no unbinder
    // field.
    view = finder.findRequiredView(source, R.id.tv_zxl, "field 'tvZxl'");
    target.tvZxl = finder.castView(view, R.id.tv_zxl, "field 'tvZxl'");
    view = finder.findRequiredView(source, R.id.tv_zxe, "field 'tvZxe'");
    target.tvZxe = finder.castView(view, R.id.tv_zxe, "field 'tvZxe'");
    view = finder.findRequiredView(source, R.id.tv_zcb, "field 'tvZcb'");
    target.tvZcb = finder.castView(view, R.id.tv_zcb, "field 'tvZcb'");
    view = finder.findRequiredView(source, R.id.tv_zlr, "field 'tvZlr'");
    target.tvZlr = finder.castView(view, R.id.tv_zlr, "field 'tvZlr'");
    view = finder.findRequiredView(source, R.id.tv_zfl, "field 'tvZfl'");
    target.tvZfl = finder.castView(view, R.id.tv_zfl, "field 'tvZfl'");
    view = finder.findRequiredView(source, R.id.iv_sale_amount, "field 'ivSaleAmount' and method 'onClick'");
    target.ivSaleAmount = finder.castView(view, R.id.iv_sale_amount, "field 'ivSaleAmount'");
    unbinder.ivSaleAmountView = view;
    // Each listener debounces repeat clicks and passes on the clicked view, whose id onClick(View)
    // switches on.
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
    // The unbinder returned here is the only handle for releasing these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target plus every view that got a listener, because that listener must be removed
   * from the view itself once the target field is gone.
   */
  protected static class InnerUnbinder<T extends AccountActivity> implements Unbinder {
    private T target;

    View backView;

    View ivSaleAmountView;

    View ivMoneyAmountView;

    View llUserInfoView;

    View llSaleHistoryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after a successful unbind, so a repeat call is rejected with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views no longer hold callbacks
     * into the target; override this to clear extra bindings.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.tvZxl = null;
      target.tvZxe = null;
      target.tvZcb = null;
      target.tvZlr = null;
      target.tvZfl = null;
      ivSaleAmountView.setOnClickListener(null);
      target.ivSaleAmount = null;
      ivMoneyAmountView.setOnClickListener(null);
      target.ivMoneyAmount = null;
      llUserInfoView.setOnClickListener(null);
      target.llUserInfo = null;
      llSaleHistoryView.setOnClickListener(null);
      target.llSaleHistory = null;
    }
  }
}
