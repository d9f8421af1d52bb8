/*
 * Connects TeamMemberActivity to its layout. bind looks up each required view by id in source and
 * casts it into the matching field of target. It also attaches debounced click listeners to the
 * back and commit views, and both listeners forward to target.onClick. The returned InnerUnbinder
 * keeps those two clickable views so that unbind can later remove their listeners and null every
 * bound field. bind needs the layout already in place, and unbind may run only once.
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

/**
 * Because T is any subclass of TeamMemberActivity, the same binder fills the fields on a subclass
 * instance too.
 */
public class TeamMemberActivity$$ViewBinder<T extends TeamMemberActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the view is
   * not of the field's type; the quoted text only feeds those error messages. Lookups run in the
   * order listed, so a missing view stops binding partway with the earlier fields already set.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept so that unbind can detach this listener, since the local view variable is reused for
    // every later lookup.
    unbinder.backView = view;
    // The debouncing listener lets one click through until the current click has been dispatched,
    // so a quick double tap reaches onClick once. Both listeners call the same onClick, which
    // branches on the view id.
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
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_add, "field 'tvGroupAdd'");
    target.tvGroupAdd = finder.castView(view, R.id.tv_group_add, "field 'tvGroupAdd'");
    view = finder.findRequiredView(source, R.id.tv_m_code_add, "field 'tvMCodeAdd'");
    target.tvMCodeAdd = finder.castView(view, R.id.tv_m_code_add, "field 'tvMCodeAdd'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex'");
    target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TeamMemberActivity> implements Unbinder {
    private T target;

    View backView;

    View commitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast here, because target is nulled after the first one completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listeners drops the anonymous classes that still capture target, so the views
      // stop referencing the activity.
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      commitView.setOnClickListener(null);
      target.tvCommit = null;
      target.tvGroupAdd = null;
      target.tvMCodeAdd = null;
      target.etNote = null;
      target.etName = null;
      target.etSex = null;
      target.etTel = null;
      target.etPassword = null;
    }
  }
}
