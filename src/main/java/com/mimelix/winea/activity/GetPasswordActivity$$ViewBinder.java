/*
 * Binds GetPasswordActivity's views and click handling for ButterKnife. bind looks up eight views
 * by id in the source, casts each into the matching field of the target, and routes clicks on the
 * back view, the code button and the image button to the target's single onClick. The returned
 * unbinder keeps its own references to those three clickable views so it can detach their
 * listeners, then nulls every bound field. It can be used once: a second unbind throws.
 */
package com.mimelix.winea.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class GetPasswordActivity$$ViewBinder<T extends GetPasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from the layout, and its error message
        // includes the description text, so a removed or renamed view makes binding fail at once
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Stored on the unbinder so the listener can later be removed without reading the target's
        // field.
        unbinder.backView = view;
        // Each clickable view gets its own debouncing listener, which drops repeated clicks fired
        // in quick succession. All three forward to the same onClick, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_get_tel_et, "field 'mGetTelEt'");
        target.mGetTelEt = finder.castView(view, R.id.id_get_tel_et, "field 'mGetTelEt'");
        view = finder.findRequiredView(source, R.id.id_get_number_et, "field 'mGetNumberEt'");
        target.mGetNumberEt = finder.castView(view, R.id.id_get_number_et, "field 'mGetNumberEt'");
        view = finder.findRequiredView(source, R.id.id_get_number_btn, "field 'mGetNumberBtn' and method 'onClick'");
        target.mGetNumberBtn = finder.castView(view, R.id.id_get_number_btn, "field 'mGetNumberBtn'");
        unbinder.numberBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.id_get_pswd_et, "field 'mGetPswdEt'");
        target.mGetPswdEt = finder.castView(view, R.id.id_get_pswd_et, "field 'mGetPswdEt'");
        view = finder.findRequiredView(source, R.id.id_get_pswd_confirm_et, "field 'mGetPswdConfirmEt'");
        target.mGetPswdConfirmEt = finder.castView(view, R.id.id_get_pswd_confirm_et, "field 'mGetPswdConfirmEt'");
        view = finder.findRequiredView(source, R.id.ig_get_get_pswd_img_btn, "field 'mGetGetPswdImgBtn' and method 'onClick'");
        target.mGetGetPswdImgBtn = finder.castView(view, R.id.ig_get_get_pswd_img_btn, "field 'mGetGetPswdImgBtn'");
        unbinder.imgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        return unbinder;
    }

    /**
     * Factory hook: a subclass of this binder can override it to return an InnerUnbinder subclass
     * that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GetPasswordActivity> implements Unbinder {
        private T target;

        View backView;
        View numberBtnView;
        View imgBtnView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. It is nulled after the first unbind, so a second
            // call throws instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Listeners are detached before the fields are cleared, so later clicks on these views
            // no longer reach the activity.
            backView.setOnClickListener(null);
            target.back = null;
            target.mGetTelEt = null;
            target.mGetNumberEt = null;
            numberBtnView.setOnClickListener(null);
            target.mGetNumberBtn = null;
            target.mGetPswdEt = null;
            target.mGetPswdConfirmEt = null;
            imgBtnView.setOnClickListener(null);
            target.mGetGetPswdImgBtn = null;
            target.barTitle = null;
        }
    }
}
