/*
 * Binds the group screen's views from its layout into the activity's fields and wires the back and
 * add-member views to the activity's click handler. bind looks up each view and casts it into the
 * matching field. It keeps the two clickable views in an InnerUnbinder, whose unbind later removes
 * their listeners and nulls every field.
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

public class GroupActivity$$ViewBinder<T extends GroupActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    GroupActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the given description if the layout lacks this id, so a renamed or removed view
    // shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept so unbind can detach the listener without going through the target's field.
    unbinder.backView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, then forwards to
    // the activity's shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_group, "field 'rvGroup'");
    target.rvGroup = finder.castView(view, R.id.rv_group, "field 'rvGroup'");
    view = finder.findRequiredView(source, R.id.iv_add_member, "field 'ivAddMember' and method 'onClick'");
    target.ivAddMember = finder.castView(view, R.id.iv_add_member, "field 'ivAddMember'");
    unbinder.ivAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected GroupActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new GroupActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupActivity> implements Unbinder {
    private T target;

    View backView;

    View ivAddMemberView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind is one-shot: target is nulled after the first call, so a second call throws instead
      // of touching the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvGroup = null;
      ivAddMemberView.setOnClickListener(null);
      target.ivAddMember = null;
    }
  }
}
