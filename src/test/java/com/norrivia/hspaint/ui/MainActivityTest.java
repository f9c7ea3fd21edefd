/*
 * Robolectric checks of MainActivity's drawing screens, entered from its home view. They cover the
 * line canvas with colour, brush width, undo and a confirmed clear; the mandala canvas, which
 * repeats a stroke around its centre; and the back and sound buttons. Every test starts from
 * setUp, which asserts that the home root is shown and the drawing root hidden. Clicks go through
 * click, which also drains the main looper, and strokes go through stroke, which sends a full
 * touch sequence straight to the canvas view.
 */
package com.norrivia.hspaint.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.uiview.DrawView;
import com.norrivia.hspaint.uiview.MandalaDraw;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.home_root.getVisibility());
        assertEquals(View.GONE, activity.main_root.getVisibility());
    }

    @Test
    public void lineStrokeTakesColourAndWidthThenUndoAndClear() {
        click(R.id.line_iv);
        // The line screen puts its DrawView as the first child of mCanvasLayout; its bitmap is the
        // one read back below.
        DrawView canvas = (DrawView) activity.mCanvasLayout.getChildAt(0);
        assertEquals(View.GONE, activity.mMandalaTop.getVisibility());
        click(R.id.color_red);
        click(R.id.btn_brush2);
        stroke(canvas, 40, 100, 200, 100);
        Bitmap bitmap = canvas.getBitmap();
        // The point 120,100 lies on the stroke from x 40 to 200 at y 100.
        assertEquals(Color.RED, bitmap.getPixel(120, 100));
        // the brush is 28 px wide: 10 px off the line is still red, 20 px off is not
        assertEquals(Color.RED, bitmap.getPixel(120, 110));
        assertEquals(Color.WHITE, bitmap.getPixel(120, 120));

        // btn_return undoes the last stroke, turning the pixel back to the white background.
        click(R.id.btn_return);
        assertEquals(Color.WHITE, bitmap.getPixel(120, 100));

        stroke(canvas, 40, 100, 200, 100);
        // The delete button first asks in a dialog: cancel keeps the drawing and ensure clears it.
        click(R.id.btn_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.pop2_cancel).performClick();
        assertEquals(Color.RED, bitmap.getPixel(120, 100));
        click(R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.pop2_ensure).performClick();
        assertEquals(Color.WHITE, bitmap.getPixel(120, 100));
    }

    @Test
    public void mandalaStrokeIsRepeatedAroundTheCentre() {
        click(R.id.mandara_iv);
        MandalaDraw canvas = (MandalaDraw) activity.mandala_canvaslayout.getChildAt(0);
        assertEquals(View.VISIBLE, activity.mMandalaTop.getVisibility());
        assertEquals(View.VISIBLE, activity.mMandalaBottom.getVisibility());
        Bitmap bitmap = canvas.getBitmap();
        int cx = bitmap.getWidth() / 2, cy = bitmap.getHeight() / 2;
        // a short stroke straight above the centre, 100 px out
        stroke(canvas, cx - 10, cy - 100, cx + 10, cy - 100);
        // The stroke 100 px above the centre must also show 100 px below, right and left of the
        // centre, while the centre itself stays white.
        assertDark(bitmap.getPixel(cx, cy + 100));
        assertDark(bitmap.getPixel(cx + 100, cy));
        assertDark(bitmap.getPixel(cx - 100, cy));
        assertEquals(Color.WHITE, bitmap.getPixel(cx, cy));
    }

    @Test
    public void backAndSoundButtons() {
        click(R.id.line_iv);
        click(R.id.back_iv);
        assertEquals(View.VISIBLE, activity.home_root.getVisibility());
        assertEquals(View.GONE, activity.main_root.getVisibility());

        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        click(R.id.main_sound);
        // main_sound mutes the music stream and swaps in main_sound2, whose click unmutes it and
        // swaps back.
        assertTrue(am.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, activity.main_sound2.getVisibility());
        click(R.id.main_sound2);
        assertTrue(!am.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, activity.main_sound.getVisibility());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // the debouncing click listener is enabled again by a posted runnable
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 4; i++) {
            // f is 0.25, 0.5, 0.75 and 1, so a stroke from x 40 to 200 moves through 80, 120, 160
            // and 200 before ACTION_UP at the end point.
            float f = i / 4f;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void assertDark(int pixel) {
        // Accepts any opaque colour with a red channel under 128 rather than one exact colour; the
        // pixel in hex is the failure message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) < 128 && Color.alpha(pixel) == 255);
    }
}
