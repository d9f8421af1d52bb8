/*
 * A Butter Knife binder for DealerTeamActivity. It finds the back button, title, team list, member
 * count text and team info container in the source and stores them in the activity's fields. Only
 * the back view gets a listener, a debouncing one that calls the activity's no-argument onClick.
 * The unbinder remembers that view so it can remove its listener and clear every field, and it can
 * be used only once.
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

public class DealerTeamActivity$$ViewBinder<T extends DealerTeamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back view can be stored on it once its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // This is saved because back is the only view given a listener, and unbind must detach it.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_people_team, "field 'rvPeopleTeam'");
    target.rvPeopleTeam = finder.castView(view, R.id.rv_people_team, "field 'rvPeopleTeam'");
    view = finder.findRequiredView(source, R.id.tv_num_team, "field 'tvNumTeam'");
    target.tvNumTeam = finder.castView(view, R.id.tv_num_team, "field 'tvNumTeam'");
    view = finder.findRequiredView(source, R.id.ll_team_info, "field 'llTeamInfo'");
    target.llTeamInfo = finder.castView(view, R.id.ll_team_info, "field 'llTeamInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DealerTeamActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed through the saved view before the activity's fields are nulled.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvPeopleTeam = null;
      target.tvNumTeam = null;
      target.llTeamInfo = null;
    }
  }
}
