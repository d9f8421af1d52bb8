/*
 * Connects GoodsToDeliverActivity's view fields and click handling to the views of its layout, and
 * can later undo that. bind looks up each required id and casts it into the matching target field.
 * For the back and commit views it also attaches a debouncing listener that forwards clicks to the
 * target's onClick. The returned InnerUnbinder keeps those two views so that unbind can detach
 * their listeners and null every bound field.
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

public class GoodsToDeliverActivity$$ViewBinder<T extends GoodsToDeliverActivity> implements ViewBinder<T> {
	/**
	 * Every lookup is required, so a layout missing any of the four ids fails here rather than
	 * leaving a null field. The text passed with each id names the field for that failure message.
	 */
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
		target.back = finder.castView(view, R.id.back, "field 'back'");
		// The view is kept on the unbinder only for the two ids that get a click listener, since
		// unbind needs them to clear it.
		unbinder.backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
		target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
		view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
		target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
		unbinder.tvCommitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rv_goods_deliver, "field 'rvGoodsDeliver'");
		target.rvGoodsDeliver = finder.castView(view, R.id.rv_goods_deliver, "field 'rvGoodsDeliver'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends GoodsToDeliverActivity> implements Unbinder {
		private T target;

		View backView;

		View tvCommitView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind call finds target already null and throws instead of clearing the
			// fields twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the two listeners through the views saved during bind, then nulls all four bound
		 * fields of the target.
		 */
		protected void unbind(T target) {
			backView.setOnClickListener(null);
			target.back = null;
			target.barTitle = null;
			tvCommitView.setOnClickListener(null);
			target.tvCommit = null;
			target.rvGoodsDeliver = null;
		}
	}
}
