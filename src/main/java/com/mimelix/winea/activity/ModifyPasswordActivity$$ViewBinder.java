/*
 * Binds ModifyPasswordActivity's six view fields for the Butter Knife runtime. Clicks on the back
 * icon and on the commit text both go to the activity's onClick(View), which tells them apart by
 * id. The three password inputs are bound without listeners, so the unbinder keeps only the two
 * clickable views. It needs those to remove their listeners before nulling all six fields, and a
 * second unbind throws.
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

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded in it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");

        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        unbinder.tvCommitView = view;
        // The debouncing wrapper hands the click to doClick, which forwards the same view so the
        // activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.et_password_old, "field 'etPasswordOld'");
        target.etPasswordOld = finder.castView(view, R.id.et_password_old, "field 'etPasswordOld'");
        view = finder.findRequiredView(source, R.id.et_password_new, "field 'etPasswordNew'");
        target.etPasswordNew = finder.castView(view, R.id.et_password_new, "field 'etPasswordNew'");
        view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'etPasswordConfirm'");
        target.etPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'etPasswordConfirm'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ModifyPasswordActivity> implements Unbinder {
        private T target;

        View backView;
        View tvCommitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so this guard makes a repeat call fail
            // instead of touching the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the saved views, not the target fields, and each removal
         * happens before its field is nulled.
         */
        protected void unbind(final T target) {
            backView.setOnClickListener(null);
            target.back = null;
            target.barTitle = null;
            tvCommitView.setOnClickListener(null);
            target.tvCommit = null;
            target.etPasswordOld = null;
            target.etPasswordNew = null;
            target.etPasswordConfirm = null;
        }
    }
}
