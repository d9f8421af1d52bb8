/*
 * Connects RankCustomerActivity's four view fields to the views in its inflated layout, and later
 * disconnects them. bind looks up each required view by id, casts it into the target's field, and
 * wires the back view's click to target.onClick through a debouncing listener. The unbinder it
 * returns keeps the back view so it can clear that listener. unbind clears the listener and nulls
 * every bound field, and a second call throws IllegalStateException.
 */
package com.mimelix.winea.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class RankCustomerActivity$$ViewBinder<T extends RankCustomerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that views given a listener can be recorded
        // on it as they are bound.
        RankCustomerActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Kept so unbind can detach the listener set next. Only the back view needs this, because
        // it is the only one given a listener here.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
        target.rvCustomer = finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
        view = finder.findRequiredView(source, R.id.tv_customer_amount, "field 'tvCustomerAmount'");
        target.tvCustomerAmount = finder.castView(view, R.id.tv_customer_amount, "field 'tvCustomerAmount'");
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply its own InnerUnbinder subtype with extra
     * cleanup.
     */
    protected RankCustomerActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RankCustomerActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RankCustomerActivity> implements Unbinder {
        private T target;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is the only record of whether bindings remain. It is nulled after the first
            // unbind, which makes any later call throw.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            this.backView.setOnClickListener((View.OnClickListener)null);
            target.back = null;
            target.rvCustomer = null;
            target.tvCustomerAmount = null;
            target.barTitle = null;
        }
    }
}
