/*
 * Two view checks. The first is a clock view ticking from its own thread while attached to a
 * window. The second is the bar chart drawn into a bitmap at a fixed 600 by 700 size, so its bar
 * positions can be tested pixel by pixel.
 */
package com.norrivia.hspaint.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockAndChartTest {

    @Test
    public void clockTicksWhileShown() throws Exception {
        ActivityController<TestMyClock> controller = Robolectric.buildActivity(TestMyClock.class).setup();
        View content = controller.get().findViewById(android.R.id.content);
        CanvasClock clock = (CanvasClock) ((android.view.ViewGroup) content).getChildAt(0);
        assertTrue(clock.isAttachToWindow);
        // -1 is outside 0 to 59, so the range check below passes only if a tick has written a new
        // second value.
        clock.second = -1;
        // the clock thread posts a tick every 300 ms
        Thread.sleep(700);
        // 700 ms of real time covers at least two ticks, and idling the main looper runs the ticks
        // the thread posted there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clock.second >= 0 && clock.second < 60);
        controller.destroy();
        assertTrue(!clock.isAttachToWindow);
    }

    @Test
    public void chartShowsItsFourBars() {
        ZhuzhuangtuView chart = new ZhuzhuangtuView(RuntimeEnvironment.getApplication());
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 700);
        Bitmap bitmap = Bitmap.createBitmap(600, 700, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // bar i spans x (2i+1)*54+21 to (2i+2)*54+21; values 81, 68, 77, 72 give these tops
        int[] tops = {219, 435, 285, 369};
        for (int i = 0; i < 4; i++) {
            // Adding 27, half the 54 px bar width, samples the bar's middle column: bar 0 spans 75
            // to 129 and is sampled at x 102.
            int x = (2 * i + 1) * 54 + 21 + 27;
            // Opaque magenta 3 px below the top and at y 590, with another colour 3 px above, pins
            // each bar's top edge to within 3 px.
            assertEquals(0xffff00ff, bitmap.getPixel(x, tops[i] + 3));
            assertEquals(0xffff00ff, bitmap.getPixel(x, 590));
            assertNotEquals(0xffff00ff, bitmap.getPixel(x, tops[i] - 3));
        }
    }
}
