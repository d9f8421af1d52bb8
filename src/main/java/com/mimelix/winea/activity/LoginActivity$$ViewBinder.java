/*
 * Wires LoginActivity's views for ButterKnife. bind looks up five required views by id in the
 * source and casts each into the matching field of the target. Clicks on three of them are routed
 * to the target's onClick through debouncing listeners. bind returns an InnerUnbinder that keeps
 * those three clickable views, so unbind can detach their listeners and null all five fields.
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

public class LoginActivity$$ViewBinder<T extends com.mimelix.winea.activity.LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing, so the layout must
    // contain each of these five ids.
    view = finder.findRequiredView(source, R.id.iv_login_login, "field 'ivLoginLogin' and method 'onClick'");
    target.ivLoginLogin = finder.castView(view, R.id.iv_login_login, "field 'ivLoginLogin'");
    // Kept so unbind can clear the listener through the view itself, whatever the target's field
    // holds by then.
    unbinder.ivLoginLoginView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding one to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onClick'");
    target.tvRegisterLogin = finder.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'");
    unbinder.tvRegisterLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_back_pswd_login, "field 'tvFindBackPswdLogin' and method 'onClick'");
    target.tvFindBackPswdLogin = finder.castView(view, R.id.tv_find_back_pswd_login, "field 'tvFindBackPswdLogin'");
    unbinder.tvFindBackPswdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields get no listener, so the unbinder keeps no reference to them and only
    // nulls the target's fields.
    view = finder.findRequiredView(source, R.id.et_tel_login, "field 'etTelLogin'");
    target.etTelLogin = finder.castView(view, R.id.et_tel_login, "field 'etTelLogin'");
    view = finder.findRequiredView(source, R.id.et_password_login, "field 'etPasswordLogin'");
    target.etPasswordLogin = finder.castView(view, R.id.et_password_login, "field 'etPasswordLogin'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mimelix.winea.activity.LoginActivity> implements Unbinder {
    private T target;

    View ivLoginLoginView;

    View tvRegisterLoginView;

    View tvFindBackPswdLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first call, so unbinding twice throws instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached through the stored views before the matching fields are nulled.
     */
    protected void unbind(T target) {
      ivLoginLoginView.setOnClickListener(null);
      target.ivLoginLogin = null;
      tvRegisterLoginView.setOnClickListener(null);
      target.tvRegisterLogin = null;
      tvFindBackPswdLoginView.setOnClickListener(null);
      target.tvFindBackPswdLogin = null;
      target.etTelLogin = null;
      target.etPasswordLogin = null;
    }
  }
}
