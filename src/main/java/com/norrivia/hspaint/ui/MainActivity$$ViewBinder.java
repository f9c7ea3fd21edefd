/*
 * Connects MainActivity's fields to the views of its layout and sends clicks on 23 of those views
 * to a single method, viewOnclick. bind looks up each id through the Finder, casts it where
 * needed, stores it on the target and, for clickable ids, attaches a debouncing listener that
 * forwards the clicked view, so viewOnclick must tell the buttons apart by view id. unbind later
 * clears every field bind assigned, so bind has to run first and the fields are not usable after
 * unbind.
 */
package com.norrivia.hspaint.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrivia.hspaint.R;

/**
 * T is bounded by MainActivity, so every field and viewOnclick written here must be reachable on
 * that type.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing btn_colours reports which
    // binding needed it.
    view = finder.findRequiredView(source, R.id.btn_colours, "field 'btn_colours' and method 'viewOnclick'");
    // castView casts the found view to the field's type and fails with the same description if the
    // types do not match.
    target.btn_colours = finder.castView(view, R.id.btn_colours, "field 'btn_colours'");
    // The listener captures the final target rather than the reused view variable and receives the
    // view actually clicked, which viewOnclick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // home_root and main_root get no listener; they are only looked up and stored.
    target.home_root = finder.findRequiredView(source, R.id.home_root, "field 'home_root'");
    target.main_root = finder.findRequiredView(source, R.id.main_root, "field 'main_root'");
    view = finder.findRequiredView(source, R.id.rl_pen, "field 'mPenLayout'");
    target.mPenLayout = finder.castView(view, R.id.rl_pen, "field 'mPenLayout'");
    // Views that need a cast but no listener combine lookup and cast in one expression, since the
    // view variable is not needed afterwards.
    target.select_img = finder.castView(finder.findRequiredView(source, R.id.select_img, "field 'select_img'"), R.id.select_img, "field 'select_img'");
    // The four colour swatches share one handler, so viewOnclick can distinguish red, yellow, blue
    // and black only by their ids.
    view = finder.findRequiredView(source, R.id.color_red, "field 'color_red' and method 'viewOnclick'");
    target.color_red = finder.castView(view, R.id.color_red, "field 'color_red'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.color_yellow, "field 'color_yellow' and method 'viewOnclick'");
    target.color_yellow = finder.castView(view, R.id.color_yellow, "field 'color_yellow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.color_blue, "field 'color_blue' and method 'viewOnclick'");
    target.color_blue = finder.castView(view, R.id.color_blue, "field 'color_blue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.color_black, "field 'color_black' and method 'viewOnclick'");
    target.color_black = finder.castView(view, R.id.color_black, "field 'color_black'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btn_download' and method 'viewOnclick'");
    target.btn_download = finder.castView(view, R.id.btn_download, "field 'btn_download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // The field named sv is bound to the cv_circle id; search by that id when tracing this view in
    // the layout.
    view = finder.findRequiredView(source, R.id.cv_circle, "field 'sv' and method 'viewOnclick'");
    target.sv = finder.castView(view, R.id.cv_circle, "field 'sv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'viewOnclick'");
    target.btn_delete = finder.castView(view, R.id.btn_delete, "field 'btn_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btn_return' and method 'viewOnclick'");
    target.btn_return = finder.castView(view, R.id.btn_return, "field 'btn_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // battery_iv is stored without a listener.
    target.battery_iv = finder.castView(finder.findRequiredView(source, R.id.battery_iv, "field 'battery_iv'"), R.id.battery_iv, "field 'battery_iv'");
    view = finder.findRequiredView(source, R.id.main_ble, "field 'main_ble' and method 'viewOnclick'");
    target.main_ble = finder.castView(view, R.id.main_ble, "field 'main_ble'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // Brush, eraser and pen buttons use the same field-plus-listener pattern as the colour
    // swatches.
    view = finder.findRequiredView(source, R.id.btn_brush1, "field 'btn_brush1' and method 'viewOnclick'");
    target.btn_brush1 = finder.castView(view, R.id.btn_brush1, "field 'btn_brush1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_brush2, "field 'btn_brush2' and method 'viewOnclick'");
    target.btn_brush2 = finder.castView(view, R.id.btn_brush2, "field 'btn_brush2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eraser, "field 'btn_eraser' and method 'viewOnclick'");
    target.btn_eraser = finder.castView(view, R.id.btn_eraser, "field 'btn_eraser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_eraser2, "field 'btn_eraser2' and method 'viewOnclick'");
    target.btn_eraser2 = finder.castView(view, R.id.btn_eraser2, "field 'btn_eraser2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pen1, "field 'btn_pen1' and method 'viewOnclick'");
    target.btn_pen1 = finder.castView(view, R.id.btn_pen1, "field 'btn_pen1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pen2, "field 'btn_pen2' and method 'viewOnclick'");
    target.btn_pen2 = finder.castView(view, R.id.btn_pen2, "field 'btn_pen2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // Field iv_set holds the view with id setting_iv and also forwards its clicks.
    view = finder.findRequiredView(source, R.id.setting_iv, "field 'iv_set' and method 'viewOnclick'");
    target.iv_set = finder.castView(view, R.id.setting_iv, "field 'iv_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // mContentView comes from rl_content and takes no listener.
    target.mContentView = finder.findRequiredView(source, R.id.rl_content, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.canvas_layout, "field 'mCanvasLayout'");
    target.mCanvasLayout = finder.castView(view, R.id.canvas_layout, "field 'mCanvasLayout'");
    view = finder.findRequiredView(source, R.id.father_layout, "field 'mFatherLayout'");
    target.mFatherLayout = finder.castView(view, R.id.father_layout, "field 'mFatherLayout'");
    // mFatherLayout2 is bound to the id fatherr_layout, distinct from father_layout just above.
    view = finder.findRequiredView(source, R.id.fatherr_layout, "field 'mFatherLayout2'");
    target.mFatherLayout2 = finder.castView(view, R.id.fatherr_layout, "field 'mFatherLayout2'");
    // main_sound and main_sound2 are separate ids that both forward to viewOnclick.
    view = finder.findRequiredView(source, R.id.main_sound, "field 'main_sound' and method 'viewOnclick'");
    target.main_sound = finder.castView(view, R.id.main_sound, "field 'main_sound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.main_sound2, "field 'main_sound2' and method 'viewOnclick'");
    target.main_sound2 = finder.castView(view, R.id.main_sound2, "field 'main_sound2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    // left_iv and right_iv, like every field from here through right_fatherlayout, are only looked
    // up; none of them receives a listener.
    target.left_iv = finder.findRequiredView(source, R.id.left_iv, "field 'left_iv'");
    target.right_iv = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv'");
    // btn_penhead and btn_brushhead are cast but get no listener here, unlike btn_pen1 and
    // btn_brush1.
    target.btn_penhead = finder.castView(finder.findRequiredView(source, R.id.btn_penhead, "field 'btn_penhead'"), R.id.btn_penhead, "field 'btn_penhead'");
    target.btn_brushhead = finder.castView(finder.findRequiredView(source, R.id.btn_brushhead, "field 'btn_brushhead'"), R.id.btn_brushhead, "field 'btn_brushhead'");
    target.root_rly = finder.castView(finder.findRequiredView(source, R.id.root_rly, "field 'root_rly'"), R.id.root_rly, "field 'root_rly'");
    target.bar_view = finder.findRequiredView(source, R.id.bar_view, "field 'bar_view'");
    target.mMandalaTop = finder.findRequiredView(source, R.id.ll_mandala_top, "field 'mMandalaTop'");
    target.mMandalaBottom = finder.findRequiredView(source, R.id.ll_mandala_bottom, "field 'mMandalaBottom'");
    target.mandala_canvaslayout = finder.castView(finder.findRequiredView(source, R.id.mandala_canvaslayout, "field 'mandala_canvaslayout'"), R.id.mandala_canvaslayout, "field 'mandala_canvaslayout'");
    target.mandala_fatherlayout = finder.castView(finder.findRequiredView(source, R.id.mandala_fatherlayout, "field 'mandala_fatherlayout'"), R.id.mandala_fatherlayout, "field 'mandala_fatherlayout'");
    target.view_left = finder.castView(finder.findRequiredView(source, R.id.view_left, "field 'view_left'"), R.id.view_left, "field 'view_left'");
    target.right_canvaslayout = finder.castView(finder.findRequiredView(source, R.id.right_canvaslayout, "field 'right_canvaslayout'"), R.id.right_canvaslayout, "field 'right_canvaslayout'");
    target.right_fatherlayout = finder.castView(finder.findRequiredView(source, R.id.right_fatherlayout, "field 'right_fatherlayout'"), R.id.right_fatherlayout, "field 'right_fatherlayout'");
    // line_iv, mandara_iv, myjob_iv and back_iv have no field; the lookup still requires them in
    // the layout, and only their clicks are wired.
    view = finder.findRequiredView(source, R.id.line_iv, "method 'viewOnclick'");
    // Like every listener here, DebouncingOnClickListener ignores clicks that arrive too soon
    // after one it has just forwarded, so a quick double tap reaches viewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mandara_iv, "method 'viewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.myjob_iv, "method 'viewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "method 'viewOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOnclick(view);
      }
    });
  }

  /**
   * Nulls the 41 fields assigned in bind so the target stops holding the views; the click
   * listeners stay on the views and still reference target.
   */
  @Override
  public void unbind(T target) {
    // Follows the same order as bind; the four listener-only ids have no field to clear.
    target.btn_colours = null;
    target.home_root = null;
    target.main_root = null;
    target.mPenLayout = null;
    target.select_img = null;
    target.color_red = null;
    target.color_yellow = null;
    target.color_blue = null;
    target.color_black = null;
    target.btn_download = null;
    target.sv = null;
    target.btn_delete = null;
    target.btn_return = null;
    target.battery_iv = null;
    target.main_ble = null;
    target.btn_brush1 = null;
    target.btn_brush2 = null;
    target.btn_eraser = null;
    target.btn_eraser2 = null;
    target.btn_pen1 = null;
    target.btn_pen2 = null;
    target.iv_set = null;
    target.mContentView = null;
    target.mCanvasLayout = null;
    target.mFatherLayout = null;
    target.mFatherLayout2 = null;
    target.main_sound = null;
    target.main_sound2 = null;
    target.left_iv = null;
    target.right_iv = null;
    target.btn_penhead = null;
    target.btn_brushhead = null;
    target.root_rly = null;
    target.bar_view = null;
    target.mMandalaTop = null;
    target.mMandalaBottom = null;
    target.mandala_canvaslayout = null;
    target.mandala_fatherlayout = null;
    target.view_left = null;
    target.right_canvaslayout = null;
    target.right_fatherlayout = null;
  }
}
