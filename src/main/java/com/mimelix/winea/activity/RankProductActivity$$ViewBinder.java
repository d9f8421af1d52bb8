/*
 * Connects RankProductActivity's twelve view fields to the views in its inflated layout, and later
 * disconnects them. bind looks up each required view by id and casts it into the matching field.
 * Three views, back and the two sort toggles, also get a debouncing listener that passes the
 * clicked view to target.onClick(View), which tells them apart by id. Those three views are stored
 * on the returned unbinder. Its unbind clears their listeners and nulls all twelve fields, and a
 * second call throws IllegalStateException.
 */
package com.mimelix.winea.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class RankProductActivity$$ViewBinder<T extends RankProductActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each view given a listener can be stored on
        // it right after binding.
        RankProductActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the click method, and it is the text used when
        // this id cannot be found in the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Stored so unbind can detach the listener set next.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because a single onClick handles back and
                // both toggles by switching on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rank_by_month, "field 'llRankByMonth' and method 'onClick'");
        target.llRankByMonth = finder.castView(view, R.id.ll_rank_by_month, "field 'llRankByMonth'");
        // Stored so unbind can detach this toggle's listener.
        unbinder.llRankByMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rank_by_amount, "field 'llRankByAmount' and method 'onClick'");
        target.llRankByAmount = finder.castView(view, R.id.ll_rank_by_amount, "field 'llRankByAmount'");
        // Stored so unbind can detach this toggle's listener.
        unbinder.llRankByAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every view from here on is bound only as a field, with no listener, so the unbinder
        // keeps no reference to it.
        view = finder.findRequiredView(source, R.id.rv_rank_product, "field 'rvRankProduct'");
        target.rvRankProduct = finder.castView(view, R.id.rv_rank_product, "field 'rvRankProduct'");
        view = finder.findRequiredView(source, R.id.tv_all_amount, "field 'tvAllAmount'");
        target.tvAllAmount = finder.castView(view, R.id.tv_all_amount, "field 'tvAllAmount'");
        view = finder.findRequiredView(source, R.id.tv_sale_amount, "field 'tvSaleAmount'");
        target.tvSaleAmount = finder.castView(view, R.id.tv_sale_amount, "field 'tvSaleAmount'");
        view = finder.findRequiredView(source, R.id.tv_sale_amount_2, "field 'tvSaleAmount2'");
        target.tvSaleAmount2 = finder.castView(view, R.id.tv_sale_amount_2, "field 'tvSaleAmount2'");
        view = finder.findRequiredView(source, R.id.ll_amount_info_2, "field 'llAmountInfo2'");
        target.llAmountInfo2 = finder.castView(view, R.id.ll_amount_info_2, "field 'llAmountInfo2'");
        view = finder.findRequiredView(source, R.id.ll_amount_info, "field 'llAmountInfo'");
        target.llAmountInfo = finder.castView(view, R.id.ll_amount_info, "field 'llAmountInfo'");
        view = finder.findRequiredView(source, R.id.iv_rank_month, "field 'ivRankMonth'");
        target.ivRankMonth = finder.castView(view, R.id.iv_rank_month, "field 'ivRankMonth'");
        view = finder.findRequiredView(source, R.id.iv_rank_amount, "field 'ivRankAmount'");
        target.ivRankAmount = finder.castView(view, R.id.iv_rank_amount, "field 'ivRankAmount'");
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply an InnerUnbinder subtype with extra cleanup.
     */
    protected RankProductActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new RankProductActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RankProductActivity> implements Unbinder {
        private T target;
        View backView;
        View llRankByMonthView;
        View llRankByAmountView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is the only record of whether bindings remain. Nulling it after the first
            // unbind makes any later call throw.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // Listeners are removed through the saved view references, so this step does not
            // depend on the target's fields, which are nulled alongside.
            this.backView.setOnClickListener((View.OnClickListener)null);
            target.back = null;
            this.llRankByMonthView.setOnClickListener((View.OnClickListener)null);
            target.llRankByMonth = null;
            this.llRankByAmountView.setOnClickListener((View.OnClickListener)null);
            target.llRankByAmount = null;
            target.rvRankProduct = null;
            target.tvAllAmount = null;
            target.tvSaleAmount = null;
            target.tvSaleAmount2 = null;
            target.llAmountInfo2 = null;
            target.llAmountInfo = null;
            target.ivRankMonth = null;
            target.ivRankAmount = null;
            target.barTitle = null;
        }
    }
}
