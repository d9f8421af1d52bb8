/*
 * Binds the dealer add/edit screen's views into the activity's fields and routes clicks on the
 * back arrow and the commit button to the activity's single onClick. bind looks up each view by id
 * and casts it into its field, and returns an unbinder. The unbinder keeps the two clickable
 * views, so it can later detach their listeners and null every bound field. bind must run before
 * the activity touches its fields. Unbinding a second time throws.
 */
package com.mimelix.winea.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

/**
 * Each view is looked up as required, so the layout passed to bind must contain every id used
 * below.
 */
public class AddOrEditDealerActivity$$ViewBinder<T extends AddOrEditDealerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws, naming the field and method in the given text, when
    // the id is absent from the source.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept so unbind can remove this listener, because the target field alone is nulled and does
    // not reach the listener.
    unbinder.backView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because back and commit share one handler, which tells
        // them apart by view id.
        target.onClick(p0);
      }
    });
    // The title is bound as a field only, with no listener, so the unbinder does not keep its
    // view.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The commit button's view, kept for the same reason as backView.
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_company_add_dealer, "field 'etCompanyAddDealer'");
    target.etCompanyAddDealer = finder.castView(view, R.id.et_company_add_dealer, "field 'etCompanyAddDealer'");
    view = finder.findRequiredView(source, R.id.et_tel_add_dealer, "field 'etTelAddDealer'");
    target.etTelAddDealer = finder.castView(view, R.id.et_tel_add_dealer, "field 'etTelAddDealer'");
    view = finder.findRequiredView(source, R.id.et_linkman_add_dealer, "field 'etLinkmanAddDealer'");
    target.etLinkmanAddDealer = finder.castView(view, R.id.et_linkman_add_dealer, "field 'etLinkmanAddDealer'");
    view = finder.findRequiredView(source, R.id.et_account_add_dealer, "field 'etAccountAddDealer'");
    target.etAccountAddDealer = finder.castView(view, R.id.et_account_add_dealer, "field 'etAccountAddDealer'");
    view = finder.findRequiredView(source, R.id.et_password_add_dealer, "field 'etPasswordAddDealer'");
    target.etPasswordAddDealer = finder.castView(view, R.id.et_password_add_dealer, "field 'etPasswordAddDealer'");
    view = finder.findRequiredView(source, R.id.et_address_add_dealer, "field 'etAddressAddDealer'");
    target.etAddressAddDealer = finder.castView(view, R.id.et_address_add_dealer, "field 'etAddressAddDealer'");
    view = finder.findRequiredView(source, R.id.et_note_add_dealer, "field 'etNoteAddDealer'");
    target.etNoteAddDealer = finder.castView(view, R.id.et_note_add_dealer, "field 'etNoteAddDealer'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the views whose listeners must be detached.
   */
  protected static class InnerUnbinder<T extends AddOrEditDealerActivity> implements Unbinder {
    private T target;

    View backView;

    View tvCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeated unbind fails instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached from the stored views and every field the bind method set is nulled.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      tvCommitView.setOnClickListener(null);
      target.tvCommit = null;
      target.etCompanyAddDealer = null;
      target.etTelAddDealer = null;
      target.etLinkmanAddDealer = null;
      target.etAccountAddDealer = null;
      target.etPasswordAddDealer = null;
      target.etAddressAddDealer = null;
      target.etNoteAddDealer = null;
    }
  }
}
