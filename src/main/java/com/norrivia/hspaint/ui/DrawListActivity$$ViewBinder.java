/*
 * Wires DrawListActivity's layout to the activity: it stores the pager view in mViewPager, routes
 * back-button clicks to viewOnclick and clears the field again on unbind.
 */
package com.norrivia.hspaint.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrivia.hspaint.R;

public class DrawListActivity$$ViewBinder<T extends DrawListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.back_btn, "method 'viewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the pager field is cleared; the back button keeps its listener, which still holds the
    // target.
    target.mViewPager = null;
  }
}
