/*
 * Main screen with two panels, home and drawing, of which one is visible at a time. Choosing line
 * or mandala builds a new DrawView or MandalaDraw the size of the screen in the matching
 * container. The colour, size, eraser, undo, clear and save buttons then act on that view, so they
 * depend on a canvas having been opened. A local pic_select broadcast opens a line canvas and
 * paints the file named in selectFileString onto it. A static instance lets other screens reach
 * the activity while it lives.
 */
package com.norrivia.hspaint.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.ble.BluetoothLeService;
import com.norrivia.hspaint.uiutils.GetItems;
import com.norrivia.hspaint.uiutils.StorageInSDCard;
import com.norrivia.hspaint.uiview.DrawView;
import com.norrivia.hspaint.uiview.MandalaDraw;
import com.norrivia.hspaint.utils.DisplayUtils;
import com.norrivia.hspaint.utils.MyDialog;

/**
 * 主界面: the home panel, and the drawing panel with a line or a mandala canvas.
 */
public class MainActivity extends Activity {
    /**
     * Mode passed to the canvas; openCanvas also uses MANDALA_MODE to choose MandalaDraw and its
     * container.
     */
    public static final int LINE_MODE = 0;
    public static final int MANDALA_MODE = 1;
    /**
     * Mandala line count; openCanvas derives the angle 360f / 8 = 45 degrees from it and passes
     * both values to MandalaDraw.
     */
    public static final int MANDALA_LINE_NUM = 8;
    // 画笔尺寸
    public static final int PEN1_SIZE = 4, PEN2_SIZE = 8, BRUSH1_SIZE = 16, BRUSH2_SIZE = 28;
    /**
     * Eraser widths; erasing draws white at this stroke width and leaves mPaintSize and
     * mPaintColor unchanged.
     */
    public static final int ERASER_SIZE = 20, ERASER2_SIZE = 40;

    /**
     * The picture DrawListActivity picked, set before it sends the pic_select broadcast.
     */
    public static String selectFileString;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points here, so an older instance
     * being destroyed does not clear a newer one.
     */
    private static MainActivity INSTANCE;

    /**
     * ButterKnife fills these bound views in onCreate's bind call; they are null before it.
     */
    @Bind(R.id.btn_colours)
    View btn_colours;
    @Bind(R.id.home_root)
    View home_root;
    @Bind(R.id.main_root)
    View main_root;
    @Bind(R.id.rl_pen)
    View mPenLayout;
    @Bind(R.id.select_img)
    View select_img;
    @Bind(R.id.color_red)
    View color_red;
    @Bind(R.id.color_yellow)
    View color_yellow;
    @Bind(R.id.color_blue)
    View color_blue;
    @Bind(R.id.color_black)
    View color_black;
    @Bind(R.id.btn_download)
    View btn_download;
    @Bind(R.id.cv_circle)
    ImageView sv;
    @Bind(R.id.btn_delete)
    View btn_delete;
    @Bind(R.id.btn_return)
    View btn_return;
    @Bind(R.id.battery_iv)
    View battery_iv;
    @Bind(R.id.main_ble)
    View main_ble;
    @Bind(R.id.btn_brush1)
    View btn_brush1;
    @Bind(R.id.btn_brush2)
    View btn_brush2;
    @Bind(R.id.btn_eraser)
    View btn_eraser;
    @Bind(R.id.btn_eraser2)
    View btn_eraser2;
    @Bind(R.id.btn_pen1)
    View btn_pen1;
    @Bind(R.id.btn_pen2)
    View btn_pen2;
    @Bind(R.id.setting_iv)
    View iv_set;
    @Bind(R.id.rl_content)
    View mContentView;
    @Bind(R.id.canvas_layout)
    ViewGroup mCanvasLayout;
    @Bind(R.id.father_layout)
    View mFatherLayout;
    @Bind(R.id.fatherr_layout)
    View mFatherLayout2;
    @Bind(R.id.main_sound)
    View main_sound;
    @Bind(R.id.main_sound2)
    View main_sound2;
    @Bind(R.id.left_iv)
    View left_iv;
    @Bind(R.id.right_iv)
    View right_iv;
    @Bind(R.id.btn_penhead)
    View btn_penhead;
    @Bind(R.id.btn_brushhead)
    View btn_brushhead;
    @Bind(R.id.root_rly)
    View root_rly;
    @Bind(R.id.bar_view)
    View bar_view;
    @Bind(R.id.ll_mandala_top)
    View mMandalaTop;
    @Bind(R.id.ll_mandala_bottom)
    View mMandalaBottom;
    @Bind(R.id.mandala_canvaslayout)
    ViewGroup mandala_canvaslayout;
    @Bind(R.id.mandala_fatherlayout)
    View mandala_fatherlayout;
    @Bind(R.id.view_left)
    View view_left;
    @Bind(R.id.right_canvaslayout)
    View right_canvaslayout;
    @Bind(R.id.right_fatherlayout)
    View right_fatherlayout;

