/*
 * Connects DataActivity's four views and its click handlers. bind finds each view in the given
 * source, stores it in the matching activity field, and gives three of them debounced click
 * listeners. It returns an InnerUnbinder that later undoes this work. The unbinder keeps only the
 * three clickable views, so it can detach their listeners; the title view only has its field
 * cleared.
 */
package com.mimelix.winea.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class DataActivity$$ViewBinder<T extends DataActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the method, so a lookup failure can report
        // which binding needed this view.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        unbinder.backView = view;
        // Back goes to the no-argument onClick, while both rank images share onClick(View), which
        // tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.iv_goods_rank, "field 'ivGoodsRank' and method 'onClick'");
        target.ivGoodsRank = finder.castView(view, R.id.iv_goods_rank, "field 'ivGoodsRank'");
        unbinder.goodsRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clients_rank, "field 'ivClientsRank' and method 'onClick'");
        target.ivClientsRank = finder.castView(view, R.id.iv_clients_rank, "field 'ivClientsRank'");
        unbinder.clientsRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DataActivity> implements Unbinder {
        private T target;

        View backView;
        View goodsRankView;
        View clientsRankView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind throws instead of running again; target is cleared only after
            // unbind(target) completes, so this check catches repeats.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are detached through the views saved during bind, because the matching
         * activity fields are nulled in this same pass.
         */
        protected void unbind(T target) {
            backView.setOnClickListener(null);
            target.back = null;
            target.barTitle = null;
            goodsRankView.setOnClickListener(null);
            target.ivGoodsRank = null;
            clientsRankView.setOnClickListener(null);
            target.ivClientsRank = null;
        }
    }
}
