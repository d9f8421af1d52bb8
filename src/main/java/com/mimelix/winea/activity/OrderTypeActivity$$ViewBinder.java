/*
 * Wires an OrderTypeActivity's views for ButterKnife: bind finds each required view in the source
 * by resource id, casts it and stores it in the activity's field, and hooks the back button to the
 * activity's onClick. The InnerUnbinder it returns keeps the back button's view, so a later unbind
 * can detach that listener and clear every bound field.
 */
package com.mimelix.winea.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.winea.R;

public class OrderTypeActivity$$ViewBinder<T extends OrderTypeActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// Made through the overridable createUnbinder so a subclass can supply its own unbinder.
		OrderTypeActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.rv_goods_order_type, "field 'rvGoodsOrderType'");
		target.rvGoodsOrderType = finder.castView(view, R.id.rv_goods_order_type, "field 'rvGoodsOrderType'");
		view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
		target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
		view = finder.findRequiredView(source, R.id.back_order, "field 'backOrder' and method 'onClick'");
		target.backOrder = finder.castView(view, R.id.back_order, "field 'backOrder'");
		// Kept on the unbinder because unbind clears target.backOrder but still needs this view to
		// remove the click listener.
		unbinder.backOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.bar_title_order, "field 'barTitleOrder'");
		target.barTitleOrder = finder.castView(view, R.id.bar_title_order, "field 'barTitleOrder'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends OrderTypeActivity> implements Unbinder {
		private T target;

		View backOrderView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind fails fast instead of touching an activity whose fields are already
			// null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(final T target) {
			target.rvGoodsOrderType = null;
			target.swipeLayout = null;
			backOrderView.setOnClickListener(null);
			target.backOrder = null;
			target.barTitleOrder = null;
		}
	}
}
