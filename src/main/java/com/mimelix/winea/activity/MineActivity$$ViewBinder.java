/*
 * Binds MineActivity's annotated view fields and click handlers, for the Butter Knife runtime, to
 * views found in a layout source. bind looks up each view by id and casts it into the matching
 * target field. For the three clickable views it also records the view in an InnerUnbinder and
 * attaches a debouncing listener that calls back into the activity. The returned unbinder may be
 * called once; it removes those listeners through its saved references and nulls every bound
 * field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ViewBinder<T> {
    /**
     * One local view is reused for each id in turn. The description string passed with each id is
     * what Butter Knife puts in its error message when the view is missing or has the wrong type.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Saved so that unbind can remove this listener without going through the target's field.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.tv_account_mine, "field 'tvAccountMine'");
        target.tvAccountMine = finder.castView(view, R.id.tv_account_mine, "field 'tvAccountMine'");
        view = finder.findRequiredView(source, R.id.tv_tel_mine, "field 'tvTelMine'");
        target.tvTelMine = finder.castView(view, R.id.tv_tel_mine, "field 'tvTelMine'");
        view = finder.findRequiredView(source, R.id.tv_email_mine, "field 'tvEmailMine'");
        target.tvEmailMine = finder.castView(view, R.id.tv_email_mine, "field 'tvEmailMine'");
        view = finder.findRequiredView(source, R.id.tv_company_mine, "field 'tvCompanyMine'");
        target.tvCompanyMine = finder.castView(view, R.id.tv_company_mine, "field 'tvCompanyMine'");
        view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
        target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.iv_logout, "field 'ivLogout' and method 'onClick'");
        target.ivLogout = finder.castView(view, R.id.iv_logout, "field 'ivLogout'");
        unbinder.ivLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_modify_pswd, "field 'llModifyPswd' and method 'onClick'");
        target.llModifyPswd = finder.castView(view, R.id.ll_modify_pswd, "field 'llModifyPswd'");
        unbinder.llModifyPswdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            // This row uses the no-argument onClick overload, unlike back and ivLogout, which pass
            // the clicked view to onClick(View).
            target.onClick();
          }
        });
        return unbinder;
      }

      protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
      }

      /**
       * Holds the target between bind and unbind; a null target marks the bindings as already
       * cleared.
       */
      protected static class InnerUnbinder<T extends MineActivity> implements Unbinder {
        private T target;

        View backView;
        View ivLogoutView;
        View llModifyPswdView;

        protected InnerUnbinder(T target) {
          this.target = target;
        }

        @Override public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbind(target);
          target = null;
        }

        /**
         * Subclasses can override this hook. Each listener is removed through its saved view
         * before the matching field is nulled, and the seven fields without listeners are simply
         * nulled.
         */
        protected void unbind(final T target) {
          backView.setOnClickListener(null);
          target.back = null;
          target.barTitle = null;
          target.tvAccountMine = null;
          target.tvTelMine = null;
          target.tvEmailMine = null;
          target.tvCompanyMine = null;
          target.ivMine = null;
          target.tvNickname = null;
          ivLogoutView.setOnClickListener(null);
          target.ivLogout = null;
          llModifyPswdView.setOnClickListener(null);
          target.llModifyPswd = null;
        }
      }
}