    /**
     * Canvas now shown; null until openCanvas runs, and replaced by a new view on each call, which
     * discards the earlier drawing and its undo steps.
     */
    private DrawView mDrawView;
    /**
     * Last chosen colour and size, kept across canvases so that each new canvas starts with them.
     */
    private int mPaintColor = Color.BLACK;
    private int mPaintSize = PEN1_SIZE;
    private AudioManager am;
    /**
     * Kept in a field so the button listeners can dismiss it.
     */
    private MyDialog deleteDialog;

    /**
     * pic_select: go on drawing the picked picture on a new line canvas.
     */
    private final BroadcastReceiver picSelectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // openCanvas runs first, so mDrawView is already the new line canvas when the picture
            // is painted in.
            openCanvas(LINE_MODE);
            Bitmap picture = BitmapFactory.decodeFile(selectFileString);
            // decodeFile returns null for a missing or unreadable file; the canvas then stays
            // blank.
            if (picture != null) {
                // drawPicture stretches the picture over the whole canvas and records the result
                // as an undo step.
                mDrawView.drawPicture(picture);
            }
        }
    };

    public static MainActivity getInstance() {
        return INSTANCE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        INSTANCE = this;
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Shows the button that matches the current mute state of the music stream.
        showSoundButton(am.isStreamMute(AudioManager.STREAM_MUSIC));
        // Tints the colour circle with the starting colour, black.
        GetItems.setImageColor(this, sv, R.mipmap.color_circle, mPaintColor);
        // Every launch starts on the home panel.
        main_root.setVisibility(View.GONE);
        home_root.setVisibility(View.VISIBLE);
        // Registered with LocalBroadcastManager, so only in-process broadcasts with the pic_select
        // action reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(picSelectReceiver,
                new IntentFilter(getString(R.string.pic_select)));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(picSelectReceiver);
        if (INSTANCE == this) {
            INSTANCE = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_colours, R.id.color_red, R.id.color_yellow, R.id.color_blue, R.id.color_black,
            R.id.btn_download, R.id.cv_circle, R.id.btn_delete, R.id.btn_return, R.id.main_ble,
            R.id.btn_brush1, R.id.btn_brush2, R.id.btn_eraser, R.id.btn_eraser2, R.id.btn_pen1,
            R.id.btn_pen2, R.id.setting_iv, R.id.main_sound, R.id.main_sound2, R.id.line_iv,
            R.id.mandara_iv, R.id.myjob_iv, R.id.back_iv})
    public void viewOnclick(View view) {
        // One handler for every view listed in @OnClick; the view id picks the action.
        switch (view.getId()) {
            case R.id.line_iv:
                openCanvas(LINE_MODE);
                break;
            case R.id.mandara_iv:
                openCanvas(MANDALA_MODE);
                break;
            case R.id.myjob_iv:
                DrawListActivity.goInto(this);
                break;
            // Back hides the drawing panel but keeps mDrawView; the canvas is only rebuilt when
            // line or mandala is chosen again.
            case R.id.back_iv:
                main_root.setVisibility(View.GONE);
                home_root.setVisibility(View.VISIBLE);
                break;
            case R.id.setting_iv:
            // Both the settings icon and the Bluetooth icon open SetActivity.
            case R.id.main_ble:
                startActivity(new Intent(this, SetActivity.class));
                break;
            case R.id.color_red:
                setColor(Color.RED);
                break;
            case R.id.color_yellow:
                setColor(Color.YELLOW);
                break;
            case R.id.color_blue:
                setColor(Color.BLUE);
                break;
            case R.id.color_black:
                setColor(Color.BLACK);
                break;
            case R.id.btn_colours:
            case R.id.cv_circle:
                // 显示或隐藏四种颜色
                int visibility = color_red.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                color_red.setVisibility(visibility);
                color_yellow.setVisibility(visibility);
                color_blue.setVisibility(visibility);
                color_black.setVisibility(visibility);
                break;
            case R.id.btn_pen1:
                setSize(PEN1_SIZE);
                break;
            case R.id.btn_pen2:
                setSize(PEN2_SIZE);
                break;
            case R.id.btn_brush1:
                setSize(BRUSH1_SIZE);
                break;
            case R.id.btn_brush2:
                setSize(BRUSH2_SIZE);
                break;
            case R.id.btn_eraser:
                // Paints white at the eraser width; because the saved colour and size stay as they
                // were, the next pen or colour choice brings the saved colour back.
                mDrawView.setPaint(ERASER_SIZE, Color.WHITE);
                break;
            case R.id.btn_eraser2:
                mDrawView.setPaint(ERASER2_SIZE, Color.WHITE);
                break;
            case R.id.btn_return:
                // Steps back one saved state; DrawView keeps at most UndoRedo.MAX_STEPS (20)
                // states, so older ones cannot be reached.
                mDrawView.undo();
                break;
            case R.id.btn_delete:
                showDeleteDialog();
                break;
            case R.id.btn_download:
                // Saves the live bitmap of the current canvas.
                StorageInSDCard.saveBitmapInExternalStorage(mDrawView.getBitmap(), this);
                break;
            case R.id.main_sound:
                // Flag 0 changes the music stream without showing the system volume UI.
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                showSoundButton(true);
                break;
            case R.id.main_sound2:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                showSoundButton(false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the drawing panel on a new canvas the size of the screen.
     */
    private void openCanvas(int mode) {
        // The canvas bitmap takes the screen's size in pixels.
        DisplayMetrics dm = DisplayUtils.getScreenSize(this);
        // Both containers are emptied, so only the new canvas remains whichever mode was shown
        // before.
        mCanvasLayout.removeAllViews();
        mandala_canvaslayout.removeAllViews();
        boolean mandala = mode == MANDALA_MODE;
        if (mandala) {
            mDrawView = new MandalaDraw(this, mode, dm.widthPixels, dm.heightPixels, mPaintSize, mPaintColor,
                    MANDALA_LINE_NUM, 360f / MANDALA_LINE_NUM);
            mandala_canvaslayout.addView(mDrawView);
        } else {
            // A line canvas is a plain DrawView with line count 1 and angle 0.
            mDrawView = new DrawView(this, mode, dm.widthPixels, dm.heightPixels, mPaintSize, mPaintColor, 1, 0);
            mCanvasLayout.addView(mDrawView);
        }
        // Only the container for the chosen mode is shown, plus the top and bottom bars in mandala
        // mode.
        mFatherLayout.setVisibility(mandala ? View.GONE : View.VISIBLE);
        mandala_fatherlayout.setVisibility(mandala ? View.VISIBLE : View.GONE);
        mMandalaTop.setVisibility(mandala ? View.VISIBLE : View.GONE);
        mMandalaBottom.setVisibility(mandala ? View.VISIBLE : View.GONE);
        home_root.setVisibility(View.GONE);
        main_root.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the colour for later canvases, applies it with the saved size and tints the colour
     * circle.
     */
    private void setColor(int color) {
        mPaintColor = color;
        mDrawView.setPaint(mPaintSize, color);
        GetItems.setImageColor(this, sv, R.mipmap.color_circle, color);
    }

    /**
     * Keeps the current colour, so choosing a size after the eraser brings back the pen colour
     * rather than white.
     */
    private void setSize(int size) {
        mPaintSize = size;
        mDrawView.setPaint(size, mPaintColor);
    }

    /**
     * Shows the button that undoes the current state: unmute when muted.
     */
    private void showSoundButton(boolean muted) {
        main_sound.setVisibility(muted ? View.GONE : View.VISIBLE);
        main_sound2.setVisibility(muted ? View.VISIBLE : View.GONE);
    }

    private void showDeleteDialog() {
        deleteDialog = new MyDialog(this, 1);
        deleteDialog.show();
        deleteDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive choice only closes the dialog and keeps the canvas.
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setOnNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // The negative choice clears the canvas; the cleared state is recorded as an undo
                // step, so undo brings the drawing back.
                mDrawView.clear();
            }
        });
    }

    /**
     * Binds the pen's service with SetActivity's connection, which connects to the saved address.
     */
    public void bindService() {
        Intent intent = new Intent(this, BluetoothLeService.class);
        // SetActivity must have a live instance, since the connection is taken from its current
        // instance.
        bindService(intent, SetActivity.getInstance().mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public static void goInto(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
