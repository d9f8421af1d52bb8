/*
 * Binds a ProductsActivity's back button, title and product list for ButterKnife. Each view is
 * found by its resource id, cast and stored in the activity's field, and the back button is wired
 * to the activity's onClick through a debouncing listener. The returned InnerUnbinder holds the
 * back view, so unbind can remove that listener and then null the three fields.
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

public class ProductsActivity$$ViewBinder<T extends ProductsActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		ProductsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		// Saved here so unbind can still reach the view after target.back is cleared.
		unbinder.backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
		target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
		view = finder.findRequiredView(source, R.id.rc_products, "field 'rvProducts'");
		target.rvProducts = finder.castView(view, R.id.rc_products, "field 'rvProducts'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends ProductsActivity> implements Unbinder {
		private T target;

		View backView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			// Dropping the target marks the bindings as cleared, so a second unbind throws.
			target = null;
		}

		protected void unbind(final T target) {
			backView.setOnClickListener(null);
			target.back = null;
			target.barTitle = null;
			target.rvProducts = null;
		}
	}
}
