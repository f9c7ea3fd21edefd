/*
 * Robolectric unit tests for the app's UI helpers. Each test that needs a context builds its own
 * activity, then checks visible results: resource ids, rendered pixels, dialog views and window
 * width, the latest toast, and the image an animation shows after the main looper's clock is
 * advanced.
 */
package com.norrivia.hspaint.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrivia.hspaint.R;
import com.norrivia.hspaint.uiutils.GetItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void paintViewIdMapsEvenThenOddImagesAndFallsBackToTheFirst() {
        // Indices 0 to 38 map to the even images (38 gives 0076b, twice the index), 39 to 77 to
        // the odd ones (77 gives 2 × (77 − 39) + 1 = 0077b), and anything outside, such as 78 or
        // −1, falls back to 0000b.
        assertEquals(R.mipmap.img_0000b, GetItems.paintViewId(0));
        assertEquals(R.mipmap.img_0076b, GetItems.paintViewId(38));
        assertEquals(R.mipmap.img_0001b, GetItems.paintViewId(39));
        assertEquals(R.mipmap.img_0077b, GetItems.paintViewId(77));
        assertEquals(R.mipmap.img_0000b, GetItems.paintViewId(78));
        assertEquals(R.mipmap.img_0000b, GetItems.paintViewId(-1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setImageColorTintsEachViewApart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView red = new ImageView(activity);
        GetItems.setImageColor(activity, red, R.mipmap.color_circle, Color.RED);
        // Tinting a second view blue afterwards must not change the first view's drawable; a
        // shared tint would turn the checked pixel blue.
        GetItems.setImageColor(activity, new ImageView(activity), R.mipmap.color_circle, Color.BLUE);
        // a state change makes the first drawable read its tint again
        Drawable d = red.getDrawable();
        d.setState(new int[]{android.R.attr.state_pressed});
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // Without bounds the drawable would draw nothing, and the centre pixel at (16, 16) would
        // stay transparent.
        d.setBounds(0, 0, 32, 32);
        d.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(16, 16));
    }

    @Test
    public void quidReadsTheIdOrGivesNull() {
        ArgsRunnable args = new ArgsRunnable();
        // quid returns the "id" value as a string, and null both when the key is missing and when
        // the text is not JSON.
        assertEquals("42", args.quid("{\"id\":\"42\",\"name\":\"pen\"}"));
        assertNull(args.quid("{\"name\":\"pen\"}"));
        assertNull(args.quid("not json"));
    }

    @Test
    public void dialogCodeChoosesItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The array index is the dialog code, and each entry is a view that this code's layout
        // must contain.
        int[] ids = {R.id.pop1_content, R.id.pop2_ensure, R.id.pop3_cancel, R.id.pop4_cancel,
                R.id.pop5_cancel, R.id.pop7_cancel, R.id.pop2_ensure};
        for (int code = 0; code < ids.length; code++) {
            assertNotNull("code " + code, new MyDialog(activity, code).findViewById(ids[code]));
        }
        // codes 1 and 6 share the button ids: clear the canvas or delete a picture
        assertEquals(activity.getString(R.string.clear),
                ((TextView) new MyDialog(activity, 1).findViewById(R.id.pop2_ensure)).getText().toString());
        assertEquals(activity.getString(R.string.delete),
                ((TextView) new MyDialog(activity, 6).findViewById(R.id.pop2_ensure)).getText().toString());
        // only codes 3, 4 and 5 are sized to 0.9 of the screen
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        MyDialog sized = new MyDialog(activity, 4);
        // The dialog is shown before its window attributes are read, and the int cast truncates
        // the expected width the same way the dialog must.
        sized.show();
        assertEquals((int) (width * MyDialog.Dialog_Width), sized.getWindow().getAttributes().width);
        MyDialog plain = new MyDialog(activity, 1);
        plain.show();
        assertNotEquals((int) (width * MyDialog.Dialog_Width), plain.getWindow().getAttributes().width);
    }

    @Test
    public void toastUtilsReusesItsOneToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtils.showToast(activity, "first");
        // The first toast is kept so that the second call can be shown to reuse this same object
        // with new text.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        ToastUtils.showToast(activity, R.string.pic_del);
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.pic_del), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void animationCyclesFramesOneToLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView image = new ImageView(activity);
        activity.setContentView(image);
        int[] frames = {R.mipmap.img_0000b, R.mipmap.img_0001b, R.mipmap.img_0002b};
        // The constructor shows frames[1] at once, and there is one duration per frame after the
        // first.
        new MyCustomAnimation(image, frames, new int[]{100, 200});
        assertEquals(frames[1], frame(image));
        // Over 100, 300, 400 and 600 ms the image goes 1, 2, 1, 2, so after the last frame the
        // cycle returns to index 1 and frame 0 is never shown.
        int[] expected = {1, 2, 1, 2};
        int[] waits = {100, 200, 100, 200};
        for (int i = 0; i < expected.length; i++) {
            // idleFor moves the paused main looper's clock forward, running the delayed frame
            // changes that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waits[i]));
            assertEquals("step " + i, frames[expected[i]], frame(image));
        }
    }

    /**
     * The resource id that the shadow records for the drawable tells which frame the image is
     * showing.
     */
    private static int frame(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
