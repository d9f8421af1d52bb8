/*
 * Connects DealerActivity's five views and its single click handler. bind finds each view in the
 * source and assigns it to its activity field. The back and add-dealer views also get debounced
 * listeners that call onClick(View). The returned InnerUnbinder keeps those two views, so
 * unbinding can detach their listeners before it nulls all five fields.
 */
package com.mimelix.winea.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class DealerActivity$$ViewBinder<T extends DealerActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so the clickable views can be stored on it while binding
        // proceeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        unbinder.backView = view;
        // Back and add-dealer share one onClick(View), which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, search field and search icon get no listener, so the unbinder does not keep
        // them.
        view = finder.findRequiredView(source, R.id.rv_dealer, "field 'rvDealer'");
        target.rvDealer = finder.castView(view, R.id.rv_dealer, "field 'rvDealer'");
        view = finder.findRequiredView(source, R.id.iv_add_dealer, "field 'ivAddDealer' and method 'onClick'");
        target.ivAddDealer = finder.castView(view, R.id.iv_add_dealer, "field 'ivAddDealer'");
        unbinder.addDealerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.iv_search_icon, "field 'ivSearchIcon'");
        target.ivSearchIcon = finder.castView(view, R.id.iv_search_icon, "field 'ivSearchIcon'");
        return unbinder;
    }

    /**
     * Protected so a subclass can substitute its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DealerActivity> implements Unbinder {
        private T target;

        View backView;
        View addDealerView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Guards against a second unbind; target is set to null only after every field has
            // been cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Uses the saved views rather than the activity fields, because the fields are set to
            // null in the same method.
            backView.setOnClickListener(null);
            target.back = null;
            target.rvDealer = null;
            addDealerView.setOnClickListener(null);
            target.ivAddDealer = null;
            target.etSearch = null;
            target.ivSearchIcon = null;
        }
    }
}
