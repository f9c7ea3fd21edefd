/*
 * Connects the home screen's three image views to HomeActivity.viewOnclick through debouncing
 * click listeners, so rapid repeat taps are collapsed into one call.
 */
package com.norrivia.hspaint.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrivia.hspaint.R;

public class HomeActivity$$ViewBinder<T extends com.norrivia.hspaint.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the method if the layout lacks this id, so all
    // three ids must exist in the bound view.
    view = finder.findRequiredView(source, R.id.line_iv, "method 'viewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mandara_iv, "method 'viewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myjob_iv, "method 'viewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnclick(p0);
      }
    });
  }

  /**
   * Does nothing, so the listeners set in bind stay attached.
   */
  @Override
  public void unbind(T target) {
  }
}
