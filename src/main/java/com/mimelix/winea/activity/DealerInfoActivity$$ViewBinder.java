/*
 * Binds the dealer-info screen's views to the activity. bind looks up each required view by id in
 * the source, casts it into the matching activity field, and for the seven clickable views
 * installs a debounced listener that forwards to the activity's onClick. The returned
 * InnerUnbinder keeps those seven views so that unbind can detach their listeners and then null
 * every bound field. bind must run after the layout is inflated, because each lookup fails when a
 * view is absent, and unbind may run only once per binding.
 */
package com.mimelix.winea.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

/**
 * The type parameter lets the same binder serve subclasses of the activity.
 */
public class DealerInfoActivity$$ViewBinder<T extends com.mimelix.winea.activity.DealerInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found; createUnbinder is the overridable hook for supplying a different unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the description text when the id is not in the
    // layout, so a missing view surfaces at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Stored on the unbinder because unbind detaches the listener through this reference.
    unbinder.backView = view;
    // Every clickable view shares target.onClick, which tells them apart by view id; the
    // debouncing wrapper drops clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener and no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_com_name_info, "field 'tvComNameInfo'");
    target.tvComNameInfo = finder.castView(view, R.id.tv_com_name_info, "field 'tvComNameInfo'");
    view = finder.findRequiredView(source, R.id.iv_edit_dealer_info, "field 'ivEditDealerInfo' and method 'onClick'");
    target.ivEditDealerInfo = finder.castView(view, R.id.iv_edit_dealer_info, "field 'ivEditDealerInfo'");
    unbinder.editDealerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_linkman_info, "field 'tvLinkmanInfo'");
    target.tvLinkmanInfo = finder.castView(view, R.id.tv_linkman_info, "field 'tvLinkmanInfo'");
    view = finder.findRequiredView(source, R.id.tv_tel_info, "field 'tvTelInfo'");
    target.tvTelInfo = finder.castView(view, R.id.tv_tel_info, "field 'tvTelInfo'");
    view = finder.findRequiredView(source, R.id.tv_account_info, "field 'tvAccountInfo'");
    target.tvAccountInfo = finder.castView(view, R.id.tv_account_info, "field 'tvAccountInfo'");
    view = finder.findRequiredView(source, R.id.tv_m_code_info, "field 'tvMCodeInfo'");
    target.tvMCodeInfo = finder.castView(view, R.id.tv_m_code_info, "field 'tvMCodeInfo'");
    view = finder.findRequiredView(source, R.id.tv_address_info, "field 'tvAddressInfo'");
    target.tvAddressInfo = finder.castView(view, R.id.tv_address_info, "field 'tvAddressInfo'");
    view = finder.findRequiredView(source, R.id.tv_note_info, "field 'tvNoteInfo'");
    target.tvNoteInfo = finder.castView(view, R.id.tv_note_info, "field 'tvNoteInfo'");
    view = finder.findRequiredView(source, R.id.iv_avatar_info, "field 'ivAvatarInfo'");
    target.ivAvatarInfo = finder.castView(view, R.id.iv_avatar_info, "field 'ivAvatarInfo'");
    view = finder.findRequiredView(source, R.id.ll_amount_info, "field 'llAmountInfo' and method 'onClick'");
    target.llAmountInfo = finder.castView(view, R.id.ll_amount_info, "field 'llAmountInfo'");
    unbinder.amountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_offline_info, "field 'llOfflineInfo' and method 'onClick'");
    target.llOfflineInfo = finder.castView(view, R.id.ll_offline_info, "field 'llOfflineInfo'");
    unbinder.offlineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_list_info, "field 'llProductListInfo' and method 'onClick'");
    target.llProductListInfo = finder.castView(view, R.id.ll_product_list_info, "field 'llProductListInfo'");
    unbinder.productListInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo' and method 'onClick'");
    target.llOrderInfo = finder.castView(view, R.id.ll_order_info, "field 'llOrderInfo'");
    unbinder.orderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_profit_info, "field 'llProfitInfo' and method 'onClick'");
    target.llProfitInfo = finder.castView(view, R.id.ll_profit_info, "field 'llProfitInfo'");
    unbinder.profitInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_info, "field 'tvDateInfo'");
    target.tvDateInfo = finder.castView(view, R.id.tv_date_info, "field 'tvDateInfo'");
    // The caller keeps this handle to tear the bindings down later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the seven views that carry listeners; target is set to null after the
   * first unbind, which is how a repeated call is detected.
   */
  protected static class InnerUnbinder<T extends com.mimelix.winea.activity.DealerInfoActivity> implements Unbinder {
    private T target;

    View backView;

    View editDealerInfoView;

    View amountInfoView;

    View offlineInfoView;

    View productListInfoView;

    View orderInfoView;

    View profitInfoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same binding throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Walks the fields in the same order as bind, removing each listener through its stored view
     * before clearing the matching field; views without listeners only have their field nulled.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.tvComNameInfo = null;
      editDealerInfoView.setOnClickListener(null);
      target.ivEditDealerInfo = null;
      target.tvLinkmanInfo = null;
      target.tvTelInfo = null;
      target.tvAccountInfo = null;
      target.tvMCodeInfo = null;
      target.tvAddressInfo = null;
      target.tvNoteInfo = null;
      target.ivAvatarInfo = null;
      amountInfoView.setOnClickListener(null);
      target.llAmountInfo = null;
      offlineInfoView.setOnClickListener(null);
      target.llOfflineInfo = null;
      productListInfoView.setOnClickListener(null);
      target.llProductListInfo = null;
      orderInfoView.setOnClickListener(null);
      target.llOrderInfo = null;
      profitInfoView.setOnClickListener(null);
      target.llProfitInfo = null;
      target.tvDateInfo = null;
    }
  }
}
